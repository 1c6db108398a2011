/*
 * Exposes the feedback requests to the UI as pairs: a res method that lazily creates and returns a
 * MutableLiveData, and a req method that subscribes the repository Flowable with a
 * BaseHttpSubscriber holding that same LiveData. The req methods read the field directly, so the
 * matching res method has to be called first or the subscriber is given null. Results of repeated
 * requests land in the same LiveData, and all four list queries share feedInfos.
 */
package com.quadanix.feedback.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quadanix.common.bean.SchoolGrade;
import com.quadanix.common.http.BaseHttpSubscriber;
import com.quadanix.common.http.IUpLoadMonitor;
import com.quadanix.common.http.NetResponse;
import com.quadanix.feedback.bean.FeedInfo;
import com.quadanix.feedback.repository.FeedbackRepository;
import com.quadanix.feedback.repository.IFeedbackRepository;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class FeedbackViewModel extends AndroidViewModel {
    //*
    // 取到接口的操作
    //*
    IFeedbackRepository feedbackRepository = new FeedbackRepository();

    /**
     * 创建实例
     */
    public FeedbackViewModel(Application application) {
        super(application);
    }

    //接口返回的参数
    MutableLiveData<NetResponse<Object>> create;

    public MutableLiveData<NetResponse<Object>> resCreate() {
        // Created only on first call; later calls return the same object, so observers registered
        // earlier keep receiving results.
        if (create == null) {
            create = new MutableLiveData<>();
        }
        return create;
    }

    //创建反馈
    public void reqCreate(Map<String, Object> params, IUpLoadMonitor mUpLoadMonitor) {
        // Subscribing here starts the upload; mUpLoadMonitor is handed through to the request body
        // built in the repository.
        feedbackRepository.createFeedback(params,mUpLoadMonitor).subscribe(new BaseHttpSubscriber(create));
    }

    //接口返回的参数
    MutableLiveData<NetResponse<FeedInfo>> feedInfoDetails;

    public MutableLiveData<NetResponse<FeedInfo>> resFeedInfoDetails() {
        if (feedInfoDetails == null) {
            feedInfoDetails = new MutableLiveData<>();
        }
        return feedInfoDetails;
    }

    //返回 反馈详情
    public void reqFeedDetails(Map<String, Object> params) {
        feedbackRepository.feedbackDetails(params).subscribe(new BaseHttpSubscriber(feedInfoDetails));
    }

    //接口返回的参数
    MutableLiveData<NetResponse<Object>> feedInfoDetailsReply;

    public MutableLiveData<NetResponse<Object>> resFeedInfoDetailsReply() {
        if (feedInfoDetailsReply == null) {
            feedInfoDetailsReply = new MutableLiveData<>();
        }
        return feedInfoDetailsReply;
    }

    //反馈 - -- 详情 - 回复
    public void reqFeedDetailsReply(Map<String, Object> params, IUpLoadMonitor mUpLoadMonitor) {
        feedbackRepository.feedbackDetailsReply(params,mUpLoadMonitor).subscribe(new BaseHttpSubscriber(feedInfoDetailsReply));
    }


    //接口返回的参数
    MutableLiveData<NetResponse<List<FeedInfo>>> feedInfos;

    public MutableLiveData<NetResponse<List<FeedInfo>>> resFeedInfos() {
        if (feedInfos == null) {
            feedInfos = new MutableLiveData<>();
        }
        return feedInfos;
    }

    /**
     * 反馈查询 -- 由调用的参数进行判断是哪个 反馈而已
     * //@reqType = 1,学生
     * //@reqType = 2,学校
     * //@reqType = 3,老师
     * //@reqType = 4,公司
     */
    public void reqFeedInfos(Map<String, Object> params,int reqType){
         // Raw Flowable because the four branches share one variable; callers must pass reqType 1
         // to 4, since any other value leaves it null at subscribe. reqType 2 and 3 both send the
         // same teacher-and-school list request.
         Flowable infosRequest= null;
        if (reqType==1){
            //调用学生请求数据
            infosRequest =  feedbackRepository.feedbackStudentList(params);
        } else if (reqType==2){
            //调用学校请求数据
            infosRequest = feedbackRepository.feedbackTeacherSchoolList(params);
        }else if (reqType==3){
            //调用老师请求数据
            infosRequest =  feedbackRepository.feedbackTeacherSchoolList(params);
        }else if (reqType==4){
            //调用公司请求数据
            infosRequest =  feedbackRepository.feedbackCompanyList(params);
        }
        infosRequest.subscribe(new BaseHttpSubscriber(feedInfos));
    }

    //接口返回的参数
    MutableLiveData<NetResponse<List<SchoolGrade>>> mSchoolGrade;

    public MutableLiveData<NetResponse<List<SchoolGrade>>> resSchoolGrade() {
        if (mSchoolGrade == null) {
            mSchoolGrade = new MutableLiveData<>();
        }
        return mSchoolGrade;
    }

    /**
     * Subscribes to the GET for the grades of schoolId; resSchoolGrade must be called first so
     * mSchoolGrade is not null.
     */
    public void reqSchoolGrade(int schoolId) {
        feedbackRepository.schoolGradeList(schoolId).subscribe(new BaseHttpSubscriber(mSchoolGrade));
    }

}
