/*
 * Shows one user's paged points log for one of four categories chosen by the "dataType" intent
 * extra, which sets the header labels, the way each row is worded and the category sent with each
 * request. initData reads the stored user's mobileId and the category, builds the adapter over
 * mLogData and asks the presenter for page 0. Pull-to-refresh resets to page 0 and clears the
 * list, while load-more moves mDataPage forward before asking again. The presenter answers through
 * loadSuccess, which appends the page and shows a total, or loadError, which steps the page back
 * so the next load-more retries it.
 */
package com.selvono.rxb.mine.integral.activitys

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import com.selvono.rxb.mine.integral.present.InviteCodeLogActivityPresenter
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.StringFormatUtil.replaceNameX
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

class InviteCodeLogActivity : BaseMVPActivity<IViewInterface.IInviteCodeLogView, InviteCodeLogActivityPresenter>()
        ,IViewInterface.IInviteCodeLogView,View.OnClickListener{
    /**
     * Category read from the intent; initData compares it against the companion constants, and so
     * does every row bind, and startRefresh sends it to the presenter as a decimal string.
     */
    var  dataType:Int = 0
    /**
     * The adapter is built over this same list instance, so it is only ever changed in place,
     * never reassigned, and the adapter shows those changes after notifyDataSetChanged.
     */
    private  var  mLogData :ArrayList<Vo> = ArrayList()
    private  var mAdapter:MyBaseRecyclerAdapter<Vo>? = null
    /**
     * Zero-based page sent as a string; load-more raises it, refresh resets it, and loadError
     * lowers it while it is above 0.
     */
    private  var  mDataPage = 0
    /**
     * Null when there is no stored user or mobileId; it is passed to the presenter unchanged.
     */
    private  var mMobileId:String?="";

    @Inject lateinit var mPresent:InviteCodeLogActivityPresenter
    companion object {
        val inviteCodeType = 0//邀请积分
        val tuijianType = 1//推荐积分
        val originalIntergralType = 2// 原创积分
        val counselorType = 3// 顾问积分
    }

    override fun mPresenterCreate(): InviteCodeLogActivityPresenter {
        // Injection fills mPresent, so it must run before the return; the cast assumes the
        // application object is an AppApplication.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_code_log
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getRecyerViewLayoutID(): Int {
        return R.id.mRecyclerView
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_back ->{
                finish()
            }
        }
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)

        // The same pull layout drives both refreshing and loading more; each callback runs the
        // base implementation before touching mDataPage.
        findViewById<PullRefreshLayout>(R.id.pullRefreshLayout).setOnRefreshListener(object :PullRefreshLayout.OnRefreshListener(){
            override fun onLoading() {
                super.onLoading()
                // Raised before the request so startRefresh asks for the next page: after pages 0
                // and 1 have loaded, this requests "2".
                mDataPage += 1;
                startRefresh(true)
            }

            override fun onRefresh() {
                super.onRefresh()
                mDataPage = 0
                // Clearing before the request means loadSuccess appends page 0 to an empty list.
                // The adapter is notified at once, so rows already on screen are removed.
                mLogData.clear()
                mAdapter?.notifyDataSetChanged()
                startRefresh(true)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()

        val userData = SharePareUtil.getUserInfo(applicationContext)
        mMobileId = userData?.mobileId?.toString()

        // A missing extra falls back to 0, the invite category; a value matching no branch keeps
        // the layout's own labels but still loads.
        dataType = intent.getIntExtra("dataType",0)
        when(dataType){
            inviteCodeType ->{
                findViewById<TextView>(R.id.text_id).text = "邀请积分记录"
                findViewById<TextView>(R.id.textAvailable).text ="邀请总积分"
            }
            tuijianType ->{
                findViewById<TextView>(R.id.text_id).text = "推荐积分记录"
                findViewById<TextView>(R.id.textAvailable).text ="推荐总积分"
            }
            counselorType ->{
                findViewById<TextView>(R.id.text_id).text = "顾问积分记录"
                findViewById<TextView>(R.id.textAvailable).text ="顾问总积分"
            }
            originalIntergralType ->{
                findViewById<TextView>(R.id.text_id).text = "原创积分记录"
                findViewById<TextView>(R.id.textAvailable).text ="原创总积分"
            }
        }
        initRecycler()
        // First request for page 0; mLogData is still empty here, so loadSuccess's append fills it
        // from the start.
        startRefresh(true)
   }


    private fun initRecycler(){
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        // convert runs for each row as it is bound and reads dataType at that moment, so every row
        // follows the current category.
        mAdapter = object :MyBaseRecyclerAdapter<Vo>(R.layout.item_integral_log,mLogData){
            override fun convert(helper: BaseViewHolder?, item: Vo?) {
                helper?.setText(R.id.text_time,item?.createDateApi)
                val score = item?.score
                if(!TextUtils.isEmpty(score)){
                    // Formats with an explicit sign and one decimal in the device locale, so "3"
                    // shows as "+3.0分" and "-2.5" as "-2.5分". A blank score clears the text and
                    // unchecks it.
                    helper?.setText(R.id.text_score,String.format(Locale.getDefault(),"%+.1f",score?.toFloat())+"分")
                    // Checked marks a positive score only: "+3.0分" is checked, while "0.0分" and
                    // "-2.5分" are not.
                    helper?.setChecked(R.id.text_score,item != null && 0f < score!!.toFloat())
                }else{
                    helper?.setText(R.id.text_score,"")
                    helper?.setChecked(R.id.text_score,false)
                }

                // For the invite, counselor and recommend categories, rateType 1, 2 or 3 names a
                // chain of one, two or three masked names joined by arrows, running from
                // secondName through firstName to userName.
                when(dataType){
                    inviteCodeType ->{
                        when (item?.rateType) {
                            1 -> {
                                helper?.setText(R.id.text_content, "邀请积分(一级)")
                                helper?.setText(R.id.text_user, "你邀请${replaceNameX(item!!.userName)}")
                            }
                            2 -> {
                                helper?.setText(R.id.text_content, "邀请积分(二级)")
                                helper?.setText(R.id.text_user, "你邀请${replaceNameX(item!!.firstName)}->${replaceNameX(item.userName)}")
                            }
                            3 -> {
                                helper?.setText(R.id.text_content, "邀请积分(三级)")
                                helper?.setText(R.id.text_user, "你邀请${replaceNameX(item!!.secondName)}->${replaceNameX(item.firstName)}->${replaceNameX(item.userName)}")
                            }
                        }

                    }

                    // Uses the same labels and chains as the invite branch.
                    counselorType->{
                        when (item?.rateType) {
                            1 -> {
                                helper?.setText(R.id.text_content, "邀请积分(一级)")
                                helper?.setText(R.id.text_user, "你邀请${replaceNameX(item!!.userName)}")
                            }
                            2 -> {
                                helper?.setText(R.id.text_content, "邀请积分(二级)")
                                helper?.setText(R.id.text_user, "你邀请${replaceNameX(item!!.firstName)}->${replaceNameX(item.userName)}")
                            }
                            3 -> {
                                helper?.setText(R.id.text_content, "邀请积分(三级)")
                                helper?.setText(R.id.text_user, "你邀请${replaceNameX(item!!.secondName)}->${replaceNameX(item.firstName)}->${replaceNameX(item.userName)}")
                            }
                        }

                    }
                    tuijianType ->{
                        when (item?.rateType) {
                            1 -> {
                                // spanString colours the status name that ShenHeStatus gives for
                                // isvalid, the part inside the parentheses.
                                helper?.setText(R.id.text_content, spanString(  "一级推荐积分(${ShenHeStatus.getNameByValue(item!!.isvalid)})"))
                                helper?.setText(R.id.text_user, "你推荐${replaceNameX(item!!.userName)}")
                            }
                            2 -> {
                                helper?.setText(R.id.text_content, spanString( "二级推荐积分(${ShenHeStatus.getNameByValue(item!!.isvalid)})"))
                                helper?.setText(R.id.text_user, "你推荐${replaceNameX(item!!.firstName)}->${replaceNameX(item.userName)}")
                            }
                            3 -> {
                                helper?.setText(R.id.text_content, spanString("三级推荐积分(${ShenHeStatus.getNameByValue(item!!.isvalid)})"))
                                helper?.setText(R.id.text_user, "你推荐${replaceNameX(item!!.secondName)}->${replaceNameX(item.firstName)}->${replaceNameX(item.userName)}")
                            }
                        }



                    }
                    originalIntergralType->{
                        // Original entries have no invite chain, so the user line is blanked to
                        // stop a recycled row showing an older chain.
                        helper?.setText(R.id.text_user,"")
                        helper?.setText(R.id.text_content,item?.title)
                        if (item!= null){
                            // While the entry is under review, the status name replaces the score
                            // text set above; the checked state set from the score stays as it
                            // was.
                            if (item.isvalid == ShenHeStatus.审核中.index){
                                helper?.setText(R.id.text_score,ShenHeStatus.getByValue(item.isvalid).toString())
                            }
                        }
                    }
                    5 ->{
                        helper?.setText(R.id.text_content,"原创积分(未通过)")
                    }
                }


            }
        }
        // A 1dp divider in the cutting_line colour between rows.
        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(RecycleViewDivider(context.applicationContext, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext, 1f), ContextCompat.getColor(context.applicationContext, R.color.cutting_line)))
        // The adapter shows this layout while mLogData is empty, for example after a refresh
        // clears it and before the answer arrives.
        mAdapter?.setEmptyView(LayoutInflater.from(applicationContext).inflate(R.layout.empty,null))
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    // Colours the text between the parentheses
    private fun spanString(oldString: String):SpannableString{
        var spString = SpannableString(oldString)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#ef4c4c"))
        // Both indices come from the first "(" and the first ")", so for "一级推荐积分(X)" only X is
        // coloured; every caller here builds its text with one such pair.
        val start = spString.toString().indexOf("(")+1
        val end = spString.toString().indexOf(")")
        spString.setSpan(colorSpan,start,end,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spString
    }



    /**
     * Shows the error and puts the placeholder in the total, even if earlier pages had set a
     * total.
     */
    override fun loadError(msg: String?) {
        hideDiaLogView()
        showMessage(msg)
        findViewById<TextView>(R.id.textAvailableIntegral).text ="暂时没有分数"
        // Stepping back leaves mDataPage on the last page that loaded, so the next load-more asks
        // for the failed page again; page 0 stays at 0.
        if (mDataPage > 0) {
            mDataPage -= 1
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // The isShowLoadingView flag is not used here; the page and category go out as decimal
        // strings along with mMobileId.
        mPresent.loadDate("$mDataPage",mMobileId,"$dataType")
    }

    override fun loadSuccess(fromJson: IntegralLogData?) {
        hideDiaLogView()
        if (fromJson!=null){
            val returnValue = fromJson.returnValue.listVo
            // Appends rather than replaces, so a refresh shows only fresh rows because onRefresh
            // cleared the list first.
            mLogData.addAll(returnValue)
            mAdapter?.notifyDataSetChanged()
            if(returnValue.size>0){
                // The total is taken from the first row of each non-empty page, so every page that
                // loads writes this label again.
                findViewById<TextView>(R.id.textAvailableIntegral).text = returnValue[0].totalNum
            }else{
                // An empty later page keeps the total shown by earlier pages; only an empty first
                // page shows the placeholder.
                if(mDataPage==0){
                    findViewById<TextView>(R.id.textAvailableIntegral).text ="暂时没有分数"
                }
            }
        }
    }
}
