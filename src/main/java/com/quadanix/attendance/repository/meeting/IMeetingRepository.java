/*
 * Declares the meeting-related data calls: creation, cancellation, details, the user's own meeting
 * list, staff lookup and Bluetooth addresses. MeetingRepository implements each one by forwarding
 * to SignAPI.
 */
package com.quadanix.attendance.repository.meeting;

import com.quadanix.attendance.bean.BaseBlueAddress;
import com.quadanix.attendance.bean.Meeting;
import com.quadanix.attendance.bean.MeetingDetails;
import com.quadanix.attendance.bean.Staff;
import com.quadanix.common.http.NetResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface IMeetingRepository {
    Flowable<NetResponse<Object>> createMeeting(Map<String, Object> searchKey);

    /**
     * This is the only call that takes plain arguments instead of a map; they become the schoolId
     * and userName query parameters.
     */
    Flowable<NetResponse<List<Staff>>> getStaffUser(String schoolId, String userName);

    Flowable<NetResponse<Object>> meetingCancel(Map<String, Object> searchKey);

    Flowable<NetResponse<MeetingDetails>> meetingDetails(Map<String, Object> searchKey);

    Flowable<NetResponse<List<Meeting>>> meMeetingList(Map<String, Object> searchKey);

    Flowable<NetResponse<BaseBlueAddress>> getBlueAddress(Map<String, Object> searchKey);
}
