/*
 * Backs the score-editing screen with two requests. loadData fetches the score list for one
 * student as a SChangeStudentScoreBean. postUpdataScore sends edited scores and returns a
 * BaseResponse. Both methods build a map from their non-empty arguments and pass the reply through
 * RxHttpRepouseCompat.compatResult. Each judges success by comparing "status" with the ordinal of
 * Constant.ResponseStatus.SUCCE. Non-success and parse failures end in the view's loadError or,
 * for a JSONException, only in a printed stack trace.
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
import com.selvono.rxb.home.XueQingFenXi.bean.s_change_student_score.SChangeStudentScoreBean
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * 修改成绩界面
 */
class SChangeScoreActivityPresenter(mApi: RxApi?, mGson: Gson?) :
    BasePresenter<IViewInterface.SChangeScoreActivityView?>(mApi, mGson) {

    /**
     * With a null or empty studentId the post goes out with an empty map, and the server's reply
     * alone decides what the view receives.
     */
    fun loadData(studentId: String?) {
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(studentId)) {
            map["studentId"] = studentId!!
        }
        val url: String = BaseConstant.MESSAGE_URL + "api/examScore/updateByStudentList"
        mApi.post(
            url, map
        )
            .compose(RxHttpRepouseCompat.compatResult<Any?>())
            .subscribe(object :
                RxExceptionSubscriber<String?, IViewInterface.SChangeScoreActivityView?>(getView()) {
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
                        if (jsonObject.has("status")) {
                            if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The injected mGson maps the whole reply string, so the bean must
                                // match the top-level JSON, including "status".
                                view?.loadStudentScoreListSuccess(
                                    mGson.fromJson(string, SChangeStudentScoreBean::class.java)
                                )
                            } else {
                                // A non-success status reaches the view as loadError with an empty
                                // message, not with any message from the server.
                                view?.loadError("")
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

    /**
     * examIds and someScores each arrive as one string and are forwarded unchanged. How several
     * ids or scores are joined into them is left to the caller.
     */
    fun postUpdataScore(
        examIds: String?,
        someScores: String?
    ) {
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(examIds)) {
            map["examIds"] = examIds!!
        }
        if (!TextUtils.isEmpty(someScores)) {
            map["someScores"] = someScores!!
        }
        val url: String = BaseConstant.MESSAGE_URL + "api/examScore/updateMyExam"
        // Unlike every other request in these presenters, this one goes through mApi.get, so the
        // map is sent with GET instead of posted.
        mApi.get(
            url, map
        )
            .compose(RxHttpRepouseCompat.compatResult<Any?>())
            .subscribe(object :
                RxExceptionSubscriber<String?, IViewInterface.SChangeScoreActivityView?>(getView()) {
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
                        if (jsonObject.has("status")) {
                            if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // Only the status check decides success; the BaseResponse is
                                // passed on without any of its other fields being read here.
                                view?.postUpdataScoreSuccess(
                                    mGson.fromJson(string, BaseResponse::class.java)
                                )
                            } else {
                                view?.loadError("")
                            }
                        } else {
                            view?.loadError("数据解析错误")
                        }
                    } catch (e: JSONException) {
                        // A malformed reply is only printed, so the view receives neither
                        // postUpdataScoreSuccess nor loadError.
                        e.printStackTrace()
                    }
                }

                // Returning true shows a loading dialog while the score update is in flight.
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }
            })

    }

}
