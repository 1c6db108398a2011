/*
 * Fetches invite records for a mobileId and passes the parsed MyInviteData, or an error message,
 * to the view. loadDate builds a query map, sends a GET, checks the JSON status, and then has Gson
 * map the whole body.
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
import com.selvono.rxb.mine.integral.data.MyInviteData.MyInviteData
import org.json.JSONException
import org.json.JSONObject

class MyInviteActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.MyInviteActivityView>(mApi, mGson) {

    fun loadDate(page: String?, mobileId: String?, dataType: String?) {
        val json = HashMap<String, String>()
        page?.let { json.put("page", page) }
        mobileId?.let { json.put("mobileId", mobileId) }
        // The dataType argument is sent under the key type. Null arguments are left out, but empty
        // strings are still sent.
        dataType?.let { json.put("type", dataType) }
        mApi.get(BaseConstant.MESSAGE_URL + "api/scoreAccount/myProvide", json)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.MyInviteActivityView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonS = JSONObject(string)
                            if (jsonS.has("status")) {
                                // Unlike the integral presenter, success here does not require
                                // returnValue. A non-success status shows the server's msg; if msg
                                // is missing, getString throws and the catch below reports the
                                // parse error.
                                if (jsonS.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadSuccess(mGson.fromJson(string, MyInviteData::class.java))
                                } else {
                                    view?.loadError(jsonS.getString("msg"))
                                }
                            } else {
                                // A response with no status falls back to this fixed message.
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

                    override fun isShowLoadingDialog() = true
                })
    }
}
