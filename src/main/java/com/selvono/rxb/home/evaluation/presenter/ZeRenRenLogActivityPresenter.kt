/*
 * Requests the staff records tied to one student from the message server and hands them to the
 * bound view. loadData builds the query map and issues a GET through the injected RxApi. The
 * anonymous subscriber routes the outcome: API errors go to loadError with the server message, a
 * success status goes to loadSuccess with the whole body parsed as ZeRenRenLogBean, and any other
 * status goes to loadError with a fixed message.
 */
package com.selvono.rxb.home.evaluation.presenter

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.bean.ZeRenRenLogBean
import com.selvono.rxb.http.Constant
import org.json.JSONObject
import java.util.HashMap

class ZeRenRenLogActivityPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.ZeRenRenLogActivityIView>(mApi,mGson) {
    fun loadData(studentId: String?) {
        val map = HashMap<String, String>()
        // A null or empty id leaves the map empty, so the request is sent with no studentId
        // parameter at all rather than an empty one.
        if (!TextUtils.isEmpty(studentId)) {
            map["studentId"] = studentId!!
        }
        val url = BaseConstant.MESSAGE_URL+"api/offenseExtraCareStudent/findStaffByStudentId"
        mApi
            .get(url,map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ZeRenRenLogActivityIView>(getView()) {
                override fun apiError(status: Int, msg: String?) {
                    getView()?.loadError(msg)
                }
                override fun onSuccess(t: String?) {
                    val json = JSONObject(t)
                    // Success means a status field equal to the ordinal of SUCCE; a missing field
                    // or any other value takes the error branch.
                    if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                        val fromJson = Gson().fromJson(t, ZeRenRenLogBean::class.java)
                        getView()?.loadSuccess(fromJson)
                    } else {
                        getView()?.loadError("网络错误")
                    }
                }
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }
}
