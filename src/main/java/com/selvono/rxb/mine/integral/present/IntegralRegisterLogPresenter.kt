/*
 * Sends a POST to the register list endpoint with whichever filters are given and delivers the
 * result to IntegralRegisterLogView. The body must have a "status" equal to the ordinal of
 * Constant.ResponseStatus.SUCCE before Gson maps it to IntegralRegisterLogData. Otherwise the
 * server's msg, or a fixed parse-error text, goes to loadError.
 */
package com.selvono.rxb.mine.integral.present

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.mine.integral.data.IntegralRegisterLog.IntegralRegisterLogData
import org.json.JSONException
import org.json.JSONObject

class IntegralRegisterLogPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.IntegralRegisterLogView>(mApi, mGson) {

    /**
     * Every argument is optional. page, schoolId and powerId are skipped only when null, so an
     * empty string is still sent.
     */
    fun loadDate(page: String?, schoolId: String?,powerId: String?,powerType:String?) {
        val paramap = HashMap<String, String>()
        if (page != null) {

            paramap["page"] = page
        }

        if (schoolId != null) {

            paramap["schoolId"] = schoolId
        }

        if (powerId != null) {

            paramap["powerId"] = powerId
        }

        // Only powerType uses TextUtils.isEmpty, so both null and "" are omitted. That check means
        // the !! below cannot throw.
        if (!TextUtils.isEmpty(powerType)) {

            paramap["powerType"] = powerType!!
        }
        val url = BaseConstant.MESSAGE_URL+"api/scoreAccount/registerListNew"
        // Unlike the other requests in these presenters, this one goes through mApi.post with the
        // same kind of parameter map.
        mApi.post(url, paramap)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IntegralRegisterLogView>(view) {
                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        try {
                            val obdResult = JSONObject(string)
                            if (obdResult.has("status")) {
                                val result = obdResult.getInt("status")
                                if (result == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadSuccess(mGson.fromJson<IntegralRegisterLogData>(string,IntegralRegisterLogData::class.java))
                                } else {

                                    // A missing "msg" key throws and falls into the catch, which
                                    // reports a parse error to the view.
                                    view?.loadError(obdResult.getString("msg"))
                                }
                            } else {
                                // A body without "status" is reported with the same text as a JSON
                                // failure.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            view?.loadError("数据解析错误")
                        }

                    }

                    override fun isShowLoadingDialog(): Boolean = true
                })
    }


}
