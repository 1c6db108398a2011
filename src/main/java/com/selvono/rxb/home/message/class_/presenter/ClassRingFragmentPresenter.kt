/*
 * Sends one fragment's class ring requests to the message server and reports each outcome to its
 * view. The five requests load a page of posts, like a post, mute a member, delete a post and
 * collect a post. Each method builds a string map of form fields and calls mApi.post, or mApi.get
 * for deletion, on a path under BaseConstant.MESSAGE_URL. The reply passes through
 * RxHttpRepouseCompat.compatResult into an RxExceptionSubscriber bound to the view. Every
 * onSuccess parses the body with JSONObject and branches on its status field, and apiError routes
 * failures to loadError.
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
import com.selvono.rxb.home.message.ClassRingData.ClassRingData
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps no fields of its own: mApi and mGson go to BasePresenter, and view is read only when a
 * callback runs, so a detached view simply makes each view?. call do nothing.
 */
class ClassRingFragmentPresenter : BasePresenter<IViewInterface.ClassRingFragmentView> {
    constructor(mApi: RxApi, mGson: Gson) : super(mApi, mGson)

    /**
     * page is sent as a decimal string and is also passed back unchanged to loadSuccess, so the
     * view can match each reply to the page it asked for.
     */
    fun loadData(page: Int, mobileId: String?, classId: String?, type: String?, schoolId: String?) {
        val map = HashMap<String, String>()
        map["page"] = page.toString()
        // A null mobileId is still sent, as an empty string.
        map["mobileId"] = mobileId ?: ""
        // TextUtils.isEmpty is true for both null and "", so classId is left out of the form in
        // those cases and the !! below cannot throw.
        if (!TextUtils.isEmpty(classId)) {
            map["classId"] = classId!!
        }
        // schoolId and type have no fallback, so a null value throws NullPointerException before
        // any request is made.
        map["schoolId"] = schoolId!!
        map["type"] = type!!
        val url = BaseConstant.MESSAGE_URL + "api/classCircle/listDynamic"
        // The request is made when subscribe runs, and onSuccess receives the String produced by
        // compatResult.
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassRingFragmentView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val jsonObject = JSONObject(string)
                            if (jsonObject.has("status")) {
                                // A reply counts as success only when status equals the ordinal of
                                // SUCCE in Constant.ResponseStatus. The check therefore depends on
                                // where SUCCE is declared in that enum, not on its name.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // Gson maps the whole body onto ClassRingData, not just one
                                    // field of it.
                                    view?.loadSuccess(page,mGson.fromJson(string, ClassRingData::class.java))
                                } else {
                                    // A failing reply must carry msg. If msg is missing, getString
                                    // throws and the catch below sends the fixed local error
                                    // message instead.
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
                                // A body without status is treated as malformed.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A body that is not JSON, or a reply without msg, ends here. The stack
                            // trace is logged and the view gets the fixed local error message.
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }
                    }

                    // code is not used; only the message reaches the view.
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    // Returning true asks the base subscriber to show a loading dialog while this
                    // request runs.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 点赞
     * @param dynamicId 通知Id
     * @param reportMobileId 通知发布者Id
     * @param handMobileId 点赞人Id
     * @param userName 点赞人姓名
     * @param roleName 点赞人角色
     * @param dataType 操作类型
     */
    fun postGoodData(dynamicId: Int,
                     reportMobileId: Int,
                     handMobileId: String?,
                     userName: String?,
                     roleName: String?,
                     dataType: String?,
                     position: Int) {
        // position is never sent. The closure keeps it and hands it back to postGoodSuccess, so
        // the view knows which row the reply belongs to.
        val url = BaseConstant.MESSAGE_URL + "api/circleHandUp/saveCircleHandUp"
        val map = HashMap<String, String>()
        map["dynamicId"] = dynamicId.toString()
        map["reportMobileId"] = reportMobileId.toString()
        map["handMobileId"] = handMobileId ?: ""
        // userName, roleName and dataType must be non-null. handMobileId is the only one of these
        // four that falls back to an empty string.
        map["handUserName"] = userName!!
        map["roleName"] = roleName!!
        map["type"] = dataType!!
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassRingFragmentView>(view) {
                    override fun onSuccess(t: String?) {
                        try {
                            val jsonObject = JSONObject(t)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // On success, the server's msg is passed along with the row
                                    // position.
                                    view?.postGoodSuccess(position,jsonObject.getString("msg"))
                                } else {
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Unlike in loadData, a JSONException here is only logged and the view
                            // receives no callback.
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        // This override declares errorMsg nullable but forces it with !!, so it
                        // expects the subscriber to always supply a message.
                        view?.loadError(errorMsg!!)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 禁言
     */
    fun postForbidData(forbiddenMobileId: Int,
                       schoolId: String?,
                       classId: String?,
                       forbiddenUserName: String,
                       forbiddenChargeMobileId: String?,
                       forbiddenChargeUserName: String?,
                       forbiddenRoleName: String?,
                       powerId: Int?,
                       powerType: String?) {
        // schoolId and powerType are sent only when non-empty. classId and powerId are always
        // sent, as empty strings when null. The three forbiddenCharge and role fields must be
        // non-null.
        val url = BaseConstant.MESSAGE_URL + "api/forbidStudent/saveForbiddenStudentNew"
        val map = HashMap<String, String>()
        map["forbiddenMobileId"] = forbiddenMobileId.toString()
        if (!TextUtils.isEmpty(schoolId)) {
            map["schoolId"] = schoolId!!
        }
        map["classId"] = classId ?: ""
        map["forbiddenUserName"] = forbiddenUserName
        map["forbiddenChargeMobileId"] = forbiddenChargeMobileId!!
        map["forbiddenChargeUserName"] = forbiddenChargeUserName!!
        map["forbiddenRoleName"] = forbiddenRoleName!!
        // A null powerId becomes an empty string, and a value such as 5 is sent as "5".
        map["powerId"] = powerId?.toString() ?: ""
        if (!TextUtils.isEmpty(powerType)) {
            map["powerType"] = powerType!!
        }
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassRingFragmentView>(view) {
                    override fun onSuccess(t: String?) {
                        try {
                            val jsonObject = JSONObject(t)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // This view callback gets only the server's msg; no row
                                    // position is involved.
                                    view?.postForBidSuccess(jsonObject.getString("msg"))
                                } else {
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // As in postGoodData, a parse failure is only logged here.
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        // errorMsg is forced with !!, as in the other callbacks that declare it
                        // nullable.
                        view?.loadError(errorMsg!!)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }

    /**
     * 删除班级圈数据
     */
    fun deleteItemData(dealPosition:Int,dynamicId:Int){
        // Deletion is sent as a GET whose only parameter is dynamicId. dealPosition stays local
        // and is handed back to postDeleteSuccess.
        val url = BaseConstant.MESSAGE_URL + "api/classCircle/deleteById"
        val map = HashMap<String, String>()
        map.put("dynamicId", dynamicId.toString())
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassRingFragmentView>(view) {
                    override fun onSuccess(t: String?) {
                        try {
                            val jsonObject = JSONObject(t)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // The view receives the position passed in and the server's
                                    // msg.
                                    view?.postDeleteSuccess(dealPosition,jsonObject.getString("msg"))
                                } else {
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // A JSONException here leaves the view without any callback.
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError(errorMsg!!)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 收藏功能
     * @param dynamicId 动态id
     * @param mobileId 收藏人id
     */
    fun postMyData(dealPosition:Int,dynamicId: Int,mobileId: String?){
        // A null mobileId is sent as an empty string. dealPosition is not sent and comes back
        // through postCollectSuccess.
        val url = BaseConstant.MESSAGE_URL + "api/classCircle/myCollection"
        val map = HashMap<String, String>()
        map.put("dynamicId", dynamicId.toString())
        map.put("mobileId", mobileId ?:"")
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ClassRingFragmentView>(view) {
                    override fun onSuccess(t: String?) {
                        try {
                            val jsonObject = JSONObject(t)
                            if (jsonObject.has("status")) {
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    // On success, dealPosition and msg go to the view together.
                                    view?.postCollectSuccess(dealPosition,jsonObject.getString("msg"))
                                } else {
                                    view?.loadError(jsonObject.getString("msg"))
                                }
                            } else {
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            // Only logged, so the view is not told of a parse failure.
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String?) {
                        // A null errorMsg would make !! throw inside this callback.
                        view?.loadError(errorMsg!!)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
