/*
 * Component that puts presenters into screens, fragments and a service. Most public inject
 * overloads pass their argument to a private inject helper. That helper writes a presenter into
 * the target through the target's members injector, and gets the presenter from a private getter.
 * Every getter calls a PresenterMobule factory proxy with the module and the RxApi and Gson of the
 * AppCompcoent, each checked against null first; the login presenter also gets a Retrofit. The
 * only state is the module and the app component, set once from the Builder and read by every
 * getter; no presenter is cached, so every injection goes back to a factory.
 */
package com.selvono.rxb.base.mvp.dagger2;

import cn.droidlover.xdroidmvp.dagger2.AppCompcoent;
import cn.droidlover.xdroidmvp.mvp.CommonPresenter;
import com.selvono.rxb.home.HomeFragmentPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesDetailActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TEvaluationActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TStudentScoreDetailActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TeacherEvaDetailPresenter;
import com.selvono.rxb.home.attendance.activity.NewAfakeActivityPresenter;
import com.selvono.rxb.home.attendance.parent.AfakeApprovePresenter;
import com.selvono.rxb.home.attendance.presenters.AttendanceActivityPresenter;
import com.selvono.rxb.home.evaluation.activity.AddEvaluationActivityPresenter;
import com.selvono.rxb.home.evaluation.presenter.StudentJiangZhuangFragmentPresenter;
import com.selvono.rxb.home.message.SendMessageActivityPresent;
import com.selvono.rxb.home.message.class_.presenter.ClassContactActivityPresenter;
import com.selvono.rxb.home.message.mailbox.MaixboxActivityPresenter;
import com.selvono.rxb.home.my_class.TeacherHonorActivityPresenter;
import com.selvono.rxb.home.my_class.persiden_class.PGradeListFragmentPresenter;
import com.selvono.rxb.home.sxpq.NewStudentSXPGActivityPresenter;
import com.selvono.rxb.home.sxpq.SXPGActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.JobDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.RecommendJobActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.ResumeJobExperienceActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.ResumePresonInfoActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.SFadeBackActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.SMianShiXiActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.SSXReportActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.StudentSXPQHomeActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.UNReportStudentListPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.PSXReportActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TCheckInfoDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TMSXShenPiDetailActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.ChooseChareTypeActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.PersonalReportListActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingMainActivityPresenter;
import com.selvono.rxb.login.register.present.QueryVerificationCodeFragmentPresenter;
import com.selvono.rxb.login.register.present.RegisterConfirmFragmentPresenter;
import com.selvono.rxb.mine.integral.activitys.NewIntegralActivityPresenter;
import com.selvono.rxb.presidenthome.evaluation.activity.PunishActivityPresenter;
import com.selvono.rxb.presidenthome.evaluation.fragment.EvaluationPositiveFragmentPresenter;
import dagger.internal.Preconditions;
import com.selvono.rxb.home.BanJiPingFen.present.AddBanJiPingFenActivityPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenDetailAtyPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenItemDetailPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenSpecialItemDetailPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.NewAddBanJiPingFenActivityPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.TBanJiPingFenAtyPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.XuanZeTiaoJianPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SBuKaoDetailActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradePerfectActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradeRankingActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TStudentScoreListActivityPresenter;
import com.selvono.rxb.home.attendance.student.VerticalPagerFragmentPresenter;
import com.selvono.rxb.home.deyuxuexi.present.LideLideShurenMessageActivityPresent;
import com.selvono.rxb.home.evaluation.adapter.AdviserActivityPresenter;
import com.selvono.rxb.home.evaluation.fragment.HonorFragmentPresenter;
import com.selvono.rxb.home.evaluation.fragment.PriorityFragmentPresenter;
import com.selvono.rxb.home.evaluation.fragment.StudentJobStatusActivityPresenter;
import com.selvono.rxb.home.evaluation.presenter.YuJingFragmentPresent;
import com.selvono.rxb.home.message.class_.presenter.BannedFragmentPresenter;
import com.selvono.rxb.home.message.class_.presenter.ClassMessage1FragmentPresent;
import com.selvono.rxb.home.message.class_.presenter.ClassMessageFragmentPresenter;
import com.selvono.rxb.home.message.class_.presenter.ClassRingDetailActivityPresenter;
import com.selvono.rxb.home.message.class_.presenter.ClassRingFragmentPresenter;
import com.selvono.rxb.home.message.class_.presenter.ClassRingMessageGoodFragmentPresent;
import com.selvono.rxb.home.message.class_.presenter.ClassRingMessagePresent;
import com.selvono.rxb.home.my_class.AddStudentActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.StudentActionDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.StudentApplyInfoActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TMSXShenPiActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TSXReportDetailActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingReportListActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.MyselfYiQingFragmentPresenter;
import com.selvono.rxb.login.LoginActivityPresenter;
import com.selvono.rxb.login.register.present.TiYanRegisterActivityPresenter;
import com.selvono.rxb.mine.FeedBackDetailActivityPresenter;
import com.selvono.rxb.mine.class_culture.CultureClassViewIPresenter;
import com.selvono.rxb.presidenthome.handin.HandInActivityPresenter;
import com.selvono.sxpq.mine.SecurityRangeActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TInputcoreActivityPresenter;
import com.selvono.rxb.home.attendance.parent.NewAfakeDetailktPresenter;
import com.selvono.rxb.home.attendance.parent.TeacherOutLogPresenter;
import com.selvono.rxb.home.chat.NewMessageFragmentPresenter;
import com.selvono.rxb.home.deyuxuexi.present.LideShurenActivityPresent;
import com.selvono.rxb.home.deyuxuexi.present.LideShurenFragmentMessagePresent;
import com.selvono.rxb.home.deyuxuexi.present.LideShurenGoodFragmentPresent;
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentActivityPresent;
import com.selvono.rxb.home.evaluation.presenter.YuJingActivityPresent;
import com.selvono.rxb.home.my_class.ChangeClassPhotoPresenter;
import com.selvono.rxb.home.my_class.StudentPunishLogActivityPresenter;
import com.selvono.rxb.home.sxpq.CheckInfoActivityPresenter;
import com.selvono.rxb.home.sxpq.PReportStatisticsFragmentPresenter;
import com.selvono.rxb.home.sxpq.PSummaryActivityPresenter;
import com.selvono.rxb.home.sxpq.student.activity.SSignLogActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.MySearchCompanyActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.SNewSXReportActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.TFadeBackDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TFadeBackActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TFangXingShenPiActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.SurverReportPresenter;
import com.selvono.rxb.home.yiQingFenXi.YiQingStudentContactListActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.StudentYiQingActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactListActivityPresenter;
import com.selvono.rxb.login.register.present.ChooseClassActivityPresenter;
import com.selvono.rxb.login.register.present.ConfirmPasswordFragmentPresenter;
import com.selvono.rxb.login.register.present.NewSchoolRegisterFragmentPresenter;
import com.selvono.rxb.login.register.present.StudentAfterParentPresent;
import com.selvono.rxb.mine.StudentPhotoFragmentPresenter;
import com.selvono.rxb.mine.class_culture.NewClassCultureActivityPresenter;
import com.selvono.rxb.mine.integral.present.IntegralCounselorActivityPresenter;
import com.selvono.rxb.mine.integral.present.IntegralLogActivityPresenter;
import com.selvono.rxb.mine.integral.present.InviteCodeLogActivityPresenter;
import com.selvono.rxb.mine.integral.present.MyIntegralActivityPresenter;
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceExceptionPresent;
import com.selvono.rxb.presidenthome.attendance.afake.PresidentAfakeLogPresenter;
import com.selvono.rxb.presidenthome.attendance.outlog.PresidentOutLogPresenter;
import com.selvono.sxpq.home.studentManager.StudentLocationWarnDetailActivityPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.XiuGaiBanJiXuanYanAtyPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SInputScoreActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SMistakesFragmentPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SScoreLogActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.TBuKaoActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TClassScoreActivityPresenter;
import com.selvono.rxb.home.attendance.parent.OutLogFragmentPresenter;
import com.selvono.rxb.home.deyuxuexi.present.LideShurenFragmentPresent;
import com.selvono.rxb.home.deyuxuexi.present.LideShurenHomeActivityPresent;
import com.selvono.rxb.home.evaluation.fragment.PageFragmentPresenter;
import com.selvono.rxb.home.evaluation.leftover.LeftoverChildrenPresent;
import com.selvono.rxb.home.evaluation.presenter.ChoiceZRRActivityPresenter;
import com.selvono.rxb.home.evaluation.presenter.TypeSearchPresenter;
import com.selvono.rxb.home.my_class.persiden_class.PMyClassFragmentPresenter;
import com.selvono.rxb.home.sxpq.StudentSXPGActivityPresenter;
import com.selvono.rxb.home.sxpq.TStudentSignMessageActivityPresenter;
import com.selvono.rxb.home.sxpq.student.activity.summary.SNewSXSummaryActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.AllCategoryActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.ApplyJobMessageActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.CreateResumeActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.JobApplyDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.JobApplyFangXingDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.MySearchCompanyHomeActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.ResumeSkillActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.SNewMianShiXiActivityPresenter;
import com.selvono.rxb.home.sxpq.student.presenters.StudentCompanyDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.CompanyApplyActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.CompanyDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.ReportStatisticsFragmentPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.SetShenPiTeacherActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.summary.TSXSummaryDetailActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionManagerActivityPresenter;
import com.selvono.rxb.login.register.present.CheckInvitationCodeFragmentPresenter;
import com.selvono.rxb.presidenthome.attendance.AttendanceExceptionClassSearchPresenter;
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceCountExceptionPresent;
import com.selvono.rxb.presidenthome.evaluation.leftover.PresidentAddLeftoverChildrenPresent;
import com.selvono.rxb.presidenthome.evaluation.leftover.PresidentLeftoverChildrenPresent;
import com.selvono.rxb.home.AllFunctionsActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.ShengXueGuiHuaPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.TBuKaoDetailActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TChangeScoreXiActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TChooseClassPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradeScoreActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TeacherPingJiaPresenter;
import com.selvono.rxb.home.appointment.present.AddAppointmentPresent;
import com.selvono.rxb.home.appointment.present.AppointmentDetailPresent;
import com.selvono.rxb.home.appointment.present.AppointmentLogPresent;
import com.selvono.rxb.home.appointment.present.NewAppointmentFragmentPresent;
import com.selvono.rxb.home.attendance.student.MyRxSearchPresenter;
import com.selvono.rxb.home.evaluation.activity.AddStuSituationActivityPresenter;
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentDetailActivityPresenter;
import com.selvono.rxb.home.evaluation.presenter.ZeRenRenLogActivityPresenter;
import com.selvono.rxb.home.message.class_.presenter.NewClassRingEventActivityPresenter;
import com.selvono.rxb.home.message.mailbox.NewMailActivityPresenter;
import com.selvono.rxb.home.my_class.NewTypeActivityPresenter;
import com.selvono.rxb.home.red_envelope.present.GetRedEnvelopePresent;
import com.selvono.rxb.home.red_envelope.present.ItemNewEnvelopePresent;
import com.selvono.rxb.home.red_envelope.present.ItemOldEnvelopePresent;
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeDetailMVPPresent;
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeDetailPresent;
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeHomeMVPPresent;
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeSendLogPresent;
import com.selvono.rxb.home.red_envelope.present.SendRedEnvelopeMVPPresent;
import com.selvono.rxb.home.red_envelope.student.StudentSendRedEnvelopePresent;
import com.selvono.rxb.home.sxpq.teacher.presenters.SetMSXShenPiTeacherActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.StudentApplyInfoDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.summary.TReportSummaryActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.UpdateSurverReportActivityPresenter;
import com.selvono.rxb.mine.StudentPhotoActivityPresent;
import com.selvono.rxb.mine.class_culture.ClassCultureActivityDetailPresenter;
import com.selvono.rxb.mine.class_culture.ClassCultureActivityPresenter;
import com.selvono.rxb.mine.presenters.MineFragmentPresenter;
import com.selvono.rxb.presidenthome.redbag.PresidentSendRedEnvelopePresent;
import com.selvono.rxb.securityhome.appointment.SecurityNewAppointmentFragmentPresent;
import com.selvono.rxb.securityhome.message.SecuritySendMessageActivityPresent;
import com.selvono.rxb.SplashKotlinPresenter;
import com.selvono.rxb.home.BanJiPingFen.activitys.AddBanJiPingFenActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.BanJiPingFenDetailActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.BanJiPingFenItemDetailActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.BanJiPingFenSpecialItemDetailActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.NewAddBanJiPingFenActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.TBanJiPingFenActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.XuanZeTiaoJianActivity;
import com.selvono.rxb.home.BanJiPingFen.fragment.NewAddBanJiPingFenItemFragment;
import com.selvono.rxb.home.HomeFragment;
import com.selvono.rxb.home.SearchBlueTooth;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SBuKaoDetailKotlin;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SMistakesDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SBuKaoHomeFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SChangeScoreFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SpecialImproveActivity;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SInputMistakesFragmentPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TStudentScoreDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TeacherEvaDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TStudentScoreListFragment;
import com.selvono.rxb.home.attendance.activity.AttendanceActivity;
import com.selvono.rxb.home.attendance.activity.HandActivity;
import com.selvono.rxb.home.attendance.activity.TAfakeActivity;
import com.selvono.rxb.home.attendance.dormitory.DormitoryManagerHomeActivity;
import com.selvono.rxb.home.attendance.fragment.ApprovedFragment;
import com.selvono.rxb.home.attendance.fragment.UnApproveFragment;
import com.selvono.rxb.home.attendance.parent.NewAfakeActivity;
import com.selvono.rxb.home.attendance.parent.UNInfoFragmentPresenter;
import com.selvono.rxb.home.attendance.student.activitys.SNewAfakeActivity;
import com.selvono.rxb.home.attendance.student.fragments.StudentCheckFragment;
import com.selvono.rxb.home.chat.MyChatFragment;
import com.selvono.rxb.home.chat.fragment.SContactListFragment;
import com.selvono.rxb.home.contact.ContactListActivity;
import com.selvono.rxb.home.evaluation.activity.AddEvaluationActivity;
import com.selvono.rxb.home.evaluation.activity.AdviserActivity;
import com.selvono.rxb.home.evaluation.activity.AdviserDetailActivity;
import com.selvono.rxb.home.evaluation.activity.EvaluationRecordActivity;
import com.selvono.rxb.home.evaluation.activity.ParentEvaluationActivity;
import com.selvono.rxb.home.evaluation.activity.TPunishActivity;
import com.selvono.rxb.home.evaluation.fragment.HonorFragment;
import com.selvono.rxb.home.evaluation.fragment.PriorityFragment;
import com.selvono.rxb.home.evaluation.fragment.StudentJiangZhuangFragment;
import com.selvono.rxb.home.evaluation.fragment.StudentJobStatusActivity;
import com.selvono.rxb.home.evaluation.leftover.AddLeftoverChildrenPresent;
import com.selvono.rxb.home.evaluation.presenter.CurrentContactActivityPresenter;
import com.selvono.rxb.home.message.SendMessageActivity;
import com.selvono.rxb.home.message.class_.fragment.ClassRingMessageFragment;
import com.selvono.rxb.home.message.class_.fragment.ClassRingMessageGoodFragment;
import com.selvono.rxb.home.message.mailbox.MaixboxActivity;
import com.selvono.rxb.home.my_class.AddStudentActivity;
import com.selvono.rxb.home.my_class.TeacherHonorActivity;
import com.selvono.rxb.home.red_envelope.SendRedEnvelopeLogKotlin;
import com.selvono.rxb.home.sxpq.NewStudentSXPGActivity;
import com.selvono.rxb.home.sxpq.PNoworkActivityPresenter;
import com.selvono.rxb.home.sxpq.PSXReportActivity;
import com.selvono.rxb.home.sxpq.StudentActionActivity;
import com.selvono.rxb.home.sxpq.StudentSXPGDetailActivity;
import com.selvono.rxb.home.sxpq.TSXReportActivity;
import com.selvono.rxb.home.sxpq.student.activity.JobDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.RecommendJobActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeJobExperienceActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumePresonInfoActivity;
import com.selvono.rxb.home.sxpq.student.activity.SFadeBackActivity;
import com.selvono.rxb.home.sxpq.student.activity.SMianShiXiActivity;
import com.selvono.rxb.home.sxpq.student.activity.SMianShiXiDetailActivity;
import com.selvono.rxb.home.sxpq.student.presenters.ResumeCertificateActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.PReportStatisticsActivity;
import com.selvono.rxb.home.sxpq.teacher.StudentActionDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TCheckInfoDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TMSXShenPiActivity;
import com.selvono.rxb.home.sxpq.teacher.TMSXShenPiDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TPinFenActivity;
import com.selvono.rxb.home.sxpq.teacher.UNReportStudentListActivity;
import com.selvono.rxb.home.yiQingFenXi.ChooseChareTypeActivity;
import com.selvono.rxb.home.yiQingFenXi.DropReoprtItemActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.FillFormHistoryActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.PersonalReportListActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.MyselfYiQingFragment;
import com.selvono.rxb.home.yiQingFenXi.fragment.TeacherSelfReportFragment;
import com.selvono.rxb.login.LoginActivity;
import com.selvono.rxb.login.register.activity.CommonRegisterActivity;
import com.selvono.rxb.login.register.fragment.HTeacherPowerFragment;
import com.selvono.rxb.login.register.fragment.ParentPowerFragment;
import com.selvono.rxb.login.register.fragment.TeacherPowerFragment;
import com.selvono.rxb.mine.class_culture.CultureClassView;
import com.selvono.rxb.mine.integral.activitys.IntegralOrderActivity;
import com.selvono.rxb.presidenthome.SchoolBranchView;
import com.selvono.rxb.presidenthome.attendance.afake.PresidentAfakeActivity;
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentEvaluationActivity;
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentTEvaluationActivity;
import com.selvono.rxb.presidenthome.evaluation.activity.PunishActivity;
import com.selvono.rxb.presidenthome.evaluation.fragment.EvaluationPositiveFragment;
import com.selvono.rxb.presidenthome.evaluation.fragment.EvaluationReverseFragment;
import com.selvono.rxb.presidenthome.handin.HandInActivity;
import com.selvono.rxb.service.StudentSaveLocationService;
import com.selvono.sxpq.mine.SecurityRangeActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.NewAddBanJiPingFenActivity_MembersInjector;
import com.selvono.rxb.home.BanJiPingFen.activitys.PicDetailActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.PicDetailActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SBuKaoDetailKotlin_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradePerfectActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradePerfectActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TStudentScoreListFragment_MembersInjector;
import com.selvono.rxb.home.attendance.activity.HandActivity_MembersInjector;
import com.selvono.rxb.home.attendance.activity.SchedeuleExLogActivity;
import com.selvono.rxb.home.attendance.activity.SchedeuleExLogActivity_MembersInjector;
import com.selvono.rxb.home.attendance.student.fragments.StudentCheckFragment_MembersInjector;
import com.selvono.rxb.home.chat.SContactList;
import com.selvono.rxb.home.chat.fragment.SContactListFragment_MembersInjector;
import com.selvono.rxb.home.contact.ContactListActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.AdviserActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.AdviserDetailActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.ParentEvaluationActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.fragment.HonorFragment_MembersInjector;
import com.selvono.rxb.home.evaluation.fragment.PriorityFragment_MembersInjector;
import com.selvono.rxb.home.evaluation.fragment.StudentJobStatusActivity_MembersInjector;
import com.selvono.rxb.home.message.MessageDetailActivity;
import com.selvono.rxb.home.message.MessageDetailActivity_MembersInjector;
import com.selvono.rxb.home.message.NewHomeSchoolActivity;
import com.selvono.rxb.home.message.NewHomeSchoolActivity_MembersInjector;
import com.selvono.rxb.home.message.class_.activity.ClassRingDetailActivity;
import com.selvono.rxb.home.message.class_.activity.ClassRingDetailActivity_MembersInjector;
import com.selvono.rxb.home.message.class_.activity.ClassRingMessageActivity;
import com.selvono.rxb.home.message.class_.activity.ClassRingMessageActivity_MembersInjector;
import com.selvono.rxb.home.message.class_.fragment.BannedFragment;
import com.selvono.rxb.home.message.class_.fragment.BannedFragment_MembersInjector;
import com.selvono.rxb.home.message.class_.fragment.ClassMessage1Fragment;
import com.selvono.rxb.home.message.class_.fragment.ClassMessage1Fragment_MembersInjector;
import com.selvono.rxb.home.message.class_.fragment.ClassMessageFragment;
import com.selvono.rxb.home.message.class_.fragment.ClassMessageFragment_MembersInjector;
import com.selvono.rxb.home.message.class_.fragment.ClassRingFragment;
import com.selvono.rxb.home.message.class_.fragment.ClassRingFragment_MembersInjector;
import com.selvono.rxb.home.message.class_.fragment.ClassRingMessageFragment_MembersInjector;
import com.selvono.rxb.home.message.class_.fragment.ClassRingMessageGoodFragment_MembersInjector;
import com.selvono.rxb.home.red_envelope.RedEnvelopeHuoDongFragment;
import com.selvono.rxb.home.red_envelope.RedEnvelopeHuoDongFragment_MembersInjector;
import com.selvono.rxb.home.special_student.activitys.StudentJCPActivity;
import com.selvono.rxb.home.special_student.activitys.StudentJCPActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.AllJobActivity;
import com.selvono.rxb.home.sxpq.AllJobActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.PStudentApplyInfoActivity;
import com.selvono.rxb.home.sxpq.PStudentApplyInfoActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.PresidentSXPQHomeActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.StudentApplyInfoActivity;
import com.selvono.rxb.home.sxpq.StudentApplyInfoActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.MyCompanyActivity;
import com.selvono.rxb.home.sxpq.student.activity.MyCompanyActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.ResumeIntentActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeIntentActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.SMianShiXiDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.summary.SSXRSummaryActivity;
import com.selvono.rxb.home.sxpq.student.activity.summary.SSXRSummaryActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.StudentWarnDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.StudentWarnDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.TeacherSXPQHomeActivity;
import com.selvono.rxb.home.sxpq.teacher.summary.PSummaryStatisticsActivity;
import com.selvono.rxb.home.sxpq.teacher.summary.PSummaryStatisticsActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.MultiFragment;
import com.selvono.rxb.home.yiQingFenXi.MultiFragment_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.NewPersonalReportActivity;
import com.selvono.rxb.home.yiQingFenXi.NewPersonalReportActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.activity.UpdateReportItemActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.UpdateReportItemActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingReportListActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingReportListActivity_MembersInjector;
import com.selvono.rxb.login.register.fragment.ChildPowerFragment;
import com.selvono.rxb.login.register.fragment.ChildPowerFragment_MembersInjector;
import com.selvono.rxb.mine.FeedBackDetailActivity;
import com.selvono.rxb.mine.FeedBackDetailActivity_MembersInjector;
import com.selvono.rxb.mine.FeedBackListActivity;
import com.selvono.rxb.mine.FeedBackListActivity_MembersInjector;
import com.selvono.rxb.mine.class_culture.CultureClassView_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.ClassRegisterActivity;
import com.selvono.rxb.mine.integral.activitys.ClassRegisterActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.ClassRegisterRankingActivity;
import com.selvono.rxb.mine.integral.activitys.ClassRegisterRankingActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.MyInviteActivity;
import com.selvono.rxb.mine.integral.activitys.MyInviteActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.OperationIntegralLogActivity;
import com.selvono.rxb.mine.integral.activitys.OperationIntegralLogActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.RecommendIntegralActivity;
import com.selvono.rxb.mine.integral.activitys.RecommendIntegralActivity_MembersInjector;
import com.selvono.rxb.presidenthome.evaluation.activity.PunishActivity_MembersInjector;
import com.selvono.sxpq.mine.SecurityRangeActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.SuZhiTiShengActivity;
import com.selvono.rxb.home.XueQingFenXi.SuZhiTiShengActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SChangeScoreActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SChangeScoreActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.BuKaoFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.BuKaoFragment_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SInputMistakesHomeFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SInputMistakesHomeFragment_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SScoreFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SScoreFragment_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingSameRankingActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingSameRankingActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingSearchActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingSearchActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TXueQingFenXiHomeActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TXueQingFenXiHomeActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TScoreDetailFragment;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TScoreDetailFragment_MembersInjector;
import com.selvono.rxb.home.attendance.activity.AutoCheckActivity;
import com.selvono.rxb.home.attendance.activity.AutoCheckActivity_MembersInjector;
import com.selvono.rxb.home.attendance.activity.CheckClassActivity;
import com.selvono.rxb.home.attendance.activity.CheckClassActivity_MembersInjector;
import com.selvono.rxb.home.attendance.activity.ChooseTeacherThreeFloat;
import com.selvono.rxb.home.attendance.activity.ChooseTeacherThreeFloat_MembersInjector;
import com.selvono.rxb.home.attendance.dormitory.DormitoryDetailActivity;
import com.selvono.rxb.home.attendance.dormitory.DormitoryDetailActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.ParentJiangZhuangActivity;
import com.selvono.rxb.home.evaluation.activity.ParentJiangZhuangActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.YuJingDetailKotlin;
import com.selvono.rxb.home.evaluation.activity.YuJingDetailKotlin_MembersInjector;
import com.selvono.rxb.home.evaluation.fragment.YuJingFragment;
import com.selvono.rxb.home.evaluation.fragment.YuJingFragment_MembersInjector;
import com.selvono.rxb.home.message.class_.activity.ClassContactActivity;
import com.selvono.rxb.home.message.class_.activity.ClassContactActivity_MembersInjector;
import com.selvono.rxb.home.message.mailbox.MailDetailActivity;
import com.selvono.rxb.home.message.mailbox.MailDetailActivity_MembersInjector;
import com.selvono.rxb.home.my_class.ChangeStudentActivity;
import com.selvono.rxb.home.my_class.ChangeStudentActivity_MembersInjector;
import com.selvono.rxb.home.my_class.MyClassFragment;
import com.selvono.rxb.home.my_class.MyClassFragment_MembersInjector;
import com.selvono.rxb.home.red_envelope.parent.ParentRedEnvelopeHomeKotlin;
import com.selvono.rxb.home.red_envelope.parent.ParentRedEnvelopeHomeKotlin_MembersInjector;
import com.selvono.rxb.home.sxpq.CompanyApplyDetailActivity;
import com.selvono.rxb.home.sxpq.CompanyApplyDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.PresidentSXPQHomeActivity;
import com.selvono.rxb.home.sxpq.SXPGActivity;
import com.selvono.rxb.home.sxpq.SXPGActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.TSSignLogActivity;
import com.selvono.rxb.home.sxpq.TSSignLogActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.SSXReportActivity;
import com.selvono.rxb.home.sxpq.student.SSXReportActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.ResumeEducationExperienceActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeEducationExperienceActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.ResumeSelfEvaluationActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeSelfEvaluationActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.SNewSuggestActivity;
import com.selvono.rxb.home.sxpq.student.activity.SNewSuggestActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.InviteCompanyActivity;
import com.selvono.rxb.home.sxpq.teacher.InviteCompanyActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.StudentLocationWarnDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.StudentLocationWarnDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.TFadeBackDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TFadeBackDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.TFangXingShenPiDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TFangXingShenPiDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.TReplyFadeBackActivity;
import com.selvono.rxb.home.sxpq.teacher.TReplyFadeBackActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.TSXReportDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TSXReportDetailActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.DataFragment;
import com.selvono.rxb.home.yiQingFenXi.DataFragment_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.SurverReportActivity;
import com.selvono.rxb.home.yiQingFenXi.SurverReportActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingHomeActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingHomeActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.StudentFragment;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.StudentFragment_MembersInjector;
import com.selvono.rxb.mine.StudentParentInfoActivity;
import com.selvono.rxb.mine.StudentParentInfoActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.IntegralDuiHuanActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralDuiHuanActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.IntegralDuiHuanLogActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralDuiHuanLogActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.IntegralHelpActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralHelpActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.IntegralLogActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralLogActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.IntegralRegisterActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralRegisterActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.IntegralRegisterLogActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralRegisterLogActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.MyIntegralActivity;
import com.selvono.rxb.mine.integral.activitys.MyIntegralActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.OperationIntegralActivity;
import com.selvono.rxb.mine.integral.activitys.OperationIntegralActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.OriginalIntegralActivity;
import com.selvono.rxb.mine.integral.activitys.OriginalIntegralActivity_MembersInjector;
import com.selvono.rxb.presidenthome.evaluation.activity.OnlyPresedenPunishActivity;
import com.selvono.rxb.presidenthome.evaluation.activity.OnlyPresedenPunishActivity_MembersInjector;
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidenEvaluationFragment;
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidenEvaluationFragment_MembersInjector;
import com.selvono.rxb.presidenthome.message.MasterSendMessageActivity;
import com.selvono.rxb.presidenthome.message.MasterSendMessageActivity_MembersInjector;
import com.selvono.sxpq.home.company_manager.activity.ChooseAddressActivity;
import com.selvono.sxpq.home.company_manager.activity.ChooseAddressActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.ShengXueGuiHuaDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.ShengXueGuiHuaDetailActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SBuKaoActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SBuKaoActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SInputMistakesActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SInputMistakesActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SInputScoreFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SInputScoreFragment_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SMistakesHomeFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SMistakesHomeFragment_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TInputScoreActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TInputScoreActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TSearchActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TSearchActivity_MembersInjector;
import com.selvono.rxb.home.attendance.activity.NewAfakeDetail;
import com.selvono.rxb.home.attendance.activity.NewAfakeDetail_MembersInjector;
import com.selvono.rxb.home.attendance.activity.TeacherOutLogkotlin;
import com.selvono.rxb.home.attendance.activity.TeacherOutLogkotlin_MembersInjector;
import com.selvono.rxb.home.attendance.dormitory.ApplyDormitoryActivity;
import com.selvono.rxb.home.attendance.dormitory.ApplyDormitoryActivity_MembersInjector;
import com.selvono.rxb.home.attendance.parent.CheckClassLogActivity;
import com.selvono.rxb.home.attendance.parent.CheckClassLogActivity_MembersInjector;
import com.selvono.rxb.home.attendance.student.activitys.AfakeStudentActivity;
import com.selvono.rxb.home.attendance.student.activitys.AfakeStudentActivity_MembersInjector;
import com.selvono.rxb.home.chat.NewChatFragment;
import com.selvono.rxb.home.chat.NewChatFragment_MembersInjector;
import com.selvono.rxb.home.chat.NewReciveFragment;
import com.selvono.rxb.home.chat.NewReciveFragment_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentActivity;
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.YuJingActivity;
import com.selvono.rxb.home.evaluation.activity.YuJingActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.fragment.ParentEvaluationFragment;
import com.selvono.rxb.home.evaluation.fragment.ParentEvaluationFragment_MembersInjector;
import com.selvono.rxb.home.evaluation.fragment.StudentYuJingLogActivity;
import com.selvono.rxb.home.evaluation.fragment.StudentYuJingLogActivity_MembersInjector;
import com.selvono.rxb.home.message.class_.activity.ClassEventActivity;
import com.selvono.rxb.home.message.class_.activity.ClassEventActivity_MembersInjector;
import com.selvono.rxb.home.message.class_.fragment.SClassEventFragment;
import com.selvono.rxb.home.message.class_.fragment.SClassEventFragment_MembersInjector;
import com.selvono.rxb.home.my_class.persiden_class.PGradeListActivity;
import com.selvono.rxb.home.my_class.persiden_class.PGradeListActivity_MembersInjector;
import com.selvono.rxb.home.red_envelope.RedEnvelopeLogPageFragment;
import com.selvono.rxb.home.red_envelope.RedEnvelopeLogPageFragment_MembersInjector;
import com.selvono.rxb.home.special_student.fragments.StudentAddBanJiPingFenFragment;
import com.selvono.rxb.home.special_student.fragments.StudentAddBanJiPingFenFragment_MembersInjector;
import com.selvono.rxb.home.sxpq.PReportStatisticsFragment;
import com.selvono.rxb.home.sxpq.PReportStatisticsFragment_MembersInjector;
import com.selvono.rxb.home.sxpq.PSummaryActivity;
import com.selvono.rxb.home.sxpq.PSummaryActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.SSXReportDetailActivity;
import com.selvono.rxb.home.sxpq.student.SSXReportDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.MySearchCompanyActivity;
import com.selvono.rxb.home.sxpq.student.activity.MySearchCompanyActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.SSignLogActivity;
import com.selvono.rxb.home.sxpq.student.activity.SSignLogActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.StudentSXPQHomeActivity;
import com.selvono.rxb.home.sxpq.student.activity.StudentSXPQHomeActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.PMSXShenPiDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.PMSXShenPiDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.TFadeBackActivity;
import com.selvono.rxb.home.sxpq.teacher.TFadeBackActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.TFangXingShenPiActivity;
import com.selvono.rxb.home.sxpq.teacher.TFangXingShenPiActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.SingleFragment;
import com.selvono.rxb.home.yiQingFenXi.SingleFragment_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.TeacherReportActivity;
import com.selvono.rxb.home.yiQingFenXi.TeacherReportActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.YiQingStudentContactListActivity;
import com.selvono.rxb.home.yiQingFenXi.YiQingStudentContactListActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.activity.StudentYiQingActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.StudentYiQingActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactListActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactListActivity_MembersInjector;
import com.selvono.rxb.login.register.activity.MultipleChoiceClassActivity;
import com.selvono.rxb.login.register.activity.MultipleChoiceClassActivity_MembersInjector;
import com.selvono.rxb.login.register.activity.NewSchoolRegisterActivity;
import com.selvono.rxb.login.register.activity.NewSchoolRegisterActivity_MembersInjector;
import com.selvono.rxb.login.register.activity.ParentMessageActivity;
import com.selvono.rxb.login.register.activity.ParentMessageActivity_MembersInjector;
import com.selvono.rxb.login.register.activity.PowerChoiceActivity;
import com.selvono.rxb.login.register.activity.PowerChoiceActivity_MembersInjector;
import com.selvono.rxb.login.register.activity.RegisterConfirmActivity;
import com.selvono.rxb.login.register.activity.RegisterConfirmActivity_MembersInjector;
import com.selvono.rxb.login.register.activity.SingleChooseClassActivity;
import com.selvono.rxb.login.register.activity.SingleChooseClassActivity_MembersInjector;
import com.selvono.rxb.login.register.activity.StudentRegisterActivity;
import com.selvono.rxb.login.register.activity.StudentRegisterActivity_MembersInjector;
import com.selvono.rxb.login.register.fragment.ConfirmPasswordFragment;
import com.selvono.rxb.login.register.fragment.ConfirmPasswordFragment_MembersInjector;
import com.selvono.rxb.login.register.fragment.FirstRegisterFragment;
import com.selvono.rxb.login.register.fragment.FirstRegisterFragment_MembersInjector;
import com.selvono.rxb.login.register.fragment.QueryVerificationCodeFragment;
import com.selvono.rxb.login.register.fragment.QueryVerificationCodeFragment_MembersInjector;
import com.selvono.rxb.mine.StudentPhotoFragment;
import com.selvono.rxb.mine.StudentPhotoFragment_MembersInjector;
import com.selvono.rxb.mine.TStudentPhotoActivity;
import com.selvono.rxb.mine.TStudentPhotoActivity_MembersInjector;
import com.selvono.rxb.mine.class_culture.NewClassCultureActivity;
import com.selvono.rxb.mine.class_culture.NewClassCultureActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.IntegralCounselorActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralCounselorActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.InviteCodeActivity;
import com.selvono.rxb.mine.integral.activitys.InviteCodeActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.InviteCodeLogActivity;
import com.selvono.rxb.mine.integral.activitys.InviteCodeLogActivity_MembersInjector;
import com.selvono.rxb.presidenthome.attendance.afake.PresidentAfakeLogFragment;
import com.selvono.rxb.presidenthome.attendance.afake.PresidentAfakeLogFragment_MembersInjector;
import com.selvono.rxb.LideShurenHomeFragment;
import com.selvono.rxb.LideShurenHomeFragment_MembersInjector;
import com.selvono.rxb.home.AllFunctionsActivity;
import com.selvono.rxb.home.AllFunctionsActivity_MembersInjector;
import com.selvono.rxb.home.BanJiPingFen.fragment.AddBanJiPingFenItemFragment;
import com.selvono.rxb.home.BanJiPingFen.fragment.AddBanJiPingFenItemFragment_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SMistakesActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SMistakesActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SXueQingFenXiActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SXueQingFenXiActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SXueQingFenXiHomeActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SXueQingFenXiHomeActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TBuKaoDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TBuKaoDetailActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TChangeScoreiActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TChangeScoreiActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TChooseClassActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TChooseClassActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingFiltrateActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingFiltrateActivity_MembersInjector;
import com.selvono.rxb.home.appointment.AppointmentLogKotlin;
import com.selvono.rxb.home.appointment.AppointmentLogKotlin_MembersInjector;
import com.selvono.rxb.home.attendance.activity.CheckDormitoryActivity;
import com.selvono.rxb.home.attendance.activity.CheckDormitoryActivity_MembersInjector;
import com.selvono.rxb.home.attendance.activity.ChooseStudentActivity;
import com.selvono.rxb.home.attendance.activity.ChooseStudentActivity_MembersInjector;
import com.selvono.rxb.home.attendance.activity.SchedeuleActivity;
import com.selvono.rxb.home.attendance.activity.SchedeuleActivity_MembersInjector;
import com.selvono.rxb.home.attendance.dormitory.StudentDormitoryDetailActivity;
import com.selvono.rxb.home.attendance.dormitory.StudentDormitoryDetailActivity_MembersInjector;
import com.selvono.rxb.home.attendance.fragment.OutLogFragment;
import com.selvono.rxb.home.attendance.fragment.OutLogFragment_MembersInjector;
import com.selvono.rxb.home.attendance.parent.AfakeActivity;
import com.selvono.rxb.home.attendance.parent.AfakeActivity_MembersInjector;
import com.selvono.rxb.home.attendance.student.activitys.StudentCheckClassActivity;
import com.selvono.rxb.home.attendance.student.activitys.StudentCheckClassActivity_MembersInjector;
import com.selvono.rxb.home.attendance.student.activitys.StudentOldCheckClassActivity;
import com.selvono.rxb.home.attendance.student.activitys.StudentOldCheckClassActivity_MembersInjector;
import com.selvono.rxb.home.chat.NewMessageFragment;
import com.selvono.rxb.home.chat.NewMessageFragment_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.AddStuSituationActivity;
import com.selvono.rxb.home.evaluation.activity.AddStuSituationActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.ZeRenRenLogActivity;
import com.selvono.rxb.home.evaluation.activity.ZeRenRenLogActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.leftover.LeftoverChildren;
import com.selvono.rxb.home.evaluation.leftover.LeftoverChildren_MembersInjector;
import com.selvono.rxb.home.my_class.NewTypeActivity;
import com.selvono.rxb.home.my_class.NewTypeActivity_MembersInjector;
import com.selvono.rxb.home.my_class.persiden_class.PGradeListFragment;
import com.selvono.rxb.home.my_class.persiden_class.PGradeListFragment_MembersInjector;
import com.selvono.rxb.home.red_envelope.ItemNewFragment;
import com.selvono.rxb.home.red_envelope.ItemNewFragment_MembersInjector;
import com.selvono.rxb.home.red_envelope.ItemOldEnvelopeFragment;
import com.selvono.rxb.home.red_envelope.ItemOldEnvelopeFragment_MembersInjector;
import com.selvono.rxb.home.red_envelope.RedEnvelopeDialogKotlin;
import com.selvono.rxb.home.red_envelope.RedEnvelopeDialogKotlin_MembersInjector;
import com.selvono.rxb.home.red_envelope.RedEnvelopeSendLogFragment;
import com.selvono.rxb.home.red_envelope.RedEnvelopeSendLogFragment_MembersInjector;
import com.selvono.rxb.home.red_envelope.mvp.RedEnvelopeDetaiMVPlKotlin;
import com.selvono.rxb.home.red_envelope.mvp.RedEnvelopeDetaiMVPlKotlin_MembersInjector;
import com.selvono.rxb.home.red_envelope.mvp.RedEnvelopeHomeMVPKotlin;
import com.selvono.rxb.home.red_envelope.mvp.RedEnvelopeHomeMVPKotlin_MembersInjector;
import com.selvono.rxb.home.red_envelope.mvp.SendRedEnvelopeMVPKotlin;
import com.selvono.rxb.home.red_envelope.mvp.SendRedEnvelopeMVPKotlin_MembersInjector;
import com.selvono.rxb.home.red_envelope.student.StudentSendRedEnvelopeKotlin;
import com.selvono.rxb.home.red_envelope.student.StudentSendRedEnvelopeKotlin_MembersInjector;
import com.selvono.rxb.home.sxpq.CompanyApplyActivity;
import com.selvono.rxb.home.sxpq.CompanyApplyActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.PFangXingShenPiDetailActivity;
import com.selvono.rxb.home.sxpq.PFangXingShenPiDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.AllCategoryActivity;
import com.selvono.rxb.home.sxpq.student.activity.AllCategoryActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.JobApplyDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.JobApplyDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.MySearchCompanyHomeActivity;
import com.selvono.rxb.home.sxpq.student.activity.MySearchCompanyHomeActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.SNewMianShiXiActivity;
import com.selvono.rxb.home.sxpq.student.activity.SNewMianShiXiActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.CompanyFilterActivity;
import com.selvono.rxb.home.sxpq.teacher.CompanyFilterActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.PClassReportActivity;
import com.selvono.rxb.home.sxpq.teacher.PClassReportActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.ChooseReportPersonalActivity;
import com.selvono.rxb.home.yiQingFenXi.ChooseReportPersonalActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionManagerActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionManagerActivity_MembersInjector;
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceExceptionKotlin;
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceExceptionKotlin_MembersInjector;
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceExceptionDayFragment;
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceExceptionDayFragment_MembersInjector;
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceExceptionMonthFragment;
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceExceptionYearFragment;
import com.selvono.rxb.presidenthome.evaluation.leftover.PresidentAddLeftoverChildren;
import com.selvono.rxb.presidenthome.evaluation.leftover.PresidentAddLeftoverChildren_MembersInjector;
import com.selvono.rxb.presidenthome.evaluation.leftover.PresidentLeftoverChildren;
import com.selvono.rxb.presidenthome.evaluation.leftover.PresidentLeftoverChildren_MembersInjector;
import com.selvono.rxb.presidenthome.redbag.PresidentSendRedEnvelopeKotlin;
import com.selvono.rxb.presidenthome.redbag.PresidentSendRedEnvelopeKotlin_MembersInjector;
import com.selvono.rxb.SplashKotlin;
import com.selvono.rxb.SplashKotlin_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.activity.ShengXueGuiHuaActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.ShengXueGuiHuaActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SInputMistakesFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SInputMistakesFragment_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SScoreLogFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SScoreLogFragment_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TClassPerfectActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TClassPerfectActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TeacherPingJiaActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TeacherPingJiaActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TGradeScoreFragment;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TGradeScoreFragment_MembersInjector;
import com.selvono.rxb.home.appointment.AddAppointmentKotlin;
import com.selvono.rxb.home.appointment.AddAppointmentKotlin_MembersInjector;
import com.selvono.rxb.home.appointment.AppointmentDetailKotlin;
import com.selvono.rxb.home.appointment.AppointmentDetailKotlin_MembersInjector;
import com.selvono.rxb.home.appointment.AppointmentlogPageFragment;
import com.selvono.rxb.home.appointment.AppointmentlogPageFragment_MembersInjector;
import com.selvono.rxb.home.appointment.NewAppointmentFragmentKotlin;
import com.selvono.rxb.home.appointment.NewAppointmentFragmentKotlin_MembersInjector;
import com.selvono.rxb.home.attendance.activity.BusLogActivity;
import com.selvono.rxb.home.attendance.activity.BusLogActivity_MembersInjector;
import com.selvono.rxb.home.attendance.dormitory.DormitoryDetailOperationActivity;
import com.selvono.rxb.home.attendance.dormitory.DormitoryDetailOperationActivity_MembersInjector;
import com.selvono.rxb.home.attendance.fragment.UNInfoFragment;
import com.selvono.rxb.home.attendance.fragment.UNInfoFragment_MembersInjector;
import com.selvono.rxb.home.attendance.student.MyRxSearch;
import com.selvono.rxb.home.attendance.student.MyRxSearch_MembersInjector;
import com.selvono.rxb.home.attendance.student.VerticalPagerFragment;
import com.selvono.rxb.home.attendance.student.VerticalPagerFragment_MembersInjector;
import com.selvono.rxb.home.attendance.student.fragments.StudentCheckInFragment;
import com.selvono.rxb.home.attendance.student.outlog.StudentOutLog;
import com.selvono.rxb.home.attendance.student.outlog.StudentOutLog_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.CurrentContactActivity;
import com.selvono.rxb.home.evaluation.activity.CurrentContactActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentDetailActivity;
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentDetailActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.leftover.AddLeftoverChildren;
import com.selvono.rxb.home.evaluation.leftover.AddLeftoverChildren_MembersInjector;
import com.selvono.rxb.home.message.class_.activity.ClassMessageActivity;
import com.selvono.rxb.home.message.class_.activity.ClassMessageActivity_MembersInjector;
import com.selvono.rxb.home.message.class_.activity.ClassRingActivity;
import com.selvono.rxb.home.message.class_.activity.ClassRingActivity_MembersInjector;
import com.selvono.rxb.home.message.class_.activity.NewClassRingEventActivity;
import com.selvono.rxb.home.message.class_.activity.NewClassRingEventActivity_MembersInjector;
import com.selvono.rxb.home.message.class_.activity.NewEventChoiceActivity;
import com.selvono.rxb.home.message.class_.activity.NewEventChoiceActivity_MembersInjector;
import com.selvono.rxb.home.message.class_.fragment.ClassContactFragment;
import com.selvono.rxb.home.message.class_.fragment.ClassContactFragment_MembersInjector;
import com.selvono.rxb.home.message.mailbox.NewMailActivity;
import com.selvono.rxb.home.message.mailbox.NewMailActivity_MembersInjector;
import com.selvono.rxb.home.my_class.StudentPunishLogActivity;
import com.selvono.rxb.home.my_class.StudentPunishLogActivity_MembersInjector;
import com.selvono.rxb.home.special_student.fragments.StudentClassFragment;
import com.selvono.rxb.home.special_student.fragments.StudentClassFragment_MembersInjector;
import com.selvono.rxb.home.sxpq.PNoworkActivity;
import com.selvono.rxb.home.sxpq.PNoworkActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.StudentApplyInfoDetailActivity;
import com.selvono.rxb.home.sxpq.StudentApplyInfoDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.ResumeCertificateActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeCertificateActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.summary.SSXSummaryDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.summary.SSXSummaryDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.SetMSXShenPiTeacherActivity;
import com.selvono.rxb.home.sxpq.teacher.SetMSXShenPiTeacherActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.fragment.ReportStatisticsFragment;
import com.selvono.rxb.home.sxpq.teacher.fragment.ReportStatisticsFragment_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.summary.TReportSummaryActivity;
import com.selvono.rxb.home.sxpq.teacher.summary.TReportSummaryActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.AddReportItemActivity;
import com.selvono.rxb.home.yiQingFenXi.AddReportItemActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.activity.UpdateSurverReportActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.UpdateSurverReportActivity_MembersInjector;
import com.selvono.rxb.mine.MineFragment;
import com.selvono.rxb.mine.MineFragment_MembersInjector;
import com.selvono.rxb.mine.StudentPhotoActivity;
import com.selvono.rxb.mine.StudentPhotoActivity_MembersInjector;
import com.selvono.rxb.mine.class_culture.ClassCultureActivity;
import com.selvono.rxb.mine.class_culture.ClassCultureActivity_MembersInjector;
import com.selvono.rxb.mine.class_culture.ClassCultureDetailActivity;
import com.selvono.rxb.mine.class_culture.ClassCultureDetailActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.MyIntegralOrderActivity;
import com.selvono.rxb.mine.integral.activitys.MyIntegralOrderActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.OriginalIntegralRuleActivity;
import com.selvono.rxb.mine.integral.activitys.OriginalIntegralRuleActivity_MembersInjector;
import com.selvono.rxb.mine.integral.fragment.AllIntegralFragment;
import com.selvono.rxb.presidenthome.attendance.outlog.PresidentOutLog;
import com.selvono.rxb.presidenthome.attendance.outlog.PresidentOutLog_MembersInjector;
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidentPriorityFragment;
import com.selvono.rxb.securityhome.appointment.SecurityAppointmentDetailKotlin;
import com.selvono.rxb.securityhome.appointment.SecurityAppointmentDetailKotlin_MembersInjector;
import com.selvono.rxb.securityhome.appointment.SecurityNewAppointmentFragmentKotlin;
import com.selvono.rxb.securityhome.appointment.SecurityNewAppointmentFragmentKotlin_MembersInjector;
import com.selvono.rxb.securityhome.message.SecuritySendMessageActivity;
import com.selvono.rxb.securityhome.message.SecuritySendMessageActivity_MembersInjector;
import com.selvono.sxpq.home.company_manager.activity.ChooseAddressSearchActivity;
import com.selvono.sxpq.home.company_manager.activity.ChooseAddressSearchActivity_MembersInjector;

/*
 * Generated component. Its private getters build presenter instances from the
 * presenter module, each one pulling its RxApi and Gson dependencies from the
 * app component.
 */
public final class DaggerDaggerCompcoent implements DaggerCompcoent {
  /**
   * Module passed as the first argument to every factory proxy; its provide methods build the
   * presenters. It is never null once the component exists, because build() puts in a new
   * PresenterMobule when none was given.
   */
  private PresenterMobule presenterMobule;

  /**
   * Source of RxApi, Gson and Retrofit. build() refuses to run without it, so this is never null.
   * Its provider methods are called, and their results checked, only when a getter runs during an
   * injection, not when the component is built.
   */
  private AppCompcoent appCompcoent;

  /**
   * Reachable only through Builder.build(), which has already filled in the default module and
   * checked that the app component is present.
   */
  private DaggerDaggerCompcoent(Builder builder) {
    // Copies the two references before any getter can run; every getter reads both fields.
    initialize(builder);
  }

  /**
   * Each call returns a separate Builder. Two components share a module or app component only if
   * the same object is handed to both builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the presenter by passing the module, then the app component's RxApi, then its Gson to
   * the factory's static proxy. Java evaluates arguments left to right, so providerRxApi() is
   * called and checked before providerGson() is called at all. A null from either throws
   * NullPointerException with the message shown, and the factory is never reached.
   */
  private UNReportStudentListPresenter getUNReportStudentListPresenter() {
    return PresenterMobule_GprovideUNReportStudentListPresenterFactory
        .proxyGprovideUNReportStudentListPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Factory class names follow the module method name: PresenterMobule_ plus
   * GprovidePersonalReportListActivityPresenter plus Factory. Renaming the provide method in the
   * module therefore renames the class this getter calls.
   */
  private PersonalReportListActivityPresenter getPersonalReportListActivityPresenter() {
    return PresenterMobule_GprovidePersonalReportListActivityPresenterFactory
        .proxyGprovidePersonalReportListActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds injectStudentSXPQHomeActivity. Each injection of that activity causes a new factory
   * call, so a recreated activity gets a presenter built for it and not the one its previous
   * instance held.
   */
  private StudentSXPQHomeActivityPresenter getStudentSXPQHomeActivityPresenter() {
    return PresenterMobule_GprovideStudentSXPQHomeActivityPresenterFactory
        .proxyGprovideStudentSXPQHomeActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * RxApi and Gson are read from appCompcoent at the moment this runs. Presenters built at
   * different times hold whatever those providers return then; nothing in this class keeps or
   * reuses an earlier value.
   */
  private SFadeBackActivityPresenter getSFadeBackActivityPresenter() {
    return PresenterMobule_GprovideSFadeBackActivityPresenterFactory
        .proxyGprovideSFadeBackActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The message given to checkNotNull only states the nullability rule and does not name the
   * provider. The failing checkNotNull call in the stack trace shows whether RxApi or Gson came
   * back null.
   */
  private AfakeApprovePresenter getAfakeApprovePresenter() {
    return PresenterMobule_GprovideAfakeApprovePresenterFactory
        .proxyGprovideAfakeApprovePresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The getter adds no logic of its own. The type it returns is exactly the factory proxy's return
   * type, so a change to the provide method's return type in the module must be matched here.
   */
  private SendMessageActivityPresent getSendMessageActivityPresent() {
    return PresenterMobule_GprovideSendMessageActivityPresentFactory
        .proxyGprovideSendMessageActivityPresent(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves more than forty inject helpers in this class, among them SchedeuleExLogActivity,
   * MessageDetailActivity, AutoCheckActivity, TSearchActivity, BusLogActivity and
   * DormitoryDetailOperationActivity. Nothing is cached, so each of those screens gets its own
   * CommonPresenter, and state held by one screen's presenter is not seen by another's.
   */
  private CommonPresenter getCommonPresenter() {
    return PresenterMobule_GprovideCommonPresenterFactory
        .proxyGprovideCommonPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Supplies SContactList, SContactListFragment, DormitoryDetailActivity, ApplyDormitoryActivity,
   * StudentDormitoryDetailActivity and ClassContactFragment. ClassContactActivity itself receives
   * the CommonPresenter, so a change to this binding does not reach that activity.
   */
  private ClassContactActivityPresenter getClassContactActivityPresenter() {
    return PresenterMobule_GprovideClassContactActivityPresenterFactory
        .proxyGprovideClassContactActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The value the proxy returns is passed on without a null check of its own; the two
   * Preconditions calls guard only the inputs.
   */
  private NewIntegralActivityPresenter getNewIntegralActivityPresenter() {
    return PresenterMobule_GprovideNewIntegralActivityPresenterFactory
        .proxyGprovideNewIntegralActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A screen injected twice, for example after being recreated, costs two factory calls and two
   * reads of each provider through this getter.
   */
  private PSXReportActivityPresenter getPSXReportActivityPresenter() {
    return PresenterMobule_GprovidePSXReportActivityPresenterFactory
        .proxyGprovidePSXReportActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same three inputs as its neighbours. To bind a different presenter type here, the module's
   * provide method, this getter and the members injector that receives the value must all change
   * together.
   */
  private ResumeJobExperienceActivityPresenter getResumeJobExperienceActivityPresenter() {
    return PresenterMobule_GprovideResumeJobExperienceActivityPresenterFactory
        .proxyGprovideResumeJobExperienceActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds injectParentEvaluationFragment. That fragment's field receives a
   * TEvaluationActivityPresenter, so the field's declared type has to accept this presenter type.
   */
  private TEvaluationActivityPresenter getTEvaluationActivityPresenter() {
    return PresenterMobule_GprovideTEvaluationActivityPresenterFactory
        .proxyGprovideTEvaluationActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Preconditions.checkNotNull returns the value it checked, so the RxApi and Gson objects the
   * factory receives are the very objects the app component returned.
   */
  private EvaluationPositiveFragmentPresenter getEvaluationPositiveFragmentPresenter() {
    return PresenterMobule_GprovideEvaluationPositiveFragmentPresenterFactory
        .proxyGprovideEvaluationPositiveFragmentPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by ChildPowerFragment, QueryVerificationCodeFragment, PowerChoiceActivity and
   * FirstRegisterFragment. Each of them gets a separate instance, so state kept in one of these
   * presenters is not visible through another.
   */
  private QueryVerificationCodeFragmentPresenter getQueryVerificationCodeFragmentPresenter() {
    return PresenterMobule_GprovideQueryVerificationCodeFragmentPresenterFactory
        .proxyGprovideQueryVerificationCodeFragmentPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds ParentMessageActivity and RegisterConfirmActivity. Their members injectors expose
   * injectMPersente and injectMPresente; each name follows the injected field in its own class.
   */
  private RegisterConfirmFragmentPresenter getRegisterConfirmFragmentPresenter() {
    return PresenterMobule_GprovideRegisterConfirmFragmentPresenterFactory
        .proxyGprovideRegisterConfirmFragmentPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds injectSSXReportActivity. The report detail and summary detail screens take
   * getSNewSXReportActivityPresenter instead, so a change here does not reach them.
   */
  private SSXReportActivityPresenter getSSXReportActivityPresenter() {
    return PresenterMobule_GprovideSSXReportActivityPresenterFactory
        .proxyGprovideSSXReportActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Any exception from the factory or the providers is not caught here. It goes up through the
   * inject helper, so the target's field is never assigned.
   */
  private StudentJiangZhuangFragmentPresenter getStudentJiangZhuangFragmentPresenter() {
    return PresenterMobule_GprovideStudentJiangZhuangFragmentPresenterFactory
        .proxyGprovideStudentJiangZhuangFragmentPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The module instance itself is passed, not its class. Whatever state that PresenterMobule
   * object holds is available to its provide method when this presenter is built.
   */
  private NewAfakeActivityPresenter getNewAfakeActivityPresenter() {
    return PresenterMobule_GprovideNewAfakeActivityPresenterFactory
        .proxyGprovideNewAfakeActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call runs the two provider methods on appCompcoent again. The cost of a call depends on
   * how AppCompcoent implements them, which this class does not control.
   */
  private NewStudentSXPGActivityPresenter getNewStudentSXPGActivityPresenter() {
    return PresenterMobule_GprovideNewStudentSXPGActivityPresenterFactory
        .proxyGprovideNewStudentSXPGActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built on demand only. Creating the component does not build this presenter; the factory runs
   * the first time an injection asks for it.
   */
  private YiQingMainActivityPresenter getYiQingMainActivityPresenter() {
    return PresenterMobule_GprovideYiQingMainActivityPresenterFactory
        .proxyGprovideYiQingMainActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like every getter here, it is private. Other code reaches this presenter only through an
   * inject helper or an inject overload of this component.
   */
  private TCheckInfoDetailActivityPresenter getTCheckInfoDetailActivityPresenter() {
    return PresenterMobule_GprovideTCheckInfoDetailActivityPresenterFactory
        .proxyGprovideTCheckInfoDetailActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds injectPGradeListFragment. PGradeListActivity, in the same feature area, receives the
   * CommonPresenter instead of this type.
   */
  private PGradeListFragmentPresenter getPGradeListFragmentPresenter() {
    return PresenterMobule_GprovidePGradeListFragmentPresenterFactory
        .proxyGprovidePGradeListFragmentPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new provide method in the module for a different presenter type needs its own getter like
   * this one. The factory proxy signature fixes the argument order: module, RxApi, Gson.
   */
  private ResumePresonInfoActivityPresenter getResumePresonInfoActivityPresenter() {
    return PresenterMobule_GprovideResumePresonInfoActivityPresenterFactory
        .proxyGprovideResumePresonInfoActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds PMSXShenPiDetailActivity, so that screen and any screen that takes
   * TMSXShenPiDetailActivityPresenter depend on the same module binding.
   */
  private TMSXShenPiDetailActivityPresenter getTMSXShenPiDetailActivityPresenter() {
    return PresenterMobule_GprovideTMSXShenPiDetailActivityPresenterFactory
        .proxyGprovideTMSXShenPiDetailActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The null checks run in argument order. A null Gson is caught only after RxApi has already been
   * read and checked.
   */
  private ChooseChareTypeActivityPresenter getChooseChareTypeActivityPresenter() {
    return PresenterMobule_GprovideChooseChareTypeActivityPresenterFactory
        .proxyGprovideChooseChareTypeActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds SMianShiXiDetailActivity. The detail screen receives this presenter type, whose name
   * follows the non-detail screen.
   */
  private SMianShiXiActivityPresenter getSMianShiXiActivityPresenter() {
    return PresenterMobule_GprovideSMianShiXiActivityPresenterFactory
        .proxyGprovideSMianShiXiActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a new presenter for each injection, so HomeFragment state that lives in the presenter
   * does not outlast the fragment's injection.
   */
  private HomeFragmentPresenter getHomeFragmentPresenter() {
    return PresenterMobule_GprovideHomeFragmentPresenterFactory
        .proxyGprovideHomeFragmentPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes nothing from the fields but presenterMobule and appCompcoent, so its result depends only
   * on the module's provide method and the two provider values.
   */
  private AddEvaluationActivityPresenter getAddEvaluationActivityPresenter() {
    return PresenterMobule_GprovideAddEvaluationActivityPresenterFactory
        .proxyGprovideAddEvaluationActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * If the module's provide method itself returns null, that null goes to the members injector
   * unchecked, because only the inputs are guarded.
   */
  private SMistakesDetailActivityPresenter getSMistakesDetailActivityPresenter() {
    return PresenterMobule_GprovideSMistakesDetailActivityPresenterFactory
        .proxyGprovideSMistakesDetailActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Three calls happen per use: providerRxApi(), providerGson(), then the factory proxy, in that
   * order.
   */
  private TeacherHonorActivityPresenter getTeacherHonorActivityPresenter() {
    return PresenterMobule_GprovideTeacherHonorActivityPresenterFactory
        .proxyGprovideTeacherHonorActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * An empty or stale provider value that is not null still passes checkNotNull; only null is
   * rejected.
   */
  private AttendanceActivityPresenter getAttendanceActivityPresenter() {
    return PresenterMobule_GprovideAttendanceActivityPresenterFactory
        .proxyGprovideAttendanceActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The check message is a fixed string, so two failing presenters give the same text and only the
   * stack trace tells them apart.
   */
  private TeacherEvaDetailPresenter getTeacherEvaDetailPresenter() {
    return PresenterMobule_GprovideTeacherEvaDetailPresenterFactory
        .proxyGprovideTeacherEvaDetailPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Because Java evaluates the module argument first, presenterMobule is read before either
   * provider is called; it is never null after build().
   */
  private RecommendJobActivityPresenter getRecommendJobActivityPresenter() {
    return PresenterMobule_GprovideRecommendJobActivityPresenterFactory
        .proxyGprovideRecommendJobActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The proxy is a static method, so no factory object is created; the call goes straight to the
   * module's provide method.
   */
  private MaixboxActivityPresenter getMaixboxActivityPresenter() {
    return PresenterMobule_GprovideMaixboxActivityPresenterFactory
        .proxyGprovideMaixboxActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same build path as the getters around it. The Gson dependency is obtained fresh from
   * appCompcoent on each call.
   */
  private JobDetailActivityPresenter getJobDetailActivityPresenter() {
    return PresenterMobule_GprovideJobDetailActivityPresenterFactory
        .proxyGprovideJobDetailActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds injectSXPGActivity. Each SXPGActivity injection builds one presenter and reads each
   * provider once.
   */
  private SXPGActivityPresenter getSXPGActivityPresenter() {
    return PresenterMobule_GprovideSXPGActivityPresenterFactory
        .proxyGprovideSXPGActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by PunishActivity and OnlyPresedenPunishActivity. Both members injectors expose
   * injectMPresente, so the injected field in both classes has to keep the name those methods
   * follow.
   */
  private PunishActivityPresenter getPunishActivityPresenter() {
    return PresenterMobule_GprovidePunishActivityPresenterFactory
        .proxyGprovidePunishActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * RxApi is requested first. A provider that throws its own exception aborts the build before
   * Gson is requested.
   */
  private TStudentScoreDetailActivityPresenter getTStudentScoreDetailActivityPresenter() {
    return PresenterMobule_GprovideTStudentScoreDetailActivityPresenterFactory
        .proxyGprovideTStudentScoreDetailActivityPresenter(
            presenterMobule,
            Preconditions.checkNotNull(
                appCompcoent.providerRxApi(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appCompcoent.providerGson(),
                "Cannot return null from a non-@Nullable component method"));
  }




  /**
   * Same three-argument call as the getters above, written across fewer lines; the order is still
   * module, checked RxApi, checked Gson.
   */
  private AddStudentActivityPresenter getAddStudentActivityPresenter() {
    return PresenterMobule_GprovideAddStudentActivityPresenterFactory.proxyGprovideAddStudentActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The module method behind this getter is GprovideXiuBanJiPingFenSpecialItemDetailPresenter. A
   * search for the getter's own name will not find it in the module, and the factory called here
   * has to stay in line with that method.
   */
  private BanJiPingFenSpecialItemDetailPresenter getBanJiPingFenSpecialItemDetailPresenter() {
    return PresenterMobule_GprovideXiuBanJiPingFenSpecialItemDetailPresenterFactory.proxyGprovideXiuBanJiPingFenSpecialItemDetailPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built fresh each time, so two screens injected with this presenter type never share an
   * instance through this component.
   */
  private TiYanRegisterActivityPresenter getTiYanRegisterActivityPresenter() {
    return PresenterMobule_GprovideTiYanRegisterActivityPresenterFactory.proxyGprovideTiYanRegisterActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter type is imported from the yiQingFenXi activity fragment package. A move of that
   * class only changes the import; this call stays the same.
   */
  private MyselfYiQingFragmentPresenter getMyselfYiQingFragmentPresenter() {
    return PresenterMobule_GprovideMyselfYiQingFragmentPresenterFactory.proxyGprovideMyselfYiQingFragmentPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * No state outside the two component fields is read, so the order in which inject helpers call
   * getters does not change what this one returns.
   */
  private StudentActionDetailActivityPresenter getStudentActionDetailActivityPresenter() {
    return PresenterMobule_GprovideStudentActionDetailActivityPresenterFactory.proxyGprovideStudentActionDetailActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds YuJingFragment, whose members injector names its method injectMParesent after the
   * fragment's field.
   */
  private YuJingFragmentPresent getYuJingFragmentPresent() {
    return PresenterMobule_GprovideYuJingFragmentPresentFactory.proxyGprovideYuJingFragmentPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The one getter here with three dependencies. The proxy takes RxApi, Gson and Retrofit in that
   * order, each checked in turn, so a null Retrofit shows only after both earlier providers have
   * been called and passed. A change to the module's provide method signature needs a matching
   * change to this argument list.
   */
  private LoginActivityPresenter getLoginActivityPresenter() {
    return PresenterMobule_GprovideLoginActivityPresenterFactory.proxyGprovideLoginActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerRetrofit(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Nothing here inspects the presenter after it is built. Any setup it needs has to happen inside
   * the module's provide method.
   */
  private XuanZeTiaoJianPresenter getXuanZeTiaoJianPresenter() {
    return PresenterMobule_GprovideXuanZeTiaoJianPresenterFactory.proxyGprovideXuanZeTiaoJianPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds injectTSXReportDetailActivity, which sets the activity's field through injectMPresenter.
   */
  private TSXReportDetailActivityPresenter getTSXReportDetailActivityPresenter() {
    return PresenterMobule_GprovideTSXReportDetailActivityPresenterFactory.proxyGprovideTSXReportDetailActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * If appCompcoent.providerRxApi() returns null, the NullPointerException comes from this getter
   * while a screen is being injected, not from build().
   */
  private AddBanJiPingFenActivityPresenter getAddBanJiPingFenActivityPresenter() {
    return PresenterMobule_GprovideAddBanJiPingFenActivityPresenterFactory.proxyGprovideAddBanJiPingFenActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The factory proxy decides whether the presenter is new or reused; this getter stores nothing,
   * so repeated calls always go back to the proxy.
   */
  private BanJiPingFenItemDetailPresenter getBanJiPingFenItemDetailPresenter() {
    return PresenterMobule_GprovideBanJiPingFenItemDetailPresenterFactory.proxyGprovideBanJiPingFenItemDetailPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * RxApi and Gson move from the app component into the presenter through the module; this class
   * only passes them along and checks them.
   */
  private BanJiPingFenDetailAtyPresenter getBanJiPingFenDetailAtyPresenter() {
    return PresenterMobule_GprovideBanJiPingFenDetailAtyPresenterFactory.proxyGprovideBanJiPingFenDetailAtyPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same build as the other BanJiPingFen getters; each of them reaches its own provide method in
   * the one shared module.
   */
  private TBanJiPingFenAtyPresenter getTBanJiPingFenAtyPresenter() {
    return PresenterMobule_GprovideTBanJiPingFenAtyPresenterFactory.proxyGprovideTBanJiPingFenAtyPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The proxy needs exactly the three arguments given. A new dependency added to the module method
   * would fail to compile here until it is passed.
   */
  private TMSXShenPiActivityPresenter getTMSXShenPiActivityPresenter() {
    return PresenterMobule_GprovideTMSXShenPiActivityPresenterFactory.proxyGprovideTMSXShenPiActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by PriorityFragment and PresidentPriorityFragment. Both are filled through
   * PriorityFragment's members injector, each with its own instance.
   */
  private PriorityFragmentPresenter getPriorityFragmentPresenter() {
    return PresenterMobule_GprovidePriorityFragmentPresenterFactory.proxyGprovidePriorityFragmentPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves TGradeRankingActivity, TGradeRankingSearchActivity, TGradeRankingSameRankingActivity
   * and TGradeRankingFiltrateActivity. Each screen gets a separate presenter, so ranking state
   * kept in one presenter is not shared with the others.
   */
  private TGradeRankingActivityPresenter getTGradeRankingActivityPresenter() {
    return PresenterMobule_GprovideTGradeRankingActivityPresenterFactory.proxyGprovideTGradeRankingActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds HonorFragment, whose members injector method is injectMPresent.
   */
  private HonorFragmentPresenter getHonorFragmentPresenter() {
    return PresenterMobule_GprovideHonorFragmentPresenterFactory.proxyGprovideHonorFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds injectCultureClassView, which is reached from inject(CultureClassView). The view
   * receives this presenter through injectMPresenter.
   */
  private CultureClassViewIPresenter getCultureClassViewIPresenter() {
    return PresenterMobule_GprovideCultureClassViewIPresenterFactory.proxyGprovideCultureClassViewIPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds TStudentScoreListFragment. The fragment receives the presenter type named for the list
   * activity.
   */
  private TStudentScoreListActivityPresenter getTStudentScoreListActivityPresenter() {
    return PresenterMobule_GprovideTStudentScoreListActivityPresenterFactory.proxyGprovideTStudentScoreListActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by StudentCheckFragment and VerticalPagerFragment. Both members injectors use
   * injectMParesenter, so the field name matches in both classes.
   */
  private VerticalPagerFragmentPresenter getVerticalPagerFragmentPresenter() {
    return PresenterMobule_GprovideVerticalPagerFragmentPresenterFactory.proxyGprovideVerticalPagerFragmentPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by AdviserActivity and AdviserDetailActivity. Both set their field through
   * injectMPresent and each gets its own instance.
   */
  private AdviserActivityPresenter getAdviserActivityPresenter() {
    return PresenterMobule_GprovideAdviserActivityPresenterFactory.proxyGprovideAdviserActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds SBuKaoDetailKotlin, which is reached from inject(SBuKaoDetailKotlin).
   */
  private SBuKaoDetailActivityPresenter getSBuKaoDetailActivityPresenter() {
    return PresenterMobule_GprovideSBuKaoDetailActivityPresenterFactory.proxyGprovideSBuKaoDetailActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This presenter's package sits outside com.selvono.rxb, but it is built from the same module and
   * the same two shared objects as the rest. Moving its binding into a different module would need
   * a matching change here.
   */
  private SecurityRangeActivityPresenter getSecurityRangeActivityPresenter() {
    // Feeds injectSecurityRangeActivity, which is reached from inject(SecurityRangeActivity). It
    // is the only injection path for that screen in this class.
    return PresenterMobule_GprovideSecurityRangeActivityPresenterFactory.proxyGprovideSecurityRangeActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds ClassRingMessageFragment through injectMPresent. The related activity,
   * ClassRingMessageActivity, receives a LideLideShurenMessageActivityPresent instead.
   */
  private ClassRingMessagePresent getClassRingMessagePresent() {
    return PresenterMobule_GprovideClassRingMessagePresentFactory.proxyGprovideClassRingMessagePresent(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by HandInActivity and HandActivity. Both are filled through HandActivity's members
   * injector, so both depend on the field that injector sets.
   */
  private HandInActivityPresenter getHandInActivityPresenter() {
    return PresenterMobule_GprovideHandInActivityPresenterFactory.proxyGprovideHandInActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds ClassRingMessageGoodFragment, which is reached from
   * inject(ClassRingMessageGoodFragment).
   */
  private ClassRingMessageGoodFragmentPresent getClassRingMessageGoodFragmentPresent() {
    return PresenterMobule_GprovideClassRingMessageGoodFragmentPresentFactory.proxyGprovideClassRingMessageGoodFragmentPresent(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds StudentJobStatusActivity, which is reached from inject(StudentJobStatusActivity).
   */
  private StudentJobStatusActivityPresenter getStudentJobStatusActivityPresenter() {
    return PresenterMobule_GprovideStudentJobStatusActivityPresenterFactory.proxyGprovideStudentJobStatusActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by NewAddBanJiPingFenActivity and StudentAddBanJiPingFenFragment; both members
   * injectors use injectMPresent.
   */
  private NewAddBanJiPingFenActivityPresenter getNewAddBanJiPingFenActivityPresenter() {
    return PresenterMobule_GprovideNewAddBanJiPingFenActivityPresenterFactory.proxyGprovideNewAddBanJiPingFenActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds ClassRingDetailActivity through injectMPresent.
   */
  private ClassRingDetailActivityPresenter getClassRingDetailActivityPresenter() {
    return PresenterMobule_GprovideClassRingDetailActivityPresenterFactory.proxyGprovideClassRingDetailActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds ClassRingMessageActivity. That activity's field receives this presenter type, not
   * ClassRingMessagePresent.
   */
  private LideLideShurenMessageActivityPresent getLideLideShurenMessageActivityPresent() {
    return PresenterMobule_GprovideLideLideShurenMessageActivityPresentFactory.proxyGprovideLideLideShurenMessageActivityPresent(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by TGradePerfectActivity and TClassPerfectActivity, so both screens depend on one
   * binding in the module.
   */
  private TGradePerfectActivityPresenter getTGradePerfectActivityPresenter() {
    return PresenterMobule_GprovideTGradePerfectActivityPresenterFactory.proxyGprovideTGradePerfectActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds FeedBackDetailActivity through injectMPresenter.
   */
  private FeedBackDetailActivityPresenter getFeedBackDetailActivityPresenter() {
    return PresenterMobule_GprovideFeedBackDetailActivityPresenterFactory.proxyGprovideFeedBackDetailActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds BannedFragment through injectMPresent.
   */
  private BannedFragmentPresenter getBannedFragmentPresenter() {
    return PresenterMobule_GprovideBannedFragmentPresenterFactory.proxyGprovideBannedFragmentPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds YiQingReportListActivity through injectMPresenter.
   */
  private YiQingReportListActivityPresenter getYiQingReportListActivityPresenter() {
    return PresenterMobule_GprovideYiQingReportListActivityPresenterFactory.proxyGprovideYiQingReportListActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds ClassRingFragment through injectMPresent.
   */
  private ClassRingFragmentPresenter getClassRingFragmentPresenter() {
    return PresenterMobule_GprovideClassRingFragmentPresenterFactory.proxyGprovideClassRingFragmentPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by StudentApplyInfoActivity and PStudentApplyInfoActivity; each injection builds its
   * own instance.
   */
  private StudentApplyInfoActivityPresenter getStudentApplyInfoActivityPresenter() {
    return PresenterMobule_GprovideStudentApplyInfoActivityPresenterFactory.proxyGprovideStudentApplyInfoActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by ClassMessageFragment and ClassEventActivity. ClassMessageActivity receives the
   * CommonPresenter instead.
   */
  private ClassMessageFragmentPresenter getClassMessageFragmentPresenter() {
    return PresenterMobule_GprovideClassMessageFragmentPresenterFactory.proxyGprovideClassMessageFragmentPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds ClassMessage1Fragment. Its members injector method is injectMPresenter while the
   * presenter type ends in Present.
   */
  private ClassMessage1FragmentPresent getClassMessage1FragmentPresent() {
    return PresenterMobule_GprovideClassMessage1FragmentPresentFactory.proxyGprovideClassMessage1FragmentPresent(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /*
   * Each private getter builds a presenter through its PresenterMobule factory,
   * passing the RxApi and Gson provided by the app component.
   */

    private IntegralLogActivityPresenter getIntegralLogActivityPresenter() {
        // Feeds IntegralLogActivity through injectMPresent. Same argument order as the multi-line
        // getters, written on one line.
        return PresenterMobule_GprovideIntegralLogActivityPresenterFactory.proxyGprovideIntegralLogActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds StudentLocationWarnDetailActivity. The presenter is imported from
     * com.selvono.sxpq.home.studentManager while the activity is in
     * com.selvono.rxb.home.sxpq.teacher, so the two move independently.
     */
    private StudentLocationWarnDetailActivityPresenter getStudentLocationWarnDetailActivityPresenter() {
        return PresenterMobule_GprovideStudentLocationWarnDetailActivityPresenterFactory.proxyGprovideStudentLocationWarnDetailActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds TFadeBackDetailActivity. TFadeBackActivity uses its own getter, so the list and detail
     * screens hold different presenter types.
     */
    private TFadeBackDetailActivityPresenter getTFadeBackDetailActivityPresenter() {
        return PresenterMobule_GprovideTFadeBackDetailActivityPresenterFactory.proxyGprovideTFadeBackDetailActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by SuZhiTiShengActivity and ShengXueGuiHuaDetailActivity; both members injectors use
     * injectMPresent.
     */
    private LideShurenActivityPresent getLideShurenActivityPresent() {
        return PresenterMobule_GprovideLideShurenActivityPresentFactory.proxyGprovideLideShurenActivityPresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by SurverReportActivity and ChooseReportPersonalActivity; each screen gets its own
     * instance.
     */
    private SurverReportPresenter getSurverReportPresenter() {
        return PresenterMobule_GprovideSurverReportPresenterFactory.proxyGprovideSurverReportPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by MyIntegralActivity and MyIntegralOrderActivity; the order screen receives it
     * through injectMPresent.
     */
    private MyIntegralActivityPresenter getMyIntegralActivityPresenter() {
        return PresenterMobule_GprovideMyIntegralActivityPresenterFactory.proxyGprovideMyIntegralActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds IntegralCounselorActivity through injectMPresent.
     */
    private IntegralCounselorActivityPresenter getIntegralCounselorActivityPresenter() {
        return PresenterMobule_GprovideIntegralCounselorActivityPresenterFactory.proxyGprovideIntegralCounselorActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds InviteCodeLogActivity through injectMPresent.
     */
    private InviteCodeLogActivityPresenter getInviteCodeLogActivityPresenter() {
        return PresenterMobule_GprovideInviteCodeLogActivityPresenterFactory.proxyGprovideInviteCodeLogActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by YuJingActivity and TeacherReportActivity. A change to this binding reaches both
     * screens.
     */
    private YuJingActivityPresent getYuJingActivityPresent() {
        return PresenterMobule_GprovideYuJingActivityPresentFactory.proxyGprovideYuJingActivityPresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds NewSchoolRegisterActivity, which receives the presenter type named for the register
     * fragment.
     */
    private NewSchoolRegisterFragmentPresenter getNewSchoolRegisterFragmentPresenter() {
        return PresenterMobule_GprovideNewSchoolRegisterFragmentPresenterFactory.proxyGprovideNewSchoolRegisterFragmentPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The module method behind this getter is GprovideTChangecoreActivityPresenter, which does not
     * share the getter's name. The presenter feeds TInputScoreActivity.
     */
    private TInputcoreActivityPresenter getTInputcoreActivityPresenter() {
        return PresenterMobule_GprovideTChangecoreActivityPresenterFactory.proxyGprovideTChangecoreActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds YiQingStudentContactListActivity through injectMPresenter.
     */
    private YiQingStudentContactListActivityPresenter getYiQingStudentContactListActivityPresenter() {
        return PresenterMobule_GprovideYiQingStudentContactListActivityPresenterFactory.proxyGprovideYiQingStudentContactListActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds PReportStatisticsFragment. ReportStatisticsFragment uses a different getter and
     * presenter type.
     */
    private PReportStatisticsFragmentPresenter getPReportStatisticsFragmentPresenter() {
        return PresenterMobule_GprovidePReportStatisticsFragmentPresenterFactory.proxyGprovidePReportStatisticsFragmentPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by StudentPhotoFragment and TStudentPhotoActivity. StudentPhotoActivity uses
     * StudentPhotoActivityPresent instead.
     */
    private StudentPhotoFragmentPresenter getStudentPhotoFragmentPresenter() {
        return PresenterMobule_GprovideStudentPhotoFragmentPresenterFactory.proxyGprovideStudentPhotoFragmentPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds StudentRegisterActivity through injectMPresenter.
     */
    private StudentAfterParentPresent getStudentAfterParentPresent() {
        return PresenterMobule_GprovideStudentAfterParentPresentFactory.proxyGprovideStudentAfterParentPresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds StudentYiQingActivity through injectMPresenter.
     */
    private StudentYiQingActivityPresenter getStudentYiQingActivityPresenter() {
        return PresenterMobule_GprovideStudentYiQingActivityPresenterFactory.proxyGprovideStudentYiQingActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Serves six inject helpers: SInputScoreFragment, the day, month and year attendance
     * fragments, AddBanJiPingFenItemFragment and PresidentAttendanceExceptionKotlin. Each gets its
     * own instance, so the day, month and year views do not share a presenter through this
     * component.
     */
    private PresidentAtterndenceExceptionPresent getPresidentAtterndenceExceptionPresent() {
        return PresenterMobule_GprovidePresidentAtterndenceExceptionPresentFactory.proxyGprovidePresidentAtterndenceExceptionPresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds TFangXingShenPiActivity through injectMPresenter.
     */
    private TFangXingShenPiActivityPresenter getTFangXingShenPiActivityPresenter() {
        return PresenterMobule_GprovideTFangXingShenPiActivityPresenterFactory.proxyGprovideTFangXingShenPiActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds UnconfirmedParentActivity through injectMParesent. UnconfirmedParentDetailActivity
     * uses its own getter.
     */
    private UnconfirmedParentActivityPresent getUnconfirmedParentActivityPresent() {
        return PresenterMobule_GprovideUnconfirmedParentActivityPresentFactory.proxyGprovideUnconfirmedParentActivityPresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by NewReciveFragment and NewMessageFragment; each fragment gets a separate instance.
     */
    private NewMessageFragmentPresenter getNewMessageFragmentPresenter() {
        return PresenterMobule_GprovideNewMessageFragmentPresenterFactory.proxyGprovideNewMessageFragmentPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds NewAfakeDetail through injectMPresenter.
     */
    private NewAfakeDetailktPresenter getNewAfakeDetailktPresenter() {
        return PresenterMobule_GprovideNewAfakeDetailktPresenterFactory.proxyGprovideNewAfakeDetailktPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds TeacherOutLogkotlin through injectMPresenter.
     */
    private TeacherOutLogPresenter getTeacherOutLogPresenter() {
        return PresenterMobule_GprovideTeacherOutLogPresenterFactory.proxyGprovideTeacherOutLogPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by SSXReportDetailActivity and SSXSummaryDetailActivity, so the report detail and
     * summary detail screens depend on one binding.
     */
    private SNewSXReportActivityPresenter getSNewSXReportActivityPresenter() {
        return PresenterMobule_GprovideSNewSXReportActivityPresenterFactory.proxyGprovideSNewSXReportActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by MultipleChoiceClassActivity and SingleChooseClassActivity; each screen gets its
     * own instance.
     */
    private ChooseClassActivityPresenter getChooseClassActivityPresenter() {
        return PresenterMobule_GprovideChooseClassActivityPresenterFactory.proxyGprovideChooseClassActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds NewClassCultureActivity through injectMPresent. ClassCultureActivity and
     * ClassCultureDetailActivity use other getters.
     */
    private NewClassCultureActivityPresenter getNewClassCultureActivityPresenter() {
        return PresenterMobule_GprovideNewClassCultureActivityPresenterFactory.proxyGprovideNewClassCultureActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds TFadeBackActivity through injectMPresenter.
     */
    private TFadeBackActivityPresenter getTFadeBackActivityPresenter() {
        return PresenterMobule_GprovideTFadeBackActivityPresenterFactory.proxyGprovideTFadeBackActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Shared by StudentYuJingLogActivity and StudentPunishLogActivity; both members injectors use
     * injectMPresent.
     */
    private StudentPunishLogActivityPresenter getStudentPunishLogActivityPresenter() {
        return PresenterMobule_GprovideStudentPunishLogActivityPresenterFactory.proxyGprovideStudentPunishLogActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds SSignLogActivity through injectMPresenter.
     */
    private SSignLogActivityPresenter getSSignLogActivityPresenter() {
        return PresenterMobule_GprovideSSignLogActivityPresenterFactory.proxyGprovideSSignLogActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds ConfirmPasswordFragment through injectMPresenter.
     */
    private ConfirmPasswordFragmentPresenter getConfirmPasswordFragmentPresenter() {
        return PresenterMobule_GprovideConfirmPasswordFragmentPresenterFactory.proxyGprovideConfirmPasswordFragmentPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds MySearchCompanyActivity. MySearchCompanyHomeActivity uses a separate getter and
     * presenter type.
     */
    private MySearchCompanyActivityPresenter getMySearchCompanyActivityPresenter() {
        return PresenterMobule_GprovideMySearchCompanyActivityPresenterFactory.proxyGprovideMySearchCompanyActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds PSummaryActivity through injectMPresenter.
     */
    private PSummaryActivityPresenter getPSummaryActivityPresenter() {
        return PresenterMobule_GprovidePSummaryActivityPresenterFactory.proxyGprovidePSummaryActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds YiQingContactListActivity through injectMPresenter.
     */
    private YiQingContactListActivityPresenter getYiQingContactListActivityPresenter() {
        return PresenterMobule_GprovideYiQingContactListActivityPresenterFactory.proxyGprovideYiQingContactListActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds PresidentAfakeLogFragment through injectMPresenter.
     */
    private PresidentAfakeLogPresenter getPresidentAfakeLogPresenter() {
        return PresenterMobule_GprovidePresidentAfakeLogPresenterFactory.proxyGprovidePresidentAfakeLogPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same one-line form as its neighbours. The check messages and argument order match the
     * multi-line getters exactly.
     */
    private CheckInfoActivityPresenter getCheckInfoActivityPresenter() {
        return PresenterMobule_GprovideCheckInfoActivityPresenterFactory.proxyGprovideCheckInfoActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Feeds PresidentOutLog through injectMPresenter.
     */
    private PresidentOutLogPresenter getPresidentOutLogPresenter() {
        return PresenterMobule_GprovidePresidentOutLogPresenterFactory.proxyGprovidePresidentOutLogPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds the presenter with the module and the two checked dependencies. It reads no other
     * field, so it is independent of every other getter.
     */
    private ChangeClassPhotoPresenter getChangeClassPhotoPresenter() {
        return PresenterMobule_GprovideChangeClassPhotoPresenterFactory.proxyGprovideChangeClassPhotoPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * One of several LideShuren presenter getters. Each reaches its own provide method and none of
     * them shares an instance with another.
     */
    private LideShurenFragmentMessagePresent getLideShurenFragmentMessagePresent() {
        return PresenterMobule_GprovideLideShurenFragmentMessagePresentFactory.proxyGprovideLideShurenFragmentMessagePresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same path as getLideShurenFragmentMessagePresent just above, with a different factory and
     * result type.
     */
    private LideShurenGoodFragmentPresent getLideShurenGoodFragmentPresent() {
        return PresenterMobule_GprovideLideShurenGoodFragmentPresentFactory.proxyGprovideLideShurenGoodFragmentPresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

  /**
   * Private getters that build each presenter from the presenter module, using the
   * RxApi and Gson providers of the application component.
   */

  private LideShurenFragmentPresent getLideShurenFragmentPresent() {
    // Feeds no helper by name in this class; it is built the same way as
    // getLideShurenHomeActivityPresent, through its own factory.
    return PresenterMobule_GprovideLideShurenFragmentPresentFactory.proxyGprovideLideShurenFragmentPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built on each call. A screen that keeps its presenter across configuration changes must do so
   * itself; this component does not.
   */
  private TSXSummaryDetailActivityPresenter getTSXSummaryDetailActivityPresenter() {
    return PresenterMobule_GprovideTSXSummaryDetailActivityPresenterFactory.proxyGprovideTSXSummaryDetailActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses the same two component fields as every getter here. No call order between getters is
   * required.
   */
  private TBuKaoActivityPresenter getTBuKaoActivityPresenter() {
    return PresenterMobule_GprovideTBuKaoActivityPresenterFactory.proxyGprovideTBuKaoActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The factory receives the checked RxApi and Gson objects themselves, as returned by the app
   * component, not wrappers.
   */
  private ChoiceZRRActivityPresenter getChoiceZRRActivityPresenter() {
    return PresenterMobule_GprovideChoiceZRRActivityPresenterFactory.proxyGprovideChoiceZRRActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds ChooseStudentActivity. That activity receives the presenter type named for the class
   * fragment.
   */
  private PMyClassFragmentPresenter getPMyClassFragmentPresenter() {
    return PresenterMobule_GprovidePMyClassFragmentPresenterFactory.proxyGprovidePMyClassFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Provider nulls surface here as NullPointerException during injection; this component does not
   * turn them into any other error.
   */
  private XiuGaiBanJiXuanYanAtyPresenter getXiuGaiBanJiXuanYanAtyPresenter() {
    return PresenterMobule_GprovideXiuGaiBanJiXuanYanAtyPresenterFactory.proxyGprovideXiuGaiBanJiXuanYanAtyPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Follows the PresenterMobule_ plus method name plus Factory naming, so the module method behind
   * it is GprovideSNewSXSummaryActivityPresenter.
   */
  private SNewSXSummaryActivityPresenter getSNewSXSummaryActivityPresenter() {
    return PresenterMobule_GprovideSNewSXSummaryActivityPresenterFactory.proxyGprovideSNewSXSummaryActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds LideShurenHomeFragment through injectMPresent.
   */
  private LideShurenHomeActivityPresent getLideShurenHomeActivityPresent() {
    return PresenterMobule_GprovideLideShurenHomeActivityPresentFactory.proxyGprovideLideShurenHomeActivityPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds SScoreLogFragment through injectMPresenter.
   */
  private SScoreLogActivityPresenter getSScoreLogActivityPresenter() {
    return PresenterMobule_GprovideSScoreLogActivityPresenterFactory.proxyGprovideSScoreLogActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * No instance is kept after the call returns; the caller decides where the presenter is stored.
   */
  private CreateResumeActivityPresenter getCreateResumeActivityPresenter() {
    return PresenterMobule_GprovideCreateResumeActivityPresenterFactory.proxyGprovideCreateResumeActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads presenterMobule first, then calls the two providers, then the factory. A failure in an
   * earlier step skips the later ones.
   */
  private AttendanceExceptionClassSearchPresenter getAttendanceExceptionClassSearchPresenter() {
    return PresenterMobule_GprovideAttendanceExceptionClassSearchPresenterFactory.proxyGprovideAttendanceExceptionClassSearchPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same build as CompanyApplyActivityPresenter's getter, but through its own factory; the two do
   * not share instances.
   */
  private CompanyDetailActivityPresenter getCompanyDetailActivityPresenter() {
    return PresenterMobule_GprovideCompanyDetailActivityPresenterFactory.proxyGprovideCompanyDetailActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One of two president attendance presenter getters. The count variant here and the plain
   * exception variant reach separate provide methods.
   */
  private PresidentAtterndenceCountExceptionPresent getPresidentAtterndenceCountExceptionPresent() {
    return PresenterMobule_GprovidePresidentAtterndenceCountExceptionPresentFactory.proxyGprovidePresidentAtterndenceCountExceptionPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Two arguments plus the module, matching the proxy's signature; the Retrofit used only by the
   * login presenter is not requested here.
   */
  private TStudentSignMessageActivityPresenter getTStudentSignMessageActivityPresenter() {
    return PresenterMobule_GprovideTStudentSignMessageActivityPresenterFactory.proxyGprovideTStudentSignMessageActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Private and side-effect free apart from the provider and factory calls, so calling it extra
   * times only builds extra presenters.
   */
  private TClassScoreActivityPresenter getTClassScoreActivityPresenter() {
    return PresenterMobule_GprovideTClassScoreActivityPresenterFactory.proxyGprovideTClassScoreActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same build path as the getters around it; the module method behind it is
   * GprovidePageFragmentPresenter.
   */
  private PageFragmentPresenter getPageFragmentPresenter() {
    return PresenterMobule_GprovidePageFragmentPresenterFactory.proxyGprovidePageFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * RxApi is checked before Gson here too. A test that makes only Gson null still calls
   * providerRxApi() first.
   */
  private StudentCompanyDetailActivityPresenter getStudentCompanyDetailActivityPresenter() {
    return PresenterMobule_GprovideStudentCompanyDetailActivityPresenterFactory.proxyGprovideStudentCompanyDetailActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Separate from getNewStudentSXPGActivityPresenter and getSXPGActivityPresenter; each of the
   * three reaches its own factory.
   */
  private StudentSXPGActivityPresenter getStudentSXPGActivityPresenter() {
    return PresenterMobule_GprovideStudentSXPGActivityPresenterFactory.proxyGprovideStudentSXPGActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Result goes straight back to the caller with no casting, so the proxy's declared type fixes
   * what this getter returns.
   */
  private JobApplyFangXingDetailActivityPresenter getJobApplyFangXingDetailActivityPresenter() {
    return PresenterMobule_GprovideJobApplyFangXingDetailActivityPresenterFactory.proxyGprovideJobApplyFangXingDetailActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The app component must be fully usable before this runs, because both providers are called
   * synchronously inside the getter.
   */
  private CheckInvitationCodeFragmentPresenter getCheckInvitationCodeFragmentPresenter() {
    return PresenterMobule_GprovideCheckInvitationCodeFragmentPresenterFactory.proxyGprovideCheckInvitationCodeFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call reads both providers again. No value from an earlier call is reused.
   */
  private ApplyJobMessageActivityPresenter getApplyJobMessageActivityPresenter() {
    return PresenterMobule_GprovideApplyJobMessageActivityPresenterFactory.proxyGprovideApplyJobMessageActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Separate from getSetMSXShenPiTeacherActivityPresenter; the two teacher-setting screens reach
   * different provide methods.
   */
  private SetShenPiTeacherActivityPresenter getSetShenPiTeacherActivityPresenter() {
    return PresenterMobule_GprovideSetShenPiTeacherActivityPresenterFactory.proxyGprovideSetShenPiTeacherActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The proxy's first argument must be this component's module object so that the provide method
   * runs on it.
   */
  private TypeSearchPresenter getTypeSearchPresenter() {
    return PresenterMobule_GprovideTypeSearchPresenterFactory.proxyGprovideTypeSearchPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built like the other score presenters, through its own provide method
   * GprovideSInputScoreActivityPresenter.
   */
  private SInputScoreActivityPresenter getSInputScoreActivityPresenter() {
    return PresenterMobule_GprovideSInputScoreActivityPresenterFactory.proxyGprovideSInputScoreActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Both dependencies pass through checkNotNull unchanged, so the presenter receives the same
   * objects the app component handed out.
   */
  private ResumeSkillActivityPresenter getResumeSkillActivityPresenter() {
    return PresenterMobule_GprovideResumeSkillActivityPresenterFactory.proxyGprovideResumeSkillActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Separate from the SMistakesActivity presenter used by the mistakes activity and its home
   * fragments; the two types are built by different factories.
   */
  private SMistakesFragmentPresenter getSMistakesFragmentPresenter() {
    return PresenterMobule_GprovideSMistakesFragmentPresenterFactory.proxyGprovideSMistakesFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds MySearchCompanyHomeActivity through injectMPresenter.
   */
  private MySearchCompanyHomeActivityPresenter getMySearchCompanyHomeActivityPresenter() {
    return PresenterMobule_GprovideMySearchCompanyHomeActivityPresenterFactory.proxyGprovideMySearchCompanyHomeActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds AllCategoryActivity through injectMPresenter.
   */
  private AllCategoryActivityPresenter getAllCategoryActivityPresenter() {
    return PresenterMobule_GprovideAllCategoryActivityPresenterFactory.proxyGprovideAllCategoryActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by CompanyFilterActivity and CompanyApplyActivity, so the filter and apply screens
   * depend on one binding.
   */
  private CompanyApplyActivityPresenter getCompanyApplyActivityPresenter() {
    return PresenterMobule_GprovideCompanyApplyActivityPresenterFactory.proxyGprovideCompanyApplyActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds JobApplyDetailActivity through injectMPresenter.
   */
  private JobApplyDetailActivityPresenter getJobApplyDetailActivityPresenter() {
    return PresenterMobule_GprovideJobApplyDetailActivityPresenterFactory.proxyGprovideJobApplyDetailActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by PClassReportActivity and ReportStatisticsFragment; each gets its own instance.
   */
  private ReportStatisticsFragmentPresenter getReportStatisticsFragmentPresenter() {
    return PresenterMobule_GprovideReportStatisticsFragmentPresenterFactory.proxyGprovideReportStatisticsFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds SNewMianShiXiActivity. SMianShiXiActivityPresenter has its own getter and is a different
   * type.
   */
  private SNewMianShiXiActivityPresenter getSNewMianShiXiActivityPresenter() {
    return PresenterMobule_GprovideSNewMianShiXiActivityPresenterFactory.proxyGprovideSNewMianShiXiActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds PresidentAddLeftoverChildren through injectMPresent.
   */
  private PresidentAddLeftoverChildrenPresent getPresidentAddLeftoverChildrenPresent() {
    return PresenterMobule_GprovidePresidentAddLeftoverChildrenPresentFactory.proxyGprovidePresidentAddLeftoverChildrenPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds PresidentLeftoverChildren through injectMPersenter.
   */
  private PresidentLeftoverChildrenPresent getPresidentLeftoverChildrenPresent() {
    return PresenterMobule_GprovidePresidentLeftoverChildrenPresentFactory.proxyGprovidePresidentLeftoverChildrenPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds LeftoverChildren through injectMPersenter. PresidentLeftoverChildren uses a separate
   * presenter type.
   */
  private LeftoverChildrenPresent getLeftoverChildrenPresent() {
    return PresenterMobule_GprovideLeftoverChildrenPresentFactory.proxyGprovideLeftoverChildrenPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds QuestionManagerActivity through injectMPresenter.
   */
  private QuestionManagerActivityPresenter getQuestionManagerActivityPresenter() {
    return PresenterMobule_GprovideQuestionManagerActivityPresenterFactory.proxyGprovideQuestionManagerActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by OutLogFragment and StudentOutLog, so the fragment and the student log screen depend
   * on one binding.
   */
  private OutLogFragmentPresenter getOutLogFragmentPresenter() {
    return PresenterMobule_GprovideOutLogFragmentPresenterFactory.proxyGprovideOutLogFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }


  /**
   * Builds presenter instances for the component, each one obtained from the presenter
   * module using the shared API and JSON providers of the application component.
   */


  private TChooseClassPresenter getTChooseClassPresenter() {
    // Feeds TChooseClassActivity through injectMPresenter; same checked RxApi and Gson as the
    // rest.
    return PresenterMobule_GprovideTChooseClassPresenterFactory.proxyGprovideTChooseClassPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds TBuKaoDetailActivity. TBuKaoActivityPresenter, for the non-detail screen, has its own
   * getter.
   */
  private TBuKaoDetailActivityPresenter getTBuKaoDetailActivityPresenter() {
    return PresenterMobule_GprovideTBuKaoDetailActivityPresenterFactory.proxyGprovideTBuKaoDetailActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds AddStuSituationActivity, whose members injector method is injectMPresente.
   */
  private AddStuSituationActivityPresenter getAddStuSituationActivityPresenter() {
    return PresenterMobule_GprovideAddStuSituationActivityPresenterFactory.proxyGprovideAddStuSituationActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds ItemNewFragment through injectMnParent. ItemOldEnvelopeFragment uses the sibling getter
   * below.
   */
  private ItemNewEnvelopePresent getItemNewEnvelopePresent() {
    return PresenterMobule_GprovideItemNewEnvelopePresentFactory.proxyGprovideItemNewEnvelopePresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds ZeRenRenLogActivity through injectMPresenter.
   */
  private ZeRenRenLogActivityPresenter getZeRenRenLogActivityPresenter() {
    return PresenterMobule_GprovideZeRenRenLogActivityPresenterFactory.proxyGprovideZeRenRenLogActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds RedEnvelopeDialogKotlin through injectMPresent.
   */
  private GetRedEnvelopePresent getGetRedEnvelopePresent() {
    return PresenterMobule_GprovideGetRedEnvelopePresentFactory.proxyGprovideGetRedEnvelopePresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds ItemOldEnvelopeFragment through injectMnParent.
   */
  private ItemOldEnvelopePresent getItemOldEnvelopePresent() {
    return PresenterMobule_GprovideItemOldEnvelopePresentFactory.proxyGprovideItemOldEnvelopePresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * The module method behind this getter is GprovideTInputScoreXiActivityPresenter, named
   * differently from the getter. The presenter feeds TChangeScoreiActivity.
   */
  private TChangeScoreXiActivityPresenter getTChangeScoreXiActivityPresenter() {
    return PresenterMobule_GprovideTInputScoreXiActivityPresenterFactory.proxyGprovideTInputScoreXiActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds RedEnvelopeSendLogFragment through injectMnParent.
   */
  private RedEnvelopeSendLogPresent getRedEnvelopeSendLogPresent() {
    return PresenterMobule_GprovideRedEnvelopeSendLogPresentFactory.proxyGprovideRedEnvelopeSendLogPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds NewTypeActivity through injectMPresenter.
   */
  private NewTypeActivityPresenter getNewTypeActivityPresenter() {
    return PresenterMobule_GprovideNewTypeActivityPresenterFactory.proxyGprovideNewTypeActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds StudentSendRedEnvelopeKotlin through injectMnParent.
   */
  private StudentSendRedEnvelopePresent getStudentSendRedEnvelopePresent() {
    return PresenterMobule_GprovideStudentSendRedEnvelopePresentFactory.proxyGprovideStudentSendRedEnvelopePresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds PresidentSendRedEnvelopeKotlin through injectMnParent.
   */
  private PresidentSendRedEnvelopePresent getPresidentSendRedEnvelopePresent() {
    return PresenterMobule_GprovidePresidentSendRedEnvelopePresentFactory.proxyGprovidePresidentSendRedEnvelopePresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds RedEnvelopeHomeMVPKotlin through injectMPresenter.
   */
  private RedEnvelopeHomeMVPPresent getRedEnvelopeHomeMVPPresent() {
    return PresenterMobule_GprovideRedEnvelopeHomeMVPPresentFactory.proxyGprovideRedEnvelopeHomeMVPPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds SendRedEnvelopeMVPKotlin through injectMPresenter.
   */
  private SendRedEnvelopeMVPPresent getSendRedEnvelopeMVPPresent() {
    return PresenterMobule_GprovideSendRedEnvelopeMVPPresentFactory.proxyGprovideSendRedEnvelopeMVPPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds AppointmentLogKotlin through injectMPresenter.
   */
  private AppointmentLogPresent getAppointmentLogPresent() {
    return PresenterMobule_GprovideAppointmentLogPresentFactory.proxyGprovideAppointmentLogPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds AllFunctionsActivity through injectMPresenter.
   */
  private AllFunctionsActivityPresenter getAllFunctionsActivityPresenter() {
    return PresenterMobule_GprovideAllFunctionsActivityPresenterFactory.proxyGprovideAllFunctionsActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * First of the two presenters RedEnvelopeDetaiMVPlKotlin receives; it fills the field behind
   * injectMPresenter.
   */
  private RedEnvelopeDetailMVPPresent getRedEnvelopeDetailMVPPresent() {
    return PresenterMobule_GprovideRedEnvelopeDetailMVPPresentFactory.proxyGprovideRedEnvelopeDetailMVPPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Second presenter for RedEnvelopeDetaiMVPlKotlin, filling its mnParent field. The module method
   * behind it is GprovideRegisterActivityPresenter, so a search for this getter's presenter name
   * will not find that binding.
   */
  private RedEnvelopeDetailPresent getRedEnvelopeDetailPresent() {
    return PresenterMobule_GprovideRegisterActivityPresenterFactory.proxyGprovideRegisterActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds StudentPhotoActivity. StudentPhotoFragment and TStudentPhotoActivity use
   * StudentPhotoFragmentPresenter instead.
   */
  private StudentPhotoActivityPresent getStudentPhotoActivityPresent() {
    return PresenterMobule_GprovideStudentPhotoActivityPresentFactory.proxyGprovideStudentPhotoActivityPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds TeacherPingJiaActivity through injectMPresenter.
   */
  private TeacherPingJiaPresenter getTeacherPingJiaPresenter() {
    return PresenterMobule_GprovideTeacherPingJiaPresenterFactory.proxyGprovideTeacherPingJiaPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds MineFragment through injectMPresenter.
   */
  private MineFragmentPresenter getMineFragmentPresenter() {
    return PresenterMobule_GprovideMineFragmentPresenterFactory.proxyGprovideMineFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Shared by AppointmentlogPageFragment and NewAppointmentFragmentKotlin; both members injectors
   * use injectMParesent.
   */
  private NewAppointmentFragmentPresent getNewAppointmentFragmentPresent() {
    return PresenterMobule_GprovideNewAppointmentFragmentPresentFactory.proxyGprovideNewAppointmentFragmentPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds SecuritySendMessageActivity through injectMParent.
   */
  private SecuritySendMessageActivityPresent getSecuritySendMessageActivityPresent() {
    return PresenterMobule_GprovideSecuritySendMessageActivityPresentFactory.proxyGprovideSecuritySendMessageActivityPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds UnconfirmedParentDetailActivity through injectMPresent.
   */
  private UnconfirmedParentDetailActivityPresenter getUnconfirmedParentDetailActivityPresenter() {
    return PresenterMobule_GprovideUnconfirmedParentDetailActivityPresenterFactory.proxyGprovideUnconfirmedParentDetailActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds NewClassRingEventActivity through injectMPresent. NewEventChoiceActivity receives the
   * CommonPresenter instead.
   */
  private NewClassRingEventActivityPresenter getNewClassRingEventActivityPresenter() {
    return PresenterMobule_GprovideNewClassRingEventActivityPresenterFactory.proxyGprovideNewClassRingEventActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds TGradeScoreFragment. The fragment receives the presenter type named for the activity.
   */
  private TGradeScoreActivityPresenter getTGradeScoreActivityPresenter() {
    return PresenterMobule_GprovideTGradeScoreActivityPresenterFactory.proxyGprovideTGradeScoreActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Shared by AppointmentDetailKotlin and SecurityAppointmentDetailKotlin, so both detail screens
   * depend on one binding.
   */
  private AppointmentDetailPresent getAppointmentDetailPresent() {
    return PresenterMobule_GprovideAppointmentDetailPresentFactory.proxyGprovideAppointmentDetailPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds AddAppointmentKotlin through injectMPresenter.
   */
  private AddAppointmentPresent getAddAppointmentPresent() {
    return PresenterMobule_GprovideAddAppointmentPresentFactory.proxyGprovideAddAppointmentPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds SecurityNewAppointmentFragmentKotlin. The non-security appointment fragment uses
   * NewAppointmentFragmentPresent.
   */
  private SecurityNewAppointmentFragmentPresent getSecurityNewAppointmentFragmentPresent() {
    return PresenterMobule_GprovideSecurityNewAppointmentFragmentPresentFactory.proxyGprovideSecurityNewAppointmentFragmentPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds ClassCultureActivity through injectMPresenter.
   */
  private ClassCultureActivityPresenter getClassCultureActivityPresenter() {
    return PresenterMobule_GprovideClassCultureActivityPresenterFactory.proxyGprovideClassCultureActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds SetMSXShenPiTeacherActivity through injectMPresenter.
   */
  private SetMSXShenPiTeacherActivityPresenter getSetMSXShenPiTeacherActivityPresenter() {
    return PresenterMobule_GprovideSetMSXShenPiTeacherActivityPresenterFactory.proxyGprovideSetMSXShenPiTeacherActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds TReportSummaryActivity through injectMPresenter.
   */
  private TReportSummaryActivityPresenter getTReportSummaryActivityPresenter() {
    return PresenterMobule_GprovideTReportSummaryActivityPresenterFactory.proxyGprovideTReportSummaryActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds NewMailActivity through injectMPresenter.
   */
  private NewMailActivityPresenter getNewMailActivityPresenter() {
    return PresenterMobule_GprovideNewMailActivityPresenterFactory.proxyGprovideNewMailActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds UpdateSurverReportActivity. SurverReportActivity uses getSurverReportPresenter instead.
   */
  private UpdateSurverReportActivityPresenter getUpdateSurverReportActivityPresenter() {
    return PresenterMobule_GprovideUpdateSurverReportActivityPresenterFactory.proxyGprovideUpdateSurverReportActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds StudentApplyInfoDetailActivity. The non-detail screens use
   * getStudentApplyInfoActivityPresenter.
   */
  private StudentApplyInfoDetailActivityPresenter getStudentApplyInfoDetailActivityPresenter() {
    return PresenterMobule_GprovideStudentApplyInfoDetailActivityPresenterFactory.proxyGprovideStudentApplyInfoDetailActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * The module method behind this getter is GprovideNewClassCultureActivityDetailPresenter. The
   * presenter feeds ClassCultureDetailActivity.
   */
  private ClassCultureActivityDetailPresenter getClassCultureActivityDetailPresenter() {
    return PresenterMobule_GprovideNewClassCultureActivityDetailPresenterFactory.proxyGprovideNewClassCultureActivityDetailPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds ShengXueGuiHuaActivity. The detail screen, ShengXueGuiHuaDetailActivity, receives
   * LideShurenActivityPresent instead.
   */
  private ShengXueGuiHuaPresenter getShengXueGuiHuaPresenter() {
    return PresenterMobule_GprovideShengXueGuiHuaPresenterFactory.proxyGprovideShengXueGuiHuaPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
  /**
   * Feeds MyRxSearch, whose members injector method is injectMyRxSearchPresenter rather than an
   * mPresenter form.
   */
  private MyRxSearchPresenter getMyRxSearchPresenter() {
    return PresenterMobule_GprovideMyRxSearchPresenterFactory.proxyGprovideMyRxSearchPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }



  /**
   * Feeds SInputMistakesFragment through injectMPresenter.
   */
  private SInputMistakesFragmentPresenter getSInputMistakesFragmentPresenter() {
    return PresenterMobule_GprovideSInputMistakesFragmentPresenterFactory.proxyGprovideSInputMistakesFragmentPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds UNInfoFragment through injectMPresenter.
   */
  private UNInfoFragmentPresenter getUNInfoFragmentPresenter() {
    return PresenterMobule_GprovideUNInfoFragmentPresenterFactory.proxyGprovideUNInfoFragmentPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds CurrentContactActivity through injectMPresent.
   */
  private CurrentContactActivityPresenter getCurrentContactActivityPresenter() {
    return PresenterMobule_GprovideCurrentContactActivityPresenterFactory.proxyGprovideCurrentContactActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds ResumeCertificateActivity through injectMPresenter.
   */
  private ResumeCertificateActivityPresenter getResumeCertificateActivityPresenter() {
    return PresenterMobule_GprovideResumeCertificateActivityPresenterFactory.proxyGprovideResumeCertificateActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds SplashKotlin. Since this happens during injection, a null provider at that moment stops
   * the splash screen's injection with NullPointerException.
   */
  private SplashKotlinPresenter getSplashKotlinPresenter() {
    return PresenterMobule_GprovideSplashKotlinPresenterFactory.proxyGprovideSplashKotlinPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds AddLeftoverChildren through injectMPresent.
   */
  private AddLeftoverChildrenPresent getAddLeftoverChildrenPresent() {
    return PresenterMobule_GprovideAddLeftoverChildrenPresentFactory.proxyGprovideAddLeftoverChildrenPresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds PNoworkActivity through injectMPresenter.
   */
  private PNoworkActivityPresenter getPNoworkActivityPresenter() {
    return PresenterMobule_GprovidePNoworkActivityPresenterFactory.proxyGprovidePNoworkActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called once, from the constructor. It copies the builder's references; the module and app
   * component objects are shared with the builder, not copied.
   */
  private void initialize(final Builder builder) {
    this.presenterMobule = builder.presenterMobule;
    this.appCompcoent = builder.appCompcoent;
  }

  /**
   * Every overload names its parameter activity, including the ones for fragments, views and
   * StudentSaveLocationService. Java picks the overload from the argument's static type.
   */
  @Override
  public void inject(ApprovedFragment activity) {
    injectApprovedFragment(activity);
  }

  @Override
  public void inject(UnApproveFragment activity) {
    injectUnApproveFragment(activity);
  }

  /**
   * Overloads like this one only forward. Their shared effect is to set the presenter field
   * through a private helper, and any NullPointerException from a provider reaches the caller of
   * inject.
   */
  @Override
  public void inject(SendMessageActivity activity) {
    injectSendMessageActivity(activity);
  }

  @Override
  public void inject(PresidentAfakeActivity activity) {
    injectPresidentAfakeActivity(activity);
  }

  @Override
  public void inject(TAfakeActivity activity) {
    injectTAfakeActivity(activity);
  }

  @Override
  public void inject(ContactListActivity activity) {
    injectContactListActivity(activity);
  }

  @Override
  public void inject(JobDetailActivity activity) {
    injectJobDetailActivity(activity);
  }

  /**
   * A call with the target typed as a supertype would pick a different overload or none, so
   * callers must pass the concrete fragment type.
   */
  @Override
  public void inject(MyChatFragment activity) {
    injectMyChatFragment(activity);
  }

  @Override
  public void inject(SMianShiXiActivity activity) {
    injectSMianShiXiActivity(activity);
  }

  @Override
  public void inject(PresidentTEvaluationActivity activity) {
    injectPresidentTEvaluationActivity(activity);
  }

  @Override
  public void inject(PresidentEvaluationActivity activity) {
    injectPresidentEvaluationActivity(activity);
  }

  @Override
  public void inject(EvaluationReverseFragment activity) {
    injectEvaluationReverseFragment(activity);
  }

  @Override
  public void inject(ParentPowerFragment activity) {
    injectParentPowerFragment(activity);
  }

  @Override
  public void inject(HTeacherPowerFragment activity) {
    injectHTeacherPowerFragment(activity);
  }

  @Override
  public void inject(NewAddBanJiPingFenItemFragment activity) {
    injectNewAddBanJiPingFenItemFragment(activity);
  }

  @Override
  public void inject(FillFormHistoryActivity activity) {
    injectFillFormHistoryActivity(activity);
  }

  /**
   * HomeFragment is injected through its own helper. The HomeFragmentPresenter getter builds a new
   * presenter each time this runs.
   */
  @Override
  public void inject(HomeFragment activity) {
    injectHomeFragment(activity);
  }

  @Override
  public void inject(TSXReportActivity activity) {
    injectTSXReportActivity(activity);
  }

  @Override
  public void inject(TeacherPowerFragment activity) {
    injectTeacherPowerFragment(activity);
  }

  @Override
  public void inject(ResumeJobExperienceActivity activity) {
    injectResumeJobExperienceActivity(activity);
  }

  /**
   * Takes the NewAfakeActivity imported from the attendance.parent package; the overload just
   * below takes the class of the same simple name from attendance.activity.
   */
  @Override
  public void inject(NewAfakeActivity activity) {
    injectNewAfakeActivity(activity);
  }

  /**
   * The fully qualified type keeps this overload apart from the one above. It goes to
   * injectNewAfakeActivity2, so the two same-named activities are injected separately.
   */
  @Override
  public void inject(com.selvono.rxb.home.attendance.activity.NewAfakeActivity activity) {
    injectNewAfakeActivity2(activity);
  }

  @Override
  public void inject(SearchBlueTooth activity) {
    injectSearchBlueTooth(activity);
  }

  @Override
  public void inject(SNewAfakeActivity activity) {
    injectSNewAfakeActivity(activity);
  }

  @Override
  public void inject(SendRedEnvelopeLogKotlin activity) {
    injectSendRedEnvelopeLogKotlin(activity);
  }

  /**
   * Ends with a HandInActivityPresenter in the activity's field, set through HandActivity's
   * members injector.
   */
  @Override
  public void inject(HandActivity activity) {
    injectHandActivity(activity);
  }

  /**
   * Ends with a HandInActivityPresenter in HandInActivity as well, written through HandActivity's
   * members injector.
   */
  @Override
  public void inject(HandInActivity activity) {
    injectHandInActivity(activity);
  }

  /**
   * Ends with a PunishActivityPresenter in the field behind injectMPresente;
   * OnlyPresedenPunishActivity gets the same type.
   */
  @Override
  public void inject(PunishActivity activity) {
    injectPunishActivity(activity);
  }

  @Override
  public void inject(AddStudentActivity activity) {
    injectAddStudentActivity(activity);
  }

  @Override
  public void inject(CommonRegisterActivity activity) {
    injectCommonRegisterActivity(activity);
  }

  @Override
  public void inject(MyselfYiQingFragment activity) {
    injectMyselfYiQingFragment(activity);
  }

  @Override
  public void inject(TeacherSelfReportFragment activity) {
    injectTeacherSelfReportFragment(activity);
  }

  /**
   * The login helper leads to the getter that also requests Retrofit, so this injection needs
   * three non-null providers instead of two.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(SBuKaoHomeFragment activity) {
    injectSBuKaoHomeFragment(activity);
  }

  @Override
  public void inject(RecommendJobActivity activity) {
    injectRecommendJobActivity(activity);
  }

  /**
   * Ends with a VerticalPagerFragmentPresenter, set through injectMParesenter.
   */
  @Override
  public void inject(StudentCheckFragment activity) {
    injectStudentCheckFragment(activity);
  }

  @Override
  public void inject(StudentSXPGDetailActivity activity) {
    injectStudentSXPGDetailActivity(activity);
  }

  /**
   * Ends with a HonorFragmentPresenter set through injectMPresent.
   */
  @Override
  public void inject(HonorFragment activity) {
    injectHonorFragment(activity);
  }

  @Override
  public void inject(StudentActionDetailActivity activity) {
    injectStudentActionDetailActivity(activity);
  }

  /**
   * Ends with a TGradeRankingActivityPresenter, the same type the ranking search, same-ranking and
   * filter screens receive.
   */
  @Override
  public void inject(TGradeRankingActivity activity) {
    injectTGradeRankingActivity(activity);
  }

  @Override
  public void inject(PersonalReportListActivity activity) {
    injectPersonalReportListActivity(activity);
  }

  /**
   * Ends with a ClassRingMessagePresent set through injectMPresent.
   */
  @Override
  public void inject(ClassRingMessageFragment activity) {
    injectClassRingMessageFragment(activity);
  }

  @Override
  public void inject(TCheckInfoDetailActivity activity) {
    injectTCheckInfoDetailActivity(activity);
  }

  /**
   * Ends with a PriorityFragmentPresenter; PresidentPriorityFragment receives the same type
   * through the same members injector.
   */
  @Override
  public void inject(PriorityFragment activity) {
    injectPriorityFragment(activity);
  }

  @Override
  public void inject(AddBanJiPingFenActivity activity) {
    injectAddBanJiPingFenActivity(activity);
  }

  @Override
  public void inject(SpecialImproveActivity activity) {
    injectSpecialImproveActivity(activity);
  }

  @Override
  public void inject(SMistakesDetailActivity activity) {
    injectSMistakesDetailActivity(activity);
  }

  @Override
  public void inject(StudentJiangZhuangFragment activity) {
    injectStudentJiangZhuangFragment(activity);
  }

  @Override
  public void inject(MaixboxActivity activity) {
    injectMaixboxActivity(activity);
  }

  @Override
  public void inject(PSXReportActivity activity) {
    injectPSXReportActivity(activity);
  }

  @Override
  public void inject(UNReportStudentListActivity activity) {
    injectUNReportStudentListActivity(activity);
  }

  /**
   * Ends with a TStudentScoreListActivityPresenter in the fragment.
   */
  @Override
  public void inject(TStudentScoreListFragment activity) {
    injectTStudentScoreListFragment(activity);
  }

  /**
   * Ends with a ClassRingMessageGoodFragmentPresent set through injectMPresenter.
   */
  @Override
  public void inject(ClassRingMessageGoodFragment activity) {
    injectClassRingMessageGoodFragment(activity);
  }

  @Override
  public void inject(ChooseChareTypeActivity activity) {
    injectChooseChareTypeActivity(activity);
  }

  @Override
  public void inject(AttendanceActivity activity) {
    injectAttendanceActivity(activity);
  }

  @Override
  public void inject(AddEvaluationActivity activity) {
    injectAddEvaluationActivity(activity);
  }

  @Override
  public void inject(EvaluationRecordActivity activity) {
    injectEvaluationRecordActivity(activity);
  }

  /**
   * Ends with an SBuKaoDetailActivityPresenter set through injectMPresenter.
   */
  @Override
  public void inject(SBuKaoDetailKotlin activity) {
    injectSBuKaoDetailKotlin(activity);
  }

  @Override
  public void inject(TeacherHonorActivity activity) {
    injectTeacherHonorActivity(activity);
  }

  /**
   * Ends with an AdviserActivityPresenter, the same type AdviserActivity receives.
   */
  @Override
  public void inject(AdviserDetailActivity activity) {
    injectAdviserDetailActivity(activity);
  }

  @Override
  public void inject(TPunishActivity activity) {
    injectTPunishActivity(activity);
  }

  @Override
  public void inject(NewStudentSXPGActivity activity) {
    injectNewStudentSXPGActivity(activity);
  }

  @Override
  public void inject(SchoolBranchView activity) {
    injectSchoolBranchView(activity);
  }

  @Override
  public void inject(TMSXShenPiDetailActivity activity) {
    injectTMSXShenPiDetailActivity(activity);
  }

  /**
   * Ends with an AdviserActivityPresenter set through injectMPresent.
   */
  @Override
  public void inject(AdviserActivity activity) {
    injectAdviserActivity(activity);
  }

  /**
   * Ends with a StudentJobStatusActivityPresenter set through injectMPresenter.
   */
  @Override
  public void inject(StudentJobStatusActivity activity) {
    injectStudentJobStatusActivity(activity);
  }

  @Override
  public void inject(StudentActionActivity activity) {
    injectStudentActionActivity(activity);
  }

  @Override
  public void inject(BanJiPingFenSpecialItemDetailActivity activity) {
    injectBanJiPingFenSpecialItemDetailActivity(activity);
  }

  @Override
  public void inject(TBanJiPingFenActivity activity) {
    injectTBanJiPingFenActivity(activity);
  }

  @Override
  public void inject(TMSXShenPiActivity activity) {
    injectTMSXShenPiActivity(activity);
  }

  @Override
  public void inject(SChangeScoreFragment activity) {
    injectSChangeScoreFragment(activity);
  }

  @Override
  public void inject(ResumePresonInfoActivity activity) {
    injectResumePresonInfoActivity(activity);
  }

  @Override
  public void inject(PReportStatisticsActivity activity) {
    injectPReportStatisticsActivity(activity);
  }

  @Override
  public void inject(DormitoryManagerHomeActivity activity) {
    injectDormitoryManagerHomeActivity(activity);
  }

  /**
   * Ends with an SMianShiXiActivityPresenter in the detail screen.
   */
  @Override
  public void inject(SMianShiXiDetailActivity activity) {
    injectSMianShiXiDetailActivity(activity);
  }

  /**
   * Ends with a ClassContactActivityPresenter set through injectMPresent.
   */
  @Override
  public void inject(SContactListFragment activity) {
    injectSContactListFragment(activity);
  }

  /**
   * The location service goes through the same kind of helper as the screens, so its injection
   * also depends on non-null providers at call time.
   */
  @Override
  public void inject(StudentSaveLocationService activity) {
    injectStudentSaveLocationService(activity);
  }

  @Override
  public void inject(TStudentScoreDetailActivity activity) {
    injectTStudentScoreDetailActivity(activity);
  }

  @Override
  public void inject(TeacherEvaDetailActivity activity) {
    injectTeacherEvaDetailActivity(activity);
  }

  /**
   * Ends with a NewAddBanJiPingFenActivityPresenter set through injectMPresent.
   */
  @Override
  public void inject(NewAddBanJiPingFenActivity activity) {
    injectNewAddBanJiPingFenActivity(activity);
  }

  @Override
  public void inject(TPinFenActivity activity) {
    injectTPinFenActivity(activity);
  }

  @Override
  public void inject(EvaluationPositiveFragment activity) {
    injectEvaluationPositiveFragment(activity);
  }

  /**
   * Ends with a SecurityRangeActivityPresenter in the activity.
   */
  @Override
  public void inject(SecurityRangeActivity activity) {
    injectSecurityRangeActivity(activity);
  }

  /**
   * Ends with a CultureClassViewIPresenter set through injectMPresenter.
   */
  @Override
  public void inject(CultureClassView activity) {
    injectCultureClassView(activity);
  }

  @Override
  public void inject(DropReoprtItemActivity activity) {
    injectDropReoprtItemActivity(activity);
  }

  @Override
  public void inject(SFadeBackActivity activity) {
    injectSFadeBackActivity(activity);
  }

  /**
   * Ends with a CommonPresenter; ParentEvaluationFragment, by contrast, receives a
   * TEvaluationActivityPresenter.
   */
  @Override
  public void inject(ParentEvaluationActivity activity) {
    injectParentEvaluationActivity(activity);
  }

  @Override
  public void inject(IntegralOrderActivity activity) {
    injectIntegralOrderActivity(activity);
  }

  @Override
  public void inject(XuanZeTiaoJianActivity activity) {
    injectXuanZeTiaoJianActivity(activity);
  }

  @Override
  public void inject(BanJiPingFenItemDetailActivity activity) {
    injectBanJiPingFenItemDetailActivity(activity);
  }

  @Override
  public void inject(BanJiPingFenDetailActivity activity) {
    injectBanJiPingFenDetailActivity(activity);
  }

  
  /**
   * Gives the activity a new NewAddBanJiPingFenActivityPresenter through injectMPresent and
   * returns the same object. inject(NewAddBanJiPingFenActivity) calls this and drops the return
   * value.
   */
  private NewAddBanJiPingFenActivity injectNewAddBanJiPingFenActivity(
      NewAddBanJiPingFenActivity instance) {
    NewAddBanJiPingFenActivity_MembersInjector.injectMPresent(instance, getNewAddBanJiPingFenActivityPresenter());
    return instance;
  }

  /**
   * ChildPowerFragment receives the presenter type also given to QueryVerificationCodeFragment,
   * PowerChoiceActivity and FirstRegisterFragment; each injection builds its own.
   */
  private ChildPowerFragment injectChildPowerFragment(ChildPowerFragment instance) {
    ChildPowerFragment_MembersInjector.injectMPresenter(instance, getQueryVerificationCodeFragmentPresenter());
    return instance;
  }

  /**
   * StudentApplyInfoActivity and PStudentApplyInfoActivity both take
   * StudentApplyInfoActivityPresenter, so a change to that presenter touches both screens.
   */
  private StudentApplyInfoActivity injectStudentApplyInfoActivity(
      StudentApplyInfoActivity instance) {
    StudentApplyInfoActivity_MembersInjector.injectMPresenter(instance, getStudentApplyInfoActivityPresenter());
    return instance;
  }

  /**
   * Takes the CommonPresenter rather than a presenter of its own, like SchedeuleActivity further
   * down.
   */
  private SchedeuleExLogActivity injectSchedeuleExLogActivity(SchedeuleExLogActivity instance) {
    SchedeuleExLogActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
    return instance;
  }

  /**
   * As in every helper here, the presenter is built before the members injector is called, so a
   * failing getter leaves the field unassigned.
   */
  private RecommendIntegralActivity injectRecommendIntegralActivity(
      RecommendIntegralActivity instance) {
    RecommendIntegralActivity_MembersInjector.injectMPresenter(instance, getRecommendIntegralPresenter());
    return instance;
  }

  private ClassRegisterRankingActivity injectClassRegisterRankingActivity(
      ClassRegisterRankingActivity instance) {
    ClassRegisterRankingActivity_MembersInjector.injectMPresenter(instance, getClassRegisterRankingActivityPresenter());
    return instance;
  }

  /**
   * The activity and its members injector are imported from com.selvono.sxpq.mine, so this helper,
   * the imports and the getter change together if that package moves.
   */
  private SecurityRangeActivity injectSecurityRangeActivity(SecurityRangeActivity instance) {
    SecurityRangeActivity_MembersInjector.injectMPresenter(instance, getSecurityRangeActivityPresenter());
    return instance;
  }

  private SSXRSummaryActivity injectSSXRSummaryActivity(SSXRSummaryActivity instance) {
    SSXRSummaryActivity_MembersInjector.injectMPresenter(instance, getSSXSummaryActivityPresenter());
    return instance;
  }

  /**
   * Uses the same presenter getter as injectAddReportItemActivity; the update and add screens
   * still receive separate instances.
   */
  private UpdateReportItemActivity injectUpdateReportItemActivity(
      UpdateReportItemActivity instance) {
    UpdateReportItemActivity_MembersInjector.injectMPresenter(instance, getAddReportItemActivityPresenter());
    return instance;
  }

  /**
   * Sets the field through injectMPresent. ClassEventActivity takes the same presenter type.
   */
  private ClassMessageFragment injectClassMessageFragment(ClassMessageFragment instance) {
    ClassMessageFragment_MembersInjector.injectMPresent(instance, getClassMessageFragmentPresenter());
    return instance;
  }

  /**
   * Uses the same presenter getter as injectOperationIntegralLogActivity, so both screens depend
   * on one module binding.
   */
  private ClassRegisterActivity injectClassRegisterActivity(ClassRegisterActivity instance) {
    ClassRegisterActivity_MembersInjector.injectMPresenter(instance, getOperationIntegralLogActivityPresenter());
    return instance;
  }

  /**
   * Writes the field behind injectMnParent, a member name the red-envelope list, send and item
   * screens also use.
   */
  private RedEnvelopeHuoDongFragment injectRedEnvelopeHuoDongFragment(
      RedEnvelopeHuoDongFragment instance) {
    RedEnvelopeHuoDongFragment_MembersInjector.injectMnParent(instance, getRedEnvelopeHuoDongFPresent());
    return instance;
  }

  /**
   * Takes the CommonPresenter; nothing about the special-student screen is special-cased here.
   */
  private StudentJCPActivity injectStudentJCPActivity(StudentJCPActivity instance) {
    StudentJCPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
    return instance;
  }

  /**
   * The detail screen reuses SMianShiXiActivityPresenter. inject(SMianShiXiDetailActivity) leads
   * here.
   */
  private SMianShiXiDetailActivity injectSMianShiXiDetailActivity(
      SMianShiXiDetailActivity instance) {
    SMianShiXiDetailActivity_MembersInjector.injectMPresenter(instance, getSMianShiXiActivityPresenter());
    return instance;
  }

  /**
   * The fragment's injectMPresenter receives a ClassMessage1FragmentPresent built fresh for this
   * call.
   */
  private ClassMessage1Fragment injectClassMessage1Fragment(ClassMessage1Fragment instance) {
    ClassMessage1Fragment_MembersInjector.injectMPresenter(instance, getClassMessage1FragmentPresent());
    return instance;
  }

  /**
   * Writes through PresidentSXPQHomeActivity's members injector with the same presenter getter as
   * injectPresidentSXPQHomeActivity, so the teacher home screen is filled exactly as the president
   * home screen is. A change to the president screen's injected field affects both.
   */
  private TeacherSXPQHomeActivity injectTeacherSXPQHomeActivity(TeacherSXPQHomeActivity instance) {
    PresidentSXPQHomeActivity_MembersInjector.injectMPresenter(instance, getPresidentSXPQHomeActivityPresenter());
    return instance;
  }

  /**
   * Shares the presenter type with StudentApplyInfoActivity and gets its own instance.
   */
  private PStudentApplyInfoActivity injectPStudentApplyInfoActivity(
      PStudentApplyInfoActivity instance) {
    PStudentApplyInfoActivity_MembersInjector.injectMPresenter(instance, getStudentApplyInfoActivityPresenter());
    return instance;
  }

  /**
   * Sets the field through injectMPresent. The ring fragment and message screens use other
   * getters.
   */
  private ClassRingDetailActivity injectClassRingDetailActivity(ClassRingDetailActivity instance) {
    ClassRingDetailActivity_MembersInjector.injectMPresent(instance, getClassRingDetailActivityPresenter());
    return instance;
  }

  /**
   * Reached from inject(SBuKaoDetailKotlin); the presenter comes from the SBuKaoDetail getter.
   */
  private SBuKaoDetailKotlin injectSBuKaoDetailKotlin(SBuKaoDetailKotlin instance) {
    SBuKaoDetailKotlin_MembersInjector.injectMPresenter(instance, getSBuKaoDetailActivityPresenter());
    return instance;
  }

  /**
   * Reached from inject(ClassRingMessageFragment); the field is set through injectMPresent.
   */
  private ClassRingMessageFragment injectClassRingMessageFragment(
      ClassRingMessageFragment instance) {
    ClassRingMessageFragment_MembersInjector.injectMPresent(instance, getClassRingMessagePresent());
    return instance;
  }

  /**
   * Shares its presenter type with TClassPerfectActivity.
   */
  private TGradePerfectActivity injectTGradePerfectActivity(TGradePerfectActivity instance) {
    TGradePerfectActivity_MembersInjector.injectMPresenter(instance, getTGradePerfectActivityPresenter());
    return instance;
  }

  /**
   * ClassRingMessageActivity receives a LideLideShurenMessageActivityPresent, not the
   * ClassRingMessagePresent its fragment receives.
   */
  private ClassRingMessageActivity injectClassRingMessageActivity(
      ClassRingMessageActivity instance) {
    ClassRingMessageActivity_MembersInjector.injectMPresent(instance, getLideLideShurenMessageActivityPresent());
    return instance;
  }

  /**
   * Sets ClassRingFragment's field through injectMPresent; ClassRingActivity gets the
   * CommonPresenter.
   */
  private ClassRingFragment injectClassRingFragment(ClassRingFragment instance) {
    ClassRingFragment_MembersInjector.injectMPresent(instance, getClassRingFragmentPresenter());
    return instance;
  }

  /**
   * Reached from inject(AdviserActivity); AdviserDetailActivity gets the same presenter type.
   */
  private AdviserActivity injectAdviserActivity(AdviserActivity instance) {
    AdviserActivity_MembersInjector.injectMPresent(instance, getAdviserActivityPresenter());
    return instance;
  }

  /**
   * Reached from inject(PriorityFragment). The same members injector is also used for
   * PresidentPriorityFragment.
   */
  private PriorityFragment injectPriorityFragment(PriorityFragment instance) {
    PriorityFragment_MembersInjector.injectMPresenter(instance, getPriorityFragmentPresenter());
    return instance;
  }

  /**
   * Takes the CommonPresenter through injectMPresenter.
   */
  private MessageDetailActivity injectMessageDetailActivity(MessageDetailActivity instance) {
    MessageDetailActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
    return instance;
  }

  /**
   * Reached from inject(CultureClassView); the view gets its presenter like an activity does.
   */
  private CultureClassView injectCultureClassView(CultureClassView instance) {
    CultureClassView_MembersInjector.injectMPresenter(instance, getCultureClassViewIPresenter());
    return instance;
  }

  /**
   * Takes the CommonPresenter, as SingleFragment and DataFragment do.
   */
  private MultiFragment injectMultiFragment(MultiFragment instance) {
    MultiFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
    return instance;
  }

  /**
   * Takes the CommonPresenter through injectMPresent.
   */
  private PicDetailActivity injectPicDetailActivity(PicDetailActivity instance) {
    PicDetailActivity_MembersInjector.injectMPresent(instance, getCommonPresenter());
    return instance;
  }

  /**
   * Reached from inject(TStudentScoreListFragment).
   */
  private TStudentScoreListFragment injectTStudentScoreListFragment(
      TStudentScoreListFragment instance) {
    TStudentScoreListFragment_MembersInjector.injectMPresenter(instance, getTStudentScoreListActivityPresenter());
    return instance;
  }

  /**
   * Reached from inject(PunishActivity); sets the field behind injectMPresente.
   */
  private PunishActivity injectPunishActivity(PunishActivity instance) {
    PunishActivity_MembersInjector.injectMPresente(instance, getPunishActivityPresenter());
    return instance;
  }

  private MyCompanyActivity injectMyCompanyActivity(MyCompanyActivity instance) {
    MyCompanyActivity_MembersInjector.injectMPresenter(instance, getMyCompanyActivityPresenter());
    return instance;
  }

  /**
   * Uses the same presenter getter as injectResumeSelfEvaluationActivity; each screen still gets
   * its own instance.
   */
  private ResumeIntentActivity injectResumeIntentActivity(ResumeIntentActivity instance) {
    ResumeIntentActivity_MembersInjector.injectMPresenter(instance, getResumePresonIntentPresenter());
    return instance;
  }

  /**
   * Writes through HandActivity's members injector, so HandInActivity's injected field has to be
   * one that injector can set. Reached from inject(HandInActivity).
   */
  private HandInActivity injectHandInActivity(HandInActivity instance) {
    HandActivity_MembersInjector.injectMPresenter(instance, getHandInActivityPresenter());
    return instance;
  }

  /**
   * Writes through ContactListActivity's members injector with a ClassContactActivityPresenter.
   */
  private SContactList injectSContactList(SContactList instance) {
    ContactListActivity_MembersInjector.injectMPresenter(instance, getClassContactActivityPresenter());
    return instance;
  }

  private AllJobActivity injectAllJobActivity(AllJobActivity instance) {
    AllJobActivity_MembersInjector.injectMPresenter(instance, getAllJobActivityPresenter());
    return instance;
  }

  /**
   * Uses the same presenter getter as injectClassRegisterActivity.
   */
  private OperationIntegralLogActivity injectOperationIntegralLogActivity(
      OperationIntegralLogActivity instance) {
    OperationIntegralLogActivity_MembersInjector.injectMPresenter(instance, getOperationIntegralLogActivityPresenter());
    return instance;
  }

  /**
   * Reached from inject(HonorFragment); sets the field through injectMPresent.
   */
  private HonorFragment injectHonorFragment(HonorFragment instance) {
    HonorFragment_MembersInjector.injectMPresent(instance, getHonorFragmentPresenter());
    return instance;
  }

  private PSummaryStatisticsActivity injectPSummaryStatisticsActivity(
      PSummaryStatisticsActivity instance) {
    PSummaryStatisticsActivity_MembersInjector.injectMPresenter(instance, getPSXSummaryActivityPresenter());
    return instance;
  }

  /**
   * Reached from inject(ClassRingMessageGoodFragment).
   */
  private ClassRingMessageGoodFragment injectClassRingMessageGoodFragment(
      ClassRingMessageGoodFragment instance) {
    ClassRingMessageGoodFragment_MembersInjector.injectMPresenter(instance, getClassRingMessageGoodFragmentPresent());
    return instance;
  }

  /**
   * Reached from inject(ParentEvaluationActivity); takes the CommonPresenter.
   */
  private ParentEvaluationActivity injectParentEvaluationActivity(
      ParentEvaluationActivity instance) {
    ParentEvaluationActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
    return instance;
  }

  private NewPersonalReportActivity injectNewPersonalReportActivity(
      NewPersonalReportActivity instance) {
    NewPersonalReportActivity_MembersInjector.injectMPresenter(instance, getNewPersonalReportActivityPresenter());
    return instance;
  }

  /**
   * Reached from inject(AdviserDetailActivity); shares the presenter type with AdviserActivity.
   */
  private AdviserDetailActivity injectAdviserDetailActivity(AdviserDetailActivity instance) {
    AdviserDetailActivity_MembersInjector.injectMPresent(instance, getAdviserActivityPresenter());
    return instance;
  }

  /**
   * Reached from inject(StudentJobStatusActivity).
   */
  private StudentJobStatusActivity injectStudentJobStatusActivity(
      StudentJobStatusActivity instance) {
    StudentJobStatusActivity_MembersInjector.injectMPresenter(instance, getStudentJobStatusActivityPresenter());
    return instance;
  }

  /**
   * Reached from inject(HandActivity). HandInActivity is filled through this same members injector
   * with the same presenter type.
   */
  private HandActivity injectHandActivity(HandActivity instance) {
    HandActivity_MembersInjector.injectMPresenter(instance, getHandInActivityPresenter());
    return instance;
  }

  /**
   * Sets FeedBackDetailActivity's field with its own presenter type.
   */
  private FeedBackDetailActivity injectFeedBackDetailActivity(FeedBackDetailActivity instance) {
    FeedBackDetailActivity_MembersInjector.injectMPresenter(instance, getFeedBackDetailActivityPresenter());
    return instance;
  }

  /**
   * Reached from inject(TGradeRankingActivity); three other ranking screens take the same
   * presenter type.
   */
  private TGradeRankingActivity injectTGradeRankingActivity(TGradeRankingActivity instance) {
    TGradeRankingActivity_MembersInjector.injectMPresenter(instance, getTGradeRankingActivityPresenter());
    return instance;
  }

  /**
   * Takes the CommonPresenter through injectMPresenter.
   */
  private NewHomeSchoolActivity injectNewHomeSchoolActivity(NewHomeSchoolActivity instance) {
    NewHomeSchoolActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
    return instance;
  }

  /**
   * Reached from inject(SContactListFragment); sets the field through injectMPresent with a
   * ClassContactActivityPresenter.
   */
  private SContactListFragment injectSContactListFragment(SContactListFragment instance) {
    SContactListFragment_MembersInjector.injectMPresent(instance, getClassContactActivityPresenter());
    return instance;
  }

  /**
   * Sets BannedFragment's field through injectMPresent.
   */
  private BannedFragment injectBannedFragment(BannedFragment instance) {
    BannedFragment_MembersInjector.injectMPresent(instance, getBannedFragmentPresenter());
    return instance;
  }

  /**
   * Reached from inject(StudentCheckFragment); sets the field through injectMParesenter.
   */
  private StudentCheckFragment injectStudentCheckFragment(StudentCheckFragment instance) {
    StudentCheckFragment_MembersInjector.injectMParesenter(instance, getVerticalPagerFragmentPresenter());
    return instance;
  }

  /**
   * Sets YiQingReportListActivity's field with its own presenter type.
   */
  private YiQingReportListActivity injectYiQingReportListActivity(
      YiQingReportListActivity instance) {
    YiQingReportListActivity_MembersInjector.injectMPresenter(instance, getYiQingReportListActivityPresenter());
    return instance;
  }

  private MyInviteActivity injectMyInviteActivity(MyInviteActivity instance) {
    MyInviteActivity_MembersInjector.injectMPresenter(instance, getMyInviteActivityPresenter());
    return instance;
  }

  /**
   * Uses the same presenter getter as injectTSSignLogActivity.
   */
  private StudentWarnDetailActivity injectStudentWarnDetailActivity(
      StudentWarnDetailActivity instance) {
    StudentWarnDetailActivity_MembersInjector.injectMPresenter(instance, getStudentSignDetailActivityPresenter());
    return instance;
  }

  private FeedBackListActivity injectFeedBackListActivity(FeedBackListActivity instance) {
    FeedBackListActivity_MembersInjector.injectMPresenter(instance, getFeedBackListActivityPresenter());
    return instance;
  }



    /**
     * DormitoryDetailActivity takes a ClassContactActivityPresenter, as ApplyDormitoryActivity and
     * StudentDormitoryDetailActivity do.
     */
    private DormitoryDetailActivity injectDormitoryDetailActivity(DormitoryDetailActivity instance) {
        DormitoryDetailActivity_MembersInjector.injectMPresenter(instance, getClassContactActivityPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private AutoCheckActivity injectAutoCheckActivity(AutoCheckActivity instance) {
        AutoCheckActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private CompanyApplyDetailActivity injectCompanyApplyDetailActivity(
            CompanyApplyDetailActivity instance) {
        CompanyApplyDetailActivity_MembersInjector.injectMPresenter(instance, getCompanyApplyDetailActivityPresenter());
        return instance;
    }

    private BuKaoFragment injectBuKaoFragment(BuKaoFragment instance) {
        BuKaoFragment_MembersInjector.injectMParesent(instance, getBuKaoFragmentPresent());
        return instance;
    }

    private IntegralRegisterLogActivity injectIntegralRegisterLogActivity(
            IntegralRegisterLogActivity instance) {
        IntegralRegisterLogActivity_MembersInjector.injectMPresenter(instance, getIntegralRegisterLogPresenter());
        return instance;
    }

    /**
     * Uses the same presenter getter as injectStudentWarnDetailActivity.
     */
    private TSSignLogActivity injectTSSignLogActivity(TSSignLogActivity instance) {
        TSSignLogActivity_MembersInjector.injectMPresenter(instance, getStudentSignDetailActivityPresenter());
        return instance;
    }

    /**
     * Sets YuJingFragment's field through injectMParesent.
     */
    private YuJingFragment injectYuJingFragment(YuJingFragment instance) {
        YuJingFragment_MembersInjector.injectMParesent(instance, getYuJingFragmentPresent());
        return instance;
    }

    /**
     * Activity and presenter sit in different packages; the members injector is in the activity's
     * package.
     */
    private StudentLocationWarnDetailActivity injectStudentLocationWarnDetailActivity(
            StudentLocationWarnDetailActivity instance) {
        StudentLocationWarnDetailActivity_MembersInjector.injectMPresenter(instance, getStudentLocationWarnDetailActivityPresenter());
        return instance;
    }

    private ParentJiangZhuangActivity injectParentJiangZhuangActivity(
            ParentJiangZhuangActivity instance) {
        ParentJiangZhuangActivity_MembersInjector.injectMPresent(instance, getParentJiangZhuangActivityPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private IntegralRegisterActivity injectIntegralRegisterActivity(
            IntegralRegisterActivity instance) {
        IntegralRegisterActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter, as CheckClassLogActivity and CheckDormitoryActivity do.
     */
    private CheckClassActivity injectCheckClassActivity(CheckClassActivity instance) {
        CheckClassActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private MailDetailActivity injectMailDetailActivity(MailDetailActivity instance) {
        MailDetailActivity_MembersInjector.injectMParenter(instance, getMailDetailActivityPresenter());
        return instance;
    }

    private StudentFragment injectStudentFragment(StudentFragment instance) {
        StudentFragment_MembersInjector.injectMPresenter(instance, getYiQingStudentFragmentPresenter());
        return instance;
    }

    /**
     * Uses the presenter getter also used by IntegralDuiHuanLogActivity, InviteCompanyActivity and
     * InviteCodeActivity; each gets its own instance.
     */
    private IntegralDuiHuanActivity injectIntegralDuiHuanActivity(IntegralDuiHuanActivity instance) {
        IntegralDuiHuanActivity_MembersInjector.injectMPresenter(instance, getInviteCodeActivityPresenter());
        return instance;
    }

    /**
     * Uses the same presenter getter and members injector as the teacher home screen's helper.
     */
    private PresidentSXPQHomeActivity injectPresidentSXPQHomeActivity(
            PresidentSXPQHomeActivity instance) {
        PresidentSXPQHomeActivity_MembersInjector.injectMPresenter(instance, getPresidentSXPQHomeActivityPresenter());
        return instance;
    }

    private SNewSuggestActivity injectSNewSuggestActivity(SNewSuggestActivity instance) {
        SNewSuggestActivity_MembersInjector.injectMPresenter(instance, getSNewSuggestActivityPresenter());
        return instance;
    }

    /**
     * Uses the same presenter getter as injectStudentClassFragment.
     */
    private MyClassFragment injectMyClassFragment(MyClassFragment instance) {
        MyClassFragment_MembersInjector.injectMPresenter(instance, getMyClassFragmentPresenter());
        return instance;
    }

    /**
     * Shares PunishActivityPresenter with PunishActivity; both set it through injectMPresente.
     */
    private OnlyPresedenPunishActivity injectOnlyPresedenPunishActivity(
            OnlyPresedenPunishActivity instance) {
        OnlyPresedenPunishActivity_MembersInjector.injectMPresente(instance, getPunishActivityPresenter());
        return instance;
    }

    /**
     * Takes a LideShurenActivityPresent through injectMPresent, as ShengXueGuiHuaDetailActivity
     * does.
     */
    private SuZhiTiShengActivity injectSuZhiTiShengActivity(SuZhiTiShengActivity instance) {
        SuZhiTiShengActivity_MembersInjector.injectMPresent(instance, getLideShurenActivityPresent());
        return instance;
    }

    /**
     * Sets SXPGActivity's field with an SXPGActivityPresenter.
     */
    private SXPGActivity injectSXPGActivity(SXPGActivity instance) {
        SXPGActivity_MembersInjector.injectMPresenter(instance, getSXPGActivityPresenter());
        return instance;
    }

    /**
     * Sets TSXReportDetailActivity's field with its own presenter type.
     */
    private TSXReportDetailActivity injectTSXReportDetailActivity(TSXReportDetailActivity instance) {
        TSXReportDetailActivity_MembersInjector.injectMPresenter(instance, getTSXReportDetailActivityPresenter());
        return instance;
    }

    /**
     * ClassContactActivity takes the CommonPresenter, unlike the contact fragments, which take
     * ClassContactActivityPresenter.
     */
    private ClassContactActivity injectClassContactActivity(ClassContactActivity instance) {
        ClassContactActivity_MembersInjector.injectMPresent(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Sets TFadeBackDetailActivity's field with its own presenter type.
     */
    private TFadeBackDetailActivity injectTFadeBackDetailActivity(
            TFadeBackDetailActivity instance) {
        TFadeBackDetailActivity_MembersInjector.injectMPresenter(instance, getTFadeBackDetailActivityPresenter());
        return instance;
    }

    private ChangeStudentActivity injectChangeStudentActivity(ChangeStudentActivity instance) {
        ChangeStudentActivity_MembersInjector.injectMPresenter(instance, getChangeStudentActivityPresenter());
        return instance;
    }

    /**
     * Shares TGradeRankingActivityPresenter with the other ranking screens.
     */
    private TGradeRankingSearchActivity injectTGradeRankingSearchActivity(
            TGradeRankingSearchActivity instance) {
        TGradeRankingSearchActivity_MembersInjector.injectMPresenter(instance, getTGradeRankingActivityPresenter());
        return instance;
    }

    private ChooseTeacherThreeFloat injectChooseTeacherThreeFloat(ChooseTeacherThreeFloat instance) {
        ChooseTeacherThreeFloat_MembersInjector.injectMPresenter(instance, getChooseTeacherThreeFloatPresenter());
        return instance;
    }

    private TXueQingFenXiHomeActivity injectTXueQingFenXiHomeActivity(
            TXueQingFenXiHomeActivity instance) {
        TXueQingFenXiHomeActivity_MembersInjector.injectMPresenter(instance, getTXueQingFenXiHomeActivityPresenter());
        return instance;
    }

    /**
     * Sets IntegralLogActivity's field through injectMPresent.
     */
    private IntegralLogActivity injectIntegralLogActivity(IntegralLogActivity instance) {
        IntegralLogActivity_MembersInjector.injectMPresent(instance, getIntegralLogActivityPresenter());
        return instance;
    }

    private YiQingHomeActivity injectYiQingHomeActivity(YiQingHomeActivity instance) {
        YiQingHomeActivity_MembersInjector.injectMPresenter(instance, getYiQingHomeActivityPresenter());
        return instance;
    }

    /**
     * Uses the same presenter getter as injectIntegralDuiHuanActivity.
     */
    private IntegralDuiHuanLogActivity injectIntegralDuiHuanLogActivity(
            IntegralDuiHuanLogActivity instance) {
        IntegralDuiHuanLogActivity_MembersInjector.injectMPresenter(instance, getInviteCodeActivityPresenter());
        return instance;
    }

    private PresidenEvaluationFragment injectPresidenEvaluationFragment(
            PresidenEvaluationFragment instance) {
        PresidenEvaluationFragment_MembersInjector.injectMPresenter(instance, getPresidenEvaluationFragmentPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter, as OriginalIntegralRuleActivity does.
     */
    private OriginalIntegralActivity injectOriginalIntegralActivity(
            OriginalIntegralActivity instance) {
        OriginalIntegralActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Uses the presenter getter also used by SMistakesHomeFragment, SInputMistakesActivity and
     * SMistakesActivity.
     */
    private SInputMistakesHomeFragment injectSInputMistakesHomeFragment(
            SInputMistakesHomeFragment instance) {
        SInputMistakesHomeFragment_MembersInjector.injectMPresenter(instance, getSMistakesActivityPresenter());
        return instance;
    }

    private ResumeEducationExperienceActivity injectResumeEducationExperienceActivity(
            ResumeEducationExperienceActivity instance) {
        ResumeEducationExperienceActivity_MembersInjector.injectMPresenter(instance, getResumeEducationExperiencePresenter());
        return instance;
    }

    private TReplyFadeBackActivity injectTReplyFadeBackActivity(TReplyFadeBackActivity instance) {
        TReplyFadeBackActivity_MembersInjector.injectMPresenter(instance, getTReplyFadeBackActivityPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter, as ChooseAddressSearchActivity does.
     */
    private ChooseAddressActivity injectChooseAddressActivity(ChooseAddressActivity instance) {
        ChooseAddressActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private IntegralHelpActivity injectIntegralHelpActivity(IntegralHelpActivity instance) {
        IntegralHelpActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Sets SSXReportActivity's field with an SSXReportActivityPresenter.
     */
    private SSXReportActivity injectSSXReportActivity(SSXReportActivity instance) {
        SSXReportActivity_MembersInjector.injectMPresenter(instance, getSSXReportActivityPresenter());
        return instance;
    }

    /**
     * Shares SurverReportPresenter with ChooseReportPersonalActivity.
     */
    private SurverReportActivity injectSurverReportActivity(SurverReportActivity instance) {
        SurverReportActivity_MembersInjector.injectMPresenter(instance, getSurverReportPresenter());
        return instance;
    }

    /**
     * Uses the same presenter getter as injectPFangXingShenPiDetailActivity.
     */
    private TFangXingShenPiDetailActivity injectTFangXingShenPiDetailActivity(
            TFangXingShenPiDetailActivity instance) {
        TFangXingShenPiDetailActivity_MembersInjector.injectMPresenter(instance, getTFangXingShenPiDetailActivityPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private StudentParentInfoActivity injectStudentParentInfoActivity(
            StudentParentInfoActivity instance) {
        StudentParentInfoActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private YuJingDetailKotlin injectYuJingDetailKotlin(YuJingDetailKotlin instance) {
        YuJingDetailKotlin_MembersInjector.injectMPresenter(instance, getYuJingDetailKotlinPresenter());
        return instance;
    }

    private MasterSendMessageActivity injectMasterSendMessageActivity(
            MasterSendMessageActivity instance) {
        MasterSendMessageActivity_MembersInjector.injectMParent(instance, getMasterSendMessageActivityPresent());
        return instance;
    }

    /**
     * Uses the same presenter getter as injectResumeIntentActivity.
     */
    private ResumeSelfEvaluationActivity injectResumeSelfEvaluationActivity(
            ResumeSelfEvaluationActivity instance) {
        ResumeSelfEvaluationActivity_MembersInjector.injectMPresenter(instance, getResumePresonIntentPresenter());
        return instance;
    }

    /**
     * Shares MyIntegralActivityPresenter with MyIntegralOrderActivity.
     */
    private MyIntegralActivity injectMyIntegralActivity(MyIntegralActivity instance) {
        MyIntegralActivity_MembersInjector.injectMPresenter(instance, getMyIntegralActivityPresenter());
        return instance;
    }

    /**
     * Uses the same presenter getter as the invite code and exchange screens.
     */
    private InviteCompanyActivity injectInviteCompanyActivity(InviteCompanyActivity instance) {
        InviteCompanyActivity_MembersInjector.injectMPresenter(instance, getInviteCodeActivityPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter through injectMPresent.
     */
    private ParentRedEnvelopeHomeKotlin injectParentRedEnvelopeHomeKotlin(
            ParentRedEnvelopeHomeKotlin instance) {
        ParentRedEnvelopeHomeKotlin_MembersInjector.injectMPresent(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private OperationIntegralActivity injectOperationIntegralActivity(
            OperationIntegralActivity instance) {
        OperationIntegralActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter, as MultiFragment and SingleFragment do.
     */
    private DataFragment injectDataFragment(DataFragment instance) {
        DataFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private SChangeScoreActivity injectSChangeScoreActivity(SChangeScoreActivity instance) {
        SChangeScoreActivity_MembersInjector.injectMPresent(instance, getSChangeScoreActivityPresenter());
        return instance;
    }

    /**
     * Shares TGradeRankingActivityPresenter with the other ranking screens.
     */
    private TGradeRankingSameRankingActivity injectTGradeRankingSameRankingActivity(
            TGradeRankingSameRankingActivity instance) {
        TGradeRankingSameRankingActivity_MembersInjector.injectMPresenter(instance, getTGradeRankingActivityPresenter());
        return instance;
    }

    private TScoreDetailFragment injectTScoreDetailFragment(TScoreDetailFragment instance) {
        TScoreDetailFragment_MembersInjector.injectMPresenter(instance, getTScoreDetailFragmentPresent());
        return instance;
    }

    private SScoreFragment injectSScoreFragment(SScoreFragment instance) {
        SScoreFragment_MembersInjector.injectMPresenter(instance, getSScoreActivityPresenter());
        return instance;
    }


    /**
     * Uses the same presenter getter as the other mistakes screens.
     */
    private SMistakesHomeFragment injectSMistakesHomeFragment(SMistakesHomeFragment instance) {
        SMistakesHomeFragment_MembersInjector.injectMPresenter(instance, getSMistakesActivityPresenter());
        return instance;
    }

    /**
     * Sets the field through injectMPresent with an IntegralCounselorActivityPresenter.
     */
    private IntegralCounselorActivity injectIntegralCounselorActivity(IntegralCounselorActivity instance) {
        IntegralCounselorActivity_MembersInjector.injectMPresent(instance, getIntegralCounselorActivityPresenter());
        return instance;
    }

    /**
     * Sets the field through injectMPresent with an InviteCodeLogActivityPresenter.
     */
    private InviteCodeLogActivity injectInviteCodeLogActivity(InviteCodeLogActivity instance) {
        InviteCodeLogActivity_MembersInjector.injectMPresent(instance, getInviteCodeLogActivityPresenter());
        return instance;
    }

    /**
     * Uses the same presenter getter as the exchange and invite-company screens.
     */
    private InviteCodeActivity injectInviteCodeActivity(InviteCodeActivity instance) {
        InviteCodeActivity_MembersInjector.injectMPresenter(instance, getInviteCodeActivityPresenter());
        return instance;
    }

    /**
     * Shares YuJingActivityPresent with TeacherReportActivity.
     */
    private YuJingActivity injectYuJingActivity(YuJingActivity instance) {
        YuJingActivity_MembersInjector.injectMPresenter(instance, getYuJingActivityPresent());
        return instance;
    }

    /**
     * Sets StudentSXPQHomeActivity's field with its own presenter type.
     */
    private StudentSXPQHomeActivity injectStudentSXPQHomeActivity(StudentSXPQHomeActivity instance) {
        StudentSXPQHomeActivity_MembersInjector.injectMPresenter(instance, getStudentSXPQHomeActivityPresenter());
        return instance;
    }

    /**
     * Takes the register fragment's presenter type.
     */
    private NewSchoolRegisterActivity injectNewSchoolRegisterActivity(NewSchoolRegisterActivity instance) {
        NewSchoolRegisterActivity_MembersInjector.injectMPresenter(instance, getNewSchoolRegisterFragmentPresenter());
        return instance;
    }

    /**
     * PGradeListActivity takes the CommonPresenter; PGradeListFragment takes its own presenter
     * type.
     */
    private PGradeListActivity injectPGradeListActivity(PGradeListActivity instance) {
        PGradeListActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Shares ChooseClassActivityPresenter with SingleChooseClassActivity.
     */
    private MultipleChoiceClassActivity injectMultipleChoiceClassActivity(MultipleChoiceClassActivity instance) {
        MultipleChoiceClassActivity_MembersInjector.injectMPresenter(instance, getChooseClassActivityPresenter());
        return instance;
    }

    /**
     * Takes TInputcoreActivityPresenter, whose module method is
     * GprovideTChangecoreActivityPresenter.
     */
    private TInputScoreActivity injectTInputScoreActivity(TInputScoreActivity instance) {
        TInputScoreActivity_MembersInjector.injectMPresenter(instance, getTInputcoreActivityPresenter());
        return instance;
    }

    /**
     * Sets the field with a YiQingStudentContactListActivityPresenter.
     */
    private YiQingStudentContactListActivity injectYiQingStudentContactListActivity(YiQingStudentContactListActivity instance) {
        YiQingStudentContactListActivity_MembersInjector.injectMPresenter(instance, getYiQingStudentContactListActivityPresenter());
        return instance;
    }

    /**
     * Sets the field with a PReportStatisticsFragmentPresenter.
     */
    private PReportStatisticsFragment injectPReportStatisticsFragment(PReportStatisticsFragment instance) {
        PReportStatisticsFragment_MembersInjector.injectMPresenter(instance, getPReportStatisticsFragmentPresenter());
        return instance;
    }

    /**
     * Shares StudentPhotoFragmentPresenter with TStudentPhotoActivity.
     */
    private StudentPhotoFragment injectStudentPhotoFragment(StudentPhotoFragment instance) {
        StudentPhotoFragment_MembersInjector.injectMPresenter(instance, getStudentPhotoFragmentPresenter());
        return instance;
    }

    /**
     * Takes the fragment's presenter type, StudentPhotoFragmentPresenter.
     */
    private TStudentPhotoActivity injectTStudentPhotoActivity(TStudentPhotoActivity instance) {
        TStudentPhotoActivity_MembersInjector.injectMPresenter(instance, getStudentPhotoFragmentPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private TSearchActivity injectTSearchActivity(TSearchActivity instance) {
        TSearchActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private CheckClassLogActivity injectCheckClassLogActivity(CheckClassLogActivity instance) {
        CheckClassLogActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Takes TMSXShenPiDetailActivityPresenter, the presenter type named for the T-prefixed detail
     * screen.
     */
    private PMSXShenPiDetailActivity injectPMSXShenPiDetailActivity(PMSXShenPiDetailActivity instance) {
        PMSXShenPiDetailActivity_MembersInjector.injectMPresenter(instance, getTMSXShenPiDetailActivityPresenter());
        return instance;
    }

    /**
     * Takes a StudentAfterParentPresent.
     */
    private StudentRegisterActivity injectStudentRegisterActivity(StudentRegisterActivity instance) {
        StudentRegisterActivity_MembersInjector.injectMPresenter(instance, getStudentAfterParentPresent());
        return instance;
    }

    /**
     * Takes the CommonPresenter through injectMnParent.
     */
    private RedEnvelopeLogPageFragment injectRedEnvelopeLogPageFragment(RedEnvelopeLogPageFragment instance) {
        RedEnvelopeLogPageFragment_MembersInjector.injectMnParent(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Sets the field with a StudentYiQingActivityPresenter.
     */
    private StudentYiQingActivity injectStudentYiQingActivity(StudentYiQingActivity instance) {
        StudentYiQingActivity_MembersInjector.injectMPresenter(instance, getStudentYiQingActivityPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private NewChatFragment injectNewChatFragment(NewChatFragment instance) {
        NewChatFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Fills the fragment with a PresidentAtterndenceExceptionPresent, the presenter type the
     * president attendance fragments also receive.
     */
    private SInputScoreFragment injectSInputScoreFragment(SInputScoreFragment instance) {
        SInputScoreFragment_MembersInjector.injectMPresenter(instance, getPresidentAtterndenceExceptionPresent());
        return instance;
    }

    /**
     * Sets the field with a TFangXingShenPiActivityPresenter.
     */
    private TFangXingShenPiActivity injectTFangXingShenPiActivity(TFangXingShenPiActivity instance) {
        TFangXingShenPiActivity_MembersInjector.injectMPresenter(instance, getTFangXingShenPiActivityPresenter());
        return instance;
    }

    /**
     * Sets the field through injectMParesent.
     */
    private UnconfirmedParentActivity injectUnconfirmedParentActivity(UnconfirmedParentActivity instance) {
        UnconfirmedParentActivity_MembersInjector.injectMParesent(instance, getUnconfirmedParentActivityPresent());
        return instance;
    }

    /**
     * Shares NewMessageFragmentPresenter with NewMessageFragment.
     */
    private NewReciveFragment injectNewReciveFragment(NewReciveFragment instance) {
        NewReciveFragment_MembersInjector.injectMPresenter(instance, getNewMessageFragmentPresenter());
        return instance;
    }

    /**
     * Takes a NewAfakeDetailktPresenter.
     */
    private NewAfakeDetail injectNewAfakeDetail(NewAfakeDetail instance) {
        NewAfakeDetail_MembersInjector.injectMPresenter(instance, getNewAfakeDetailktPresenter());
        return instance;
    }

    /**
     * Takes a TeacherOutLogPresenter.
     */
    private TeacherOutLogkotlin injectTeacherOutLogkotlin(TeacherOutLogkotlin instance) {
        TeacherOutLogkotlin_MembersInjector.injectMPresenter(instance, getTeacherOutLogPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private SBuKaoActivity injectSBuKaoActivity(SBuKaoActivity instance) {
        SBuKaoActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private AfakeStudentActivity injectAfakeStudentActivity(AfakeStudentActivity instance) {
        AfakeStudentActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Sets the field through injectMPersente with a RegisterConfirmFragmentPresenter.
     */
    private ParentMessageActivity injectParentMessageActivity(ParentMessageActivity instance) {
        ParentMessageActivity_MembersInjector.injectMPersente(instance, getRegisterConfirmFragmentPresenter());
        return instance;
    }

    /**
     * Shares SNewSXReportActivityPresenter with SSXSummaryDetailActivity.
     */
    private SSXReportDetailActivity injectSSXReportDetailActivity(SSXReportDetailActivity instance) {
        SSXReportDetailActivity_MembersInjector.injectMPresenter(instance, getSNewSXReportActivityPresenter());
        return instance;
    }

    /**
     * Takes a LideShurenActivityPresent through injectMPresent.
     */
    private ShengXueGuiHuaDetailActivity injectShengXueGuiHuaDetailActivity(ShengXueGuiHuaDetailActivity instance) {
        ShengXueGuiHuaDetailActivity_MembersInjector.injectMPresent(instance, getLideShurenActivityPresent());
        return instance;
    }

    /**
     * Uses the same presenter getter as the other mistakes screens.
     */
    private SInputMistakesActivity injectSInputMistakesActivity(SInputMistakesActivity instance) {
        SInputMistakesActivity_MembersInjector.injectMPresenter(instance, getSMistakesActivityPresenter());
        return instance;
    }

    /**
     * Shares NewAddBanJiPingFenActivityPresenter with NewAddBanJiPingFenActivity.
     */
    private StudentAddBanJiPingFenFragment injectStudentAddBanJiPingFenFragment(StudentAddBanJiPingFenFragment instance) {
        StudentAddBanJiPingFenFragment_MembersInjector.injectMPresent(instance, getNewAddBanJiPingFenActivityPresenter());
        return instance;
    }

    /**
     * Sets the field through injectMPresente.
     */
    private RegisterConfirmActivity injectRegisterConfirmActivity(RegisterConfirmActivity instance) {
        RegisterConfirmActivity_MembersInjector.injectMPresente(instance, getRegisterConfirmFragmentPresenter());
        return instance;
    }

    /**
     * Sets the field through injectMPresent.
     */
    private NewClassCultureActivity injectNewClassCultureActivity(NewClassCultureActivity instance) {
        NewClassCultureActivity_MembersInjector.injectMPresent(instance, getNewClassCultureActivityPresenter());
        return instance;
    }

    /**
     * Shares its presenter type with three other register screens.
     */
    private QueryVerificationCodeFragment injectQueryVerificationCodeFragment(QueryVerificationCodeFragment instance) {
        QueryVerificationCodeFragment_MembersInjector.injectMPresenter(instance, getQueryVerificationCodeFragmentPresenter());
        return instance;
    }

    /**
     * Shares ChooseClassActivityPresenter with MultipleChoiceClassActivity.
     */
    private SingleChooseClassActivity injectSingleChooseClassActivity(SingleChooseClassActivity instance) {
        SingleChooseClassActivity_MembersInjector.injectMPresenter(instance, getChooseClassActivityPresenter());
        return instance;
    }

    /**
     * Shares QueryVerificationCodeFragmentPresenter with the other register screens.
     */
    private PowerChoiceActivity injectPowerChoiceActivity(PowerChoiceActivity instance) {
        PowerChoiceActivity_MembersInjector.injectMPresenter(instance, getQueryVerificationCodeFragmentPresenter());
        return instance;
    }

    /**
     * Sets the field with a TFadeBackActivityPresenter.
     */
    private TFadeBackActivity injectTFadeBackActivity(TFadeBackActivity instance) {
        TFadeBackActivity_MembersInjector.injectMPresenter(instance, getTFadeBackActivityPresenter());
        return instance;
    }

    /**
     * Shares StudentPunishLogActivityPresenter with StudentPunishLogActivity.
     */
    private StudentYuJingLogActivity injectStudentYuJingLogActivity(StudentYuJingLogActivity instance) {
        StudentYuJingLogActivity_MembersInjector.injectMPresent(instance, getStudentPunishLogActivityPresenter());
        return instance;
    }

    /**
     * Shares QueryVerificationCodeFragmentPresenter with the other register screens.
     */
    private FirstRegisterFragment injectFirstRegisterFragment(FirstRegisterFragment instance) {
        FirstRegisterFragment_MembersInjector.injectMPresenter(instance, getQueryVerificationCodeFragmentPresenter());
        return instance;
    }

    /**
     * Sets the field with an SSignLogActivityPresenter.
     */
    private SSignLogActivity injectSSignLogActivity(SSignLogActivity instance) {
        SSignLogActivity_MembersInjector.injectMPresenter(instance, getSSignLogActivityPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private SingleFragment injectSingleFragment(SingleFragment instance) {
        SingleFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Takes a TEvaluationActivityPresenter through injectMPresent.
     */
    private ParentEvaluationFragment injectParentEvaluationFragment(ParentEvaluationFragment instance) {
        ParentEvaluationFragment_MembersInjector.injectMPresent(instance, getTEvaluationActivityPresenter());
        return instance;
    }

    /**
     * Sets the field with a ConfirmPasswordFragmentPresenter.
     */
    private ConfirmPasswordFragment injectConfirmPasswordFragment(ConfirmPasswordFragment instance) {
        ConfirmPasswordFragment_MembersInjector.injectMPresenter(instance, getConfirmPasswordFragmentPresenter());
        return instance;
    }

    /**
     * Takes a ClassContactActivityPresenter, as the dormitory detail screens do.
     */
    private ApplyDormitoryActivity injectApplyDormitoryActivity(ApplyDormitoryActivity instance) {
        ApplyDormitoryActivity_MembersInjector.injectMPresenter(instance, getClassContactActivityPresenter());
        return instance;
    }

    /**
     * Shares YuJingActivityPresent with YuJingActivity.
     */
    private TeacherReportActivity injectTeacherReportActivity(TeacherReportActivity instance) {
        TeacherReportActivity_MembersInjector.injectMPresenter(instance, getYuJingActivityPresent());
        return instance;
    }

    /**
     * Sets the field with a MySearchCompanyActivityPresenter.
     */
    private MySearchCompanyActivity injectMySearchCompanyActivity(MySearchCompanyActivity instance) {
        MySearchCompanyActivity_MembersInjector.injectMPresenter(instance, getMySearchCompanyActivityPresenter());
        return instance;
    }

    /**
     * Sets the field with a PSummaryActivityPresenter.
     */
    private PSummaryActivity injectPSummaryActivity(PSummaryActivity instance) {
        PSummaryActivity_MembersInjector.injectMPresenter(instance, getPSummaryActivityPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter through injectMPresent.
     */
    private SClassEventFragment injectSClassEventFragment(SClassEventFragment instance) {
        SClassEventFragment_MembersInjector.injectMPresent(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Takes ClassMessageFragmentPresenter through injectMPresent.
     */
    private ClassEventActivity injectClassEventActivity(ClassEventActivity instance) {
        ClassEventActivity_MembersInjector.injectMPresent(instance, getClassMessageFragmentPresenter());
        return instance;
    }

    /**
     * Sets the field with a YiQingContactListActivityPresenter.
     */
    private YiQingContactListActivity injectYiQingContactListActivity(YiQingContactListActivity instance) {
        YiQingContactListActivity_MembersInjector.injectMPresenter(instance, getYiQingContactListActivityPresenter());
        return instance;
    }

    /**
     * Sets the field with a PresidentAfakeLogPresenter.
     */
    private PresidentAfakeLogFragment injectPresidentAfakeLogFragment(PresidentAfakeLogFragment instance) {
        PresidentAfakeLogFragment_MembersInjector.injectMPresenter(instance, getPresidentAfakeLogPresenter());
        return instance;
    }


  /**
   * Takes PMyClassFragmentPresenter.
   */
  private ChooseStudentActivity injectChooseStudentActivity(ChooseStudentActivity instance) {
    ChooseStudentActivity_MembersInjector.injectMPresenter(
        instance, getPMyClassFragmentPresenter());
    return instance;
  }

  /**
   * Takes a ClassContactActivityPresenter.
   */
  private StudentDormitoryDetailActivity injectStudentDormitoryDetailActivity(
      StudentDormitoryDetailActivity instance) {
    StudentDormitoryDetailActivity_MembersInjector.injectMPresenter(
        instance, getClassContactActivityPresenter());
    return instance;
  }

  /**
   * Day view of the president attendance exception set; month and year use this same members
   * injector below.
   */
  private PresidentAtterndenceExceptionDayFragment injectPresidentAtterndenceExceptionDayFragment(
      PresidentAtterndenceExceptionDayFragment instance) {
    PresidentAtterndenceExceptionDayFragment_MembersInjector.injectMPresenter(
        instance, getPresidentAtterndenceExceptionPresent());
    return instance;
  }

  /**
   * Writes through the day fragment's members injector with the same presenter type, so the month
   * fragment's injected field has to be one that injector can set.
   */
  private PresidentAtterndenceExceptionMonthFragment injectPresidentAtterndenceExceptionMonthFragment(
      PresidentAtterndenceExceptionMonthFragment instance) {
    PresidentAtterndenceExceptionDayFragment_MembersInjector.injectMPresenter(
        instance, getPresidentAtterndenceExceptionPresent());
    return instance;
  }

  /**
   * Like the month helper, it goes through the day fragment's members injector, and the year
   * fragment gets its own presenter instance.
   */
  private PresidentAtterndenceExceptionYearFragment injectPresidentAtterndenceExceptionYearFragment(
      PresidentAtterndenceExceptionYearFragment instance) {
    PresidentAtterndenceExceptionDayFragment_MembersInjector.injectMPresenter(
        instance, getPresidentAtterndenceExceptionPresent());
    return instance;
  }

  /**
   * Shares OutLogFragmentPresenter with StudentOutLog.
   */
  private OutLogFragment injectOutLogFragment(OutLogFragment instance) {
    OutLogFragment_MembersInjector.injectMPresenter(
        instance, getOutLogFragmentPresenter());
    return instance;
  }

  /**
   * Takes a PresidentAtterndenceExceptionPresent.
   */
  private AddBanJiPingFenItemFragment injectAddBanJiPingFenItemFragment(
      AddBanJiPingFenItemFragment instance) {
    AddBanJiPingFenItemFragment_MembersInjector.injectMPresenter(
        instance, getPresidentAtterndenceExceptionPresent());
    return instance;
  }

  /**
   * Shares TGradeRankingActivityPresenter with the other ranking screens.
   */
  private TGradeRankingFiltrateActivity injectTGradeRankingFiltrateActivity(
      TGradeRankingFiltrateActivity instance) {
    TGradeRankingFiltrateActivity_MembersInjector.injectMPresenter(
        instance, getTGradeRankingActivityPresenter());
    return instance;
  }

  /**
   * Takes the CommonPresenter.
   */
  private SXueQingFenXiActivity injectSXueQingFenXiActivity(SXueQingFenXiActivity instance) {
    SXueQingFenXiActivity_MembersInjector.injectMPresenter(
        instance, getCommonPresenter());
    return instance;
  }

  /**
   * Sets the field with a PGradeListFragmentPresenter.
   */
  private PGradeListFragment injectPGradeListFragment(PGradeListFragment instance) {
    PGradeListFragment_MembersInjector.injectMPresenter(
        instance, getPGradeListFragmentPresenter());
    return instance;
  }

  /**
   * Uses the same presenter getter as injectTFangXingShenPiDetailActivity.
   */
  private PFangXingShenPiDetailActivity injectPFangXingShenPiDetailActivity(
      PFangXingShenPiDetailActivity instance) {
    PFangXingShenPiDetailActivity_MembersInjector.injectMPresenter(
        instance, getTFangXingShenPiDetailActivityPresenter());
    return instance;
  }

  /**
   * Takes TChangeScoreXiActivityPresenter, whose module method is
   * GprovideTInputScoreXiActivityPresenter.
   */
  private TChangeScoreiActivity injectTChangeScoreiActivity(TChangeScoreiActivity instance) {
    TChangeScoreiActivity_MembersInjector.injectMPresenter(
        instance, getTChangeScoreXiActivityPresenter());
    return instance;
  }

  /**
   * Sets the field with a TChooseClassPresenter.
   */
  private TChooseClassActivity injectTChooseClassActivity(TChooseClassActivity instance) {
    TChooseClassActivity_MembersInjector.injectMPresenter(
        instance, getTChooseClassPresenter());
    return instance;
  }

  /**
   * Sets the field with a TBuKaoDetailActivityPresenter.
   */
  private TBuKaoDetailActivity injectTBuKaoDetailActivity(TBuKaoDetailActivity instance) {
    TBuKaoDetailActivity_MembersInjector.injectMPresenter(
        instance, getTBuKaoDetailActivityPresenter());
    return instance;
  }

  /**
   * Sets the field through injectMPresent.
   */
  private PresidentAddLeftoverChildren injectPresidentAddLeftoverChildren(
      PresidentAddLeftoverChildren instance) {
    PresidentAddLeftoverChildren_MembersInjector.injectMPresent(
        instance, getPresidentAddLeftoverChildrenPresent());
    return instance;
  }

  /**
   * Takes the CommonPresenter.
   */
  private CheckDormitoryActivity injectCheckDormitoryActivity(CheckDormitoryActivity instance) {
    CheckDormitoryActivity_MembersInjector.injectMPresenter(
        instance, getCommonPresenter());
    return instance;
  }

  /**
   * Takes the CommonPresenter, as StudentOldCheckClassActivity does.
   */
  private StudentCheckClassActivity injectStudentCheckClassActivity(
      StudentCheckClassActivity instance) {
    StudentCheckClassActivity_MembersInjector.injectMPresenter(
        instance, getCommonPresenter());
    return instance;
  }

  /**
   * Takes the CommonPresenter.
   */
  private StudentOldCheckClassActivity injectStudentOldCheckClassActivity(
      StudentOldCheckClassActivity instance) {
    StudentOldCheckClassActivity_MembersInjector.injectMPresenter(
        instance, getCommonPresenter());
    return instance;
  }

  /**
   * Takes the CommonPresenter, as SchedeuleExLogActivity does.
   */
  private SchedeuleActivity injectSchedeuleActivity(SchedeuleActivity instance) {
    SchedeuleActivity_MembersInjector.injectMPresenter(
        instance, getCommonPresenter());
    return instance;
  }

  /**
   * Shares ReportStatisticsFragmentPresenter with ReportStatisticsFragment.
   */
  private PClassReportActivity injectPClassReportActivity(PClassReportActivity instance) {
    PClassReportActivity_MembersInjector.injectMPresenter(
        instance, getReportStatisticsFragmentPresenter());
    return instance;
  }

  /**
   * Sets the field through injectMPresente.
   */
  private AddStuSituationActivity injectAddStuSituationActivity(
      AddStuSituationActivity instance) {
    AddStuSituationActivity_MembersInjector.injectMPresente(
        instance, getAddStuSituationActivityPresenter());
    return instance;
  }

  /**
   * Sets the field with a QuestionManagerActivityPresenter.
   */
  private QuestionManagerActivity injectQuestionManagerActivity(QuestionManagerActivity instance) {
    QuestionManagerActivity_MembersInjector.injectMPresenter(
        instance, getQuestionManagerActivityPresenter());
    return instance;
  }

  /**
   * Shares SurverReportPresenter with SurverReportActivity.
   */
  private ChooseReportPersonalActivity injectChooseReportPersonalActivity(
      ChooseReportPersonalActivity instance) {
    ChooseReportPersonalActivity_MembersInjector.injectMPresenter(
        instance, getSurverReportPresenter());
    return instance;
  }

  /**
   * Uses the same presenter getter as the mistakes home fragments and SInputMistakesActivity.
   */
  private SMistakesActivity injectSMistakesActivity(SMistakesActivity instance) {
    SMistakesActivity_MembersInjector.injectMPresenter(
        instance, getSMistakesActivityPresenter());
    return instance;
  }

  /**
   * Takes the CommonPresenter.
   */
  private SXueQingFenXiHomeActivity injectSXueQingFenXiHomeActivity(
      SXueQingFenXiHomeActivity instance) {
    SXueQingFenXiHomeActivity_MembersInjector.injectMPresenter(
        instance, getCommonPresenter());
    return instance;
  }

  /**
   * Sets the field with a ZeRenRenLogActivityPresenter.
   */
  private ZeRenRenLogActivity injectZeRenRenLogActivity(ZeRenRenLogActivity instance) {
    ZeRenRenLogActivity_MembersInjector.injectMPresenter(
        instance, getZeRenRenLogActivityPresenter());
    return instance;
  }

  /**
   * Sets the field through injectMPersenter.
   */
  private PresidentLeftoverChildren injectPresidentLeftoverChildren(
      PresidentLeftoverChildren instance) {
    PresidentLeftoverChildren_MembersInjector.injectMPersenter(
        instance, getPresidentLeftoverChildrenPresent());
    return instance;
  }

  /**
   * Sets the field through injectMPersenter with its own presenter type, not the president
   * variant.
   */
  private LeftoverChildren injectLeftoverChildren(LeftoverChildren instance) {
    LeftoverChildren_MembersInjector.injectMPersenter(
        instance, getLeftoverChildrenPresent());
    return instance;
  }

  /**
   * Takes a LideShurenHomeActivityPresent through injectMPresent.
   */
  private LideShurenHomeFragment injectLideShurenHomeFragment(LideShurenHomeFragment instance) {
    LideShurenHomeFragment_MembersInjector.injectMPresent(
        instance, getLideShurenHomeActivityPresent());
    return instance;
  }

  /**
   * Sets the field with an AllCategoryActivityPresenter.
   */
  private AllCategoryActivity injectAllCategoryActivity(AllCategoryActivity instance) {
    AllCategoryActivity_MembersInjector.injectMPresenter(
        instance, getAllCategoryActivityPresenter());
    return instance;
  }

  /**
   * Shares CompanyApplyActivityPresenter with CompanyApplyActivity.
   */
  private CompanyFilterActivity injectCompanyFilterActivity(CompanyFilterActivity instance) {
    CompanyFilterActivity_MembersInjector.injectMPresenter(
        instance, getCompanyApplyActivityPresenter());
    return instance;
  }

  /**
   * Shares CompanyApplyActivityPresenter with CompanyFilterActivity.
   */
  private CompanyApplyActivity injectCompanyApplyActivity(CompanyApplyActivity instance) {
    CompanyApplyActivity_MembersInjector.injectMPresenter(
        instance, getCompanyApplyActivityPresenter());
    return instance;
  }

  /**
   * Sets the field with a JobApplyDetailActivityPresenter.
   */
  private JobApplyDetailActivity injectJobApplyDetailActivity(
      JobApplyDetailActivity instance) {
    JobApplyDetailActivity_MembersInjector.injectMPresenter(
        instance, getJobApplyDetailActivityPresenter());
    return instance;
  }

  /**
   * Sets the field with a MySearchCompanyHomeActivityPresenter.
   */
  private MySearchCompanyHomeActivity injectMySearchCompanyHomeActivity(
      MySearchCompanyHomeActivity instance) {
    MySearchCompanyHomeActivity_MembersInjector.injectMPresenter(
        instance, getMySearchCompanyHomeActivityPresenter());
    return instance;
  }

  /**
   * Sets the field with an SNewMianShiXiActivityPresenter.
   */
  private SNewMianShiXiActivity injectSNewMianShiXiActivity(SNewMianShiXiActivity instance) {
    SNewMianShiXiActivity_MembersInjector.injectMPresenter(
        instance, getSNewMianShiXiActivityPresenter());
    return instance;
  }

  /**
   * Sets the field through injectMnParent.
   */
  private PresidentSendRedEnvelopeKotlin injectPresidentSendRedEnvelopeKotlin(
      PresidentSendRedEnvelopeKotlin instance) {
    PresidentSendRedEnvelopeKotlin_MembersInjector.injectMnParent(
        instance, getPresidentSendRedEnvelopePresent());
    return instance;
  }

  /**
   * Sets the field through injectMPresent with a GetRedEnvelopePresent.
   */
  private RedEnvelopeDialogKotlin injectRedEnvelopeDialogKotlin(RedEnvelopeDialogKotlin instance) {
    RedEnvelopeDialogKotlin_MembersInjector.injectMPresent(
        instance, getGetRedEnvelopePresent());
    return instance;
  }

  /**
   * Sets the field through injectMnParent.
   */
  private StudentSendRedEnvelopeKotlin injectStudentSendRedEnvelopeKotlin(
      StudentSendRedEnvelopeKotlin instance) {
    StudentSendRedEnvelopeKotlin_MembersInjector.injectMnParent(
        instance, getStudentSendRedEnvelopePresent());
    return instance;
  }

  /**
   * Sets the field through injectMnParent with an ItemNewEnvelopePresent.
   */
  private ItemNewFragment injectItemNewFragment(ItemNewFragment instance) {
    ItemNewFragment_MembersInjector.injectMnParent(
        instance, getItemNewEnvelopePresent());
    return instance;
  }

  /**
   * Sets the field through injectMnParent with an ItemOldEnvelopePresent.
   */
  private ItemOldEnvelopeFragment injectItemOldEnvelopeFragment(ItemOldEnvelopeFragment instance) {
    ItemOldEnvelopeFragment_MembersInjector.injectMnParent(
        instance, getItemOldEnvelopePresent());
    return instance;
  }

  /**
   * Sets the field through injectMnParent.
   */
  private RedEnvelopeSendLogFragment injectRedEnvelopeSendLogFragment(
      RedEnvelopeSendLogFragment instance) {
    RedEnvelopeSendLogFragment_MembersInjector.injectMnParent(
        instance, getRedEnvelopeSendLogPresent());
    return instance;
  }

  /**
   * Takes a PresidentAtterndenceExceptionPresent, as the day, month and year fragments do.
   */
  private PresidentAttendanceExceptionKotlin injectPresidentAttendanceExceptionKotlin(
      PresidentAttendanceExceptionKotlin instance) {
    PresidentAttendanceExceptionKotlin_MembersInjector.injectMPresenter(
        instance, getPresidentAtterndenceExceptionPresent());
    return instance;
  }

  /**
   * Sets the field with a RedEnvelopeHomeMVPPresent.
   */
  private RedEnvelopeHomeMVPKotlin injectRedEnvelopeHomeMVPKotlin(
      RedEnvelopeHomeMVPKotlin instance) {
    RedEnvelopeHomeMVPKotlin_MembersInjector.injectMPresenter(
        instance, getRedEnvelopeHomeMVPPresent());
    return instance;
  }

  /**
   * Sets the field with a SendRedEnvelopeMVPPresent.
   */
  private SendRedEnvelopeMVPKotlin injectSendRedEnvelopeMVPKotlin(
      SendRedEnvelopeMVPKotlin instance) {
    SendRedEnvelopeMVPKotlin_MembersInjector.injectMPresenter(
        instance, getSendRedEnvelopeMVPPresent());
    return instance;
  }

  /**
   * Fills two fields, each with a presenter built by a separate getter call, so the activity ends
   * up holding two unrelated presenter objects.
   */
  private RedEnvelopeDetaiMVPlKotlin injectRedEnvelopeDetaiMVPlKotlin(
      RedEnvelopeDetaiMVPlKotlin instance) {
    // First step: the MVP detail presenter is built and assigned before the second getter runs.
    RedEnvelopeDetaiMVPlKotlin_MembersInjector.injectMPresenter(
        instance, getRedEnvelopeDetailMVPPresent());
    // Second step. If this getter throws, the first field has already been set, so the activity is
    // left only partly injected.
    RedEnvelopeDetaiMVPlKotlin_MembersInjector.injectMnParent(
        instance, getRedEnvelopeDetailPresent());
    return instance;
  }

  /**
   * Sets the field with an AppointmentLogPresent.
   */
  private AppointmentLogKotlin injectAppointmentLogKotlin(AppointmentLogKotlin instance) {
    AppointmentLogKotlin_MembersInjector.injectMPresenter(
        instance, getAppointmentLogPresent());
    return instance;
  }

  /**
   * Sets the field with an AllFunctionsActivityPresenter.
   */
  private AllFunctionsActivity injectAllFunctionsActivity(AllFunctionsActivity instance) {
    AllFunctionsActivity_MembersInjector.injectMPresenter(
        instance, getAllFunctionsActivityPresenter());
    return instance;
  }

  /**
   * Shares NewMessageFragmentPresenter with NewReciveFragment.
   */
  private NewMessageFragment injectNewMessageFragment(NewMessageFragment instance) {
    NewMessageFragment_MembersInjector.injectMPresenter(
        instance, getNewMessageFragmentPresenter());
    return instance;
  }

  /**
   * Takes the CommonPresenter.
   */
  private AfakeActivity injectAfakeActivity(AfakeActivity instance) {
    AfakeActivity_MembersInjector.injectMPresenter(
        instance, getCommonPresenter());
    return instance;
  }

  /**
   * Sets the field with a NewTypeActivityPresenter.
   */
  private NewTypeActivity injectNewTypeActivity(NewTypeActivity instance) {
    NewTypeActivity_MembersInjector.injectMPresenter(
        instance, getNewTypeActivityPresenter());
    return instance;
  }



    /**
     * Sets the field with a StudentPhotoActivityPresent.
     */
    private StudentPhotoActivity injectStudentPhotoActivity(StudentPhotoActivity instance) {
        StudentPhotoActivity_MembersInjector.injectMPresenter(instance, getStudentPhotoActivityPresent());
        return instance;
    }

    /**
     * Writes through PriorityFragment's members injector, so PresidentPriorityFragment's injected
     * field has to be one that injector can set.
     */
    private PresidentPriorityFragment injectPresidentPriorityFragment(PresidentPriorityFragment instance) {
        PriorityFragment_MembersInjector.injectMPresenter(instance, getPriorityFragmentPresenter());
        return instance;
    }

    /**
     * Sets the field with a TeacherPingJiaPresenter.
     */
    private TeacherPingJiaActivity injectTeacherPingJiaActivity(TeacherPingJiaActivity instance) {
        TeacherPingJiaActivity_MembersInjector.injectMPresenter(instance, getTeacherPingJiaPresenter());
        return instance;
    }

    /**
     * Sets the field with a MineFragmentPresenter.
     */
    private MineFragment injectMineFragment(MineFragment instance) {
        MineFragment_MembersInjector.injectMPresenter(instance, getMineFragmentPresenter());
        return instance;
    }

    /**
     * Shares NewAppointmentFragmentPresent with NewAppointmentFragmentKotlin; both set it through
     * injectMParesent.
     */
    private AppointmentlogPageFragment injectAppointmentlogPageFragment(AppointmentlogPageFragment instance) {
        AppointmentlogPageFragment_MembersInjector.injectMParesent(instance, getNewAppointmentFragmentPresent());
        return instance;
    }

    /**
     * Takes the CommonPresenter through injectMPresent.
     */
    private ClassRingActivity injectClassRingActivity(ClassRingActivity instance) {
        ClassRingActivity_MembersInjector.injectMPresent(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Sets the field through injectMParent.
     */
    private SecuritySendMessageActivity injectSecuritySendMessageActivity(SecuritySendMessageActivity instance) {
        SecuritySendMessageActivity_MembersInjector.injectMParent(instance, getSecuritySendMessageActivityPresent());
        return instance;
    }

    /**
     * Sets the field through injectMPresent.
     */
    private UnconfirmedParentDetailActivity injectUnconfirmedParentDetailActivity(UnconfirmedParentDetailActivity instance) {
        UnconfirmedParentDetailActivity_MembersInjector.injectMPresent(instance, getUnconfirmedParentDetailActivityPresenter());
        return instance;
    }

    /**
     * Sets the field through injectMPresent.
     */
    private NewClassRingEventActivity injectNewClassRingEventActivity(NewClassRingEventActivity instance) {
        NewClassRingEventActivity_MembersInjector.injectMPresent(instance, getNewClassRingEventActivityPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private ChooseAddressSearchActivity injectChooseAddressSearchActivity(ChooseAddressSearchActivity instance) {
        ChooseAddressSearchActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Shares NewAppointmentFragmentPresent with AppointmentlogPageFragment.
     */
    private NewAppointmentFragmentKotlin injectNewAppointmentFragmentKotlin(NewAppointmentFragmentKotlin instance) {
        NewAppointmentFragmentKotlin_MembersInjector.injectMParesent(instance, getNewAppointmentFragmentPresent());
        return instance;
    }

    /**
     * Takes TGradeScoreActivityPresenter.
     */
    private TGradeScoreFragment injectTGradeScoreFragment(TGradeScoreFragment instance) {
        TGradeScoreFragment_MembersInjector.injectMPresenter(instance, getTGradeScoreActivityPresenter());
        return instance;
    }

    /**
     * Shares AppointmentDetailPresent with SecurityAppointmentDetailKotlin.
     */
    private AppointmentDetailKotlin injectAppointmentDetailKotlin(AppointmentDetailKotlin instance) {
        AppointmentDetailKotlin_MembersInjector.injectMPresenter(instance, getAppointmentDetailPresent());
        return instance;
    }

    /**
     * Sets the field with an AddAppointmentPresent.
     */
    private AddAppointmentKotlin injectAddAppointmentKotlin(AddAppointmentKotlin instance) {
        AddAppointmentKotlin_MembersInjector.injectMPresenter(instance, getAddAppointmentPresent());
        return instance;
    }

    /**
     * Sets the field through injectMParesent with the security variant's own presenter type.
     */
    private SecurityNewAppointmentFragmentKotlin injectSecurityNewAppointmentFragmentKotlin(
            SecurityNewAppointmentFragmentKotlin instance) {
        SecurityNewAppointmentFragmentKotlin_MembersInjector.injectMParesent(instance, getSecurityNewAppointmentFragmentPresent());
        return instance;
    }

    /**
     * Sets the field with a ClassCultureActivityPresenter.
     */
    private ClassCultureActivity injectClassCultureActivity(ClassCultureActivity instance) {
        ClassCultureActivity_MembersInjector.injectMPresenter(instance, getClassCultureActivityPresenter());
        return instance;
    }

    /**
     * Reuses AppointmentDetailPresent rather than a security-specific presenter type.
     */
    private SecurityAppointmentDetailKotlin injectSecurityAppointmentDetailKotlin(SecurityAppointmentDetailKotlin instance) {
        SecurityAppointmentDetailKotlin_MembersInjector.injectMPresenter(instance, getAppointmentDetailPresent());
        return instance;
    }

    /**
     * Sets the field with a SetMSXShenPiTeacherActivityPresenter.
     */
    private SetMSXShenPiTeacherActivity injectSetMSXShenPiTeacherActivity(SetMSXShenPiTeacherActivity instance) {
        SetMSXShenPiTeacherActivity_MembersInjector.injectMPresenter(instance, getSetMSXShenPiTeacherActivityPresenter());
        return instance;
    }

    /**
     * Sets the field with a TReportSummaryActivityPresenter.
     */
    private TReportSummaryActivity injectTReportSummaryActivity(TReportSummaryActivity instance) {
        TReportSummaryActivity_MembersInjector.injectMPresenter(instance, getTReportSummaryActivityPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter through injectMPresent.
     */
    private NewEventChoiceActivity injectNewEventChoiceActivity(NewEventChoiceActivity instance) {
        NewEventChoiceActivity_MembersInjector.injectMPresent(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Sets the field with a NewMailActivityPresenter.
     */
    private NewMailActivity injectNewMailActivity(NewMailActivity instance) {
        NewMailActivity_MembersInjector.injectMPresenter(instance, getNewMailActivityPresenter());
        return instance;
    }

    /**
     * Uses the same presenter getter as injectUpdateReportItemActivity.
     */
    private AddReportItemActivity injectAddReportItemActivity(AddReportItemActivity instance) {
        AddReportItemActivity_MembersInjector.injectMPresenter(instance, getAddReportItemActivityPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter through injectMPresent.
     */
    private ClassMessageActivity injectClassMessageActivity(ClassMessageActivity instance) {
        ClassMessageActivity_MembersInjector.injectMPresent(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Sets the field with an UpdateSurverReportActivityPresenter.
     */
    private UpdateSurverReportActivity injectUpdateSurverReportActivity(UpdateSurverReportActivity instance) {
        UpdateSurverReportActivity_MembersInjector.injectMPresenter(instance, getUpdateSurverReportActivityPresenter());
        return instance;
    }

    /**
     * Sets the field with a StudentApplyInfoDetailActivityPresenter.
     */
    private StudentApplyInfoDetailActivity injectStudentApplyInfoDetailActivity(StudentApplyInfoDetailActivity instance) {
        StudentApplyInfoDetailActivity_MembersInjector.injectMPresenter(instance, getStudentApplyInfoDetailActivityPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private OriginalIntegralRuleActivity injectOriginalIntegralRuleActivity(OriginalIntegralRuleActivity instance) {
        OriginalIntegralRuleActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Takes ClassCultureActivityDetailPresenter, whose module method is
     * GprovideNewClassCultureActivityDetailPresenter.
     */
    private ClassCultureDetailActivity injectClassCultureDetailActivity(ClassCultureDetailActivity instance) {
        ClassCultureDetailActivity_MembersInjector.injectMPresenter(instance, getClassCultureActivityDetailPresenter());
        return instance;
    }

    /**
     * Shares ReportStatisticsFragmentPresenter with PClassReportActivity.
     */
    private ReportStatisticsFragment injectReportStatisticsFragment(ReportStatisticsFragment instance) {
        ReportStatisticsFragment_MembersInjector.injectMPresenter(instance, getReportStatisticsFragmentPresenter());
        return instance;
    }

    /**
     * Sets the field with a ShengXueGuiHuaPresenter.
     */
    private ShengXueGuiHuaActivity injectShengXueGuiHuaActivity(ShengXueGuiHuaActivity instance) {
        ShengXueGuiHuaActivity_MembersInjector.injectMPresenter(instance, getShengXueGuiHuaPresenter());
        return instance;
    }

    /**
     * Uses the same presenter getter as injectMyClassFragment.
     */
    private StudentClassFragment injectStudentClassFragment(StudentClassFragment instance) {
        StudentClassFragment_MembersInjector.injectMPresenter(instance, getMyClassFragmentPresenter());
        return instance;
    }

    /**
     * Shares VerticalPagerFragmentPresenter with StudentCheckFragment.
     */
    private VerticalPagerFragment injectVerticalPagerFragment(VerticalPagerFragment instance) {
        VerticalPagerFragment_MembersInjector.injectMParesenter(instance, getVerticalPagerFragmentPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private BusLogActivity injectBusLogActivity(BusLogActivity instance) {
        BusLogActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    /**
     * Sets the field through injectMyRxSearchPresenter.
     */
    private MyRxSearch injectMyRxSearch(MyRxSearch instance) {
        MyRxSearch_MembersInjector.injectMyRxSearchPresenter(instance, getMyRxSearchPresenter());
        return instance;
    }

    /**
     * Shares SNewSXReportActivityPresenter with SSXReportDetailActivity.
     */
    private SSXSummaryDetailActivity injectSSXSummaryDetailActivity(SSXSummaryDetailActivity instance) {
        SSXSummaryDetailActivity_MembersInjector.injectMPresenter(instance, getSNewSXReportActivityPresenter());
        return instance;
    }

    /**
     * Sets the field with an SInputMistakesFragmentPresenter.
     */
    private SInputMistakesFragment injectSInputMistakesFragment(SInputMistakesFragment instance) {
        SInputMistakesFragment_MembersInjector.injectMPresenter(instance, getSInputMistakesFragmentPresenter());
        return instance;
    }

    /**
     * Shares TGradePerfectActivityPresenter with TGradePerfectActivity.
     */
    private TClassPerfectActivity injectTClassPerfectActivity(TClassPerfectActivity instance) {
        TClassPerfectActivity_MembersInjector.injectMPresenter(instance, getTGradePerfectActivityPresenter());
        return instance;
    }

    /**
     * Sets the field with an UNInfoFragmentPresenter.
     */
    private UNInfoFragment injectUNInfoFragment(UNInfoFragment instance) {
        UNInfoFragment_MembersInjector.injectMPresenter(instance, getUNInfoFragmentPresenter());
        return instance;
    }

    /**
     * Sets the field through injectMPresent.
     */
    private CurrentContactActivity injectCurrentContactActivity(CurrentContactActivity instance) {
        CurrentContactActivity_MembersInjector.injectMPresent(instance, getCurrentContactActivityPresenter());
        return instance;
    }

    /**
     * Sets the field with a ResumeCertificateActivityPresenter.
     */
    private ResumeCertificateActivity injectResumeCertificateActivity(ResumeCertificateActivity instance) {
        ResumeCertificateActivity_MembersInjector.injectMPresenter(instance, getResumeCertificateActivityPresenter());
        return instance;
    }

    /**
     * Takes SScoreLogActivityPresenter.
     */
    private SScoreLogFragment injectSScoreLogFragment(SScoreLogFragment instance) {
        SScoreLogFragment_MembersInjector.injectMPresenter(instance, getSScoreLogActivityPresenter());
        return instance;
    }

    /**
     * Sets the field with a SplashKotlinPresenter.
     */
    private SplashKotlin injectSplashKotlin(SplashKotlin instance) {
        SplashKotlin_MembersInjector.injectMPresenter(instance, getSplashKotlinPresenter());
        return instance;
    }

    /**
     * Shares OutLogFragmentPresenter with OutLogFragment.
     */
    private StudentOutLog injectStudentOutLog(StudentOutLog instance) {
        StudentOutLog_MembersInjector.injectMPresenter(instance, getOutLogFragmentPresenter());
        return instance;
    }

    /**
     * Shares StudentPunishLogActivityPresenter with StudentYuJingLogActivity.
     */
    private StudentPunishLogActivity injectStudentPunishLogActivity(StudentPunishLogActivity instance) {
        StudentPunishLogActivity_MembersInjector.injectMPresent(instance, getStudentPunishLogActivityPresenter());
        return instance;
    }

    /**
     * Sets the field with a PresidentOutLogPresenter.
     */
    private PresidentOutLog injectPresidentOutLog(PresidentOutLog instance) {
        PresidentOutLog_MembersInjector.injectMPresenter(instance, getPresidentOutLogPresenter());
        return instance;
    }

    /**
     * Sets the field through injectMPresent with an AddLeftoverChildrenPresent.
     */
    private AddLeftoverChildren injectAddLeftoverChildren(AddLeftoverChildren instance) {
        AddLeftoverChildren_MembersInjector.injectMPresent(instance, getAddLeftoverChildrenPresent());
        return instance;
    }

    /**
     * Shares MyIntegralActivityPresenter with MyIntegralActivity, set here through injectMPresent.
     */
    private MyIntegralOrderActivity injectMyIntegralOrderActivity(MyIntegralOrderActivity instance) {
        MyIntegralOrderActivity_MembersInjector.injectMPresent(instance, getMyIntegralActivityPresenter());
        return instance;
    }

    /**
     * Sets the field with a PNoworkActivityPresenter.
     */
    private PNoworkActivity injectPNoworkActivity(PNoworkActivity instance) {
        PNoworkActivity_MembersInjector.injectMPresenter(instance, getPNoworkActivityPresenter());
        return instance;
    }

    /**
     * Takes a ClassContactActivityPresenter through injectMPresent.
     */
    private ClassContactFragment injectClassContactFragment(ClassContactFragment instance) {
        ClassContactFragment_MembersInjector.injectMPresent(instance, getClassContactActivityPresenter());
        return instance;
    }

    /**
     * Takes the CommonPresenter.
     */
    private DormitoryDetailOperationActivity injectDormitoryDetailOperationActivity(DormitoryDetailOperationActivity instance) {
        DormitoryDetailOperationActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    @Override
    public void inject(StudentCheckInFragment fragment) {

    }

    @Override
    public void inject(AddStudentActivityPresenter activity) {

    }

    @Override
    public void inject(AllIntegralFragment activity) {

    }

    /**
     * Collects the two inputs for a component. The private constructor means the only way in is
     * DaggerDaggerCompcoent.builder().
     */
    public static final class Builder {
        /**
         * Optional input; left null, build() puts in a new PresenterMobule.
         */
        private PresenterMobule presenterMobule;

        /**
         * Required input; build() throws if it is still null.
         */
        private AppCompcoent appCompcoent;


        private Builder() {
        }

        /**
         * Can be called more than once. The first call without a module stores the new
         * PresenterMobule in this builder, so later builds from the same builder reuse it, and all
         * resulting components share that module and the one AppCompcoent.
         */
        public DaggerCompcoent build() {
            // A missing module is replaced rather than rejected. This works because
            // PresenterMobule has a no-argument constructor.
            if (presenterMobule == null) {
                this.presenterMobule = new PresenterMobule();
            }
            // The app component has no default. The message is the canonical class name followed
            // by must be set, for example cn.droidlover.xdroidmvp.dagger2.AppCompcoent must be
            // set.
            if (appCompcoent == null) {
                throw new IllegalStateException(AppCompcoent.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself; initialize copies its two references, so changing the
            // builder later does not affect this component.
            return new DaggerDaggerCompcoent(this);
        }

        /**
         * Null is rejected at once with NullPointerException rather than falling back to the
         * default; to get the default, leave this setter uncalled.
         */
        public Builder presenterMobule(PresenterMobule presenterMobule) {
            this.presenterMobule = Preconditions.checkNotNull(presenterMobule);
            return this;
        }

        /**
         * Null throws here, so the IllegalStateException in build() fires only when this setter
         * was never called.
         */
        public Builder appCompcoent(AppCompcoent appCompcoent) {
            this.appCompcoent = Preconditions.checkNotNull(appCompcoent);
            return this;
        }
    }
}
