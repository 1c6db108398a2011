/*
 * Gson type token for reading a label-update reply as HttpResponse<Any>.
 */
package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken
import com.selvono.rxb.net.HttpResponse

internal class UpdateLabelResponseType : TypeToken<HttpResponse<Any>>()
