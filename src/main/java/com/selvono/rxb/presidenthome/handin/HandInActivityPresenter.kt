/*
 * Builds GET requests for the hand-in screen and passes parsed results back to its view. Each
 * method adds only its non-empty arguments to a query map, sends it through mApi to a path under
 * BaseConstant.MESSAGE_URL, and subscribes with an RxExceptionSubscriber that asks for a loading
 * dialog. A response counts as success only when its "status" equals the ordinal of
 * Constant.ResponseStatus.SUCCE. Grade and class results go to setGradeData and dealClass, which
 * call loadClassData and onRefresh in turn, so these requests form the chain that fills the
 * screen.
 */
package com.selvono.rxb.presidenthome.handin

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.bean.HandLogBean
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.beans.GradeBean
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class HandInActivityPresenter : BasePresenter<IViewInterface.HandInActivityIView> {

    constructor(mApi: RxApi, mGson: Gson) : super(mApi, mGson) {}

    /**
     * Fetches one page of records: singleTimeStr, classId and schoolId are omitted when null or
     * empty, pageNum is always sent (page 2 becomes "2"), and timeType is fixed at "0".
     */
    fun getCountByTypeData(singleTimeStr: String?, classId: String?,schoolId: String?,pageNum: Int) {
        var param = HashMap<String,String>()
        if(!TextUtils.isEmpty(singleTimeStr)){
            param["singleTimeStr"]=singleTimeStr!!
        }

        if(!TextUtils.isEmpty(classId)){
            param["classId"] = classId!!
        }
        if(!TextUtils.isEmpty(schoolId)){
            param["schoolId"] = schoolId!!
        }
        param["pageNum"] = pageNum.toString()
        param["timeType"]="0"
        var url = BaseConstant.MESSAGE_URL+"api/studentGoHome/findAllForTeacher"
        // The response is passed through compatResult before the subscriber, which receives the
        // view, handles it.
        mApi.get(url, param).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.HandInActivityIView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            var json = JSONObject(string)
                            if (json.has("status")) {
                                var stats =  json.getInt("status")
                                // The comparison uses the enum ordinal, so reordering
                                // Constant.ResponseStatus changes which status value counts as
                                // success.
                                if (stats == Constant.ResponseStatus.SUCCE.ordinal){
                                    // The whole body is parsed again by Gson, and pageNum is
                                    // handed back so the view knows which page arrived.
                                    view?.loadSuccess(mGson.fromJson(string, HandLogBean::class.java),pageNum)
                                }else{
                                    // getString throws JSONException when "msg" is absent, which
                                    // the catch below turns into the generic parse error.
                                    view?.loadDataError(json.getString("msg"))
                                }
                            } else
                                view?.loadDataError("数据解析错误")
                        } catch (pE: JSONException) {
                            // A body that is not valid JSON is logged and reported to the view
                            // as an error.
                            pE.printStackTrace()
                            view?.loadDataError("数据解析错误")
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadDataError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * Requests the grades for a school; the query is sent without schoolId when it is null or
     * empty.
     */
    fun loadGrade(schoolId: String?){
        var param =HashMap<String,String>()
        if(!TextUtils.isEmpty(schoolId)){
            param["schoolId"] = schoolId!!
        }

        var url = BaseConstant.MESSAGE_URL+ "api/schoolLeave/findBySchoolId"
        mApi.get(url,param).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object :RxExceptionSubscriber<String,IViewInterface.HandInActivityIView>(view){
                    override fun onSuccess(response: String) {
                        try {
                            var json = JSONObject(response)
                            // A missing or non-success status reports nothing, so the view keeps
                            // its current grades.
                            if (json.has("status")) {
                                var status = json.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    var gradeModel = Gson().fromJson(response,GradeBean::class.java)
                                    view?.setGradeData(gradeModel.returnValue)
                                }
                            }
                        } catch (pE: JSONException) {
                            // Malformed JSON is only logged here; unlike the page request, the
                            // view gets no error message.
                            pE.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        // Transport and API errors go to loadError, which the activity shows as a
                        // message.
                        view?.loadError(errorMsg)

                    }
                })
    }

    /**
     * Requests the classes of a grade; with no gradeId, the request is sent without that
     * parameter.
     */
    fun loadClassData(gradeId: String?){
        var param =HashMap<String,String>()
        if(!TextUtils.isEmpty(gradeId)){
            param["gradeId"] = gradeId!!
        }

        var url = BaseConstant.MESSAGE_URL+ "api/schoolLeave/findByGradeId"
        mApi.get(url,param).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object :RxExceptionSubscriber<String,IViewInterface.HandInActivityIView>(view){
                    override fun onSuccess(response: String) {
                        try {
                            var json = JSONObject(response)
                            if (json.has("status")) {
                                var status = json.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    var classModel = Gson().fromJson(response,ClassModel::class.java)
                                    // returnValue may be null; dealClass then clears its lists and
                                    // selects nothing.
                                    view?.dealClass(classModel.returnValue)
                                }
                            }
                        } catch (pE: JSONException) {
                            pE.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        // As with grades, only transport and API errors reach the view; a bad
                        // status or bad JSON leaves the class list unchanged.
                        view?.loadError(errorMsg)

                    }
                })
    }

}
