/*
 * Shows the user's companies in a list and lets them open, find or add companies. initData reads
 * the user info and resume id from SharePareUtil, builds the list adapter, then calls
 * startRefresh, which asks the presenter for page 0. The presenter answers through loadSuccess or
 * loadError. mSchoolDatas is the list the adapter draws from, so results are written into it in
 * place. mPresenter is filled by Dagger in mPresenterCreate and has to be set before any load is
 * started.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.CompanyDetailActivity
import com.selvono.rxb.home.sxpq.bean.MyCompanyJson
import com.selvono.rxb.home.sxpq.bean.MyCompanyVo
import com.selvono.rxb.home.sxpq.student.presenters.MyCompanyActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import kotlinx.android.synthetic.main.activity_t_grade_rankingi.*

import javax.inject.Inject

class MyCompanyActivity : BaseMVPActivity<IViewInterface.IMyCompanyActivityView, MyCompanyActivityPresenter>(), IViewInterface.IMyCompanyActivityView {

    /**
     * Set only by the Dagger inject call in mPresenterCreate; as a lateinit property, reading it
     * before then throws.
     */
    @Inject
    lateinit var mPresenter: MyCompanyActivityPresenter
    private var schoolAdapter: MyBaseRecyclerAdapter<MyCompanyVo>? = null
    private var selectedAdapter: MyBaseRecyclerAdapter<MyCompanyVo>? = null
    /**
     * Page index sent with each load; startRefresh sets it back to 0, so a refresh replaces the
     * list instead of adding to it.
     */
    private var mDataPage = 0
    private var mobileId: String? = null
    private var myselfName: String? = null
    private var resumeId: String? = null
    var possible :Int?=null
    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_rankingi
    }

    override fun getPullRefreshLayoutID(): Int {
        return 2131298353
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    /**
     * Page 0 empties the list first, so 3 items on page 0 give 3 rows, and 2 more on page 1 give
     * 5. If the JSON, returnValue or listVo is null, nothing is added, so a null page 0 leaves the
     * list empty.
     */
    override fun loadSuccess(fromJson: MyCompanyJson?, page: Int) {
        if (page == 0) mSchoolDatas.clear()
        showContentView(null)
        fromJson?.let {
            it.returnValue?.let {
                it.listVo?.let {
                    mSchoolDatas.addAll(it)
                }
            }
        }
        schoolAdapter?.let {
            it.notifyDataSetChanged()
        }
    }

    /**
     * Builds the component from the application's appCompcoent and injects this activity, then
     * returns the injected presenter.
     */
    override fun mPresenterCreate(): MyCompanyActivityPresenter {
        val application = context.application as AppApplication
        val appCompcoent = application.appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    /**
     * Leaves the rows already loaded in place and shows the error text.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    override fun setListener() {
        text_id.setOnClickListener {
            finish()
        }
        text_publish.setOnClickListener {
            Router.newIntent(context).to(RecommendJobActivity::class.java!!).putBoolean("is_new_path", true).launch()

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "我的公司"
        text_publish.text = "查找公司"
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        myselfName = SharePareUtil.getUserInfo(applicationContext)?.userName
        // The resume id is the key passed to the presenter on every load.
        resumeId = SharePareUtil.getResumeId(applicationContext)
        initIconRecycle()
        // Runs after initIconRecycle so that schoolAdapter exists when loadSuccess notifies it.
        startRefresh(true)
        button_add.visibility = View.VISIBLE
        button_add.setOnClickListener {
            Router.newIntent(context).to(MySearchCompanyActivity::class.java).launch()
        }
    }

    /**
     * The adapter keeps a reference to this list, so it must be changed in place and never
     * replaced.
     */
    private val mSchoolDatas = ArrayList<MyCompanyVo>()
    private val mSelectedDatas = ArrayList<MyCompanyVo>()
    private fun initIconRecycle() {
        recyclerViewType.layoutManager = LinearLayoutManager(context.applicationContext)
        // Each row loads the logo as a circle, using the same drawable as placeholder and error
        // image, hides the status view and shows the company name.
        schoolAdapter = object : MyBaseRecyclerAdapter<MyCompanyVo>(R.layout.item_my_company, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder?, item: MyCompanyVo?) {
                holder?.let {
                    it.getView<ImageView>(R.id.iv_image)?.let {
                        ILFactory.getLoader().loadCircle(item?.companyLogo, it, ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))
                    }
                }
                holder?.getView<View>(R.id.tv_teacher_status)?.visibility = View.GONE
                holder?.let {
                    it.setText(R.id.tv_teacher_name, item!!.companyName)
                }
            }
        }
        schoolAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Tapping the child view with id linear copies that row's item into mSelectedDatas
                // and redraws the row.
                R.id.linear -> {
                    mSelectedDatas.add(mSchoolDatas[position])
                    adapter.notifyItemChanged(position)
                    selectedAdapter?.let {
                        it.notifyDataSetChanged()
                    }
                }
            }
        }
        schoolAdapter!!.setOnItemClickListener { _, _, position ->
            Router.newIntent(context).to(CompanyDetailActivity::class.java).putString("companyId",mSchoolDatas.getOrNull(position)?.companyId?.toString()).launch()
        }
        recyclerViewType!!.adapter = schoolAdapter
    }


    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter.loadData(resumeId, mDataPage)
    }


}
