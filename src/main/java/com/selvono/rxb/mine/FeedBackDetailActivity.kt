/*
 * Shows one feedback entry handed over in the intent and asks the presenter for the system reply
 * to it. initData reads the parcelable "bean" extra into suggestVo, fills the user's own section
 * from it, then calls startRefresh, which sends suggestVo's id to the presenter. The presenter
 * answers through loadSuccess or loadError. mPresenter is lateinit and set only by the injection
 * in mPresenterCreate, so that must have run before startRefresh reads it.
 */
package com.selvono.rxb.mine

import android.os.Bundle
import android.text.TextUtils
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.util.DateTimeUtil
import kotlinx.android.synthetic.main.activity_feed_back_detail.*
import javax.inject.Inject

class FeedBackDetailActivity : BaseMVPActivity<IViewInterface.FeedBackDetailActivityIView, FeedBackDetailActivityPresenter>(), IViewInterface.FeedBackDetailActivityIView {

    private var suggestVo: Vo? = null

    override fun loadSuccess(fromJson: SuggestionDetailBean?) {
        val createDateStr = fromJson?.returnValue?.createDateStr
        // The reply is shown only when it carries a date; without one, only the reply time is
        // cleared and the reply content keeps whatever it held before.
        if (!TextUtils.isEmpty(createDateStr)) {
            textSystemTime.text = "系统回复" + createDateStr
            textSystemContent.text = fromJson?.returnValue?.suggestion
        } else {
            textSystemTime.text = ""
        }
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    @Inject
    lateinit var mPresenter: FeedBackDetailActivityPresenter

    override fun mPresenterCreate(): FeedBackDetailActivityPresenter {
        val builder = DaggerDaggerCompcoent.builder()
        builder.appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        text_id.setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "反馈详情"
        // The list screen puts the tapped entry under this same "bean" key; with no such extra,
        // suggestVo stays null and the fields below get null text.
        suggestVo = intent.getParcelableExtra("bean")
        textMyTime.text = "我的反馈" + DateTimeUtil.formatFriendly(DateTimeUtil.strToDateHHMMSS(suggestVo?.createDateStr))
        textMySys.text = suggestVo?.systemSuggestion
        textMyContent.text = suggestVo?.suggestion
        startRefresh(true)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // If suggestVo is null, the nullable toString yields the string "null", which the
        // presenter sees as non-empty and sends as the id.
        mPresenter.loadData(suggestVo?.id.toString())
    }

    override fun getLayoutId(): Int = R.layout.activity_feed_back_detail

    override fun getPullRefreshLayoutID(): Int = R.id.swipeRefreshLayout

    override fun getStateLayoutID(): Int = 0
}
