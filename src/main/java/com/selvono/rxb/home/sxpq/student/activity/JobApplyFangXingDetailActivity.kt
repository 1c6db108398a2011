/*
 * Shows one resume application's detail as a single RecyclerView, with a header for the job, rows
 * for each approver's result and a footer button for applying again. initData reads sendResumeId
 * from the intent and the school, mobile and class ids from stored user info, builds the list,
 * then startRefresh asks the presenter for data. loadDetailSucess fills the header, rows and
 * footer and wires the top-right action; the footer and that action send further presenter
 * requests whose callbacks close the loading dialog. initPieLegendRecycler has to run before any
 * load callback, because those callbacks write into headView, footView and pieLegendAdapter.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.ResumeApplayDetail
import com.selvono.rxb.home.sxpq.bean.ResumeApplayDetailReturnValue
import com.selvono.rxb.home.sxpq.bean.ResumeApplayDetailSend
import com.selvono.rxb.home.sxpq.student.presenters.JobApplyFangXingDetailActivityPresenter
import com.selvono.rxb.util.SharePareUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import javax.inject.Inject

class JobApplyFangXingDetailActivity : BaseMVPActivity<IViewInterface.JobApplyFangXingDetailActivityIView, JobApplyFangXingDetailActivityPresenter>(), IViewInterface.JobApplyFangXingDetailActivityIView{
    /**
     * Zero here and in getPullRefreshLayoutID leaves the base activity without a state or
     * pull-to-refresh layout id.
     */
    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    private var  pieLegendAdapter: MyBaseRecyclerAdapter<ResumeApplayDetailSend>? = null
    /**
     * Backing list shared with pieLegendAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter keeps its reference to this list.
     */
    private val  mPieData = arrayListOf<ResumeApplayDetailSend>()
    private var sendResumeId: String? = null
    var schoolId: String? = ""
    private var mobileId: String? = null
    private var classId: String? = null
    /**
     * Footer view, created hidden, that doubles as the re-apply button; it becomes visible only
     * once a detail has loaded.
     */
    private var footView: TextView?=null
    private var mResumeApplayDetailReturnValue: ResumeApplayDetailReturnValue?=null
    /**
     * Header view inflated once; initJobStatus looks up its job fields on each detail load.
     */
    private var headView: View?=null
    @Inject
    lateinit var mPresenter: JobApplyFangXingDetailActivityPresenter
    override fun applyDetailSucess(string: String?) {
        showMessage(string)
        hideDiaLogView()
    }
    override fun loadDetailSucess(fromJson: ResumeApplayDetail?) {
        mResumeApplayDetailReturnValue = fromJson?.returnValue

        // The footer is left as it is only when a detail came back with studentStatus 6; a null
        // returnValue or any other status shows it with the re-apply text.
        if(mResumeApplayDetailReturnValue != null && mResumeApplayDetailReturnValue?.studentStatus == 6){

        }else{
            footView?.text = "再次申请"
            footView?.visibility = View.VISIBLE
        }
        // The top-right action is set up only after a detail has loaded, so it has no click
        // handler before that.
        findViewById<TextView>(R.id.text_publish).text = "放弃上班"
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            mPresenter.regretInviteWork(sendResumeId)
        }
        // Clearing first means a reload replaces the approver rows instead of appending to them; a
        // null sendList leaves the list empty.
        mPieData.clear()
        fromJson?.returnValue?.sendList?.let { mPieData.addAll(it) }
        pieLegendAdapter?.notifyDataSetChanged()
        initJobStatus()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_job_apply_fang_xing_detail

    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    override fun mPresenterCreate(): JobApplyFangXingDetailActivityPresenter {
        val systemComponent = DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build()
        systemComponent.inject(this )
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish()}
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "职位详情"
        sendResumeId = intent.getStringExtra("sendResumeId")
        var userInfo = SharePareUtil.getUserInfo(applicationContext)
        schoolId = userInfo?.schoolId
        mobileId = userInfo?.mobileId?.toString()
        classId = userInfo?.schoolClassVo?.classId?.toString()
       // Must come before startRefresh so that the header, footer and adapter exist when the load
       // callbacks arrive.
       initPieLegendRecycler()
       startRefresh(true)
    }

    private fun initJobStatus() {
        headView?.findViewById<TextView>(R.id.tv_job_name)?.text = mResumeApplayDetailReturnValue?.jobName.toString()
        headView?.findViewById<TextView>(R.id.tv_job_salary)?.text =
            mResumeApplayDetailReturnValue?.salary.toString() + "/月"
        // Joins three fields with '|', for example province A, city B, education C gives "A|B|C";
        // a null field appears as the text null.
        headView?.findViewById<TextView>(R.id.tv_job_main_label)?.text =
            mResumeApplayDetailReturnValue?.positionProvince + '|' + mResumeApplayDetailReturnValue?.positionCity + '|' + mResumeApplayDetailReturnValue?.education
        headView?.findViewById<TextView>(R.id.tv_job_address)?.text =
            mResumeApplayDetailReturnValue?.jobAddress.toString()
        // Runs only when benefits is non-null; a value such as "x,y" is split into two tags, and
        // each tag is inflated from item_job_benefits.
        mResumeApplayDetailReturnValue?.benefits?.apply {
            val labels = split(",")
            val resultAdapter = object : TagAdapter<String>(labels) {
                override fun getView(parent: FlowLayout, position: Int, returnValuebean: String): View {
                    val tv = LayoutInflater.from(context?.applicationContext)
                        .inflate(R.layout.item_job_benefits, null) as TextView
                    tv.text = returnValuebean
                    return tv
                }
            }
            headView?.findViewById<TagFlowLayout>(R.id.tfl_benefits)?.adapter = resultAdapter

        }
    }

    private fun initPieLegendRecycler(){
        findViewById<RecyclerView>(R.id.pieLegend).layoutManager = LinearLayoutManager(applicationContext)
        pieLegendAdapter = object : MyBaseRecyclerAdapter<ResumeApplayDetailSend>(R.layout.item_shen_pi_teacher_result, mPieData) {

            override fun convert(helper: BaseViewHolder?, item: ResumeApplayDetailSend?) {
                helper?.setText(R.id.tv_teacher_name, item?.userName)
                helper?.setText(R.id.tv_teacher_time, item?.checkTimeStr)
                // teacherStatus 0 and 1 each have their own label; any other value, null included,
                // gets the third label.
                helper?.setText(R.id.tv_teacher_result, if (item?.teacherStatus == 0) "审批中" else if(item?.teacherStatus == 1) "同意" else "拒绝")
                // Shows the time view only when checkTimeStr is non-null and hides it otherwise.
                helper?.setGone(R.id.tv_teacher_time,item?.checkTimeStr != null)
            }
        }

        headView =  LayoutInflater.from(context.applicationContext).inflate(R.layout.item_recommend_job,null)
        pieLegendAdapter?.addHeaderView(headView)


        footView = LayoutInflater.from(applicationContext).inflate(R.layout.foot_apply_fang_xing,null) as TextView
        footView?.visibility = View.INVISIBLE
        footView?.setOnClickListener {
            // Opens the loading dialog; applyDetailSucess or loadError closes it.
            showLoodingDialog(null)
            mPresenter.applyFangXingDetail(sendResumeId,classId)
        }
        pieLegendAdapter?.addFooterView(footView)
        findViewById<RecyclerView>(R.id.pieLegend).adapter = pieLegendAdapter
    }

    /**
     * Closes the screen after the withdrawal succeeds, so no reload follows.
     */
    override fun regretInviteWorkSuccess(string: String?) {
        hideDiaLogView()
        showMessage(string)
        finish()
    }


    /**
     * Sends two independent requests: recommended jobs for mobileId, and the application detail
     * for sendResumeId and schoolId, which drives loadDetailSucess.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.loadRecommendJob(mobileId,null)
        mPresenter.loadApplyDetail(sendResumeId,schoolId)
    }
}
