/*
 * Shows a paged list of teams with counts of reviewed and pending items for the current user's
 * school and month, and lets the reviewer narrow the list by month or by evaluation rule. initData
 * builds the presenter and adapter and sends the first request. getData passes the month, rule id
 * and page to the presenter, and loadSuccess or loadError handle the answer. The page counter,
 * mDataList and the filters are shared by these steps, and any filter change resets the page and
 * the list through getData(true) before asking again.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.XFragment
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.helper.DialogHelper
import com.selvono.rxb.jixiao.bean.MasterEvalListResp
import com.selvono.rxb.jixiao.ui.JXManagerPresenter
import com.selvono.rxb.jixiao.ui.JiXiaoKaoHeActivity
import com.selvono.rxb.jixiao.ui.RulesListActivity
import com.selvono.rxb.jixiao.ui.beans.MasterVerifyData
import com.selvono.rxb.jixiao.ui.beans.MasterVerifyResp
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.SharePareUtil
import java.text.SimpleDateFormat
import java.util.Date

class DetailShensuFragment : XFragment(), IViewInterface.IStudentCheckInView {

    /**
     * Zero-based page index sent with each request; loadSuccess advances it only after a full page
     * arrives.
     */
    private var page = 0
    private var status = 0
    private lateinit var mPresenter: JXManagerPresenter
    val mDataList = mutableListOf<MasterVerifyData>()
    lateinit var mAdapter: MyBaseRecyclerAdapter<MasterVerifyData>
    /**
     * Sent to the detail screen as check_name and replaced by the chosen rule's name after a rule
     * is picked.
     */
    var ruleName = "所有"
    /**
     * Month filter in yyyy-MM form, starting at the current month and replaced by the date picker.
     */
    var selectedDate = SimpleDateFormat("yyyy-MM").format(Date())
    lateinit var userInfo: UserInfoReturnValue

    /**
     * Stays zero until a rule is picked, and is sent as it is with every request.
     */
    private var evaluationId = 0 //规则id
    private var mobileId = 0

    override fun initData(savedInstanceState: Bundle?) {

        mPresenter = JXManagerPresenter(this)
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        // Stored user info must exist here, because its mobileId and schoolId drive every request.
        userInfo = SharePareUtil.getUserInfo(context)!!
        mAdapter = object :
            MyBaseRecyclerAdapter<MasterVerifyData>(R.layout.item_master_jx_verify, mDataList) {
            override fun convert(holder: BaseViewHolder?, item: MasterVerifyData?) {
                holder?.setText(R.id.item_tv_title, item?.teamName.toString())
                holder?.setText(R.id.item_tv_verify, "已审核 ${item?.yNum} 条")
                holder?.setText(R.id.item_tv_unverify, "待审核 ${item?.nNum} 条")
                // Hides the rule-name view in every row.
                holder?.setGone(R.id.item_tv_verify_rule_name, false)
            }

        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // When the list scrolls to its end, the adapter calls getData without clearing, so the
        // next page is appended.
        mAdapter.setOnLoadMoreListener(
            { getData() }, requireView().findViewById<RecyclerView>(R.id.recyclerView)
        )
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mDataList[position].teamNum == 0) {
                ToToast("当前组员0人")
                return@setOnItemClickListener
            }
            AppUtil.jumpToContainerActivity(activity, "JXCheckingFragment") {
                val bundle = Bundle()
                bundle.putBoolean("go_to_group_detail", true)
                bundle.putInt("index", 3)
                bundle.putString("check_name", ruleName)
                bundle.putSerializable("group_data", mDataList[position])
                it.putExtras(bundle)
            }
        }

        val arguments = arguments
        mobileId = arguments?.getInt("mobileId") ?: 0
        getData()
    }

    /**
     * With shouldClear set, the page goes back to 0 and the rows are dropped at once, so stale
     * rows never show while a new filter loads.
     */
    fun getData(shouldClear: Boolean = false) {
        if (shouldClear) {
            page = 0
            mDataList.clear()
            mAdapter.notifyDataSetChanged()
        }
        // The host activity is cast to JiXiaoKaoHeActivity, so this fragment must live there or
        // the cast throws.
        mPresenter.getMasterCheckList(
            userInfo.mobileId!!,
            userInfo.schoolId,
            selectedDate,
            evaluationId,
            page,
            activity as JiXiaoKaoHeActivity
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_shensu_detail
    override fun getPullRefreshLayoutID(): Int = 0
    override fun getStateLayoutID(): Int = R.id.state_layout
    override fun startRefresh(isShowLoadingView: Boolean) {
    }


    override fun loadError(code: Int, errorMsg: String?) {
        // A first-page failure replaces the content with the error view, while a later-page
        // failure only marks the load-more footer as failed and keeps the loaded rows.
        if (this.page == 0) mStateLayout.showErrorView(errorMsg) else mAdapter.loadMoreFail()
    }

    override fun loadSuccess(obj: Any?, requestCode: Int) {
        when (requestCode) {
            80037 -> {
                val resp = obj as MasterVerifyResp
                // An empty answer shows the empty view on page 0, and otherwise tells the footer
                // that nothing more exists.
                if (resp.returnValue.listVo.isEmpty()) {
                    if (page == 0) mStateLayout.showEmptyView() else mAdapter.loadMoreEnd()
                    return
                }
                // A first-page answer replaces the list instead of appending to it.
                if (page == 0) {
                    this.mStateLayout.showContentView()
                    mDataList.clear()
                }
                mDataList.addAll(resp.returnValue.listVo)
                mAdapter.notifyDataSetChanged()
                // Exactly 10 rows counts as a full page: with 10 rows the page goes from 0 to 1
                // and more may load, while with 7 rows loading ends and the page stays.
                if (resp.returnValue.listVo.size == 10) {
                    page++
                    mAdapter.loadMoreComplete()
                } else {
                    mAdapter.loadMoreEnd()
                }
            }
        }
    }

    override fun setListener() {
        requireView().findViewById<Button>(R.id.btn_select_by_rule).setOnClickListener {
            val intent = Intent(context, RulesListActivity::class.java)
            // Request code 87 is matched in onActivityResult.
            startActivityForResult(intent, 87)
        }


        requireView().findViewById<Button>(R.id.btn_select_by_date).setOnClickListener {
            val helper = DialogHelper(context)
            helper.showDatePicker("yyyy-MM") { date ->
                selectedDate = date
                requireView().findViewById<Button>(R.id.btn_select_by_date).text = selectedDate
                // Picking a month reloads the list from the first page.
                getData(true)
            }

        }
        requireView().findViewById<TextView>(R.id.tv_page_desc).text = "我（审核人）查看被评人提出的申诉"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result 88 for request 87 is handled; the rule in itemData sets evaluationId, the
        // button label and ruleName before the list reloads from the first page.
        if (requestCode == 87 && resultCode == 88) {
            val eval = data?.getSerializableExtra("itemData") as MasterEvalListResp.MasterEval
            evaluationId = eval.evluationId
            requireView().findViewById<Button>(R.id.btn_select_by_rule).text =
                eval.evluationName

            ruleName = eval.evluationName
            page = 0
            getData(true)
        }
    }

}
