/*
 * Posts a set of job-search filters to one server endpoint and delivers the parsed result to the
 * attached view. The request map is built from whichever filters are non-empty, plus the page
 * number. The reply passes through RxHttpRepouseCompat.compatResult() before the subscriber sees
 * it. API errors and JSON failures both end at view.loadError. A successful status ends at
 * loadRecommendJobSuccess.
 */
package com.selvono.rxb.home.sxpq

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.RecommendJob
import com.selvono.rxb.http.Constant
import org.json.JSONException
import org.json.JSONObject

class AllJobActivityPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.AllJobActivityIView>(mApi, mGson) {

    /**
     * Returns nothing; the outcome arrives later through one of the view callbacks, and all
     * filters except page are optional.
     */
    fun loadRecommendJob(
        schoolId: String?, workCity: String?, workProvince: String?, endTime: String?,
        hopeSalary: String?, educationRate: String?, jobId: String?, mobileId: String?,
        page: Int, companyAspect: String?, companyUserNumber: String?, searchJobName: String?
    ) {
        val url = BaseConstant.MESSAGE_URL + "api/studentResume/schoolJobByCompany"
        val map = HashMap<String, String>()
        // TextUtils.isEmpty is true for both null and "", so each !! below runs only on a
        // non-empty value; a string of spaces is still sent.
        if (!TextUtils.isEmpty(schoolId))
            map["schoolId"] = schoolId!!
        if (!TextUtils.isEmpty(companyUserNumber))
            map["companyUserNumber"] = companyUserNumber!!
        if (!TextUtils.isEmpty(workCity))
            map["workCity"] = workCity!!
        if (!TextUtils.isEmpty(workProvince))
            map["workProvince"] = workProvince!!
        if (!TextUtils.isEmpty(endTime))
            map["endTime"] = endTime!!
        if (!TextUtils.isEmpty(hopeSalary))
            map["hopeSalary"] = hopeSalary!!
        if (!TextUtils.isEmpty(educationRate))
            map["educationRate"] = educationRate!!
        if (!TextUtils.isEmpty(mobileId))
            map["mobileId"] = mobileId!!
        if (!TextUtils.isEmpty(jobId))
            map["jobId"] = jobId!!
        // Page is always sent, e.g. page 3 becomes "3", and the same Int is handed back with the
        // result in loadRecommendJobSuccess.
        map["page"] = page.toString()
        if (!TextUtils.isEmpty(companyAspect))
            map["companyAspect"] = companyAspect!!
        if (!TextUtils.isEmpty(searchJobName))
            map["searchJobName"] = searchJobName!!
        mApi.post(url, map)
            .compose(RxHttpRepouseCompat.compatResult())
            .subscribe(object :
                RxExceptionSubscriber<String, IViewInterface.RecommendJobActivityIView>(view) {
                // The error message from the failed call is passed on unchanged; view is nullable,
                // so ?. skips the call when no view is attached.
                override fun apiError(code: Int, errorMsg: String) {
                    view?.loadError(errorMsg)
                }

                override fun onSuccess(response: String) {
                    try {
                        val jsonObject = JSONObject(response)
                        // status is compared as text with the ordinal of SUCCE. Any other status
                        // reaches the view not at all; a missing one, or a body that is not JSON,
                        // is reported as a load error.
                        if (jsonObject.getString("status") == "" + Constant.ResponseStatus.SUCCE.ordinal) {
                            // The whole response string is parsed again, with a new Gson instance,
                            // into RecommendJob, not just one field of it.
                            view?.loadRecommendJobSuccess(Gson().fromJson(response, RecommendJob::class.java), page)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        view?.loadError("数据解析错误")
                    }
                }

                override fun isShowLoadingDialog(): Boolean {
                    return false
                }
            })
    }
}
