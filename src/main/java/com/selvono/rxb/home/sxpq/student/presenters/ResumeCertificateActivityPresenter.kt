/*
 * Sends a resume certificate entry as one multipart request that also carries any selected media.
 * postData collects the non-empty text fields into a map, converts both the map and the media list
 * into multipart parts through MultipartUtil, posts them, and reports the parsed JSON reply to the
 * view through loadSuccess or loadError.
 */
package com.selvono.rxb.home.sxpq.student.presenters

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
import okhttp3.MultipartBody
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class ResumeCertificateActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IResumeCertificateActivityView>(mApi, mGson) {

    /**
     * Null or empty arguments are simply omitted, so the request carries only the fields the
     * caller filled in; addOrUpdate and certificateId are forwarded unchanged, and this method
     * never chooses between adding and updating itself.
     */
    public fun postData(resumeId: String?, addOrUpdate: String?, certificateId: String?, certificateName: String?, selectList: List<LocalMedia>) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(resumeId)) {
            map["resumeId"] = resumeId!!
        }
        if (!TextUtils.isEmpty(addOrUpdate)) {
            map["addOrUpdate"] = addOrUpdate!!
        }
        if (!TextUtils.isEmpty(certificateId)) {
            map["certificateId"] = certificateId!!
        }
        if (!TextUtils.isEmpty(certificateName)) {
            map["certificateName"] = certificateName!!
        }
        val strPost = BaseConstant.MESSAGE_URL + "api/studentResume/updateOraddCertificateByResumeId"
        val publishParts: Array<MultipartBody.Part> = MultipartUtil.filesToMultipartBody(selectList)
        // Text fields and file parts go out together in one request, with * spreading the
        // file-part array into the vararg after the form parts.
        mApi.postMultipart(strPost, MultipartUtil.filesToMultipartBody(map), *publishParts).compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IResumeSkillActivityView?>(getView()) {

            override fun onSuccess(string: String) {
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")) {
                        // Success needs both a msg key and a status equal to the ordinal of
                        // Constant.ResponseStatus.SUCCE; a body with the matching status but no
                        // msg still reaches loadError with an empty string.
                        if (jsonObject.has("msg") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            view?.loadSuccess(jsonObject.getString("msg"))
                        } else {
                            view?.loadError("")
                        }
                    } else {
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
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
