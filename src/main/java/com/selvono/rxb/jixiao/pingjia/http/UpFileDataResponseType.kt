/*
 * Gson type token for reading a JSON object as a string-keyed map.
 */
package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken

internal class UpFileDataResponseType : TypeToken<Map<String, Any>>()
