/*
 * Sends one student's attendance record for a time slot to the server and reports the outcome to
 * the search view. studentAttendanceById copies its twelve arguments into a string map and posts
 * it. The subscriber then parses the reply: loadSuccess runs only when the status equals the
 * success ordinal and msg equals one fixed message text. Every other reply ends in loadError.
 * loadScheduleData is empty.
 */
package com.selvono.rxb.home.attendance.student

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class MyRxSearchPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IMyRxSearchView>(mApi, mGson), IPresenter.VerticalPagerFragmentIPresenter {
    /**
     * Empty, so calls to it have no effect in this presenter.
     */
    override fun loadScheduleData(schoolId: String, classId: String, studentId: String) {}
    override fun studentAttendanceById(beginTime: String, endTime: String, studentId: String, schoolId: String, attendType: Int, timeSetId: Int, classId: String, className: String, gradeId: String, gradeName: String, schoolName: String, courseTypeName: String) {
        // Every value travels as a string, so attendType and timeSetId are converted with
        // toString; for example, 3 becomes "3".
        val params: MutableMap<String, String> = HashMap()
        params["beginTime"] = beginTime
        params["endTime"] = endTime
        params["studentId"] = studentId
        params["schoolId"] = schoolId
        params["attendType"] = attendType.toString()
        params["timeSetId"] = timeSetId.toString()
        params["classId"] = classId
        params["className"] = className
        params["gradeId"] = gradeId
        params["gradeName"] = gradeName
        params["schoolName"] = schoolName
        params["courseTypeName"] = courseTypeName
        // The response passes through compatResult before onSuccess receives it as a String.
        mApi.post(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/studentAttendanceByEveryTime", params)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IMyRxSearchView>(view) {
                    override fun onSuccess(t: String) {
                        try {
                            val jt = JSONObject(t)
                            // Success requires a status field equal to SUCCE's ordinal position in
                            // the enum. A missing status or any other value goes to loadError with
                            // an empty message.
                            if (jt.has("status") && Constant.ResponseStatus.SUCCE.ordinal == jt.getInt("status")) {
                                val msg = jt.getString("msg")
                                // Even with a success status, only this exact msg counts as saved.
                                // Any other server message goes to loadError so the view can show
                                // it.
                                if ("保存成功" == msg) {
                                    view?.loadSuccess(msg)
                                } else {
                                    view?.loadError(msg)
                                }
                            } else {
                                view?.loadError("")
                            }
                        } catch (e: JSONException) {
                            view?.loadError("")
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(errorCode: Int, message: String) {
                        // Any error code and message is replaced by one fixed text for the user.
                        view?.loadError("网络开小差了")
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        // Asks the base subscriber to show a loading dialog for this request.
                        return true
                    }
                })
    }

}
