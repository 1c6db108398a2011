/*
 * Loads a student's application records from the server and hands the result to the view. The
 * request may carry a studentId. The reply goes through compatResult and then to an anonymous
 * subscriber. That subscriber reads the JSON "status" field with JSONObject. On success it parses
 * the same string again with Gson into SApplyNoWorkRecordJsonBean. Any other status, or a missing
 * status field, goes to the view's loadError.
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
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.SApplyNoWorkRecordJsonBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class SMianShiXiActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ISMianShiXiActivityView>(mApi, mGson) {

    fun loadData(studentId: String?) {
        val hashMap = HashMap<String, String>()
        // A null or empty studentId leaves the map empty, so the POST is sent with no form fields
        // at all.
        if (!TextUtils.isEmpty(studentId)) {
            hashMap["studentId"] = studentId!!
        }
        mApi.post("${BaseConstant.MESSAGE_URL}api/studentResume/myApplyNoworkRecord",hashMap)
                .compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String,IViewInterface.TClassScoreActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", string)
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")){
                                // Success means the status equals the ordinal of SUCCE, so the
                                // order of constants in that enum decides which number counts as
                                // success.
                                if (jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                                    // JSONObject was used only to read the status; the full body
                                    // is parsed a second time by Gson into the bean.
                                    view?.loadSuccess(mGson.fromJson(string, SApplyNoWorkRecordJsonBean::class.java) )
                                }else{
                                    // A status other than success gives the view an empty message,
                                    // not the server's text.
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
