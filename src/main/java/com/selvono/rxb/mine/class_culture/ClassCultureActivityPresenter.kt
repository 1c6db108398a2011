/*
 * Loads a paged class-culture feed and records hand-ups for list entries, reporting to the
 * attached view. Both methods POST a string parameter map to a path under BaseConstant.MESSAGE_URL
 * and pass the result through RxHttpRepouseCompat.compatResult(). On a response whose "status"
 * matches the SUCCE ordinal as text, they call the view; API errors go to loadError. The caller's
 * page or list position is carried through the callback unchanged. The view can therefore match
 * each reply to the page or row that asked for it.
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

class ClassCultureActivityPresenter (
        mApi: RxApi,
        mGson: Gson
) : BasePresenter<IViewInterface.ClassCultureActivityIView>(mApi, mGson) {
    /**
     * Every filter is optional: a null or empty classId, schoolId, yearGrade, mobileId, powerId or
     * powerType is left out of the request. The page number is always sent.
     */
    fun loadCulture(
            page: Int, classId: String?,
            schoolId: String?,
            yearGrade: String?,
            mobileId:String?,
            powerId:String?,
            powerType:String?
    ) {
        val url = BaseConstant.MESSAGE_URL + "api/classCultrue/listDynamic"
        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mobileId)) params["mobileId"] =
            mobileId!!
        if (!TextUtils.isEmpty(powerId)) params["powerId"] =
            powerId!!
        if (!TextUtils.isEmpty(powerType)) params["powerType"] =
            powerType!!
        if (!TextUtils.isEmpty(classId)) params["classId"] =
            classId!!
        if (!TextUtils.isEmpty(schoolId)) params["schoolId"] =
            schoolId!!
        if (!TextUtils.isEmpty(yearGrade)) params["yearGrade"] = yearGrade!!
        params["page"] = page.toString()
        // This feed uses POST, even though the detail presenter fetches its list with GET.
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassCultureActivityIView>(view) {
                    override fun onSuccess(response: String) {
                        try {
                            val jsonObject = JSONObject(response)
                            // The full response body is parsed into ClassCultureBean. A malformed
                            // body, or a missing "status", is printed and never reaches the view.
                            if (jsonObject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadCultureSuccess(Gson().fromJson(response, ClassCultureBean::class.java), page)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }
                })
    }

    /**
     * cultrueId is a non-null Int here, so it is always sent, with 7 becoming "7". The position is
     * never sent to the server; it is only returned to the view.
     */
    fun saveHandUp(mobileId: String?, userName: String?, cultrueId: Int, position: Int) {
        val url =
            BaseConstant.MESSAGE_URL + "api/classCultrue/saveHandUp"
        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(mobileId)) params["mobileId"] =
            mobileId!!
        if (!TextUtils.isEmpty(userName)) params["userName"] =
            userName!!
        params["cultrueId"] = cultrueId.toString()
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassCultureActivityIView>(view) {
                    override fun onSuccess(response: String) {
                        try {
                            val jsonObject = JSONObject(response)
                            if (jsonObject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                                // The server's "msg" and the original position go back together.
                                view?.saveHandUpSuccess(jsonObject.getString("msg"), position)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }
                })
    }

}
