/*
 * Submits a student's application as a multipart POST: text fields plus the media files chosen in
 * the picker. Each text field is put into a map only when it is non-empty. The map and the media
 * list are each turned into multipart parts by MultipartUtil and then sent together. On a success
 * status the server's "msg" text is passed to the view's loadSuccess. Other outcomes go to
 * loadError, or are only printed when the JSON cannot be read.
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

class SNewMianShiXiActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ISNewMianShiXiActivityView>(mApi, mGson) {
    /**
     * Only studentId, userName, content and classId are written into the request map. Note that
     * userName is sent under the key studentName.
     */
    fun postData(studentId: String?, userName: String?, content: String?, classId: String?, schoolId: String?, resumeId: String?, selectList: List<LocalMedia>) {
        val hashMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(studentId)) {
            hashMap["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(userName)) {
            hashMap["studentName"] = userName!!
        }
        if (!TextUtils.isEmpty(content)) {
            hashMap["content"] = content!!
        }
        if (!TextUtils.isEmpty(classId)) {
            hashMap["classId"] = classId!!
        }
        // The * spreads the array that filesToMultipartBody builds from selectList into
        // postMultipart's vararg, one argument per element, after the part built from the text
        // map.
        mApi.postMultipart("${BaseConstant.MESSAGE_URL}api/studentResume/applyNoWork", MultipartUtil.filesToMultipartBody(hashMap),*MultipartUtil.filesToMultipartBody(selectList))
                .compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String,IViewInterface.TClassScoreActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", string)
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")){
                                // Success is the status equal to SUCCE's ordinal. The reply body
                                // carries no data here, only a message.
                                if (jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                                    // getString throws JSONException if "msg" is missing. In that
                                    // case it is caught below, and the view receives no callback.
                                    view?.loadSuccess(jsonObject.getString("msg"))
                                }else{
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
