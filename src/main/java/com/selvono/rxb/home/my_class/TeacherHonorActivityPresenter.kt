/*
 * Fetches a teacher's honours for a chosen year and term and reports either the parsed bean or an
 * error message to the view. loadHonor builds the query, and the framework's result compat and
 * subscriber deliver the raw reply string. onSuccess checks the reply's status itself before
 * parsing it with Gson into TeacherHonorBean.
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

import org.json.JSONException
import org.json.JSONObject

/**
 * Loads a teacher's honours (record counts of today and the days recorded, per record type) for a
 * school year and term, and hands them to the honours page.
 */
class TeacherHonorActivityPresenter constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.TeacherHonorActivityView>(mApi, mGson) {

    fun loadHonor(schoolName: String?, userName: String?, mobileId: String?, powerId: String?,
                  powerType: String?, year: String?, upOrDown: String?) {
        // Only keys with a non-empty value end up in this map, so a null year, for example, means
        // the request carries no year parameter at all.
        val map: MutableMap<String, String> = HashMap()
        // Empty values are left out of the query rather than sent blank.
        mapOf("schoolName" to schoolName, "userName" to userName, "mobileId" to mobileId,
                "powerId" to powerId, "powerType" to powerType, "year" to year, "upOrDown" to upOrDown)
                .forEach { (key, value) -> if (!TextUtils.isEmpty(value)) map[key] = value!! }
        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/teacherHonor"
        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.TeacherHonorActivityView?>(view) {
                    // Returning true has the subscriber show its loading dialog while the request
                    // runs.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val json = JSONObject(string)
                            // A reply counts as successful only when "status" is present and
                            // equals the ordinal of SUCCE; a missing status falls to the error
                            // branch.
                            if (json.has("status") && json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The whole reply string is parsed again by Gson, this time into
                                // the bean the view uses.
                                view?.loadHonorSuccess(mGson.fromJson(string, TeacherHonorBean::class.java))
                            } else {
                                // The server's "msg" is passed on when present; otherwise the
                                // fixed "网络错误" text is shown.
                                view?.loadError(if (json.has("msg")) json.getString("msg") else "网络错误")
                            }
                        } catch (e: JSONException) {
                            // A reply that is not valid JSON, or whose status is not a number,
                            // ends here with the same fixed text.
                            view?.loadError("网络错误")
                        }
                    }
                })
    }
}
