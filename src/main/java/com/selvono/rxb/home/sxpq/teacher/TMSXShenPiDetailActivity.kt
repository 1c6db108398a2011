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
import com.selvono.rxb.home.sxpq.bean.ShenPiTeacherReturnValue
import com.selvono.rxb.home.sxpq.bean.TMSXShenPiVo
import com.selvono.rxb.home.sxpq.teacher.presenters.TMSXShenPiDetailActivityPresenter
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.SharePareUtil

import kotlinx.android.synthetic.main.activity_t_msx_shen_pi.*

import javax.inject.Inject

/**
 * Approval detail screen. It shows the applicant header and approval records in one list and the
 * teacher's follow-up approvers in another, and sends this teacher's decision. Both lists are
 * reloaded on every resume.
 */
class TMSXShenPiDetailActivity : BaseMVPActivity<IViewInterface.ITMSXShenPiDetailActivityView, TMSXShenPiDetailActivityPresenter>(),
        IViewInterface.ITMSXShenPiDetailActivityView {

    @Inject
    lateinit var mPresenter: TMSXShenPiDetailActivityPresenter
    private var mTFangXingShenPiListVoBean: TMSXShenPiVo? = null
    private var mobileId: String? = null
    private var schoolId: String? = null
    private var possible: String? = null

    private var selectedAdapter: MyBaseRecyclerAdapter<ShenPiTeacherReturnValue>? = null
    private val mSelectedDatas = mutableListOf<ShenPiTeacherReturnValue>()

    private var resultAdapter: MyBaseRecyclerAdapter<SApplyNoWorkRecordResume>? = null
    private val mDetailDatas = mutableListOf<SApplyNoWorkRecordResume>()
    override fun loadResumeDetailSuccess(fromJson: SApplyNoWorkRecordJsonBean?) {
        // The list is cleared first so a reload replaces the rows instead of adding to them. A
        // null response or a null list leaves it empty.
        mDetailDatas.clear()
        fromJson?.returnValue?.resumeList?.apply {
            mDetailDatas.addAll(this)
        }

        // The student header is a header of this same list, so hiding the list also hides the
        // header.
        if (mDetailDatas.isEmpty()) mRecyclerViewResult.visibility = View.GONE
        else mRecyclerViewResult.visibility = View.VISIBLE

        resultAdapter?.notifyDataSetChanged()
    }

    override fun loadTeacherSuccess(fromJson: ShenPiTeacherJson?) {
        // Same replace-on-reload rule as the result list. A null response leaves no approvers,
        // which switches the button to choose mode.
        mSelectedDatas.clear()
        fromJson?.returnValue?.apply {
            mSelectedDatas.addAll(this)
        }

        // With no approvers, the notice is shown and the label switches to choose mode. This
        // changes what a tap on tv_agree_next does.
        if (mSelectedDatas.isEmpty()) {
            tv_notice.visibility = View.VISIBLE
            tv_agree_next.text = "同意并选择后续审批人"
        } else {
            tv_notice.visibility = View.GONE
            tv_agree_next.text = "同意并转发至后续审批人"
        }
        selectedAdapter?.notifyDataSetChanged()
    }

    override fun passOrRefuseByTeacherSuccess(message: String?) {
        showContentView(null)
        showMessage(message)
        // Once a decision succeeds, this screen closes.
        finish()
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    /**
     * Injection has to run before mPresenter is returned. The lateinit field is unset until inject
     * fills it.
     */
    override fun mPresenterCreate(): TMSXShenPiDetailActivityPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun setListener() {
        text_id.setOnClickListener { finish() }

        tv_disagree.setOnClickListener { mPresenter.passOrRefuseByTeacher(mobileId, mTFangXingShenPiListVoBean?.applyId?.toString(), "5") }


        tvAgree.setOnClickListener { mPresenter.passOrRefuseByTeacher(mobileId, mTFangXingShenPiListVoBean?.applyId?.toString(), "1") }


        // The button label also records the mode. The forward label means approvers are already
        // set, so the request goes straight to them. Any other label opens
        // SetShenPiTeacherActivity to choose approvers first. The label is set in initData and
        // loadTeacherSuccess, so any change to those strings must be made in all three places.
        tv_agree_next.setOnClickListener { view ->

            if ((view as TextView).text == "同意并转发至后续审批人") {

                // Each id and name gets a leading comma, and replaceFirst removes only the first
                // one. For example, ids 12 and 34 build ",12,34", which is sent as "12,34". An
                // empty list sends empty strings.
                val mobileIds = StringBuilder()
                val userNames = StringBuilder()

                mSelectedDatas.forEach { dataBean ->
                    mobileIds.append(",").append(dataBean.checkMobileId)
                    userNames.append(",").append(dataBean.userName)
                }

                mPresenter.passAndChooseTeacher(mobileId, mTFangXingShenPiListVoBean?.applyId?.toString(),
                        possible,
                        userNames.replaceFirst(",".toRegex(), ""),
                        mobileIds.replaceFirst(",".toRegex(), ""),
                        "1")
            } else {
                SetShenPiTeacherActivity.startActivity(context, "mobileId", "applyId",
                        mTFangXingShenPiListVoBean?.applyId?.toString(),
                        possible, "api/studentResume/passAndChooseTeacherBystudentStatus")
            }

        }

        tv_setNext.setOnClickListener {
            SetShenPiTeacherActivity.startActivity(context, "myselfMobileId", "",
                    null, possible, "api/studentResume/fastenTeacher")
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.setText("免实习审批详情")
        text_publish.setText("")

        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId
        possible = intent.getStringExtra("possible")
        val dataStatus = intent.getStringExtra("dataStatus")

        mTFangXingShenPiListVoBean = intent.getParcelableExtra("bean")

        // This is only the starting label. loadTeacherSuccess replaces it once the approver list
        // arrives, based on whether that list is empty.
        if (possible == "1") {
            tv_agree_next.text = "同意并转发至后续审批人"
        }
        //是否显示操作面板
        constraint.visibility = if (dataStatus == "0") View.VISIBLE else View.GONE

        // Both adapters exist before onResume first fills the lists. The load callbacks still use
        // ?. on them.
        initRecyclerResult(mTFangXingShenPiListVoBean)
        initRecycler()
    }

    /**
     * Refreshing on every resume reloads the approvers after returning from
     * SetShenPiTeacherActivity, so changes made there show up here.
     */
    override fun onResume() {
        super.onResume()
        startRefresh(false)
    }


    private fun initRecycler() {
        mRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext, RecyclerView.HORIZONTAL, false)

        selectedAdapter = object : MyBaseRecyclerAdapter<ShenPiTeacherReturnValue>(R.layout.item_shen_pi_teacher_delete, mSelectedDatas) {
            override fun convert(holder: BaseViewHolder?, item: ShenPiTeacherReturnValue?) {
                holder?.getView<ImageView>(R.id.iv_image)?.apply {
                    ILFactory.getLoader().loadCircle(item?.headImageUrl, this,
                            ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a)
                                    .scaleType(ImageView.ScaleType.CENTER_CROP))
                }
                holder?.setText(R.id.tv_teacher_name, item?.userName)
            }
        }
        mRecyclerView.adapter = selectedAdapter
    }


    private fun initRecyclerResult(voBean: TMSXShenPiVo?) {
        mRecyclerViewResult.layoutManager = LinearLayoutManager(context.applicationContext)

        resultAdapter = object : MyBaseRecyclerAdapter<SApplyNoWorkRecordResume>(R.layout.item_shen_pi_teacher_result, mDetailDatas) {
            override fun convert(holder: BaseViewHolder?, item: SApplyNoWorkRecordResume?) {
                holder?.getView<ImageView>(R.id.iv_image)?.apply {
                    ILFactory.getLoader().loadCircle(item?.headImageUrl, this,
                            ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a)
                                    .scaleType(ImageView.ScaleType.CENTER_CROP))
                }
                holder?.setText(R.id.tv_teacher_name, item?.checkName)
                // In the result text below, any everyOneStatus other than 0 or 1, including null,
                // is shown as "拒绝".
                holder?.setText(R.id.tv_teacher_time, item?.checkTimeStr)
                //审批结果 0-审批中，1-通过
                holder?.setText(R.id.tv_teacher_result, if (item?.everyOneStatus == 0) "审批中" else if (item?.everyOneStatus == 1) "同意" else "拒绝")

                // setGone takes a visible flag, so the time is shown only when checkTimeStr is not
                // null.
                holder?.setGone(R.id.tv_teacher_time, item?.checkTimeStr != null)
            }
        }

        //head
        val headerView = LayoutInflater.from(applicationContext).inflate(R.layout.head_t_msx_shen_pi, null)

        headerView?.findViewById<TextView>(R.id.iv_student_name)?.apply { text = "${voBean?.studentName}" }
        headerView?.findViewById<TextView>(R.id.iv_student_time)?.apply { text = DateTimeUtil.formatDateTime(DateTimeUtil.StrToDate(voBean?.applyTime ?: ""), "MM月dd日") }
        headerView?.findViewById<TextView>(R.id.tv_content)?.apply { text = voBean?.content }
        ILFactory.getLoader().loadCircle(null, headerView?.findViewById(R.id.iv_student_iamge),
                ILoader.Options(R.mipmap.main_mini_m, R.drawable.x_shouye_dianji_a)
                        .scaleType(ImageView.ScaleType.CENTER_CROP))

        ILFactory.getLoader().loadNet(headerView?.findViewById(R.id.iv_content), voBean?.photoUrl,
                ILoader.Options.defaultMipOptions().scaleType(ImageView.ScaleType.CENTER_CROP))

        headerView?.findViewById<ImageView>(R.id.iv_content)?.apply {
            setOnClickListener {
                // The preview opens only when there is a photo URL. It shows that single image at
                // index 0.
                if (!TextUtils.isEmpty(voBean?.photoUrl)) {
                    val selectList = ArrayList<LocalMedia>()
                    selectList.add(LocalMedia(voBean?.photoUrl))
                    // 预览图片
                    PictureSelector.create(this@TMSXShenPiDetailActivity.context)
                            .themeStyle(R.style.picture_default_style)// xml设置主题
                            .openExternalPreview(0, selectList)
                }
            }
        }

        // The header takes the first row, and the approval records follow it.
        resultAdapter?.addHeaderView(headerView)
        mRecyclerViewResult.adapter = resultAdapter
    }


    fun onLoadMore() {

    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.myfastenTeacher(mobileId)
        mPresenter.loadResumeDetail(mTFangXingShenPiListVoBean?.studentId?.toString())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_msx_shen_pi
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pull_or_load_recycler
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

}
