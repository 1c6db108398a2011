/*
 * Builds the query for one exception-count lookup and sends it as a GET to the message service.
 * Empty optional arguments are left out of the map, the response text is parsed into
 * CourseExceptionByMonthBean and handed to the view's loadSuccess, and API errors go to loadError
 * with no loading dialog shown.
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
import com.selvono.rxb.home.attendance.bean.CourseExceptionByMonthBean

class AttendanceExceptionClassSearchPresenter(mApi: RxApi, mGson: Gson): BasePresenter<IViewInterface.AttendanceExceptionClassSearchIView>(mApi, mGson), IPresenter.AttendanceExceptionClassSearchIPresenter {

    override fun loadClassDate(
        schoolId: String?,
        dayOrMonthYear: Int?,
        studentName: String?,
        upOrDown: String?,
        classId: String?,
        singleTimeStr:String?
    ) {
       val url = BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/getEachCourseExceptionCountByMonth"
        val map = HashMap<String,String>()
        if(!TextUtils.isEmpty(schoolId)){
            map.put("schoolId",schoolId ?: "")
        }
        // dayOrMonthYear and upOrDown are required: each !! throws on null before any request is
        // made.
        map.put("dayOrMonth",dayOrMonthYear!!.toString())
        if(!TextUtils.isEmpty(studentName)){
            map.put("studentName",studentName!!)
        }
        map.put("upOrDown",upOrDown!!.toString())
        if(!TextUtils.isEmpty(classId)){
            map.put("classId",classId ?: "")
        }
        // The period flag is compared with dayOrMonth ordinals. For month the time string gets
        // "-01" appended, so "X" is sent as "X-01", and the !! requires it to be non-null. Every
        // other value sends it unchanged, or empty when it is null.
        if(dayOrMonthYear == dayOrMonth.year.ordinal){
            map.put("singleTimeStr",singleTimeStr ?: "")
        }else if(dayOrMonthYear == dayOrMonth.month.ordinal){
            map.put("singleTimeStr",singleTimeStr!! +"-01")
        }else{
            map.put("singleTimeStr",singleTimeStr ?: "")
        }
        mApi.get(url, map).compose(RxHttpRepouseCompat.compatResult<String>()).subscribe(object :
            RxExceptionSubscriber<String, IViewInterface.AttendanceExceptionClassSearchIView>(view){
            override fun onSuccess(string: String) {
                // Gson maps the raw string onto the bean; the view may already be detached, so the
                // safe call skips delivery then.
                val response = mGson.fromJson(string, CourseExceptionByMonthBean::class.java)
                view?.loadSuccess(response)
            }

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError(errorMsg)
            }

            override fun isShowLoadingDialog(): Boolean = false

        })
    }
}
