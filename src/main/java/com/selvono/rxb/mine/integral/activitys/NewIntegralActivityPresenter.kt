/*
 * Loads integral data for a view. It sends a GET to BaseConstant.MESSAGE_URL plus a caller-given
 * path, with query parameters taken from whichever ids are non-null. A reply counts as success
 * only when "status" equals the ordinal of Constant.ResponseStatus.SUCCE and "returnValue" is
 * present. Gson then maps the whole body to NewIntegralData for loadSuccess. Every other outcome
 * reaches loadError with one fixed message.
 */
package com.selvono.rxb.mine.integral.activitys

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class NewIntegralActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.INewIntegralActivityView>(mApi, mGson) {

    /**
     * Null ids are left out of the query instead of being sent empty. endUrl is appended directly
     * to the base URL.
     */
    fun loadDate(schoolId:String?,mobileId:String?,classId:String?,endUrl:String){
        val map = HashMap<String, String>()

        if (schoolId != null) {
            map["schoolId"] = schoolId
        }

        if (mobileId != null) {
            map["mobileId"] = mobileId
        }

        if (classId != null) {
            map["classId"] = classId
        }

        mApi.get(BaseConstant.MESSAGE_URL+endUrl,map)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String, IViewInterface.INewIntegralActivityView>(getView()){
                    override fun apiError(code: Int, errorMsg: String) {
                        getView()?.loadError(errorMsg)
                    }

                    override fun onSuccess(t: String) {
                        try {
                            val jsonObject = JSONObject(t)
                            // getInt throws JSONException if "status" is not numeric, and the
                            // catch below turns that into loadError.
                            if(jsonObject.has("status")&&jsonObject.getInt("status")==Constant.ResponseStatus.SUCCE.ordinal){
                                if(jsonObject.has("returnValue")){
                                    // Parses the raw string t again, not jsonObject, into the full
                                    // data class.
                                    getView()?.loadSuccess(mGson.fromJson(t, NewIntegralData::class.java))
                                }else{
                                    getView()?.loadError("数据解析错误")
                                }
                            }else{
                                getView()?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            getView()?.loadError("数据解析错误")
                        }
                    }

                    // Asks the subscriber to show a loading dialog during this request.
                    override fun isShowLoadingDialog(): Boolean {
                        return true
                    }
                })
    }
}
