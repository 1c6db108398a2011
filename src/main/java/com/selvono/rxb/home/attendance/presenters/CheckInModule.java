/*
 * Declares a Retrofit GET to signAllTime that takes classId and studentId as query parameters and
 * returns the reply as an RxJava Observable.
 */
package com.selvono.rxb.home.attendance.presenters;

import com.selvono.rxb.home.attendance.student.enity.StudentCheckInResp;
import com.selvono.rxb.net.HttpResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * function: 学生签到情况
 */

public interface CheckInModule {
    @GET("api/offenseStudentOffense/signAllTime")
    Observable<HttpResponse<StudentCheckInResp>> getUserInfo(@Query("classId") int classId, @Query("studentId") int studentId);
}
