/*
 * Fetches a page of integral log records from an endpoint the caller picks, then reports the
 * result to the attached view. loadDate posts the non-null filters and checks the body's status
 * field against the success ordinal. It then gives the view either a parsed
 * OperationIntegralLogBean or an error message. If view is null when a callback runs, no view
 * method is called.
 */
package com.selvono.rxb.mine.integral.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.mine.integral.OperationIntegralLogBean
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class OperationIntegralLogActivityPresenter(rxApi: RxApi, gson: Gson) :
    BasePresenter<IViewInterface.IOperationIntegralLogActivityView>(rxApi, gson) {

    fun loadDate(page: String?, dateTime: String?, mobileId: String?, dataUrl: String) {
        // Null arguments are left out of the map instead of being sent as empty values, so
        // loadDate("1", null, "9", url) sends only page and mobileId.
        val params = HashMap<String, String>()
        page?.let { params["page"] = it }
        dateTime?.let { params["dateTime"] = it }
        mobileId?.let { params["mobileId"] = it }
        // dataUrl is appended to the shared base URL, so one presenter serves whichever log
        // endpoint the caller passes in.
        mApi.post(BaseConstant.MESSAGE_URL + dataUrl, params)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IOperationIntegralLogActivityView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val jsonObject  = JSONObject(string)
                        if (jsonObject.has("status")){
                            // A status that is present but not numeric makes getInt throw, and the
                            // catch below turns that into the fixed parse-error message.
                            if(jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                                // The body is parsed twice: JSONObject is used only for the status
                                // check, then Gson maps the whole string into the bean.
                                val operationIntegralLogBean = mGson.fromJson(string, OperationIntegralLogBean::class.java)
                                view?.loadSuccess(operationIntegralLogBean)
                            }else{
                                view?.loadError(jsonObject.getString("msg"))
                            }
                        }else{
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }
}
