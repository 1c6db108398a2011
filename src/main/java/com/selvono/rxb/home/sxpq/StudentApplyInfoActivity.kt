/*
 * Shows the students' self-found company applications in a paged list, split into "unapproved" and
 * "approved" tabs. initData reads the user's ids and sets up the list and tabs. Each resume and
 * each tab switch calls startRefresh, which requests page 0 from the presenter. Scrolling to the
 * end calls onLoadMore for the next page. The presenter answers through loadSuccess or loadError:
 * page 0 replaces the list and later pages append to it. Tapping a row opens the detail screen
 * with the row, the current status and the "possible" value.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.StudentSelfApplyModule
import com.selvono.rxb.home.sxpq.bean.StudentSelfApplyVo
import com.selvono.rxb.home.sxpq.teacher.presenters.StudentApplyInfoActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import java.util.Vector

import javax.inject.Inject

/**
 * 学生自找的单位信息一览
 */
class StudentApplyInfoActivity :BaseMVPActivity<IViewInterface.IStudentApplyInfoActivityView, StudentApplyInfoActivityPresenter>(), IViewInterface.IStudentApplyInfoActivityView {

    @Inject
    lateinit var mPresenter: StudentApplyInfoActivityPresenter

    /**
     * Status filter passed to the presenter and the detail screen, set from the selected tab's
     * label.
     */
    private var mDataSatus = "0"// 0未审批，1 已审批
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then the
     * adapter is notified.
     */
    private val mSchoolDatas = Vector<StudentSelfApplyVo>()
    private var schoolAdapter: MyBaseRecyclerAdapter<StudentSelfApplyVo>?=null
    /**
     * Zero-based page index: startRefresh resets it, onLoadMore increments it and loadError steps
     * it back.
     */
    private var mDataPage:Int = 0
    private var mobileId:String ?= null
    private var companyName:String ?= null
    var schoolId:String ?= null
    var gradeId:String ?= null
    var classId:String ?= null
    /**
     * Taken from the page-0 response only, then passed on to the detail screen.
     */
    var possible:String ?= null

    /**
     * A page-0 response clears the rows and captures "possible" before adding the new rows. A null
     * or empty list marks loading as ended, so scrolling stops requesting pages. For example, if
     * page 3 returns no rows, loadMoreEnd is called and page 4 is never asked for.
     */
    override fun loadSuccess(homeBannerModule: StudentSelfApplyModule?, page: Int) {
        showContentView(null)
        if (page==0){
            mSchoolDatas.clear()
            possible = homeBannerModule?.returnValue?.possible?.toString()
        }
        homeBannerModule?.returnValue?.listVo?.let { mSchoolDatas.addAll(it) }
        if (homeBannerModule?.returnValue?.listVo.isNullOrEmpty())
            schoolAdapter?.loadMoreEnd()
        else
            schoolAdapter?.loadMoreComplete()
        schoolAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        // Undoes the increment from onLoadMore so the next attempt asks for the same page. For
        // example, a failed page 2 puts the index back to 1, and the retry requests page 2 again.
        // The guard keeps a failed page-0 load at 0.
        if (mDataPage > 0) mDataPage--
        schoolAdapter?.loadMoreFail()
        showMessage(errorMsg)
    }

    /**
     * Injection fills mPresenter, so the lateinit field is usable only after this has run.
     */
    override fun mPresenterCreate(): StudentApplyInfoActivityPresenter {
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        // The title view also works as the back control.
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "自找企业申请"
        findViewById<TextView>(R.id.text_publish).text = ""
        // Ids come from the stored user info and are null when none is saved.
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId?.toString()

        initIconRecycle()
        initTabLayout()
    }

    /**
     * Reloads from page 0 every time the screen returns to the foreground, including coming back
     * from the detail screen.
     */
    override fun onResume() {
        super.onResume()
        startRefresh(true)
    }

    private fun initTabLayout() {
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab())
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab())
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.text = "未审批"
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.text = "已审批"
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                // Matches on the tab's label, so these strings must stay identical to the labels
                // set above.
                when(p0?.text){
                    "未审批"->mDataSatus = "0"
                    "已审批"->mDataSatus = "1"
                }
                // Switching tabs restarts paging at page 0, so loadSuccess replaces the previous
                // tab's rows.
                startRefresh(true)
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }
        })
    }

    private fun initIconRecycle() {

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        schoolAdapter = object : MyBaseRecyclerAdapter<StudentSelfApplyVo>(R.layout.item_student_self_apply, mSchoolDatas) {

            override fun convert(holder: BaseViewHolder, iconBean: StudentSelfApplyVo) {
                holder.setText(R.id.tv_company_name, iconBean.companyName.toString())
                holder.setText(R.id.tv_student_name, iconBean.userName.toString())
                holder.setText(R.id.tv_job_type, iconBean.jobName.toString())
                holder.setText(R.id.tv_time, iconBean.applySearchTime.toString())
                // Grade and class names are joined with no separator.
                holder.setText(R.id.tv_student_class, "${iconBean.gradeName}${iconBean.className}")
                // Loads the head image as a circle, with fallback images and center-crop scaling.
                ILFactory.getLoader().loadCircle(iconBean.headImageUrl, holder.getView(R.id.iv_logo),ILoader.Options(R.mipmap.main_mini_m,R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))
            }


        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = schoolAdapter
        schoolAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mSchoolDatas.getOrNull(position)
            Router.newIntent(context)
                    .to(StudentApplyInfoDetailActivity::class.java)
                    .putString("dataStatus",mDataSatus)
                    .putString("possible",possible)
                    .putParcelable("bean",bean)
                    .launch()

        }
        // Fires when the list nears its end; the result comes back through loadSuccess or
        // loadError.
        schoolAdapter?.setOnLoadMoreListener({
            onLoadMore()
        },findViewById(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL))
    }


    override fun startRefresh(isShowLoadingView: Boolean) {
        // Resetting to 0 is what makes loadSuccess clear the old rows.
        mDataPage = 0
        mPresenter.loadData(mobileId,mDataSatus,schoolId,gradeId,classId,mDataPage)
    }

    fun onLoadMore(){
        mDataPage++
        mPresenter.loadData(mobileId,mDataSatus,schoolId,gradeId,classId,mDataPage)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_apply
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refresh
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }
}
