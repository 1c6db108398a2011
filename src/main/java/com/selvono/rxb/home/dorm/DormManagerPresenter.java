/*
 * Wraps the app's HTTP calls for dormitories, student search, grades and classes, worked students
 * and sign addresses. Each method builds a map of string parameters and fires one asynchronous GET
 * or POST through OkHttpClientManager. It then turns the JSON reply into a callback on the single
 * view given to the constructor. Each callback holds the requesting screen only through a
 * WeakReference and drops a reply once that screen is gone, while transport errors from onError
 * reach the view either way. Replies are parsed with Gson into a response bean and checked for a
 * code, and usually also a status or a message. They are then delivered through loadSuccess with
 * an integer tag for that request, or through loadError with a message. Nothing is cached between
 * calls, so the only shared state is the view reference, and calls may overlap and complete in any
 * order.
 */
package com.selvono.rxb.home.dorm;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.BaseConstant;

import com.google.gson.Gson;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.attendance.bean.DormRanksResp;
import com.selvono.rxb.home.attendance.bean.GradeListDataResp;
import com.selvono.rxb.home.attendance.bean.RoomRankDataResp;
import com.selvono.rxb.home.attendance.bean.WeekDataResp;
import com.selvono.rxb.home.attendance.dormitory.AddGoodDormRoomActivity;
import com.selvono.rxb.home.attendance.fragment.DormitoryGoodFragment;
import com.selvono.rxb.home.attendance.fragment.DormitoryRankFragment;
import com.selvono.rxb.home.beans.CivilizedDormRoomListResp;
import com.selvono.rxb.home.beans.DormMgrBeanResp;
import com.selvono.rxb.home.beans.DormRoomInfoResp;
import com.selvono.rxb.home.beans.StudentAllSignResp;
import com.selvono.rxb.home.beans.WorkedStuResp;
import com.selvono.rxb.home.evaluation.bean.search_student.SearchStudentBean;
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreMessageData;
import com.selvono.rxb.home.sxpq.PresidentSXPQHomeActivity;
import com.selvono.rxb.home.sxpq.StudentCompanyAddressActivity;
import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;
import com.selvono.rxb.presidenthome.evaluation.fragment.GradeClassStudentBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.Request;

/**
 * Keeps no per-request state: every method returns as soon as its request is queued. Every result
 * arrives later in an anonymous callback that reports to mBaseView, never to the screen argument,
 * which serves only as the weak liveness check.
 */
public class DormManagerPresenter {
    /**
     * Receives every success and every error from every method in this class. It is a plain strong
     * reference for the presenter's lifetime, unlike the screens, which each callback holds only
     * weakly. It is assigned once in the constructor and never reassigned.
     */
    private IViewInterface.IStudentCheckInView mBaseView;

    /**
     * Each callback below dereferences the view without a null check, so it has to be non-null by
     * the time any reply or error arrives.
     */
    public DormManagerPresenter(IViewInterface.IStudentCheckInView mBaseView) {
        this.mBaseView = mBaseView;
    }

    /**
     * 获取该学校的所有宿舍列表
     *
     * @param schoolId
     */
    public void getAllDormitoryList(String schoolId, final DormMgrActivity activity) {
        // Posts schoolId to the dormitory list endpoint and reports a DormMgrBeanResp under tag
        // 80004 on success; every failure path here uses tag 0. Unlike every other method, its
        // code test uses contains("200"), so "200", "2000" and any longer code holding those three
        // characters, such as "1200", all pass.
        HashMap<String, String> classRecordMap = new HashMap<>();
        // Concatenating with the empty string turns a null schoolId into the four-letter text
        // "null" instead of leaving the key out, so the server then receives schoolId=null rather
        // than a missing parameter.
        classRecordMap.put("schoolId", "" + schoolId);
        // The id is logged before the request, so every attempt, failed or not, leaves a trace
        // carrying the school id.
        XLog.d("宿舍列表！schoolId=" + schoolId);
        // The screen is wrapped in a fresh WeakReference, so the pending request does not by
        // itself keep it alive. The anonymous callback still holds the presenter, because it reads
        // mBaseView, and through it the view.
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/dormitory/dormitoryList", new OkHttpClientManager
                .ResultCallback<String, DormMgrActivity>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<DormMgrActivity> mActivity, Request request, Exception e) {
                // onError never looks at the weak reference, so a transport failure is reported to
                // the view even after the screen has been collected.
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                // Tag 0 is also used for failures by most other list methods in this class, so the
                // tag alone does not tell the view which request failed.
                mBaseView.loadError(0, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<DormMgrActivity> mActivity, String response) {
                // A cleared reference means the screen was garbage collected. The reply is then
                // dropped without calling the view at all, so neither loadSuccess nor loadError
                // fires for it.
                if (mActivity.get() != null) {
                    XLog.d("宿舍列表返回数据：" + response);
                    // TextUtils.isEmpty is true for both null and a zero-length body, so both end
                    // here with "数据为空" and never reach Gson.
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(0, "数据为空");
                        return;
                    }
                    // The try covers Gson parsing, the code test and the status parse. Any runtime
                    // exception from those steps, such as malformed JSON or a missing field, is
                    // turned by the catch into one generic message for the view.
                    try {
                        // A new Gson instance is built for each reply; it keeps no state between
                        // calls.
                        DormMgrBeanResp dormMgrBeanResp = new Gson().fromJson(response, DormMgrBeanResp.class);
                        // Trace of this test: code "2000" contains "200" and passes on to the
                        // status check, while code "500" fails and the server's msg is sent with
                        // tag 0.
                        if (dormMgrBeanResp == null || !dormMgrBeanResp.getCode().contains("200")) {
                            mBaseView.loadError(0, dormMgrBeanResp.getMsg());
                            return;
                        }
                        XLog.d("宿舍列表返回数据：" + dormMgrBeanResp.getStatus());
                        // Success needs both the code check above and a numeric status equal to
                        // the ordinal of SUCCE. A non-numeric status makes parseInt throw, which
                        // lands in the catch below and is reported as "数据解析异常". Any other numeric
                        // status is reported as an error carrying the server's msg.
                        if (Integer.parseInt(dormMgrBeanResp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            // The whole response bean is handed over, not just its data, so the
                            // view reads list contents and any paging fields itself.
                            mBaseView.loadSuccess(dormMgrBeanResp, 80004);
                        } else {
                            mBaseView.loadError(0, dormMgrBeanResp.getMsg());
                        }
                    } catch (Exception e) {
                        // The stack trace is printed and logged, then the view gets the fixed text
                        // below instead of the exception message.
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(0, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * 获取宿舍的人员列表
     *
     * @param dormitoryRoomId
     * @param activity
     */
    public void getDormRoomInfo(String dormitoryRoomId, final DormitoryDetailFragment activity) {
        // Fetches the students of one room with a GET on dormitoryRoomId and reports
        // DormRoomInfoResp under tag 80005, with tag 0 for failures. From this method on, the code
        // test is an exact match on "200" or "2000", so a code like "1200" that
        // getAllDormitoryList accepts is rejected here.
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("dormitoryRoomId", "" + dormitoryRoomId);
        XLog.d("获取宿舍数据！dormitoryRoomId=" + dormitoryRoomId);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/dormitory/findStudentByRoomId", new OkHttpClientManager
                .ResultCallback<String, DormitoryDetailFragment>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<DormitoryDetailFragment> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(0, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<DormitoryDetailFragment> mActivity, String response) {
                if (mActivity.get() != null) {
                    XLog.d("宿舍数据返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(0, "数据为空");
                        return;
                    }
                    try {
                        DormRoomInfoResp dormRoomInfoResp = new Gson().fromJson(response, DormRoomInfoResp.class);
                        // equals is called on getCode(), so a reply whose JSON lacks a code throws
                        // a NullPointerException here. The catch below reports that as "数据解析异常"
                        // rather than as a server error.
                        if (dormRoomInfoResp == null || !(dormRoomInfoResp.getCode().equals("200") || dormRoomInfoResp.getCode().equals("2000"))) {
                            mBaseView.loadError(0, dormRoomInfoResp.getMsg());
                            return;
                        }
                        XLog.d("解析返回数据：" + dormRoomInfoResp.getStatus());
                        // Same two-step rule as the dormitory list: a passing code is still not
                        // enough, and the numeric status must also equal the SUCCE ordinal before
                        // loadSuccess fires.
                        if (Integer.parseInt(dormRoomInfoResp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            mBaseView.loadSuccess(dormRoomInfoResp, 80005);
                        } else {
                            mBaseView.loadError(0, dormRoomInfoResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(0, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * 获取文明宿舍列表
     *
     * @param schoolId
     * @param weekName
     * @param activity
     */
    public void getDormGoodRoomList(String schoolId, int page, String weekName, int buildingId, int floorId, final DormitoryGoodFragment activity) {
        // Lists the civilized rooms for one week, page by page, with optional building and floor
        // filters. It reports CivilizedDormRoomListResp under tag 80006 and errors under tag 0.
        // Example: buildingId 3 and floorId -1 send schoolId, page, weekName and
        // dormitoryBuildingId=3, with no dormitoryFloorId key at all.
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("schoolId", "" + schoolId);
        classRecordMap.put("page", "" + page);
        // weekName is always sent, and a null weekName goes out as the text "null"; only the two
        // int filters can be left out.
        classRecordMap.put("weekName", "" + weekName);
        // -1 means no filter, so the key is left out of the map entirely. That differs from
        // getRanksDataFilteredDorm, which always sends building and floor, even when they are -1.
        if (buildingId!=-1) classRecordMap.put("dormitoryBuildingId", "" + buildingId);
        if (floorId!=-1) classRecordMap.put("dormitoryFloorId", "" + floorId);
        // The whole parameter map is logged, so the filters actually sent can be checked in the
        // log.
        XLog.d("获取文明宿舍列表！request=" + classRecordMap);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/offenseExtraCareStudent/goodDormitoryList", new OkHttpClientManager
                .ResultCallback<String, DormitoryGoodFragment>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<DormitoryGoodFragment> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(0, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<DormitoryGoodFragment> mActivity, String response) {
                if (mActivity.get() != null) {
                    XLog.d("宿舍数据返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(0, "数据为空");
                        return;
                    }
                    try {
                        CivilizedDormRoomListResp civilizedDormRoomListResp = new Gson().fromJson(response, CivilizedDormRoomListResp.class);
                        if (civilizedDormRoomListResp == null || !(civilizedDormRoomListResp.getCode().equals("200") ||
                                civilizedDormRoomListResp.getCode().equals("2000"))) {
                            mBaseView.loadError(0, civilizedDormRoomListResp.getMsg());
                            return;
                        }
                        XLog.d("解析返回数据：" + civilizedDormRoomListResp.getStatus());
                        if (Integer.parseInt(civilizedDormRoomListResp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            // This tag is shared with the unfiltered overload below, so the view
                            // handles the filtered and the school-wide list through the same
                            // success branch.
                            mBaseView.loadSuccess(civilizedDormRoomListResp, 80006);
                        } else {
                            mBaseView.loadError(0, civilizedDormRoomListResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(0, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }


    /**
     * 获取学校里的文明宿舍列表: 不传周次
     *
     * @param schoolId
     * @param activity
     */
    public void getDormGoodRoomList(String schoolId, int page, final DormitoryGoodFragment activity) {
        // Unfiltered variant of the list above. It sends only schoolId and page to the same
        // goodDormitoryList endpoint, with no weekName, building or floor, and reports through the
        // same tag 80006 and the same tag-0 failures.
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("schoolId", "" + schoolId);
        classRecordMap.put("page", "" + page);
        XLog.d("获取文明宿舍列表！request=" + classRecordMap);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/offenseExtraCareStudent/goodDormitoryList", new OkHttpClientManager
                .ResultCallback<String, DormitoryGoodFragment>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<DormitoryGoodFragment> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(0, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<DormitoryGoodFragment> mActivity, String response) {
                if (mActivity.get() != null) {
                    XLog.d("宿舍数据返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(0, "数据为空");
                        return;
                    }
                    try {
                        CivilizedDormRoomListResp civilizedDormRoomListResp = new Gson().fromJson(response, CivilizedDormRoomListResp.class);
                        if (civilizedDormRoomListResp == null || !(civilizedDormRoomListResp.getCode().equals("200") ||
                                civilizedDormRoomListResp.getCode().equals("2000"))) {
                            mBaseView.loadError(0, civilizedDormRoomListResp.getMsg());
                            return;
                        }
                        XLog.d("解析返回数据：" + civilizedDormRoomListResp.getStatus());
                        if (Integer.parseInt(civilizedDormRoomListResp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            // Identical tag to the filtered overload, so if both are in flight the
                            // view cannot tell their replies apart by tag.
                            mBaseView.loadSuccess(civilizedDormRoomListResp, 80006);
                        } else {
                            mBaseView.loadError(0, civilizedDormRoomListResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(0, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * 移除文明宿舍
     *
     * @param schoolId
     * @param dormId
     * @param activity
     */

    public void removeDormGoodRoomList(String schoolId, String dormId, final DormitoryGoodFragment activity) {
        // Posts a delete for one civilized-room entry identified by goodDormitoryId and reports
        // under tag 80018 for success and every failure alike. Unlike the list calls, which fail
        // with tag 0, this lets the view match an error to this request.
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("schoolId", "" + schoolId);
        // dormId is put without the empty-string concatenation, so a null id stays a null value in
        // the map rather than becoming the text "null".
        classRecordMap.put("goodDormitoryId", dormId);
        XLog.d("remove文明宿舍！request=" + classRecordMap);
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/offenseExtraCareStudent/deleteGoodflag", new OkHttpClientManager
                .ResultCallback<String, DormitoryGoodFragment>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<DormitoryGoodFragment> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                // Even transport errors carry this method's own tag, so the view can, for example,
                // restore an item it removed optimistically.
                mBaseView.loadError(80018, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<DormitoryGoodFragment> mActivity, String response) {
                if (mActivity.get() != null) {
                    XLog.d("remove文明宿舍返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(80018, "数据为空");
                        return;
                    }
                    try {
                        // The delete reply is parsed as the list bean, but only its code, status
                        // and msg are examined before the whole bean is passed on.
                        CivilizedDormRoomListResp civilizedDormRoomListResp = new Gson().fromJson(response, CivilizedDormRoomListResp.class);
                        if (civilizedDormRoomListResp == null || !(civilizedDormRoomListResp.getCode().equals("200") ||
                                civilizedDormRoomListResp.getCode().equals("2000"))) {
                            mBaseView.loadError(80018, civilizedDormRoomListResp.getMsg());
                            return;
                        }
                        XLog.d("解析返回数据：" + civilizedDormRoomListResp.getStatus());
                        if (Integer.parseInt(civilizedDormRoomListResp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            mBaseView.loadSuccess(civilizedDormRoomListResp, 80018);
                        } else {
                            mBaseView.loadError(80018, civilizedDormRoomListResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(80018, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * 添加一个文明宿舍
     *
     * @param schoolId
     * @param weekGroup
     * @param weekName
     * @param dormitoryRoomIds
     * @param mobileId
     * @param activity
     */
    public void addDormGoodRoom(String schoolId, String content, String weekName, String weekGroup, String dormitoryRoomIds,
                                int mobileId, final AddGoodDormRoomActivity activity) {
        // Posts a new civilized-room entry for one week with content, week name, week group, a
        // dormitoryRoomIds string and the mobileId. It reports success under tag 80007 and
        // failures under tag 0.
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("schoolId", "" + schoolId);
        // content and dormitoryRoomIds are put as given, so a null stays a null map value, while
        // weekName and weekGroup go through concatenation and become "null".
        classRecordMap.put("content", content);
        classRecordMap.put("weekName", "" + weekName);
        classRecordMap.put("weekGroup", "" + weekGroup);
        // dormitoryRoomIds is one string passed through untouched, so several rooms have to be
        // joined by the caller before this call.
        classRecordMap.put("dormitoryRoomIds", dormitoryRoomIds);
        // mobileId is an int, so it always goes out as plain digits; for example 42 becomes "42",
        // and 0 is sent as "0", not dropped.
        classRecordMap.put("mobileId", "" + mobileId);
        XLog.d("添加文明宿舍！request=" + classRecordMap);
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/offenseExtraCareStudent/saveGoodDormitory", new OkHttpClientManager
                .ResultCallback<String, AddGoodDormRoomActivity>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<AddGoodDormRoomActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(0, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<AddGoodDormRoomActivity> mActivity, String response) {
                if (mActivity.get() != null) {
                    XLog.d("添加文明宿舍数据返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(0, "数据为空");
                        return;
                    }
                    try {
                        CivilizedDormRoomListResp civilizedDormRoomListResp = new Gson().fromJson(response, CivilizedDormRoomListResp.class);
                        if (civilizedDormRoomListResp == null || !(civilizedDormRoomListResp.getCode().equals("200") ||
                                civilizedDormRoomListResp.getCode().equals("2000"))) {
                            mBaseView.loadError(0, civilizedDormRoomListResp.getMsg());
                            return;
                        }
                        XLog.d("解析返回数据：" + civilizedDormRoomListResp.getStatus());
                        if (Integer.parseInt(civilizedDormRoomListResp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            // Success for the add uses its own tag, 80007, while its failures
                            // still use tag 0 like the list requests.
                            mBaseView.loadSuccess(civilizedDormRoomListResp, 80007);
                        } else {
                            mBaseView.loadError(0, civilizedDormRoomListResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(0, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * 周次数据
     *
     * @param schoolId
     * @param activity
     */
    public void getWeeksDataBySchoolId(String schoolId, final AddGoodDormRoomActivity activity, boolean isOne) {
        // Loads the week list for a school: isOne true calls findWeekBySchoolId and false calls
        // findSemesterWeekBySchoolId. Both replies are parsed as WeekDataResp, success is reported
        // under tag 80008 and failures under tag 0.
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("schoolId", "" + schoolId);
        XLog.d("本学期的所有周！request=" + classRecordMap);
        // The ternary is resolved before the call, so each request goes to exactly one endpoint,
        // and both endpoints receive the same single schoolId parameter.
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + (isOne ? "api/offenseExtraCareStudent/findWeekBySchoolId" :
                "api/offenseExtraCareStudent/findSemesterWeekBySchoolId"), new OkHttpClientManager
                .ResultCallback<String, AddGoodDormRoomActivity>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<AddGoodDormRoomActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(0, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<AddGoodDormRoomActivity> mActivity, String response) {
                if (mActivity.get() != null) {
                    XLog.d("拿到本学期的所有周返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(0, "数据为空");
                        return;
                    }
                    try {
                        WeekDataResp weekDataResp = new Gson().fromJson(response, WeekDataResp.class);
                        if (weekDataResp == null || !(weekDataResp.getCode().equals("200") || weekDataResp.getCode().equals("2000"))) {
                            mBaseView.loadError(0, weekDataResp.getMsg());
                            return;
                        }
                        XLog.d("解析返回数据：" + weekDataResp.getStatus());
                        if (Integer.parseInt(weekDataResp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            // The tag does not record which endpoint isOne chose, so a caller that
                            // needs to know has to remember what it asked for.
                            mBaseView.loadSuccess(weekDataResp, 80008);
                        } else {
                            mBaseView.loadError(0, weekDataResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(0, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * Same request as the overload above, but taking the good-room fragment as the weakly held
     * screen. It uses the same two endpoints and the same tag 80008, so the tag alone does not say
     * which screen started the request.
     */
    public void getWeeksDataBySchoolId(String schoolId, final DormitoryGoodFragment activity, boolean isOne) {
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("schoolId", "" + schoolId);
        XLog.d("本学期的所有周！request=" + classRecordMap);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + (isOne ? "api/offenseExtraCareStudent/findWeekBySchoolId" :
                "api/offenseExtraCareStudent/findSemesterWeekBySchoolId"), new OkHttpClientManager
                .ResultCallback<String, DormitoryGoodFragment>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<DormitoryGoodFragment> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(0, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<DormitoryGoodFragment> mActivity, String response) {
                if (mActivity.get() != null) {
                    XLog.d("拿到本学期的所有周返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(0, "数据为空");
                        return;
                    }
                    try {
                        WeekDataResp weekDataResp = new Gson().fromJson(response, WeekDataResp.class);
                        if (weekDataResp == null || !(weekDataResp.getCode().equals("200") || weekDataResp.getCode().equals("2000"))) {
                            mBaseView.loadError(0, weekDataResp.getMsg());
                            return;
                        }
                        XLog.d("解析返回数据：" + weekDataResp.getStatus());
                        if (Integer.parseInt(weekDataResp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            mBaseView.loadSuccess(weekDataResp, 80008);
                        } else {
                            mBaseView.loadError(0, weekDataResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(0, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * 获取宿舍所有排行
     *
     * @param schoolId
     * @param buildingId
     * @param floorId
     * @param month
     * @param activity
     */
    public void getRanksDataFilteredDorm(String schoolId, int buildingId, int page, int floorId, String month,
                                         int orderBy, final DormitoryRankFragment activity) {
        // Requests the dormitory ranking for one month with building, floor, page and sort order,
        // reporting DormRanksResp under tag 80009 and failures under tag 0. Every parameter is
        // always sent, so a building or floor of -1 goes out as "-1" instead of being left out.
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("schoolId", "" + schoolId);
        classRecordMap.put("dormitoryBuildingId", "" + buildingId);
        classRecordMap.put("page", "" + page);
        classRecordMap.put("dormitoryFloorId", "" + floorId);
        classRecordMap.put("month", "" + month);
        // orderBy is sent as its decimal digits with no range check in this method.
        classRecordMap.put("orderBy", "" + orderBy);
        XLog.d("获取宿舍所有加扣分！request=" + classRecordMap);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/offenseExtraCareStudent/dormitoryRank", new OkHttpClientManager
                .ResultCallback<String, DormitoryRankFragment>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<DormitoryRankFragment> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(0, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<DormitoryRankFragment> mActivity, String response) {
                if (mActivity.get() != null) {
                    XLog.d("排行返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(0, "数据为空");
                        return;
                    }
                    try {
                        // The ranking reply, when it parses, goes through the same
                        // code-then-status rule as the list requests.
                        DormRanksResp dormRanksResp = new Gson().fromJson(response, DormRanksResp.class);
                        if (dormRanksResp == null || !(dormRanksResp.getCode().equals("200") || dormRanksResp.getCode().equals("2000"))) {
                            mBaseView.loadError(0, dormRanksResp.getMsg());
                            return;
                        }
                        XLog.d("解析排行返回数据：" + dormRanksResp.getStatus());
                        if (Integer.parseInt(dormRanksResp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            // This tag and the endpoint are shared with getAllRanksData, so the
                            // view renders the filtered and the school-wide ranking through one
                            // branch.
                            mBaseView.loadSuccess(dormRanksResp, 80009);
                        } else {
                            mBaseView.loadError(0, dormRanksResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(0, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * 获取学校所有排行
     *
     * @param schoolId
     * @param month
     * @param activity
     */
    public void getAllRanksData(String schoolId, int page, String month,
                                int orderBy, final DormitoryRankFragment activity) {
        // School-wide ranking on the same dormitoryRank endpoint as getRanksDataFilteredDorm, but
        // without dormitoryBuildingId and dormitoryFloorId. The request therefore carries only
        // schoolId, page, month and orderBy, and replies come back under the shared tag 80009.
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("schoolId", "" + schoolId);
        classRecordMap.put("page", "" + page);
        // month is a string sent as given, so its format is whatever the caller builds, and a null
        // becomes "null".
        classRecordMap.put("month", "" + month);
        classRecordMap.put("orderBy", "" + orderBy);
        XLog.d("获取学校所有加扣分！request=" + classRecordMap);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/offenseExtraCareStudent/dormitoryRank", new OkHttpClientManager
                .ResultCallback<String, DormitoryRankFragment>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<DormitoryRankFragment> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(0, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<DormitoryRankFragment> mActivity, String response) {
                if (mActivity.get() != null) {
                    XLog.d("获取学校所有加扣分返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(0, "数据为空");
                        return;
                    }
                    try {
                        DormRanksResp dormRanksResp = new Gson().fromJson(response, DormRanksResp.class);
                        if (dormRanksResp == null || !(dormRanksResp.getCode().equals("200") || dormRanksResp.getCode().equals("2000"))) {
                            mBaseView.loadError(0, dormRanksResp.getMsg());
                            return;
                        }
                        XLog.d("解析排行返回数据：" + dormRanksResp.getStatus());
                        if (Integer.parseInt(dormRanksResp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            mBaseView.loadSuccess(dormRanksResp, 80009);
                        } else {
                            mBaseView.loadError(0, dormRanksResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(0, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * 获取单个宿舍加扣分详情
     *
     * @param roomId
     * @param month
     * @param activity
     */
    public void getRankInRoomData(int roomId, String month, final DormitoryRankFragment activity) {
        // Fetches one room's score details for a month and reports RoomRankDataResp under tag
        // 80010, with tag 0 for failures. roomId is an int here, so it always goes out as digits
        // under the key dormitoryRoomId.
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("dormitoryRoomId", "" + roomId);
        classRecordMap.put("month", "" + month);
        XLog.d("宿舍扣分详情！request=" + classRecordMap);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/offenseExtraCareStudent/dormitoryStudentdetailList", new OkHttpClientManager
                .ResultCallback<String, DormitoryRankFragment>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<DormitoryRankFragment> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                mBaseView.loadError(0, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<DormitoryRankFragment> mActivity, String response) {
                if (mActivity.get() != null) {
                    XLog.d("宿舍扣分详情返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(0, "数据为空");
                        return;
                    }
                    try {
                        RoomRankDataResp rankListResp = new Gson().fromJson(response, RoomRankDataResp.class);
                        if (rankListResp == null || !(rankListResp.getCode().equals("200") || rankListResp.getCode().equals("2000"))) {
                            mBaseView.loadError(0, rankListResp.getMsg());
                            return;
                        }
                        XLog.d("解析宿舍扣分详情返回数据：" + rankListResp.getStatus());
                        if (Integer.parseInt(rankListResp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            // Only this request uses tag 80010, so the view can show the details
                            // without checking which screen asked.
                            mBaseView.loadSuccess(rankListResp, 80010);
                        } else {
                            mBaseView.loadError(0, rankListResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(0, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * 将学生移出宿舍
     *
     * @param roomId
     * @param activity
     */
    public void removeStudent(int roomId, String studentIds, final DormitoryDetailFragment activity) {
        // Removes the given students from a room with a GET, showing a loading dialog first and
        // reporting under tag 80011 for every outcome. roomId is sent under the key dormitoryId,
        // and studentIds is one caller-built string passed through as given.
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("dormitoryId", "" + roomId);
        classRecordMap.put("studentIds", studentIds);
        XLog.d("移除！request=" + classRecordMap);
        String url = BaseConstant.MESSAGE_URL + "api/dormitory/deleteStduentByDormitoryId";
        // Shown before the request is queued; both callbacks below hide it again, so each call
        // pairs one show with one hide whether the request succeeds or fails.
        activity.showLoodingDialog("正在请求...");
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager
                .ResultCallback<String, DormitoryDetailFragment>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<DormitoryDetailFragment> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回数据onError：" + e.getMessage());
                // The dialog is hidden through the captured activity parameter rather than through
                // mActivity, so this line runs even when the weak referent has already been
                // cleared.
                activity.hideDiaLogView();
                mBaseView.loadError(80011, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<DormitoryDetailFragment> mActivity, String response) {
                // The dialog is hidden before the weak-reference check, so every reply closes it,
                // including replies that are then dropped.
                activity.hideDiaLogView();
                if (mActivity.get() != null) {
                    XLog.d("移除返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(80011, "数据为空");
                        return;
                    }
                    try {
                        // The removal reply is parsed as RoomRankDataResp; only its code, status
                        // and msg are used before it is passed on.
                        RoomRankDataResp rankListResp = new Gson().fromJson(response, RoomRankDataResp.class);
                        if (rankListResp == null || !(rankListResp.getCode().equals("200") || rankListResp.getCode().equals("2000"))) {
                            mBaseView.loadError(80011, rankListResp.getMsg());
                            return;
                        }
                        XLog.d("移除返回数据：" + rankListResp.getStatus());
                        if (Integer.parseInt(rankListResp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            mBaseView.loadSuccess(rankListResp, 80011);
                        } else {
                            mBaseView.loadError(80011, rankListResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(80011, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * Sets one student as a room's leader with a GET on dormitoryId and studentId, reporting under
     * tag 80017 for all outcomes. After the usual code test, success depends on msg containing
     * "成功"; the status is only logged.
     */
    public void setDormRoomMaster(int roomId, int studentId, final DormitoryDetailFragment activity) {
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("dormitoryId", "" + roomId);
        classRecordMap.put("studentId", "" + studentId);
        XLog.d("设置宿舍长！request=" + classRecordMap);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/dormitory/updateMasterOfDormitory", new OkHttpClientManager
                .ResultCallback<String, DormitoryDetailFragment>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<DormitoryDetailFragment> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回onError：" + e.getMessage());
                mBaseView.loadError(80017, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<DormitoryDetailFragment> mActivity, String response) {
                // This method opens no dialog itself, yet onResponse closes the fragment's dialog
                // on every reply, while onError leaves it as it is.
                activity.hideDiaLogView();
                if (mActivity.get() != null) {
                    XLog.d("返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(80017, "数据为空");
                        return;
                    }
                    try {
                        RoomRankDataResp rankListResp = new Gson().fromJson(response, RoomRankDataResp.class);
                        if (rankListResp == null || !(rankListResp.getCode().equals("200") || rankListResp.getCode().equals("2000"))) {
                            mBaseView.loadError(80017, rankListResp.getMsg());
                            return;
                        }
                        XLog.d("Status：" + rankListResp.getStatus());
                        // Trace: code "200" with msg "设置成功" reaches loadSuccess; code "200" with
                        // any msg lacking "成功" goes to loadError with that msg. A null msg throws
                        // inside contains and ends in the catch as "数据解析异常".
                        if (rankListResp.getMsg().contains("成功")) {
                            mBaseView.loadSuccess(rankListResp, 80017);
                        } else {
                            mBaseView.loadError(80017, rankListResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(80017, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * Lists a school's students page by page with a POST, optionally limited to classes, and
     * reports SearchStudentBean under tag 80013 for all outcomes. Example: classIds "0" with page
     * 2 sends only schoolId and page=2, while classIds "12" adds classIds=12.
     */
    public void searchAllStudent(String schoolId, String classIds, int searchPage, AddStudentToDormActivity activity) {
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("schoolId", schoolId);
        // Calling equals on the literal means a null classIds does not throw here. Only the exact
        // string "0" is dropped, so a null is still put into the map.
        if (!"0".equals(classIds)) {
            classRecordMap.put("classIds", classIds);
        }
        // String.valueOf gives the page's decimal digits, the same text the empty-string
        // concatenation gives elsewhere.
        classRecordMap.put("page", String.valueOf(searchPage));
        XLog.d("所有学生！request=" + classRecordMap);
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/students/studentList", new OkHttpClientManager
                .ResultCallback<String, AddStudentToDormActivity>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<AddStudentToDormActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回所有学生数据onError：" + e.getMessage());
                mBaseView.loadError(80013, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<AddStudentToDormActivity> mActivity, String response) {
                // The dialog is closed on every reply before the liveness check, while onError
                // does not close it.
                activity.hideDiaLogView();
                if (mActivity.get() != null) {
                    XLog.d("返回所有学生数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(80013, "数据为空");
                        return;
                    }
                    try {
                        SearchStudentBean searchStudentBean = new Gson().fromJson(response, SearchStudentBean.class);
                        if (searchStudentBean == null || !(searchStudentBean.getCode().equals("200") || searchStudentBean.getCode().equals("2000"))) {
                            mBaseView.loadError(80013, searchStudentBean.getMsg());
                            return;
                        }
                        // Success again needs the code and the numeric status; a status that is
                        // not a number ends in the catch as a parse error.
                        if (Integer.parseInt(searchStudentBean.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            mBaseView.loadSuccess(searchStudentBean, 80013);
                        } else {
                            mBaseView.loadError(80013, searchStudentBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(80013, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * Searches students by name within a school on the same studentList endpoint as
     * searchAllStudent, adding a name parameter and taking the page as a string. Results come back
     * under tag 80012 instead of 80013, which is how the view tells a keyword search from a plain
     * listing.
     */
    public void searchStudentByKey(String schoolId, String keyWord, String searchPage, AddStudentToDormActivity activity) {
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("schoolId", schoolId);
        // keyWord is sent as given with no trimming or empty check, so an empty keyword still
        // makes a request.
        classRecordMap.put("name", keyWord);
        // searchPage is a String here, unlike the int in searchAllStudent, so it goes out exactly
        // as the caller formatted it.
        classRecordMap.put("page", searchPage);
        XLog.d("关键字搜索学生！request=" + classRecordMap);
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/students/studentList", new OkHttpClientManager
                .ResultCallback<String, AddStudentToDormActivity>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<AddStudentToDormActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回关键字搜索学生onError：" + e.getMessage());
                mBaseView.loadError(80012, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<AddStudentToDormActivity> mActivity, String response) {
                activity.hideDiaLogView();
                if (mActivity.get() != null) {
                    XLog.d("关键字搜索学生返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(80012, "数据为空");
                        return;
                    }
                    try {
                        SearchStudentBean searchStudentBean = new Gson().fromJson(response, SearchStudentBean.class);
                        if (searchStudentBean == null || !(searchStudentBean.getCode().equals("200") || searchStudentBean.getCode().equals("2000"))) {
                            mBaseView.loadError(80012, searchStudentBean.getMsg());
                            return;
                        }
                        XLog.d("关键字搜索学生返回数据：" + searchStudentBean.getStatus());
                        if (Integer.parseInt(searchStudentBean.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            mBaseView.loadSuccess(searchStudentBean, 80012);
                        } else {
                            mBaseView.loadError(80012, searchStudentBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(80012, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * Posts a dormitoryId and one studentIds string to the dormitory service and reports under tag
     * 80014 for every outcome. The reply is parsed as GradeClassStudentBean and judged by the
     * usual code-then-status rule.
     */
    public void addStudent2Dorm(String dormId, String studentIds, AddStudentToDormActivity activity) {
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("dormitoryId", dormId);
        classRecordMap.put("studentIds", studentIds);
        XLog.d("添加学生！request=" + classRecordMap);
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/dormitory/removeStudentToDormitory", new OkHttpClientManager
                .ResultCallback<String, AddStudentToDormActivity>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<AddStudentToDormActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回添加onError：" + e.getMessage());
                mBaseView.loadError(80014, "请求错误");

            }

            @Override
            public void onResponse(WeakReference<AddStudentToDormActivity> mActivity, String response) {
                // The dialog is closed on every reply before the liveness check, so the screen's
                // spinner ends even if the reply is then dropped.
                activity.hideDiaLogView();
                if (mActivity.get() != null) {
                    XLog.d("添加学生返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(80014, "数据为空");
                        return;
                    }
                    try {
                        // Only the code, status and msg of this bean are read here; the whole bean
                        // is passed to the view on success.
                        GradeClassStudentBean gradeClassStudentBean = new Gson().fromJson(response, GradeClassStudentBean.class);
                        if (gradeClassStudentBean == null || !(gradeClassStudentBean.getCode().equals("200") ||
                                gradeClassStudentBean.getCode().equals("2000"))) {
                            mBaseView.loadError(80014, gradeClassStudentBean.getMsg());
                            return;
                        }
                        XLog.d("添加学生返回数据：" + gradeClassStudentBean.getStatus());
                        if (Integer.parseInt(gradeClassStudentBean.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            mBaseView.loadSuccess(gradeClassStudentBean, 80014);
                        } else {
                            mBaseView.loadError(80014, gradeClassStudentBean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(80014, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * Loads the school's grades with page fixed at "0" and reports GradeListDataResp under tag
     * 80015, so no other page can be asked for through this method.
     */
    public void getGradeList(String schoolId, AddStudentToDormActivity activity) {
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("schoolId", schoolId);
        classRecordMap.put("page", "0");
        XLog.d("获取本校年级！request=" + classRecordMap);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/grades/findGradesVoBySchoolId", new OkHttpClientManager
                .ResultCallback<String, AddStudentToDormActivity>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<AddStudentToDormActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回onError：" + e.getMessage());
                mBaseView.loadError(80015, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<AddStudentToDormActivity> mActivity, String response) {
                activity.hideDiaLogView();
                if (mActivity.get() != null) {
                    XLog.d("年级数据返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(80015, "数据为空");
                        return;
                    }
                    try {
                        GradeListDataResp gradeListResp = new Gson().fromJson(response, GradeListDataResp.class);
                        if (gradeListResp == null || !(gradeListResp.getCode().equals("200") ||
                                gradeListResp.getCode().equals("2000"))) {
                            mBaseView.loadError(80015, gradeListResp.getMsg());
                            return;
                        }
                        XLog.d("年级数据返回Status：" + gradeListResp.getStatus());
                        if (Integer.parseInt(gradeListResp.getStatus()) == Constant.ResponseStatus.SUCCE.ordinal()) {
                            // Success here follows the code-then-status rule, unlike the class
                            // list below, which checks the msg instead.
                            mBaseView.loadSuccess(gradeListResp, 80015);
                        } else {
                            mBaseView.loadError(80015, gradeListResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(80015, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * Loads the classes of one grade with a GET and reports PClassMoreMessageData under tag 80016.
     * As in setDormRoomMaster, success after the code test depends on msg containing "成功", not on
     * the numeric status.
     */
    public void getClassListByGradeId(String gradeId, AddStudentToDormActivity activity) {
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("gradeId", gradeId);
        XLog.d("获取本校班级！request=" + classRecordMap);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/offenseStudentOffense/changeClassIdByGradeId", new OkHttpClientManager
                .ResultCallback<String, AddStudentToDormActivity>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<AddStudentToDormActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回onError：" + e.getMessage());
                mBaseView.loadError(80016, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<AddStudentToDormActivity> mActivity, String response) {
                activity.hideDiaLogView();
                if (mActivity.get() != null) {
                    XLog.d("班级信息返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(80016, "数据为空");
                        return;
                    }
                    try {
                        PClassMoreMessageData classMsgResp = new Gson().fromJson(response, PClassMoreMessageData.class);
                        if (classMsgResp == null || !(classMsgResp.getCode().equals("200") || classMsgResp.getCode().equals("2000"))) {
                            mBaseView.loadError(80016, classMsgResp.getMsg());
                            return;
                        }
                        XLog.d("班级信息返回数据Status：" + classMsgResp.getStatus());
                        // A reply with a valid code but a msg without "成功" is reported as an error
                        // carrying that msg, even if its status would match SUCCE.
                        if (classMsgResp.getMsg().contains("成功")) {
                            mBaseView.loadSuccess(classMsgResp, 80016);
                        } else {
                            mBaseView.loadError(80016, classMsgResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(80016, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }

    /**
     * Calls the hasWorkList endpoint for one classId and reports WorkedStuResp under tag 80020 for
     * every outcome. Success again rests on msg containing "成功", and the status is only logged.
     */
    public void getWorkedStuList(String classId, PresidentSXPQHomeActivity activity) {
        HashMap<String, String> classRecordMap = new HashMap<>();
        classRecordMap.put("classId", classId);
        XLog.d("获取本校班级！request=" + classRecordMap);
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/sendResume/hasWorkList", new OkHttpClientManager
                .ResultCallback<String, PresidentSXPQHomeActivity>(new WeakReference<>(activity)) {
            @Override
            public void onError(WeakReference<PresidentSXPQHomeActivity> mActivity, Request request, Exception e) {
                super.onError(mActivity, request, e);
                XLog.d("返回onError：" + e.getMessage());
                mBaseView.loadError(80020, "请求错误");
            }

            @Override
            public void onResponse(WeakReference<PresidentSXPQHomeActivity> mActivity, String response) {
                // Closed through the captured parameter on every reply, before the weak-reference
                // check, as in the other screen-bound methods.
                activity.hideDiaLogView();
                if (mActivity.get() != null) {
                    XLog.d("班级信息返回数据：" + response);
                    if (TextUtils.isEmpty(response)) {
                        mBaseView.loadError(80020, "数据为空");
                        return;
                    }
                    try {
                        WorkedStuResp classMsgResp = new Gson().fromJson(response, WorkedStuResp.class);
                        if (classMsgResp == null || !(classMsgResp.getCode().equals("200") || classMsgResp.getCode().equals("2000"))) {
                            mBaseView.loadError(80020, classMsgResp.getMsg());
                            return;
                        }
                        XLog.d("班级信息返回数据Status：" + classMsgResp.getStatus());
                        // A null msg throws here and is reported as "数据解析异常" under this method's
                        // tag.
                        if (classMsgResp.getMsg().contains("成功")) {
                            mBaseView.loadSuccess(classMsgResp, 80020);
                        } else {
                            mBaseView.loadError(80020, classMsgResp.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("数据解析异常", e);
                        mBaseView.loadError(80020, "数据解析异常");
                    }
                }
            }
        }, classRecordMap);
    }
    /**
     * 获得学生所有签到地点
     *
     * @param mob
     * @param activity
     */
    public void getStudentAllSignList(int mob, StudentCompanyAddressActivity activity) {
        // Fetches all sign-in addresses for one mobileId, with page fixed at "0", and reports
        // StudentAllSignResp under tag 80021. The address methods from here on check only the
        // code, so a reply with code "200" or "2000" succeeds whatever its status or msg.
        HashMap<String, String> requestMap = new HashMap<>();
        // mob is an int, so it goes out as digits under the key mobileId.
        requestMap.put("mobileId", mob + "");
        requestMap.put("page", "0");
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/studentSign/studentAllSignList",
                new OkHttpClientManager.ResultCallback<String, StudentCompanyAddressActivity>
                        (new WeakReference<StudentCompanyAddressActivity>(activity)) {
                    @Override
                    public void onError(WeakReference<StudentCompanyAddressActivity> mActivity, Request request, Exception e) {
                        super.onError(mActivity, request, e);
                        XLog.d("返回onError：" + e.getMessage());
                        mBaseView.loadError(80021, "请求错误");
                    }

                    @Override
                    public void onResponse(WeakReference<StudentCompanyAddressActivity> mActivity, String response) {
                        // The dialog is closed on every reply, but this method opens none, so the
                        // caller is expected to have shown it.
                        activity.hideDiaLogView();
                        if (mActivity.get() != null) {
                            XLog.d("返回数据：" + response);
                            if (TextUtils.isEmpty(response)) {
                                mBaseView.loadError(80021, "数据为空");
                                return;
                            }
                            try {
                                StudentAllSignResp studentAllSignResp = new Gson().fromJson(response, StudentAllSignResp.class);
                                if (studentAllSignResp == null || !(studentAllSignResp.getCode().equals("200") || studentAllSignResp.getCode().equals("2000"))) {
                                    mBaseView.loadError(80021, studentAllSignResp.getMsg());
                                    return;
                                }
                                // There is no status parse in this method, so a non-numeric status
                                // cannot cause a parse error here, unlike in the dormitory
                                // methods.
                                mBaseView.loadSuccess(studentAllSignResp, 80021);
                            } catch (Exception e) {
                                e.printStackTrace();
                                XLog.e("数据解析异常", e);
                                mBaseView.loadError(80021, "数据解析异常");
                            }
                        }
                    }
                }, requestMap);
    }
    /**
     * 删除一个公司地址
     *
     * @param signId
     * @param activity
     */
    public void deleteCompanyAddress(int signId, StudentCompanyAddressActivity activity) {
        // Deletes one sign address by id with a GET and reports under tag 80023. The reply is
        // parsed as the same StudentAllSignResp as the list, and only its code decides success.
        HashMap<String, String> requestMap = new HashMap<>();
        // The int id becomes its digits; for example 17 is sent as signAddressId=17.
        requestMap.put("signAddressId", signId + "");
        OkHttpClientManager.getAsyn(BaseConstant.MESSAGE_URL + "api/sendResume/deleteBySignAddressId",
                new OkHttpClientManager.ResultCallback<String, StudentCompanyAddressActivity>
                        (new WeakReference<StudentCompanyAddressActivity>(activity)) {
                    @Override
                    public void onError(WeakReference<StudentCompanyAddressActivity> mActivity, Request request, Exception e) {
                        super.onError(mActivity, request, e);
                        XLog.d("返回onError：" + e.getMessage());
                        mBaseView.loadError(80023, "请求错误");
                    }

                    @Override
                    public void onResponse(WeakReference<StudentCompanyAddressActivity> mActivity, String response) {
                        activity.hideDiaLogView();
                        if (mActivity.get() != null) {
                            XLog.d("返回数据：" + response);
                            if (TextUtils.isEmpty(response)) {
                                mBaseView.loadError(80023, "数据为空");
                                return;
                            }
                            try {
                                StudentAllSignResp studentAllSignResp = new Gson().fromJson(response, StudentAllSignResp.class);
                                if (studentAllSignResp == null || !(studentAllSignResp.getCode().equals("200") ||
                                        studentAllSignResp.getCode().equals("2000"))) {
                                    mBaseView.loadError(80023, studentAllSignResp.getMsg());
                                    return;
                                }
                                // On success the delete reply bean itself goes to the view, so
                                // refreshing the address list is left to the caller.
                                mBaseView.loadSuccess(studentAllSignResp, 80023);
                            } catch (Exception e) {
                                e.printStackTrace();
                                XLog.e("数据解析异常", e);
                                mBaseView.loadError(80023, "数据解析异常");
                            }
                        }
                    }
                }, requestMap);

    }
    /**
     * 添加一个公司地址
     *
     * @param classId
     */
    public void addNewCompanyAddress(String classId, int mob, int schoolUserId, double latitude,
                                     double longitude, String signAddress, StudentCompanyAddressActivity activity) {
        // Creates a sign address by posting class, mobile, user, coordinates and address text,
        // reporting under tag 80022. It uses the same addOrUpdateSignAddress endpoint as
        // amendCompanyAddress but leaves out signAddressId, the only difference in its body.
        HashMap<String, String> requestMap = new HashMap<>();
        // classId is put as given, so a null stays a null value here, while amendCompanyAddress
        // concatenates it and would send "null".
        requestMap.put("classId", classId);
        requestMap.put("mobileId", mob + "");
        requestMap.put("schoolUserId", schoolUserId + "");
        // Doubles go through Double.toString, so 31.2304 becomes "31.2304" and 0.0 becomes "0.0".
        // A value below 0.001 in size, such as 0.0001, is written in exponent form as "1.0E-4".
        requestMap.put("latitude", latitude + "");
        requestMap.put("longitude", longitude + "");
        // The address text is sent unchanged with no length or empty check in this method.
        requestMap.put("signAddress", signAddress);
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/sendResume/addOrUpdateSignAddress",
                new OkHttpClientManager.ResultCallback<String, StudentCompanyAddressActivity>
                        (new WeakReference<>(activity)) {
                    @Override
                    public void onError(WeakReference<StudentCompanyAddressActivity> mActivity, Request request, Exception e) {
                        super.onError(mActivity, request, e);
                        XLog.d("返回onError：" + e.getMessage());
                        mBaseView.loadError(80022, "请求错误");
                    }

                    @Override
                    public void onResponse(WeakReference<StudentCompanyAddressActivity> mActivity, String response) {
                        activity.hideDiaLogView();
                        if (mActivity.get() != null) {
                            XLog.d("返回数据：" + response);
                            if (TextUtils.isEmpty(response)) {
                                mBaseView.loadError(80022, "数据为空");
                                return;
                            }
                            try {
                                StudentAllSignResp studentAllSignResp = new Gson().fromJson(response, StudentAllSignResp.class);
                                if (studentAllSignResp == null || !(studentAllSignResp.getCode().equals("200") ||
                                        studentAllSignResp.getCode().equals("2000"))) {
                                    mBaseView.loadError(80022, studentAllSignResp.getMsg());
                                    return;
                                }
                                // Tag 80022 is used only for creating an address, so the view can
                                // tell a create from an update, which uses 80024.
                                mBaseView.loadSuccess(studentAllSignResp, 80022);
                            } catch (Exception e) {
                                e.printStackTrace();
                                XLog.e("数据解析异常", e);
                                mBaseView.loadError(80022, "数据解析异常");
                            }
                        }
                    }
                }, requestMap);
    }
    public void amendCompanyAddress(String classId, int mob, int schoolUserId, int signId, double latitude,
                                    double longitude, String signAddress, StudentCompanyAddressActivity activity) {
        // Updates an existing sign address with the same endpoint and fields as
        // addNewCompanyAddress plus signAddressId. Success and every failure are reported under
        // tag 80024.
        HashMap<String, String> requestMap = new HashMap<>();
        // Concatenation turns a null classId into "null" here, unlike the create call.
        requestMap.put("classId", classId + "");
        requestMap.put("mobileId", mob + "");
        requestMap.put("schoolUserId", schoolUserId + "");
        requestMap.put("latitude", latitude + "");
        requestMap.put("longitude", longitude + "");
        // This key turns the shared addOrUpdate request into an update; the create call sends the
        // same body without it.
        requestMap.put("signAddressId", signId + "");
        requestMap.put("signAddress", signAddress);
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/sendResume/addOrUpdateSignAddress",
                new OkHttpClientManager.ResultCallback<String, StudentCompanyAddressActivity>
                        (new WeakReference<StudentCompanyAddressActivity>(activity)) {
                    @Override
                    public void onError(WeakReference<StudentCompanyAddressActivity> mActivity, Request request, Exception e) {
                        super.onError(mActivity, request, e);
                        XLog.d("返回onError：" + e.getMessage());
                        mBaseView.loadError(80024, "请求错误");
                    }

                    @Override
                    public void onResponse(WeakReference<StudentCompanyAddressActivity> mActivity, String response) {
                        activity.hideDiaLogView();
                        if (mActivity.get() != null) {
                            XLog.d("返回数据：" + response);
                            if (TextUtils.isEmpty(response)) {
                                mBaseView.loadError(80024, "数据为空");
                                return;
                            }
                            try {
                                StudentAllSignResp studentAllSignResp = new Gson().fromJson(response, StudentAllSignResp.class);
                                if (studentAllSignResp == null || !(studentAllSignResp.getCode().equals("200") || studentAllSignResp.getCode().equals("2000"))) {
                                    mBaseView.loadError(80024, studentAllSignResp.getMsg());
                                    return;
                                }
                                // Tag 80024 is also used by studentSignAddress below, so the view
                                // handles both replies in one branch.
                                mBaseView.loadSuccess(studentAllSignResp, 80024);
                            } catch (Exception e) {
                                e.printStackTrace();
                                XLog.e("数据解析异常", e);
                                mBaseView.loadError(80024, "数据解析异常");
                            }
                        }
                    }
                }, requestMap);
    }
    /**
     * Builds exactly the same request as amendCompanyAddress: same endpoint, same seven keys and
     * the same tag 80024. The view therefore receives its result exactly as it would an amend.
     */
    public void studentSignAddress(String classId, int mob, int schoolUserId, int signId, double latitude,
                                   double longitude, String signAddress, StudentCompanyAddressActivity activity) {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("classId", classId + "");
        requestMap.put("mobileId", mob + "");
        requestMap.put("schoolUserId", schoolUserId + "");
        requestMap.put("latitude", latitude + "");
        requestMap.put("longitude", longitude + "");
        // signAddressId is always sent, as for an amend; there is no path here that omits it the
        // way addNewCompanyAddress does.
        requestMap.put("signAddressId", signId + "");
        requestMap.put("signAddress", signAddress);
        OkHttpClientManager.postAsyn(BaseConstant.MESSAGE_URL + "api/sendResume/addOrUpdateSignAddress",
                new OkHttpClientManager.ResultCallback<String, StudentCompanyAddressActivity>
                        (new WeakReference<StudentCompanyAddressActivity>(activity)) {
                    @Override
                    public void onError(WeakReference<StudentCompanyAddressActivity> mActivity, Request request, Exception e) {
                        super.onError(mActivity, request, e);
                        XLog.d("返回onError：" + e.getMessage());
                        mBaseView.loadError(80024, "请求错误");
                    }

                    @Override
                    public void onResponse(WeakReference<StudentCompanyAddressActivity> mActivity, String response) {
                        // The dialog is closed on every reply before the liveness check, as in
                        // every address method.
                        activity.hideDiaLogView();
                        if (mActivity.get() != null) {
                            XLog.d("返回数据：" + response);
                            if (TextUtils.isEmpty(response)) {
                                mBaseView.loadError(80024, "数据为空");
                                return;
                            }
                            try {
                                StudentAllSignResp studentAllSignResp = new Gson().fromJson(response, StudentAllSignResp.class);
                                if (studentAllSignResp == null || !(studentAllSignResp.getCode().equals("200") || studentAllSignResp.getCode().equals("2000"))) {
                                    mBaseView.loadError(80024, studentAllSignResp.getMsg());
                                    return;
                                }
                                // Only the code decides success, as in the other address methods,
                                // and the bean goes to the view under the shared tag 80024.
                                mBaseView.loadSuccess(studentAllSignResp, 80024);
                            } catch (Exception e) {
                                e.printStackTrace();
                                XLog.e("数据解析异常", e);
                                mBaseView.loadError(80024, "数据解析异常");
                            }
                        }
                    }
                }, requestMap);
    }

}
