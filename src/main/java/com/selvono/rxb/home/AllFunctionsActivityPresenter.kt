/*
 * Fetches the full menu for the all-functions screen and hands it to the attached view. loadData
 * builds a query map from whichever of its three arguments are non-empty and sends a GET to the
 * allMenuNew endpoint through mApi. The response string passes through
 * RxHttpRepouseCompat.compatResult before the subscriber parses it. A body whose status matches
 * the SUCCE ordinal is turned into a LinkedHashMap by mGson and given to loadSuccess; every other
 * outcome ends in loadError.
 */
package com.selvono.rxb.home

import android.text.TextUtils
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

/**
 * 全部功能页面的presenter
 */
class AllFunctionsActivityPresenter(mApi: RxApi?, mGson: Gson?) : BasePresenter<IViewInterface.AllFunctionsActivityIView>(mApi, mGson) {

    fun loadData(powerId:String?,powerType:String?, schoolId:String?){
        // A key is added only when its argument is neither null nor zero-length, so a missing
        // argument leaves that parameter out of the request.
        val params= HashMap<String,String>()
        if (!TextUtils.isEmpty(powerId)){
            // The !! cannot throw here because TextUtils.isEmpty already returned true for null.
            params["powerId"]=powerId!!
        }
        if (!TextUtils.isEmpty(powerType)){
            params["powerType"]=powerType!!
        }
        if (!TextUtils.isEmpty(schoolId)){
            params["schoolId"]=schoolId!!
        }
        mApi.get(BaseConstant.MESSAGE_URL + "api/homePage/allMenuNew",params)
                .compose(RxHttpRepouseCompat.compatResult())
                .subscribe(object : RxExceptionSubscriber<String,IViewInterface.AllFunctionsActivityIView>(view){
                    override fun onSuccess(string: String) {
                        try {
                            val json=JSONObject(string)
                            if (json.has("status")){
                                // Success is tested against the ordinal of
                                // Constant.ResponseStatus.SUCCE, so the position of SUCCE in that
                                // enum decides which status counts as success.
                                if (json.getInt("status") == Constant.ResponseStatus.SUCCE.ordinal){
                                    view?.loadSuccess(mGson.fromJson(json.getString("returnValue"),LinkedHashMap::class.java))
                                }else{
                                    view?.loadError(json.getString("msg"))
                                }
                            }else{
                                // A body without status and a body that is not valid JSON both
                                // report the same parse-error text.
                                view?.loadError("数据解析错误")
                            }
                        } catch (e: JSONException) {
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
