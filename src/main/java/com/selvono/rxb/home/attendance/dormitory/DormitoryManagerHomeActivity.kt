/*
 * Lets the user pick a branch school, then a grade, lists that grade's classes, and can return the
 * chosen grade to the caller. Loading runs as a chain of presenter callbacks. A branch load ends
 * in loadBranchSchoolSuccess, which asks for grades. A grade load ends in loadGradeSuccess, which
 * asks for classes, and loadClassSuccess fills the class list. Three lists back three adapters and
 * are only cleared and refilled in place. mCheckedSchoolPosition and mCheckedGradePosition are
 * shared by the adapters' convert, the click handlers and the publish button.
 */
package com.selvono.rxb.home.attendance.dormitory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import cn.droidlover.xdroidmvp.view.PullRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.my_class.ClassDetailData
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreMessageData
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.home.my_class.persiden_class.PGradeListFragmentPresenter
import com.selvono.rxb.home.my_class.persiden_class.PSearchStudentData
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.presidenthome.evaluation.activity.SchoolBranchBean
import com.selvono.rxb.presidenthome.evaluation.activity.SchoolBranchReturnValue
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class DormitoryManagerHomeActivity : BaseMVPActivity<IViewInterface.PGradeListFragmentView, PGradeListFragmentPresenter>(),
        IViewInterface.PGradeListFragmentView {

    /**
     * Set only by the Dagger injection in mPresenterCreate, so that method must run before any
     * load call reaches this lateinit field.
     */
    @Inject
    lateinit var mPresenter: PGradeListFragmentPresenter
    /**
     * Same list instance the grade adapter was built with; reassigning it would detach the
     * adapter, so it is cleared and refilled instead.
     */
    val mGradeData = mutableListOf<GradeReturnValuebean>()
    val mSchoolData = mutableListOf<SchoolBranchReturnValue>()
    private var mAdapter: MyBaseRecyclerAdapter<GradeReturnValuebean>? = null
    private var mSchoolAdapter: MyBaseRecyclerAdapter<SchoolBranchReturnValue>? = null
    /**
     * Index into mSchoolData whose radio is shown checked; it starts at 0 so the first branch is
     * selected after the first load.
     */
    var mCheckedSchoolPosition: Int = 0
    /**
     * Index into mGradeData; it drives the checked radio, the class request and the grade returned
     * by the publish button.
     */
    var mCheckedGradePosition: Int = 0

    override fun loadGradeSuccess(fromJson: GradeBean?) {
        showContentView(null)
        mPullRefreshLayout.loadMoreComplete()
        mPullRefreshLayout.refreshComplete()
        // Clearing before the null-safe addAll means a response with no returnValue leaves the
        // grade list empty.
        mGradeData.clear()
        fromJson?.returnValue?.let {
            mGradeData.addAll(it)
        }
        // If a reload returns fewer grades, for example 2 grades while the checked position is 3,
        // no class request is sent and the old classes stay shown.
        if (mGradeData.isNotEmpty() && mCheckedGradePosition < mGradeData.size) {
            mPresenter.loadClassData(mGradeData[mCheckedGradePosition].id)
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun loadGradeError(string: String?) {
        showMessage(string ?: "")
        mPullRefreshLayout.loadMoreComplete()
        mPullRefreshLayout.refreshComplete()
        // The error view only replaces the screen when neither branch nor grade data has loaded.
        // Otherwise the existing lists stay visible and only the message is shown.
        if (mSchoolData.size == 0 && mGradeData.size == 0) {
            showErrorView(null)
        }
    }

    /**
     * Without a schoolId extra, branches are loaded from the stored user and power info. With one,
     * the branch list is hidden and grades of that school load directly.
     */
    override fun initData(savedInstanceState: Bundle?) {
        schoolId = intent.getStringExtra("schoolId")
        findViewById<TextView>(R.id.text_id).text = "宿舍管理"
        initView()
        // Only pull-to-refresh is used; nothing here pages.
        mPullRefreshLayout.setLoadMoreEnable(false)
        if (TextUtils.isEmpty(schoolId)) {
            // Each argument comes from SharePareUtil through safe calls, so missing stored info is
            // passed on as null.
            mPresenter.loadBranchSchoolData(SharePareUtil.getUserInfo(context.applicationContext)?.schoolUserId
                    , SharePareUtil.getUserInfo(context.applicationContext)?.schoolId, SharePareUtil.getMaxPower(context.applicationContext)?.powerId?.toString()
                    , SharePareUtil.getMaxPower(context.applicationContext)?.powerType?.toString())
        } else {
            findViewById<RecyclerView>(R.id.mSchoolListView).visibility = View.GONE
            mPresenter.loadGradeData(schoolId)
        }
    }

    /**
     * Builds the component from the application's component and injects this activity, which fills
     * mPresenter before it is returned.
     */
    override fun mPresenterCreate(): PGradeListFragmentPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }


    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener({
            finish()
        })
        // Returns the checked grade's id and name with RESULT_OK; when no grade sits at the
        // checked position, for example with an empty list, the tap does nothing.
        findViewById<TextView>(R.id.text_publish).setOnClickListener({
            val intent = Intent()
            val grade = mGradeData.getOrNull(mCheckedGradePosition) ?: return@setOnClickListener
            intent.putExtra("gradeId", grade.id)
            intent.putExtra("gradeName", grade.gradeName)
            setResult(Activity.RESULT_OK, intent)
            finish()
        })

        // Refresh repeats the same branch-or-grade choice as initData through startRefresh.
        mPullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener() {
            override fun onRefresh() {
                super.onRefresh()
                startRefresh(true)
            }
        })
    }

    private var mClassAdapter: MyBaseRecyclerAdapter<PClassMoreReturnValue>? = null
    /**
     * Backing list of the class adapter, refilled in place like the other two lists.
     */
    private var mClassVos = arrayListOf<PClassMoreReturnValue>()
    /**
     * Read from the intent in initData; empty or null means branches must be loaded first.
     */
    private var schoolId: String? = null

    /**
     * Search results only switch to the content view; their data is not shown.
     */
    override fun loadSearchSuccess(fromJson: PSearchStudentData?, page: Int) {
        showContentView(null)
    }


    private fun initView() {
        findViewById<RecyclerView>(R.id.mSchoolListView).layoutManager = LinearLayoutManager(context.applicationContext)
        val options = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.renxingbao_tubiao)
                .error(R.drawable.renxingbao_tubiao)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        mSchoolAdapter = object : MyBaseRecyclerAdapter<SchoolBranchReturnValue>(R.layout.item_new_type_layout, mSchoolData) {
            override fun convert(holder: BaseViewHolder?, item: SchoolBranchReturnValue?) {
                holder?.setText(R.id.radio2, item?.branchName)
                // A row is checked when its adapter position equals mCheckedSchoolPosition, so
                // every selection change must notify both the old and the new row.
                holder?.setChecked(R.id.radio2, mCheckedSchoolPosition == holder?.adapterPosition)
            }
        }


        findViewById<RecyclerView>(R.id.mSchoolListView).adapter = mSchoolAdapter
        // Tapping the branch already checked is ignored, so it sends no request.
        mSchoolAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mCheckedSchoolPosition != position) {
                val oldPosition = mCheckedSchoolPosition
                mCheckedSchoolPosition = position
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(mCheckedSchoolPosition)
                // The new branch's grades start at the first one, and the old branch's classes go.
                mCheckedGradePosition = 0
                mClassVos.clear()
                mClassAdapter?.notifyDataSetChanged()
                // Uses the two-argument loadGradeData with a null first argument and the branch
                // id, unlike the one-argument call in initData.
                mPresenter.loadGradeData(null, mSchoolData[position].branchId.toString())
            }
        }

        findViewById<RecyclerView>(R.id.mGradeListView).layoutManager = LinearLayoutManager(context.applicationContext)
        mAdapter = object : MyBaseRecyclerAdapter<GradeReturnValuebean>(R.layout.item_new_type_layout, mGradeData) {
            override fun convert(holder: BaseViewHolder?, item: GradeReturnValuebean?) {
                holder?.setText(R.id.radio2, item?.gradeName)
                holder?.setChecked(R.id.radio2, mCheckedGradePosition == holder?.adapterPosition)
            }
        }


        findViewById<RecyclerView>(R.id.mGradeListView).adapter = mAdapter
        // Same single-selection pattern as branches; a new grade replaces the class list through
        // loadClassData.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mCheckedGradePosition != position) {
                val oldPosition = mCheckedGradePosition
                mCheckedGradePosition = position
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(mCheckedGradePosition)
                mPresenter.loadClassData(mGradeData[position].id)
            }
        }

        findViewById<RecyclerView>(R.id.mClassRecyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        mClassAdapter = object : MyBaseRecyclerAdapter<PClassMoreReturnValue>(R.layout.item_dormitory_manager_class, mClassVos) {
            override fun convert(holder: BaseViewHolder?, item: PClassMoreReturnValue?) {
                holder?.setText(2131299203, item?.className)
                // Shows the class's student count inside the fixed text; a null item prints the
                // string "null".
                holder?.setText(R.id.tv_class_number, "学生" + item?.studentNum + "人")
                holder?.setGone(R.id.btn_pic, false)
                // The shared options show the same drawable while loading and on error,
                // centre-cropped and cached on disk.
                holder?.getView<ImageView>(R.id.cir)?.let {
                    Glide.with(context.applicationContext).load(item?.classUrl)
                            .apply(
                                    options
                            )
                            .into(it)
                }
            }
        }
        // Opens DormitoryDetailActivity with the class id as a string; getOrNull turns an
        // out-of-range position into a null extra.
        mClassAdapter?.setOnItemClickListener { adapter, _, position ->
            Router.newIntent(context)
                    .to(DormitoryDetailActivity::class.java)
                    .putString("classId", mClassVos.getOrNull(position)?.classId?.toString())
                    .launch()
        }
        findViewById<RecyclerView>(R.id.mClassRecyclerView).adapter = mClassAdapter


    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dormitory_manager_home
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getRecyerViewLayoutID(): Int {
        // Tells the base activity which RecyclerView holds the class list.
        return R.id.mClassRecyclerView
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * Keeps both checked positions, so a refresh reselects the same branch and grade while they
     * are still in range.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        if (TextUtils.isEmpty(schoolId)) {
            mPresenter.loadBranchSchoolData(SharePareUtil.getUserInfo(context.applicationContext)?.schoolUserId
                    , SharePareUtil.getUserInfo(context.applicationContext)?.schoolId, SharePareUtil.getMaxPower(context.applicationContext)?.powerId?.toString()
                    , SharePareUtil.getMaxPower(context.applicationContext)?.powerType?.toString())
        } else {
            findViewById<RecyclerView>(R.id.mSchoolListView).visibility = View.GONE
            mPresenter.loadGradeData(schoolId)
        }
    }

    override fun loadSuccess(fromJson: ClassDetailData?) {
        showContentView(null)
    }

    /**
     * Unlike the grade and branch errors, this does not finish the pull-refresh state.
     */
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
        hideDiaLogView()
    }

    override fun loadBeforeSuccess(fromJson: ClassDetailData?) {
        showContentView(null)
    }

    override fun loadSearchError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    /**
     * Existing lists are kept; only the message shows and the refresh spinner stops.
     */
    override fun loadBranchSchoolError(errorMsg: String) {
        showMessage(errorMsg)
        mPullRefreshLayout.refreshComplete()
        hideDiaLogView()
    }

    /**
     * Replaces the branch list and then asks for grades of the checked branch. With an empty list,
     * getOrNull passes a null branch id.
     */
    override fun loadBranchSchoolSuccess(fromJson: SchoolBranchBean?) {
        showContentView(null)
        mSchoolData.clear()
        fromJson?.returnValue?.let {
            mSchoolData.addAll(it)
        }
        mPresenter.loadGradeData(null, mSchoolData.getOrNull(mCheckedSchoolPosition)?.branchId?.toString())
        mSchoolAdapter?.notifyDataSetChanged()
    }

    /**
     * A response with no returnValue leaves the class list empty.
     */
    override fun loadClassSuccess(fromJson: PClassMoreMessageData?) {
        showContentView(null)
        mClassVos.clear()
        fromJson?.returnValue?.let {
            mClassVos.addAll(it)
        }
        mClassAdapter?.notifyDataSetChanged()
    }

    companion object {

        /**
         * Starts this screen for a result with schoolId and gradeAble extras; a null schoolId
         * sends it down the branch-loading path.
         */
        fun startFromActivity(context: Activity, requestCode: Int, gradeAble: Int = 0, schoolId: String? = null) {
            Router.newIntent(context).to(DormitoryManagerHomeActivity::class.java)
                    .putString("schoolId", schoolId)
                    .putInt("gradeAble", gradeAble)
                    .requestCode(requestCode)
                    .launch()
        }

        /**
         * Same extras and request code as startFromActivity, started from a Fragment through
         * Router.newIntentFromFragment.
         */
        fun startFromFragment(context: Fragment, requestCode: Int, gradeAble: Int = 0, schoolId: String? = null) {
            Router.newIntentFromFragment(context).to(DormitoryManagerHomeActivity::class.java)
                    .putString("schoolId", schoolId)
                    .putInt("gradeAble", gradeAble)
                    .requestCode(requestCode)
                    .launch()
        }

    }
}
