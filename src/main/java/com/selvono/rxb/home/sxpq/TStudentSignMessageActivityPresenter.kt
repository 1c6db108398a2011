/*
 * Sends two kinds of sign-in queries to the message server and passes the parsed replies to the
 * attached view. Each method copies its non-empty filter arguments into a POST form map and posts
 * it through mApi. loadHeadData uses a fixed endpoint and hands a StudentSignRateJson to
 * loadHeadSuccess. loadListData adds type and page, takes its path from the caller, and hands a
 * TClassSignList to loadListSuccess. Both methods check the reply the same way. A "status" equal
 * to the ordinal of SUCCE counts as success; any other status, a missing status or unparseable
 * JSON goes to loadError, and transport errors forward their message.
 */
package com.selvono.rxb.home.sxpq

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

/**
 * 学生签到控制器
 */
class TStudentSignMessageActivityPresenter(mApi: RxApi?, mGson: Gson?) :
        BasePresenter<IViewInterface.ITStudentSignMessageActivityView?>(mApi, mGson) {
    fun loadHeadData(schoolId: String?,companyId: String?,categoryId: String?,classId: String?,gradeId: String?,
                     address: String?,beginTime: String?,endTime: String?) {
        // Only non-empty values are stored, so a null or "" argument leaves its key out of the
        // request instead of sending an empty field. The !! after each check cannot throw because
        // TextUtils.isEmpty is true for null.
        val params: HashMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(categoryId)) {
            params["categoryId"] = categoryId!!
        }
        if (!TextUtils.isEmpty(companyId)) {
            params["companyId"] = companyId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(gradeId)) {
            params["gradeId"] = gradeId!!
        }
        if (!TextUtils.isEmpty(address)) {
            params["address"] = address!!
        }
        if (!TextUtils.isEmpty(beginTime)) {
            params["beginTime"] = beginTime!!
        }
        if (!TextUtils.isEmpty(endTime)) {
            params["endTime"] = endTime!!
        }
        // The prefix from BaseConstant is joined directly to the fixed relative path, with no
        // separator added.
        val url = BaseConstant.MESSAGE_URL + "api/studentSign/teacherSignDetail"
        // compatResult is applied before subscribe, so onSuccess receives the body as a String.
        // The subscriber takes the current view at subscription time.
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult<String?>()).subscribe(object : RxExceptionSubscriber<String?, IViewInterface.TClassScoreActivityIView?>(getView()) {
                    override fun onSuccess(response: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", response)
                        try {
                            val jsonObj = JSONObject(response)
                            // The body is read twice: JSONObject only checks the status, then Gson
                            // maps the whole body into the result type.
                            if (jsonObj.has("status")) {
                                // The check compares against an enum ordinal, so reordering the
                                // ResponseStatus constants changes which status number counts as
                                // success.
                                if (jsonObj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    getView()?.loadHeadSuccess(mGson.fromJson(response,
                                            StudentSignRateJson::class.java))
                                } else {
                                    // A reply that parses but carries any other status reaches the
                                    // view with an empty message, so the view must cope with "".
                                    getView()?.loadError("")
                                }
                            } else {
                                getView()?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            getView()?.loadError("数据解析错误")
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    // Returning true asks the subscriber to show a loading dialog while this
                    // request runs.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    fun loadListData(schoolId: String?,companyId: String?,categoryId: String?,classId: String?,gradeId: String?,
                     address: String?,beginTime: String?,endTime: String?,type:String?,page:Int,urlEnd:String) {
        // The filters follow the same rules as loadHeadData, with type as one more optional key.
        val params: HashMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(schoolId)) {
            params["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(categoryId)) {
            params["categoryId"] = categoryId!!
        }
        if (!TextUtils.isEmpty(companyId)) {
            params["companyId"] = companyId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(gradeId)) {
            params["gradeId"] = gradeId!!
        }
        if (!TextUtils.isEmpty(address)) {
            params["address"] = address!!
        }
        if (!TextUtils.isEmpty(beginTime)) {
            params["beginTime"] = beginTime!!
        }
        if (!TextUtils.isEmpty(endTime)) {
            params["endTime"] = endTime!!
        }
        if (!TextUtils.isEmpty(type)) {
            params["type"] = type!!
        }
        // page is always sent as a decimal string, even for 0 or a negative number; for example,
        // page 3 becomes "3".
        params["page"]=page.toString()
        // urlEnd is concatenated unchanged, so it must be a relative path written the same way as
        // the fixed path in loadHeadData.
        val url = BaseConstant.MESSAGE_URL + urlEnd
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult<String?>()).subscribe(object : RxExceptionSubscriber<String?, IViewInterface.TClassScoreActivityIView?>(getView()) {
                    override fun onSuccess(response: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", response)
                        try {
                            val jsonObj = JSONObject(response)
                            if (jsonObj.has("status")) {
                                if (jsonObj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // type and page are passed back unchanged, so the view gets
                                    // the same values it requested alongside the list.
                                    getView()?.loadListSuccess(mGson.fromJson(response,
                                            TClassSignList::class.java),type,page)
                                } else {
                                    getView()?.loadError("")
                                }
                            } else {
                                getView()?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            getView()?.loadError("数据解析错误")
                        }
                    }

                    // The server or transport error message goes straight to the view, unlike
                    // parse failures, which use a fixed message.
                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}
