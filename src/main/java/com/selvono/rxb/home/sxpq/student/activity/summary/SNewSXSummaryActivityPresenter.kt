/*
 * Sends a new summary as a multipart POST: each non-empty text field becomes a form part, and each
 * selected picture becomes a file part. The response goes through RxHttpRepouseCompat and then an
 * RxExceptionSubscriber that shows a loading dialog. The JSON status decides whether the view gets
 * postDataSuccess or loadError. The view is always read with a null-safe call.
 */
package com.selvono.rxb.home.sxpq.student.activity.summary

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.ISNewSXSummaryActivityView
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil
import org.json.JSONException
import org.json.JSONObject

class SNewSXSummaryActivityPresenter(mApi: RxApi, mGson: Gson) :
        BasePresenter<ISNewSXSummaryActivityView>(mApi, mGson) {

    fun postData(mobileId: String?, userName: String?, content: String?,
                 reportTitle: String?,classId: String?,className: String?,gradeId: String?,
                 gradeName: String?,schoolId: String?,schoolName: String?,
                 selectPic: List<LocalMedia>){
        // A value is added only when non-empty, so a missing field is left out of the request
        // rather than sent blank; each !! follows an isEmpty check that also rejects null.
        val params =HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) params["studentMobileId"] = mobileId!!
        if (!TextUtils.isEmpty(userName)) params["studentName"] = userName!!
        if (!TextUtils.isEmpty(content)) params["summaryContent"] = content!!
        if (!TextUtils.isEmpty(reportTitle)) params["summaryTitle"] = reportTitle!!
        if (!TextUtils.isEmpty(classId)) params["classId"] = classId!!
        if (!TextUtils.isEmpty(className)) params["className"] = className!!
        if (!TextUtils.isEmpty(gradeId)) params["gradeId"] = gradeId!!
        if (!TextUtils.isEmpty(gradeName)) params["gradeName"] = gradeName!!
        if (!TextUtils.isEmpty(schoolId)) params["schoolId"] = schoolId!!
        if (!TextUtils.isEmpty(schoolName)) params["schoolName"] = schoolName!!

        // The path is joined straight onto MESSAGE_URL, so it relies on that constant ending with
        // a slash.
        val  url = BaseConstant.MESSAGE_URL + "api/studentSummary/writeSummary"
        // Picture parts are built separately and spread as varargs after the form-field body.
        val parts =  MultipartUtil.filesToMultipartBody(selectPic)
        mApi.postMultipart(url, MultipartUtil.filesToMultipartBody(params), *parts)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TClassScoreActivityIView>(view) {
                    override fun onSuccess(responseBody: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", responseBody)
                        try {
                            val jsonObject = JSONObject(responseBody)
                            if (jsonObject.has("status")) {
                                val code = jsonObject.getInt("status")
                                // Success is matched against the enum ordinal, so the order of
                                // ResponseStatus entries decides it; if SUCCE is the first entry,
                                // status 0 means success.
                                if (code == Constant.ResponseStatus.SUCCE.ordinal) {
                                        view?.postDataSuccess(jsonObject.getString("msg"))
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                // A body with no status key is reported to the view as a parse
                                // error.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // API and network failures reach the view with their message, which also
                    // re-enables the publish button in the activity.
                    override fun apiError(code: Int, msg: String) {
                        view?.loadError(msg)
                    }

                    // Returning true asks the base subscriber for a loading dialog; the activity
                    // hides it in postDataSuccess.
                    override fun isShowLoadingDialog(): Boolean {
                        return true                    }
                })
    }
}
