/*
 * Presents the epidemic-report home screen by sending its HTTP requests and passing the results to
 * the view. Each public method builds a query map from its non-empty arguments and sends a GET or
 * POST to a path under BaseConstant.MESSAGE_URL. It then reads the body's "status" field and, only
 * on success, passes a Gson-parsed object or a single field to a matching view callback. Requests
 * are independent and share no state beyond the injected mApi, mGson and view. Their answers
 * arrive asynchronously, so the view must cope with callbacks in any order.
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
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.FindConditonByQuestionnaireIdJson
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.FindWriteRecordListJson
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.NoZeroReportmobileUserListJson
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class YiQingHomeActivityPresenter constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IYiQingHomeActivityView>(mApi, mGson) {

    /**
     * 上报列表动态接口
     * @questionnaireId  问卷id
     * @writeTime  上报时间
     * @classId  班级id
     * @roleType  角色
     * @writeReportType  批次id
     * @dynamicSearch  班级名、学生姓名、手机号
     */
    fun findWriteRecordList(questionnaireId: String?, writeTime: String?, classId: String?,
                            dynamicSearch: String?,roleType: String?, writeReportType: String?,
                            page: Int) {
        // The endpoint is the shared message host base plus a fixed path; every method in this
        // class builds its URL this way.
        val url = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/findWriteRecordList"
        val params = HashMap<String, String>()
        params?.let {
            // Only non-empty filters are sent, so null and "" both mean no filter and the key is
            // left out entirely instead of being sent blank.
            if (!TextUtils.isEmpty(questionnaireId)) {
                it.put("questionnaireId", questionnaireId!!)
            }
            if (!TextUtils.isEmpty(writeTime)) {
                it.put("writeTime", writeTime!!)
            }
            if (!TextUtils.isEmpty(classId)) {
                it.put("classId", classId!!)
            }
            if (!TextUtils.isEmpty(dynamicSearch)) {
                it.put("dynamicSearch", dynamicSearch!!)
            }
            if (!TextUtils.isEmpty(roleType)) {
                it.put("roleType", roleType!!)
            }
            if (!TextUtils.isEmpty(writeReportType)) {
                it.put("writeReportType", writeReportType!!)
            }
            // The page is always sent, even when every filter is empty, so the server always
            // receives at least one parameter here.
            it.put("page", page.toString())

        }
        // compatResult unwraps the response into the raw body string; apiError receives the
        // server-side failures and forwards the message to the view.
        mApi.get(url, params).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonobject = JSONObject(response)
                            // Success is judged by comparing the "status" text with the decimal
                            // string of the SUCCE ordinal. Any other status is dropped without
                            // calling the view. A missing "status" throws JSONException, which is
                            // only printed.
                            if (jsonobject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                                // The requested page is echoed back with the parsed list, so the
                                // view can tell which page this result belongs to when several
                                // requests overlap.
                                view?.findWriteRecordListSuccess(Gson().fromJson(response, FindWriteRecordListJson::class.java), page)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // Answering false tells the subscriber not to show its loading dialog for this
                    // list request.
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

    /**
     * 上报列表条件刷选接口
     * @questionnaireId 问卷id
     */
    fun findConditonByQuestionnaireId(questionnaireId: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/questionnaire/findConditonByQuestionnaireId"
        val params = HashMap<String, String>()
        params?.let {
            // The return inside let exits the whole method, so a null questionnaireId sends no
            // request and the view gets no callback at all. An empty string still passes and is
            // sent.
            if(null ==questionnaireId){
                return
            }
            it.put("questionnaireId", questionnaireId.toString())
        }
        mApi.get(url,params).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.PresidentHomeFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonobject = JSONObject(response)
                            // Same status rule as the other methods: only a matching status
                            // reaches findConditonSuccess, and malformed JSON is swallowed after
                            // printing.
                            if (jsonobject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.findConditonSuccess(Gson().fromJson(response, FindConditonByQuestionnaireIdJson::class.java))

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })

    }

    /**
     * 未填写内容的接口
     * @param questionnaireId 必传参数问卷id
     * @param zeroReportType  上报类型,"-1" 时不传
     * @param writeTime    时间
     */
    fun noZeroReportmobileUserList(questionnaireId: String?, zeroReportType: String?, writeTime: String?, page: Int) {
        val url = BaseConstant.MESSAGE_URL + "api/questionnaire/noZeroReportmobileUserList"
        val params = HashMap<String, String>()
        params?.let {
            // As in findConditonByQuestionnaireId, a null questionnaireId aborts before any
            // request is made.
            if(null ==questionnaireId){
                return
            }
            it.put("questionnaireId", questionnaireId.toString())
            it.put("page", page.toString())
            // "-1" acts as the "all types" choice. For example, zeroReportType "-1" or "" sends no
            // zeroReportType key, while "2" sends zeroReportType=2.
            if (!TextUtils.isEmpty(zeroReportType)&&"-1" != zeroReportType) {
                it.put("zeroReportType", zeroReportType!!)
            }
            if (!TextUtils.isEmpty(writeTime)) {
                // The caller's writeTime is sent under the key "writeDate", which is the name this
                // endpoint receives.
                it.put("writeDate", writeTime!!)
            }

        }

        // Unlike the two list queries above it, this endpoint is called with POST.
        mApi.post(url,params).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.PresidentHomeFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonobject = JSONObject(response)
                            if (jsonobject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                                // Unless zeroReportType is exactly "2", every occurrence of the
                                // text writeQuestionnaireId in the body is renamed before parsing,
                                // so Gson sees a different key name. A null or "-1" type also
                                // takes the renaming branch, and only "2" is parsed unchanged.
                                val res =   if(zeroReportType!="2") response.replace("writeQuestionnaireId","writeQuestionnaireId11") else response
                                // The page is passed back alongside the parsed list, as in
                                // findWriteRecordList.
                                view?.noZeroReportSuccess(Gson().fromJson(res, NoZeroReportmobileUserListJson::class.java),page)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

    /**
     * 获取问卷问题答案信息
     * @mobileId 家长id
     * @type  类型
     */
    fun findQuestionnaireList(mobileId: String?, type: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/findQuestionnaireList"
        val params = HashMap<String, String>()
        params?.let {
            // Both arguments are optional, so an empty mobileId or type is left out rather than
            // sent blank.
            if (!TextUtils.isEmpty(mobileId)) {
                it.put("mobileId", mobileId!!)
            }
            if ((!TextUtils.isEmpty(type))) {
                it.put("type", type!!)
            }
        }

        mApi.get(url, params).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonobject = JSONObject(response)
                            if (jsonobject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                                // The whole body is parsed into QuestionnaireListJson and handed
                                // to the view only when the status matches.
                                view?.findQuestionnaireSuccess(Gson().fromJson(response, QuestionnaireListJson::class.java))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })

    }

    /**
     * 0消息填写上报
     * @questionnaireId 问卷id
     * @mobileId  家长id
     * @type  类型
     */
    fun writeZeroReport(questionnaireId: String?, mobileId: String?, type: String?) {
        // This is a POST that records a report for the given questionnaire and parent. Empty
        // arguments are omitted in the same way as in the queries.
        val url = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/WriteZeroReport"
        val params = HashMap<String, String>()
        params?.let {
            if (!TextUtils.isEmpty(questionnaireId)) {
                it.put("questionnaireId", questionnaireId!!)
            }
            if (!TextUtils.isEmpty(mobileId)) {
                it.put("mobileId", mobileId!!)
            }
            if (!TextUtils.isEmpty(type)) {
                it.put("type", type!!)
            }
        }

        mApi.post(url, params).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonobject = JSONObject(response)
                            if (jsonobject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                                // Only the server's "msg" text is forwarded. If "msg" is absent,
                                // getString throws, the exception is printed, and the view is not
                                // told that the write succeeded.
                                view?.writeZeroReportSuccess(jsonobject.getString("msg"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

    /**
     * 检测当前填写是否已经填写
     * @questionnaireId 问卷id
     * @mobileId  家长id
     */
    fun isShowByQuestionnaireId(questionnaireId: String?, mobileId: String?) {
        // This checks whether the questionnaire has already been filled for this parent, and the
        // answer comes back as an integer flag.
        val url = BaseConstant.MESSAGE_URL + "api/questionnaire/isShowByQuestionnaireId"
        val params = HashMap<String, String>()
        params?.let {
            if (!TextUtils.isEmpty(questionnaireId)) {
                it.put("questionnaireId", questionnaireId!!)
            }
            if (!TextUtils.isEmpty(mobileId)) {
                it.put("mobileId", mobileId!!)
            }
        }

        mApi.post(url, params).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonobject = JSONObject(response)
                            if (jsonobject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                                // returnValue is read with getInt, so a missing or non-numeric
                                // value throws JSONException. The view then never gets
                                // isShowSuccess.
                                view?.isShowSuccess(jsonobject.getInt("returnValue"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

    /**
     * 问卷填写次数统计接口
     * @writeDate  时间
     * @mobileId  家长id
     */
    fun findQuestionnaireListCount(writeDate: String?, mobileId: String?) {
        // This counts how many times questionnaires were filled for a date and parent. Both keys
        // are optional and are dropped when empty.
        val url = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/findQuestionnaireListCount"
        val params = HashMap<String, String>()
        params?.let {
            if (!TextUtils.isEmpty(writeDate)) {
                it.put("writeDate", writeDate!!)
            }
            if (!TextUtils.isEmpty(mobileId)) {
                it.put("mobileId", mobileId!!)
            }
        }

        mApi.get(url, params).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonobject = JSONObject(response)
                            if (jsonobject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                                // This parse uses the injected mGson, while the other methods
                                // create a fresh Gson each time. Any adapters registered on mGson
                                // therefore apply only here.
                                view?.findQuestionnaireListCountSuccess(mGson.fromJson(response, QuestionnaireListCount::class.java))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    override fun isShowLoadingDialog(): Boolean {
                        return false
                    }

                })
    }

}
