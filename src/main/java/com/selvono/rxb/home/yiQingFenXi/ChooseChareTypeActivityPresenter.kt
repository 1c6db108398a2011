/*
 * Posts an empty parameter map to the care-type list endpoint and reports the outcome to the view.
 * The raw response string is checked for a status field. When that status matches the success
 * code, the whole string is parsed by Gson into CareTypeListJson and passed to loadSuccess.
 * Otherwise, or on an API error, loadError is called with a message.
 */
package com.selvono.rxb.home.yiQingFenXi

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class ChooseChareTypeActivityPresenter @Inject constructor(mApi: RxApi, mGson: Gson
) : BasePresenter<IViewInterface.ChooseChareTypeActivityIView>(mApi, mGson) {
    fun postData() {
        val map = HashMap<String, String>()
        val url = BaseConstant.MESSAGE_URL + "api/question/careTypeList"
        val compose = mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult())
        compose.subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassContactActivityView>(view) {
            override fun onSuccess(t: String) {
                try {
                    val jsonObject = JSONObject(t)
                    if (jsonObject.has("status")) {
                        // The status is compared with the enum ordinal, so the server's success
                        // code must equal the position of SUCCE in ResponseStatus.
                        if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            view?.loadSuccess(mGson.fromJson(t, CareTypeListJson::class.java))
                        } else {
                            view?.loadError(jsonObject.getString("msg"))
                        }
                    } else {
                        // A response without a status field gets a fixed parse-error message.
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            // A loading dialog is shown while the request runs.
            override fun isShowLoadingDialog(): Boolean = true
        })
    }

}
