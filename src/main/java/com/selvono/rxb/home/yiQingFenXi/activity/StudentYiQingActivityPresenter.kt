/*
 * Sends GET requests to two questionnaire-record endpoints under BaseConstant.MESSAGE_URL and
 * passes the results to the bound view. Each method puts only the non-empty arguments into a query
 * map, calls mApi.get, and unwraps the reply with RxHttpRepouseCompat.compatResult. Replies are
 * read as raw JSON strings, and the view is called only when "status" matches the ordinal of SUCCE
 * as text. Errors go to loadError, and neither call shows a loading dialog.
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

class StudentYiQingActivityPresenter(mApi: RxApi, mGson: Gson):BasePresenter<IViewInterface.IStudentYiQingActivityView>(mApi,mGson){
    /**
     * Null or empty filters are left out of the map, so the server gets no key rather than an
     * empty value; page is always sent as its decimal text.
     */
    fun findQuestionnaireList(mobileId:String?,type:String?,writeStatus:String?,writeDate:String?,page:Int){
        val url = BaseConstant.MESSAGE_URL+"api/writeQuestionRecord/findQuestionnaireRecordList"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            params["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(type)) {
            params["type"] = type!!
        }
        if (!TextUtils.isEmpty(writeStatus)) {
            params["writeStatus"] = writeStatus!!
        }
        if (!TextUtils.isEmpty(writeDate)) {
            params["writeDate"] = writeDate!!
        }
        params["page"] = page.toString()

        val observable =
            mApi.get(
                url, params
            ).compose(RxHttpRepouseCompat.compatResult<String>())
        observable.subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {

            override fun onSuccess(response: String) {
                try {
                    val json = JSONObject(response)
                    // The status field is compared as text with the ordinal of SUCCE, so the
                    // digits must match exactly. A missing status throws JSONException, which is
                    // only printed, and the view is never notified.
                    if(json.getString("status").equals(""+ Constant.ResponseStatus.SUCCE.ordinal)) {
                        val gson = Gson()
                        var finalData = ""
                        // Unfinished questionnaires: rename the id key before parsing
                        if(writeStatus.equals("0")){
                            // Every case-sensitive occurrence of the text is renamed, including
                            // inside longer keys or values. A null writeStatus makes equals return
                            // false, so the response stays unchanged.
                            finalData = response.replace("writeQuestionnaireId", "writeQuestionnaireId11", false)
                        } else {
                            finalData = response
                        }

                        val result =
                            gson.fromJson<QuestionnaireListJson>(finalData, QuestionnaireListJson::class.java)
                        // The requested page number goes back with the parsed list; if view is
                        // null, the result is dropped.
                        view?.findQuestionnaireSuccess(result, page)
                    }
                } catch (e : JSONException) {
                    e.printStackTrace()
                }
            }


            // The error code is ignored; only the message reaches the view.
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            // Returning false keeps the subscriber from showing a loading dialog for this request.
            override fun isShowLoadingDialog(): Boolean {
                return false
            }
        })
    }

    /**
     * Uses the same filtering and success check as the list call, but sends no page parameter and
     * reads only msg from the reply.
     */
    fun writeZeroReport(questionnaireId:String?,mobileId:String?,type:String?){
        val url = BaseConstant.MESSAGE_URL+"api/writeQuestionRecord/WriteZeroReport"
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(questionnaireId)) {
            params["questionnaireId"] = questionnaireId!!
        }
        if (!TextUtils.isEmpty(mobileId)) {
            params["mobileId"] = mobileId!!
        }
        if (!TextUtils.isEmpty(type)) {
            params["type"] = type!!
        }

        val observable =
            mApi.get(
                url, params
            ).compose(RxHttpRepouseCompat.compatResult<String>())
        observable.subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {

            override fun onSuccess(response: String) {
                try {
                    val json = JSONObject(response)
                    if(json.getString("status").equals(""+ Constant.ResponseStatus.SUCCE.ordinal)) {
                        // If msg is missing, JSONException is thrown after a successful status, so
                        // writeZeroReportSuccess is not called.
                        view?.writeZeroReportSuccess(json.getString("msg"))
                    }
                } catch (e : JSONException) {
                    e.printStackTrace()
                }
            }


            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean {
                return false
            }
        })
    }
}
