/*
 * Declares a Dagger component made up only of void inject overloads. Each overload takes an object
 * that already exists and, before returning, assigns that object's injectable fields and calls its
 * injectable methods. The values come from bindings declared in PresenterMobule and from the
 * provision methods of AppCompcoent. No overload constructs the object it receives. A caller first
 * builds a component instance around an AppCompcoent, then passes an object to the overload that
 * matches the object's declared type. Objects passed to the same component instance share its
 * scoped bindings; separately built instances do not.
 */
package com.selvono.rxb.base.mvp.dagger2;

import cn.droidlover.xdroidmvp.dagger2.ActivityScope;
import cn.droidlover.xdroidmvp.dagger2.AppCompcoent;

import com.selvono.rxb.HomeActivity;
import com.selvono.rxb.LideShurenHomeFragment;
import com.selvono.rxb.SplashKotlin;
import com.selvono.rxb.home.AllFunctionsActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.AddBanJiPingFenActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.BanJiPingFenDetailActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.BanJiPingFenItemDetailActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.BanJiPingFenSpecialItemDetailActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.NewAddBanJiPingFenActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.PicDetailActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.TBanJiPingFenActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.XiuGaiBanJiXuanYanActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.XuanZeTiaoJianActivity;
import com.selvono.rxb.home.BanJiPingFen.fragment.AddBanJiPingFenItemFragment;
import com.selvono.rxb.home.BanJiPingFen.fragment.NewAddBanJiPingFenItemFragment;
import com.selvono.rxb.home.HomeFragment;
import com.selvono.rxb.home.SearchBlueTooth;
import com.selvono.rxb.home.XueQingFenXi.ShengXueGuiHuaDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.SuZhiTiShengActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SBuKaoActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SBuKaoDetailKotlin;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SChangeScoreActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SInputMistakesActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SInputScoreActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SMistakesActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SMistakesDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SScoreActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SScoreLogActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SXueQingFenXiActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SXueQingFenXiHomeActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.ShengXueGuiHuaActivity;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.BuKaoFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SBuKaoHomeFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SChangeScoreFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SInputMistakesFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SInputMistakesHomeFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SInputScoreFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SMistakesFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SMistakesHomeFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SScoreFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SScoreLogFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SpecialImproveActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TBuKaoActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TBuKaoDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TChangeScoreiActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TChooseClassActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TClassPerfectActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradePerfectActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingFiltrateActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingSameRankingActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingSearchActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TInputScoreActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TScoreDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TSearchActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TStudentScoreDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TXueQingFenXiHomeActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TeacherEvaDetailActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TeacherPingJiaActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TChangeScoreOrderFragment;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TClassScoreFragment;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TGradeScoreFragment;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TScoreDetailFragment;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TStudentScoreListFragment;
import com.selvono.rxb.home.appointment.AddAppointmentKotlin;
import com.selvono.rxb.home.appointment.AppointmentDetailKotlin;
import com.selvono.rxb.home.appointment.AppointmentLogKotlin;
import com.selvono.rxb.home.appointment.AppointmentlogPageFragment;
import com.selvono.rxb.home.appointment.NewAppointmentFragmentKotlin;
import com.selvono.rxb.home.attendance.activity.AttendanceActivity;
import com.selvono.rxb.home.attendance.activity.AutoCheckActivity;
import com.selvono.rxb.home.attendance.activity.BusCheckActivity;
import com.selvono.rxb.home.attendance.activity.BusLogActivity;
import com.selvono.rxb.home.attendance.activity.CheckClassActivity;
import com.selvono.rxb.home.attendance.activity.CheckDormitoryActivity;
import com.selvono.rxb.home.attendance.activity.ChooseStudentActivity;
import com.selvono.rxb.home.attendance.activity.ChooseTeacherThreeFloat;
import com.selvono.rxb.home.attendance.activity.HandActivity;
import com.selvono.rxb.home.attendance.activity.NewAfakeActivity;
import com.selvono.rxb.home.attendance.activity.NewAfakeDetail;
import com.selvono.rxb.home.attendance.activity.SchedeuleActivity;
import com.selvono.rxb.home.attendance.activity.SchedeuleExLogActivity;
import com.selvono.rxb.home.attendance.activity.TAfakeActivity;
import com.selvono.rxb.home.attendance.activity.TeacherOutLogkotlin;
import com.selvono.rxb.home.attendance.dormitory.ApplyDormitoryActivity;
import com.selvono.rxb.home.attendance.dormitory.DormitoryDetailActivity;
import com.selvono.rxb.home.attendance.dormitory.DormitoryDetailOperationActivity;
import com.selvono.rxb.home.attendance.dormitory.DormitoryManagerHomeActivity;
import com.selvono.rxb.home.attendance.dormitory.StudentDormitoryDetailActivity;
import com.selvono.rxb.home.attendance.fragment.ApprovedFragment;
import com.selvono.rxb.home.attendance.fragment.OutLogFragment;
import com.selvono.rxb.home.attendance.fragment.UNInfoFragment;
import com.selvono.rxb.home.attendance.fragment.UnApproveFragment;
import com.selvono.rxb.home.attendance.parent.AfakeActivity;
import com.selvono.rxb.home.attendance.parent.CheckClassLogActivity;
import com.selvono.rxb.home.attendance.student.MyRxSearch;
import com.selvono.rxb.home.attendance.student.VerticalPagerFragment;
import com.selvono.rxb.home.attendance.student.activitys.AfakeStudentActivity;
import com.selvono.rxb.home.attendance.student.activitys.SNewAfakeActivity;
import com.selvono.rxb.home.attendance.student.activitys.StudentCheckClassActivity;
import com.selvono.rxb.home.attendance.student.activitys.StudentOldCheckClassActivity;
import com.selvono.rxb.home.attendance.student.fragments.StudentCheckFragment;
import com.selvono.rxb.home.attendance.student.fragments.StudentCheckInFragment;
import com.selvono.rxb.home.attendance.student.outlog.StudentOutLog;
import com.selvono.rxb.home.chat.MyChatFragment;
import com.selvono.rxb.home.chat.NewChatFragment;
import com.selvono.rxb.home.chat.NewMessageFragment;
import com.selvono.rxb.home.chat.NewMessageHome;
import com.selvono.rxb.home.chat.NewReciveFragment;
import com.selvono.rxb.home.chat.SContactList;
import com.selvono.rxb.home.chat.fragment.SContactListFragment;
import com.selvono.rxb.home.contact.ContactListActivity;
import com.selvono.rxb.home.deyuxuexi.activity.LideShurenHomeActivity;
import com.selvono.rxb.home.deyuxuexi.activity.LideShurenMessageActivity;
import com.selvono.rxb.home.deyuxuexi.activity.TestLideShurenActivity;
import com.selvono.rxb.home.deyuxuexi.fragment.LideShurenFragment;
import com.selvono.rxb.home.deyuxuexi.fragment.LideShurenGoodFragment;
import com.selvono.rxb.home.deyuxuexi.fragment.LideShurenMessageFragment;
import com.selvono.rxb.home.evaluation.activity.AddEvaluationActivity;
import com.selvono.rxb.home.evaluation.activity.AddStuSituationActivity;
import com.selvono.rxb.home.evaluation.activity.AdviserActivity;
import com.selvono.rxb.home.evaluation.activity.AdviserDetailActivity;
import com.selvono.rxb.home.evaluation.activity.ChoiceZRRActivity;
import com.selvono.rxb.home.evaluation.activity.CurrentContactActivity;
import com.selvono.rxb.home.evaluation.activity.EvaluationRecordActivity;
import com.selvono.rxb.home.evaluation.activity.ParentEvaluationActivity;
import com.selvono.rxb.home.evaluation.activity.ParentJiangZhuangActivity;
import com.selvono.rxb.home.evaluation.activity.TPunishActivity;
import com.selvono.rxb.home.evaluation.activity.TSJiangZhuangActivity;
import com.selvono.rxb.home.evaluation.activity.TypeSearchActivity;
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentActivity;
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentDetailActivity;
import com.selvono.rxb.home.evaluation.activity.YuJingActivity;
import com.selvono.rxb.home.evaluation.activity.YuJingDetailKotlin;
import com.selvono.rxb.home.evaluation.activity.ZeRenRenLogActivity;
import com.selvono.rxb.home.evaluation.fragment.HonorFragment;
import com.selvono.rxb.home.evaluation.fragment.PageFragment;
import com.selvono.rxb.home.evaluation.fragment.ParentEvaluationFragment;
import com.selvono.rxb.home.evaluation.fragment.PriorityFragment;
import com.selvono.rxb.home.evaluation.fragment.StudentJiangZhuangFragment;
import com.selvono.rxb.home.evaluation.fragment.StudentJobStatusActivity;
import com.selvono.rxb.home.evaluation.fragment.StudentYuJingLogActivity;
import com.selvono.rxb.home.evaluation.fragment.YuJingFragment;
import com.selvono.rxb.home.evaluation.leftover.AddLeftoverChildren;
import com.selvono.rxb.home.evaluation.leftover.LeftoverChildren;
import com.selvono.rxb.home.message.MessageDetailActivity;
import com.selvono.rxb.home.message.NewHomeSchoolActivity;
import com.selvono.rxb.home.message.SendMessageActivity;
import com.selvono.rxb.home.message.class_.activity.ClassContactActivity;
import com.selvono.rxb.home.message.class_.activity.ClassEventActivity;
import com.selvono.rxb.home.message.class_.activity.ClassMessageActivity;
import com.selvono.rxb.home.message.class_.activity.ClassRingActivity;
import com.selvono.rxb.home.message.class_.activity.ClassRingDetailActivity;
import com.selvono.rxb.home.message.class_.activity.ClassRingMessageActivity;
import com.selvono.rxb.home.message.class_.activity.NewClassRingEventActivity;
import com.selvono.rxb.home.message.class_.activity.NewEventChoiceActivity;
import com.selvono.rxb.home.message.class_.fragment.BannedFragment;
import com.selvono.rxb.home.message.class_.fragment.ClassContactFragment;
import com.selvono.rxb.home.message.class_.fragment.ClassMessage1Fragment;
import com.selvono.rxb.home.message.class_.fragment.ClassMessageFragment;
import com.selvono.rxb.home.message.class_.fragment.ClassRingFragment;
import com.selvono.rxb.home.message.class_.fragment.ClassRingMessageFragment;
import com.selvono.rxb.home.message.class_.fragment.ClassRingMessageGoodFragment;
import com.selvono.rxb.home.message.class_.fragment.SClassEventFragment;
import com.selvono.rxb.home.message.mailbox.MailDetailActivity;
import com.selvono.rxb.home.message.mailbox.MaixboxActivity;
import com.selvono.rxb.home.message.mailbox.NewMailActivity;
import com.selvono.rxb.home.my_class.AddStudentActivity;
import com.selvono.rxb.home.my_class.AddStudentActivityPresenter;
import com.selvono.rxb.home.my_class.ChangeClassPhoto;
import com.selvono.rxb.home.my_class.ChangeStudentActivity;
import com.selvono.rxb.home.my_class.MyClassFragment;
import com.selvono.rxb.home.my_class.MyClassOrderActivity;
import com.selvono.rxb.home.my_class.NewTypeActivity;
import com.selvono.rxb.home.my_class.StudentPunishLogActivity;
import com.selvono.rxb.home.my_class.TeacherHonorActivity;
import com.selvono.rxb.home.my_class.persiden_class.PGradeListActivity;
import com.selvono.rxb.home.my_class.persiden_class.PGradeListFragment;
import com.selvono.rxb.home.my_class.persiden_class.PMyClassActivity;
import com.selvono.rxb.home.only_for_parent.ParentHomeActivity;
import com.selvono.rxb.home.red_envelope.ItemNewFragment;
import com.selvono.rxb.home.red_envelope.ItemOldEnvelopeFragment;
import com.selvono.rxb.home.red_envelope.RedEnvelopeDialogKotlin;
import com.selvono.rxb.home.red_envelope.RedEnvelopeHuoDongFragment;
import com.selvono.rxb.home.red_envelope.RedEnvelopeLogPageFragment;
import com.selvono.rxb.home.red_envelope.RedEnvelopeSendLogFragment;
import com.selvono.rxb.home.red_envelope.SendRedEnvelopeLogKotlin;
import com.selvono.rxb.home.red_envelope.mvp.RedEnvelopeDetaiMVPlKotlin;
import com.selvono.rxb.home.red_envelope.mvp.RedEnvelopeHomeMVPKotlin;
import com.selvono.rxb.home.red_envelope.mvp.SendRedEnvelopeMVPKotlin;
import com.selvono.rxb.home.red_envelope.parent.ParentRedEnvelopeHomeKotlin;
import com.selvono.rxb.home.red_envelope.student.StudentSendRedEnvelopeKotlin;
import com.selvono.rxb.home.special_student.activitys.StudentJCPActivity;
import com.selvono.rxb.home.special_student.fragments.StudentAddBanJiPingFenFragment;
import com.selvono.rxb.home.special_student.fragments.StudentClassFragment;
import com.selvono.rxb.home.sxpq.AllJobActivity;
import com.selvono.rxb.home.sxpq.CheckInfoActivity;
import com.selvono.rxb.home.sxpq.CompanyApplyActivity;
import com.selvono.rxb.home.sxpq.CompanyApplyDetailActivity;
import com.selvono.rxb.home.sxpq.CompanyDetailActivity;
import com.selvono.rxb.home.sxpq.NewStudentSXPGActivity;
import com.selvono.rxb.home.sxpq.PFangXingShenPiDetailActivity;
import com.selvono.rxb.home.sxpq.PNoworkActivity;
import com.selvono.rxb.home.sxpq.PReportStatisticsFragment;
import com.selvono.rxb.home.sxpq.PSXReportActivity;
import com.selvono.rxb.home.sxpq.PSignLogActivity;
import com.selvono.rxb.home.sxpq.PStudentApplyInfoActivity;
import com.selvono.rxb.home.sxpq.PSummaryActivity;
import com.selvono.rxb.home.sxpq.PresidentSXPQHomeActivity;
import com.selvono.rxb.home.sxpq.SXPGActivity;
import com.selvono.rxb.home.sxpq.StudentActionActivity;
import com.selvono.rxb.home.sxpq.StudentApplyInfoActivity;
import com.selvono.rxb.home.sxpq.StudentApplyInfoDetailActivity;
import com.selvono.rxb.home.sxpq.StudentSXPGActivity;
import com.selvono.rxb.home.sxpq.StudentSXPGDetailActivity;
import com.selvono.rxb.home.sxpq.TSSignLogActivity;
import com.selvono.rxb.home.sxpq.TSXReportActivity;
import com.selvono.rxb.home.sxpq.TStudentGraduationStatusActivity;
import com.selvono.rxb.home.sxpq.TStudentSignMessageActivity;
import com.selvono.rxb.home.sxpq.student.SNewSXReportActivity;
import com.selvono.rxb.home.sxpq.student.SSXReportActivity;
import com.selvono.rxb.home.sxpq.student.SSXReportDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.AllCategoryActivity;
import com.selvono.rxb.home.sxpq.student.activity.ApplyJobMessageActivity;
import com.selvono.rxb.home.sxpq.student.activity.CreateResumeActivity;
import com.selvono.rxb.home.sxpq.student.activity.JobApplyDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.JobApplyFangXingDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.JobDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.MyCompanyActivity;
import com.selvono.rxb.home.sxpq.student.activity.MySearchCompanyActivity;
import com.selvono.rxb.home.sxpq.student.activity.MySearchCompanyHomeActivity;
import com.selvono.rxb.home.sxpq.student.activity.RecommendJobActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeCertificateActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeEducationExperienceActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeIntentActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeJobExperienceActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumePresonInfoActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeSelfEvaluationActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeSkillActivity;
import com.selvono.rxb.home.sxpq.student.activity.SFadeBackActivity;
import com.selvono.rxb.home.sxpq.student.activity.SMianShiXiActivity;
import com.selvono.rxb.home.sxpq.student.activity.SMianShiXiDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.SNewMianShiXiActivity;
import com.selvono.rxb.home.sxpq.student.activity.SNewSuggestActivity;
import com.selvono.rxb.home.sxpq.student.activity.SSignLogActivity;
import com.selvono.rxb.home.sxpq.student.activity.StudentCompanyDetailActivity;
import com.selvono.rxb.home.sxpq.student.activity.StudentSXPQHomeActivity;
import com.selvono.rxb.home.sxpq.student.activity.summary.SNewSXSummaryActivity;
import com.selvono.rxb.home.sxpq.student.activity.summary.SSXRSummaryActivity;
import com.selvono.rxb.home.sxpq.student.activity.summary.SSXSummaryDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.CompanyFilterActivity;
import com.selvono.rxb.home.sxpq.teacher.InviteCompanyActivity;
import com.selvono.rxb.home.sxpq.teacher.PClassReportActivity;
import com.selvono.rxb.home.sxpq.teacher.PMSXShenPiDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.PReportStatisticsActivity;
import com.selvono.rxb.home.sxpq.teacher.ReportStatisticsActivity;
import com.selvono.rxb.home.sxpq.teacher.SetMSXShenPiTeacherActivity;
import com.selvono.rxb.home.sxpq.teacher.SetShenPiTeacherActivity;
import com.selvono.rxb.home.sxpq.teacher.StudentActionDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.StudentLocationWarnDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.StudentWarnDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TCheckInfoDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TFadeBackActivity;
import com.selvono.rxb.home.sxpq.teacher.TFadeBackDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TFangXingShenPiActivity;
import com.selvono.rxb.home.sxpq.teacher.TFangXingShenPiDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TMSXShenPiActivity;
import com.selvono.rxb.home.sxpq.teacher.TMSXShenPiDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TPinFenActivity;
import com.selvono.rxb.home.sxpq.teacher.TReplyFadeBackActivity;
import com.selvono.rxb.home.sxpq.teacher.TSXReportDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TeacherSXPQHomeActivity;
import com.selvono.rxb.home.sxpq.teacher.UNReportStudentListActivity;
import com.selvono.rxb.home.sxpq.teacher.fragment.ReportStatisticsFragment;
import com.selvono.rxb.home.sxpq.teacher.summary.PSummaryStatisticsActivity;
import com.selvono.rxb.home.sxpq.teacher.summary.TReportSummaryActivity;
import com.selvono.rxb.home.sxpq.teacher.summary.TSXSummaryDetailActivity;
import com.selvono.rxb.home.yiQingFenXi.AddReportItemActivity;
import com.selvono.rxb.home.yiQingFenXi.ChooseChareTypeActivity;
import com.selvono.rxb.home.yiQingFenXi.ChooseReportPersonalActivity;
import com.selvono.rxb.home.yiQingFenXi.DataFragment;
import com.selvono.rxb.home.yiQingFenXi.DropReoprtItemActivity;
import com.selvono.rxb.home.yiQingFenXi.MultiFragment;
import com.selvono.rxb.home.yiQingFenXi.NewPersonalReportActivity;
import com.selvono.rxb.home.yiQingFenXi.SingleFragment;
import com.selvono.rxb.home.yiQingFenXi.SurverReportActivity;
import com.selvono.rxb.home.yiQingFenXi.TeacherReportActivity;
import com.selvono.rxb.home.yiQingFenXi.YiQingStudentContactListActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.FillFormHistoryActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.PersonalReportListActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionManagerActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.StudentYiQingActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.UpdateReportItemActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.UpdateSurverReportActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactListActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingHomeActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingReportListActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.MyselfYiQingFragment;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.StudentFragment;
import com.selvono.rxb.home.yiQingFenXi.fragment.TStudentReportFragment;
import com.selvono.rxb.home.yiQingFenXi.fragment.TeacherSelfReportFragment;
import com.selvono.rxb.login.LoginActivity;
import com.selvono.rxb.login.register.activity.CommonRegisterActivity;
import com.selvono.rxb.login.register.activity.MultipleChoiceClassActivity;
import com.selvono.rxb.login.register.activity.NewSchoolRegisterActivity;
import com.selvono.rxb.login.register.activity.ParentMessageActivity;
import com.selvono.rxb.login.register.activity.PowerChoiceActivity;
import com.selvono.rxb.login.register.activity.RegisterConfirmActivity;
import com.selvono.rxb.login.register.activity.SingleChooseClassActivity;
import com.selvono.rxb.login.register.activity.StudentRegisterActivity;
import com.selvono.rxb.login.register.activity.TiYanRegisterActivity;
import com.selvono.rxb.login.register.activity.VerificationCodeActivity;
import com.selvono.rxb.login.register.fragment.ChildPowerFragment;
import com.selvono.rxb.login.register.fragment.ConfirmPasswordFragment;
import com.selvono.rxb.login.register.fragment.FirstRegisterFragment;
import com.selvono.rxb.login.register.fragment.HTeacherPowerFragment;
import com.selvono.rxb.login.register.fragment.ParentPowerFragment;
import com.selvono.rxb.login.register.fragment.QueryVerificationCodeFragment;
import com.selvono.rxb.login.register.fragment.TeacherPowerFragment;
import com.selvono.rxb.mine.FeedBackDetailActivity;
import com.selvono.rxb.mine.FeedBackListActivity;
import com.selvono.rxb.mine.MineFragment;
import com.selvono.rxb.mine.StudentParentInfoActivity;
import com.selvono.rxb.mine.StudentPhotoActivity;
import com.selvono.rxb.mine.StudentPhotoFragment;
import com.selvono.rxb.mine.TStudentPhotoActivity;
import com.selvono.rxb.mine.class_culture.ClassCultureActivity;
import com.selvono.rxb.mine.class_culture.ClassCultureDetailActivity;
import com.selvono.rxb.mine.class_culture.CultureClassView;
import com.selvono.rxb.mine.class_culture.NewClassCultureActivity;
import com.selvono.rxb.mine.integral.activitys.ClassRegisterActivity;
import com.selvono.rxb.mine.integral.activitys.ClassRegisterRankingActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralCounselorActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralDuiHuanActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralDuiHuanLogActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralHelpActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralLogActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralOrderActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralRegisterActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralRegisterLogActivity;
import com.selvono.rxb.mine.integral.activitys.InviteCodeActivity;
import com.selvono.rxb.mine.integral.activitys.InviteCodeLogActivity;
import com.selvono.rxb.mine.integral.activitys.MyIntegralActivity;
import com.selvono.rxb.mine.integral.activitys.MyIntegralOrderActivity;
import com.selvono.rxb.mine.integral.activitys.MyInviteActivity;
import com.selvono.rxb.mine.integral.activitys.OperationIntegralActivity;
import com.selvono.rxb.mine.integral.activitys.OperationIntegralLogActivity;
import com.selvono.rxb.mine.integral.activitys.OriginalIntegralActivity;
import com.selvono.rxb.mine.integral.activitys.OriginalIntegralRuleActivity;
import com.selvono.rxb.mine.integral.activitys.RecommendIntegralActivity;
import com.selvono.rxb.mine.integral.fragment.AllIntegralFragment;
import com.selvono.rxb.presidenthome.SchoolBranchView;
import com.selvono.rxb.presidenthome.attendance.AfakeLogActivity;
import com.selvono.rxb.presidenthome.attendance.AttendanceExceptionClassSearchActivity;
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceCountExceptionKotlin;
import com.selvono.rxb.presidenthome.attendance.PresidentAttendanceExceptionKotlin;
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceCountExceptionDayFragment;
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceCountExceptionMonthFragment;
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceCountExceptionYearFragment;
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceExceptionDayFragment;
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceExceptionMonthFragment;
import com.selvono.rxb.presidenthome.attendance.PresidentAtterndenceExceptionYearFragment;
import com.selvono.rxb.presidenthome.attendance.afake.PresidentAfakeActivity;
import com.selvono.rxb.presidenthome.attendance.afake.PresidentAfakeLogFragment;
import com.selvono.rxb.presidenthome.attendance.afake.PresidentAfakeToFragment;
import com.selvono.rxb.presidenthome.attendance.outlog.PresidentOutLog;
import com.selvono.rxb.presidenthome.evaluation.activity.OnlyPresedenPunishActivity;
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentEvaluationActivity;
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentTEvaluationActivity;
import com.selvono.rxb.presidenthome.evaluation.activity.PunishActivity;
import com.selvono.rxb.presidenthome.evaluation.fragment.EvaluationPositiveFragment;
import com.selvono.rxb.presidenthome.evaluation.fragment.EvaluationReverseFragment;
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidenEvaluationFragment;
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidentPriorityFragment;
import com.selvono.rxb.presidenthome.evaluation.leftover.PresidentAddLeftoverChildren;
import com.selvono.rxb.presidenthome.evaluation.leftover.PresidentLeftoverChildren;
import com.selvono.rxb.presidenthome.handin.HandInActivity;
import com.selvono.rxb.presidenthome.message.MasterSendMessageActivity;
import com.selvono.rxb.presidenthome.redbag.PresidentSendRedEnvelopeKotlin;
import com.selvono.rxb.securityhome.appointment.SecurityAppointmentDetailKotlin;
import com.selvono.rxb.securityhome.appointment.SecurityNewAppointmentFragmentKotlin;
import com.selvono.rxb.securityhome.message.SecuritySendMessageActivity;
import com.selvono.rxb.service.StudentSaveLocationService;
import com.selvono.sxpq.home.company_manager.activity.ChooseAddressActivity;
import com.selvono.sxpq.home.company_manager.activity.ChooseAddressSearchActivity;
import com.selvono.sxpq.mine.SecurityRangeActivity;

import dagger.Component;

/**
 * Bindings in PresenterMobule marked with this same scope annotation are created at most once per
 * component instance and then reused for every field that asks for them. Unscoped bindings are
 * created anew for each field. Dagger refuses scoped bindings whose scope differs from this one.
 * Through the AppCompcoent dependency, the graph sees only what AppCompcoent returns from its
 * provision methods, never its internal bindings, and those objects keep whatever lifetime
 * AppCompcoent gives them. The component's builder has to receive an AppCompcoent instance, and
 * build() throws when none was supplied.
 */
@ActivityScope
@Component(
        dependencies = AppCompcoent.class,
        modules = {PresenterMobule.class})
public interface DaggerCompcoent {
    // Within one call Dagger works down the class chain: members declared in superclasses come
    // first, then those of the class itself. Within a class, fields are set before @Inject methods
    // run. An @Inject method of PageFragment may therefore read that class's injected fields. Code
    // that runs before this call sees those fields at their defaults, which is null for
    // references.
    void inject(PageFragment pageFragment);
    // Java selects the overload by the argument's declared type, and Dagger then injects only the
    // members known to that parameter type and its supertypes. A subclass of AddEvaluationActivity
    // without an overload of its own would still match this one. Any @Inject fields that the
    // subclass itself declares would stay unset.
    void inject(AddEvaluationActivity addEvaluationActivity);
    void inject(EvaluationRecordActivity evaluationRecordActivity);
    void inject(ParentEvaluationActivity parentEvaluationActivity);
    // Calling an overload again on the same object assigns every injected field anew. A binding
    // scoped to this component hands back the object it gave the first time, so nothing changes
    // for that field. An unscoped binding builds a fresh object, and the reference from the
    // earlier call is overwritten rather than reused.
    void inject(LeftoverChildren leftoverChildren);
    void inject(PriorityFragment priorityFragment);
    void inject(AddLeftoverChildren addLeftoverChildren);
    // A parameter type with no @Inject members anywhere in its class chain is still accepted, and
    // the overload then assigns nothing. Adding an overload alone never makes a field injectable;
    // the field itself needs the annotation.
    void inject(CurrentContactActivity currentContactActivity);
    // Only the parameter type counts when Dagger binds an overload. Parameter names, which repeat
    // fragment across several types here, are ignored, so renaming one changes nothing at runtime.
    void inject(ClassMessageFragment fragment);
    void inject(ClassMessageActivity fragment);
    void inject(ClassMessage1Fragment fragment);
    // Each parameter type can appear in only one overload. Two inject methods with the same
    // parameter type have the same signature, and Java rejects the pair, so search this list
    // before adding a type.
    void inject(ParentJiangZhuangActivity fragment);

    // If one listed type extends another, a reference typed as the subclass resolves to the
    // subclass overload, which also covers inherited members. The same object held through a
    // superclass-typed reference resolves to the superclass overload instead, and the subclass's
    // own fields stay unset.
    void inject(AdviserActivity adviserActivity);
    void inject(AdviserDetailActivity adviserActivity);
    void inject(ParentEvaluationFragment fragment);
    // Each injected field is matched by its exact type together with any qualifier annotation on
    // it. A qualified field needs a binding that carries the same qualifier; a plain binding of
    // that type does not satisfy it.
    void inject(StudentYuJingLogActivity activity);

    // A field of type Provider<T> receives a factory rather than a value. Each get() on an
    // unscoped binding builds a new object, while a binding scoped to this component returns its
    // one instance. A Lazy<T> field creates its value on the first get() and returns that same
    // value on every later get().
    void inject(TPunishActivity activity);

    // Classes whose instances a framework creates through a no-argument constructor, as Android
    // does for activities and fragments, cannot receive constructor injection. An overload such as
    // this is how such an instance gets its dependencies once it exists.
    void inject(NewEventChoiceActivity activity);
    void inject(YuJingActivity activity);

    void inject(YuJingFragment activity);
    void inject(AttendanceActivity activity);
    void inject(AfakeActivity activity);

    void inject(CheckClassLogActivity activity);
    // This is the NewAfakeActivity imported from home.attendance.activity. A different class with
    // the same simple name in home.attendance.parent has its own overload further down. A call
    // reaches one or the other according to the argument's declared class.
    void inject(NewAfakeActivity activity);
    void inject(VerticalPagerFragment activity);
    void inject(StudentCheckFragment activity);
    void inject(BuKaoFragment fragment);
    void inject(SBuKaoHomeFragment fragment);
    void inject(SBuKaoActivity fragment);
    void inject(SBuKaoDetailKotlin fragment);
    void inject(TeacherOutLogkotlin fragment);
    void inject(AutoCheckActivity activity);

    // A caller can only pass a reference whose declared type is one of the listed types or a
    // subtype of one. A reference typed as some supertype that has no overload here does not
    // compile without a cast to a listed type.
    void inject(OutLogFragment outLogFragment);
    void inject(StudentJiangZhuangFragment studentJiangZhuangFragment);
    void inject(MyChatFragment myChatFragment);
    void inject(NewMessageHome fragment);
    void inject(NewReciveFragment fragment);
    void inject(NewMessageFragment fragment);
    void inject(NewChatFragment fragment);
    void inject(NewHomeSchoolActivity fragment);
    void inject(ShengXueGuiHuaDetailActivity fragment);

    // Dagger sets only instance members. These methods leave static @Inject fields alone, and
    // Dagger rejects an @Inject field declared private when it processes the type. Injected fields
    // of TInputScoreActivity therefore need at least package visibility.
    void inject(TInputScoreActivity mActivity);
    void inject(BannedFragment fragment);

    // The component instance holds the objects from bindings scoped to it, so they stay alive as
    // long as that instance is referenced. Once nothing refers to the component or to those
    // objects, they can be garbage-collected. A newly built component starts with none of them and
    // creates its own on first use.
    void inject(MyselfYiQingFragment fragment);
    void inject(TBuKaoDetailActivity activity);

    void inject(HTeacherPowerFragment fragment);
    // Dagger throws if a provision method of AppCompcoent that is not marked @Nullable returns
    // null while a field needs its value. A nullable value can only reach fields that are also
    // marked @Nullable.
    void inject(StudentRegisterActivity fragment);


    // Binding the same type with the same qualifier both in PresenterMobule and through an
    // AppCompcoent provision method is a duplicate binding, which Dagger reports as an error for
    // this component. Only one source may supply each key.
    void inject(PersonalReportListActivity activity);

    // Example: one component instance injects ClassRingActivity and then ClassRingMessageFragment.
    // A PresenterMobule binding marked with this component's scope gives both the same object,
    // created once in total. If each is instead injected by its own freshly built component, the
    // binding runs twice and the two hold different objects.
    void inject(ClassRingActivity fragment);
    void inject(ClassRingMessageFragment classRingMessageFragment);
    void inject(PresidentAddLeftoverChildren msgFragment);
    void inject(ClassContactActivity msgFragment);
    void inject(ClassContactFragment msgFragment);
    void inject(PresidenEvaluationFragment msgFragment);
    void inject(PresidentEvaluationActivity msgFragment);
    void inject(PresidentTEvaluationActivity msgFragment);

    // Only the modules named in the annotation above feed this graph. A binding placed in any
    // other module stays invisible here until that module is added to the modules list. Until
    // then, a field that needs it has no binding.
    void inject(ClassEventActivity mActivity);

    // From here on the overloads largely follow the import list package by package, skipping types
    // already declared above. Because of that order, a look at the imports quickly shows whether a
    // type already has an overload before a new one is added.
    void inject(HomeActivity activity);
    void inject(LideShurenHomeFragment fragment);
    void inject(SplashKotlin activity);
    void inject(AllFunctionsActivity activity);

    // Generic field types are matched in full. A field of type List<String> needs a binding for
    // List<String> exactly, and a binding for List<Object> does not satisfy it.
    void inject(AddBanJiPingFenActivity activity);
    void inject(BanJiPingFenDetailActivity activity);
    void inject(BanJiPingFenItemDetailActivity activity);
    void inject(BanJiPingFenSpecialItemDetailActivity activity);
    void inject(NewAddBanJiPingFenActivity activity);
    void inject(PicDetailActivity activity);
    void inject(TBanJiPingFenActivity activity);
    void inject(XiuGaiBanJiXuanYanActivity activity);
    void inject(XuanZeTiaoJianActivity activity);
    // Injecting one object never injects other objects it merely references. An object held in a
    // plain field of an injected object needs its own inject call, which is why each of these
    // fragment types has its own overload.
    void inject(AddBanJiPingFenItemFragment fragment);
    void inject(NewAddBanJiPingFenItemFragment fragment);
    void inject(HomeFragment fragment);
    void inject(SearchBlueTooth activity);

    // Parameters of an @Inject method are resolved exactly like injected fields, by type plus
    // qualifier. The method is invoked once per inject call, so it runs again on every repeated
    // call for the same object.
    void inject(SuZhiTiShengActivity activity);
    void inject(SChangeScoreActivity activity);
    void inject(SInputMistakesActivity activity);
    void inject(SInputScoreActivity activity);
    void inject(SMistakesActivity activity);
    void inject(SMistakesDetailActivity activity);
    // A field declared with an interface type needs a binding for that interface itself. A module
    // method whose return type is only the implementing class does not count for the interface
    // type.
    void inject(SScoreActivity activity);
    void inject(SScoreLogActivity activity);
    void inject(SXueQingFenXiActivity activity);
    void inject(SXueQingFenXiHomeActivity activity);
    void inject(ShengXueGuiHuaActivity activity);
    void inject(SChangeScoreFragment fragment);
    void inject(SInputMistakesFragment fragment);
    void inject(SInputMistakesHomeFragment fragment);
    void inject(SInputScoreFragment fragment);
    void inject(SMistakesFragment fragment);
    void inject(SMistakesHomeFragment fragment);
    void inject(SScoreFragment fragment);
    void inject(SScoreLogFragment fragment);
    void inject(SpecialImproveActivity activity);
    void inject(TBuKaoActivity activity);
    void inject(TChangeScoreiActivity activity);
    void inject(TChooseClassActivity activity);
    void inject(TClassPerfectActivity activity);
    void inject(TGradePerfectActivity activity);
    void inject(TGradeRankingActivity activity);
    void inject(TGradeRankingFiltrateActivity activity);
    void inject(TGradeRankingSameRankingActivity activity);
    void inject(TGradeRankingSearchActivity activity);
    void inject(TScoreDetailActivity activity);
    void inject(TSearchActivity activity);
    void inject(TStudentScoreDetailActivity activity);
    void inject(TXueQingFenXiHomeActivity activity);
    void inject(TeacherEvaDetailActivity activity);
    void inject(TeacherPingJiaActivity activity);
    void inject(TChangeScoreOrderFragment fragment);
    void inject(TClassScoreFragment fragment);
    void inject(TGradeScoreFragment fragment);
    void inject(TScoreDetailFragment fragment);
    void inject(TStudentScoreListFragment fragment);

    // Removing or changing a provision method of AppCompcoent affects every listed type that needs
    // its value. Dagger then finds no binding for those fields, and this component can no longer
    // be produced.
    void inject(AddAppointmentKotlin activity);
    void inject(AppointmentDetailKotlin activity);
    void inject(AppointmentLogKotlin activity);
    void inject(AppointmentlogPageFragment fragment);
    void inject(NewAppointmentFragmentKotlin fragment);

    void inject(BusCheckActivity activity);
    void inject(BusLogActivity activity);
    // Dagger checks the full set of injected members for every overload when the project builds.
    // One field in any listed type that has no binding stops the whole component from being
    // produced, not only the overload for that type.
    void inject(CheckClassActivity activity);
    void inject(CheckDormitoryActivity activity);
    void inject(ChooseStudentActivity activity);
    void inject(ChooseTeacherThreeFloat activity);
    void inject(HandActivity activity);
    void inject(NewAfakeDetail activity);
    void inject(SchedeuleActivity activity);
    void inject(SchedeuleExLogActivity activity);
    void inject(TAfakeActivity activity);
    void inject(ApplyDormitoryActivity activity);
    void inject(DormitoryDetailActivity activity);
    void inject(DormitoryDetailOperationActivity activity);
    void inject(DormitoryManagerHomeActivity activity);
    void inject(StudentDormitoryDetailActivity activity);
    void inject(ApprovedFragment fragment);
    void inject(UNInfoFragment fragment);
    void inject(UnApproveFragment fragment);
    // The full package name is required because NewAfakeActivity from home.attendance.activity is
    // already imported, and Java allows only one single-type import per simple name in a file.
    void inject(com.selvono.rxb.home.attendance.parent.NewAfakeActivity activity);
    void inject(MyRxSearch activity);
    void inject(AfakeStudentActivity activity);
    void inject(SNewAfakeActivity activity);
    void inject(StudentCheckClassActivity activity);
    void inject(StudentOldCheckClassActivity activity);
    void inject(StudentCheckInFragment fragment);
    void inject(StudentOutLog activity);

    // A class that has an @Inject constructor and carries this component's scope annotation is
    // also created once per component instance when reached from here, with no entry needed in
    // PresenterMobule. Without a scope annotation, such a class is built anew for each field that
    // needs it.
    void inject(SContactList activity);
    void inject(SContactListFragment fragment);
    void inject(ContactListActivity activity);

    void inject(LideShurenHomeActivity activity);
    void inject(LideShurenMessageActivity activity);
    void inject(TestLideShurenActivity activity);
    void inject(LideShurenFragment fragment);
    void inject(LideShurenGoodFragment fragment);
    void inject(LideShurenMessageFragment fragment);

    void inject(AddStuSituationActivity activity);
    void inject(ChoiceZRRActivity activity);
    void inject(TSJiangZhuangActivity activity);
    void inject(TypeSearchActivity activity);
    void inject(UnconfirmedParentActivity activity);
    void inject(UnconfirmedParentDetailActivity activity);
    void inject(YuJingDetailKotlin activity);
    void inject(ZeRenRenLogActivity activity);
    void inject(HonorFragment fragment);
    void inject(StudentJobStatusActivity activity);

    // A Lazy field puts off creating its value until the first get(). An exception thrown while
    // building that value therefore surfaces at that get() call, not while this overload runs. A
    // plain field forces creation during the inject call itself.
    void inject(MessageDetailActivity activity);
    void inject(SendMessageActivity activity);
    void inject(ClassRingDetailActivity activity);
    void inject(ClassRingMessageActivity activity);
    void inject(NewClassRingEventActivity activity);
    void inject(ClassRingFragment fragment);
    void inject(ClassRingMessageGoodFragment fragment);
    void inject(SClassEventFragment fragment);
    void inject(MailDetailActivity activity);
    void inject(MaixboxActivity activity);
    void inject(NewMailActivity activity);

    void inject(AddStudentActivity activity);
    // When Dagger builds an object itself from a class with an @Inject constructor, it fills that
    // object's @Inject fields and methods as part of construction. An overload such as this
    // matters for an instance created some other way, for example with new, which Dagger never
    // sees until it is passed in here.
    void inject(AddStudentActivityPresenter presenter);
    void inject(ChangeClassPhoto activity);
    void inject(ChangeStudentActivity activity);
    void inject(MyClassFragment fragment);
    void inject(MyClassOrderActivity activity);
    void inject(NewTypeActivity activity);
    void inject(StudentPunishLogActivity activity);
    void inject(TeacherHonorActivity activity);
    void inject(PGradeListActivity activity);
    void inject(PGradeListFragment fragment);
    void inject(PMyClassActivity activity);
    void inject(ParentHomeActivity activity);

    // If creating any binding throws while an overload runs, the exception propagates out of
    // inject. Fields assigned before the failure keep their new values, and the remaining ones
    // keep whatever they held before.
    void inject(ItemNewFragment fragment);
    void inject(ItemOldEnvelopeFragment fragment);
    // Parameter types are not limited to screens; any class with @Inject members may be listed. An
    // instance of such a class holds injected values only after code that has both the instance
    // and the component makes this call.
    void inject(RedEnvelopeDialogKotlin dialog);
    void inject(RedEnvelopeHuoDongFragment fragment);
    void inject(RedEnvelopeLogPageFragment fragment);
    void inject(RedEnvelopeSendLogFragment fragment);
    void inject(SendRedEnvelopeLogKotlin activity);
    void inject(RedEnvelopeDetaiMVPlKotlin activity);
    void inject(RedEnvelopeHomeMVPKotlin activity);
    void inject(SendRedEnvelopeMVPKotlin activity);
    void inject(ParentRedEnvelopeHomeKotlin activity);
    void inject(StudentSendRedEnvelopeKotlin activity);

    void inject(StudentJCPActivity activity);
    void inject(StudentAddBanJiPingFenFragment fragment);
    void inject(StudentClassFragment fragment);

    // Every binding needed by the passed object is created on the calling thread before inject
    // returns. Any work done by a provider method or an @Inject constructor along the way runs
    // inside this call.
    void inject(AllJobActivity activity);
    void inject(CheckInfoActivity activity);
    void inject(CompanyApplyActivity activity);
    void inject(CompanyApplyDetailActivity activity);
    void inject(CompanyDetailActivity activity);
    void inject(NewStudentSXPGActivity activity);
    void inject(PFangXingShenPiDetailActivity activity);
    void inject(PNoworkActivity activity);
    void inject(PReportStatisticsFragment fragment);
    void inject(PSXReportActivity activity);
    void inject(PSignLogActivity activity);
    void inject(PStudentApplyInfoActivity activity);
    void inject(PSummaryActivity activity);
    void inject(PresidentSXPQHomeActivity activity);
    void inject(SXPGActivity activity);
    void inject(StudentActionActivity activity);
    void inject(StudentApplyInfoActivity activity);
    void inject(StudentApplyInfoDetailActivity activity);
    void inject(StudentSXPGActivity activity);
    void inject(StudentSXPGDetailActivity activity);
    void inject(TSSignLogActivity activity);
    void inject(TSXReportActivity activity);
    void inject(TStudentGraduationStatusActivity activity);
    void inject(TStudentSignMessageActivity activity);
    void inject(SNewSXReportActivity activity);
    void inject(SSXReportActivity activity);
    void inject(SSXReportDetailActivity activity);
    void inject(AllCategoryActivity activity);
    void inject(ApplyJobMessageActivity activity);
    void inject(CreateResumeActivity activity);
    void inject(JobApplyDetailActivity activity);
    void inject(JobApplyFangXingDetailActivity activity);
    void inject(JobDetailActivity activity);
    void inject(MyCompanyActivity activity);
    void inject(MySearchCompanyActivity activity);
    void inject(MySearchCompanyHomeActivity activity);
    void inject(RecommendJobActivity activity);
    void inject(ResumeCertificateActivity activity);
    void inject(ResumeEducationExperienceActivity activity);
    void inject(ResumeIntentActivity activity);
    void inject(ResumeJobExperienceActivity activity);
    void inject(ResumePresonInfoActivity activity);
    void inject(ResumeSelfEvaluationActivity activity);
    void inject(ResumeSkillActivity activity);
    void inject(SFadeBackActivity activity);
    void inject(SMianShiXiActivity activity);
    void inject(SMianShiXiDetailActivity activity);
    void inject(SNewMianShiXiActivity activity);
    void inject(SNewSuggestActivity activity);
    // An @Inject field whose type is itself a class with an @Inject constructor needs no module
    // entry. Dagger builds that class during this call, supplying its constructor arguments and
    // filling its own injectable members.
    void inject(SSignLogActivity activity);
    void inject(StudentCompanyDetailActivity activity);
    void inject(StudentSXPQHomeActivity activity);
    void inject(SNewSXSummaryActivity activity);
    void inject(SSXRSummaryActivity activity);
    void inject(SSXSummaryDetailActivity activity);
    void inject(CompanyFilterActivity activity);
    void inject(InviteCompanyActivity activity);
    void inject(PClassReportActivity activity);
    void inject(PMSXShenPiDetailActivity activity);
    void inject(PReportStatisticsActivity activity);
    void inject(ReportStatisticsActivity activity);
    void inject(SetMSXShenPiTeacherActivity activity);
    void inject(SetShenPiTeacherActivity activity);
    void inject(StudentActionDetailActivity activity);
    void inject(StudentLocationWarnDetailActivity activity);
    void inject(StudentWarnDetailActivity activity);
    void inject(TCheckInfoDetailActivity activity);
    void inject(TFadeBackActivity activity);
    void inject(TFadeBackDetailActivity activity);
    void inject(TFangXingShenPiActivity activity);
    void inject(TFangXingShenPiDetailActivity activity);
    void inject(TMSXShenPiActivity activity);
    void inject(TMSXShenPiDetailActivity activity);
    void inject(TPinFenActivity activity);
    void inject(TReplyFadeBackActivity activity);
    void inject(TSXReportDetailActivity activity);
    void inject(TeacherSXPQHomeActivity activity);
    void inject(UNReportStudentListActivity activity);
    void inject(ReportStatisticsFragment fragment);
    void inject(PSummaryStatisticsActivity activity);
    void inject(TReportSummaryActivity activity);
    void inject(TSXSummaryDetailActivity activity);

    void inject(AddReportItemActivity activity);
    void inject(ChooseChareTypeActivity activity);
    void inject(ChooseReportPersonalActivity activity);
    void inject(DataFragment fragment);
    void inject(DropReoprtItemActivity activity);
    void inject(MultiFragment fragment);
    void inject(NewPersonalReportActivity activity);
    void inject(SingleFragment fragment);
    void inject(SurverReportActivity activity);
    void inject(TeacherReportActivity activity);
    void inject(YiQingStudentContactListActivity activity);
    // Overloads may be called in any order across types. A call for one type never reads or
    // changes fields of objects passed in other calls; the only link between calls is that scoped
    // objects created by an earlier call are handed out again.
    void inject(FillFormHistoryActivity activity);
    void inject(QuestionManagerActivity activity);
    void inject(StudentYiQingActivity activity);
    void inject(UpdateReportItemActivity activity);
    void inject(UpdateSurverReportActivity activity);
    void inject(YiQingContactListActivity activity);
    void inject(YiQingHomeActivity activity);
    void inject(YiQingReportListActivity activity);
    void inject(StudentFragment fragment);
    void inject(TStudentReportFragment fragment);
    void inject(TeacherSelfReportFragment fragment);

    // An overload stays valid even when its class no longer declares @Inject members. Removing an
    // overload breaks only the callers that still pass that type. Those calls then match no
    // overload, or fall back to a listed supertype and inject less.
    void inject(LoginActivity activity);
    void inject(CommonRegisterActivity activity);
    void inject(MultipleChoiceClassActivity activity);
    void inject(NewSchoolRegisterActivity activity);
    void inject(ParentMessageActivity activity);
    void inject(PowerChoiceActivity activity);
    void inject(RegisterConfirmActivity activity);
    void inject(SingleChooseClassActivity activity);
    void inject(TiYanRegisterActivity activity);
    void inject(VerificationCodeActivity activity);
    void inject(ChildPowerFragment fragment);
    void inject(ConfirmPasswordFragment fragment);
    void inject(FirstRegisterFragment fragment);
    void inject(ParentPowerFragment fragment);
    void inject(QueryVerificationCodeFragment fragment);
    void inject(TeacherPowerFragment fragment);

    // Two components built around the same AppCompcoent share whatever AppCompcoent returns. They
    // do not share each other's objects from bindings scoped to this component, because each
    // component instance keeps its own.
    void inject(FeedBackDetailActivity activity);
    void inject(FeedBackListActivity activity);
    void inject(MineFragment fragment);
    void inject(StudentParentInfoActivity activity);
    void inject(StudentPhotoActivity activity);
    void inject(StudentPhotoFragment fragment);
    void inject(TStudentPhotoActivity activity);
    void inject(ClassCultureActivity activity);
    void inject(ClassCultureDetailActivity activity);
    // CultureClassView is filled only when code running for each of its instances hands that
    // instance to this overload. An instance never passed here keeps its injected fields at null.
    void inject(CultureClassView view);
    void inject(NewClassCultureActivity activity);
    void inject(ClassRegisterActivity activity);
    void inject(ClassRegisterRankingActivity activity);
    void inject(IntegralCounselorActivity activity);
    void inject(IntegralDuiHuanActivity activity);
    void inject(IntegralDuiHuanLogActivity activity);
    void inject(IntegralHelpActivity activity);
    void inject(IntegralLogActivity activity);
    void inject(IntegralOrderActivity activity);
    void inject(IntegralRegisterActivity activity);
    void inject(IntegralRegisterLogActivity activity);
    void inject(InviteCodeActivity activity);
    void inject(InviteCodeLogActivity activity);
    void inject(MyIntegralActivity activity);
    void inject(MyIntegralOrderActivity activity);
    void inject(MyInviteActivity activity);
    void inject(OperationIntegralActivity activity);
    void inject(OperationIntegralLogActivity activity);
    void inject(OriginalIntegralActivity activity);
    void inject(OriginalIntegralRuleActivity activity);
    void inject(RecommendIntegralActivity activity);
    void inject(AllIntegralFragment fragment);

    void inject(SchoolBranchView view);
    void inject(AfakeLogActivity activity);
    void inject(AttendanceExceptionClassSearchActivity activity);
    void inject(PresidentAttendanceCountExceptionKotlin activity);
    void inject(PresidentAttendanceExceptionKotlin activity);
    // Each of these six fragment types needs its own overload even if they share a common base
    // class. An overload on the base class alone would inject only the members the base class
    // declares.
    void inject(PresidentAtterndenceCountExceptionDayFragment fragment);
    void inject(PresidentAtterndenceCountExceptionMonthFragment fragment);
    void inject(PresidentAtterndenceCountExceptionYearFragment fragment);
    void inject(PresidentAtterndenceExceptionDayFragment fragment);
    void inject(PresidentAtterndenceExceptionMonthFragment fragment);
    void inject(PresidentAtterndenceExceptionYearFragment fragment);
    void inject(PresidentAfakeActivity activity);
    void inject(PresidentAfakeLogFragment fragment);
    void inject(PresidentAfakeToFragment fragment);
    void inject(PresidentOutLog activity);
    void inject(OnlyPresedenPunishActivity activity);
    void inject(PunishActivity activity);
    void inject(EvaluationPositiveFragment fragment);
    void inject(EvaluationReverseFragment fragment);
    void inject(PresidentPriorityFragment fragment);
    void inject(PresidentLeftoverChildren activity);
    void inject(HandInActivity activity);
    void inject(MasterSendMessageActivity activity);
    void inject(PresidentSendRedEnvelopeKotlin activity);

    void inject(SecurityAppointmentDetailKotlin activity);
    void inject(SecurityNewAppointmentFragmentKotlin fragment);
    void inject(SecuritySendMessageActivity activity);
    // StudentSaveLocationService receives its members only through this call. Building this
    // component requires an AppCompcoent, so whatever code makes the call needs that AppCompcoent,
    // or a component already built around it, within reach. The call has to happen before the
    // first read of an injected field.
    void inject(StudentSaveLocationService service);
    // These two entries, like the one below them, come from the com.selvono.sxpq packages rather
    // than com.selvono.rxb. A component can inject classes from any package, as long as they are
    // public and every field they declare resolves against this graph.
    void inject(ChooseAddressActivity activity);
    void inject(ChooseAddressSearchActivity activity);
    // Like every overload, this one constrains SecurityRangeActivity. A new @Inject field in it
    // must have a type bound in PresenterMobule or exposed by AppCompcoent; otherwise Dagger
    // reports the missing binding against this component.
    void inject(SecurityRangeActivity activity);

}
