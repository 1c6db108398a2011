/*
 * Fetches the user's questionnaire fill-in record report and passes it to the activity's view.
 * findWriteRecordList builds the query and sends a GET through the injected API. When the reply's
 * status matches the success code, it parses the reply into PersonFindWriteRecordListJson and
 * passes it to findWriteRecordListSuccess. API errors go to loadError.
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

class PersonalReportListActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IPersonalReportListActivityView>(mApi, mGson) {

    fun findWriteRecordList(questionnaireId: String?, mobileId: String?) {
        val url = BaseConstant.MESSAGE_URL + "api/writeQuestionRecord/findMyWriteRecordReport"
        val params = HashMap<String, String>()
        // Null or empty values are left out of the query instead of being sent blank.
        if (!TextUtils.isEmpty(questionnaireId)) {
            params["questionnaireId"] = questionnaireId!!
        }
        if (!TextUtils.isEmpty(mobileId)) {
            params["mobileId"] = mobileId!!
        }
        mApi?.get(url, params)!!.compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IHomeFragmentView>(view) {
                override fun onSuccess(t: String) {
                    try {
                        val jsonObject = JSONObject(t)
                        // The expected string is the success constant's ordinal index, so a
                        // constant at index 0 would need status "0". Any other status ends here
                        // without calling the view. A missing "status" key throws JSONException,
                        // which is only printed.
                        if (jsonObject.getString("status")
                                .contentEquals(Constant.ResponseStatus.SUCCE.ordinal.toString())) {
                            val personFindWriteRecordListJson = Gson().fromJson(t, PersonFindWriteRecordListJson::class.java)
                            view?.findWriteRecordListSuccess(personFindWriteRecordListJson)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Only the message reaches the view, and the numeric code is dropped.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return false
                }
            })
    }

}
