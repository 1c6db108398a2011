/*
 * Fetches the detail of one searched company and delivers it to the view. loadDetailData posts
 * searchId to the company detail endpoint. The subscriber checks the status field, and on success
 * Gson maps the whole body into StudentCompanyDetailJson for loadSuccess. API errors, a
 * non-success status and a missing status field all end in loadError, each with its own message.
 */
package com.selvono.rxb.home.sxpq.student.presenters

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.StudentCompanyDetailJson
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class StudentCompanyDetailActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.StudentCompanyDetailActivityIView>(mApi, mGson) {
    fun loadDetailData(searchId: String?) {
        val options: MutableMap<String?, String?> = HashMap()
        // A null or empty searchId is left out, so the request then goes out with an empty form
        // map.
        if (!TextUtils.isEmpty(searchId)) {
            options["searchId"] = searchId
        }
        // The path is appended directly to BaseConstant.MESSAGE_URL, so that base must end with a
        // slash.
        val url = BaseConstant.MESSAGE_URL + "api/searchCompany/searchComanyDetail"
        mApi.post(url, options)
                .compose(RxHttpRepouseCompat.compatResult<Any?>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", string)
                        try {
                            val json = JSONObject(string)
                            if (json.has("status")) {
                                // A present status counts as success only when it equals the
                                // ordinal of SUCCE. Any other value gives loadError with an empty
                                // message.
                                if (json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadSuccess(mGson.fromJson(string, StudentCompanyDetailJson::class.java))
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                // Reached when the reply parses as JSON but has no status field.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Invalid JSON is logged and reported to the view as a parse error.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }
                })
    }
}
