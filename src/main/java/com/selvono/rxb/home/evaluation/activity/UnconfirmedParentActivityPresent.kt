/*
 * Builds the form for one page of the unfollowed-parents list and posts it. The reply is parsed
 * into UnconfirmedParentBean and passed to the view along with the page number it asked for. Null
 * or empty filters are left out of the form, while page is always sent. API errors and malformed
 * JSON both reach the view through loadError.
 */
package com.selvono.rxb.home.evaluation.activity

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

class UnconfirmedParentActivityPresent (mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.UnconfirmedParentActivityView>(mApi, mGson) {
    /**
     * isReduce defaults to "0", the class-level choice the activity also starts with.
     */
    fun loadData(begin: String?, end: String?, classIds: String?, schoolId: String?, isReduce: String? = "0", page: Int) {
        val url: String?
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(begin)) {
            params["begin"] = begin!!
        }
        if (!TextUtils.isEmpty(end)) {
            params["end"] = end!!
        }
        if (!TextUtils.isEmpty(classIds)) {
            params["classIds"] = classIds!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(isReduce)) {
            params["isReduce"] = isReduce!!
        }

        // Always sent, zero-based as counted by the activity.
        params["page"] = page.toString()

        url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/parentNotLove"
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.CurrentContactActivityView>(view) {
                    // Returning true makes the subscriber show its loading dialog, which the
                    // activity hides in both of its callbacks.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            // The reply is decoded only when it carries a status equal to the
                            // SUCCE ordinal. Any other status calls neither view callback.
                            if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                val bean = Gson().fromJson(string, UnconfirmedParentBean::class.java)
                                // The page is echoed from the request, so the view knows whether
                                // to replace or append.
                                view?.loadDataSuccess(bean,page)
                            }

                        } catch (e: JSONException) {
                            // Unparseable replies are reported with a generic network-error
                            // message, not the parser's text.
                            view?.loadError("网络错误")
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        // Forwards the server's message, so a failed load-more is rolled back the
                        // same way as a parse failure.
                        view?.loadError( errorMsg)
                    }
                })
    }
}
