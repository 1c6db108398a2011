/*
 * Builds the request for one page of a student's action records and posts it. It then parses the
 * reply and sends it to the view's loadListSuccess or loadError. The page number given to loadData
 * is passed back unchanged, so the view can tell a refresh from a load-more.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.ISXPGActivityView
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.IStudentActionDetailActivityView
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class StudentActionDetailActivityPresenter(mApi: RxApi,mGson:Gson) : BasePresenter<IStudentActionDetailActivityView>(mApi,mGson) {
    /**
     * A null or empty mobileId or companyId is left out of the form, while page is always sent.
     * For example, mobileId null, companyId "7" and page 2 produce {companyId=7, page=2}.
     */
    fun loadData(mobileId: String?, companyId: String?, page: Int) {
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(mobileId)) {
            params.put("mobileId", mobileId!!)
        }
        if (!TextUtils.isEmpty(companyId)) {
            params.put("companyId", companyId!!)
        }
        params.put("page", page.toString())
        val url = BaseConstant.MESSAGE_URL+"api/workRate/actListByMobileId"
        mApi.post(url, params)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, ISXPGActivityView>(view) {
                    // The reply is first read as a JSONObject, and its integer status is compared
                    // with the ordinal of Constant.ResponseStatus.SUCCE. Only on a match is the
                    // full string parsed by Gson into StudentActionDetailListModule. A missing
                    // status or a non-JSON body gives the parse-error message, and any other
                    // status calls loadError with an empty message.
                    override fun onSuccess(s: String) {
                        XLog.e("TClassScoreActivityPresenter  loadData", s)
                        try {
                            val jsonobject = JSONObject(s)
                            if (jsonobject.has("status")) {
                                // getInt throws JSONException if status is not numeric, and the
                                // catch below handles that.
                                val status = jsonobject.getInt("status")
                                if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                    val homeBannerModule = mGson.fromJson(s, StudentActionDetailListModule::class.java)
                                    this@StudentActionDetailActivityPresenter.view?.loadListSuccess(homeBannerModule, page)
                                } else {
                                    this@StudentActionDetailActivityPresenter.view?.loadError("")
                                }
                            } else {
                                this@StudentActionDetailActivityPresenter.view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            this@StudentActionDetailActivityPresenter.view?.loadError("数据解析错误")
                        }
                    }

                    // Transport and API failures forward their message straight to loadError.
                    override fun apiError(code: Int, errorMsg: String) {
                        this@StudentActionDetailActivityPresenter.view?.loadError(errorMsg)
                    }

                    // Returning true asks the subscriber to show its loading dialog while the
                    // request runs.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
