/*
 * Fetches data for the resit screen from two endpoints: a teacher's major list and a paged list of
 * a student's resits. Each method builds a form map from its non-empty arguments and posts it to a
 * path under BaseConstant.MESSAGE_URL. The reply goes through RxHttpRepouseCompat.compatResult and
 * is handled by an RxExceptionSubscriber tied to the presenter's current view. A reply counts as
 * success only when its "status" field equals the ordinal of Constant.ResponseStatus.SUCCE. On
 * success, Gson maps the whole JSON string to a bean and hands it to the view; otherwise the view
 * gets loadError.
 */
package com.selvono.rxb.home.XueQingFenXi.student.presenter

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.SBuKaoBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * 补考界面
 */
class BuKaoFragmentPresent(mApi: RxApi?, mGson: Gson?) :
    BasePresenter<IViewInterface.BuKaoFragmentView?>(mApi, mGson) {

    /**
     * @param schoolUserId 当前老师ID
     * @param classId 专业ID
     */
    fun getMajorData(
        schoolUserId: String?,
        classId: String?
    ) {
        // A null or "" argument leaves its key out of the map, so the server never receives an
        // empty schoolUserId or classId.
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(schoolUserId)) {
            map["schoolUserId"] = schoolUserId!!
        }
        if (!TextUtils.isEmpty(classId)) {
            map["classId"] = classId!!
        }

        val url: String = BaseConstant.MESSAGE_URL + "api/examScore/teacherMajorList"
        mApi.post(
            url, map
        )
            .compose(RxHttpRepouseCompat.compatResult<Any?>())
            .subscribe(object :
                RxExceptionSubscriber<String?, IViewInterface.SMistakesActivityIView?>(getView()) {
                // Errors from the API layer go to the view with the server's message, and the
                // numeric code is dropped.
                override fun apiError(
                    code: Int,
                    errorMsg: String
                ) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        // JSONObject is used only to read "status"; Gson then maps the full bean
                        // from the same raw string.
                        val jsonObject = JSONObject(
                            string
                        )
                        if (jsonObject.has("status")) {
                            // Success is an int match against an enum ordinal, so reordering the
                            // constants of Constant.ResponseStatus changes which status number
                            // counts as success.
                            if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadTMajorSuccess(
                                    mGson.fromJson(string, TMajorBean::class.java)
                                )
                            } else {
                                // A reply that has a status other than success reaches the view as
                                // loadError with an empty message.
                                view?.loadError("")
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // A JSONException, for example from a non-JSON body or a non-integer
                        // status, is only printed, so the view gets no callback at all.
                        e.printStackTrace()
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })

    }

    /**
     * @param studentId
     * @param majorId 专业ID
     * @param dataType
     * @param page
     */
    fun loadData(
        studentId: String?,
        majorId: String?, dataType: String?, page: Int
    ) {
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(studentId)) {
            map["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(majorId)) {
            map["majorId"] = majorId!!
        }
        // The page is always sent, even when every filter is empty, and the same number is passed
        // back to loadSuccess so the view knows which page arrived.
        map["page"] = page.toString()
        if (!TextUtils.isEmpty(dataType)) {
            map["type"] = dataType!!
        }

        val url: String = BaseConstant.MESSAGE_URL + "api/studentResit/studentResitList"
        mApi.post(
            url, map
        )
            .compose(RxHttpRepouseCompat.compatResult<Any?>())
            .subscribe(object :
                RxExceptionSubscriber<String?, IViewInterface.BuKaoFragmentView?>(getView()) {
                override fun apiError(
                    code: Int,
                    errorMsg: String?
                ) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String?) {
                    val jsonObject = JSONObject(
                        string
                    )
                    // A missing status and a non-success status both take the else branch, so both
                    // show the same error text.
                    if (jsonObject.has("status") && jsonObject.getInt(
                            "status"
                        ) == Constant.ResponseStatus.SUCCE.ordinal
                    ) {
                        // This mapping builds a new Gson instance rather than using the injected
                        // mGson.
                        view?.loadSuccess(
                            Gson().fromJson(string, SBuKaoBean::class.java),
                            page
                        )
                    } else {
                        view?.loadError("网络错误")
                    }
                }

                // Returning true asks the subscriber to show a loading dialog while this request
                // runs.
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })

    }
}
