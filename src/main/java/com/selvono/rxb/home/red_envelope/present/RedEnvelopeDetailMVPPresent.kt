/*
 * Presenter that posts a paged red bag detail request to a path the caller chooses, then hands the
 * parsed detail and the page number to the view. loadDetailData builds the parameters and posts
 * them through mApi. The subscriber parses the reply only when its status matches the success
 * ordinal. Replies with any other status, parse failures and API errors produce no view call.
 */
package com.selvono.rxb.home.red_envelope.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.RedEnvelopeDetailBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class RedEnvelopeDetailMVPPresent
constructor(mApi: RxApi?, mGson: Gson?) :
        BasePresenter<IViewInterface.IRedEnvelopeDetailMVPView?>(mApi, mGson),
        IPresenter.RedEnvelopeDetailMVPIPresenter{


    // endUrl is appended to BaseConstant.MESSAGE_URL. mPage is sent as the page parameter and is
    // also passed back to the view with the result.
    override fun loadDetailData(mobileId: Int?, redBagId: String?, userName: String?, totalNum: String?,endUrl:String?,mPage:Int) {
        var url = BaseConstant.MESSAGE_URL + endUrl

        var params :MutableMap<String,String> = HashMap()
        // A null argument becomes an empty string, so every key is always sent. For example, a
        // null mobileId gives mobileId="".
        params["mobileId"] =if(mobileId==null) "" else mobileId.toString()
        params["redBagId"] = if(redBagId==null) "" else redBagId
        params["userName"] = if(userName==null) "" else userName
        params["totalNum"] = if(totalNum==null) "" else totalNum
        params["page"] = mPage.toString()

        mApi.post(url,params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object :RxExceptionSubscriber<String, IViewInterface.IRedEnvelopeDetailMVPView?>(view) {

                    override fun onSuccess(response: String?) {
                        try {
                            var jsonObject:JSONObject = JSONObject(response)
                            // The reply is parsed into RedEnvelopeDetailBean only when it has a
                            // status equal to the ordinal of ResponseStatus.SUCCE. A missing or
                            // different status, or a JSONException, leaves the view uncalled.
                            if(jsonObject.has("status")&&jsonObject.getInt("status")== Constant.ResponseStatus.SUCCE.ordinal){
                                var bean = Gson().fromJson<RedEnvelopeDetailBean>(response,RedEnvelopeDetailBean::class.java)
                                view?.loadDetailSucdess(bean,mPage)
                            }
                        }catch (e : JSONException){
                        }
                    }

                    // API errors are ignored here, so the view gets no failure callback from this
                    // request.
                    override fun apiError(code: Int, errorMsg: String?) {
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}
