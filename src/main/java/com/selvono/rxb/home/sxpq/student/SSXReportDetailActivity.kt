/*
 * Shows one student report that arrives as the parcelable intent extra "bean": its title, time,
 * content, score, teacher comment and a three-column image grid. initData reads the extra, and
 * initViews fills the text views and hands the image list to initIvRecycler, which builds the grid
 * and opens a PictureSelector preview when an image is tapped. The comment text first lays out
 * fully expanded, and after layout it collapses to two ellipsized lines if it runs past three;
 * tapping its row toggles between the two states. The presenter is injected through Dagger in
 * mPresenterCreate, and postDataSuccess and loadError are its view callbacks.
 */
package com.selvono.rxb.home.sxpq.student

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.droidlover.xdroidmvp.dagger2.AppCompcoent
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.message.class_.ClassRingGridImageDetailAdapter
import com.selvono.rxb.home.sxpq.bean.StudentReportVo
import com.selvono.rxb.home.sxpq.student.presenters.SNewSXReportActivityPresenter
import com.selvono.rxb.home.sxpq.teacher.SSuggertDetailSuggest
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager

import kotlinx.android.synthetic.main.activity_s_new_sx_report_detail.*

import javax.inject.Inject

class SSXReportDetailActivity : BaseMVPActivity<IViewInterface.ISNewSXReportActivityView, SNewSXReportActivityPresenter>(),IViewInterface.ISNewSXReportActivityView {

    /**
     * Report being shown; it is null when the intent has no "bean" extra, and then every text
     * field receives null.
     */
    private var beanVo: StudentReportVo? = null

    /**
     * Assigned by the inject call in mPresenterCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: SNewSXReportActivityPresenter;

    override fun postDataSuccess(msg: String) {
        hideDiaLogView()
        showMessage(msg)
        finish()
    }

    /**
     * Turns the publish button back on so the action can be retried after a failure.
     */
    override fun loadError(errorMsg: String) {
        text_publish.isEnabled = true
        showContentView(null)
        showMessage(errorMsg)
    }

    override fun mPresenterCreate(): SNewSXReportActivityPresenter {
        var appCompcoent: AppCompcoent =
            (context.getApplication() as AppApplication).getAppCompcoent()
        // Builds the screen component on top of the application component and injects this
        // activity, which sets mPresenter before it is returned.
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {

        // The view's checked flag records whether the comment is expanded. Unchecked means two
        // lines with a trailing ellipsis, and checked means unlimited lines with no ellipsis.
        ll_comment_description.setOnClickListener {
            if (comment_description_editText.isChecked) {
                comment_description_editText.isChecked = false
                comment_description_editText?.ellipsize = TextUtils.TruncateAt.END
                comment_description_editText?.setLines(2)
            }else {
                comment_description_editText.isChecked = true
                comment_description_editText?.ellipsize = null
                comment_description_editText?.isSingleLine = false
            }
        }

        text_id.setOnClickListener {
            finish()
        }
    }


    /**
     * Left empty because all shown data comes from the intent extra.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_s_new_sx_report_detail
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }


    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "详情"
        SharePareUtil.getUserInfo(applicationContext)

        beanVo = intent.getParcelableExtra("bean")

        // The publish button gets a label only when the report has a score, so unscored reports
        // show a blank button.
        text_publish.text = if (beanVo?.commentScore != null) "导出" else ""

        initViews(beanVo)
    }

    fun initViews(beanVo: StudentReportVo?) {
        title_editText.text = beanVo?.reportTitle
        tv_time.text = beanVo?.writeTimeStr
        content_editText.text = beanVo?.reportContent
        // A score of "90" becomes "90分". A null score falls back to the pending label, which gets
        // the same unit appended.
        tv_score.text = (beanVo?.commentScore ?: "待评") + "分"
        comment_description_editText.text = beanVo?.commentDescription

        // Starts fully expanded so that lineCount, once measured, reflects the whole text.
        comment_description_editText?.ellipsize = null
        comment_description_editText?.isSingleLine = false
        // Runs after layout so that lineCount is known. For example, 3 lines stay fully shown,
        // while 5 lines collapse to 2 ending in an ellipsis. The checked flag is left unchanged
        // here.
        comment_description_editText?.post {
            if (comment_description_editText?.lineCount!! <= 3) {
                comment_description_editText?.setLines(comment_description_editText?.lineCount!!)
            } else {
                comment_description_editText?.ellipsize = TextUtils.TruncateAt.END
                comment_description_editText?.setLines(2)
            }
        }

        // Hides the whole comment row when the description is null or empty.
        if (TextUtils.isEmpty(beanVo?.commentDescription ?: "")) ll_comment_description.visibility =
            View.GONE

        // A null urlList gives an empty grid.
        var suggestList = beanVo?.urlList ?: ArrayList()

        initIvRecycler(suggestList)

    }

    private fun initIvRecycler(suggestList: List<SSuggertDetailSuggest>?) {
        iv_RecyclerView?.layoutManager =
            FullyGridLayoutManager(context.applicationContext, 3, GridLayoutManager.VERTICAL, false)

        // Each suggestion becomes a LocalMedia built from its picture URL, weight and height, in
        // the same order as the grid.
        val selectList = suggestList?.let {
            it.map {
                LocalMedia(it.pictureUrl, it.weight, it.height)
            }.toList()
        }


        var adapter = ClassRingGridImageDetailAdapter(context.applicationContext, null)
        adapter.setList(selectList)
        // The limit equals the number of images, or 0 when the list is null.
        adapter.setSelectMax(suggestList?.size ?: 0)

        iv_RecyclerView?.adapter = adapter

        adapter.setOnItemClickListener { position, v ->
            if (selectList != null && selectList.size > 0) {
                val media = selectList[position]
                val pictureType = media?.pictureType
                // pictureToVideo maps the type to 1, 2 or 3. An image opens the gallery preview at
                // the tapped position over the whole list, while video and audio play just the
                // tapped item's path. Any other value does nothing.
                when (PictureMimeType.pictureToVideo(pictureType)) {
                    // image
                    1 -> PictureSelector.create(context)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, selectList)// 预览照片
                    // video
                    2 -> PictureSelector.create(context)
                        .externalPictureVideo(media?.path)
                    // audio
                    3 -> PictureSelector.create(context)
                        .externalPictureAudio(media?.path)
                }
            }
        }
    }

}
