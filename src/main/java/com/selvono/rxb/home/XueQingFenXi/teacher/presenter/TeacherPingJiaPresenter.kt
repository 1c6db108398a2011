/*
 * Sends a teacher's evaluation of a student to the message server and reports the outcome to the
 * bound view. postData builds a form map from whichever arguments are non-empty and posts it
 * through the injected RxApi. The subscriber sends API errors, parse failures and non-success
 * statuses to loadError. On success it passes the body, parsed as BaseResponse, to loadSuccess.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.presenter

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

/**
 * 功能：老师给学生发布评价
 */
class TeacherPingJiaPresenter
constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.TeacherPingJiaView>(mApi, mGson) {

    fun postData(schoolId: String?, examTypeId: String?,  studentId: String?, teacherMobileId: String?, awardName: String?,
                 contentText: String?,teacherName: String? ) {
        // Only non-null, non-empty values become form fields, so absent arguments are left out and
        // not sent as blanks. The !! calls below cannot throw because TextUtils.isEmpty returns
        // true for null.
        var map = HashMap<String, String>()

        if (!TextUtils.isEmpty(schoolId)) {
            map.put("schoolId", schoolId!!)
        }
        if (!TextUtils.isEmpty(studentId)) {
            map.put("studentId", studentId!!)
        }
        if (!TextUtils.isEmpty(teacherMobileId)) {
            map.put("teacherMobileId", teacherMobileId!!)
        }
        if (!TextUtils.isEmpty(awardName)) {
            map.put("awardName", awardName!!)
        }
        if (!TextUtils.isEmpty(contentText)) {
            // The server field is named "content", not contentText.
            map.put("content", contentText!!)
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            map.put("examTypeId", examTypeId!!)
        }
        if (!TextUtils.isEmpty(teacherName)) {
            map.put("teacherName", teacherName!!)
        }

        var url = BaseConstant.MESSAGE_URL + "api/examComment/addExamComment"
        mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(
                object : RxExceptionSubscriber<String, IViewInterface.TeacherPingJiaView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            var jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                // Success means status equals the ordinal of SUCCE in its enum, so
                                // reordering that enum changes this check.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The body is parsed twice: once as JSONObject to read the
                                    // status, then again by Gson for the view.
                                    view?.loadSuccess(mGson.fromJson(string, BaseResponse::class.java))
                                } else {
                                    // A non-success status reports an empty message.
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

                    // Returns true, telling the base subscriber to show a loading dialog.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                }
        )

    }

}
