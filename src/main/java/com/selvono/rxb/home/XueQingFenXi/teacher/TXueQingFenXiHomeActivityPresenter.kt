/*
 * Fetches a school's grades for the teacher home screen with two GET requests, one to
 * findGradesVoBySchoolId and one to findGrades, and each passes a parsed bean to its own view
 * callback. Both requests follow one pattern: schoolId is sent only when it is not null, a loading
 * dialog is shown, and the body must carry a "status" equal to the SUCCE ordinal. Anything else
 * ends in loadError.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.presidenthome.beans.GradeBean
import org.json.JSONException
import org.json.JSONObject

class TXueQingFenXiHomeActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.TXueQingFenXiHomeActivityIView>(mApi,mGson) {

    fun loadGrade(schoolId : String?) {
        val params = HashMap<String, String>()
        // A null schoolId sends the request with no parameters.
        schoolId?.let {
            params["schoolId"] = schoolId
        }

        mApi.get(BaseConstant.MESSAGE_URL + "api/grades/findGradesVoBySchoolId", params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TGradeScoreActivityIView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    // Server errors here pass their message on to the view.
                    protected override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError(errorMsg)
                    }

                    protected override fun onSuccess(responseString: String?) {

                        try {
                            val jsonObject = JSONObject(responseString)
                            // A body without "status", or with any other status value, is reported
                            // as an error with an empty message instead of being parsed.
                            if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The whole body is parsed again into GradeBean only after the
                                // status check passes.
                                val gradeBean = Gson().fromJson<GradeBean>(responseString, GradeBean::class.java)

                                view?.loadGradeSuccess(gradeBean)
                            } else {
                                view?.loadError("")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("")

                        }

                    }
                })
    }


    fun loadGradeClass(schoolId : String?) {
        val params = HashMap<String, String>()
        schoolId?.let {
            params["schoolId"] = schoolId
        }

        mApi.get(BaseConstant.MESSAGE_URL + "api/grades/findGrades", params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TStudentScoreListActivityIView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    // Unlike in loadGrade, server errors here reach the view with an empty
                    // message, and the server text is dropped.
                    protected override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError("")
                    }

                    protected override fun onSuccess(responseString: String?) {

                        try {
                            val jsonObject = JSONObject(responseString)
                            // The same status rule as in loadGrade applies: only a matching status
                            // leads to parsing into GradeClassModule.
                            if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                val mbean = Gson().fromJson<GradeClassModule>(responseString, GradeClassModule::class.java)
                                view?.loadGradeClassSuccess(mbean)

                            } else {
                                view?.loadError("")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("")

                        }

                    }
                })
    }

}
