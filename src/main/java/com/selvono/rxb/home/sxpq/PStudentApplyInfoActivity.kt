/*
 * Shows a paged list of student applications to self-found companies, and opens a detail screen
 * for the entry that is tapped. The radio group switches between two views. The school-wide view
 * sends an empty mobileId and lets the two header buttons pick an approval status and a grade or
 * class. The personal view filters by the user's mobileId and offers 未审批/已审批 toggles. Every filter
 * change and every onResume calls startRefresh, which resets mDataPage to 0; onLoadMore advances
 * it, and the presenter answers through loadSuccess or loadError.
 */
package com.selvono.rxb.home.sxpq

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.CheckedTextView
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.home.sxpq.bean.StudentSelfApplyModule
import com.selvono.rxb.home.sxpq.bean.StudentSelfApplyVo
import com.selvono.rxb.home.sxpq.teacher.presenters.StudentApplyInfoActivityPresenter
import com.selvono.rxb.home.yiQingFenXi.ui.SingleChoiceDialog
import com.selvono.rxb.presidenthome.SchoolBranchView
import com.selvono.rxb.util.SharePareUtil

import java.util.Vector

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_p_student_apply_info.*

/**
 * 自找企业 学生申请
 */
class PStudentApplyInfoActivity : BaseMVPActivity<IViewInterface.IStudentApplyInfoActivityView, StudentApplyInfoActivityPresenter>(), IViewInterface.IStudentApplyInfoActivityView {


    override fun getPullRefreshLayoutID() = R.id.pull_refresh_layout

    override fun getStateLayoutID() = R.id.state_layout
    /**
     * 审批状态类型
     */
    private var mDataSatus = "0"

    // Filled by build.inject(this) in mPresenterCreate; because it is lateinit, reading it before
    // that throws.
    @Inject
    lateinit var mPresenter: StudentApplyInfoActivityPresenter

    // Page 0 replaces the list and takes possible from the response, while later pages append. An
    // empty or missing listVo ends load-more: page 2 coming back with no items shows the end
    // footer, while a non-empty page lets the adapter ask for page 3.
    override fun loadSuccess(homeBannerModule: StudentSelfApplyModule?, page: Int) {
        showContentView(null)
        if (page == 0) {
            mSchoolDatas.clear()
            possible = homeBannerModule?.returnValue?.possible?.toString()
        }
        // A null response or null list adds nothing but still reaches the end/complete check
        // below.
        mSchoolDatas.addAll(homeBannerModule?.returnValue?.listVo ?: ArrayList())
        if (homeBannerModule?.returnValue?.listVo.isNullOrEmpty()) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        // mSchoolDatas is the adapter's own list, so the changes above only appear after this
        // call.
        schoolAdapter?.notifyDataSetChanged()
    }

    // A failed first page (mDataPage 0) keeps the page number and only shows the message.
    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
        // A failed load-more gives its page back, so the next attempt asks for the same page.
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
    }

    // Builds the Dagger component from the application's appCompcoent and injects this activity,
    // so mPresenter is only valid after inject runs.
    override fun mPresenterCreate(): StudentApplyInfoActivityPresenter {
        val appCompcoent = (context.application as AppApplication).appCompcoent
        val build = DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build()
        build.inject(this)
        return mPresenter
    }

    override fun getLayoutId() = R.layout.activity_p_student_apply_info

    override fun setListener() {
        text_id.setOnClickListener {
            finish()
        }
        fill_form_rg?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // In school-wide mode both buttons become pickers. readed_tv shows the chosen
                // class first, then the grade, else 全部班级.
                R.id.me_rb -> {
                    un_read_tv.isChecked = true
                    readed_tv.isChecked = true
                    isAllSchool = true
                    readed_tv.text = when {
                        !TextUtils.isEmpty(classId) -> className
                        !TextUtils.isEmpty(gradeId) -> gradeName
                        else -> "全部班级"
                    }
                }
                // Personal mode restores the status labels and checks the button that matches the
                // current mDataSatus, so a status picked in school-wide mode carries over.
                R.id.student_rb -> {
                    isAllSchool = false
                    un_read_tv.text = "未审批"
                    readed_tv.text = "已审批"
                    if (mDataSatus == "0") {
                        un_read_tv.isChecked = true
                        readed_tv.isChecked = false
                    } else {
                        un_read_tv.isChecked = false
                        readed_tv.isChecked = true
                    }
                }
            }
            // Each mode switch reloads from page 0 with the new isAllSchool value.
            startRefresh(true)

        }
        un_read_tv?.let {
            it.setOnClickListener {
                // In school-wide mode the dialog is built once and reused. The chosen index
                // becomes mDataSatus, so picking 已审批 (index 1) sends "1".
                if (isAllSchool) {
                    if (null == mReportTypeDialog) {
                        mReportTypeDialog = SingleChoiceDialog(this)
                        mReportTypeDialog?.setData(stateTypeList)
                        mReportTypeDialog!!.setTitle("选择报告类型")
                    }
                    mReportTypeDialog!!.show()
                    mReportTypeDialog!!.setOnItemSelectListener { selectItem ->
                        findViewById<CheckedTextView?>(R.id.un_read_tv)?.text = stateTypeList.getOrNull(selectItem)
                        mDataSatus = selectItem.toString()
                        startRefresh(true)
                        mReportTypeDialog!!.dismiss()
                    }
                } else {
                    // In personal mode this button simply selects 未审批.
                    un_read_tv.isChecked = true
                    readed_tv.isChecked = false
                    mDataSatus = "0"
                    startRefresh(true)
                }
            }
        }
        readed_tv?.let {
            it.setOnClickListener {
                if (isAllSchool) {
                    // Opens the grade/class picker; its result comes back through onActivityResult
                    // under school_Request_code.
                    SchoolBranchView.startFromActivity(context, school_Request_code, 0, schoolId)
                } else {
                    un_read_tv.isChecked = false
                    readed_tv.isChecked = true
                    mDataSatus = "1"
                    startRefresh(true)
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "自找企业申请"
        text_publish.text = ""
        // mobileId and schoolId come from the stored user info and stay null if none is saved.
        // They are set before the first refresh that onResume triggers.
        mobileId = SharePareUtil.getUserInfo(this.applicationContext)?.mobileId?.toString()
        schoolId = SharePareUtil.getUserInfo(this.applicationContext)?.schoolId?.toString()
        initIconRecycle()
    }

    // Reloads page 0 whenever the screen comes back, including on return from the detail screen.
    override fun onResume() {
        super.onResume()
        startRefresh(true)
    }


    // Taken from the first page of the latest refresh and passed on to the detail screen.
    var possible: String? = null
    private var schoolAdapter: MyBaseRecyclerAdapter<StudentSelfApplyVo>? = null
    // Backing list shared with the adapter; loadSuccess changes it in place.
    private val mSchoolDatas = Vector<StudentSelfApplyVo>()
    private fun initIconRecycle() {
        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        schoolAdapter = object : MyBaseRecyclerAdapter<StudentSelfApplyVo>(R.layout.item_student_self_apply, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: StudentSelfApplyVo) {
                holder.setText(R.id.company_name_tv, iconBean.companyName.toString())
                holder.setText(R.id.tv_name, iconBean.userName.toString())
                holder.setText(R.id.tv_job_type, iconBean.jobName.toString())
                holder.setText(R.id.tv_time, iconBean.applySearchTime.toString())
                // Grade and class names are joined with no separator.
                holder.setText(R.id.tv_student_class, "${iconBean.gradeName}${iconBean.className}")
                ILFactory.getLoader().loadCircle(iconBean.headImageUrl, holder.getView(R.id.iv_logo),
                        ILoader.Options(R.mipmap.main_mini_m, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))
            }
        }
        recyclerView.adapter = schoolAdapter

        // Passes the current status and possible along with the tapped item. getOrNull gives null
        // when the position is out of range.
        schoolAdapter?.setOnItemClickListener { _, _, position ->
            val element = mSchoolDatas.getOrNull(position)
            Router.newIntent(context).to(StudentApplyInfoDetailActivity::class.java)
                    .putString("dataStatus", mDataSatus)
                    .putString("possible", possible)
                    .putParcelable("bean", element)
                    .launch()
        }
        // Load-more bumps the page through onLoadMore; loadSuccess or loadError then set the
        // footer state.
        schoolAdapter?.setOnLoadMoreListener({
            onLoadMore()
        }, recyclerView)
        recyclerView.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL))
    }

    private var mDataPage = 0

    private var mobileId: String? = null
    var schoolId: String? = null
    private var companyName: String? = null

    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        // School-wide mode sends an empty string instead of mobileId. gradeId and classId narrow
        // the query when they are set.
        mPresenter.loadData(if (isAllSchool) "" else mobileId, mDataSatus, schoolId, gradeId, classId, mDataPage)
    }

    fun onLoadMore() {
        // Increments before the request; loadError undoes the step if the request fails.
        mDataPage++
        mPresenter.loadData(if (isAllSchool) "" else mobileId, mDataSatus, schoolId, gradeId, classId, mDataPage)
    }

    /**
     * 报告类型Dialog
     */
    private var mReportTypeDialog: SingleChoiceDialog? = null
    private val stateTypeList = arrayListOf("未审批", "已审批")

    /**
     * 是否查看本校
     */
    private var isAllSchool = false

    // Request code that ties the SchoolBranchView result to onActivityResult.
    private val school_Request_code = 0X8
    var gradeId: String? = null
    var classId: String? = null
    var className: String? = null
    var gradeName: String? = null
    // Only an OK result for school_Request_code changes the filters; other results are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == school_Request_code -> when {
                resultCode == RESULT_OK -> {
                    // 班级
                    val parcelableExtra = data?.getParcelableExtra<PClassMoreReturnValue>("resultBranchClass")
                    // A class choice sets classId and gradeId together and clears gradeName, so
                    // the label in setListener shows className.
                    if (null != parcelableExtra) {
                        classId = parcelableExtra.classId.toString()

                        gradeId = data?.getStringExtra("gradeId")
                        className = parcelableExtra.className
                        gradeName = null
                        (findViewById<CheckedTextView?>(R.id.readed_tv))?.text = className.toString()
                        startRefresh(true)
                    } else {
                        // 年级
                        val stringExtra = data?.getStringExtra("gradeId")
                        // A grade choice needs a non-empty gradeId, and it clears classId and
                        // className so the grade becomes the filter. If neither a class nor a
                        // gradeId comes back, nothing changes and no refresh runs.
                        if (!TextUtils.isEmpty(stringExtra)) {
                            gradeId = stringExtra
                            classId = null
                            gradeName = data?.getStringExtra("gradeName")
                            className = null
                            (findViewById<CheckedTextView?>(R.id.readed_tv))?.text = gradeName
                            startRefresh(true)
                        }
                    }
                }
            }

        }
    }
}
