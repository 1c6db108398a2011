/*
 * Fetches one page of the user's suggestions and gives the view either the parsed result or an
 * error message. loadData builds the query map and issues a GET through the injected api, then
 * passes the response through the compat transformer. The subscriber reads the raw string as JSON.
 * A status equal to the SUCCE ordinal leads Gson to parse the whole body into SuggestionBean;
 * every other outcome goes to loadError.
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

class FeedBackListActivityPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.FeedBackListActivityIView>(mApi, mGson) {
    fun loadData(mobileId: String?, page: Int) {
        val map = HashMap<String, String>()
        // mobileId is added only when it is non-empty, while page is added on every call.
        if (!TextUtils.isEmpty(mobileId))
            map["mobileId"] = mobileId!!
        map["page"] = page.toString()
        mApi.get("${BaseConstant.MESSAGE_URL}api/suggest/mySuggestBypage", map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.FeedBackListActivityIView?>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val json = JSONObject(string)
                        if (json.has("status")) {
                            // The status is compared with the enum constant's position, so
                            // reordering the ResponseStatus constants changes which number counts
                            // as success.
                            if (json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal)
                                // page is passed along with the bean, so the view receives the
                                // page number it asked for.
                                view?.loadSuccess(mGson.fromJson(string, SuggestionBean::class.java), page)
                            else
                                view?.loadError("")
                        } else
                            view?.loadError("数据解析错误")
                    } catch (e: JSONException) {
                        // A malformed body is logged and reported to the view through
                        // loadError.
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }
}
