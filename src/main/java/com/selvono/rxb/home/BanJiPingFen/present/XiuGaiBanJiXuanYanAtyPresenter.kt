/*
 * Sends an edited class declaration to the server and reports the outcome to the bound view.
 * loadListData builds a form from three required fields and POSTs it through mApi with the
 * compatResult transformer. The anonymous subscriber then calls either loadSuccess with the
 * server's message or loadError with a fixed text or the API error message.
 */
package com.selvono.rxb.home.BanJiPingFen.present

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

class XiuGaiBanJiXuanYanAtyPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.XiuGaiBanJiXuanYanActivityView>(mApi, mGson) {


    /**
     * 上传班级宣言
     * @param declaration String 宣言内容
     * @param userId String 用户id
     * @param classId String 班级id
     */
    fun loadListData(declaration: String?, userId: String?, classId: String?) {
        // Each !! throws a NullPointerException on a null argument before any request is sent, so
        // callers must pass all three values.
        val params = mutableMapOf<String, String>()
        params["declaration"] = declaration!!
        params["userId"] = userId!!
        params["classId"] = classId!!
        val api: String =
            BaseConstant.MESSAGE_URL + "api/classRating/updateDeclaration"

        mApi.post(api, params).compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.XiuGaiBanJiXuanYanActivityView>(view) {
                // Returning true asks the subscriber to show a loading dialog while the request is
                // in flight.
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                override fun onSuccess(string: String) {
                    // If the body is not valid JSON, the JSONException is printed and the view
                    // gets loadError.
                    try {
                        val baseRespose = JSONObject(string)
                        // Success means a status field equal to the ordinal of SUCCE, so
                        // reordering that enum changes the accepted value. A missing status, or
                        // any other value, falls through to loadError.
                        if (baseRespose.has("status") && baseRespose.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            view?.loadSuccess(baseRespose.optString("msg"))
                        } else {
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
            })
    }
}
