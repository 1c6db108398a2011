/*
 * Sends two POST requests to the message service for the banned-students screen: a paged list
 * filtered by optional class, school and student name, and a request that lifts one ban. Each
 * reply passes through compatResult and then an RxExceptionSubscriber bound to the view. The
 * callback decodes the JSON body and compares "status" with the ordinal of SUCCE. It then calls
 * the view's success method or loadError. The presenter keeps no state of its own. The page and
 * position arguments are captured by the callbacks and handed back, so the view can match a reply
 * to the page or row it asked for.
 */
package com.selvono.rxb.home.message.class_.presenter

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.BannedList.BannedListBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class BannedFragmentPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.BannedFragmentView>(mApi, mGson) {
    /**
     * TextUtils.isEmpty is true for both null and "", so each filter is sent only when it has
     * text, and the !! after each check never sees null; with all three empty, only the page goes
     * out.
     */
    fun loadData(classId: String?, schoolId: String?, studentName: String?, page: Int) {
        var map = HashMap<String, String>()
        if (!TextUtils.isEmpty(classId)) {
            map.put("classId", classId!!)
        }
        if (!TextUtils.isEmpty(studentName)) {
            map.put("studentName", studentName!!)
        }
        if (!TextUtils.isEmpty(schoolId)) {
            map.put("schoolId", schoolId!!)
        }
        // The page is always sent, as decimal text: page 2 goes out as "2".
        map.put("page", page.toString())
        mApi.post(BaseConstant.MESSAGE_URL+ "api/forbidStudent/list", map)
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.BannedFragmentView>(view) {
                // Errors raised before onSuccess arrive here, and their message text goes to the
                // view unchanged.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                // Success means a status equal to the ordinal of SUCCE, so reordering that enum
                // changes which status counts. A body that isn't JSON, or a failure without "msg",
                // is logged and reported to the view as a parse error.
                override fun onSuccess(string: String) {
                    try {
                        val obj = JSONObject(string)
                        if (obj.has("status")) {
                            if (obj.getInt("status")== Constant.ResponseStatus.SUCCE.ordinal) {
                                // Gson maps the whole body, not just a data field, into
                                // BannedListBean, and the requested page number is returned with
                                // it.
                                view?.loadSuccess(page, mGson.fromJson(string, BannedListBean::class.java))
                            } else {
                                view?.loadError(obj.getString("msg"))
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }

                }
            })
    }

    /**
     * powerId goes through Kotlin's toString, so 5 is sent as "5" and a null powerId as the text
     * "null"; powerType is added only when it is non-empty.
     */
    fun jiejinData(forbiddenMobileId: String, powerId: Int?, position: Int,powerType:String?) {
        var map = java.util.HashMap<String,String>()
        map.put("forbiddenMobileId", forbiddenMobileId)
        if (!TextUtils.isEmpty(powerType)){
            map.put("powerType",powerType!!)
        }
        map.put("powerId",powerId.toString())

        mApi.post(BaseConstant.MESSAGE_URL+ "api/forbidStudent/removeForbiddenStudentNew", map)
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.BannedFragmentView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                override fun onSuccess(string: String) {
                    try {
                        val obj = JSONObject(string)
                        if (obj.has("status")) {
                            if (obj.getInt("status")== Constant.ResponseStatus.SUCCE.ordinal) {
                                // On success the server's "msg" text and the caller's position go
                                // to the view; a missing "msg" throws JSONException, which is
                                // caught below.
                                view?.loadJieJinSuccess(obj.getString("msg"), position)
                            } else {
                                view?.loadError(obj.getString("msg"))
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // Here a JSON failure is only logged, so the view gets no loadError,
                        // unlike in loadData.
                        e.printStackTrace()
                    }

                }
            })
    }
}
