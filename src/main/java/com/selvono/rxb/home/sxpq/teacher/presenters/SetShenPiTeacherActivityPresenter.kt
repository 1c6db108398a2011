/*
 * Fetches a school's TargetMaixBean list and submits a teacher choice, reporting results to an
 * ISetShenPiTeacherActivityView. loadTeacher uses a fixed path under MESSAGE_URL. setTeacher posts
 * to whatever URL the caller passes and lets the caller name two of the form keys, so one method
 * can serve several endpoints. Both send only non-empty arguments and check the body's status
 * field against the ordinal of Constant.ResponseStatus.SUCCE. Success goes to loadSuccess or
 * setSuccess, and everything else goes to loadError. Nothing is stored on the presenter between
 * calls.
 */
package com.selvono.rxb.home.sxpq.teacher.presenters

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant.MESSAGE_URL

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.TargetMaixBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class SetShenPiTeacherActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ISetShenPiTeacherActivityView>(mApi, mGson) {
    fun loadTeacher(schoolId: String?) {
        val map = HashMap<String, String>()
        // A null or empty schoolId leaves the map empty, so the GET has no query parameters.
        if (!TextUtils.isEmpty(schoolId)) map.put("schoolId", schoolId!!)
        mApi.get(MESSAGE_URL + "api/letter/master/", map)
                .compose<String>(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISetShenPiTeacherActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            // A missing status gives the parse-error message, while a status that
                            // differs from the SUCCE ordinal gives loadError with no server text
                            // instead.
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // getJSONArray throws JSONException if returnValue is absent
                                    // or is not an array, and that lands in the catch below.
                                    val maixBeans = jsonObject.getJSONArray("returnValue")
                                    val gson = Gson()
                                    val beans = ArrayList<TargetMaixBean>()
                                    val leng = maixBeans.length()
                                    var i = 0
                                    while (i < leng) {
                                        // Gson maps each element's JSON text into a TargetMaixBean
                                        // in array order. A zero-length array still reaches
                                        // loadSuccess as an empty list.
                                        val bean = gson.fromJson<TargetMaixBean>(maixBeans.getString(i), TargetMaixBean::class.java)
                                        beans.add(bean)
                                        i++
                                    }
                                    view?.loadSuccess(beans)
                                } else {
                                    view?.loadError("")
                                }
                            } else {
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

    /**
     * Each value argument is added only when non-empty, so callers can pass null for fields an
     * endpoint does not take. urlStr is posted to exactly as given, with no MESSAGE_URL prefix
     * like the one loadTeacher uses.
     */
    fun setTeacher(idStr: String?, classId: String?, applyId: String?, mobileStr: String?, myselfName: String?, myselfMobileId: String?, mobileIds: String?, userNames: String?, possible: String?, urlStr: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(classId)) {
            map.put("classId", classId!!)
        }
        // The keys for the apply id and the own mobile id are supplied by the caller
        if (!TextUtils.isEmpty(applyId)) {
            // For example, idStr "id" with applyId "7" adds id=7 to the body. When applyId is
            // empty, nothing is added even if idStr is set.
            map.put(idStr?:"", applyId!!)
        }
        if (!TextUtils.isEmpty(myselfMobileId)) {
            map.put(mobileStr?:"", myselfMobileId!!)
        }
        if (!TextUtils.isEmpty(myselfName)) {
            map.put("myselfName", myselfName?.toString() ?: "")
        }
        if (!TextUtils.isEmpty(mobileIds)) {
            map.put("mobileIds", mobileIds!!)
        }
        if (!TextUtils.isEmpty(userNames)) {
            map.put("userNames", userNames!!)
        }
        if (!TextUtils.isEmpty(possible)) {
            map.put("possible", possible!!)
        }
        mApi.post(urlStr?:"", map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISetShenPiTeacherActivityView>(view) {
                    // Only the error message is forwarded, and the code is dropped.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        // The raw body is logged before parsing, so failed responses still show up
                        // in the log.
                        XLog.e("TClassScoreActivityPresenter  loadData", string)
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // A success body without "msg" makes getString throw
                                    // JSONException, which is reported to the view as a parse error.
                                    view?.setSuccess(jsonObject.getString("msg"))
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // The stack trace is printed before the view is told, so every parse
                            // failure also leaves a log entry.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
