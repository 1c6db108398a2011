/*
 * Fetches attendance statistics and per-user sign statistics through a SignAPI service from the
 * RetrofitHelper singleton, passing each parameter map straight through and applying the shared
 * flowableToMain transformer to the resulting Flowable.
 */
package com.quadanix.attendance.repository.stat;

import com.google.gson.Gson;
import com.quadanix.attendance.bean.AttendanceGroup;
import com.quadanix.attendance.http.SignAPI;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.http.RetrofitHelper;
import com.quadanix.common.http.RxSchedulers;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

public class StatRepository implements IStatRepository {

    String TAG = getClass().getName();

    Gson gson = new Gson();

    MediaType mediaType = MediaType.parse("application/json");

    /**
     * This class does not extend BaseAttendanceRepository, unlike RecordRepository and
     * RuleRepository, so it obtains its service here at construction instead of inheriting one.
     */
    SignAPI signAPI = RetrofitHelper.getInstance().createService(SignAPI.class);

    @Override
    public Flowable<NetResponse<List<AttendanceGroup>>> getStatistics(Map<String,Object> map) {
        return signAPI.getStatistics(map)
                .compose(RxSchedulers.<NetResponse<List<AttendanceGroup>>>flowableToMain());
    }

    @Override
    public Flowable<NetResponse<List<AttendanceGroup>>> getStatUserSign(Map<String, Object> maps) {
        return signAPI.getStatUserSign(maps)
                .compose(RxSchedulers.<NetResponse<List<AttendanceGroup>>>flowableToMain());
    }
}
