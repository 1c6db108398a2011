/*
 * Shows a paged list of class culture posts for one school, filtered by class and by the date held
 * in upOrDown1[0], and lets the user preview images, open a post's detail and like a post.
 * initData reads the user's identity, builds the list and calls initClassData, which picks the
 * school and starts the first load. Every load goes through startRefresh or onLoadMore into
 * mPresenter.loadCulture, whose reply arrives in loadCultureSuccess or loadError. mResultDatas is
 * shared state: the adapter draws it, updateResultAdapter fills it, and the like reply and
 * onActivityResult patch single entries in it. A class picker and the detail screen return their
 * results through onActivityResult.
 */
package com.selvono.rxb.mine.class_culture

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.attendance.activity.HandLogActivity
import com.selvono.rxb.mine.TeacherMultipleItemHonorAdapter
import com.selvono.rxb.presidenthome.view.ConfimListener
import com.selvono.rxb.presidenthome.view.YearPopWindow
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_hand_in.*

/**
 * 班级文化
 */
class ClassCultureActivity : BaseMVPActivity<IViewInterface.ClassCultureActivityIView, ClassCultureActivityPresenter>(), IViewInterface.ClassCultureActivityIView {
    @BindView(R.id.text_log)
    lateinit var textLog: TextView
    private var mAdapter: TeacherMultipleItemHonorAdapter? = null
    // Request codes that tell onActivityResult whether a result came from the class picker or from
    // a post's detail screen.
    private val REQUEST_CLASS_CODE = 10
    private val REQUEST_DETAIL_CODE = 11
    // Backing list given to the adapter; every update changes it in place and then notifies the
    // adapter.
    private val mResultDatas = ArrayList<ClassCultureVo>()
    // Holds each post whose like request is still pending, keyed by the list position at the
    // moment it was tapped.
    private val mHandUpItems = HashMap<Int, ClassCultureVo>()
    protected var mobileId: String? = null
    protected var gradeId: String? = null
    protected var classId: String?=null
    protected var schoolId: String?=null
    // Zero-based page index; a load with page 0 replaces the whole list instead of appending to
    // it.
    private var pageNum: Int = 0
    // Element 0 is the date shown in textDate and sent as the date filter on every load; the date
    // popup overwrites it.
    var upOrDown1 = TimeUtil.getUpOrDown()
    private var userName: String? = null
    @Inject
    lateinit var mPresenter: ClassCultureActivityPresenter
    override fun getLayoutId(): Int {
        return R.layout.activity_hand_in
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        initTitle()
        textDate.text = upOrDown1[0]
        // mobileId and userName are stored here for the like request; either stays null if no user
        // info is saved.
        val userInfo2 = SharePareUtil.getUserInfo(applicationContext)
        mobileId = userInfo2?.mobileId?.toString()

        val userInfo1 = SharePareUtil.getUserInfo(applicationContext)
        userName = userInfo1?.userName?.toString()
        initRecycle()
        initClassData()
    }

    // Defaults to the logged-in user's school, clears classId so the label reads all classes,
    // hides the grade filter and loads page 0.
    protected fun initClassData() {
        var userInfo = SharePareUtil.getUserInfo(context)
        schoolId = userInfo?.schoolId

        val maxPower = SharePareUtil.getMaxPower(applicationContext)
        if (maxPower != null) {
            // power id 3: take the school from the user's class
            if (maxPower!!.powerId == 3) {
                schoolId = userInfo?.schoolClassVo?.schoolId
            }
        }
        classId=""
        textClass.text = "全部班级"
        startRefresh(true)
        textGrade.visibility = View.GONE

    }

    private fun initTitle() {
        text_id.text = "班级文化"
        // The right-hand title button is labelled and coloured here but stays hidden until a load
        // reports possible > 0.
        textLog.setTextColor(resources.getColor(R.color.d_background))
        textLog.text = "发布"
    }


    private fun initRecycle() {
        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        recyclerView.setHasFixedSize(false)
        recyclerView.fitsSystemWindows = true
        mAdapter = TeacherMultipleItemHonorAdapter(this, mResultDatas)
        mAdapter!!.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.imageContent -> {
                    val lists  = arrayListOf<LocalMedia>()
                    // A null pList yields an empty preview list; the preview always opens at the
                    // first picture, whichever one was tapped.
                    mResultDatas[position].pList?.forEach { list -> lists.add(LocalMedia(list.pictureUrl)) }
                    PictureSelector.create(context)
                            .themeStyle(R.style.picture_default_style) // xml设置主题
                            .openExternalPreview(0,  lists)
                }
                R.id.item_video_iv -> ClassCultureDetailActivity.startFromActivity(context, mResultDatas[position], position, REQUEST_DETAIL_CODE)
                // The like reply sets isvalid to 1, so a post already at 1 sends no second
                // request.
                R.id.textGood -> if (mResultDatas[position].isvalid!=1) {
                    //保持赞
                    mHandUpItems[position] = mResultDatas[position]
                    mPresenter.saveHandUp(mobileId, userName, mResultDatas[position].id, position)
                }
            }
        }
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            ClassCultureDetailActivity.startFromActivity(context, mResultDatas[position], position, REQUEST_DETAIL_CODE)

        }
        mAdapter!!.setOnLoadMoreListener({ onLoadMore() }, recyclerView)
        // The divider is 0.2 dp and transparent, so it only adds a thin gap between rows.
        recyclerView.addItemDecoration(RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context, 0.2f),
                ContextCompat.getColor(context, R.color.transparent)))
        recyclerView.adapter = mAdapter
    }

    /**
     * 显示数据
     */
    private fun updateResultAdapter(returnBean: ClassCultureReturnValue?, pageNum: Int) {
        // Example: a refresh with 10 posts clears the list and adds 10 of them; a later page 1
        // with no posts adds nothing and calls loadMoreEnd, which stops further paging.
        if (pageNum == 0) {
            mResultDatas.clear()
        }
        val listVo = returnBean?.listVo
        if (listVo != null) {
            mResultDatas.addAll(listVo)
        }

        // A null reply counts as an empty page here too, so paging also ends after a bad response.
        if (listVo.isNullOrEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }

        // Only a list that is still empty after the merge shows the empty view;
        // notifyDataSetChanged still runs afterwards.
        if (mResultDatas.isEmpty()) {
            showEmptyView(null)
        }
        mAdapter!!.notifyDataSetChanged()
    }

    override fun mPresenterCreate(): ClassCultureActivityPresenter {
        // Builds the Dagger component from the application's shared component and injects this
        // activity, which fills mPresenter before it is returned; the cast requires the
        // application to be an AppApplication.
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun loadError(errorMsg: String) {
        //加载失败
        showMessage(errorMsg)
        showErrorView(null)
    }

    override fun loadCultureSuccess(fromJson: ClassCultureBean?, pageNum: Int) {
        // The publish button is only ever switched on here, never hidden again, once a reply has a
        // positive possible count.
        if (fromJson?.returnValue!=null&& fromJson.returnValue!!.possible>0){
            if ( textLog.visibility == View.GONE) {
                textLog?.visibility = View.VISIBLE
            }
        }
        // The content view is restored before the adapter update, which may then replace it with
        // the empty view.
        showContentView(null)
        updateResultAdapter(fromJson?.returnValue, pageNum)
    }
    override fun saveHandUpSuccess(string: String, position: Int) {
        showMessage(string)
       // The post liked at this position is updated only if it is still in the list, so a refresh
       // before the response cannot mark a different post.
       val item = mHandUpItems.remove(position)
       // The match uses identity (===), not equality. Example: tap like at position 3, then
       // refresh; the stored object is gone from the new list, so index is -1 and no row changes.
       // The row that is notified is the one found, not the old position.
       val index = mResultDatas.indexOfFirst { it === item }
       if (item != null && index >= 0) {
            item.handSum = item.handSum+1
           item.isvalid=1
           mAdapter?.notifyItemChanged(index)
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        showLoodingDialog(null)
        // Resetting the page to 0 makes the reply replace the list rather than extend it.
        pageNum = 0
        onRefresh()
    }

    @OnClick(R.id.text_class, R.id.back, R.id.text_date, R.id.text_log)
    fun onClick(view: View) {
        when (view.id) {
            R.id.back -> finish()
            // The chosen class comes back with REQUEST_CLASS_CODE and is applied in
            // onActivityResult.
            R.id.text_class -> CultureClassView.startFromActivity(context, 1, REQUEST_CLASS_CODE, schoolId)
            R.id.text_date -> {//时间
                val rect = Rect()
                textDate.getGlobalVisibleRect(rect)
                val screenHeightPixes = textDate.resources.displayMetrics.heightPixels
                val bottom = rect.bottom
                // The popup is built only once and then reused; confirming a date writes it into
                // upOrDown1[0], which every later load sends, and reloads from page 0.
                if (null == mYearPopWindow) {
                    mYearPopWindow = YearPopWindow(context,
                            "1990",
                            upOrDown1[0],
                            object : ConfimListener {
                                override fun confim(selectDate: String, lastOrNext: String) {
                                    upOrDown1[0] = selectDate
                                    textDate.text = selectDate
                                    startRefresh(true)
                                }

                            }, false)
                    mYearPopWindow?.setIsLoop(false)
                }
                mYearPopWindow?.showAsDropDown(textDate)
            }
            R.id.text_log -> {//日志

                Router.newIntent(context)
                        .to(HandLogActivity::class.java)
                        .launch()
            }
            else -> {
            }
        }
    }

    private var mYearPopWindow: YearPopWindow? = null

    override fun onDestroy() {
        // A popup that is still showing is dismissed before the activity is torn down.
        if (null != mYearPopWindow) {
            if (mYearPopWindow!!.isShowing) {
                mYearPopWindow?.dismiss()
                mYearPopWindow=null
            }
        }
        mYearPopWindow?.onDestory()
        super.onDestroy()
    }

    /**
     * 刷新数据
     */
    fun onRefresh() {
        // The user's highest power is read again on every load; powerId and powerType are sent as
        // strings, or as null when no power is stored.
        val powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId?.toString()
        val powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerType?.toString()
        mPresenter.loadCulture(pageNum, classId, schoolId, upOrDown1[0], mobileId,powerId, powerType)
    }


    /**
     * 翻页
     */
    fun onLoadMore() {
        // The page number goes up before the request, so the first load-more after a refresh asks
        // for page 1.
        pageNum++
        val powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId?.toString()
        val powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerType?.toString()

        mPresenter.loadCulture(pageNum, classId, schoolId, upOrDown1[0], mobileId,powerId,powerType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CLASS_CODE) {
                // classId may come back empty or null; either case restores the all-classes label,
                // and the list then reloads from page 0.
                classId= data.getStringExtra("classId")
                if (TextUtils.isEmpty(classId)) {
                    textClass?.text = "全部班级"
                }else{
                    textClass?.text = data.getStringExtra("className")
                }
                startRefresh(true)
            } else if (requestCode == REQUEST_DETAIL_CODE) {
                // A missing position defaults to -1, which fails the range check below.
                val updatePosition = data.getIntExtra("position", -1)
                val parcelableExtra = data.getParcelableExtra<ClassCultureVo>("cultureBean")
                if (updatePosition >= 0 && updatePosition < mResultDatas.size) {
                    // Matching the id keeps a list that changed while the detail screen was open
                    // from copying counts onto a different post.
                    if (parcelableExtra != null && mResultDatas[updatePosition].id == parcelableExtra.id) {
                        mResultDatas[updatePosition].handSum = parcelableExtra.handSum
                        mResultDatas[updatePosition].commentSum = parcelableExtra.commentSum
                        mResultDatas[updatePosition].isvalid = parcelableExtra.isvalid
                        mAdapter?.notifyItemChanged(updatePosition)
                    }
                }
            }
        }
    }

    override fun setListener() {
        textLog?.setOnClickListener(View.OnClickListener { })
    }

    // The two ids returned below name the state container and the pull-to-refresh container inside
    // activity_hand_in.
    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.swipe_layout
    }
}
