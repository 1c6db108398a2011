/*
 * Shows one day's hand-in records for the chosen class as a paged list and lets the user phone a
 * listed parent. initData sets today's date and builds the list, then initClassData reads the
 * stored user's school and classes and triggers the first refresh. onRefresh and onLoadMore ask
 * the presenter for a page, and the loadSuccess and loadDataError callbacks append results or roll
 * back the page counter. Responses carrying a page number other than the current pageNum are
 * dropped. Picking a class in the drop-down changes classId and refreshes.
 */
package com.selvono.rxb.home.attendance.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ds.permission.PermissionConfig
import com.ds.permission.PermissionManager
import com.ds.permission.ResultCall
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.bean.HandLogBean
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.presidenthome.attendance.ClassModel
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.presidenthome.handin.HandInActivityPresenter
import com.selvono.rxb.presidenthome.view.ClassPopWindow
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil

import java.util.Date

import javax.inject.Inject

/**
 * Open with protected fields and an open initClassData, so subclasses can load classes differently
 * while reusing the list and paging logic.
 */
open class HandActivity : BaseMVPActivity<IViewInterface.HandInActivityIView, HandInActivityPresenter>(), IViewInterface.HandInActivityIView {


    @BindView(R.id.text_log)
    lateinit var textLog: TextView

    /**
     * Filled by Dagger inside mPresenterCreate, and onRefresh and onLoadMore use it directly.
     */
    @Inject lateinit var mPresenter: HandInActivityPresenter

    /**
     * Classes from the stored user info; the class drop-down only opens when there are at least
     * two.
     */
    private var mClassDatas: ArrayList<TeacherSclassVo>? = null

    protected var datePopWindow: DatePopWindow? = null
    private var classPopWindow: ClassPopWindow? = null

    protected var schoolId: String? = null
    protected var classId: String? = null
    protected var gradeId: String? = null
    /**
     * Today's date in DateFormatUtil.SIMPLE_DAY_FORMAT, set in initData and sent with every page
     * request; nothing in this class changes it afterwards.
     */
    protected var singleTimeStr: String? = null
    /**
     * Backing list shared with the adapter: onRefresh clears it and each successful page appends
     * to it.
     */
    private val mResultDatas = ArrayList<HandLogBean.ReturnValuebean.ListVobean>()
    /**
     * Index of the page last requested, starting at 0; loadSuccess compares incoming page numbers
     * against it.
     */
    private var pageNum: Int = 0
    private var mAdapter: MyBaseRecyclerAdapter<HandLogBean.ReturnValuebean.ListVobean>? = null

    override fun loadSuccess(fromJson: HandLogBean?, pageNum: Int) {
        // Runs before the page check, so even a discarded stale response still leaves the loading
        // state.
        showContentView(null)
        // Example: load-more raises pageNum to 1, then a refresh resets it to 0; the late page 1
        // reply has 1 != 0 and is ignored.
        if (pageNum != this.pageNum) return
        updateResultAdapter(fromJson?.returnValue, pageNum)
    }

    override fun loadError(errorMsg: String) {}
    override fun loadDataError(errorMsg: String) {
        // Rolls back the failed load-more so the next one retries the same page: a failure at
        // pageNum 3 sets it to 2, and the next onLoadMore requests 3 again; a failed refresh stays
        // at 0.
        if (pageNum > 0) pageNum--
        showErrorView("")
        mAdapter?.loadMoreFail()
        showMessage(errorMsg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hand_in
    }

    @OnClick(R.id.textClass, R.id.menu, R.id.text_log)
    fun onClick(view: View) {
        when (view.id) {
            R.id.textClass -> {
                // With no classes or only one there is nothing to switch to, so a toast is shown
                // instead.
                if (mClassDatas == null || mClassDatas!!.size <= 1) {
                    ToastUtil.showShort(context.applicationContext, "没有可选择的班级")
                    return
                }

                // Built once; its height is the screen height minus the bottom of the class
                // label's visible rect, so the drop-down fills the space below the label.
                if (classPopWindow == null) {
                    val rect = Rect()
                    findViewById<TextView>(R.id.textClass).getGlobalVisibleRect(rect)
                    val height = findViewById<TextView>(R.id.textClass).resources.displayMetrics.heightPixels - rect.bottom

                    classPopWindow = ClassPopWindow(context, height, mClassDatas
                    ) { pos -> run {
                        val vo = mClassDatas!![pos]
                        classId = vo.classId.toString()
                        findViewById<TextView>(R.id.textClass).text = vo.className
                        // Clears the list and requests page 0 for the newly chosen classId.
                        onRefresh()
                        classPopWindow!!.dismiss()
                    }}
                }
                val classPopWindow = classPopWindow
                classPopWindow!!.showAsDropDown(findViewById<TextView>(R.id.textClass))
            }
            R.id.menu -> {
                finish()
            }
            R.id.text_log -> {
                Router.newIntent(context)
                    .to(HandLogActivity::class.java)
                    .launch()
            }
        }
    }

    override protected fun onDestroy() {
        // The date popup is dismissed and released only if it is showing at destroy time.
        if (datePopWindow != null) {
            if (datePopWindow!!.isShowing) {
                datePopWindow!!.dismiss()
                datePopWindow!!.onDestory()
                datePopWindow = null
            }
        }
        super.onDestroy()
    }

    override fun initData(savedInstanceState: Bundle?) {

        initTitle()
        showStatusBar()
        // Created before initClassData, which adds to this list.
        mClassDatas = ArrayList()
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        findViewById<TextView>(R.id.textDate).text = singleTimeStr
        // Must run before initClassData, because the refresh it starts calls mAdapter!!.
        initRecycle()
        initClassData()
    }

    protected open fun initClassData() {
        // Throws if no user info is stored.
        val userInfo = SharePareUtil.getUserInfo(context)!!
        schoolId = userInfo.schoolId
        val list = userInfo.teacherSclassVos
        if (list != null) mClassDatas?.addAll(list)
        // With no classes, classId stays null and the first request is still sent with it.
        if (!mClassDatas!!.isEmpty()) {
            val classsModel = mClassDatas!![0]
            classId = classsModel.classId.toString()
            findViewById<TextView>(R.id.textClass).text = classsModel.className
        }
        startRefresh(true)

        findViewById<TextView>(R.id.textGrade).visibility = View.GONE
    }

    override fun setListener() {
    }

    private fun initTitle(){

        findViewById<TextView>(R.id.text_id).text = "家校交接"
        textLog.setTextColor(resources.getColor(R.color.d_background))
        textLog.text = "记录"
        // The log entry is hidden, though its click handling stays in onClick.
        textLog.visibility = View.GONE
    }

    private fun initRecycle() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.recyclerView).fitsSystemWindows = true
        // The adapter reads mResultDatas directly, so every change to that list is followed by
        // notifyDataSetChanged.
        mAdapter = object : MyBaseRecyclerAdapter<HandLogBean.ReturnValuebean.ListVobean>(R.layout.item_hand, mResultDatas) {
            override fun convert(holder: BaseViewHolder, item: HandLogBean.ReturnValuebean.ListVobean) {
                holder.setText(R.id.textTeacherName, item.studentName)
                holder.setText(R.id.textStudentName, item.parentName)
                holder.setText(R.id.textPhone, item.parentPhone)
                holder.addOnClickListener(R.id.textCall)
                val options = RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.nim_avatar_default)
                        .error(R.drawable.nim_avatar_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                Glide.with(this@HandActivity.context.applicationContext)
                        .load(item.studentPic)
                        .apply(options)
                        .into(holder.getView<ImageView>(R.id.image))
            }
        }

        (mAdapter as MyBaseRecyclerAdapter<HandLogBean.ReturnValuebean.ListVobean>).onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.textCall) {
                // position indexes mResultDatas, the same list the adapter displays.
                val data = Uri.parse("tel:" + mResultDatas[position].parentPhone)
                val intents = Intent(Intent.ACTION_CALL, data)
                val config = PermissionConfig.Builder()
                        .setShowInstructionDialog(true)
                        .setExplanation("1.申请电话权限，用于紧急场景下：学生拨打学生家长电话使用")
                        .addPermission(Manifest.permission.CALL_PHONE)
                        .build()
                val call = object : ResultCall {
                    override fun granted() {
                        startActivity(intents)
                    }

                    override fun denied(never: Boolean) {
                        Toast.makeText(this@HandActivity,"电话权限被拒绝", Toast.LENGTH_SHORT).show()
                    }
                }
                // Without CALL_PHONE, PermissionManager asks with an explanation dialog; granted()
                // places the call and denied() shows a toast. If the permission is already held,
                // the call is placed at once.
                if (ActivityCompat.checkSelfPermission(applicationContext,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionManager.get().inject(this).request(call,config)
                } else{
                    startActivity(intents)
                }
            }
        }
        // Calls onLoadMore when the list is scrolled to its end.
        if (mAdapter != null) {
            (mAdapter as MyBaseRecyclerAdapter<HandLogBean.ReturnValuebean.ListVobean>).setOnLoadMoreListener({ onLoadMore() }, findViewById<RecyclerView>(R.id.recyclerView))
        }
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context, 1f), ContextCompat.getColor(context, R.color.transparent)))
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

    }

    /**
     * 更新列表数据
     */
    private fun updateResultAdapter(returnBean: HandLogBean.ReturnValuebean?, pageNum: Int) {
        val list = returnBean?.listVo
        // Pages are appended, so a refresh depends on onRefresh having cleared the list first.
        if (list != null) mResultDatas.addAll(list)

        // A null or empty page ends loading, e.g. page 3 returning no rows calls loadMoreEnd; a
        // non-empty page calls loadMoreComplete so later pages can still load.
        if (list == null || list.isEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        mAdapter!!.notifyDataSetChanged()
    }

    override fun setGradeData(returnValue: List<GradeReturnValuebean>?) {

    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun dealClass(returnValue: List<ClassModel.ReturnValuebean>?) {
    }

    override fun mPresenterCreate(): HandInActivityPresenter {
        // Injects mPresenter into this activity through the application's component and hands it
        // back as the presenter.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication)
                .appCompcoent).build().inject(this)
        return mPresenter
    }

    /**
     * isShowLoadingView is not read; the loading dialog is always shown before refreshing.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        showLoodingDialog(null)
        onRefresh()
    }

    /**
     * 刷新
     */
    fun onRefresh() {
        // Clearing and notifying before the request removes old rows at once, and resetting
        // pageNum to 0 makes late replies for earlier pages get ignored.
        mResultDatas.clear()
        pageNum = 0
        mAdapter!!.notifyDataSetChanged()
        mPresenter.getCountByTypeData(singleTimeStr, classId, schoolId, pageNum)
    }

    /**
     * 加载更多
     */
    fun onLoadMore() {
        // Pre-increment, so pageNum already holds the requested page when loadSuccess compares
        // against it.
        mPresenter.getCountByTypeData(singleTimeStr, classId, schoolId, ++pageNum)
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullRefreshLayout
    }
}
