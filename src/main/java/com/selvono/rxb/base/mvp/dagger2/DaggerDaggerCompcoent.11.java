package com.selvono.rxb.base.mvp.dagger2;

import cn.droidlover.xdroidmvp.dagger2.AppCompcoent;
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
import com.selvono.rxb.home.evaluation.fragment.PriorityFragment_MembersInjector;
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
import com.selvono.rxb.home.my_class.AddStudentActivityPresenter;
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

import dagger.internal.Preconditions;

/**
 * Component that fills the presenter field of each screen listed below. Each private inject method
 * hands the instance to that screen's MembersInjector with a presenter from a matching getter,
 * then returns the same instance so callers can use the result directly. The Builder never
 * constructs this class without a non-null AppCompcoent and PresenterMobule.
 */
public final class DaggerDaggerCompcoent implements DaggerCompcoent {
    /**
     * Never null once built: Builder.build() puts a default PresenterMobule in place when none was
     * given.
     */
    private PresenterMobule presenterMobule;

    /**
     * Never null once built: Builder.build() throws rather than construct this class without it.
     */
    private AppCompcoent appCompcoent;

    private StudentPhotoActivity injectStudentPhotoActivity(StudentPhotoActivity instance) {
        StudentPhotoActivity_MembersInjector.injectMPresenter(instance, getStudentPhotoActivityPresent());
        return instance;
    }

    /**
     * PresidentPriorityFragment has no injector of its own here. It goes through
     * PriorityFragment_MembersInjector, which accepts it, and gets its presenter from
     * getPriorityFragmentPresenter().
     */
    private PresidentPriorityFragment injectPresidentPriorityFragment(PresidentPriorityFragment instance) {
        PriorityFragment_MembersInjector.injectMPresenter(instance, getPriorityFragmentPresenter());
        return instance;
    }

    private TeacherPingJiaActivity injectTeacherPingJiaActivity(TeacherPingJiaActivity instance) {
        TeacherPingJiaActivity_MembersInjector.injectMPresenter(instance, getTeacherPingJiaPresenter());
        return instance;
    }

    private MineFragment injectMineFragment(MineFragment instance) {
        MineFragment_MembersInjector.injectMPresenter(instance, getMineFragmentPresenter());
        return instance;
    }

    /**
     * This screen and NewAppointmentFragmentKotlin both take their presenter from
     * getNewAppointmentFragmentPresent(). A change to that getter affects both.
     */
    private AppointmentlogPageFragment injectAppointmentlogPageFragment(AppointmentlogPageFragment instance) {
        AppointmentlogPageFragment_MembersInjector.injectMParesent(instance, getNewAppointmentFragmentPresent());
        return instance;
    }

    private ClassRingActivity injectClassRingActivity(ClassRingActivity instance) {
        // getCommonPresenter() serves many unrelated screens: class ring, address search, event
        // choice, class messages, integral rules, bus log and dormitory operations. Check all of
        // them before changing what it returns.
        ClassRingActivity_MembersInjector.injectMPresent(instance, getCommonPresenter());
        return instance;
    }

    private SecuritySendMessageActivity injectSecuritySendMessageActivity(SecuritySendMessageActivity instance) {
        // The injector method is named injectMParent, after the field it sets on this activity.
        // Use the name as it stands.
        SecuritySendMessageActivity_MembersInjector.injectMParent(instance, getSecuritySendMessageActivityPresent());
        return instance;
    }

    private UnconfirmedParentDetailActivity injectUnconfirmedParentDetailActivity(UnconfirmedParentDetailActivity instance) {
        UnconfirmedParentDetailActivity_MembersInjector.injectMPresent(instance, getUnconfirmedParentDetailActivityPresenter());
        return instance;
    }

    private NewClassRingEventActivity injectNewClassRingEventActivity(NewClassRingEventActivity instance) {
        NewClassRingEventActivity_MembersInjector.injectMPresent(instance, getNewClassRingEventActivityPresenter());
        return instance;
    }

    private ChooseAddressSearchActivity injectChooseAddressSearchActivity(ChooseAddressSearchActivity instance) {
        // This screen is in the sxpq package but gets the same getCommonPresenter() as the rxb
        // screens.
        ChooseAddressSearchActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private NewAppointmentFragmentKotlin injectNewAppointmentFragmentKotlin(NewAppointmentFragmentKotlin instance) {
        // Same presenter getter as AppointmentlogPageFragment. The injector method name is spelled
        // injectMParesent here as well.
        NewAppointmentFragmentKotlin_MembersInjector.injectMParesent(instance, getNewAppointmentFragmentPresent());
        return instance;
    }

    private TGradeScoreFragment injectTGradeScoreFragment(TGradeScoreFragment instance) {
        TGradeScoreFragment_MembersInjector.injectMPresenter(instance, getTGradeScoreActivityPresenter());
        return instance;
    }

    private AppointmentDetailKotlin injectAppointmentDetailKotlin(AppointmentDetailKotlin instance) {
        AppointmentDetailKotlin_MembersInjector.injectMPresenter(instance, getAppointmentDetailPresent());
        return instance;
    }

    private AddAppointmentKotlin injectAddAppointmentKotlin(AddAppointmentKotlin instance) {
        AddAppointmentKotlin_MembersInjector.injectMPresenter(instance, getAddAppointmentPresent());
        return instance;
    }

    /**
     * The security variant has its own presenter getter, unlike the security appointment detail
     * screen below, which shares one.
     */
    private SecurityNewAppointmentFragmentKotlin injectSecurityNewAppointmentFragmentKotlin(
            SecurityNewAppointmentFragmentKotlin instance) {
        SecurityNewAppointmentFragmentKotlin_MembersInjector.injectMParesent(instance, getSecurityNewAppointmentFragmentPresent());
        return instance;
    }

    private ClassCultureActivity injectClassCultureActivity(ClassCultureActivity instance) {
        ClassCultureActivity_MembersInjector.injectMPresenter(instance, getClassCultureActivityPresenter());
        return instance;
    }

    private SecurityAppointmentDetailKotlin injectSecurityAppointmentDetailKotlin(SecurityAppointmentDetailKotlin instance) {
        // Shares getAppointmentDetailPresent() with AppointmentDetailKotlin. Both detail screens
        // depend on that getter's return type.
        SecurityAppointmentDetailKotlin_MembersInjector.injectMPresenter(instance, getAppointmentDetailPresent());
        return instance;
    }

    private SetMSXShenPiTeacherActivity injectSetMSXShenPiTeacherActivity(SetMSXShenPiTeacherActivity instance) {
        SetMSXShenPiTeacherActivity_MembersInjector.injectMPresenter(instance, getSetMSXShenPiTeacherActivityPresenter());
        return instance;
    }

    private TReportSummaryActivity injectTReportSummaryActivity(TReportSummaryActivity instance) {
        TReportSummaryActivity_MembersInjector.injectMPresenter(instance, getTReportSummaryActivityPresenter());
        return instance;
    }

    private NewEventChoiceActivity injectNewEventChoiceActivity(NewEventChoiceActivity instance) {
        NewEventChoiceActivity_MembersInjector.injectMPresent(instance, getCommonPresenter());
        return instance;
    }

    private NewMailActivity injectNewMailActivity(NewMailActivity instance) {
        NewMailActivity_MembersInjector.injectMPresenter(instance, getNewMailActivityPresenter());
        return instance;
    }

    private AddReportItemActivity injectAddReportItemActivity(AddReportItemActivity instance) {
        AddReportItemActivity_MembersInjector.injectMPresenter(instance, getAddReportItemActivityPresenter());
        return instance;
    }

    private ClassMessageActivity injectClassMessageActivity(ClassMessageActivity instance) {
        ClassMessageActivity_MembersInjector.injectMPresent(instance, getCommonPresenter());
        return instance;
    }

    private UpdateSurverReportActivity injectUpdateSurverReportActivity(UpdateSurverReportActivity instance) {
        UpdateSurverReportActivity_MembersInjector.injectMPresenter(instance, getUpdateSurverReportActivityPresenter());
        return instance;
    }

    private StudentApplyInfoDetailActivity injectStudentApplyInfoDetailActivity(StudentApplyInfoDetailActivity instance) {
        StudentApplyInfoDetailActivity_MembersInjector.injectMPresenter(instance, getStudentApplyInfoDetailActivityPresenter());
        return instance;
    }

    private OriginalIntegralRuleActivity injectOriginalIntegralRuleActivity(OriginalIntegralRuleActivity instance) {
        OriginalIntegralRuleActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private ClassCultureDetailActivity injectClassCultureDetailActivity(ClassCultureDetailActivity instance) {
        ClassCultureDetailActivity_MembersInjector.injectMPresenter(instance, getClassCultureActivityDetailPresenter());
        return instance;
    }

    private ReportStatisticsFragment injectReportStatisticsFragment(ReportStatisticsFragment instance) {
        ReportStatisticsFragment_MembersInjector.injectMPresenter(instance, getReportStatisticsFragmentPresenter());
        return instance;
    }

    private ShengXueGuiHuaActivity injectShengXueGuiHuaActivity(ShengXueGuiHuaActivity instance) {
        ShengXueGuiHuaActivity_MembersInjector.injectMPresenter(instance, getShengXueGuiHuaPresenter());
        return instance;
    }

    private StudentClassFragment injectStudentClassFragment(StudentClassFragment instance) {
        StudentClassFragment_MembersInjector.injectMPresenter(instance, getMyClassFragmentPresenter());
        return instance;
    }

    private VerticalPagerFragment injectVerticalPagerFragment(VerticalPagerFragment instance) {
        // This injector's method is injectMParesenter, spelled differently from the others. Call
        // it by that exact name.
        VerticalPagerFragment_MembersInjector.injectMParesenter(instance, getVerticalPagerFragmentPresenter());
        return instance;
    }

    private BusLogActivity injectBusLogActivity(BusLogActivity instance) {
        BusLogActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private MyRxSearch injectMyRxSearch(MyRxSearch instance) {
        // Here the injected member is named myRxSearchPresenter rather than mPresenter, so the
        // injector method is injectMyRxSearchPresenter.
        MyRxSearch_MembersInjector.injectMyRxSearchPresenter(instance, getMyRxSearchPresenter());
        return instance;
    }

    private SSXSummaryDetailActivity injectSSXSummaryDetailActivity(SSXSummaryDetailActivity instance) {
        // The summary detail screen gets its presenter from getSNewSXReportActivityPresenter(),
        // not from a summary-specific getter.
        SSXSummaryDetailActivity_MembersInjector.injectMPresenter(instance, getSNewSXReportActivityPresenter());
        return instance;
    }

    private SInputMistakesFragment injectSInputMistakesFragment(SInputMistakesFragment instance) {
        SInputMistakesFragment_MembersInjector.injectMPresenter(instance, getSInputMistakesFragmentPresenter());
        return instance;
    }

    private TClassPerfectActivity injectTClassPerfectActivity(TClassPerfectActivity instance) {
        // TClassPerfectActivity takes its presenter from getTGradePerfectActivityPresenter(). The
        // getter name and the class name differ, but this pairing is the one in effect.
        TClassPerfectActivity_MembersInjector.injectMPresenter(instance, getTGradePerfectActivityPresenter());
        return instance;
    }

    private UNInfoFragment injectUNInfoFragment(UNInfoFragment instance) {
        UNInfoFragment_MembersInjector.injectMPresenter(instance, getUNInfoFragmentPresenter());
        return instance;
    }

    private CurrentContactActivity injectCurrentContactActivity(CurrentContactActivity instance) {
        CurrentContactActivity_MembersInjector.injectMPresent(instance, getCurrentContactActivityPresenter());
        return instance;
    }

    private ResumeCertificateActivity injectResumeCertificateActivity(ResumeCertificateActivity instance) {
        ResumeCertificateActivity_MembersInjector.injectMPresenter(instance, getResumeCertificateActivityPresenter());
        return instance;
    }

    private SScoreLogFragment injectSScoreLogFragment(SScoreLogFragment instance) {
        // The fragment is fed by getSScoreLogActivityPresenter(). The getter name says Activity,
        // but the target is this fragment.
        SScoreLogFragment_MembersInjector.injectMPresenter(instance, getSScoreLogActivityPresenter());
        return instance;
    }

    private SplashKotlin injectSplashKotlin(SplashKotlin instance) {
        SplashKotlin_MembersInjector.injectMPresenter(instance, getSplashKotlinPresenter());
        return instance;
    }

    private StudentOutLog injectStudentOutLog(StudentOutLog instance) {
        // StudentOutLog is wired to getOutLogFragmentPresenter(). PresidentOutLog below has its
        // own getter.
        StudentOutLog_MembersInjector.injectMPresenter(instance, getOutLogFragmentPresenter());
        return instance;
    }

    private StudentPunishLogActivity injectStudentPunishLogActivity(StudentPunishLogActivity instance) {
        StudentPunishLogActivity_MembersInjector.injectMPresent(instance, getStudentPunishLogActivityPresenter());
        return instance;
    }

    private PresidentOutLog injectPresidentOutLog(PresidentOutLog instance) {
        PresidentOutLog_MembersInjector.injectMPresenter(instance, getPresidentOutLogPresenter());
        return instance;
    }

    private AddLeftoverChildren injectAddLeftoverChildren(AddLeftoverChildren instance) {
        AddLeftoverChildren_MembersInjector.injectMPresent(instance, getAddLeftoverChildrenPresent());
        return instance;
    }

    private MyIntegralOrderActivity injectMyIntegralOrderActivity(MyIntegralOrderActivity instance) {
        // MyIntegralOrderActivity receives the presenter from getMyIntegralActivityPresenter().
        MyIntegralOrderActivity_MembersInjector.injectMPresent(instance, getMyIntegralActivityPresenter());
        return instance;
    }

    private PNoworkActivity injectPNoworkActivity(PNoworkActivity instance) {
        PNoworkActivity_MembersInjector.injectMPresenter(instance, getPNoworkActivityPresenter());
        return instance;
    }

    private ClassContactFragment injectClassContactFragment(ClassContactFragment instance) {
        // The fragment gets getClassContactActivityPresenter(). The type named in the getter
        // stands as written.
        ClassContactFragment_MembersInjector.injectMPresent(instance, getClassContactActivityPresenter());
        return instance;
    }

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
     * Collects the two dependencies before construction. The AppCompcoent must be supplied. The
     * PresenterMobule is optional and defaults when absent.
     */
    public static final class Builder {
        private PresenterMobule presenterMobule;

        private AppCompcoent appCompcoent;

        /**
         * Private, so only code in this file can create a Builder.
         */
        private Builder() {
        }

        /**
         * Builds the component. When no PresenterMobule was set, a new one is created with its
         * no-argument constructor and kept in this builder. A missing AppCompcoent throws
         * IllegalStateException naming that type. The default is assigned before the check, so a
         * failed build still leaves the builder holding the new module.
         */
        public DaggerCompcoent build() {
            // This default lets callers skip presenterMobule(...) entirely. Passing null
            // explicitly is not the way to get it, because the setter rejects null.
            if (presenterMobule == null) {
                this.presenterMobule = new PresenterMobule();
            }
            // This check has no fallback. Calling build() without appCompcoent(...) always fails
            // here.
            if (appCompcoent == null) {
                // The message uses the canonical class name, so the exception text identifies the
                // missing dependency by its fully qualified type.
                throw new IllegalStateException(AppCompcoent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDaggerCompcoent(this);
        }

        /**
         * Replaces any earlier module. A null argument is rejected by Preconditions.checkNotNull
         * with a NullPointerException, so the field never goes back to null through this setter.
         */
        public Builder presenterMobule(PresenterMobule presenterMobule) {
            // The value is stored directly. Repeated calls keep only the last module given.
            this.presenterMobule = Preconditions.checkNotNull(presenterMobule);
            return this;
        }

        /**
         * Required before build(). A null argument throws a NullPointerException here, at the call
         * site, rather than an IllegalStateException later in build().
         */
        public Builder appCompcoent(AppCompcoent appCompcoent) {
            // Repeated calls overwrite the earlier component. Only the last one is used by
            // build().
            this.appCompcoent = Preconditions.checkNotNull(appCompcoent);
            return this;
        }
    }
}
