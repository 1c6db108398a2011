/*
 * Loads the daily exception counts for a set of classes for the attendance screen. loadData sends
 * its optional filters as a POST request. onSuccess checks the status field and, on success,
 * deserialises the whole response body into Late_ExceptionCount. Otherwise it reports the server's
 * msg, or a fixed fallback message, to the view.
 */
package com.selvono.rxb.home.attendance.presenters

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.beans.Late_ExceptionCount
import com.selvono.rxb.http.Constant
import org.json.JSONObject

class AttendanceActivityPresenter : BasePresenter<IViewInterface.AttendanceActivityIView>{
    constructor(mApi: RxApi, mGson: Gson) : super(mApi, mGson) {}

    fun loadData(classIdArr:String?,schoolId:String?,singleTimeStr:String?){
        val map= HashMap<String,String>()
        // Each filter is added only when it is non-empty, so null or "" values are left out of the
        // request rather than sent blank. classIdArr is passed through as a single string.
        if (!TextUtils.isEmpty(classIdArr))
            map.put("classIdArr",classIdArr!!)
        if (!TextUtils.isEmpty(schoolId))
            map.put("schoolId",schoolId!!)
        if (!TextUtils.isEmpty(singleTimeStr))
            map.put("singleTimeStr",singleTimeStr!!)
        val url=BaseConstant.MESSAGE_URL+"api/offenseStudentOffense/findDailyExceptionCountByClassIds"
        mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.AttendanceActivityIView>(view) {
                    override fun apiError(code: Int, errorMsg: String?) {
                        view?.loadError(errorMsg)
                    }

                    override fun onSuccess(s: String?) {
                        val returnJs=JSONObject(s)
                        if (returnJs.has("status")&&returnJs.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                            // Here the whole body s is mapped, not a nested field, and a new Gson
                            // instance is used instead of the injected mGson.
                            val bean: Late_ExceptionCount =Gson().fromJson(s,Late_ExceptionCount::class.java)
                            view?.loadSuccess(bean)
                        }else if (returnJs.has("msg")){
                            view?.loadError(returnJs.getString("msg"))
                        }else{
                            view?.loadError("数据错误")
                        }
                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }


}
