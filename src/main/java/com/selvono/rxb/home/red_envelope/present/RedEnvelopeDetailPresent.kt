/*
 * Presenter that fetches a paged red bag detail with a GET to a fixed redBagDetail path and passes
 * the parsed bean to the view. loadDetailData builds the query parameters and requests through
 * mApi. The subscriber then either delivers the bean when the status means success, or forwards
 * API error messages to the view's loadError.
 */
package com.selvono.rxb.home.red_envelope.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.RedEnvelopeDetailBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class RedEnvelopeDetailPresent
constructor(mApi: RxApi?, mGson: Gson?) :
        BasePresenter<IViewInterface.IRedEnvelopeDetailKotlinIView?>(mApi, mGson),
        RedEnvelopeDetailIPresent{

    override fun loadDetailData(mobileId: Int?, redBagId: String?, userName: String?, totalNum: String?,mPage:Int) {
        var endUrl = BaseConstant.MESSAGE_URL + "api/redBag/redBagDetail"

        var params :MutableMap<String,String> = HashMap()
        params["mobileId"] =if(mobileId==null) "" else mobileId.toString()
        // redBagId, userName and totalNum must not be null, because !! throws a
        // NullPointerException before any request is made. A null mobileId is sent as an empty
        // string instead.
        params["redBagId"] = redBagId!!
        params["userName"] = userName!!
        params["totalNum"] = totalNum!!
        params["page"] = mPage.toString()

        mApi.get(endUrl,params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object :RxExceptionSubscriber<String, IViewInterface.IRedEnvelopeDetailKotlinIView?>(view){

                    override fun onSuccess(string: String?) {
                        try {
                            var jsonObject: JSONObject = JSONObject(string)
                            // The bean is parsed only when the status equals the ordinal of
                            // ResponseStatus.SUCCE. Any other status produces no view call, and
                            // malformed JSON is only printed.
                            if(jsonObject.has("status")&&jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                                var bean = Gson().fromJson<RedEnvelopeDetailBean>(string,RedEnvelopeDetailBean::class.java)
                                view?.loadDetailSucdess(bean)
                            }
                        }catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // API errors reach the view through loadError with errorMsg, which may be
                    // null.
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                } )
    }




}
