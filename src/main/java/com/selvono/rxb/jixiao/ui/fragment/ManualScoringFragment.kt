/*
 * Shows a two-column grid of users to score manually, split into a pending list (status 0) and an
 * already-scored list (status 1) chosen with a radio group. initData reads rateId from the
 * arguments, builds the adapter over mDataList and requests the first list. setListener switches
 * status and requests the list again. The presenter replies through loadSuccess or loadError.
 * Tapping a user opens a detail screen for a result, and a matching result code reloads the list.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.XFragment

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.http.Constant
import com.selvono.rxb.jixiao.ui.JXManagerPresenter
import com.selvono.rxb.jixiao.ui.beans.AllUserListResp
import com.selvono.rxb.jixiao.ui.beans.UserData
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.SharePareUtil

class ManualScoringFragment : XFragment(), IViewInterface.IStudentCheckInView {

    lateinit var mPresenter: JXManagerPresenter
    private var rateId = 0



    /**
     * Reports the failure as a toast and, when a state layout exists, replaces the grid area with
     * the error view.
     */
    override fun loadError(code: Int, errorMsg: String?) {
        ToToast(errorMsg)
        if (mStateLayout != null){
            mStateLayout.showErrorView(errorMsg)
        }
    }

    override fun loadSuccess(obj: Any?, requestCode: Int) {
        when(requestCode){
            // Only request code 80040 is handled; replies with any other code are ignored. The
            // list is cleared first, so each reply replaces the rows instead of appending to them.
            80040 -> {
                val resp = obj as AllUserListResp
                mDataList.clear()
                // An empty reply shows the empty view instead of the grid.
                if (resp.returnValue.isEmpty()){
                    mStateLayout.showEmptyView()
                }else{
                    mStateLayout.showContentView()
                    mDataList.addAll(resp.returnValue)
                    mAdapter.notifyDataSetChanged()
                }

            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter =  JXManagerPresenter(this)
        // Missing arguments or a missing key leave rateId at 0.
        rateId = arguments?.getInt("rateId") ?: 0
        val cateName = arguments?.getString("cateName")
        requireView().findViewById<RelativeLayout>(R.id.rlv_title).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.text_id).text = cateName
        requireView().findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            activity?.finish()
        }
        // The stored user must exist, since the non-null assertion throws otherwise. getData and
        // the click handler both read its mobileId.
        userInfo = SharePareUtil.getUserInfo(context)!!
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context,2, RecyclerView.VERTICAL,false)
        recyclerView.itemAnimator = DefaultItemAnimator()
        mAdapter = object : MyBaseRecyclerAdapter<UserData>(R.layout.item_manual_scoring_1,mDataList){
            override fun convert(holder: BaseViewHolder?, item: UserData?) {
                holder?.setText(R.id.item_scoring_child_title,item?.userName.toString())
                // status is read at bind time, so every row shows the label and colour of the
                // current tab, not a per-user state.
                holder?.setText(R.id.item_scoring_detail,if (status == 0) "待评分 >" else "已评分 >")
                holder?.setTextColor(R.id.item_scoring_detail,
                    if (status == 0) resources.getColor(R.color.redcf3a3e)
                    else resources.getColor(R.color.green_4DC0A4)
                )
            }
        }
        // Passes rateId, the current status, the signed-in user's mobileId (0 when null) and the
        // tapped user's mobileId to the detail screen. The screen is started with
        // ACT_SCORE_REQUEST_CODE so onActivityResult can recognise its return.
        mAdapter.setOnItemClickListener { _, _, i ->
            mDataList[i]
            AppUtil.jumpToContainerActivity(true,Constant.ACT_SCORE_REQUEST_CODE,activity,"manual_scoring_detail"){
                val bundle = Bundle()
                bundle.putInt("rateId",rateId)
                bundle.putInt("status",status)
                bundle.putInt("mobileId",userInfo.mobileId?:0)
                bundle.putInt("applyMobileId",mDataList[i].mobileId)
                it.putExtras(bundle)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        requireView().findViewById<Group>(R.id.search_layout).visibility = View.GONE
        getData()
    }

    /**
     * 0 selects the pending list and 1 the scored list. It starts at 0 and drives the request, the
     * row labels and the page description.
     */
    private var status = 0
    override fun setListener() {
        requireView().findViewById<RadioButton>(R.id.group_btn_1).text="待评分"
        requireView().findViewById<RadioButton>(R.id.group_btn_2).text="已评分"
        // Any checked change updates the description and reloads. An id other than the two buttons
        // leaves status unchanged but still triggers a reload.
        requireView().findViewById<RadioGroup>(R.id.check_group).setOnCheckedChangeListener { group, i ->
            when(i){
                R.id.group_btn_1->{//未完成
                    status = 0
                }
                R.id.group_btn_2->{//已完成
                    status = 1
                }
            }
            setDesc()
            getData()
        }
        // Sets the description for the initial status, because the listener only fires on later
        // changes.
        setDesc()
    }

    fun setDesc(){
        requireView().findViewById<TextView>(R.id.tv_page_desc).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_page_desc).text =
            if (status == 0) "我作为被指定为单个或多个打分人的一员，对被评分人的项目点击评分"
            else "我作为被指定为单个或多个打分人的一员，对被评分人的已评分项目再次（修改）打分"
    }


    lateinit var userInfo :UserInfoReturnValue
    fun getData(){
        mDataList.clear()
        if (mStateLayout != null){
            mStateLayout.showLoadingView()
        }

        // The presenter is handed the host activity cast to ContainerActivity, so the cast throws
        // if another activity hosts this fragment. The result arrives later in loadSuccess or
        // loadError.
        mPresenter.getManualScoringList((userInfo.mobileId).toString(),rateId,status,activity as ContainerActivity)
    }

    private val mDataList :MutableList<UserData> = ArrayList<UserData>()
    lateinit var  mAdapter: MyBaseRecyclerAdapter<UserData>
    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_performance_check
    }

    /**
     * 0 means no pull-to-refresh layout; startRefresh above does nothing.
     */
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match, so leaving the detail screen without the score result code keeps
        // the current list.
        if (requestCode == Constant.ACT_SCORE_REQUEST_CODE && resultCode == Constant.ACT_SCORE_RESULT_CODE){
            //刷新数据
            getData()
        }
    }
}
