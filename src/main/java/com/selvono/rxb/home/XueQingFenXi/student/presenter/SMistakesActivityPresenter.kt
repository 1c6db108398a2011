/*
 * Loads the list of majors from teacherMajorList with a POST and hands it to
 * SMistakesActivityIView. getMajorData sends schoolUserId and classId only when they are
 * non-empty. The reply is accepted only when its JSON status equals the ordinal of
 * Constant.ResponseStatus.SUCCE; it is then parsed whole into TMajorBean for loadTMajorSuccess. A
 * different status, a missing status or a JSON error ends in loadError.
 */
package com.selvono.rxb.home.XueQingFenXi.student.presenter

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.http.Constant

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class SMistakesActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.SMistakesActivityIView>(mApi, mGson) {
    /**
     * Either argument may be null or "", and each missing one is simply left out, so if both are
     * empty the POST is sent with an empty map.
     */
    fun getMajorData(schoolUserId: String?,classId: String?) {
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolUserId)) {
            params["schoolUserId"] = schoolUserId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        val urlTeacherMajorList = BaseConstant.MESSAGE_URL + "api/examScore/teacherMajorList"
        // Uses POST, whereas SInputScoreActivityPresenter.loadDate reaches the same URL with GET
        // and only classId.
        mApi.post(urlTeacherMajorList, params).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.SMistakesActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        if (view != null) {
                            view.loadError(errorMsg)
                        }
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonObject = JSONObject(response)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    if (view != null) {
                                        // Gson maps the whole body, status included, into
                                        // TMajorBean.
                                        view.loadTMajorSuccess(mGson.fromJson(response, TMajorBean::class.java))
                                    }
                                } else {
                                    if (view != null) {
                                        // A non-success status is passed on with an empty message,
                                        // while a missing status field below gets the parse-error
                                        // text.
                                        view.loadError("")
                                    }

                                }
                            } else {
                                if (view != null) {
                                    view.loadError("数据解析错误")
                                }

                            }
                        } catch (e: JSONException) {
                            // Non-JSON bodies are logged and get the fixed parse-error text.
                            e.printStackTrace()
                            if (view != null) {
                                view.loadError("数据解析错误")
                            }
                        }
                    }

                    // Sets the base subscriber's loading-dialog flag to true for this request.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }
}
