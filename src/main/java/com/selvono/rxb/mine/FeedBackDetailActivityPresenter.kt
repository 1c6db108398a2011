/*
 * Fetches the system reply for one feedback entry and routes the outcome to the view. loadData
 * builds the query map, issues a GET through mApi, and passes the result through
 * RxHttpRepouseCompat.compatResult. The subscriber then reads the status from the raw JSON before
 * Gson maps that same string into SuggestionDetailBean. A success status goes to view.loadSuccess.
 * A non-success status, a missing status, text that is not JSON and apiError all go to
 * view.loadError.
 */
package com.selvono.rxb.mine

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class FeedBackDetailActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.FeedBackDetailActivityIView>(mApi, mGson) {
    fun loadData(suggestId: String?) {
        val map = HashMap<String, String>()
        // A null or empty id leaves the map empty, so the request goes out with no suggestId
        // parameter.
        if (!TextUtils.isEmpty(suggestId)) {
            map.put("suggestId", suggestId!!)
        }

        val url = BaseConstant.MESSAGE_URL + "api/suggest/suggestReply"
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.FeedBackDetailActivityIView>(view) {
                    // Returning true asks the base subscriber for its loading dialog during this
                    // call.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun onSuccess(string: String) {
                        // A body that is not JSON ends in the catch below, which
                        // reports a parse error through loadError.
                        try {
                            val json = JSONObject(string)
                            if (json.has("status")) {
                                // Success means the status equals the ordinal of
                                // ResponseStatus.SUCCE, so reordering that enum changes which code
                                // counts as success.
                                if (json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadSuccess(mGson.fromJson(string, SuggestionDetailBean::class.java))
                                } else {
                                    // A non-success status is reported with an empty message.
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (ignored: JSONException) {
                            view?.loadError("数据解析错误")
                        }
                    }

                    // Errors raised by the base subscriber reach the view with their own message.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }
                })
    }

}
