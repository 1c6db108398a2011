package com.selvono.rxb.base.mvp.dagger2;

import cn.droidlover.xdroidmvp.dagger2.AppCompcoent;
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

import dagger.internal.Preconditions;

/**
 * Builds presenter instances for the component, each one obtained from the presenter
 * module using the shared API and JSON providers of the application component.
 */
public final class DaggerDaggerCompcoent implements DaggerCompcoent {
  /**
   * Every getter passes this module as the receiver of its provide method, so it must be set
   * before the first getter runs. Nothing in this class assigns or checks it.
   */
  private PresenterMobule presenterMobule;

  /**
   * Every getter dereferences this directly, so calling a getter while it is still null throws
   * NullPointerException before any presenter is built.
   */
  private AppCompcoent appCompcoent;

  /**
   * All getters below follow this pattern. They ask the application component for the API and the
   * Gson instance on each call, pass both to the module, and return the result without keeping it.
   * Any reuse of a presenter across calls therefore has to come from the module, not from this
   * class.
   */
  private TChooseClassPresenter getTChooseClassPresenter() {
    // Java evaluates the arguments left to right. So providerRxApi() is called and checked first,
    // and if it returns null, providerGson() is never called. A null from either one throws
    // NullPointerException carrying the given message, instead of handing null to the presenter.
    return PresenterMobule_GprovideTChooseClassPresenterFactory.proxyGprovideTChooseClassPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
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
   * The factory and provide method used here are named for TInputScoreXiActivityPresenter, yet the
   * value is returned as TChangeScoreXiActivityPresenter. Renaming the presenter class leaves this
   * call unchanged, but renaming the module method changes it.
   */
  private TChangeScoreXiActivityPresenter getTChangeScoreXiActivityPresenter() {
    // The factory name does not follow the presenter's name. Look up the module method by this
    // name, not by the getter's name.
    return PresenterMobule_GprovideTInputScoreXiActivityPresenterFactory.proxyGprovideTInputScoreXiActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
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
   * The student and president red envelope senders each have their own module method, even though
   * they draw on the same two dependencies. Changing one provide method does not affect the other.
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
   * This getter and the one after it produce two different red envelope detail presenter types
   * from two different module methods. Both receive the same API and Gson instances.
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
   * RedEnvelopeDetailPresent comes from the module method named GprovideRegisterActivityPresenter.
   * Renaming or removing that module method affects this getter even though nothing here mentions
   * a register activity.
   */
  private RedEnvelopeDetailPresent getRedEnvelopeDetailPresent() {
    // The factory is named for a register activity presenter, but its result is returned as
    // RedEnvelopeDetailPresent.
    return PresenterMobule_GprovideRegisterActivityPresenterFactory.proxyGprovideRegisterActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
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
   * The security-side appointment presenter further down is a separate type with its own module
   * method. Both read the same API and Gson from the application component.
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
   * This presenter and ClassCultureActivityDetailPresenter come from separate module methods. Each
   * call builds from the current API and Gson values, so the two do not share any state held in
   * this class.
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
   * The provide method carries a "New" prefix that the presenter type does not. Search for the
   * module method by that longer name.
   */
  private ClassCultureActivityDetailPresenter getClassCultureActivityDetailPresenter() {
    // The result is returned as ClassCultureActivityDetailPresenter, while the factory is named
    // for NewClassCultureActivityDetailPresenter.
    return PresenterMobule_GprovideNewClassCultureActivityDetailPresenterFactory.proxyGprovideNewClassCultureActivityDetailPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(),
            "Cannot return null from a non-@Nullable component method"));
  }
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
}
