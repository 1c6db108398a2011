/*
 * Base presenter holding the attached view and a lazily created CompositeDisposable.
 * requestFromServer gives the observer the view as its listener when the view implements
 * ObserverListener, subscribes on the io scheduler, delivers results on the main thread and
 * records the observer. Disposables recorded this way are cancelled together by
 * removeAllDisposable, which AbstractBaseFragment calls in onDestroy.
 */
package com.selvono.rxb.base.common_base

import com.pelraro.base.common_base.BaseContract
import com.google.gson.Gson
import com.selvono.rxb.new_pages.utils.LogUtil
import com.selvono.rxb.new_pages.utils.retrofit.BaseObserver
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.new_pages.utils.retrofit.ObserverListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class AbstractBasePresenter<T:BaseContract.BaseView> : BaseContract.BasePresenter {
    /**
     * Created on the first addDisposable call; stays null until then.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
   var mView:T? = null

    override fun attachView(view: BaseContract.BaseView) {
        // Stored as T through an unchecked cast.
        this.mView = view as T?
    }

    override fun detachView() {
        if (null != this.mView) {
            this.mView = null
        }
    }



    fun getJson(json: Any): String {
        // A new Gson instance serializes the object, and the JSON is logged before being returned.
        val data = Gson().toJson(json)
        LogUtil.d("请求json："+data)
        return data
    }

    fun getJson(json: String): String {
        LogUtil.d("请求json："+json)
        return json
    }

    fun <T> requestFromServer(
        o: Observable<BaseResponse<T>>,
        d: BaseObserver<T>
    ) {
        // Set before subscribing so the listener is in place for the first callback; it is null
        // when no view is attached.
        d.setObserverListener(if (this.mView is ObserverListener) this.mView as ObserverListener else null)
        // subscribeOn places the upstream work on io regardless of its position in the chain.
        o.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(d)
        // The observer is recorded as a disposable so removeAllDisposable can cancel the request.
        this.addDisposable(d)
    }

    override fun addDisposable(d: Disposable) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = CompositeDisposable()
        }

        this.mCompositeDisposable!!.add(d)
    }

    override fun removeDisposable(d: Disposable) {
        if (this.mCompositeDisposable != null) {
            this.mCompositeDisposable!!.remove(d)
        }

    }

    override fun removeAllDisposable() {
        if (this.mCompositeDisposable != null) {
            // Disposes every recorded subscription at once.
            this.mCompositeDisposable!!.dispose()
        }

    }


    fun uploadFile(){

    }


}
