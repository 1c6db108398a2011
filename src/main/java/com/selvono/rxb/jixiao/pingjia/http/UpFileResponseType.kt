/*
 * Gson type token that UpFileCallback uses to read the reply as a map.
 */
package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken

internal class UpFileResponseType : TypeToken<Map<String, Any>>()
