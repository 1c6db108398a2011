/*
 * Shows one resume application as the header of a list of recommended jobs, and lets the student
 * answer interview and work invites from that header. initData reads the application id and the
 * user's school, class and mobile ids, builds the list and its header, then asks the presenter for
 * both the recommended jobs and the application detail. The presenter answers through the view
 * callbacks. loadDetailSucess stores the detail and redraws the whole header through
 * initJobStatus. The reply and apply callbacks only patch the header after a button press. The
 * header is inflated before the first request, because every header update goes through headView?.
 * and does nothing while headView is null.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.contact.SearchEditText
import com.selvono.rxb.home.sxpq.bean.RecommendJob
import com.selvono.rxb.home.sxpq.bean.RecommendJobVo
import com.selvono.rxb.home.sxpq.bean.ResumeApplayDetail
import com.selvono.rxb.home.sxpq.bean.ResumeApplayDetailReturnValue
import com.selvono.rxb.home.sxpq.student.adapter.RecommendJobAdapter
import com.selvono.rxb.home.sxpq.student.presenters.JobApplyDetailActivityPresenter
import com.selvono.rxb.home.sxpq.view.ConfirmClick
import com.selvono.rxb.home.sxpq.view.ShenQingFangXingDialog
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.SharePareUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.head_job_apply_detail.view.*
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class JobApplyDetailActivity : BaseMVPActivity<IViewInterface.JobApplyDetailActivityIView, JobApplyDetailActivityPresenter>(), IViewInterface.JobApplyDetailActivityIView {

    /**
     * Filled by the Dagger inject call in mPresenterCreate; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: JobApplyDetailActivityPresenter

    private var pieLegendAdapter: MyBaseRecyclerAdapter<RecommendJobVo>? = null
    /**
     * The same list instance is handed to the adapter, so loadRecommendJobSuccess refills it in
     * place rather than replacing it.
     */
    private val mPieData = ArrayList<RecommendJobVo>()
    /**
     * Read from the "sendResumeId" intent extra and passed to every presenter call about this
     * application.
     */
    private var sendResumeId: String? = null
    /**
     * Used only when asking for release through applyFangXingDetail.
     */
    private var classId: String? = null
    private var mobileId: String? = null
    /**
     * Holds every status widget, reached through synthetic accessors; stays null until
     * initPieLegendRecycler inflates it.
     */
    private var headView: View? = null
    /**
     * The last detail received; null before the first load or when the response carries no return
     * value, which sends initJobStatus to its not-viewed branch.
     */
    private var mResumeApplayDetailReturnValue: ResumeApplayDetailReturnValue? = null
    /**
     * Created on the first accepted work invite and reused after that; applyFangXingSucess
     * dismisses it.
     */
    private var shenQingFangXingDialog: ShenQingFangXingDialog? = null
    /**
     * initData overwrites the empty default with the user's school id, which may be null.
     */
    var schoolId: String? = ""

    override fun getLayoutId(): Int = R.layout.activity_recommend_job
    override fun getPullRefreshLayoutID(): Int = R.id.srf
    /**
     * Returns 0, so no state layout id is given to the base class.
     */
    override fun getStateLayoutID(): Int = 0

    /**
     * Builds the component from the application's component and injects this activity. The inject
     * call must run before the return, because it is what fills mPresenter.
     */
    override fun mPresenterCreate(): JobApplyDetailActivityPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    /**
     * The ids are read before initPieLegendRecycler and startRefresh because startRefresh sends
     * them at once.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "职位详情"
        findViewById<SearchEditText>(R.id.editText_search).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.text_publish).setTextColor(ContextCompat.getColor(applicationContext, R.color.d_background))
        sendResumeId = intent.getStringExtra("sendResumeId")
        var userInfo = SharePareUtil.getUserInfo(applicationContext)
        schoolId = userInfo?.schoolId
        var schoolClassVo = userInfo?.schoolClassVo
        // For example, a user whose class object has classId 12 gives "12". No stored user, or no
        // class object, gives null.
        classId = if (userInfo == null || schoolClassVo == null) null else schoolClassVo.classId.toString()
        mobileId = userInfo?.mobileId?.toString()
        findViewById<ConstraintLayout>(R.id.optionHead).visibility = View.GONE
        initPieLegendRecycler()
        startRefresh(true)
    }

    /**
     * Both requests are sent without waiting on each other and may return in either order. Each
     * result updates only its own part, the list or the header. isShowLoadingView is not read
     * here.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.loadRecommendJob(mobileId, null)
        mPresenter.loadApplyDetail(sendResumeId, schoolId)
    }

    /**
     * Colours two parts of the prompt: the text between the marker "对方邀请您" and the first "到", and
     * the text between that "到" and the first "面试". For "对方邀请您abc到xy面试", start is 0, so the first
     * span is [5, 8) ("abc"). middle is 8, so the second span is [9, 11) ("xy"), ending at end =
     * 11. The string must contain all three markers in that order.
     */
    private fun spanString(oldString: String): SpannableString {
        val mText = oldString
        val stringBuilder = SpannableString(mText)
        val mBackgroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.d_background))
        // A second span object is needed because setting the same span object again on a Spannable
        // moves it instead of adding it.
        val mColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.d_background))

        val start = mText.indexOf("对方邀请您")
        val middle = mText.indexOf("到")
        val end = mText.indexOf("面试")

        stringBuilder.setSpan(mBackgroundColorSpan, start + "对方邀请您".length, middle, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(mColorSpan, middle + "到".length, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return stringBuilder
    }

    /**
     * Redraws the header from mResumeApplayDetailReturnValue. The when picks the latest stage that
     * has a time: work invite, then interview, then viewed, then not viewed. Only the first
     * non-null time counts. Each branch changes only the widgets it names, so values set by an
     * earlier call or by a reply callback stay on the others.
     */
    private fun initJobStatus() {
        headView?.tv_status_yi_tou_di?.isEnabled = mResumeApplayDetailReturnValue != null
        // subSequence(5, 10) keeps indices 5 to 9, so a string shaped "yyyy-MM-dd HH:mm" shows
        // "MM-dd". A string shorter than 10 characters makes it throw.
        headView?.tv_status_yi_tou_di_time?.text = mResumeApplayDetailReturnValue?.sendTimeTr?.subSequence(5, 10)
        headView?.tv_status_bei_cha_kan_time?.text = mResumeApplayDetailReturnValue?.seeResumeTimeStr?.subSequence(5, 10)
        headView?.tv_status_yao_mian_shi_time?.text = mResumeApplayDetailReturnValue?.interviewTimeStr?.subSequence(5, 10)
        headView?.tv_status_yao_shang_ban_time?.text = mResumeApplayDetailReturnValue?.invateWorkTimeStr?.subSequence(5, 10)
        // Disabled only when a detail exists and its companyStatus is 0; with no detail it is
        // enabled.
        headView?.tv_status_bei_cha_kan?.isEnabled = !(mResumeApplayDetailReturnValue != null && mResumeApplayDetailReturnValue?.companyStatus == 0)
        // toString on a null value gives the text "null", so a missing jobName is shown as "null".
        headView?.tv_job_name?.text = mResumeApplayDetailReturnValue?.jobName.toString()//职业名
        // A null salary shows as "null/月".
        headView?.tv_job_salary?.text = mResumeApplayDetailReturnValue?.salary.toString() + "/月"//工资
        // Each missing part appears as "null" between the separators.
        headView?.tv_job_main_label?.text = "${mResumeApplayDetailReturnValue?.positionProvince}|${mResumeApplayDetailReturnValue?.positionCity}|${mResumeApplayDetailReturnValue?.education}"//省 市 学历背景
        headView?.tv_job_address?.text = mResumeApplayDetailReturnValue?.companyName.toString()//公司名
        when {
            mResumeApplayDetailReturnValue?.invateWorkTimeStr != null -> {
                // Only the text before the first "." of invateWorkTimeStr is shown.
                headView?.tv_status_label?.text = "对方邀请您" + mResumeApplayDetailReturnValue?.invateWorkTimeStr?.split(".")?.getOrNull(0) + "到" + mResumeApplayDetailReturnValue?.jobAddress + "上班"  //上班提示
                // Both the work step and the interview step are enabled, because a work invite
                // implies that an interview was passed.
                headView?.tv_status_yao_shang_ban?.isEnabled = true
                headView?.tv_status_yao_mian_shi?.isEnabled = true
                when (mResumeApplayDetailReturnValue?.studentStatus) {
                    2 -> {//已同意上班
                        // The title-bar button's click is wired once in setListener to
                        // regretInviteWork; only its text changes here.
                        findViewById<TextView>(R.id.text_publish).text = "放弃上班"
                        headView?.linearOption?.visibility = View.VISIBLE
                        headView?.tv_option_right?.visibility = View.GONE
                        headView?.tv_option_left?.text = "已同意上班，我要申请放行"
                        // This is the same action as the button set in replyWorkSuccess for status
                        // 1.
                        headView?.tv_option_left?.setOnClickListener {
                            showLoodingDialog(null)
                            mPresenter.applyFangXingDetail(sendResumeId, classId)
                        }
                    }
                    3 -> {//已拒绝上班
                        headView?.linearOption?.visibility = View.VISIBLE
                        headView?.tv_option_right?.setText("已拒绝上班")
                        headView?.tv_status_yao_shang_ban?.isChecked = true
                        headView?.tv_option_left?.visibility = View.GONE
                    }
                    // Status 6 leaves the option row and its buttons as they were.
                    6 -> {
                    }
                    else -> {
                        // Covers any other studentStatus, null included. The two buttons send
                        // replyWorkInvite with 1 to accept or 5 to decline, the codes
                        // replyWorkSuccess switches on.
                        headView?.linearOption?.visibility = View.VISIBLE
                        headView?.tv_option_left?.setText("同意上班邀请")
                        headView?.tv_option_right?.setText("放弃此次机会")
                        headView?.tv_option_left?.setOnClickListener {
                            showLoodingDialog(null)
                            mPresenter.replyWorkInvite(schoolId, sendResumeId, 1)
                        }
                        headView?.tv_option_right?.setOnClickListener {//拒绝上班邀请
                            showLoodingDialog(null)
                            mPresenter.replyWorkInvite(schoolId, sendResumeId, 5)
                        }
                    }
                }
            }
            // Reached only when there is no work invite time but there is an interview time.
            mResumeApplayDetailReturnValue?.interviewTimeStr != null -> {//面试状态

                // spanString colours the interview time and address inside this prompt.
                headView?.tv_status_label?.text = spanString("对方邀请您" + mResumeApplayDetailReturnValue?.interviewTimeStr + "到" + mResumeApplayDetailReturnValue?.interviewAddress + "面试")//面试提示 对方邀请您YYYY-MM-DD HH：MM到Address
                headView?.tv_status_yao_mian_shi?.isEnabled = true
                // Under studentStatus 1, only companyStatus 2 and 5 change the header; any other
                // company status leaves it as it is.
                when (mResumeApplayDetailReturnValue?.studentStatus) {
                    1 -> {
                        when (mResumeApplayDetailReturnValue?.companyStatus) {
                            2 -> {
                                // Compares the current time with the parsed interview time. Once
                                // the interview time has passed, the row shows the expired text
                                // instead of the reminder.
                                if (Date().after(DateTimeUtil.parseDate(mResumeApplayDetailReturnValue?.interviewTimeStr))) {
                                    headView?.linearOption?.visibility = View.VISIBLE
                                    headView?.tv_option_left?.text = "面试时间已过"
                                    headView?.tv_option_right?.visibility = View.GONE
                                } else {
                                    headView?.linearOption?.visibility = View.VISIBLE
                                    headView?.tv_option_left?.text = "已同意面试，请准时到达指定地点"
                                    headView?.tv_option_right?.visibility = View.GONE
                                }
                            }
                            // Collapses the timeline after the interview step and shows the
                            // rejection label there.
                            5 -> {//已拒绝
                                headView?.linearOption?.visibility = View.GONE
                                headView?.tv_option_left?.setText("")
                                headView?.tv_option_right?.visibility = View.GONE
                                headView?.tv_status_label?.visibility = View.GONE
                                headView?.tv_status_yao_mian_shi_label?.text = "不合适"
                                headView?.tv_status_yao_mian_shi?.isChecked = true
                                headView?.tv_status_yao_mian_shi_dian?.visibility = View.GONE
                                headView?.tv_status_yao_shang_ban?.visibility = View.GONE
                                headView?.tv_status_yao_shang_ban_label?.visibility = View.GONE
                            }
                        }
                    }

                    // Hides the status prompt and the work step, and checks the interview step.
                    5 -> {//已拒绝面试
                        headView?.linearOption?.visibility = View.VISIBLE
                        headView?.tv_option_left?.setText("已拒绝面试邀请")
                        headView?.tv_status_yao_shang_ban?.isChecked = true
                        headView?.tv_option_right?.visibility = View.GONE
                        headView?.tv_status_label?.visibility = View.GONE
                        headView?.tv_status_yao_mian_shi?.isChecked = true
                        headView?.tv_status_yao_mian_shi_dian?.visibility = View.GONE
                        headView?.tv_status_yao_shang_ban?.visibility = View.GONE
                        headView?.tv_status_yao_shang_ban_label?.visibility = View.GONE
                    }
                    else -> {//待确认
                        // The button texts are not set here, so they keep whatever the layout or
                        // an earlier call gave them. The replies go to replySuccess.
                        headView?.linearOption?.visibility = View.VISIBLE
                        headView?.tv_option_left?.setOnClickListener {
                            showLoodingDialog(null)
                            mPresenter.replyInterview(sendResumeId, 1)//同意面试邀请
                        }
                        headView?.tv_option_right?.setOnClickListener {
                            showLoodingDialog(null)
                            mPresenter.replyInterview(sendResumeId, 5)//拒绝
                        }
                    }
                }
            }
            // Reached only when neither an interview time nor a work invite time exists.
            mResumeApplayDetailReturnValue?.seeResumeTimeStr != null -> {//被查看之后
                // companyStatus 5 shows the same rejected layout as the not-viewed branch; any
                // other value shows the waiting prompt.
                if (mResumeApplayDetailReturnValue?.companyStatus != 5) {
                    headView?.tv_status_label?.text = "简历已被查看等待邀请通知哦！"//等待邀请
                } else {
                    headView?.linearOption?.visibility = View.GONE
                    headView?.tv_option_left?.setText("")
                    headView?.tv_option_right?.visibility = View.GONE
                    headView?.tv_status_label?.visibility = View.GONE
                    headView?.tv_status_yao_mian_shi_label?.text = "不合适"
                    // passTimeStr is shown in full, not trimmed to five characters like the other
                    // step times.
                    headView?.tv_status_yao_mian_shi_time?.text = mResumeApplayDetailReturnValue?.passTimeStr
                    headView?.tv_status_yao_mian_shi?.isChecked = true
                    headView?.tv_status_yao_mian_shi?.isEnabled = true
                    headView?.tv_status_yao_mian_shi_dian?.visibility = View.GONE
                    headView?.tv_status_yao_shang_ban?.visibility = View.GONE
                    headView?.tv_status_yao_shang_ban_label?.visibility = View.GONE
                }
            }
            else -> {//未被查看状态
                // Same split as the viewed branch: 5 means rejected before the resume was viewed.
                if (mResumeApplayDetailReturnValue?.companyStatus != 5) {

                    headView?.tv_status_label?.text = "简历还未被查看请稍候再来"//等待查看提示
                } else {
                    headView?.linearOption?.visibility = View.GONE
                    headView?.tv_option_left?.setText("")
                    headView?.tv_option_right?.visibility = View.GONE
                    headView?.tv_status_label?.visibility = View.GONE
                    headView?.tv_status_yao_mian_shi_label?.text = "不合适"
                    headView?.tv_status_yao_mian_shi_time?.text = mResumeApplayDetailReturnValue?.passTimeStr
                    headView?.tv_status_yao_mian_shi?.isChecked = true
                    headView?.tv_status_yao_mian_shi?.isEnabled = true
                    headView?.tv_status_yao_mian_shi_dian?.visibility = View.GONE
                    headView?.tv_status_yao_shang_ban?.visibility = View.GONE
                    headView?.tv_status_yao_shang_ban_label?.visibility = View.GONE
                }
            }
        }

        // benefits is a comma-separated list, so "a,b,c" gives three tags. An empty string gives
        // one empty tag. Null keeps whatever adapter the flow layout already has.
        var benefits = mResumeApplayDetailReturnValue?.benefits
        if (benefits != null) {
            var datas: List<String> = benefits.split(",")
            var tagAdapter = object : TagAdapter<String>(datas) {
                override fun getView(parent: FlowLayout, position: Int, returnValuebean: String): View {
                    // A new TextView is inflated for each tag.
                    var returnValueSalaryTV = LayoutInflater.from(context?.applicationContext).inflate(R.layout.item_job_benefits, null) as TextView
                    returnValueSalaryTV.text = returnValuebean
                    return returnValueSalaryTV
                }
            }
            //显示福利 不可点
            headView?.tfl_benefits?.setAdapter(tagAdapter)
        }
    }

    /**
     * A null response clears the stored detail, so the redraw falls to the not-viewed branch and
     * shows "null" texts. The loading dialog is hidden only after the header is redrawn.
     */
    override fun loadDetailSucess(fromJson: ResumeApplayDetail?) {
        mResumeApplayDetailReturnValue = fromJson?.returnValue
        initJobStatus()
        hideDiaLogView()
    }

    /**
     * This single error callback serves every presenter request, so it also closes the loading
     * dialog opened by a button press.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    /**
     * When the response has no list, the list is left empty after clear.
     */
    override fun loadRecommendJobSuccess(fromJson: RecommendJob?) {
        mPieData.clear()
        fromJson?.returnValue?.listVo?.let { mPieData.addAll(it) }
        pieLegendAdapter?.notifyDataSetChanged()
    }

    /**
     * Both listeners are set once; later code only changes the title-bar button's text.
     */
    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }//返回
        findViewById<TextView>(R.id.text_publish).setOnClickListener {//放弃上班
            mPresenter.regretInviteWork(sendResumeId)
        }

    }


    /**
     * Patches the header after a work-invite reply instead of reloading the detail. Status 5 and
     * any status other than 1 both show the declined look; only the fallback also relabels the
     * work step and clears the title-bar button.
     */
    override fun replyWorkSuccess(string: String, status: Int) {
        //根据不同状态那改变界面显示和状态结果显示
        when (status) {
            5 -> {//已拒绝上班邀请
                headView?.linearOption?.visibility = View.VISIBLE
                headView?.tv_option_left?.setText("已拒绝上班邀请")
                headView?.tv_status_yao_shang_ban?.isChecked = true
                headView?.tv_option_right?.visibility = View.GONE
                headView?.tv_status_label?.visibility = View.GONE
                headView?.tv_status_yao_mian_shi?.isChecked = false
                headView?.tv_status_yao_mian_shi_dian?.visibility = View.VISIBLE
                headView?.tv_status_yao_shang_ban?.visibility = View.VISIBLE
                headView?.tv_status_yao_shang_ban_label?.visibility = View.VISIBLE
            }
            // Mirrors the studentStatus 2 branch of initJobStatus, and also opens the dialog that
            // asks for release.
            1 -> {//同意上班
                headView?.linearOption?.visibility = View.VISIBLE
                headView?.tv_option_left?.setText("已同意上班，我要申请放行")
                headView?.tv_option_left?.setOnClickListener {
                    showLoodingDialog(null)
                    mPresenter.applyFangXingDetail(sendResumeId, classId)
                }
                headView?.tv_option_right?.visibility = View.GONE
                findViewById<TextView>(R.id.text_publish).text = "放弃上班"
                showShenQingFangXingDialog()
            }
            else -> {//拒绝上班
                // Any status other than 1 and 5 lands here.
                headView?.linearOption?.visibility = View.VISIBLE
                headView?.tv_option_left?.setText("已拒绝上班")

                headView?.tv_status_yao_shang_ban?.isChecked = true
                headView?.tv_option_right?.visibility = View.GONE
                headView?.tv_status_label?.visibility = View.GONE
                headView?.tv_status_yao_mian_shi?.isChecked = false
                headView?.tv_status_yao_mian_shi_dian?.visibility = View.VISIBLE
                headView?.tv_status_yao_shang_ban?.visibility = View.VISIBLE
                headView?.tv_status_yao_shang_ban_label?.visibility = View.VISIBLE
                headView?.tv_status_yao_shang_ban_label?.text = "已拒绝"
                // An empty text leaves the title-bar button in place, still wired to
                // regretInviteWork.
                findViewById<TextView>(R.id.text_publish).text = ""
            }
        }
        showMessage(string)
        hideDiaLogView()
    }

    /**
     * The dialog's confirm action sends the same applyFangXingDetail request as the "apply for
     * release" button. It is shown with the company name of the current detail.
     */
    private fun showShenQingFangXingDialog() {
        if (shenQingFangXingDialog == null) {
            shenQingFangXingDialog = ShenQingFangXingDialog(this, object : ConfirmClick {
                override fun handle() {
                    mPresenter.applyFangXingDetail(sendResumeId, classId)
                }
            })
        }
        shenQingFangXingDialog?.show(mResumeApplayDetailReturnValue?.companyName)
    }

    /**
     * Handles interview replies. The option row is always hidden. The interview step is checked
     * for every status except 1, the accept code sent by the pending branch. The message string is
     * not shown.
     */
    override fun replySuccess(string: String, status: Int) {
        headView?.linearOption?.visibility = View.GONE
        if (status != 1) {//同意时只隐藏linearOption

            headView?.tv_status_yao_mian_shi?.isChecked = true

        }
        hideDiaLogView()
    }

    /**
     * Builds the recommended-job list. The header is inflated with no parent and added to the
     * adapter before the adapter is attached. Tapping an item opens JobDetailActivity with that
     * item under the "bean" key.
     */
    private fun initPieLegendRecycler() {
        val mRecommendPieLegendRecycler = findViewById<RecyclerView>(R.id.pieLegend)
        mRecommendPieLegendRecycler.setLayoutManager(LinearLayoutManager(applicationContext))
        pieLegendAdapter = RecommendJobAdapter(R.layout.item_apply_job, mPieData)
        pieLegendAdapter?.setOnItemClickListener { adapter, view, position ->
            Router.newIntent(context).to(JobDetailActivity::class.java)
                    .putParcelable("bean", mPieData[position])
                    .launch()
        }
        headView = LayoutInflater.from(context.applicationContext).inflate(R.layout.head_job_apply_detail, null)
        pieLegendAdapter?.addHeaderView(headView)
        // Finds the same RecyclerView as mRecommendPieLegendRecycler, because it uses the same id.
        findViewById<RecyclerView>(R.id.pieLegend).adapter = pieLegendAdapter
    }

    /**
     * Disabling the left button stops another release request from the header. The dialog is
     * dismissed only if it was ever created.
     */
    override fun applyFangXingSucess(string: String) {
        showMessage(string)
        headView?.linearOption?.visibility = View.VISIBLE
        headView?.tv_option_left?.setText("已申请放行，请等待学校审批")
        headView?.tv_option_left?.isEnabled = false
        headView?.tv_option_right?.visibility = View.GONE
        shenQingFangXingDialog?.dismiss()
        hideDialog()
    }
}
