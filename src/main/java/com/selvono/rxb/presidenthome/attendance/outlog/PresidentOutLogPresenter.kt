/*
 * Fetches grade and class lists for the attendance out-log screen through HTTP GET calls on mApi
 * and hands the parsed results to the attached view. Each load method builds a single-entry query
 * map and composes the call with RxHttpRepouseCompat.compatResult(). It subscribes with an
 * RxExceptionSubscriber that asks for a loading dialog. On success it checks the JSON status
 * field, deserializes the whole body into a bean and calls the matching success or error method.
 * Every view call goes through view?, so nothing is delivered when no view is attached.
 */
package com.selvono.rxb.presidenthome.attendance.outlog

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.beans.GradeBean
import org.json.JSONObject

class PresidentOutLogPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IPresidentOutLogView>(mApi, mGson), IPresenter.PresidentOutLogPresenterIPresenter {

    override fun loadGradeDatas(schoolId: String?) {
        val paramsMap : HashMap<String, String> = HashMap()
        // schoolId must be non-null, because !! throws before any request is built; loadClassDatas
        // sends "-1" instead.
        paramsMap["schoolId"] = schoolId!!
        val url = BaseConstant.MESSAGE_URL + "api/schoolLeave/findBySchoolId"
        mApi.get(url,paramsMap)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IPresidentOutLogView>(view) {
                    // The error code is ignored and only the message reaches the view.
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadGradeError(errorMsg)
                    }

                    override fun onSuccess(result: String?) {
                        val jsonObject = JSONObject(result)
                        // A response counts as success only if it has a "status" key whose int
                        // equals the ordinal of SUCCE; a missing key or any other value goes to
                        // the error branch.
                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                            // The full body is mapped onto GradeBean, so code, msg, status and
                            // returnValue are all filled; a fresh Gson is used here, not mGson.
                            val gradBean = Gson().fromJson<GradeBean>(result, GradeBean::class.java)
                            view?.loadGradeSuccess(gradBean)
                        }else{
                            view?.loadGradeError("数据解析失败")
                        }
                    }

                    // Returning true makes the subscriber show a loading dialog while the request
                    // runs.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }

    override fun loadClassDatas(gradeId : String?) {
        val paramsMap : HashMap<String, String> = HashMap()
        // A null gradeId is sent as "-1" rather than failing.
        paramsMap["gradeId"] = gradeId ?: "-1"
        val url = BaseConstant.MESSAGE_URL + "api/schoolLeave/findByGradeId"
        mApi.get(url,paramsMap)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IPresidentOutLogView>(view) {
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadClassError(errorMsg)
                    }

                    override fun onSuccess(result: String?) {
                        val jsonObject = JSONObject(result)
                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                            // Same parsing as the grade path, but the body is mapped onto
                            // ClassModel.
                            val classModel = Gson().fromJson<ClassModel>(result, ClassModel::class.java)
                            view?.loadClassSuccess(classModel)
                        }else{
                            view?.loadClassError("数据解析失败")
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }
}
