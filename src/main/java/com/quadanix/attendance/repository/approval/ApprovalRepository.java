/*
 * Exposes the four retroactive-sign approval calls of SignAPI. Each method forwards its parameter
 * map unchanged to the matching endpoint and applies the shared RxSchedulers.flowableToMain
 * transformer before returning the stream.
 */
package com.quadanix.attendance.repository.approval;

import com.google.gson.Gson;
import com.quadanix.attendance.bean.Approval;
import com.quadanix.attendance.bean.ApprovalUser;
import com.quadanix.attendance.http.SignAPI;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.http.RetrofitHelper;
import com.quadanix.common.http.RxSchedulers;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

public class ApprovalRepository implements IApprovalRepository {

    String TAG = getClass().getName();
    Gson gson = new Gson();
    MediaType mediaType = MediaType.parse("application/json");
    /**
     * Built once per repository instance, when the field initializer runs, from the RetrofitHelper
     * singleton. Every method below goes through this proxy.
     */
    SignAPI signAPI = RetrofitHelper.getInstance().createService(SignAPI.class);

    @Override
    public Flowable<NetResponse<List<Approval>>> signApprovals(Map<String, Object> map) {
        return signAPI.signApprovals(map).compose(RxSchedulers.flowableToMain());
    }

    @Override
    public Flowable<NetResponse<Object>> signApproval(Map<String, Object> map) {
        // Submits an approval decision. The payload is typed as Object, so callers get no bean for
        // it, only the NetResponse envelope.
        return signAPI.signApproval(map).compose(RxSchedulers.flowableToMain());
    }

    @Override
    public Flowable<NetResponse<Approval>> signApprovalDetails(Map<String, Object> map) {
        return signAPI.signApprovalDetails(map).compose(RxSchedulers.flowableToMain());
    }

    @Override
    public Flowable<NetResponse<List<ApprovalUser>>> signApprovalUsers(Map<String, Object> map) {
        return signAPI.signApprovalUsers(map).compose(RxSchedulers.flowableToMain());
    }
}
