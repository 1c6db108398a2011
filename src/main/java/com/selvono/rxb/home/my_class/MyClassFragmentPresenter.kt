/*
 * Loads class and student data for the class view from three GET endpoints and reports each result
 * to the attached view. Each method builds a query map from whichever ids are non-empty, runs the
 * request through RxHttpRepouseCompat.compatResult, and handles the raw body string in an
 * RxExceptionSubscriber. The body is parsed once with JSONObject only to read "status". On success
 * the same string is parsed again with Gson into a data class and passed to a view callback.
 * Errors reported by the API layer and non-success statuses go to loadError, and every view call
 * uses a safe call, so a detached view is skipped.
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
 * MyClassFragmentPresenter
 */
class MyClassFragmentPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.MyClassFragmentView>(mApi, mGson) {

    /**
     * 获取班级学生的数据
     */
    fun loadData(classId: String?) {
        // The id is added only when non-empty, so a null or "" classId sends the request with no
        // classId parameter. TextUtils.isEmpty returns true for null, so the !! below only ever
        // sees a non-null string.
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(classId))
            map["classId"] = classId!!
        mApi.get(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/studentOffenseNew", map)
            .compose(RxHttpRepouseCompat.compatResult<String>())
             .subscribe(object : RxExceptionSubscriber<String, IViewInterface.MyClassFragmentView>(view) {
                 // Only the message is forwarded; the numeric code is dropped.
                 override fun apiError(code: Int, errorMsg: String) {
                     view?.loadError(errorMsg)
                 }

                override fun onSuccess(string: String) {
                    try {
                        val json = JSONObject(string)
                        if (json.has("status")) {
                            // The status is compared with the enum constant's ordinal, not its
                            // name, so reordering the ResponseStatus constants changes which
                            // status counts as success.
                            if (json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // Gson maps the whole response, including status and msg, onto
                                // ClassDetailData; the JSONObject above serves only the status
                                // check.
                                view?.loadSuccess(mGson.fromJson(string, ClassDetailData::class.java))
                            } else {
                                // getString throws JSONException when "msg" is absent, which lands
                                // in the catch below.
                                view?.loadError(json.getString("msg"))
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // This catch covers a body that is not a JSON object, a non-integer
                        // "status" and a missing "msg".
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
             })
    }

    /**
     * Same flow as loadData against a different endpoint. The result goes to loadBeforeSuccess
     * instead of loadSuccess, so the view can tell the two answers apart even though both use
     * ClassDetailData.
     */
    fun loadDataBefore(classId: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(classId))
            map["classId"] = classId!!
        mApi.get(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/firstStudentOffense", map)
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.MyClassFragmentView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val json = JSONObject(string)
                        if (json.has("status")) {
                            if (json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadBeforeSuccess(mGson.fromJson(string, ClassDetailData::class.java))
                            } else {
                                view?.loadError(json.getString("msg"))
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

    /**
     * 加载班级数据详情
     */
    fun loadClassDataDetail(classId: String?, schoolUserId: String?) {
        // The class id is sent under the plural key "classIds", unlike the other two methods.
        // schoolUserId is included only when non-empty.
        val map = HashMap<String, String>()
        if(!TextUtils.isEmpty(classId))
            map["classIds"] = classId!!
        if (!TextUtils.isEmpty(schoolUserId))
            map["schoolUserId"] = schoolUserId!!
        mApi.get(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/changeClassId", map)
            .compose(RxHttpRepouseCompat.compatResult<String>())
             .subscribe(object : RxExceptionSubscriber<String, IViewInterface.MyClassFragmentView>(view) {
                 override fun apiError(code: Int, errorMsg: String) {
                     view?.loadError(errorMsg)
                 }

                 override fun onSuccess(string: String) {
                     try {
                         val json = JSONObject(string)
                         if (json.has("status")) {
                             if (json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                 // This endpoint's body is mapped to ClassMoreMessageData and
                                 // delivered through loadClassSuccess.
                                 view?.loadClassSuccess(mGson.fromJson(string, ClassMoreMessageData::class.java))
                             } else {
                                 view?.loadError(json.getString("msg"))
                             }
                         } else {
                             view?.loadError("数据解析错误")
                         }
                     } catch (e: JSONException) {
                         e.printStackTrace()
                     }
                 }

                 override fun isShowLoadingDialog(): Boolean {
                     return true
                 }
             })
    }
}
