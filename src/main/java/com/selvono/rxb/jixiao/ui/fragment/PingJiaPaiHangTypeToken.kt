/*
 * Captures PingJiaPaiHangBean as a Gson type token for deserialization.
 */
package com.selvono.rxb.jixiao.ui.fragment

import com.google.gson.reflect.TypeToken
import com.selvono.rxb.jixiao.pingjia.bean.PingJiaPaiHangBean

internal class PingJiaPaiHangTypeToken : TypeToken<PingJiaPaiHangBean>() {
}
