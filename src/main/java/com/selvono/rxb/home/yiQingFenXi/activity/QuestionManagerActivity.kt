/*
 * Shows a paged list of questionnaires and lets the user switch between two type filters, loading
 * data through the injected presenter. onResume and radio changes call startRefresh, which resets
 * dataPage to 0. Load-more increments dataPage and requests the next page. The presenter calls
 * back findQuestionnaireSuccess with the page it was asked for, which replaces or appends adapter
 * data, or calls loadError, which rolls the page counter back. mobileId is read in initData, which
 * runs before the first request.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class QuestionManagerActivity : BaseMVPActivity<IViewInterface.QuestionManagerActivityView,
        QuestionManagerActivityPresenter>(), IViewInterface.QuestionManagerActivityView {

    @Inject
    lateinit var mPresenter: QuestionManagerActivityPresenter

    /**
     * Zero-based index of the last requested page, shared by refresh, load-more and loadError.
     */
    private var dataPage = 0

    private var tabAdapter: MyBaseRecyclerAdapter<QuestionnaireListJsonReturnValue>? = null

    /**
     * Type filter sent with every request: "1" for radio_my, "0" for radio_other, and "1" until a
     * radio button is changed.
     */
    private var mType = "1"

    companion object {
        /**
         * Starts this screen for a result under requestCode and applies a fade transition.
         */
        fun intentTo(context: Activity?, requestCode: Int) {
            val intent = Intent(context, QuestionManagerActivity::class.java)
            context?.apply {
                startActivityForResult(intent, requestCode)
                overridePendingTransition(R.anim.alpha_into, R.anim.alpha_out)
            }
        }
    }

    private var mobileId: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text = "统计管理"
        showStatusBar()
        // Stays null when no user info is stored; the presenter then leaves mobileId out of the
        // request.
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        initRecycler()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_question_manager
    }

    /**
     * Only a failed load-more (page above 0) decrements, so the next load-more asks for the same
     * page again; a failed page-0 refresh just hides the dialog.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        if (dataPage > 0) {
            dataPage--
            tabAdapter?.loadMoreFail()
        }
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.swipe_refresh_layout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.mRecyclerView)?.layoutManager = LinearLayoutManager(this)
        tabAdapter = object :
            MyBaseRecyclerAdapter<QuestionnaireListJsonReturnValue>(
                R.layout.item_question_manager,
                ArrayList()) {
            override fun convert(helper: BaseViewHolder?, item: QuestionnaireListJsonReturnValue?) {
                helper?.setText(R.id.tv_title, item?.questionnaireTitle)
                helper?.addOnClickListener(R.id.tv_change)
            }
        }
        // Child clicks come only from tv_change, registered in convert, and open the update screen
        // for that row's item.
        tabAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = tabAdapter?.getItem(position)
            UpdateSurverReportActivity.intentTo(context, item)
        }

        tabAdapter?.setOnLoadMoreListener({
            dataPage++
            mPresenter.findQuestionnaireList(mobileId, mType, dataPage)
        }, findViewById<RecyclerView>(R.id.mRecyclerView))

        findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter = tabAdapter
    }

    /**
     * Reloads from page 0 every time the screen comes to the foreground, so the list is re-fetched
     * after returning from the update screen.
     */
    override fun onResume() {
        super.onResume()
        startRefresh(true)
    }

    override fun findQuestionnaireSuccess(fromJson: QuestionnaireManagerListJson?, page: Int) {
        hideDiaLogView()
        // A missing body or missing listVo is treated as an empty page.
        val listVo: List<QuestionnaireListJsonReturnValue> = fromJson?.returnValue?.listVo ?: ArrayList()
        // Page 0 replaces the list, and any later page is appended to it.
        if (page == 0) {
            tabAdapter?.setNewData(listVo)
        } else {
            tabAdapter?.addData(listVo)
        }

        // Checks all loaded data, not just this page, so an empty later page keeps the content
        // view.
        if (tabAdapter?.data?.isEmpty() == true) {
            showEmptyView(null)
        } else {
            showContentView("")
        }

        // Pages are assumed to hold 10 items; for example 7 items ends load-more, while exactly 10
        // allows one more request even if it comes back empty.
        if (listVo.size < 10) {
            tabAdapter?.loadMoreEnd()
        } else {
            tabAdapter?.loadMoreComplete()
        }

    }

    /**
     * isShowLoadingView is not used; every refresh simply restarts at page 0.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        dataPage = 0
        mPresenter.findQuestionnaireList(mobileId, mType, dataPage)
    }

    /**
     * Dagger fills mPresenter during inject, so this must run before any request is made.
     */
    override fun mPresenterCreate(): QuestionManagerActivityPresenter {
        val activityCompcoent = (context.application as MyApplication).appCompcoent
        DaggerDaggerCompcoent.builder()
                .appCompcoent(activityCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }

        // The loading dialog is shown before reloading from page 0; an unknown checkedId keeps the
        // current type.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { group, checkedId ->
            showLoodingDialog(null)
            mType = when (checkedId) {
                R.id.radio_my -> {
                    "1"
                }
                R.id.radio_other -> {
                    "0"
                }
                else -> {
                    mType
                }
            }
            startRefresh(true)
        }
    }

}
