/*
 * Sends class-culture detail requests through the injected RxApi and reports results to the
 * attached view: a page of comments, a hand-up, and a new comment. Each method builds a string
 * parameter map, appends a fixed path to BaseConstant.MESSAGE_URL, and passes the call through
 * RxHttpRepouseCompat.compatResult(). It then subscribes with an RxExceptionSubscriber bound to
 * the view. The view hears of success only when the JSON "status" equals the SUCCE ordinal written
 * as text; API errors go to loadError.
 */
package com.selvono.rxb.mine.class_culture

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

class ClassCultureActivityDetailPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.ClassCultureActivityDetailIView>(mApi, mGson) {
    /**
     * Issues a GET for one page of entries tied to cultrueId. A null or empty cultrueId leaves the
     * key out. The page is always sent as decimal text, so page 3 becomes "3".
     */
    fun loadCultureComment(cultrueId: String?, page: Int) {
        val url =
            BaseConstant.MESSAGE_URL + "api/classCultrue/listCircleById"
        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(cultrueId)) params["cultrueId"] = cultrueId!!
        params["page"] = page.toString()
        mApi.get(url, params).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassCultureActivityIView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return false
                }

                override fun onSuccess(response: String) {
                    try {
                        val jsonObject: JSONObject = JSONObject(response)
                        // A missing "status" key or an unparseable body throws JSONException,
                        // which is only printed. In that case the view gets neither a success call
                        // nor an error call.
                        if (jsonObject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                            // The whole response body is mapped onto ClassCultureDetailBean, and
                            // the requested page is handed back unchanged alongside it.
                            view?.loadCultureSuccess(
                                Gson().fromJson(response, ClassCultureDetailBean::class.java), page
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Only the message reaches the view; the numeric code is dropped.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }
            })
    }

    fun saveHandUp(mobileId: String?, userName: String?, cultrueId: Int?) {
        val url = BaseConstant.MESSAGE_URL + "api/classCultrue/saveHandUp"
        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mobileId)) params["mobileId"] = mobileId!!
        if (!TextUtils.isEmpty(userName)) params["userName"] = userName!!
        // Unlike the optional strings, cultrueId is always present: null is sent as an empty
        // value, and 12 is sent as "12".
        params["cultrueId"] = if (cultrueId != null) cultrueId.toString() else ""
        mApi.post(url, params).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassCultureActivityIView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return false
                }

                override fun onSuccess(response: String) {
                    try {
                        val jsonObject = JSONObject(response)
                        if (jsonObject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                            // The view receives the server's "msg" text; a missing "msg" throws
                            // JSONException, which is swallowed below.
                            view?.saveHandUpSuccess(jsonObject.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }
            })
    }

    /**
     * 评论
     */
    fun saveComment(
        mobileId: String?, comment: String?, userName: String?, cultrueId: Int?,
        powerId:Int?,
        powerType:Int?,
        roleName:String?
    ) {
        // Posts a comment. The caller's mobileId travels under the key "commentMobileId" rather
        // than "mobileId".
        val url =
            BaseConstant.MESSAGE_URL + "api/classCultrue/saveComment"
        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mobileId)) params["commentMobileId"] = mobileId!!
        if (!TextUtils.isEmpty(comment)) params["comment"] = comment!!
        if (!TextUtils.isEmpty(userName)) params["userName"] = userName!!
        // The numeric fields and roleName are always sent, with null becoming an empty value.
        // roleName is only null-checked, so an empty roleName still goes out, whereas an empty
        // comment, userName or mobileId is dropped. For example, powerType 2 and powerId null give
        // "2" and "".
        params["powerType"] = if (powerType != null) powerType.toString() else ""
        params["powerId"] = if (powerId != null) powerId.toString() else ""
        params["roleName"] = if (roleName != null) roleName else ""
        params["cultrueId"] = if (cultrueId != null) cultrueId.toString() else ""
        mApi.post(url, params).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassCultureActivityIView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return false
                }

                override fun onSuccess(response: String) {
                    try {
                        val jsonObject = JSONObject(response)
                        if (jsonObject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                            // A status other than SUCCE produces no view call at all.
                            view?.saveCommentSuccess(jsonObject.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }
            })
    }
}
