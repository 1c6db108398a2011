/*
 * Fetches one page of school leave records from a single endpoint, through two entry points that
 * build the same request. Each method turns its optional arguments into a form map, skipping null
 * or empty ones, then posts the map through mApi and unwraps the reply with compatResult. A reply
 * counts as success only when its JSON "status" equals the SUCCE ordinal. The body is then mapped
 * to ApproveBean, and its returnValue is passed on together with the requested page. loadData
 * reports to the attached view, while loadDataUn reports to an IOnData callback supplied on each
 * call.
 */
package com.selvono.rxb.home.attendance.parent

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.bean.ApproveBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class AfakeApprovePresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.AfakeApproveIView>(mApi, mGson) {

    /**
     * Results and errors go to the presenter's view, which may be detached, so every call on it
     * here is null-safe.
     */
    fun loadData(userId: String?, schoolId: String?, status: String?, classIdss: String?,isPersonal:String?,
                           gradeId: String?, powerId: String?, powerType: String?,page: Int) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId!!)
        }
        if (!TextUtils.isEmpty(schoolId)) {
            map.put("schoolId", schoolId!!)
        }
        if (!TextUtils.isEmpty(powerId)) {
            map.put("powerId", powerId!!)
        }
        if (!TextUtils.isEmpty(powerType)) {
            map.put("powerType", powerType!!)
        }
        // isPersonal is sent only when it is exactly "1". A value of "0" or anything else is left
        // out of the request, the same as null.
        if (!TextUtils.isEmpty(isPersonal)&&isPersonal.equals("1")) {
            map.put("isPersonal", isPersonal!!)
        }
        // page is always sent, even when it is 0, and it is handed back with the result so the
        // receiver knows which page the list belongs to.
        map.put("page", page.toString())
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status!!)
        }
        if (!TextUtils.isEmpty(classIdss)) {
            // For one role the class ids go under a different key. With powerId "2" and powerType
            // "5", a classIdss of "12" is sent as classId=12; any other pair sends classIdss=12.
            if (powerId == "2" && powerType == "5"){
                map.put("classId", classIdss!!)
            }else{
                map.put("classIdss", classIdss!!)
            }
        }
        if (!TextUtils.isEmpty(gradeId)) {
            map.put("gradeId", gradeId!!)
        }
        val url = BaseConstant.MESSAGE_URL + "api/schoolLeave/schoolLeavelistNew"
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object :
                        RxExceptionSubscriber<String, IViewInterface.AfakeApproveIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(result: String) {
                        try {
                            val jsonObject = JSONObject(result)
                            // A reply without an integer "status", or with an unparseable body,
                            // throws JSONException and is reported with the same error text as a
                            // non-success status. ApproveBean is parsed with a new Gson rather
                            // than mGson.
                            if (jsonObject.getInt("status")== Constant.ResponseStatus.SUCCE.ordinal) {
                                val bean: ApproveBean? = Gson().fromJson<ApproveBean>(result, ApproveBean::class.java)
                                view?.loadSuccess(bean?.returnValue,page)
                            } else {
                                view?.loadError("数据错误")
                            }
                        } catch (e: JSONException) {
                            view?.loadError("数据错误")
                            e.printStackTrace()
                        }
                    }

                    // Returns true in both methods, so every page load shows a loading dialog
                    // while the request runs.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * Sends the same request as loadData, but outcomes go to onData instead of the view, so the
     * caller decides where the list and failures appear.
     */
    fun loadDataUn(userId: String?, schoolId: String?, status: String?, classIdss: String?,isPersonal:String?,
                             gradeId: String?, powerId: String?, powerType: String?,page: Int,onData: IOnData) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId!!)
        }
        if (!TextUtils.isEmpty(schoolId)) {
            map.put("schoolId", schoolId!!)
        }
        if (!TextUtils.isEmpty(powerId)) {
            map.put("powerId", powerId!!)
        }
        if (!TextUtils.isEmpty(powerType)) {
            map.put("powerType", powerType!!)
        }
        if (!TextUtils.isEmpty(isPersonal)&&isPersonal.equals("1")) {
            map.put("isPersonal", isPersonal!!)
        }
        map.put("page", page.toString())
        if (!TextUtils.isEmpty(status)) {
            map.put("status", status!!)
        }
        if (!TextUtils.isEmpty(classIdss)) {
            if (powerId == "2" && powerType == "5"){
                map.put("classId", classIdss!!)
            }else{
                map.put("classIdss", classIdss!!)
            }
        }
        if (!TextUtils.isEmpty(gradeId)) {
            map.put("gradeId", gradeId!!)
        }
        val url = BaseConstant.MESSAGE_URL + "api/schoolLeave/schoolLeavelistNew"
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object :RxExceptionSubscriber<String, IViewInterface.AfakeApproveIView>(view){
                    // Unlike loadData, this drops the server's code and errorMsg, and the callback
                    // gets the fixed error text instead.
                    override fun apiError(code: Int, errorMsg: String) {
                        onData.onFailure("数据错误")
                    }

                    override fun onSuccess(result: String) {
                        try {
                            val jsonObject = JSONObject(result)
                            if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                val bean: ApproveBean? = Gson().fromJson<ApproveBean>(result, ApproveBean::class.java)
                                // The bean is dereferenced with !!, so a null parse result throws
                                // here and never reaches onData.
                                onData.onDataSuccess(bean!!.returnValue,page)
                            } else {
                                onData.onFailure("数据错误")
                            }
                        } catch (e: JSONException) {
                            onData.onFailure("数据错误")
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}
