package com.selvono.rxb.base.mvp.dagger2;

import cn.droidlover.xdroidmvp.dagger2.AppCompcoent;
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

import dagger.internal.Preconditions;

/**
 * Private getters that build each presenter from the presenter module, using the
 * RxApi and Gson providers of the application component.
 */
public final class DaggerDaggerCompcoent implements DaggerCompcoent {
  /**
   * Every provide call below receives this module as its first argument, and no getter here checks
   * it for null. Whatever this field holds when a getter runs is the instance that builds the
   * presenter.
   */
  private PresenterMobule presenterMobule;
  /**
   * Every getter reads this field before doing anything else. If it is null, the first getter call
   * fails with a NullPointerException before the module or either provider is reached.
   */
  private AppCompcoent appCompcoent;

  /**
   * Nothing in this class keeps the result, so each call runs the module's provide method again
   * and may yield a separate presenter. Java evaluates arguments left to right, so providerRxApi()
   * is called and checked before providerGson() is called. If the RxApi provider returns null,
   * checkNotNull throws a NullPointerException with the given message, and the Gson provider is
   * never invoked.
   */
  private LideShurenFragmentPresent getLideShurenFragmentPresent() {
    // Both checks carry the same message text, so a failure does not say which provider returned
    // null. The stack trace, or the order above (RxApi first), tells them apart. The arguments
    // must stay in the factory proxy's parameter order: module, then RxApi, then Gson.
    return PresenterMobule_GprovideLideShurenFragmentPresentFactory.proxyGprovideLideShurenFragmentPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This getter has the same shape as the one above: module, checked RxApi, checked Gson. The
   * result is not stored, so each caller gets whatever the provide method returns on that call.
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
   * Each getter pairs one presenter type with the factory whose name repeats that type. A new
   * presenter needs a matching provide method on the module and a matching factory, or this call
   * will not compile.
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
   * Both dependencies come from the application component on every call. A presenter built here
   * sees whatever the component returns at that moment, not a value captured when this class was
   * set up.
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
   * The null checks guard only the two component values. The module reference is passed through as
   * is.
   */
  private PMyClassFragmentPresenter getPMyClassFragmentPresenter() {
    return PresenterMobule_GprovidePMyClassFragmentPresenterFactory.proxyGprovidePMyClassFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private XiuGaiBanJiXuanYanAtyPresenter getXiuGaiBanJiXuanYanAtyPresenter() {
    return PresenterMobule_GprovideXiuGaiBanJiXuanYanAtyPresenterFactory.proxyGprovideXiuGaiBanJiXuanYanAtyPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The checks run on each call rather than once, so a provider that starts returning null later
   * fails on the next getter call, not earlier.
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
   * The type name ends in Present, not Presenter. The factory and proxy names repeat that spelling
   * exactly, so a rename has to change all three together.
   */
  private LideShurenHomeActivityPresent getLideShurenHomeActivityPresent() {
    return PresenterMobule_GprovideLideShurenHomeActivityPresentFactory.proxyGprovideLideShurenHomeActivityPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private SScoreLogActivityPresenter getSScoreLogActivityPresenter() {
    return PresenterMobule_GprovideSScoreLogActivityPresenterFactory.proxyGprovideSScoreLogActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private CreateResumeActivityPresenter getCreateResumeActivityPresenter() {
    return PresenterMobule_GprovideCreateResumeActivityPresenterFactory.proxyGprovideCreateResumeActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This is the same three-argument pattern. If either component value is null, a
   * NullPointerException is thrown and no presenter is built.
   */
  private AttendanceExceptionClassSearchPresenter getAttendanceExceptionClassSearchPresenter() {
    return PresenterMobule_GprovideAttendanceExceptionClassSearchPresenterFactory.proxyGprovideAttendanceExceptionClassSearchPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private CompanyDetailActivityPresenter getCompanyDetailActivityPresenter() {
    return PresenterMobule_GprovideCompanyDetailActivityPresenterFactory.proxyGprovideCompanyDetailActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The factory and proxy names repeat the type name letter for letter, so any spelling in the
   * type must be mirrored in both.
   */
  private PresidentAtterndenceCountExceptionPresent getPresidentAtterndenceCountExceptionPresent() {
    return PresenterMobule_GprovidePresidentAtterndenceCountExceptionPresentFactory.proxyGprovidePresidentAtterndenceCountExceptionPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private TStudentSignMessageActivityPresenter getTStudentSignMessageActivityPresenter() {
    return PresenterMobule_GprovideTStudentSignMessageActivityPresenterFactory.proxyGprovideTStudentSignMessageActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private TClassScoreActivityPresenter getTClassScoreActivityPresenter() {
    return PresenterMobule_GprovideTClassScoreActivityPresenterFactory.proxyGprovideTClassScoreActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * No field holds this presenter, so two fragments that each call this getter do not share state
   * through this class.
   */
  private PageFragmentPresenter getPageFragmentPresenter() {
    return PresenterMobule_GprovidePageFragmentPresenterFactory.proxyGprovidePageFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private StudentCompanyDetailActivityPresenter getStudentCompanyDetailActivityPresenter() {
    return PresenterMobule_GprovideStudentCompanyDetailActivityPresenterFactory.proxyGprovideStudentCompanyDetailActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private StudentSXPGActivityPresenter getStudentSXPGActivityPresenter() {
    return PresenterMobule_GprovideStudentSXPGActivityPresenterFactory.proxyGprovideStudentSXPGActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private JobApplyFangXingDetailActivityPresenter getJobApplyFangXingDetailActivityPresenter() {
    return PresenterMobule_GprovideJobApplyFangXingDetailActivityPresenterFactory.proxyGprovideJobApplyFangXingDetailActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is built from the same two component values as every other getter here. Nothing
   * specific to this presenter is passed in beyond what the module adds.
   */
  private CheckInvitationCodeFragmentPresenter getCheckInvitationCodeFragmentPresenter() {
    return PresenterMobule_GprovideCheckInvitationCodeFragmentPresenterFactory.proxyGprovideCheckInvitationCodeFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private ApplyJobMessageActivityPresenter getApplyJobMessageActivityPresenter() {
    return PresenterMobule_GprovideApplyJobMessageActivityPresenterFactory.proxyGprovideApplyJobMessageActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private SetShenPiTeacherActivityPresenter getSetShenPiTeacherActivityPresenter() {
    return PresenterMobule_GprovideSetShenPiTeacherActivityPresenterFactory.proxyGprovideSetShenPiTeacherActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private TypeSearchPresenter getTypeSearchPresenter() {
    return PresenterMobule_GprovideTypeSearchPresenterFactory.proxyGprovideTypeSearchPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * RxApi is evaluated and checked before Gson here too. A null RxApi means the Gson provider is
   * not called at all on this path.
   */
  private SInputScoreActivityPresenter getSInputScoreActivityPresenter() {
    return PresenterMobule_GprovideSInputScoreActivityPresenterFactory.proxyGprovideSInputScoreActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private ResumeSkillActivityPresenter getResumeSkillActivityPresenter() {
    return PresenterMobule_GprovideResumeSkillActivityPresenterFactory.proxyGprovideResumeSkillActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private SMistakesFragmentPresenter getSMistakesFragmentPresenter() {
    return PresenterMobule_GprovideSMistakesFragmentPresenterFactory.proxyGprovideSMistakesFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private MySearchCompanyHomeActivityPresenter getMySearchCompanyHomeActivityPresenter() {
    return PresenterMobule_GprovideMySearchCompanyHomeActivityPresenterFactory.proxyGprovideMySearchCompanyHomeActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private AllCategoryActivityPresenter getAllCategoryActivityPresenter() {
    return PresenterMobule_GprovideAllCategoryActivityPresenterFactory.proxyGprovideAllCategoryActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private CompanyApplyActivityPresenter getCompanyApplyActivityPresenter() {
    return PresenterMobule_GprovideCompanyApplyActivityPresenterFactory.proxyGprovideCompanyApplyActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private JobApplyDetailActivityPresenter getJobApplyDetailActivityPresenter() {
    return PresenterMobule_GprovideJobApplyDetailActivityPresenterFactory.proxyGprovideJobApplyDetailActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private ReportStatisticsFragmentPresenter getReportStatisticsFragmentPresenter() {
    return PresenterMobule_GprovideReportStatisticsFragmentPresenterFactory.proxyGprovideReportStatisticsFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private SNewMianShiXiActivityPresenter getSNewMianShiXiActivityPresenter() {
    return PresenterMobule_GprovideSNewMianShiXiActivityPresenterFactory.proxyGprovideSNewMianShiXiActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This getter and the two that follow build three separate leftover-children presenters through
   * three separate factories. None of them is reused for another, since nothing here is cached.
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
   * The call pattern is identical to the getter above. Only the factory differs, and with it the
   * presenter type returned.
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
   * The result is not stored. Repeated calls go through the module's provide method again, with
   * fresh calls to both component providers.
   */
  private LeftoverChildrenPresent getLeftoverChildrenPresent() {
    return PresenterMobule_GprovideLeftoverChildrenPresentFactory.proxyGprovideLeftoverChildrenPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private QuestionManagerActivityPresenter getQuestionManagerActivityPresenter() {
    return PresenterMobule_GprovideQuestionManagerActivityPresenterFactory.proxyGprovideQuestionManagerActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The last getter follows the same order: module, then the checked RxApi, then the checked Gson.
   * A failure in the first check skips the second provider call.
   */
  private OutLogFragmentPresenter getOutLogFragmentPresenter() {
    return PresenterMobule_GprovideOutLogFragmentPresenterFactory.proxyGprovideOutLogFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

}
