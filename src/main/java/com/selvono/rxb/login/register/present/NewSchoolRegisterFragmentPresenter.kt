/*
 * Posts two registration requests, one saving a new school with its contact person and one asking
 * for a verification code, and turns each reply into callbacks on the bound view. Both build a
 * form map from their non-null arguments, post it under BaseConstant.MESSAGE_URL through the
 * injected RxApi, and parse the reply string with JSONObject inside onSuccess, so a reply that
 * arrives can still end in loadError. Every view call goes through view?, so nothing is reported
 * while view is null.
 */
package com.selvono.rxb.login.register.present

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import javax.inject.Inject

class NewSchoolRegisterFragmentPresenter @Inject
constructor(mApi: RxApi, mGson: Gson) :
        BasePresenter<IViewInterface.INewSchoolRegisterFragmentView>(mApi, mGson) {

    fun saveNewSchoolMessage(schProvince: String?, schCity: String?, schArea: String?, schName: String?, userName: String?, phone: String?, teacherCode: String?) {
        // Null arguments are left out of the map rather than sent empty, while an empty string is
        // still sent for every field except teacherCode.
        val params = HashMap<String, String>()
        if (schProvince != null)
            params["schProvince"] = schProvince
        if (schCity != null)
            params["schCity"] = schCity
        if (schArea != null)
            params["schArea"] = schArea
        if (schName != null)
            params["schName"] = schName
        if (userName != null)
            params["userName"] = userName
        if (phone != null)
            params["phone"] = phone
        // TextUtils.isEmpty is true for both null and "", so teacherCode is posted only when it
        // has at least one character, and the !! below cannot throw.
        if (!TextUtils.isEmpty(teacherCode))
            params["teacherCode"] = teacherCode!!

        val message_url = BaseConstant.MESSAGE_URL + "api/mobileUser/savePartner"
        mApi.post(message_url, params).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.INewSchoolRegisterFragmentView>(view) {
            override fun onSuccess(string: String) {//处理成功逻辑
                try {
                    val jsonObject = JSONObject(string)
                    // Success is the ordinal of SUCCE in Constant.ResponseStatus, so reordering
                    // that enum changes the accepted number; if SUCCE were declared first, only
                    // status 0 would pass.
                    if (jsonObject.has("status") && jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                        val baseResponse = mGson.fromJson(string, BaseResponse::class.java)
                        if (view != null) {
                            view?.loadSuccess(baseResponse)
                        }
                    } else {
                        // A non-success reply shows the server's msg when present and falls back
                        // to the generic parse-error text otherwise.
                        view?.loadError(jsonObject.optString("msg", "数据解析错误"))
                    }
                }catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }
            override fun isShowLoadingDialog(): Boolean {
                return true
            }
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg!!)
            }
        })
    }

    fun getVerifiCode(phone: String?, uri: String) {
        val params = HashMap<String, String>()
        if (phone != null)
            params["phone"] = phone
        val message_url = BaseConstant.MESSAGE_URL + uri
        mApi.post(message_url, params).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.INewSchoolRegisterFragmentView>(view) {
            override fun onSuccess(string: String) {//处理成功逻辑
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")){
                        // Any reply with a status, success or not, goes to
                        // checkVerificationCodeError carrying the server's msg; a missing msg
                        // makes getString throw into the catch.
                        view?.checkVerificationCodeError(jsonObject.getString("msg"))
                    } else {
                        view?.loadError("数据解析错误")
                    }
                }catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }
            }
            override fun isShowLoadingDialog(): Boolean {
                return true
            }
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg!!)
            }
        })
    }
}
