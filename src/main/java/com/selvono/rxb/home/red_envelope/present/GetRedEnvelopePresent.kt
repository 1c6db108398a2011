/*
 * Sends two kinds of detail requests for a red bag as POSTs of form-style maps to paths under
 * BaseConstant.MESSAGE_URL. Each response passes through RxHttpRepouseCompat.compatResult and is
 * parsed with Gson into a bean. The bean goes to the attached IRedEnvelopeDialogKotlinView, while
 * API errors go to netError as text. Both subscribers ask for the loading dialog. Each view call
 * uses a safe call, so nothing is delivered when no view is attached.
 */
package com.selvono.rxb.home.red_envelope.present

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.RedEnvelopeDetailBean

class GetRedEnvelopePresent(mApi:RxApi,mGson:Gson) :
        BasePresenter<IViewInterface.IRedEnvelopeDialogKotlinView>(mApi,mGson){

    /**
     * The caller picks the endpoint through endUrl, which is appended to MESSAGE_URL. A null
     * argument becomes an empty string, so all five keys are always sent.
     */
    public fun loadDetailData(mobileId:String?, redBagId:String?, userName:String?, totalNum:String?, endUrl:String){
        val url = BaseConstant.MESSAGE_URL + endUrl
        val map = HashMap<String, String>()
        map.put("mobileId",mobileId ?:"")
        map.put("redBagId",redBagId ?:"")
        map.put("userName",userName ?:"")
        map.put("totalNum", totalNum ?:"")
        // The page is always "0"; this method offers no paging.
        map.put("page","0")
        mApi.post(url,map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IRedEnvelopeDialogKotlinView>(view) {
                override fun apiError(code: Int, errorMsg: String?) {
                    view?.netError(errorMsg)
                }

                override fun onSuccess(string: String?) {
                    // Parses with a new Gson instance into RedEnvelopeDetailBean, then hands the
                    // result to updataResult.
                    val root = Gson().fromJson(string, RedEnvelopeDetailBean::class.java)
                    view?.updataResult(root)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

            })

    }


    /**
     * Only arguments that are neither null nor empty go into the map. For example, mobileId ""
     * with redBagId "7" yields a map holding just redBagId, so empty filters are left out of the
     * request entirely.
     */
    public fun loadActiviDetailData(mobileId: String?, sendRedbagMobileId:String?,
                            conditionName:String?, conditionType:String?,everyConditionNum:String?,
                            rateStartTime:String?,rateEndTime:String?,redBagId:String?, rateNum:String?){
        // Unlike loadDetailData, the endpoint is fixed here.
        val url = BaseConstant.MESSAGE_URL+"api/redBag/findDetailByActivId"
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId))
        map.put("mobileId",mobileId?:"")
        if (!TextUtils.isEmpty(sendRedbagMobileId))
        map.put("sendRedbagMobileId",sendRedbagMobileId ?: "")
        if (!TextUtils.isEmpty(conditionName))
        map.put("conditionName",conditionName ?: "")
        if (!TextUtils.isEmpty(conditionType))
        map.put("conditionType",conditionType ?: "")
        if (!TextUtils.isEmpty(everyConditionNum))
        map.put("everyConditionNum",everyConditionNum ?: "")
        if (!TextUtils.isEmpty(rateStartTime))
        map.put("rateStartTime",rateStartTime ?: "")
        if (!TextUtils.isEmpty(rateEndTime))
        map.put("rateEndTime",rateEndTime ?: "")
        if (!TextUtils.isEmpty(redBagId))
        map.put("redBagId",redBagId ?: "")
        if (!TextUtils.isEmpty(rateNum))
        map.put("rateNum",rateNum ?: "")

        mApi.post(url,map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object :
                    RxExceptionSubscriber<String, IViewInterface.IRedEnvelopeDialogKotlinView>(view) {
                override fun onSuccess(string: String?) {
                    // Parses into RedEnvelopeHuoDongDetailBean and passes it to
                    // updataHuoDongResult, which is separate from the plain detail path.
                    val fromJson = Gson().fromJson<RedEnvelopeHuoDongDetailBean>(string, RedEnvelopeHuoDongDetailBean::class.java)
                    view?.updataHuoDongResult(fromJson)
                }

                // Only the error text reaches the view; the code is dropped.
                override fun apiError(code: Int, errorMsg: String?) {
                    view?.netError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }
}
