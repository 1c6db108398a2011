/*
 * Tells Dagger how to build each presenter type that injection sites ask for, with one @Provides
 * method per type. Every method takes the RxApi and Gson already bound in the component and passes
 * them straight to that presenter's constructor; LoginActivityPresenter is the only one that also
 * takes a Retrofit. The module has no fields, so the providers keep no state of their own.
 * Presenters share only whatever RxApi, Gson and Retrofit objects the rest of the graph supplies.
 * No method carries a scope annotation, so every injection request runs its method again and gets
 * a fresh presenter; Dagger matches methods by return type, and their order in the class plays no
 * part.
 */
package com.selvono.rxb.base.mvp.dagger2;

import cn.droidlover.xdroidmvp.dagger2.RxApi;
import cn.droidlover.xdroidmvp.mvp.CommonPresenter;

import com.google.gson.Gson;
import com.selvono.rxb.SplashKotlinPresenter;
import com.selvono.rxb.home.AllFunctionsActivityPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.AddBanJiPingFenActivityPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenDetailAtyPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenItemDetailPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenSpecialItemDetailPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.NewAddBanJiPingFenActivityPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.TBanJiPingFenAtyPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.XiuGaiBanJiXuanYanAtyPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.XuanZeTiaoJianPresenter;
import com.selvono.rxb.home.HomeFragmentPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.BuKaoFragmentPresent;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SBuKaoDetailActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SChangeScoreActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SInputMistakesFragmentPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SInputScoreActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesDetailActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesFragmentPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SScoreActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SScoreLogActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.ShengXueGuiHuaPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.TBuKaoActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.TBuKaoDetailActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.TXueQingFenXiHomeActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TChangeScoreXiActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TChooseClassPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TClassScoreActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TEvaluationActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradePerfectActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradeRankingActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradeScoreActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TInputcoreActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TScoreDetailFragmentPresent;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TStudentScoreDetailActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TStudentScoreListActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TeacherEvaDetailPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TeacherPingJiaPresenter;
import com.selvono.rxb.home.appointment.present.AddAppointmentPresent;
import com.selvono.rxb.home.appointment.present.AppointmentDetailPresent;
import com.selvono.rxb.home.appointment.present.AppointmentLogPresent;
import com.selvono.rxb.home.appointment.present.NewAppointmentFragmentPresent;
import com.selvono.rxb.home.attendance.activity.NewAfakeActivityPresenter;
import com.selvono.rxb.home.attendance.parent.AfakeApprovePresenter;
import com.selvono.rxb.home.attendance.parent.ChooseTeacherThreeFloatPresenter;
import com.selvono.rxb.home.attendance.parent.NewAfakeDetailktPresenter;
import com.selvono.rxb.home.attendance.parent.OutLogFragmentPresenter;
import com.selvono.rxb.home.attendance.parent.TeacherOutLogPresenter;
import com.selvono.rxb.home.attendance.parent.UNInfoFragmentPresenter;
import com.selvono.rxb.home.attendance.presenters.AttendanceActivityPresenter;
import com.selvono.rxb.home.attendance.presenters.HandActivityPresenter;
import com.selvono.rxb.home.attendance.student.MyCarousePresenter;
import com.selvono.rxb.home.attendance.student.MyRxSearchPresenter;
import com.selvono.rxb.home.attendance.student.VerticalPagerFragmentPresenter;
import com.selvono.rxb.home.chat.NewMessageFragmentPresenter;
import com.selvono.rxb.home.deyuxuexi.present.LideLideShurenMessageActivityPresent;
import com.selvono.rxb.home.deyuxuexi.present.LideShurenActivityPresent;
import com.selvono.rxb.home.deyuxuexi.present.LideShurenFragmentMessagePresent;
import com.selvono.rxb.home.deyuxuexi.present.LideShurenFragmentPresent;
import com.selvono.rxb.home.deyuxuexi.present.LideShurenGoodFragmentPresent;
import com.selvono.rxb.home.deyuxuexi.present.LideShurenHomeActivityPresent;
import com.selvono.rxb.home.evaluation.activity.AddEvaluationActivityPresenter;
import com.selvono.rxb.home.evaluation.activity.AddStuSituationActivityPresenter;
import com.selvono.rxb.home.evaluation.activity.ParentJiangZhuangActivityPresenter;
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentActivityPresent;
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentDetailActivityPresenter;
import com.selvono.rxb.home.evaluation.adapter.AdviserActivityPresenter;
import com.selvono.rxb.home.evaluation.fragment.HonorFragmentPresenter;
import com.selvono.rxb.home.evaluation.fragment.PageFragmentPresenter;
import com.selvono.rxb.home.evaluation.fragment.PriorityFragmentPresenter;
import com.selvono.rxb.home.evaluation.fragment.StudentJobStatusActivityPresenter;
import com.selvono.rxb.home.evaluation.leftover.AddLeftoverChildrenPresent;
import com.selvono.rxb.home.evaluation.leftover.LeftoverChildrenPresent;
import com.selvono.rxb.home.evaluation.presenter.ChoiceZRRActivityPresenter;
import com.selvono.rxb.home.evaluation.presenter.CurrentContactActivityPresenter;
import com.selvono.rxb.home.evaluation.presenter.ParentEvaluationFragmentPresenter;
import com.selvono.rxb.home.evaluation.presenter.StudentJiangZhuangFragmentPresenter;
import com.selvono.rxb.home.evaluation.presenter.TypeSearchPresenter;
import com.selvono.rxb.home.evaluation.presenter.YuJingActivityPresent;
import com.selvono.rxb.home.evaluation.presenter.YuJingDetailKotlinPresenter;
import com.selvono.rxb.home.evaluation.presenter.YuJingFragmentPresent;
import com.selvono.rxb.home.evaluation.presenter.ZeRenRenLogActivityPresenter;
import com.selvono.rxb.home.message.SendMessageActivityPresent;
import com.selvono.rxb.home.message.class_.presenter.BannedFragmentPresenter;
import com.selvono.rxb.home.message.class_.presenter.ClassContactActivityPresenter;
import com.selvono.rxb.home.message.class_.presenter.ClassMessage1FragmentPresent;
import com.selvono.rxb.home.message.class_.presenter.ClassMessageFragmentPresenter;
import com.selvono.rxb.home.message.class_.presenter.ClassRingDetailActivityPresenter;
import com.selvono.rxb.home.message.class_.presenter.ClassRingFragmentPresenter;
import com.selvono.rxb.home.message.class_.presenter.ClassRingMessageGoodFragmentPresent;
import com.selvono.rxb.home.message.class_.presenter.ClassRingMessagePresent;
import com.selvono.rxb.home.message.class_.presenter.NewClassRingEventActivityPresenter;
import com.selvono.rxb.home.message.mailbox.MailDetailActivityPresenter;
import com.selvono.rxb.home.message.mailbox.MaixboxActivityPresenter;
import com.selvono.rxb.home.message.mailbox.NewMailActivityPresenter;
import com.selvono.rxb.home.my_class.AddStudentActivityPresenter;
import com.selvono.rxb.home.my_class.ChangeClassPhotoPresenter;
import com.selvono.rxb.home.my_class.ChangeStudentActivityPresenter;
import com.selvono.rxb.home.my_class.MyClassFragmentPresenter;
import com.selvono.rxb.home.my_class.NewTypeActivityPresenter;
import com.selvono.rxb.home.my_class.StudentPunishLogActivityPresenter;
import com.selvono.rxb.home.my_class.TeacherHonorActivityPresenter;
import com.selvono.rxb.home.my_class.persiden_class.PGradeListFragmentPresenter;
import com.selvono.rxb.home.my_class.persiden_class.PMyClassFragmentPresenter;
import com.selvono.rxb.home.red_envelope.RedEnvelopeHuoDongFPresent;
import com.selvono.rxb.home.red_envelope.parent.ParentRedEnvelopeHomePresent;
import com.selvono.rxb.home.red_envelope.present.GetRedEnvelopePresent;
import com.selvono.rxb.home.red_envelope.present.ItemNewEnvelopePresent;
import com.selvono.rxb.home.red_envelope.present.ItemOldEnvelopePresent;
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeDetailMVPPresent;
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeDetailPresent;
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeHomeMVPPresent;
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeSendLogPresent;
import com.selvono.rxb.home.red_envelope.present.SendRedEnvelopeMVPPresent;
import com.selvono.rxb.home.red_envelope.student.StudentSendRedEnvelopePresent;
import com.selvono.rxb.home.sxpq.AllJobActivityPresenter;
import com.selvono.rxb.home.sxpq.CheckInfoActivityPresenter;
import com.selvono.rxb.home.sxpq.NewStudentSXPGActivityPresenter;
import com.selvono.rxb.home.sxpq.PNoworkActivityPresenter;
import com.selvono.rxb.home.sxpq.PReportStatisticsFragmentPresenter;
import com.selvono.rxb.home.sxpq.PSummaryActivityPresenter;
import com.selvono.rxb.home.sxpq.PresidentSXPQHomeActivityPresenter;
import com.selvono.rxb.home.sxpq.SXPGActivityPresenter;
import com.selvono.rxb.home.sxpq.StudentSXPGActivityPresenter;
import com.selvono.rxb.home.sxpq.TSSignLogActivityPresenter;
import com.selvono.rxb.home.sxpq.TStudentSignMessageActivityPresenter;
import com.selvono.rxb.home.sxpq.student.activity.SSignLogActivityPresenter;
import com.selvono.rxb.home.sxpq.student.activity.summary.SNewSXSummaryActivityPresenter;
import com.selvono.rxb.home.sxpq.student.activity.summary.SSXSummaryActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.AllCategoryActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.ApplyJobMessageActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.CreateResumeActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.JobApplyDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.JobApplyFangXingDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.JobDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.MyCompanyActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.MySearchCompanyActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.MySearchCompanyHomeActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.RecommendJobActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.ResumeCertificateActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.ResumeEducationExperiencePresenter;
import com.selvono.rxb.home.sxpq.student.presenters.ResumeJobExperienceActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.ResumePresonInfoActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.ResumePresonIntentPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.ResumeSkillActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.SFadeBackActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.SMianShiXiActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.SMianShiXiShenQingActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.SNewMianShiXiActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.SNewSXReportActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.SNewSuggestActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.SSXReportActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.StudentCompanyDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.StudentSXPQHomeActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.StudentActionDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.StudentSignDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.TFadeBackDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.TReplyFadeBackActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.UNReportStudentListPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.CompanyApplyActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.CompanyApplyDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.CompanyDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.PSXReportActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.ReportStatisticsFragmentPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.SetMSXShenPiTeacherActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.SetShenPiTeacherActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.StudentApplyInfoActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.StudentApplyInfoDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TCheckInfoDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TFadeBackActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TFangXingShenPiActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TFangXingShenPiDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TMSXShenPiActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TMSXShenPiDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TSXReportDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.summary.PSXSummaryActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.summary.TReportSummaryActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.summary.TSXSummaryDetailActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.AddReportItemActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.ChooseChareTypeActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.NewPersonalReportActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.SurverReportPresenter;
import com.selvono.rxb.home.yiQingFenXi.YiQingStudentContactListActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.PersonalReportListActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionManagerActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.StudentYiQingActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.UpdateSurverReportActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactListActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingHomeActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingMainActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingReportListActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.MyselfYiQingFragmentPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.YiQingHomeFragmentPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.YiQingStudentFragmentPresenter;
import com.selvono.rxb.login.LoginActivityPresenter;
import com.selvono.rxb.login.register.present.CheckInvitationCodeFragmentPresenter;
import com.selvono.rxb.login.register.present.ChooseClassActivityPresenter;
import com.selvono.rxb.login.register.present.ConfirmPasswordFragmentPresenter;
import com.selvono.rxb.login.register.present.NewSchoolRegisterFragmentPresenter;
import com.selvono.rxb.login.register.present.ParentAfterChildViewPresenter;
import com.selvono.rxb.login.register.present.PostPicPersenter;
import com.selvono.rxb.login.register.present.QueryVerificationCodeFragmentPresenter;
import com.selvono.rxb.login.register.present.RegisterConfirmFragmentPresenter;
import com.selvono.rxb.login.register.present.StudentAfterParentPresent;
import com.selvono.rxb.login.register.present.TiYanRegisterActivityPresenter;
import com.selvono.rxb.mine.FeedBackDetailActivityPresenter;
import com.selvono.rxb.mine.FeedBackListActivityPresenter;
import com.selvono.rxb.mine.StudentPhotoActivityPresent;
import com.selvono.rxb.mine.StudentPhotoFragmentPresenter;
import com.selvono.rxb.mine.class_culture.ClassCultureActivityDetailPresenter;
import com.selvono.rxb.mine.class_culture.ClassCultureActivityPresenter;
import com.selvono.rxb.mine.class_culture.CultureClassViewIPresenter;
import com.selvono.rxb.mine.class_culture.NewClassCultureActivityPresenter;
import com.selvono.rxb.mine.integral.activitys.NewIntegralActivityPresenter;
import com.selvono.rxb.mine.integral.present.AllIntegralFragmentPresente;
import com.selvono.rxb.mine.integral.present.ClassRegisterRankingActivityPresenter;
import com.selvono.rxb.mine.integral.present.IntegralCounselorActivityPresenter;
import com.selvono.rxb.mine.integral.present.IntegralLogActivityPresenter;
import com.selvono.rxb.mine.integral.present.IntegralRegisterLogPresenter;
import com.selvono.rxb.mine.integral.present.InviteCodeActivityPresenter;
import com.selvono.rxb.mine.integral.present.InviteCodeLogActivityPresenter;
import com.selvono.rxb.mine.integral.present.MyIntegralActivityPresenter;
import com.selvono.rxb.mine.integral.present.MyInviteActivityPresenter;
import com.selvono.rxb.mine.integral.present.OperationIntegralLogActivityPresenter;
import com.selvono.rxb.mine.integral.present.RecommendIntegralPresenter;
import com.selvono.rxb.mine.presenters.MineFragmentPresenter;
import com.selvono.rxb.presidenthome.attendance.AttendanceExceptionClassSearchPresenter;
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceCountExceptionPresent;
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceExceptionPresent;
import com.selvono.rxb.presidenthome.attendance.afake.PresidentAfakeLogPresenter;
import com.selvono.rxb.presidenthome.attendance.outlog.PresidentOutLogPresenter;
import com.selvono.rxb.presidenthome.evaluation.activity.PunishActivityPresenter;
import com.selvono.rxb.presidenthome.evaluation.fragment.EvaluationPositiveFragmentPresenter;
import com.selvono.rxb.presidenthome.evaluation.fragment.NewEvaluationDayFragmentPresenter;
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidenEvaluationFragmentPresenter;
import com.selvono.rxb.presidenthome.evaluation.leftover.PresidentAddLeftoverChildrenPresent;
import com.selvono.rxb.presidenthome.evaluation.leftover.PresidentLeftoverChildrenPresent;
import com.selvono.rxb.presidenthome.handin.HandInActivityPresenter;
import com.selvono.rxb.presidenthome.message.MasterSendMessageActivityPresent;
import com.selvono.rxb.presidenthome.redbag.PresidentSendRedEnvelopePresent;
import com.selvono.rxb.securityhome.appointment.SecurityNewAppointmentFragmentPresent;
import com.selvono.rxb.securityhome.message.SecuritySendMessageActivityPresent;
import com.selvono.sxpq.home.studentManager.StudentLocationWarnDetailActivityPresenter;
import com.selvono.sxpq.mine.SecurityRangeActivityPresenter;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class PresenterMobule {

    /**
     * Before calling this, Dagger resolves both arguments by type from the component, then returns
     * a brand-new PNoworkActivityPresenter. Nothing is cached because the method has no scope
     * annotation. An activity that is injected twice, for instance after being recreated, receives
     * two separate presenters, which share at most the RxApi and Gson objects the graph hands out.
     */
    @Provides
    public PNoworkActivityPresenter gprovidePNoworkActivityPresenter(RxApi mapi, Gson mGson){
        return new PNoworkActivityPresenter(mapi,mGson);
    }
    /**
     * The parameter names mapi and mGson mean nothing to Dagger, which matches only on the
     * unqualified types RxApi and Gson. If the component also bound a Gson under a qualifier
     * annotation, this method would still receive the unqualified one, because its parameter
     * carries no qualifier.
     */
    @Provides
    public QuestionManagerActivityPresenter gprovideQuestionManagerActivityPresenter(RxApi mapi, Gson mGson){
        return new QuestionManagerActivityPresenter(mapi,mGson);
    }
    @Provides
    public YiQingHomeActivityPresenter gprovideYiQingHomeActivityPresenter(RxApi mapi, Gson mGson){
        return new YiQingHomeActivityPresenter(mapi,mGson);
    }
    /**
     * Arguments are passed in the constructor's order, RxApi first and Gson second. The two types
     * differ, so swapping them here would not compile against a constructor declared as (RxApi,
     * Gson). A changed constructor signature therefore shows up as a build error in this method,
     * not as a failure at runtime.
     */
    @Provides
    public UpdateSurverReportActivityPresenter gprovideUpdateSurverReportActivityPresenter(RxApi mapi, Gson mGson){
        return new UpdateSurverReportActivityPresenter(mapi,mGson);
    }
    @Provides
    public UNReportStudentListPresenter gprovideUNReportStudentListPresenter(RxApi mapi, Gson mGson){
        return new UNReportStudentListPresenter(mapi,mGson);
    }
    /**
     * When a consumer injects Provider<MyselfYiQingFragmentPresenter> instead of the presenter
     * itself, each get() runs this method again. For example, three calls to get() produce three
     * presenters, each built with the RxApi and Gson resolved at that moment.
     */
    @Provides
    public MyselfYiQingFragmentPresenter gprovideMyselfYiQingFragmentPresenter(RxApi mapi, Gson mGson){
        return new MyselfYiQingFragmentPresenter(mapi,mGson);
    }
    /**
     * With Lazy<PersonalReportListActivityPresenter>, Dagger waits to call this method until the
     * first get(). It then keeps that result for the life of that Lazy object, so a second get()
     * on the same Lazy returns the same presenter even though the binding itself is unscoped.
     */
    @Provides
    public PersonalReportListActivityPresenter gprovidePersonalReportListActivityPresenter(RxApi mapi, Gson mGson){
        return new PersonalReportListActivityPresenter(mapi,mGson);
    }
    /**
     * This method does not decide whether the RxApi and Gson it receives are the same objects
     * every other presenter gets. That depends on how those two types are bound elsewhere in the
     * component. If they are scoped there, every presenter built by this module receives the same
     * pair.
     */
    @Provides
    public ChooseChareTypeActivityPresenter gprovideChooseChareTypeActivityPresenter(RxApi mapi, Gson mGson){
        return new ChooseChareTypeActivityPresenter(mapi,mGson);
    }

    /**
     * Every provider in this module takes the same parameters, so Java can tell them apart only by
     * name. A method copied from a neighbour to add a new presenter needs a new name; otherwise
     * the class fails to compile with a duplicate method error.
     */
    @Provides
    public StudentYiQingActivityPresenter gprovideStudentYiQingActivityPresenter(RxApi mapi, Gson mGson){
        return new StudentYiQingActivityPresenter(mapi,mGson);
    }
    @Provides
    public YiQingStudentFragmentPresenter gprovideYiQingStudentFragmentPresenter(RxApi mapi, Gson mGson){
        return new YiQingStudentFragmentPresenter(mapi,mGson);
    }
    /**
     * The presenter is constructed on whatever thread performs the injection, because this method
     * adds no threading of its own. Any work done in the YiQingStudentContactListActivityPresenter
     * constructor runs synchronously inside that injection call.
     */
    @Provides
    public YiQingStudentContactListActivityPresenter gprovideYiQingStudentContactListActivityPresenter(RxApi mapi, Gson mGson){
        return new YiQingStudentContactListActivityPresenter(mapi,mGson);
    }
    /**
     * If the YiQingReportListActivityPresenter constructor throws, the exception passes out of
     * this method unchanged. It then surfaces from the component method that requested the
     * presenter; Dagger's generated code neither catches nor wraps it.
     */
    @Provides
    public YiQingReportListActivityPresenter gprovideYiQingReportListActivityPresenter(RxApi mapi, Gson mGson){
        return new YiQingReportListActivityPresenter(mapi,mGson);
    }
    @Provides
    public YiQingContactListActivityPresenter gprovideYiQingContactListActivityPresenter(RxApi mapi, Gson mGson){
        return new YiQingContactListActivityPresenter(mapi,mGson);
    }
    /**
     * Only the exact return type YiQingMainActivityPresenter is bound here. A field typed as a
     * superclass or an interface of this presenter finds no binding from this method, even though
     * the object it builds would fit that field.
     */
    @Provides
    public YiQingMainActivityPresenter gprovideYiQingMainActivityPresenter(RxApi mapi, Gson mGson){
        return new YiQingMainActivityPresenter(mapi,mGson);
    }
    /**
     * Dagger emits a factory for this method whether or not anything asks for
     * YiQingHomeFragmentPresenter. The method itself runs only when a component actually has to
     * supply that type.
     */
    @Provides
    public YiQingHomeFragmentPresenter gprovideYiQingHomeFragmentPresenter(RxApi mapi, Gson mGson){
        return new YiQingHomeFragmentPresenter(mapi,mGson);
    }
    /**
     * No state survives between calls, because the module holds nothing. A second
     * NewPersonalReportActivityPresenter starts from whatever its constructor sets and has no link
     * to any earlier one built here.
     */
    @Provides
    public NewPersonalReportActivityPresenter gprovideNewPersonalReportActivityPresenter(RxApi mapi, Gson mGson){
        return new NewPersonalReportActivityPresenter(mapi,mGson);
    }
    /**
     * AddReportItemActivityPresenter receives the same two dependencies as its neighbours. If its
     * constructor gains a parameter, a matching parameter must be added here, and Dagger must also
     * find a binding for that type. The Retrofit parameter on the login presenter's provider is an
     * example.
     */
    @Provides
    public AddReportItemActivityPresenter gprovideAddReportItemActivityPresenter(RxApi mapi, Gson mGson){
        return new AddReportItemActivityPresenter(mapi,mGson);
    }
    @Provides
    public SurverReportPresenter gprovideSurverReportPresenter(RxApi mapi, Gson mGson){
        return new SurverReportPresenter(mapi,mGson);
    }
    /**
     * The my_class providers begin here, placed among the yiQingFenXi and sxpq ones. Their
     * position has no effect, because Dagger builds its graph from return types and ignores the
     * order of declarations.
     */
    @Provides
    public AddStudentActivityPresenter gprovideAddStudentActivityPresenter(RxApi mapi, Gson mGson){
        return new AddStudentActivityPresenter(mapi,mGson);
    }
    /**
     * ChangeStudentActivityPresenter and AddStudentActivityPresenter are separate keys. Two
     * screens that inject them receive two independent presenters, even when both screens are
     * alive at the same time.
     */
    @Provides
    public ChangeStudentActivityPresenter gprovideChangeStudentActivityPresenter(RxApi mapi, Gson mGson){
        return new ChangeStudentActivityPresenter(mapi,mGson);
    }
    /**
     * StudentJobStatusActivityPresenter is imported from the evaluation.fragment package, not
     * my_class or sxpq. Dagger ignores packages, so where its class lives has no effect on how
     * this binding is found.
     */
    @Provides
    public StudentJobStatusActivityPresenter gprovideStudentJobStatusActivityPresenter(RxApi mapi, Gson mGson){
        return new StudentJobStatusActivityPresenter(mapi,mGson);
    }


    @Provides
    public CheckInfoActivityPresenter gprovideCheckInfoActivityPresenter(RxApi mapi, Gson mGson){
        return new CheckInfoActivityPresenter(mapi,mGson);
    }

    @Provides
    public AllJobActivityPresenter gprovideAllJobActivityPresenter(RxApi mapi, Gson mGson){
        return new AllJobActivityPresenter(mapi,mGson);
    }
    @Provides
    public TSSignLogActivityPresenter gprovideTSSignLogActivityPresenter(RxApi mapi, Gson mGson){
        return new TSSignLogActivityPresenter(mapi,mGson);
    }
    /**
     * StudentLocationWarnDetailActivityPresenter comes from the com.selvono.sxpq package tree
     * rather than com.selvono.rxb. Because it lives in another package, this public method can
     * name it only if the class and its (RxApi, Gson) constructor are public. Otherwise this
     * module fails to compile.
     */
    @Provides
    public StudentLocationWarnDetailActivityPresenter gprovideStudentLocationWarnDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new StudentLocationWarnDetailActivityPresenter(mapi,mGson);
    }

    /**
     * StudentSignDetailActivityPresenter and StudentActionDetailActivityPresenter below come from
     * the sxpq.teacher package and are wired like every other provider. Neither one receives the
     * other, so nothing links the two presenters through this module.
     */
    @Provides
    public StudentSignDetailActivityPresenter gprovideStudentSignDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new StudentSignDetailActivityPresenter(mapi,mGson);
    }

    @Provides
    public StudentActionDetailActivityPresenter gprovideStudentActionDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new StudentActionDetailActivityPresenter(mapi,mGson);
    }

    @Provides
    public TCheckInfoDetailActivityPresenter gprovideTCheckInfoDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new TCheckInfoDetailActivityPresenter(mapi,mGson);
    }
    @Provides
    public TStudentSignMessageActivityPresenter gprovideTStudentSignMessageActivityPresenter(RxApi mapi, Gson mGson){
        return new TStudentSignMessageActivityPresenter(mapi,mGson);
    }
    @Provides
    public PresidentSXPQHomeActivityPresenter gprovidePresidentSXPQHomeActivityPresenter(RxApi mapi, Gson mGson){
        return new PresidentSXPQHomeActivityPresenter(mapi,mGson);
    }
    @Provides
    public StudentSXPGActivityPresenter gprovideStudentSXPGActivityPresenter(RxApi mapi, Gson mGson){
        return new StudentSXPGActivityPresenter(mapi,mGson);
    }
    @Provides
    public NewStudentSXPGActivityPresenter gprovideNewStudentSXPGActivityPresenter(RxApi mapi, Gson mGson){
        return new NewStudentSXPGActivityPresenter(mapi,mGson);
    }
    /**
     * SXPGActivityPresenter, StudentSXPGActivityPresenter and NewStudentSXPGActivityPresenter are
     * three independent bindings. Even if one of these classes extended another, Dagger would not
     * use one provider for another's type, because it resolves by exact type.
     */
    @Provides
    public SXPGActivityPresenter gprovideSXPGActivityPresenter(RxApi mapi, Gson mGson){
        return new SXPGActivityPresenter(mapi,mGson);
    }
    @Provides
    public SecurityRangeActivityPresenter gprovideSecurityRangeActivityPresenter(RxApi mapi, Gson mGson){
        return new SecurityRangeActivityPresenter(mapi,mGson);
    }
    @Provides
    public SSignLogActivityPresenter gprovideSSignLogActivityPresenter(RxApi mapi, Gson mGson){
        return new SSignLogActivityPresenter(mapi,mGson);
    }
    /**
     * PSXSummaryActivityPresenter and PSummaryActivityPresenter differ by two letters but are
     * distinct types. The field type declared at an injection site alone decides which of the two
     * constructors runs.
     */
    @Provides
    public PSXSummaryActivityPresenter gprovidePSXSummaryActivityPresenter(RxApi mapi, Gson mGson){
        return new PSXSummaryActivityPresenter(mapi,mGson);
    }
    @Provides
    public PSummaryActivityPresenter gprovidePSummaryActivityPresenter(RxApi mapi, Gson mGson){
        return new PSummaryActivityPresenter(mapi,mGson);
    }
    @Provides
    public TSXSummaryDetailActivityPresenter gprovideTSXSummaryDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new TSXSummaryDetailActivityPresenter(mapi,mGson);
    }
    /**
     * TReportSummaryActivityPresenter, TSXSummaryDetailActivityPresenter and
     * PSXSummaryActivityPresenter all come from the sxpq.teacher.summary package. The two student
     * summary presenters that follow come from sxpq.student.activity.summary instead; the imports,
     * not the names, fix which class each method returns.
     */
    @Provides
    public TReportSummaryActivityPresenter gprovideTReportSummaryActivityPresenter(RxApi mapi, Gson mGson){
        return new TReportSummaryActivityPresenter(mapi,mGson);
    }
    @Provides
    public SSXSummaryActivityPresenter gprovideSSXSummaryActivityPresenter(RxApi mapi, Gson mGson){
        return new SSXSummaryActivityPresenter(mapi,mGson);
    }
    @Provides
    public SNewSXSummaryActivityPresenter gprovideSNewSXSummaryActivityPresenter(RxApi mapi, Gson mGson){
        return new SNewSXSummaryActivityPresenter(mapi,mGson);
    }

    @Provides
    public TReplyFadeBackActivityPresenter gprovideTReplyFadeBackActivityPresenter(RxApi mapi, Gson mGson){
        return new TReplyFadeBackActivityPresenter(mapi,mGson);
    }

    /**
     * The import of home.sxpq.PReportStatisticsFragmentPresenter fixes which class this method
     * returns. ReportStatisticsFragmentPresenter, further down, is imported from
     * home.sxpq.teacher.presenters and has its own separate binding.
     */
    @Provides
    public PReportStatisticsFragmentPresenter gprovidePReportStatisticsFragmentPresenter(RxApi mapi, Gson mGson){
        return new PReportStatisticsFragmentPresenter(mapi,mGson);
    }
    @Provides
    public TFadeBackDetailActivityPresenter gprovideTFadeBackDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new TFadeBackDetailActivityPresenter(mapi,mGson);
    }
    @Provides
    public CompanyDetailActivityPresenter gprovideCompanyDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new CompanyDetailActivityPresenter(mapi,mGson);
    }
    /**
     * PSXReportActivityPresenter is imported from the teacher presenters package, even though its
     * neighbours SSXReportActivityPresenter and SNewSXReportActivityPresenter come from the
     * student one. Injection sites get whichever class their field's import names.
     */
    @Provides
    public PSXReportActivityPresenter gprovidePSXReportActivityPresenter(RxApi mapi, Gson mGson){
        return new PSXReportActivityPresenter(mapi,mGson);
    }

    @Provides
    public TSXReportDetailActivityPresenter gprovideTSXReportDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new TSXReportDetailActivityPresenter(mapi,mGson);
    }
    @Provides
    public ReportStatisticsFragmentPresenter gprovideReportStatisticsFragmentPresenter(RxApi mapi, Gson mGson){
        return new ReportStatisticsFragmentPresenter(mapi,mGson);
    }
    @Provides
    public SSXReportActivityPresenter gprovideSSXReportActivityPresenter(RxApi mapi, Gson mGson){
        return new SSXReportActivityPresenter(mapi,mGson);
    }
    @Provides
    public SNewSXReportActivityPresenter gprovideSNewSXReportActivityPresenter(RxApi mapi, Gson mGson){
        return new SNewSXReportActivityPresenter(mapi,mGson);
    }
    /**
     * This is the only provider with a third dependency, so Dagger must also find a Retrofit
     * binding in the component. Wherever LoginActivityPresenter is requested and no Retrofit is
     * bound, compiling the component fails with a missing-binding error. The other providers do
     * not ask for Retrofit, so their injection sites are unaffected by it.
     */
    @Provides
    public LoginActivityPresenter gprovideLoginActivityPresenter(RxApi mapi, Gson mGson, Retrofit mRetrofit){
        // Arguments go to the constructor in the order RxApi, Gson, Retrofit. All three types are
        // distinct, so reordering them here would not compile against a constructor declared in
        // that order.
        return new LoginActivityPresenter(mapi,mGson,mRetrofit);
    }

    /**
     * TFadeBackActivityPresenter comes from sxpq.teacher.presenters, while
     * TFadeBackDetailActivityPresenter, higher up, comes from sxpq.teacher. The two are
     * independent, so opening a detail screen from a list screen yields two separate presenters.
     */
    @Provides
    public TFadeBackActivityPresenter gprovideTFadeBackActivityPresenter(RxApi mapi, Gson mGson){
        return new TFadeBackActivityPresenter(mapi,mGson);
    }
    @Provides
    public StudentCompanyDetailActivityPresenter gprovideStudentCompanyDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new StudentCompanyDetailActivityPresenter(mapi,mGson);
    }
    @Provides
    public MySearchCompanyHomeActivityPresenter gprovideMySearchCompanyHomeActivityPresenter(RxApi mapi, Gson mGson){
        return new MySearchCompanyHomeActivityPresenter(mapi,mGson);
    }

    @Provides
    public MySearchCompanyActivityPresenter gprovideMySearchCompanyActivityPresenter(RxApi mapi, Gson mGson){
        return new MySearchCompanyActivityPresenter(mapi,mGson);
    }

    /**
     * Every presenter built here receives the same Gson binding. Gson instances can be used from
     * several threads at once, so handing one shared Gson to many presenters needs no locking in
     * this module.
     */
    @Provides
    public SetMSXShenPiTeacherActivityPresenter gprovideSetMSXShenPiTeacherActivityPresenter(RxApi mapi, Gson mGson){
        return new SetMSXShenPiTeacherActivityPresenter(mapi,mGson);
    }
    @Provides
    public MyCompanyActivityPresenter gprovideMyCompanyActivityPresenter(RxApi mapi, Gson mGson){
        return new MyCompanyActivityPresenter(mapi,mGson);
    }

    @Provides
    public TMSXShenPiActivityPresenter gprovideTMSXShenPiActivityPresenter(RxApi mapi, Gson mGson){
        return new TMSXShenPiActivityPresenter(mapi,mGson);
    }
    @Provides
    public TMSXShenPiDetailActivityPresenter gprovideTMSXShenPiDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new TMSXShenPiDetailActivityPresenter(mapi,mGson);
    }
    @Provides
    public StudentApplyInfoDetailActivityPresenter gprovideStudentApplyInfoDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new StudentApplyInfoDetailActivityPresenter(mapi,mGson);
    }
    /**
     * SMianShiXiActivityPresenter, SNewMianShiXiActivityPresenter and
     * SMianShiXiShenQingActivityPresenter are three separate keys. Adding a fourth related
     * presenter means adding a fourth method; Dagger does not discover related classes by any
     * naming pattern.
     */
    @Provides
    public SMianShiXiActivityPresenter gprovideSMianShiXiActivityPresenter(RxApi mapi, Gson mGson){
        return new SMianShiXiActivityPresenter(mapi,mGson);
    }

    @Provides
    public SNewMianShiXiActivityPresenter gprovideSNewMianShiXiActivityPresenter(RxApi mapi, Gson mGson){
        return new SNewMianShiXiActivityPresenter(mapi,mGson);
    }
    @Provides
    public SNewSuggestActivityPresenter gprovideSNewSuggestActivityPresenter(RxApi mapi, Gson mGson){
        return new SNewSuggestActivityPresenter(mapi,mGson);
    }


    @Provides
    public SFadeBackActivityPresenter gprovideSFadeBackActivityPresenter(RxApi mapi, Gson mGson){
        return new SFadeBackActivityPresenter(mapi,mGson);
    }
    @Provides
    public SetShenPiTeacherActivityPresenter gprovideSetShenPiTeacherActivityPresenter(RxApi mapi, Gson mGson){
        return new SetShenPiTeacherActivityPresenter(mapi,mGson);
    }

    @Provides
    public TFangXingShenPiDetailActivityPresenter gprovideTFangXingShenPiDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new TFangXingShenPiDetailActivityPresenter(mapi,mGson);
    }

    /**
     * TFangXingShenPiActivityPresenter is declared just after its detail counterpart,
     * TFangXingShenPiDetailActivityPresenter. Reversing them changes nothing, because Dagger
     * neither calls providers in declaration order nor builds them eagerly.
     */
    @Provides
    public TFangXingShenPiActivityPresenter gprovideTFangXingShenPiActivityPresenter(RxApi mapi, Gson mGson){
        return new TFangXingShenPiActivityPresenter(mapi,mGson);
    }
    @Provides
    public JobApplyFangXingDetailActivityPresenter gprovideJobApplyFangXingDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new JobApplyFangXingDetailActivityPresenter(mapi,mGson);
    }
    @Provides
    public SMianShiXiShenQingActivityPresenter gprovideSMianShiXiShenQingActivityPresenter(RxApi mapi, Gson mGson){
        return new SMianShiXiShenQingActivityPresenter(mapi,mGson);
    }
    @Provides
    public StudentApplyInfoActivityPresenter gprovideStudentApplyInfoActivityPresenter(RxApi mapi, Gson mGson){
        return new StudentApplyInfoActivityPresenter(mapi,mGson);
    }

    @Provides
    public RecommendJobActivityPresenter gprovideRecommendJobActivityPresenter(RxApi mapi, Gson mGson){
        return new RecommendJobActivityPresenter(mapi,mGson);
    }
    @Provides
    public JobApplyDetailActivityPresenter gprovideJobApplyDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new JobApplyDetailActivityPresenter(mapi,mGson);
    }
    @Provides
    public ApplyJobMessageActivityPresenter gprovideApplyJobMessageActivityPresenter(RxApi mapi, Gson mGson){
        return new ApplyJobMessageActivityPresenter(mapi,mGson);
    }

    /**
     * NewMailActivityPresenter, MaixboxActivityPresenter and MailDetailActivityPresenter come from
     * the same mailbox package and are wired identically. None of them receives another, so any
     * data that moves between them goes through something other than this module.
     */
    @Provides
    public NewMailActivityPresenter gprovideNewMailActivityPresenter(RxApi mapi, Gson mGson){
        return new NewMailActivityPresenter(mapi,mGson);
    }
    @Provides
    public MaixboxActivityPresenter gprovideMaixboxActivityPresenter(RxApi mapi, Gson mGson){
        return new MaixboxActivityPresenter(mapi,mGson);
    }
    @Provides
    public MailDetailActivityPresenter gprovideMailDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new MailDetailActivityPresenter(mapi,mGson);
    }

    @Provides
    public JobDetailActivityPresenter gprovideJobDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new JobDetailActivityPresenter(mapi,mGson);
    }
    @Provides
    public StudentSXPQHomeActivityPresenter gprovideStudentSXPQHomeActivityPresenter(RxApi mapi, Gson mGson){
        return new StudentSXPQHomeActivityPresenter(mapi,mGson);
    }
    @Provides
    public ResumeCertificateActivityPresenter gprovideResumeCertificateActivityPresenter(RxApi mapi, Gson mGson){
        return new ResumeCertificateActivityPresenter(mapi,mGson);
    }
    @Provides
    public ResumeSkillActivityPresenter gprovideResumeSkillActivityPresenter(RxApi mapi, Gson mGson){
        return new ResumeSkillActivityPresenter(mapi,mGson);
    }

    @Provides
    public ResumeEducationExperiencePresenter gprovideResumeEducationExperiencePresenter(RxApi mapi, Gson mGson){
        return new ResumeEducationExperiencePresenter(mapi,mGson);
    }
    @Provides
    public ResumeJobExperienceActivityPresenter gprovideResumeJobExperienceActivityPresenter(RxApi mapi, Gson mGson){
        return new ResumeJobExperienceActivityPresenter(mapi,mGson);
    }
    /**
     * The RxApi parameter is resolved anew on each call. If the component binds RxApi unscoped,
     * every AllCategoryActivityPresenter, like every other presenter here, gets its own RxApi; if
     * RxApi is scoped, all of them share one.
     */
    @Provides
    public AllCategoryActivityPresenter gprovideAllCategoryActivityPresenter(RxApi mapi, Gson mGson){
        return new AllCategoryActivityPresenter(mapi,mGson);
    }


    @Provides
    public ResumePresonIntentPresenter gprovideResumePresonIntentPresenter(RxApi mapi, Gson mGson){
        return new ResumePresonIntentPresenter(mapi,mGson);
    }
    @Provides
    public ResumePresonInfoActivityPresenter gprovideResumePresonInfoActivityPresenter(RxApi mapi, Gson mGson){
        return new ResumePresonInfoActivityPresenter(mapi,mGson);
    }
    @Provides
    public CreateResumeActivityPresenter gprovideCreateResumeActivityPresenter(RxApi mapi, Gson mGson){
        return new CreateResumeActivityPresenter(mapi,mGson);
    }
    @Provides
    public CompanyApplyDetailActivityPresenter gprovideCompanyApplyDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new CompanyApplyDetailActivityPresenter(mapi,mGson);
    }

    @Provides
    public CompanyApplyActivityPresenter gprovideCompanyApplyActivityPresenter(RxApi mapi, Gson mGson){
        return new CompanyApplyActivityPresenter(mapi,mGson);
    }
    @Provides
    public UnconfirmedParentDetailActivityPresenter gprovideUnconfirmedParentDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new UnconfirmedParentDetailActivityPresenter(mapi,mGson);
    }
    /**
     * The return type ends in Present rather than Presenter, and Dagger binds the type exactly as
     * it is spelled. An injection site must therefore declare UnconfirmedParentActivityPresent to
     * reach this method.
     */
    @Provides
    public UnconfirmedParentActivityPresent gprovideUnconfirmedParentActivityPresent(RxApi mapi, Gson mGson){
        return new UnconfirmedParentActivityPresent(mapi,mGson);
    }
    @Provides
    public TXueQingFenXiHomeActivityPresenter gprovideTXueQingFenXiHomeActivityPresenter(RxApi mapi, Gson mGson){
        return new TXueQingFenXiHomeActivityPresenter(mapi,mGson);
    }


    /**
     * SecuritySendMessageActivityPresent, MasterSendMessageActivityPresent and
     * SendMessageActivityPresent come from the securityhome, presidenthome and home.message
     * packages respectively. Each has its own binding, and an injection site receives the one its
     * field type names.
     */
    @Provides
    public SecuritySendMessageActivityPresent gprovideSecuritySendMessageActivityPresent(RxApi mapi, Gson mGson){
        return new SecuritySendMessageActivityPresent(mapi,mGson);
    }
    @Provides
    public MasterSendMessageActivityPresent gprovideMasterSendMessageActivityPresent(RxApi mapi, Gson mGson){
        return new MasterSendMessageActivityPresent(mapi,mGson);
    }
    @Provides
    public SendMessageActivityPresent gprovideSendMessageActivityPresent(RxApi mapi, Gson mGson){
        return new SendMessageActivityPresent(mapi,mGson);
    }
    @Provides
    public NewAfakeActivityPresenter gprovideNewAfakeActivityPresenter(RxApi mapi, Gson mGson){
        return new NewAfakeActivityPresenter(mapi,mGson);
    }
    @Provides
    public AddStuSituationActivityPresenter gprovideAddStuSituationActivityPresenter(RxApi mapi, Gson mGson) {
        return new AddStuSituationActivityPresenter(mapi,mGson);
    }
    @Provides
    public AddEvaluationActivityPresenter gprovideAddEvaluationActivityPresenter(RxApi mapi, Gson mGson){
        return new AddEvaluationActivityPresenter(mapi,mGson);
    }
    @Provides
    public RedEnvelopeHuoDongFPresent gprovideRedEnvelopeHuoDongFPresent(RxApi mapi, Gson mGson){
        return new RedEnvelopeHuoDongFPresent(mapi,mGson);
    }

    @Provides
    public NewIntegralActivityPresenter gprovideNewIntegralActivityPresenter(RxApi mapi, Gson mGson){
        return new NewIntegralActivityPresenter(mapi,mGson);
    }


    /**
     * The method name reads NewClassCultureActivityDetailPresenter, but it returns
     * ClassCultureActivityDetailPresenter. Dagger binds the return type, so injecting
     * ClassCultureActivityDetailPresenter reaches this method, while its generated factory is
     * named after the method.
     */
    @Provides
    public ClassCultureActivityDetailPresenter gprovideNewClassCultureActivityDetailPresenter(RxApi mapi, Gson mGson){
        return new ClassCultureActivityDetailPresenter(mapi,mGson);
    }

    /**
     * NewClassCultureActivityPresenter is a separate key from the
     * ClassCultureActivityDetailPresenter above, even though the previous method's name starts
     * with the same words.
     */
    @Provides
    public NewClassCultureActivityPresenter gprovideNewClassCultureActivityPresenter(RxApi mapi, Gson mGson){
        return new NewClassCultureActivityPresenter(mapi,mGson);
    }

    @Provides
    public CultureClassViewIPresenter gprovideCultureClassViewIPresenter(RxApi mapi, Gson mGson){
        return new CultureClassViewIPresenter(mapi,mGson);
    }

    @Provides
    public ClassCultureActivityPresenter gprovideClassCultureActivityPresenter(RxApi mapi, Gson mGson){
        return new ClassCultureActivityPresenter(mapi,mGson);
    }


    @Provides
    public TeacherHonorActivityPresenter gprovideTeacherHonorActivityPresenter(RxApi mapi, Gson mGson){
        return new TeacherHonorActivityPresenter(mapi,mGson);
    }
    @Provides
    public ParentJiangZhuangActivityPresenter gprovideParentJiangZhuangActivityPresenter(RxApi mapi, Gson mGson) {
        return new ParentJiangZhuangActivityPresenter(mapi,mGson);
    }
    @Provides
    public StudentPunishLogActivityPresenter gprovideStudentPunishLogActivityPresenter(RxApi mapi, Gson mGson){
        return new StudentPunishLogActivityPresenter(mapi,mGson);
    }

    @Provides
    public NewAddBanJiPingFenActivityPresenter gprovideNewAddBanJiPingFenActivityPresenter(RxApi mapi, Gson mGson){
        return new NewAddBanJiPingFenActivityPresenter(mapi,mGson);
    }
    @Provides
    public PresidenEvaluationFragmentPresenter gprovidePresidenEvaluationFragmentPresenter(RxApi mapi, Gson mGson){
        return new PresidenEvaluationFragmentPresenter(mapi,mGson);
    }

    @Provides
    public TiYanRegisterActivityPresenter gprovideTiYanRegisterActivityPresenter(RxApi mapi, Gson mGson){
        return new TiYanRegisterActivityPresenter(mapi,mGson);
    }
    @Provides
    public HonorFragmentPresenter gprovideHonorFragmentPresenter(RxApi mapi, Gson mGson){
        return new HonorFragmentPresenter(mapi,mGson);
    }
    @Provides
    public PageFragmentPresenter gprovidePageFragmentPresenter(RxApi mapi, Gson mGson){
        return new PageFragmentPresenter(mapi,mGson);
    }
    /**
     * HandInActivityPresenter, imported from presidenthome.handin, and HandActivityPresenter, from
     * home.attendance.presenters, are unrelated bindings. Injecting one never runs the other's
     * provider.
     */
    @Provides
    public HandInActivityPresenter gprovideHandInActivityPresenter(RxApi mapi, Gson mGson){
        return new HandInActivityPresenter(mapi,mGson);
    }
    @Provides
    public HandActivityPresenter gprovideHandActivityPresenter(RxApi mapi, Gson mGson){
        return new HandActivityPresenter(mapi,mGson);
    }

    @Provides
    public PunishActivityPresenter gprovidePunishActivityPresenter(RxApi mapi, Gson mGson){
        return new PunishActivityPresenter(mapi,mGson);
    }

    @Provides
    public NewEvaluationDayFragmentPresenter gprovideNewEvaluationDayFragmentPresenter(RxApi mapi, Gson mGson){
        return new NewEvaluationDayFragmentPresenter(mapi,mGson);
    }

    @Provides
    public RedEnvelopeSendLogPresent gprovideRedEnvelopeSendLogPresent(RxApi mapi, Gson mGson){
        return new RedEnvelopeSendLogPresent(mapi,mGson);
    }

    @Provides
    public PriorityFragmentPresenter gprovidePriorityFragmentPresenter(RxApi mapi, Gson mGson){
        return new PriorityFragmentPresenter(mapi,mGson);
    }
    @Provides
    public AllFunctionsActivityPresenter gprovideAllFunctionsActivityPresenter(RxApi mapi, Gson mGson){
        return new AllFunctionsActivityPresenter(mapi,mGson);
    }
    @Provides
    public AttendanceActivityPresenter gprovideAttendanceActivityPresenter(RxApi mapi, Gson mGson){
        return new AttendanceActivityPresenter(mapi,mGson);
    }
    /**
     * A missing RxApi or Gson binding in the component would break every provider here at once,
     * since each one asks for both. One absent binding therefore surfaces as a compile error at
     * each injection site that requests MineFragmentPresenter or any other presenter from this
     * module.
     */
    @Provides
    public MineFragmentPresenter gprovideMineFragmentPresenter(RxApi mapi, Gson mGson){
        return new MineFragmentPresenter(mapi,mGson);
    }
    @Provides
    public ShengXueGuiHuaPresenter gprovideShengXueGuiHuaPresenter(RxApi mapi, Gson mGson){
        return new ShengXueGuiHuaPresenter(mapi,mGson);
    }
    @Provides
    public AfakeApprovePresenter gprovideAfakeApprovePresenter(RxApi mapi, Gson mGson){
        return new AfakeApprovePresenter(mapi,mGson);
    }
    @Provides
    public StudentJiangZhuangFragmentPresenter gprovideStudentJiangZhuangFragmentPresenter(RxApi mapi, Gson mGson){
        return new StudentJiangZhuangFragmentPresenter(mapi,mGson);
    }
    @Provides
    public EvaluationPositiveFragmentPresenter gprovideEvaluationPositiveFragmentPresenter(RxApi mapi, Gson mGson){
        return new EvaluationPositiveFragmentPresenter(mapi,mGson);
    }
    @Provides
    public ParentEvaluationFragmentPresenter gprovideParentEvaluationFragmentPresenter(RxApi mapi, Gson mGson){
        return new ParentEvaluationFragmentPresenter(mapi,mGson);
    }
    @Provides
    public ChangeClassPhotoPresenter gprovideChangeClassPhotoPresenter(RxApi mapi, Gson mGson){
        return new ChangeClassPhotoPresenter(mapi,mGson);
    }

    /**
     * PGradeListFragmentPresenter and PMyClassFragmentPresenter are imported from
     * my_class.persiden_class, and MyClassFragmentPresenter below from my_class. Each gets its own
     * fresh instance per request.
     */
    @Provides
    public PGradeListFragmentPresenter gprovidePGradeListFragmentPresenter(RxApi mapi, Gson mGson){
        return new PGradeListFragmentPresenter(mapi,mGson);
    }
    @Provides
    public PMyClassFragmentPresenter gprovidePMyClassFragmentPresenter(RxApi mapi, Gson mGson){
        return new PMyClassFragmentPresenter(mapi,mGson);
    }

    @Provides
    public NewMessageFragmentPresenter gprovideNewMessageFragmentPresenter(RxApi mapi, Gson mGson){
        return new NewMessageFragmentPresenter(mapi,mGson);
    }

    @Provides
    public MyClassFragmentPresenter gprovideMyClassFragmentPresenter(RxApi mapi, Gson mGson){
        return new MyClassFragmentPresenter(mapi,mGson);
    }

    @Provides
    public HomeFragmentPresenter gprovideHomeFragmentPresenter(RxApi mapi, Gson mGson){
        return new HomeFragmentPresenter(mapi,mGson);
    }
    @Provides
    public NewTypeActivityPresenter gprovideNewTypeActivityPresenter(RxApi mapi, Gson mGson){
        return new NewTypeActivityPresenter(mapi,mGson);
    }
    @Provides
    public SBuKaoDetailActivityPresenter gprovideSBuKaoDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new SBuKaoDetailActivityPresenter(mapi,mGson);
    }
    /**
     * BuKaoFragmentPresent, SBuKaoDetailActivityPresenter, TBuKaoDetailActivityPresenter and
     * TBuKaoActivityPresenter are four independent bindings. A field must name the exact class to
     * receive the right one, and any of them may be built several times in one session.
     */
    @Provides
    public BuKaoFragmentPresent gprovideBuKaoFragmentPresent(RxApi mapi, Gson mGson){
        return new BuKaoFragmentPresent(mapi,mGson);
    }
    @Provides
    public TBuKaoDetailActivityPresenter gprovideTBuKaoDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new TBuKaoDetailActivityPresenter(mapi,mGson);
    }
    @Provides
    public TBuKaoActivityPresenter gprovideTBuKaoActivityPresenter(RxApi mapi, Gson mGson){
        return new TBuKaoActivityPresenter(mapi,mGson);
    }
    @Provides
    public ChooseTeacherThreeFloatPresenter gprovideChooseTeacherThreeFloatPresenter(RxApi mapi, Gson mGson){
        return new ChooseTeacherThreeFloatPresenter(mapi,mGson);
    }


    @Provides
    public ZeRenRenLogActivityPresenter gprovideZeRenRenLogActivityPresenter(RxApi mapi, Gson mGson){
        return new ZeRenRenLogActivityPresenter(mapi,mGson);
    }

    @Provides
    public ChoiceZRRActivityPresenter gprovideChoiceZRRActivityPresenter(RxApi mapi, Gson mGson){
        return new ChoiceZRRActivityPresenter(mapi,mGson);
    }

    /**
     * YuJingDetailKotlinPresenter is built here with a Java `new` like every other presenter. For
     * this to compile, its (RxApi, Gson) constructor must be visible from this package.
     */
    @Provides
    public YuJingDetailKotlinPresenter gprovideYuJingDetailKotlinPresenter(RxApi mapi, Gson mGson){
        return new YuJingDetailKotlinPresenter(mapi,mGson);
    }

    /**
     * YuJingActivityPresent and YuJingFragmentPresent below both end in Present, and
     * YuJingDetailKotlinPresenter above in Presenter. All three are separate keys, so injection
     * sites must use each spelling exactly.
     */
    @Provides
    public YuJingActivityPresent gprovideYuJingActivityPresent(RxApi mapi, Gson mGson){
        return new YuJingActivityPresent(mapi,mGson);
    }
    @Provides
    public YuJingFragmentPresent gprovideYuJingFragmentPresent(RxApi mapi, Gson mGson){
        return new YuJingFragmentPresent(mapi,mGson);
    }

    @Provides
    public NewAfakeDetailktPresenter gprovideNewAfakeDetailktPresenter(RxApi mapi, Gson mGson){
        return new NewAfakeDetailktPresenter(mapi,mGson);
    }

    @Provides
    public CurrentContactActivityPresenter gprovideCurrentContactActivityPresenter(RxApi mapi, Gson mGson){
        return new CurrentContactActivityPresenter(mapi,mGson);
    }

    @Provides
    public FeedBackDetailActivityPresenter gprovideFeedBackDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new FeedBackDetailActivityPresenter(mapi,mGson);
    }

    @Provides
    public FeedBackListActivityPresenter gprovideFeedBackListActivityPresenter(RxApi mapi, Gson mGson){
        return new FeedBackListActivityPresenter(mapi,mGson);
    }
    @Provides
    public TEvaluationActivityPresenter gprovideTEvaluationActivityPresenter(RxApi mapi, Gson mGson){
        return new TEvaluationActivityPresenter(mapi,mGson);
    }

    @Provides
    public SMistakesDetailActivityPresenter gprovideSMistakesDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new SMistakesDetailActivityPresenter(mapi,mGson);
    }
    @Provides
    public SMistakesFragmentPresenter gprovideSMistakesFragmentPresenter(RxApi mapi, Gson mGson){
        return new SMistakesFragmentPresenter(mapi,mGson);
    }
    @Provides
    public SScoreActivityPresenter gprovideSScoreActivityPresenter(RxApi mapi, Gson mGson){
        return new SScoreActivityPresenter(mapi,mGson);
    }
    @Provides
    public SInputMistakesFragmentPresenter gprovideSInputMistakesFragmentPresenter(RxApi mapi, Gson mGson){
        return new SInputMistakesFragmentPresenter(mapi,mGson);
    }
    @Provides
    public SMistakesActivityPresenter gprovideSMistakesActivityPresenter(RxApi mapi, Gson mGson){
        return new SMistakesActivityPresenter(mapi,mGson);
    }
    @Provides
    public SChangeScoreActivityPresenter gprovideSChangeScoreActivityPresenter(RxApi mapi, Gson mGson){
        return new SChangeScoreActivityPresenter(mapi,mGson);
    }
    @Provides
    public SInputScoreActivityPresenter gprovideSInputScoreActivityPresenter(RxApi mapi, Gson mGson){
        return new SInputScoreActivityPresenter(mapi,mGson);
    }
    @Provides
    public SScoreLogActivityPresenter gprovideSScoreLogActivityPresenter(RxApi mapi, Gson mGson){
        return new SScoreLogActivityPresenter(mapi,mGson);
    }
    /**
     * Returns TInputcoreActivityPresenter although the method name says TChangecore. Only the
     * return type counts, so a screen injecting TInputcoreActivityPresenter is served by this
     * method.
     */
    @Provides
    public TInputcoreActivityPresenter gprovideTChangecoreActivityPresenter(RxApi mapi, Gson mGson){
        return new TInputcoreActivityPresenter(mapi,mGson);
    }
    /**
     * The names cross over relative to the previous method. This method, whose name mentions
     * TInputScoreXi, is the one that supplies TChangeScoreXiActivityPresenter.
     */
    @Provides
    public TChangeScoreXiActivityPresenter gprovideTInputScoreXiActivityPresenter(RxApi mapi, Gson mGson){
        return new TChangeScoreXiActivityPresenter(mapi,mGson);
    }
    @Provides
    public TeacherEvaDetailPresenter gprovideTeacherEvaDetailPresenter(RxApi mapi, Gson mGson){
        return new TeacherEvaDetailPresenter(mapi,mGson);
    }
    @Provides
    public TeacherPingJiaPresenter gprovideTeacherPingJiaPresenter(RxApi mapi, Gson mGson){
        return new TeacherPingJiaPresenter(mapi,mGson);
    }
    @Provides
    public TStudentScoreDetailActivityPresenter gprovideTStudentScoreDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new TStudentScoreDetailActivityPresenter(mapi,mGson);
    }
    @Provides
    public TStudentScoreListActivityPresenter gprovideTStudentScoreListActivityPresenter(RxApi mapi, Gson mGson){
        return new TStudentScoreListActivityPresenter(mapi,mGson);
    }
    @Provides
    public TClassScoreActivityPresenter gprovideTClassScoreActivityPresenter(RxApi mapi, Gson mGson){
        return new TClassScoreActivityPresenter(mapi,mGson);
    }
    @Provides
    public TChooseClassPresenter gprovideTChooseClassPresenter(RxApi mapi, Gson mGson){
        return new TChooseClassPresenter(mapi,mGson);
    }
    @Provides
    public TGradeRankingActivityPresenter gprovideTGradeRankingActivityPresenter(RxApi mapi, Gson mGson){
        return new TGradeRankingActivityPresenter(mapi,mGson);
    }
    @Provides
    public TGradePerfectActivityPresenter gprovideTGradePerfectActivityPresenter(RxApi mapi, Gson mGson){
        return new TGradePerfectActivityPresenter(mapi,mGson);
    }
    @Provides
    public TScoreDetailFragmentPresent gprovideTScoreDetailFragmentPresent(RxApi mapi, Gson mGson){
        return new TScoreDetailFragmentPresent(mapi,mGson);
    }
    @Provides
    public TGradeScoreActivityPresenter gprovideTGradeScoreActivityPresenter(RxApi mapi, Gson mGson){
        return new TGradeScoreActivityPresenter(mapi,mGson);
    }
    /**
     * StudentPhotoFragmentPresenter and StudentPhotoActivityPresent below are independent. A
     * fragment hosted inside the activity gets its own presenter, not the activity's, unless
     * something outside this module passes one along.
     */
    @Provides
    public StudentPhotoFragmentPresenter gprovideStudentPhotoFragmentPresenter(RxApi mapi, Gson mGson){
        return new StudentPhotoFragmentPresenter(mapi,mGson);
    }

    @Provides
    public StudentPhotoActivityPresent gprovideStudentPhotoActivityPresent(RxApi mapi, Gson mGson){
        return new StudentPhotoActivityPresent(mapi,mGson);
    }
    @Provides
    public SplashKotlinPresenter gprovideSplashKotlinPresenter(RxApi mapi, Gson mGson){
        return new SplashKotlinPresenter(mapi,mGson);
    }
    /**
     * The method name contains XiuBanJiPingFen, but the binding is for
     * BanJiPingFenSpecialItemDetailPresenter. A search for where that presenter comes from should
     * look for the return type, not the method name.
     */
    @Provides
    public BanJiPingFenSpecialItemDetailPresenter gprovideXiuBanJiPingFenSpecialItemDetailPresenter(RxApi mapi, Gson mGson){
        return new BanJiPingFenSpecialItemDetailPresenter(mapi,mGson);
    }
    @Provides
    public XiuGaiBanJiXuanYanAtyPresenter gprovideXiuGaiBanJiXuanYanAtyPresenter(RxApi mapi, Gson mGson){
        return new XiuGaiBanJiXuanYanAtyPresenter(mapi,mGson);
    }
    @Provides
    public BanJiPingFenItemDetailPresenter gprovideBanJiPingFenItemDetailPresenter(RxApi mapi, Gson mGson){
        return new BanJiPingFenItemDetailPresenter(mapi,mGson);
    }
    @Provides
    public XuanZeTiaoJianPresenter gprovideXuanZeTiaoJianPresenter(RxApi mapi, Gson mGson){
        return new XuanZeTiaoJianPresenter(mapi,mGson);
    }
    @Provides
    public BanJiPingFenDetailAtyPresenter gprovideBanJiPingFenDetailAtyPresenter(RxApi mapi, Gson mGson){
        return new BanJiPingFenDetailAtyPresenter(mapi,mGson);
    }
    @Provides
    public AddBanJiPingFenActivityPresenter gprovideAddBanJiPingFenActivityPresenter(RxApi mapi, Gson mGson){
        return new AddBanJiPingFenActivityPresenter(mapi,mGson);
    }
    @Provides
    public TBanJiPingFenAtyPresenter gprovideTBanJiPingFenAtyPresenter(RxApi mapi, Gson mGson){
        return new TBanJiPingFenAtyPresenter(mapi,mGson);
    }
    /**
     * AdviserActivityPresenter is imported from the evaluation.adapter package. Where its class
     * lives has no bearing on injection, because Dagger finds this provider through the return
     * type.
     */
    @Provides
    public AdviserActivityPresenter gprovideAdviserActivityPresenter(RxApi mapi, Gson mGson){
        return new AdviserActivityPresenter(mapi,mGson);
    }
    @Provides
    public ClassMessageFragmentPresenter gprovideClassMessageFragmentPresenter(RxApi mapi, Gson mGson){
        return new ClassMessageFragmentPresenter(mapi,mGson);
    }
    @Provides
    public ClassContactActivityPresenter gprovideClassContactActivityPresenter(RxApi mapi, Gson mGson){
        return new ClassContactActivityPresenter(mapi,mGson);
    }

    /**
     * ClassRingMessageGoodFragmentPresent, ClassRingMessagePresent and
     * ClassMessage1FragmentPresent all use the Present suffix and all come from
     * message.class_.presenter. Like every method here, each call builds one new object and keeps
     * no reference to it.
     */
    @Provides
    public ClassRingMessageGoodFragmentPresent gprovideClassRingMessageGoodFragmentPresent(RxApi mapi, Gson mGson){
        return new ClassRingMessageGoodFragmentPresent(mapi,mGson);
    }
    @Provides
    public ClassRingMessagePresent gprovideClassRingMessagePresent(RxApi mapi, Gson mGson){
        return new ClassRingMessagePresent(mapi,mGson);
    }
    @Provides
    public ClassMessage1FragmentPresent gprovideClassMessage1FragmentPresent(RxApi mapi, Gson mGson){
        return new ClassMessage1FragmentPresent(mapi,mGson);
    }


    @Provides
    public ClassRingDetailActivityPresenter gprovideClassRingDetailActivityPresenter(RxApi mapi, Gson mGson){
        return new ClassRingDetailActivityPresenter(mapi,mGson);
    }
    @Provides
    public BannedFragmentPresenter gprovideBannedFragmentPresenter(RxApi mapi, Gson mGson){
        return new BannedFragmentPresenter(mapi,mGson);
    }
    @Provides
    public ClassRingFragmentPresenter gprovideClassRingFragmentPresenter(RxApi mapi, Gson mGson){
        return new ClassRingFragmentPresenter(mapi,mGson);
    }

    @Provides
    public NewClassRingEventActivityPresenter gprovideNewClassRingEventActivityPresenter(RxApi mapi, Gson mGson){
        return new NewClassRingEventActivityPresenter(mapi,mGson);
    }

    @Provides
    public IntegralCounselorActivityPresenter gprovideIntegralCounselorActivityPresenter(RxApi mapi, Gson mGson){
        return new IntegralCounselorActivityPresenter(mapi,mGson);
    }

    @Provides
    public MyIntegralActivityPresenter gprovideMyIntegralActivityPresenter(RxApi mapi, Gson mGson){
        return new MyIntegralActivityPresenter(mapi,mGson);
    }
    @Provides
    public IntegralLogActivityPresenter gprovideIntegralLogActivityPresenter(RxApi mapi, Gson mGson){
        return new IntegralLogActivityPresenter(mapi,mGson);
    }
    @Provides
    public RecommendIntegralPresenter gprovideRecommendIntegralPresenter(RxApi mapi, Gson mGson){
        return new RecommendIntegralPresenter(mapi,mGson);
    }
    @Provides
    public MyInviteActivityPresenter gprovideMyInviteActivityPresenter(RxApi mapi, Gson mGson){
        return new MyInviteActivityPresenter(mapi,mGson);
    }
    /**
     * The name says InvitationIntegralActivityPresenter, but the method returns
     * IntegralRegisterLogPresenter. Injection sites that declare IntegralRegisterLogPresenter are
     * served here, while the generated factory follows the method name.
     */
    @Provides
    public IntegralRegisterLogPresenter gprovideInvitationIntegralActivityPresenter(RxApi mapi, Gson mGson){
        return new IntegralRegisterLogPresenter(mapi,mGson);
    }
    @Provides
    public ClassRegisterRankingActivityPresenter gprovideClassRegisterRankingActivityPresenter(RxApi mapi, Gson mGson){
        return new ClassRegisterRankingActivityPresenter(mapi,mGson);
    }
    @Provides
    public OperationIntegralLogActivityPresenter gprovideOperationIntegralLogActivityPresenter(RxApi mapi, Gson mGson){
        return new OperationIntegralLogActivityPresenter(mapi,mGson);
    }

    /**
     * The return type is spelled AllIntegralFragmentPresente, with a trailing e. Dagger treats it
     * as exactly that type, so a field declared with any other spelling names a different class.
     */
    @Provides
    public AllIntegralFragmentPresente gprovideAllIntegralFragmentPresente(RxApi mapi, Gson mGson){
        return new AllIntegralFragmentPresente(mapi,mGson);
    }
    @Provides
    public InviteCodeActivityPresenter gprovideInviteCodeActivityPresenter(RxApi mapi, Gson mGson){
        return new InviteCodeActivityPresenter(mapi,mGson);
    }
    @Provides
    public InviteCodeLogActivityPresenter gprovideInviteCodeLogActivityPresenter(RxApi mapi, Gson mGson){
        return new InviteCodeLogActivityPresenter(mapi,mGson);
    }
    @Provides
    public ParentAfterChildViewPresenter gprovideParentAfterChildViewPresenter(RxApi mapi, Gson mGson){
        return new ParentAfterChildViewPresenter(mapi,mGson);
    }
    @Provides
    public NewSchoolRegisterFragmentPresenter gprovideNewSchoolRegisterFragmentPresenter(RxApi mapi, Gson mGson){
        return new NewSchoolRegisterFragmentPresenter(mapi,mGson);
    }
    @Provides
    public RegisterConfirmFragmentPresenter gprovideRegisterConfirmFragmentPresenter(RxApi mapi, Gson mGson){
        return new RegisterConfirmFragmentPresenter(mapi,mGson);
    }
    @Provides
    public StudentAfterParentPresent gprovideStudentAfterParentPresent(RxApi mapi, Gson mGson){
        return new StudentAfterParentPresent(mapi,mGson);
    }
    @Provides
    public CheckInvitationCodeFragmentPresenter gprovideCheckInvitationCodeFragmentPresenter(RxApi mapi, Gson mGson){
        return new CheckInvitationCodeFragmentPresenter(mapi,mGson);
    }
    @Provides
    public ChooseClassActivityPresenter gprovideChooseClassActivityPresenter(RxApi mapi, Gson mGson){
        return new ChooseClassActivityPresenter(mapi,mGson);
    }
    /**
     * PostPicPersenter is bound under that exact spelling. It comes from login.register.present
     * along with the other registration presenters around it, each wired with the same two
     * arguments.
     */
    @Provides
    public PostPicPersenter gprovidePostPicPersenter(RxApi mapi, Gson mGson){
        return new PostPicPersenter(mapi,mGson);
    }
    @Provides
    public ConfirmPasswordFragmentPresenter gprovideConfirmPasswordFragmentPresenter(RxApi mapi, Gson mGson){
        return new ConfirmPasswordFragmentPresenter(mapi,mGson);
    }
    @Provides
    public QueryVerificationCodeFragmentPresenter gprovideQueryVerificationCodeFragmentPresenter(RxApi mapi, Gson mGson){
        return new QueryVerificationCodeFragmentPresenter(mapi,mGson);
    }
    @Provides
    public PresidentAfakeLogPresenter gprovidePresidentAfakeLogPresenter(RxApi mapi, Gson mGson){
        return new PresidentAfakeLogPresenter(mapi,mGson);
    }
    @Provides
    public LideShurenGoodFragmentPresent gprovideLideShurenGoodFragmentPresent(RxApi mapi, Gson mGson){
        return new LideShurenGoodFragmentPresent(mapi,mGson);
    }
    @Provides
    public LideShurenFragmentMessagePresent gprovideLideShurenFragmentMessagePresent(RxApi mapi, Gson mGson){
        return new LideShurenFragmentMessagePresent(mapi,mGson);
    }
    /**
     * LideLideShurenMessageActivityPresent repeats a word in its class name, and this provider
     * binds it under that exact spelling. It stays distinct from LideShurenFragmentMessagePresent
     * above and the other LideShuren presenters below.
     */
    @Provides
    public LideLideShurenMessageActivityPresent gprovideLideLideShurenMessageActivityPresent(RxApi mapi, Gson mGson){
        return new LideLideShurenMessageActivityPresent(mapi,mGson);
    }
    @Provides
    public LideShurenFragmentPresent gprovideLideShurenFragmentPresent(RxApi mapi, Gson mGson){
        return new LideShurenFragmentPresent(mapi,mGson);
    }
    @Provides
    public LideShurenActivityPresent gprovideLideShurenActivityPresent(RxApi mapi, Gson mGson){
        return new LideShurenActivityPresent(mapi,mGson);
    }
    @Provides
    public LideShurenHomeActivityPresent gprovideLideShurenHomeActivityPresent(RxApi mapi, Gson mGson){
        return new LideShurenHomeActivityPresent(mapi,mGson);
    }
    /**
     * PresidentAtterndenceCountExceptionPresent and PresidentAtterndenceExceptionPresent, further
     * down, are two separate keys even though both come from presidenthome.attendance.
     * AttendanceExceptionClassSearchPresenter, between them, is a third.
     */
    @Provides
    public PresidentAtterndenceCountExceptionPresent gprovidePresidentAtterndenceCountExceptionPresent(RxApi mapi, Gson mGson){
        return new PresidentAtterndenceCountExceptionPresent(mapi,mGson);
    }
    @Provides
    public AttendanceExceptionClassSearchPresenter gprovideAttendanceExceptionClassSearchPresenter(RxApi mapi, Gson mGson){
        return new AttendanceExceptionClassSearchPresenter(mapi,mGson);
    }
    @Provides
    public TypeSearchPresenter gprovideTypeSearchPresenter(RxApi mapi, Gson mGson){
        return new TypeSearchPresenter(mapi,mGson);
    }

    @Provides
    public PresidentAtterndenceExceptionPresent gprovidePresidentAtterndenceExceptionPresent(RxApi mapi, Gson mGson){
        return new PresidentAtterndenceExceptionPresent(mapi,mGson);
    }
    @Provides
    public PresidentAddLeftoverChildrenPresent gprovidePresidentAddLeftoverChildrenPresent(RxApi mapi, Gson mGson){
        return new PresidentAddLeftoverChildrenPresent(mapi,mGson);
    }
    @Provides
    public PresidentLeftoverChildrenPresent gprovidePresidentLeftoverChildrenPresent(RxApi mapi, Gson mGson){
        return new PresidentLeftoverChildrenPresent(mapi,mGson);
    }
    @Provides
    public LeftoverChildrenPresent gprovideLeftoverChildrenPresent(RxApi mapi, Gson mGson){
        return new LeftoverChildrenPresent(mapi,mGson);
    }
    @Provides
    public AddLeftoverChildrenPresent gprovideAddLeftoverChildrenPresent(RxApi mapi, Gson mGson){
        return new AddLeftoverChildrenPresent(mapi,mGson);
    }
    @Provides
    public UNInfoFragmentPresenter gprovideUNInfoFragmentPresenter(RxApi mapi, Gson mGson){
        return new UNInfoFragmentPresenter(mapi,mGson);
    }
    @Provides
    public PresidentOutLogPresenter gprovidePresidentOutLogPresenter(RxApi mapi, Gson mGson){
        return new PresidentOutLogPresenter(mapi,mGson);
    }

    /**
     * CommonPresenter comes from the cn.droidlover.xdroidmvp.mvp package rather than the app's own
     * packages. Declaring it here makes it injectable through this component on the same terms as
     * the app's presenters: a new instance per request, built from the component's RxApi and Gson.
     */
    @Provides
    public CommonPresenter gprovideCommonPresenter(RxApi mapi, Gson mGson){
        return new CommonPresenter(mapi,mGson);
    }
    /**
     * The method name mentions RegisterActivityPresenter, but it returns RedEnvelopeDetailPresent.
     * Dagger binds that return type, so this method is what any injection of
     * RedEnvelopeDetailPresent reaches.
     */
    @Provides
    public RedEnvelopeDetailPresent gprovideRegisterActivityPresenter(RxApi mapi, Gson mGson){
        return new RedEnvelopeDetailPresent(mapi,mGson);
    }
    @Provides
    public ItemNewEnvelopePresent gprovideItemNewEnvelopePresent(RxApi mapi, Gson mGson){
        return new ItemNewEnvelopePresent(mapi,mGson);
    }
    @Provides
    public GetRedEnvelopePresent gprovideGetRedEnvelopePresent(RxApi mapi, Gson mGson){
        return new GetRedEnvelopePresent(mapi,mGson);
    }
    @Provides
    public ItemOldEnvelopePresent gprovideItemOldEnvelopePresent(RxApi mapi, Gson mGson){
        return new ItemOldEnvelopePresent(mapi,mGson);
    }
    @Provides
    public ParentRedEnvelopeHomePresent gprovideParentRedEnvelopeHomePresent(RxApi mapi, Gson mGson){
        return new ParentRedEnvelopeHomePresent(mapi,mGson);
    }
    @Provides
    public StudentSendRedEnvelopePresent gprovideStudentSendRedEnvelopePresent(RxApi mapi, Gson mGson){
        return new StudentSendRedEnvelopePresent(mapi,mGson);
    }
    @Provides
    public PresidentSendRedEnvelopePresent gprovidePresidentSendRedEnvelopePresent(RxApi mapi, Gson mGson){
        return new PresidentSendRedEnvelopePresent(mapi,mGson);
    }
    @Provides
    public RedEnvelopeHomeMVPPresent gprovideRedEnvelopeHomeMVPPresent(RxApi mapi, Gson mGson){
        return new RedEnvelopeHomeMVPPresent(mapi,mGson);
    }
    @Provides
    public SendRedEnvelopeMVPPresent gprovideSendRedEnvelopeMVPPresent(RxApi mapi, Gson mGson){
        return new SendRedEnvelopeMVPPresent(mapi,mGson);
    }
    @Provides
    public AppointmentLogPresent gprovideAppointmentLogPresent(RxApi mapi, Gson mGson){
        return new AppointmentLogPresent(mapi,mGson);
    }
    /**
     * RedEnvelopeDetailMVPPresent is a separate key from RedEnvelopeDetailPresent. A screen
     * receives whichever one its field declares, and instances of both can exist at the same time.
     */
    @Provides
    public RedEnvelopeDetailMVPPresent gprovideRedEnvelopeDetailMVPPresent(RxApi mapi, Gson mGson){
        return new RedEnvelopeDetailMVPPresent(mapi,mGson);
    }
    @Provides
    public NewAppointmentFragmentPresent gprovideNewAppointmentFragmentPresent(RxApi mapi, Gson mGson){
        return new NewAppointmentFragmentPresent(mapi,mGson);
    }
    @Provides
    public AppointmentDetailPresent gprovideAppointmentDetailPresent(RxApi mapi, Gson mGson){
        return new AppointmentDetailPresent(mapi,mGson);
    }
    @Provides
    public AddAppointmentPresent gprovideAddAppointmentPresent(RxApi mapi, Gson mGson){
        return new AddAppointmentPresent(mapi,mGson);
    }
    /**
     * SecurityNewAppointmentFragmentPresent, from securityhome.appointment, and
     * NewAppointmentFragmentPresent, from home.appointment, are distinct bindings. Neither
     * provider is used for the other type.
     */
    @Provides
    public SecurityNewAppointmentFragmentPresent gprovideSecurityNewAppointmentFragmentPresent(RxApi mapi, Gson mGson){
        return new SecurityNewAppointmentFragmentPresent(mapi,mGson);
    }
    @Provides
    public MyCarousePresenter gprovideMyCarousePresenter(RxApi mapi, Gson mGson){
        return new MyCarousePresenter(mapi,mGson);
    }
    @Provides
    public VerticalPagerFragmentPresenter gprovideVerticalPagerFragmentPresenter(RxApi mapi, Gson mGson){
        return new VerticalPagerFragmentPresenter(mapi,mGson);
    }
    @Provides
    public MyRxSearchPresenter gprovideMyRxSearchPresenter(RxApi mapi, Gson mGson){
        return new MyRxSearchPresenter(mapi,mGson);
    }
    /**
     * TeacherOutLogPresenter, OutLogFragmentPresenter below and PresidentOutLogPresenter higher up
     * are three independent bindings. Each request for any of them runs its own method and yields
     * a new object.
     */
    @Provides
    public TeacherOutLogPresenter gprovideTeacherOutLogPresenter(RxApi mapi, Gson mGson){
        return new TeacherOutLogPresenter(mapi,mGson);
    }
    @Provides
    public OutLogFragmentPresenter gprovideOutLogFragmentPresenter(RxApi mapi, Gson mGson){
        return new OutLogFragmentPresenter(mapi,mGson);
    }
}
