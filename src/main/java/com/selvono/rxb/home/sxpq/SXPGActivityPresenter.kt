/*
 * Turns the list screen's filters into a POST request for one page of students and reports the
 * outcome to the view. Null or empty filters are left out, but the page number is always sent. A
 * response whose status equals the SUCCE ordinal is parsed with Gson and delivered through
 * loadSuccess along with the requested page. Any other outcome goes to loadError.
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
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.ISXPGActivityView
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class SXPGActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<ISXPGActivityView>(mApi, mGson) {


    fun loadData(schoolId: String?, classId: String?, gradeId: String?, categoryId: String?, address: String?, page: Int) {
        val map = HashMap<String, String>()
        // TextUtils.isEmpty is true for both null and "", so the !! after each check cannot hit a
        // null.
        if (!TextUtils.isEmpty(schoolId)) {
            map.put("schoolId", schoolId!!)
        }
        if (!TextUtils.isEmpty(classId)) {
            map.put("classId", classId!!)
        }
        if (!TextUtils.isEmpty(gradeId)) {
            map.put("gradeId", gradeId!!)
        }
        if (!TextUtils.isEmpty(categoryId)) {
            map.put("categoryId", categoryId!!)
        }
        if (!TextUtils.isEmpty(address)) {
            map.put("address", address!!)
        }
        // The page is sent as a decimal string, e.g. 0 becomes "0".
        map.put("page",page.toString())
        val url = BaseConstant.MESSAGE_URL + "api/studentSign/workStudentList"
        val compose = mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult())
        compose.subscribe(object : RxExceptionSubscriber<String, ISXPGActivityView>(view) {
            override fun onSuccess(result: String) {
                XLog.e("TClassScoreActivityPresenter  loadData", result)
                try {
                    val jsonObject = JSONObject(result)
                    if (jsonObject.has("status")) {
                        // Success means the status number equals the position of SUCCE in its
                        // enum.
                        if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            // The page this request was made for is passed back, so the view can
                            // tell whether to replace the list or append to it.
                            getView()?.loadSuccess(mGson.fromJson(result, StudentListModule::class.java),page)
                        } else {
                            // A non-success status reports an empty message; the view still takes
                            // back its page counter.
                            getView()?.loadError("")
                        }
                    } else {
                        getView()?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    getView()?.loadError("数据解析错误")
                }
            }

            // Returning true asks the subscriber to show a loading dialog during the call; the
            // activity's callbacks call hideDiaLogView.
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun apiError(code: Int, msg: String) {
                // The server's error message is passed straight to the view's loadError.
                getView()?.loadError(msg)
            }
        })
    }
}
