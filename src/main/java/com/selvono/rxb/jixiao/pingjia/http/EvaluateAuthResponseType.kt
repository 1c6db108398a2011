/*
 * Gives Gson the full HttpResponse<Map<String,Int>> type, generic arguments included.
 */
package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken
import com.selvono.rxb.net.HttpResponse

class EvaluateAuthResponseType :TypeToken<HttpResponse<Map<String,Int>>>()
