/*
 * Shows the user's points screen: a total with available and pending amounts, the points earned
 * from each source, and links to detail pages. initData reads the user's mobileId and highest
 * power record from SharePareUtil, then asks the presenter for the totals and the per-source log.
 * The presenter's answers come back through loadSuccess and loadScoreLogSuccess, which write into
 * TextViews. powerId and powerType, read once in initData, decide which source rows are visible.
 * onClick later uses powerId to pick the help dialog text. initData relies on mPresenter having
 * already been injected through mPresenterCreate.
 */
package com.selvono.rxb.mine.integral.activitys

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.RedEnvelopeDetailBean
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeHuoDongDetailBean
import com.selvono.rxb.mine.JiFenGuiZeDialog
import com.selvono.rxb.mine.integral.data.MyIntegral.MyIntegralData
import com.selvono.rxb.mine.integral.present.MyIntegralActivityPresenter
import com.selvono.rxb.mine.integral.present.MyRedLogData
import com.selvono.rxb.mine.integral.present.MyScoreLogData
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

/**
 * Acts both as the MVP view the presenter calls back into and as the one click listener for every
 * tappable row registered in setListener.
 */
class MyIntegralActivity : BaseMVPActivity<IViewInterface.IMyIntegralActivityView, MyIntegralActivityPresenter>() , IViewInterface.IMyIntegralActivityView, View.OnClickListener{


    /**
     * Filled by the Dagger component in mPresenterCreate, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: MyIntegralActivityPresenter
    /**
     * Created lazily on the first help tap and then reused, so its text is fixed by the powerId
     * seen at that first tap.
     */
    var helpDialog: JiFenGuiZeDialog? = null
    /**
     * Never changed in this class, so loadDate always asks for page "0".
     */
    private var page: Int = 0

    private var mobileId: String? = ""

    override fun loadError(msg: String?) {
        showMessage(msg)
    }

    /**
     * In the two labelled lines, a null response or field is joined into the string as the text
     * "null" after the label, since Kotlin string concatenation turns null into "null". The total
     * line instead receives null directly.
     */
    override fun loadSuccess(mResponse: MyIntegralData?) {
        //每个人的总积分
        findViewById<TextView>(R.id.textAllIntegral).setText(mResponse?.returnValue?.totalNum)
        //可用分
        findViewById<TextView>(R.id.textAllIntegralAvailable).setText("可用积分："+mResponse?.returnValue?.isvalidScore)
        //审核中
        findViewById<TextView>(R.id.textAllIntegralAwait).setText("审核中："+mResponse?.returnValue?.novalidScore)
    }

    /**
     * Builds the component from the application's appCompcoent and injects this activity before
     * returning mPresenter. The cast fails if the application object is not an AppApplication.
     */
    override fun mPresenterCreate(): MyIntegralActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    /**
     * Does nothing, so network errors reported here leave the screen as it is.
     */
    override fun netError(errorMsg: String?) {

    }

    /**
     * Fills the "earned" label of each source row. The register row always shows the constant 10,
     * not a value from the response.
     */
    override fun loadScoreLogSuccess(fromJson: MyScoreLogData?) {
        //运营活动积分
        findViewById<TextView>(R.id.textOperationGet).setText("已得:"+fromJson?.returnValue?.operationScore)
        //注册积分
        findViewById<TextView>(R.id.textRegisterGet).setText("已得:"+"10")
        //班级注册
        findViewById<TextView>(R.id.textClassRegisterGet).setText("已得:"+fromJson?.returnValue?.classScore)
        //邀请好友积分
        findViewById<TextView>(R.id.textInvitationGet).setText("已得:"+fromJson?.returnValue?.invateScore)
        //专属辅导员积分
        findViewById<TextView>(R.id.textCounselorGet).setText("已得:"+fromJson?.returnValue?.adviserScore)
        //推荐视频/课件积分
        findViewById<TextView>(R.id.textRecommendGet).setText("已得:"+fromJson?.returnValue?.provideScore)
        //校园独创作品
        findViewById<TextView>(R.id.textOriginalGet).setText("已得:"+fromJson?.returnValue?.createScore)
    }

    /**
     * Red-envelope log results are ignored on this screen.
     */
    override fun loadRedLogSuccess(fromJson: MyRedLogData?) {

    }

    /**
     * Text items and their matching "Right" items are registered in pairs, and onClick treats both
     * members of a pair as the same target. Register and class-register are whole ConstraintLayout
     * rows.
     */
    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageHelp).setOnClickListener(this)
        findViewById<TextView>(R.id.textAllIntegralLog).setOnClickListener(this)
        findViewById<TextView>(R.id.textAllIntegralDuiHuan).setOnClickListener(this)
        findViewById<TextView>(R.id.textRecommend).setOnClickListener(this)
        findViewById<TextView>(R.id.textRecommendRight).setOnClickListener(this)
        findViewById<TextView>(R.id.textOriginal).setOnClickListener(this)
        findViewById<TextView>(R.id.textOriginalRight).setOnClickListener(this)
        findViewById<TextView>(R.id.textOperation).setOnClickListener(this)
        findViewById<TextView>(R.id.textOperationRight).setOnClickListener(this)
        findViewById<TextView>(R.id.textInvitation).setOnClickListener(this)
        findViewById<TextView>(R.id.textInvitationRight).setOnClickListener(this)
        findViewById<TextView>(R.id.textCounselor).setOnClickListener(this)
        findViewById<TextView>(R.id.textCounselorRight).setOnClickListener(this)
        //注册积分
        findViewById<ConstraintLayout>(R.id.constraintRegister).setOnClickListener(this)
        //班级注册
        findViewById<ConstraintLayout>(R.id.constraintClassRegister).setOnClickListener(this)
    }

    /**
     * Ignored here.
     */
    override fun loadNewScoreSuccess(fromJson: RedEnvelopeHuoDongDetailBean?) {
    }

    /**
     * The presenter requests are sent before the power values are read; the visibility changes
     * below do not depend on the responses.
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).setText("积分有奖")
        showStatusBar()
        // Becomes null when there is no stored user info, and that null is passed on to both
        // presenter calls.
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        // page.toString() + "" gives "0" for the initial page.
        mPresenter.loadDate(page.toString() + "", mobileId)
        mPresenter.loadEveryScoreLog(mobileId)
        // getMaxPower is called twice, once for each field. If it returns null, both fields become
        // null and the when falls to the else branch.
        powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId
        powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        // Rows not named in a branch keep the visibility set in activity_my_integral. For example,
        // powerId 2 with powerType 5 hides register and class-register and shows counselor.
        // powerId 3 or 4 hides four rows and shows only original.
        when (powerId) {
            2 -> {
                run {
                    findViewById<ConstraintLayout>(R.id.constraintRegister).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.constraintCounselor).visibility = View.VISIBLE
                    if (powerType == 5) {
                        findViewById<ConstraintLayout>(R.id.constraintClassRegister).visibility = View.GONE
                    }
                }
            }
            3 , 4 -> {
                run {
                    findViewById<ConstraintLayout>(R.id.constraintRegister).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.constraintClassRegister).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.constraintCounselor).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.constraintInvitation).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.constraintOriginal).visibility = View.VISIBLE
                }
            }
            else -> {

            }
        }
    }

    /**
     * Ignored here.
     */
    override fun updataResult(fromJson: RedEnvelopeDetailBean?) {
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * Layout that setListener and initData look up by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_my_integral
    }

    /**
     * 0 means this screen supplies no state layout id to the base class.
     */
    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * Declared after their first use but set before it in initData; the initial 0 falls into the
     * when's else branch.
     */
    private var powerId: Int? =  0
    private var powerType: Int? =  0

    /**
     * Dispatches on the tapped view's id. A null view or an unlisted id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.imageHelp -> {
                    // Only the first tap builds and configures the dialog; later taps just show
                    // the existing one.
                    if (helpDialog == null) {
                        helpDialog = JiFenGuiZeDialog(context)
                        // Both branches currently set identical text, so powerId does not change
                        // what the dialog shows.
                        if (powerId == 3 || powerId == 4) {
                            helpDialog?.setContent("一． 您可直接将积分兑换现金或礼品。\n二． 可上传原创文件、试题和课件，默认与示例平台签署版权交易协议，示例平台以您已获得和以后获得的积分支付您的版权费用，您的积分可直接兑换现金或礼品。\n三．注册3个月后可任意兑换现金或礼品（需以1000分整数或倍数兑换）。\n四．您首次登陆时我们赠送您10分积分。")
                        } else {
                            helpDialog?.setContent("一． 您可直接将积分兑换现金或礼品。\n二． 可上传原创文件、试题和课件，默认与示例平台签署版权交易协议，示例平台以您已获得和以后获得的积分支付您的版权费用，您的积分可直接兑换现金或礼品。\n三．注册3个月后可任意兑换现金或礼品（需以1000分整数或倍数兑换）。\n四．您首次登陆时我们赠送您10分积分。")
                        }
                    }
                    // Safe-call show; helpDialog is non-null here because it was set just above or
                    // on an earlier tap.
                    helpDialog?.show()
            }
            R.id.textAllIntegralLog -> {
                // Each navigation branch opens its detail activity through Router with an empty
                // string extra.
                Router.newIntent(context)
                        .to(IntegralLogActivity::class.java)
                        .putString("", "")
                        .launch()
            }
            R.id.textAllIntegralDuiHuan -> {
                Router.newIntent(context)
                        .to(IntegralDuiHuanActivity::class.java)
                        .putString("", "")
                        .launch()
            }
            // The title and its right-hand item both open the same page.
            R.id.textRecommend,R.id.textRecommendRight -> {
                Router.newIntent(context)
                        .to(RecommendIntegralActivity::class.java)
                        .putString("", "")
                        .launch()
            }
            R.id.textOriginal,R.id.textOriginalRight -> {
                Router.newIntent(context)
                        .to(OriginalIntegralActivity::class.java)
                        .putString("", "")
                        .launch()
            }
            R.id.textOperation,R.id.textOperationRight -> {
                Router.newIntent(context)
                        .to(OperationIntegralLogActivity::class.java)
                        .putString("", "")
                        .launch()
            }
            R.id.textInvitation,R.id.textInvitationRight -> {
                Router.newIntent(context)
                        .to(InviteCodeActivity::class.java)
                        .putString("", "")
                        .launch()
            }
            R.id.textCounselor, R.id.textCounselorRight -> {
                Router.newIntent(context)
                        .to(IntegralCounselorActivity::class.java)
                        .putString("", "")
                        .launch()
            }

            // The register row is hidden for powerId 2, 3 and 4, so this branch can only be
            // reached when powerId has some other value.
            R.id.constraintRegister -> {
                Router.newIntent(context)
                        .to(IntegralRegisterLogActivity::class.java)
                        .putString("", "")
                        .launch()
            }
            // Unreachable for powerId 3 or 4, and for powerId 2 when powerType is 5, because the
            // row is hidden in those cases.
            R.id.constraintClassRegister -> {
                Router.newIntent(context)
                        .to(ClassRegisterActivity::class.java)
                        .putString("", "")
                        .launch()
            }

            else -> {

            }
        }
    }

}
