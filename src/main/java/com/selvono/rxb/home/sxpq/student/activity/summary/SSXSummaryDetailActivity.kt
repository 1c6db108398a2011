/*
 * Shows a read-only detail screen for one student summary that arrives as the Parcelable extra
 * "bean". initData reads it and hands it to initViews, which fills the title, time, content and
 * score texts and builds a three-column image grid. Tapping a grid item opens a picture, video or
 * audio preview, chosen by its media type. The presenter is built by Dagger injection, and the
 * presenter's callbacks either close the screen or re-enable the publish button.
 */
package com.selvono.rxb.home.sxpq.student.activity.summary

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.ClassRingGridImageDetailAdapter
import com.selvono.rxb.home.sxpq.student.presenters.SNewSXReportActivityPresenter
import com.selvono.rxb.home.sxpq.teacher.SSuggertDetailSuggest
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager

import kotlinx.android.synthetic.main.activity_s_new_sx_report_detail.*

import javax.inject.Inject

class SSXSummaryDetailActivity : BaseMVPActivity<IViewInterface.ISNewSXReportActivityView, SNewSXReportActivityPresenter>(), IViewInterface.ISNewSXReportActivityView {

    private var beanVo: StudentSummaryVo? = null

    @Inject
    lateinit var mPresenter: SNewSXReportActivityPresenter

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshlayout
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_s_new_sx_report_detail
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    /**
     * On success, hides the dialog, shows the message and closes the screen.
     */
    override fun postDataSuccess(msg: String) {
        hideDiaLogView()
        showMessage(msg)
        finish()
    }

    /**
     * Re-enables the publish button so the user can try again, then restores the content view and
     * shows the error.
     */
    override fun loadError(errorMsg: String) {
        text_publish.isEnabled = true
        showContentView(null)
        showMessage(errorMsg)
    }

    /**
     * Runs the Dagger injection first so that the lateinit mPresenter is set before it is
     * returned; returning it without injection would throw.
     */
    override fun mPresenterCreate(): SNewSXReportActivityPresenter {
        (context.application as AppApplication).appCompcoent.apply {
            DaggerDaggerCompcoent.builder()
                .appCompcoent(this)
                .build()
                .inject(this@SSXSummaryDetailActivity)
        }
        return mPresenter
    }


    override fun setListener() {
        text_id.setOnClickListener {
            finish()
        }
    }


    /**
     * Left empty, so a pull-to-refresh loads nothing new on this screen.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "详情"
        SharePareUtil.getUserInfo(applicationContext)
        // If the extra is missing, beanVo stays null and every text set in initViews becomes
        // empty, except the score.
        beanVo = intent.getParcelableExtra("bean") as StudentSummaryVo?
        text_publish.text = if (beanVo!=null && beanVo?.commentScore != null) {
            "导出"
        } else {
            ""
        }
        initViews(beanVo)
    }


    /**
     * Null fields give empty texts. The score shows "待评" when commentScore is null, so 85 gives
     * "85分" and null gives "待评分".
     */
    fun initViews(beanVo: StudentSummaryVo?) {
        title_editText.text = beanVo?.summaryTitle
        tv_time.text = beanVo?.summaryTimeStr
        content_editText.text = beanVo?.summaryContent
        tv_score.text = "${beanVo?.commentScore ?: "待评"}分"
        initIvRecycler(beanVo?.urlList)

    }

    /**
     * The click handler works on the mapped list, so each grid position matches the same index in
     * suggestList.
     */
    private fun initIvRecycler(suggestList: List<SSuggertDetailSuggest>?) {
        val layoutManager = FullyGridLayoutManager(context.applicationContext, 3, GridLayoutManager.VERTICAL, false)
        iv_RecyclerView?.layoutManager = layoutManager
        val list = suggestList?.map {
            LocalMedia(it.pictureUrl, it.weight, it.height)
        }
        val adapter = ClassRingGridImageDetailAdapter(context.applicationContext, null).apply {
            setList(list)
            // The selection cap equals the number of images, or 0 when the list is null.
            setSelectMax(suggestList?.size ?: 0)
        }
        iv_RecyclerView?.adapter = adapter
        adapter.setOnItemClickListener { position, v ->
            if (list != null && list.isNotEmpty()) {
                list[position].apply {
                    // Codes 1, 2 and 3 choose image, video and audio preview. Any other code does
                    // nothing.
                    when (PictureMimeType.pictureToVideo(this?.pictureType)) {
                        1 -> // 预览图片
                            PictureSelector.create(context)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, list)
                        2 ->// 预览视频
                            PictureSelector.create(context).externalPictureVideo(this?.path)
                        3 ->// 预览音频
                            PictureSelector.create(context).externalPictureAudio(this?.path)
                    }
                }

            }
        }
    }
}
