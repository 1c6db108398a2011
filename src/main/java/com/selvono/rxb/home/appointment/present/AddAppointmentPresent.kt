/*
 * Sends the add-appointment screen's requests: one looks up the teachers for a class, and one
 * uploads a new appointment with form fields and picked media. Each method builds its parameters
 * and calls mApi. It passes the stream through RxHttpRepouseCompat.compatResult() and reads the
 * raw response string in an RxExceptionSubscriber bound to the current view. A response counts as
 * success only when it has a status field equal to the ordinal of Constant.ResponseStatus.SUCCE.
 * Otherwise, and on apiError, the view gets loadError.
 */
package com.selvono.rxb.home.appointment.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.IPresenter.AddAppointmentIPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.IAddAppointmentView
import com.selvono.rxb.home.appointment.bean.StudentsTeacherBean
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil

import org.json.JSONObject

import java.util.HashMap

class AddAppointmentPresent(mApi: RxApi, mGson: Gson) :
        BasePresenter<IAddAppointmentView>(mApi, mGson), AddAppointmentIPresenter {
    override fun getTeacherByClassId(classId: String?) {
        val map = mutableMapOf<String, String>()
        // The !! throws NullPointerException for a null classId before any request is made.
        map["classId"] = classId!!
        mApi.get(BaseConstant.MESSAGE_URL + "api/appointment/findByclassId", map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IAddAppointmentView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError()
                    }

                    override fun onSuccess(string: String?) {
                        val json = JSONObject(string)
                        // Because the check uses an enum ordinal, reordering
                        // Constant.ResponseStatus changes which status number counts as success. A
                        // response with no status field goes to the error branch.
                        if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The whole response body is mapped, not a nested field, and a new
                            // default Gson is used instead of the injected mGson.
                            val fromJson: StudentsTeacherBean = Gson().fromJson(string, StudentsTeacherBean::class.java)
                            view?.loadTeacherSuccess(fromJson)
                        } else {
                            view?.loadError()
                        }
                    }

                })
    }

    override fun addAppiontment(selectList: List<LocalMedia>, dataMap: HashMap<String, String>) {
        val filesToMultipartBody = MultipartUtil.filesToMultipartBody(dataMap)
        // The spread operator below passes each converted media part as a separate vararg after
        // the form body built from dataMap.
        val list = MultipartUtil.filesToMultipartBody(selectList)
        mApi.postMultipart(BaseConstant.MESSAGE_URL + "api/appointment/addAppointment", filesToMultipartBody, *list)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IAddAppointmentView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError()
                    }

                    override fun onSuccess(string: String?) {
                        val json = JSONObject(string)
                        if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            // getString throws JSONException if a success response has no msg
                            // field.
                            view?.loadSuccess(json.getString("msg"))
                        } else {
                            view?.loadError()
                        }
                    }

                })
    }
}
