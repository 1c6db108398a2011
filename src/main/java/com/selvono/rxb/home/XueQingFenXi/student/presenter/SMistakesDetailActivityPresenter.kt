/*
 * Fetches one page of the question list for a single fault record and passes it to the bound view.
 * loadMistakeData builds query parameters and sends a GET to faultUrl. An anonymous subscriber
 * handles the reply. The raw string must hold an integer status equal to the SUCCE ordinal; only
 * then does Gson parse the whole string into SMistakeDataBean, which goes to the view with the
 * requested page. Every other path ends in loadError.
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

class SMistakesDetailActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.SMistakesDetailActivityView>(mApi,mGson) {

    //试卷详情 题目列表接口
    fun loadMistakeData(faultId:String?, page:Int){
        val values = hashMapOf<String,String>()
        // A null or empty faultId is left out of the query instead of being sent as an empty
        // value, and the !! cannot throw because isEmpty is true for null.
        if (!TextUtils.isEmpty(faultId)) {
            values["faultId"] = faultId!!
        }
        values["page"] = page.toString()
        val url= BaseConstant.MESSAGE_URL + "api/examScore/faultUrl"
        mApi.get(url,values)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object :RxExceptionSubscriber<String,IViewInterface.SMistakesDetailActivityView>(view){
                    override fun onSuccess(string: String) {
                        try {
                            var jsonObject= JSONObject(string);
                            if(jsonObject.has("status")){
                                var status=jsonObject.getInt("status")
                                // Status is matched against the enum constant's position, so
                                // reordering ResponseStatus changes which reply counts as success.
                                if(status==Constant.ResponseStatus.SUCCE.ordinal){
                                    view?.loadMistakeDataSuccess(mGson.fromJson(string, SMistakeDataBean::class.java),page)
                                }else{
                                    // A present but non-success status reports an empty message,
                                    // unlike the parse-failure paths below.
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

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
