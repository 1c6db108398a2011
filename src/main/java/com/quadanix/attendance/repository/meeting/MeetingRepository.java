/*
 * Supplies the meeting calls of IMeetingRepository by forwarding each argument unchanged to the
 * matching SignAPI method and composing the result with RxSchedulers.flowableToMain. Nothing is
 * cached or validated here, so request timing and errors come from the Retrofit stream and that
 * transformer.
 */
package com.quadanix.attendance.repository.meeting;

import com.google.gson.Gson;
import com.quadanix.attendance.bean.BaseBlueAddress;
import com.quadanix.attendance.bean.Meeting;
import com.quadanix.attendance.bean.MeetingDetails;
import com.quadanix.attendance.bean.Staff;
import com.quadanix.attendance.http.SignAPI;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.http.RetrofitHelper;
import com.quadanix.common.http.RxSchedulers;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

public class MeetingRepository implements IMeetingRepository {

    String TAG = getClass().getName();
    Gson gson = new Gson();
    MediaType mediaType = MediaType.parse("application/json");
    /**
     * Created once per instance from the RetrofitHelper singleton during field initialization,
     * before any method can run.
     */
    SignAPI signAPI = RetrofitHelper.getInstance().createService(SignAPI.class);


    @Override
    public Flowable<NetResponse<Object>> createMeeting(Map<String, Object> searchKey) {
        return signAPI.createMeeting(searchKey).compose(RxSchedulers.flowableToMain());
    }

    @Override
    public Flowable<NetResponse<List<Meeting>>> meMeetingList(Map<String, Object> searchKey) {
        return signAPI.meMeetingList(searchKey).compose(RxSchedulers.flowableToMain());
    }

    @Override
    public Flowable<NetResponse<BaseBlueAddress>> getBlueAddress(Map<String, Object> searchKey) {
        return signAPI.getBlueAddress(searchKey).compose(RxSchedulers.flowableToMain());
    }

    /**
     * The interface calls this meetingCancel while SignAPI calls it cancelMeeting. It goes out as
     * a GET, with the map in the URL.
     */
    @Override
    public Flowable<NetResponse<Object>> meetingCancel(Map<String, Object> searchKey) {
        return signAPI.cancelMeeting(searchKey).compose(RxSchedulers.flowableToMain());
    }

    @Override
    public Flowable<NetResponse<MeetingDetails>> meetingDetails(Map<String, Object> searchKey) {
        return signAPI.meetingDetails(searchKey).compose(RxSchedulers.flowableToMain());
    }

    /**
     * Null arguments are passed straight through; Retrofit omits a null query value rather than
     * failing.
     */
    @Override
    public Flowable<NetResponse<List<Staff>>> getStaffUser(String schoolId, String userName) {
        return signAPI.getStaffUser(schoolId, userName).compose(RxSchedulers.flowableToMain());
    }

}
