/*
 * Publishes a new class-circle post, sending its text fields and the selected media files together
 * as one multipart request. postData assembles a string map and converts both the map and the
 * LocalMedia list with MultipartUtil.filesToMultipartBody. It then hands them to
 * mApi.postMultipart. The response passes through RxHttpRepouseCompat.compatResult(). When the
 * response status equals the ordinal of Constant.ResponseStatus.SUCCE, the server's msg goes to
 * the view's loadSuccess; other statuses go to loadError.
 */
package com.selvono.rxb.home.message.class_.presenter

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

class NewClassRingEventActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.NewClassRingEventActivityView>(mApi,mGson) {
    fun postData(content:String?,mobileId:String?,powerId:String?,
                 roleName:String?,classId:String?,
                 gradeId:String?,type:String?,isSecret:String?,
                 schoolId:String?,userName:String?,selectList: List<LocalMedia>,powerType:String?){
           // content, powerId, roleName, isSecret, schoolId and userName are asserted non-null and
           // throw NullPointerException when null; mobileId, powerType, classId, gradeId and type
           // are added only when non-empty.
           val map = HashMap<String, String>()
        map["content"]=content!!
            if (!TextUtils.isEmpty(mobileId)){
             map["mobileId"]=mobileId!!
            }
            map["powerId"]=powerId!!
            if (!TextUtils.isEmpty(powerType)){
                map["powerType"]=powerType!!
            }
            map["roleName"]=roleName!!
            if (!TextUtils.isEmpty(classId)){
             map["classId"]=classId!!
            }
            if (!TextUtils.isEmpty(gradeId)){
             map["gradeId"]=gradeId!!
            }
            if (!TextUtils.isEmpty(type)){
             map["type"]=type!!
            }
             map["isSecret"]=isSecret!!
             map["schoolId"]=schoolId!!
             map["userName"]=userName!!
          val url = BaseConstant.MESSAGE_URL + "api/classCircle/reportDynamic"
            // The spread operator expands the parts built from selectList into separate vararg
            // arguments, so each of those parts follows the text-field body as its own argument.
            mApi.postMultipart(url,MultipartUtil.filesToMultipartBody(map),*MultipartUtil.filesToMultipartBody(selectList))
                    .compose(RxHttpRepouseCompat.compatResult())
                    .subscribe(object : RxExceptionSubscriber<String, IViewInterface.SScoreActivityIView>(view){
                        override fun apiError(code: Int, errorMsg: String) {
                            view?.loadError(errorMsg)
                        }

                        override fun isShowLoadingDialog(): Boolean =true

                        override fun onSuccess(string: String) {
                            try {
                                val obj = JSONObject(string)
                                if (obj.has("status")) {
                                    // On success, the view receives the server's msg text rather
                                    // than any parsed data object.
                                    if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                        view?.loadSuccess(obj.getString("msg"))
                                    } else {
                                      // Both branches read msg with getString, so a response
                                      // lacking it throws JSONException, and the catch below only
                                      // prints the stack trace.
                                      view?.loadError(obj.getString("msg"))
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    })
    }
}
