/*
 * Shows one student's report read-only, taken from the parcelable "bean" intent extra: name,
 * title, time, content, avatar, an optional video, an image grid and a score and comment block.
 * The presenter is built by Dagger in mPresenterCreate. startRefresh is empty, so everything on
 * screen comes from the intent and not from a network load. Presenter callbacks either put a
 * returned score into tv_pin_fen or re-enable text_publish after an error. Tapping the score label
 * opens TPinFenActivity with reportId, but only while initViews has left that label enabled.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.ClassRingGridImageDetailAdapter
import com.selvono.rxb.home.sxpq.bean.StudentReportVo
import com.selvono.rxb.home.sxpq.teacher.presenters.TSXReportDetailActivityPresenter
import com.selvono.rxb.new_pages.utils.GlideUtil
import com.selvono.rxb.util.GlideUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager

import kotlinx.android.synthetic.main.activity_t_sx_report_detail.*

import javax.inject.Inject

class TSXReportDetailActivity :
    BaseMVPActivity<IViewInterface.ITSXReportDetailActivityView, TSXReportDetailActivityPresenter>(),
    IViewInterface.ITSXReportDetailActivityView {
    /**
     * score may be null, in which case the label is left with empty text.
     */
    override fun postDataSuccess(msg: String, score: String?) {
        hideDiaLogView()
        showMessage(msg)
        tv_pin_fen.text = score
    }

    override fun loadError(errorMsg: String) {
        // After a failure text_publish is made clickable again and the state layout goes back to
        // content before the error text is shown.
        text_publish.isEnabled = true

        showContentView(null)
        showMessage(errorMsg)
    }

    @Inject
    lateinit var mPresenter: TSXReportDetailActivityPresenter

    /**
     * Set once in initData from the intent and then passed to initViews.
     */
    private var beanVo : StudentReportVo? = null
    /**
     * String form of beanVo.reportId; it is null when the extra is missing, and TPinFenActivity
     * then receives a null "reportId".
     */
    private var reportId : String? = null

    override fun getPullRefreshLayoutID(): Int
        = R.id.swipe_container
    override fun getStateLayoutID(): Int
        = R.id.state_layout

    /**
     * Injection has to run before mPresenter is returned, because reading the lateinit field
     * earlier throws UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): TSXReportDetailActivityPresenter? {
        val appCompcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }


    override fun setListener() {
        // The view's isChecked flag holds the expand state: checked means multi-line with no
        // ellipsis, unchecked means collapsed to two lines ending in an ellipsis.
        ll_comment_description.setOnClickListener {
            if(comment_description_editText.isChecked){
                comment_description_editText.isChecked = false
                comment_description_editText?.setEllipsize(TextUtils.TruncateAt.END)
                comment_description_editText?.setLines(2)
            }else{
                comment_description_editText.isChecked = true
                comment_description_editText?.setEllipsize(null)
                comment_description_editText?.setSingleLine(false)
            }
        }
        text_id?.setOnClickListener {
            finish()
        }



        // A disabled view gets no clicks, so this fires only in the ungraded, power type 3 or 4
        // case set up in initViews.
        tv_pin_fen.setOnClickListener {
            Router.newIntent(this)
                .to(TPinFenActivity::class.java)
                .putString("reportId", reportId)
                .launch()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()


        text_id.text = "报告详情"
        text_publish.text = ""

        SharePareUtil.getUserInfo(applicationContext)

        // If the extra is absent beanVo is null, and every field in initViews is set from null.
        beanVo = intent.getParcelableExtra<StudentReportVo>("bean")
        reportId=beanVo?.reportId?.toString()
        initViews(beanVo)
    }

    fun initViews(beanVo: StudentReportVo?) {
        tv_name.setText(beanVo?.studentName)
        title_editText.setText(beanVo?.reportTitle)
        tv_time.setText(beanVo?.writeTimeStr)
        content_editText.setText(beanVo?.reportContent)


        // The video is shown only for a non-null, non-empty URL, and its thumbnail is loaded from
        // that same URL through the Glide helper.
        if(beanVo?.videoUrl != null && beanVo?.videoUrl != "" ){
            video_playr.setVisibility(View.VISIBLE)
            video_playr.setUp(beanVo?.videoUrl, "")
            GlideUtil.getIntance()?.setImageWithCache(beanVo?.videoUrl, video_playr?.thumbImageView!!)
            video_playr.setOnFocusChangeListener(View.OnFocusChangeListener { view, b ->
                // release the player when it loses focus while in state 2
                if (!b && video_playr.getState() == 2) {
                    video_playr.release()
                }

            })
        }else{
            video_playr.setVisibility(View.GONE)
        }

        // An empty commentScore (null or "") means ungraded and hides the comment block. Users
        // whose max power type is 3 or 4 get an enabled "评分" label; everyone else, including users
        // with no stored power, gets a disabled "待评分".
        if (TextUtils.isEmpty(beanVo?.commentScore)) {
            ll_comment_description.setVisibility(View.GONE)

            if (SharePareUtil.getMaxPower(applicationContext) != null&&SharePareUtil.getMaxPower(applicationContext)!!.powerType == 3) {
                tv_pin_fen.setText("评分")
            }else if (SharePareUtil.getMaxPower(applicationContext) != null&&SharePareUtil.getMaxPower(applicationContext)!!.powerType == 4) {
                tv_pin_fen.setText("评分")
            }
            else{
                tv_pin_fen.setText("待评分")
                tv_pin_fen.setEnabled(false)
            }
        }else{
            // For example a commentScore of "85" shows "85分". The label is disabled further down,
            // so a graded report cannot be opened for grading.
            tv_pin_fen.setText(beanVo?.commentScore + "分")
            comment_description_editText.setText(beanVo?.commentDescription)
            if (comment_description_editText != null) {
                comment_description_editText?.setEllipsize(null)
                comment_description_editText?.setSingleLine(false)
            }
            // Posting defers the check until after layout, so lineCount is real. Text of 3 lines
            // or fewer keeps its exact height; 5 lines, say, is cut to 2 with an end ellipsis.
            comment_description_editText?.post(object : Runnable {
                override fun run() {
                    if (comment_description_editText.lineCount <= 3) {
                        comment_description_editText.setLines(comment_description_editText.lineCount)
                    } else {
                        comment_description_editText?.setEllipsize(TextUtils.TruncateAt.END)
                        comment_description_editText.setLines(2)
                    }

                }

            })
            // An empty description hides the block, even though the score is still shown.
            if(TextUtils.isEmpty(beanVo?.commentDescription)){
                ll_comment_description.setVisibility(View.GONE)
            }
            tv_pin_fen.setEnabled(false)

        }

        GlideUtils.loadAvatar(
            context,
            beanVo?.headImageUrl,
            iv_photo
        )

        initIvRecycler(beanVo?.urlList)
    }

    /**
     * Each entry becomes a LocalMedia built from pictureUrl, weight and height, shown in a
     * three-column grid.
     */
    private fun initIvRecycler(suggestList: List<SSuggertDetailSuggest>?) {
        if (iv_RecyclerView != null) {
            val manager: RecyclerView.LayoutManager = FullyGridLayoutManager(
                context.applicationContext, 3,
                RecyclerView.VERTICAL, false
            )
            iv_RecyclerView?.setLayoutManager(manager)
        }

        val imageList : List<LocalMedia>? = suggestList?.map {
            LocalMedia(it.pictureUrl, it.weight, it.height)
        }



        val ivAdapter = ClassRingGridImageDetailAdapter(context.applicationContext, null)
        ivAdapter.setList(imageList)
        // The select limit equals the image count, falling back to 0 when the list is null.
        ivAdapter.setSelectMax(suggestList?.size ?: 0)
        iv_RecyclerView?.setAdapter(ivAdapter)

        ivAdapter.setOnItemClickListener { position, v ->
            if(imageList==null||imageList.isEmpty()){
                return@setOnItemClickListener
            }

            val media = imageList.get(position)

            // 预览
            val mimeType = PictureMimeType.pictureToVideo(media?.pictureType)
            when (mimeType) {
                PictureConfig.TYPE_IMAGE -> {    // 预览图片
                    PictureSelector.create(context)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(
                            position,
                            imageList
                        )

                }
                PictureConfig.TYPE_VIDEO -> {    // 预览视频
                    PictureSelector.create(context)
                        .externalPictureVideo(media?.path)
                }
                PictureConfig.TYPE_AUDIO -> {    // 预览音频
                    PictureSelector.create(context)
                        .externalPictureAudio(media?.path)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_sx_report_detail
    }

}
