/*
 * Builds request parameters for three server endpoints and forwards the parsed replies to the
 * bound view: a paged list of class average scores, the grades of a school or branch, and an
 * integer flag for a school. Each method fills a string map from the optional arguments that are
 * non-empty, sends it through mApi, and unwraps the reply with RxHttpRepouseCompat.compatResult.
 * Results and errors reach the view only through the null-safe getView() call, so nothing is
 * delivered when no view is attached.
 */
package com.selvono.rxb.presidenthome.evaluation.fragment

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.beans.ClassAvgScoreBean
import com.selvono.rxb.presidenthome.beans.GradeBean

import org.json.JSONException
import org.json.JSONObject

class PresidenEvaluationFragmentPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.NewEvaluationDayFragmentIView>(mApi, mGson) {

    /**
     * Null and empty arguments are both left out of the map, and each !! runs only after
     * TextUtils.isEmpty has ruled out null.
     */
    fun loadData(schoolId: String?, branchId: String?, bigId: String?, smallId: String?, gradeId: String?,
                 classId: String?,mScoreRang:String?, endDateStr: String?, startDateStr: String?, className: String?
                 , orderType: String, pageNum: Int) {
        var map = HashMap<String, String>()
        if (!TextUtils.isEmpty(bigId))
            map.put("bigId", bigId!!)
        if (!TextUtils.isEmpty(smallId))
            map.put("smallId", smallId!!)

        // branchId wins over gradeId. With branchId "3" and gradeId "7", only branchId=3 is sent;
        // gradeId goes out, under the key gradeIds, only when branchId is empty.
        if (!TextUtils.isEmpty(branchId))
            map.put("branchId", branchId!!)
        else
            if (!TextUtils.isEmpty(gradeId))
                map.put("gradeIds", gradeId!!)

        if (!TextUtils.isEmpty(classId))
            map.put("classId", classId!!)

        if (!TextUtils.isEmpty(mScoreRang))
            map.put("scoreRank",mScoreRang!!)

        if (!TextUtils.isEmpty(schoolId))
            map.put("schoolId", schoolId!!)

        if (!TextUtils.isEmpty(className))
            map.put("className", className!!)

        // orderBy is fixed at "0", while orderType is always sent as given, even when it is empty.
        map.put("orderBy", "0")
        map.put("orderType", orderType)

        if (!TextUtils.isEmpty(endDateStr))
            map.put("endDateStr", endDateStr!!)

        if (!TextUtils.isEmpty(startDateStr))
            // The start date is sent under the key startDate, unlike the end date, which keeps the
            // key endDateStr.
            map.put("startDate", startDateStr!!)

        map.put("pageNum", pageNum.toString())
        var url = BaseConstant.MESSAGE_URL +
                "api/offenseStudentOffense/newClassAvgScoreList"

        mApi.post(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewEvaluationDayFragmentIView>(getView()) {
                    override fun isShowLoadingDialog(): Boolean = true

                    override fun apiError(code: Int, errorMsg: String?) {
                        getView()?.loadDataError(errorMsg)
                    }

                    override fun onSuccess(response: String?) {
                        // Success is judged by the raw text containing a fixed success string. Any
                        // other reply, including null, leaves the view untouched and calls no
                        // error callback.
                        if (response != null && response.contains("操作成功")) {
                            // The requested pageNum is handed back together with the list.
                            getView()?.setRecyleData(Gson().fromJson<ClassAvgScoreBean>(
                                    response, ClassAvgScoreBean::class.java).getReturnValue(), pageNum.toInt())
                        }
                    }
                })
    }


    //获取所有的年级信息
    fun loadGradeData(schoolId: String? = null, branchId: String? = null) {
        // A non-empty schoolId selects the school lookup and is the only id sent. Otherwise a
        // non-empty branchId selects the branch lookup.
        var map = HashMap<String, String>()
        var url = BaseConstant.MESSAGE_URL
        if (!TextUtils.isEmpty(schoolId)) {
            map.put("schoolId", schoolId!!)
            url += "api/grades/findGradesVoBySchoolId"
        } else if (!TextUtils.isEmpty(branchId)) {
            map.put("branchId", branchId!!)
            url += "api/schoolBranch/findGradeByBranchId"
        }
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewEvaluationDayFragmentIView>(getView()) {
                    override fun apiError(code: Int, errorMsg: String?) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean = true

                    override fun onSuccess(s: String?) {
                        try {
                            val jsonObject = JSONObject(s)
                            if (jsonObject.has("status"))
                                // Data is forwarded only when status equals the ordinal of
                                // Constant.ResponseStatus.SUCCE. A missing status is ignored
                                // without notice.
                                if (jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                    getView()?.setGradeData(Gson().fromJson<GradeBean>(s, GradeBean::class.java).returnValue)
                                }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                })

    }

    fun loadfindIsReduce(schoolId: String?) {
        var map = HashMap<String, String>()
        if (!TextUtils.isEmpty(schoolId))
            map.put("schoolId", schoolId!!)
        var url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findIsReduce"
        mApi.get(url, map)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.NewTypeActivityIView>(getView()) {
                    // Unlike the other two requests, this one shows no loading dialog.
                    override fun isShowLoadingDialog(): Boolean = false

                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun onSuccess(string: String) {
                        val jsonObject = JSONObject(string)
                        // A status equal to the SUCCE ordinal forwards returnValue read as an int.
                        // A missing or different status reports a fixed error message through
                        // loadError instead.
                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            getView()?.loadfindIsReduceSuccess(jsonObject.getInt("returnValue"))
                        } else {
                            getView()?.loadError("数据错误")
                        }
                    }
                })
    }
}
