/*
 * Shows a paged list of the current user's questionnaire records, filtered by a filled or unfilled
 * radio choice and a picked date. Resume, a radio change, a date pick, pull-to-refresh and
 * load-more each set dataPage and call startRefresh. startRefresh passes mobileId, writeStatus,
 * writeDate and dataPage to the presenter, which answers through findQuestionnaireSuccess. That
 * callback replaces the adapter data on page 0 and appends on later pages. These fields are read
 * when the request is sent, so they must be set before startRefresh is called. initData fills
 * mobileId, writeDate and the adapter, and a request sent earlier carries null values.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

import android.graphics.Rect
import android.os.Bundle
import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.view.PullRefreshLayout
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.yiQingFenXi.NewPersonalReportActivity
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionnaireListJson
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionnaireListJsonReturnValue
import com.selvono.rxb.home.yiQingFenXi.adapter.FillMeAdapter
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.SharePareUtil
import kotlinx.android.synthetic.main.fragment_fill_form_me.*
import java.util.Date
import javax.inject.Inject

//获取填写记录界面
class MyselfYiQingFragment : BaseMVPFragment<IViewInterface.MyselfYiQingFragmentView, MyselfYiQingFragmentPresenter>(), IViewInterface.MyselfYiQingFragmentView {

    companion object {
        @JvmStatic
        fun newInstance() = MyselfYiQingFragment()
    }

    /**
     * Set by component.inject in mPresenterCreate; reading it earlier throws because it is
     * lateinit.
     */
    @Inject
    lateinit var mPresenter: MyselfYiQingFragmentPresenter

    override fun setListener() {
        // Stores "1" for filled or "0" for unfilled and restarts from page 0; the value goes out
        // as the writeStatus parameter and comes back with the reply.
        fragment_fill_form_me_rg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.fragment_fill_form_me_filled_rb -> {
                    writeStatus = "1"
                }
                R.id.fragment_fill_form_me_unfill_rb -> {
                    writeStatus = "0"
                }
            }
            dataPage = 0
            startRefresh(true)
        }
        fragment_fill_form_me_date_tv?.setOnClickListener {
            // Created on first tap only, because initDayPopWindow sizes the popup from the text
            // view's current on-screen bottom.
            if (datePopWindow == null) {
                initDayPopWindow()
            }
            datePopWindow?.showAtCenter(fragment_fill_form_me_date_tv, rootView)
        }
        // Load-more moves to the next page before requesting; refresh resets to page 0 and
        // re-enables load-more, which findQuestionnaireSuccess turns off after an empty page.
        mPullRefreshLayout?.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener() {
            override fun onLoading() {
                super.onLoading()
                dataPage++
                startRefresh(true)
            }

            override fun onRefresh() {
                super.onRefresh()
                mPullRefreshLayout?.setLoadMoreEnable(true)
                dataPage = 0
                startRefresh(true)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 0 with the current filters.
        dataPage = 0
        startRefresh(true)

    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // isShowLoadingView is not used; the presenter reads the filter state as it stands at this
        // call.
        mPresenter.findQuestionnaireList(mobileId, writeStatus, writeDate, dataPage)
    }

    private var meAdapter: FillMeAdapter? = null
    private var writeDate: String? = null
    private var mobileId: String? = null
    private var userName: String? = null
    private var datePopWindow: DatePopWindow? = null
    /**
     * Starts as "0", the same value the unfilled choice sets.
     */
    private var writeStatus: String = "0"
    /**
     * Zero-based page index; 0 means the reply replaces the list, anything higher means it is
     * appended.
     */
    private var dataPage: Int = 0

    private fun initDayPopWindow() {
        val localRect = Rect()
        fragment_fill_form_me_date_tv?.getGlobalVisibleRect(localRect)
        // The popup height is the screen height minus the text view's bottom, e.g. 1920 - 400 =
        // 1520, or 0 if the view is missing; selectable range runs from 2010-01-01 00:00 to now.
        datePopWindow = DatePopWindow(context, fragment_fill_form_me_date_tv?.resources?.displayMetrics?.heightPixels?.minus(localRect.bottom)
                ?: 0, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) {
            // Keeps only the first 10 characters, the yyyy-MM-dd part of the picked value.
            writeDate = it.substring(0, 10)
            fragment_fill_form_me_date_tv?.text = writeDate
            dataPage = 0
            startRefresh(true)
        }
        // Day-only picking, without time and without wheel looping.
        datePopWindow?.showSpecificTime(false)
        datePopWindow?.setIsLoop(false)
    }

    override fun loadError(errorMsg: String) {
    }

    override fun findQuestionnaireSuccess(fromJson: QuestionnaireListJson?, page: Int, writeStatus: String) {
        // Drops replies for a status no longer selected, e.g. a "0" request answered after
        // switching to "1" is ignored, so the two lists never mix.
        if (writeStatus != this.writeStatus) {
            return
        }
        hideDiaLogView()
        if (page == 0) {
            // A null returnValue on page 0 is passed as is; on later pages a null adds nothing.
            meAdapter?.setNewData(fromJson?.returnValue)
        } else {
            fromJson?.returnValue?.let { meAdapter?.addData(it) }
        }
        mPullRefreshLayout?.loadMoreComplete()
        mPullRefreshLayout?.refreshComplete()
        // A null or empty page turns load-more off until the next pull-to-refresh.
        if (fromJson?.returnValue.isNullOrEmpty()) {
            mPullRefreshLayout?.setLoadMoreEnable(false);
        }
    }

    override fun mPresenterCreate(): MyselfYiQingFragmentPresenter {
        // Builds the component on top of the application's component and injects this fragment;
        // the injected presenter becomes the fragment's presenter.
        var component = DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as MyApplication).appCompcoent)
                .build()
        component.inject(this)
        return mPresenter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Null when no user info is stored; the presenter then omits the mobileId parameter.
        mobileId = SharePareUtil.getUserInfo(context)?.mobileId?.toString()
        userName = SharePareUtil.getUserInfo(context)?.userName?.toString()
        meAdapter = FillMeAdapter()
        // A tap copies the viewer's mobileId and name onto the record, then opens the report with
        // the current date and status.
        meAdapter?.setOnItemClickListener { adapter, view, position ->
            var returnValue = adapter.getItem(position) as QuestionnaireListJsonReturnValue
            returnValue.writeMobileId = mobileId
            returnValue.writeName = userName
            NewPersonalReportActivity.intoIntent(context, returnValue, writeDate, writeStatus)
        }
        writeDate = DateTimeUtil.formatDateTime(Date(), "yyyy-MM-dd")
        fragment_fill_form_me_date_tv.text = writeDate
        fragment_fill_form_me_rv.adapter = meAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fill_form_me
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getRecyerViewID(): Int {
        return R.id.fragment_fill_form_me_rv
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

}
