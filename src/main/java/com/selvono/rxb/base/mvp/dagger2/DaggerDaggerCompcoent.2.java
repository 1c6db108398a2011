package com.selvono.rxb.base.mvp.dagger2;

import cn.droidlover.xdroidmvp.dagger2.AppCompcoent;
import com.selvono.rxb.home.BanJiPingFen.present.AddBanJiPingFenActivityPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenDetailAtyPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenItemDetailPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.BanJiPingFenSpecialItemDetailPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.NewAddBanJiPingFenActivityPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.TBanJiPingFenAtyPresenter;
import com.selvono.rxb.home.BanJiPingFen.present.XuanZeTiaoJianPresenter;
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SBuKaoDetailActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradePerfectActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradeRankingActivityPresenter;
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TStudentScoreListActivityPresenter;
import com.selvono.rxb.home.attendance.student.VerticalPagerFragmentPresenter;
import com.selvono.rxb.home.deyuxuexi.present.LideLideShurenMessageActivityPresent;
import com.selvono.rxb.home.evaluation.adapter.AdviserActivityPresenter;
import com.selvono.rxb.home.evaluation.fragment.HonorFragmentPresenter;
import com.selvono.rxb.home.evaluation.fragment.PriorityFragmentPresenter;
import com.selvono.rxb.home.evaluation.fragment.StudentJobStatusActivityPresenter;
import com.selvono.rxb.home.evaluation.presenter.YuJingFragmentPresent;
import com.selvono.rxb.home.message.class_.presenter.BannedFragmentPresenter;
import com.selvono.rxb.home.message.class_.presenter.ClassMessage1FragmentPresent;
import com.selvono.rxb.home.message.class_.presenter.ClassMessageFragmentPresenter;
import com.selvono.rxb.home.message.class_.presenter.ClassRingDetailActivityPresenter;
import com.selvono.rxb.home.message.class_.presenter.ClassRingFragmentPresenter;
import com.selvono.rxb.home.message.class_.presenter.ClassRingMessageGoodFragmentPresent;
import com.selvono.rxb.home.message.class_.presenter.ClassRingMessagePresent;
import com.selvono.rxb.home.my_class.AddStudentActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.StudentActionDetailActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.StudentApplyInfoActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TMSXShenPiActivityPresenter;
import com.selvono.rxb.home.sxpq.teacher.presenters.TSXReportDetailActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingReportListActivityPresenter;
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.MyselfYiQingFragmentPresenter;
import com.selvono.rxb.login.LoginActivityPresenter;
import com.selvono.rxb.login.register.present.TiYanRegisterActivityPresenter;
import com.selvono.rxb.mine.FeedBackDetailActivityPresenter;
import com.selvono.rxb.mine.class_culture.CultureClassViewIPresenter;
import com.selvono.rxb.presidenthome.handin.HandInActivityPresenter;
import com.selvono.sxpq.mine.SecurityRangeActivityPresenter;

import dagger.internal.Preconditions;

/**
 * Supplies presenters by pairing the module in presenterMobule with shared objects looked up on
 * appCompcoent. Every getter repeats those lookups on each call, and this class keeps no reference
 * to any presenter it returns, so each caller gets whatever the module's method yields for that
 * call.
 */
public final class DaggerDaggerCompcoent implements DaggerCompcoent {
  /**
   * Passed unchanged as the first argument to every module proxy call. The proxy invokes the
   * module's method on it, so every getter relies on this field being set.
   */
  private PresenterMobule presenterMobule;

  /**
   * Must be assigned before any getter runs. Every getter calls providerRxApi() on it first, so a
   * null here fails with a NullPointerException before any null check below is reached.
   */
  private AppCompcoent appCompcoent;

  /**
   * The message names a component method because RxApi and Gson come from appCompcoent's provision
   * methods, which are treated as never returning null. A null from them is reported as a broken
   * contract at this point instead of being handed to the presenter, where it would fail later and
   * further from the cause.
   */
  private AddStudentActivityPresenter getAddStudentActivityPresenter() {
    // Java evaluates arguments left to right, so providerRxApi() is called and checked before
    // providerGson() is touched. If RxApi is null, checkNotNull throws NullPointerException, Gson
    // is never requested and no presenter is built. The same order and the same failure apply to
    // every getter below that takes these two arguments.
    return PresenterMobule_GprovideAddStudentActivityPresenterFactory.proxyGprovideAddStudentActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The proxy and factory names follow the module's provider method, which has an extra Xiu that
   * the presenter type lacks. Trace this binding by that name, not by the presenter's name.
   */
  private BanJiPingFenSpecialItemDetailPresenter getBanJiPingFenSpecialItemDetailPresenter() {
    return PresenterMobule_GprovideXiuBanJiPingFenSpecialItemDetailPresenterFactory.proxyGprovideXiuBanJiPingFenSpecialItemDetailPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private TiYanRegisterActivityPresenter getTiYanRegisterActivityPresenter() {
    return PresenterMobule_GprovideTiYanRegisterActivityPresenterFactory.proxyGprovideTiYanRegisterActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private MyselfYiQingFragmentPresenter getMyselfYiQingFragmentPresenter() {
    return PresenterMobule_GprovideMyselfYiQingFragmentPresenterFactory.proxyGprovideMyselfYiQingFragmentPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private StudentActionDetailActivityPresenter getStudentActionDetailActivityPresenter() {
    return PresenterMobule_GprovideStudentActionDetailActivityPresenterFactory.proxyGprovideStudentActionDetailActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private YuJingFragmentPresent getYuJingFragmentPresent() {
    return PresenterMobule_GprovideYuJingFragmentPresentFactory.proxyGprovideYuJingFragmentPresent(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This is the only getter here that also needs Retrofit. Its argument order must stay RxApi,
   * Gson, Retrofit to match the module method's parameters, because two of the three values are
   * looked up by type on appCompcoent, and swapping positions would not line up with the proxy's
   * signature.
   */
  private LoginActivityPresenter getLoginActivityPresenter() {
    // Retrofit is checked last. A null Retrofit throws only after RxApi and Gson have already been
    // fetched and checked, so a failure here means the first two lookups succeeded.
    return PresenterMobule_GprovideLoginActivityPresenterFactory.proxyGprovideLoginActivityPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerRetrofit(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private XuanZeTiaoJianPresenter getXuanZeTiaoJianPresenter() {
    return PresenterMobule_GprovideXuanZeTiaoJianPresenterFactory.proxyGprovideXuanZeTiaoJianPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private TSXReportDetailActivityPresenter getTSXReportDetailActivityPresenter() {
    return PresenterMobule_GprovideTSXReportDetailActivityPresenterFactory.proxyGprovideTSXReportDetailActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddBanJiPingFenActivityPresenter getAddBanJiPingFenActivityPresenter() {
    return PresenterMobule_GprovideAddBanJiPingFenActivityPresenterFactory.proxyGprovideAddBanJiPingFenActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private BanJiPingFenItemDetailPresenter getBanJiPingFenItemDetailPresenter() {
    return PresenterMobule_GprovideBanJiPingFenItemDetailPresenterFactory.proxyGprovideBanJiPingFenItemDetailPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private BanJiPingFenDetailAtyPresenter getBanJiPingFenDetailAtyPresenter() {
    return PresenterMobule_GprovideBanJiPingFenDetailAtyPresenterFactory.proxyGprovideBanJiPingFenDetailAtyPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private TBanJiPingFenAtyPresenter getTBanJiPingFenAtyPresenter() {
    return PresenterMobule_GprovideTBanJiPingFenAtyPresenterFactory.proxyGprovideTBanJiPingFenAtyPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private TMSXShenPiActivityPresenter getTMSXShenPiActivityPresenter() {
    return PresenterMobule_GprovideTMSXShenPiActivityPresenterFactory.proxyGprovideTMSXShenPiActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private PriorityFragmentPresenter getPriorityFragmentPresenter() {
    return PresenterMobule_GprovidePriorityFragmentPresenterFactory.proxyGprovidePriorityFragmentPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private TGradeRankingActivityPresenter getTGradeRankingActivityPresenter() {
    return PresenterMobule_GprovideTGradeRankingActivityPresenterFactory.proxyGprovideTGradeRankingActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private HonorFragmentPresenter getHonorFragmentPresenter() {
    return PresenterMobule_GprovideHonorFragmentPresenterFactory.proxyGprovideHonorFragmentPresenter(
        presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private CultureClassViewIPresenter getCultureClassViewIPresenter() {
    return PresenterMobule_GprovideCultureClassViewIPresenterFactory.proxyGprovideCultureClassViewIPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private TStudentScoreListActivityPresenter getTStudentScoreListActivityPresenter() {
    return PresenterMobule_GprovideTStudentScoreListActivityPresenterFactory.proxyGprovideTStudentScoreListActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private VerticalPagerFragmentPresenter getVerticalPagerFragmentPresenter() {
    return PresenterMobule_GprovideVerticalPagerFragmentPresenterFactory.proxyGprovideVerticalPagerFragmentPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private AdviserActivityPresenter getAdviserActivityPresenter() {
    return PresenterMobule_GprovideAdviserActivityPresenterFactory.proxyGprovideAdviserActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private SBuKaoDetailActivityPresenter getSBuKaoDetailActivityPresenter() {
    return PresenterMobule_GprovideSBuKaoDetailActivityPresenterFactory.proxyGprovideSBuKaoDetailActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This presenter's package sits outside com.selvono.rxb, but it is built from the same module and
   * the same two shared objects as the rest. Moving its binding into a different module would need
   * a matching change here.
   */
  private SecurityRangeActivityPresenter getSecurityRangeActivityPresenter() {
    return PresenterMobule_GprovideSecurityRangeActivityPresenterFactory.proxyGprovideSecurityRangeActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private ClassRingMessagePresent getClassRingMessagePresent() {
    return PresenterMobule_GprovideClassRingMessagePresentFactory.proxyGprovideClassRingMessagePresent(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private HandInActivityPresenter getHandInActivityPresenter() {
    return PresenterMobule_GprovideHandInActivityPresenterFactory.proxyGprovideHandInActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private ClassRingMessageGoodFragmentPresent getClassRingMessageGoodFragmentPresent() {
    return PresenterMobule_GprovideClassRingMessageGoodFragmentPresentFactory.proxyGprovideClassRingMessageGoodFragmentPresent(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private StudentJobStatusActivityPresenter getStudentJobStatusActivityPresenter() {
    return PresenterMobule_GprovideStudentJobStatusActivityPresenterFactory.proxyGprovideStudentJobStatusActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private NewAddBanJiPingFenActivityPresenter getNewAddBanJiPingFenActivityPresenter() {
    return PresenterMobule_GprovideNewAddBanJiPingFenActivityPresenterFactory.proxyGprovideNewAddBanJiPingFenActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private ClassRingDetailActivityPresenter getClassRingDetailActivityPresenter() {
    return PresenterMobule_GprovideClassRingDetailActivityPresenterFactory.proxyGprovideClassRingDetailActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private LideLideShurenMessageActivityPresent getLideLideShurenMessageActivityPresent() {
    return PresenterMobule_GprovideLideLideShurenMessageActivityPresentFactory.proxyGprovideLideLideShurenMessageActivityPresent(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private TGradePerfectActivityPresenter getTGradePerfectActivityPresenter() {
    return PresenterMobule_GprovideTGradePerfectActivityPresenterFactory.proxyGprovideTGradePerfectActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private FeedBackDetailActivityPresenter getFeedBackDetailActivityPresenter() {
    return PresenterMobule_GprovideFeedBackDetailActivityPresenterFactory.proxyGprovideFeedBackDetailActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private BannedFragmentPresenter getBannedFragmentPresenter() {
    return PresenterMobule_GprovideBannedFragmentPresenterFactory.proxyGprovideBannedFragmentPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private YiQingReportListActivityPresenter getYiQingReportListActivityPresenter() {
    return PresenterMobule_GprovideYiQingReportListActivityPresenterFactory.proxyGprovideYiQingReportListActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private ClassRingFragmentPresenter getClassRingFragmentPresenter() {
    return PresenterMobule_GprovideClassRingFragmentPresenterFactory.proxyGprovideClassRingFragmentPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private StudentApplyInfoActivityPresenter getStudentApplyInfoActivityPresenter() {
    return PresenterMobule_GprovideStudentApplyInfoActivityPresenterFactory.proxyGprovideStudentApplyInfoActivityPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This getter and the ClassMessage1FragmentPresent getter below build two separate types through
   * two separate factories, despite the near-identical names. A change to one binding does not
   * carry over to the other.
   */
  private ClassMessageFragmentPresenter getClassMessageFragmentPresenter() {
    return PresenterMobule_GprovideClassMessageFragmentPresenterFactory.proxyGprovideClassMessageFragmentPresenter(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private ClassMessage1FragmentPresent getClassMessage1FragmentPresent() {
    return PresenterMobule_GprovideClassMessage1FragmentPresentFactory.proxyGprovideClassMessage1FragmentPresent(
            presenterMobule,
        Preconditions.checkNotNull(
            appCompcoent.providerRxApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appCompcoent.providerGson(), "Cannot return null from a non-@Nullable component method"));
  }
}
