/*
 * Sends a new letter as one multipart POST to the sendLetter path under MESSAGE_URL, with text
 * fields plus the picked media, and reports the result to the attached NewMailActivityIView.
 * postData builds a field map and hands it and the media list to MultipartUtil. It runs the call
 * through RxHttpRepouseCompat.compatResult and subscribes with an RxExceptionSubscriber that shows
 * a loading dialog. The reply body is then parsed as JSON, and only a success status with a msg
 * reaches postSuccess; every other path ends in loadError. The view is read again inside each
 * callback and may be null, so each call on it is guarded.
 */
package com.selvono.rxb.home.message.mailbox

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class NewMailActivityPresenter constructor(mApi: RxApi?, mGson: Gson?) :
    BasePresenter<IViewInterface.NewMailActivityIView?>(mApi, mGson) {
    fun postData(
        titleStr: String?,
        userId: String?,
        contentStr: String?,
        anonymous: String?,
        mobileId: String?,
        userName: String?,
        schoolUserName: String?,
        selectList: List<LocalMedia>
    ) {
        // Null arguments become defaults here ("" for text and names, "0" for anonymous, "-1" for
        // recieveId), but an empty string is sent as it is. The keys, spelling included, are the
        // field names the request carries.
        val map = HashMap<String, String>()
        map["title"] = titleStr ?: ""
        map["sendId"] = userId ?: ""
        map["content"] = contentStr ?: ""
        map["anonymous"] = anonymous ?: "0"
        map["recieveId"] = mobileId ?: "-1"
        map["sendName"] = userName ?: ""
        map["recieveName"] = schoolUserName ?: ""
        val URL: String = BaseConstant.MESSAGE_URL + "api/letter/sendLetter"
        // The map becomes the form parts, and the LocalMedia list becomes file parts spread into
        // the varargs after them.
        mApi!!.postMultipart(
            URL,
            MultipartUtil.filesToMultipartBody(map),
            *MultipartUtil.filesToMultipartBody(selectList)
        )
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewMailActivityIView?>(getView()) {
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                // API errors reach the view as the plain message, and the numeric code is dropped.
                override fun apiError(code: Int, errorMsg: String) {
                    val view = this@NewMailActivityPresenter.getView()
                    if (view != null) {
                        view.loadError(errorMsg)
                    }
                }

                override fun onSuccess(response: String) {
                    XLog.e("TClassScoreActivityPresenter  loadData", response)
                    // If the body is not valid JSON, the trace is printed and the view gets
                    // loadError.
                    try {
                        val jsonObject: JSONObject = JSONObject(response)
                        val view = this@NewMailActivityPresenter.getView()
                        // Success needs three things: a status key, a msg key, and a status equal
                        // to the ordinal of Constant.ResponseStatus.SUCCE. For example, a body
                        // whose status matches but has no msg still ends in loadError with the
                        // data error text.
                        if (jsonObject.has("status")) {
                            if (jsonObject.has("msg") && jsonObject.getInt(
                                    "status"
                                ) == Constant.ResponseStatus.SUCCE.ordinal
                            ) {
                                if (view != null) {
                                    view.postSuccess(jsonObject.getString("msg"))
                                }
                            } else {
                                if (view != null) {
                                    view.loadError("数据错误")
                                }
                            }
                        } else {
                            if (view != null) {
                                view.loadError("数据解析错误")
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        this@NewMailActivityPresenter.getView()?.loadError("数据解析错误")
                    }
                }
            })
    }
}
