/*
 * Groups the view-side callback contracts for many screens as nested interfaces inside one generic
 * outer interface. All but three of these contracts extend IView from the XDroidMVP library,
 * directly or through another contract, and an implementing screen must supply every declared
 * method. Methods come in sets. Success callbacks carry a parsed response bean, a raw String, or a
 * JSON value, and failure callbacks carry a String, an Object, or nothing. Paged screens get the
 * page number back with the data, and row actions get the list position back, so the implementer
 * can act on them without keeping that state itself. Nothing here holds state or fixes call order;
 * both are up to whoever invokes the callbacks.
 */
package com.selvono.rxb.base.mvp.dagger2;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.alibaba.fastjson.JSONArray;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem.BanJiPingFenItemListBean;
import com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenSpecialItemDetailBean;
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail.BanJiPingFenDetailBean1;
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail.BanJiPingFenItemDetailBean;
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenlist.BanJiPingFenListBean;
import com.selvono.rxb.home.BanJiPingFen.present.ClassRatingHeadVo;
import com.selvono.rxb.home.StudentBlueBean;
import com.selvono.rxb.home.XueQingFenXi.bean.SBuKaoBean;
import com.selvono.rxb.home.XueQingFenXi.bean.SBuKaoDetailBean;
import com.selvono.rxb.home.XueQingFenXi.bean.ShengXeGuiHuaBean;
import com.selvono.rxb.home.XueQingFenXi.bean.StudentCircleBean;
import com.selvono.rxb.home.XueQingFenXi.bean.StudentSpecialBean;
import com.selvono.rxb.home.XueQingFenXi.bean.exam_type.XueQingExamType;
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.XueQingGradeScoreBean;
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.XueQingGrade_ClassScoreBean;
import com.selvono.rxb.home.XueQingFenXi.bean.perfect_student.PerfectStudent;
import com.selvono.rxb.home.XueQingFenXi.bean.s_change_student_score.SChangeStudentScoreBean;
import com.selvono.rxb.home.XueQingFenXi.bean.s_mistake_data.SMistakeDataBean;
import com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail.XueQingStudent_ScoreDetailBean;
import com.selvono.rxb.home.XueQingFenXi.bean.t_change_student_score.TChangeStudentScoreBean;
import com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking.TRankingBean;
import com.selvono.rxb.home.XueQingFenXi.bean.t_eva_detail.TeacherEvaDetailBean;
import com.selvono.rxb.home.XueQingFenXi.bean.t_input_student.TInputStudentScoreBean;
import com.selvono.rxb.home.XueQingFenXi.bean.t_major.TMajorBean;
import com.selvono.rxb.home.XueQingFenXi.bean.t_score_detail.XueQingGrade_StudentScoreDetailBean;
import com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list.TStudentScore;
import com.selvono.rxb.home.XueQingFenXi.bean.tscore_detail.TScoreDetailBean;
import com.selvono.rxb.home.XueQingFenXi.teacher.StudentBuKaoBean;
import com.selvono.rxb.home.XueQingFenXi.teacher.TMajorDetailBean;
import com.selvono.rxb.home.appointment.bean.AppointmentBean;
import com.selvono.rxb.home.appointment.bean.StudentsTeacherBean;
import com.selvono.rxb.home.appointment.bean.Vo;
import com.selvono.rxb.home.attendance.bean.AfakeDetailBean;
import com.selvono.rxb.home.attendance.bean.ApproveBean;
import com.selvono.rxb.home.attendance.bean.CourseExceptionByMonthBean;
import com.selvono.rxb.home.attendance.bean.HandLogBean;
import com.selvono.rxb.home.attendance.bean.SchoolLeaveStudentBean;
import com.selvono.rxb.home.attendance.bean.mudule.HomeBannerModule;
import com.selvono.rxb.home.attendance.student.StudentSchedeuleAllDayBean;
import com.selvono.rxb.home.beans.BasicResultBean;
import com.selvono.rxb.home.beans.DepartmentResp;
import com.selvono.rxb.home.beans.GradeClassBean;
import com.selvono.rxb.home.beans.GradeClassTeacherBean;
import com.selvono.rxb.home.beans.JingPinGuangBo;
import com.selvono.rxb.home.beans.Late_ExceptionCount;
import com.selvono.rxb.home.beans.LideJingPinBean;
import com.selvono.rxb.home.beans.MailBean;
import com.selvono.rxb.home.beans.MessageCommentBean;
import com.selvono.rxb.home.beans.ParentMessageBean;
import com.selvono.rxb.home.beans.PersonMessageBean;
import com.selvono.rxb.home.beans.StudentPicBean;
import com.selvono.rxb.home.beans.StudentScore;
import com.selvono.rxb.home.beans.TargetMaixBean;
import com.selvono.rxb.home.deyuxuexi.bean.DeYuBean;
import com.selvono.rxb.home.deyuxuexi.bean.DeYuGoodBean;
import com.selvono.rxb.home.deyuxuexi.bean.DeyuXueXiCommenBean;
import com.selvono.rxb.home.evaluation.activity.AddLocationJson;
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentBean;
import com.selvono.rxb.home.evaluation.adapter.OneSolutionBean;
import com.selvono.rxb.home.evaluation.bean.ClassTeacherBean;
import com.selvono.rxb.home.evaluation.bean.ClassTeacherVo;
import com.selvono.rxb.home.evaluation.bean.CurrentSituationBean;
import com.selvono.rxb.home.evaluation.bean.DateBean;
import com.selvono.rxb.home.evaluation.bean.HeadClassBean;
import com.selvono.rxb.home.evaluation.bean.HonorBean;
import com.selvono.rxb.home.evaluation.bean.NewOffenseParentBean;
import com.selvono.rxb.home.evaluation.bean.OffenseBeanTemp;
import com.selvono.rxb.home.evaluation.bean.PrioritiyBeanJson;
import com.selvono.rxb.home.evaluation.bean.PunishTypeBean.PunishTypeBean;
import com.selvono.rxb.home.evaluation.bean.StudentJiangZhuangBean;
import com.selvono.rxb.home.evaluation.bean.StudentScoreDaliybightBean;
import com.selvono.rxb.home.evaluation.bean.YuJingBean;
import com.selvono.rxb.home.evaluation.bean.YuJingDetailBean;
import com.selvono.rxb.home.evaluation.bean.ZeRenRenLogBean;
import com.selvono.rxb.home.evaluation.fragment.StudentRecordDetail;
import com.selvono.rxb.home.evaluation.leftover.ReturnValue;
import com.selvono.rxb.home.message.ClassRingData.ClassRingData;
import com.selvono.rxb.home.message.ClassRingData.ClassRingDataDetail;
import com.selvono.rxb.home.message.class_.BannedList.BannedListBean;
import com.selvono.rxb.home.message.class_.class_contact.ClassContactData;
import com.selvono.rxb.home.message.class_.class_message.ClassMessageBean;
import com.selvono.rxb.home.message.class_.class_ring_good_data.ClassRingGoodData;
import com.selvono.rxb.home.message.class_.class_ring_message_data.ClassRingMessageData;
import com.selvono.rxb.home.my_class.ClassDetailData;
import com.selvono.rxb.home.my_class.ClassMoreMessageData;
import com.selvono.rxb.home.my_class.RemovedStudentBean;
import com.selvono.rxb.home.my_class.StudentPunishLogBean;
import com.selvono.rxb.home.my_class.TeacherHonorBean;
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreMessageData;
import com.selvono.rxb.home.my_class.persiden_class.PSearchStudentData;
import com.selvono.rxb.home.red_envelope.HuoDongRedEnvelopeBean;
import com.selvono.rxb.home.red_envelope.RedEnvelopeDetailBean;
import com.selvono.rxb.home.red_envelope.present.RedBagConditionType;
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeHuoDongDetailBean;
import com.selvono.rxb.home.sxpq.CheckByselfJson;
import com.selvono.rxb.home.sxpq.NoWorkListtData;
import com.selvono.rxb.home.sxpq.StudentListModule;
import com.selvono.rxb.home.sxpq.StudentSXPGModule;
import com.selvono.rxb.home.sxpq.StudentSignRateJson;
import com.selvono.rxb.home.sxpq.TClassSignList;
import com.selvono.rxb.home.sxpq.bean.AllCategoryBean;
import com.selvono.rxb.home.sxpq.bean.BaseBean;
import com.selvono.rxb.home.sxpq.bean.CompanyApplyModule;
import com.selvono.rxb.home.sxpq.bean.CompanyInfoBean;
import com.selvono.rxb.home.sxpq.bean.EditStudentResumeReward;
import com.selvono.rxb.home.sxpq.bean.MyCompanyJson;
import com.selvono.rxb.home.sxpq.bean.MySearchCompanyJson;
import com.selvono.rxb.home.sxpq.bean.PStudentReportDetailBean;
import com.selvono.rxb.home.sxpq.bean.RecommendJob;
import com.selvono.rxb.home.sxpq.bean.ResumeApplayDetail;
import com.selvono.rxb.home.sxpq.bean.SApplyNoWorkRecordJsonBean;
import com.selvono.rxb.home.sxpq.bean.SSuggertJsonBean;
import com.selvono.rxb.home.sxpq.bean.SearchCompanyApplayDetail;
import com.selvono.rxb.home.sxpq.bean.ShenPiTeacherJson;
import com.selvono.rxb.home.sxpq.bean.StudentCompanyDetailJson;
import com.selvono.rxb.home.sxpq.bean.StudentMianShiXiListModel;
import com.selvono.rxb.home.sxpq.bean.StudentReportJson;
import com.selvono.rxb.home.sxpq.bean.StudentResumeModel;
import com.selvono.rxb.home.sxpq.bean.StudentSelfApplyModule;
import com.selvono.rxb.home.sxpq.bean.TFangXingShenPiListBean;
import com.selvono.rxb.home.sxpq.bean.TMSXShenPiListBean;
import com.selvono.rxb.home.sxpq.student.activity.StudentApplyJson;
import com.selvono.rxb.home.sxpq.student.activity.StudentSignJson;
import com.selvono.rxb.home.sxpq.student.activity.summary.StudentSummaryJson;
import com.selvono.rxb.home.sxpq.student.presenters.StudentSignStatus;
import com.selvono.rxb.home.sxpq.teacher.NoSubmitList;
import com.selvono.rxb.home.sxpq.teacher.SSuggertDetailJsonBean;
import com.selvono.rxb.home.sxpq.teacher.StudentActionDetailListModule;
import com.selvono.rxb.home.sxpq.teacher.StudentLocationLogJson;
import com.selvono.rxb.home.sxpq.teacher.presenters.PReportJson;
import com.selvono.rxb.home.yiQingFenXi.CareTypeListJson;
import com.selvono.rxb.home.yiQingFenXi.QuestionnaireDetailJson;
import com.selvono.rxb.home.yiQingFenXi.ReportItemDetailJson;
import com.selvono.rxb.home.yiQingFenXi.ReportItemJson;
import com.selvono.rxb.home.yiQingFenXi.activity.FindMyWriteRecordReportJson;
import com.selvono.rxb.home.yiQingFenXi.activity.PersonFindWriteRecordListJson;
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionnaireListCount;
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionnaireListJson;
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionnaireManagerListJson;
import com.selvono.rxb.home.yiQingFenXi.activity.UpdateQuestionJson;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactJson;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.FindConditonByQuestionnaireIdJson;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.FindWriteRecordListJson;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.NoZeroReportmobileUserListJson;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.StudentQuestionnaireListJson;
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.login.register.beas.ChildrenBean;
import com.selvono.rxb.login.register.beas.InvitationSchoolMessage;
import com.selvono.rxb.login.register.beas.ParentAfterForChildBean;
import com.selvono.rxb.mine.MyInfoBean;
import com.selvono.rxb.mine.SuggestionBean;
import com.selvono.rxb.mine.SuggestionDetailBean;
import com.selvono.rxb.mine.class_culture.ClassCultureBean;
import com.selvono.rxb.mine.class_culture.ClassCultureDetailBean;
import com.selvono.rxb.mine.integral.OperationIntegralLogBean;
import com.selvono.rxb.mine.integral.activitys.NewIntegralData;
import com.selvono.rxb.mine.integral.data.IntegralLog.IntegralLogData;
import com.selvono.rxb.mine.integral.data.IntegralRegisterLog.IntegralRegisterLogData;
import com.selvono.rxb.mine.integral.data.MyIntegral.MyIntegralData;
import com.selvono.rxb.mine.integral.data.MyInviteData.MyInviteData;
import com.selvono.rxb.mine.integral.data.RegisterRanking.RegisterRanking;
import com.selvono.rxb.mine.integral.present.MyRedLogData;
import com.selvono.rxb.mine.integral.present.MyScoreLogData;
import com.selvono.rxb.presidenthome.GradeClassModule;
import com.selvono.rxb.presidenthome.attendance.ClassModel;
import com.selvono.rxb.presidenthome.attendance.count_exception.EveryStudentException.EveryStudentException;
import com.selvono.rxb.presidenthome.beans.AttendanceExceptionBean;
import com.selvono.rxb.presidenthome.beans.ClassAvgScoreBean;
import com.selvono.rxb.presidenthome.beans.GradeBean;
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean;
import com.selvono.rxb.presidenthome.beans.HomeBean;
import com.selvono.rxb.presidenthome.beans.SchoolAvgScoreBean;
import com.selvono.rxb.presidenthome.evaluation.activity.SchoolBranchBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 封装所有view对外接口（回调）
 */

public interface IViewInterface<P> {


    //===========================登录==============================
    public interface ILoginActivityView extends IView {

        /**
         * Both callbacks take Object, so the implementer must inspect or cast the runtime type
         * before use. A wrong cast fails with ClassCastException at run time, not at compile time,
         * and nothing in the signature rules out null.
         */
        void loginSuccess(Object data);

        void loginError(Object m);


    }

    /**
     * Unlike the Object-based login contract above, success and failure both carry four extra
     * String values beside the result, and failure also adds an int code. The implementer can read
     * those values on either outcome without storing them in fields between the request and the
     * reply.
     */
    public interface LoginActivityIView extends IView {

        void loginSuccess(String result, String value1, String value2, String value3, String value4);

        void loadError(int code, String message, String value1, String value2, String value3, String value4);
    }

    //===========================首页==============================

    /**
     * 用户身份
     */
    public interface IHomeActivityView extends IView {

        /**
         * Same Object-typed success and failure pair as the login contract; the payload type is
         * known only at run time.
         */
        void identitySuccess(Object data);

        void identityError(Object m);
    }

    /**
     * Mixes typed payloads, such as the banner, score, rank and article beans, with loosely typed
     * ones: a raw String for one call and Object for several others. Only the typed callbacks are
     * checked by the compiler; the Object ones need a runtime check in the implementer.
     */
    public interface IHomeFragmentView extends IView {

        //和家校通信息：新信息
        void loadMessageSucess();

        //报错

        void loadDataError(Object message);

        /**
         * Takes the same Object parameter as loadDataError. Both must be implemented, and which
         * one fires for a given failure is decided by the caller, not by this contract.
         */
        void loadError(Object message);

        //轮播图数据
        void loadBannerSuccess(HomeBannerModule data);

        //得到分数
        void loadScoreSucess(HomeBean data);

        //得到排名
        void loadRankSucess(SchoolAvgScoreBean data);

        //轮播消息
        void dealGuangBo(JingPinGuangBo data);

        //得到精品文章数据
        void loadJingPinWenZhangDataSuccess(LideJingPinBean data);

        //获取假条
        void loadQingJiaTiaoSuccess(String result);

        //得到荣誉榜数据
        void loadHonorDataSuccess(Object result);

        /**
         * Receives Object, while loadScoreSucess receives a HomeBean. The two names differ only in
         * spelling, so check which of the two methods you are overriding or calling.
         */
        void loadScoreSuccess(Object result);

        void loadMenuDataSuccess(Object result);
    }

    /**
     * Uses many of the same callback names as IHomeFragmentView, but loadError,
     * loadHonorDataSuccess and loadMenuDataSuccess take String instead of Object. A class
     * implementing both contracts therefore needs a separate overload for each of those names.
     */
    public interface PresidentHomeFragmentView extends IView {

        void loadError(String message);

        void loadBannerSuccess(HomeBannerModule data);

        void loadScoreSucess(HomeBean data);

        void loadRankSucess(SchoolAvgScoreBean data);

        void dealGuangBo(JingPinGuangBo data);

        void loadJingPinWenZhangDataSuccess(LideJingPinBean data);

        void loadQingJiaTiaoSuccess(String result);

        void loadHonorDataSuccess(String result);

        void loadMenuDataSuccess(String result);
    }


    //===========================注册==============================
    public interface IRegisterActivityView extends IView {

        /**
         * Object-typed pair like the login contract; the caller and the implementer must agree on
         * the runtime type.
         */
        void registerSuccess(Object data);

        void registerError(Object m);

    }

    //===========================选择身份==============================
    public interface IIdentityActivityView extends IView {

        void identitySuccess(Object data);

        void identityError(Object m);
    }

    //与我沟通
    public interface IMySendActivityView extends IView {
        /**
         * Object payloads again. The signature does not exclude null, so the implementer should
         * not assume either argument is non-null.
         */
        void getSuccess(Object data);

        void getError(Object m);

    }

    //和家校通
    public interface IMessageActivityView extends IView {


    }

    public interface IHome_SchoolActivityView extends IView {
        /**
         * Success and failure both accept Object, so the failure value need not be a String
         * message.
         */
        void loadMessageSucess(Object data);

        void loadMessageError(Object message);
    }

    /**
     * Delivers the raw response String together with its page, so the implementer can tell a first
     * page from a later one. loadError takes no argument, so a failure gives no page or message to
     * act on.
     */
    public interface NewMessageFragmentView extends IView {
        void setList(String result, int page);

        void loadError();
    }

    //信息收件箱
    public interface IMessageReceiveFragmentView extends IView {
        void loadMessageSucess(Object data);

        void loadMessageError(Object message);
    }

    //信息发件箱
    public interface IMessageSendFragmentView extends IView {
        void loadMessageSucess(Object data);

        void loadMessageError(Object message);
    }

    public interface LideShurenFragmentMessageIView extends IView {
        void loadMessageSucess(Object data);

        void loadMessageError(Object message);
    }

    /**
     * Narrower than the Object-based message contracts around it: success receives a DeYuGoodBean
     * and failure a String.
     */
    public interface LideShurenGoodFragmentIView extends IView {
        void loadMessageSucess(DeYuGoodBean data);

        void loadMessageError(String message);
    }


    //红包
    public interface IRedEnvelopeHomeMVPView extends IView {

    }

    /**
     * Passes the detail bean back together with a position, so the implementer can update the row
     * at that index. The index only points at the same row if the list has not been reordered
     * since the request was made.
     */
    public interface IRedEnvelopeDetailMVPView extends IView {
        void loadDetailSucdess(RedEnvelopeDetailBean data, int position);
    }

    /**
     * Combines three loads and one post: a teacher list, student data grouped under String keys,
     * and condition types, followed by the send result. The failure paths differ: onErrorNetWork
     * and postRedBagError carry a String, but loadTeacherDatasError carries nothing.
     */
    public interface ISendRedEnvelopeMVPView extends IView {


        void onErrorNetWork(String result);


        void loadTeacherDatasSucess(ArrayList<ParentMessageBean> data);

        /**
         * The HashMap groups lists of ParentMessageBean under String keys. HashMap iteration order
         * is unspecified, so an implementer that needs a stable display order must sort the keys
         * itself.
         */
        void loadStudentPersonDatasSuccess(HashMap<String,List<ParentMessageBean>> data);

        void loadTeacherDatasError();
        //加载红包条件
        void loadConditionTypeSuccess(RedBagConditionType data);

        /**
         * Receives the same BaseResponse type that the register and score-posting callbacks
         * elsewhere in this file receive; failure goes to postRedBagError instead.
         */
        void postRedBagSucdess(BaseResponse data);

        void postRedBagError(String message);
    }


    /**
     * Adds no methods to IView, so any class that implements IView can implement this contract
     * with no further code.
     */
    public interface IAppointmentLogView extends IView{

    }

    public interface INewAppointmentFragmentView extends IView {
        void loadSuccess(AppointmentBean result);

        void loadError();
    }

    /**
     * Same AppointmentBean payload and argument-less failure as INewAppointmentFragmentView, with
     * the two methods declared in the opposite order; declaration order has no effect in Java.
     */
    public interface IMyCarouseView extends IView {
        void loadError();

        void loadSuccess(AppointmentBean data);
    }


    /**
     * Status updates report a String result or an argument-less failure. The detail load has no
     * failure callback of its own.
     */
    public interface IAppointmentDetailView extends IView{

        void updateStatusSuccess(String result);

        void updateStatusError();

        void loadDetailSuccess(Vo result);
    }

    /**
     * The teacher load and loadSuccess are independent results, but one argument-less loadError
     * covers both. Nothing in the signature tells the implementer which request failed.
     */
    public interface IAddAppointmentView extends IView{
        void loadTeacherSuccess(StudentsTeacherBean result);

        void loadSuccess(String result);

        void loadError();

    }

    public interface IMyRxSearchView extends IView {
        void loadSuccess(String result);

        void loadError(String m);
    }

    /**
     * The success payload is an untyped Object that comes with the page number, and failure
     * carries an int and a String. The implementer must know the runtime type of the payload
     * before casting it.
     */
    public interface IStudentCheckInView extends IView {
        void loadSuccess(Object obj, int mPage);

        void loadError(int uy,String m);
    }

    /**
     * The parsed report list comes with its page. Failure carries a numeric code and a String, so
     * the implementer can branch on the code.
     */
    public interface RiBaoBjCTView extends IView {
        void loadSuccess(StudentReportJson result, int page);

        void loadError(int code, String m);
    }

    public interface AttendanceExceptionClassSearchIView extends IView {

        void loadSuccess(CourseExceptionByMonthBean result);

        void loadError(String m);
    }


    //==========================课程表==============================
    public interface IVerticalPagerFragmentView extends IView {

        /**
         * Receives a List of the nested ReturnValuebean items. An empty list is a valid argument
         * and is separate from the argument-less loadError path.
         */
        void loadSuccess(List<StudentSchedeuleAllDayBean.ReturnValuebean> data);

        void loadError();
    }
    //===========================预约警卫室==============================
    public interface ISecurityNewAppointmentFragmentView extends IView {

        void loadSuccess(AppointmentBean data);

        void loadError();
    }

    public interface IOutLogFragmentView extends IView {

        /**
         * The parameter type is written with its full package because a different class named
         * ReturnValue, from the evaluation leftover package, is imported at the top. Without the
         * full name that imported class would be used.
         */
        void loadSuccess(com.selvono.rxb.home.attendance.bean.ReturnValue data);

        void loadError(String m);
    }

    /**
     * Carries a load result and a separate save result, and both share one String failure
     * callback.
     */
    public interface IStudentAfterParentView extends IView {

        void loadSuccess(ChildrenBean data);

        void loadError(String m);

        void saveSuccess(String data);
    }

    /**
     * Adds nothing to IView.
     */
    public interface ITeacherOutLogView extends IView {

    }

    public interface IUNInfoFragmentView extends IView {
        /**
         * Yet another ReturnValue, from the outlog_uninfo package, named in full for the same
         * reason as in IOutLogFragmentView.
         */
        void loadSuccess(com.selvono.rxb.home.attendance.bean.outlog_uninfo.ReturnValue data);

        void loadError(String m);
    }


    public interface IParentAfterChildView extends IView {
        /**
         * The extra int arrives with the ParentAfterForChildBean, so one implementation can branch
         * on it when several requests report through this callback.
         */
        void loadSuccess(ParentAfterForChildBean data,int type);

        void loadError(String m);
    }

    public interface PresidentAfakeLogFragmentIView extends IView{
        void loadSuccess(String result);

        void loadError(String m);

    }

    //===========================登陆==============================
    public interface IChooseClassActivityView extends IView {

        /**
         * The success value is a String even though the parameter is named list. Any parsing into
         * a collection is left to the implementer.
         */
        void loadSuccess(String list);
        void loadError(String m);
    }
    /**
     * Verification has its own pair, separate from the general load pair.
     * checkVerificationCodeSuccess receives the code String and checkVerificationCodeError
     * receives a message String.
     */
    public interface IQueryVerificationCodeFragmentView extends IView {

        void loadSuccess(String list);
        void loadError(String m);

        void checkVerificationCodeError(String message);

        void checkVerificationCodeSuccess(String code);
    }
    public interface IConfirmPasswordFragmentView extends IView {

        void loadSuccess(String list);
        void loadError(String m);
    }

    /**
     * The invitation code comes back next to the parsed InvitationSchoolMessage, so the
     * implementer can reuse the code in a following step without storing it before the request.
     */
    public interface ICheckInvitationCodeFragmentView extends IView {

        void loadSuccess(InvitationSchoolMessage list,String code);
        void loadError(String m);
    }
    public interface INewSchoolRegisterFragmentView extends IView {

        void loadSuccess(BaseResponse list);
        void loadError(String m);

        void checkVerificationCodeError(String message);
    }
    /**
     * loadSuccess hands back the code, username and password together with the response, so the
     * implementer has them for a following call without holding them in fields. loginSuccess
     * reports that later step separately as a String.
     */
    public interface IRegisterConfirmFragmentView extends IView {

        void loginSuccess(String data);

        void loadSuccess(BaseResponse data,String code,String username,String password);
        void loadError(String m);
    }

    public interface SBuKaoDetailActivityIView extends IView {
        void loadDetailSuccess(SBuKaoDetailBean result);
        void loadError(String m);
    }
    /**
     * A paged load that comes with its page number, plus a separate major load reported through
     * loadTMajorSuccess. One String failure callback serves both loads.
     */
    public interface BuKaoFragmentView extends IView {
        void loadSuccess(SBuKaoBean result, int mPage);

        void loadError(String m);

        void loadTMajorSuccess(TMajorBean result);

    }

    /**
     * loadListSuccess takes a String type as well as the page, so lists of different kinds can
     * share this callback and be told apart by that value.
     */
    public interface ITStudentSignMessageActivityView extends IView {

        void loadListSuccess(TClassSignList data,String type,int page);

        void loadHeadSuccess(StudentSignRateJson data);

        void loadError(String m);
    }

    /**
     * Has the same list and head callbacks as ITStudentSignMessageActivityView and adds a grade
     * load with its own failure callback. A grade failure can therefore be handled apart from list
     * failures.
     */
    public interface ICheckInfoActivityView extends IView {

        void loadListSuccess(TClassSignList data,String type,int page);

        void loadHeadSuccess(StudentSignRateJson data);

        void loadGradeSuccess(GradeBean result);

        void loadGradeError(String m);

        void loadError(String m);
    }

    /**
     * The page number comes back with the log list, so the implementer can tell a first page from
     * a later one.
     */
    public interface StudentLocationWarnDetailActivityIView extends IView {

        void getSignListSuccess(StudentLocationLogJson data,int page);

        void loadError(String m);
    }

    /**
     * Combines a paged sign list with a rate summary. Both loads report failure through the single
     * loadError.
     */
    public interface StudentSignDetailActivityIView extends IView {

        void getSignListSuccess(StudentSignJson data,int page);

        void loadError(String m);

        void loadStudentSignRateDataSuccess(StudentSignRateJson data);
    }

    public interface SSignLogActivityIView extends IView {

        void loadSuccess(StudentSignJson data,int page);

        void loadError(String m);
    }

    public interface IStudentActionDetailActivityView extends IView {

        void loadListSuccess(StudentActionDetailListModule data,int page);

        void loadError(String m);
    }

    /**
     * Combines the rate summary with a CheckByselfJson result, and both failures go to loadError.
     */
    public interface PresidentSXPQHomeActivityIView extends IView {

        void loadStudentSignRateDataSuccess(StudentSignRateJson data);

        void searchComanyCheckByselfSuccess(CheckByselfJson data);

        void loadError(String m);
    }



    /**
     * Unlike the two sign contracts above, loadListSuccess here takes only the page, with no type
     * argument.
     */
    public interface ITCheckInfoDetailActivityView extends IView {
        void loadListSuccess(TClassSignList data,int page);

        void loadError(String m);
    }

    public interface IAllCategoryActivityView extends IView {


        void findAllCategorySuccess(AllCategoryBean data);

        void loadError(String m);
    }

    /**
     * 工作基本信息修改
     */
    public interface IResumeIntentActivityView extends IView {

    /**
     * The result arrives as a raw String, and parsing it is left to the implementer.
     */
    void loadSuccess(String result);

    void loadError(String m);

    }

    /**
     * Has the same two String-based methods as IResumeIntentActivityView and the four
     * resume-section contracts below. Because the signatures match exactly, one class could
     * implement all six contracts with a single pair of methods.
     */
    public interface IResumePresonInfoActivityView extends IView {

        void loadSuccess(String result);

        void loadError(String m);

    }

    /**
     * The certificate callback returns the title, text, position and chosen LocalMedia list
     * together with the reward bean, so the implementer can update the right row with the media it
     * picked. The delete callbacks also return a position for the same purpose.
     */
    public interface ICreateResumeActivityView extends IView {

        void loadSuccess(StudentResumeModel result);

        void loadError(String m);

        void postCertificateError(String message);

        void postPersonCertificateSuccess(EditStudentResumeReward result, String title, String text, int position, List<LocalMedia> localMedia);

        /**
         * The position identifies the row whose deletion the String result confirms. Rows removed
         * from the list after the request was sent shift the later indices.
         */
        void deleteExperienceSuccess(String result, int position);

        void deleteVideoSuccess(String result, int position);

        void postPersonVideoSuccess(String result);
    }

    public interface IResumeJobExperienceActivityView extends IView {

        void loadSuccess(String result);

        void loadError(String m);

    }
    public interface IResumeEducationExperienceActivityView extends IView {

        void loadSuccess(String result);

        void loadError(String m);

    }
    public interface IResumeSkillActivityView extends IView {

        void loadSuccess(String result);

        void loadError(String m);

    }
    public interface IResumeCertificateActivityView extends IView {

        void loadSuccess(String result);

        void loadError(String m);

    }

    /**
     * Declares the same paged RecommendJob callback and String failure as AllJobActivityIView, so
     * the two contracts are interchangeable in shape.
     */
    public interface RecommendJobActivityIView extends IView {

        void loadRecommendJobSuccess(RecommendJob result, int mPage);

        void loadError(String m);
    }
    public interface AllJobActivityIView extends IView {

        void loadRecommendJobSuccess(RecommendJob result,int mPage);

        void loadError(String m);
    }


    /**
     * replySuccess and replyWorkSuccess each carry an int type, so different reply actions can
     * share one callback and be told apart. loadRecommendJobSuccess here has no page argument,
     * unlike the list contracts.
     */
    public interface JobApplyDetailActivityIView extends IView {
        void loadRecommendJobSuccess(RecommendJob result);

        void loadDetailSucess(ResumeApplayDetail result);

        void replySuccess(String result, int type);

        void loadError(String m);

        void replyWorkSuccess(String result, int type);

        void applyFangXingSucess(String result);

    }

    /**
     * Detail, apply and regret results come through separate callbacks, and all of them share one
     * String failure path.
     */
    public interface JobApplyFangXingDetailActivityIView extends IView {
        void loadDetailSucess(ResumeApplayDetail result);

        void applyDetailSucess(String result);

        void regretInviteWorkSuccess(String result);

        void loadError(String m);
    }

    public interface ApplyJobMessageActivityIView extends IView {
        void loadSuccess(StudentApplyJson result,int page);

        void loadError(String m);
    }

    /**
     * Receives an org.json JSONObject for the detail. deleteDataSuccess passes back the id, the
     * mail String and an int flag, so the implementer knows which item was removed.
     */
    public interface MailDetailActivityView extends IView{

        void loadDataSuccess(JSONObject jsonObject);

        void deleteDataSuccess(String id, String mail, int flag);

        void sendDataSuccess(String result);

        void loadError(String m);
    }
    /**
     * Here the int in deleteDataSuccess is a list position, not a flag as in
     * MailDetailActivityView, yet the method has the same name and parameter types. A class
     * implementing both contracts would share one method body for the two meanings.
     */
    public interface MaixboxActivityView extends IView{
        void loadDataSuccess(ArrayList<MailBean> result,int page);

        void deleteDataSuccess(String id, String mail, int position);

        void loadError(String m);
    }

    public interface NewMailActivityIView extends IView {
        void postSuccess(String result);

        void loadError(String m);
    }


    public interface JobDetailActivityIView extends IView {
        void postApplySuccess(String result);

        void loadError(String m);
    }

    public interface IMySearchCompanyActivityView extends IView{
        void postDataSuccess(String result);

        void loadError(String message);
    }

    /**
     * The page comes back with the search results, so the implementer can tell a first page from a
     * later one.
     */
    public interface IMySearchCompanyHomeActivityView extends IView{
        void loadSuccess(MySearchCompanyJson result,int page);

        void loadError(String message);
    }

    public interface StudentCompanyDetailActivityIView extends IView{
        void loadSuccess(StudentCompanyDetailJson result);

        void loadError(String message);
    }


    public interface TReplyFadeBackActivityView extends IView{

        void loadSuccess(String result);

        void loadError(String message);
    }


    /**
     * Same signature as PSXSummaryActivityView: the detail bean plus a String id handed back with
     * it.
     */
    public interface PSXReportActivityView extends IView{

        void loadSuccess(PStudentReportDetailBean result,String title_id);

        void loadError(String message);
    }

    /**
     * The apply id is returned next to the String result, so the implementer knows which record
     * the result refers to.
     */
    public interface ITSXReportDetailActivityView extends IView{
        void postDataSuccess(String result,String apply_id);

        void loadError(String message);
    }

    public interface ISNewSXReportActivityView extends IView{
        void postDataSuccess(String result);

        void loadError(String message);
    }

    public interface ReportStatisticsFragmentIView extends IView{

        void loadSuccess(BaseBean result, int page);

        void loadError(String message);

    }

    public interface SSXReportActivityView extends IView{

        void loadSuccess(StudentReportJson result, int page);

        void loadError(String message);

    }

    public interface ISNewSXSummaryActivityView extends IView{

        void postDataSuccess(String result);

        void loadError(String message);

    }

    public interface TReportSummaryActivityIView extends IView {

        void loadSuccess(StudentSummaryJson result,int page);

        void loadError(String message);
    }
    public interface PSXSummaryActivityView extends IView{

        void loadSuccess(PStudentReportDetailBean result,String title_id);

        void loadError(String message);
    }

    public interface SSXSummaryActivityView extends IView{

        void loadSuccess(StudentSummaryJson result, int page);

        void loadError(String message);

    }

    /**
     * Declares the same two methods as PSummaryActivityView, both taking a PReportJson with its
     * page.
     */
    public interface PReportStatisticsFragmentView extends IView{

        void loadListSuccess(PReportJson result, int page);

        void loadError(String message);

    }
    public interface PSummaryActivityView extends IView{

        void loadListSuccess(PReportJson result, int page);

        void loadError(String message);

    }

    public interface ISNewSuggestActivityView extends IView {
        void loadSuccess(String result);

        void loadError(String m);
    }

    /**
     * One load result and one post result share a single String failure callback.
     */
    public interface StudentJobStatusActivityIView extends IView {
        void loadSuccess(StudentRecordDetail result);

        void loadError(String m);

        void loadPostSuccess(String result);
    }

    /**
     * An int flag arrives with the detail bean, and its meaning is set by the caller.
     */
    public interface ISFadeBackDetailActivityView extends IView{

        void loadSuccess(SSuggertDetailJsonBean result, int isStudent);

        void loadError(String message);
    }



    public interface ISFadeBackActivityView extends IView {
        void loadSuccess(SSuggertJsonBean result, int mPage);

        void loadError(String m);
    }

    public interface SMianShiXiShenQingActivityIView extends IView{
        void loadSuccess(StudentMianShiXiListModel result,int page);

        void loadError(String message);
    }

    public interface ISMianShiXiActivityView extends IView{
        void loadSuccess(SApplyNoWorkRecordJsonBean result);

        void loadError(String message);
    }

    public interface ISNewMianShiXiActivityView extends IView {
        void loadSuccess(String result);

        void loadError(String message);
    }

    /**
     * Declares the same three methods as ISetShenPiTeacherActivityView, and both receive an
     * ArrayList of TargetMaixBean.
     */
    public interface ISetMSXShenPiTeacherActivityView extends IView {
        void loadSuccess(ArrayList<TargetMaixBean> result);
        void setSuccess(String result);

        void loadError(String m);
    }

    /**
     * Differs from ITFangXingShenPiDetailActivityView only in the type of the resume detail:
     * SApplyNoWorkRecordJsonBean here, ResumeApplayDetail there.
     */
    public interface ITMSXShenPiDetailActivityView extends IView{

        void loadTeacherSuccess(ShenPiTeacherJson list);

        void loadResumeDetailSuccess(SApplyNoWorkRecordJsonBean resumeApplayDetail);

        void passOrRefuseByTeacherSuccess(String result);

        void loadError(String m);
    }

    public interface ITMSXShenPiActivityView extends IView{

        void loadSuccess(TMSXShenPiListBean result, int mPage);

        void loadError(String m);

    }

    public interface ITFangXingShenPiDetailActivityView extends IView{

        void loadTeacherSuccess(ShenPiTeacherJson list);

        void loadResumeDetailSuccess(ResumeApplayDetail resumeApplayDetail);

        void passOrRefuseByTeacherSuccess(String result);

        void loadError(String m);
    }


    public interface ITFangXingShenPiActivityView extends IView{

        void loadSuccess(TFangXingShenPiListBean result, int mPage);

        void loadError(String m);

    }

    public interface IStudentApplyInfoActivityView extends IView{

        void loadSuccess(StudentSelfApplyModule result, int mPage);

        void loadError(String m);
    }

    /**
     * The argument order is unlike most paged callbacks in this file: the page comes first and the
     * data second.
     */
    public interface PNoworkActivityView extends IView {

        void loadSuccess(int page, NoWorkListtData data);
        void loadError(String message);

        void loadGradeClassSuccess(GradeClassModule gradeClass);
    }


    /**
     * Detail, teacher and approval results each have their own success callback, and all three
     * share loadError.
     */
    public interface IStudentApplyInfoDetailActivityView extends IView{

        void loadDetailSuccess(SearchCompanyApplayDetail result);

        void loadTeacherSuccess(ShenPiTeacherJson list);

        void passOrRefuseByTeacherSuccess(String result);

        void loadError(String m);
    }

    public interface ISetShenPiTeacherActivityView extends IView {
        void loadSuccess(ArrayList<TargetMaixBean> result);
        void setSuccess(String result);

        void loadError(String m);
    }

    public interface ISecurityRangeActivityView extends IView{
        void loadSuccess(String result);

        void loadError(String message);
    }

    /**
     * loadScoreSuccess takes a primitive float, so null cannot be passed; an absent score has to
     * be handled before the call. The parent info arrives as a raw JSON String.
     */
    public interface MineFragmentIView extends IView {

        void loadPicMessageSuccess(MyInfoBean myInfoBean);

        void loadScoreSuccess(float score);

        void loadError(String m);

        void loadIsGuWenSuccess(String result);

        void loadParentInfoSuccess(String json);
    }

    /**
     * Many separate actions share one contract: resume, recommended jobs, sign-in, warning save,
     * location, and work confirmation. Only sign-in has its own failure callback; the others fall
     * back to loadError.
     */
    public interface StudentSXPQHomeActivityIView extends IView {
        void loadResumeSuccess(StudentResumeModel result);

        void loadRecommendJobSuccess(RecommendJob result);

        void loadError(String m);

        void studentSignSuccess(String result);

        void studentSignError(String m);

        void saveStudentWarnSuccess(String result);

        /**
         * Takes only a city String and has no matching failure callback.
         */
        void locationDetails(String mcity2);

        void confirmWorkSuccess(String result);

        void getSudentSignSuccess(StudentSignStatus result);


        /**
         * A String type arrives with the result, so several confirmation outcomes can share this
         * callback.
         */
        void isConfirmWorkSuccess(String result, String type);

    }

    public interface ChangeClassPhotoView extends IView {
        void loadSuccess(String result);

        void loadError(String m);
    }

    public interface ISXPGActivityView extends IView {
        void loadSuccess(StudentListModule result, int page);

        void loadError(String m);
    }

    public interface StudentISXPGActivityView extends IView {
        void loadSuccess(StudentSXPGModule result, int page);

        void loadError(String m);
    }

    /**
     * submitJobSucc has no arguments, so the implementer receives no response content, only the
     * fact that it was called.
     */
    public interface CompanyDetailActivityIView extends IView{
        void loadSuccess(CompanyInfoBean result);

        void loadDepartmentsSuccess(DepartmentResp data);

        void loadDetailSuccess(SearchCompanyApplayDetail resumeApplayDetail);

        void loadError(String m);

        void submitJobSucc();
    }

    public interface ICompanyApplyActivityView extends IView {
        void loadSuccess(CompanyApplyModule result, int mPage);

        void loadError(String m);
    }

    public interface CompanyApplyDetailActivityIView extends IView {
        void loadSuccess(String result);

        void loadError(String m);
    }

    public interface IMyCompanyActivityView extends IView {

        void loadSuccess(MyCompanyJson result, int mPage);

        void loadError(String m);
    }

    //==============XQ
    /**
     * 首页
     */
    public interface TXueQingFenXiHomeActivityIView extends IView {
        /**
         * The grade load and the grade-class load share this one failure callback.
         */
        void loadError(String m);

        void loadGradeSuccess(GradeBean result);

        void loadGradeClassSuccess(GradeClassModule gradeClass);
    }

    /**
     * 补考
     */
    public interface TBuKaoActivityIView extends IView {
        /**
         * Five separate loads plus a paged student list all report failure through this single
         * method, so the String is the only hint of which one failed.
         */
        void loadError(String m);

        void loadTMajorSuccess(TMajorBean result);

        void loadExamTypeSuccess(XueQingExamType result);

        void loadScoreSuccess(String result);

        void loadAddScoreSuccess(String result);

        void loadchangeScoreSuccess(String result);

        void studentListSuccess(StudentBuKaoBean result,int page);
    }

    /**
     * The int that follows the detail bean lets one callback serve several kinds of detail.
     */
    public interface TBuKaoDetailActivityIView extends IView{

        void loadError(String m);

        void loadAddScoreSuccess(String result);
        void loadDetailSuccess(TMajorDetailBean result,int type);
    }

    /**
     * Has a second failure callback, loadExamScoreListError, so a failing exam score list can be
     * shown differently from other failures. TClassScoreActivityIView and
     * TStudentScoreListActivityIView follow the same pattern.
     */
    public interface TGradeScoreActivityIView extends IView {
        void loadGradeClassScoreSuccess(XueQingGrade_ClassScoreBean result);

        void loadError(String m);

        void loadExamScoreListError(String m);

        void loadSuccess(XueQingGradeScoreBean result);
    }

    /**
     * 班级成绩
     */
    public interface TClassScoreActivityIView extends IView {
        void loadClassExamDataSuccess(XueQingGrade_ClassScoreBean result);
        void loadError(String m);

        void loadExamScoreListError(String m);

        void loadSuccess(XueQingGradeScoreBean result);

    }

    /**
     * 学生列表
     */
    public interface TStudentScoreListActivityIView extends IView {
        void loadStudentScoreListSuccess(TStudentScore result,int page);

        void loadStudentScoreError(String m);

        void loadExamTypeSuccess(XueQingExamType result);

        void loadError(String m);

        void loadExamScoreListError(String m);

        void loadSuccess(XueQingGradeScoreBean result);
    }

    /**
     * 学生成绩明细
     */
    public interface TStudentScoreDetailActivityIView extends IView {

        void loadSuccess(XueQingGradeScoreBean result);

        void loadStudentScoreDetailSuccess(XueQingGrade_StudentScoreDetailBean result);

        void loadError(String m);

        void loadPingYuSuccess(TeacherEvaDetailBean result);
    }

    /**
     * Ranking results arrive with a String type and the page, so different rankings can share one
     * list callback.
     */
    public interface TGradeRankingActivityIView extends IView {
        void loadError(String m);

        void loadSuccess(TRankingBean result,String type, int mPage);
    }

    public interface TGradePerfectActivityIView extends IView {
        void loadError(String m);

        void loadSuccess(PerfectStudent result, int mPage);
    }

    public interface TChooseClassIView extends IView {
        void loadError(String m);

        void loadGradeClassSuccess(GradeClassModule gradeClass);
    }

    /**
     * Shares four methods with TInputScoreXiActivityView. The two differ only in the student list
     * bean and in whether a page comes with it.
     */
    public interface TChangeScoreXiActivityView extends IView {
        void loadError(String m);

        void loadTMajorSuccess(TMajorBean result);

        void loadExamTypeSuccess(XueQingExamType result);

        void loadStudentScoreListSuccess(TChangeStudentScoreBean result,int mPage);

        void postScoreSuccess(BaseResponse result);
    }

    public interface TInputScoreXiActivityView  extends IView{
        void loadError(String m);

        void loadTMajorSuccess(TMajorBean result);

        void loadExamTypeSuccess(XueQingExamType result);

        void loadStudentScoreListSuccess(TInputStudentScoreBean result);

        void postScoreSuccess(BaseResponse result);
    }

    public interface TScoreDetailFragmentView extends IView{
        void loadError(String m);

        void loadSuccess(TScoreDetailBean result, int mPage);
    }

    /**
     * Seven methods, each a separate load with its own bean, and all failures go through
     * loadError.
     */
    public interface SScoreActivityIView extends IView {
        void loadError(String m);

        void loadSuccess(XueQingGradeScoreBean result);

        void loadStudentCircleSuccess(StudentCircleBean result);

        void loadStudentSpecialSuccess(StudentSpecialBean result);

        void loadStudentScoreDetailSuccess(XueQingGrade_StudentScoreDetailBean result);

        void loadPingYuSuccess(TeacherEvaDetailBean result);

        void loadStudentPicSuccess(StudentPicBean result);
    }

    public interface SInputScoreActivityView extends IView{
        void loadError(String m);

        void loadMajorSuccess(TMajorBean result);

        void postSuccess(BaseResponse result);
    }

    public interface SChangeScoreActivityView extends IView{
        void loadError(String m);

        void loadStudentScoreListSuccess(SChangeStudentScoreBean result);

        void postUpdataScoreSuccess(BaseResponse result);
    }

    public interface SMistakesActivityIView extends IView{
        void loadError(String m);

        void loadTMajorSuccess(TMajorBean result);
    }

    public interface SInputMistakesFragmentView extends IView{
        void loadError(String m);

        void postSuccess(BaseResponse result);
    }

    /**
     * Identical in shape to SMistakesDetailActivityView.
     */
    public interface SMistakesFragmentView extends IView{

        void loadMistakeDataSuccess(SMistakeDataBean result, int mPage);

        void loadError(String m);
    }

    public interface SMistakesDetailActivityView  extends IView{

        void loadMistakeDataSuccess(SMistakeDataBean result, int mPage);

        void loadError(String m);
    }


    public interface SScoreLogActivityIView extends IView{

        void loadError(String m);

        void loadSuccess(XueQingGradeScoreBean result);

        void loadScoreDetailSuccess(XueQingStudent_ScoreDetailBean result);

        void loadStudentPicSuccess(StudentPicBean result);

        void loadStudentSpecialSuccess(StudentSpecialBean result);
    }

    public interface TeacherEvaDetailActivityView extends IView{
        void loadError(String m);

        void loadSuccess(TeacherEvaDetailBean result, int mPage);
    }

    public interface TeacherPingJiaView extends IView{
        void loadError(String m);

        void loadSuccess(BaseResponse result);
    }

    /**
     * The page comes first and the data second, as in PNoworkActivityView.
     */
    public interface CurrentContactActivityView extends IView{
        void loadError(String m);

        void loadSuccess(int page, TInputStudentScoreBean result);
    }

    /**
     * Has the teacher, student and post callbacks of ISendRedEnvelopeMVPView but no condition-type
     * load and no post-specific failure callback. Failures are reported through onErrorNetWork and
     * loadTeacherDatasError only.
     */
    public interface IStudentSendRedEnvelopeKotlinIView extends IView{
        void loadStudentPersonDatasSuccess(HashMap<String,List<ParentMessageBean>> data);

        void loadTeacherDatasSucess(ArrayList<ParentMessageBean> data);

        void loadTeacherDatasError();

        void onErrorNetWork(String message);

        void postRedBagSucdess(BaseResponse data);
    }

    /**
     * Declares the same two methods as IItemNewFragmentIView and ItemOldEnvelopeIView, so one
     * class could implement all three contracts with one pair of methods.
     */
    public interface IRedEnvelopeHuoDongFIView extends IView{

        void loadError(String message);

        void loadSuccess(HuoDongRedEnvelopeBean data, int page);
    }

    /**
     * Unlike the detail callback in IRedEnvelopeDetailMVPView, no position comes with the bean.
     */
    public interface IRedEnvelopeDetailKotlinIView extends IView{

        void loadDetailSucdess(RedEnvelopeDetailBean data);

        void loadError(String message);
    }

    public interface IItemNewFragmentIView extends IView{

        void loadError(String message);

        void loadSuccess(HuoDongRedEnvelopeBean data, int page);
    }
    /**
     * Teacher data arrives grouped as a GradeClassTeacherBean rather than a flat list, and class
     * data comes separately as a GradeClassBean. Teacher failure has its own String callback,
     * apart from onErrorNetWork.
     */
    public interface IPresidentSendRedEnvelopeKotlinIView extends IView{

        void loadTeacherDatasSucess(GradeClassTeacherBean data);

        void loadTeacherDatasError(String message);

        void onErrorNetWork(String message);

        void loadConditionTypeSuccess(RedBagConditionType data);

        void postRedBagSucdess(BaseResponse data);

        void loadClassDatasSuccess(GradeClassBean data);
    }

    /**
     * Two result shapes, an activity detail and a plain detail, share one String failure callback.
     */
    public interface IRedEnvelopeDialogKotlinView extends IView{
        void updataHuoDongResult(RedEnvelopeHuoDongDetailBean data);

        void updataResult(RedEnvelopeDetailBean data);


        void netError(String message);
    }

    /**
     * The log data has no page argument, unlike the other envelope lists.
     */
    public interface IRedEnvelopeSendLogFragmentView extends IView{

        void loadLogDataSuccess(HuoDongRedEnvelopeBean data);

        void loadError(String message);
    }
    /**
     * The class load and the grade load each have their own failure callback.
     */
    public interface IPresidentOutLogView extends IView {

        void loadClassSuccess(ClassModel data);

        void loadGradeSuccess(GradeBean result);

        void loadClassError(String m);

        void loadGradeError(String m);
    }





    /**
     * Adds nothing to IView.
     */
    public interface ISendRedEnvelopeLogKotlinView extends IView{



    }

    public interface ItemOldEnvelopeIView extends IView{

        void loadError(String message);

        void loadSuccess(HuoDongRedEnvelopeBean data, int page);
    }
    /**
     * The like result comes with the row position, so only that row needs updating.
     */
    public interface IClassRegisterRankingActivityView extends IView{
        void loadSuccess(RegisterRanking data);

        void loadError(String message);

        void loadLikeSuccess(String result, int position);
    }

    public interface IOperationIntegralLogActivityView extends IView{
        void loadSuccess(OperationIntegralLogBean data);

        void loadError(String message);
    }

    public interface IntegralRegisterLogView extends IView{
        void loadSuccess(IntegralRegisterLogData data);

        void loadError(String message);
    }

    public interface MyInviteActivityView extends IView{
        void loadSuccess(MyInviteData data);

        void loadError(String message);
    }
    /**
     * loadCodeSuccess returns the code with the String result. InviteCodeActivityView declares
     * loadSuccess with the same two parameter types.
     */
    public interface RecommendIntegralView extends IView{
        void loadSuccess(String result);

        void loadError(String message);

        void loadCodeSuccess(String result, String code);
    }

    /**
     * The page comes first in loadSuccess, and a separate call delivers MyIntegralData.
     */
    public interface IntegralLogActivityView extends IView{
        void loadSuccess(int page,IntegralLogData data);

        void loadError(String message);

        void loadScoreLogSuccess(MyIntegralData data);
    }
    /**
     * Score log, red-envelope log and envelope results arrive through separate callbacks. netError
     * and loadError are two distinct failure paths.
     */
    public interface IMyIntegralActivityView extends IView{
        void loadSuccess(MyIntegralData data);

        void loadError(String message);

        void loadScoreLogSuccess(MyScoreLogData data);

        void loadRedLogSuccess(MyRedLogData data);

        void loadNewScoreSuccess(RedEnvelopeHuoDongDetailBean data);

        void updataResult(RedEnvelopeDetailBean data);

        void netError(String message);
    }


    public interface InviteCodeActivityView extends IView{
        void loadSuccess(String result, String code);

        void loadError(String m);
    }
    public interface INewIntegralActivityView extends IView{
        void loadSuccess(NewIntegralData data);

        void loadError(String message);
    }
    /**
     * Declares no methods and no supertype, so it is only a type name.
     */
    public interface IAllIntegralFragmentView  {

    }

    public interface IInviteCodeLogView extends IView{
        void loadSuccess(IntegralLogData data);

        void loadError(String message);
    }


    public interface IntegralCounselorActivityView extends IView{
        void loadSuccess(String result);

        void loadCheckSuccess(String result);

        void loadError(String m);
    }


    public interface TypeSearchActivityIView extends IView{
        void loadSuccess(PunishTypeBean data);

        void loadError(String message);
    }

    public interface StudentPunishLogActivityView extends IView{
        void loadPunishLogSuccess(StudentPunishLogBean data,int page);

        void loadError(String message);
    }
    /**
     * Verification success returns the mobile, code and password, and loadSuccess returns them
     * again with the response. Each step therefore carries its inputs forward without the
     * implementer storing them.
     */
    public interface ITiYanRegisterActivityView extends IView{

        void checkVerificationCodeError(String message);

        void loadError(String message);

        void loadSuccess(BaseResponse data, String mobile, String code, String password);

        void loginSuccess(String data);

        void checkVerificationCodeSuccess(String mobile, String code, String password);
    }
    public interface TeacherHonorActivityView extends IView{
        void loadHonorSuccess(TeacherHonorBean data);

        void loadError(String message);
    }


    /**
     * loadfindIsReduceSuccess takes a primitive int. The same name and signature appear in several
     * evaluation contracts below, so a class implementing more than one of them shares a single
     * body.
     */
    public interface NewTypeActivityIView extends IView{

        void postSuccess(String result);

        void loadSuccess(PunishTypeBean data);

        void loadTypeError(String message);

        void loadfindIsReduceSuccess(int data);

        void loadError(String message);

        void loadDateDataSuccess(DateBean data);
    }

    /**
     * Declares no methods and no supertype.
     */
    public interface ParentJiangZhuangActivityView{



    }

    /**
     * saveHandUpSuccess has no position here, but it does in ClassCultureActivityIView. A class
     * implementing both contracts therefore has two separate overloads of it.
     */
    public interface ClassCultureActivityDetailIView extends IView{
        void loadCultureSuccess(ClassCultureDetailBean data,int page);

        void loadError(String message);

        void saveHandUpSuccess(String result);

        void saveCommentSuccess(String result);
    }


    public interface NewClassCultureActivityView extends IView{
        void saveSuccess(String result);

        void loadError(String message);
    }

    public interface ClassCultureActivityIView extends IView{
        void loadCultureSuccess(ClassCultureBean data,int page);

        void loadError(String message);

        void saveHandUpSuccess(String result,int position);
    }
    public interface CultureClassIView extends IView{
        void loadClassSuccess(ClassModel data);

        void loadError(String message);


    }
    public interface PageFragmentView extends IView{


        void setDatas(ArrayList<CurrentSituationBean> result, int page);

        void loadError(String message);
    }


    /**
     * Three separate loads, a paged list, a grade and a class, all share one String failure
     * callback.
     */
    public interface HonorFragmentView  extends IView{


        void setDatas(ArrayList<HonorBean> result,int page);

        void setGradeData(GradeBean grade);

        void dealClass(ClassModel data);

        void loadError(String message);
    }

    /**
     * Extends HandActivityIView instead of IView directly, so an implementer must also supply
     * HandActivityIView's loadSuccess(HandLogBean, int) and loadError(String). HandActivityIView
     * is declared later in the file, which Java allows.
     */
    public interface HandInActivityIView  extends HandActivityIView{

        /**
         * The bounded wildcard accepts a List of ClassModel.ReturnValuebean or of any subtype.
         * Elements can be read as that type, but nothing except null can be added through it.
         */
        void dealClass(List<? extends ClassModel.ReturnValuebean> datas);

        void setGradeData(List<? extends GradeReturnValuebean> datas);

        void loadDataError(String message);
    }

    public interface HandActivityIView  extends IView{
        void loadSuccess(HandLogBean data,int page);

        void loadError(String s);
    }

    /**
     * setGradeData here takes ArrayList<? extends GradeReturnValuebean>, while HandInActivityIView
     * takes a List version. The parameter types differ, so in a class implementing both they are
     * overloads, not one override.
     */
    public interface NewEvaluationDayFragmentIView   extends IView{

        void loadError(String message);

        void loadDataError(String message);

        void loadfindIsReduceSuccess(int data);

        void setGradeData(ArrayList<? extends GradeReturnValuebean> datas);

        /**
         * Receives a single nested ReturnValuebean with a page, not a list.
         */
        void setRecyleData(ClassAvgScoreBean.ReturnValuebean bean, int page);
    }


    public interface AdviserActivityView  extends IView{


        void loadSuccess(OneSolutionBean bean);

        void loadError(String m);

        void loadShuZhiTiShengSuccess(ShengXeGuiHuaBean data,int page);

        void loadShuZhiTiShengError(String m);
    }

    /**
     * Parent and student person data arrive as raw JSON Strings, while teacher data arrives
     * parsed. Each of the three loads has its own failure callback.
     */
    public interface ISendMessageActivityView  extends IView{
        void loadParentPersonSuccess(String json);

        void loadStudentPersonSuccess(String json);

        void loadTeacherPersonError(String m);

        void loadTeacherPersonSuccess(PersonMessageBean data);

        void loadParentPersonError(String m);

        void loadStudentPersonError(String e);

        void sendDataError(String message);

        void sendDataSuccess(String result);
    }
    public interface IMasterSendMessageActivityView  extends IView{


        void loadTeacherPersonSuccess(GradeClassTeacherBean data);

        void loadTeacherPersonError(String m);

        void loadClassDatasSuccess(GradeClassBean datas);

        void loadClassDatasError(String message);

        void sendDataError(String message);

        void sendDataSuccess(String result);
    }
    /**
     * Declares only send results and no load callbacks.
     */
    public interface ISecuritySendMessageActivityView  extends IView{


        void sendDataError(String message);

        void sendDataSuccess(String result);
    }

    /**
     * saveStudentFlagSuccess and setImportantTagSuccess take no arguments, so they only signal
     * completion.
     */
    public interface IPriorityFragmentView  extends IView{
        void loadDataSuccess(PrioritiyBeanJson data,int page);
        void loadError(String e);

        void loadStudentPersonDataSuccess(String result);

        void loadDataError(String message);

        void loadAddLocationSuccess(AddLocationJson data);

        void saveStudentFlagSuccess();

        void setImportantTagSuccess();

        void dealClass(ClassModel data);

        void setGradeData(GradeBean grade);
        /**
         * Receives the fastjson JSONArray imported at the top, not the org.json one, so code that
         * builds or reads it must use the fastjson API.
         */
        void getHeavyListSuccess(JSONArray list);
    }
    public interface IPunishActivityIView  extends IView{

        void loadDataSuccess(OffenseBeanTemp data, int page);
        void loadError(String e);

        void loadDataError(String message);

        void loadClassDataSuccess(GradeClassBean data);

        void loadfindIsReduceSuccess(int data);

    }

    /**
     * Every success here except the location load carries only a raw String.
     */
    public interface IAddEvaluationActivityView  extends IView{

        void loadError(String m);

        void loadAddLocationSuccess(AddLocationJson data);

        void loadPicSuccess(String result);

        void loadScoreSuccess(String result);

        void loadStaffSuccess(String result);

        void postSuccess(String result);
    }

    public interface AttendanceActivityIView  extends IView{

        void loadError(String m);
        void loadSuccess(Late_ExceptionCount data);
    }
    public interface IAddStuSituationActivityView  extends IView{

        void loadError(String m);
        void postDataSuccess(String result);
    }
    public interface TSSignLogActivityIView  extends IView{

        void loadError(String m);
        void loadListSuccess(TClassSignList data,int page);
    }

    public interface INewAfakeActivityView  extends IView{

        void loadError(String m);

        void loadStudentPersonDataSuccess(String result);

        void postDataSuccess(String result);

        void setDateDialog(DateBean data);

        void setStudentData(SchoolLeaveStudentBean data);
    }

    /**
     * Receives the nested ApproveBean.ReturnValuebean directly, together with its page.
     */
    public interface AfakeApproveIView  extends IView{

        void loadError(String m);
        void loadSuccess(ApproveBean.ReturnValuebean data,int page);
    }

    /**
     * confirmBackSuccess adds a String type to the BasicResultBean, so different confirmations can
     * share one method.
     */
    public interface NewAfakeDetailktView  extends IView{

        void loadError(String m);

        void loadSuccess(AfakeDetailBean data);

        void dealAfakeSuccess(BasicResultBean data);

        void confirmBackSuccess(BasicResultBean data, String type);
    }

    public interface ShengXueGuiHuaView  extends IView{
        void loadError(String m);
        void loadSuccess(ShengXeGuiHuaBean data,int page);
    }

    public interface IdentityActivityView  extends IView{


        void loadError(String m);

        void loadSuccess(String result);

        void loadParentInfoSuccess(String json);
    }




    /**
     * Like IAllIntegralFragmentView, it declares no methods and no supertype.
     */
    public interface IPostPicIView  {



    }

    /**
     * Each save action has its own success and failure pair, so failures are reported per action.
     * saveCommentHandUpSuccess also passes a String and the row position.
     */
    public interface ILideShurenActivityView  extends IView{


        void loadError(String m);

        void loadSuccess(DeyuXueXiCommenBean result);

        void saveCommentSuccess(BasicResultBean data);

        void saveCommentError(String message);

        void saveLearningReadSuccess(BasicResultBean data);

        void saveLearningReadError(String message);

        void saveLearningHandUpSuccess(BasicResultBean data);

        void saveLearningHandUpError(String message);

        void saveCommentHandUpSuccess(BasicResultBean data, String s, int position);

        void saveCommentHandUpError(String message);
    }
    public interface ILideShurenHomeActivityView   extends IView{
        /**
         * Takes no argument, unlike most failure callbacks here.
         */
        void loadError();

        void loadSuccess( EveryStudentException data);

    }
    public interface ILideShurenMessageActivityView   extends IView{



    }
    /**
     * loadSuccess is overloaded: one form takes the grouped HashMap and the other a raw String.
     * Java picks the overload from the static type of the argument, so passing a bare null does
     * not compile, because neither overload is more specific.
     */
    public interface IAddLeftoverChildrenView  extends IView{
        void loadError(String m);

        void loadSuccess(HashMap<String, List<ParentMessageBean>> data);

        void loadSuccess(String result);
    }

    /**
     * Has the same overloaded loadSuccess pair as IAddLeftoverChildrenView, plus a grade-class
     * load and a student list passed as an ArrayList.
     */
    public interface IPresidentAddLeftoverChildrenView  extends IView{
        void loadError(String m);


        void loadSuccess(HashMap<String, List<ParentMessageBean>> data);

        void loadGradeSuccess(GradeClassModule gradeClass);

        void loadSuccess(String result);

        void loadStudentSuccess(ArrayList<ParentMessageBean>itemList);
    }


    /**
     * Repeats all four ILeftoverChildrenView methods and adds grade and class loads, each with its
     * own failure callback. It does not extend ILeftoverChildrenView, so an instance of one is not
     * an instance of the other.
     */
    public interface IPresidentLeftoverChildrenView  extends IView{
        void loadError(String m);

        /**
         * ReturnValue here is the class imported from the evaluation leftover package, not the
         * attendance ones named in full elsewhere.
         */
        void loadSuccess(ReturnValue data);

        /**
         * The position comes first and the result second, so the implementer can remove that row
         * on success.
         */
        void deleteSuccess(int position,String result);

        void deleteError(String s);

        void loadGradeSuccess(GradeBean result);

        void loadClassSuccess(ClassModel data);

        void loadClassError(String m);

        void loadGradeError(String m);
    }

    public interface ILeftoverChildrenView  extends IView{
        void loadError(String m);

        void loadSuccess(ReturnValue data);

        void deleteSuccess(int position,String result);

        void deleteError(String s);
    }
    public interface LideShurenFragmentIView  extends IView{
        void loadSuccess(DeYuBean data);

        void loadError(String message);
    }

    /**
     * Same shape as IPresidentAtterndenceExceptionView except for the list bean type. Grade
     * failures are reported separately from list failures.
     */
    public interface IPresidentAtterndenceCountExceptionView  extends IView{




        void loadSuccess(EveryStudentException data,int page);

        void loadError(String m);

        void loadGradeError(String m);

        void loadGradeSuccess(GradeBean result);
    }
    public interface IPresidentAtterndenceExceptionView  extends IView{




        void loadSuccess(AttendanceExceptionBean data,int page);

        void loadError(String m);

        void loadGradeError(String m);

        void loadGradeSuccess(GradeBean result);
    }

    /**
     * loadOldSuccess and loadUpdateFlagSuccess both carry an updateFlag String, so the flag
     * travels with the data instead of being stored by the implementer.
     */
    public interface NewPersonalReportActivityIView  extends IView{

        void postSuccess(String result);

        void loadSuccess(QuestionnaireDetailJson result);

        void loadError(String e);

        void loadUpdateFlagSuccess(String tag,String updateFlag);
        void loadOldSuccess(QuestionnaireDetailJson result,String updateFlag);

    }


    public interface SurverReportActivityIView  extends IView{
        void loadError(String m);
        void loadSuccess(String result);

    }

    public interface ChooseChareTypeActivityIView  extends IView{
        void loadError(String m);
        void loadSuccess(CareTypeListJson result);

    }

    /**
     * Two loads, a list and a detail, each with its own bean, share one failure callback.
     */
    public interface AddReportItemActivityIView  extends IView{
        void loadError(String m);
        void loadSuccess(ReportItemJson result);
        void loadDataSuccess(ReportItemDetailJson result);

    }
    public interface IPersonalReportListActivityView extends IView{

        void loadError(String message);

        void findWriteRecordListSuccess(PersonFindWriteRecordListJson data);
    }
    /**
     * findQuestionnaireSuccess carries an index and a status String next to the list. The same
     * method name takes fewer parameters in other questionnaire contracts, so those are overloads,
     * not overrides.
     */
    public interface MyselfYiQingFragmentView extends IView{

        void loadError(String message);

        void findQuestionnaireSuccess(QuestionnaireListJson data, int index,String status);
    }

    public interface YiQingReportListActivityView extends IView{

        void loadError(String message);

        void findMyWriteRecordReportSuccess(FindMyWriteRecordReportJson data);
    }
    /**
     * Combines a paged contact list, grade and class loads, and a paged student search. The grade
     * load and the search each have their own failure callback.
     */
    public interface IYiQingStudentContactListActivityView extends IView{

        void loadError(String msg);

        void loadYiQingContactDataSuccess(YiQingContactJson data, int index);

        void loadGradeError(String m);

        void loadGradeSuccess(GradeBean result);

        void loadClassSuccess(PClassMoreMessageData data);

        void loadSearchError(String m);

        void loadSearchSuccess(PSearchStudentData data, int index);
    }
    public interface YiQingMainActivityView extends IView{

        void loadError(String message);

        void writeZeroReportSuccess(String writeZeroReport);

        void findQuestionnaireListCountSuccess(QuestionnaireListCount data);

        void findQuestionnaireSuccess(QuestionnaireListJson data);

        void isShowSuccess(int data);
    }
    /**
     * Same contact-list callback as IYiQingStudentContactListActivityView, without the grade,
     * class and search loads.
     */
    public interface YiQingContactListActivityView extends IView{

        void loadError(String msg);

        void loadYiQingContactDataSuccess(YiQingContactJson data, int index);
    }

    public interface IYiQingStudentFragmentView extends IView {

        void loadError(String message);

        void findNotWriteRecordListSuccess(StudentQuestionnaireListJson data, String status, int index);

        void findQuestionnaireSuccess(QuestionnaireListJson data);
    }
    public interface IStudentYiQingActivityView extends IView {

        void loadError(String message);

        void writeZeroReportSuccess(String writeZeroReport);

        void findQuestionnaireSuccess(QuestionnaireListJson data, int index);
    }

    /**
     * findQuestionnaireSuccess here takes an UpdateQuestionJson, which is another overload of the
     * name used in the questionnaire contracts above.
     */
    public interface UpdateSurverReportActivityIView  extends IView{
        void loadError(String m);
        void loadSuccess(String result);
        void findQuestionnaireSuccess(UpdateQuestionJson result);


    }

    public interface QuestionManagerActivityView  extends IView{
        void loadError(String e);
        void findQuestionnaireSuccess(QuestionnaireManagerListJson result,int currentPager);
    }

    /**
     * Contains every method of YiQingMainActivityView plus the three result callbacks of
     * IYiQingHomeFragmentView, so one class implementing this contract satisfies the shape of
     * both. It extends neither of them.
     */
    public interface IYiQingHomeActivityView  extends IView{

        void loadError(String message);

        void writeZeroReportSuccess(String writeZeroReport);

        void findQuestionnaireListCountSuccess(QuestionnaireListCount data);

        void findQuestionnaireSuccess(QuestionnaireListJson data);

        void findConditonSuccess(FindConditonByQuestionnaireIdJson data);

        void findWriteRecordListSuccess(FindWriteRecordListJson data, int index);

        void noZeroReportSuccess(NoZeroReportmobileUserListJson data, int index);

        void isShowSuccess(int data);
    }
    public interface IYiQingHomeFragmentView  extends IView{

        void loadError(String message);

        void findConditonSuccess(FindConditonByQuestionnaireIdJson data);

        void findWriteRecordListSuccess(FindWriteRecordListJson data, int index);

        void noZeroReportSuccess(NoZeroReportmobileUserListJson data, int index);
    }

    public interface UNReportStudentListView  extends IView{
        void loadError(String m);
        void loadSuccess(NoSubmitList result,int mPage);
    }

    public interface ParentEvaluationFragmentView extends IView{


        /**
         * Uses org.json.JSONArray, written with its package because the imported JSONArray is the
         * fastjson one. The two types are unrelated, so neither can be passed where the other is
         * expected.
         */
        void loadDetailSucess(org.json.JSONArray jsonArray,int page);

        void loadScoreSucess(StudentScore.ReturnValuebean result);

        void loadError(String message);

        void dealDaliyBightDatas(StudentScoreDaliybightBean returnValue, String s);
    }

    public interface EvaluationPositiveFragmentIView extends IView{
        void loaDataSuccess(SchoolAvgScoreBean result,int page);

        void loadError(String message);
    }
    /**
     * Shares loadScoreSucess, loadDetailSucess and dealDaliyBightDatas with
     * ParentEvaluationFragmentView, and adds loadfindIsReduceSuccess and a delete callback that
     * carries the row position.
     */
    public interface TEvaluationActivityView extends IView{

        void loadfindIsReduceSuccess(int data);

        void loadScoreSucess(StudentScore.ReturnValuebean result);

        void loadDetailSucess(org.json.JSONArray jsonArray,int page);

        void loadError(String message);

        void dealDaliyBightDatas(StudentScoreDaliybightBean returnValue, String s);

        void deletOffenseSuccess(String result, int position);
    }
    public interface UnconfirmedParentActivityView extends IView{

        void loadDataSuccess(UnconfirmedParentBean result,int page);

        void loadError(String m);

    }
    /**
     * noticeOffenseSuccess and deletOffenseSuccess pass back a position, so the implementer can
     * update or remove that row.
     */
    public interface UnconfirmedParentDetailActivityView extends IView{

        void loadDetailSucess(NewOffenseParentBean data, int page);

        void loadError(String m);

        void loadfindIsReduceSuccess(int data);

        void dealDaliyBightDatas(StudentScoreDaliybightBean returnValue, String s);

        void noticeOffenseSuccess(String data,int position);

        void deletOffenseSuccess(String result, int position);
    }

    public interface ZeRenRenLogActivityIView extends IView{

        void loadSuccess(ZeRenRenLogBean data);

        void loadError(String m);
    }

    /**
     * saveExtraSuccess hands back the chosen ClassTeacherVo together with the response, so the
     * implementer knows which teacher was saved without holding it in a field.
     */
    public interface ChoiceZRRActivityIView extends IView{

        void loadTeacherSuccess(ClassTeacherBean data, int page);

        void saveExtraSuccess(BaseResponse result, ClassTeacherVo teacher);

        void loadError(String m);
    }

    public interface YuJingDetailKotlinIView extends IView{

        void loadDetailSuccess(YuJingDetailBean data, int page);

        void loadError(String m);
    }

    public interface YuJingActivityView extends IView{

        void loadGradeDataSuccess(GradeBean result);

        void loadHeadClassSuccess(HeadClassBean data);

        void loadError(String m);
    }

    /**
     * postPushTypeSuccess pairs the response with a String type, so several push kinds can share
     * one callback.
     */
    public interface YuJingFragmentView extends IView{

        void loadSuccess(YuJingBean data);

        void postPushTypeSuccess(BaseResponse result, String type);

        void loadError(String m);
    }

    public interface FeedBackDetailActivityIView extends IView{

        void loadSuccess(SuggestionDetailBean data);

        void loadError(String m);
    }

    public interface FeedBackListActivityIView extends IView{

        void loadSuccess(SuggestionBean data, int page);

        void loadError(String m);
    }

    public interface MyClassFragmentView extends IView{

        void loadBeforeSuccess(ClassDetailData data);

        void loadClassSuccess(ClassMoreMessageData data);

        void loadError(String m);

        void loadSuccess(ClassDetailData data);
    }

    /**
     * Matches MyClassFragmentView except that loadClassSuccess takes PClassMoreMessageData. A
     * class implementing both would need both overloads.
     */
    public interface PMyClassFragmentView extends IView{

        void loadBeforeSuccess(ClassDetailData data);

        void loadClassSuccess(PClassMoreMessageData data);

        void loadError(String m);

        void loadSuccess(ClassDetailData data);
    }

    /**
     * Contains the four methods of PMyClassFragmentView plus branch-school, grade and search
     * loads, each with its own failure callback. It does not extend PMyClassFragmentView.
     */
    public interface PGradeListFragmentView extends IView{

        void loadBeforeSuccess(ClassDetailData data);

        void loadBranchSchoolSuccess(SchoolBranchBean data);

        void loadBranchSchoolError(String m);

        void loadClassSuccess(PClassMoreMessageData data);

        void loadError(String m);

        void loadGradeError(String m);

        void loadGradeSuccess(GradeBean result);

        void loadSearchError(String m);

        void loadSearchSuccess(PSearchStudentData data, int index);

        void loadSuccess(ClassDetailData data);
    }

    /**
     * loadError is overloaded. The two-argument form adds a String type, so the implementer can
     * react differently for each kind of failure.
     */
    public interface AddStudentActivityView extends IView{

        void postSucess(String result);

        void loadError(String m);

        void loadError(String m, String type);
    }

    /**
     * Combines paged current and removed student lists, a move-out action and grade loads, and all
     * of them share loadError.
     */
    public interface ChangeStudentActivityView extends IView{

        void loadSuccess(StudentBlueBean data, int page);

        void loadRemovedSuccess(RemovedStudentBean data, int page);

        /**
         * Returns the student id and the row position with the result, so the implementer can drop
         * that row.
         */
        void moveOutSuccess(String result, String studentId, int position);

        void loadGradeClassSuccess(GradeClassModule gradeClass);

        /**
         * ArrayList<GradeReturnValuebean> here and ArrayList<? extends GradeReturnValuebean> in
         * NewEvaluationDayFragmentIView have the same erasure. A single class therefore cannot
         * implement both setGradeData versions.
         */
        void setGradeData(ArrayList<GradeReturnValuebean> datas);

        void loadError(String m);
    }


    public interface StudentJiangZhuangFragmentView extends IView{

        void loadError(String message);

        /**
         * The index comes after the data here, the reverse of the page-first contracts.
         */
        void loadJiangZhuangSuccess(StudentJiangZhuangBean data, int index);
    }

    public interface NewStudentSXPGActivityView extends IView{
        void loadError(String m);
        void postSuccess(String result);

    }

    public interface AllFunctionsActivityIView extends IView{
        void loadError(String m);
        /**
         * The wildcards leave the key and value types unknown, so entries can only be read as
         * Object. LinkedHashMap keeps a predictable iteration order, so the order in which the map
         * was filled can drive what is shown.
         */
        void loadSuccess(LinkedHashMap<?, ?> result);
    }

    public interface ChooseTeacherThreeFloatIView extends IView{
        void loadError(String m);

        void loadTeacherSuccess(GradeClassTeacherBean data);

    }

    /**
     * Indented one level less and closed by a brace at the left margin, but the braces still nest
     * it inside IViewInterface, which closes only at the final brace.
     */
    public interface StudentPhotoFragmentView extends IView {
    void loadSuccess(String json, String type);

    void loadError(String message);
}


    public interface IStudentPhotoActivityView extends IView {
        /**
         * A String arrives together with the parsed UserInfoReturnValue.
         */
        void loadSuccess(String login, UserInfoReturnValue result);

        void loadError(String e);
    }


    /**
     * loadError is overloaded with and without a message. loadParentInfoSuccess takes a boxed
     * Integer, which may be null, and unboxing a null Integer to int throws NullPointerException,
     * so the implementer should check it first.
     */
    public interface SplashKotlinIView  extends IView{

        void loadError();

        void loadParentInfoSuccess(Integer result);

        void loadError(String message);

    }

    public interface BanJiPingFenSpecialItemDetailActivityView  extends IView{

        void loadError(String message);

        void loadSuccess( BanJiPingFenSpecialItemDetailBean  result);
    }
    public interface XiuGaiBanJiXuanYanActivityView  extends IView{

        void loadError(String message);

        void loadSuccess(String result);
    }
    public interface BanJiPingFenItemDetailActivityView  extends IView{

        void loadError(String message);

        void loadSuccess( BanJiPingFenItemDetailBean  result);
    }
    /**
     * The grade and class loads have separate failure callbacks, while the item list shares
     * loadError.
     */
    public interface XuanZeTiaoJianActivityView  extends IView{

        void loadError(String message);

        void loadGradeSuccess(GradeBean result);

        void loadGradeError(String result);

        void loadClassSuccess(ClassModel data);

        void loadClassError(String result);

        void loadSuccess( BanJiPingFenItemListBean result);

    }

    /**
     * deleteSuccess takes Object data with an int type and a row position. The runtime type of the
     * data must be checked before casting it.
     */
    public interface BanJiPingFenDetailActivityView  extends IView{

        void loadError(String message);

        void deleteError(String message);

        void loadSuccess(BanJiPingFenDetailBean1 result);

        void loadChangeSuccess(ClassRatingHeadVo result);

        void deleteSuccess(Object data,int type,int position);
    }
    /**
     * backToTop takes no arguments and only signals the view.
     */
    public interface AddBanJiPingFenActivityView  extends IView{

        void loadError(String message);

        void addPingFenSuccess(BaseResponse result);

        void loadGradeSuccess(GradeClassModule gradeClass);

        void loadSuccess( BanJiPingFenItemListBean result);

        void backToTop();
    }
    /**
     * setBtnGone takes no arguments and only signals the view.
     */
    public interface TBanJiPingFenActivityView  extends IView{

        void loadError(String message);

        void loadSuccess(BanJiPingFenListBean result, int page);

        void setBtnGone();
    }



    public interface ClassRingMessageIView  extends IView{

        void loadError(String message);

        void loadSuccess(int page, ClassRingMessageData result);

        void postCommnetSuccess(String result);
    }
    /**
     * Each row action, such as good, collect and delete, passes the position first and the result
     * second, the reverse of loadJieJinSuccess in BannedFragmentView.
     */
    public interface ClassRingFragmentView  extends IView{

        void loadError(String message);

        void loadSuccess(int page, ClassRingData result);

        void postForBidSuccess( String result);

        void postGoodSuccess( int position,String result);

        void postCollectSuccess( int position,String result);


        void postDeleteSuccess( int position,String result);
    }

    public interface NewClassRingEventActivityView  extends IView{


        void loadError(String message);

        void loadSuccess(String message);
    }
    /**
     * Unlike ClassRingFragmentView, postGoodSuccess here carries no position.
     */
    public interface ClassRingDetailActivityView  extends IView{

        void loadError(String message);

        void loadSuccess(int page, ClassRingDataDetail result);

        void postGoodSuccess(String result);

        void postCommnetSuccess(String result);

    }

    public interface BannedFragmentView  extends IView{

        void loadError(String message);

        void loadSuccess(int page, BannedListBean result);

        void loadJieJinSuccess( String result ,int position);
    }

    /**
     * Declares only a failure callback.
     */
    public interface ClassMessage1FragmentIView  extends IView{

        void loadError(String message);

    }
    public interface ClassRingMessageGoodFragmentIView  extends IView{

        void loadError(String message);

        void loadSuccess( int page ,ClassRingGoodData result);
    }

    public interface ClassMessageFragmentView  extends IView{

        void loadError(String message);

        void loadSuccess( ClassMessageBean result);

    }

    /**
     * A paged contact list with the page first, plus a grade-class load, and one failure callback
     * covers both.
     */
    public interface ClassContactActivityView  extends IView{

        void loadError(String message);

        void loadSuccess( int page ,ClassContactData 
                result);

        void loadGradeClassSuccess(GradeClassModule 
                gradeClass);

    }
    public interface ISessionActivityView  extends IView{

        void loadError(String message);

        void loadSuccess( MessageCommentBean result);

    }



    //==========================================================
    //==========================================================
    //==============================MVP=========================
    //==========================================================



    interface BaseActivityView  extends IView{


        /**
         * Declared without public, but members of an interface are implicitly public and static,
         * so this contract is as visible as the others. The success payload is an untyped Object
         * with a page, and the cast is left to the implementer.
         */
        void loadSuccess(Object result, int mPage);

        void loadError(String m);

    }


}
