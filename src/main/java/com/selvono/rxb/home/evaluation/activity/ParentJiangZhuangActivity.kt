/*
 * Shows a parent's awards in a three-column grid, loaded through
 * ParentJiangZhuangActivityPresenter, which Dagger injects in mPresenterCreate. initData reads
 * mobileId and classId from SharePareUtil, builds the grid and its header, then calls
 * startRefresh. The presenter calls back into loadJiangZhuangSuccess or loadError, and both hide
 * the loading view. Picking a year in the header popup stores it in dateStr and reloads, so
 * dateStr, mobileId, classId and mPageNum are the query state every load reads. mData is owned
 * here and passed by reference to the adapter, so it is changed in place and then
 * notifyDataSetChanged is called.
 */
package com.selvono.rxb.home.evaluation.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.StudentJiangZhuangDialog
import com.selvono.rxb.home.evaluation.adapter.StudentJiangZhuangAdapter
import com.selvono.rxb.home.evaluation.bean.StudentJiangZhuangBean
import com.selvono.rxb.home.evaluation.bean.StudentJiangZhuangVo
import com.selvono.rxb.home.evaluation.bean.StudentJiangZhuangVoSection
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.presidenthome.view.ConfimListener
import com.selvono.rxb.presidenthome.view.YearPopWindow
import com.selvono.rxb.util.SharePareUtil
import java.util.Calendar
import javax.inject.Inject

class ParentJiangZhuangActivity : BaseMVPActivity<IViewInterface.StudentJiangZhuangFragmentView, ParentJiangZhuangActivityPresenter>(), IViewInterface.StudentJiangZhuangFragmentView {

    private var mStudentJiangZhuangDialog: StudentJiangZhuangDialog?=null
    private var mAdapter: StudentJiangZhuangAdapter?=null
    /**
     * Backing list shared with mAdapter; it must be mutated in place rather than reassigned, or
     * the adapter would keep showing the old list.
     */
    private val mData: MutableList<StudentJiangZhuangVoSection> = mutableListOf()
    /**
     * Page sent with each request; nothing shown changes it, so it stays 0 and every successful
     * load replaces mData rather than appending to it.
     */
    private var mPageNum: Int = 0
    @Inject lateinit var mPresent: ParentJiangZhuangActivityPresenter
    private var identityBean: UserInfoReturnValue?=null
    private var powerId: Int?=0
    private var mobileId: String ?= null
    private var classId: String ?= null
    /**
     * Year filter; while it is null or empty the presenter leaves dateStr out of the query.
     */
    var dateStr: String?=null
    private var mYearPopWindow: YearPopWindow? = null
    /**
     * Count label taken from the header in initView; it is null before that, so writes to it use
     * safe calls.
     */
    var textCount: android.widget.TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_perfect
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Reads the fields at call time, so a newly chosen dateStr is used by the next refresh;
        // isShowLoadingView is not used here.
        mPresent.loadData(classId,  mobileId,dateStr,  mPageNum)
    }

    override fun mPresenterCreate(): ParentJiangZhuangActivityPresenter {
        // Injection fills mPresent, so it must run before mPresent is returned; reading the
        // lateinit field earlier would throw.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresent
    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
    }

    override fun loadJiangZhuangSuccess(listJson: StudentJiangZhuangBean?, pageNum: Int) {
        hideDiaLogView()
        textCount?.text = "共${listJson?.returnValue?.totalPages}个"
        // Page 0 means a fresh load, so earlier rows are dropped; any other page number would
        // append to them.
        if (pageNum==0){
            mData.clear()
        }
        listJson?.returnValue?.listVo?.forEach {
            mData.add(StudentJiangZhuangVoSection(it))
        }
        // When nothing arrived, one placeholder section is added so the grid still has an entry;
        // the notify below is needed either way because mData was changed in place.
        if (mData.isEmpty()){
            mData.add(StudentJiangZhuangVoSection(true,""))
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pull_to_refresh
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { context.finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text="家长奖状"
        identityBean= SharePareUtil.getUserInfo(context)
        powerId= SharePareUtil.getMinPower(context.applicationContext)?.powerId
        mobileId=identityBean?.mobileId?.toString()
        classId=identityBean?.schoolClassVo?.classId?.toString()
        initView(null, null,null)
        startRefresh(true)
    }

    /**
     * Wires the grid, adapter, click handling, empty view and header; it runs before the first
     * load so loadJiangZhuangSuccess finds an adapter to notify and a textCount to fill.
     */
    private fun initView(strStudentName: String?, className: String?,studentPic: String?) {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = GridLayoutManager(context.applicationContext, 3)
        mAdapter = StudentJiangZhuangAdapter(mData)
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val data = mData[position]
            val content = data.t
            if (content != null) {
                if (mStudentJiangZhuangDialog==null){
                    mStudentJiangZhuangDialog= StudentJiangZhuangDialog(context)
                }
                mStudentJiangZhuangDialog?.setTextTime(content.createDateStr)
                mStudentJiangZhuangDialog?.setTextType(content.subTypeName)
                mStudentJiangZhuangDialog?.setTextName(strStudentName)
                mStudentJiangZhuangDialog?.show()
            }
        }
        mAdapter?.emptyView= LayoutInflater.from(context.applicationContext).inflate(R.layout.empty,null)
        val headView = LayoutInflater.from(context.applicationContext).inflate(R.layout.fragment_parent_jiangzhuang_headview, null)
        // The year popup is built on the first tap, anchored to the tapped view, and reused on
        // later taps.
        headView?.findViewById<TextView>(R.id.textTime)?.setOnClickListener {
            if (mYearPopWindow == null) {
                initYearPopWindow(it)
            }
            mYearPopWindow?.showAsDropDown(it)
        }
        textCount=headView?.findViewById(R.id.textCount)
        mAdapter?.addHeaderView(headView)
    }

    /**
     * Creates the year picker with "2018" and the current calendar year as its two year arguments
     * and turns looping off. Its confirm callback writes the chosen text into the tapped view,
     * stores it as dateStr and reloads; the TextView cast holds because only textTime's click
     * passes a view here.
     */
    private fun initYearPopWindow(view: View) {
        val outRect = Rect()
        view.getGlobalVisibleRect(outRect)
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        mYearPopWindow = YearPopWindow(context, "2018", currentYear.toString(),
                object : ConfimListener {
                    override fun confim(selectDate: String, lastOrNext: String) {
                        (view as TextView).text = selectDate
                        dateStr=selectDate
                        startRefresh(true)
                    }
                }, false)
        mYearPopWindow?.setIsLoop(false)
    }

    override fun onDestroy() {
        // Releases the popup before the base teardown; it stays null if the header was never
        // tapped.
        mYearPopWindow?.onDestory()
        super.onDestroy()
    }

}
