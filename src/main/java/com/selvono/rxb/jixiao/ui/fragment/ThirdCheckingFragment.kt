/*
 * Shows a reviewer the scored evaluation items of one evaluated person and opens a detail screen
 * for each one. A radio group switches between pending and reviewed items, and the list reloads on
 * each switch. initData reads the arguments, builds the presenter and an adapter that shares
 * mDataList, and starts the first request through getData. Results come back through loadSuccess,
 * which appends to that shared list. When pageIndex is 3 the screen works in appeal mode: it sends
 * an appeal flag to the presenter and shows different description texts. setListener uses
 * mAdapter, so it must run after initData has built it.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.XFragment
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.jixiao.bean.ThirdCheckData
import com.selvono.rxb.jixiao.bean.ThirdCheckingResp
import com.selvono.rxb.jixiao.ui.JXManagerPresenter
import com.selvono.rxb.jixiao.ui.TemporaryTaskDetailsActivity
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.SharePareUtil
import java.text.SimpleDateFormat
import java.util.Date

class ThirdCheckingFragment: XFragment(), IViewInterface.IStudentCheckInView  {

    private var selectedStatus: Int = 0 // 0 unaudited, 1 audited
    lateinit var mPresenter: JXManagerPresenter
    lateinit var createMobileId: String // mobile id of the evaluated person
    lateinit var userInfo: UserInfoReturnValue
    /**
     * Starts at the current month, written as a four-digit year, a hyphen and a two-digit month;
     * getData replaces it only when it is given a non-empty date.
     */
    private var selectedDate: String = SimpleDateFormat("yyyy-MM").format(Date())
    override fun getLayoutId(): Int = R.layout.fragment_rules

    override fun initData(savedInstanceState: Bundle?) {
        // This is null when no arguments were set, and 0 when the bundle lacks "index". Both count
        // as non-appeal mode here.
        pageIndex = arguments?.getInt("index")
        val check_name = arguments?.getString("check_name")
        mPresenter = JXManagerPresenter(this)
        val recyclerView =requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = DefaultItemAnimator()
        // The default "0" keeps the value numeric, because the click handlers convert it with
        // toInt; a non-numeric id would throw there.
        createMobileId = arguments?.getString("createMobileId") ?: "0"
        // This throws if no user info is stored, because userInfo.mobileId is sent with every
        // request.
        userInfo = SharePareUtil.getUserInfo(this.context)!!
        getData(false)
        // The adapter wraps mDataList itself, so loadSuccess only needs to add rows and notify the
        // adapter.
        mAdapter = object : MyBaseRecyclerAdapter<ThirdCheckData>(R.layout.item_master_jx_verify,mDataList) {
            override fun convert(holder: BaseViewHolder?, item: ThirdCheckData?) {
                holder?.setText(R.id.item_tv_title,item?.cateName.toString())
                holder?.setText(
                    R.id.item_tv_unverify,
                    when {
                        // Positive scores get an explicit plus sign, so 2.5 shows as "+2.5". Zero
                        // shows as "0.0", and a negative score keeps its own minus sign. A null
                        // item or a null score throws here.
                        item?.getScore!! > 0.0 -> {
                            "分值：+" + item.getScore
                        }
                        item.getScore == 0.0 -> {
                            "分值：" + item.getScore
                        }
                        else -> {
                            "分值：" + item.getScore
                        }
                    })
                holder?.setText(R.id.item_tv_verify, item?.createDateStr.toString())
                holder?.setTextColor(R.id.item_tv_verify,resources.getColor(R.color.color_333333))
                holder?.setTextColor(R.id.item_tv_unverify,resources.getColor(R.color.color_333333))
                holder?.setText(R.id.item_tv_verify_rule_name, "评价规则：" + item?.evluationName)


            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
         requireView().findViewById<RadioGroup>(R.id.check_group).visibility= View.VISIBLE
        requireView().findViewById<TextView>(R.id.jx_group_unverify).visibility= View.GONE
        requireView().findViewById<TextView>(R.id.jx_group_verify).visibility= View.GONE
        // Each switch empties the list, sets selectedStatus from the chosen button, rewrites the
        // description and fetches again from the start.
        requireView().findViewById<RadioGroup>(R.id.check_group).setOnCheckedChangeListener { group, checkedId ->
              mDataList.clear()
            when (checkedId) { // 0 : pending review, 1 : reviewed
                R.id.jx_group_btn_1 -> selectedStatus = 0
                R.id.jx_group_btn_2 -> selectedStatus = 1
            }
            // Only pageIndex 3 selects the appeal texts; null or any other value uses the review
            // texts.
            if (pageIndex == null || pageIndex != 3) {
                requireView().findViewById<TextView>(R.id.tv_page_desc).text = if (selectedStatus == 0) "我（审核人）查看被评人需要审核（我或其他人审核）的所有项目" else "我（审核人）查看被评人需要审核（我或其他人审核）项目的审核情况，并修改分数。"
            }else
            {
                requireView().findViewById<TextView>(R.id.tv_page_desc).text = if (selectedStatus == 0) "我（审核人）查看被评人提出的申诉" else "我（审核人）查看被评人提出的申诉处理（我或其他人处理）的情况，并修改分数。"
            }
            getData(true)
        }
      

    }

    lateinit var mAdapter: MyBaseRecyclerAdapter<ThirdCheckData>
    val mDataList = mutableListOf<ThirdCheckData>()
     var pageIndex: Int? = 0 // 3：申诉处理
    /**
     * A non-empty date is stored, so later calls without a date reuse the last chosen month.
     * Passing reset clears rows that are already shown before the new result is appended.
     */
    fun getData(reset:Boolean = false, date: String = "") {
        if (date != "") {
            selectedDate = date
        }
        if(reset){
            mDataList.clear()
        }

        // The request always asks for page 1. It sends the current user's id, the evaluated
        // person's id, the status, the month and pageIndex == 3 as the appeal flag. The context
        // must be a ContainerActivity, or the cast throws.
        mPresenter.getSelfVerifyList(userInfo.mobileId.toString(),createMobileId,1,selectedStatus,selectedDate,pageIndex == 3,context as ContainerActivity)
    }












    override fun setListener() {
        // Items whose functionId is 7 open TemporaryTaskDetailsActivity; all other items open the
        // "checking_detail" page inside ContainerActivity.
        mAdapter.setOnItemClickListener { adapter, view, position ->
          if(mDataList.get(position).functionId==7){
                    Router.newIntent(activity as Activity)
                        .putInt("checkRateId",mDataList.get(position).checkRateId)
                        .putInt("mobileId", createMobileId.toInt())
                        .putInt("applyMobileId", createMobileId.toInt())
                        .putInt("index", pageIndex!!)
                        .putBoolean("can_amend", true)
                        .putInt("rateId", mDataList.get(position).rateId)
                        .to(TemporaryTaskDetailsActivity::class.java)
                        .launch()
            } else{
            AppUtil.jumpToContainerActivity(
                activity, "checking_detail",
                { it: Intent ->
                    it.putExtras(Bundle().apply {
                        putInt("checkRateId",mDataList.get(position).checkRateId)
                        putInt("mobileId", createMobileId.toInt())
                        putInt("applyMobileId", createMobileId.toInt())
                        putInt("index", pageIndex!!)
                        putBoolean("can_amend", true)
                        putInt("rateId", mDataList.get(position).rateId)
                        // In this branch, "mobileId" is overwritten with the current user's id
                        // when that id is non-null. The functionId 7 branch keeps the evaluated
                        // person's id.
                        userInfo.mobileId?.let { putInt("mobileId", it) }

                    })
                }
            )
          }
        }

        // This sets the first description before any radio change, using the default status 0.
        requireView().findViewById<TextView>(R.id.tv_page_desc).visibility= View.VISIBLE
        if (pageIndex == null || pageIndex != 3) {
            requireView().findViewById<TextView>(R.id.tv_page_desc).text = if (selectedStatus == 0) "我（审核人）查看被评人需要审核（我或其他人审核）的所有项目" else "我（审核人）查看被评人需要审核（我或其他人审核）项目的审核情况，并修改分数。"
        }else
        {
            requireView().findViewById<TextView>(R.id.tv_page_desc).text = if (selectedStatus == 0) "我（审核人）查看被评人提出的申诉" else "我（审核人）查看被评人提出的申诉处理（我或其他人处理）的情况，并修改分数。"
        }
   }


    override fun getPullRefreshLayoutID() = 0

    override fun getStateLayoutID() = R.id.state_layout

    override fun startRefresh(boolean: Boolean) {

    }

    override fun loadError(code: Int, errorMsg: String?) {
        ToToast(errorMsg)
    }

    /**
     * Only result code 80031 is handled; any other code is ignored. Rows are appended to the list,
     * not replacing it, so callers clear the list first through reset or the radio listener.
     */
    override fun loadSuccess(`object`: Any?, CODE: Int) {
        when (CODE) {
            80031 -> {
                val resp = `object` as ThirdCheckingResp
                requireView().findViewById<RadioButton>(R.id.jx_group_btn_1).text = "待审核"
                requireView().findViewById<RadioButton>(R.id.jx_group_btn_2).text = "已审核"
                // On an empty result the list stays as it was cleared and the empty view is shown
                // instead of the content.
                if(resp.returnValue.isEmpty()){
                    mStateLayout.showEmptyView()
                }else{
                    mStateLayout.showContentView()
                    mDataList.addAll(resp.returnValue)
                    mAdapter.notifyDataSetChanged()
                }

            }
        }


    }


}
