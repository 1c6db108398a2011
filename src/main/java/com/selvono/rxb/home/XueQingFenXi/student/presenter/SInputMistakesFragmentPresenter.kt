/*
 * Sends one student's fault record to the saveStudentfault endpoint as a multipart POST and
 * reports the outcome to the attached SInputMistakesFragmentView. postData puts the text fields
 * and the selected LocalMedia items into separate multipart parts and subscribes through
 * RxHttpRepouseCompat.compatResult(). The response handler reads the JSON "status" field and
 * routes the reply to either postSuccess or loadError.
 */
package com.selvono.rxb.home.XueQingFenXi.student.presenter

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.MultipartUtil

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class SInputMistakesFragmentPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.SInputMistakesFragmentView>(mApi, mGson) {
    /**
     * Every text argument is optional, and a null or empty one is left out of the request rather
     * than sent blank. selectList must be non-null but may be empty.
     */
    fun postData(studentId: String?, examName: String?, majorName: String?, majorId: String?, content: String?, studentName: String?, classId: String?, className: String?, selectList: ArrayList<LocalMedia>) {
        val params = HashMap<String, String>()
        // TextUtils.isEmpty is true for both null and "", so the !! below cannot throw. For
        // example, an examName of "" adds no "examName" key.
        if (!TextUtils.isEmpty(studentId)) {
            params["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(examName)) {
            params["examName"] = examName!!
        }
        if (!TextUtils.isEmpty(majorName)) {
            params["majorName"] = majorName!!
        }
        if (!TextUtils.isEmpty(majorId)) {
            params["majorId"] = majorId!!
        }
        if (!TextUtils.isEmpty(content)) {
            params["content"] = content!!
        }
        if (!TextUtils.isEmpty(studentName)) {
            params["studentName"] = studentName!!
        }
        if (!TextUtils.isEmpty(classId)) {
            params["classId"] = classId!!
        }
        if (!TextUtils.isEmpty(className)) {
            params["className"] = className!!
        }
        val urlSaveStudentFault = BaseConstant.MESSAGE_URL + "api/examScore/saveStudentfault"
        // The map and the media list go through two overloads of filesToMultipartBody. The second
        // returns an array, which * spreads into the vararg parts of postMultipart after the field
        // body.
        mApi.postMultipart(urlSaveStudentFault, MultipartUtil.filesToMultipartBody(params), *MultipartUtil.filesToMultipartBody(selectList)).compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.SInputMistakesFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        if (view != null) {
                            view.loadError(errorMsg)
                        }
                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonObject = JSONObject(response)
                            if (jsonObject.has("status")) {
                                // Success means status equals the ordinal of SUCCE, which is its
                                // position in Constant.ResponseStatus, so reordering that enum
                                // changes which status counts as success.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    if (view != null) {
                                        // Gson parses the whole body a second time into a
                                        // BaseResponse for the view.
                                        view.postSuccess(mGson.fromJson(response, BaseResponse::class.java))
                                    }
                                } else {
                                    if (view != null) {
                                        // A status that is present but not a success reaches the
                                        // view with an empty message, so no server text is shown
                                        // here.
                                        view.loadError("")
                                    }

                                }
                            } else {
                                if (view != null) {
                                    view.loadError("数据解析错误")
                                }

                            }
                        } catch (e: JSONException) {
                            // A body that is not JSON is logged here and reported to the view
                            // as a parse error.
                            e.printStackTrace()
                            if (view != null) {
                                view.loadError("数据解析错误")
                            }
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }
}
