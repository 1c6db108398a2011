package com.selvono.rxb.base.mvp.dagger2;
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

/**
 * Implements DaggerCompcoent by field injection. Each private inject method takes a screen whose
 * instance already exists, writes its presenter field through that screen's MembersInjector, and
 * returns the same object it was given. None of them creates the activity or fragment, so a screen
 * must be passed in before any of its code reads the presenter field.
 */
public final class DaggerDaggerCompcoent implements DaggerCompcoent {

    /**
     * SInputMistakesActivity is filled from this same getter, so a change to what
     * getSMistakesActivityPresenter returns reaches both screens. Its type must stay assignable to
     * both presenter fields.
     */
    private SMistakesHomeFragment injectSMistakesHomeFragment(SMistakesHomeFragment instance) {
        SMistakesHomeFragment_MembersInjector.injectMPresenter(instance, getSMistakesActivityPresenter());
        return instance;
    }

    /**
     * The static injector method is named after the target's field, here mPresent rather than
     * mPresenter. Renaming the field in IntegralCounselorActivity changes the name this call has
     * to use.
     */
    private IntegralCounselorActivity injectIntegralCounselorActivity(IntegralCounselorActivity instance) {
        IntegralCounselorActivity_MembersInjector.injectMPresent(instance, getIntegralCounselorActivityPresenter());
        return instance;
    }

    private InviteCodeLogActivity injectInviteCodeLogActivity(InviteCodeLogActivity instance) {
        InviteCodeLogActivity_MembersInjector.injectMPresent(instance, getInviteCodeLogActivityPresenter());
        return instance;
    }

    private InviteCodeActivity injectInviteCodeActivity(InviteCodeActivity instance) {
        InviteCodeActivity_MembersInjector.injectMPresenter(instance, getInviteCodeActivityPresenter());
        return instance;
    }

    private YuJingActivity injectYuJingActivity(YuJingActivity instance) {
        // TeacherReportActivity takes its presenter from getYuJingActivityPresent as well. A
        // different return type for that getter has to fit both screens' fields.
        YuJingActivity_MembersInjector.injectMPresenter(instance, getYuJingActivityPresent());
        return instance;
    }

    private StudentSXPQHomeActivity injectStudentSXPQHomeActivity(StudentSXPQHomeActivity instance) {
        StudentSXPQHomeActivity_MembersInjector.injectMPresenter(instance, getStudentSXPQHomeActivityPresenter());
        return instance;
    }

    private NewSchoolRegisterActivity injectNewSchoolRegisterActivity(NewSchoolRegisterActivity instance) {
        // The getter's name refers to a fragment, but the value goes into an activity's field.
        // Only assignability to NewSchoolRegisterActivity's field matters here, not the name.
        NewSchoolRegisterActivity_MembersInjector.injectMPresenter(instance, getNewSchoolRegisterFragmentPresenter());
        return instance;
    }

    private PGradeListActivity injectPGradeListActivity(PGradeListActivity instance) {
        // getCommonPresenter feeds more screens than any other getter here. It also fills
        // TSearchActivity, CheckClassLogActivity, RedEnvelopeLogPageFragment, NewChatFragment,
        // SBuKaoActivity, AfakeStudentActivity, SingleFragment and SClassEventFragment. Changing
        // its type touches all of them at once.
        PGradeListActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private MultipleChoiceClassActivity injectMultipleChoiceClassActivity(MultipleChoiceClassActivity instance) {
        // SingleChooseClassActivity shares getChooseClassActivityPresenter with this screen. Both
        // the single-choice and multiple-choice screens depend on the type it returns.
        MultipleChoiceClassActivity_MembersInjector.injectMPresenter(instance, getChooseClassActivityPresenter());
        return instance;
    }

    private TInputScoreActivity injectTInputScoreActivity(TInputScoreActivity instance) {
        TInputScoreActivity_MembersInjector.injectMPresenter(instance, getTInputcoreActivityPresenter());
        return instance;
    }

    private YiQingStudentContactListActivity injectYiQingStudentContactListActivity(YiQingStudentContactListActivity instance) {
        YiQingStudentContactListActivity_MembersInjector.injectMPresenter(instance, getYiQingStudentContactListActivityPresenter());
        return instance;
    }

    private PReportStatisticsFragment injectPReportStatisticsFragment(PReportStatisticsFragment instance) {
        PReportStatisticsFragment_MembersInjector.injectMPresenter(instance, getPReportStatisticsFragmentPresenter());
        return instance;
    }

    /**
     * TStudentPhotoActivity is filled from getStudentPhotoFragmentPresenter too. Here a fragment
     * and an activity declare fields that must accept the same type.
     */
    private StudentPhotoFragment injectStudentPhotoFragment(StudentPhotoFragment instance) {
        StudentPhotoFragment_MembersInjector.injectMPresenter(instance, getStudentPhotoFragmentPresenter());
        return instance;
    }

    private TStudentPhotoActivity injectTStudentPhotoActivity(TStudentPhotoActivity instance) {
        TStudentPhotoActivity_MembersInjector.injectMPresenter(instance, getStudentPhotoFragmentPresenter());
        return instance;
    }

    private TSearchActivity injectTSearchActivity(TSearchActivity instance) {
        TSearchActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private CheckClassLogActivity injectCheckClassLogActivity(CheckClassLogActivity instance) {
        CheckClassLogActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private PMSXShenPiDetailActivity injectPMSXShenPiDetailActivity(PMSXShenPiDetailActivity instance) {
        PMSXShenPiDetailActivity_MembersInjector.injectMPresenter(instance, getTMSXShenPiDetailActivityPresenter());
        return instance;
    }

    private StudentRegisterActivity injectStudentRegisterActivity(StudentRegisterActivity instance) {
        // The value comes from getStudentAfterParentPresent, whatever the screen's own name
        // suggests. Its type must match what StudentRegisterActivity declares.
        StudentRegisterActivity_MembersInjector.injectMPresenter(instance, getStudentAfterParentPresent());
        return instance;
    }

    private RedEnvelopeLogPageFragment injectRedEnvelopeLogPageFragment(RedEnvelopeLogPageFragment instance) {
        // This injector method is named injectMnParent because it follows the fragment's field
        // name. If that field in RedEnvelopeLogPageFragment is renamed, this call has to change
        // with it.
        RedEnvelopeLogPageFragment_MembersInjector.injectMnParent(instance, getCommonPresenter());
        return instance;
    }

    private StudentYiQingActivity injectStudentYiQingActivity(StudentYiQingActivity instance) {
        StudentYiQingActivity_MembersInjector.injectMPresenter(instance, getStudentYiQingActivityPresenter());
        return instance;
    }

    private NewChatFragment injectNewChatFragment(NewChatFragment instance) {
        NewChatFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private SInputScoreFragment injectSInputScoreFragment(SInputScoreFragment instance) {
        // The presenter is chosen by the getter, not by the screen's name. Whatever
        // getPresidentAtterndenceExceptionPresent returns has to be assignable to
        // SInputScoreFragment's field.
        SInputScoreFragment_MembersInjector.injectMPresenter(instance, getPresidentAtterndenceExceptionPresent());
        return instance;
    }

    private TFangXingShenPiActivity injectTFangXingShenPiActivity(TFangXingShenPiActivity instance) {
        TFangXingShenPiActivity_MembersInjector.injectMPresenter(instance, getTFangXingShenPiActivityPresenter());
        return instance;
    }

    private UnconfirmedParentActivity injectUnconfirmedParentActivity(UnconfirmedParentActivity instance) {
        // The field written here is mParesent, matching the injector's name. Renaming the field
        // renames this call.
        UnconfirmedParentActivity_MembersInjector.injectMParesent(instance, getUnconfirmedParentActivityPresent());
        return instance;
    }

    private NewReciveFragment injectNewReciveFragment(NewReciveFragment instance) {
        NewReciveFragment_MembersInjector.injectMPresenter(instance, getNewMessageFragmentPresenter());
        return instance;
    }

    private NewAfakeDetail injectNewAfakeDetail(NewAfakeDetail instance) {
        NewAfakeDetail_MembersInjector.injectMPresenter(instance, getNewAfakeDetailktPresenter());
        return instance;
    }

    private TeacherOutLogkotlin injectTeacherOutLogkotlin(TeacherOutLogkotlin instance) {
        TeacherOutLogkotlin_MembersInjector.injectMPresenter(instance, getTeacherOutLogPresenter());
        return instance;
    }

    private SBuKaoActivity injectSBuKaoActivity(SBuKaoActivity instance) {
        SBuKaoActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private AfakeStudentActivity injectAfakeStudentActivity(AfakeStudentActivity instance) {
        AfakeStudentActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private ParentMessageActivity injectParentMessageActivity(ParentMessageActivity instance) {
        // RegisterConfirmActivity receives its presenter from getRegisterConfirmFragmentPresenter
        // as well. The two injector names differ, injectMPersente and injectMPresente, because
        // each follows its own class's field.
        ParentMessageActivity_MembersInjector.injectMPersente(instance, getRegisterConfirmFragmentPresenter());
        return instance;
    }

    private SSXReportDetailActivity injectSSXReportDetailActivity(SSXReportDetailActivity instance) {
        SSXReportDetailActivity_MembersInjector.injectMPresenter(instance, getSNewSXReportActivityPresenter());
        return instance;
    }

    private ShengXueGuiHuaDetailActivity injectShengXueGuiHuaDetailActivity(ShengXueGuiHuaDetailActivity instance) {
        // ShengXueGuiHuaDetailActivity is filled from getLideShurenActivityPresent. The getter's
        // type has to fit this screen's mPresent field.
        ShengXueGuiHuaDetailActivity_MembersInjector.injectMPresent(instance, getLideShurenActivityPresent());
        return instance;
    }

    private SInputMistakesActivity injectSInputMistakesActivity(SInputMistakesActivity instance) {
        SInputMistakesActivity_MembersInjector.injectMPresenter(instance, getSMistakesActivityPresenter());
        return instance;
    }

    private StudentAddBanJiPingFenFragment injectStudentAddBanJiPingFenFragment(StudentAddBanJiPingFenFragment instance) {
        // Here a fragment takes the value of getNewAddBanJiPingFenActivityPresenter into its
        // mPresent field.
        StudentAddBanJiPingFenFragment_MembersInjector.injectMPresent(instance, getNewAddBanJiPingFenActivityPresenter());
        return instance;
    }

    private RegisterConfirmActivity injectRegisterConfirmActivity(RegisterConfirmActivity instance) {
        RegisterConfirmActivity_MembersInjector.injectMPresente(instance, getRegisterConfirmFragmentPresenter());
        return instance;
    }

    private NewClassCultureActivity injectNewClassCultureActivity(NewClassCultureActivity instance) {
        NewClassCultureActivity_MembersInjector.injectMPresent(instance, getNewClassCultureActivityPresenter());
        return instance;
    }

    private QueryVerificationCodeFragment injectQueryVerificationCodeFragment(QueryVerificationCodeFragment instance) {
        // getQueryVerificationCodeFragmentPresenter also fills PowerChoiceActivity and
        // FirstRegisterFragment. That makes three register-flow screens bound to one getter's
        // return type.
        QueryVerificationCodeFragment_MembersInjector.injectMPresenter(instance, getQueryVerificationCodeFragmentPresenter());
        return instance;
    }

    private SingleChooseClassActivity injectSingleChooseClassActivity(SingleChooseClassActivity instance) {
        SingleChooseClassActivity_MembersInjector.injectMPresenter(instance, getChooseClassActivityPresenter());
        return instance;
    }

    private PowerChoiceActivity injectPowerChoiceActivity(PowerChoiceActivity instance) {
        // The getter is shared with QueryVerificationCodeFragment and FirstRegisterFragment. A
        // type change must suit all three fields.
        PowerChoiceActivity_MembersInjector.injectMPresenter(instance, getQueryVerificationCodeFragmentPresenter());
        return instance;
    }

    private TFadeBackActivity injectTFadeBackActivity(TFadeBackActivity instance) {
        TFadeBackActivity_MembersInjector.injectMPresenter(instance, getTFadeBackActivityPresenter());
        return instance;
    }

    private StudentYuJingLogActivity injectStudentYuJingLogActivity(StudentYuJingLogActivity instance) {
        // StudentYuJingLogActivity takes getStudentPunishLogActivityPresenter into its mPresent
        // field. The value is chosen by the getter, whatever the screen is called.
        StudentYuJingLogActivity_MembersInjector.injectMPresent(instance, getStudentPunishLogActivityPresenter());
        return instance;
    }

    private FirstRegisterFragment injectFirstRegisterFragment(FirstRegisterFragment instance) {
        // This is the third screen on getQueryVerificationCodeFragmentPresenter, after
        // QueryVerificationCodeFragment and PowerChoiceActivity.
        FirstRegisterFragment_MembersInjector.injectMPresenter(instance, getQueryVerificationCodeFragmentPresenter());
        return instance;
    }

    private SSignLogActivity injectSSignLogActivity(SSignLogActivity instance) {
        SSignLogActivity_MembersInjector.injectMPresenter(instance, getSSignLogActivityPresenter());
        return instance;
    }

    private SingleFragment injectSingleFragment(SingleFragment instance) {
        SingleFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private ParentEvaluationFragment injectParentEvaluationFragment(ParentEvaluationFragment instance) {
        // A fragment is filled from getTEvaluationActivityPresenter through its mPresent field.
        ParentEvaluationFragment_MembersInjector.injectMPresent(instance, getTEvaluationActivityPresenter());
        return instance;
    }

    private ConfirmPasswordFragment injectConfirmPasswordFragment(ConfirmPasswordFragment instance) {
        ConfirmPasswordFragment_MembersInjector.injectMPresenter(instance, getConfirmPasswordFragmentPresenter());
        return instance;
    }

    private ApplyDormitoryActivity injectApplyDormitoryActivity(ApplyDormitoryActivity instance) {
        // ApplyDormitoryActivity receives getClassContactActivityPresenter. Only that getter's
        // type and this screen's field declaration decide whether the two fit.
        ApplyDormitoryActivity_MembersInjector.injectMPresenter(instance, getClassContactActivityPresenter());
        return instance;
    }

    private TeacherReportActivity injectTeacherReportActivity(TeacherReportActivity instance) {
        // This screen shares getYuJingActivityPresent with YuJingActivity, so both fields must
        // accept its type.
        TeacherReportActivity_MembersInjector.injectMPresenter(instance, getYuJingActivityPresent());
        return instance;
    }

    private MySearchCompanyActivity injectMySearchCompanyActivity(MySearchCompanyActivity instance) {
        MySearchCompanyActivity_MembersInjector.injectMPresenter(instance, getMySearchCompanyActivityPresenter());
        return instance;
    }

    private PSummaryActivity injectPSummaryActivity(PSummaryActivity instance) {
        PSummaryActivity_MembersInjector.injectMPresenter(instance, getPSummaryActivityPresenter());
        return instance;
    }

    private SClassEventFragment injectSClassEventFragment(SClassEventFragment instance) {
        SClassEventFragment_MembersInjector.injectMPresent(instance, getCommonPresenter());
        return instance;
    }

    private ClassEventActivity injectClassEventActivity(ClassEventActivity instance) {
        // ClassEventActivity takes getClassMessageFragmentPresenter into its mPresent field.
        // SClassEventFragment, by contrast, uses getCommonPresenter.
        ClassEventActivity_MembersInjector.injectMPresent(instance, getClassMessageFragmentPresenter());
        return instance;
    }

    private YiQingContactListActivity injectYiQingContactListActivity(YiQingContactListActivity instance) {
        YiQingContactListActivity_MembersInjector.injectMPresenter(instance, getYiQingContactListActivityPresenter());
        return instance;
    }

    private PresidentAfakeLogFragment injectPresidentAfakeLogFragment(PresidentAfakeLogFragment instance) {
        // This is the only inject method for the president attendance package. It sets just the
        // presenter field and returns the instance unchanged otherwise.
        PresidentAfakeLogFragment_MembersInjector.injectMPresenter(instance, getPresidentAfakeLogPresenter());
        return instance;
    }
}
