/*
 * Fetches a single leave slip, posts an approval decision on it, and posts a confirmation that the
 * student has returned, turning each server reply into a view callback. Each method builds a
 * string map that leaves out null or empty arguments and sends it through mApi. The stream passes
 * through RxHttpRepouseCompat.compatResult() and goes to an RxExceptionSubscriber bound to the
 * current view, whose isShowLoadingDialog returns true. Each success handler reads the integer
 * "status" and compares it with the ordinal of Constant.ResponseStatus.SUCCE before mGson parses
 * the whole reply; a mismatch or a missing status ends in loadError.
 */
package com.selvono.rxb.home.attendance.parent

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.bean.AfakeDetailBean
import com.selvono.rxb.home.beans.BasicResultBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

/**
 * 请假申请
 */
class NewAfakeDetailktPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.NewAfakeDetailktView>(mApi, mGson) {

    /**
     * Fetches one leave record; if schoolLeaveId is null or empty, the GET goes out with no
     * parameters at all.
     */
    fun loadData(schoolLeaveId: String?) {
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolLeaveId)) {
            params["schoolLeaveId"] = schoolLeaveId!!
        }

        val loadUrl = BaseConstant.MESSAGE_URL + "api/schoolLeave/findById"
        mApi.get(loadUrl, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewAfakeDetailktView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)

                            if (jsonObject.has("status")) {
                                val requestCode = jsonObject.getInt("status")
                                // Success is matched against an enum position, so reordering
                                // ResponseStatus changes which status counts; if SUCCE were the
                                // first constant, only status 0 would pass.
                                if (requestCode == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The whole reply is parsed into AfakeDetailBean, not just a
                                    // nested field.
                                    view?.loadSuccess(mGson.fromJson(string, AfakeDetailBean::class.java))
                                } else {
                                    // A non-success status gives the view an empty message;
                                    // dealAfakeData forwards the server's msg instead.
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A reply that is not a JSON object, or whose status is not an int,
                            // only prints the trace, and the view gets neither a success nor an
                            // error callback.
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        // The code argument is ignored; failures reported here reach the same
                        // loadError as the reply-format failures above.
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 处理请假条
     */
    fun dealAfakeData(schoolLeaveId: String?, reason: String?, userId: String?,
                      parentMobileId: String?, studentId: String?, isParentApprove: String?,
                      isTeacherApprove: String?, resultStatus: String?,
                      powerId: String?, powerType: String?, creator: String?,
                      leaveDay: String?, courseTypeId: String?,
                      beginTime: String?, teacherStatusList: List<AfakeDetailBean.ReturnValuebean.TeacherStatus>?) {
        // Each argument becomes a form field only when it is non-null and non-empty, so the server
        // never receives blank values; resultStatus is sent under the key status.
        val params = HashMap<String, String>().apply {
            if (TextUtils.isEmpty(schoolLeaveId).not()) {
                this["schoolLeaveId"] = schoolLeaveId!!
            }
            if (TextUtils.isEmpty(reason).not()) {
                this["reason"] = reason!!
            }
            if (TextUtils.isEmpty(userId).not()) {
                this["userId"] = userId!!
            }
            if (TextUtils.isEmpty(parentMobileId).not()) {
                this["parentMobileId"] = parentMobileId!!
            }
            if (TextUtils.isEmpty(studentId).not()) {
                this["studentId"] = studentId!!
            }
            if (TextUtils.isEmpty(isParentApprove).not()) {
                this["isParentApprove"] = isParentApprove!!
            }
            if (TextUtils.isEmpty(isTeacherApprove).not()) {
                this["isTeacherApprove"] = isTeacherApprove!!
            }
            if (TextUtils.isEmpty(resultStatus).not()) {
                this["status"] = resultStatus!!
            }
            if (TextUtils.isEmpty(powerId).not()) {
                this["powerId"] = powerId!!
            }
            if (TextUtils.isEmpty(powerType).not()) {
                this["powerType"] = powerType!!
            }
            if (TextUtils.isEmpty(creator).not()) {
                this["creator"] = creator!!
            }
            /*有课程类型时不再传请假天数*/
            if (TextUtils.isEmpty(courseTypeId).not()) {
                // Example: with courseTypeId "3" and leaveDay "2", only courseTypeId=3 is sent;
                // leaveDay goes out only when courseTypeId is null or empty.
                this["courseTypeId"] = courseTypeId!!
            } else if (TextUtils.isEmpty(leaveDay).not()) {
                this["leaveDay"] = leaveDay!!
            }
            if (TextUtils.isEmpty(beginTime).not()) {
                this["beginTime"] = beginTime!!
            }
        }

        // Logs the whole parameter map, including ids and the reason text, at debug level before
        // the request.
        XLog.d("处理请假条：$params")
        val loadUrl = BaseConstant.MESSAGE_URL + "api/schoolLeave/updateStatusNew"
        mApi.post(loadUrl, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewAfakeDetailktView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)

                            if (jsonObject.has("status")) {
                                val requestCode = jsonObject.getInt("status")
                                if (requestCode == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // A success reply is parsed whole as BasicResultBean and
                                    // handed to dealAfakeSuccess.
                                    view?.dealAfakeSuccess(mGson.fromJson(string, BasicResultBean::class.java))
                                } else {
                                    // optString gives an empty message when "msg" is absent, so the
                                    // view still gets an error callback.
                                    val msg = jsonObject.optString("msg")
                                    view?.loadError(msg)
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A parse failure is only printed, so the view's loading state gets no
                            // callback from this path.
                            e.printStackTrace()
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
     * 确认返回
     */
    fun confirmBack(schoolLeaveId: String?, mobileId: String?, roleName: String?, userName: String?, comeRetrun: String?) {
        // Each non-empty argument is sent under the server's key, e.g. mobileId as confirmMobileId
        // and roleName as confirmRoleName.
        val params = HashMap<String, String>()
        if (TextUtils.isEmpty(schoolLeaveId).not()) {
            params["schoolLeaveId"] = schoolLeaveId!!
        }
        if (TextUtils.isEmpty(mobileId).not()) {
            params["confirmMobileId"] = mobileId!!
        }
        if (TextUtils.isEmpty(roleName).not()) {
            params["confirmRoleName"] = roleName!!
        }
        if (TextUtils.isEmpty(userName).not()) {
            params["confirmUserName"] = userName!!
        }
        if (TextUtils.isEmpty(comeRetrun).not()) {
            params["comeRetrun"] = comeRetrun!!
        }
        // The endpoint path comes from Constant.ApiInterface, not a literal like the other two
        // calls.
        val loadUrl = BaseConstant.MESSAGE_URL + Constant.ApiInterface.schoolLeave_confirmLeaveTime
        mApi.post(loadUrl, params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewAfakeDetailktView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)

                            if (jsonObject.has("status")) {
                                val requestCode = jsonObject.getInt("status")
                                if (requestCode == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // comeRetrun is passed back along with the parsed result, so
                                    // the view knows which value was confirmed without reading the
                                    // reply.
                                    view?.confirmBackSuccess(mGson.fromJson(string, BasicResultBean::class.java), comeRetrun)
                                } else {
                                    // A non-success status again reports an empty message.
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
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
