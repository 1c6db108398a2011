/*
 * Implements the feedback data calls by forwarding each method to one FeedbackAPI Retrofit method
 * and composing the result with RxSchedulers.flowableToMain(). List and detail queries pass the
 * caller's map straight through as query parameters. Creating feedback and replying instead wrap
 * the map and an upload monitor into an UploadFileRequestBody that is sent as the POST body. The
 * returned Flowables are cold, so no request is made until a caller such as the view model
 * subscribes.
 */
package com.quadanix.feedback.repository;

import com.google.gson.Gson;
import com.quadanix.common.bean.SchoolGrade;
import com.quadanix.common.http.IUpLoadMonitor;
import com.quadanix.common.http.NetResponse;
import com.quadanix.common.http.RetrofitHelper;
import com.quadanix.common.http.RxSchedulers;
import com.quadanix.common.http.UploadFileRequestBody;
import com.quadanix.feedback.bean.FeedInfo;
import com.quadanix.feedback.http.FeedbackAPI;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 反馈数据仓库，通过 retrofit 发起请求
 */
public class FeedbackRepository implements IFeedbackRepository {
    Gson gson = new Gson();
    MediaType mediaType = MediaType.parse("application/json");
    /**
     * Built once per repository instance from the shared RetrofitHelper instance; every method
     * below goes through this proxy.
     */
    FeedbackAPI fbAPI = RetrofitHelper.getInstance().createService(FeedbackAPI.class);

    //**
    // 创建 新的反馈
    // @params = infos 对信息进行赋值
    //*/
    @Override
    public Flowable<NetResponse<Object>> createFeedback(Map<String, Object> infos, IUpLoadMonitor mUpLoadMonitor) {
        // The extra third argument 1 is the only difference from the reply body built in
        // feedbackDetailsReply.
        UploadFileRequestBody body = new UploadFileRequestBody(infos, mUpLoadMonitor,1);
        return fbAPI.createSuggest(body).compose(RxSchedulers.flowableToMain());
    }

    //*
    // 反馈信息 - -详情
    // @params=infos 请求参数
    //*
    @Override
    public Flowable<NetResponse<FeedInfo>> feedbackDetails(Map<String, Object> infos) {
        return fbAPI.suggestDetails(infos).compose(RxSchedulers.flowableToMain());
    }

    //*
    // 反馈详情 - 回复
    // @params=infos 请求参数
    //      mUpLoadMonitor 上传监听
    //*
    @Override
    public Flowable<NetResponse<Object>> feedbackDetailsReply(Map<String, Object> infos, IUpLoadMonitor mUpLoadMonitor) {
        UploadFileRequestBody body = new UploadFileRequestBody(infos, mUpLoadMonitor);
        return fbAPI.addSuggestReply(body).compose(RxSchedulers.flowableToMain());
    }


    //*
    // 反馈查询之学生
    // @params=infos 对信息进行赋值
    //*
    @Override
    public Flowable<NetResponse<List<FeedInfo>>> feedbackStudentList(Map<String, Object> infos) {
        return fbAPI.studentSuggestList(infos).compose(RxSchedulers.flowableToMain());
    }

    //**
    // 反馈查询之学校和老师--
    // @params=infos 对信息进行赋值
    //*
    @Override
    public Flowable<NetResponse<List<FeedInfo>>> feedbackTeacherSchoolList(Map<String, Object> infos) {
        return fbAPI.teacherSuggestList(infos).compose(RxSchedulers.flowableToMain());
    }

    //**
    // 反馈查询之公司--
    // @params=infos 对信息进行赋值
    //*
    @Override
    public Flowable<NetResponse<List<FeedInfo>>> feedbackCompanyList(Map<String, Object> infos) {
        return fbAPI.companySuggestList(infos).compose(RxSchedulers.flowableToMain());
    }

    /**
     * Sends schoolId as the schoolId query parameter of a GET, unlike the other calls, which are
     * POSTs.
     */
    @Override
    public Flowable<NetResponse<List<SchoolGrade>>> schoolGradeList(int schoolId) {
        return fbAPI.schoolGradeClassStudentList(schoolId).compose(RxSchedulers.flowableToMain());
    }
}
