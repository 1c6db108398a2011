package com.selvono.rxb.base.mvp.dagger2;

import cn.droidlover.xdroidmvp.dagger2.AppCompcoent;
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

import dagger.internal.Preconditions;

/*
 * Each private getter builds a presenter through its PresenterMobule factory,
 * passing the RxApi and Gson provided by the app component.
 */
public final class DaggerDaggerCompcoent implements DaggerCompcoent {
    /**
     * Handed unchanged to every factory proxy below as its first argument. This class never
     * null-checks it, so a null here is passed straight on to the factory.
     */
    private PresenterMobule presenterMobule;
    /**
     * Every getter calls this before anything else, so it must be assigned before the first getter
     * runs. Otherwise the call fails with a NullPointerException before either Preconditions check
     * is reached.
     */
    private AppCompcoent appCompcoent;

    /**
     * RxApi and Gson are fetched again from the app component on every call, and nothing is cached
     * in this class. Whether presenters share one RxApi or Gson therefore depends only on what the
     * app component returns. Java evaluates the arguments left to right, so providerRxApi is
     * called and checked first. If it returns null, checkNotNull throws a NullPointerException
     * with the given message, and providerGson is never called. Both checks use the same message
     * text, so only the stack trace shows which dependency was null.
     */
    private IntegralLogActivityPresenter getIntegralLogActivityPresenter() {
        return PresenterMobule_GprovideIntegralLogActivityPresenterFactory.proxyGprovideIntegralLogActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same contract as getIntegralLogActivityPresenter, and every getter below follows it too. The
     * module goes in first, then the checked RxApi, then the checked Gson. Any change to how RxApi
     * or Gson is supplied has to be made in all of them alike, or the presenters will be built
     * differently.
     */
    private StudentLocationWarnDetailActivityPresenter getStudentLocationWarnDetailActivityPresenter() {
        return PresenterMobule_GprovideStudentLocationWarnDetailActivityPresenterFactory.proxyGprovideStudentLocationWarnDetailActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private TFadeBackDetailActivityPresenter getTFadeBackDetailActivityPresenter() {
        return PresenterMobule_GprovideTFadeBackDetailActivityPresenterFactory.proxyGprovideTFadeBackDetailActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private LideShurenActivityPresent getLideShurenActivityPresent() {
        return PresenterMobule_GprovideLideShurenActivityPresentFactory.proxyGprovideLideShurenActivityPresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private SurverReportPresenter getSurverReportPresenter() {
        return PresenterMobule_GprovideSurverReportPresenterFactory.proxyGprovideSurverReportPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private MyIntegralActivityPresenter getMyIntegralActivityPresenter() {
        return PresenterMobule_GprovideMyIntegralActivityPresenterFactory.proxyGprovideMyIntegralActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private IntegralCounselorActivityPresenter getIntegralCounselorActivityPresenter() {
        return PresenterMobule_GprovideIntegralCounselorActivityPresenterFactory.proxyGprovideIntegralCounselorActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private InviteCodeLogActivityPresenter getInviteCodeLogActivityPresenter() {
        return PresenterMobule_GprovideInviteCodeLogActivityPresenterFactory.proxyGprovideInviteCodeLogActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private YuJingActivityPresent getYuJingActivityPresent() {
        return PresenterMobule_GprovideYuJingActivityPresentFactory.proxyGprovideYuJingActivityPresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private NewSchoolRegisterFragmentPresenter getNewSchoolRegisterFragmentPresenter() {
        return PresenterMobule_GprovideNewSchoolRegisterFragmentPresenterFactory.proxyGprovideNewSchoolRegisterFragmentPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The factory called here is named after TChangecore, not after the return type. Searching by
     * the presenter's name will not find the factory this getter uses.
     */
    private TInputcoreActivityPresenter getTInputcoreActivityPresenter() {
        return PresenterMobule_GprovideTChangecoreActivityPresenterFactory.proxyGprovideTChangecoreActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private YiQingStudentContactListActivityPresenter getYiQingStudentContactListActivityPresenter() {
        return PresenterMobule_GprovideYiQingStudentContactListActivityPresenterFactory.proxyGprovideYiQingStudentContactListActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private PReportStatisticsFragmentPresenter getPReportStatisticsFragmentPresenter() {
        return PresenterMobule_GprovidePReportStatisticsFragmentPresenterFactory.proxyGprovidePReportStatisticsFragmentPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private StudentPhotoFragmentPresenter getStudentPhotoFragmentPresenter() {
        return PresenterMobule_GprovideStudentPhotoFragmentPresenterFactory.proxyGprovideStudentPhotoFragmentPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private StudentAfterParentPresent getStudentAfterParentPresent() {
        return PresenterMobule_GprovideStudentAfterParentPresentFactory.proxyGprovideStudentAfterParentPresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private StudentYiQingActivityPresenter getStudentYiQingActivityPresenter() {
        return PresenterMobule_GprovideStudentYiQingActivityPresenterFactory.proxyGprovideStudentYiQingActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private PresidentAtterndenceExceptionPresent getPresidentAtterndenceExceptionPresent() {
        return PresenterMobule_GprovidePresidentAtterndenceExceptionPresentFactory.proxyGprovidePresidentAtterndenceExceptionPresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private TFangXingShenPiActivityPresenter getTFangXingShenPiActivityPresenter() {
        return PresenterMobule_GprovideTFangXingShenPiActivityPresenterFactory.proxyGprovideTFangXingShenPiActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private UnconfirmedParentActivityPresent getUnconfirmedParentActivityPresent() {
        return PresenterMobule_GprovideUnconfirmedParentActivityPresentFactory.proxyGprovideUnconfirmedParentActivityPresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private NewMessageFragmentPresenter getNewMessageFragmentPresenter() {
        return PresenterMobule_GprovideNewMessageFragmentPresenterFactory.proxyGprovideNewMessageFragmentPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private NewAfakeDetailktPresenter getNewAfakeDetailktPresenter() {
        return PresenterMobule_GprovideNewAfakeDetailktPresenterFactory.proxyGprovideNewAfakeDetailktPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private TeacherOutLogPresenter getTeacherOutLogPresenter() {
        return PresenterMobule_GprovideTeacherOutLogPresenterFactory.proxyGprovideTeacherOutLogPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private SNewSXReportActivityPresenter getSNewSXReportActivityPresenter() {
        return PresenterMobule_GprovideSNewSXReportActivityPresenterFactory.proxyGprovideSNewSXReportActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private ChooseClassActivityPresenter getChooseClassActivityPresenter() {
        return PresenterMobule_GprovideChooseClassActivityPresenterFactory.proxyGprovideChooseClassActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private NewClassCultureActivityPresenter getNewClassCultureActivityPresenter() {
        return PresenterMobule_GprovideNewClassCultureActivityPresenterFactory.proxyGprovideNewClassCultureActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private TFadeBackActivityPresenter getTFadeBackActivityPresenter() {
        return PresenterMobule_GprovideTFadeBackActivityPresenterFactory.proxyGprovideTFadeBackActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private StudentPunishLogActivityPresenter getStudentPunishLogActivityPresenter() {
        return PresenterMobule_GprovideStudentPunishLogActivityPresenterFactory.proxyGprovideStudentPunishLogActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private SSignLogActivityPresenter getSSignLogActivityPresenter() {
        return PresenterMobule_GprovideSSignLogActivityPresenterFactory.proxyGprovideSSignLogActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private ConfirmPasswordFragmentPresenter getConfirmPasswordFragmentPresenter() {
        return PresenterMobule_GprovideConfirmPasswordFragmentPresenterFactory.proxyGprovideConfirmPasswordFragmentPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private MySearchCompanyActivityPresenter getMySearchCompanyActivityPresenter() {
        return PresenterMobule_GprovideMySearchCompanyActivityPresenterFactory.proxyGprovideMySearchCompanyActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private PSummaryActivityPresenter getPSummaryActivityPresenter() {
        return PresenterMobule_GprovidePSummaryActivityPresenterFactory.proxyGprovidePSummaryActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private YiQingContactListActivityPresenter getYiQingContactListActivityPresenter() {
        return PresenterMobule_GprovideYiQingContactListActivityPresenterFactory.proxyGprovideYiQingContactListActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private PresidentAfakeLogPresenter getPresidentAfakeLogPresenter() {
        return PresenterMobule_GprovidePresidentAfakeLogPresenterFactory.proxyGprovidePresidentAfakeLogPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private CheckInfoActivityPresenter getCheckInfoActivityPresenter() {
        return PresenterMobule_GprovideCheckInfoActivityPresenterFactory.proxyGprovideCheckInfoActivityPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private PresidentOutLogPresenter getPresidentOutLogPresenter() {
        return PresenterMobule_GprovidePresidentOutLogPresenterFactory.proxyGprovidePresidentOutLogPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private ChangeClassPhotoPresenter getChangeClassPhotoPresenter() {
        return PresenterMobule_GprovideChangeClassPhotoPresenterFactory.proxyGprovideChangeClassPhotoPresenter(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private LideShurenFragmentMessagePresent getLideShurenFragmentMessagePresent() {
        return PresenterMobule_GprovideLideShurenFragmentMessagePresentFactory.proxyGprovideLideShurenFragmentMessagePresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }

    private LideShurenGoodFragmentPresent getLideShurenGoodFragmentPresent() {
        return PresenterMobule_GprovideLideShurenGoodFragmentPresentFactory.proxyGprovideLideShurenGoodFragmentPresent(presenterMobule, Preconditions.checkNotNull(appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
    }
}
