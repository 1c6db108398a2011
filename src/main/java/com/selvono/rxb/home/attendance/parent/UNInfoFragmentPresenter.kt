/*
 * Fetches a school attendance report from the server and gives the parsed result to the fragment
 * view. loadOutLogData builds a form map from its arguments and POSTs it through the injected
 * RxApi. The anonymous RxExceptionSubscriber then routes the outcome: API errors go to apiError,
 * and a response body goes to onSuccess. onSuccess checks the status field before it deserialises
 * the nested returnValue with the injected Gson.
 */
package com.selvono.rxb.home.attendance.parent

import android.text.TextUtils
import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.IPresenter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.bean.outlog_uninfo.ReturnValue
import com.selvono.rxb.http.Constant
import org.json.JSONObject

class UNInfoFragmentPresenter : BasePresenter<IViewInterface.IUNInfoFragmentView>, IPresenter.UNInfoFragmentIPresenter {
    constructor(mApi: RxApi, mGson: Gson) : super(mApi, mGson) {}

    override fun loadOutLogData(schoolId: String?, classId: String?, gradeId: String?, singleTimeStr: String?, type: Int) {
        val map = HashMap<String, String>()
        // schoolId and singleTimeStr are required, because the !! throws a NullPointerException
        // before any request is made if either is null. classId and gradeId are sent only when
        // they are non-empty.
        map.put("schoolId", schoolId!!)
        // type is sent as its decimal text, so 3 becomes "3".
        map.put("type", type.toString() + "")
        if (!TextUtils.isEmpty(classId))
            map.put("classId", classId!!)
        if (!TextUtils.isEmpty(gradeId))
            map.put("gradeId", gradeId!!)
        map.put("singleTimeStr", singleTimeStr!!)
        val url= BaseConstant.MESSAGE_URL + "api/guardAttendance/mySchoolReport"

        mApi.post(url, map).compose(RxHttpRepouseCompat.compatResult<String>())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.IUNInfoFragmentView>(view) {
                    override fun apiError(code: Int, errorMsg: String?) {
                        if (view != null) {
                            view.loadError(errorMsg)
                        }
                    }

                    override fun onSuccess(s: String?) {
                        val jsonObject=JSONObject(s)
                        // Success means that status equals the ordinal of SUCCE. Only then is the
                        // returnValue string parsed into ReturnValue. If Gson returns null, the
                        // view gets the same fixed error message as it does for a bad or missing
                        // status.
                        if (jsonObject.has("status")&&jsonObject.getInt("status")== Constant.ResponseStatus.SUCCE.ordinal){
                            val returnValue=mGson.fromJson(jsonObject.getString("returnValue"), ReturnValue::class.java)
                            returnValue?.let {
                                view?.loadSuccess(it)
                            }?: view?.loadError("解析错误")
                        }else{
                            view?.loadError("解析错误")
                        }


                    }

                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }

}
