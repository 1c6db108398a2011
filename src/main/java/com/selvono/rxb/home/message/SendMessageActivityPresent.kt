/*
 * Sends a school-family message with optional media attachments and loads recipient lists of
 * teachers, students and parents for the send screen. sendData turns its arguments into string
 * form fields and posts them, together with the selected media, as one multipart request. The
 * three load methods each send a GET to a URL and query map supplied by the caller. Every
 * subscriber shows a loading dialog and routes API errors to the matching view error callback. A
 * success callback runs only when the JSON status equals the ordinal of SUCCE.
 */
package com.selvono.rxb.home.message

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.PersonMessageBean
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class SendMessageActivityPresent(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.ISendMessageActivityView>(mApi,mGson) {
    /**
     * Null text arguments become empty strings, so the seven base fields are always present in the
     * request. musicTime and delStatus are added only when they carry a value.
     */
    fun sendData(
        msgTitle: String?,
        msgType: String?,
        msgContent: String?,
        readType: String?,
        msgReceiveIds: String?,
        ownerMobileUserId: String?,
        msgScopeType: String?,
        mAudioTime: Long,
        delStatus: StringBuffer?,
        selectList: List<LocalMedia>
    ) {
        val url = BaseConstant.MESSAGE_URL + "api/schoolFamily/reportNews"
        val map = HashMap<String, String>()
        map["msgTitle"] = msgTitle ?: ""
        map["msgType"] = msgType ?: ""
        map["msgContent"] = msgContent ?: ""
        map["readType"] = readType?: ""
        map["msgReceiveIds"] = msgReceiveIds ?: ""
        map["ownerMobileUserId"] = ownerMobileUserId ?: ""
        map["msgScopeType"] = msgScopeType ?: ""
        // For example, mAudioTime 0 leaves out musicTime, while 12 sends the field as "12".
        if (mAudioTime > 0) {
            map["musicTime"] = mAudioTime.toString()
        }
        // A null or zero-length buffer leaves out delStatus; otherwise its current contents are
        // sent as one string.
        if(!delStatus.isNullOrEmpty()){
            map["delStatus"] = delStatus.toString()
        }
        // MultipartUtil converts the field map and the media list separately. The media parts are
        // spread as varargs after the field body, so an empty selectList sends the fields alone.
        mApi.postMultipart(url, MultipartUtil.filesToMultipartBody(map), *MultipartUtil.filesToMultipartBody(selectList))
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(getView()) {
                override fun apiError(status: Int, msg: String?) {
                    getView()?.sendDataError(msg)
                }
                override fun onSuccess(t: String?) {
                    // A body that is not valid JSON is caught and printed here, so no view
                    // callback runs for it.
                    try {
                        val json = JSONObject(t)
                        if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The view receives the server's msg text, not the whole body.
                            getView()?.sendDataSuccess(json.getString("msg"))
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
    /**
     * The teacher result is parsed whole into PersonMessageBean with the injected mGson. The
     * student and parent loaders instead pass on only the raw returnValue string.
     */
    fun loadTeacherPersonDatas(urlStr: String, dataMap: HashMap<String, String>) {
        mApi
            .get(urlStr,dataMap)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(getView()) {
                override fun apiError(status: Int, msg: String?) {
                    getView()?.loadTeacherPersonError(msg)
                }
                override fun onSuccess(t: String?) {
                    try {
                        val json = JSONObject(t)
                        if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            getView()?.loadTeacherPersonSuccess(mGson.fromJson(t, PersonMessageBean::class.java))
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

    /**
     * On success only the returnValue field is handed over, as a string, so any parsing of it is
     * left to the view.
     */
    fun loadStudentPersonDatas(urlStr: String, dataMap: HashMap<String, String>) {

        mApi
            .get(urlStr,dataMap)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(getView()) {
                override fun apiError(status: Int, msg: String?) {
                    getView()?.loadStudentPersonError(msg)
                }
                override fun onSuccess(t: String?) {
                    try {
                        val json = JSONObject(t)
                        if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            getView()?.loadStudentPersonSuccess(json.getString("returnValue"))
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
    /**
     * Same flow as loadStudentPersonDatas, but reporting through the parent callbacks. Only
     * returnValue is passed on success.
     */
    fun loadParentPersonDatas(urlStr: String, dataMap: HashMap<String, String>) {

        mApi
            .get(urlStr,dataMap)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(getView()) {
                override fun apiError(status: Int, msg: String?) {
                    getView()?.loadParentPersonError(msg)
                }
                override fun onSuccess(t: String?) {
                    try {
                        val json = JSONObject(t)
                        if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            getView()?.loadParentPersonSuccess(json.getString("returnValue"))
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
