/*
 * Shows the details of one job posting, received in the launching intent as a RecommendJobVo under
 * "bean", and lets the user apply for it. initData reads that bean and the stored user info, then
 * initViewsData fills the text views, the circular company logo and a flow layout of benefit tags,
 * and sets the apply button from the stored role and the bean's hasSend count. setListener wires
 * up back navigation, the map screen, the company screen and applying. An apply click calls the
 * injected presenter's postApply, and the result comes back through postApplySuccess or loadError.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.CompanyAddressActivity
import com.selvono.rxb.home.sxpq.CompanyDetailActivity
import com.selvono.rxb.home.sxpq.bean.RecommendJobVo
import com.selvono.rxb.home.sxpq.student.presenters.JobDetailActivityPresenter
import com.selvono.rxb.login.UserInfoRole
import com.selvono.rxb.util.SharePareUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_job_detail.*

import javax.inject.Inject

/**
 * 职位详情页面
 */
class JobDetailActivity : BaseMVPActivity<IViewInterface.JobDetailActivityIView, JobDetailActivityPresenter>(), IViewInterface.JobDetailActivityIView {
    private var positionId: Int? = null
    private var parcelableExtra: RecommendJobVo? = null
    var schoolPositionId: String? = null
    var longitude: Double? = null
    var latitude: Double? = null
    var companyAddress: String? = null
    private var categoryId: String? = null
    private var categoryName: String? = null
    private var mEducation: String? = null
    private var mSalary: String? = null
    private var mBenefits: String? = null
    /**
     * Backs the benefits TagAdapter; initViewsData clears it and refills it each time it runs.
     */
    private val benefitsList = ArrayList<String>()
    @Inject
    lateinit var mPresenter: JobDetailActivityPresenter
    var mobileId: String? = null
    private var schoolId: String? = null
    private var schoolName: String? = null
    private var userName: String? = null
    /**
     * Re-enables the apply button, which the click handler disabled, so the user can retry after a
     * failed post.
     */
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
        tv_job_apply.isEnabled = true
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getLayoutId(): Int = R.layout.activity_job_detail
    override fun getPullRefreshLayoutID(): Int = R.id.pull_refresh_layout
    override fun getStateLayoutID(): Int = R.id.state_layout
    /**
     * The new label no longer equals "投递简历", so a later click does not post again.
     */
    override fun postApplySuccess(string: String) {
        tv_job_apply.text = "已投递，等待企业审核"
        showMessage(string)
    }

    /**
     * Injection must happen before mPresenter is returned, because reading the lateinit field
     * earlier throws UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): JobDetailActivityPresenter {
        val appCompcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() = run {
        text_id.setOnClickListener { finish() }
        // If the bean is null, both coordinates fall back to 0.0. The address screen is opened
        // with "changeable" set to 0.
        tv_company_location.setOnClickListener {
            Router.newIntent(context)
                    .putDouble("longitude", parcelableExtra?.longitude ?: 0.0)
                    .putString("companyName", parcelableExtra?.companyName)
                    .putDouble("latitude", parcelableExtra?.latitude ?: 0.0)
                    .to(CompanyAddressActivity::class.java)
                    .putInt("changeable", 0)
                    .launch()
        }
        tv_company_name.setOnClickListener {
            Router.newIntent(context)
                    .to(CompanyDetailActivity::class.java)
                    .putString("companyId", parcelableExtra?.companyId?.toString())
                    .launch()
        }
        // The presenter is called only while the label reads exactly "投递简历". The button is
        // disabled whether or not a post happens, so repeat taps are ignored until loadError
        // re-enables it.
        tv_job_apply.setOnClickListener {
                if (tv_job_apply.text == "投递简历")
                    mPresenter.postApply(mobileId, schoolPositionId, schoolId, schoolName, userName)
                tv_job_apply.isEnabled = false

        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        parcelableExtra = intent.getParcelableExtra<RecommendJobVo>("bean")
        text_id.text = "职位详情"
        // If no user info is stored, these four values stay null and are passed to postApply as
        // nulls.
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId?.toString()
        schoolName = SharePareUtil.getUserInfo(applicationContext)?.schoolName?.toString()
        userName = SharePareUtil.getUserInfo(applicationContext)?.userName?.toString()

        // Without a bean, the screen shows an error and closes, and initViewsData is never called.
        if (parcelableExtra == null) {
            showMessage("数据有误")
            finish()
        } else {
            positionId = parcelableExtra!!.positionId
            initViewsData(parcelableExtra)
        }

    }

    private fun initViewsData(parcelableExtra: RecommendJobVo?) {
        tv_job_title.text = parcelableExtra?.jobName
        tv_company_location.text = parcelableExtra?.jobAddress
        //权限判断
        val maxPower: UserInfoRole? = SharePareUtil.getMaxPower(applicationContext)
        // A stored role with powerId 2 hides the apply button completely. For any other role, or
        // no stored role, the label and enabled state depend on hasSend.
        if (maxPower != null && maxPower.powerId == 2) {
            tv_job_apply.visibility = View.GONE
        } else {
            // hasSend of 0 or below counts as not yet applied. A positive value shows "已投递" with
            // the button disabled.
            if (parcelableExtra==null||parcelableExtra.hasSend<=0) {
                tv_job_apply.text = "投递简历"
            } else {
                tv_job_apply.text = "已投递"
                tv_job_apply.isEnabled = false
            }
        }
        schoolPositionId = parcelableExtra?.schoolPositionId?.toString()
        companyAddress = parcelableExtra?.jobAddress
        // toString on the nullable chain turns a missing value into the text "null" instead of
        // null.
        categoryId = parcelableExtra?.categoryId.toString()
        categoryName = parcelableExtra?.categoryName
        longitude = parcelableExtra?.longitude
        latitude = parcelableExtra?.latitude
        mEducation = parcelableExtra?.education
        mSalary = parcelableExtra?.salary
        mBenefits = parcelableExtra?.benefits

        tv_educational_requirements.text =parcelableExtra?.education
        // A missing salary is shown as "无/月".
        tv_salary.text = "${parcelableExtra?.salary ?: "无"}/月"
        tv_company_name.text = parcelableExtra?.companyName
        tv_time.text = parcelableExtra?.createDateStr
        //福利
        benefitsList.clear()
        val benefits = parcelableExtra?.benefits
        if (benefits != null) {
            // Benefits arrive as one comma-separated string, so "五险,双休" becomes two tags.
            val list = benefits.split(",")
            benefitsList.addAll(list)
        }
        val resultAdapter = object : TagAdapter<String>(benefitsList) {
            override fun getView(parent: FlowLayout, position: Int, returnValuebean: String): View {
                // Each tag is inflated without a parent, so the FlowLayout applies its own layout
                // when adding it.
                val tv = LayoutInflater.from(context.applicationContext).inflate(R.layout.item_job_benefits, null) as TextView
                tv.text = returnValuebean
                return tv
            }
        }

        // Every "null" substring is removed from the logo string before loading, and the image is
        // drawn as a centre-cropped circle.
        ILFactory.getLoader().loadCircle(parcelableExtra?.companyLogo?.replace("null", ""), iv_companyLogo, ILoader.Options.defaultMipOptions().scaleType(ImageView.ScaleType.CENTER_CROP))
        tfl_benefits.adapter = resultAdapter
        tv_job_requirements.text = parcelableExtra?.requirements
    }

}
