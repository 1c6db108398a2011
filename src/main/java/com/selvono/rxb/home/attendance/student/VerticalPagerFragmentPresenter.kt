/*
 * Fetches a student's course schedule from the server and hands it to the vertical pager view.
 * loadScheduleData sends the school, class and student ids as GET parameters and checks the
 * reply's status. It then maps the whole body to StudentSchedeuleAllDayBean with a new Gson and
 * passes its returnValue to loadSuccess. studentAttendanceById is empty in this presenter.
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

class VerticalPagerFragmentPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IVerticalPagerFragmentView>(mApi, mGson), IPresenter.VerticalPagerFragmentIPresenter {
    override fun loadScheduleData(schoolId: String, classId: String, studentId: String) {
        val params: MutableMap<String, String> = HashMap()
        params["schoolId"] = schoolId
        params["classId"] = classId
        params["studentId"] = studentId
        mApi.get(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/studentNowAllCourse", params).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IVerticalPagerFragmentView>(view) {
            // Network or API failures and bad JSON call loadError. A non-success status calls
            // nothing on the view.
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError()
            }

            override fun onSuccess(t: String) {
                try {
                    val obj = JSONObject(t)
                    if (obj.has("status")) {
                        val status = obj.getInt("status")
                        if (Constant.ResponseStatus.SUCCE.ordinal == status) {
                            // Parses with a fresh Gson, not the injected mGson. A Gson parse
                            // failure is not a JSONException, so the catch below does not handle
                            // it.
                            val bean = Gson().fromJson(t, StudentSchedeuleAllDayBean::class.java)
                            // A success reply with a null returnValue also leaves the view without
                            // any callback.
                            if (bean.returnValue != null) {
                                view?.loadSuccess(bean.returnValue)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError()
                }
            }

            override fun isShowLoadingDialog(): Boolean {
                // Asks the base subscriber to show a loading dialog for this request.
                return true
            }
        })
    }

    /**
     * Empty, so calling it sends nothing from this presenter.
     */
    override fun studentAttendanceById(beginTime: String, endTime: String, studentId: String, schoolId: String, attendType: Int, timeSetId: Int, classId: String, className: String, gradeId: String, gradeName: String, schoolName: String, courseTypeName: String) {}
}
