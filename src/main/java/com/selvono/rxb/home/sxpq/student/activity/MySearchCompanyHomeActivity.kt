/*
 * Shows the user's self-found companies in a list and lets them search it by keyword. initData
 * reads the stored user info and builds the adapter over mSchoolDatas, then startRefresh asks the
 * presenter for data. The presenter answers through loadSuccess or loadError. The "publish" header
 * button first reveals the search field, and later taps run the search. mPresenter only exists
 * once mPresenterCreate has injected it, so every loadData call depends on that step having run.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.contact.SearchEditText
import com.selvono.rxb.home.sxpq.CompanyDetailActivity
import com.selvono.rxb.home.sxpq.bean.MySearchCompanyJson
import com.selvono.rxb.home.sxpq.bean.MySearchCompanyVo
import com.selvono.rxb.home.sxpq.student.presenters.MySearchCompanyHomeActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class MySearchCompanyHomeActivity:BaseMVPActivity<IViewInterface.IMySearchCompanyHomeActivityView,MySearchCompanyHomeActivityPresenter>(),
    IViewInterface.IMySearchCompanyHomeActivityView {

    /**
     * Filled by the Dagger inject call in mPresenterCreate; reading this lateinit field earlier
     * throws.
     */
    @Inject
    lateinit var mPresenter: MySearchCompanyHomeActivityPresenter

    /**
     * Taken from the stored user info and passed unchanged to the presenter, so it stays null when
     * no user info is saved.
     */
    private var mobileId: String? = null
    private var myselfName: String?=null

    private var resumeId:String?=null
    /**
     * False until the first tap on the publish button shows the search field; after that, taps run
     * searches.
     */
    private var isSearchShow=false

    var possible: Int? = null

    //当前分页,默认开始
    private var mDataPage: Int = 0

    //当前状态
    private var mDataSatus = "0"


    /**
     * Built in initIconRecycle over mSchoolDatas itself, so list edits appear after
     * notifyDataSetChanged.
     */
    private var schoolAdapter: MyBaseRecyclerAdapter<MySearchCompanyVo>? = null
    //数据
    private val mSchoolDatas = ArrayList<MySearchCompanyVo>()

    private var schoolId:String?=null

    /**
     * Page 0 replaces the rows and any other page appends. For example, 10 rows followed by page 0
     * with 3 items leaves 3 rows, and then page 1 with 3 items gives 6. A null response or null
     * listVo adds nothing but still leaves the content view shown.
     */
    override fun loadSuccess(fromJson: MySearchCompanyJson?, page: Int) {
        if (page==0)
            mSchoolDatas.clear()
        showContentView(null)
        fromJson?.let {
            it.returnValue?.listVo?.let {
                mSchoolDatas.addAll(it)
            }
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    /**
     * Builds the component from the application's appCompcoent and injects this activity. The cast
     * requires the application to be AppApplication.
     */
    override fun mPresenterCreate(): MySearchCompanyHomeActivityPresenter {
        val appCompcoent=(context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder()
            .appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish() }

        findViewById<TextView>(R.id.text_publish).text="搜索"
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // The first tap shows the search field and blanks the title. Later taps search.
            if (!isSearchShow){
                findViewById<SearchEditText>(R.id.mSearchEditText).visibility= View.VISIBLE
                findViewById<TextView>(R.id.text_id).text = ""
                isSearchShow = true
            }else{
                // A blank keyword gets a toast and sends no request.
                if(TextUtils.isEmpty(findViewById<SearchEditText>(R.id.mSearchEditText).text.toString())){
                    ToToast("请输入关键词")
                    return@setOnClickListener
                }
                // Clearing before the request empties the screen while waiting, and page 0 makes
                // the reply replace the list.
                mSchoolDatas.clear()
                schoolAdapter?.notifyDataSetChanged()
                mDataPage=0
                loadData(findViewById<SearchEditText>(R.id.mSearchEditText).text.toString())
            }
        }

        // The keyboard search action does the same as the button but calls the presenter directly
        // with page 0.
        findViewById<SearchEditText>(R.id.mSearchEditText).setOnSearchClickListener { _, s ->
            if(TextUtils.isEmpty(s)){
                ToToast("请输入关键词")
                return@setOnSearchClickListener
            }
            mSchoolDatas.clear()
            schoolAdapter?.notifyDataSetChanged()
            mDataPage=0
            mPresenter.loadData(mobileId, mDataPage, s)
        }

        //是否显示悬浮按钮
        findViewById<FloatingActionButton>(R.id.button_add).visibility=View.VISIBLE
        // The floating button opens MySearchCompanyActivity for adding a company.
        findViewById<FloatingActionButton>(R.id.button_add).setOnClickListener {
            Router.newIntent(context).to(MySearchCompanyActivity::class.java).launch()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "我的自找公司"
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        myselfName=SharePareUtil.getUserInfo(applicationContext)?.userName
        resumeId = SharePareUtil.getResumeId(applicationContext)
        initIconRecycle()
        // The first load uses an empty keyword at the current page.
        startRefresh(true)
        findViewById<TextView>(R.id.text_publish).text="新建"
    }


    /**
     * 初始化列表
     */
    private fun initIconRecycle() {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(context.applicationContext)
        // endStatus 0 shows 审核中, 1 shows 通过, 5 shows 不通过, and anything else, null included, shows
        // blank. Tapping a row uses its position in mSchoolDatas to pass that row's searchId, with
        // an empty companyId, to CompanyDetailActivity.
        schoolAdapter = object : MyBaseRecyclerAdapter<MySearchCompanyVo>(R.layout.item_my_company, mSchoolDatas) {
            override fun convert(baseViewHolder: BaseViewHolder?, teachingVo: MySearchCompanyVo?) {
                baseViewHolder?.setText(R.id.tv_teacher_name, teachingVo?.companyName)
                baseViewHolder?.setText(
                    R.id.tv_teacher_status, when (teachingVo?.endStatus) {
                        0 -> "审核中"
                        1 -> "通过"
                        5 ->"不通过"
                        else -> ""
                    }
                )
            }

        }

        //点击事件
        schoolAdapter?.setOnItemClickListener { _, _, position ->
            Router.newIntent(context).to(CompanyDetailActivity::class.java)
                .putString("searchId",mSchoolDatas[position].searchId.toString())
                .putString("companyId","")
                .launch()
        }
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = schoolAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_rankingi
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    /**
     * Ignores isShowLoadingView and always reloads without a keyword, so a pull refresh after a
     * search drops the search term.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        loadData()
    }

    /**
     * The default empty keyword requests the unfiltered list at mDataPage.
     */
    private fun loadData(keyword: String = "") {
        mPresenter.loadData(mobileId, mDataPage, keyword)
    }
}
