/*
 * Saves or updates a warning address and its range on the server, then reports the outcome to the
 * attached view. postData puts only the non-empty arguments into a form map and posts it to the
 * save-or-update endpoint. The subscriber then checks the JSON "status" against the ordinal of
 * ResponseStatus.SUCCE. On success the view receives the server's "msg" text through loadSuccess.
 * Every other case calls loadError.
 */
package com.selvono.sxpq.mine

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.ISecurityRangeActivityView
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class SecurityRangeActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<ISecurityRangeActivityView>(mApi, mGson) {

    fun postData(
        mobileId: String?,
        warnAddress: String?,
        longitude: String?,
        latitude: String?,
        range: String?,
        type: String?
    ) {
        // Null or empty arguments never become keys in this map, so the server cannot tell a
        // missing field from an empty one.
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mobileId)) {
            map["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(warnAddress)) {
            map["warnAddress"] = warnAddress!!
        }
        if (!TextUtils.isEmpty(longitude)) {
            map["longitude"] = longitude!!
        }
        if (!TextUtils.isEmpty(latitude)) {
            map["latitude"] = latitude!!
        }
        if (!TextUtils.isEmpty(range)) {
            map["range"] = range!!
        }
        if (!TextUtils.isEmpty(type)) {
            map["type"] = type!!
        }
        // The same endpoint handles both the first save and later updates, and which one happens
        // is decided on the server.
        val url = BaseConstant.MESSAGE_URL + "api/studentSign/saveWarnAddressOrUpdate"
        mApi!!.post(url, map)
            .compose<String>(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String?, ISecurityRangeActivityView>(view) {
                override fun onSuccess(string: String) {
                    try {
                        val json = JSONObject(string)
                        if (json.has("status")) {
                            // The status is compared against the enum ordinal, so reordering
                            // ResponseStatus would change which status value counts as success.
                            if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                if (view != null) {
                                    // getString throws JSONException if "msg" is absent. That
                                    // exception is caught below, and the view then gets the
                                    // parse-error callback.
                                    view?.loadSuccess(json.getString("msg"))
                                }
                            } else {
                                // A non-success status is reported with the generic parse-error
                                // text, and any server message for that status is not passed on.
                                if (view != null) {
                                    view?.loadError("数据解析错误")
                                }
                            }
                        } else {
                            // A response that has no "status" field at all ends in the same
                            // parse-error callback.
                            if (view != null) {
                                view?.loadError("数据解析错误")
                            }
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON is logged and reported to the view as a parse error.
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }
                // Errors from the API or network layer pass the server or transport message to the
                // view unchanged, unlike the fixed texts used for parse failures.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                // Returning true asks the subscriber base to show a loading dialog while the save
                // request is in flight.
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }
}
