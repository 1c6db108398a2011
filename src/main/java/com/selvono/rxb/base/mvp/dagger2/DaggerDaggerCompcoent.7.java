package com.selvono.rxb.base.mvp.dagger2;
import com.selvono.rxb.home.BanJiPingFen.activitys.NewAddBanJiPingFenActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.NewAddBanJiPingFenActivity_MembersInjector;
import com.selvono.rxb.home.BanJiPingFen.activitys.PicDetailActivity;
import com.selvono.rxb.home.BanJiPingFen.activitys.PicDetailActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SBuKaoDetailKotlin;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SBuKaoDetailKotlin_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradePerfectActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradePerfectActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TStudentScoreListFragment;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TStudentScoreListFragment_MembersInjector;
import com.selvono.rxb.home.attendance.activity.HandActivity;
import com.selvono.rxb.home.attendance.activity.HandActivity_MembersInjector;
import com.selvono.rxb.home.attendance.activity.SchedeuleExLogActivity;
import com.selvono.rxb.home.attendance.activity.SchedeuleExLogActivity_MembersInjector;
import com.selvono.rxb.home.attendance.student.fragments.StudentCheckFragment;
import com.selvono.rxb.home.attendance.student.fragments.StudentCheckFragment_MembersInjector;
import com.selvono.rxb.home.chat.SContactList;
import com.selvono.rxb.home.chat.fragment.SContactListFragment;
import com.selvono.rxb.home.chat.fragment.SContactListFragment_MembersInjector;
import com.selvono.rxb.home.contact.ContactListActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.AdviserActivity;
import com.selvono.rxb.home.evaluation.activity.AdviserActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.AdviserDetailActivity;
import com.selvono.rxb.home.evaluation.activity.AdviserDetailActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.ParentEvaluationActivity;
import com.selvono.rxb.home.evaluation.activity.ParentEvaluationActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.fragment.HonorFragment;
import com.selvono.rxb.home.evaluation.fragment.HonorFragment_MembersInjector;
import com.selvono.rxb.home.evaluation.fragment.PriorityFragment;
import com.selvono.rxb.home.evaluation.fragment.PriorityFragment_MembersInjector;
import com.selvono.rxb.home.evaluation.fragment.StudentJobStatusActivity;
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
import com.selvono.rxb.home.message.class_.fragment.ClassRingMessageFragment;
import com.selvono.rxb.home.message.class_.fragment.ClassRingMessageFragment_MembersInjector;
import com.selvono.rxb.home.message.class_.fragment.ClassRingMessageGoodFragment;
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
import com.selvono.rxb.home.sxpq.student.activity.SMianShiXiDetailActivity;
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
import com.selvono.rxb.mine.class_culture.CultureClassView;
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
import com.selvono.rxb.presidenthome.evaluation.activity.PunishActivity;
import com.selvono.rxb.presidenthome.evaluation.activity.PunishActivity_MembersInjector;
import com.selvono.rxb.presidenthome.handin.HandInActivity;
import com.selvono.sxpq.mine.SecurityRangeActivity;
import com.selvono.sxpq.mine.SecurityRangeActivity_MembersInjector;

/**
 * Dagger component that fills the presenter field of each screen listed below. Activities and
 * fragments are created by the Android framework rather than through constructors, so their
 * presenter arrives by field injection after construction. Anything reading that field before the
 * matching inject call runs sees it unset.
 */
public final class DaggerDaggerCompcoent implements DaggerCompcoent {
  
  /**
   * Every inject method in this class follows one pattern. It asks the matching getter for a
   * presenter and writes it into the instance's field through that type's MembersInjector. Calling
   * it again on the same instance overwrites the field with a fresh getter result.
   */
  private NewAddBanJiPingFenActivity injectNewAddBanJiPingFenActivity(
      NewAddBanJiPingFenActivity instance) {
    NewAddBanJiPingFenActivity_MembersInjector.injectMPresent(instance, getNewAddBanJiPingFenActivityPresenter());
    // The method hands back the same object it received, so a caller can inject and keep using the
    // instance in one expression.
    return instance;
  }

  private ChildPowerFragment injectChildPowerFragment(ChildPowerFragment instance) {
    // The getter used is the one whose return type fits ChildPowerFragment's presenter field.
    // Names do not line up, and the pairing holds only as long as those types match.
    ChildPowerFragment_MembersInjector.injectMPresenter(instance, getQueryVerificationCodeFragmentPresenter());
    return instance;
  }

  private StudentApplyInfoActivity injectStudentApplyInfoActivity(
      StudentApplyInfoActivity instance) {
    // getStudentApplyInfoActivityPresenter also feeds PStudentApplyInfoActivity. Both fields must
    // accept whatever this getter returns.
    StudentApplyInfoActivity_MembersInjector.injectMPresenter(instance, getStudentApplyInfoActivityPresenter());
    return instance;
  }

  private SchedeuleExLogActivity injectSchedeuleExLogActivity(SchedeuleExLogActivity instance) {
    // getCommonPresenter serves many screens in this class: this one, StudentJCPActivity,
    // MessageDetailActivity, MultiFragment, PicDetailActivity, ParentEvaluationActivity and
    // NewHomeSchoolActivity. Changing what it returns changes all of them. Whether they share one
    // object or each get their own is decided by the getter, not here.
    SchedeuleExLogActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
    return instance;
  }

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

  private SecurityRangeActivity injectSecurityRangeActivity(SecurityRangeActivity instance) {
    SecurityRangeActivity_MembersInjector.injectMPresenter(instance, getSecurityRangeActivityPresenter());
    return instance;
  }

  private SSXRSummaryActivity injectSSXRSummaryActivity(SSXRSummaryActivity instance) {
    SSXRSummaryActivity_MembersInjector.injectMPresenter(instance, getSSXSummaryActivityPresenter());
    return instance;
  }

  private UpdateReportItemActivity injectUpdateReportItemActivity(
      UpdateReportItemActivity instance) {
    // UpdateReportItemActivity takes the presenter from getAddReportItemActivityPresenter. A
    // change to that getter's return type affects this screen too.
    UpdateReportItemActivity_MembersInjector.injectMPresenter(instance, getAddReportItemActivityPresenter());
    return instance;
  }

  private ClassMessageFragment injectClassMessageFragment(ClassMessageFragment instance) {
    ClassMessageFragment_MembersInjector.injectMPresent(instance, getClassMessageFragmentPresenter());
    return instance;
  }

  private ClassRegisterActivity injectClassRegisterActivity(ClassRegisterActivity instance) {
    // ClassRegisterActivity reuses the getter of OperationIntegralLogActivity. A change to that
    // getter's return type affects both screens.
    ClassRegisterActivity_MembersInjector.injectMPresenter(instance, getOperationIntegralLogActivityPresenter());
    return instance;
  }

  private RedEnvelopeHuoDongFragment injectRedEnvelopeHuoDongFragment(
      RedEnvelopeHuoDongFragment instance) {
    // injectMnParent follows the field name mnParent in RedEnvelopeHuoDongFragment. A rename of
    // that field must be mirrored here.
    RedEnvelopeHuoDongFragment_MembersInjector.injectMnParent(instance, getRedEnvelopeHuoDongFPresent());
    return instance;
  }

  private StudentJCPActivity injectStudentJCPActivity(StudentJCPActivity instance) {
    StudentJCPActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
    return instance;
  }

  private SMianShiXiDetailActivity injectSMianShiXiDetailActivity(
      SMianShiXiDetailActivity instance) {
    SMianShiXiDetailActivity_MembersInjector.injectMPresenter(instance, getSMianShiXiActivityPresenter());
    return instance;
  }

  private ClassMessage1Fragment injectClassMessage1Fragment(ClassMessage1Fragment instance) {
    ClassMessage1Fragment_MembersInjector.injectMPresenter(instance, getClassMessage1FragmentPresent());
    return instance;
  }

  private TeacherSXPQHomeActivity injectTeacherSXPQHomeActivity(TeacherSXPQHomeActivity instance) {
    // TeacherSXPQHomeActivity is filled through PresidentSXPQHomeActivity_MembersInjector, not an
    // injector of its own. The call compiles only while TeacherSXPQHomeActivity stays assignable
    // to the type that injector accepts. Breaking that type relation breaks this line.
    PresidentSXPQHomeActivity_MembersInjector.injectMPresenter(instance, getPresidentSXPQHomeActivityPresenter());
    return instance;
  }

  private PStudentApplyInfoActivity injectPStudentApplyInfoActivity(
      PStudentApplyInfoActivity instance) {
    PStudentApplyInfoActivity_MembersInjector.injectMPresenter(instance, getStudentApplyInfoActivityPresenter());
    return instance;
  }

  private ClassRingDetailActivity injectClassRingDetailActivity(ClassRingDetailActivity instance) {
    ClassRingDetailActivity_MembersInjector.injectMPresent(instance, getClassRingDetailActivityPresenter());
    return instance;
  }

  private SBuKaoDetailKotlin injectSBuKaoDetailKotlin(SBuKaoDetailKotlin instance) {
    SBuKaoDetailKotlin_MembersInjector.injectMPresenter(instance, getSBuKaoDetailActivityPresenter());
    return instance;
  }

  private ClassRingMessageFragment injectClassRingMessageFragment(
      ClassRingMessageFragment instance) {
    ClassRingMessageFragment_MembersInjector.injectMPresent(instance, getClassRingMessagePresent());
    return instance;
  }

  private TGradePerfectActivity injectTGradePerfectActivity(TGradePerfectActivity instance) {
    TGradePerfectActivity_MembersInjector.injectMPresenter(instance, getTGradePerfectActivityPresenter());
    return instance;
  }

  private ClassRingMessageActivity injectClassRingMessageActivity(
      ClassRingMessageActivity instance) {
    // ClassRingMessageActivity takes its presenter from getLideLideShurenMessageActivityPresent.
    // The match is by type, so that getter's return type must keep fitting this activity's field.
    ClassRingMessageActivity_MembersInjector.injectMPresent(instance, getLideLideShurenMessageActivityPresent());
    return instance;
  }

  private ClassRingFragment injectClassRingFragment(ClassRingFragment instance) {
    ClassRingFragment_MembersInjector.injectMPresent(instance, getClassRingFragmentPresenter());
    return instance;
  }

  private AdviserActivity injectAdviserActivity(AdviserActivity instance) {
    // AdviserDetailActivity draws from the same getAdviserActivityPresenter. Both fields must stay
    // compatible with its return type.
    AdviserActivity_MembersInjector.injectMPresent(instance, getAdviserActivityPresenter());
    return instance;
  }

  private PriorityFragment injectPriorityFragment(PriorityFragment instance) {
    PriorityFragment_MembersInjector.injectMPresenter(instance, getPriorityFragmentPresenter());
    return instance;
  }

  private MessageDetailActivity injectMessageDetailActivity(MessageDetailActivity instance) {
    MessageDetailActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
    return instance;
  }

  private CultureClassView injectCultureClassView(CultureClassView instance) {
    CultureClassView_MembersInjector.injectMPresenter(instance, getCultureClassViewIPresenter());
    return instance;
  }

  private MultiFragment injectMultiFragment(MultiFragment instance) {
    MultiFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
    return instance;
  }

  private PicDetailActivity injectPicDetailActivity(PicDetailActivity instance) {
    PicDetailActivity_MembersInjector.injectMPresent(instance, getCommonPresenter());
    return instance;
  }

  private TStudentScoreListFragment injectTStudentScoreListFragment(
      TStudentScoreListFragment instance) {
    TStudentScoreListFragment_MembersInjector.injectMPresenter(instance, getTStudentScoreListActivityPresenter());
    return instance;
  }

  private PunishActivity injectPunishActivity(PunishActivity instance) {
    // injectMPresente follows the field name mPresente in PunishActivity. A rename of that field
    // must be mirrored here.
    PunishActivity_MembersInjector.injectMPresente(instance, getPunishActivityPresenter());
    return instance;
  }

  private MyCompanyActivity injectMyCompanyActivity(MyCompanyActivity instance) {
    MyCompanyActivity_MembersInjector.injectMPresenter(instance, getMyCompanyActivityPresenter());
    return instance;
  }

  private ResumeIntentActivity injectResumeIntentActivity(ResumeIntentActivity instance) {
    ResumeIntentActivity_MembersInjector.injectMPresenter(instance, getResumePresonIntentPresenter());
    return instance;
  }

  private HandInActivity injectHandInActivity(HandInActivity instance) {
    // HandInActivity reuses HandActivity_MembersInjector and the same presenter getter as
    // injectHandActivity below. It therefore depends on HandInActivity staying assignable to the
    // type HandActivity_MembersInjector accepts.
    HandActivity_MembersInjector.injectMPresenter(instance, getHandInActivityPresenter());
    return instance;
  }

  private SContactList injectSContactList(SContactList instance) {
    // SContactList is filled through ContactListActivity_MembersInjector, so it must stay
    // assignable to the type that injector takes. It gets the same presenter getter as
    // SContactListFragment below.
    ContactListActivity_MembersInjector.injectMPresenter(instance, getClassContactActivityPresenter());
    return instance;
  }

  private AllJobActivity injectAllJobActivity(AllJobActivity instance) {
    AllJobActivity_MembersInjector.injectMPresenter(instance, getAllJobActivityPresenter());
    return instance;
  }

  private OperationIntegralLogActivity injectOperationIntegralLogActivity(
      OperationIntegralLogActivity instance) {
    OperationIntegralLogActivity_MembersInjector.injectMPresenter(instance, getOperationIntegralLogActivityPresenter());
    return instance;
  }

  private HonorFragment injectHonorFragment(HonorFragment instance) {
    HonorFragment_MembersInjector.injectMPresent(instance, getHonorFragmentPresenter());
    return instance;
  }

  private PSummaryStatisticsActivity injectPSummaryStatisticsActivity(
      PSummaryStatisticsActivity instance) {
    PSummaryStatisticsActivity_MembersInjector.injectMPresenter(instance, getPSXSummaryActivityPresenter());
    return instance;
  }

  private ClassRingMessageGoodFragment injectClassRingMessageGoodFragment(
      ClassRingMessageGoodFragment instance) {
    ClassRingMessageGoodFragment_MembersInjector.injectMPresenter(instance, getClassRingMessageGoodFragmentPresent());
    return instance;
  }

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

  private AdviserDetailActivity injectAdviserDetailActivity(AdviserDetailActivity instance) {
    AdviserDetailActivity_MembersInjector.injectMPresent(instance, getAdviserActivityPresenter());
    return instance;
  }

  private StudentJobStatusActivity injectStudentJobStatusActivity(
      StudentJobStatusActivity instance) {
    StudentJobStatusActivity_MembersInjector.injectMPresenter(instance, getStudentJobStatusActivityPresenter());
    return instance;
  }

  private HandActivity injectHandActivity(HandActivity instance) {
    // This is the same injector and getter pair as injectHandInActivity. The two screens change
    // together.
    HandActivity_MembersInjector.injectMPresenter(instance, getHandInActivityPresenter());
    return instance;
  }

  private FeedBackDetailActivity injectFeedBackDetailActivity(FeedBackDetailActivity instance) {
    FeedBackDetailActivity_MembersInjector.injectMPresenter(instance, getFeedBackDetailActivityPresenter());
    return instance;
  }

  private TGradeRankingActivity injectTGradeRankingActivity(TGradeRankingActivity instance) {
    TGradeRankingActivity_MembersInjector.injectMPresenter(instance, getTGradeRankingActivityPresenter());
    return instance;
  }

  private NewHomeSchoolActivity injectNewHomeSchoolActivity(NewHomeSchoolActivity instance) {
    NewHomeSchoolActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
    return instance;
  }

  private SContactListFragment injectSContactListFragment(SContactListFragment instance) {
    // This shares getClassContactActivityPresenter with injectSContactList. Both fields must
    // accept its return type.
    SContactListFragment_MembersInjector.injectMPresent(instance, getClassContactActivityPresenter());
    return instance;
  }

  private BannedFragment injectBannedFragment(BannedFragment instance) {
    BannedFragment_MembersInjector.injectMPresent(instance, getBannedFragmentPresenter());
    return instance;
  }

  private StudentCheckFragment injectStudentCheckFragment(StudentCheckFragment instance) {
    // Dagger names each static injector method "inject" plus the capitalised field name, so
    // injectMParesenter mirrors a field spelled mParesenter. Renaming that field renames this
    // method, and the call must change with it. The presenter comes from
    // getVerticalPagerFragmentPresenter: pairing goes by the field's type, not by matching names.
    StudentCheckFragment_MembersInjector.injectMParesenter(instance, getVerticalPagerFragmentPresenter());
    return instance;
  }

  private YiQingReportListActivity injectYiQingReportListActivity(
      YiQingReportListActivity instance) {
    YiQingReportListActivity_MembersInjector.injectMPresenter(instance, getYiQingReportListActivityPresenter());
    return instance;
  }

  private MyInviteActivity injectMyInviteActivity(MyInviteActivity instance) {
    MyInviteActivity_MembersInjector.injectMPresenter(instance, getMyInviteActivityPresenter());
    return instance;
  }

  private StudentWarnDetailActivity injectStudentWarnDetailActivity(
      StudentWarnDetailActivity instance) {
    // StudentWarnDetailActivity is given the presenter from getStudentSignDetailActivityPresenter.
    // A change to that getter's return type reaches this screen as well.
    StudentWarnDetailActivity_MembersInjector.injectMPresenter(instance, getStudentSignDetailActivityPresenter());
    return instance;
  }

  private FeedBackListActivity injectFeedBackListActivity(FeedBackListActivity instance) {
    FeedBackListActivity_MembersInjector.injectMPresenter(instance, getFeedBackListActivityPresenter());
    return instance;
  }

}
