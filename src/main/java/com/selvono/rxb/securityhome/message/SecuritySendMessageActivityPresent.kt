/*
 * Sends a security office notice as one multipart request and reports the outcome to the view.
 * sendData turns the text arguments into form fields and adds the voice length only when it is
 * positive. Each selected media file goes as its own part. The reply string is read as JSON, and a
 * status equal to SUCCE's ordinal counts as sent. API errors and other statuses both reach
 * sendDataError.
 */
package com.selvono.rxb.securityhome.message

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

/**
 * 保卫处发布通知: the security office's notice goes to the whole school (msgScopeType 1, the
 * school's id as receiver) for the chosen reader types, through the school-wide publishing path
 * that the principal uses (schoolFamily/reportNewsMaster); text fields and each attached file
 * (pictures, video, the voice clip) travel in one multipart request.
 */
class SecuritySendMessageActivityPresent(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.ISecuritySendMessageActivityView>(mApi, mGson) {

    fun sendData(msgTitle: String?, msgType: String?, msgContent: String?, readType: String?, msgReceiveIds: String?,
                 ownerMobileUserId: String?, msgScopeType: String?, mAudioTime: Long, selectList: List<LocalMedia>) {
        val url = BaseConstant.MESSAGE_URL + Constant.ApiInterface.REPORT_NEWS_MASTER
        val map = HashMap<String, String>()
        // A null argument becomes an empty string, so every field is sent even when it is blank.
        map["msgTitle"] = msgTitle ?: ""
        // The message type travels under the key masterMsgType, not msgType.
        map["masterMsgType"] = msgType ?: ""
        map["msgContent"] = msgContent ?: ""
        map["readType"] = readType ?: ""
        map["msgReceiveIds"] = msgReceiveIds ?: ""
        map["ownerMobileUserId"] = ownerMobileUserId ?: ""
        map["msgScopeType"] = msgScopeType ?: ""
        // A zero or negative length means there is no voice clip, so musicTime is left out.
        if (mAudioTime > 0) {
            map["musicTime"] = mAudioTime.toString()
        }
        mApi.postMultipart(url, MultipartUtil.filesToMultipartBody(map), *MultipartUtil.filesToMultipartBody(selectList))
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISecuritySendMessageActivityView>(view) {
                override fun onSuccess(t: String?) {
                    try {
                        val json = JSONObject(t)
                        // A reply counts as a success only with a status field equal to SUCCE's
                        // ordinal. A missing status falls to the error branch.
                        if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            view?.sendDataSuccess(json.getString("msg"))
                        } else {
                            view?.sendDataError(json.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        // A reply that is not JSON, or a success reply without msg, ends here: the
                        // trace is printed and neither view callback runs.
                        e.printStackTrace()
                    }
                }

                override fun apiError(code: Int, errorMsg: String?) {
                    view?.sendDataError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean = true
            })
    }
}
