/*
 * Fetches, switches and deletes class-rating detail data for one activity view by posting form
 * maps to three endpoints under BaseConstant.MESSAGE_URL. Every request follows the same path:
 * build a HashMap of parameters, post it through mApi, apply RxHttpRepouseCompat.compatResult(),
 * and subscribe with an anonymous RxExceptionSubscriber. Its onSuccess parses the body once with
 * org.json to read "status", and on success decodes the same string again with mGson into a bean
 * for the view. apiError forwards the message as it is. The presenter keeps no state of its own
 * between calls, and the delete positions travel only inside the callback closure.
 */
package com.selvono.rxb.home.BanJiPingFen.present

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail.BanJiPingFenDetailBean1
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

/**
 * mApi and mGson go to BasePresenter, which is where the callbacks below read them and view from;
 * the view type fixes which callbacks this presenter can make.
 */
class BanJiPingFenDetailAtyPresenter
constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.BanJiPingFenDetailActivityView>(mApi, mGson) {

    // Every one of the seven arguments is required: each is unwrapped with !!, so a null throws
    // NullPointerException on the calling thread before any request is built. Empty strings are
    // sent as they are.
    fun loadListData(schoolId: String?, starTime: String?, endTime: String?, upOrdown: String?, bigCompareId: String?, classId: String?, type: String?) {
        val map = HashMap<String, String>()
        map["schoolId"] = schoolId!!
        map["starTime"] = starTime!!
        map["endTime"] = endTime!!
        map["bigCompareId"] = bigCompareId!!
        map["upOrdown"] = upOrdown!!
        map["classId"] = classId!!
        map["type"] = type!!

        val url = BaseConstant.MESSAGE_URL + "api/classRating/listClassRatingDetail"

        // onSuccess gets the body as a String; the status check uses org.json, and the bean is
        // then decoded from the same string by Gson.
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.BanJiPingFenDetailActivityView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val obj = JSONObject(string)

                            // A missing "status" key and a status other than SUCCE.ordinal both
                            // end in the same loadError message as malformed JSON, so the view
                            // cannot tell them apart; a non-numeric status makes getInt throw
                            // JSONException, which lands in the catch below.
                            if (obj.has("status") && obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                val bean = mGson.fromJson<BanJiPingFenDetailBean1>(string, BanJiPingFenDetailBean1::class.java)

                                // view is read when the callback runs, not when the request
                                // starts, and may be null by then; each view call in this file is
                                // guarded this way.
                                if (this@BanJiPingFenDetailAtyPresenter.view != null)
                                    this@BanJiPingFenDetailAtyPresenter.view!!.loadSuccess(bean)
                            } else if (this@BanJiPingFenDetailAtyPresenter.view != null)
                                this@BanJiPingFenDetailAtyPresenter.view!!.loadError("数据解析错误")

                        } catch (e: JSONException) {
                            // Malformed JSON is logged and reported to the view as a parse error.
                            e.printStackTrace()
                            if (this@BanJiPingFenDetailAtyPresenter.view != null)
                                this@BanJiPingFenDetailAtyPresenter.view!!.loadError("数据解析错误")
                        }

                    }

                    // The server's errorMsg reaches the view unchanged; code is not used.
                    override fun apiError(code: Int, errorMsg: String) {
                        if (this@BanJiPingFenDetailAtyPresenter.view != null)
                            this@BanJiPingFenDetailAtyPresenter.view!!.loadError(errorMsg)
                    }

                    // Every request in this presenter returns true here.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    /**
     * 切换年级/全校数据   isAllSchool为 0 时 gradeId不能为null
     */
    fun loadChangeData(schoolId: String?, starTime: String?, endTime: String?, upOrdown: String?, classId: String?, type: String?, isAllSchool: String?, bigCompareId: String?, gradeId: String?) {

        // Only schoolId is required (a null throws); each other argument is put only when
        // TextUtils.isEmpty is false, so null or "" leaves its key out of the request instead of
        // sending an empty value.
        val map = HashMap<String, String>()
        map["schoolId"] = schoolId!!
        if (!TextUtils.isEmpty(starTime))
            map["starTime"] = starTime!!
        if (!TextUtils.isEmpty(endTime))
            map["endTime"] = endTime!!
        if (!TextUtils.isEmpty(upOrdown))
            map["upOrdown"] = upOrdown!!
        if (!TextUtils.isEmpty(classId))
            map["classId"] = classId!!
        if (!TextUtils.isEmpty(type))
            map["type"] = type!!
        if (!TextUtils.isEmpty(isAllSchool))
            map["isAllSchool"] = isAllSchool!!
        if (!TextUtils.isEmpty(bigCompareId))
            map["bigCompareId"] = bigCompareId!!

        // Kotlin's equals on a nullable String returns false for null, so a null isAllSchool skips
        // this branch. For "0", gradeId is unwrapped with !!, and a null throws before the
        // request. For any other value gradeId is dropped even when given, e.g. isAllSchool "1"
        // with gradeId "7" sends no gradeId.
        if (isAllSchool.equals("0")) {
            map["gradeId"] = gradeId!!
        }

        val url = BaseConstant.MESSAGE_URL + "api/classRating/exchangeClassRatingDetail"

        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.BanJiPingFenDetailActivityView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val obj = JSONObject(string)

                            if (obj.has("status") && obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The switched data is decoded into ClassRatingHeadVo and
                                // delivered through loadChangeSuccess, not loadSuccess, while
                                // errors still go to loadError.
                                val bean = mGson.fromJson<ClassRatingHeadVo>(string, ClassRatingHeadVo::class.java)

                                if (this@BanJiPingFenDetailAtyPresenter.view != null)
                                    this@BanJiPingFenDetailAtyPresenter.view!!.loadChangeSuccess(bean)
                            } else if (this@BanJiPingFenDetailAtyPresenter.view != null)
                                this@BanJiPingFenDetailAtyPresenter.view!!.loadError("数据解析错误")

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            if (this@BanJiPingFenDetailAtyPresenter.view != null)
                                this@BanJiPingFenDetailAtyPresenter.view!!.loadError("数据解析错误")
                        }

                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        if (this@BanJiPingFenDetailAtyPresenter.view != null)
                            this@BanJiPingFenDetailAtyPresenter.view!!.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

    // Empty or null ids are left out of the map rather than sent. The two positions are never sent
    // to the server; the callback captures them and hands them back unchanged, e.g. deleteScore(m,
    // r, 2, 0) ends in deleteSuccess(obj, 2, 0) with the parsed response.
    fun deleteScore(mobileId: String?, classRatingId: String?, parentPosition: Int, childPosition: Int) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId))
            map["mobileId"] = mobileId!!
        if (!TextUtils.isEmpty(classRatingId))
            map["classRatingId"] = classRatingId!!

        val url = BaseConstant.MESSAGE_URL + "api/classRating/deleteByclassRatingId"

        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.BanJiPingFenDetailActivityView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val obj = JSONObject(string)

                            // Failures of a delete go to deleteError rather than loadError, and no
                            // bean is decoded; the view gets the raw JSONObject.
                            if (obj.has("status") && obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                if (this@BanJiPingFenDetailAtyPresenter.view != null)
                                    this@BanJiPingFenDetailAtyPresenter.view!!.deleteSuccess(obj, parentPosition, childPosition)
                            } else if (this@BanJiPingFenDetailAtyPresenter.view != null)
                                this@BanJiPingFenDetailAtyPresenter.view!!.deleteError("数据解析错误")

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            if (this@BanJiPingFenDetailAtyPresenter.view != null)
                                this@BanJiPingFenDetailAtyPresenter.view!!.deleteError("数据解析错误")
                        }

                    }

                    // As for the loads, the server message passes straight to deleteError.
                    override fun apiError(code: Int, errorMsg: String) {
                        if (this@BanJiPingFenDetailAtyPresenter.view != null)
                            this@BanJiPingFenDetailAtyPresenter.view!!.deleteError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }


}
