package com.selvono.rxb.jixiao.pingjia.ui

import com.google.gson.reflect.TypeToken

/**
 *
 * 省
 */
internal class PersonnelSelectionActivityGetProvinceDataTempData1 :
    TypeToken<List<Map<String, Any>>>()
