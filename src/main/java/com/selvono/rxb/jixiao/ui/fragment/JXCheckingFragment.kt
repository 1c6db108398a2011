/*
 * Shows a paged list of review items for one of three tab kinds chosen by the "index" argument.
 * Pages are requested through JXManagerPresenter, and results come back through the loadSuccess
 * and loadError callbacks of IStudentCheckInView. initData reads the arguments, wires up the
 * filter buttons and the list adapter, then starts the first load. Every filter change resets page
 * to 0 and calls getData again. loadSuccess appends each returned page to mDataList, and tapping a
 * row opens a detail screen with an aType chosen per tab.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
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
import com.selvono.rxb.jixiao.pingjia.bean.EvaluationAppealData
import com.selvono.rxb.jixiao.pingjia.bean.EvaluationAppealResp
import com.selvono.rxb.jixiao.ui.JXManagerPresenter
import com.selvono.rxb.jixiao.ui.RulesListActivity
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.SharePareUtil

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 绩效审核 (申诉审核、评价审核、整改审核)
 */
class JXCheckingFragment : XFragment(), IViewInterface.IStudentCheckInView {
    lateinit var mPresenter: JXManagerPresenter
    /**
     * Zero-based page sent with each request. loadSuccess advances it only after a full page, and
     * filter changes reset it to 0 so that the next response replaces the list instead of
     * extending it.
     */
    var page = 0
    /**
     * Starts as the current month formatted with the "yyyy-MM" pattern; both date pickers
     * overwrite it using the same pattern.
     */
    private var selectedDate =SimpleDateFormat("yyyy-MM").format(Date())
    lateinit var mAdapter: MyBaseRecyclerAdapter<EvaluationAppealData>
    /**
     * Backing list of the adapter, passed to it by reference, so every clear or addAll must be
     * followed by notifyDataSetChanged.
     */
    val mDataList: MutableList<EvaluationAppealData> = ArrayList()
    /**
     * Set from the RulesListActivity result and sent only by the non-detail TAB_SHENHE_4 request.
     */
    var evaluationId = 0
    private var ruleName = "所有"
    /**
     * Nullable, so the code tests it with "== true" or "!= true", which treats null as not detail
     * mode.
     */
    var isDetailPage:Boolean? = false
    var mobileId:Int? = 0
    /**
     * Read from the "index" argument; a value matching none of the TAB constants makes getData
     * send no request.
     */
    var pageIndex:Int? = 0
    var teamId = ""
    var teamName1 =""
    override fun setListener() {
    }

    /**
     * The loading-view flag is ignored; this only requests the page currently held in page.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        getData()
    }

    /**
     * The request is chosen from pageIndex and isDetailPage. Detail mode always uses
     * getTeamApplyList with an aType per tab, while non-detail mode uses a different presenter
     * call per tab.
     */
    private fun getData(){
        val userInfo = SharePareUtil.getUserInfo(context)
        when(pageIndex){
            //申诉审核
            TAB_SHENSU_3->{
                if(isDetailPage!=true){
                    // Only this non-detail request passes schoolId together with page.
                    mPresenter.getMasterCheckList(userInfo?.mobileId!!,userInfo?.schoolId,page,activity)
                }else{
                    val map = java.util.HashMap<String,String>().apply {
                        this["aType"] = "6"
                        this["page"] = page.toString()
                        this["uid"] = userInfo?.mobileId.toString()
                    }
                    mPresenter.getTeamApplyList(map,userInfo?.mobileId.toString(),selectedDate ,activity)
                }
            }
            TAB_SHENHE_4 -> {//评价审核
                if(isDetailPage!=true){
                    // Sends evaluationId and selectedDate but no page value.
                    mPresenter.getTeamVerifyList(userInfo?.mobileId.toString(),evaluationId,selectedDate, activity)
                }else{
                    val map = java.util.HashMap<String,String>().apply {
                        this["aType"] = "5"
                        this["page"] = page.toString()
                        this["uid"] = userInfo?.mobileId.toString()
                    }
                    mPresenter.getTeamApplyList(map,userInfo?.mobileId.toString(),selectedDate ,activity)
                }
            }
            // This tab issues a request only in detail mode; otherwise getData does nothing for
            // it.
            TAB_ZHENGGAI_5 -> {//整改审核
                if(isDetailPage==true){
                    val map = java.util.HashMap<String,String>().apply {
                        this["aType"] = "9"
                        this["page"] = page.toString()
                        this["uid"] = userInfo?.mobileId.toString()
                    }
                    mPresenter.getTeamApplyList(map,userInfo?.mobileId.toString(),selectedDate ,activity)
                }
            }
            else ->{

            }
        }

    }
    override fun initData(savedInstanceState: Bundle?) {
        // Reads the arguments before any view setup, because the detail-mode branch and the click
        // handlers depend on pageIndex.
        pageIndex = arguments?.getInt("index")
        arguments?.getSerializable("group_data")
        isDetailPage = arguments?.getBoolean("go_to_group_detail",false) ?: false
        // Detail mode hides the title bar, group header and rule selector, and turns text_publish
        // into a month filter.
        if(isDetailPage==true){
            view!!.findViewById<RelativeLayout>(R.id.rlv_title).visibility = View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.jx_group_root).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.text_publish).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.jx_group_name).text =   "data?.teamName"
            teamName1 =   "data?.teamName"
            view!!.findViewById<TextView>(R.id.jx_group_unverify).text =   "待审核 data?.nNum 条"
            view!!.findViewById<TextView>(R.id.jx_group_verify).text =   "已审核 data?.yNum 条"
            view!!.findViewById<TextView>(R.id.text_id).apply {
                text = if(pageIndex==TAB_SHENSU_3) "申诉审核" else if(pageIndex==TAB_ZHENGGAI_5) "整改审核" else "评价审核"
            }
            view!!.findViewById<TextView>(R.id.text_publish).text = "时间筛选"
            view!!.findViewById<ImageButton>(R.id.img_back).setOnClickListener { activity?.finish() }
            view!!.findViewById<TextView>(R.id.text_publish).setOnClickListener {
                DialogHelper(context).showDatePicker("yyyy-MM"){ str ->
                    selectedDate = str
                    // Clears the rows and refreshes the adapter before reloading, so old rows
                    // disappear right away instead of waiting for the page-0 response.
                    mDataList.clear()
                    mAdapter.notifyDataSetChanged()
                    page = 0
                    getData()
                }
            }
            view!!.findViewById<LinearLayout>(R.id.select_rules_container).visibility = View.GONE

            view!!.findViewById<RelativeLayout>(R.id.rlv_title).visibility = View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.jx_group_root).visibility = View.GONE
        }

        view!!.findViewById<Button>(R.id.btn_select_by_rule).setOnClickListener {
            // Request code 87 must match the check in onActivityResult, which also requires result
            // code 88.
            startActivityForResult(Intent(context, RulesListActivity::class.java), 87)
        }

        // Unlike the detail-mode picker, this one keeps the old rows on screen until the page-0
        // response clears them in loadSuccess.
        view!!.findViewById<Button>(R.id.btn_select_by_date).setOnClickListener {
            DialogHelper(context).showDatePicker("yyyy-MM") {
                selectedDate = it
                view!!.findViewById<Button>(R.id.btn_select_by_date).text = selectedDate
                // 重置页码并重新加载数据
                page = 0
                getData()
            }
        }
        // Must be created before startRefresh below, because getData calls the presenter.
        mPresenter = JXManagerPresenter(this)
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = DefaultItemAnimator()
        mAdapter = object : MyBaseRecyclerAdapter<EvaluationAppealData>(R.layout.pingfen_item_evaluation_appeal,mDataList){
            override fun convert(helper: BaseViewHolder?, item: EvaluationAppealData?) {
                helper?.setText(R.id.tv_item_eval_appeal_text,item?.evluationName.toString())
            }

        }
        // position indexes mDataList directly, since the adapter shows that same list.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            AppUtil.jumpToContainerActivity(activity,"EvaluationAppealDetailsListFragment"){
                val bundle = Bundle().apply {
                    putString("evluationId", mDataList[position].evluationId.toString())
                    putInt("pageIndex", pageIndex!!)
                    // The detail screen gets its own aType per tab. For TAB_SHENSU_3 this is "10",
                    // while the detail-mode list request for that tab sends "6".
                    when (pageIndex) {
                        TAB_SHENSU_3 -> {
                            putString("aType", "10")
                        }

                        TAB_SHENHE_4 -> {
                            putString("aType", "5")
                        }

                        TAB_ZHENGGAI_5 -> {
                            putString("aType", "9")
                        }
                    }
                }
                it.putExtras(bundle)
            }
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        //加载更多
        mAdapter.setOnLoadMoreListener({ getData() }, view!!.findViewById<RecyclerView>(R.id.recyclerView))



        startRefresh(true)
    }

    override fun loadError(code: Int, errorMsg: String) {
        ToToast(errorMsg)
    }

    /**
     * For codes 80029 and 80037, an empty first page shows the empty view. Example: page 0 returns
     * 10 items, so the list holds 10, page becomes 1 and load-more stays open. The next call
     * returns 4 items, so the list holds 14, page stays 1 and loadMoreEnd closes paging.
     */
    override fun loadSuccess(obj: Any?, code: Int) {
        when(code){
            80029, 80037 -> {
                val resp = obj as EvaluationAppealResp

                if(page==0&&resp.listVo.isEmpty()){
                    mStateLayout.showEmptyView()
                }else{
                    if(page==0){
                        mDataList.clear()
                        mStateLayout.showContentView()
                    }
                    mDataList.addAll(resp.listVo)
                    if(resp.listVo.size >= 10){
                        page++
                        mAdapter.loadMoreComplete()
                    }
                    else{
                        mAdapter.loadMoreEnd()
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
            // Same paging as above, except that an empty first page still shows the content view
            // with no rows.
            80030, 80038->{
                val resp = obj as EvaluationAppealResp

                if(page==0){
                    mDataList.clear()
                    mStateLayout.showContentView()
                }
                mDataList.addAll(resp.listVo)
                if(resp.listVo.size >= 10){
                    page++
                    mAdapter.loadMoreComplete()
                }
                else{
                    mAdapter.loadMoreEnd()
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_rules
    }

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int = R.id.state_layout

    /**
     * Runs only for request 87 with result 88, and reads the chosen rule from the "itemData"
     * extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 87 && resultCode == 88) {
            val itemData = data?.getSerializableExtra("itemData") as MasterEvalListResp.MasterEval
            evaluationId = itemData.evluationId
            // 更新选择器按钮文字为选择的item类容
            view!!.findViewById<Button>(R.id.btn_select_by_rule).text = itemData.evluationName
            ruleName = itemData.evluationName
            // 当选择项改变时，重置页码
            page = 0
            getData()
        }
    }

    companion object {
        /**
         * These values are compared with the "index" argument that newInstance callers put in the
         * bundle.
         */
        const val TAB_SHENSU_3:Int = 3 // 申诉审核列表
        const val TAB_SHENHE_4:Int = 4 // 评价审核列表
        const val TAB_ZHENGGAI_5:Int = 5 // 整改审核列表
        /**
         * The bundle becomes the fragment's arguments. initData reads "index" and
         * "go_to_group_detail" from it.
         */
        fun  newInstance(bundle: Bundle): JXCheckingFragment {
            val fragment = JXCheckingFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

}
