package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken

/**
 * Gson needs this subclass to see List<Map<String, Any>> after erasure.
 */
class AllSchoolResultListToken : TypeToken<List<Map<String, Any>>>()
