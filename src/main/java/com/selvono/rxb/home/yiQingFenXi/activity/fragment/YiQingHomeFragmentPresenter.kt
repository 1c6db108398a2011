/*
 * Builds query maps for three epidemic-report endpoints, sends them through the injected RxApi,
 * and hands the parsed results to the presenter's view. Each method leaves blank filters out of
 * the map and composes the request with RxHttpRepouseCompat.compatResult. It then subscribes with
 * an RxExceptionSubscriber whose onSuccess reads the JSON status field. Only when that field
 * equals the SUCCE ordinal as text is the whole body parsed with a new Gson into a response class.
 * API errors go to view.loadError, and the view is reached through a nullable reference, so a
 * missing view receives nothing.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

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
 * @description 疫情数据分析首页
 */
class YiQingHomeFragmentPresenter(
    mApi: RxApi,
    mGson: Gson
) : BasePresenter<IViewInterface.IYiQingHomeFragmentView?>(mApi, mGson) {

    /**
     * 查询填报记录列表信息
     * @param classId 年级or班级的Id
     * @param roleType 年级or班级的标识
     */
    fun findWriteRecordList(
        questionnaireId: String?,
        writeTime: String?,
        classId: String?,
        dynamicSearch: String?,
        roleType: String?,
        writeReportType: String?,
        page: Int
    ) {
        // Only non-empty arguments are added, so a null or "" filter is left out of the query
        // entirely rather than sent blank. Each !! below is reached only with a non-null value,
        // because TextUtils.isEmpty returns true for null.
        val url: String = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/findWriteRecordList"
        val params: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(questionnaireId)) {
            params["questionnaireId"] = questionnaireId!!
        }
        if (!TextUtils.isEmpty(writeTime)) {
            params["writeTime"] = writeTime!!
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(dynamicSearch)) {
            params["dynamicSearch"] = dynamicSearch!!
        }
        if (!TextUtils.isEmpty(roleType)) {
            params["roleType"] = roleType!!
        }
        if (!TextUtils.isEmpty(writeReportType)) {
            params["writeReportType"] = writeReportType!!
        }
        // page is sent on every call, and the same value is passed back to the view together with
        // the parsed list.
        params["page"] = page.toString()
        mApi.get(url, params).compose<String>(
            RxHttpRepouseCompat.compatResult<String>()
        )
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(
                    view
                ) {
                override  fun onSuccess(response: String) {
                    try {
                        val jsonObject = JSONObject(response)
                        // The status string must equal the SUCCE constant's ordinal written as
                        // text. Any other status leaves the view untouched, with no loadError call
                        // either.
                        if (jsonObject.getString("status") == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                            view?.findWriteRecordListSuccess(
                                Gson().fromJson<FindWriteRecordListJson>(
                                    response,
                                    FindWriteRecordListJson::class.java
                                ), page
                            )
                        }
                    } catch (e: JSONException) {
                        // A body that is not JSON, or that lacks a status field, ends up here: the
                        // stack trace is printed and the view gets neither a success nor an error
                        // call.
                        e.printStackTrace()
                    }
                }

                override  fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override  fun isShowLoadingDialog(): Boolean {
                    return false
                }
            })
    }

    /**
     * 调查表选择查询条件
     */
    fun findConditonByQuestionnaireId(questionnaireId: String?) {
        val url: String = BaseConstant.MESSAGE_URL + "api/questionnaire/findConditonByQuestionnaireId"
        val params: MutableMap<String, String?> = HashMap()
        // A null questionnaireId ends the call before any request is made, and the url and map
        // built above are discarded.
        if(questionnaireId == null) return
        params["questionnaireId"] = questionnaireId.toString()
        mApi.get(url, params).compose<String>(
            RxHttpRepouseCompat.compatResult<String>()
        )
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.PresidentHomeFragmentView>(
                    view
                ) {
                override  fun onSuccess(response: String) {
                    try {
                        val jsonObject = JSONObject(response)
                        if (jsonObject.getString("status") == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                            view?.findConditonSuccess(
                                Gson().fromJson<FindConditonByQuestionnaireIdJson>(
                                    response,
                                    FindConditonByQuestionnaireIdJson::class.java
                                )
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // apiError receives a code, but only the message is forwarded to the view.
                override  fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override  fun isShowLoadingDialog(): Boolean {
                    return false
                }
            })
    }

    /**
     * 筛查未上报的人员列表信息
     */
    fun noZeroReportmobileUserList(questionnaireId: String?, zeroReportType: String?, writeTime: String?, page: Int) {
        val url: String = BaseConstant.MESSAGE_URL + "api/questionnaire/noZeroReportmobileUserList"
        val params: MutableMap<String, String?> = HashMap()
        if(questionnaireId == null) return
        params["questionnaireId"] = questionnaireId.toString()
        params["page"] = page.toString()
        // "-1" is treated like an absent zeroReportType: the key is left out, so the server
        // receives no zeroReportType filter.
        if (!TextUtils.isEmpty(zeroReportType) && "-1" != zeroReportType) params["zeroReportType"] = zeroReportType
        if (!TextUtils.isEmpty(writeTime)) {
            params["writeTime"] = writeTime
        }
        // Unlike the two lookups above, this endpoint is called with post, carrying the same kind
        // of string map.
        mApi.post(url, params).compose<String>(
            RxHttpRepouseCompat.compatResult<String>()
        )
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.PresidentHomeFragmentView>(
                    view
                ) {
                override  fun onSuccess(response: String) {
                    try {
                        val jsonObject = JSONObject(response)
                        if (jsonObject.getString("status") == Constant.ResponseStatus.SUCCE.ordinal.toString() + "") {
                            // The requested page is passed back unchanged with the parsed
                            // NoZeroReportmobileUserListJson.
                            view?.noZeroReportSuccess(Gson().fromJson<NoZeroReportmobileUserListJson>(response, NoZeroReportmobileUserListJson::class.java), page)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override  fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override  fun isShowLoadingDialog(): Boolean {
                    return false
                }
            })
    }

}
