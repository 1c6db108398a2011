/*
 * Fetches an award list, a school's grades and a grade's classes from the server and passes the
 * parsed results to the bound HonorFragmentView. Each load method builds a string map of query
 * parameters, leaving out empty values, and sends it through mApi with
 * RxHttpRepouseCompat.compatResult(). The raw response string is then handled in an
 * RxExceptionSubscriber that asks for a loading dialog. A response counts as successful only when
 * its status matches the ordinal of Constant.ResponseStatus.SUCCE, and API errors go to loadError.
 */
package com.selvono.rxb.home.evaluation.fragment

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.bean.HonorBean
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.beans.GradeBean
import org.json.JSONException
import org.json.JSONObject

/**
 * 获奖记录的p层
 */
class HonorFragmentPresenter constructor(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.HonorFragmentView>(mApi, mGson)  {

    /**
     * 获取数据
     */
    fun loadData(classId:String?,gradeId:String?,pageNum:Int,schoolId:String?) {
        //请求参数
        val params: MutableMap<String?, String?> = HashMap()
        // pageNum is always sent, as a decimal string, and is handed back unchanged with the
        // parsed list in setDatas.
        params["pageNum"]=pageNum.toString()
        //学校ID
        if (!TextUtils.isEmpty(schoolId)) params["schoolId"]=schoolId
        //班级ID
        if (!TextUtils.isEmpty(classId)) {
            // A classId of "0" is treated like no class: the key is left out, so the request is
            // not filtered by class.
            if ("0"!=classId) {
                params["classId"]=classId
            }
        }
        //年级
        if (!TextUtils.isEmpty(gradeId)) params["gradeId"]=gradeId
        // The full URL and the parameter map go to mApi, and the request only starts once
        // subscribe is called.
        mApi[BaseConstant.MESSAGE_URL+"api/offenseStudentOffense/goodList", params].compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.CurrentContactActivityView>(view) {
                override fun onSuccess(response: String) {
                    try {
                        val jsonObject = JSONObject(response)
                        // status is read as text and compared with the enum's ordinal turned into
                        // text, so an ordinal of 1 expects "1". Any other status reports the
                        // generic network error.
                        if (jsonObject.getString("status") == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                            // The list is read from returnValue.listVo, and a missing key throws
                            // JSONException, which the catch below reports as a load error.
                            val jsonArray = jsonObject.getJSONObject("returnValue").getJSONArray("listVo")
                            val list = ArrayList<HonorBean>()
                            for (i in 0 until jsonArray.length()) {
                                // Each element is turned back into a string and parsed by Gson
                                // into a HonorBean. An empty array still delivers an empty list
                                // for that page.
                                list.add(Gson().fromJson(jsonArray.getString(i), HonorBean::class.java))
                            }
                            this@HonorFragmentPresenter.view?.setDatas(list,pageNum)
                        } else {
                            this@HonorFragmentPresenter.view?.loadError("网络错误")
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON is reported with the same message as a failed status.
                        this@HonorFragmentPresenter.view?.loadError("网络错误")
                        e.printStackTrace()
                    }

                }

                // Errors from the request pipeline pass their message straight to the view.
                override fun apiError(code: Int, errorMsg: String) {
                    this@HonorFragmentPresenter.view?.loadError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }

    /**
     * 获取年级
     */
    fun loadGrade(schoolId:String?){
        //请求参数
        val params: MutableMap<String?, String?> = HashMap()
        //学校ID
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"]=schoolId
        }
        mApi[BaseConstant.MESSAGE_URL+"api/schoolLeave/findBySchoolId", params].compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.CurrentContactActivityView>(view) {
                override fun onSuccess(response: String) {
                    try {
                        val jsonObject = JSONObject(response)
                        // has() guards against a missing status. When status is not the success
                        // value, nothing is sent to the view, so a failed status stays silent
                        // here, unlike in loadData.
                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The whole response, not a sub-object, is parsed into GradeBean.
                            this@HonorFragmentPresenter.view?.setGradeData(Gson().fromJson(response, GradeBean::class.java))
                        }
                    } catch (e: JSONException) {
                        // Parse errors are only logged, and the view gets no error call.
                        e.printStackTrace()
                    }
                }

                override fun apiError(code: Int, errorMsg: String) {
                    this@HonorFragmentPresenter.view?.loadError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }

    /**
     * 获取班级
     */
    fun loadClassData(gradeId:String?){
        //请求参数
        val params: MutableMap<String?, String?> = HashMap()
        //年级ID
        if (!TextUtils.isEmpty(gradeId)) {
            // Without a gradeId the request is sent with an empty map.
            params["gradeId"]=gradeId
        }

        mApi[BaseConstant.MESSAGE_URL+"api/schoolLeave/findByGradeId", params].compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.CurrentContactActivityView>(view) {
                override fun onSuccess(response: String) {
                    try {
                        val jsonObject = JSONObject(response)
                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The whole response is parsed into ClassModel and handed to
                            // dealClass. A failed status or bad JSON again reaches the view with
                            // no call at all.
                            this@HonorFragmentPresenter.view?.dealClass(Gson().fromJson(response, ClassModel::class.java))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                override fun apiError(code: Int, errorMsg: String) {
                    this@HonorFragmentPresenter.view?.loadError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }
}
