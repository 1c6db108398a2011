/*
 * Builds and sends the two network requests behind the report-item screen: saving a question and
 * loading one question by id. Each method checks its key input, puts only the non-empty fields
 * into a string map, posts it to BaseConstant.MESSAGE_URL plus a path, and subscribes with an
 * RxExceptionSubscriber. Each reply is read twice: first as a JSONObject to check status, then, on
 * success, by Gson into ReportItemJson or ReportItemDetailJson for the view. Failures reach the
 * view through loadError with the message the server or transport supplied.
 */
package com.selvono.rxb.home.yiQingFenXi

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

/**
 * The constructor hands mApi and mGson to BasePresenter, and both methods use them from there;
 * view is the attached AddReportItemActivityIView.
 */
class AddReportItemActivityPresenter constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.AddReportItemActivityIView>(mApi, mGson) {

    /**
     * Only questionTitle is required. Null and empty values for the other fields are left out of
     * the map rather than sent blank, so mustAnswer = "" and mustAnswer = null both give a body
     * with no mustAnswer key. urlStr defaults to the create path, and callers may pass another
     * path to post the same fields there.
     */
    fun postData(
        questionTitle: String?,
        mustAnswer: String?,
        isShare: String?,
        isCare: String?,
        creator: String?,
        createMobileId: String?,
        leastNum: String?,
        mostNum: String?,
        measureMoreThan: String?,
        measureLessThan: String?,
        careType: String?,
        isFirstSelect: String?,
        careTypeName: String?,
        selectType: String?,
        shareNum: String?,
        shareName: String?,
        shareQuestionName: String?,
        shareCreateMobileIds: String?,
        shareBeginTime: String?,
        shareEndTime: String?,
        questionValueBig: String?,
        questionValueSame: String?,
        questionValueSmall: String?,
        questionSelectValues: String?,
        frequencyDay: String?,
        frequencyTime: String?,
        shareIndex: String?,
        questionDescription: String?,
        questionId: String?,
        urlStr: String = "api/question/createQuestion"
    ) {
        val map = HashMap<String, String?>()
        // A null or empty title stops the call here: the view gets an error prompt and no request
        // is made.
        if (TextUtils.isEmpty(questionTitle)) {
            view.loadError("请先编辑题目")
            return
        }
        // The !! cannot throw, because the isEmpty check above already rejected null.
        map["questionTitle"] = questionTitle!!
        if (!TextUtils.isEmpty(mustAnswer)) map["mustAnswer"] = mustAnswer!!
        if (!TextUtils.isEmpty(isShare)) map["isShare"] = isShare!!
        if (!TextUtils.isEmpty(isCare)) map["isCare"] = isCare!!
        if (!TextUtils.isEmpty(creator)) map["creator"] = creator!!
        if (!TextUtils.isEmpty(createMobileId)) map["createMobileId"] = createMobileId!!
        if (!TextUtils.isEmpty(leastNum)) map["leastNum"] = leastNum!!
        if (!TextUtils.isEmpty(mostNum)) map["mostNum"] = mostNum!!
        if (!TextUtils.isEmpty(measureMoreThan)) map["measureMoreThan"] = measureMoreThan!!
        if (!TextUtils.isEmpty(measureLessThan)) map["measureLessThan"] = measureLessThan!!
        if (!TextUtils.isEmpty(careType)) map["careType"] = careType!!
        if (!TextUtils.isEmpty(isFirstSelect)) map["isFirstSelect"] = isFirstSelect!!
        if (!TextUtils.isEmpty(careTypeName)) map["careTypeName"] = careTypeName!!
        if (!TextUtils.isEmpty(selectType)) map["selectType"] = selectType!!
        if (!TextUtils.isEmpty(shareNum)) map["shareNum"] = shareNum!!
        if (!TextUtils.isEmpty(shareName)) map["shareName"] = shareName!!
        if (!TextUtils.isEmpty(shareQuestionName)) map["shareQuestionName"] = shareQuestionName!!
        if (!TextUtils.isEmpty(shareCreateMobileIds)) map["shareCreateMobileIds"] = shareCreateMobileIds!!
        if (!TextUtils.isEmpty(shareBeginTime)) map["shareBeginTime"] = shareBeginTime!!
        if (!TextUtils.isEmpty(shareEndTime)) map["shareEndTime"] = shareEndTime!!
        if (!TextUtils.isEmpty(questionValueBig)) map["questionValueBig"] = questionValueBig!!
        if (!TextUtils.isEmpty(questionValueSame)) map["questionValueSame"] = questionValueSame!!
        if (!TextUtils.isEmpty(questionValueSmall)) map["questionValueSmall"] = questionValueSmall!!
        if (!TextUtils.isEmpty(questionSelectValues)) map["questionSelectValues"] = questionSelectValues!!
        if (!TextUtils.isEmpty(frequencyDay)) map["frequencyDay"] = frequencyDay!!
        if (!TextUtils.isEmpty(frequencyTime)) map["frequencyTime"] = frequencyTime!!
        if (!TextUtils.isEmpty(shareIndex)) map["shareIndex"] = shareIndex!!
        if (!TextUtils.isEmpty(questionDescription)) map["questionDescription"] = questionDescription!!
        if (!TextUtils.isEmpty(questionId)) map["questionId"] = questionId!!
        // The full URL is plain concatenation of the base constant and urlStr, with no separator
        // added; compatResult is applied before subscribing, so onSuccess receives the body as a
        // String.
        val observable = mApi.post(BaseConstant.MESSAGE_URL + urlStr, map).compose(RxHttpRepouseCompat.compatResult())

        observable.subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassContactActivityView>(view) {

            override fun onSuccess(string: String) {
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")) {
                        // Success means status equals the ordinal position of SUCCE in
                        // Constant.ResponseStatus, so reordering that enum changes which status
                        // value counts as success.
                        if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            // Gson maps the whole response string, not a sub-object, onto
                            // ReportItemJson.
                            view?.loadSuccess(mGson.fromJson(string, ReportItemJson::class.java))
                        } else {
                            // If "msg" is missing, getString throws a JSONException and the view
                            // gets a parse error.
                            view?.loadError(jsonObject.getString("msg"))
                        }
                    } else {
                        // A body with no status key is treated the same as unparsable JSON.
                        view?.loadError("数据解析错误")
                    }

                } catch (e: JSONException) {
                    // Also reached for malformed JSON and for a status that cannot be read as an
                    // int.
                    view?.loadError("数据解析错误")
                }

            }

            // Only errorMsg is forwarded to the view; code is not used.
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })
    }

    /**
     * Fetches one question's details by id. A null or empty id returns at once, with no request
     * and no callback to the view.
     */
    fun loadData(
        questionId: String?
    ) {
        val map = HashMap<String, String?>()
        if (TextUtils.isEmpty(questionId)) {
            return
        }
        map["questionId"] = questionId!!
        val observable = mApi.post(BaseConstant.MESSAGE_URL + "api/question/findByQuestionId", map).compose(RxHttpRepouseCompat.compatResult())

        observable.subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassContactActivityView>(view) {

            override fun onSuccess(string: String) {
                try {
                    val jsonObject = JSONObject(string)
                    if (jsonObject.has("status")) {
                        if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            // Gson maps the whole response onto ReportItemDetailJson, the detail
                            // counterpart of postData's ReportItemJson.
                            view?.loadDataSuccess(mGson.fromJson(string, ReportItemDetailJson::class.java))
                        } else {
                            view?.loadError(jsonObject.getString("msg"))
                        }
                    } else {
                        view?.loadError("数据解析错误")
                    }

                } catch (e: JSONException) {
                    // Here a parse failure, including a missing msg, is only printed, so the view
                    // gets no callback, unlike in postData.
                    e.printStackTrace()
                }

            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })
    }
}
