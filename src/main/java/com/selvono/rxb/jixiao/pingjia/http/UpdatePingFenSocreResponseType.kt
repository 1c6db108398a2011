/*
 * Gson type token reading a JSON object as a string-to-string map.
 */
package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken

internal class UpdatePingFenSocreResponseType : TypeToken<Map<String, String>>()
