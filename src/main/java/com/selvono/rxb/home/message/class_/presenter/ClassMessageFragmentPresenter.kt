/*
 * Loads the classes of a school with a GET, optionally narrowed by a class id, and hands the
 * parsed ClassMessageBean to the view. Unlike the list presenters, this request takes no page
 * number, and the view's loadSuccess receives only the bean. The reply goes through compatResult
 * and then an RxExceptionSubscriber bound to the view. That subscriber reports API errors with
 * their message and asks for a loading dialog by returning true from isShowLoadingDialog.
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
import com.selvono.rxb.home.message.class_.class_message.ClassMessageBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class ClassMessageFragmentPresenter(mApi: RxApi, mGson: Gson) :
    BasePresenter<IViewInterface.ClassMessageFragmentView>(mApi, mGson){
    /**
     * Each id is added only when it has text, because TextUtils.isEmpty covers null and "". If
     * both are empty, the GET goes out with an empty parameter map.
     */
    fun loadData(schoolId: String?, classId: String?) {
        var map=HashMap<String,String>()
        if (!TextUtils.isEmpty(schoolId)) {
            map.put("schoolId", schoolId!!)
        }
        if (!TextUtils.isEmpty(classId)) {
            map.put("classId", classId!!)
        }
        mApi.get(BaseConstant.MESSAGE_URL+ "api/mailList/findClassBySchoolId", map)
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassMessageFragmentView>(view) {
                // The error text passes to the view unchanged, with no fallback wording.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                // Status must equal the ordinal of SUCCE before the body is parsed; otherwise the
                // server's "msg" is shown. A body that isn't JSON, or a failure lacking "msg", is
                // logged and reported to the view as a parse error.
                override fun onSuccess(string: String) {
                    try {
                        val obj = JSONObject(string)
                        if (obj.has("status")) {
                            if (obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The injected mGson maps the whole body, not just a nested field,
                                // into ClassMessageBean.
                                view?.loadSuccess(mGson.fromJson(string, ClassMessageBean::class.java))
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

}
