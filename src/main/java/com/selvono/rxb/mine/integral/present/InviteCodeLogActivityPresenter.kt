/*
 * Requests the invite list with a GET and parses a successful body into IntegralLogData, the same
 * type the score list in IntegralLogActivityPresenter uses. The status is checked against the
 * SUCCE ordinal first. The server's msg, the fixed parse-error text, or apiError cover the other
 * outcomes for IInviteCodeLogView.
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
import com.selvono.rxb.mine.integral.data.IntegralLog.IntegralLogData
import org.json.JSONException
import org.json.JSONObject

class InviteCodeLogActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IInviteCodeLogView>(mApi, mGson) {

    /**
     * All three arguments are optional and added only when non-null, so a call with all nulls
     * sends an empty query. dataType is sent under the key "type".
     */
    fun loadDate(page: String?, mobileId: String?,dataType:String?) {
        val paramap = HashMap<String, String>()

        if (page != null) {
            paramap["page"] = page
        }

        if (mobileId != null) {
            paramap["mobileId"] = mobileId
        }
        if (dataType != null) {
            paramap["type"] = dataType
        }
        val url = BaseConstant.MESSAGE_URL+"api/scoreAccount/inviteList"
        mApi.get(url, paramap)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IInviteCodeLogView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val obdResult = JSONObject(string)
                            if (obdResult.has("status")) {
                                val result = obdResult.getInt("status")
                                if (result == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // Unlike IntegralLogActivityPresenter.loadDate, no page number
                                    // goes back to the view, only the parsed object.
                                    view?.loadSuccess(mGson.fromJson<IntegralLogData>(string,IntegralLogData::class.java))
                                } else {

                                    // If "msg" is missing, the resulting JSONException is
                                    // reported to the view as a parse error.
                                    view?.loadError(obdResult.getString("msg"))
                                }
                            } else {
                                // A missing "status" is reported with the same text as a malformed
                                // body.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog()= true
                })
    }

}
