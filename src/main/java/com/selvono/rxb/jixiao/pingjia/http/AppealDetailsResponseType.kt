/*
 * Captures the generic type HttpResponse<EvaluationRankResp> so Gson keeps the type arguments that
 * erasure would drop.
 */
package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken
import com.selvono.rxb.jixiao.pingjia.bean.EvaluationRankResp
import com.selvono.rxb.net.HttpResponse

class AppealDetailsResponseType :TypeToken<HttpResponse<EvaluationRankResp>>()
