/*
 * Fetches one page of red-envelope send or receive records for a fragment view. loadData builds a
 * form map from its arguments and posts it to the redBag list endpoint. The reply passes through
 * compatResult, which hands onSuccess a JSON string. That string is parsed into a
 * HuoDongRedEnvelopeBean and handed to the view. API errors go to the view's loadError instead.
 */
package com.selvono.rxb.home.red_envelope.present

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.IView
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.HuoDongRedEnvelopeBean

class RedEnvelopeSendLogPresent(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IRedEnvelopeSendLogFragmentView>(mApi, mGson) {

    public fun loadData(mpage: String, hasRecieve: String, sendOrRecieve: String, mobileId: String?, quryDate: String, sendType: String?) {
        val map = mutableMapOf<String, String>()
        map["page"] = mpage
        map["hasRecieve"] = hasRecieve
        map["sendOrRecieve"] = sendOrRecieve
        // Optional filters are omitted from the request when null or empty. TextUtils.isEmpty
        // treats null as empty, so the !! below runs only on non-null values.
        if (!TextUtils.isEmpty(mobileId))
            map["mobileId"] = mobileId!!
        if (!TextUtils.isEmpty(sendType))
            map["sendType"] = sendType!!
        map["quryDate"] = quryDate

        // The request goes to the messaging host, not the default base URL.
        val url = BaseConstant.MESSAGE_URL + "api/redBag/list"
        // The subscriber needs an IView, so the presenter's view is cast before subscribing.
        mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IRedEnvelopeDetailKotlinIView>(view as IView) {

            override fun apiError(code: Int, errorMsg: String) {
                // The error message goes to the view; if the view is null, nothing happens.
                view?.loadError(errorMsg)
            }

            override fun onSuccess(response: String) {
                XLog.d("RedEnvelopeSendLogPresent ren$response")

                // Parsing uses a new Gson instance, not the injected mGson.
                var bean: HuoDongRedEnvelopeBean = Gson().fromJson(response, HuoDongRedEnvelopeBean::class.java)

                view?.loadLogDataSuccess(bean)
            }


            override fun isShowLoadingDialog(): Boolean {
                // Returning true asks the base subscriber to show a loading dialog while the
                // request runs.
                return true
            }
        })
    }

}
