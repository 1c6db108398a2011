/*
 * Sends a student's check-in and fetches monthly check-in statistics through OkHttpClientManager.
 * Each outcome goes to the IStudentCheckInView given to the constructor, through loadSuccess or
 * loadError. Each request's callback holds the calling fragment only through a WeakReference, so a
 * reply that arrives after the fragment is gone is dropped, while onError reports to the view
 * either way. getSignAllList builds a Retrofit Observable from CheckInModule that does its work on
 * the io scheduler and delivers on the main thread.
 */
package com.selvono.rxb.home.attendance.presenters;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.google.gson.Gson;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.attendance.student.enity.MonthlyCheckInDataResp;
import com.selvono.rxb.home.attendance.student.enity.StudentCheckInResp;
import com.selvono.rxb.home.attendance.student.fragments.StudentCheckInFragment;
import com.selvono.rxb.home.attendance.student.fragments.StudentCheckStatisticsFragment;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.net.HttpResponse;
import com.selvono.rxb.net.RetrofitLogic;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * function: 签到 控制器
 */

public class CheckInPresenter {
    /**
     * Every result of both requests is reported to this view, not to the fragment passed with each
     * call.
     */
    private IViewInterface.IStudentCheckInView mBaseView;
    public CheckInPresenter(IViewInterface.IStudentCheckInView mBaseView) {
        this.mBaseView = mBaseView;
    }

    public void getSignInList(int classId, int studentId) {
    }

    /**
     * 执行签到操作
     * @param classId  班级id
     * @param studentId 学生id
     * @param mCheckInEntity 签到实体
     */
    public void doCheckIn(String classId, String studentId, StudentCheckInResp.CheckInEntity mCheckInEntity, StudentCheckInFragment frag) {
        // The check-in entity supplies the period being signed: its course type name, begin and
        // end times, atType and timeSetId go into the form body next to classId and studentId.
        Map<String, String> map = new HashMap<>();
        map.put("classId", "" + classId);
        map.put("studentId", "" + studentId);
        map.put("courseTypeName", mCheckInEntity.getCourseTypeName());
        map.put("beginTime", mCheckInEntity.getBeginTime());
        map.put("endTime", mCheckInEntity.getEndTime());
        // Concatenating with "" turns these values into strings, because the form map holds only
        // String values.
        map.put("atType", "" + mCheckInEntity.getAtType());
        map.put("timeSetId", "" + mCheckInEntity.getTimeSetId());
        XLog.d("执行签到！classId=" + classId + ", studentId=" + studentId);
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/studentAttendanceByfreeTime", new OkHttpClientManager.ResultCallback<String, StudentCheckInFragment>(new WeakReference<>(frag)) {

            @Override
            public void onError(WeakReference<StudentCheckInFragment> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                // Reports "请求错误" with code 0 without checking whether the fragment is still alive.
                mBaseView.loadError(0, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<StudentCheckInFragment> mActivity, String response) {
                // If the fragment has been collected, nothing is reported for this reply.
                StudentCheckInFragment fragment = mActivity.get();
                if (fragment != null) {
                    XLog.d("执行签到返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(0, "数据为空");
                        return;
                    }
                    try {
                        StudentCheckInResp object = new Gson().fromJson(response, StudentCheckInResp.class);
                        // Only a code of exactly "200" goes on to the status check; any other code
                        // reports the server's msg.
                        if (object == null || !object.getCode().equals("200")) {
                            mBaseView.loadError(0, object.getMsg());
                            return;
                        }
                        XLog.d("解析返回数据：" + object.getStatus());
                        // status arrives as a string. A non-numeric value throws
                        // NumberFormatException and is reported below as "数据异常". Only the success
                        // status calls loadSuccess; any other is reported as an error with its msg.
                        if (Integer.parseInt(object.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            mBaseView.loadSuccess(object.getCode(), 80002);
                        } else {
                            mBaseView.loadError(0, object.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据异常", e);
                        mBaseView.loadError(0, "数据异常");
                    }
                }
            }
        }, map);
    }

    /**
     * 获取签到明细月统计信息
     * @param studentId  学生id
     * @param monthDate 月份
     */
    public void getMonthlyStatisticsData(String studentId, String monthDate, StudentCheckStatisticsFragment frag) {
        Map<String, String> map = new HashMap<>();
        // A monthDate of "0" leaves the parameter out, so the query carries only studentId.
        if (!"0".equals(monthDate)) {
            map.put("monthDate", "" + monthDate);
        }
        map.put("studentId", "" + studentId);
        XLog.d("获取签到明细月统计！monthDate=" + monthDate + ", studentId=" + studentId);
        // Sends the map as a GET request, with the same weak fragment reference used by doCheckIn.
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/atCountByMonthDetail", new OkHttpClientManager.ResultCallback<String, StudentCheckStatisticsFragment>(new WeakReference<>(frag)) {
            @Override
            public void onError(WeakReference<StudentCheckStatisticsFragment> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(0, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<StudentCheckStatisticsFragment> mActivity, String response) {
                StudentCheckStatisticsFragment fragment = mActivity.get();
                if (fragment != null) {
                    XLog.d("执行明细月统计返回数据：" + response);
                    // Only a body whose first character is "{" reaches Gson; an empty body, or any
                    // other body, is reported as "数据为空".
                    if (TextUtils.isEmpty(response) || !response.startsWith("{")) {
                        mBaseView.loadError(0, "数据为空");
                        return;
                    }
                    try {
                        MonthlyCheckInDataResp object = new Gson().fromJson(response, MonthlyCheckInDataResp.class);
                        // Both "200" and "2000" are accepted as success codes here.
                        if (object != null && (object.getCode().equals("200") || object.getCode().equals("2000"))) {
                            XLog.d("解析返回数据：" + object.getStatus());
                            // Only a status equal to SUCCE's ordinal passes the parsed object to
                            // loadSuccess; any other status with an accepted code makes no call to
                            // the view.
                            if (Integer.parseInt(object.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                                mBaseView.loadSuccess(object, 80003);
                            }
                        } else {
                            mBaseView.loadError(0, object.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据异常", e);
                        mBaseView.loadError(0, "数据解析异常");
                    }
                }
            }
        }, map);
    }


    private Observable<HttpResponse<StudentCheckInResp>> getSignAllList(int classId, int studentId) {
        // Runs the request on the io scheduler, then delivers results and unsubscribes on the
        // Android main thread, so subscribers may update views directly.
        Observable<HttpResponse<StudentCheckInResp>> observable = RetrofitLogic.instance().createService(CheckInModule.class).getUserInfo(classId, studentId).subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }

}
