/*
 * Loads the resit detail for one student, major and exam type, then hands it to the detail
 * screen's view. The method builds a form map from its non-empty arguments and posts it to
 * studentResitDetail. A reply whose "status" equals the ordinal of Constant.ResponseStatus.SUCCE
 * is mapped by the injected Gson into a SBuKaoDetailBean for loadDetailSuccess. Any other reply
 * goes to the view as loadError.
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
import com.selvono.rxb.home.XueQingFenXi.bean.SBuKaoDetailBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * 补考学生列表
 */
class SBuKaoDetailActivityPresenter(mApi: RxApi?, mGson: Gson?) :
    BasePresenter<IViewInterface.SBuKaoDetailActivityIView?>(mApi, mGson) {

    /**
     * @param studentId
     * @param majorId 当前专业ID
     * @param examTypeId 当前科目ID
     * @param type
     */
    fun loadDetailData(
        studentId: String?, majorId: String?, type: String?, examTypeId: String?
    ) {
        // In the signature, type is the third parameter and examTypeId is the fourth, which is the
        // reverse of the KDoc order, so positional callers must follow the signature. A null or
        // empty value leaves its key out of the request.
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(type)) {
            map["type"] = type!!
        }
        if (!TextUtils.isEmpty(majorId)) {
            map["majorId"] = majorId!!
        }
        if (!TextUtils.isEmpty(studentId)) {
            map["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            map["examTypeId"] = examTypeId!!
        }

        // Every key is optional, so with all four arguments empty the post still goes out with an
        // empty map.
        val url: String = BaseConstant.MESSAGE_URL + "api/studentResit/studentResitDetail"
        mApi.post(
            url, map
        )
            .compose(RxHttpRepouseCompat.compatResult<Any?>())
            .subscribe(object :
                RxExceptionSubscriber<String?, IViewInterface.SBuKaoDetailActivityIView?>(getView()) {
                override fun apiError(
                    code: Int,
                    errorMsg: String
                ) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(string: String) {
                    try {
                        val jsonObject = JSONObject(
                            string
                        )
                        // There are four outcomes: success gives the bean; a non-success status
                        // gives loadError with an empty message; a missing status gives the
                        // parse-error text; a JSONException is only printed, and the view gets
                        // nothing.
                        if (jsonObject.has("status")) {
                            if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                view?.loadDetailSuccess(
                                    mGson.fromJson(string, SBuKaoDetailBean::class.java)
                                )
                            } else {
                                view?.loadError("")
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Returning true shows a loading dialog for the length of this request.
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })

    }
}
