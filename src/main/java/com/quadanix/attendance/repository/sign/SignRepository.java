/*
 * Sends sign-in, retroactive sign and sign-list requests through a SignAPI service obtained from
 * the RetrofitHelper singleton. Each method first logs a label and the request map as JSON, then
 * returns the service's Flowable after the shared flowableToMain transformer. The two retroactive
 * methods differ only in endpoint: both wrap the map and monitor in an UploadFileRequestBody
 * instead of passing the map directly.
 */
package com.quadanix.attendance.repository.sign;

import android.util.Log;

import com.google.gson.Gson;
import com.quadanix.attendance.bean.Sign;
import com.quadanix.attendance.http.SignAPI;
import com.quadanix.common.http.IUpLoadMonitor;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.http.RetrofitHelper;
import com.quadanix.common.http.RxSchedulers;
import com.quadanix.common.http.UploadFileRequestBody;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

public class SignRepository implements ISignRepository {

    String TAG = getClass().getName();

    Gson gson = new Gson();

    MediaType mediaType = MediaType.parse("application/json");

    /**
     * Obtained at construction from the RetrofitHelper singleton; every method below sends its
     * request through it.
     */
    SignAPI signAPI = RetrofitHelper.getInstance().createService(SignAPI.class);

    @Override
    public Flowable<NetResponse<Object>> signIn(Map<String,Object> map) {
        // Logging runs as soon as the method is called, before any subscription, and Gson
        // serializes the whole map, so every parameter value reaches the log.
        Log.e(TAG, "签到" + gson.toJson(map));
        return signAPI.signIn(map)
                .compose(RxSchedulers.<NetResponse<Object>>flowableToMain());
    }

    @Override
    public Flowable<NetResponse<Object>> singleRetroactive(Map<String,Object> map, IUpLoadMonitor upLoadMonitor) {
        Log.e(TAG, "单个补签" + gson.toJson(map));
        // Built at call time from both the map and the monitor; this endpoint receives the body
        // instead of the raw map that signIn and signList pass.
        UploadFileRequestBody requestBody = new UploadFileRequestBody(map, upLoadMonitor);
        return signAPI.attendanceSignApply(requestBody)
                .compose(RxSchedulers.<NetResponse<Object>>flowableToMain());
    }

    @Override
    public Flowable<NetResponse<Object>> multipleRetroactive(Map<String,Object> map, IUpLoadMonitor upLoadMonitor) {
        Log.e(TAG, "多个补签" + gson.toJson(map));
        UploadFileRequestBody requestBody = new UploadFileRequestBody(map, upLoadMonitor);
        return signAPI.attendanceMultipleApply(requestBody)
                .compose(RxSchedulers.<NetResponse<Object>>flowableToMain());
    }

    @Override
    public Flowable<NetResponse<List<Sign>>> signList(Map<String,Object> map) {
        Log.e(TAG, "签到列表" + gson.toJson(map));
        return signAPI.signList(map)
                .compose(RxSchedulers.<NetResponse<List<Sign>>>flowableToMain());
    }
}
