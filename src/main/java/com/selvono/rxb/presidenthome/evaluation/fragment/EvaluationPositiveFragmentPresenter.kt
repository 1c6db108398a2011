/*
 * Requests half-year class average scores for a school with optional filters and hands the parsed
 * result to the view. loadData builds the query map and sends a GET through mApi, with the result
 * run through compatResult. The anonymous subscriber then shows a loading dialog and checks the
 * status field. On success it parses the body into SchoolAvgScoreBean, and on failure it calls
 * loadError. Every callback checks for a null view first, because the view may be gone by the time
 * the response arrives.
 */
package com.selvono.rxb.presidenthome.evaluation.fragment

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.mvp.IView
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.beans.SchoolAvgScoreBean

import org.json.JSONException
import org.json.JSONObject

class EvaluationPositiveFragmentPresenter(mApi: RxApi?, mGson: Gson?) :
    BasePresenter<IViewInterface.EvaluationPositiveFragmentIView?>(
        mApi,
        mGson
    ) {

    /**
     * Only non-empty singleTimeStr and orderBy are sent, and schoolId likewise. pageNum is always
     * sent and is echoed back to the view with the result.
     */
    fun loadData(schoolId: String?,
                 singleTimeStr: String,
                 orderBy: String,
                 pageNum: Int
                 ) {

        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findHalfYearClassAvgScoreForSchoolMaster"
        val hashMap = hashMapOf<String, String>()
        if (!TextUtils.isEmpty(singleTimeStr))
            hashMap["singleTimeStr"] = singleTimeStr
        if (!TextUtils.isEmpty(schoolId))
            // The !! is reached only after isEmpty returned false, so schoolId is non-null here.
            hashMap["schoolId"] = schoolId!!

        if (!TextUtils.isEmpty(orderBy))
            hashMap["orderBy"] = orderBy

        hashMap["pageNum"] = pageNum.toString()

        // mApi is asserted non-null, so a null api throws before any request is made.
        mApi!!.get(url, hashMap).compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object :
                RxExceptionSubscriber<String?, IViewInterface.EvaluationPositiveFragmentIView?>(
                    view as IView?
                ) {
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                override fun apiError(code: Int, errorMsg: String) {
                    if (view == null) return
                    view!!.loadError(errorMsg)
                }

                override fun onSuccess(string: String?) {
                    try {
                        val jsonObject = JSONObject(string)
                        // A missing status key, or any value other than the SUCCE ordinal, counts
                        // as failure and shows a fixed network-error text.
                        if(!jsonObject.has("status") || jsonObject.getInt("status") != Constant.ResponseStatus.SUCCE.ordinal) {
                            if (view == null) return
                            view!!.loadError("网络出错了")

                        } else {
                            // The whole body is parsed again with a new Gson instance, not the
                            // injected mGson.
                            val schoolAvgScoreBean = Gson().fromJson<Any>(
                                string,
                                SchoolAvgScoreBean::class.java
                            ) as SchoolAvgScoreBean
                            if (view == null) return
                            view!!.loaDataSuccess(schoolAvgScoreBean, pageNum)
                        }
                    }catch ( e: JSONException){
                        e.printStackTrace()
                    }
                }

            })

    }

}
