/*
 * Fills an outgoing Intent with the fragment's mobileId and evaluationUid and the response's
 * listVo as JSON under "data".
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.selvono.rxb.jixiao.ui.beans.MyEvaluatingDataResp

internal class ScoreDetailIntentAction(
    private val fragment: MyJiXiaoFragment,
    private val resp: MyEvaluatingDataResp
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // putExtras adds these to the intent, keeping extras already set there.
        val bundle = Bundle()
        bundle.putInt("mobileId", fragment.mobileId)
        bundle.putInt("evaluationUid", fragment.evaluationUid)
        bundle.putString("data", Gson().toJson(resp.getReturnValue().listVo))
        intent.putExtras(bundle)
    }
}
