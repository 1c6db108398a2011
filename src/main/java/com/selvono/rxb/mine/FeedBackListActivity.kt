/*
 * Shows the stored user's feedback as a paged list and opens the detail screen for a tapped entry.
 * initData reads mobileId from SharePareUtil, builds the adapter over mStudentData, and loads page
 * 0. Reaching the end of the list raises mPage and loads the next page. The presenter answers
 * through loadSuccess, which clears the list only for page 0 and appends otherwise, or through
 * loadError, which steps mPage back. mPage and mStudentData are shared by these callbacks and the
 * adapter.
 */
package com.selvono.rxb.mine

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.SharePareUtil
import kotlinx.android.synthetic.main.activity_t_grade_perfect.*
import javax.inject.Inject

class FeedBackListActivity : BaseMVPActivity<IViewInterface.FeedBackListActivityIView, FeedBackListActivityPresenter>(), IViewInterface.FeedBackListActivityIView {

    /**
     * Page to request next: startRefresh sets it to 0, load-more raises it, loadError lowers it
     * and loadData never lets it go below 0.
     */
    private var mPage: Int = 0

    /**
     * The adapter is built on this same list, so changing it in place and calling
     * notifyDataSetChanged is enough to redraw.
     */
    private val mStudentData=ArrayList<Vo>()

    private var mStudentAdapter: MyBaseRecyclerAdapter<Vo>? = null

    private var mobileId: String = ""

    override fun loadSuccess(fromJson: SuggestionBean?, page: Int) {
        hideDialog()
        // Page 0 is a fresh load, so earlier rows are dropped before the new ones are added.
        if (page == 0) {
            mStudentData.clear()
        }
        val listVo = fromJson?.returnValue?.listVo
        // A null or empty page is taken as the end of the list; any rows already loaded stay.
        if (listVo == null || listVo.isEmpty()) {
            mStudentAdapter?.loadMoreEnd(false)
        } else {
            mStudentData.addAll(listVo)
            mStudentAdapter?.loadMoreComplete()
        }
        mStudentAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
        // Step back to the failed page so the retry row requests it again.
        if (mPage > 0) mPage--
        mStudentAdapter?.loadMoreFail()
        hideDialog()
    }

    @Inject
    lateinit var mPresenter: FeedBackListActivityPresenter

    override fun mPresenterCreate(): FeedBackListActivityPresenter {
        val builder = DaggerDaggerCompcoent.builder()
        builder.appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        text_id.setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text="我的反馈"
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        // With no stored user info, the nullable toString gives the string "null" as mobileId.
        mobileId = userInfo?.mobileId.toString()
        initStudentList()
        startRefresh(true)
    }

    private fun initStudentList() {
        recyclerViewType.layoutManager = LinearLayoutManager(context.applicationContext)
        mStudentAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_feed_back_list, mStudentData) {
            override fun convert(holder: BaseViewHolder?, item: Vo?) {
                holder?.setText(R.id.textSystem, item?.systemSuggestion)
                holder?.setText(R.id.textContent, item?.suggestion)
                holder?.setText(R.id.textTime, DateTimeUtil.formatFriendly(DateTimeUtil.strToDateHHMMSS(item?.createDateStr)))
            }
        }
        // The tapped Vo is sent as the parcelable "bean" extra that FeedBackDetailActivity reads
        // back.
        mStudentAdapter?.setOnItemClickListener { adapter, view, i ->
            Router.newIntent(context)
                    .to(FeedBackDetailActivity::class.java)
                    .putParcelable("bean",mStudentData[i])
                    .launch()
        }
        // Example: after page 0 loads, reaching the end requests page 1; if that fails, loadError
        // sets mPage back to 0, and the next load-more asks for page 1 again.
        mStudentAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPage++
            loadData()
        }, recyclerViewType)
        // Shown by the adapter when mStudentData holds no rows.
        mStudentAdapter?.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty, null))
        recyclerViewType.adapter = mStudentAdapter
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // A refresh always restarts at page 0, so a successful answer replaces the whole list.
        mPage = 0
        loadData()
    }

    fun loadData() {
        // Keeps the request from ever asking for a negative page.
        if (mPage < 0) mPage = 0
        mPresenter.loadData(mobileId, mPage)
    }

    override fun getLayoutId(): Int = R.layout.activity_t_grade_perfect

    override fun getPullRefreshLayoutID(): Int = R.id.swipeRefreshLayout

    override fun getStateLayoutID(): Int = 0
}
