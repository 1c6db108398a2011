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

/*
 * Generated component. Its private getters build presenter instances from the
 * presenter module, each one pulling its RxApi and Gson dependencies from the
 * app component.
 */
public final class DaggerDaggerCompcoent implements DaggerCompcoent {
  /**
   * Every getter hands this module instance to its factory proxy as the first argument, so it has
   * to be set before the first getter runs. No getter checks it for null.
   */
  private PresenterMobule presenterMobule;

  /**
   * This is where every presenter gets its RxApi and its Gson. They are fetched again on each
   * getter call and never stored in this class, so whether presenters share one RxApi or one Gson
   * is up to the app component. If this field were null, a getter would fail with a plain
   * NullPointerException before any checkNotNull message could apply.
   */
  private AppCompcoent appCompcoent;

  /**
   * The constructor is private, so an instance can only come from builder(). Both fields are read
   * by every getter with no null check of their own, so they must be set by the time this
   * constructor returns.
   */
  private DaggerDaggerCompcoent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new Builder, so two callers never share one.
   */
  public static Builder builder() {
    return new Builder();
  }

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
   * CommonPresenter comes from the xdroidmvp library, not from this app's packages, yet it is
   * wired the same way. It gets exactly RxApi and Gson from the app component. If it needs any
   * other dependency, that has to come through the module method, because this getter supplies
   * nothing else.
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
   * The registration presenters read appCompcoent just like the rest. The app component therefore
   * has to be present before the registration screens ask for a presenter, not only after a user
   * is signed in.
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
   * This getter has the same precondition as the verification-code presenter above: both fields
   * must be set, and RxApi and Gson must be non-null. Otherwise the confirm step fails while its
   * presenter is being built, before any request is made.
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
   * The home presenter has no special path. It is built fresh through the module on every call,
   * with the same RxApi and Gson checks as every other presenter. A screen that needs one shared
   * instance has to keep the presenter it got.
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
   * The attendance and leave presenters (this one, NewAfakeActivityPresenter and
   * AfakeApprovePresenter) each go through their own provide method. Changing the dependencies of
   * one of them means changing its module method and the matching getter together, because the
   * proxy arguments here must line up with that method's parameters.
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
   * This is the last getter, and it uses the same argument order as all the others: module, RxApi,
   * Gson. If a new presenter is added, its getter should keep that order and both null checks so
   * it behaves like the existing ones.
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

}
