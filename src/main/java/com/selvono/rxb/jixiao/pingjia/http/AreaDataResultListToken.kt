package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken

/**
 * This subclass preserves List<Map<String, Any>> at runtime for Gson's fromJson.
 */
class AreaDataResultListToken : TypeToken<List<Map<String, Any>>>()
