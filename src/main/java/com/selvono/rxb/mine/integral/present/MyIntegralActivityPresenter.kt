/*
 * Requests score, red-bag and activity data for the integral screen and hands parsed results or
 * error messages to the attached view. Each public method builds a string map from its optional
 * arguments and sends it with mApi. The stream goes through RxHttpRepouseCompat.compatResult, and
 * an RxExceptionSubscriber bound to the current view receives the outcome. Most handlers read the
 * body twice: first with JSONObject to check status and returnValue, then with Gson into a model
 * class. The calls are independent and share only mApi, mGson and view. Every callback reaches the
 * view through view?., so nothing is delivered once the view is null.
 */
package com.selvono.rxb.mine.integral.present

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.RedEnvelopeDetailBean
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeHuoDongDetailBean
import com.selvono.rxb.http.Constant
import com.selvono.rxb.mine.integral.data.MyIntegral.MyIntegralData
import org.json.JSONException
import org.json.JSONObject

class MyIntegralActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.IMyIntegralActivityView>(mApi, mGson) {

    /**
     * A null page or mobileId is left out of the query, but an empty string is still sent, because
     * let only guards against null. For example, page = null drops the key, while a blank page is
     * sent as is; the TextUtils checks in the other methods drop both.
     */
    fun loadDate(page: String?, mobileId: String?) {
        val json = HashMap<String, String>()
        page?.let { json.put("page", page) }
        mobileId?.let { json.put("mobileId", mobileId) }
        mApi.get(BaseConstant.MESSAGE_URL + "api/scoreAccount/myScore", json)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IMyIntegralActivityView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonS = JSONObject(string)
                            // Success means status equals the ordinal position of SUCCE in
                            // Constant.ResponseStatus, so reordering that enum changes which
                            // number counts as success. A status that is not numeric makes getInt
                            // throw, and the catch below handles it.
                            if (jsonS.has("status") && jsonS.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // A success status without returnValue shows the server's msg. If
                                // msg is also missing, getString throws, and the catch below
                                // reports a parse error to the view.
                                if (jsonS.has("returnValue")) {
                                    // Gson maps the whole body, outer status and returnValue
                                    // included, so MyIntegralData is filled from the outer object
                                    // and not from returnValue alone.
                                    view?.loadSuccess(mGson.fromJson(string, MyIntegralData::class.java))
                                } else {
                                    view?.loadError(jsonS.getString("msg"))
                                }
                            } else {
                                // A missing or non-success status shows this fixed text, not the
                                // server's msg.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A body that is not JSON ends here and the view gets a parse error.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        // Only the message reaches the view; the numeric code is dropped.
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog() = true
                })
    }

    /**
     * Any argument that is null or empty is left out, and the !! cannot throw because
     * TextUtils.isEmpty returns true for null. For example, schoolId = "12" and powerId = null
     * send only schoolId.
     */
    fun loadRedLog(schoolId: String?, powerId: String?, powerType: String?) {
        val json = HashMap<String, String>()
        if(!TextUtils.isEmpty(schoolId)){
            json.put("schoolId", schoolId!!)
        }
        if(!TextUtils.isEmpty(powerId)){
            json.put("powerId", powerId!!)
        }
        if(!TextUtils.isEmpty(powerType)){
            json.put("powerType", powerType!!)
        }
        mApi.get(BaseConstant.MESSAGE_URL + "api/redBag/findReWardBySchoolId", json)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IMyIntegralActivityView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonS = JSONObject(string)
                            if (jsonS.has("status") && jsonS.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                if (jsonS.has("returnValue")) {
                                    // The checks match loadDate, but the body is mapped to
                                    // MyRedLogData and goes to loadRedLogSuccess.
                                    view?.loadRedLogSuccess(mGson.fromJson(string, MyRedLogData::class.java))
                                } else {
                                    view?.loadError(jsonS.getString("msg"))
                                }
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

                    override fun isShowLoadingDialog() = true
                })
    }

    /**
     * mobileId is sent only when it is neither null nor empty; an absent id means a GET with no
     * parameters.
     */
    fun loadEveryScoreLog(mobileId: String?) {
        val json = HashMap<String, String>()
        if(!TextUtils.isEmpty(mobileId)){
            json.put("mobileId", mobileId!!)
        }
        mApi.get(BaseConstant.MESSAGE_URL + "api/scoreAccount/everyScore", json)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IMyIntegralActivityView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonS = JSONObject(string)
                            if (jsonS.has("status") && jsonS.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                if (jsonS.has("returnValue")) {
                                    // The mapped MyScoreLogData goes to loadScoreLogSuccess;
                                    // failures share loadError with the other calls.
                                    view?.loadScoreLogSuccess(mGson.fromJson(string, MyScoreLogData::class.java))
                                } else {
                                    view?.loadError(jsonS.getString("msg"))
                                }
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

                    override fun isShowLoadingDialog() = true
                })
    }

    /**
     * Unlike the other methods, each null argument becomes an empty string, so all four keys are
     * always posted, and page is always "0". endUrl is appended to BaseConstant.MESSAGE_URL, so
     * callers pass a path relative to that base.
     */
    fun loadDetailData(mobileId: String?, redBagId: String?,userName:String?,totalNum:String?,endUrl: String) {
        val url = BaseConstant.MESSAGE_URL + endUrl
        val map = HashMap<String, String>()
        map["mobileId"] = if (mobileId == null) "" else mobileId
        map["redBagId"] = if (redBagId == null) "" else redBagId
        map["userName"] = if (userName == null) "" else userName
        map["totalNum"] = if (totalNum == null) "" else totalNum
        map["page"] = 0.toString()
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IRedEnvelopeDialogKotlinView>(view) {
                    // Errors go to netError rather than loadError, since this subscriber is typed
                    // to IRedEnvelopeDialogKotlinView.
                    override fun apiError(code: Int, error: String?) {
                        view?.netError(error)
                    }

                    override fun onSuccess(response: String?) {
                        // There is no status or returnValue check here: a new Gson instance maps
                        // the body straight to RedEnvelopeDetailBean, and the result goes to
                        // updataResult.
                        val beanresponse = Gson().fromJson(response, RedEnvelopeDetailBean::class.java)
                        view?.updataResult(beanresponse)
                    }

                    override fun isShowLoadingDialog() = true
                })
    }


    fun loadNewRed(mobileId: String?) {
        val json = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            json.put("mobileId", mobileId!!)
        }
        // This call uses POST rather than GET, with the same rule of omitting a null or empty
        // mobileId.
        mApi.post(BaseConstant.MESSAGE_URL + "api/redBag/findOneActiveByHome", json)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IMyIntegralActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        // The raw body is logged at error level before any parsing.
                        XLog.e(string)
                        try {
                            val jsonS = JSONObject(string)
                            if (jsonS.has("status") && jsonS.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                if (jsonS.has("returnValue")) {
                                    // A valid result reaches the view through loadNewScoreSuccess
                                    // as a RedEnvelopeHuoDongDetailBean.
                                    view?.loadNewScoreSuccess(mGson.fromJson(string, RedEnvelopeHuoDongDetailBean::class.java))
                                } else {
                                    view?.loadError(jsonS.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog() = true
                })
    }
}
