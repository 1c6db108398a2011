/*
 * Type token giving Gson the full HttpResponse<ScopeFilter> type used by
 * PingJiaFilterDataCallback.
 */
package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken
import com.selvono.rxb.jixiao.pingjia.bean.ScopeFilter
import com.selvono.rxb.net.HttpResponse

class PingJiaFilterDataResponseType :TypeToken<HttpResponse<ScopeFilter>>()
