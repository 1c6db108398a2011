/*
 * Posts a paged message-list query and hands the response to the bound NewMessageFragmentView.
 * loadData builds a form map, and mApi.post sends it to the list endpoint under
 * BaseConstant.MESSAGE_URL. RxHttpRepouseCompat.compatResult unwraps the result before the
 * anonymous subscriber sees it. The subscriber then calls either view.setList with the raw
 * returnValue string and the requested page, or view.loadError.
 */
package com.selvono.rxb.home.chat

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class NewMessageFragmentPresenter constructor(
    mApi: RxApi,
    mGson: Gson
) :
    BasePresenter<IViewInterface.NewMessageFragmentView>(mApi, mGson) {
    fun loadData(
        page: Int,
        type: String,
        userId: String?,
        crDate: String?,
        idType: String,
        readStatus: String?
    ) {
        // All six fields are always sent. crDate and readStatus must be non-null, because !!
        // throws NullPointerException before any request is made, while a null userId is sent as
        // "-100".
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        map["type"] = type
        map["userId"] = userId?:"-100"
        map["idType"] = idType
        map["crDate"] = crDate!!
        map["readStatus"] = readStatus!!

        val url = BaseConstant.MESSAGE_URL + "api/schoolFamily/list/"
        mApi.post(url, map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.NewMessageFragmentView>(
                    view
                ) {
                override fun apiError(code: Int, errorMsg: String) {
                    // The error code and message are dropped, so the view only learns that loading
                    // failed.
                    view?.loadError()
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                // A body without "returnValue" is reported as an error; a body that is not valid
                // JSON is printed and also reported as an error.
                override fun onSuccess(string: String) {
                    try {
                        val data = JSONObject(string)
                        if (data.has("returnValue")) {
                            // returnValue is forwarded as an unparsed string, together with the
                            // page captured from the loadData call.
                            view?.setList(data.getString("returnValue"), page)
                        } else {
                            view?.loadError()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError()
                    }

                }
            })
    }
}
