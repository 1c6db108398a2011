/*
 * Requests one page of circle comments for a mobile id with a GET, and reports only failures to
 * the view. A non-success status passes the server's "msg" to loadError. A reply without "status"
 * gives the fixed parse-error text. A body that isn't JSON is only logged.
 */
package com.selvono.rxb.home.message.class_.presenter

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class ClassMessage1FragmentPresent(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.ClassMessage1FragmentIView>(mApi, mGson){
    /**
     * mobileId is forced with !!, so a null value throws NullPointerException before any request
     * is made; page is sent as decimal text.
     */
    fun loadData(mobileId:String?,page:Int) {
        var map=HashMap<String,String>()
        map.put("page",page.toString())
        map.put("mobileId",mobileId!!)
        mApi.get(BaseConstant.MESSAGE_URL+"api/circleCommen/list", map)
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String,IViewInterface.ClassMessage1FragmentIView>(view){
                override fun onSuccess(string: String) {
                    try {
                        val obj = JSONObject(string)
                        if (obj.has("status")){
                            if (obj.getInt("status")== Constant.ResponseStatus.SUCCE.ordinal){

                            }else{
                                view?.loadError(obj.getString("msg"))
                            }
                        }else{
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // A JSON failure, including a failure reply with no "msg", is logged and
                        // never reaches the view.
                        e.printStackTrace()
                    }

                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                // Errors raised before onSuccess pass their message text straight to the view.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

            })
    }
}
