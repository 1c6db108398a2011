/*
 * Shows a paged, scrollable list of companies and hands the tapped one back to the calling screen
 * as an activity result. initData reads the school id, builds the list and requests page 0. The
 * presenter answers through loadSuccess or loadError with the page number. The adapter's load-more
 * hook calls onLoadMore for the next page. mDataPage tracks the last page requested, and
 * mSchoolDatas is the same list the adapter draws from, so every change to it needs
 * notifyDataSetChanged.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.CompanyApplyModule
import com.selvono.rxb.home.sxpq.bean.CompanyApplyVo
import com.selvono.rxb.home.sxpq.teacher.presenters.CompanyApplyActivityPresenter
import com.selvono.rxb.util.SharePareUtil
import java.util.Vector
import javax.inject.Inject

//公司选择
class CompanyFilterActivity : BaseMVPActivity<IViewInterface.ICompanyApplyActivityView, CompanyApplyActivityPresenter>(), IViewInterface.ICompanyApplyActivityView {

    /**
     * Dagger fills this in mPresenterCreate; using it before that call throws because it is
     * lateinit.
     */
    @Inject
    lateinit var mPresenter: CompanyApplyActivityPresenter
    /**
     * Comes from the stored user info and may be null; it is passed to loadData unchanged.
     */
    private var schoolId: String? = null

    private var mDataPage: Int = 0

    override fun loadSuccess(homeBannerModule: CompanyApplyModule?, page: Int) {
        showContentView(null)
        // A page-0 result replaces the list and puts a "全部公司" row first. For example, 10 returned
        // companies give 11 rows.
        if (page == 0) {
            mSchoolDatas.clear()
            mSchoolDatas.addElement(CompanyApplyVo(companyName = "全部公司"))
        }
        homeBannerModule?.returnValue?.listVo?.let { mSchoolDatas.addAll(it) }
        val listVo = homeBannerModule?.returnValue?.listVo
        // A null or empty page marks the end so load-more stops; any other page re-arms it.
        if (listVo.isNullOrEmpty())
            schoolAdapter?.loadMoreEnd()
        else
            schoolAdapter?.loadMoreComplete()

        schoolAdapter?.notifyDataSetChanged()

    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        // Stepping the page back means the next load-more asks again for the page that failed. A
        // failed page 0 leaves the counter at 0.
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        showMessage(errorMsg)
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.swipe_refresh_view
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_rankingi
    }

    override fun mPresenterCreate(): CompanyApplyActivityPresenter {
        // The component must inject before the return, or mPresenter is still uninitialised.
        DaggerDaggerCompcoent.builder().appCompcoent((context.getApplication() as AppApplication).getAppCompcoent())
                .build()
                .inject(this)
        return mPresenter

    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).setText("选择企业")
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        schoolId = userInfo?.schoolId
        // The adapter is built before the first request so loadSuccess has an adapter to notify.
        initIconRecycle()
        mDataSatus = "1"
        startRefresh(true)
    }


    private fun initIconRecycle() {
        val recyclerViewType = findViewById<RecyclerView>(R.id.recyclerViewType)
        recyclerViewType.layoutManager = LinearLayoutManager(context.applicationContext)
        // The adapter gets mSchoolDatas itself, so rows added in loadSuccess appear after
        // notifyDataSetChanged.
        schoolAdapter = object : MyBaseRecyclerAdapter<CompanyApplyVo>(R.layout.item_checked_text, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: CompanyApplyVo) {
                holder.setText(R.id.checkedText, iconBean.companyName.toString())
            }
        }
        recyclerViewType.adapter = schoolAdapter

        schoolAdapter?.setOnItemClickListener { adapter, view, i ->
            val companyApplyVo = mSchoolDatas.getOrNull(i)
            val intent = Intent()
            intent.putExtra("companyId", companyApplyVo?.id)
            intent.putExtra("companyName", companyApplyVo?.companyName)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        schoolAdapter?.setOnLoadMoreListener({
            onLoadMore()
        }, recyclerViewType)

        recyclerViewType.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL))
    }


    fun onLoadMore() {
        // The page is advanced before the request, so each load asks for the page after the last
        // one loaded.
        mDataPage++
        mPresenter.loadData(schoolId, mDataSatus, mDataPage)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // A refresh always restarts at page 0, which makes loadSuccess clear the list;
        // isShowLoadingView is not used here.
        mDataPage = 0
        mPresenter.loadData(schoolId, mDataSatus, mDataPage)
    }


    private var mDataSatus: String = "0"
    private var companyName: String? = null

    /**
     * Vector's methods are synchronized.
     */
    private val mSchoolDatas = Vector<CompanyApplyVo>()
    private var schoolAdapter: MyBaseRecyclerAdapter<CompanyApplyVo>? = null


}
