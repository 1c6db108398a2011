/*
 * Loads one page of a student's fault paper list for the bound fragment view. loadMistakeData
 * collects an optional studentId and majorId plus the page, then POSTs them to myFaultBypage. The
 * reply must carry an integer status equal to the SUCCE ordinal before Gson turns the whole string
 * into SMistakeDataBean. The page number is handed back to the view alongside it. A missing
 * status, bad JSON or an API error each end in loadError, and a loading dialog is requested for
 * the call.
 */
package com.selvono.rxb.home.XueQingFenXi.student.presenter

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.s_mistake_data.SMistakeDataBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class SMistakesFragmentPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.SMistakesFragmentView>(mApi,mGson)  {

    //试卷列表接口
    fun loadMistakeData(studentId:String?, majorId:String?, page:Int){
        val values = hashMapOf<String,String>()
        // Each id is added only when non-empty, so a null or empty id is absent from the form
        // rather than sent as an empty string.
        if (!TextUtils.isEmpty(studentId)) {
            values["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(majorId)) {
            values["majorId"] = majorId!!
        }
        values["page"] = page.toString()
        val url= BaseConstant.MESSAGE_URL + "api/examScore/myFaultBypage"
        mApi.post(url,values)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object :RxExceptionSubscriber<String,IViewInterface.SMistakesFragmentView>(view){
                    override fun onSuccess(string: String) {
                        try {
                            var jsonObject= JSONObject(string);
                            if(jsonObject.has("status")){
                                // getInt throws JSONException when status is not numeric, and the
                                // catch below turns that into the same parse-error message as a
                                // missing status.
                                var status=jsonObject.getInt("status")
                                if(status==Constant.ResponseStatus.SUCCE.ordinal){
                                    view?.loadMistakeDataSuccess(mGson.fromJson(string, SMistakeDataBean::class.java),page)
                                }else{
                                    view?.loadError("")
                                }
                            }else{
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }

                    // API-level failures pass the server's message straight to the view, and the
                    // code argument is not used.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
