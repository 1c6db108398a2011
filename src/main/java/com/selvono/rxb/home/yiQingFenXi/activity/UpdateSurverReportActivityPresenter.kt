/*
 * Loads an existing questionnaire and saves an edited one for the view, through two independent
 * HTTP calls on the injected RxApi. findQuestionnaireList sends a GET with the questionnaire id.
 * When the reply's status matches the success ordinal, it hands the whole body, parsed as
 * UpdateQuestionJson, to the view. postData first requires question ids, then copies each supplied
 * argument into a form map under a key spelled like the parameter and POSTs it; the reply's msg
 * goes to loadSuccess or loadError. The two calls share only mApi and the view, so neither depends
 * on the other having run first.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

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

/**
 * Receives the RxApi and Gson through the constructor and hands them to BasePresenter, which
 * supplies the mApi and view used by both methods below.
 */
class UpdateSurverReportActivityPresenter constructor(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.UpdateSurverReportActivityIView>(mApi, mGson) {

    /**
     * Fetches one questionnaire for editing. A null or empty id is left out of the query, so the
     * GET is then sent with no parameters at all.
     */
    fun findQuestionnaireList(questionnairelId: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/questionnaire/findNewByQuestionnaireId"
        val map: HashMap<String, String> = HashMap<String, String>()
        if (!TextUtils.isEmpty(questionnairelId)) map.put("questionnaireId", questionnairelId!!)
        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {

                override fun onSuccess(response: String) {
                    try {
                        val json: JSONObject = JSONObject(response)
                        var status: String = json.getString("status")

                        // The status is read as a string and compared with the success ordinal
                        // turned into text; if SUCCE sat at ordinal 0, the body would need status
                        // "0", and org.json's getString also turns a numeric 0 into "0". Any other
                        // status falls through without a callback: the view gets neither success
                        // nor error.
                        if (status == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                            // The whole body, not just one field of it, is parsed a second time
                            // with a new Gson instance into UpdateQuestionJson and passed to the
                            // view.
                            view?.findQuestionnaireSuccess(
                                Gson().fromJson<UpdateQuestionJson>(
                                    response,
                                    UpdateQuestionJson::class.java
                                )
                            )
                        }
                    } catch (e: JSONException) {
                        // A body that is not JSON, or that has no "status" key, ends here and the
                        // view gets the parse error message.
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }

                // Failures that the subscriber base class reports as API errors reach the view as
                // their message text only; the numeric code is not used.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)

                }


                // Returns false, so this fetch asks its subscriber for no loading dialog, unlike
                // the save below.
                override fun isShowLoadingDialog(): Boolean {
                    return false
                }

            })
    }

    /**
     * Saves the edited questionnaire as one form POST. Every argument except dataType is optional
     * and becomes a map entry under a key spelled like the parameter. The arguments are all
     * positional Strings, so a caller that swaps two neighbours sends the values under the wrong
     * keys with no compile error.
     */
    fun postData(
        writeType:String?,
        questionnaireTitle: String?,
        beginTimeStr: String?,
        endTimeStr: String?,
        questionnaireDescription: String?,
        updateMobileId: String?,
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
        questionnaireId: String?,
        dayType: String?,
        isSynchro: String?,
        zeroGraderClassIds: String?,
        writeGraderClassIds: String?
    ) {
        val map: HashMap<String, String> = HashMap<String, String>()

        // Question ids are the only required input. Null or empty stops here with a message asking
        // the user to edit the questions first, and no request is made.
        if(TextUtils.isEmpty(questionIds)){
            view.loadError("请先编辑题目")
            return
        }
        map.put("questionIds", questionIds!!)
        // For each optional field from here on, null and empty are treated alike and the key is
        // left out, so the server never receives an empty value for these; for example,
        // questionnaireId = "" sends no questionnaireId key at all.
        if (!TextUtils.isEmpty(questionnaireId)) map.put("questionnaireId", questionnaireId!!)
        if (!TextUtils.isEmpty(isSynchro)) map.put("isSynchro", isSynchro!!)
        if (!TextUtils.isEmpty(dayType)) map.put("dayType", dayType!!)
        if (!TextUtils.isEmpty(updateMobileId)) map.put("updateMobileId", updateMobileId!!)
        if (!TextUtils.isEmpty(createMobileId)) map.put("createMobileId", createMobileId!!)
        if (!TextUtils.isEmpty(writeType)) map.put("writeType", writeType!!)
        if (!TextUtils.isEmpty(questionnaireTitle)) map.put("questionnaireTitle", questionnaireTitle!!)
        if (!TextUtils.isEmpty(beginTimeStr)) map.put("beginTimeStr", beginTimeStr!!)
        if (!TextUtils.isEmpty(endTimeStr)) map.put("endTimeStr", endTimeStr!!)
        if (!TextUtils.isEmpty(questionnaireDescription)) map.put(
            "questionnaireDescription",
            questionnaireDescription!!
        )
        if (!TextUtils.isEmpty(zeroMasterMobileIds)) map.put(
            "zeroMasterMobileIds",
            zeroMasterMobileIds!!
        )
        if (!TextUtils.isEmpty(zeroGraderMobileIds)) map.put(
            "zeroGraderMobileIds",
            zeroGraderMobileIds!!
        )
        if (!TextUtils.isEmpty(zeroHeadteacherMobileIds)) map.put(
            "zeroHeadteacherMobileIds",
            zeroHeadteacherMobileIds!!
        )
        if (!TextUtils.isEmpty(zeroTeacherMobileIds)) map.put(
            "zeroTeacherMobileIds",
            zeroTeacherMobileIds!!
        )
        if (!TextUtils.isEmpty(writeMasterMobileIds)) map.put(
            "writeMasterMobileIds",
            writeMasterMobileIds!!
        )
        if (!TextUtils.isEmpty(writeGraderMobileIds)) map.put(
            "writeGraderMobileIds",
            writeGraderMobileIds!!
        )
        if (!TextUtils.isEmpty(writeHeadteacherMobileIds)) map.put(
            "writeHeadteacherMobileIds",
            writeHeadteacherMobileIds!!
        )
        if (!TextUtils.isEmpty(writeParentMobileIds)) map.put(
            "writeParentMobileIds",
            writeParentMobileIds!!
        )
        if (!TextUtils.isEmpty(writeTeacherMobileIds)) map.put(
            "writeTeacherMobileIds",
            writeTeacherMobileIds!!
        )
        if (!TextUtils.isEmpty(writeStudentMobileIds)) map.put(
            "writeStudentMobileIds",
            writeStudentMobileIds!!
        )
        if (!TextUtils.isEmpty(countMasterMobileIds)) map.put(
            "countMasterMobileIds",
            countMasterMobileIds!!
        )
        if (!TextUtils.isEmpty(countGraderMobileIds)) map.put(
            "countGraderMobileIds",
            countGraderMobileIds!!
        )
        if (!TextUtils.isEmpty(countHeadteacherMobileIds)) map.put(
            "countHeadteacherMobileIds",
            countHeadteacherMobileIds!!
        )
        if (!TextUtils.isEmpty(countTeacherMobileIds)) map.put(
            "countTeacherMobileIds",
            countTeacherMobileIds!!
        )
        if (!TextUtils.isEmpty(zeroHeadteacherClassIds)) map.put(
            "zeroHeadteacherClassIds",
            zeroHeadteacherClassIds!!
        )
        if (!TextUtils.isEmpty(zeroTeacherClassIds)) map.put(
            "zeroTeacherClassIds",
            zeroTeacherClassIds!!
        )
        // These two grader class id keys sit between the teacher and headteacher blocks; HashMap
        // iteration order does not follow insertion order, so their position here does not change
        // the request.
        if (!TextUtils.isEmpty(zeroGraderClassIds)) map.put("zeroGraderClassIds", zeroGraderClassIds!!)
        if (!TextUtils.isEmpty(writeGraderClassIds)) map.put("writeGraderClassIds", writeGraderClassIds!!)
        if (!TextUtils.isEmpty(writeHeadteacherClassIds)) map.put(
            "writeHeadteacherClassIds",
            writeHeadteacherClassIds!!
        )
        if (!TextUtils.isEmpty(writeTeacherClassIds)) map.put(
            "writeTeacherClassIds",
            writeTeacherClassIds!!
        )
        if (!TextUtils.isEmpty(writeParentClassIds)) map.put(
            "writeParentClassIds",
            writeParentClassIds!!
        )
        if (!TextUtils.isEmpty(writeStudentClassIds)) map.put(
            "writeStudentClassIds",
            writeStudentClassIds!!
        )
        if (!TextUtils.isEmpty(countHeadteacherClassIds)) map.put(
            "countHeadteacherClassIds",
            countHeadteacherClassIds!!
        )
        if (!TextUtils.isEmpty(countTeacherClassIds)) map.put(
            "countTeacherClassIds",
            countTeacherClassIds!!
        )
        if (!TextUtils.isEmpty(updateMasterMobileIds)) map.put(
            "updateMasterMobileIds",
            updateMasterMobileIds!!
        )
        if (!TextUtils.isEmpty(updateGradeMobileIds)) map.put(
            "updateGradeMobileIds",
            updateGradeMobileIds!!
        )
        if (!TextUtils.isEmpty(updateGradeClassIds)) map.put(
            "updateGradeClassIds",
            updateGradeClassIds!!
        )
        if (!TextUtils.isEmpty(updateHeadteacherMobileIds)) map.put(
            "updateHeadteacherMobileIds",
            updateHeadteacherMobileIds!!
        )
        if (!TextUtils.isEmpty(updateHeadteacherClassIds)) map.put(
            "updateHeadteacherClassIds",
            updateHeadteacherClassIds!!
        )
        if (!TextUtils.isEmpty(updateTeacherMobileIds)) map.put(
            "updateTeacherMobileIds",
            updateTeacherMobileIds!!
        )
        if (!TextUtils.isEmpty(updateTeacherClassIds)) map.put(
            "updateTeacherClassIds",
            updateTeacherClassIds!!
        )
        // dataType is non-null by type and is always sent, even when it is an empty string.
        map.put("dataType", dataType)
        // The four security guard fields are checked only for null, not for emptiness. An empty
        // string is therefore still sent: zeroSecurityGuardMobileIds = "" produces that key with
        // an empty value.
        if (countSecurityGuardMobileIds != null) {
            map.put("countSecurityGuardMobileIds", countSecurityGuardMobileIds)
        }
        if (updateSecurityGuardMobileIds != null) {
            map.put("updateSecurityGuardMobileIds", updateSecurityGuardMobileIds)
        }
        if (zeroSecurityGuardMobileIds != null) {
            map.put("zeroSecurityGuardMobileIds", zeroSecurityGuardMobileIds)
        }
        if (writeSecurityGuardMobileIds != null) {
            map.put("writeSecurityGuardMobileIds", writeSecurityGuardMobileIds)
        }
        val url = BaseConstant.MESSAGE_URL + "api/questionnaire/updateByQuestionnaireId"
        // The save uses a different endpoint from the fetch but the same base URL, and the reply
        // passes through compatResult before the subscriber receives it as a String.
        mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassContactActivityView>(view) {

                override fun onSuccess(string: String) {
                    try {
                        val obj = JSONObject(string)
                        if (obj.has("status")) {
                            // Here status is read with getInt, unlike the string compare in the
                            // fetch. org.json also converts a numeric string such as "0". If "msg"
                            // is missing, getString throws and the catch below reports a parse error.
                            if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadSuccess(obj.getString("msg"))
                            } else {
                                view?.loadError(obj.getString("msg"))
                            }
                        } else {
                            // A reply with no status key gets the same parse error message as the
                            // catch below.
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }

                // Transport or API failures reach the view as message text only.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }


                // Returns true, so the save asks its subscriber to show a loading dialog while the
                // POST runs.
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

            })
    }
}
