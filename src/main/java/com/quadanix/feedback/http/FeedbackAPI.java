package com.quadanix.feedback.http;

import com.quadanix.common.bean.SchoolGrade;
import com.quadanix.common.http.NetResponse;
import com.quadanix.feedback.bean.FeedInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import static com.quadanix.feedback.http.FeedbackConstant.FEEDBACK_ADD_SUGGEST_REPLY;
import static com.quadanix.feedback.http.FeedbackConstant.FEEDBACK_COMPANY_SUGGEST_LIST;
import static com.quadanix.feedback.http.FeedbackConstant.FEEDBACK_SAVE_SUGGEST;
import static com.quadanix.feedback.http.FeedbackConstant.FEEDBACK_SCHOOL_GRADE_CLASS_STUDENT_LIST;
import static com.quadanix.feedback.http.FeedbackConstant.FEEDBACK_STUDENT_SUGGEST_LIST;
import static com.quadanix.feedback.http.FeedbackConstant.FEEDBACK_SUGGEST_DETAILS;
import static com.quadanix.feedback.http.FeedbackConstant.FEEDBACK_TEACHER_SUGGEST_LIST;

/**
 * 反馈HTTP请求地址
 */
public interface FeedbackAPI {
    /**
     * 拉取 学校班级学生列表
     */
    @GET(FEEDBACK_SCHOOL_GRADE_CLASS_STUDENT_LIST)
    Flowable<NetResponse<List<SchoolGrade>>> schoolGradeClassStudentList(
            @Query("schoolId") int schoolId);

    /**
     * 学校列表
     */
    Flowable<NetResponse<Object>> schoolList(@Body RequestBody body);

    /**
     * 反馈-创建之
     */
    @POST(FEEDBACK_SAVE_SUGGEST)
    Flowable<NetResponse<Object>> createSuggest(@Body RequestBody body);

    /**
     * 反馈信息-详情
     */
    @POST(FEEDBACK_SUGGEST_DETAILS)
    Flowable<NetResponse<FeedInfo>> suggestDetails(@QueryMap Map<String, Object> options);

    /**
     * 反馈信息-发布回复
     */
    @POST(FEEDBACK_ADD_SUGGEST_REPLY)
    Flowable<NetResponse<Object>> addSuggestReply(@Body RequestBody body);


    /**
     * 反馈信息-学生列表
     */
    @POST(FEEDBACK_STUDENT_SUGGEST_LIST)
    Flowable<NetResponse<List<FeedInfo>>> studentSuggestList(@QueryMap Map<String, Object> options);

    /**
     * 反馈信息-老师，学校列表
     */
    @POST(FEEDBACK_TEACHER_SUGGEST_LIST)
    Flowable<NetResponse<List<FeedInfo>>> teacherSuggestList(@QueryMap Map<String, Object> options);

    /**
     * 反馈信息-公司列表
     */
    @POST(FEEDBACK_COMPANY_SUGGEST_LIST)
    Flowable<NetResponse<List<FeedInfo>>> companySuggestList(@QueryMap Map<String, Object> options);


}
