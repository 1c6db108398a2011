/*
 * Submits a student's suggestion to the message server and reports the outcome to the view.
 * postData collects the non-empty arguments into a form map and posts it through RxApi. The
 * response passes through RxHttpRepouseCompat before an RxExceptionSubscriber handles it. The
 * subscriber turns the reply into one view callback: loadSuccess with the server's msg, or
 * loadError.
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
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class SNewSuggestActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ISNewSuggestActivityView>(mApi, mGson) {
    /**
     * Each argument is added only when TextUtils.isEmpty is false, so null and empty values are
     * left out; for example postData("m1", null, "", "c2", null, null) sends only mobileId and
     * classId.
     */
    fun postData(mobileId: String?, userName: String?, content: String?, classId: String?, schoolId: String?, resumeId: String?) {
        val options: MutableMap<String?, String?> = HashMap()
        if (!TextUtils.isEmpty(mobileId)) {
            options["mobileId"] = mobileId
        }
        if (!TextUtils.isEmpty(userName)) {
            options["userName"] = userName
        }
        if (!TextUtils.isEmpty(content)) {
            options["content"] = content
        }
        if (!TextUtils.isEmpty(classId)) {
            options["classId"] = classId
        }
        if (!TextUtils.isEmpty(schoolId)) {
            options["schoolId"] = schoolId
        }
        if (!TextUtils.isEmpty(resumeId)) {
            options["resumeId"] = resumeId
        }
        val url = BaseConstant.MESSAGE_URL + "api/studentSuggest/saveSuggest"
        mApi.post(url, options)
                .compose(RxHttpRepouseCompat.compatResult<Any?>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view) {
                    // Errors raised in the API layer reach the view with the message given there.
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
                                // Success means the numeric status equals the ordinal of SUCCE, so
                                // the order of constants in that enum decides which status value
                                // counts as success.
                                if (json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadSuccess(json.getString("msg"))
                                } else {
                                    // Any other status gives loadError with an empty message, and
                                    // the server's msg is not passed on.
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Malformed JSON is only printed here, and no view method is called in
                            // that case.
                            e.printStackTrace()
                        }
                    }
                })
    }
}
