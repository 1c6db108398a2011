/*
 * Contract for loading attendance sign rules, filtered by whatever keys the caller puts in
 * searchKey.
 */
package com.quadanix.attendance.repository.rule;

import com.quadanix.attendance.bean.Rule;
import com.quadanix.common.http.NetResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface IRuleRepository {
    Flowable<NetResponse<List<Rule>>> getAttendanceSignRules(Map<String,Object> searchKey);
}
