/*
 * Type token for deserializing an HttpResponse whose payload is a ListVo.
 */
package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken
import com.selvono.rxb.jixiao.pingjia.bean.ListVo
import com.selvono.rxb.net.HttpResponse

class PingJiaPaiHangDataResponseType :TypeToken<HttpResponse<ListVo>>()
