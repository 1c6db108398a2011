/*
 * Fetches one page of a student's punishment log over HTTP and reports it to the bound view.
 * loadData builds the query and sends a GET through RxApi. The subscriber then turns the reply
 * into loadPunishLogSuccess with the requested page, or into loadError.
 */
package com.selvono.rxb.home.my_class

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant

import io.reactivex.Observable

import org.json.JSONException
import org.json.JSONObject

class StudentPunishLogActivityPresenter constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.StudentPunishLogActivityView>(mApi, mGson) {
  fun loadData(studentId: String?, page: Int) {
    val map: MutableMap<String, String> = HashMap()
    // TextUtils.isEmpty is true for both null and "", and in either case the parameter is left
    // out. For example, studentId "S1" with page 2 sends studentId=S1 and pageNum=2.
    if (!TextUtils.isEmpty(studentId)) {
        map["studentId"] = studentId!!
    }

    map["pageNum"] = page.toString()
    val url: String = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/studentPunish"
    val observable: Observable<String> = mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult())
    observable.subscribe(object : RxExceptionSubscriber<String, IViewInterface.StudentPunishLogActivityView?>(view) {
        // Asks for a loading dialog, which the view's callbacks hide.
        override fun isShowLoadingDialog(): Boolean {
            return true
        }

        override fun apiError(code: Int, errorMsg: String) {
            view?.loadError(errorMsg)
        }

        override fun onSuccess(string: String) {
            try {
                val json: JSONObject = JSONObject(string)
                // Success requires a status field whose integer equals the ordinal of SUCCE.
                // Anything else is reported as a generic network error.
                if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                    val listJson: StudentPunishLogBean? = Gson().fromJson(string, StudentPunishLogBean::class.java)
                    // page is passed back so the view can tell a refresh (0) from an appended
                    // page.
                    view?.loadPunishLogSuccess(listJson, page)
                } else {
                    view?.loadError("网络错误")
                }
            } catch (e: JSONException) {
                // A body that is not valid JSON, or a status that is not numeric, ends up here.
                view?.loadError("网络错误")
            }
        }
    })

    }
}
