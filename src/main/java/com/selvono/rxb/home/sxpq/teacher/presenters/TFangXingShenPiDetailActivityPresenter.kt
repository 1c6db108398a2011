/*
 * Drives the teacher-side approval detail screen by posting form requests to endpoints under
 * BaseConstant.MESSAGE_URL and passing the results to the attached view. Each public method builds
 * a string map from its arguments, posts it through mApi, and passes the stream through
 * RxHttpRepouseCompat.compatResult. It then subscribes with an RxExceptionSubscriber bound to the
 * current view. Every onSuccess parses the body as JSON and treats a status equal to the SUCCE
 * ordinal as success, handing the view a Gson-parsed bean or the msg text, and otherwise calls
 * loadError. mApi, mGson and view come from BasePresenter and the methods share no other state, so
 * they can be called in any order.
 */
package com.selvono.rxb.home.sxpq.teacher.presenters

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.ResumeApplayDetail
import com.selvono.rxb.home.sxpq.bean.ShenPiTeacherJson
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class TFangXingShenPiDetailActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ITFangXingShenPiDetailActivityView>(mApi, mGson) {

    /**
     * Fetches one resume's detail, and on success the whole response body, not just a data field,
     * is parsed into ResumeApplayDetail.
     */
    fun loadResumeDetail(sendResumeId: String?, schoolId: String?) {
        val paramMap = HashMap<String, String>()

        // TextUtils.isEmpty is true for both null and an empty string, so each optional id is sent
        // only when it has text: sendResumeId "" leaves the key out, while "42" sends
        // sendResumeId=42.
        if (!TextUtils.isEmpty(sendResumeId)) {
            paramMap["sendResumeId"] = sendResumeId!!
        }
        if (!TextUtils.isEmpty(schoolId)) {
            paramMap["schoolId"] = schoolId!!
        }



        val url = BaseConstant.MESSAGE_URL + "api/sendResume/sendResumeDetail"

        mApi.post(url, paramMap)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITFangXingShenPiDetailActivityView>(view) {

                    override fun onSuccess(responseBody: String) {

                        try {
                            val responseJson = JSONObject(responseBody)
                            if (responseJson.has("status")) {
                                // Success means the numeric status equals the ordinal position of
                                // SUCCE in Constant.ResponseStatus, so reordering that enum
                                // changes which status counts as success.
                                if (responseJson.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadResumeDetailSuccess(mGson.fromJson(responseBody, ResumeApplayDetail::class.java))
                                } else {
                                    // A body with a non-success status gives loadError an empty
                                    // message, while a missing status key or unparsable JSON gives
                                    // the fixed parse-error text below.
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            view?.loadError("数据解析错误")
                        }

                    }

                    // Errors that the base subscriber reports through apiError pass their own
                    // message straight to the view, unlike the empty or fixed messages used in
                    // onSuccess.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }

    /**
     * Sends the teacher's pass or refuse decision, and on success the view receives the server's
     * msg text rather than a parsed bean.
     */
    fun passOrRefuseByTeacher(mobileId: String?, sendResumeId: String?, status: String?) {
        val paramMap = HashMap<String, String>()

        if (!TextUtils.isEmpty(sendResumeId)) {
            paramMap["sendResumeId"] = sendResumeId!!
        }
        if (!TextUtils.isEmpty(mobileId)) {
            // The isEmpty check already rules out null here, so the elvis fallback never supplies
            // the empty string.
            paramMap["mobileId"] = mobileId ?: ""
        }

        // status is sent unconditionally, and !! throws NullPointerException on a null status
        // before any request is made, so callers must pass a value.
        paramMap["status"] = status!!

        val url = BaseConstant.MESSAGE_URL + "api/sendResume/passOrRefuseByTeacher"

        mApi.post(url, paramMap)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITFangXingShenPiDetailActivityView>(view) {

                    override fun onSuccess(responseBody: String) {

                        try {
                            val responseJson = JSONObject(responseBody)
                            if (responseJson.has("status")) {
                                if (responseJson.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // If "msg" is missing, getString throws JSONException. The
                                    // catch below takes it and reports loadError.
                                    view?.passOrRefuseByTeacherSuccess(responseJson.getString("msg"))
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

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }

    /**
     * 通过和选择老师
     */
    fun passAndChooseTeacher(classId: String?, applyId: String?, myselfName: String?, myselfMobileId: String?,
                             mobileIds: String?, userNames: String?, possible: String?, status: String?) {
        // Each of the seven nullable arguments is added to the map only when it is non-empty,
        // while status is always added.
        val paramMap = HashMap<String, String>()

        if (!TextUtils.isEmpty(classId)) {
            paramMap["classId"] = classId!!
        }

        if (!TextUtils.isEmpty(applyId)) {
            // applyId is sent under the key sendResumeId, the same key that loadResumeDetail and
            // passOrRefuseByTeacher use.
            paramMap["sendResumeId"] = applyId!!
        }

        if (!TextUtils.isEmpty(myselfMobileId)) {
            paramMap["myselfMobileId"] = myselfMobileId!!
        }

        if (!TextUtils.isEmpty(myselfName)) {
            paramMap["myselfName"] = myselfName ?: ""
        }

        if (!TextUtils.isEmpty(mobileIds)) {
            paramMap["mobileIds"] = mobileIds!!
        }

        if (!TextUtils.isEmpty(userNames)) {
            paramMap["userNames"] = userNames!!
        }

        if (!TextUtils.isEmpty(possible)) {
            paramMap["possible"] = possible!!
        }

        // As in passOrRefuseByTeacher, a null status throws at !! before anything is posted.
        paramMap["status"] = status!!

        val url = BaseConstant.MESSAGE_URL + "api/sendResume/passAndChooseTeacher"

        mApi.post(url, paramMap)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IStudentApplyInfoDetailActivityView>(view) {

                    override fun onSuccess(responseBody: String) {

                        try {
                            val responseJson = JSONObject(responseBody)
                            if (responseJson.has("status")) {
                                if (responseJson.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // Success reuses passOrRefuseByTeacherSuccess, so the view
                                    // handles this request's msg through the same callback as a
                                    // plain pass or refuse.
                                    view?.passOrRefuseByTeacherSuccess(responseJson.getString("msg"))
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // This handler and the one in myfastenTeacher print the stack trace
                            // before reporting, while the first two methods report the parse error
                            // without printing it.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }

    /**
     * 班主任列表
     */
    fun myfastenTeacher(mobileId: String?) {
        // Unlike the other methods, mobileId is required: it is added without an emptiness check,
        // so an empty string is still sent as mobileId= and a null throws at !!.
        val paramMap: MutableMap<String, String> = HashMap()

        paramMap["mobileId"] = mobileId!!

        val url = BaseConstant.MESSAGE_URL + "api/studentResume/MyfastenTeacher"

        mApi.post(url, paramMap)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITFangXingShenPiDetailActivityView>(view) {

                    override fun onSuccess(responseBody: String) {

                        try {
                            val responseJson = JSONObject(responseBody)
                            if (responseJson.has("status")) {
                                if (responseJson.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The full body is parsed into ShenPiTeacherJson for
                                    // loadTeacherSuccess, and a Gson parse failure is not an
                                    // org.json JSONException, so the catch below does not handle
                                    // it.
                                    view?.loadTeacherSuccess(mGson.fromJson(responseBody, ShenPiTeacherJson::class.java))
                                } else {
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

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }

}
