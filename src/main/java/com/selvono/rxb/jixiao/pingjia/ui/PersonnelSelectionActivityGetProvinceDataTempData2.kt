package com.selvono.rxb.jixiao.pingjia.ui

import com.google.gson.reflect.TypeToken

/**
 *
 * 省
 */
internal class PersonnelSelectionActivityGetProvinceDataTempData2 :
    TypeToken<List<Map<String, Any>>>()
