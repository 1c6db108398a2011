/*
 * Looks up the students linked to a parent phone and saves parent information for a student,
 * reporting to an IStudentAfterParentView. Each method builds a string map from its non-null
 * arguments and posts it as a form to an endpoint under BaseConstant.MESSAGE_URL. A response
 * counts as successful only when it has an integer status equal to the ordinal of
 * Constant.ResponseStatus.SUCCE. A lookup yields a ChildrenBean parsed by Gson, a save yields the
 * raw body, and every failure path ends in view.loadError.
 */
package com.selvono.rxb.login.register.present

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.login.register.beas.ChildrenBean
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class StudentAfterParentPresent constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IStudentAfterParentView>(mApi, mGson) {

    /**
     * Either argument may be null and is then left out; with both null, an empty form is posted.
     */
    fun loadDate(parentPhone: String?, parentName: String?) {
        val map = HashMap<String, String>()
        if (parentPhone != null) {
            map.put("parentPhone", parentPhone)
        }
        if (parentName != null) {
            map.put("parentName", parentName)
        }

        val mUrl = BaseConstant.MESSAGE_URL.plus("api/mobileUser/findByParentPhone")
        mApi.post(mUrl, map).compose<String>(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IStudentAfterParentView>(view) {
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun onSuccess(string: String) {
                try {
                    val jsonObject = JSONObject(string)
                    // The && short-circuits, so a missing status never reaches getInt, while a
                    // status that is present but not an integer makes getInt throw and lands in
                    // the catch. For example, a status equal to SUCCE's ordinal leads to Gson
                    // parsing, and any other integer goes to the else branch.
                    if (jsonObject.has("status") && (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal)) {
                        val bean=mGson.fromJson<ChildrenBean>(string,ChildrenBean::class.java)
                        view?.loadSuccess(bean)
                    }else{
                        // A well-formed reply with a non-success status gets the same parse-error
                        // text, so the server's own message is not shown.
                        view?.loadError("数据解析错误")
                    }
                } catch (e: JSONException) {
                    // A JSONException is printed and reported to the view as a parse error.
                    e.printStackTrace()
                    view?.loadError("数据解析错误")
                }

            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }

    /**
     * All five fields are optional here; a null value is simply not sent.
     */
    fun saveDate(studentId: String?, parentId: String?, studentName: String?, gradeType: String?, studentPhone: String?) {
        val map = HashMap<String, String>()
        if (studentId != null) {
            map.put("studentId", studentId)
        }
        if (parentId != null) {
            map.put("parentId", parentId)
        }
        if (studentName != null) {
            map.put("studentName", studentName)
        }
        if (gradeType != null) {
            map.put("gradeType", gradeType)
        }
        if (studentPhone != null) {
            map.put("studentPhone", studentPhone)
        }

        val mUrl = BaseConstant.MESSAGE_URL.plus("api/mobileUser/saveParentInformation")
        mApi.post(mUrl, map).compose<String>(RxHttpRepouseCompat.compatResult<String>()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.IStudentAfterParentView>(view) {
            override fun isShowLoadingDialog(): Boolean {
                return true
            }

            override fun onSuccess(string: String) {
                try {
                    val jsonObject = JSONObject(string)
                    // The same status rule as loadDate applies, but the body is only checked and
                    // is not mapped to a bean.
                    if (jsonObject.has("status") && (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal)) {
                        // The raw JSON string is passed on, so the view reads any returned data
                        // itself.
                        view?.saveSuccess(string)
                    }else{
                        // A non-success status and malformed JSON both show the same save-error
                        // text.
                        view?.loadError("保存出错")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.loadError("保存出错")
                }

            }

            // Errors from the subscriber carry their own message, which is forwarded as is, and
            // the code is not used.
            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }
        })
    }
}
