/*
 * Supplies sign rules by passing searchKey to the inherited signAPI's getSignRules and applying
 * the shared flowableToMain transformer, so callers get the typed Flowable the interface declares.
 */
package com.quadanix.attendance.repository.rule;

import com.quadanix.attendance.base.BaseAttendanceRepository;
import com.quadanix.attendance.bean.Rule;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.http.RxSchedulers;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class RuleRepository extends BaseAttendanceRepository implements IRuleRepository {
    @Override
    public Flowable<NetResponse<List<Rule>>> getAttendanceSignRules(Map<String,Object> searchKey) {
        return signAPI.getSignRules(searchKey).compose(RxSchedulers.<NetResponse<List<Rule>>>flowableToMain());
    }
}
