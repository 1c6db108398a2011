/*
 * Shows a scoring form for one report and returns the entered score to the screen that opened it.
 * initData reads the report id from the "reportId" intent extra. Tapping publish passes the score
 * text, that id and the remark text to the presenter's postData. The presenter answers through
 * postDataSuccess or loadError. On success the activity finishes with RESULT_OK and a "score"
 * extra; on failure it stays open so the user can try again.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.teacher.presenters.TSXReportDetailActivityPresenter

import kotlinx.android.synthetic.main.pinfen_dialog.*

import javax.inject.Inject

/**
 * 评分的布局页面
 */

class TPinFenActivity : BaseMVPActivity<IViewInterface.ITSXReportDetailActivityView, TSXReportDetailActivityPresenter>(),
    IViewInterface.ITSXReportDetailActivityView {

    /**
     * Set only in initData from the launching intent; it stays null if the extra is missing and is
     * forwarded unchanged.
     */
    var reportId: String? = null


    override fun setListener() {

        text_id.setOnClickListener { finish() }

        text_publish.setOnClickListener {
            // The score is sent as raw text, so whatever the user typed reaches postData as is.
            val score = tv_score.text?.toString()
            mPresenter?.postData(score, reportId, tv_ping_yu.text.toString())
        }

    }


    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "评分"
        text_publish.text = "确定"
        text_publish.visibility = View.VISIBLE
        reportId = intent.getStringExtra("reportId")

    }

    override fun mPresenterCreate(): TSXReportDetailActivityPresenter? {
        // Injection must fill the @Inject field before it is returned, because reading the
        // lateinit mPresenter earlier throws UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    /**
     * The score passed back by the presenter becomes the "score" result extra, which the caller
     * reads when this activity finishes.
     */
    override fun postDataSuccess(msg: String, score: String?) {

        hideDiaLogView()
        showMessage(msg)
        val intent = Intent()
        intent.putExtra("score",score)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun loadError(errorMsg: String) {
        // Re-enables the publish button so the user can resubmit after a failed post.
        text_publish.isEnabled = true
        showContentView(null)
        showMessage(errorMsg)
    }

    @Inject
    lateinit var mPresenter: TSXReportDetailActivityPresenter
    override fun getLayoutId(): Int {
        return R.layout.pinfen_dialog
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.state_refresh
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }
}
