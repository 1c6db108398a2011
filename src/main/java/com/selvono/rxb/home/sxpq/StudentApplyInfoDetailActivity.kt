/*
 * Shows one self-found company request with its approval history and lets the current approver
 * decide on it. initData reads the extras, sets which buttons are visible and builds two lists:
 * the preset follow-up approvers (mSelectedDatas) and the approvals so far (mDetailDatas).
 * startRefresh runs on every onResume, so both lists are loaded again when the user comes back
 * from choosing approvers. The presenter answers through loadDetailSuccess, loadTeacherSuccess,
 * passOrRefuseByTeacherSuccess and loadError. A decision that succeeds closes the screen.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.selvono.rxb.home.sxpq.bean.SearchCompanyApplayDetail
import com.selvono.rxb.home.sxpq.bean.SearchCompanyApplaySend
import com.selvono.rxb.home.sxpq.bean.ShenPiTeacherJson
import com.selvono.rxb.home.sxpq.bean.ShenPiTeacherReturnValue
import com.selvono.rxb.home.sxpq.bean.StudentSelfApplyVo
import com.selvono.rxb.home.sxpq.teacher.SetShenPiTeacherActivity
import com.selvono.rxb.home.sxpq.teacher.presenters.StudentApplyInfoDetailActivityPresenter
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

/**
 * 自找审批详情: one student's request to work at a company they found themselves, opened from the
 * self-found lists (StudentApplyInfoActivity, PStudentApplyInfoActivity) with the extras "bean"
 * (StudentSelfApplyVo), "dataStatus" ("0" = waiting for this approver) and "possible" ("1" = the
 * approver may hand on to preset follow-up approvers). It shows the request and the approvals so
 * far (searchCompany/searchComanyDetail) and, while waiting, lets the approver refuse ("5"), agree
 * ("1") or agree and hand on to further approvers (searchCompany/passAndChooseTeacher).
 */
class StudentApplyInfoDetailActivity :
    BaseMVPActivity<IViewInterface.IStudentApplyInfoDetailActivityView, StudentApplyInfoDetailActivityPresenter>(),
    IViewInterface.IStudentApplyInfoDetailActivityView {

    @Inject
    lateinit var mPresenter: StudentApplyInfoDetailActivityPresenter

    /**
     * Set once from the "bean" extra; the header text, the company link and every request's
     * searchId are read from it.
     */
    private var bean: StudentSelfApplyVo? = null
    private var possible: String? = null
    private var mobileId: String? = null
    private var resultAdapter: MyBaseRecyclerAdapter<SearchCompanyApplaySend>? = null
    private var selectedAdapter: MyBaseRecyclerAdapter<ShenPiTeacherReturnValue>? = null
    /**
     * The two lists are owned by this screen and handed to the adapters by reference, so the load
     * callbacks clear and refill them in place and then notify.
     */
    private val mDetailDatas: MutableList<SearchCompanyApplaySend> = ArrayList()
    private val mSelectedDatas: MutableList<ShenPiTeacherReturnValue> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_t_fang_xing_shen_pi

    override fun getStateLayoutID(): Int = R.id.state_layout

    override fun mPresenterCreate(): StudentApplyInfoDetailActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "自找审批"
        findViewById<TextView>(R.id.text_publish).text = ""
        // mobileId is the approver sent with every presenter call; it is null when no user is
        // stored.
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        possible = intent.getStringExtra("possible")
        bean = intent.getParcelableExtra("bean")
        // Only the exact string "0" counts as waiting; any other value, or no extra, hides the
        // form and all three decision buttons.
        val waiting = intent.getStringExtra("dataStatus") == "0"
        findViewById<View>(R.id.scrollView).visibility = if (waiting) View.VISIBLE else View.GONE
        for (id in intArrayOf(R.id.tvAgree, R.id.tv_disagree, R.id.tv_agree_next)) {
            findViewById<View>(id).visibility = if (waiting) View.VISIBLE else View.GONE
        }
        // The set-next button is hidden in every state.
        findViewById<View>(R.id.tv_setNext).visibility = View.GONE
        // The label reflects the two paths of the agree-next handler: hand on to the preset
        // approvers, or go on to choose approvers.
        findViewById<TextView>(R.id.tv_agree_next).text = if (possible == "1") "同意并转发至后续审批人" else "同意并选择后续审批人"
        initSelectedRecycler()
        initResultRecycler()
    }

    override fun onResume() {
        super.onResume()
        startRefresh(true)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // The preset approvers are fetched only when possible is "1"; otherwise mSelectedDatas
        // stays empty and the notice visibility is left as laid out.
        if (possible == "1") {
            mPresenter.myfastenTeacher(mobileId)
        }
        mPresenter.loadDetail(bean?.searchId?.toString())
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_disagree).setOnClickListener {
            // "5" is the refusal code and "1" below is the approval code, both sent with the same
            // mobileId and searchId.
            mPresenter.passOrRefuseByTeacher(mobileId, bean?.searchId?.toString(), "5")
        }
        findViewById<TextView>(R.id.tvAgree).setOnClickListener {
            mPresenter.passOrRefuseByTeacher(mobileId, bean?.searchId?.toString(), "1")
        }
        findViewById<TextView>(R.id.tv_agree_next).setOnClickListener {
            // Both conditions are needed: with possible "1" but no preset approvers loaded yet,
            // the user is still sent to choose approvers.
            if (possible == "1" && mSelectedDatas.isNotEmpty()) {
                // the preset follow-up approvers get the request next
                mPresenter.passAndChooseTeacher(
                    mobileId, bean?.searchId?.toString(), possible,
                    mSelectedDatas.joinToString(",") { it.userName },
                    mSelectedDatas.joinToString(",") { it.checkMobileId.toString() },
                    "1"
                )
            } else {
                // The choosing screen receives the searchId, possible and the passAndChooseTeacher
                // path and sends the decision itself; on return, onResume reloads this screen.
                SetShenPiTeacherActivity.startActivity(
                    context, "mobileId", "searchId", bean?.searchId?.toString(), possible,
                    "api/searchCompany/passAndChooseTeacher"
                )
            }
        }
    }

    private fun initSelectedRecycler() {
        val recycler = findViewById<RecyclerView>(R.id.mRecyclerView)
        // The preset approvers are laid out as one horizontal row of avatars and names.
        recycler.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        selectedAdapter = object : MyBaseRecyclerAdapter<ShenPiTeacherReturnValue>(R.layout.item_shen_pi_teacher_delete, mSelectedDatas) {
            override fun convert(helper: BaseViewHolder?, item: ShenPiTeacherReturnValue?) {
                helper?.getView<ImageView>(R.id.iv_image)?.let {
                    ILFactory.getLoader().loadCircle(item?.headImageUrl, it, ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))
                }
                helper?.setText(R.id.tv_teacher_name, item?.userName)
            }
        }
        recycler.adapter = selectedAdapter
    }

    private fun initResultRecycler() {
        val recycler = findViewById<RecyclerView>(R.id.mRecyclerViewResult)
        recycler.layoutManager = LinearLayoutManager(applicationContext)
        resultAdapter = object : MyBaseRecyclerAdapter<SearchCompanyApplaySend>(R.layout.item_shen_pi_teacher_result, mDetailDatas) {
            override fun convert(helper: BaseViewHolder?, item: SearchCompanyApplaySend?) {
                helper?.setText(R.id.tv_teacher_name, item?.userName)
                helper?.setText(R.id.tv_teacher_time, item?.checkTimeStr)
                // Any status other than 0 or 1, including a missing one, is shown as "拒绝".
                helper?.setText(R.id.tv_teacher_result, when (item?.teacherStatus) {
                    0 -> "审批中"
                    1 -> "同意"
                    else -> "拒绝"
                })
                helper?.setGone(R.id.tv_teacher_time, item?.checkTimeStr != null)
            }
        }
        // The request's own details sit in a header view above the approval rows, so replacing
        // mDetailDatas never touches them.
        val header = LayoutInflater.from(applicationContext).inflate(R.layout.head_fang_xing_shen_pi, null)
        resultAdapter?.addHeaderView(header)
        // Missing parts become empty strings; for example a null gradeName with className "二班"
        // gives "name 二班".
        header.findViewById<TextView>(R.id.iv_student_name).text = "${bean?.userName ?: ""} ${bean?.gradeName ?: ""}${bean?.className ?: ""}"
        header.findViewById<TextView>(R.id.tv_job_label).text = "${bean?.positionCity ?: ""}|${bean?.positionArea ?: ""}"
        // A missing salary is shown as "0/月".
        header.findViewById<TextView>(R.id.tv_job_salary).text = "${bean?.monthSalary ?: 0}/月"
        header.findViewById<TextView>(R.id.tv_job_time).text = bean?.departmentName ?: ""
        header.findViewById<TextView>(R.id.iv_student_time).text = "${bean?.applySearchTime ?: ""} 发起申请"
        header.findViewById<TextView>(R.id.tv_job_name).text = bean?.jobName
        header.findViewById<TextView>(R.id.tv_company_time).text = bean?.companyName
        header.findViewById<TextView>(R.id.tv_company_time).setOnClickListener {
            // Coordinates that are missing or do not parse become 0.0, and CompanyAddressActivity
            // treats 0.0 for both as an unknown position.
            Router.newIntent(context).to(CompanyAddressActivity::class.java)
                .putDouble("longitude", bean?.longitude?.toDoubleOrNull() ?: 0.0)
                .putString("companyName", bean?.companyName)
                .putDouble("latitude", bean?.latitude?.toDoubleOrNull() ?: 0.0)
                .putInt("changeable", 0)
                .launch()
        }
        val options = ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP)
        ILFactory.getLoader().loadCircle(bean?.companyLogo, header.findViewById(R.id.iv_company_iamge), options)
        ILFactory.getLoader().loadCircle(bean?.headImageUrl, header.findViewById(R.id.iv_student_iamge), options)
        recycler.adapter = resultAdapter
    }

    override fun loadDetailSuccess(result: SearchCompanyApplayDetail?) {
        showContentView(null)
        mDetailDatas.clear()
        // A reply without a sendList leaves the approval list empty rather than keeping the old
        // rows.
        result?.returnValue?.sendList?.let { mDetailDatas.addAll(it) }
        resultAdapter?.notifyDataSetChanged()
    }

    override fun loadTeacherSuccess(list: ShenPiTeacherJson?) {
        mSelectedDatas.clear()
        list?.returnValue?.let { mSelectedDatas.addAll(it) }
        // The notice shows when no preset approvers came back, including a reply without
        // returnValue.
        findViewById<View>(R.id.tv_notice).visibility = if (mSelectedDatas.isEmpty()) View.VISIBLE else View.GONE
        selectedAdapter?.notifyDataSetChanged()
    }

    override fun passOrRefuseByTeacherSuccess(result: String?) {
        showContentView(null)
        showMessage(result)
        // The server's message is shown before the screen closes.
        finish()
    }

    override fun loadError(m: String?) {
        // The state layout is switched back to its content so the screen stays usable after a
        // failed request.
        showContentView(null)
        showMessage(m)
    }
}
