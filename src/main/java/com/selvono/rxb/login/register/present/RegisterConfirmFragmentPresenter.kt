/*
 * Registers a new account and then logs in through the shared RxApi, reporting each outcome to an
 * IRegisterConfirmFragmentView. saveRegister gathers the form values into a string map and sends
 * them, together with the chosen media files, as one multipart POST. It then checks the JSON
 * status before calling loadSuccess or loadError. loginData posts the credentials on their own and
 * hands the raw response string to loginSuccess. Both requests go through
 * RxHttpRepouseCompat.compatResult and an RxExceptionSubscriber that shows a loading dialog, and
 * failures reported through apiError become loadError calls.
 */
package com.selvono.rxb.login.register.present

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * Each call starts its own subscription and nothing is stored between calls, so the login number
 * and password must be passed again to loginData.
 */
class RegisterConfirmFragmentPresenter
constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IRegisterConfirmFragmentView>(mApi, mGson) {
    // A null argument leaves its key out of the request. An empty string is still sent, except for
    // powerType and nickName.
    fun saveRegister(userName: String?, userLoginNo: String?, userPwd: String?, classIds: String?, oneClassId: String?,
                     parentId: String?, powerId: String?, headClassId: String?, fatherName: String?, motherName: String?,
                     address: String?, schoolId: String?, studentClassIds: String?, studentNames: String?,
                     studentBorns: String?, studentPhoneList: String?,type:String?,teacherCode:String?,selectList:List<LocalMedia>,powerType:String?,nickName:String?) {
        val map = HashMap<String, String>()
        if (userName != null) {
            map.put("userName", userName)
        }
        if (userLoginNo != null) {
            map.put("userLoginNo", userLoginNo)
        }
        if (userPwd != null) {
            map.put("userPwd", userPwd)
        }
        if (classIds != null) {
            map.put("classIds", classIds)
        }
        if (oneClassId != null) {
            map.put("oneClassId", oneClassId)
        }
        if (parentId != null) {
            map.put("parentId", parentId)
        }
        if (fatherName != null) {
            map.put("fatherName", fatherName)
        }
        if (motherName != null) {
            map.put("motherName", motherName)
        }
        if (address != null) {
            map.put("address", address)
        }
        if (powerId != null) {
            map.put("powerId",powerId)
        }
        // TextUtils.isEmpty is false only for a non-null, non-empty value, so the !! cannot throw
        // here, and an empty powerType or nickName is never sent.
        if (!TextUtils.isEmpty(powerType)){
            map["powerType"] = powerType!!
        }
        if (!TextUtils.isEmpty(nickName)){
            map["nickName"] = nickName!!
        }
        if (headClassId != null) {
            map.put("headClassId", headClassId)
        }
        if (schoolId != null) {
            map.put("schoolId", schoolId)
        }
        if (studentClassIds != null) {
            map.put("studentClassIds", studentClassIds)
        }
        if (studentNames != null) {
            map.put("studentNames", studentNames)

        }
        if (studentBorns != null) {
            map.put("studentBorns", studentBorns)
        }
        if (studentPhoneList != null) {
            map.put("studentPhoneList", studentPhoneList)
        }
        if (type != null) {
            map.put("type", type)
        }
        if (teacherCode != null) {
            map.put("teacherCode", teacherCode)
        }

        // The endpoint is resolved against the shared base URL held in BaseConstant.MESSAGE_URL.
        val mUrl = BaseConstant.MESSAGE_URL + "api/mobileUser/saveRegisterNew"
        // MultipartUtil converts the text map and the media list separately; the media parts are
        // spread as varargs after the text body, so everything goes in a single request.
        mApi.postMultipart(mUrl,
                MultipartUtil.filesToMultipartBody(map),
                *MultipartUtil.filesToMultipartBody(selectList)).compose<String>(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IRegisterConfirmFragmentView>(view) {
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun onSuccess(string: String) {
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")) {
                        // The body is parsed twice: org.json only checks that a status key exists,
                        // then Gson maps the whole body into BaseResponse to read its status and
                        // msg.
                        val baseResponse = mGson.fromJson<BaseResponse<*>>(string, BaseResponse::class.java)
                        val status = baseResponse.status
                        // Success means the numeric status equals the position of SUCCE in
                        // Constant.ResponseStatus rather than a fixed literal, so reordering that
                        // enum changes which status counts as success.
                        if (status.toInt() == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The login number, password and school id are handed back unchanged
                            // along with the response, since the presenter keeps no copy of them.
                            view?.loadSuccess(baseResponse,userLoginNo,userPwd,schoolId)
                        } else {
                            view?.loadError(baseResponse.msg)
                        }
                    } else {
                        // A body without a status key is reported with the same parse-error text
                        // as malformed JSON.
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }

            }

            // The error code is ignored; only the message reaches the view.
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }

    // A null argument is left out of the form, and unlike saveRegister there is no empty-string
    // filtering.
    fun loginData(userLoginNo: String?, userPwd: String?, lastDevice: String?) {
        val map = HashMap<String, String>()
        if (lastDevice != null) {
            map.put("lastDevice", lastDevice)
        }
        if (userLoginNo != null) {
            map.put("userLoginNo", userLoginNo)
        }
        if (userPwd != null) {
            map.put("userPwd", userPwd)
        }

        val mUrl = BaseConstant.MESSAGE_URL + "api/login/loginNewPower"
        mApi.post(mUrl, map).compose<String>(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IRegisterConfirmFragmentView>(view) {
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun onSuccess(string: String) {
                // The raw body is passed on without any status check, so the view has to read the
                // status itself to tell a rejected login from a successful one.
                view?.loginSuccess(string)
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }
}
