/*
 * Shows, for the student id passed in the intent, a single list of ZeRenRenLogReturnValue entries,
 * each with a user name and a start-to-end date range. initData sets the title, builds the list
 * with its divider and inline adapter, then calls startRefresh, which calls loadData. loadData
 * sends the presenter only the student id, with no page number, so each answer is treated as the
 * complete list. The presenter replies through loadSuccess, which swaps in the new entries, or
 * loadError.
 */
package com.selvono.rxb.home.evaluation.activity

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.bean.ZeRenRenLogBean
import com.selvono.rxb.home.evaluation.bean.ZeRenRenLogReturnValue
import com.selvono.rxb.home.evaluation.presenter.ZeRenRenLogActivityPresenter

import javax.inject.Inject

class ZeRenRenLogActivity : BaseMVPActivity<IViewInterface.ZeRenRenLogActivityIView, ZeRenRenLogActivityPresenter>(), IViewInterface.ZeRenRenLogActivityIView {
    var dialog: AlertDialog? = null

    @Inject
    lateinit var mPresenter: ZeRenRenLogActivityPresenter
    private var studentId: String? = ""
    var mDataPage: Int = 0
    private var mDataAdapter: MyBaseRecyclerAdapter<ZeRenRenLogReturnValue>? = null
    val mDatas = ArrayList<ZeRenRenLogReturnValue>()
    override fun getPullRefreshLayoutID(): Int = R.id.pull_refresh_layout


    /**
     * Marks load-more as failed and leaves whatever the list already held.
     */
    override fun loadError(errorMsg: String) {
        hideDialog()
        showMessage(errorMsg)
        mDataAdapter?.loadMoreFail()
    }

    override fun loadSuccess(mResponse: ZeRenRenLogBean) {
        hideDialog()
        // Clears before adding, so a repeated load replaces the rows rather than duplicating them.
        mDatas.clear()
        val returnValue = mResponse.returnValue
        // An empty result ends load-more, and a non-empty one marks it complete.
        if (returnValue.isEmpty()) {
            mDataAdapter?.loadMoreEnd(false)
        } else {
            mDatas.addAll(returnValue)
            mDataAdapter?.loadMoreComplete()
        }

        mDataAdapter?.notifyDataSetChanged()
    }

    override fun mPresenterCreate(): ZeRenRenLogActivityPresenter {
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter

    }


    /**
     * The same text_id view also serves as the title set in initData.
     */
    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener({
            finish()
        })
    }


    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "以往负责人"
        // The student id may be null; it is passed to the presenter as is.
        studentId = intent.getStringExtra("studentId")

        initRecycle()
        startRefresh(true)
    }

    private fun initRecycle() {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(applicationContext)
        // Draws a divider between rows, 1dp converted to pixels, in the cutting_line colour.
        findViewById<RecyclerView>(R.id.recyclerViewType).addItemDecoration(RecycleViewDivider(
                context.applicationContext, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(context.applicationContext, 1f),
                ContextCompat.getColor(context.applicationContext, R.color.cutting_line)
        ))
        // An inline adapter binds each entry to item_choice_zrr over the shared mDatas list.
        mDataAdapter = object : MyBaseRecyclerAdapter<ZeRenRenLogReturnValue>(R.layout.item_choice_zrr, mDatas) {
            override fun convert(holder: BaseViewHolder?, item: ZeRenRenLogReturnValue?) {
                holder?.setText(R.id.tv_name, item?.userName)
                // item_choice_zrr is shared with ChoiceZRRActivity, whose teacher card this list leaves empty
                holder?.setGone(R.id.cardRoot, false)
                // Keeps only the text before the first space; for example, "d t" becomes "d". A
                // value without a space is used whole.
                var startTime = item?.startTime
                if (startTime != null && startTime.contains(" ")) {
                    startTime = startTime.substring(0, startTime.indexOf(" "))
                }
                var endTime = item?.endTime
                if (endTime != null && endTime.contains(" ")) {
                    endTime = endTime.substring(0, endTime.indexOf(" "))
                }
                // Shows the start, then 至, then the end in one text view.
                holder?.setText(R.id.tv_time, startTime + "至 " + endTime)
            }
        }

        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mDataAdapter
    }

    override fun getStateLayoutID(): Int = 0

    /**
     * Ignores the flag and reloads the whole list.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        loadData()
    }


    override fun getLayoutId(): Int = R.layout.activity_t_grade_perfect

    fun loadData() {
        // Sends only studentId, and nothing from mDataPage, so every call fetches the same full
        // list.
        mPresenter.loadData(studentId)
    }


}
