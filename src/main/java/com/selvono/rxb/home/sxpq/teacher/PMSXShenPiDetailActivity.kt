/*
 * Shows one approval request passed in through the intent extra "bean" and lets the reviewer agree
 * or refuse it. initData reads the intent and the stored user info, builds the list and its
 * header, then calls startRefresh to ask the presenter for the per-reviewer records. The presenter
 * answers through the view callbacks: loadResumeDetailSuccess refills the list the adapter shares,
 * passOrRefuseByTeacherSuccess closes the screen and loadError only shows the message.
 * mPresenterCreate must inject mPresenter before any of these paths touch it.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.SApplyNoWorkRecordJsonBean
import com.selvono.rxb.home.sxpq.bean.SApplyNoWorkRecordResume
import com.selvono.rxb.home.sxpq.bean.ShenPiTeacherJson
import com.selvono.rxb.home.sxpq.bean.TMSXShenPiVo
import com.selvono.rxb.home.sxpq.teacher.presenters.TMSXShenPiDetailActivityPresenter
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

/**
 * 审批详情
 */
class PMSXShenPiDetailActivity : BaseMVPActivity<IViewInterface.ITMSXShenPiDetailActivityView, TMSXShenPiDetailActivityPresenter>(),
    IViewInterface.ITMSXShenPiDetailActivityView {
    override fun loadTeacherSuccess(fromJson: ShenPiTeacherJson?) {

    }

    /**
     * Set by the Dagger injection in mPresenterCreate, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: TMSXShenPiDetailActivityPresenter
    /**
     * The adapter built in initRecycler holds this same list, so it must be changed in place and
     * never reassigned.
     */
    private val mSelectedDatas = mutableListOf<SApplyNoWorkRecordResume>()
    /**
     * Null until initRecycler runs; the ?. calls on it do nothing before then.
     */
    private var selectedAdapter: MyBaseRecyclerAdapter<SApplyNoWorkRecordResume>? = null
    //获取本次审批流程
    override fun loadResumeDetailSuccess(fromJson: SApplyNoWorkRecordJsonBean?) {
        // Clearing and then adding replaces the rows; if returnValue or resumeList is null the
        // list ends up empty.
        mSelectedDatas.clear()
        fromJson?.returnValue?.resumeList?.let { mSelectedDatas.addAll(it) }
        // Needed because the adapter reads mSelectedDatas directly and does not see the change
        // otherwise.
        selectedAdapter?.notifyDataSetChanged()
    }

    /**
     * After a decision succeeds, the server's message is shown and the screen closes.
     */
    override fun passOrRefuseByTeacherSuccess(string: String?) {
        showContentView(null)
        showMessage(string)
        finish()
    }

    /**
     * Unlike the success path, the screen stays open, so the reviewer can try again.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.mSwipeRefreshLayout
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_p_msx_shen_pi
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun mPresenterCreate(): TMSXShenPiDetailActivityPresenter {
        // Builds the component from the application's own component and injects this activity,
        // which fills mPresenter.
        DaggerDaggerCompcoent.builder().
            appCompcoent((context.application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        // The disagree button sends "5" and the agree button sends "1", both with the request's
        // applyId; a null applyId is passed on as null.
        findViewById<TextView>(R.id.tv_disagree).setOnClickListener {
            mPresenter.passOrRefuseByTeacher(mobileId,mTFangXingShenPiListVoBean?.applyId?.toString(),"5")
        }
        findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            mPresenter.passOrRefuseByTeacher(mobileId,mTFangXingShenPiListVoBean?.applyId?.toString(),"1")
        }
    }
    /**
     * Filled in initData from the stored user info; null if no user or id is stored.
     */
    private var mobileId:String? = null
    private var schoolId:String? = null
    private var possible = 0
    /**
     * Supplies the header fields, the applyId for the decision and the studentId for loading the
     * records.
     */
    private var mTFangXingShenPiListVoBean: TMSXShenPiVo? = null

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text  = "免实习审批"
        findViewById<TextView>(R.id.text_publish).text  = ""
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId
        // Falls back to -1 when the caller sent no "possible" extra.
        possible = intent.getIntExtra("possible",-1)

        mTFangXingShenPiListVoBean = intent.getParcelableExtra("bean")
        // Only "0" shows the two decision buttons; any other value, or a missing extra, hides
        // them.
        val dataStatus = intent.getStringExtra("dataStatus")
        // Runs before startRefresh, so the adapter exists when the records arrive.
        initRecycler(mTFangXingShenPiListVoBean)
        if (dataStatus == "0") {//未处理
            findViewById<TextView>(R.id.tv_disagree).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAgree).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tv_disagree).visibility = View.GONE
            findViewById<TextView>(R.id.tvAgree).visibility = View.GONE
        }
        startRefresh(true)
    }

    private fun initRecycler(tFangXingShenPiListVoBean: TMSXShenPiVo?) {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        selectedAdapter = object : MyBaseRecyclerAdapter<SApplyNoWorkRecordResume>(R.layout.item_shen_pi_teacher_result,mSelectedDatas){
            // Each reviewer row shows the name, the result and, when present, the time of the
            // check.
            override fun convert(holder: BaseViewHolder?, item: SApplyNoWorkRecordResume?) {
                holder?.setText(R.id.tv_teacher_name, item?.checkName)
                holder?.setText(R.id.tv_teacher_time, item?.checkTimeStr)
                // everyOneStatus 0 gives "审批中" and 1 gives "同意"; any other value, or a null item,
                // gives "拒绝".
                holder?.setText(R.id.tv_teacher_result, if (item?.everyOneStatus == 0) "审批中" else if (item?.everyOneStatus == 1) "同意" else "拒绝")
                // The time view is shown only when checkTimeStr is non-null and hidden otherwise.
                holder?.setGone(R.id.tv_teacher_time, item?.checkTimeStr != null)

            }
        }
        val headView = LayoutInflater.from(applicationContext).inflate(R.layout.head_t_msx_shen_pi, null)
        headView?.findViewById<TextView>(R.id.iv_student_name)?.setText(tFangXingShenPiListVoBean?.studentName.toString())

        // applyTime is parsed and then shown as month and day only.
        headView?.findViewById<TextView>(R.id.iv_student_time)?.setText(DateTimeUtil.formatDateTime(
            DateTimeUtil.StrToDate(tFangXingShenPiListVoBean?.applyTime), "MM月dd日"))
        headView?.findViewById<TextView>(R.id.tv_content)?.setText(tFangXingShenPiListVoBean?.content)

        ILFactory.getLoader().loadCircle(
            tFangXingShenPiListVoBean?.headImageUrl,
            headView.findViewById(R.id.iv_student_iamge),
            ILoader.Options(R.mipmap.main_mini_m, R.drawable.x_shouye_dianji_a).scaleType(
                ImageView.ScaleType.CENTER_CROP
            )
        )
        ILFactory.getLoader().loadNet(
            headView.findViewById(R.id.iv_content),
            tFangXingShenPiListVoBean?.photoUrl,
            ILoader.Options.defaultOptions()
                .scaleType(ImageView.ScaleType.CENTER_CROP))
        // The preview opens only when photoUrl is non-empty, as a one-item list starting at index
        // 0.
        headView.findViewById<ImageView>(R.id.iv_content)?.setOnClickListener {
            if (!TextUtils.isEmpty(tFangXingShenPiListVoBean?.photoUrl)){
                val selectList = mutableListOf<LocalMedia>()
                selectList.add(LocalMedia(tFangXingShenPiListVoBean?.photoUrl))
                PictureSelector.create(context)
                    .themeStyle(R.style.picture_default_style)
                    .openExternalPreview(0,selectList)
            }
        }

        // The header takes the first adapter position, so the reviewer rows start below it.
        selectedAdapter?.addHeaderView(headView)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = selectedAdapter
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Reloads the records by the request's studentId; isShowLoadingView does not change what
        // is sent.
        mPresenter.loadResumeDetail(mTFangXingShenPiListVoBean?.studentId?.toString())
    }
}
