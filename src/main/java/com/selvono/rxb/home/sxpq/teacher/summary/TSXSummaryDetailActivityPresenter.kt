/*
 * Submits a score for a student summary and reports the outcome to the detail view. postData
 * builds a form map from the non-empty arguments, posts it to the checkByTeacher endpoint and
 * shows a loading dialog while waiting. The subscriber parses the JSON reply: a success status
 * calls postDataSuccess with the server's msg and the submitted score, and every other outcome
 * calls loadError.
 */
package com.selvono.rxb.home.sxpq.teacher.summary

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

class TSXSummaryDetailActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ITSXReportDetailActivityView>(mApi, mGson) {


    /**
     * Each key is added only when its value is non-empty, so a null or "" score sends no score
     * key. reportId is sent under the key "summaryId".
     */
    fun postData(mobileId: String?, score: String?, reportId: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            map["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(score)) {
            map["score"] = score!!
        }
        if (!TextUtils.isEmpty(reportId)) {
            map["summaryId"] = reportId!!
        }
        mApi.post(
                "${BaseConstant.MESSAGE_URL}api/studentSummary/checkByTeacher",
                map

        )
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITSXReportDetailActivityView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    // Passes the error text from the response wrapper straight to the view.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", string)
                        try {
                            val `object` = JSONObject(string)
                            if (`object`.has("status")) {
                                // Compares against the ordinal of SUCCE, so the success check
                                // depends on that enum's declaration order.
                                if (`object`.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.postDataSuccess(`object`.getString("msg"), score)
                                } else {
                                    // A non-success status reaches the view with an empty message,
                                    // so no text explains the failure.
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }


                })
    }

}
