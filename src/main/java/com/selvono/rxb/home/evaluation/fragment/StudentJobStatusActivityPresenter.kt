/*
 * Sends two POST requests to endpoints under BaseConstant.MESSAGE_URL and reports the outcome to
 * the activity's view. Each request builds a form map that leaves out empty values and passes
 * through compatResult. The success path then checks the JSON "status" field against SUCCE's
 * ordinal. The load parses the whole response into StudentRecordDetail with Gson, while the save
 * reads only "msg". A status that does not match, or JSON that will not parse, gives the fixed
 * message 数据请求失败; apiError passes the server's own message on instead.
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
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

/**
 * 学生就业状态
 */
class StudentJobStatusActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.StudentJobStatusActivityIView>(mApi, mGson) {

    fun loadoneStudentRecordDetail(studentId: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId)) {
            // isEmpty is true for null, so the assertion is reached only for a non-empty id. An
            // empty id sends the request with no studentId key.
            map["studentId"] = studentId!!
        }
        mApi.post(BaseConstant.MESSAGE_URL + "api/offenseExtraCareStudent/oneStudentRecordDetail", map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                    // Returning false means the subscriber shows no loading dialog; the activity
                    // calls hideDialog itself in both outcomes.
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonObject = JSONObject(response)
                            val okeyed = jsonObject.getString("status")
                            // Compares the status with SUCCE's enum position as text, for example
                            // "0" if SUCCE is declared first. If "status" is missing, getString
                            // throws a JSONException, which is caught below.
                            if (okeyed == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                                // The same response text is parsed a second time, here by Gson,
                                // into the typed result.
                                view?.loadSuccess(mGson.fromJson(response, StudentRecordDetail::class.java))
                            } else {
                                view?.loadError("数据请求失败")
                            }
                        } catch (e: JSONException) {
                            view?.loadError("数据请求失败")
                            e.printStackTrace()
                        }
                    }

                })

    }
    /**
     * Each detail is optional and left out when empty. With no rows loaded, the activity passes
     * null as secondDetail, so only firstDetail is sent.
     */
    fun postLog(studentId: String?,firstDetail: String?,secondDetail: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId)) {
            map["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(firstDetail)) {
            map["firstDetail"] = firstDetail!!
        }
        if (!TextUtils.isEmpty(secondDetail)) {
            map["secondDetail"] = secondDetail!!
        }
        mApi.post(BaseConstant.MESSAGE_URL + "api/offenseExtraCareStudent/saveStudentRecord", map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonObject = JSONObject(response)
                            val okeyed = jsonObject.getString("status")
                            if (okeyed == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                                // If "msg" is missing, getString throws, and the catch below
                                // reports it through loadError.
                                view?.loadPostSuccess(jsonObject.getString("msg"))
                            } else {
                                view?.loadError("数据请求失败")
                            }
                        } catch (e: JSONException) {
                            view?.loadError("数据请求失败")
                            e.printStackTrace()
                        }
                    }

                })

    }

}
