/*
 * Uploads a new class image together with the class and user ids as one multipart POST, then reads
 * the JSON reply and reports the outcome to the view. The reply counts as a success only when it
 * has a numeric status equal to the ordinal of ResponseStatus.SUCCE; every other outcome,
 * including unparsable JSON, ends in loadError.
 */
package com.selvono.rxb.home.my_class

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.ChangeClassPhotoView
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class ChangeClassPhotoPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<ChangeClassPhotoView>(mApi, mGson) {
    fun saveDate(classId:String?,userId:String?,selectPic:ArrayList<LocalMedia>){
        val paramsMap = HashMap<String, String>()
        // Null or empty ids are left out of the form instead of being sent as empty fields.
        if(!TextUtils.isEmpty(classId)){
            paramsMap.put("classId",classId.toString())
        }
        if(!TextUtils.isEmpty(userId)){
            paramsMap.put("userId",userId.toString())
        }
        val requestUrl = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/updateClassImage"
        val requestBody = MultipartUtil.filesToMultipartBody(paramsMap)
        val multiparts = MultipartUtil.filesToMultipartBody(selectPic)
        // The spread operator passes the file parts as separate vararg arguments after the text
        // fields.
        val hotProjectBeanMore = mApi.postMultipart(requestUrl, requestBody, *multiparts)
                .compose(RxHttpRepouseCompat.compatResult())
        hotProjectBeanMore.subscribe(
                object : RxExceptionSubscriber<String, ChangeClassPhotoView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val json = JSONObject(string)
                            if (json.has("status")) {
                                val status = json.getInt("status")
                                // Compares against the enum's ordinal, so reordering the constants
                                // of ResponseStatus changes which status counts as success.
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // optString yields an empty message when msg is absent, so a
                                    // success reply without msg still reaches loadSuccess.
                                    view?.loadSuccess(json.optString("msg"))
                                } else {
                                    // getString throws when msg is absent, and the catch below
                                    // turns that into the generic parse-error message.
                                    view?.loadError(json.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}
