/*
 * One page of the companies tied to a resume is fetched by posting resumeId and the page number to
 * myCompany, with the loading dialog enabled. On a success status, the full body is mapped onto
 * MyCompanyJson using the injected mGson and handed to the view together with the requested page.
 * A missing status and a failing status lead to different loadError texts.
 */
package com.selvono.rxb.home.sxpq.student.presenters

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.MyCompanyJson
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

/**
 * 我的公司Presenter
 */

class MyCompanyActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.IMyCompanyActivityView>(mApi, mGson) {
    fun loadData(resumeId: String?, page: Int) {
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(resumeId)) {
            params.put("resumeId", resumeId!!)
        }
        // The page is always sent, even without a resumeId, so page 2 goes out as the text "2".
        params.put("page", page.toString())
        val url = BaseConstant.MESSAGE_URL + "api/sendResume/myCompany"
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IMyCompanyActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val obj = JSONObject(string)
                            // Checking has("status") first gives a distinct parse-error message
                            // instead of letting getInt throw.
                            if (obj.has("status")) {
                                if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The page passed back is the caller's argument captured here,
                                    // not a value read from the response.
                                    view?.loadSuccess(mGson.fromJson(string, MyCompanyJson::class.java), page)
                                } else {
                                    // A non-success status reports an empty message text.
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }

                        } catch (e: JSONException) {
                            // A body that is not JSON is only logged, and the view receives no
                            // callback.
                            e.printStackTrace()
                        }

                    }

                    // Returning true asks the subscriber to show its loading dialog during this
                    // request.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }
}
