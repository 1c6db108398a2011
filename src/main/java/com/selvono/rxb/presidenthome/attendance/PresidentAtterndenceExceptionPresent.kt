/*
 * Fetches a school's grade list and paged per-class attendance-exception counts from the message
 * server, then hands the parsed beans to the attached view. Both requests follow the same path:
 * build a query map, call mApi.get on a path under BaseConstant.MESSAGE_URL, apply
 * RxHttpRepouseCompat.compatResult, and subscribe with an RxExceptionSubscriber bound to
 * getView(). On success the raw string is first read as JSONObject to check its status, and only
 * then parsed whole with Gson into the matching bean. API errors, and any status other than
 * success, end in the view's loadError.
 */
package com.selvono.rxb.presidenthome.attendance

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.beans.AttendanceExceptionBean
import com.selvono.rxb.presidenthome.beans.GradeBean

import org.json.JSONException
import org.json.JSONObject

class PresidentAtterndenceExceptionPresent : BasePresenter<IViewInterface.IPresidentAtterndenceExceptionView>, IPresenter.PresidentAtterndenceExceptionIPresenter {
    constructor(mApi: RxApi?, mGson: Gson?) : super(mApi, mGson)

    /**
     * When schoolId is null the map stays empty and the request goes out with no query parameters.
     */
    override fun loadClassDate(schoolId: String?) {
        val map: HashMap<String, String> = hashMapOf()
        schoolId?.let {
            map["schoolId"] = it
        }
        // The HashMap is cast to MutableMap to fit the parameter type of mApi.get.
        mApi.get(BaseConstant.MESSAGE_URL + "api/grades/findGradesVoBySchoolId", map as MutableMap<String, String>)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IPresidentAtterndenceExceptionView>(getView()) {
                    override fun apiError(code: Int, message: String?) {
                        view?.loadError(message)
                    }

                    override fun onSuccess(s: String?) {
                        try {
                            val jsonObject = JSONObject(s)
                            // Success requires a "status" key whose int equals the ordinal of
                            // Constant.ResponseStatus.SUCCE; a missing key or any other value goes
                            // to loadError with the fixed message.
                            if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                //成功请求
                                val gradeBean = Gson().fromJson(s, GradeBean::class.java)
                                view?.loadGradeSuccess(gradeBean)
                            } else {
                                view?.loadError("网络出错了")
                            }
                        } catch (e: JSONException) {
                            // Unparseable JSON is only printed, so the view gets neither a success
                            // nor an error callback.
                            e.printStackTrace()
                        }

                    }

                    // Returning true asks the subscriber to show a loading dialog while this
                    // request runs.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }


    /**
     * dayOrMonth is an enum ordinal, for example 2 for dayOrMonth.year; each optional string is
     * left out of the query when null or empty, and pageNum is passed back to the view with the
     * result.
     */
    fun loadData(dayOrMonth:Int,gradeId:String?,upOrDown:String?,schoolIdsArr:String?,singleTimeStr:String?,pageNum:Int) {
        val map: HashMap<String, String> = hashMapOf()
        map["dayOrMonth"] = dayOrMonth.toString()
        if(!TextUtils.isEmpty(gradeId)){
            map["gradeId"] = gradeId!!
        }
        if(!TextUtils.isEmpty(upOrDown)){
            map["upOrDown"] = upOrDown!!
        }
        if(!TextUtils.isEmpty(schoolIdsArr)){
            map["schoolIdsArr"] = schoolIdsArr!!
        }
        if(!TextUtils.isEmpty(singleTimeStr)){
            map["singleTimeStr"] = singleTimeStr!!
        }
        map["pageNum"] = pageNum.toString()
        // Sort order is always sent as "0".
        map["orderBy"] = "0"
        mApi.get(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findClassHalfYearAttendanceExceptionCountForSchoolMasterAndEducationor", map as MutableMap<String, String>)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IPresidentAtterndenceExceptionView>(getView()) {
                    override fun apiError(code: Int, message: String?) {
                        view?.loadError(message)
                    }

                    override fun onSuccess(s: String?) {
                        try {
                            val jsonObject = JSONObject(s)

                            if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                //成功请求
                                val bean = Gson().fromJson(s, AttendanceExceptionBean::class.java)
                                // pageNum is the value captured when loadData was called, so the
                                // view receives the page number this result belongs to.
                                view?.loadSuccess(bean,pageNum)
                            } else {
                                view?.loadError("网络出错了")

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })


    }

}
