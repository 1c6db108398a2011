/*
 * Pairs each of six meeting requests with its own lazily made LiveData, all served by one
 * MeetingRepository made in the constructor. A screen observes resX() and calls reqX; reqX first
 * calls resX() so the field exists, then subscribes a BaseHttpSubscriber bound to it. Creating and
 * cancelling carry no typed payload (Object), while the list, details, staff and place requests
 * yield beans. Each kind has one holder for the ViewModel's life, so a second request of a kind
 * reaches the same observers.
 */
package com.quadanix.attendance.viewmodel.meeting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quadanix.attendance.bean.BaseBlueAddress;
import com.quadanix.attendance.bean.Meeting;
import com.quadanix.attendance.bean.MeetingDetails;
import com.quadanix.attendance.bean.Staff;
import com.quadanix.attendance.repository.meeting.IMeetingRepository;
import com.quadanix.attendance.repository.meeting.MeetingRepository;
import com.quadanix.common.http.BaseHttpSubscriber;
import com.quadanix.common.http.NetResponse;

import java.util.List;
import java.util.Map;

/**
 * Meetings: create one, list mine, show and cancel one, and the staff and sign-in places to pick
 * for a new one. Each reqX sends the request; its reply arrives on resX().
 */
public class MeetingViewModel extends AndroidViewModel {

    /**
     * Typed as the interface, so any IMeetingRepository can back these requests.
     */
    IMeetingRepository meetingRepository;

    /**
     * All six start null; the res methods create them on first use.
     */
    MutableLiveData<NetResponse<Object>> create;
    MutableLiveData<NetResponse<List<Meeting>>> meMeetingList;
    MutableLiveData<NetResponse<MeetingDetails>> meetingDetails;
    MutableLiveData<NetResponse<Object>> meetingCancel;
    MutableLiveData<NetResponse<List<Staff>>> staff;
    /**
     * Places come wrapped in BaseBlueAddress, whose getList never returns null.
     */
    MutableLiveData<NetResponse<BaseBlueAddress>> blueAddress;

    public MeetingViewModel(@NonNull Application application) {
        super(application);
        meetingRepository = new MeetingRepository();
    }

    public LiveData<NetResponse<Object>> resCreate() {
        if (create == null) {
            create = new MutableLiveData<>();
        }
        return create;
    }

    public void reqCreate(Map<String, Object> maps) {
        // Must come before the subscribe below, or create could still be null when handed to the
        // subscriber.
        resCreate();
        meetingRepository.createMeeting(maps).subscribe(new BaseHttpSubscriber<>(create));
    }

    public LiveData<NetResponse<List<Meeting>>> resMeMeetingList() {
        if (meMeetingList == null) {
            meMeetingList = new MutableLiveData<>();
        }
        return meMeetingList;
    }

    public void reqMeMeetingList(Map<String, Object> maps) {
        resMeMeetingList();
        meetingRepository.meMeetingList(maps).subscribe(new BaseHttpSubscriber<>(meMeetingList));
    }

    public LiveData<NetResponse<MeetingDetails>> resMeetingDetails() {
        if (meetingDetails == null) {
            meetingDetails = new MutableLiveData<>();
        }
        return meetingDetails;
    }

    public void reqMeetingDetails(Map<String, Object> maps) {
        resMeetingDetails();
        meetingRepository.meetingDetails(maps).subscribe(new BaseHttpSubscriber<>(meetingDetails));
    }

    public LiveData<NetResponse<Object>> resMeetingCancel() {
        if (meetingCancel == null) {
            meetingCancel = new MutableLiveData<>();
        }
        return meetingCancel;
    }

    public void reqMeetingCancel(Map<String, Object> maps) {
        resMeetingCancel();
        // Cancel, like create, reports only its outcome through NetResponse; the meeting list is
        // not reloaded here.
        meetingRepository.meetingCancel(maps).subscribe(new BaseHttpSubscriber<>(meetingCancel));
    }

    public LiveData<NetResponse<List<Staff>>> resStaff() {
        if (staff == null) {
            staff = new MutableLiveData<>();
        }
        return staff;
    }

    /** A null or empty name lists the whole school's staff. */
    public void reqStaff(String schoolId, String userName) {
        resStaff();
        // Both "" and null reach getStaffUser as null; a non-empty name such as "Li" passes
        // unchanged, and a blank "  " is not empty, so it passes too.
        meetingRepository.getStaffUser(schoolId, userName == null || userName.isEmpty() ? null : userName)
                .subscribe(new BaseHttpSubscriber<>(staff));
    }

    public LiveData<NetResponse<BaseBlueAddress>> resBlueAddress() {
        if (blueAddress == null) {
            blueAddress = new MutableLiveData<>();
        }
        return blueAddress;
    }

    public void reqBlueAddress(Map<String, Object> maps) {
        resBlueAddress();
        meetingRepository.getBlueAddress(maps).subscribe(new BaseHttpSubscriber<>(blueAddress));
    }
}
