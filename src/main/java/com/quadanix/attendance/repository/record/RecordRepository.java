/*
 * Implements both record queries by passing the parameter map unchanged to the inherited signAPI
 * and composing the result with the shared RxSchedulers flowableToMain transformer.
 */
package com.quadanix.attendance.repository.record;

import com.quadanix.attendance.base.BaseAttendanceRepository;
import com.quadanix.attendance.bean.RecordBean;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.http.RxSchedulers;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class RecordRepository extends BaseAttendanceRepository implements IRecordRepository {

    @Override
    public Flowable<NetResponse<List<RecordBean>>> recordUser(Map<String,Object> map) {
        // signAPI comes from BaseAttendanceRepository; this method only builds the Flowable, so it
        // does not check for errors or empty lists.
        return signAPI.signRecordUser(map)
                .compose(RxSchedulers.<NetResponse<List<RecordBean>>>flowableToMain());
    }

    @Override
    public Flowable<NetResponse<List<RecordBean>>> recordUserSign(Map<String,Object> map) {
        return signAPI.signRecordUserSign(map)
                .compose(RxSchedulers.<NetResponse<List<RecordBean>>>flowableToMain());
    }
}
