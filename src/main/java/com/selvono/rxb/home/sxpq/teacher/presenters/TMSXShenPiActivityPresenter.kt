/*
 * Loads pages of a resume list filtered by status for the teacher-side list screen. loadData posts
 * mobileId, page and status to the noWorkResumeList endpoint through mApi and the compatResult
 * transformer. The subscriber then checks the JSON status against the SUCCE ordinal and either
 * hands the view the Gson-parsed TMSXShenPiListBean along with the requested page, or reports
 * loadError.
 */
package com.selvono.rxb.home.sxpq.teacher.presenters

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.TMSXShenPiListBean
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class TMSXShenPiActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.ITMSXShenPiActivityView>(mApi, mGson) {

    /**
     * 按状态分页加载简历列表
     */
    fun loadData(mobileId: String?, status: String?, page: Int) {
        val paramMap = HashMap<String, String>()

        if (!TextUtils.isEmpty(mobileId)) {
            paramMap["mobileId"] = mobileId!!
        }
        // page is sent as its decimal text, so 2 becomes "2", and the same Int is passed back
        // through loadSuccess so the view gets the page it requested along with its result.
        paramMap["page"] = page.toString()
        // status has no emptiness check and is required: a null throws at !! before the request,
        // while an empty string is still sent.
        paramMap["status"] = status!!


        val url = BaseConstant.MESSAGE_URL + "api/studentResume/noWorkResumeList"

        mApi.post(url, paramMap)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.ITMSXShenPiActivityView>(view) {

                    override fun onSuccess(responseBody: String) {
                        // The raw body is logged on every successful response, before any parsing.
                        XLog.e("TClassScoreActivityPresenter  loadData" ,responseBody)
                        try {
                            val responseJson = JSONObject(responseBody)
                            if (responseJson.has("status")) {
                                if (responseJson.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    view?.loadSuccess(mGson.fromJson(responseBody, TMSXShenPiListBean::class.java), page)
                                } else {
                                    // A body with a non-success status gives loadError an empty
                                    // message, while a missing status key or a JSONException gives
                                    // the fixed parse-error text.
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

                    override fun apiError(code: Int, errorMsg: String) {
                        view?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })

    }
}
