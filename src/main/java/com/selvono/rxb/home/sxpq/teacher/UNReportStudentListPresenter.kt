/*
 * Sends one request to the nosubmitList endpoint for a page of students who have not submitted
 * reports, and hands the outcome back to the view. loadData builds form parameters from whichever
 * filters are present and posts them. The response leads either to loadSuccess, with the parsed
 * NoSubmitList and the requested page, or to loadError, with a message.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.UNReportStudentListView
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class UNReportStudentListPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<UNReportStudentListView?>(mApi, mGson) {
    fun loadData(endTime: String?,beginTime:String?,timeType:String?,classId:String?,page: Int) {
        val url = BaseConstant.MESSAGE_URL + "api/studentReport/nosubmitList"
        val params: MutableMap<String, String> = HashMap()

        // Null or empty values are omitted, so the server gets no key rather than an empty string.
        // Dates go out with dashes: the week row hands them over as "yyyy/MM/dd".
        if (!TextUtils.isEmpty(endTime)) {
            endTime?.let { params["endTime"] = it.replace("/", "-") }
        }
        if (!TextUtils.isEmpty(beginTime)) {
            beginTime?.let { params["beginTime"] = it.replace("/", "-") }
        }
        if (!TextUtils.isEmpty(timeType)) {
            timeType?.let { params["timeType"] = it }
        }
        if (!TextUtils.isEmpty(classId)) {
            classId?.let { params["classId"] = it }
        }
        // page is always sent, as a decimal string, and is 0 for a refresh.
        params["page"]=page.toString()

        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, UNReportStudentListView?>(view) {
                    // Every request asks the subscriber base for a loading dialog. The view's
                    // loadSuccess calls hideDiaLogView.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                // status is compared with the ordinal of SUCCE. Any other value
                                // passes the server's msg to loadError.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // Gson parses the whole body a second time. page is passed
                                    // back so the view knows whether to clear its list.
                                    view?.loadSuccess(mGson.fromJson(string,  NoSubmitList::class.java),page)


                                } else {
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
                                // A body without a status field and a body that is not valid JSON
                                // both end in the same parse-error message.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }
                })
    }





}
