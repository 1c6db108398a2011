/*
 * Builds a callback that fills an Intent with extras describing one ranking entry and the
 * fragment's evaluation settings.
 */
package com.selvono.rxb.jixiao.pingjia.fragment

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.selvono.rxb.jixiao.pingjia.bean.PingJiaPaiHangBean
import kotlin.jvm.internal.Ref

fun intentCallback(fragment: EvaluationRankFragment, pingjia: Ref.ObjectRef<PingJiaPaiHangBean>)=object : (Intent)->Unit{
    override fun invoke(it: Intent) {
        val addBun = Bundle()
        // Each !! throws if its fragment value is null, so these must be set before the callback
        // runs.
        addBun.putInt("evaluationId", fragment.evluationId!!.toInt())
        addBun.putInt("mobileId", fragment.userInfo?.mobileId!!)
        addBun.putInt("openType", fragment.openType!!)
        addBun.putString("check_name", pingjia.element.userName)
        // The bean is read from the Ref when invoked.
        addBun.putString("data", Gson().toJson(pingjia.element))
        it.putExtras(addBun)
    }

}
