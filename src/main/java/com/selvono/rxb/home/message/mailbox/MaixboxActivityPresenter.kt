/*
 * Sends two GET requests to the message server through RxApi: one fetches a page of letters
 * filtered by title, user and power id, and the other deletes a letter. Each response string
 * passes through RxHttpRepouseCompat.compatResult and then reaches an RxExceptionSubscriber, whose
 * onSuccess parses the JSON by hand. Results go to the presenter's view, which is read again at
 * delivery time and skipped when null. Neither request stores state in the presenter; the page
 * number, letter id and position are captured from the call and handed back to the view.
 */
package com.selvono.rxb.home.message.mailbox

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.mvp.IView
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.MailBean
import com.selvono.rxb.http.Constant
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * mApi must be non-null before any request is made, since both methods unwrap it with !!.
 */
class MaixboxActivityPresenter(mApi: RxApi?, mGson: Gson?) :
    BasePresenter<IViewInterface.MaixboxActivityView?>(mApi, mGson) {
    /**
     * Null strings become empty parameters, so the server always receives all four keys. The page
     * is sent as decimal text, so 2 becomes "2", and the same Int is passed back to
     * loadDataSuccess.
     */
    fun loadData(searchKey: kotlin.String?, userId: kotlin.String?, powerId: kotlin.String?, page: kotlin.Int) {
        val url: kotlin.String = BaseConstant.MESSAGE_URL.toString() + "api/letter/myletterNew"
        val params = kotlin.collections.HashMap<kotlin.String, kotlin.String>()
        params["title"] = searchKey ?: ""
        params["userId"] = userId ?: ""
        params["powerId"] = powerId ?: ""
        params["page"] = page.toString()
        mApi!!.get(url, params)
            .compose<kotlin.String?>(RxHttpRepouseCompat.compatResult<String?>())
            .subscribe(object : RxExceptionSubscriber<kotlin.String?, IViewInterface.ISendRedEnvelopeMVPView?>(
                view as IView?
            ) {
                override fun onSuccess(t: kotlin.String?) {
                    try {
                        val obj: JSONObject = JSONObject(t)
                        val list: kotlin.collections.ArrayList<MailBean>
                        // If the response has no status, or its status integer differs from the
                        // ordinal of SUCCE, it is dropped and the view gets no callback.
                        if (obj.has("status")) {
                            if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                try {
                                    val obj: JSONObject = JSONObject(t)
                                    // The same text is parsed again, and the status must also read
                                    // "1" as a string before anything is delivered. returnValue
                                    // holds JSON as a string, so it is parsed once more to reach
                                    // the listVo array.
                                    if (obj.getString("status") == "1") {
                                        val returnValue: kotlin.String? = obj.getString("returnValue")
                                        val returnObj: JSONObject = JSONObject(returnValue)
                                        val listObj: JSONArray = returnObj.getJSONArray("listVo")
                                        list = kotlin.collections.ArrayList<MailBean>()
                                        // Each array entry becomes one MailBean, kept in array
                                        // order. Any missing key read with getInt or getString
                                        // throws JSONException, which discards the whole page.
                                        // title, recieveUrl, sendUrl and hasRead are read only
                                        // when present; otherwise those fields keep whatever
                                        // MailBean sets by default.
                                        for (i: kotlin.Int in 0..<listObj.length()) {
                                            val o: JSONObject = listObj.getJSONObject(i)
                                            val mail: MailBean = MailBean()
                                            mail.id = o.getInt("id")
                                            mail.content = o.getString("content")
                                            mail.sendId = o.getInt("sendId")
                                            if (o.has("title")) {
                                                mail.title = o.getString("title")
                                            }
                                            mail.recieveId = o.getInt("recieveId")
                                            mail.anonymous = o.getInt("anonymous")
                                            mail.recieveName = o.getString("recieveName")
                                            mail.parentId = o.getInt("parentId")
                                            if (o.has("recieveUrl")) {
                                                mail.recieveUrl = o.getString("recieveUrl")
                                            }
                                            if (o.has("sendUrl")) {
                                                mail.sendUrl = o.getString("sendUrl")
                                            }
                                            mail.sendName = o.getString("sendName")
                                            if (o.has("hasRead")) {
                                                mail.hasRead = o.getInt("hasRead")
                                            }
                                            // pageSize is read from each item, not from the outer
                                            // returnValue object.
                                            mail.pageSize = o.getInt("pageSize")
                                            mail.setCreateDate(o.getString("createDate"))
                                            list.add(mail)
                                        }
                                        // The view is read again here, after the request has
                                        // finished. An empty listVo still delivers an empty list.
                                        val view = this@MaixboxActivityPresenter.view
                                        if (view != null) view.loadDataSuccess(list, page)
                                    }
                                } catch (e: JSONException) {
                                    // Parse errors are only printed, so the view is not told when
                                    // a success response is malformed.
                                    e.printStackTrace()
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Server and network errors go to the view, which marks a failed load-more.
                override fun apiError(code: kotlin.Int, errorMsg: kotlin.String?) {
                    val view = this@MaixboxActivityPresenter.view
                    if (view != null) view.loadError(errorMsg ?: "")
                }

                // Returning true turns on the subscriber's loading-dialog option for this request.
                override fun isShowLoadingDialog(): kotlin.Boolean {
                    return true
                }
            })
    }

    /**
     * Deletes one letter by id, with isAll always sent as "1". letterId and position are captured
     * here and passed back unchanged to deleteDataSuccess.
     */
    fun deleteItem(letterId: kotlin.String?, powerId: kotlin.String?, position: kotlin.Int) {
        val url: kotlin.String = BaseConstant.MESSAGE_URL.toString() + "api/letter/deleteById"
        val params = kotlin.collections.HashMap<kotlin.String, kotlin.String>()
        params["letterId"] = letterId ?: ""
        params["powerId"] = powerId ?: ""
        params["isAll"] = "1"
        mApi!!.get(url, params)
            .compose<kotlin.String?>(RxHttpRepouseCompat.compatResult<String?>())
            .subscribe(object : RxExceptionSubscriber<kotlin.String?, IViewInterface.ISendRedEnvelopeMVPView?>(
                view as IView?
            ) {
                override fun onSuccess(t: kotlin.String?) {
                    try {
                        val obj: JSONObject = JSONObject(t)
                        if (obj.has("status")) {
                            // Only the integer status is checked here, while loadData also
                            // compares its string form.
                            if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                val view = this@MaixboxActivityPresenter.view
                                if (view != null) {
                                    // msg is optional. If it is missing, an empty string is passed
                                    // and the view is still told the delete succeeded.
                                    view.deleteDataSuccess(obj.optString("msg"), letterId, position)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Errors from the delete request reach no view callback, so the view is not told
                // that the delete failed.
                override fun apiError(code: kotlin.Int, errorMsg: kotlin.String?) {
                }

                protected override fun isShowLoadingDialog(): kotlin.Boolean {
                    return true
                }
            })
    }
}
