/*
 * Sends four questionnaire requests to the server under BaseConstant.MESSAGE_URL and hands the
 * parsed results to the attached view. Each method builds a string map holding only its non-empty
 * arguments and sends it with mApi as a POST or GET. The response passes through
 * RxHttpRepouseCompat.compatResult and is handled by an RxExceptionSubscriber bound to the current
 * view. In onSuccess the raw body is parsed with JSONObject, and a view callback runs only when
 * its status matches the SUCCE ordinal as text. The methods share no state besides mApi, mGson and
 * view, and none depends on another having been called first.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.text.TextUtils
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

/**
 * 主界面
 */
class YiQingMainActivityPresenter :BasePresenter<IViewInterface.YiQingMainActivityView> {
    /**
     * Passes the injected RxApi and Gson to BasePresenter, which supplies the mApi and mGson used
     * by the requests below.
     */
    constructor(mApi: RxApi, mGson: Gson) : super(mApi, mGson)

    // 按问卷id查询是否显示
    fun isShowByQuestionnaireId(
        questionnaireId: String?,
        mobileId: String?
    ) {
        val AppApiUrl = BaseConstant.MESSAGE_URL + "api/questionnaire/isShowByQuestionnaireId"
        val Map = HashMap<String, String>()
        // TextUtils.isEmpty is true for both null and "", so an absent argument leaves its key out
        // of the request instead of sending an empty value. The same check also keeps the !! below
        // from throwing. For example, questionnaireId "q1" with a null mobileId sends only
        // questionnaireId=q1.
        if (!TextUtils.isEmpty(mobileId)) {
            Map.put("mobileId", mobileId!!)
        }
        if (!TextUtils.isEmpty(questionnaireId)) {
            Map.put("questionnaireId", questionnaireId!!)
        }
        // Every request in this presenter is subscribed the same way; they differ only in HTTP
        // method, path, fields and the view callback they reach.
        mApi.post(AppApiUrl, Map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return false
                }

                // Errors that the subscriber reports with a code reach the view as their message
                // only; the code is not passed on.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(s: String) {
                    try {
                        val jsonObject = JSONObject(s)
                        // getString turns a numeric status into text, so if SUCCE's ordinal were
                        // 0, a status of 0 and a status of "0" would both match "0". The trailing
                        // + "" leaves the string unchanged. Any other status is ignored here, and
                        // no view callback runs.
                        if (jsonObject.getString("status") == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                            // getInt throws JSONException when returnValue is missing or not
                            // numeric, and that exception lands in the catch below.
                            view?.isShowSuccess(jsonObject.getInt("returnValue"))
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON or a missing field is printed and reported to the view
                        // through loadError.
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }
            })
    }

    // 获取问卷列表数量
    fun findQuestionnaireListCount(
        writeDate: String?,
        mobileId: String?
    ) {
        val AppApiUrl = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/findQuestionnaireListCount"
        val Map = HashMap<String, String>()
        if (!TextUtils.isEmpty(writeDate)) {
            Map.put("writeDate", writeDate!!)
        }
        if (!TextUtils.isEmpty(mobileId)) {
            Map.put("mobileId", mobileId!!)
        }

        // Unlike the POST above, this lookup goes through mApi.get with the same kind of map.
        mApi.get(AppApiUrl, Map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return false
                }

                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(s: String) {
                    try {
                        val jsonObject = JSONObject(s)
                        if (jsonObject.getString("status") == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                            // The whole body is mapped onto QuestionnaireListCount with the
                            // injected Gson, not just a nested field.
                            view?.findQuestionnaireListCountSuccess(mGson.fromJson(s, QuestionnaireListCount::class.java))
                        } else {
                            // Here a non-success status is reported to the view. optString yields
                            // an empty string when msg is absent, so loadError may receive "".
                            view?.loadError(jsonObject.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }
            })
    }

    // 获取问卷列表
    fun findQuestionnaireList(
        mobileId: String?,
        type: String?
    ) {
        val AppApiUrl = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/findQuestionnaireList"
        val Map = HashMap<String, String>()
        if (!TextUtils.isEmpty(type)) {
            Map.put("type", type!!)
        }
        if (!TextUtils.isEmpty(mobileId)) {
            Map.put("mobileId", mobileId!!)
        }

        mApi.get(AppApiUrl, Map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return false
                }

                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(s: String) {
                    try {
                        val jsonObject = JSONObject(s)
                        if (jsonObject.getString("status") == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                            // Maps the whole body onto QuestionnaireListJson with a new Gson
                            // instance; on a non-success status nothing is called.
                            view?.findQuestionnaireSuccess(Gson().fromJson(s, QuestionnaireListJson::class.java))
                        }
                    } catch (e: JSONException) {
                        // A parse failure in this method is only printed; no view callback
                        // follows.
                        e.printStackTrace()
                    }
                }
            })
    }

    // 新增空白报告
    fun writeZeroReport(
        questionnaireId: String?,
        mobileId: String?,
        type: String?
    ) {
        // Sends up to three fields as a POST, each added only when it is non-empty.
        val AppApiUrl = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/WriteZeroReport"
        val Map = HashMap<String, String>()
        if (!TextUtils.isEmpty(questionnaireId)) {
            Map.put("questionnaireId", questionnaireId!!)
        }
        if (!TextUtils.isEmpty(mobileId)) {
            Map.put("mobileId", mobileId!!)
        }
        if (!TextUtils.isEmpty(type)) {
            Map.put("type", type!!)
        }

        mApi.post(AppApiUrl, Map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                override fun isShowLoadingDialog(): Boolean {
                    return false
                }

                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(s: String) {
                    try {
                        val jsonObject = JSONObject(s)
                        if (jsonObject.getString("status") == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                            // On success the view receives the server's msg text. A missing msg
                            // throws, which ends in the catch below.
                            view?.writeZeroReportSuccess(jsonObject.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
