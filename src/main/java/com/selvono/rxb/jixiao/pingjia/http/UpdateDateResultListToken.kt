package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken

/**
 * The subclass exposes the generic list-of-maps type to Gson despite erasure.
 */
class UpdateDateResultListToken : TypeToken<List<Map<String, Any>>>()
