/*
 * Shows a teacher's approval screen for one student's job application and lets the teacher refuse,
 * agree, or agree and forward it to further approvers. initData reads the signed-in user from
 * SharePareUtil and the application bean and flags from the intent, then builds two lists. The
 * horizontal list shows the chosen next approvers and the vertical list shows each approver's
 * result under a header filled from the bean. Every onResume calls startRefresh, which asks the
 * presenter for both lists; its success callbacks refill the shared lists in place. The approval
 * actions report back through passOrRefuseByTeacherSuccess or loadError.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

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
import com.selvono.rxb.home.sxpq.bean.ResumeApplayDetail
import com.selvono.rxb.home.sxpq.bean.ResumeApplayDetailSend
import com.selvono.rxb.home.sxpq.bean.ShenPiTeacherJson
import com.selvono.rxb.home.sxpq.bean.ShenPiTeacherReturnValue
import com.selvono.rxb.home.sxpq.bean.TFangXingShenPiListVo
import com.selvono.rxb.home.sxpq.teacher.presenters.TFangXingShenPiDetailActivityPresenter
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.SharePareUtil

import kotlinx.android.synthetic.main.activity_t_fang_xing_shen_pi.*

import javax.inject.Inject

class TFangXingShenPiDetailActivity : BaseMVPActivity<IViewInterface.ITFangXingShenPiDetailActivityView, TFangXingShenPiDetailActivityPresenter>(), IViewInterface.ITFangXingShenPiDetailActivityView{

    @Inject
    lateinit var mPresenter: TFangXingShenPiDetailActivityPresenter

    /**
     * Set in initData and sent with the detail request in startRefresh.
     */
    private var schoolId: String? = null

    /**
     * Both adapters are built once in initData and then only told to redraw.
     */
    private var selectedAdapter: MyBaseRecyclerAdapter<ShenPiTeacherReturnValue>? = null
    private var resultAdapter: MyBaseRecyclerAdapter<ResumeApplayDetailSend>? = null

    /**
     * The application item passed in as the "bean" extra; its sendResumeId keys every request
     * here.
     */
    private var mTFangXingShenPiListVoBean: TFangXingShenPiListVo? = null
    /**
     * The "possible" extra; the value "1" switches the forward button's label and is passed on to
     * the presenter and SetShenPiTeacherActivity.
     */
    private var possible: String? = null
    private var mobileId: String? = null
    private var myselfName: String? = null
    private var classId: String? = null
    /**
     * Kept as val because the adapters hold these exact list instances; callbacks must clear and
     * refill them rather than assign new lists.
     */
    private val mSelectedDatas: MutableList<ShenPiTeacherReturnValue> = ArrayList()
    private val mDetailDatas: MutableList<ResumeApplayDetailSend> = ArrayList()

    /**
     * Sets the logo from the response and replaces the approver results; a null response or
     * sendList just leaves the list empty.
     */
    override fun loadResumeDetailSuccess(fromJson: ResumeApplayDetail?) {
        ILFactory.getLoader().loadCircle(fromJson?.returnValue?.companyLogo, iv_company_iamge, ILoader.Options.defaultMipOptions())
        mDetailDatas.clear()
        fromJson?.returnValue?.sendList?.let { mDetailDatas.addAll(it) }
        resultAdapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the chosen approvers and shows tv_notice only while there are none.
     */
    override fun loadTeacherSuccess(fromJson: ShenPiTeacherJson?) {
        mSelectedDatas.clear()
        fromJson?.returnValue?.let { mSelectedDatas.addAll(it) }
        if(mSelectedDatas.isEmpty()){
            tv_notice.visibility = View.VISIBLE
        }else{
            tv_notice.visibility = View.GONE
        }
        selectedAdapter?.notifyDataSetChanged()
    }

    /**
     * A successful pass or refuse shows the message and closes the screen, while loadError leaves
     * it open.
     */
    override fun passOrRefuseByTeacherSuccess(message: String?) {
        showContentView(null)
        showMessage(message)
        finish()
    }

    fun onLoadMore() {

    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    override fun mPresenterCreate(): TFangXingShenPiDetailActivityPresenter {
        // Injection must run here, before mPresenter is returned; reading the lateinit field first
        // would throw.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_fang_xing_shen_pi
    }

    override fun getPullRefreshLayoutID(): Int {
        // resource id of the pull-to-refresh layout
        return 2131298353
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun setListener() {
        text_id.setOnClickListener {
            finish()
        }
        // Sends status "5" for this application and the current user, and tvAgree below sends "1"
        // the same way.
        tv_disagree.setOnClickListener {
            //拒绝同意放行
            mPresenter.passOrRefuseByTeacher(mobileId, mTFangXingShenPiListVoBean?.sendResumeId?.toString(), "5")
        }

        tvAgree.setOnClickListener {
            //放行
            mPresenter.passOrRefuseByTeacher(mobileId, mTFangXingShenPiListVoBean?.sendResumeId?.toString(), "1")
        }

        tv_agree_next.setOnClickListener {
            // The branch follows the button's current label, which initData sets only when
            // possible is "1"; any other label opens SetShenPiTeacherActivity instead.
            if(tv_agree_next.text == "同意并转发至后续审批人"){
                //同意并转发至后续审批人
                val ids = StringBuilder()
                val names = StringBuilder()
                // Each entry adds a leading comma, so the first comma is stripped below: ids 11
                // and 22 become ",11,22" and then "11,22". With no approvers both strings stay
                // empty.
                mSelectedDatas.forEach {
                    ids.append(",").append(it.checkMobileId)
                    names.append(",").append(it.userName)
                }
                mPresenter.passAndChooseTeacher(
                    classId,
                    mTFangXingShenPiListVoBean?.sendResumeId?.toString(),
                    myselfName,
                    mobileId,
                    ",".toRegex().replaceFirst(ids, ""),
                    ",".toRegex().replaceFirst(names, ""),
                    possible,
                    "1"
                )
            } else {
                //设置后续审批人
                SetShenPiTeacherActivity.startActivity(
                    context,
                    "myselfMobileId",
                    "sendResumeId",
                    mTFangXingShenPiListVoBean?.sendResumeId?.toString(),
                    possible,
                    "api/sendResume/passAndChooseTeacher"
                )
            }
        }

        // Opens the same picker with an empty key, a null id and the fastenTeacher path instead of
        // passAndChooseTeacher.
        tv_setNext.setOnClickListener {
            //设置后续审批人
            SetShenPiTeacherActivity.startActivity(
                context,
                "myselfMobileId",
                "",
                null,
                possible,
                "api/sendResume/fastenTeacher"
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "放行审批"
        text_publish.text = ""
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        // Uses the first class in the teacher's class list; an empty or missing list leaves
        // classId null.
        classId = SharePareUtil.getUserInfo(applicationContext)?.teacherSclassVos?.getOrNull(0)?.classId?.toString()
        myselfName = SharePareUtil.getUserInfo(applicationContext)?.userName
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId
        // possible and the bean must be read before the label check and initRecyclerResult, which
        // use them.
        possible = intent.getStringExtra("possible")
        mTFangXingShenPiListVoBean = intent.getParcelableExtra("bean")
        val dataStatus = intent.getStringExtra("dataStatus")
        if(possible == "1"){
            tv_agree_next.text = "同意并转发至后续审批人"
        }
        initRecycler()
        initRecyclerResult(mTFangXingShenPiListVoBean)
        // The scroll view is shown only when the dataStatus extra is "0".
        scrollView.visibility = if (dataStatus == "0") View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, so approvers picked in SetShenPiTeacherActivity
        // appear on coming back.
        startRefresh(true)
    }

    private fun initRecycler() {
        mRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext,LinearLayoutManager.HORIZONTAL,false)
        // Binds each chosen approver's round head image, with the placeholder drawable while
        // loading or on failure, and their name.
        selectedAdapter = object : MyBaseRecyclerAdapter<ShenPiTeacherReturnValue>(R.layout.item_shen_pi_teacher_delete,mSelectedDatas){
            override fun convert(helper: BaseViewHolder?, item: ShenPiTeacherReturnValue?) {
                helper?.getView<ImageView>(R.id.iv_image)?.let {
                    ILFactory.getLoader().loadCircle(item?.headImageUrl,it, ILoader.Options(R.drawable.x_shouye_dianji_a,R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))
                }
                helper?.setText(R.id.tv_teacher_name, item?.userName)
            }
        }
        mRecyclerView.adapter = selectedAdapter
    }

    private fun initRecyclerResult(voBean: TFangXingShenPiListVo?) {
        mRecyclerViewResult.layoutManager = LinearLayoutManager(context.applicationContext)
        // Shows each approver's name, check time and result; teacherStatus 0 and 1 map to their
        // own labels and any other value, null included, falls to the last one.
        resultAdapter = object : MyBaseRecyclerAdapter<ResumeApplayDetailSend>(R.layout.item_shen_pi_teacher_result,mDetailDatas){
            override fun convert(helper: BaseViewHolder?, item: ResumeApplayDetailSend?) {
                helper?.setText(R.id.tv_teacher_name, item?.userName)
                helper?.setText(R.id.tv_teacher_time, item?.checkTimeStr)
                helper?.setText(R.id.tv_teacher_result, when(item?.teacherStatus){
                    0 -> "审批中"
                    1 -> "同意"
                    else -> "拒绝"
                })
                // With BaseViewHolder.setGone, a true value shows the time and false hides it, so
                // only rows with a checkTimeStr show a time.
                helper?.setGone(R.id.tv_teacher_time, item?.checkTimeStr != null)
            }
        }
        // The header is filled once from the intent bean, not from the network detail.
        val header = LayoutInflater.from(applicationContext).inflate(R.layout.head_fang_xing_shen_pi, null)
        resultAdapter?.addHeaderView(header)
        header?.findViewById<TextView>(R.id.iv_student_name)?.text = "${voBean?.studentName}"
        // Missing city or area become empty text, so city null and area "X" show "|X".
        header?.findViewById<TextView>(R.id.tv_job_label)?.text = "${voBean?.positionCity
            ?: ""}|${voBean?.positionArea ?: ""}"
        header?.findViewById<TextView>(R.id.tv_job_salary)?.text = "${voBean?.salary}/月"
        header?.findViewById<TextView>(R.id.tv_job_time)?.text = DateTimeUtil.formatDateTime(
            DateTimeUtil.StrToDate(voBean?.sendTimeTr),"MM月dd日")
        // Keeps only the first 17 characters of the apply time; shorter values are shown whole.
        header?.findViewById<TextView>(R.id.iv_student_time)?.text = "${voBean?.studentApplyGoTime?.take(17)} 发起申请"
        header?.findViewById<TextView>(R.id.tv_job_name)?.text = voBean?.jobName

        header?.findViewById<TextView>(R.id.tv_company_time)?.text = voBean?.companyName
        // Opens the company's detail screen, passing companyId as a string.
        header?.findViewById<TextView>(R.id.tv_company_time)?.setOnClickListener {
            Router.newIntent(context).to(CompanyDetailActivity::class.java).putString("companyId", voBean?.companyId?.toString()).launch()
        }
        ILFactory.getLoader().loadCircle(voBean?.companyLogo, header?.findViewById(R.id.iv_company_iamge), ILoader.Options(R.drawable.x_shouye_dianji_a,R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))
        ILFactory.getLoader().loadCircle(voBean?.headImageUrl, header?.findViewById(R.id.iv_student_iamge), ILoader.Options(R.drawable.x_shouye_dianji_a,R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))

        mRecyclerViewResult.adapter = resultAdapter
    }

    /**
     * Both requests go out together and each fills its own list in its own callback.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.myfastenTeacher(mobileId)
        mPresenter.loadResumeDetail(mTFangXingShenPiListVoBean?.sendResumeId?.toString(), schoolId)
    }
}
