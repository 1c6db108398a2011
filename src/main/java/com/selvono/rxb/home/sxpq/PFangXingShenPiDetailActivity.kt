/*
 * Shows one student's internship release approval request and lets the current teacher agree to it
 * or refuse it. initData reads the signed-in user's mobileId and schoolId and the list item passed
 * as the "bean" extra. It fills the header from that item, builds the reviewer list, then calls
 * startRefresh, which asks the presenter for the resume detail. The presenter answers through
 * loadResumeDetailSuccess or loadError. Both buttons send the same ids with a different status
 * code, and a successful answer closes the screen.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle
import android.view.View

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
import com.selvono.rxb.home.sxpq.bean.ResumeApplayDetail
import com.selvono.rxb.home.sxpq.bean.ResumeApplayDetailSend
import com.selvono.rxb.home.sxpq.bean.ShenPiTeacherJson
import com.selvono.rxb.home.sxpq.bean.TFangXingShenPiListVo
import com.selvono.rxb.home.sxpq.teacher.presenters.TFangXingShenPiDetailActivityPresenter
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_p_fang_xing_shen_pi.*

/**
 * 实习去向 顶岗实习放行审批
 */
class PFangXingShenPiDetailActivity : BaseMVPActivity<IViewInterface.ITFangXingShenPiDetailActivityView, TFangXingShenPiDetailActivityPresenter>(), IViewInterface.ITFangXingShenPiDetailActivityView {

    /**
     * 放行申批数据
     */
    private var mTFangXingShenPiListVoBean: TFangXingShenPiListVo? = null

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_p_fang_xing_shen_pi
    }

    // The company logo is loaded again from the detail response, replacing the one initStudentData
    // set from the list item. The reviewer rows are cleared before the new ones are added, so a
    // repeated refresh does not duplicate entries.
    override fun loadResumeDetailSuccess(fromJson: ResumeApplayDetail?) {
        ILFactory.getLoader().loadCircle(fromJson?.returnValue?.companyLogo,iv_company_iamge,ILoader.Options.defaultMipOptions())
        mSelectedDatas.clear()
        fromJson?.returnValue?.sendList?.let {
            mSelectedDatas.addAll(it)
        }
        selectedAdapter?.notifyDataSetChanged()
    }

    override fun loadTeacherSuccess(fromJson: ShenPiTeacherJson?) {

    }

    // The screen closes only after a successful pass or refuse. On an error the screen stays open,
    // so the teacher can try again.
    override fun passOrRefuseByTeacherSuccess(message: String?) {
        showContentView(null)
        showMessage(message)
        finish()
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    override fun getPullRefreshLayoutID(): Int {
        return 2131298353
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // If the "bean" extra or the stored user info is missing, the ids reach the presenter as
        // null, because the ?. calls return null rather than a string.
        mPresenter.loadResumeDetail(mTFangXingShenPiListVoBean?.sendResumeId?.toString(), schoolId)
    }

    @Inject
    lateinit var mPresenter: TFangXingShenPiDetailActivityPresenter

    // Dagger fills the lateinit mPresenter only here. Reading mPresenter before this method has
    // run throws UninitializedPropertyAccessException.
    override fun mPresenterCreate(): TFangXingShenPiDetailActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    private var mobileId: String? = null
    private var schoolId: String? = null
    private var possible: Int = -1


    override fun setListener() {
        text_id.setOnClickListener { finish() }
        // Both buttons call the same presenter method with mobileId and sendResumeId. Disagree
        // sends "5" and agree sends "1".
        tv_disagree.setOnClickListener {
            mPresenter.passOrRefuseByTeacher(mobileId, mTFangXingShenPiListVoBean?.sendResumeId?.toString(), "5")
        }
        tvAgree.setOnClickListener {
            mPresenter.passOrRefuseByTeacher(mobileId, mTFangXingShenPiListVoBean?.sendResumeId?.toString(), "1")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "放行审批"
        text_publish.text = ""
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId?.toString()
        possible = intent.getIntExtra("possible", -1)
        mTFangXingShenPiListVoBean = intent.getParcelableExtra("bean")
        val dataStatus = intent.getStringExtra("dataStatus")

        initStudentData(mTFangXingShenPiListVoBean)
        initRecycler()

        // The buttons show only when dataStatus is exactly "0". A missing extra gives null, which
        // also hides them.
        if (dataStatus == "0") {
            tv_disagree.visibility = View.VISIBLE
            tvAgree.visibility = View.VISIBLE
        } else {
            tv_disagree.visibility = View.GONE
            tvAgree.visibility = View.GONE
        }
        // The request starts after initRecycler, so selectedAdapter already exists when the
        // response arrives. If it were still null, the ?. call would skip the redraw.
        startRefresh(true)
    }


    private fun initStudentData(voBean: TFangXingShenPiListVo?) {
        iv_student_name.text = voBean?.studentName.toString()
        // Null fields print literally: with neither city nor area, the label reads "null|null".
        tv_job_label.text = "${voBean?.positionCity}|${voBean?.positionArea}"
        tv_job_salary.text = "${voBean?.salary}/月"
        // sendTimeTr is parsed to a date, then shown as month and day. For example, the fifth of
        // March reads "03月05日".
        tv_job_time.text = DateTimeUtil.formatDateTime(DateTimeUtil.StrToDate(voBean?.sendTimeTr), "MM月dd日")
        // Shows at most the first 17 characters of studentApplyGoTime (up to the minutes),
        // and a null value prints "null".
        iv_student_time.text = "${voBean?.studentApplyGoTime?.take(17)} 发起申请"
        tv_job_name.text = voBean?.jobName
        tv_company_time.text = voBean?.companyName
        // The company id is passed as a string, or as null when it is absent.
        tv_company_time?.setOnClickListener {
            Router.newIntent(context)
                    .to(CompanyDetailActivity::class.java)
                    .putString("companyId", voBean?.companyId?.toString())
                    .launch()
        }
        ILFactory.getLoader().loadCircle(voBean?.companyLogo, iv_company_iamge, ILoader.Options.defaultMipOptions())
        ILFactory.getLoader().loadCircle(voBean?.headImageUrl, iv_student_iamge, ILoader.Options.defaultMipOptions())
    }


    private var selectedAdapter: MyBaseRecyclerAdapter<ResumeApplayDetailSend>? = null
    private val mSelectedDatas = mutableListOf<ResumeApplayDetailSend>()

    private fun initRecycler() {
        mRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        // The adapter holds mSelectedDatas itself, so changes to that list appear after
        // notifyDataSetChanged.
        selectedAdapter = object : MyBaseRecyclerAdapter<ResumeApplayDetailSend>(R.layout.item_shen_pi_teacher_result, mSelectedDatas) {
            override fun convert(holder: BaseViewHolder?, item: ResumeApplayDetailSend?) {
                holder?.setText(R.id.tv_teacher_name, item?.userName)
                holder?.setText(R.id.tv_teacher_time, item?.checkTimeStr)
                // A teacherStatus of 0 maps to "审批中" and 1 maps to "同意". Any other value, null
                // included, shows "拒绝".
                holder?.setText(R.id.tv_teacher_result, when {
                    item?.teacherStatus == 0 -> "审批中"
                    item?.teacherStatus == 1 -> "同意"
                    else -> "拒绝"
                })
                // The visibility of the time view depends on whether checkTimeStr is non-null, so
                // rows without a check time are treated differently from rows that have one.
                holder?.setGone(R.id.tv_teacher_time, item?.checkTimeStr != null)
            }
        }
        mRecyclerView.adapter = selectedAdapter
    }


}
