package com.selvono.rxb.base.mvp.dagger2;

import cn.droidlover.xdroidmvp.dagger2.AppCompcoent;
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

import dagger.internal.Preconditions;

/**
 * Component that resolves presenters from presenterMobule and the application-level AppCompcoent
 * and fills the injectable members of screens, fragments and one service. It holds no state beyond
 * the two references copied in initialize, so one instance can serve any number of inject calls.
 */
public final class DaggerDaggerCompcoent implements DaggerCompcoent {
  /**
   * Supplies the shared RxApi and Gson to every presenter below. It is assigned only in
   * initialize, so if the builder hands over null, the first presenter lookup fails with a
   * NullPointerException rather than construction failing.
   */
  private AppCompcoent appCompcoent;

  /**
   * Module instance passed as the first argument of every presenter factory call. Like
   * appCompcoent, it is set once in initialize and never reassigned.
   */
  private PresenterMobule presenterMobule;

  /**
   * Every presenter getter follows one pattern. It fetches RxApi first and Gson second (Java
   * evaluates arguments left to right), checks each for null, then passes module, api and gson to
   * the module's factory. This class caches nothing, so each call goes back to the factory.
   */
  private SInputMistakesFragmentPresenter getSInputMistakesFragmentPresenter() {
    // Preconditions.checkNotNull throws NullPointerException with the given message when the
    // AppCompcoent provider returns null. A null RxApi or Gson therefore stops here and never
    // reaches the presenter constructor. If the RxApi check throws, providerGson is not called at
    // all.
    return PresenterMobule_GprovideSInputMistakesFragmentPresenterFactory.proxyGprovideSInputMistakesFragmentPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same RxApi then Gson order and null checks as getSInputMistakesFragmentPresenter; only the
   * factory differs.
   */
  private UNInfoFragmentPresenter getUNInfoFragmentPresenter() {
    return PresenterMobule_GprovideUNInfoFragmentPresenterFactory.proxyGprovideUNInfoFragmentPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private CurrentContactActivityPresenter getCurrentContactActivityPresenter() {
    return PresenterMobule_GprovideCurrentContactActivityPresenterFactory.proxyGprovideCurrentContactActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private ResumeCertificateActivityPresenter getResumeCertificateActivityPresenter() {
    return PresenterMobule_GprovideResumeCertificateActivityPresenterFactory.proxyGprovideResumeCertificateActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same contract as the other getters. Changing the argument order here would have to match the
   * factory method's parameter order, since both dependencies are passed positionally.
   */
  private SplashKotlinPresenter getSplashKotlinPresenter() {
    return PresenterMobule_GprovideSplashKotlinPresenterFactory.proxyGprovideSplashKotlinPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddLeftoverChildrenPresent getAddLeftoverChildrenPresent() {
    return PresenterMobule_GprovideAddLeftoverChildrenPresentFactory.proxyGprovideAddLeftoverChildrenPresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private PNoworkActivityPresenter getPNoworkActivityPresenter() {
    return PresenterMobule_GprovidePNoworkActivityPresenterFactory.proxyGprovidePNoworkActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Copies the two collaborators out of the builder. The order of the two assignments does not
   * matter, because neither is read here. Later reads rely on both being in place before any
   * inject call.
   */
  private void initialize(final Builder builder) {
    this.presenterMobule = builder.presenterMobule;
    this.appCompcoent = builder.appCompcoent;
  }

  /**
   * Each inject overload is picked by the static type of the argument at the call site. A subclass
   * passed through a variable of a listed type gets that listed type's injection, not its own. The
   * parameter is named activity but also receives fragments, views and a service.
   */
  @Override
  public void inject(ApprovedFragment activity) {
    injectApprovedFragment(activity);
  }

  @Override
  public void inject(UnApproveFragment activity) {
    injectUnApproveFragment(activity);
  }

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
   * Fragments go through the same interface as activities. The caller decides when to invoke this,
   * and it must happen before any injected member is read.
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

  @Override
  public void inject(NewAfakeActivity activity) {
    injectNewAfakeActivity(activity);
  }

  /**
   * The fully qualified type is needed because the simple name NewAfakeActivity already refers to
   * the class imported from the parent package. This overload delegates to injectNewAfakeActivity2
   * so the two helpers stay apart by name as well as by parameter type.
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

  @Override
  public void inject(HandActivity activity) {
    injectHandActivity(activity);
  }

  @Override
  public void inject(HandInActivity activity) {
    injectHandInActivity(activity);
  }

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

  @Override
  public void inject(StudentCheckFragment activity) {
    injectStudentCheckFragment(activity);
  }

  @Override
  public void inject(StudentSXPGDetailActivity activity) {
    injectStudentSXPGDetailActivity(activity);
  }

  @Override
  public void inject(HonorFragment activity) {
    injectHonorFragment(activity);
  }

  @Override
  public void inject(StudentActionDetailActivity activity) {
    injectStudentActionDetailActivity(activity);
  }

  @Override
  public void inject(TGradeRankingActivity activity) {
    injectTGradeRankingActivity(activity);
  }

  @Override
  public void inject(PersonalReportListActivity activity) {
    injectPersonalReportListActivity(activity);
  }

  @Override
  public void inject(ClassRingMessageFragment activity) {
    injectClassRingMessageFragment(activity);
  }

  @Override
  public void inject(TCheckInfoDetailActivity activity) {
    injectTCheckInfoDetailActivity(activity);
  }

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

  @Override
  public void inject(TStudentScoreListFragment activity) {
    injectTStudentScoreListFragment(activity);
  }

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

  @Override
  public void inject(SBuKaoDetailKotlin activity) {
    injectSBuKaoDetailKotlin(activity);
  }

  @Override
  public void inject(TeacherHonorActivity activity) {
    injectTeacherHonorActivity(activity);
  }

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

  /**
   * SchoolBranchView is a view, not an activity or fragment. Its injection runs only when a caller
   * passes it here explicitly.
   */
  @Override
  public void inject(SchoolBranchView activity) {
    injectSchoolBranchView(activity);
  }

  @Override
  public void inject(TMSXShenPiDetailActivity activity) {
    injectTMSXShenPiDetailActivity(activity);
  }

  @Override
  public void inject(AdviserActivity activity) {
    injectAdviserActivity(activity);
  }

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

  @Override
  public void inject(SMianShiXiDetailActivity activity) {
    injectSMianShiXiDetailActivity(activity);
  }

  @Override
  public void inject(SContactListFragment activity) {
    injectSContactListFragment(activity);
  }

  /**
   * A service instance also passes through this component. The same RxApi and Gson null checks
   * apply to any presenter created for it.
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

  @Override
  public void inject(SecurityRangeActivity activity) {
    injectSecurityRangeActivity(activity);
  }

  /**
   * CultureClassView, like SchoolBranchView, is injected only through an explicit call with the
   * view instance.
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
}
