/*
 * Sends a request to create a questionnaire and reports the server's answer back to the attached
 * view. The single method first checks that questions have been chosen, then copies each non-empty
 * argument into a string map under a key of the same name. It posts that map to the
 * questionnaire-creation endpoint. It then turns the reply's status and msg fields into a success
 * or error call on the view. Nothing is kept between calls, so each call builds and sends its own
 * map.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

/**
 * Takes the API client and Gson instance only to hand them to BasePresenter, whose mApi and view
 * fields postData uses.
 */
class SurverReportPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.SurverReportActivityIView>(mApi, mGson) {

    /*
    * 创建问卷回执
    * schoolId 学校ID
    * createMobileId 创建人ID
    * writeType 维度
    * questionnaireTitle 问卷题目
    * beginTimeStr 问卷开始时间
    * endTimeStr 问卷结束时间
    * questionnaireDescription 描述
    * zeroMasterMobileIds 0填率-校长
    * zeroGraderMobileIds 0填率-年级组长
    * zeroHeadteacherMobileIds 0填率-班主任
    * zeroTeacherMobileIds 0填率-任课教师
    * writeMasterMobileIds 答题率-校长
    * writeGraderMobileIds 答题率-年级组长
    * writeHeadteacherMobileIds 答题率-班主任
    * writeParentMobileIds 答题率-家长
    * writeTeacherMobileIds 答题率-任课老师
    * writeStudentMobileIds 答题率-学生
    * countMasterMobileIds 是/否选择-校长
    * countGraderMobileIds 是/否选择-年级组长
    * countHeadteacherMobileIds 是/否选择-班主任
    * countTeacherMobileIds 是/否选择-任课教师
    * zeroHeadteacherClassIds 0填率-班主任班级
    * zeroTeacherClassIds 0填率-任课教师班级
    * writeHeadteacherClassIds 填率-班主任班级
    * writeTeacherClassIds 填率-任课教师班级
    * writeParentClassIds 填率-家长班级
    * writeStudentClassIds 填率-学生班级
    * countHeadteacherClassIds 是/否选择-班主任班级
    * countTeacherClassIds 是/否选择-任课教师班级
    * questionIds 答题题目ID
    * updateMasterMobileIds 催办-校长
    * updateGradeMobileIds 催办-年级组长
    * updateGradeClassIds 催办-年级组长班级
    * updateHeadteacherMobileIds 催办-班主任
    * updateHeadteacherClassIds 催办-班主任班级
    * updateTeacherMobileIds 催办-任课老师
    * updateTeacherClassIds 催办-任课老师班级
    * dataType 多选/单选数据类型
    * isSynchro 是否数据同步
    * zeroGraderClassIds 0填率-年级组长班级
    * writeGraderClassIds 填率-年级组长班级
    * */
    fun postData(schoolId: String?, writeType: String?,
                 questionnaireTitle: String?,
                 beginTimeStr: String?,
                 endTimeStr: String?,
                 questionnaireDescription: String?,
                 createMobileId: String?,

                 zeroMasterMobileIds: String?,
                 zeroGraderMobileIds: String?,
                 zeroHeadteacherMobileIds: String?,
                 zeroTeacherMobileIds: String?,
                 writeMasterMobileIds: String?,
                 writeGraderMobileIds: String?,
                 writeHeadteacherMobileIds: String?,
                 writeParentMobileIds: String?,
                 writeTeacherMobileIds: String?,
                 writeStudentMobileIds: String?,
                 countMasterMobileIds: String?,
                 countGraderMobileIds: String?,
                 countHeadteacherMobileIds: String?,
                 countTeacherMobileIds: String?,
                 zeroHeadteacherClassIds: String?,
                 zeroTeacherClassIds: String?,
                 writeHeadteacherClassIds: String?,
                 writeTeacherClassIds: String?,
                 writeParentClassIds: String?,
                 writeStudentClassIds: String?,
                 countHeadteacherClassIds: String?,
                 countTeacherClassIds: String?,
                 updateMasterMobileIds: String?,
                 updateGradeMobileIds: String?,
                 updateGradeClassIds: String?,
                 updateHeadteacherMobileIds: String?,
                 updateHeadteacherClassIds: String?,
                 updateTeacherMobileIds: String?,
                 updateTeacherClassIds: String?,
                 zeroSecurityGuardMobileIds: String?,
                 writeSecurityGuardMobileIds: String?,
                 countSecurityGuardMobileIds: String?,
                 updateSecurityGuardMobileIds: String?,
                 questionIds: String?,
                 dataType: String,
                 isSynchro: String,
                 zeroGraderClassIds: String?,
                 writeGraderClassIds: String?
                 ) {
        // Only keys whose value is present go into this map, so the server sees an absent key
        // rather than an empty one for every unused dimension or role list.
        var paramsMap: MutableMap<String, String> = HashMap()
        // TextUtils.isEmpty is true for both null and "", so either value stops the request here.
        // The view gets an error message and no network call is made.
        if (TextUtils.isEmpty(questionIds)){
            view.loadError("请先编辑题目")
            return
        }
        // schoolId is sent unconditionally, and the !! operator throws NullPointerException when
        // it is null, so callers must always supply it.
        paramsMap["schoolId"] = schoolId!!
        // This check always passes, because the guard above has already returned for a null or
        // empty questionIds.
        if (!TextUtils.isEmpty(questionIds)) {
            paramsMap["questionIds"] = questionIds!!
        }
        if (!TextUtils.isEmpty(createMobileId)) {
            paramsMap["createMobileId"] = createMobileId!!
        }
        if (!TextUtils.isEmpty(writeType)) {
            paramsMap["writeType"] = writeType!!
        }
        if (!TextUtils.isEmpty(questionnaireTitle)) {
            paramsMap["questionnaireTitle"] = questionnaireTitle!!
        }
        if (!TextUtils.isEmpty(beginTimeStr)) {
            paramsMap["beginTimeStr"] = beginTimeStr!!
        }
        // isSynchro is a non-null parameter, but an empty string still leaves the key out of the
        // map.
        if (!TextUtils.isEmpty(isSynchro)) {
            paramsMap["isSynchro"] = isSynchro!!
        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            paramsMap["endTimeStr"] = endTimeStr!!
        }
        if (!TextUtils.isEmpty(questionnaireDescription)) {
            paramsMap["questionnaireDescription"] = questionnaireDescription!!
        }
        // The zero, write, count and update groups all follow the same rule: a key is added only
        // for a non-null, non-empty argument. For example, zeroMasterMobileIds = "" adds nothing,
        // while "a,b" is sent as-is.
        if (!TextUtils.isEmpty(zeroMasterMobileIds)) {
            paramsMap["zeroMasterMobileIds"] = zeroMasterMobileIds!!
        }
        if (!TextUtils.isEmpty(zeroGraderMobileIds)) {
            paramsMap["zeroGraderMobileIds"] = zeroGraderMobileIds!!
        }
        if (!TextUtils.isEmpty(zeroHeadteacherMobileIds)) {
            paramsMap["zeroHeadteacherMobileIds"] = zeroHeadteacherMobileIds!!
        }
        if (!TextUtils.isEmpty(zeroTeacherMobileIds)) {
            paramsMap["zeroTeacherMobileIds"] = zeroTeacherMobileIds!!
        }
        if (!TextUtils.isEmpty(writeMasterMobileIds)) {
            paramsMap["writeMasterMobileIds"] = writeMasterMobileIds!!
        }
        if (!TextUtils.isEmpty(writeGraderMobileIds)) {
            paramsMap["writeGraderMobileIds"] = writeGraderMobileIds!!
        }
        if (!TextUtils.isEmpty(writeHeadteacherMobileIds)) {
            paramsMap["writeHeadteacherMobileIds"] = writeHeadteacherMobileIds!!
        }
        if (!TextUtils.isEmpty(writeParentMobileIds)) {
            paramsMap["writeParentMobileIds"] = writeParentMobileIds!!
        }
        if (!TextUtils.isEmpty(writeTeacherMobileIds)) {
            paramsMap["writeTeacherMobileIds"] = writeTeacherMobileIds!!
        }
        if (!TextUtils.isEmpty(writeStudentMobileIds)) {
            paramsMap["writeStudentMobileIds"] = writeStudentMobileIds!!
        }
        if (!TextUtils.isEmpty(countMasterMobileIds)) {
            paramsMap["countMasterMobileIds"] = countMasterMobileIds!!
        }
        if (!TextUtils.isEmpty(countGraderMobileIds)) {
            paramsMap["countGraderMobileIds"] = countGraderMobileIds!!
        }
        if (!TextUtils.isEmpty(countHeadteacherMobileIds)) {
            paramsMap["countHeadteacherMobileIds"] = countHeadteacherMobileIds!!
        }
        if (!TextUtils.isEmpty(countTeacherMobileIds)) {
            paramsMap["countTeacherMobileIds"] = countTeacherMobileIds!!
        }
        if (!TextUtils.isEmpty(zeroHeadteacherClassIds)) {
            paramsMap["zeroHeadteacherClassIds"] = zeroHeadteacherClassIds!!
        }
        if (!TextUtils.isEmpty(zeroTeacherClassIds)) {
            paramsMap["zeroTeacherClassIds"] = zeroTeacherClassIds!!
        }
        if (!TextUtils.isEmpty(zeroGraderClassIds)) {
            paramsMap["zeroGraderClassIds"] = zeroGraderClassIds!!
        }
        if (!TextUtils.isEmpty(writeGraderClassIds)) {
            paramsMap["writeGraderClassIds"] = writeGraderClassIds!!
        }
        if (!TextUtils.isEmpty(writeHeadteacherClassIds)) {
            paramsMap["writeHeadteacherClassIds"] = writeHeadteacherClassIds!!
        }
        if (!TextUtils.isEmpty(writeTeacherClassIds)) {
            paramsMap["writeTeacherClassIds"] = writeTeacherClassIds!!
        }
        if (!TextUtils.isEmpty(writeParentClassIds)) {
            paramsMap["writeParentClassIds"] = writeParentClassIds!!
        }
        if (!TextUtils.isEmpty(writeStudentClassIds)) {
            paramsMap["writeStudentClassIds"] = writeStudentClassIds!!
        }
        if (!TextUtils.isEmpty(countHeadteacherClassIds)) {
            paramsMap["countHeadteacherClassIds"] = countHeadteacherClassIds!!
        }
        if (!TextUtils.isEmpty(countTeacherClassIds)) {
            paramsMap["countTeacherClassIds"] = countTeacherClassIds!!
        }
        if (!TextUtils.isEmpty(updateMasterMobileIds)) {
            paramsMap["updateMasterMobileIds"] = updateMasterMobileIds!!
        }
        if (!TextUtils.isEmpty(updateGradeMobileIds)) {
            paramsMap["updateGradeMobileIds"] = updateGradeMobileIds!!
        }
        if (!TextUtils.isEmpty(updateGradeClassIds)) {
            paramsMap["updateGradeClassIds"] = updateGradeClassIds!!
        }
        if (!TextUtils.isEmpty(updateHeadteacherMobileIds)) {
            paramsMap["updateHeadteacherMobileIds"] = updateHeadteacherMobileIds!!
        }
        if (!TextUtils.isEmpty(updateHeadteacherClassIds)) {
            paramsMap["updateHeadteacherClassIds"] = updateHeadteacherClassIds!!
        }
        if (!TextUtils.isEmpty(updateTeacherMobileIds)) {
            paramsMap["updateTeacherMobileIds"] = updateTeacherMobileIds!!
        }
        if (!TextUtils.isEmpty(updateTeacherClassIds)) {
            paramsMap["updateTeacherClassIds"] = updateTeacherClassIds!!
        }
        // The security-guard lists use an explicit null and isNotEmpty test instead of
        // TextUtils.isEmpty, but the effect is the same: null or "" leaves the key out.
        if (countSecurityGuardMobileIds != null && countSecurityGuardMobileIds.isNotEmpty())
            paramsMap!!["countSecurityGuardMobileIds"] = countSecurityGuardMobileIds!!
        //*****************************保安
        if (updateSecurityGuardMobileIds != null && updateSecurityGuardMobileIds.isNotEmpty())
            paramsMap!!["updateSecurityGuardMobileIds"] = updateSecurityGuardMobileIds!!
        if (zeroSecurityGuardMobileIds != null && zeroSecurityGuardMobileIds!!.isNotEmpty())
            paramsMap!!["zeroSecurityGuardMobileIds"] = zeroSecurityGuardMobileIds!!
        if (writeSecurityGuardMobileIds != null && writeSecurityGuardMobileIds.isNotEmpty())
            paramsMap!!["writeSecurityGuardMobileIds"] = writeSecurityGuardMobileIds!!
        // dataType is always put in the map, even when it is an empty string, unlike the optional
        // fields above.
        paramsMap["dataType"] = dataType!!
        // The endpoint is resolved against the base URL constant, so changing that constant moves
        // this request along with the others that share it.
        var url = BaseConstant.MESSAGE_URL + "api/questionnaire/createQuestionnaire"
        // Logs the complete parameter map at debug level before sending, which shows exactly which
        // keys survived the empty checks.
        Logger.d("创建参数："+paramsMap.toString())
        // The composed stream delivers the raw reply body to onSuccess as a String, or a code and
        // message to apiError. The anonymous subscriber gets the presenter's view through its
        // constructor.
        mApi.post(url, paramsMap)
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassContactActivityView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                // The code is ignored and only the error text reaches the view.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                // The reply is parsed again as JSON here, because success is decided by its status
                // field, not by reaching this callback. For example, {"status": X, "msg": "ok"}
                // with X equal to the SUCCE ordinal gives loadSuccess("ok"), and any other status
                // gives loadError with msg.
                override fun onSuccess(string: String) {
                    try {
                        val rootjObject = JSONObject(string)
                        // A reply without a status field counts as a parse error. A reply with a
                        // status but no msg throws JSONException at getString and is also shown as a parse error.
                        if (rootjObject.has("status")) {
                            val status = rootjObject.getInt("status")
                            // Success is judged by comparing against the enum constant's position
                            // in ResponseStatus. Reordering that enum would change which status
                            // value counts as success.
                            if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadSuccess(rootjObject.getString("msg"))
                            } else {
                                view?.loadError(rootjObject.getString("msg"))
                            }

                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // Input that is not JSON at all, such as an HTML error page, lands here
                        // and shows the same generic parse-error text.
                        view?.loadError("数据解析错误")
                    }
                }
            })
    }

}
