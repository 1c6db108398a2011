/*
 * Sends form requests for one class-circle dynamic to three endpoints through the injected RxApi:
 * loading its detail page, saving a hand-up and saving a comment or reply. Each request passes
 * through RxHttpRepouseCompat.compatResult() and an RxExceptionSubscriber built from the current
 * view, which asks for a loading dialog. On a successful reply the body is checked with
 * JSONObject: the "status" field must equal the ordinal of Constant.ResponseStatus.SUCCE. Only
 * detail loads also parse the body with the injected Gson. No state is kept between calls, and the
 * view is read at each callback and may be null.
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
import com.selvono.rxb.home.message.ClassRingData.ClassRingDataDetail
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * Presenter for the class-circle detail view; the api and Gson are handed to BasePresenter and
 * reached here as mApi and mGson.
 */
class ClassRingDetailActivityPresenter constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ClassRingDetailActivityView>(mApi, mGson) {



    /**
     * The page number is sent as given and passed back unchanged to loadSuccess, so the view can
     * tell which page the result belongs to.
     */
    fun loadData(dynamicId: Int, page: Int, mobileId: String?) {
        val map = HashMap<String, String>()
        map.put("dynamicId", dynamicId.toString())
        map.put("page", page.toString())
        // A null or empty mobileId leaves the key out of the request.
        if (!TextUtils.isEmpty(mobileId)) {
            map.put("mobileId", mobileId!!)
        }
        mApi.get(BaseConstant.MESSAGE_URL + "api/classCircle/listCircleById", map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassRingDetailActivityView>(getView()) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            // If the body is not JSON, or status is not an integer, the exception
                            // is printed and the view gets a parse error.
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                // Only the status value is compared; any other integer counts as a
                                // failure, and the body's "msg" is shown instead.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The whole body, not just a sub-object, is mapped to
                                    // ClassRingDataDetail.
                                    view?.loadSuccess(page, mGson.fromJson(string, ClassRingDataDetail::class.java))
                                } else {
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
                                // A body without "status" gets the same fixed message as a body
                                // that fails to parse.
                                view?.loadError("数据解析错误")
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }

                    // Returning true makes the subscriber show a loading dialog for this request.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })
    }


    /**
     * The two Int ids may be null and are then sent as empty strings. handMobileId, userName,
     * roleName and dataType must be non-null, because `!!` throws NullPointerException before any
     * request is made.
     */
    fun postGoodData(dynamicId: Int?, reportMobileId: Int?, handMobileId: String?, userName: String?, roleName: String?, dataType: String?) {
        val map = HashMap<String, String>()
        map.put("dynamicId", dynamicId?.toString() ?: "")
        map.put("reportMobileId", reportMobileId?.toString() ?: "")
        map.put("handMobileId", handMobileId!!)
        map.put("handUserName", userName!!)
        map.put("roleName", roleName!!)
        map.put("type", dataType!!)
        mApi.post(BaseConstant.MESSAGE_URL + "api/circleHandUp/saveCircleHandUp", map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassRingDetailActivityView>(getView()) {
                    // errorMsg is nullable here, and `!!` throws if it is null.
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError(errorMsg!!)
                    }

                    override fun onSuccess(string: String?) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // On success the server's "msg" text goes to postGoodSuccess.
                                    view?.postGoodSuccess(jsonObject.getString("msg"))
                                } else {
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }

                        } catch (e: JSONException) {
                            // Here a JSONException is only printed, and no view callback runs.
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })

    }


    /**
     * dynamicId and reportMobileId are sent as empty strings when null. commentMobileId and
     * commentUserName are required through `!!`. Each reply field is sent only when it is
     * non-empty, so one method covers both a plain comment and an answer to one.
     */
    fun saveCommnetData(dynamicId: Int?, reportMobileId: Int?, commentMobileId: String?, commentUserName: String?,
                        beAnswerContent: String?, commentContent: String?, answerContent: String?
                        , answerMobileId: String?, answerUserName: String?, dataType: Int?) {

        val map = HashMap<String, String>()
        map.put("dynamicId", dynamicId?.toString() ?: "")
        map.put("reportMobileId", reportMobileId?.toString() ?: "")
        map.put("commentMobileId", commentMobileId!!)
        map.put("commentUserName", commentUserName!!)
        // For example, a plain comment with only commentContent set sends that key and none of the
        // four answer keys.
        if (!TextUtils.isEmpty(beAnswerContent)) {
            map.put("beAnswerContent", beAnswerContent!!)
        }
        if (!TextUtils.isEmpty(commentContent)) {
            map.put("commentContent", commentContent!!)
        }
        if (!TextUtils.isEmpty(answerContent)) {
            map.put("answerContent", answerContent!!)
        }
        if (!TextUtils.isEmpty(answerMobileId)) {
            map.put("answerMobileId", answerMobileId!!)
        }
        if (!TextUtils.isEmpty(answerUserName)) {
            map.put("answerUserName", answerUserName!!)
        }
        // The `toString()` on a nullable Int yields the text "null" when dataType is null, so the
        // key is always present.
        map.put("type", dataType.toString())
        mApi.post(BaseConstant.MESSAGE_URL + "api/circleCommen/saveComment", map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassRingDetailActivityView>(getView()) {
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError(errorMsg!!)
                    }

                    override fun onSuccess(string: String?) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // Success is reported with the server's "msg" through
                                    // postCommnetSuccess.
                                    view?.postCommnetSuccess(jsonObject.getString("msg"))
                                } else {
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }

                        } catch (e: JSONException) {
                            // As in postGoodData, a parse failure is printed without calling the
                            // view.
                            e.printStackTrace()
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }

                })


    }

}
