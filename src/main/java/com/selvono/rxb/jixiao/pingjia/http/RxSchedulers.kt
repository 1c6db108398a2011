/*
 * Supplies Rx transformers, applied with compose, that run the upstream subscription on the io
 * scheduler and deliver every emission on the Android main thread.
 */
package com.selvono.rxb.jixiao.pingjia.http

import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

object RxSchedulers {
    @JvmStatic
    fun <T> flowableToMain(): FlowableTransformer<T, T> {
        // subscribeOn picks where the source runs; observeOn only affects operators and
        // subscribers after it.
        return FlowableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    @JvmStatic
    fun <T> observableToMain(): ObservableTransformer<T, T> {
        // Same thread pairing as flowableToMain, for Observable streams.
        return ObservableTransformer { upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
    }
}
