/*
 * Shows a paged list of internship evaluations for one student and opens the detail or
 * new-evaluation screens from it. initData works out which student to show, from the launching
 * intent or, when none was passed, from the logged-in user. It then builds the list and calls
 * startRefresh, which asks the presenter for page 0. The presenter answers through loadSuccess or
 * loadError. Those callbacks and onLoadMore share mDataPage and mSchoolDatas: page 0 replaces the
 * list and later pages are appended to it.
 */
package com.selvono.rxb.home.sxpq

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes

import javax.inject.Inject

class StudentSXPGActivity : BaseMVPActivity<IViewInterface.StudentISXPGActivityView, StudentSXPGActivityPresenter>() , IViewInterface.StudentISXPGActivityView {

    /**
     * Zero-based index of the page last requested. startRefresh resets it, onLoadMore advances it
     * and loadError steps it back, so it must stay in step with what the list holds.
     */
    private var mDataPage = 0

    @Inject
    lateinit var mPresenter: StudentSXPGActivityPresenter

    /**
     * Builds the Dagger component from the application's app component and injects this activity,
     * which fills mPresenter. The returned presenter is that injected instance, so this must run
     * before any loadData call.
     */
    override fun mPresenterCreate(): StudentSXPGActivityPresenter {
        val builder = DaggerDaggerCompcoent.builder()
        val application = context.application as AppApplication
        builder.appCompcoent(application.getAppCompcoent()).build().inject(this)
        return mPresenter
    }

    /**
     * Identifier that selects the student on the server. When it is null, the presenter sends the
     * request without it.
     */
    private var mobileId: String? = null
    private var studentName: String? = null
    private var studentBean: StudentListVo? = null

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { _ ->
            finish()
        }

        // Passes the bean read in initData on to the new-evaluation screen. It is null when the
        // list was opened for the logged-in user rather than from a student bean.
        findViewById<Button>(R.id.buttonAdd).setOnClickListener {
            Router.newIntent(context).to(NewStudentSXPGActivity::class.java)
                .putParcelable("bean", studentListVo)
                .putString("studentName", studentName)
                .launch()
        }
    }

    private fun initIconRecycle() {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager =
            LinearLayoutManager(context.applicationContext)
        // The adapter is backed directly by mSchoolDatas, so loadSuccess changes that list in
        // place and then only needs notifyDataSetChanged.
        schoolAdapter = object : MyBaseRecyclerAdapter<StudentSXPGVo>(
            R.layout.item_sxpg_activity,
            mSchoolDatas
        ) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder, iconBean: StudentSXPGVo) {
                // Shows userName when it is present, otherwise companyName.
                holder.setText(
                    R.id.tv_company_name, "${iconBean.userName
                        ?: iconBean.companyName}"
                )
                holder.setText(R.id.tv_company_type, iconBean.rateTimeStr + "评价")
                // Maps rateType values 0 to 4 to grade labels. Any other value falls through to
                // the same label as 0.
                holder.setText(
                    R.id.tv_status, when (iconBean.rateType) {
                        0 -> "优秀"
                        1 -> "良好"
                        2 -> "中等"
                        3 -> "合格"
                        4 -> "表现差"
                        else -> "优秀"
                    }
                )
                ILFactory.getLoader()
                    .loadCircle(
                        iconBean.headImageUrl,
                        holder.getView(R.id.iv_logo),
                        ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a)
                            .scaleType(ImageView.ScaleType.CENTER_CROP)
                    )
            }
        }

        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = schoolAdapter
        // getOrNull means a position outside the list sends a null bean to the detail screen
        // instead of throwing.
        schoolAdapter?.setOnItemClickListener { adapter, view, position ->
            val iconBean = mSchoolDatas.getOrNull(position)
            Router.newIntent(context).to(StudentSXPGDetailActivity::class.java)
                .putString("studentName", studentName)
                .putParcelable("bean", iconBean)
                .launch()
        }
        // Reaching the end of the list calls onLoadMore, which requests the next page.
        schoolAdapter?.setOnLoadMoreListener(
            { onLoadMore() },
            findViewById<RecyclerView>(R.id.recyclerViewType)
        )

        findViewById<RecyclerView>(R.id.recyclerViewType).addItemDecoration(
            RecycleViewDivider(
                this,
                0
            )
        )
    }


    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarLightMode(this, ContextCompat.getColor(this, R.color.windowBack))
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "实习评估"
        studentListVo = intent.getParcelableExtra<StudentListVo>("bean")
        mobileId = studentListVo?.mobileId?.toString()
        studentName = intent?.getStringExtra("studentName")
        // With no student in the intent, a user whose highest power id is 4 sees their own
        // evaluations under their own name, and the add button is hidden. Anyone else keeps a null
        // mobileId and sees the add button.
        if (mobileId == null) {
            val maxPower = SharePareUtil.getMaxPower(applicationContext)
            if (maxPower?.powerId == 4) {
                mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
                studentName =
                    SharePareUtil.getUserInfo(applicationContext)?.userName?.toString()
                findViewById<Button>(R.id.buttonAdd).visibility = View.GONE
            } else {
                findViewById<Button>(R.id.buttonAdd).visibility = View.VISIBLE
            }
        } else {
            findViewById<Button>(R.id.buttonAdd).visibility = View.VISIBLE
        }
        // The adapter has to exist before startRefresh, because the response callbacks update the
        // list through schoolAdapter.
        initIconRecycle()

        startRefresh(true)
    }

    private var studentListVo: StudentListVo? = null

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Restarting at page 0 makes loadSuccess clear the old rows before adding the first page.
        mDataPage = 0
        mPresenter.loadData(mobileId, mDataPage)
    }


    private val mSchoolDatas: MutableList<StudentSXPGVo> = ArrayList()
    private var schoolAdapter: MyBaseRecyclerAdapter<StudentSXPGVo>? = null

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refresh_view;
    }

    override fun loadSuccess(fromJson: StudentSXPGModule?, page: Int) {
        hideDiaLogView()
        // page is the value the request was made with, echoed back by the presenter. For example,
        // a refresh answers with 0 and replaces the list, while an answer for page 2 is appended.
        if (page == 0) {
            mSchoolDatas.clear()
        }
        if (fromJson != null && fromJson.returnValue?.listVo != null) {
            mSchoolDatas.addAll(fromJson.returnValue!!.listVo!!)
        }
        // A missing or empty page tells the adapter there is nothing more to load. Otherwise
        // load-more is marked complete so the next scroll to the end can fetch again.
        if (fromJson?.returnValue?.listVo == null || fromJson.returnValue?.listVo!!.isEmpty()) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    fun onLoadMore() {
        // The page counter advances before the request and is rolled back in loadError if the
        // request fails.
        mDataPage++
        hideDialog()
        schoolAdapter?.loadMoreEnd()
        mPresenter.loadData(mobileId, mDataPage)
    }

    /**
     * Errors leave the list as it is and show the message. A failed next page steps the page
     * counter back and marks the load-more as failed so it can be retried.
     */
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
        // On page 0 the counter stays at 0 and the adapter's load-more state is not touched.
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sxpg
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

}
