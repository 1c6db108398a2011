/*
 * Sends a written report as a multipart POST: many optional text fields plus the chosen pictures.
 * Each nullable argument is added to the form map only when it is non-empty. Some are renamed on
 * the way: mobileId becomes studentMobileId and content becomes reportContent. The text map and
 * the picture list are turned into multipart parts and posted together. On a success status the
 * server's "msg" goes to the view's postDataSuccess, not loadSuccess. Other statuses and a missing
 * status go to loadError.
 */
package com.selvono.rxb.home.sxpq.student.presenters

import android.text.TextUtils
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
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class SNewSXReportActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ISNewSXReportActivityView>(mApi, mGson) {
    /**
     * upTime defaults to null but comes before selectPic, which has no default. A caller that
     * leaves upTime out must therefore name selectPic as a named argument.
     */
    fun postData(mobileId: String?, userName: String?, content: String?,reportTitle:String?,
                 classId:String?,className:String?,gradeId:String?,gradeName:String?,schoolId:String?,schoolName:String?,status:String?,upTime:String? =null ,selectPic: List<LocalMedia>) {
        val hashMap = HashMap<String, String>()
        // Every field below follows the same rule: a null or "" value adds no key, so the server
        // receives only the fields the caller filled in.
        if (!TextUtils.isEmpty(mobileId)) {
            hashMap["studentMobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(userName)) {
            hashMap["studentName"] = userName!!
        }
        if (!TextUtils.isEmpty(content)) {
            hashMap["reportContent"] = content!!
        }
        if (!TextUtils.isEmpty(reportTitle)) {
            hashMap["reportTitle"] = reportTitle!!
        }
        if (!TextUtils.isEmpty(classId)){
            hashMap["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(className)){
            hashMap["className"] = className!!
        }
        if (!TextUtils.isEmpty(gradeId)){
            hashMap["gradeId"] = gradeId!!
        }
        if (!TextUtils.isEmpty(gradeName)){
            hashMap["gradeName"] = gradeName!!
        }
        if (!TextUtils.isEmpty(schoolId)){
            hashMap["schoolId"] = schoolId!!
        }
        if (!TextUtils.isEmpty(schoolName)){
            hashMap["schoolName"] = schoolName!!
        }
        // status is passed in as text and sent unchanged. Unlike the list presenter, it is
        // optional here.
        if (!TextUtils.isEmpty(status)){
            hashMap["status"]=status!!
        }
        // Besides null and empty, the four-letter text "null" is also skipped. For example, upTime
        // = "null" sends no upTime field, while upTime = "2" sends "2".
        if (!TextUtils.isEmpty(upTime) && !upTime.equals("null")){
            // toString is called on a value already checked as non-empty, so the map gets the same
            // text that was passed in.
            hashMap["upTime"]=upTime.toString()
        }
        // The picture parts are spread into the vararg after the text-field part, in the same way
        // as the application submit.
        mApi.postMultipart("${BaseConstant.MESSAGE_URL}api/studentReport/writeReport", MultipartUtil.filesToMultipartBody(hashMap),*MultipartUtil.filesToMultipartBody(selectPic))
                .compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String,IViewInterface.TClassScoreActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", string)
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")){
                                if (jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                                    // The server's msg is handed over as the confirmation text for
                                    // the view to show.
                                    view?.postDataSuccess(jsonObject.getString("msg"))
                                }else{
                                    // A failing status gives an empty message, which is different
                                    // from the fixed text used below when status is absent.
                                    view?.loadError("")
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
}
