/*
 * Shows a points and red envelope popup whose content depends on the user's school. For schoolId
 * "54" it hides the points panel, sizes and loads a regulations web page, and opens
 * RegulationsActivity when the page is tapped. For other schools it asks the presenter for points
 * totals, the red envelope log and the current red envelope activity. Those results fill the score
 * texts, the rotating log rows and the claim button, and redEnvelopeBean is kept for later.
 * Tapping the claim button requests details, and updataResult then opens the envelope dialog with
 * both beans and closes this screen.
 */
package com.selvono.rxb.mine.integral.activitys

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import android.content.Intent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.red_envelope.RedEnvelopeDetailBean
import com.selvono.rxb.home.red_envelope.RedEnvelopeDialogKotlin
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeHuoDongDetailBean
import com.selvono.rxb.home.red_envelope.present.RedEnvelopeHuoDongDetailReturnValue
import com.selvono.rxb.mine.RegulationsActivity
import com.selvono.rxb.mine.integral.data.MyIntegral.MyIntegralData
import com.selvono.rxb.mine.integral.present.MyIntegralActivityPresenter
import com.selvono.rxb.mine.integral.present.MyRedLogData
import com.selvono.rxb.mine.integral.present.MyRedLogReturnValue
import com.selvono.rxb.mine.integral.present.MyScoreLogData
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.MyWebView

import javax.inject.Inject

/**
 * Serves as the MVP view for MyIntegralActivityPresenter and as the click listener for the close
 * and more controls.
 */
class MyIntegralOrderActivity : BaseMVPActivity<IViewInterface.IMyIntegralActivityView, MyIntegralActivityPresenter>(),
    IViewInterface.IMyIntegralActivityView, View.OnClickListener {


    /**
     * Activity stored by loadNewScoreSuccess, then read by the claim button and passed to the
     * dialog in updataResult. It stays null until that callback has run.
     */
    private var redEnvelopeBean: RedEnvelopeHuoDongDetailReturnValue? = null
    /**
     * Adapter built in initRecyer over mData. It stays null on the school "54" path, where
     * initRecyer is not called, so the safe call skips notifyDataSetChanged there.
     */
    var mAdapter: MyBaseRecyclerAdapter<MyRedLogReturnValue>? = null

    @Inject
    lateinit var mPresent: MyIntegralActivityPresenter

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun netError(errorMsg: String?) {
    }

    override fun updataResult(fromJson: RedEnvelopeDetailBean?) {
        // Hands the stored activity and the fetched detail to RedEnvelopeDialogKotlin as
        // parcelables under fixed keys, then finishes so this popup does not stay behind the
        // dialog.
        Router.newIntent(context).to(RedEnvelopeDialogKotlin::class.java)
            .putParcelable("redEnvelopeBean", redEnvelopeBean)
            .putParcelable("detailBean", fromJson)
            .launch()
        finish()
    }

    override fun loadNewScoreSuccess(fromJson: RedEnvelopeHuoDongDetailBean?) {

        // Stored before any branching, so even the no-activity case replaces an earlier value,
        // possibly with null.
        redEnvelopeBean = fromJson?.returnValue

        // The number of conditions picks the layout: one condition uses the center slot, two use
        // start and end, and three use all three slots. A null list or any other size, including
        // 0, falls through to the no-activity texts.
        when (fromJson?.returnValue?.completeList?.size) {
            1 -> {
                findViewById<TextView>(R.id.textNewRedLabel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textNewRedLabel).text = fromJson?.returnValue?.redbagTitle
                findViewById<TextView>(R.id.textNewRedButton).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textTopCenterLabel).visibility = View.VISIBLE
                // A positive rateNum marks a ranking condition. Otherwise the single condition is
                // shown as a completeNum/realNum count.
                if (fromJson?.returnValue?.completeList!![0].rateNum > 0) {
                    findViewById<TextView>(R.id.textCenterDate).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.textTopCenterLabel).text =
                        "${fromJson?.returnValue?.completeList!![0].oneconditionName}达到前${fromJson?.returnValue?.completeList!![0].rateNum}名"
                    findViewById<TextView>(R.id.textCenter).text =
                        "当前排名第${fromJson?.returnValue?.completeList!![0].completeRate}名"
                    // removeRange drops the five characters at indexes 17 to 21 inclusive from
                    // rateEndTime, so the text needs at least 22 characters. A null rateEndTime
                    // prints as null in the template.
                    findViewById<TextView>(R.id.textCenterDate).text = "排名计算截止日期：${fromJson?.returnValue?.completeList!![0].rateEndTime?.removeRange(IntRange(17,21))}"

                    // A rank outside 1..rateNum disables the button, with missing values counted
                    // as 0. With rateNum 10, completeRate 3 leaves it enabled and completeRate 12
                    // disables it.
                    if ((fromJson?.returnValue?.completeList?.getOrNull(0)?.completeRate?:0) !in 1..(fromJson?.returnValue?.completeList?.getOrNull(0)?.rateNum?:0) ){
                        findViewById<TextView>(R.id.textNewRedButton).isEnabled =false
                        findViewById<TextView>(R.id.textNewRedButton).text = "条件未满足请继续努力"
                    }
                } else {
                    findViewById<TextView>(R.id.textTopCenterLabel).text =
                        fromJson?.returnValue?.completeList!![0].oneconditionName
                    findViewById<TextView>(R.id.textCenter).text =
                        "${fromJson?.returnValue?.completeList!![0].completeNum}/${fromJson?.returnValue?.completeList!![0].realNum}"

                    // For a count condition, 4/5 disables the button and shows the unmet text,
                    // while 5/5 or 6/5 leaves it enabled.
                    if ((fromJson?.returnValue?.completeList?.getOrNull(0)?.completeNum?:0) < (fromJson?.returnValue?.completeList?.getOrNull(0)?.realNum?:0) ){
                        findViewById<TextView>(R.id.textNewRedButton).isEnabled =false
                        findViewById<TextView>(R.id.textNewRedButton).text = "条件未满足请继续努力"
                    }
                }
                findViewById<TextView>(R.id.textCenter).visibility = View.VISIBLE

            }
            2 -> {
                // Item 0 fills the start slot and item 1 fills the end slot; the center slot keeps
                // its layout defaults.
                findViewById<TextView>(R.id.textTopStartLabel).text = fromJson?.returnValue?.completeList!![0].oneconditionName
                findViewById<TextView>(R.id.textStart).text = "${fromJson?.returnValue?.completeList!![0].completeNum}/${fromJson?.returnValue?.completeList!![0].realNum}"

                findViewById<TextView>(R.id.textNewRedLabel).text = fromJson?.returnValue?.redbagTitle
                findViewById<TextView>(R.id.textTopEndLabel).text = fromJson?.returnValue?.completeList!![1].oneconditionName
                findViewById<TextView>(R.id.textEnd).text = "${fromJson?.returnValue?.completeList!![1].completeNum}/${fromJson?.returnValue?.completeList!![1].realNum}"
                findViewById<TextView>(R.id.textNewRedLabel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textNewRedButton).visibility = View.VISIBLE

                // Progress is compared per condition. For example, 2/1 with 0/1 leaves the second
                // condition unmet, so the button is disabled.
                if ((fromJson?.returnValue?.completeList?.getOrNull(0)?.completeNum?:0) < (fromJson?.returnValue?.completeList?.getOrNull(0)?.realNum?:0) || (fromJson?.returnValue?.completeList?.getOrNull(1)?.completeNum?:0) < (fromJson?.returnValue?.completeList?.getOrNull(1)?.realNum?:0)){
                    findViewById<TextView>(R.id.textNewRedButton).isEnabled =false
                    findViewById<TextView>(R.id.textNewRedButton).text = "条件未满足请继续努力"
                }
            }
            3 -> {
                findViewById<TextView>(R.id.textNewRedLabel).text = fromJson?.returnValue?.redbagTitle
                findViewById<TextView>(R.id.textTopStartLabel).text = fromJson?.returnValue?.completeList!![0].oneconditionName
                findViewById<TextView>(R.id.textStart).text = "${fromJson?.returnValue?.completeList!![0].completeNum}/${fromJson?.returnValue?.completeList!![0].realNum}"

                // With three conditions the center slot shows item 2 and the end slot shows item
                // 1, so list order is not left-to-right display order. getOrNull lets a missing
                // item print as null instead of failing.
                findViewById<TextView>(R.id.textTopCenterLabel).text = fromJson?.returnValue?.completeList?.getOrNull(2)?.oneconditionName
                findViewById<TextView>(R.id.textCenter).text = "${fromJson?.returnValue?.completeList?.getOrNull(2)?.completeNum}/${fromJson?.returnValue?.completeList?.getOrNull(2)?.realNum}"


                findViewById<TextView>(R.id.textTopEndLabel).text = fromJson?.returnValue?.completeList!![1].oneconditionName
                findViewById<TextView>(R.id.textEnd).text = "${fromJson?.returnValue?.completeList!![1].completeNum}/${fromJson?.returnValue?.completeList!![1].realNum}"
                findViewById<TextView>(R.id.textNewRedLabel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textNewRedButton).visibility = View.VISIBLE


                // The button stays enabled only when every condition reaches its own target, e.g.
                // 3/2 and 0/1 and 1/1 leave the second condition unmet.
                if ((fromJson?.returnValue?.completeList?.getOrNull(0)?.completeNum?:0) < (fromJson?.returnValue?.completeList?.getOrNull(0)?.realNum?:0) || (fromJson?.returnValue?.completeList?.getOrNull(1)?.completeNum?:0) < (fromJson?.returnValue?.completeList?.getOrNull(1)?.realNum?:0) || (fromJson?.returnValue?.completeList?.getOrNull(2)?.completeNum?:0) < (fromJson?.returnValue?.completeList?.getOrNull(2)?.realNum?:0)){
                    findViewById<TextView>(R.id.textNewRedButton).isEnabled =false
                    findViewById<TextView>(R.id.textNewRedButton).text = "条件未满足请继续努力"
                }
            }
            else -> {
                // Only the two no-activity texts are made visible here; the claim button's
                // visibility is left unchanged.
                findViewById<TextView>(R.id.textWuHuoDong).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textWuHuoDongLabel).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Full red envelope log from the latest response. initViewFlipper rotates each row through all
     * of it, while mData holds at most the first three entries.
     */
    val mRedData = ArrayList<MyRedLogReturnValue>()
    override fun loadRedLogSuccess(fromJson: MyRedLogData?) {
        mRedData.clear()
        // A null response or null returnValue empties the log. An empty log leaves the section's
        // visibility and the current rows unchanged.
        mRedData.addAll(fromJson?.returnValue ?: ArrayList())
        if (mRedData.size > 0) {
            findViewById<LinearLayout>(R.id.linearRadPackage).visibility = View.VISIBLE
            mData.clear()
            // Caps the list at three rows. With 7 entries, mData gets entries 0 to 2, and each row
            // still flips through all 7 entries via initViewFlipper.
            if (mRedData.size > 3) {
                mData.addAll(mRedData.subList(0, 3))
            } else {
                mData.addAll(mRedData)
            }
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun loadScoreLogSuccess(fromJson: MyScoreLogData) {
    }


    override fun mPresenterCreate(): MyIntegralActivityPresenter? {
        // Injects the Dagger graph into this activity, which sets mPresent, so the presenter
        // returned here is the injected one. mPresent is lateinit and must be injected before
        // initData reads it.
        DaggerDaggerCompcoent.builder()
            .appCompcoent((application as AppApplication).appCompcoent)
            .build()
            .inject(this)

        return mPresent
    }

    override fun loadError(msg: String?) {
        showMessage(msg)
    }

    override fun loadSuccess(mResponse: MyIntegralData?) {
        // Each total is placed in a string template, so a null response or field shows as the text
        // null rather than throwing.
        findViewById<TextView>(R.id.textvalidContent).text = "可用积分\n ${mResponse?.returnValue?.isvalidScore}分"
        findViewById<TextView>(R.id.textContent).text = "共${mResponse?.returnValue?.totalNum}分"
        findViewById<TextView>(R.id.textnovalidContent).text = "待审核积分\n${mResponse?.returnValue?.novalidScore}分"
        findViewById<TextView>(R.id.textyesterDayContent).text = "昨日操作积分\n${mResponse?.returnValue?.yesterDayScore}分"
        findViewById<TextView>(R.id.textclassContent).text = "昨日班级积分\n${mResponse?.returnValue?.classScore}分"
        //班级积分
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        hideStatusBar()
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        // Users whose highest power has powerId 3 take the school from their class record; all
        // other users take it from the user record.
        val schoolId: String? = if (SharePareUtil.getMaxPower(applicationContext)?.powerId != 3){
            userInfo?.schoolId
        }else{
            userInfo?.schoolClassVo?.schoolId
        }
        //获取用户id
        val userId = userInfo?.mobileId?.toString()
        // School "54" gets the web regulations view instead of points data, and none of the
        // presenter loads run on this path.
        if (schoolId == "54"){
            findViewById<View>(R.id.jifen).visibility = View.GONE
            findViewById<LinearLayout>(R.id.content).visibility = View.VISIBLE
            val screenWidth = ScreenUtils.getScreenWidth(context)
            val screenHeight = ScreenUtils.getScreenHeight(context)
            // Content is sized from the screen. On a 1080 by 1920 screen, the container is 799
            // pixels wide and the web view is 768 pixels high.
            val width = (screenWidth * 0.74).toInt()
            val height = (screenHeight * 0.4).toInt()
            findViewById<MyWebView>(R.id.scrollView).layoutParams.height = height
            //设置宽度
            findViewById<LinearLayout>(R.id.content).layoutParams.width =width

            //加载网页
            findViewById<MyWebView>(R.id.scrollView).loadUrl(if (schoolId == "54") "https://api.vendor.example/app/website/SDadministration.html" else "https://api.vendor.example/app/website/administration.html")
            // Tapping the web view opens RegulationsActivity with the same page and a fixed title,
            // then finishes this popup.
            findViewById<MyWebView>(R.id.scrollView).setOnClickListener { ->
                Router.newIntent(context)
                    .to(RegulationsActivity::class.java)
                    .putString(
                        "url", if (schoolId == "54") "https://api.vendor.example/app/website/SDadministration.html" else "https://api.vendor.example/app/website/administration.html"
                    )
                    .putString("title", "管理条例")
                    .launch()
                finish()
            }
            findViewById<ImageView>(R.id.imageGuan).setOnClickListener(this)
            findViewById<ConstraintLayout>(R.id.rootView).setOnClickListener(this)
        }else{
            findViewById<View>(R.id.jifen).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.content).visibility = View.GONE
            findViewById<ImageView>(R.id.imageGuan).visibility = View.GONE
            //加载数据
            mPresent.loadDate("0", userId)
            // The log request passes the user record's schoolId, not the class-based schoolId
            // chosen above. Power id and type are sent as strings, or null when no power is
            // stored.
            mPresent.loadRedLog(userInfo?.schoolId, SharePareUtil.getMaxPower(applicationContext)?.powerId?.toString(), SharePareUtil.getMaxPower(applicationContext)?.powerType?.toString())
            mPresent.loadNewRed(userId)
            findViewById<TextView>(R.id.textGuanBi).setOnClickListener(this)
            // Fills mData with three placeholder rows and attaches the adapter. A later non-empty
            // log result replaces those rows.
            initRecyer()
            findViewById<ConstraintLayout>(R.id.imageBackGround).setOnClickListener(this)
        }
    }

    override fun setListener() {
        findViewById<TextView>(R.id.textNewRedButton).setOnClickListener {
            // Sends fields of redEnvelopeBean; before loadNewScoreSuccess has stored it, each of
            // those arguments is null. The last argument is the endpoint path handed to the
            // presenter.
            mPresent.loadDetailData(SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString(), redEnvelopeBean?.redBagId?.toString(),  redEnvelopeBean?.userName,redEnvelopeBean?.totalNum?.toString(), "api/redBag/getActiveRedBag")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The close image, root view and close text each just finish the activity.
            R.id.imageGuan, com.quadanix.common.R.id.rootView, R.id.textGuanBi -> finish()
            R.id.textRedMore -> {
                // Opens the full points screen and finishes this one.
                val intent = Intent(context, MyIntegralActivity::class.java)
                context.startActivity(intent)
                finish()
            }
            else -> {
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_my_integral_order
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    private fun initRecyer() {
        // Three empty placeholder rows give the list its size before the log arrives. They are
        // bound like real rows because convert ignores the item.
        mData.add(MyRedLogReturnValue("", "", ""))
        mData.add(MyRedLogReturnValue("", "", ""))
        mData.add(MyRedLogReturnValue("", "", ""))
        findViewById<RecyclerView>(R.id.redRecyclerView)?.layoutManager = LinearLayoutManager(context.applicationContext)
        mAdapter = object : MyBaseRecyclerAdapter<MyRedLogReturnValue>(R.layout.item_red_log, mData) {
            override fun convert(holder: BaseViewHolder?, item: MyRedLogReturnValue?) {
                // convert uses only the row position, not the item, so every row flips through the
                // whole log starting at a different offset.
                holder ?: return
                initViewFlipper(holder.getView<ViewFlipper>(R.id.redViewFlipper), holder.adapterPosition)
            }
        }

        findViewById<RecyclerView>(R.id.redRecyclerView)?.adapter = mAdapter
    }

    private fun initViewFlipper(viewFlipper1: ViewFlipper?, position: Int) {
        val size = mRedData.size
        mRedData.forEachIndexed { index, myRedLogReturnValue ->
            val inflate = View.inflate(context, R.layout.one_red_bag, null)
            val textTName =
                inflate.findViewById<TextView>(R.id.textTName)
            val textBag = inflate.findViewById<TextView>(R.id.textBag)
            // Rotates the log by the row position. With 5 entries, row 1 shows entries 1, 2, 3, 4,
            // 0 in turn. If mRedData is empty the loop body never runs, so the modulo never
            // divides by zero.
            val i1 = (index + position) % size
            textTName.text = "${mRedData[i1].userName}"
            textBag.text = "${mRedData[i1].redbagName}" + "  "
            viewFlipper1?.addView(inflate)
        }
        // Each child stays for 5000 ms, slides in from the bottom and out at the top, and flipping
        // starts at once.
        viewFlipper1?.flipInterval = 5000
        viewFlipper1?.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        viewFlipper1?.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        viewFlipper1?.startFlipping()
    }

    /**
     * Rows shown in the list. It starts with the three placeholders from initRecyer and then holds
     * up to the first three log entries.
     */
    val mData: MutableList<MyRedLogReturnValue> = ArrayList()


    private fun destoryWebView() {
        // Runs on both paths, since the web view is in the layout even when its container is
        // hidden.
        val webView = findViewById<MyWebView>(R.id.scrollView)
        if (webView != null) {
            val parent = webView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(webView)
            }
                webView.stopLoading()
                webView.settings?.javaScriptEnabled =false
                webView.clearHistory()
                webView.clearView()
                webView.removeAllViews()
                try {
                    webView.destroy()
                } catch (e: Throwable) {

                }
        }
    }
    override fun onDestroy() {
        // Tears down the web view before the base class runs its own destroy handling.
        destoryWebView()
        super.onDestroy()
    }

}
