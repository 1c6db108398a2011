/*
 * Wraps four backend lookups, which fetch school branches, grades and classes, and turns each into
 * success and error callbacks. Every method builds a URL on BaseConstant.MESSAGE_URL and hands
 * OkHttpClientManager a ResultCallback that holds the Activity only weakly. The response string
 * then goes through the same path each time: an empty check, Gson parsing into an HttpResponse of
 * the target list, and a check of the code field. Calls are independent, share no state and need
 * no particular order.
 */
package com.selvono.rxb.home.BanJiPingFen.ex

import android.app.Activity
import android.text.TextUtils
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.net.HttpResponse
import com.selvono.rxb.presidenthome.ClassVosbean
import com.selvono.rxb.presidenthome.ReturnValuebean
import java.lang.ref.WeakReference
import okhttp3.Request

class BanJiRepository {

    /**
     * Posts dataMap as the request parameters and delivers the branch list as
     * HttpResponse<ArrayList<SchoolBean>>; either callback may be null, in which case that outcome
     * is silently dropped.
     */
    fun getSchoolData(activity: Activity, dataMap: HashMap<String, String>, success: ((data: HttpResponse<ArrayList<SchoolBean>>) -> Unit)?, error: ((msg: Any?) -> Unit)?) {
        val url = BaseConstant.MESSAGE_URL + "api/schoolBranch/findBranch"

        // The weak reference lets the pending request outlive the Activity without keeping it in
        // memory; it is handed to the ResultCallback constructor and comes back in each override.
        val mActivity = WeakReference<Activity>(activity)

        OkHttpClientManager.postAsyn(url, object : OkHttpClientManager.ResultCallback<String, Activity>(mActivity) {
            // Transport failures go to the base handler and are then reported through error.
            override fun onError(mActivity: WeakReference<Activity>?, request: Request?, e: Exception?) {
                super.onError(mActivity, request, e)
                error?.let { it(e?.message) }
            }

            override fun onResponse(mActivity: WeakReference<Activity>?, response: String?) {
                print("response$response")
                // A null or empty body reports a fixed message and returns before Gson ever sees
                // it.
                if (TextUtils.isEmpty(response)) {
                    error?.let {
                        it("数据为空")
                    }

                    return
                }
                try {
                    val gson = Gson()
                    // The anonymous TypeToken subclass keeps the full nested generic type, so Gson
                    // builds SchoolBean elements rather than untyped maps inside the list.
                    val mAllClassDatabean = gson.fromJson<HttpResponse<ArrayList<SchoolBean>>>(
                            response, object : TypeToken<HttpResponse<ArrayList<SchoolBean>>>() {
                    }.type)
                    // Only code 200 counts as success; any other code forwards the server's msg,
                    // and a null msg reaches the callback as the text "null" through the string
                    // template.
                    if (mAllClassDatabean.code == 200) {

                        success?.let { it(mAllClassDatabean) }
                    } else {
                        error?.let { it("${mAllClassDatabean.msg}") }
                    }

                } catch (e: Exception) {
                    // Because success is invoked inside the try, an exception thrown by the
                    // caller's own success lambda also lands here and is reported as this fixed
                    // message.
                    error?.let { it("权限异常") }
                }
            }

        }, dataMap)
    }

    /**
     * Same flow as getSchoolData, but it parses a list of ReturnValuebean for the branch given in
     * dataMap.
     */
    fun getSchoolGradeData(activity: Activity, dataMap: HashMap<String, String>, success: ((data: HttpResponse<List<ReturnValuebean>>) -> Unit)?, error: ((msg: Any?) -> Unit)?) {
        val url = BaseConstant.MESSAGE_URL + "api/schoolBranch/findGradeByBranchId"

        val mActivity = WeakReference<Activity>(activity)

        OkHttpClientManager.postAsyn(url, object : OkHttpClientManager.ResultCallback<String, Activity>(mActivity) {
            override fun onError(mActivity: WeakReference<Activity>?, request: Request?, e: Exception?) {
                super.onError(mActivity, request, e)
                error?.let { it(e?.message) }
            }

            override fun onResponse(mActivity: WeakReference<Activity>?, response: String?) {
                print("response$response")
                if (TextUtils.isEmpty(response)) {
                    error?.let {
                        it("数据为空")
                    }

                    return
                }
                try {
                    val gson = Gson()
                    val mAllClassDatabean = gson.fromJson<HttpResponse<List<ReturnValuebean>>>(
                            response, object : TypeToken<HttpResponse<List<ReturnValuebean>>>() {
                    }.type)
                    if (mAllClassDatabean.code == 200) {

                        success?.let { it(mAllClassDatabean) }
                    } else {
                        error?.let { it("${mAllClassDatabean.msg}") }
                    }

                } catch (e: Exception) {
                    // Parsing failures in this method and in getUserSchoolSearchGradeData report
                    // an empty string, unlike the fixed text used by the branch and class lookups.
                    error?.let { it("") }
                }
            }

        }, dataMap)

    }

    /**
     * Uses a GET with schoolId placed directly into the query string, so no parameter map is sent.
     */
    fun getUserSchoolSearchGradeData(activity: Activity,schoolId: String,success: ((data: HttpResponse<List<ReturnValuebean>>) -> Unit)?, error: ((msg: Any?) -> Unit)?) {
        val url = BaseConstant.MESSAGE_URL + "api/grades/findGradesVoBySchoolId?schoolId=$schoolId"

        val mActivity = WeakReference<Activity>(activity)

        OkHttpClientManager.getAsyn(url, object : OkHttpClientManager.ResultCallback<String, Activity>(mActivity) {
            override fun onError(mActivity: WeakReference<Activity>?, request: Request?, e: Exception?) {
                super.onError(mActivity, request, e)
                error?.let { it(e?.message) }

            }

            override fun onResponse(mActivity: WeakReference<Activity>?, response: String?) {
                print("response$response")
                if (TextUtils.isEmpty(response)) {
                    error?.let {
                        it("数据为空")
                    }
                    return
                }
                try {
                    val gson = Gson()
                    val mAllClassDatabean = gson.fromJson<HttpResponse<List<ReturnValuebean>>>(
                            response, object : TypeToken<HttpResponse<List<ReturnValuebean>>>() {
                    }.type)
                    if (mAllClassDatabean.code == 200) {
                        success?.let { it(mAllClassDatabean) }
                    } else {
                        error?.let { it("${mAllClassDatabean.msg}") }
                    }
                } catch (e: Exception) {
                    error?.let { it("") }
                }
            }
        })
    }

    /**
     * Posts dataMap and parses the reply into a ClassVosbean list, with the same empty, code and
     * exception handling as getSchoolData.
     */
    fun getSchoolGradeClassData(activity: Activity, dataMap: HashMap<String, String>, success: ((data: HttpResponse<List<ClassVosbean>>) -> Unit)?, error: ((msg: Any?) -> Unit)?) {
        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/changeClassIdByGradeId"

        val mActivity = WeakReference<Activity>(activity)

        OkHttpClientManager.postAsyn(url, object : OkHttpClientManager.ResultCallback<String, Activity>(mActivity) {
            override fun onError(mActivity: WeakReference<Activity>?, request: Request?, e: Exception?) {
                super.onError(mActivity, request, e)
                error?.let { it(e?.message) }
            }

            override fun onResponse(mActivity: WeakReference<Activity>?, response: String?) {
                print("response$response")
                if (TextUtils.isEmpty(response)) {
                    error?.let {
                        it("数据为空")
                    }

                    return
                }
                try {
                    val gson = Gson()
                    val mAllClassDatabean = gson.fromJson<HttpResponse<List<ClassVosbean>>>(
                            response, object : TypeToken<HttpResponse<List<ClassVosbean>>>() {
                    }.type)
                    if (mAllClassDatabean.code == 200) {

                        success?.let { it(mAllClassDatabean) }
                    } else {
                        error?.let { it("${mAllClassDatabean.msg}") }
                    }

                } catch (e: Exception) {
                    error?.let { it("权限异常") }
                }
            }

        }, dataMap)
    }

}
