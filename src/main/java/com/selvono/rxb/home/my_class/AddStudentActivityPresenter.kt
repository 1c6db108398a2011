/*
 * Posts a new student for a class as one multipart request to the addNewStudentToThisClass path
 * under MESSAGE_URL and reports back to the AddStudentActivityView. postData puts only non-empty
 * values into the form map and adds the selected media as file parts. It then subscribes with an
 * RxExceptionSubscriber that shows a loading dialog. The JSON reply decides the callback: a
 * success status leads to postSucess with msg, another status to the two-argument loadError with
 * msg and code, and a reply without status to the one-argument loadError.
 */
package com.selvono.rxb.home.my_class

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class AddStudentActivityPresenter constructor(mApi: RxApi?, mGson: Gson?) :
    BasePresenter<IViewInterface.AddStudentActivityView?>(mApi, mGson) {
    fun postData(
        birth: String?,
        classId: String?,
        schoolId: String?,
        studentPhone: String?,
        parentPhone: String?,
        studentName: String?,
        parentName: String?,
        studentSex: String?,
        selectList: MutableList<LocalMedia>
    ) {
        val map: HashMap<String, String> = HashMap()
        // Each value is added only when non-null and non-empty, so a missing field is absent from
        // the request rather than sent blank. classId goes under the key thisClassId.
        if (!TextUtils.isEmpty(birth)) {
            map.put("birth", birth!!)
        }
        if (!TextUtils.isEmpty(classId)) {
            map.put("thisClassId", classId!!)
        }
        if (!TextUtils.isEmpty(schoolId)) {
            map.put("schoolId", schoolId!!)
        }
        if (!TextUtils.isEmpty(studentPhone)) {
            map.put("studentPhone", studentPhone!!)
        }
        if (!TextUtils.isEmpty(parentPhone)) {
            map.put("parentPhone", parentPhone!!)
        }
        if (!TextUtils.isEmpty(studentName)) {
            map.put("studentName", studentName!!)
        }
        if (!TextUtils.isEmpty(parentName)) {
            map.put("parentName", parentName!!)
        }
        if (!TextUtils.isEmpty(studentSex)) {
            map.put("studentSex", studentSex!!)
        }
        val URL: String = BaseConstant.MESSAGE_URL + "api/students/addNewStudentToThisClass"
        mApi!!.postMultipart(
            URL,
            MultipartUtil.filesToMultipartBody(map),
            *MultipartUtil.filesToMultipartBody(selectList)
        )
            .compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.ClassContactActivityView?>(getView()) {
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                // API errors use the one-argument loadError, which the activity shows as a
                // message.
                override fun apiError(code: Int, errorMsg: String) {
                    val view = this@AddStudentActivityPresenter.getView()
                    if (view != null) {
                        view.loadError(errorMsg)
                    }
                }

                override fun onSuccess(response: String) {
                    try {
                        val jsonObject: JSONObject = JSONObject(response)
                        val view = this@AddStudentActivityPresenter.getView()
                        if (jsonObject.has("status")) {
                            // Status is compared with the ordinal of
                            // Constant.ResponseStatus.SUCCE. On success, msg is read with
                            // getString, so a success body lacking msg throws and ends in the
                            // catch.
                            if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                if (view != null) {
                                    view.postSucess(jsonObject.getString("msg"))
                                }
                            } else {
                                if (view != null) {
                                    // getString throws when msg or code is missing, which also
                                    // ends in the catch. The activity only reacts here when code
                                    // is 302.
                                    view.loadError(
                                        jsonObject.getString("msg"),
                                        jsonObject.getString("code")
                                    )
                                }
                            }
                        } else {
                            if (view != null) {
                                view.loadError("数据解析错误")
                            }
                        }
                    } catch (e: JSONException) {
                        // A body that is not JSON, or that lacks a key read above, only prints the
                        // trace. The view is not told, so the screen shows no error from this
                        // path.
                        e.printStackTrace()
                    }
                }
            })
    }
}
