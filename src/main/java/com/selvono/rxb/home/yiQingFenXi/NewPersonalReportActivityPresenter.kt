/*
 * Sends the questionnaire report requests to the server and passes each outcome back to the view.
 * Every public method checks its own input, builds a form map or a multipart body, and posts it
 * through mApi under BaseConstant.MESSAGE_URL. Each reply is piped through
 * RxHttpRepouseCompat.compatResult() into an RxExceptionSubscriber bound to the current view. The
 * subscriber reads "status" and "msg" and calls a success callback or loadError. loadOldData falls
 * back to loadData when there is no written-record id. postData and updatePostData share the
 * private fileType helper to set each attachment's content type.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.text.TextUtils
import android.util.Log

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * description: 个人网上报送presenter
 */

class NewPersonalReportActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.NewPersonalReportActivityIView>(mApi, mGson) {

    /**
     * 提交数据
     */
    fun postData(questionnaireId: String?, mobileId: String?,answerJson : List<QuestionnaireDetailReturnValue>?,writeName: String?,objectName: String?,powerType: Int?,powerId :Int?,files: ArrayList<File>?) {
        //构建提交数据
        val postData = "{\"answerJson\":" +Gson().toJson(answerJson)+", \"questionnaireId\":$questionnaireId, \"mobileId\":$mobileId, \"objectName\":\"$objectName\", \"writeName\":\"$writeName\",\"powerType\":$powerType,\"powerId\":$powerId}"
        // The JSON above is joined by hand: ids and powerType/powerId go in unquoted, and
        // objectName/writeName go in quoted. A null id becomes JSON null, while a null name
        // becomes the quoted text "null". The multipart body then carries zero or more "files"
        // parts plus one "param" part.
        var requestBodybuild : MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
         // A null or empty list adds no file parts. Each file is sent under the same part name
         // "files", with its own file name and a content type picked by fileType.
         files?.forEach {
             requestBodybuild.addFormDataPart("files",  it.name ,RequestBody.create(MediaType.parse(fileType(it)),it))
         }
        // The whole JSON payload travels as a form part named "param", with file name "param" and
        // type application/json, rather than as the request body itself.
        requestBodybuild.addFormDataPart("param","param" ,RequestBody.create(MediaType.parse("application/json"),postData.toByteArray()))
        var body :RequestBody = requestBodybuild.build()
        // Logs the full payload at error level, including names and ids.
        Log.e("提交的数据",postData)
        //构建url
        val url = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/WriteRecordReport"
        // The server's reply passes through compatResult before it arrives in onSuccess as a raw
        // string. Both apiError and onSuccess are routed to the view captured here.
        mApi.postJsonpart(url,body).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassContactActivityView>(view) {

                    // Errors that the subscriber classifies as API errors reach the view only as
                    // their message; the code is dropped.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    // Success means a "status" key equal to the ordinal of
                    // Constant.ResponseStatus.SUCCE, which is its position in the enum
                    // declaration. Reordering that enum changes which status counts as success.
                    override fun onSuccess(t: String) {
                        try {
                            val jsonObject = JSONObject(t)
                            if(jsonObject.has("status")){
                                if(jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                                    //提交数据成功,
                                    view?.postSuccess(jsonObject.getString("msg"))

                                }else{
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            }else{
                                // A reply without "status" gets a fixed parse-error message
                                // instead of the server's text.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Bad JSON, or a missing "msg" on either branch, ends here. The view
                            // then receives neither postSuccess nor loadError.
                            e.printStackTrace()
                        }
                    }

                    // Returns true so the subscriber's loading dialog is requested for this
                    // submission.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }



    /**
     * 修改数据的时候提交
     */
    fun updatePostData(
            writeQuestionnaireQuestionId : String?,
            writeQuestionnaireId: String?,
            questionnaireId: String?,
            writeMobileId: String?,
            updateMobileId: String?,
            updateType: String?,
            answerJson: List<QuestionnaireDetailReturnValue>?,
            writeName: String?,
            objectName: String?,
            powerType: String?,
            powerId: String?,
            files: ArrayList<File>?
    ) {
        //构建提交数据
        val postData = StringBuilder()
        // Builds the update payload in a fixed key order. Every id, updateType, powerType and
        // powerId is appended without quotes, even though all are String?. A null String appended
        // to a StringBuilder becomes the text null. For example, updateType "2" yields
        // "updateType":2.
        postData.append("{\"answerJson\":").append(Gson().toJson(answerJson))
        .append(", \"writeQuestionnaireQuestionId\":").append(writeQuestionnaireQuestionId)
        .append(" ,\"writeQuestionnaireId\":").append(writeQuestionnaireId)
        .append(",\"questionnaireId\":").append(questionnaireId)
        .append(",\"updateType\":").append(updateType)
        .append(",\"writeMobileId\":")
        .append(writeMobileId)
        .append(",\"updateMobileId\":").append(updateMobileId)
        .append(",\"objectName\":\"").append(objectName).append("\", \"writeName\":\"").append(writeName)
        .append("\",\"powerType\":").append(powerType).append(",\"powerId\":").append(powerId).append('}')
        // The same string is both logged and sent, so the log shows exactly what the server
        // receives.
        val json = postData.toString()
        Log.e("提交的数据", json)

        //构建url
        val url = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/updateRecordReport"
        // Uses the same multipart layout as postData, with files first and then the "param" JSON
        // part, so the server can read both endpoints the same way.
        var requestBodybuild : MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        files?.forEach {
            requestBodybuild.addFormDataPart("files",  it.name ,RequestBody.create(MediaType.parse(fileType(it)),it))
        }
        requestBodybuild.addFormDataPart("param","param" ,RequestBody.create(MediaType.parse("application/json"),json.toByteArray()))
        var body :RequestBody = requestBodybuild.build()

        // Reply handling matches postData: success goes to postSuccess with the server's "msg",
        // and any other status goes to loadError.
        mApi.postJsonpart(url,body).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassContactActivityView>(view) {

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(t: String) {
                        try {
                            val jsonObject = JSONObject(t)
                            if(jsonObject.has("status")){
                                if(jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                                    //提交数据成功,
                                    view?.postSuccess(jsonObject.getString("msg"))

                                }else{
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            }else{
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // As in postData, a JSON failure here leaves the view without any
                            // callback.
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }





    /**
     * Maps a file's extension to a MIME type for its multipart part. Any unknown or absent
     * extension falls back to "application/json".
     */
    private fun fileType(file: File): String {
        // A file that does not exist gets the fallback type before its name is examined.
        if (!file.exists()) {
            return "application/json"// 判断文件是否存在
        }
        if (file.name.lastIndexOf(".") + 1 == -1) {
            return "application/json"
        }
        // The extension is the text after the last dot. "photo.JPG" gives "JPG", lowercased to
        // "jpg", so the type is image/jpeg. "a.tar.gz" gives "gz", which falls back. A name with
        // no dot, such as "README", is taken whole as the extension and also falls back.
        val type = file.name.substring(file.name.lastIndexOf(".") + 1, file.name.length)
        var media = "application/json"
        when (type.toLowerCase()) {
            // ***图片***
            "jpg", "jpeg", "jpe" -> media = "image/jpeg"
            "png" -> media = "image/png"
            "svg" -> media = "image/svg+xml"
            "gif" -> media = "image/gif"
            // ***音频***
            "mp3" -> media = "audio/mpeg"
            // ***压缩文件***
            "zip" -> media = "application/zip"
            // ***微软文件***
            "avi" -> media = "video/x-msvideo"
            "ppt" -> media = "application/vnd.ms-powerpoint"
            // ***文档文件***
            "txt" -> media = "text/plain"
            "xml" -> media = "application/xml"
            // ***脚本文本***
            "js" -> media = "application/x-javascript"
        }
        // Only the extensions listed above change the type; everything else returns the initial
        // fallback.
        return media
    }


    /**
     * 根据考卷id获取考卷的数据
     */
    fun loadData(questionnaireId: String?, writeDate: String?) {
        // Builds form fields for fetching a questionnaire, optionally for a given write date.
        val map = HashMap<String, String>()
        // A null or empty questionnaire id is reported to the view, and no request is made.
        if (TextUtils.isEmpty(questionnaireId)) {
            view?.loadError("考卷id错误")
            return
        }
        map["questionnaireId"] = questionnaireId!!
        //写出日期
        if (!TextUtils.isEmpty(writeDate)) {
            // writeDate is sent only when non-empty; otherwise the server gets only the
            // questionnaire id.
            map["writeDate"] = writeDate!!
        }
        val loadUrl = BaseConstant.MESSAGE_URL + "api/questionnaire/findByQuestionnaireId"
        // Unlike the submit calls, this posts a plain map of form fields rather than a multipart
        // body.
        mApi.post(loadUrl, map).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object :
                        RxExceptionSubscriber<String, IViewInterface.ClassContactActivityView>(view) {

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    // On success, the entire reply string is parsed again with the injected mGson
                    // into QuestionnaireDetailJson. It is not parsed from a sub-object, so that
                    // class must mirror the whole envelope.
                    override fun onSuccess(t: String) {
                        try {
                            val jsonObject = JSONObject(t)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    //给页面加载数据
                                    view?.loadSuccess(mGson.fromJson(t, QuestionnaireDetailJson::class.java))

                                } else {
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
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


    /**
     * 调用同步昨日数据接口
     */
    fun syncPostData(questionnaireId: String?, mobileId: String?) {
        // Requests the server-side sync of the previous record for this questionnaire.
        val map = HashMap<String, String>()
        //在这里添加参数
        if (TextUtils.isEmpty(questionnaireId)) {
            view?.loadError("考卷id错误")
            return
        }
        map["questionnaireId"] = questionnaireId!!
        // mobileId is optional and is omitted from the form when empty.
        if (!TextUtils.isEmpty(mobileId)) {
            map["mobileId"] = mobileId!!
        }

        val loadUrl = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/synchroYesterRecord"
        mApi.post(loadUrl, map).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object :
                        RxExceptionSubscriber<String, IViewInterface.ClassContactActivityView>(view) {

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    // A successful sync reports through postSuccess, the same callback a
                    // submission uses. The view cannot tell the two apart by callback alone.
                    override fun onSuccess(t: String) {
                        try {
                            val jsonObject = JSONObject(t)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    //同步昨日数据成功

                                    view?.postSuccess(jsonObject.getString("msg"))

                                } else {
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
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





    /**
     * 加载已写数据的考卷
     */
    fun loadOldData(questionnaireId: String?,writeQuestionnaireId: String?,writeDate: String?){

        // Loads a questionnaire together with an already written record.
        val map = HashMap<String, String>()
        // The questionnaire id is checked first, so an empty id errors out even when a record id
        // is present.
        if(TextUtils.isEmpty(questionnaireId)){
            view?.loadError("考卷id错误")
            return
        }
        map["questionnaireId"] = questionnaireId!!
        // With no written-record id, the call is delegated to loadData. The view then receives
        // loadSuccess, not loadOldSuccess, for the same kind of data.
        if(TextUtils.isEmpty(writeQuestionnaireId)){
            //如果为空，则走loaddata方法.
            loadData(questionnaireId,writeDate)
            return
        }
        //填写考卷id
        map["writeQuestionnaireId"] = writeQuestionnaireId!!
        // The write date is optional, as in loadData.
        if (!TextUtils.isEmpty(writeDate)){
            //填写日期
            map["writeDate"] = writeDate!!
        }
        // Uses a different endpoint from loadData, keyed by both the questionnaire id and the
        // written-record id.
        val loadUrl = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/findRecordDetailById"

        mApi.post(loadUrl,map).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String,IViewInterface.ClassContactActivityView>(view){

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    // On success, the reply is parsed as QuestionnaireDetailJson like loadData.
                    // The caller's writeQuestionnaireId is handed back so the view knows which
                    // record it belongs to.
                    override fun onSuccess(t: String) {
                        try {
                            val jsonObject =JSONObject(t)
                            if(jsonObject.has("status")){
                                if(jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                                    //返回数据成功
                                    view?.loadOldSuccess(mGson.fromJson(t, QuestionnaireDetailJson::class.java),writeQuestionnaireId)

                                }else{
                                    view?.loadError(jsonObject.getString("msg"))
                                }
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





    /**
     * 加载跟新时间show后是否启用上传的接口
     */
    fun loadUpdateFlag(mobileId: String?, questionnaireId: String?, writeQuestionnaireId: String?){
        // Asks the server whether uploading is enabled for this user, questionnaire and optional
        // record.
        val map = HashMap<String , String>()

        // mobileId is checked before questionnaireId, so when both are empty the user-information
        // error is the one shown.
        if(TextUtils.isEmpty(mobileId)){
            view?.loadError("用户信息错误")
            return
        }
        if(TextUtils.isEmpty(questionnaireId)){
            view?.loadError("考卷id错误")
            return
        }

        map["mobileId"] = mobileId!!
        map["questionnaireId"] = questionnaireId!!
        // writeQuestionnaireId is optional and is left out of the form when empty.
        if(!TextUtils.isEmpty(writeQuestionnaireId)){
            map["writeQuestionnaireId"] = writeQuestionnaireId!!
        }


        // Unlike the other load calls, a successful reply here is not parsed into a model.
        val url = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/updateFlag"
                mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult())
                        .subscribe(object :
                                RxExceptionSubscriber<String, IViewInterface.ClassContactActivityView>(view) {

                            override fun apiError(code: Int, errorMsg: String) {
                                view?.loadError(errorMsg)
                            }

                            // On success, "returnValue" is read with getString, which yields its
                            // text form even for a number or boolean. A missing "returnValue"
                            // throws JSONException and leaves the view without a callback.
                            override fun onSuccess(t: String) {
                                try {
                                    val jsonObject = JSONObject(t)
                                    if (jsonObject.has("status")) {
                                        if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                            //加载数据成功,
                                            view?.loadUpdateFlagSuccess(jsonObject.getString("returnValue"),writeQuestionnaireId)

                                        } else {
                                            view?.loadError(jsonObject.getString("msg"))
                                        }
                                    } else {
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
