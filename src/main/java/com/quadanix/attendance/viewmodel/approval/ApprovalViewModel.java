/*
 * Wraps one approval repository, made in the constructor, and keeps one LiveData per request kind,
 * each created lazily by its res method. A screen observes resX() and calls reqX with a map of
 * request parameters; reqX subscribes a BaseHttpSubscriber bound to that same LiveData, so every
 * request of one kind feeds the same holder for the ViewModel's life.
 */
package com.quadanix.attendance.viewmodel.approval;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quadanix.attendance.bean.Approval;
import com.quadanix.attendance.bean.ApprovalUser;
import com.quadanix.attendance.repository.approval.ApprovalRepository;
import com.quadanix.attendance.repository.approval.IApprovalRepository;
import com.quadanix.common.http.BaseHttpSubscriber;
import com.quadanix.common.http.NetResponse;

import java.util.List;
import java.util.Map;

/**
 * Make-up sign-in approvals: the list of requests, one request's details, the approvers of a rule
 * and the approve/reject answer. Each reqX sends the request; its reply arrives on resX().
 */
public class ApprovalViewModel extends AndroidViewModel {

    /**
     * Package-private and not final, so code in this package can replace it with another
     * IApprovalRepository.
     */
    IApprovalRepository approvalRepository;

    /**
     * These four stay null until their res method, or the req method that calls it, first runs;
     * read them through the res methods.
     */
    MutableLiveData<NetResponse<List<Approval>>> approvals;
    MutableLiveData<NetResponse<Approval>> approvalDetails;
    MutableLiveData<NetResponse<List<ApprovalUser>>> approvalUsers;
    MutableLiveData<NetResponse<Object>> approval;

    public ApprovalViewModel(@NonNull Application application) {
        super(application);
        approvalRepository = new ApprovalRepository();
    }

    public LiveData<NetResponse<List<Approval>>> resApprovals() {
        if (approvals == null) {
            approvals = new MutableLiveData<>();
        }
        return approvals;
    }

    public void reqApprovals(Map<String, Object> maps) {
        // Called for its side effect: it creates approvals if needed, since the subscriber would
        // otherwise be handed null.
        resApprovals();
        approvalRepository.signApprovals(maps).subscribe(new BaseHttpSubscriber<>(approvals));
    }

    public LiveData<NetResponse<Approval>> resApprovalDetails() {
        if (approvalDetails == null) {
            approvalDetails = new MutableLiveData<>();
        }
        return approvalDetails;
    }

    public void reqApprovalDetails(Map<String, Object> maps) {
        resApprovalDetails();
        approvalRepository.signApprovalDetails(maps).subscribe(new BaseHttpSubscriber<>(approvalDetails));
    }

    public LiveData<NetResponse<List<ApprovalUser>>> resApprovalUsers() {
        if (approvalUsers == null) {
            approvalUsers = new MutableLiveData<>();
        }
        return approvalUsers;
    }

    public void reqApprovalUsers(Map<String, Object> maps) {
        resApprovalUsers();
        approvalRepository.signApprovalUsers(maps).subscribe(new BaseHttpSubscriber<>(approvalUsers));
    }

    public LiveData<NetResponse<Object>> resApproval() {
        if (approval == null) {
            approval = new MutableLiveData<>();
        }
        return approval;
    }

    /**
     * The reply body is typed Object, so callers can rely on the response status but not on a
     * typed payload.
     */
    public void reqApproval(Map<String, Object> maps) {
        resApproval();
        approvalRepository.signApproval(maps).subscribe(new BaseHttpSubscriber<>(approval));
    }
}
