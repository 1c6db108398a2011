/*
 * Fetches school branch, grade and class lists from the server and hands the parsed results to
 * callbacks supplied by the caller. Each method builds a URL from a ConstantPingFen endpoint,
 * wraps the activity in a WeakReference and passes an anonymous ResultCallback to
 * OkHttpClientManager; the repository itself keeps no state. Every onResponse treats an empty body
 * as an error, parses the JSON with Gson into an HttpResponse typed through a TypeToken, and calls
 * success with returnValue only when code is 200, otherwise error with msg. Exceptions inside that
 * handling become a fixed retry message.
 */
package com.selvono.rxb.new_pages.repository

import android.app.Activity
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.jixiao.pingjia.bean.GradeBeanEx
import com.selvono.rxb.jixiao.pingjia.bean.GradeClassBeanEx
import com.selvono.rxb.jixiao.pingjia.http.ConstantPingFen
import com.selvono.rxb.net.HttpResponse
import com.selvono.rxb.new_pages.model.SchoolBranch
import okhttp3.Request
import java.lang.ref.WeakReference

class NewsRepository {
    /**
     * Sends dataMap with a POST to the school count endpoint and delivers the SchoolBranch list;
     * success and error are nullable, so a caller may pass null to ignore either outcome.
     */
    fun reqSchoolData(
        activity: Activity,
        dataMap: Map<String, String>,
        success: ((List<SchoolBranch>) -> Unit)?,
        error: ((Any) -> Unit)?
    ) {
        val url = ConstantPingFen.Search_School_Count
        // Holding the activity weakly keeps a pending request from keeping it reachable; the same
        // reference goes to the callback constructor and comes back as the first argument of each
        // callback.
        val mActivity = WeakReference(activity)
        OkHttpClientManager.postAsyn(
            url.toString(),
            object : OkHttpClientManager.ResultCallback<String, Activity>(mActivity) {

                // Transport failures are left to the base class; the error lambda given to this
                // method is not called on this path.
                override fun onError(mActivity: WeakReference<Activity>, request: Request, e: Exception) {
                    super.onError(mActivity, request, e)
                }


                override fun onResponse(mActivity: WeakReference<Activity>, response: String) {
                    print("response$response")
                    // TextUtils.isEmpty is true for both null and zero-length text, so either case
                    // stops here before Gson sees the body.
                    if (TextUtils.isEmpty(response)) {
                        error?.invoke("数据为空")
                        return
                    }
                    try {

                        // The anonymous TypeToken subclass keeps the full generic type at runtime,
                        // which lets Gson build SchoolBranch objects inside the list.
                        val listType = object : TypeToken<HttpResponse<List<SchoolBranch>>>() {}.type

                        val result = Gson().fromJson<HttpResponse<List<SchoolBranch>>>(
                            response,
                            listType
                        )
                        // Only code 200 counts as success; a body with code 500 and msg "busy"
                        // calls error with "busy".
                        if (result.code == 200) {
                            success?.invoke(result.returnValue)
                        } else {
                            error?.invoke(result.msg.toString())
                        }
                    } catch (e: Exception) {
                        // Success and error are invoked inside the try, so an exception thrown by
                        // a caller's own lambda also lands here and produces this message, in
                        // addition to parse failures.
                        error?.invoke("请稍后再试")
                    }
                }
            },
            dataMap
        )
    }

    /**
     * Fetches the grades of one branch with a GET; schoolId is appended as given as the branchId
     * query value.
     */
    fun reqSchoolDetailsData(
        activity: Activity,
        schoolId: String,
        success: ((List<GradeBeanEx>) -> Unit)?,
        error: ((Any) -> Unit)?
    ) {
        val url = ConstantPingFen.Search_School_Details + "?branchId=" + schoolId
        val mActivity = WeakReference(activity)

        OkHttpClientManager.getAsyn(
            url,
            object : OkHttpClientManager.ResultCallback<String, Activity>(mActivity) {
                override fun onError(mActivity: WeakReference<Activity>, request: Request, e: Exception) {
                    super.onError(mActivity, request, e)
                }

                override fun onResponse(mActivity: WeakReference<Activity>, response: String) {

                    print("response$response")
                    if (TextUtils.isEmpty(response)) {
                        error?.invoke("数据为空")
                        return
                    }
                    try {
                        val listType = object : TypeToken<HttpResponse<List<GradeBeanEx>>>() {}.type

                        val result = Gson().fromJson<HttpResponse<List<GradeBeanEx>>>(
                            response,
                            listType
                        )
                        if (result.code == 200) {
                            // Copies each grade's id into gradeId in place before delivery, so a
                            // grade arriving with id "12" reaches success with gradeId "12" too;
                            // the other grade-list method skips this copy.
                            result.returnValue.run {
                                this.forEach {
                                    it.gradeId = it.id
                                }
                            }
                            success?.invoke(result.returnValue)
                        } else {
                            error?.invoke(result.msg.toString())
                        }
                    } catch (e: Exception) {
                        error?.invoke("请稍后再试")
                    }
                }
            }
        )
    }

    /**
     * Same flow as the method above, against the grade-by-school endpoint with a schoolId query
     * value, and the list is passed on unchanged.
     */
    fun reqGrassData(
        activity: Activity,
        schoolId: String,
        success: ((List<GradeBeanEx>) -> Unit)?,
        error: ((Any) -> Unit)?
    ) {
        val url = ConstantPingFen.FIND_GRADESVO_BY_SCHOOLID + "?schoolId=" + schoolId
        val mActivity = WeakReference(activity)

        OkHttpClientManager.getAsyn(
            url,
            object : OkHttpClientManager.ResultCallback<String, Activity>(mActivity) {
                override fun onError(mActivity: WeakReference<Activity>, request: Request, e: Exception) {
                    super.onError(mActivity, request, e)
                }

                override fun onResponse(mActivity: WeakReference<Activity>, response: String) {

                    print("response$response")
                    if (TextUtils.isEmpty(response)) {
                        error?.invoke("数据为空")
                        return
                    }
                    try {
                        val listType = object : TypeToken<HttpResponse<List<GradeBeanEx>>>() {}.type

                        val result = Gson().fromJson<HttpResponse<List<GradeBeanEx>>>(
                            response,
                            listType
                        )
                        if (result.code == 200) {
                            success?.invoke(result.returnValue)
                        } else {
                            error?.invoke(result.msg.toString())
                        }
                    } catch (e: Exception) {
                        error?.invoke("请稍后再试")
                    }
                }
            }
        )
    }

    /**
     * Loads class lists either for a grade or for a teacher, depending on which id is present.
     */
    fun reqGrassClassData(
        activity: Activity,
        userId: String?,
        gradeId: String?,
        success: ((List<GradeClassBeanEx>) -> Unit)?,
        error: ((Any) -> Unit)?
    ) {
        // gradeId wins when it is non-null: gradeId "3" with userId "u1" queries the
        // class-by-grade endpoint with gradeId=3. Only a null gradeId lets userId select the
        // teacher endpoint, and when both are null the URL is an empty string.
        val url =
            gradeId?.let { (ConstantPingFen.FIND_GRADESVO_BY_ID_Class + "?gradeId=" + gradeId) } ?: userId?.let {
                ConstantPingFen.TEACHER_GET_CLASS + "?userId=" + userId
            } ?: ""
        val mActivity = WeakReference(activity)

        OkHttpClientManager.getAsyn(
            url,
            object : OkHttpClientManager.ResultCallback<String, Activity>(mActivity) {
                override fun onError(mActivity: WeakReference<Activity>, request: Request, e: Exception) {
                    super.onError(mActivity, request, e)
                }

                override fun onResponse(mActivity: WeakReference<Activity>, response: String) {

                    print("response$response")
                    if (TextUtils.isEmpty(response)) {
                        error?.invoke("数据为空")
                        return
                    }
                    try {
                        val listType =
                            object : TypeToken<HttpResponse<List<GradeClassBeanEx>>>() {}.type

                        val result = Gson().fromJson<HttpResponse<List<GradeClassBeanEx>>>(
                            response,
                            listType
                        )
                        // The response shape is the same for both endpoints, since one TypeToken
                        // of GradeClassBeanEx parses either.
                        if (result.code == 200) {

                            success?.invoke(result.returnValue)
                        } else {
                            error?.invoke(result.msg.toString())
                        }
                    } catch (e: Exception) {
                        error?.invoke("请稍后再试")
                    }
                }
            }
        )
    }
}
