/*
 * Routes each decoded BaseResponse to onSuccess or onFailed by its isSuccess flag, and shows the
 * server message as a toast when it fails. Transport and parsing errors also end in onFailed, with
 * a fixed code and message and no response. An optional listener shows loading in onStart and
 * hides it on completion or error, but only when isShowLoading is true. Set both before
 * subscribing.
 */
package com.pelraro.sorting.utils.retrofit

import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.new_pages.utils.retrofit.ObserverListener
import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException

abstract class BaseObserver<T> : DisposableObserver<BaseResponse<T>>() {

    private var listener: ObserverListener? = null

    open var isShowLoading = false
    override fun onNext(t: BaseResponse<T>) {
        if (!t.isSuccess) {//接口请求不成功

            Toast.show(t.msg)
            onFailed(t.code, t.msg, t)

        } else {//接口请求成功
            onSuccess(t)
        }
    }

    open fun onSuccess(t: BaseResponse<T>) {}
    open fun onFailed(errorCode: String, errorMsg: String, t: BaseResponse<T>?) {
    }

    override fun onComplete() {
        hideLoading()
    }

    override fun onStart() {
        super.onStart()
        if (isShowLoading) {
            listener?.showLoading()
        }
    }

    override fun onError(e: Throwable) {
        LogUtil.d(e.toString())
        e.printStackTrace()
        e.message
        if (e is HttpException) {
            e.code()
        } else {
            e.printStackTrace()
        }
        hideLoading()
        // Every thrown error, HTTP or not, reaches subclasses as code "404" with a null response,
        // so onFailed overrides must accept a null t.
        onFailed("404", "服务器异常，请稍后再试", null)
    }

    private fun hideLoading() {
        if (isShowLoading) {
            listener?.dismissLoading()
        }
    }


    fun setObserverListener(listener: ObserverListener?) {
        this.listener = listener
    }
}
