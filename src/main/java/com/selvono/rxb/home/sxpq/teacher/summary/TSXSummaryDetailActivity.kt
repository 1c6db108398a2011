/*
 * Shows one student summary passed in the launching intent as the parcelable extra "bean", and
 * lets a user with a suitable power type submit a score for it. initData reads the logged-in
 * user's mobileId and the summary, then initViews fills the text fields, the score label and the
 * image grid. Tapping the score label opens TPinFenDialog, and its result goes to the presenter's
 * postData together with mobileId and summaryId. The presenter answers with postDataSuccess, which
 * shows the score and locks the label, or with loadError.
 */
package com.selvono.rxb.home.sxpq.teacher.summary

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.ClassRingGridImageDetailAdapter
import com.selvono.rxb.home.sxpq.student.activity.summary.StudentSummaryVo
import com.selvono.rxb.home.sxpq.teacher.SSuggertDetailSuggest
import com.selvono.rxb.home.sxpq.view.TPinFenDialog
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.roundedimageview.RoundedImageView
import javax.inject.Inject

class TSXSummaryDetailActivity : BaseMVPActivity<IViewInterface.ITSXReportDetailActivityView, TSXSummaryDetailActivityPresenter>(), IViewInterface.ITSXReportDetailActivityView {

    /**
     * Filled by the Dagger injection in mPresenterCreate; being lateinit, reading it before that
     * injection throws.
     */
    @Inject
    lateinit var mPresenter: TSXSummaryDetailActivityPresenter
    /**
     * Set in initData from the stored user info and sent with every score post; stays null when no
     * user info is stored.
     */
    var mobileId: String? = null
    private var beanVo: StudentSummaryVo? = null
    /**
     * Taken from the summary's summaryId in initData; the presenter posts it under the key
     * "summaryId".
     */
    var summaryId: String? = null
    /**
     * Created on the first tap of the score label and reused for later taps.
     */
    private var tPinFenDialog: TPinFenDialog? = null

    /**
     * The presenter calls this only when the server status means success; score is the dialog's
     * string, so "85" shows "85分", and disabling the label stops a second submission.
     */
    override fun postDataSuccess(msg: String, score: String?) {
        hideDiaLogView()
        showMessage(msg)
        this.findViewById<AppCompatTextView>(R.id.tv_pin_fen).text = "${score}分"
        this.findViewById<AppCompatTextView>(R.id.tv_pin_fen).isEnabled = false
    }

    /**
     * Re-enables text_publish and restores the content view so the screen stays usable after a
     * failed post.
     */
    override fun loadError(errorMsg: String) {
        this.findViewById<TextView>(R.id.text_publish).isEnabled = true
        showContentView(null)
        showMessage(errorMsg)
    }


    /**
     * The injection must run before the return, because it is what assigns mPresenter.
     */
    override fun mPresenterCreate(): TSXSummaryDetailActivityPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }


    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun startRefresh(isShowLoadingView: Boolean) {}

    override fun setListener() {
        this.findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
        // Disabled views get no clicks, so the dialog can only open while the label is still
        // enabled, that is, for an unscored summary viewed with power type 3 or 4.
        this.findViewById<AppCompatTextView>(R.id.tv_pin_fen).setOnClickListener {
            if (tPinFenDialog == null) {
                tPinFenDialog = TPinFenDialog(this, object : TPinFenDialog.ResultHandler {
                    override fun handle(start: String?) {
                        mPresenter.postData(mobileId,start, summaryId)
                    }

                })
            }
            tPinFenDialog?.show()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        this.findViewById<TextView>(R.id.text_id).text = "详情"
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        // Null when no user info is stored; the presenter then leaves mobileId out of the request.
        mobileId = userInfo?.mobileId?.toString()
        beanVo = intent.getParcelableExtra<StudentSummaryVo>("bean")
        val view = this.findViewById<TextView>(R.id.text_publish)
        // An empty label when there is no score; "导出" once commentScore is present.
        view.text = if (beanVo?.commentScore == null) "" else "导出"
        summaryId = beanVo?.summaryId?.toString()
        initViews(beanVo)
    }

    fun initViews(beanVo: StudentSummaryVo?) {
        this.findViewById<AppCompatTextView>(R.id.tv_name).text = beanVo?.studentName
        this.findViewById<AppCompatTextView>(R.id.title_editText).text = beanVo?.summaryTitle
        this.findViewById<AppCompatTextView>(R.id.tv_time).text = beanVo?.summaryTimeStr
        this.findViewById<AppCompatTextView>(R.id.content_editText).text = beanVo?.summaryContent
        // A null or empty commentScore counts as unscored. Power types 3 and 4 get an active "评分"
        // label and every other type gets a disabled "待评分". A stored score such as "90" shows
        // "90分" and is disabled.
        if (TextUtils.isEmpty(beanVo?.commentScore)) {
            if (SharePareUtil.getMaxPower(applicationContext)?.powerType == 3) {
                this.findViewById<AppCompatTextView>(R.id.tv_pin_fen).text = "评分"
            } else if (SharePareUtil.getMaxPower(applicationContext)?.powerType == 4) {
                this.findViewById<AppCompatTextView>(R.id.tv_pin_fen).text = "评分"
            } else {
                this.findViewById<AppCompatTextView>(R.id.tv_pin_fen).text = "待评分"
                this.findViewById<AppCompatTextView>(R.id.tv_pin_fen).isEnabled = false
            }
        } else {
            this.findViewById<AppCompatTextView>(R.id.tv_pin_fen).text = "${beanVo?.commentScore}分"
            this.findViewById<AppCompatTextView>(R.id.tv_pin_fen).isEnabled = false
        }
        // The same drawable serves as placeholder and error image, and the avatar is cropped to a
        // circle.
        ILFactory.getLoader().loadCircle(
                beanVo?.headImageUrl,
                this.findViewById<RoundedImageView>(R.id.iv_photo),
                ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a)
                        .scaleType(ImageView.ScaleType.CENTER_CROP)
        )
        initIvRecycler(beanVo?.urlList)
    }

    /**
     * Maps each entry's pictureUrl, weight and height into a LocalMedia item and shows the items
     * in a three-column grid. setSelectMax receives the list size, or 0 when the list is null.
     */
    private fun initIvRecycler(suggestList: List<SSuggertDetailSuggest>?) {
        val mask = this.findViewById<RecyclerView>(R.id.iv_RecyclerView)

        mask?.layoutManager = FullyGridLayoutManager(
                context.applicationContext,
                3,
                GridLayoutManager.VERTICAL,
                false
        )

        // Null when the summary has no urlList; the adapter then gets a null list.
        val collect: List<LocalMedia>? = suggestList?.map { suggest ->
            LocalMedia(
                    suggest.pictureUrl,
                    suggest.weight,
                    suggest.height
            )
        }

        val adapter = ClassRingGridImageDetailAdapter(
                context.applicationContext, null
        )
        adapter?.setList(collect)
        adapter?.setSelectMax(suggestList?.size ?: 0)

        // Looks up the same RecyclerView as mask, so both calls set up one view.
        val maskView = this.findViewById<RecyclerView>(R.id.iv_RecyclerView)
        maskView?.adapter = adapter
        // position indexes collect, which mirrors the adapter's list item for item.
        adapter?.setOnItemClickListener { position, v ->

            if (collect != null && collect.isNotEmpty()) {
                val media: LocalMedia? = collect[position]
                // Per the branch comments, 1 opens an image preview of the whole list starting at
                // position, 2 plays the tapped video and 3 plays the tapped audio; any other value
                // does nothing.
                when (PictureMimeType.pictureToVideo(media?.pictureType)) {
                    1 ->
                        // 预览图片
                        PictureSelector.create(context)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, collect)
                    2 ->
                        // 预览视频
                        PictureSelector.create(context)
                                .externalPictureVideo(media?.path)
                    3 ->
                        // 预览音频
                        PictureSelector.create(context)
                                .externalPictureAudio(media?.path)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_sx_report_detail
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.tv_SmartRefreshLayout
    }
}
