/*
 * Builds query maps for two score-account GET requests, sends each through mApi with the
 * compatResult transformer, and routes the JSON body back to the IntegralLogActivityView. Both
 * handlers first parse the body with JSONObject and compare "status" with the ordinal of
 * Constant.ResponseStatus.SUCCE. Only after that check does mGson turn the whole text into a typed
 * object. Stream errors reach apiError, and a missing key or malformed body reaches the
 * JSONException catch; in both cases the view gets loadError. The two calls share no state beyond
 * the injected mApi, mGson and view.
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
import com.selvono.rxb.mine.integral.data.MyIntegral.MyIntegralData
import org.json.JSONException
import org.json.JSONObject

class IntegralLogActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IntegralLogActivityView>(mApi, mGson) {

    /**
     * Requests one page of score records of the given type. A null mobileId leaves that key out of
     * the query, but page and type are always sent; for page 3 and type "1" the map holds page="3"
     * and type="1".
     */
    fun loadDate(mobileId: String?, page: Int,dataType:String) {
        val paramap = HashMap<String, String>()
        if (mobileId != null) {

            paramap["mobileId"] = mobileId
        }
        paramap["page"]=page.toString()
        paramap["type"] = dataType

        val url = BaseConstant.MESSAGE_URL+"api/scoreAccount/myScoreList"
        mApi.get(url, paramap)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IntegralLogActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val obdResult = JSONObject(string)
                            if (obdResult.has("status")) {
                                val result = obdResult.getInt("status")
                                // Success means an exact match with the enum's ordinal, so
                                // reordering ResponseStatus changes which status code counts as
                                // success.
                                if (result == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The requested page is passed back with the result, so the
                                    // view receives the page number this data answers. Gson parses
                                    // the full body again, not a sub-object.
                                    view?.loadSuccess(page,mGson.fromJson<IntegralLogData>(string,IntegralLogData::class.java))
                                } else {

                                    // getString throws if "msg" is absent. The catch below then
                                    // reports a parse error to the view.
                                    view?.loadError(obdResult.getString("msg"))
                                }
                            } else {
                                // A body without "status" gets this fixed message instead of the
                                // parse-error text used elsewhere.
                                view?.loadError("网络错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean = true
                })
    }

    /**
     * Fetches the score summary; a null page or mobileId is left out of the query entirely.
     */
    fun loadlogData(page: String?,mobileId: String?) {
        val paramap = HashMap<String, String>()

        if (page != null) {
            paramap["page"] = page
        }

        if (mobileId != null) {
            paramap["mobileId"] = mobileId
        }
        val url = BaseConstant.MESSAGE_URL+"api/scoreAccount/myScore"
        mApi.get(url, paramap)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IMyIntegralActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                val result = jsonObject.getInt("status")
                                if (result == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // Even with a success status, a body lacking "returnValue" is
                                    // treated as an error and the server's "msg" is shown. If
                                    // "msg" is also missing, the catch reports a parse error.
                                    if (jsonObject.has("returnValue")){
                                        view?.loadScoreLogSuccess(mGson.fromJson<MyIntegralData>(string,MyIntegralData::class.java))
                                    } else {
                                        view?.loadError(jsonObject.getString("msg"))
                                    }
                                } else {
                                    // A non-success status here reports the fixed parse-error text
                                    // rather than the server's msg.
                                    view?.loadError("数据解析错误")
                                }
                            } else {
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
