/*
 * Sends a principal's message as a multipart POST and loads a school's grade-and-class list and
 * its grade, class and teacher list, reporting each outcome to the attached view. Every method
 * builds its URL under BaseConstant.MESSAGE_URL, passes the call through
 * RxHttpRepouseCompat.compatResult and subscribes with an RxExceptionSubscriber that asks for a
 * loading dialog. In onSuccess the body is parsed as JSON, and the view's success callback fires
 * only when status equals the ordinal of Constant.ResponseStatus.SUCCE; request errors reach
 * apiError and go to the matching error callback. The methods share only the inherited mApi, mGson
 * and view, so they can be called in any order.
 */
package com.selvono.rxb.presidenthome.message

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.GradeClassBean
import com.selvono.rxb.home.beans.GradeClassTeacherBean
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * 校长发起消息
 */
class MasterSendMessageActivityPresent(mApi: RxApi, mGson: Gson)
    : BasePresenter<IViewInterface.IMasterSendMessageActivityView>(mApi, mGson) {

    /**
     * Null text arguments become empty strings, so all seven form keys are always sent; musicTime
     * is added only for a positive length, so 0 leaves it out while 15 sends "15".
     */
    fun sendData(msgTitle: String?, masterMsgType: String?, msgContent: String?, readType: String?, msgReceiveIds: String?, ownerMobileUserId: String?, msgScopeType: String?,
                 mAudioTime: Long, selectList: List<LocalMedia>) {
        val url = BaseConstant.MESSAGE_URL + "api/schoolFamily/reportNewsMaster"
        val par = HashMap<String, String>()
        par.put("msgTitle", msgTitle ?: "")
        par.put("masterMsgType", masterMsgType ?: "")
        par.put("msgContent", msgContent ?: "")
        par.put("readType", readType ?: "")
        par.put("msgReceiveIds", msgReceiveIds ?: "")
        par.put("ownerMobileUserId", ownerMobileUserId ?: "")
        par.put("msgScopeType", msgScopeType ?: "")
        if (mAudioTime > 0) {
            par["musicTime"] = mAudioTime.toString()
        }

        // The text fields and the selected media are converted separately, and the file parts are
        // spread into the vararg after the form body.
        mApi.postMultipart(url, MultipartUtil.filesToMultipartBody(par), *MultipartUtil.filesToMultipartBody(selectList))
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(view) {
                    override fun onSuccess(t: String?) {
                        try {
                            val jsonObj = JSONObject(t)
                            // A well-formed reply whose status is missing or not the success value
                            // calls neither callback, so the view gets no result.
                            if (jsonObj.has("status") && jsonObj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.sendDataSuccess(jsonObj.getString("msg"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // Invalid JSON lands here, as does a success reply without msg, and
                            // either is reported through sendDataError with the exception message.
                            view?.sendDataError(e.message)
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.sendDataError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    fun loadTeacherPersonDatas(schoolId: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/schoolFamily/selectGradesFetchClassTeachers"
        val map = HashMap<String, String>()
        // A null schoolId is sent as "-1" rather than leaving the parameter out.
        map["schoolId"] = schoolId ?: "-1"

        //发起网络请求
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(view) {
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadTeacherPersonError(errorMsg)
                    }


                    override fun onSuccess(t: String?) {
                        try {
                            val jsonObj = JSONObject(t)
                            if (jsonObj.has("status") && jsonObj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // After the status check, Gson parses the whole response text
                                // again, this time into GradeClassTeacherBean.
                                view?.loadTeacherPersonSuccess(mGson.fromJson(t, GradeClassTeacherBean::class.java))
                            }
                        } catch (e: JSONException) {
                            // Unlike sendData, a parse failure here is only printed, and the view
                            // receives neither callback.
                            e.printStackTrace()
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    fun loadClassDatas(schoolId: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/schoolFamily/selectGradesFetchClass"
        val map = HashMap<String, String>()
        // This uses the same "-1" fallback as loadTeacherPersonDatas; only the endpoint and the
        // result type differ.
        map["schoolId"] = schoolId ?: "-1"

        //发起网络请求
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(view) {
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadClassDatasError(errorMsg)
                    }

                    override fun onSuccess(t: String?) {
                        try {
                            val jsonObj = JSONObject(t)
                            if (jsonObj.has("status") && jsonObj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadClassDatasSuccess(mGson.fromJson(t, GradeClassBean::class.java))
                            }
                        } catch (e: JSONException) {
                            // Parse failures are only printed, so the view is not told.
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
