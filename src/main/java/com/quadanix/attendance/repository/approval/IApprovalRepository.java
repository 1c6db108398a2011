/*
 * Declares the approval data calls; ApprovalRepository implements each one by forwarding the map
 * to SignAPI.
 */
package com.quadanix.attendance.repository.approval;

import com.quadanix.attendance.bean.Approval;
import com.quadanix.attendance.bean.ApprovalUser;
import com.quadanix.common.http.NetResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface IApprovalRepository {
    /**
     * The map keys become query parameters of the list request, so they must match the server's
     * parameter names.
     */
    Flowable<NetResponse<List<Approval>>> signApprovals(Map<String, Object> map);

    Flowable<NetResponse<Object>> signApproval(Map<String, Object> map);

    Flowable<NetResponse<Approval>> signApprovalDetails(Map<String, Object> map);

    Flowable<NetResponse<List<ApprovalUser>>> signApprovalUsers(Map<String, Object> map);
}
