/*
 * Shows a paged list of people tied to the user (recommended, invited or original entries) and
 * their total in a header. initData picks titles from the intent's dataType, reads the stored
 * mobileId and starts the first request. The presenter calls loadSuccess or loadError on return.
 * Pull-to-refresh and load-more both go through startRefresh. Each success appends one page to
 * mInviteData, the list the adapter draws from.
 */
package com.selvono.rxb.mine.integral.activitys

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.view.PullRefreshLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.mine.integral.data.MyInviteData.MyInviteData
import com.selvono.rxb.mine.integral.data.MyInviteData.Vo
import com.selvono.rxb.mine.integral.present.MyInviteActivityPresenter
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class MyInviteActivity : BaseMVPActivity<IViewInterface.MyInviteActivityView, MyInviteActivityPresenter>(),IViewInterface.MyInviteActivityView {
    /**
     * initData compares the intent's "dataType" extra with these codes, and startRefresh sends it
     * unchanged to the presenter.
     */
    companion object {
        //推荐
        val MyRecommend:String="1"
        //邀请
        val myInvite:String="0"
        //原创
        val myOriginal:String="2"
    }


    /**
     * Wraps mInviteData itself, so changing that list and then calling notifyDataSetChanged is
     * enough to redraw.
     */
    private var mAdapter: MyBaseRecyclerAdapter<Vo>?=null
    /**
     * Zero-based page sent as a string. onLoading raises it, loadError takes the raise back, and
     * onRefresh resets it to 0.
     */
    private var mPage=0

    @Inject
    lateinit var mPresenter: MyInviteActivityPresenter

    /**
     * Stays null when no stored user info or mobileId exists.
     */
    private var mMobile:String?=""

    private var dataType:String?=""

    private var dataStr=""

    private  val mInviteData= mutableListOf<Vo>()

    override fun getLayoutId(): Int {
        return R.layout.activity_my_invite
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

    /**
     * A null response only hides the dialog. Otherwise the page's items are appended and the
     * header shows returnValue.totalPages: 12 becomes "12人" with "12" enlarged.
     */
    override fun loadSuccess(fromJson: MyInviteData?) {
        hideDiaLogView()

        if (fromJson != null) {
            mInviteData.addAll(fromJson.returnValue.listVo)
            mAdapter?.notifyDataSetChanged()
            findViewById<TextView>(R.id.textAvailableIntegral).text = spanString(fromJson.returnValue.totalPages.toString()+"人")
        }

    }

    /**
     * The text must contain "人", because the 3x span runs from index 0 up to its first "人". In
     * "12人" that covers indices 0 to 2.
     */
    private fun spanString(oldString:String):SpannableString{
        val string:SpannableString = SpannableString(oldString)
        val span:RelativeSizeSpan = RelativeSizeSpan(3.0f);
        string.setSpan(span,0,string.toString().indexOf("人"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return string
    }


    /**
     * Undoes the page raise from onLoading so the next load-more asks for the same page again. The
     * guard keeps the page at 0 or above.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        if (mPage > 0) mPage--
        showMessage(errorMsg)
    }

    /**
     * Injection has to fill the lateinit mPresenter before it is returned, or reading it throws.
     */
    override fun mPresenterCreate(): MyInviteActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).getAppCompcoent()) .build().inject(this);
        return mPresenter
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }

        // Refresh empties the list before requesting page 0, so appending the result does not
        // duplicate rows.
        mPullRefreshLayout.setOnRefreshListener(object :PullRefreshLayout.OnRefreshListener(){
            override fun onRefresh() {
                super.onRefresh()
                mPage=0
                mInviteData.clear()
                mAdapter?.notifyDataSetChanged()
                startRefresh(true)
            }

            override fun onLoading() {
                super.onLoading()
                mPage++
                startRefresh(true)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // An unknown or missing value leaves the layout's default labels but still triggers a
        // request.
        dataType=intent.getStringExtra("dataType")
        showStatusBar()
        if (dataType== MyRecommend){
            //推荐
            findViewById<TextView>(R.id.text_id).text="我的推荐"
            findViewById<TextView>(R.id.textLabel).text="推荐记录"
            findViewById<TextView>(R.id.textAvailable).text="推荐总人数"
            dataStr="推荐"
        }else if (dataType== myInvite){
            //邀请
            findViewById<TextView>(R.id.text_id).text="我的邀请"
            findViewById<TextView>(R.id.textLabel).text="邀请记录"
            findViewById<TextView>(R.id.textAvailable).text="邀请总人数"
            dataStr="邀请"
        }else if (dataType== myOriginal){
            //原创
            findViewById<TextView>(R.id.text_id).text="我的原创"
            findViewById<TextView>(R.id.textLabel).text="原创记录"
            findViewById<TextView>(R.id.textAvailable).text="原创总积分"
        }


        var fromJson = SharePareUtil.getUserInfo(getApplicationContext())
        mMobile = fromJson?.mobileId?.toString()
        // The adapter is attached before the first request so results have a view to show in.
        initRecycler();
        startRefresh(true)


    }


    private fun initRecycler(){
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(getApplicationContext())
        // 数据绑定
        mAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_activity_my_invite, mInviteData) {
            override fun convert(holder: BaseViewHolder?,  item:Vo?) {
                holder?.setText(R.id.textInviteName, item?.provideName)
                holder?.setText(R.id.textStatus, "审核通过")
                holder?.setText(R.id.textPhone, "电话："+item?.providePhone)
                // The date is cleared first, then set only for non-empty values. A parse failure is
                // printed and leaves textDateTime empty.
                holder?.setText(R.id.textDateTime, "")
                if(!TextUtils.isEmpty(item?.createDateApi) && holder != null) {
                    try {
                        // Parses createDateApi with SIMPLE_DATE_SS_FORMAT and reformats it through
                        // DateTimeUtil.
                        holder?.setText(R.id.textDateTime, DateTimeUtil.dateToStr(DateFormatUtil.SIMPLE_DATE_SS_FORMAT.parse(item?.createDateApi)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }

        findViewById<RecyclerView>(R.id.mRecyclerView).adapter=mAdapter

    }


    /**
     * isShowLoadingView is ignored. Every request sends the current page, mobile and dataType.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.loadDate(mPage.toString(),mMobile,dataType)
    }
}
