/*
 * Serves the daily evaluation screen with two independent GET flows. loadData fetches daily class
 * average scores, and loadGradeData fetches the grade options used as filters. Both send through
 * mApi with compatResult, show a loading dialog and skip every view call once the view is null.
 * The two flows judge success differently. Score loading looks for a success message inside the
 * body, while grade loading compares the status field with the SUCCE ordinal. Their errors also
 * reach the view through different methods.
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
import com.selvono.rxb.presidenthome.beans.ClassAvgScoreBean
import com.selvono.rxb.presidenthome.beans.GradeBean

import org.json.JSONException
import org.json.JSONObject

class NewEvaluationDayFragmentPresenter (mApi: RxApi?, mGson: Gson?) :
    BasePresenter<IViewInterface.NewEvaluationDayFragmentIView?>(mApi, mGson) {

    //查询班级日均分数据
    fun loadData(
        schoolId: String?,
        bigId: String?,
        smallId: String?,
        gradeId: String?,
        mScoreRang: String?,
        endDateStr: String?,
        startDateStr: String?,
        pageNum: Int
    ) {
        // Each nullable filter is added only when non-empty. Some keys differ from the parameter
        // names: mScoreRang goes out as scoreRank, endDateStr as singleTimeStr and startDateStr as
        // startDate.
        val hashMap  = hashMapOf<String,String>()
        if(!TextUtils.isEmpty(bigId)){
            hashMap["bigId"] = bigId!!
        }
        if(!TextUtils.isEmpty(smallId)){
            hashMap["smallId"] = smallId!!
        }
        if(!TextUtils.isEmpty(gradeId)){
            hashMap["gradeId"] = gradeId!!
        }
        if(!TextUtils.isEmpty(mScoreRang)){
            hashMap["scoreRank"] = mScoreRang!!
        }


        if (!TextUtils.isEmpty(schoolId))
            hashMap["schoolId"] = schoolId!!
        // Sort order is fixed to "0" here rather than taken from the caller.
        hashMap["orderBy"] = "0"

        if (!TextUtils.isEmpty(endDateStr))
            hashMap["singleTimeStr"] = endDateStr!!

        if (!TextUtils.isEmpty(startDateStr))
            hashMap["startDate"] = startDateStr!!


        // pageNum is always sent and is handed back to the view with the rows.
        hashMap["pageNum"] = pageNum.toString()

        val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/findDailyClassAvgScoreForSchoolMaster"
        mApi.get(url, hashMap).compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object :
                RxExceptionSubscriber<String?, IViewInterface.NewEvaluationDayFragmentIView?>(
                    view as IView?
                ) {
                override fun onSuccess(response: String?) {
                    // Success is decided by the body containing a fixed success message, not by
                    // the status field. Any other body, including null, ends with no view callback
                    // at all.
                    if(response!=null&&response.contains("操作成功")){
                        if (view == null) return
                        val s = Gson().fromJson<Any>(
                            response,
                            ClassAvgScoreBean::class.java
                        ) as ClassAvgScoreBean

                        // Only the returnValue list reaches the view, tagged with the page it was
                        // requested for.
                        view!!.setRecyleData(s.returnValue, pageNum)

                    }
                }
                override fun isShowLoadingDialog(): Boolean {
                    return true
                }

                override fun apiError(code: Int, errorMsg: String) {
                    if (view == null) return
                    // Failures of the score list go to loadDataError, while grade-option failures
                    // use loadError.
                    view!!.loadDataError(errorMsg)
                }

            })
    }


    //查询筛选项的数据
    fun loadGradeData(schoolId: String? = null, branchId: String? = null) {
        // The null defaults let callers pass just one of the two ids.
        val hashMap = hashMapOf<String,String>()
        var url = BaseConstant.MESSAGE_URL
        // schoolId takes precedence. For example, schoolId "12" with branchId "3" queries
        // findGradesVoBySchoolId with only schoolId=12. With neither id set, the GET goes to the
        // bare base URL with an empty query.
        if (!TextUtils.isEmpty(schoolId)) {
            hashMap["schoolId"] = schoolId!!
            url += "api/grades/findGradesVoBySchoolId"
        } else if (!TextUtils.isEmpty(branchId)) {
            hashMap["branchId"] = branchId!!
            url += "api/schoolBranch/findGradeByBranchId"
        }

        mApi.get(url, hashMap).compose(RxHttpRepouseCompat.compatResult<String>())
            .subscribe(object :
                RxExceptionSubscriber<String?, IViewInterface.NewEvaluationDayFragmentIView?>(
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
                        // Success needs a status key equal to the SUCCE ordinal. Any other status
                        // reaches the view as nothing, not even an error.
                        if (jsonObject.has("status") && jsonObject.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                            if (view == null) return
                            val s = Gson().fromJson<Any>(
                                string,
                                GradeBean::class.java
                            ) as GradeBean
                            view!!.setGradeData(s.returnValue)


                        }
                    }catch ( e:JSONException){
                        // A body that is not valid JSON is only logged.
                        e.printStackTrace()
                    }
                }

            })
    }


}
