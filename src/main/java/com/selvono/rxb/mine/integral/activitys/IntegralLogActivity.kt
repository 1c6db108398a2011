/*
 * Shows the stored user's points history as a paged list that can be filtered by type. initData
 * reads the user's mobile id, sets up the RecyclerView and calls startRefresh, which sends two
 * requests to the injected presenter. Results come back through loadSuccess, loadScoreLogSuccess
 * or loadError. mLogData and mDataPage are the state these calls share: a page-0 result replaces
 * the list and later pages append to it. The radio filter and pull-to-refresh both reset to page 0
 * before reloading, and convert picks each row's wording from typeScore and its sub-fields.
 */
package com.selvono.rxb.mine.integral.activitys

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.view.PullRefreshLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.mine.ShenHeStatus
import com.selvono.rxb.mine.integral.data.IntegralLog.IntegralLogData
import com.selvono.rxb.mine.integral.data.IntegralLog.Vo
import com.selvono.rxb.mine.integral.data.MyIntegral.MyIntegralData
import com.selvono.rxb.mine.integral.present.IntegralLogActivityPresenter
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.StringFormatUtil

import java.util.Locale

import javax.inject.Inject

class IntegralLogActivity : BaseMVPActivity<IViewInterface.IntegralLogActivityView, IntegralLogActivityPresenter>(),
        IViewInterface.IntegralLogActivityView {

    private val pageModelUri = java.util.ArrayList<String>()
    private var pagerAdapter: FragmentPagerAdapter?=null
    /**
     * Rows shown by mAdapter, which is built over this list. The code changes it only in place
     * (clear/addAll) and then notifies the adapter.
     */
    private var mLogData = java.util.ArrayList<Vo>()
    private var mMobileId: String?=""
    /**
     * Filter sent to loadDate: "" for all, "1", "-1" or "0", as set by the radio listener.
     */
    private var dataType: String=""
    /**
     * Last page that has loaded, starting at 0. loadDate receives it as the page to fetch.
     */
    private var mDataPage: Int=0
    /**
     * Set only by the inject call in mPresenterCreate, so that must run before startRefresh
     * touches it.
     */
    @Inject
    lateinit var mPresent: IntegralLogActivityPresenter
    private var mAdapter: MyBaseRecyclerAdapter<Vo>? = null

    /**
     * Relabels three of the four filter buttons with a name, a line break and a total in
     * parentheses. If fromJson or its returnValue is null, the labels show the text null, because
     * Kotlin string templates print null that way.
     */
    override fun loadScoreLogSuccess(fromJson: MyIntegralData?) {
        val returnValue = fromJson?.returnValue
        findViewById<RadioButton>(R.id.radioAll).text = "全部\n("+ returnValue?.totalNum+"分)"
        findViewById<RadioButton>(R.id.radioIncome).text = "可用\n(${returnValue?.isvalidScore}分)"
        findViewById<RadioButton>(R.id.radioCheck).text = "审核\n("+returnValue?.novalidScore+"分)"
    }
    /**
     * The notify redraws the current rows, or the empty view, after a failed load.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * tempPage becomes the current page. With 0 the old rows are dropped first, and with 2 the new
     * rows are appended after pages 0 and 1.
     */
    override fun loadSuccess(tempPage: Int, fromJson: IntegralLogData?) {
        hideDiaLogView()
        mDataPage = tempPage
        if (tempPage==0){
            mLogData.clear()
        }
        fromJson?.run {
            mLogData.addAll(fromJson.returnValue.listVo)
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Sends the page request for the current mDataPage and filter, plus a second request with the
     * fixed argument "0". The flag argument is not read here.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresent.loadDate(mMobileId,mDataPage,dataType )
        mPresent.loadlogData("0",mMobileId)
    }



    override fun getLayoutId(): Int = R.layout.activity_integral_log

    /**
     * Builds the Dagger component from the application's component and injects this activity,
     * which fills mPresent before it is returned.
     */
    override fun mPresenterCreate(): IntegralLogActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    /**
     * Returns 0 here; the pull-refresh layout is found and wired by hand in setListener instead.
     */
    override fun getPullRefreshLayoutID(): Int = 0

    override fun getRecyerViewLayoutID(): Int = R.id.mRecyclerView

    override fun getStateLayoutID(): Int = 0

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener { finish() }
        // Load-more and refresh both go through startRefresh and differ only in the page they
        // leave in mDataPage.
        findViewById<PullRefreshLayout>(R.id.pullRefreshLayout).setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener(){
            override fun onLoading() {
                super.onLoading()
                // Each load-more asks for the next page, which becomes current only once it loads,
                // and a pull-to-refresh resets it to 0.
                mDataPage++
                startRefresh(true)
                // loadDate has already read the incremented value, so restoring it here keeps
                // mDataPage at the last loaded page. For example, at page 1 the request asks for
                // 2, and mDataPage stays 1 until loadSuccess(2).
                mDataPage--
            }

            override fun onRefresh() {
                super.onRefresh()
                mDataPage=0
                startRefresh(true)
            }
        })
        // Changing the filter starts over from page 0 with the new dataType.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.radioAll->dataType=""
                R.id.radioIncome->dataType="1"
                R.id.radioExpenditure->dataType="-1"
                R.id.radioCheck->dataType="0"

            }
            // Clears the rows before the request, so rows from the old filter are not shown while
            // the new ones load.
            mDataPage=0
            mLogData.clear()
            mAdapter?.notifyDataSetChanged()
            startRefresh(true)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "积分记录"
        initRecycler()
        // Null when no user info is stored; it is passed on to the presenter as is.
        mMobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()

        startRefresh(true)
    }
    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        // Row views are recycled, so each branch below sets every text it relies on. The typeScore
        // 0, 1, 4 and 5 branches reset textDetail to "" for that reason.
        mAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_integral_log, mLogData) {
            override fun convert(holder: BaseViewHolder?, item: Vo?) {
                holder?.setText(R.id.textTime,item?.createDateVo)
                // Score text such as "12" becomes "+12.0分" and "-3" becomes "-3.0分", because %+
                // always prints the sign.
                holder?.setText(R.id.textScore,String.format(Locale.getDefault(),"%+.1f",item?.score?.toFloat())+"分")

                // typeScore selects the row kind. Inside it, powerId, operationType or rateType
                // selects the label, and isvalid drives the review text.
                when (item?.typeScore) {
                    0 -> {
                        when(item.powerId){
                            2->holder?.setText(R.id.textType,"老师注册")
                            3->holder?.setText(R.id.textType,"家长注册")
                            4->holder?.setText(R.id.textType,"学生注册")
                        }
                        holder?.setText(R.id.textDetail,"")
                    }
                    1 -> {
                        holder?.setText(R.id.textDetail,"")
                        when(item.operationType){
                            0->holder?.setText(R.id.textType,"${item.menuName}(本人操作)")
                            1->{
                                // The review suffix is added only when isvalid is 0. It then
                                // becomes the last parenthesised part, so spanString colours it
                                // instead of the operator label.
                                val checkingText = if (item.isvalid == 0) "(审核中)" else ""
                                if (item.studentParent == 0){
                                    holder?.setText(R.id.textType,spanString("${item.menuName} (学生操作)$checkingText"))
                                }else{
                                    holder?.setText(R.id.textType,spanString("${item.menuName} (家长操作)$checkingText"))
                                }
                            }
                        }
                    }
                    2 -> {//邀请
                        // rateType is the depth of the chain. Level 3 shows
                        // secondName->firstName->userName, and each name goes through
                        // StringFormatUtil.replaceNameX.
                        when(item.rateType){
                            1->{
                                holder?.setText(R.id.textType,"邀请积分(一级)")
                                holder?.setText(R.id.textDetail,"你邀请"+StringFormatUtil.replaceNameX(item.userName))
                            }
                            2->{
                                holder?.setText(R.id.textType,"邀请积分(二级)")
                                holder?.setText(R.id.textDetail,"你邀请"+StringFormatUtil.replaceNameX(item.firstName)+"->"+StringFormatUtil.replaceNameX(item.userName))
                            }
                            3->{
                                holder?.setText(R.id.textType,"邀请积分(三级)")
                                holder?.setText(R.id.textDetail,"你邀请"+StringFormatUtil.replaceNameX(item.secondName)+"->"+StringFormatUtil.replaceNameX(item.firstName)+"->"+StringFormatUtil.replaceNameX(item.userName))
                            }
                        }
                    }
                    3 -> {//推荐
                        when(item.rateType){
                            1->{
                                // The ShenHeStatus name sits in the last parentheses, so
                                // spanString highlights it.
                                holder?.setText(R.id.textType, spanString("一级推荐积分(${ShenHeStatus.getNameByValue(item.isvalid)})"))
                                holder?.setText(R.id.textDetail,"你推荐"+StringFormatUtil.replaceNameX(item.userName))

                            }
                            2-> {
                                holder?.setText(R.id.textType, spanString("二级推荐积分(${ShenHeStatus.getNameByValue(item.isvalid)})"))
                                holder?.setText(R.id.textDetail,"你推荐"+StringFormatUtil.replaceNameX(item.firstName)+"->"+StringFormatUtil.replaceNameX(item.userName))
                            }
                            3->{
                                holder?.setText(R.id.textType, spanString("三级推荐积分(${ShenHeStatus.getNameByValue(item.isvalid)})"))
                                holder?.setText(R.id.textDetail,"你推荐"+StringFormatUtil.replaceNameX(item.secondName)+"->"+StringFormatUtil.replaceNameX(item.firstName)+"->"+StringFormatUtil.replaceNameX(item.userName))
                            }
                        }
                    }
                    4 -> {//原创
                        holder?.setText(R.id.textDetail,"")
                        holder?.setText(R.id.textType, spanString("原创积分(${ShenHeStatus.getByValue(item.isvalid)})"))
                        // While the status equals the ShenHeStatus.审核中 index, the formatted score
                        // is replaced with fixed text.
                        if (item.isvalid == ShenHeStatus.审核中.index) {
                            holder?.setText(R.id.textScore, "暂定")
                        }

                    }

                    5 -> {//原创
                        holder?.setText(R.id.textDetail,"")
                        holder?.setText(R.id.textType, spanString("原创积分(未通过)"))
                        holder?.setText(R.id.textTime,item.createDateVo)
                        // Shows the raw score string, without the signed one-decimal format.
                        holder?.setText(R.id.textScore, item.score)
                    }
                }
            }
        }
        // Draws a 1 dp divider in the cutting_line colour between rows.
        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(RecycleViewDivider(context.applicationContext, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext, 1f), ContextCompat.getColor(context.applicationContext, R.color.cutting_line)))
        // Shown by the adapter when mLogData is empty.
        mAdapter?.setEmptyView(LayoutInflater.from(applicationContext).inflate(R.layout.empty, null))
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter

    }
    // Colors the text inside the last pair of parentheses
    internal fun spanString(oldString: String): SpannableString {
        val string = SpannableString(oldString)
        val span = ForegroundColorSpan(Color.parseColor("#ef4c4c"))
        // The span covers the text strictly between the last "(" and the last ")". For "X
        // (学生操作)(审核中)" only 审核中 is coloured.
        string.setSpan(span, string.toString().lastIndexOf("(") + 1, string.toString().lastIndexOf(")"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return string
    }
}
