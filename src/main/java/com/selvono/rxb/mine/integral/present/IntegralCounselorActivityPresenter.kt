/*
 * Sends an application and a status check for the IntegralCounselorActivityView and turns each
 * reply into a view callback. postApply sends a POST form and checkCounseStatus sends a GET with
 * the same kind of map, both under BaseConstant.MESSAGE_URL. After
 * RxHttpRepouseCompat.compatResult, each reply is read as JSON. A status equal to the SUCCE
 * ordinal passes msg to loadSuccess or loadCheckSuccess, another status passes msg to loadError,
 * and a missing status or any JSONException yields the fixed error text. The two calls share no
 * state, so they can run in any order.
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
import org.json.JSONException
import org.json.JSONObject

class IntegralCounselorActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IntegralCounselorActivityView>(mApi, mGson) {

    /**
     * Fields are skipped only when null, unlike the isEmpty checks in the ranking presenter, so an
     * empty userName or company is still sent as an empty value. For example, mobileId "7",
     * userName "" and company null give {mobileId=7, userName=}.
     */
    fun postApply(mobileId: String?, userName: String?, company: String?) {
        val hashMap = HashMap<String, String>()
        if (mobileId != null) {
            hashMap.put("mobileId", mobileId)
        }
        if (userName != null) {
            hashMap.put("userName", userName)
        }
        if (company != null) {
            hashMap.put("company", company)
        }
        // The posted path is fixed; only the map varies with the arguments.
        mApi.post(BaseConstant.MESSAGE_URL + "api/scoreAccount/saveAdviser", hashMap)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IntegralCounselorActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(s: String) {
                        try {
                            val jsonObject = JSONObject(s)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    //success
                                    view?.loadSuccess(jsonObject.getString("msg"))
                                } else {
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
                                // A reply with no status field is reported as a parse failure.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Malformed JSON or a missing msg is logged and reported with the fixed
                            // parse-error message.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 校验顾问状态
     */
    fun checkCounseStatus(mobileId: String?) {
        // With a null mobileId the map stays empty and the GET goes out with no parameters. The
        // check result reaches the view only as the msg string.
        val hashMap = HashMap<String, String>()
        if (mobileId != null) {
            hashMap.put("mobileId", mobileId)
        }
        mApi.get(BaseConstant.MESSAGE_URL + "api/scoreAccount/isAdviser", hashMap)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IntegralCounselorActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(s: String) {
                        try {
                            val jsonObject = JSONObject(s)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    //success
                                    view?.loadCheckSuccess(jsonObject.getString("msg"))
                                } else {
                                    // Any other status shows the server msg; if msg is missing,
                                    // getString throws and control falls to the catch.
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Malformed JSON, a status that is not a number, or a missing msg are
                            // logged here and reported with the fixed text.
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
