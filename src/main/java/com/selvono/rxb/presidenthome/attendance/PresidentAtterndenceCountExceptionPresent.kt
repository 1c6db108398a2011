/*
 * Presenter for the exception-count attendance screen that fetches a school's grade list and pages
 * of per-student exception counts, and reports results to the attached view. Both requests go
 * through mApi.get, are unwrapped by RxHttpRepouseCompat.compatResult, and reach an
 * RxExceptionSubscriber bound to the view. On success, each handler parses the raw JSON and
 * compares its "status" field with the ordinal of Constant.ResponseStatus.SUCCE. Only a match
 * leads Gson to map the full text to a bean and hand it to the view. Every view callback is
 * guarded by a null check, because the view may already be detached when the response arrives.
 */
package com.selvono.rxb.presidenthome.attendance

import android.text.TextUtils

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.attendance.count_exception.EveryStudentException.EveryStudentException
import com.selvono.rxb.presidenthome.beans.GradeBean

import org.json.JSONException
import org.json.JSONObject

import java.util.HashMap

// 计数->异常计数
class PresidentAtterndenceCountExceptionPresent(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.IPresidentAtterndenceCountExceptionView>(mApi,mGson),
        IPresenter.PresidentAtterndenceExceptionIPresenter {

    /**
     * Requests the grades of one school. The result goes to view.loadGradeSuccess as a GradeBean.
     */
    override fun loadClassDate(schoolId: String?) {
        val hashMap = HashMap<String,String>()
        // A null schoolId sends the request with an empty parameter map instead of failing.
        if (schoolId != null) {
            hashMap?.put("schoolId",schoolId)
        }
        mApi!!.get(BaseConstant.MESSAGE_URL+"api/grades/findGradesVoBySchoolId",hashMap)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String?, IViewInterface.IPresidentAtterndenceCountExceptionView>(view) {
                    override fun onSuccess(t: String?) {
                        try {
                            val obj = JSONObject(t)
                            // A missing "status" field and a status other than the SUCCE ordinal
                            // are handled alike: both show the generic network-error text.
                            if (obj.has("status") && obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                val gradeBean = Gson().fromJson<GradeBean>(t, GradeBean::class.java)
                                if (null != view)
                                    view.loadGradeSuccess(gradeBean)
                            } else {
                                if (null != view)
                                    view.loadError("网络错误")
                            }
                        } catch (e: JSONException) {
                            // Here a malformed body only prints the stack trace and the view gets
                            // no callback. In loadData the same case also calls loadError.
                            e.printStackTrace()
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        if (null != view)
                            view.loadError(errorMsg)
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }


    /**
     * 参数	必填	说明
    dayOrMonth	是	统计查询类型(0年1学期|1月)
    gradeId	否
    upOrDown	否	上下学期
    schoolIdsArr	否	学校数组
    singleTimeStr	否	当天时间
    pageNum	是
    orderBy	是	排序 默认0  0 降序
     */
    fun loadData(dayOrMonth:Int,gradeId:String?,upOrDown:String?, schoolIdsArr:String?, singleTimeStr:String?,pageNum:Int) {
        // Builds the query so that optional filters are sent only when non-empty. For example,
        // dayOrMonth=0, gradeId="" and pageNum=2 give dayOrMonth=0, pageNum=2 and orderBy=0, with
        // no gradeId key.
        val hashMap = HashMap<String,String>()

        hashMap?.put("dayOrMonth",dayOrMonth.toString())
        if (!TextUtils.isEmpty(gradeId)){
            hashMap?.put("gradeId",gradeId!!)
        }
        if (!TextUtils.isEmpty(upOrDown)){
            hashMap?.put("upOrDown",upOrDown!!)
        }
        if (!TextUtils.isEmpty(schoolIdsArr)){
            hashMap?.put("schoolIdsArr",schoolIdsArr!!)
        }
        if (!TextUtils.isEmpty(singleTimeStr)){
            hashMap?.put("singleTimeStr",singleTimeStr!!)
        }
        hashMap?.put("pageNum",pageNum.toString())
        // Sort order is fixed at "0", which the KDoc above lists as descending.
        hashMap?.put("orderBy","0")
        mApi.get(BaseConstant.MESSAGE_URL+"api/offenseStudentOffense/findEverystudent",hashMap)
                .compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String?, IViewInterface.IPresidentAtterndenceCountExceptionView>(view) {
                    override fun onSuccess(t: String?) {
                        try {
                            val obj = JSONObject(t)
                            if (obj.has("status") && obj.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal) {
                                val everyStudentException = Gson().fromJson<EveryStudentException>(t, EveryStudentException::class.java)
                                if (null != view)
                                    // The requested pageNum is echoed back with the data, so the
                                    // view can tell which page this response belongs to.
                                    view.loadSuccess(everyStudentException,pageNum)
                            } else {
                                if (null != view)
                                    view.loadError("网络错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            if (null != view)
                                view.loadError("网络错误")
                        }
                    }

                    override fun apiError(code: Int, errorMsg: String) {
                        if (null != view)
                            view.loadError(errorMsg)
                    }

                    // Returning true asks the subscriber to show a loading dialog for every page
                    // request.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}
