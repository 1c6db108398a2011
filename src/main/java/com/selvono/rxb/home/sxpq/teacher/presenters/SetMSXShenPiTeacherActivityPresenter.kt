/*
 * Loads a list of TargetMaixBean entries for a school and posts a teacher assignment, reporting
 * each outcome to the attached view. Both methods build a string map from only the non-empty
 * arguments and send it through mApi. Each then unpacks the String body in onSuccess by comparing
 * its status field with the ordinal of Constant.ResponseStatus.SUCCE. A match goes to loadSuccess
 * or setSuccess, and every other case goes to loadError. The view is read with a safe call in each
 * callback, so a null view receives nothing, and the presenter keeps no state between the two
 * calls.
 */
package com.selvono.rxb.home.sxpq.teacher.presenters

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant.MESSAGE_URL

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.TargetMaixBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class SetMSXShenPiTeacherActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ISetMSXShenPiTeacherActivityView>(mApi, mGson) {
    /**
     * schoolId is optional: when it is null or empty the GET goes out with an empty map, so the
     * request carries no schoolId parameter.
     */
    fun loadTeacher(schoolId: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId)) map.put("schoolId", schoolId!!)
        mApi.get(MESSAGE_URL + "api/letter/master/", map)
                .compose<String>(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISetShenPiTeacherActivityView>(view) {
                    // The numeric code is ignored, and only the server-supplied message reaches
                    // the view.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            // There are three outcomes: a missing status is treated as a parse
                            // failure, a status other than the SUCCE ordinal gives loadError with
                            // no server text, and a match parses returnValue.
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    val maixBeans = jsonObject.getJSONArray("returnValue")
                                    val gson = Gson()
                                    val beans = ArrayList<TargetMaixBean>()
                                    val leng = maixBeans.length()
                                    var i = 0
                                    while (i < leng) {
                                        // Each array element is read back as JSON text and mapped
                                        // by Gson into one TargetMaixBean, keeping server order. A
                                        // zero-length array still reaches loadSuccess as an empty
                                        // list.
                                        val bean = gson.fromJson<TargetMaixBean>(maixBeans.getString(i), TargetMaixBean::class.java)
                                        beans.add(bean)
                                        i++
                                    }
                                    view?.loadSuccess(beans)
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * Each argument is sent under its own key only when it is non-empty. A null or empty argument
     * is left out of the POST body rather than sent blank.
     */
    fun setTeacher(myselfName: String?, myselfMobileId: String?, mobileIds: String?, userNames: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(myselfMobileId)) {
            map.put("myselfMobileId", myselfMobileId!!)
        }
        if (!TextUtils.isEmpty(myselfName)) {
            // The emptiness check above guarantees myselfName is non-null here, so the elvis
            // fallback does not apply.
            map.put("myselfName", myselfName?.toString() ?: "")
        }
        if (!TextUtils.isEmpty(mobileIds)) {
            map.put("mobileIds", mobileIds!!)
        }
        if (!TextUtils.isEmpty(userNames)) {
            map.put("userNames", userNames!!)
        }
        mApi.post(MESSAGE_URL + "api/studentResume/fastenTeacher", map)
                .compose<String>(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ISetShenPiTeacherActivityView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        // The raw response is logged before parsing, so it appears in the log even
                        // when parsing fails.
                        XLog.e("TClassScoreActivityPresenter  loadData", string)
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // On success "msg" is required; if it is absent, getString
                                    // throws JSONException and the view gets loadError instead
                                    // of setSuccess.
                                    view?.setSuccess(jsonObject.getString("msg"))
                                } else {
                                    view?.loadError("")
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
