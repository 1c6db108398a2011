/*
 * Declares the Retrofit endpoint set for the attendance client. Every method pairs an HTTP verb
 * with a path constant from SignConstant and returns a Flowable of the shared NetResponse
 * envelope, typed by its payload bean. Most calls send their parameters as a Map that is expanded
 * into URL query parameters. Two calls send a prebuilt RequestBody, and one takes two named query
 * values. The repositories get an implementation through RetrofitHelper and add their scheduling
 * transformer on top.
 */
package com.quadanix.attendance.http;

import com.quadanix.attendance.bean.Approval;
import com.quadanix.attendance.bean.ApprovalUser;
import com.quadanix.attendance.bean.AttendanceGroup;
import com.quadanix.attendance.bean.BaseBlueAddress;
import com.quadanix.attendance.bean.Meeting;
import com.quadanix.attendance.bean.MeetingDetails;
import com.quadanix.attendance.bean.RecordBean;
import com.quadanix.attendance.bean.Rule;
import com.quadanix.attendance.bean.Sign;
import com.quadanix.attendance.bean.Staff;
import com.quadanix.common.http.NetResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface SignAPI {
    /**
     * The map is sent as query parameters even though the verb is POST, so the request carries no
     * body. Retrofit rejects a null map, a null key or a null value.
     */
    @POST(SignConstant.SIGN_IN)
    Flowable<NetResponse<Object>> signIn(@QueryMap Map<String, Object> map);

    @POST(SignConstant.SIGN_STAT_ME_MEETING_LIST)
    Flowable<NetResponse<List<Meeting>>> meMeetingList(@QueryMap Map<String, Object> map);

    @POST(SignConstant.SIGN_RETROACTIVE_APPROVAL_DETAILS)
    Flowable<NetResponse<Approval>> signApprovalDetails(@QueryMap Map<String, Object> map);

    @POST(SignConstant.SIGN_RETROACTIVE_APPROVALS)
    Flowable<NetResponse<List<Approval>>> signApprovals(@QueryMap Map<String, Object> map);

    @POST(SignConstant.SIGN_RETROACTIVE_APPROVAL_BY_LIST)
    Flowable<NetResponse<List<ApprovalUser>>> signApprovalUsers(@QueryMap Map<String, Object> map);

    @POST(SignConstant.SIGN_RETROACTIVE_APPROVAL)
    Flowable<NetResponse<Object>> signApproval(@QueryMap Map<String, Object> map);

    /**
     * Unlike the map-based calls, the caller builds and encodes the whole request body here,
     * including its media type.
     */
    @POST(SignConstant.SIGN_STAT_SUBMIT_SINGLE_RETROACTIVE)
    Flowable<NetResponse<Object>> attendanceSignApply(@Body RequestBody body);

    @POST(SignConstant.SIGN_STAT_SUBMIT_MULTIPLE_RETROACTIVE)
    Flowable<NetResponse<Object>> attendanceMultipleApply(@Body RequestBody body);

    @POST(SignConstant.SIGN_STAT_MEETING_DETAILS)
    Flowable<NetResponse<MeetingDetails>> meetingDetails(@QueryMap Map<String, Object> map);

    /**
     * Cancelling uses GET, not POST like the meetingDetails call above, so its parameters travel
     * only in the URL.
     */
    @GET(SignConstant.SIGN_STAT_MEETING_CANCEL)
    Flowable<NetResponse<Object>> cancelMeeting(@QueryMap Map<String, Object> map);

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for userName
     * sends only schoolId.
     */
    @GET(SignConstant.SIGN_STAT_STAFF)
    Flowable<NetResponse<List<Staff>>> getStaffUser(@Query("schoolId") String schoolId, @Query("userName") String userName);

    @POST(SignConstant.SIGN_STAT_CREATE_NEWS)
    Flowable<NetResponse<Object>> createMeeting(@QueryMap Map<String, Object> map);

    @POST(SignConstant.SIGN_STAT_SIGN_LIST)
    Flowable<NetResponse<List<Sign>>> signList(@QueryMap Map<String, Object> map);

    @POST(SignConstant.SIGN_STAT_STATISTICS)
    Flowable<NetResponse<List<AttendanceGroup>>> getStatistics(@QueryMap Map<String, Object> map);

    @POST(SignConstant.SIGN_RECORD_USER)
    Flowable<NetResponse<List<RecordBean>>> signRecordUser(@QueryMap Map<String, Object> map);

    @POST(SignConstant.SIGN_RECORD_USER_SIGN)
    Flowable<NetResponse<List<RecordBean>>> signRecordUserSign(@QueryMap Map<String, Object> map);

    @GET(SignConstant.SIGN_SIGN_RULES)
    Flowable<NetResponse<List<Rule>>> getSignRules(@QueryMap Map<String, Object> map);

    @POST(SignConstant.SIGN_STAT_USER_SIGN)
    Flowable<NetResponse<List<AttendanceGroup>>> getStatUserSign(@QueryMap Map<String, Object> map);

    /**
     * This is the only endpoint whose path starts with web/ rather than api/.
     */
    @POST(SignConstant.SIGN_STAT_BLUETOOTH)
    Flowable<NetResponse<BaseBlueAddress>> getBlueAddress(@QueryMap Map<String, Object> map);
}
