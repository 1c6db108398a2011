package com.selvono.rxb.base.mvp.dagger2;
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

/**
 * Component that fills the presenter fields of existing activities, fragments and dialogs. The
 * platform creates these screens, not this class, so each one is passed in after construction and
 * its fields are set on that object. Any presenter use before the matching inject call sees the
 * field unset.
 */
public final class DaggerDaggerCompcoent implements DaggerCompcoent {

  /**
   * Each inject method sets the presenter on the given instance and returns that same object, so
   * callers can use the result inline. The instance is expected to be non-null.
   */
  private ChooseStudentActivity injectChooseStudentActivity(ChooseStudentActivity instance) {
    ChooseStudentActivity_MembersInjector.injectMPresenter(
        instance, getPMyClassFragmentPresenter());
    return instance;
  }

  private StudentDormitoryDetailActivity injectStudentDormitoryDetailActivity(
      StudentDormitoryDetailActivity instance) {
    StudentDormitoryDetailActivity_MembersInjector.injectMPresenter(
        instance, getClassContactActivityPresenter());
    return instance;
  }

  private PresidentAtterndenceExceptionDayFragment injectPresidentAtterndenceExceptionDayFragment(
      PresidentAtterndenceExceptionDayFragment instance) {
    PresidentAtterndenceExceptionDayFragment_MembersInjector.injectMPresenter(
        instance, getPresidentAtterndenceExceptionPresent());
    return instance;
  }

  private PresidentAtterndenceExceptionMonthFragment injectPresidentAtterndenceExceptionMonthFragment(
      PresidentAtterndenceExceptionMonthFragment instance) {
    // The Month fragment is filled through the Day fragment's injector. It therefore has to stay
    // assignable to PresidentAtterndenceExceptionDayFragment. If that inheritance is dropped, this
    // call stops compiling and the presenter field can no longer be reached this way.
    PresidentAtterndenceExceptionDayFragment_MembersInjector.injectMPresenter(
        instance, getPresidentAtterndenceExceptionPresent());
    return instance;
  }

  private PresidentAtterndenceExceptionYearFragment injectPresidentAtterndenceExceptionYearFragment(
      PresidentAtterndenceExceptionYearFragment instance) {
    // The Year fragment reuses the Day fragment's injector and presenter getter, just like the
    // Month fragment. Day, Month and Year views therefore all receive the same presenter type, and
    // a change to that presenter touches all three.
    PresidentAtterndenceExceptionDayFragment_MembersInjector.injectMPresenter(
        instance, getPresidentAtterndenceExceptionPresent());
    return instance;
  }

  private OutLogFragment injectOutLogFragment(OutLogFragment instance) {
    OutLogFragment_MembersInjector.injectMPresenter(
        instance, getOutLogFragmentPresenter());
    return instance;
  }

  private AddBanJiPingFenItemFragment injectAddBanJiPingFenItemFragment(
      AddBanJiPingFenItemFragment instance) {
    // This scoring-item fragment gets the same presenter getter as the president attendance
    // exception screens. Changing that presenter's type or behaviour reaches this fragment as
    // well, even though it sits in a different feature package.
    AddBanJiPingFenItemFragment_MembersInjector.injectMPresenter(
        instance, getPresidentAtterndenceExceptionPresent());
    return instance;
  }

  private TGradeRankingFiltrateActivity injectTGradeRankingFiltrateActivity(
      TGradeRankingFiltrateActivity instance) {
    TGradeRankingFiltrateActivity_MembersInjector.injectMPresenter(
        instance, getTGradeRankingActivityPresenter());
    return instance;
  }

  private SXueQingFenXiActivity injectSXueQingFenXiActivity(SXueQingFenXiActivity instance) {
    // getCommonPresenter is shared by SXueQingFenXi, CheckDormitory, StudentCheckClass,
    // StudentOldCheckClass, Schedeule, SXueQingFenXiHome and Afake. A change to its type or
    // contract affects every one of these screens.
    SXueQingFenXiActivity_MembersInjector.injectMPresenter(
        instance, getCommonPresenter());
    return instance;
  }

  private PGradeListFragment injectPGradeListFragment(PGradeListFragment instance) {
    PGradeListFragment_MembersInjector.injectMPresenter(
        instance, getPGradeListFragmentPresenter());
    return instance;
  }

  private PFangXingShenPiDetailActivity injectPFangXingShenPiDetailActivity(
      PFangXingShenPiDetailActivity instance) {
    PFangXingShenPiDetailActivity_MembersInjector.injectMPresenter(
        instance, getTFangXingShenPiDetailActivityPresenter());
    return instance;
  }

  private TChangeScoreiActivity injectTChangeScoreiActivity(TChangeScoreiActivity instance) {
    TChangeScoreiActivity_MembersInjector.injectMPresenter(
        instance, getTChangeScoreXiActivityPresenter());
    return instance;
  }

  private TChooseClassActivity injectTChooseClassActivity(TChooseClassActivity instance) {
    TChooseClassActivity_MembersInjector.injectMPresenter(
        instance, getTChooseClassPresenter());
    return instance;
  }

  private TBuKaoDetailActivity injectTBuKaoDetailActivity(TBuKaoDetailActivity instance) {
    TBuKaoDetailActivity_MembersInjector.injectMPresenter(
        instance, getTBuKaoDetailActivityPresenter());
    return instance;
  }

  private PresidentAddLeftoverChildren injectPresidentAddLeftoverChildren(
      PresidentAddLeftoverChildren instance) {
    // The injector method name follows the field name declared in the target class, so the
    // spellings vary: injectMPresent here, and injectMPersenter, injectMPresente and
    // injectMnParent elsewhere. Renaming a field in the target class means the matching call here
    // must change with it.
    PresidentAddLeftoverChildren_MembersInjector.injectMPresent(
        instance, getPresidentAddLeftoverChildrenPresent());
    return instance;
  }

  private CheckDormitoryActivity injectCheckDormitoryActivity(CheckDormitoryActivity instance) {
    CheckDormitoryActivity_MembersInjector.injectMPresenter(
        instance, getCommonPresenter());
    return instance;
  }

  private StudentCheckClassActivity injectStudentCheckClassActivity(
      StudentCheckClassActivity instance) {
    StudentCheckClassActivity_MembersInjector.injectMPresenter(
        instance, getCommonPresenter());
    return instance;
  }

  private StudentOldCheckClassActivity injectStudentOldCheckClassActivity(
      StudentOldCheckClassActivity instance) {
    StudentOldCheckClassActivity_MembersInjector.injectMPresenter(
        instance, getCommonPresenter());
    return instance;
  }

  private SchedeuleActivity injectSchedeuleActivity(SchedeuleActivity instance) {
    SchedeuleActivity_MembersInjector.injectMPresenter(
        instance, getCommonPresenter());
    return instance;
  }

  private PClassReportActivity injectPClassReportActivity(PClassReportActivity instance) {
    // The class report screen takes the report statistics presenter rather than one named after
    // itself. Its contract is tied to that presenter.
    PClassReportActivity_MembersInjector.injectMPresenter(
        instance, getReportStatisticsFragmentPresenter());
    return instance;
  }

  private AddStuSituationActivity injectAddStuSituationActivity(
      AddStuSituationActivity instance) {
    AddStuSituationActivity_MembersInjector.injectMPresente(
        instance, getAddStuSituationActivityPresenter());
    return instance;
  }

  private QuestionManagerActivity injectQuestionManagerActivity(QuestionManagerActivity instance) {
    QuestionManagerActivity_MembersInjector.injectMPresenter(
        instance, getQuestionManagerActivityPresenter());
    return instance;
  }

  private ChooseReportPersonalActivity injectChooseReportPersonalActivity(
      ChooseReportPersonalActivity instance) {
    ChooseReportPersonalActivity_MembersInjector.injectMPresenter(
        instance, getSurverReportPresenter());
    return instance;
  }

  private SMistakesActivity injectSMistakesActivity(SMistakesActivity instance) {
    SMistakesActivity_MembersInjector.injectMPresenter(
        instance, getSMistakesActivityPresenter());
    return instance;
  }

  private SXueQingFenXiHomeActivity injectSXueQingFenXiHomeActivity(
      SXueQingFenXiHomeActivity instance) {
    SXueQingFenXiHomeActivity_MembersInjector.injectMPresenter(
        instance, getCommonPresenter());
    return instance;
  }

  private ZeRenRenLogActivity injectZeRenRenLogActivity(ZeRenRenLogActivity instance) {
    ZeRenRenLogActivity_MembersInjector.injectMPresenter(
        instance, getZeRenRenLogActivityPresenter());
    return instance;
  }

  private PresidentLeftoverChildren injectPresidentLeftoverChildren(
      PresidentLeftoverChildren instance) {
    // The field is spelled mPersenter in both leftover-children screens, the president one and the
    // plain one. Each gets its own presenter getter.
    PresidentLeftoverChildren_MembersInjector.injectMPersenter(
        instance, getPresidentLeftoverChildrenPresent());
    return instance;
  }

  private LeftoverChildren injectLeftoverChildren(LeftoverChildren instance) {
    LeftoverChildren_MembersInjector.injectMPersenter(
        instance, getLeftoverChildrenPresent());
    return instance;
  }

  private LideShurenHomeFragment injectLideShurenHomeFragment(LideShurenHomeFragment instance) {
    LideShurenHomeFragment_MembersInjector.injectMPresent(
        instance, getLideShurenHomeActivityPresent());
    return instance;
  }

  private AllCategoryActivity injectAllCategoryActivity(AllCategoryActivity instance) {
    AllCategoryActivity_MembersInjector.injectMPresenter(
        instance, getAllCategoryActivityPresenter());
    return instance;
  }

  private CompanyFilterActivity injectCompanyFilterActivity(CompanyFilterActivity instance) {
    // The filter screen uses the company-apply presenter getter, the same one CompanyApplyActivity
    // receives below. The two screens rely on one presenter contract.
    CompanyFilterActivity_MembersInjector.injectMPresenter(
        instance, getCompanyApplyActivityPresenter());
    return instance;
  }

  private CompanyApplyActivity injectCompanyApplyActivity(CompanyApplyActivity instance) {
    CompanyApplyActivity_MembersInjector.injectMPresenter(
        instance, getCompanyApplyActivityPresenter());
    return instance;
  }

  private JobApplyDetailActivity injectJobApplyDetailActivity(
      JobApplyDetailActivity instance) {
    JobApplyDetailActivity_MembersInjector.injectMPresenter(
        instance, getJobApplyDetailActivityPresenter());
    return instance;
  }

  private MySearchCompanyHomeActivity injectMySearchCompanyHomeActivity(
      MySearchCompanyHomeActivity instance) {
    MySearchCompanyHomeActivity_MembersInjector.injectMPresenter(
        instance, getMySearchCompanyHomeActivityPresenter());
    return instance;
  }

  private SNewMianShiXiActivity injectSNewMianShiXiActivity(SNewMianShiXiActivity instance) {
    SNewMianShiXiActivity_MembersInjector.injectMPresenter(
        instance, getSNewMianShiXiActivityPresenter());
    return instance;
  }

  private PresidentSendRedEnvelopeKotlin injectPresidentSendRedEnvelopeKotlin(
      PresidentSendRedEnvelopeKotlin instance) {
    // In the send and list screens of the red envelope feature, the presenter lives in a field
    // named mnParent rather than mPresenter. The injector call follows that name.
    PresidentSendRedEnvelopeKotlin_MembersInjector.injectMnParent(
        instance, getPresidentSendRedEnvelopePresent());
    return instance;
  }

  private RedEnvelopeDialogKotlin injectRedEnvelopeDialogKotlin(RedEnvelopeDialogKotlin instance) {
    RedEnvelopeDialogKotlin_MembersInjector.injectMPresent(
        instance, getGetRedEnvelopePresent());
    return instance;
  }

  private StudentSendRedEnvelopeKotlin injectStudentSendRedEnvelopeKotlin(
      StudentSendRedEnvelopeKotlin instance) {
    StudentSendRedEnvelopeKotlin_MembersInjector.injectMnParent(
        instance, getStudentSendRedEnvelopePresent());
    return instance;
  }

  private ItemNewFragment injectItemNewFragment(ItemNewFragment instance) {
    ItemNewFragment_MembersInjector.injectMnParent(
        instance, getItemNewEnvelopePresent());
    return instance;
  }

  private ItemOldEnvelopeFragment injectItemOldEnvelopeFragment(ItemOldEnvelopeFragment instance) {
    ItemOldEnvelopeFragment_MembersInjector.injectMnParent(
        instance, getItemOldEnvelopePresent());
    return instance;
  }

  private RedEnvelopeSendLogFragment injectRedEnvelopeSendLogFragment(
      RedEnvelopeSendLogFragment instance) {
    RedEnvelopeSendLogFragment_MembersInjector.injectMnParent(
        instance, getRedEnvelopeSendLogPresent());
    return instance;
  }

  private PresidentAttendanceExceptionKotlin injectPresidentAttendanceExceptionKotlin(
      PresidentAttendanceExceptionKotlin instance) {
    // Same presenter getter as the Day, Month and Year exception fragments and the scoring-item
    // fragment. Five screens depend on getPresidentAtterndenceExceptionPresent.
    PresidentAttendanceExceptionKotlin_MembersInjector.injectMPresenter(
        instance, getPresidentAtterndenceExceptionPresent());
    return instance;
  }

  private RedEnvelopeHomeMVPKotlin injectRedEnvelopeHomeMVPKotlin(
      RedEnvelopeHomeMVPKotlin instance) {
    RedEnvelopeHomeMVPKotlin_MembersInjector.injectMPresenter(
        instance, getRedEnvelopeHomeMVPPresent());
    return instance;
  }

  private SendRedEnvelopeMVPKotlin injectSendRedEnvelopeMVPKotlin(
      SendRedEnvelopeMVPKotlin instance) {
    SendRedEnvelopeMVPKotlin_MembersInjector.injectMPresenter(
        instance, getSendRedEnvelopeMVPPresent());
    return instance;
  }

  private RedEnvelopeDetaiMVPlKotlin injectRedEnvelopeDetaiMVPlKotlin(
      RedEnvelopeDetaiMVPlKotlin instance) {
    // This screen is the only one here with two injected fields, mPresenter and mnParent, each
    // taken from a different getter. They are set one after the other on the same instance.
    // Neither getter is handed the other's result, so no value passes between the two steps.
    RedEnvelopeDetaiMVPlKotlin_MembersInjector.injectMPresenter(
        instance, getRedEnvelopeDetailMVPPresent());
    RedEnvelopeDetaiMVPlKotlin_MembersInjector.injectMnParent(
        instance, getRedEnvelopeDetailPresent());
    return instance;
  }

  private AppointmentLogKotlin injectAppointmentLogKotlin(AppointmentLogKotlin instance) {
    AppointmentLogKotlin_MembersInjector.injectMPresenter(
        instance, getAppointmentLogPresent());
    return instance;
  }

  private AllFunctionsActivity injectAllFunctionsActivity(AllFunctionsActivity instance) {
    AllFunctionsActivity_MembersInjector.injectMPresenter(
        instance, getAllFunctionsActivityPresenter());
    return instance;
  }

  private NewMessageFragment injectNewMessageFragment(NewMessageFragment instance) {
    NewMessageFragment_MembersInjector.injectMPresenter(
        instance, getNewMessageFragmentPresenter());
    return instance;
  }

  private AfakeActivity injectAfakeActivity(AfakeActivity instance) {
    AfakeActivity_MembersInjector.injectMPresenter(
        instance, getCommonPresenter());
    return instance;
  }

  private NewTypeActivity injectNewTypeActivity(NewTypeActivity instance) {
    NewTypeActivity_MembersInjector.injectMPresenter(
        instance, getNewTypeActivityPresenter());
    return instance;
  }
}
