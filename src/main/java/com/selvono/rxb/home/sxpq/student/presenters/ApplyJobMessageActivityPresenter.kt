/*
 * Posts a resume id, an optional status and a page number to the sendResume list endpoint and
 * delivers the parsed page to the view. loadApplyData builds the form map and subscribes with an
 * anonymous RxExceptionSubscriber. The subscriber shows a loading dialog, passes API errors
 * through, and checks the JSON status before Gson maps the body. The requested page number travels
 * back with the data, so the view knows which page it received.
 */
package com.selvono.rxb.home.sxpq.student.presenters

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.student.activity.StudentApplyJson
import com.selvono.rxb.http.Constant
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class ApplyJobMessageActivityPresenter@Inject
constructor(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.ApplyJobMessageActivityIView>(mApi, mGson) {

    fun loadApplyData(resumeId: String?, status: String?, page: Int) {
        val map = HashMap<String, String>()
        // An empty or null resumeId or status is left out of the form, but page is always sent;
        // for example, page 3 becomes the string "3".
        if (!TextUtils.isEmpty(resumeId)) {
            map["resumeId"] = resumeId!!
        }
        if (!TextUtils.isEmpty(status)) {
            map["status"] = status!!
        }
        map["page"] = page.toString()
        mApi.post(BaseConstant.MESSAGE_URL + "api/sendResume/myPositonList", map)
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ApplyJobMessageActivityIView>(view) {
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
                            // The status must equal the ordinal of SUCCE for the body to be mapped
                            // into StudentApplyJson.
                            if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadSuccess(mGson.fromJson(string,StudentApplyJson::class.java),page)
                            } else {
                                // The server's own msg is shown for a non-success status. If msg
                                // is absent, getString throws and the catch below reports a parse
                                // error.
                                view?.loadError(jsonObject.getString("msg"))
                            }
                        } else {
                            // A body without a status field is treated as malformed.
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
