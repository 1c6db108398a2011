/*
 * Shows the details of one exemption application using the record passed in the "returnValue"
 * Parcelable extra, with no network load. initData reads the extra and then calls initViews.
 * initViews builds a RecyclerView whose header holds the application text and an optional photo,
 * and whose rows list each resumeList entry's approver, time and decision. The presenter is
 * injected as on the list screen, but startRefresh is empty, so loadSuccess can only hide the
 * loading state.
 */
package com.selvono.rxb.home.sxpq.student.activity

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
import com.selvono.rxb.home.sxpq.bean.SApplyNoWorkRecordReturnValue
import com.selvono.rxb.home.sxpq.student.presenters.SMianShiXiActivityPresenter
import com.selvono.rxb.util.DisplayUtils
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class SMianShiXiDetailActivity: BaseMVPActivity<IViewInterface.ISMianShiXiActivityView, SMianShiXiActivityPresenter>(), IViewInterface.ISMianShiXiActivityView {
    @Inject lateinit var mPresenter: SMianShiXiActivityPresenter
    private var studentId: String? = null
    private var powerType: Int? = null
    /**
     * Ignores the bean and only switches to the content view; everything displayed comes from the
     * intent extra.
     */
    override fun loadSuccess(homeBannerModule: SApplyNoWorkRecordJsonBean?) {
        showContentView(null)
    }
    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }
    override fun mPresenterCreate(): SMianShiXiActivityPresenter {
        val appCompcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder()
                .appCompcoent(appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }
    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
    }
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "免实习申请"
        findViewById<TextView>(R.id.text_publish).text = ""
        this.studentId = SharePareUtil.getUserInfo(applicationContext)?.run {
            studentId
        }?.toString()
        this.powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        // Must be read before initViews, which builds both the header and the rows from it; if the
        // extra is missing, the list is empty and the header text blank.
        returnValue = intent.getParcelableExtra("returnValue")
        initViews()
    }
    fun initViews(){
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(applicationContext)
        // A fresh mutable list means a null returnValue or a null resumeList still gives the
        // adapter an empty list instead of null.
        val list = mutableListOf<SApplyNoWorkRecordResume>()
        returnValue?.run { resumeList }?.run { list.addAll(this) }
        resultAdapter = object : MyBaseRecyclerAdapter<SApplyNoWorkRecordResume>(R.layout.item_shen_pi_teacher_result, list) {
            override fun convert(holder: BaseViewHolder?, item: SApplyNoWorkRecordResume?) {
                // Loads the approver's avatar as a circle, using the same placeholder image while
                // it loads and when it fails.
                holder?.run { getView<ImageView>(R.id.iv_image) }?.run { ILFactory.getLoader().loadCircle(item?.headImageUrl, this, ILoader.Options(R.drawable.jiazhang, R.drawable.jiazhang)) }
                holder?.setText(R.id.tv_teacher_name, item?.checkName)
                // A null time is shown as an empty string rather than the text "null".
                holder?.setText(R.id.tv_teacher_time, item?.checkTimeStr?:"")
                // Maps everyOneStatus: 0 is pending and 1 is agreed; any other value, including
                // null, shows as rejected, unlike the list screen's empty fallback.
                holder?.setText(R.id.tv_teacher_result, when (item?.everyOneStatus) {
                    0 -> {
                        "审批中"
                    }
                    1 -> {
                        "同意"
                    }
                    else -> {
                        "拒绝"
                    }
                })
            }
        }
        val from = LayoutInflater.from(applicationContext)
        // Inflated without a parent, so the header root's layout_ attributes are not applied when
        // it is inflated.
        val headView = from.inflate(R.layout.head_s_mian_shi_xi, null)
        resultAdapter?.addHeaderView(headView)
        headView?.findViewById<TextView>(R.id.textContent)?.text = returnValue?.content
        // The photo is only shown when there is one; tapping it opens a full-screen preview
        headView?.findViewById<ImageView>(R.id.imageView)?.visibility = if (TextUtils.isEmpty(returnValue?.photoUrl)) View.GONE else {
            // Rounds the corners by 10dp, converted to pixels for the current screen density, and
            // center-crops the image.
            ILFactory.getLoader().loadCorner(returnValue?.photoUrl, headView.findViewById<ImageView>(R.id.imageView), DisplayUtils.dp2px(applicationContext, 10F), ILoader.Options.defaultOptions().scaleType(ImageView.ScaleType.CENTER_CROP))
            headView.findViewById<ImageView>(R.id.imageView)?.setOnClickListener {
                if (!TextUtils.isEmpty(returnValue?.photoUrl)) {
                    // The preview list holds just this one photo, so preview index 0 opens it.
                    val picList = mutableListOf<LocalMedia>()
                    picList.add(LocalMedia(returnValue?.photoUrl))
                    PictureSelector.create(context)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(0, picList)
                }
            }
            View.VISIBLE
        }
        // The adapter is attached last, after the header has been added and filled.
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = resultAdapter
    }
    /**
     * Left empty, so pull-to-refresh reloads nothing and the screen only ever shows the record it
     * was started with.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_s_mian_sixi_detail
    }
    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullLayoutMSXList
    }
    private var resultAdapter: MyBaseRecyclerAdapter<SApplyNoWorkRecordResume>? = null
    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }
    /**
     * Set once in initData from the intent extra, and null if the extra was absent.
     */
    private var returnValue: SApplyNoWorkRecordReturnValue? = null
    private var mDataPage = 0
}
