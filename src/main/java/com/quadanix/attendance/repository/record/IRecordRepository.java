/*
 * Contract for two attendance-record queries, each taking a parameter map and returning a Flowable
 * of a NetResponse holding a RecordBean list.
 */
package com.quadanix.attendance.repository.record;

import com.quadanix.attendance.bean.RecordBean;
import com.quadanix.common.http.NetResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface IRecordRepository {

    Flowable<NetResponse<List<RecordBean>>> recordUser(Map<String,Object> map);

    Flowable<NetResponse<List<RecordBean>>> recordUserSign(Map<String,Object> map);
}
