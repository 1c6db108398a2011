/*
 * Fetches one page of a student's internship evaluations and reports the result back through the
 * view interface. loadData posts a form map to the work-rate endpoint. The subscriber then turns
 * the raw JSON string into either loadSuccess, with the parsed module and the requested page, or
 * loadError, with a message.
 */
package com.selvono.rxb.home.sxpq

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class StudentSXPGActivityPresenter(mApi : RxApi , mGson : Gson) : BasePresenter<IViewInterface.StudentISXPGActivityView>(mApi , mGson) {
    fun loadData(mobileId : String? , page : Int) {
        val data : MutableMap<String , String> = HashMap()
        // mobileId is sent only when it is non-null and non-empty. page is always sent, as a
        // decimal string.
        if (!TextUtils.isEmpty(mobileId)) {
            data["mobileId"] = mobileId!!;
        }

        data["page"] = page.toString();
        val loadURL = BaseConstant.MESSAGE_URL + "api/workRate/myStudentList"
        mApi.post(loadURL,data)
                .compose(RxHttpRepouseCompat.compatResult<String?>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.StudentISXPGActivityView>(view) {

                    // Errors reported by the HTTP layer are forwarded to the view with their
                    // message.
                    override fun apiError(code : Int, errorMsg : String) {
                        view?.loadError(errorMsg);
                    }

                    override fun onSuccess(string: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", string);
                        try {
                            val obj = JSONObject(string);
                            // Success requires a status field equal to the ordinal of
                            // Constant.ResponseStatus.SUCCE. Any other status gives loadError with
                            // an empty message. A missing status, or a string that is not valid
                            // JSON, gives the parse-error message.
                            if (obj.has("status")) {
                                if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // Gson parses the whole response string a second time. The
                                    // page captured from loadData is passed back so the view can
                                    // tell a first page from a later one.
                                    view?.loadSuccess(mGson.fromJson(string, StudentSXPGModule::class.java), page);
                                } else {
                                    view?.loadError("");
                                }
                            } else {
                                view?.loadError("数据解析错误");
                            }
                        } catch (e: JSONException) {
                            view?.loadError("数据解析错误");

                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                });
    }
}
