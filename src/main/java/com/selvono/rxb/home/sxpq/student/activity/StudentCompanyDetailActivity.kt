/*
 * Shows a company's details, taken from the "bean" Parcelable extra, in a list header above a list
 * of teacher approval records that the injected presenter loads. initData reads the stored user
 * info and the extra, builds the RecyclerView with its header and a hidden footer, then calls
 * startRefresh, which asks the presenter to load by searchId. The view callbacks loadSuccess and
 * loadError either refill the shared mPieData list and refresh the adapter, or show the error
 * message. mPresenterCreate must run Dagger injection before mPresenter is touched.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.kit.Kits
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.CompanyDetailActivity
import com.selvono.rxb.home.sxpq.bean.MySearchCompanyVo
import com.selvono.rxb.home.sxpq.bean.StudentCompanyDetailJson
import com.selvono.rxb.home.sxpq.bean.StudentCompanyDetailSend
import com.selvono.rxb.home.sxpq.student.presenters.StudentCompanyDetailActivityPresenter
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class StudentCompanyDetailActivity :
    BaseMVPActivity<IViewInterface.StudentCompanyDetailActivityIView, StudentCompanyDetailActivityPresenter>(),
    IViewInterface.StudentCompanyDetailActivityIView{

    /**
     * lateinit, so any access before mPresenterCreate injects it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: StudentCompanyDetailActivityPresenter
    private var detailAdapter: MyBaseRecyclerAdapter<StudentCompanyDetailSend>? =null
    private var headView: View? = null
    /**
     * The adapter is built over this same list instance, so it is only changed in place
     * (clear/addAll) and then the adapter is notified; replacing the list would leave the adapter
     * showing the old rows.
     */
    private val mPieData = ArrayList<StudentCompanyDetailSend>()
    var searchId:String? = null
    var powerType:Int? = null
    var powerId:Int? = null

    /**
     * Clears first, so a null json, returnValue or sendList leaves an empty list rather than stale
     * rows. An endStatus of "0", "1" or "5" sets the footer INVISIBLE; any other value leaves its
     * visibility as it is.
     */
    override fun loadSuccess(detailJson: StudentCompanyDetailJson?) {
        mPieData.clear()
        detailJson?.let {
            it.returnValue?.let {
                it.sendList?.let {
                    mPieData.addAll(it)
                }
            }
        }
        detailAdapter?.notifyDataSetChanged()
        when(detailJson?.returnValue?.endStatus){
            "0","1","5"->footView?.visibility = View.INVISIBLE
        }

    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    var status = "1"

    var mobileId:String? = null
    var userName:String? = null

    /**
     * Set in initDetailRecycler and null before that, hence the safe calls in loadSuccess.
     */
    private var footView: TextView? = null

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
    }

    /**
     * searchId must be set before startRefresh because the load request uses it; without the extra
     * it stays null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        //获取本地保存的信息
        val userInfo = SharePareUtil.getUserInfo(context)
        findViewById<TextView>(R.id.text_id).text = "公司详情"
        findViewById<TextView>(R.id.text_publish).text = ""

        val parcelableExtra = intent.getParcelableExtra<MySearchCompanyVo>("bean")
        mPieData.clear()
        searchId = parcelableExtra?.searchId?.toString()
        mobileId = userInfo?.mobileId?.toString()
        userName = userInfo?.userName
        searchId = parcelableExtra?.searchId?.toString()

        // Builds the adapter before the first load, because loadSuccess only notifies an adapter
        // that already exists.
        initDetailRecycler(parcelableExtra)
        startRefresh(true)
    }

    /**
     * Fills the header once from the extra, and loadSuccess does not refresh it; headView must
     * already be inflated, or every safe call here does nothing.
     */
    private fun initCompanyInfoView(companyUserInfo: MySearchCompanyVo?) {
        // Loads the logo with 10dp rounded corners, using the same drawable as the placeholder and
        // the error image.
        ILFactory.getLoader().loadCorner(
            companyUserInfo?.companyLogo,
            headView?.findViewById<ImageView?>(R.id.iv_companyLogo),
            Kits.Dimens.dpToPx(context, 10f).toInt(),
            ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
        )

        headView?.findViewById<TextView?>(R.id.tv_company_name)?.text = companyUserInfo?.companyName

        headView?.findViewById<TextView?>(R.id.tv_job_title)?.text = companyUserInfo?.jobName

        headView?.findViewById<TextView?>(R.id.tv_educational_requirements)?.text =
            companyUserInfo?.companyAddress

        // For example, a monthSalary of 5000 shows "5000/月"; a null salary leaves the text null.
        headView?.findViewById<TextView?>(R.id.tv_salary)?.text = companyUserInfo?.monthSalary?.let { "$it/月" }

        headView?.findViewById<TextView?>(R.id.tv_time)?.text = companyUserInfo?.applySearchTime

        headView?.findViewById<TextView?>(R.id.tv_company_location)?.text = companyUserInfo?.companyAddress

        // Tapping the company name opens CompanyDetailActivity with searchId passed as a string.
        headView?.findViewById<TextView?>(R.id.tv_company_name)?.setOnClickListener {
            Router.newIntent(context)
                .to(CompanyDetailActivity::class.java)
                .putString("searchId",companyUserInfo?.searchId?.toString())
                .launch()

        }

    }


    private fun initDetailRecycler(companyUserInfo: MySearchCompanyVo?) {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager =
            LinearLayoutManager(context.applicationContext)
        val options = ILoader.Options(R.drawable.banner2, R.drawable.banner1)

        //适配器
        detailAdapter = object : MyBaseRecyclerAdapter<StudentCompanyDetailSend>(
            R.layout.item_shen_pi_teacher_result, mPieData
        ) {
            // teacherStatus 0 shows "审批中" and 1 shows "同意"; any other value, null included, shows
            // "拒绝". The time view is shown only when checkTimeStr is non-null and is GONE
            // otherwise.
            override fun convert(holder: BaseViewHolder?, item: StudentCompanyDetailSend?) {
                holder?.setText(R.id.tv_teacher_name,item?.userName)
                holder?.setText(R.id.tv_teacher_time,item?.checkTimeStr)
                holder?.setText(R.id.tv_teacher_result,if (item?.teacherStatus==0) "审批中" else if(item?.teacherStatus == 1) "同意" else "拒绝")
                holder?.setGone(R.id.tv_teacher_time,item?.checkTimeStr!=null)
            }
        }

        // Inflated with no parent and added as the adapter header, so it scrolls with the list.
        headView = LayoutInflater.from(context.applicationContext).inflate(R.layout.item_search_company_detail,null)

        detailAdapter?.addHeaderView(headView)

        initCompanyInfoView(companyUserInfo)

        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = detailAdapter
        // The cast requires the footer layout's root to be a TextView; otherwise it throws
        // ClassCastException.
        footView = LayoutInflater.from(applicationContext)
            .inflate(R.layout.foot_apply_fang_xing, null) as TextView
        footView?.visibility = View.INVISIBLE

        // The only thing this click does is show the loading dialog.
        footView?.setOnClickListener {

            showLoodingDialog(null)

        }


        detailAdapter?.addFooterView(footView )
        detailAdapter?.notifyDataSetChanged()
    }

    /**
     * Builds the component from the application's appCompcoent, so the application must be an
     * AppApplication; after injection it returns the presenter.
     */
    override fun mPresenterCreate(): StudentCompanyDetailActivityPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter
    }

    /**
     * isShowLoadingView is ignored, and every refresh reloads by the current searchId.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.loadDetailData(searchId)
    }


    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * This layout must contain text_id, text_publish and recyclerViewType, all of which this class
     * looks up.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_rankingi
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

}
