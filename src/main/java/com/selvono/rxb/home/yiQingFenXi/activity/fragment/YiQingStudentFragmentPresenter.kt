/*
 * Fetches the questionnaire list and the per-questionnaire record list for the student fragment
 * through the injected RxApi, and passes the Gson-parsed results to the presenter's view. Both
 * methods copy only non-empty arguments into a string map and issue a GET composed with
 * RxHttpRepouseCompat.compatResult. In onSuccess they act only when the JSON status equals the
 * SUCCE ordinal as text. Errors reported by the subscriber go to view.loadError, while malformed
 * JSON is printed and otherwise ignored. The record-list call rewrites the raw response text
 * before parsing when the report type is "0".
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionnaireListJson
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class YiQingStudentFragmentPresenter(
    mApi: RxApi,
    mGson: Gson
) : BasePresenter<IViewInterface.IYiQingStudentFragmentView?>(mApi, mGson) {

    /**
     * 获取调查表id、名称等基本信息
     *
     * @param mobileId 手机标识
     * @param mType    调查表类型
     */
    fun findQuestionnaireList(mobileId: String?, mType: String?, writeStatus: String?, writeDate: String?) {
        val url: String = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/findQuestionnaireList"
        val params: MutableMap<String, String?> = HashMap()
        // A single isEmpty flag is reused for every argument. Each pair reassigns it just before
        // the matching if, so the assignment and its test have to stay next to each other.
        var isEmpty = TextUtils.isEmpty(mobileId)
        if (!isEmpty) {
            params["mobileId"] = mobileId
        }
        isEmpty = TextUtils.isEmpty(mType)
        if (!isEmpty) {
            // The mType argument is sent under the key "type", not "mType".
            params["type"] = mType
        }
        isEmpty = TextUtils.isEmpty(writeStatus)
        if (!isEmpty) {
            params["writeStatus"] = writeStatus
        }
        isEmpty = TextUtils.isEmpty(writeDate)
        if (!isEmpty) {
            params["writeDate"] = writeDate
        }
        mApi.get(url, params).compose<String>(
            RxHttpRepouseCompat.compatResult()
        )
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                override  fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }
                override  fun isShowLoadingDialog(): Boolean {
                    return false
                }

                override  fun onSuccess(response: String) {
                    try {
                        val jsonObject = JSONObject(response)
                        if (jsonObject.getString("status") == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                            view?.findQuestionnaireSuccess(
                                Gson().fromJson(response, QuestionnaireListJson::class.java)
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /* 查询条件查询列表信息
      * @param questionnaireId
      * @param classId 年级or班级的Id
      */
    fun writeZeroReport(questionnaireId: String?, writeTime: String?, classId: String?, gradeId: String?, roleType: String?, writeReportType: String?, page: Int) { //writeReportType = "0"已上报已代报
        // Requests findNotWriteRecordList, and the result goes to findNotWriteRecordListSuccess
        // together with writeReportType and page.
        val url: String = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/findNotWriteRecordList"
        val params: MutableMap<String, String?> = HashMap()
        if (!TextUtils.isEmpty(questionnaireId)) {
            params["questionnaireId"] = questionnaireId
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId
        }
        if (!TextUtils.isEmpty(gradeId)) {
            params["gradeId"] = gradeId
        }
        if (!TextUtils.isEmpty(roleType)) {
            params["roleType"] = roleType
        }
        if (!TextUtils.isEmpty(writeReportType)) {
            params["writeReportType"] = writeReportType
        }
        // The same writeReportType value is sent a second time under the key writeStatus, so a
        // non-empty type produces both keys with identical values.
        if (!TextUtils.isEmpty(writeReportType)) {
            params["writeStatus"] = writeReportType
        }
        if (!TextUtils.isEmpty(writeTime)) {
            params["writeTime"] = writeTime
        }
        params["page"] = page.toString()
        mApi.get(url, params).compose<String>(
            RxHttpRepouseCompat.compatResult()
        )
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                override  fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override  fun isShowLoadingDialog(): Boolean {
                    return false
                }

                override  fun onSuccess(response: String) {
                    try {
                        val jsonObject = JSONObject(response)
                        if (jsonObject.getString("status") == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                            // Copying view into a local val lets Kotlin smart-cast it after the
                            // null check, so the call below uses the same reference that was
                            // tested.
                            val iView = view
                            if (iView != null) {
                                // 判断操作,解析userList对象 用writeQuestionnaireId11名字，服务器返回的是同样的writeQuestionnaireId字段，这样gson类是解析不出来的
                                var jsonStr: String = response
                                // The rename is a plain text replace on the whole body, so every
                                // occurrence is changed, including any inside string values. For
                                // writeReportType "0", a field named writeQuestionnaireId arrives
                                // as writeQuestionnaireId11. A null or any other type skips the
                                // rewrite, because == against a null String is false.
                                if(writeReportType == "0") jsonStr = jsonStr.replace("writeQuestionnaireId", "writeQuestionnaireId11")  // 已报，已代报  状态传0
                                iView.findNotWriteRecordListSuccess(
                                    Gson().fromJson(jsonStr, StudentQuestionnaireListJson::class.java), writeReportType, page
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

}
