/*
 * Sends three requests for one letter's detail screen: load the letter, post a reply and delete
 * the letter. Each method builds a string map, sends it through mApi with the compat transformer,
 * and calls the view only when the JSON "status" equals the SUCCE ordinal. The methods share no
 * state beyond the injected API and view, so their call order is free. JSON errors only print a
 * stack trace, and the apiError bodies are empty, so neither failure path calls a view method
 * here.
 */
package com.selvono.rxb.home.message.mailbox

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
import java.util.HashMap

class MailDetailActivityPresenter(mApi: RxApi, mGson: Gson) :
        BasePresenter<IViewInterface.MailDetailActivityView>(mApi, mGson) {

    /**
     * 发送回复---异步操作
     */
    fun sendData(content: String?, sendId: String?, anonymous: String?, recieveId: String?, sendName: String?, recieveName: String?,parentId: String?) {
        val param = "api/letter/replyLetter"
        val url = BaseConstant.MESSAGE_URL + param
        val params = HashMap<String, String>()
        // Null arguments become empty strings, so these six keys are always sent. Only parentId is
        // left out when null, so a reply without a parent carries no parentId key.
        params.put("content", content ?: "")
        params.put("sendId", sendId ?: "")
        params.put("anonymous", anonymous ?: "")
        params.put("recieveId", recieveId ?: "")
        params.put("sendName", sendName ?: "")
        params.put("recieveName", recieveName ?: "")
        if (parentId != null) {
            params.put("parentId", "${parentId}")
        }
        mApi.post(url, params).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(view) {
                    override fun isShowLoadingDialog(): Boolean = true

                    override fun onSuccess(response: String) {
                        try {
                            val obj = JSONObject(response)
                            // Status is compared with the enum's ordinal, meaning its position in
                            // ResponseStatus. A response without "status", or with any other
                            // value, is dropped silently. A non-numeric status makes getInt throw,
                            // which lands in the catch.
                            if (obj.has("status") && obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // getString throws when "msg" is absent, so a successful status
                                // with no msg never reaches sendDataSuccess. deleteItem uses
                                // optString instead.
                                view?.sendDataSuccess(obj.getString("msg"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String?) {

                    }

                })
    }

    /**
     * latterId is non-null and is sent under the key "letterId". A null powerId is sent as "".
     */
    fun loadData(latterId: String,  powerId: String?) {
        val param = "api/letter/letterDetailNew"
        val url = BaseConstant.MESSAGE_URL + param
        val params = HashMap<String, String>()
        params.put("letterId", latterId)
        params.put("powerId", powerId ?: "")

        mApi.get(url, params).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(view) {
                    override fun isShowLoadingDialog(): Boolean = true

                    override fun onSuccess(response: String) {
                        try {
                            val obj = JSONObject(response)
                            if (obj.has("status") && obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The whole JSONObject is handed over, so the view reads the
                                // detail fields itself.
                                view?.loadDataSuccess(obj)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String?) {

                    }

                })
    }

    fun deleteItem(letterId: String?, powerId: String?, position: Int) {
        val param = "api/letter/deleteById"
        val url = BaseConstant.MESSAGE_URL + param
        val params = HashMap<String, String>()
        params.put("letterId", letterId ?: "")
        params.put("powerId", powerId ?: "")
        // isAll is always sent as "0".
        params.put("isAll", "0")
        mApi.get(url, params).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISendRedEnvelopeMVPView>(view) {
                    override fun isShowLoadingDialog(): Boolean = true

                    override fun onSuccess(response: String) {
                        try {
                            val obj = JSONObject(response)
                            if (obj.has("status") && obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // letterId and position are echoed back unchanged so the view can
                                // find the row to remove. optString yields "" when msg is missing.
                                view?.deleteDataSuccess(obj.optString("msg"), letterId,position)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String?) {

                    }

                })
    }

}
