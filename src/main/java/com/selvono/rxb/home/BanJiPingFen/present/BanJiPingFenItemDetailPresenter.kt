/*
 * Loads the rating details of one class by posting starTime, bigCompareId, schoolId and classId to
 * the oneClassRatingDetails endpoint. The response is checked for a SUCCE status with org.json,
 * then decoded by Gson into BanJiPingFenItemDetailBean for loadSuccess. Every failure path ends in
 * loadError on the view.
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
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail.BanJiPingFenItemDetailBean
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class BanJiPingFenItemDetailPresenter
constructor(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.BanJiPingFenItemDetailActivityView>(mApi, mGson) {

    // starTime, bigCompareId and classId use toString(), which turns a null into the
    // four-character text "null" instead of dropping the key or throwing; e.g. classId = null
    // sends classId=null. Only schoolId is left out when null or empty.
    fun loadListData(starTime: String?, bigCompareId: String?, schoolId: String?, classId: String?) {
        val map = HashMap<String, String>()
        map["starTime"] = starTime.toString()
        map["bigCompareId"] = bigCompareId.toString()
        if (!TextUtils.isEmpty(schoolId))
            map["schoolId"] = schoolId!!
        map["classId"] = classId.toString()

        val url = BaseConstant.MESSAGE_URL + "api/classRating/oneClassRatingDetails"

        // compatResult() is applied before subscribing, and the subscriber is built with the view
        // at request time.
        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.BanJiPingFenItemDetailActivityView>(view) {
                    override fun onSuccess(string: String) {
                        try {
                            val obj = JSONObject(string)

                            // A missing or non-SUCCE status is reported as a parse error.
                            // Malformed JSON is logged and reported the same way.
                            if (obj.has("status") && obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                val bean = mGson.fromJson<BanJiPingFenItemDetailBean>(string, BanJiPingFenItemDetailBean::class.java)

                                // view may be null when the response arrives, so each call to it
                                // is guarded.
                                if (this@BanJiPingFenItemDetailPresenter.view != null)
                                    this@BanJiPingFenItemDetailPresenter.view!!.loadSuccess(bean)
                            } else if (this@BanJiPingFenItemDetailPresenter.view != null)
                                this@BanJiPingFenItemDetailPresenter.view!!.loadError("数据解析错误")

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            if (this@BanJiPingFenItemDetailPresenter.view != null)
                                this@BanJiPingFenItemDetailPresenter.view!!.loadError("数据解析错误")
                        }

                    }

                    // errorMsg from the server is shown as is; code is not used.
                    override fun apiError(code: Int, errorMsg: String) {
                        if (this@BanJiPingFenItemDetailPresenter.view != null)
                            this@BanJiPingFenItemDetailPresenter.view!!.loadError(errorMsg)
                    }

                    // Every request here returns true.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}
