package com.quadanix.feedback.repository;

import com.quadanix.common.bean.SchoolGrade;
import com.quadanix.common.http.IUpLoadMonitor;
import com.quadanix.common.http.NetResponse;
import com.quadanix.feedback.bean.FeedInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * 反馈数据仓库接口，返回网络请求
 */
public interface IFeedbackRepository {

    /**
     * 拉取 学校班级学生列表
     */
    Flowable<NetResponse<List<SchoolGrade>>> schoolGradeList(int schoolId);


    //**
    // 创建 新的反馈
    // @params = infos 对信息进行赋值
    //        mUpLoadMonitor 上传监听
    //*
    Flowable<NetResponse<Object>> createFeedback(Map<String, Object> infos, IUpLoadMonitor mUpLoadMonitor);


    //*
    // 反馈信息 - -详情
    // @params=infos 请求参数
    //*
    Flowable<NetResponse<FeedInfo>> feedbackDetails(Map<String, Object> infos);

    //*
    // 反馈详情 - 回复 - 上传文件
    // @params=infos 请求参数
    //*
    Flowable<NetResponse<Object>> feedbackDetailsReply(Map<String, Object> infos,IUpLoadMonitor mUpLoadMonitor);


    //*
    // 反馈查询之学生
    // @params=infos 对信息进行赋值
    //*
    Flowable<NetResponse<List<FeedInfo>>> feedbackStudentList(Map<String, Object> infos);

    //*
    // 反馈查询之学校和老师
    // @params=infos 对信息进行赋值
    //*
    Flowable<NetResponse<List<FeedInfo>>> feedbackTeacherSchoolList(Map<String, Object> infos);

    //*
    // 反馈查询之公司
    // @params=infos 对信息进行赋值
    //*
    Flowable<NetResponse<List<FeedInfo>>> feedbackCompanyList(Map<String, Object> infos);

}
