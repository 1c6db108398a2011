/*
 * Reactive Streams subscriber that turns a network response into a value stored in a
 * MutableLiveData. A response with code 200 is stored as is. A non-200 code or a stream error is
 * converted through ExceptionEngine into an ApiException, and its code and message are copied into
 * a fresh NetResponse that is stored instead. Observers therefore read success or failure from the
 * code.
 */
package com.quadanix.common.http;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quadanix.common.http.exception.ApiException;
import com.quadanix.common.http.exception.ExceptionEngine;
import com.quadanix.common.http.exception.ServerException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 描述：网络请求的返回处理回调封装
 */
public class BaseHttpSubscriber<M> implements Subscriber<NetResponse<M>> {

    // 前台的 业务逻辑 异常处理
    ApiException apiException;
    // 用来保存响应的数据
    private MutableLiveData<NetResponse<M>> data;

    public BaseHttpSubscriber(MutableLiveData<NetResponse<M>> data) {
        this.data = data;
    }

    // 获取对象
    public LiveData<NetResponse<M>> get() {
        return data;
    }

    // 往 data 里面设置真实的data
    private void set(NetResponse<M> data) {
        // setValue is LiveData's main-thread setter, so these callbacks must arrive on the main
        // thread.
        this.data.setValue(data);
    }

    /**
     * 回调结束后的处理
     *
     * @param m:网络结果返回值
     */
    private void onFinish(NetResponse<M> m) {
        set(m);
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Only one item is requested, so at most one response is delivered per subscription.
        s.request(1);
    }

    @Override
    public void onNext(NetResponse<M> mNetResponse) {
        // 先从预想的响应数据开始判断，如果不是预想的
        if (mNetResponse.getCode() == 200) {
            onFinish(mNetResponse);
        } else {
            apiException = ExceptionEngine.getApiException(new ServerException(mNetResponse.getCode(), mNetResponse.getMessage()));
            getErrorData(apiException);
        }
    }

    @Override
    public void onError(Throwable e) {
        // 仅仅转换异常
        Log.e("BaseHttpSubscriber", String.valueOf(e.getMessage()));
        apiException = ExceptionEngine.getApiException(e);
        getErrorData(apiException);
    }

    /**
     * 异常的错误处理，传到上层。
     *
     * @param apiException:异常处理类。
     */
    private void getErrorData(ApiException apiException) {
        // The stored object carries only the code and message from the ApiException; no payload is
        // set.
        NetResponse<M> baseBean = new NetResponse<>();
        baseBean.setCode(apiException.getCode());
        baseBean.setMessage(apiException.getMsg());
        onFinish(baseBean);
    }

    @Override
    public void onComplete() {

    }

}
