package com.selvono.rxb.base.mvp.dagger2;
import com.selvono.rxb.home.XueQingFenXi.SuZhiTiShengActivity;
import com.selvono.rxb.home.XueQingFenXi.SuZhiTiShengActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SChangeScoreActivity;
import com.selvono.rxb.home.XueQingFenXi.student.activity.SChangeScoreActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.BuKaoFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.BuKaoFragment_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SInputMistakesHomeFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SInputMistakesHomeFragment_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SScoreFragment;
import com.selvono.rxb.home.XueQingFenXi.student.fragment.SScoreFragment_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingSameRankingActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingSameRankingActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingSearchActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingSearchActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.TXueQingFenXiHomeActivity;
import com.selvono.rxb.home.XueQingFenXi.teacher.TXueQingFenXiHomeActivity_MembersInjector;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TScoreDetailFragment;
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TScoreDetailFragment_MembersInjector;
import com.selvono.rxb.home.attendance.activity.AutoCheckActivity;
import com.selvono.rxb.home.attendance.activity.AutoCheckActivity_MembersInjector;
import com.selvono.rxb.home.attendance.activity.CheckClassActivity;
import com.selvono.rxb.home.attendance.activity.CheckClassActivity_MembersInjector;
import com.selvono.rxb.home.attendance.activity.ChooseTeacherThreeFloat;
import com.selvono.rxb.home.attendance.activity.ChooseTeacherThreeFloat_MembersInjector;
import com.selvono.rxb.home.attendance.dormitory.DormitoryDetailActivity;
import com.selvono.rxb.home.attendance.dormitory.DormitoryDetailActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.ParentJiangZhuangActivity;
import com.selvono.rxb.home.evaluation.activity.ParentJiangZhuangActivity_MembersInjector;
import com.selvono.rxb.home.evaluation.activity.YuJingDetailKotlin;
import com.selvono.rxb.home.evaluation.activity.YuJingDetailKotlin_MembersInjector;
import com.selvono.rxb.home.evaluation.fragment.YuJingFragment;
import com.selvono.rxb.home.evaluation.fragment.YuJingFragment_MembersInjector;
import com.selvono.rxb.home.message.class_.activity.ClassContactActivity;
import com.selvono.rxb.home.message.class_.activity.ClassContactActivity_MembersInjector;
import com.selvono.rxb.home.message.mailbox.MailDetailActivity;
import com.selvono.rxb.home.message.mailbox.MailDetailActivity_MembersInjector;
import com.selvono.rxb.home.my_class.ChangeStudentActivity;
import com.selvono.rxb.home.my_class.ChangeStudentActivity_MembersInjector;
import com.selvono.rxb.home.my_class.MyClassFragment;
import com.selvono.rxb.home.my_class.MyClassFragment_MembersInjector;
import com.selvono.rxb.home.red_envelope.parent.ParentRedEnvelopeHomeKotlin;
import com.selvono.rxb.home.red_envelope.parent.ParentRedEnvelopeHomeKotlin_MembersInjector;
import com.selvono.rxb.home.sxpq.CompanyApplyDetailActivity;
import com.selvono.rxb.home.sxpq.CompanyApplyDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.PresidentSXPQHomeActivity;
import com.selvono.rxb.home.sxpq.PresidentSXPQHomeActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.SXPGActivity;
import com.selvono.rxb.home.sxpq.SXPGActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.TSSignLogActivity;
import com.selvono.rxb.home.sxpq.TSSignLogActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.SSXReportActivity;
import com.selvono.rxb.home.sxpq.student.SSXReportActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.ResumeEducationExperienceActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeEducationExperienceActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.ResumeSelfEvaluationActivity;
import com.selvono.rxb.home.sxpq.student.activity.ResumeSelfEvaluationActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.student.activity.SNewSuggestActivity;
import com.selvono.rxb.home.sxpq.student.activity.SNewSuggestActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.InviteCompanyActivity;
import com.selvono.rxb.home.sxpq.teacher.InviteCompanyActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.StudentLocationWarnDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.StudentLocationWarnDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.TFadeBackDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TFadeBackDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.TFangXingShenPiDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TFangXingShenPiDetailActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.TReplyFadeBackActivity;
import com.selvono.rxb.home.sxpq.teacher.TReplyFadeBackActivity_MembersInjector;
import com.selvono.rxb.home.sxpq.teacher.TSXReportDetailActivity;
import com.selvono.rxb.home.sxpq.teacher.TSXReportDetailActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.DataFragment;
import com.selvono.rxb.home.yiQingFenXi.DataFragment_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.SurverReportActivity;
import com.selvono.rxb.home.yiQingFenXi.SurverReportActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingHomeActivity;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingHomeActivity_MembersInjector;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.StudentFragment;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.StudentFragment_MembersInjector;
import com.selvono.rxb.mine.StudentParentInfoActivity;
import com.selvono.rxb.mine.StudentParentInfoActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.IntegralDuiHuanActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralDuiHuanActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.IntegralDuiHuanLogActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralDuiHuanLogActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.IntegralHelpActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralHelpActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.IntegralLogActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralLogActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.IntegralRegisterActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralRegisterActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.IntegralRegisterLogActivity;
import com.selvono.rxb.mine.integral.activitys.IntegralRegisterLogActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.MyIntegralActivity;
import com.selvono.rxb.mine.integral.activitys.MyIntegralActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.OperationIntegralActivity;
import com.selvono.rxb.mine.integral.activitys.OperationIntegralActivity_MembersInjector;
import com.selvono.rxb.mine.integral.activitys.OriginalIntegralActivity;
import com.selvono.rxb.mine.integral.activitys.OriginalIntegralActivity_MembersInjector;
import com.selvono.rxb.presidenthome.evaluation.activity.OnlyPresedenPunishActivity;
import com.selvono.rxb.presidenthome.evaluation.activity.OnlyPresedenPunishActivity_MembersInjector;
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidenEvaluationFragment;
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidenEvaluationFragment_MembersInjector;
import com.selvono.rxb.presidenthome.message.MasterSendMessageActivity;
import com.selvono.rxb.presidenthome.message.MasterSendMessageActivity_MembersInjector;
import com.selvono.sxpq.home.company_manager.activity.ChooseAddressActivity;
import com.selvono.sxpq.home.company_manager.activity.ChooseAddressActivity_MembersInjector;

/**
 * Dagger component for DaggerCompcoent. Each private inject method sets the single presenter field
 * on one screen and returns the same object it was given, so a caller can inject and keep using
 * the reference in one expression. Each presenter is assigned only when that screen's inject
 * method runs, so it is unset for any code on that screen that runs before injection.
 */
public final class DaggerDaggerCompcoent implements DaggerCompcoent {

    /**
     * This activity receives the presenter from getClassContactActivityPresenter, not one named
     * after itself, so the type of its mPresenter field must accept whatever that getter returns.
     * Changing that getter's return type affects this screen and ClassContactActivity's presenter
     * wiring together.
     */
    private DormitoryDetailActivity injectDormitoryDetailActivity(DormitoryDetailActivity instance) {
        DormitoryDetailActivity_MembersInjector.injectMPresenter(instance, getClassContactActivityPresenter());
        return instance;
    }

    /**
     * getCommonPresenter is the shared source for many screens here, including the check,
     * integral, address, parent info, red envelope and data screens. A change to what that getter
     * returns or requires reaches every one of them.
     */
    private AutoCheckActivity injectAutoCheckActivity(AutoCheckActivity instance) {
        AutoCheckActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private CompanyApplyDetailActivity injectCompanyApplyDetailActivity(
            CompanyApplyDetailActivity instance) {
        CompanyApplyDetailActivity_MembersInjector.injectMPresenter(instance, getCompanyApplyDetailActivityPresenter());
        return instance;
    }

    /**
     * The injector method name follows the field name on the target class, so here it is
     * mParesent. Renaming that field changes the name of the injector method this call must use.
     */
    private BuKaoFragment injectBuKaoFragment(BuKaoFragment instance) {
        BuKaoFragment_MembersInjector.injectMParesent(instance, getBuKaoFragmentPresent());
        return instance;
    }

    private IntegralRegisterLogActivity injectIntegralRegisterLogActivity(
            IntegralRegisterLogActivity instance) {
        IntegralRegisterLogActivity_MembersInjector.injectMPresenter(instance, getIntegralRegisterLogPresenter());
        return instance;
    }

    /**
     * TSSignLogActivity is wired to getStudentSignDetailActivityPresenter. Keep its field type
     * compatible with that presenter, or point it at another getter.
     */
    private TSSignLogActivity injectTSSignLogActivity(TSSignLogActivity instance) {
        TSSignLogActivity_MembersInjector.injectMPresenter(instance, getStudentSignDetailActivityPresenter());
        return instance;
    }

    /**
     * As with BuKaoFragment, the field written here is named mParesent, and the injector method is
     * named after it.
     */
    private YuJingFragment injectYuJingFragment(YuJingFragment instance) {
        YuJingFragment_MembersInjector.injectMParesent(instance, getYuJingFragmentPresent());
        return instance;
    }

    private StudentLocationWarnDetailActivity injectStudentLocationWarnDetailActivity(
            StudentLocationWarnDetailActivity instance) {
        StudentLocationWarnDetailActivity_MembersInjector.injectMPresenter(instance, getStudentLocationWarnDetailActivityPresenter());
        return instance;
    }

    private ParentJiangZhuangActivity injectParentJiangZhuangActivity(
            ParentJiangZhuangActivity instance) {
        // The field on this activity is mPresent, so the call is injectMPresent rather than
        // injectMPresenter. ClassContactActivity, IntegralLogActivity, SuZhiTiShengActivity,
        // ParentRedEnvelopeHomeKotlin and SChangeScoreActivity use the same field name.
        ParentJiangZhuangActivity_MembersInjector.injectMPresent(instance, getParentJiangZhuangActivityPresenter());
        return instance;
    }

    private IntegralRegisterActivity injectIntegralRegisterActivity(
            IntegralRegisterActivity instance) {
        IntegralRegisterActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private CheckClassActivity injectCheckClassActivity(CheckClassActivity instance) {
        CheckClassActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private MailDetailActivity injectMailDetailActivity(MailDetailActivity instance) {
        // The field here is mParenter. The injector call must match that spelling exactly, or this
        // stops compiling.
        MailDetailActivity_MembersInjector.injectMParenter(instance, getMailDetailActivityPresenter());
        return instance;
    }

    private StudentFragment injectStudentFragment(StudentFragment instance) {
        // This fragment takes the presenter from getYiQingStudentFragmentPresenter. Other screens
        // in the same package use getYiQingHomeActivityPresenter and getSurverReportPresenter
        // instead.
        StudentFragment_MembersInjector.injectMPresenter(instance, getYiQingStudentFragmentPresenter());
        return instance;
    }

    private IntegralDuiHuanActivity injectIntegralDuiHuanActivity(IntegralDuiHuanActivity instance) {
        // getInviteCodeActivityPresenter feeds three screens: this one, IntegralDuiHuanLogActivity
        // and InviteCompanyActivity. Each of their field types must stay compatible with its
        // return type.
        IntegralDuiHuanActivity_MembersInjector.injectMPresenter(instance, getInviteCodeActivityPresenter());
        return instance;
    }

    private PresidentSXPQHomeActivity injectPresidentSXPQHomeActivity(
            PresidentSXPQHomeActivity instance) {
        PresidentSXPQHomeActivity_MembersInjector.injectMPresenter(instance, getPresidentSXPQHomeActivityPresenter());
        return instance;
    }

    private SNewSuggestActivity injectSNewSuggestActivity(SNewSuggestActivity instance) {
        SNewSuggestActivity_MembersInjector.injectMPresenter(instance, getSNewSuggestActivityPresenter());
        return instance;
    }

    private MyClassFragment injectMyClassFragment(MyClassFragment instance) {
        MyClassFragment_MembersInjector.injectMPresenter(instance, getMyClassFragmentPresenter());
        return instance;
    }

    private OnlyPresedenPunishActivity injectOnlyPresedenPunishActivity(
            OnlyPresedenPunishActivity instance) {
        // The field written here is mPresente. Its value comes from getPunishActivityPresenter.
        OnlyPresedenPunishActivity_MembersInjector.injectMPresente(instance, getPunishActivityPresenter());
        return instance;
    }

    private SuZhiTiShengActivity injectSuZhiTiShengActivity(SuZhiTiShengActivity instance) {
        // SuZhiTiShengActivity is filled from getLideShurenActivityPresent. Its field type has to
        // accept that getter's result.
        SuZhiTiShengActivity_MembersInjector.injectMPresent(instance, getLideShurenActivityPresent());
        return instance;
    }

    private SXPGActivity injectSXPGActivity(SXPGActivity instance) {
        SXPGActivity_MembersInjector.injectMPresenter(instance, getSXPGActivityPresenter());
        return instance;
    }

    private TSXReportDetailActivity injectTSXReportDetailActivity(TSXReportDetailActivity instance) {
        TSXReportDetailActivity_MembersInjector.injectMPresenter(instance, getTSXReportDetailActivityPresenter());
        return instance;
    }

    private ClassContactActivity injectClassContactActivity(ClassContactActivity instance) {
        ClassContactActivity_MembersInjector.injectMPresent(instance, getCommonPresenter());
        return instance;
    }

    private TFadeBackDetailActivity injectTFadeBackDetailActivity(
            TFadeBackDetailActivity instance) {
        TFadeBackDetailActivity_MembersInjector.injectMPresenter(instance, getTFadeBackDetailActivityPresenter());
        return instance;
    }

    private ChangeStudentActivity injectChangeStudentActivity(ChangeStudentActivity instance) {
        ChangeStudentActivity_MembersInjector.injectMPresenter(instance, getChangeStudentActivityPresenter());
        return instance;
    }

    private TGradeRankingSearchActivity injectTGradeRankingSearchActivity(
            TGradeRankingSearchActivity instance) {
        // The search screen and TGradeRankingSameRankingActivity both draw from
        // getTGradeRankingActivityPresenter. Changing that getter affects both ranking screens.
        TGradeRankingSearchActivity_MembersInjector.injectMPresenter(instance, getTGradeRankingActivityPresenter());
        return instance;
    }

    private ChooseTeacherThreeFloat injectChooseTeacherThreeFloat(ChooseTeacherThreeFloat instance) {
        ChooseTeacherThreeFloat_MembersInjector.injectMPresenter(instance, getChooseTeacherThreeFloatPresenter());
        return instance;
    }

    private TXueQingFenXiHomeActivity injectTXueQingFenXiHomeActivity(
            TXueQingFenXiHomeActivity instance) {
        TXueQingFenXiHomeActivity_MembersInjector.injectMPresenter(instance, getTXueQingFenXiHomeActivityPresenter());
        return instance;
    }

    private IntegralLogActivity injectIntegralLogActivity(IntegralLogActivity instance) {
        IntegralLogActivity_MembersInjector.injectMPresent(instance, getIntegralLogActivityPresenter());
        return instance;
    }

    private YiQingHomeActivity injectYiQingHomeActivity(YiQingHomeActivity instance) {
        YiQingHomeActivity_MembersInjector.injectMPresenter(instance, getYiQingHomeActivityPresenter());
        return instance;
    }

    private IntegralDuiHuanLogActivity injectIntegralDuiHuanLogActivity(
            IntegralDuiHuanLogActivity instance) {
        IntegralDuiHuanLogActivity_MembersInjector.injectMPresenter(instance, getInviteCodeActivityPresenter());
        return instance;
    }

    private PresidenEvaluationFragment injectPresidenEvaluationFragment(
            PresidenEvaluationFragment instance) {
        PresidenEvaluationFragment_MembersInjector.injectMPresenter(instance, getPresidenEvaluationFragmentPresenter());
        return instance;
    }

    private OriginalIntegralActivity injectOriginalIntegralActivity(
            OriginalIntegralActivity instance) {
        OriginalIntegralActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private SInputMistakesHomeFragment injectSInputMistakesHomeFragment(
            SInputMistakesHomeFragment instance) {
        // The fragment receives the presenter from getSMistakesActivityPresenter, which is named
        // for an activity.
        SInputMistakesHomeFragment_MembersInjector.injectMPresenter(instance, getSMistakesActivityPresenter());
        return instance;
    }

    private ResumeEducationExperienceActivity injectResumeEducationExperienceActivity(
            ResumeEducationExperienceActivity instance) {
        ResumeEducationExperienceActivity_MembersInjector.injectMPresenter(instance, getResumeEducationExperiencePresenter());
        return instance;
    }

    private TReplyFadeBackActivity injectTReplyFadeBackActivity(TReplyFadeBackActivity instance) {
        TReplyFadeBackActivity_MembersInjector.injectMPresenter(instance, getTReplyFadeBackActivityPresenter());
        return instance;
    }

    private ChooseAddressActivity injectChooseAddressActivity(ChooseAddressActivity instance) {
        ChooseAddressActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private IntegralHelpActivity injectIntegralHelpActivity(IntegralHelpActivity instance) {
        IntegralHelpActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private SSXReportActivity injectSSXReportActivity(SSXReportActivity instance) {
        SSXReportActivity_MembersInjector.injectMPresenter(instance, getSSXReportActivityPresenter());
        return instance;
    }

    private SurverReportActivity injectSurverReportActivity(SurverReportActivity instance) {
        SurverReportActivity_MembersInjector.injectMPresenter(instance, getSurverReportPresenter());
        return instance;
    }

    private TFangXingShenPiDetailActivity injectTFangXingShenPiDetailActivity(
            TFangXingShenPiDetailActivity instance) {
        TFangXingShenPiDetailActivity_MembersInjector.injectMPresenter(instance, getTFangXingShenPiDetailActivityPresenter());
        return instance;
    }

    private StudentParentInfoActivity injectStudentParentInfoActivity(
            StudentParentInfoActivity instance) {
        StudentParentInfoActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private YuJingDetailKotlin injectYuJingDetailKotlin(YuJingDetailKotlin instance) {
        YuJingDetailKotlin_MembersInjector.injectMPresenter(instance, getYuJingDetailKotlinPresenter());
        return instance;
    }

    private MasterSendMessageActivity injectMasterSendMessageActivity(
            MasterSendMessageActivity instance) {
        // The field on this activity is mParent, so the injector call is injectMParent. Its value
        // comes from getMasterSendMessageActivityPresent.
        MasterSendMessageActivity_MembersInjector.injectMParent(instance, getMasterSendMessageActivityPresent());
        return instance;
    }

    private ResumeSelfEvaluationActivity injectResumeSelfEvaluationActivity(
            ResumeSelfEvaluationActivity instance) {
        // The self-evaluation screen is filled from getResumePresonIntentPresenter. Its field type
        // has to accept that getter's result.
        ResumeSelfEvaluationActivity_MembersInjector.injectMPresenter(instance, getResumePresonIntentPresenter());
        return instance;
    }

    private MyIntegralActivity injectMyIntegralActivity(MyIntegralActivity instance) {
        MyIntegralActivity_MembersInjector.injectMPresenter(instance, getMyIntegralActivityPresenter());
        return instance;
    }

    private InviteCompanyActivity injectInviteCompanyActivity(InviteCompanyActivity instance) {
        InviteCompanyActivity_MembersInjector.injectMPresenter(instance, getInviteCodeActivityPresenter());
        return instance;
    }

    private ParentRedEnvelopeHomeKotlin injectParentRedEnvelopeHomeKotlin(
            ParentRedEnvelopeHomeKotlin instance) {
        ParentRedEnvelopeHomeKotlin_MembersInjector.injectMPresent(instance, getCommonPresenter());
        return instance;
    }

    private OperationIntegralActivity injectOperationIntegralActivity(
            OperationIntegralActivity instance) {
        OperationIntegralActivity_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private DataFragment injectDataFragment(DataFragment instance) {
        DataFragment_MembersInjector.injectMPresenter(instance, getCommonPresenter());
        return instance;
    }

    private SChangeScoreActivity injectSChangeScoreActivity(SChangeScoreActivity instance) {
        SChangeScoreActivity_MembersInjector.injectMPresent(instance, getSChangeScoreActivityPresenter());
        return instance;
    }

    private TGradeRankingSameRankingActivity injectTGradeRankingSameRankingActivity(
            TGradeRankingSameRankingActivity instance) {
        TGradeRankingSameRankingActivity_MembersInjector.injectMPresenter(instance, getTGradeRankingActivityPresenter());
        return instance;
    }

    private TScoreDetailFragment injectTScoreDetailFragment(TScoreDetailFragment instance) {
        TScoreDetailFragment_MembersInjector.injectMPresenter(instance, getTScoreDetailFragmentPresent());
        return instance;
    }

    private SScoreFragment injectSScoreFragment(SScoreFragment instance) {
        // SScoreFragment takes the presenter from getSScoreActivityPresenter. Keep its field type
        // compatible with that getter.
        SScoreFragment_MembersInjector.injectMPresenter(instance, getSScoreActivityPresenter());
        return instance;
    }
}
