/*
 * Contract for attendance statistics queries; both return a Flowable of a NetResponse carrying a
 * list of AttendanceGroup.
 */
package com.quadanix.attendance.repository.stat;

import com.quadanix.attendance.bean.AttendanceGroup;
import com.quadanix.common.http.NetResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface IStatRepository {

    Flowable<NetResponse<List<AttendanceGroup>>> getStatistics(Map<String,Object> map);
    Flowable<NetResponse<List<AttendanceGroup>>> getStatUserSign(Map<String,Object> map);
}
