/*
 * Loads the add-and-minus rating details of one class by posting starTime, bigCompareId, schoolId
 * and classId to the addAndMinuClassRatingDetails endpoint. A response whose status equals
 * SUCCE.ordinal is decoded by Gson into BanJiPingFenSpecialItemDetailBean and passed to
 * loadSuccess. Server errors and bad or unsuccessful bodies reach loadError. Apart from the
 * endpoint and the bean type, the request and response handling match the item detail presenter.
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
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenSpecialItemDetailBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class BanJiPingFenSpecialItemDetailPresenter
constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.BanJiPingFenSpecialItemDetailActivityView>(mApi, mGson) {
    // schoolId is omitted when null or empty, but the other three use toString(), so a null
    // arrives at the server as the text "null"; e.g. bigCompareId = null sends bigCompareId=null.
    fun loadListData(starTime: String?, bigCompareId: String?, schoolId: String?, classId: String?) {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId))
            map["schoolId"] = schoolId!!
        map["starTime"] = starTime.toString()
        map["bigCompareId"] = bigCompareId.toString()
        map["classId"] = classId.toString()

        val url = BaseConstant.MESSAGE_URL + "api/classRating/addAndMinuClassRatingDetails"

        // The post runs through compatResult() and is handled by an anonymous
        // RxExceptionSubscriber built with the current view.
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.BanJiPingFenSpecialItemDetailActivityView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val obj = JSONObject(string)

                            // A missing or non-SUCCE status goes to loadError with a fixed
                            // message. A JSONException is logged and also goes to loadError with
                            // the same message.
                            if (obj.has("status") && obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                // The type argument is inferred from the class passed in, so the
                                // bean's type is fixed by
                                // BanJiPingFenSpecialItemDetailBean::class.java.
                                val bean = mGson.fromJson(string, BanJiPingFenSpecialItemDetailBean::class.java)

                                // The view is read at callback time and may be null by then, so it
                                // is checked before use.
                                if (this@BanJiPingFenSpecialItemDetailPresenter.view != null)
                                    this@BanJiPingFenSpecialItemDetailPresenter.view!!.loadSuccess(bean)
                            } else if (this@BanJiPingFenSpecialItemDetailPresenter.view != null)
                                this@BanJiPingFenSpecialItemDetailPresenter.view!!.loadError("数据解析错误")

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            if (this@BanJiPingFenSpecialItemDetailPresenter.view != null)
                                this@BanJiPingFenSpecialItemDetailPresenter.view!!.loadError("数据解析错误")
                        }

                    }

                    // The server's errorMsg is forwarded unchanged to loadError; code is not used.
                    override fun apiError(code: Int, errorMsg: String) {
                        if (this@BanJiPingFenSpecialItemDetailPresenter.view != null)
                            this@BanJiPingFenSpecialItemDetailPresenter.view!!.loadError(errorMsg)
                    }

                    // Every request in this presenter returns true.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}
