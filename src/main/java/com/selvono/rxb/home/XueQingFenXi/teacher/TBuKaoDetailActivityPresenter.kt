/*
 * Sends the teacher's resit requests: one method fetches a paged resit detail and the other
 * submits an entered score. Each method builds a form map that leaves out empty arguments. It
 * posts the map to a path under BaseConstant.MESSAGE_URL through the injected RxApi and
 * compatResult, then reads the reply string in an RxExceptionSubscriber tied to the view. A reply
 * counts as success only when its numeric status equals the ordinal of
 * Constant.ResponseStatus.SUCCE. Results and errors go back through the view callbacks.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.TBuKaoDetailActivityIView
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class TBuKaoDetailActivityPresenter(mApi: RxApi?, mGson: Gson?) :
    BasePresenter<TBuKaoDetailActivityIView?>(mApi, mGson) {

    /**
     * Only non-empty ids are sent, so a null or "" studentId leaves the key out entirely rather
     * than posting a blank value. Page is always sent as its decimal string, so 2 becomes "2".
     */
    fun getBuKaoDetailData(studentId: String?, majorId: String?, examTypeId: String?, page:Int) {
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(studentId)) {
            map["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(majorId)) {
            map["majorId"] = majorId!!
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            map["examTypeId"] = examTypeId!!
        }
        map["page"] = page.toString()
        val url = BaseConstant.MESSAGE_URL + "api/studentResit/resitDetail"
        mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, TBuKaoDetailActivityIView>(view) {
                // Errors reported by the API layer arrive here with their message, which is passed
                // to the view unchanged.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(s: String) {
                    try {
                        val jsonObject = JSONObject(s)
                        if (jsonObject.has("status")) {
                            val status = jsonObject.getInt("status")
                            // Success is decided by the enum constant's position, not its name, so
                            // reordering ResponseStatus changes which status value counts as
                            // success.
                            if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The whole reply, not just a data field, is mapped into
                                // TMajorDetailBean, and page is handed back with it so the view
                                // knows which page the rows belong to.
                                view?.loadDetailSuccess(
                                    mGson.fromJson(s, TMajorDetailBean::class.java),
                                    page
                                )
                            } else {
                                // 错误的结果
                                view?.loadError("")
                            }
                        } else {
                            // A reply without a status key is treated as unparseable.
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // A malformed body is only logged here. Unlike in addSocreData, no view
                        // callback follows.
                        e.printStackTrace()
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })
    }


    /**
     * 提交录入成绩
     */
    fun addSocreData(
        userName: String?,
        type: String?,
        majorId: String?,
        studentId: String?,
        score: String?,
        examTypeId: String?,
        majorName:String?
    ) {
        // This follows the same omission rule as the detail request: any argument that is null or
        // empty is left out, so an empty score sends no score key at all.
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(userName)) {
            map["userName"] = userName!!
        }
        if (!TextUtils.isEmpty(type)) {
            map["type"] = type!!
        }
        if (!TextUtils.isEmpty(majorId)) {
            map["majorId"] = majorId!!
        }
        if (!TextUtils.isEmpty(studentId)) {
            map["studentId"] = studentId!!
        }
        if (!TextUtils.isEmpty(score)) {
            map["score"] = score!!
        }
        if (!TextUtils.isEmpty(examTypeId)) {
            map["examTypeId"] = examTypeId!!
        }
        if (!TextUtils.isEmpty(majorName)) {
            map["majorName"] = majorName!!
        }
        val url = BaseConstant.MESSAGE_URL + "api/studentResit/addScoreResit"
        mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object : RxExceptionSubscriber<String, TBuKaoDetailActivityIView>(view) {
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(s: String) {
                    try {
                        val jsonObject = JSONObject(s)
                        if (jsonObject.has("status")) {
                            val status = jsonObject.getInt("status")
                            if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                // "msg" is read with getString, so a success reply without it
                                // throws JSONException. That is caught below and reported to the
                                // view as a parse error.
                                view?.loadAddScoreSuccess(jsonObject.getString("msg"))
                            } else {
                                // 错误的结果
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
