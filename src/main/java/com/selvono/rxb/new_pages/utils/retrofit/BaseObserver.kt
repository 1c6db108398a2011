/*
 * Base RxJava observer for BaseResponse streams that routes each result to onSuccess or onFailed
 * and drives an optional loading indicator. onStart shows the indicator through the listener, and
 * onComplete or onError dismisses it, but only when showLoading is true and a listener was set. A
 * response whose isSuccess is false is toasted and passed to onFailed with its code and message. A
 * thrown error goes to onFailed with a fixed code and a null response.
 */
package com.selvono.rxb.new_pages.utils.retrofit

import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.new_pages.utils.Toast
import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException

/**
 * 所以请求返回将先通过此类回调
 * 继承此类请重写 onSuccess(t: BaseResponse<T>) 与 onFailed(errorCode: String, errorMsg: String, t: BaseResponse<T>?)
 * onSuccess 回调中返回 t: BaseResponse<T>  其中t.returnValue  为您的实体类
 * 请调用  setShowLoading(true) 显示加载界面
 * Use setObserverListener()
 * @param T Entity class
 */
abstract class BaseObserver<T> : DisposableObserver<BaseResponse<T>>() {
    //是否需要展示加载框
    private var showLoading = false
    open fun isShowLoading(): Boolean = showLoading
    open fun setShowLoading(value: Boolean) { showLoading = value }

    /**
     * Use setObserverListener()
     */
    private var listener: ObserverListener? = null


    override fun onNext(t: BaseResponse<T>) {
        // Failure is decided by BaseResponse.isSuccess, so a body delivered with HTTP 200 can
        // still end up in onFailed.
        if (!t.isSuccess()) {
            Toast.show(t.msg)
            onFailed(t.code, t.msg, t)
            return
        }

        onSuccess(t)
    }

    override fun onComplete() {
        if (isShowLoading()) listener?.dismissLoading()
    }

    override fun onStart() {
        super.onStart()

        if (isShowLoading()) listener?.showLoading()
    }

    override fun onError(e: Throwable) {
        LogUtil.d(e.toString())
        e.printStackTrace()
        e.message
        when (e) {
            is HttpException -> {
                e.code()
            }
            else -> e.printStackTrace()
        }
        if (isShowLoading()) listener?.dismissLoading()

        onFailed("404", "服务器异常，请稍后再试", null)

    }

    /**
     * 请求成功会执行此方法
     */
    open fun onSuccess(t: BaseResponse<T>) {}


    /**
     * 请求出现错误会执行此方法
     */
    open fun onFailed(errorCode: String, errorMsg: String, t: BaseResponse<T>?) {

    }

    /**
     * Use setObserverListener()
     */
    fun setObserverListener(listener: ObserverListener?) {
        this.listener = listener
    }
}
