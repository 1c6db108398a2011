/*
 * Sends login credentials to the server and hands the outcome to the login view. postData may
 * point the API at another base URL, then posts the login number, password and device id as a map
 * while a loading view is shown. On either result it hides the dialog and passes the response, or
 * the error code and message, back to the view along with every original input, so the view has
 * all it needs without keeping its own copy.
 */
package com.selvono.rxb.login

import cn.droidlover.xdroidmvp.dagger2.BasePresenter
import cn.droidlover.xdroidmvp.dagger2.RxApi
import cn.droidlover.xdroidmvp.dagger2.rx.RxExceptionSubscriber
import cn.droidlover.xdroidmvp.dagger2.rx.RxHttpRepouseCompat
import cn.droidlover.xdroidmvp.log.XLog
import com.google.gson.Gson
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import retrofit2.Retrofit

class LoginActivityPresenter constructor(mApi: RxApi, mGson: Gson, mRetrofit: Retrofit) : BasePresenter<IViewInterface.LoginActivityIView>(mApi, mGson, mRetrofit) {

    fun postData(userPwd: String?, userLoginNo: String?,androidId:String,baseUrl:String) {
        // Rebuild the API when the requested server differs from the current base URL
        if (baseUrl!=mRetrofit?.baseUrl()?.url()?.toString()){
            // Only mApi is reassigned here, not mRetrofit, so the comparison above keeps checking
            // against the original base URL.
            mApi = mRetrofit?.newBuilder()?.baseUrl(baseUrl)?.build()?.create(RxApi::class.java)
        }
        val url = baseUrl+ "api/login/loginNewPower"
        XLog.e(mRetrofit?.toString())
        // A null password or login number is sent as an empty string rather than left out of the
        // map.
        val map: HashMap<String, String?> = hashMapOf(
            "userPwd" to (userPwd ?: ""),
            "userLoginNo" to (userLoginNo ?: ""),
            "lastDevice" to androidId
            )
        view.showLoodingView("正在登录...")
        mApi.post(url, map).compose<String>(RxHttpRepouseCompat.compatResult()).subscribe(object : RxExceptionSubscriber<String, IViewInterface.LoginActivityIView>(view) {
            override fun apiError(code: Int, errorMsg: String) {
                view.hideDiaLogView()
                // The view gets the same base URL and credentials that were posted, not values
                // read back from the server.
                view?.loadError(code, errorMsg, baseUrl, userPwd, userLoginNo,androidId)
            }

            override fun onSuccess(response: String) {
                view.hideDiaLogView()
                view?.loginSuccess(response, baseUrl, userPwd, userLoginNo, androidId)
            }

            override fun isShowLoadingDialog(): Boolean {
                return true
            }
        })


    }
}
