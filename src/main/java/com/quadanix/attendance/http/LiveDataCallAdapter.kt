/*
 * Turns a Retrofit call into LiveData that sends the request once the LiveData first gets an
 * active observer and posts the result; a failed call posts a new NetResponse in place of a body.
 */
package com.quadanix.attendance.http

import androidx.lifecycle.LiveData

import com.quadanix.common.http.NetResponse

import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<T>(private val responseType: Type) : CallAdapter<T, LiveData<T>> {
    override fun adapt(call: Call<T>): LiveData<T> {
        return object : LiveData<T>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                // The flag never resets, so the call is enqueued at most once per LiveData, even
                // if observers leave and come back.
                if (started.compareAndSet(false, true)) {   //不会重复订阅，配合liveData一个订阅者的状态
                    call.enqueue(object : Callback<T> {
                        override fun onFailure(call: Call<T>, t: Throwable) {
                            val netResponse = NetResponse<Any>()
                            postValue(netResponse as T)
                        }
                        override fun onResponse(call: Call<T>, response: Response<T>) {
                            // For an unsuccessful HTTP status Retrofit's body() is null, and that
                            // null is posted.
                            postValue(response.body())
                        }
                    })
                }
            }
        }
    }

    override fun responseType(): Type = responseType
}
