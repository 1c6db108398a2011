/*
 * Sends a class-culture post as a multipart request. postData turns the fields into a string map,
 * adds the chosen pictures as file parts and posts both to the reportDynamic endpoint. The reply
 * passes through the response adapter, and then its JSON status decides whether the view gets
 * saveSuccess or loadError.
 */
package com.selvono.rxb.mine.class_culture

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil

import org.json.JSONException
import org.json.JSONObject

class NewClassCultureActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.NewClassCultureActivityView>(mApi, mGson) {

    fun postData(content: String?, mobileId: String?, powerId: String?, roleName: String?, classId: String?,
                 className: String?, schoolId: String?, userName: String?, selectPic: List<LocalMedia>, powerType: String?) {
        val params = HashMap<String, String>()
        // content must not be null; the activity always passes the EditText's string, which may be
        // empty.
        params["content"] = content!!
        // mobileId, powerType, classId and className are left out when null or empty. powerId,
        // roleName, schoolId and userName are always sent, with null sent as an empty string.
        if (!TextUtils.isEmpty(mobileId)) {
            params["mobileId"] = mobileId!!
        }
        params["powerId"] = powerId ?: ""
        if (!TextUtils.isEmpty(powerType)) {
            params["powerType"] = powerType!!
        }
        params["roleName"] = roleName ?: ""
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(className)) {
            params["className"] = className!!
        }
        params["schoolId"] = schoolId ?: ""
        params["userName"] = userName ?: ""

        val url = "${BaseConstant.MESSAGE_URL}api/classCultrue/reportDynamic"
        // Form fields and picture files go as separate multipart bodies, and the file parts are
        // spread into the varargs.
        mApi.postMultipart(url, MultipartUtil.filesToMultipartBody(params), *MultipartUtil.filesToMultipartBody(selectPic))
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewClassCultureActivityView>(view) {
                // Server-side errors go straight to the view, which closes its loading dialog.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(t: String) {
                    try {
                        val jsonObject = JSONObject(t)
                        // Success means a status field equal to the position of SUCCE in its enum;
                        // a missing or different status reports a parse error instead of msg.
                        if(jsonObject.has("status")&& jsonObject.getInt("status") ==Constant.ResponseStatus.SUCCE .ordinal){
                            view?.saveSuccess(jsonObject.getString("msg"))
                        }else{
                            view?.loadError("数据解析错误")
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
