/*
 * Posts a teacher's review of a weekly internship report and passes the outcome to the view.
 * postData puts only the non-empty score, reportId and commentDescription into a map and posts it
 * to studentReport/checkByTeacher under BaseConstant.MESSAGE_URL, through
 * RxHttpRepouseCompat.compatResult(). The subscriber parses the body as JSON. It calls
 * postDataSuccess only when "status" equals the ordinal of Constant.ResponseStatus.SUCCE; every
 * other outcome goes to loadError.
 */
package com.selvono.rxb.home.sxpq.teacher.presenters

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
import java.util.HashMap

/**
 * 描述：实习周报详情
 */
class TSXReportDetailActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ITSXReportDetailActivityView>(mApi, mGson) {


    /**
     *
     * 老师审阅周报
     */
    fun postData(score: String?, reportId: String?, commentDescription: String?) {
        // No argument is required, and each null or empty one is omitted. For example, a review
        // with no score sends only reportId and commentDescription.
        var map: HashMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(score)) {
            map["score"] = score!!
        }
        if (!TextUtils.isEmpty(reportId)) {
            map["reportId"] = reportId!!
        }
        if (!TextUtils.isEmpty(commentDescription)) {
            map["commentDescription"] = commentDescription!!
        }
        val observable = mApi.post(BaseConstant.MESSAGE_URL + "api/studentReport/checkByTeacher", map)
                .compose(RxHttpRepouseCompat.compatResult())
        observable.subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITSXReportDetailActivityView>(view) {
            override fun apiError(code: Int, errorMsg: String) {
                // Only the error message is shown; the code is not used.
                view?.loadError(errorMsg)
            }

            override fun onSuccess(string: String) {
                XLog.e("TClassScoreActivityPresenter  loadData", string)
                // Invalid JSON, or a success body lacking "msg", throws JSONException, which is
                // reported to the view as a parse error.
                try {
                    val json = JSONObject(string)
                    if (json.has("status")) {
                        val status = json.getInt("status")
                        if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The score handed back is the caller's own argument, not a value from
                            // the response. The view receives it even when it was null or empty
                            // and therefore was not sent.
                            view?.postDataSuccess(json.getString("msg"), score)
                        } else {
                            view?.loadError("")
                        }
                    } else {
                        // A parsable body without "status" is reported as a parse error, the same
                        // as invalid JSON.
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    view?.loadError("数据解析错误")
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })
    }
}
