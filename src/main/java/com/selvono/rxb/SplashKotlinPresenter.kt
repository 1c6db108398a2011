/*
 * Loads the parent linked to a student for SplashKotlin. loadParentInfo posts the request, shows a
 * loading dialog, and reports either the integer returnValue through loadParentInfoSuccess or any
 * failure through loadError.
 */
package com.selvono.rxb

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant

import org.json.JSONException
import org.json.JSONObject

class SplashKotlinPresenter(mApi: RxApi, mGson: Gson) : BasePresenter<IViewInterface.SplashKotlinIView>(mApi, mGson) {


    fun loadParentInfo(studentId:String?){
        // studentId is added only when non-null; otherwise the request is sent with an empty map.
        val params: MutableMap<String?, String?> = java.util.HashMap<String?, String?>()
        studentId?.let {
            params.put("studentId", it)
        }
        XLog.e("UpdateDate","findParentByStudentId"+params)
        mApi.post(BaseConstant.MESSAGE_URL+ Constant.ApiInterface.findParentByStudentId,params).compose(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.SplashKotlinIView>(getView()){

            override fun apiError(code: Int, errorMsg: String) {
                view?.loadError();
            }

            override fun isShowLoadingDialog(): Boolean {
                return true;
            }

            // A reply without "returnValue", or with one that getInt cannot read as an integer,
            // raises or falls to loadError, so the view always gets exactly one callback.
            override fun onSuccess(t: String) {
                try {
                    var jsonObject = JSONObject(t);
                    if (jsonObject.has("returnValue")) {
                        view?.loadParentInfoSuccess(jsonObject.getInt("returnValue"));
                    }else{
                        view?.loadError();
                    }
                } catch (e: JSONException) {
                    view?.loadError();
                }
            }

        })
    }

}
