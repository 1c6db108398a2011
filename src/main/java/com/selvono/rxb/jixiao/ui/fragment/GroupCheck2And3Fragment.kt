/*
 * Shows evaluation-review figures for one team or, when the "is_go_detail" argument is true, the
 * monthly records of one member of that team. initData reads the arguments and sets up the header,
 * the date filter and the list. setListener then attaches the team adapter, starts the first fetch
 * and, in team mode only, wires three sort headers. getData chooses the request by mode, and the
 * replies reach loadSuccess, which tells them apart by request code. mDataList is shared by the
 * team adapter, the sort handlers and the item click, which opens this same screen in detail mode
 * for the tapped member.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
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
import com.selvono.rxb.jixiao.ui.JXManagerPresenter
import com.selvono.rxb.jixiao.ui.beans.GroupCheck2Data
import com.selvono.rxb.jixiao.ui.beans.GroupCheck2DataListResp
import com.selvono.rxb.jixiao.ui.beans.GroupCheck3Data
import com.selvono.rxb.jixiao.ui.beans.GroupCheck3DataListResp
import com.selvono.rxb.jixiao.ui.beans.MasterVerifyData
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.SharePareUtil
import java.text.SimpleDateFormat
import java.util.Date

class GroupCheck2And3Fragment: XFragment(), IViewInterface.IStudentCheckInView {

    lateinit var mPresenter: JXManagerPresenter
    lateinit var userInfo: UserInfoReturnValue

    /**
     * Set once in initData. It picks the title format, the first column heading, which request
     * getData sends, and whether items can be clicked or sorted.
     */
    private var isDetailPage = false
    /**
     * Comes from the "item" argument. Team mode sends its teamId and detail mode sends its
     * mobileId. The item click changes this same object before passing it on.
     */
    internal  lateinit var selectedItem: MasterVerifyData
    /**
     * Set only in detail mode, as the first four characters of selectedDate, which is the yyyy
     * part of the yyyy-MM string.
     */
    private var selectedYear = ""
    /**
     * Starts as the current month in yyyy-MM form and is replaced by whatever the date picker
     * returns.
     */
    internal var selectedDate = SimpleDateFormat("yyyy-MM").format(Date())

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_check_2_3
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter = JXManagerPresenter(this)
        // Comparing with true turns a missing arguments bundle into false, which means team mode.
        isDetailPage = arguments?.getBoolean("is_go_detail") == true
        // Needs a MasterVerifyData stored under "item"; the cast to a non-null type throws if it
        // is absent.
        selectedItem = arguments?.getSerializable("item") as MasterVerifyData
        view!!.findViewById<TextView>(R.id.group_check_title).text = if(isDetailPage){
            "${selectedItem.teamName}--${selectedItem.userName}"
        }else{
            selectedItem.teamName
        }
        // The first child of the sort row is the heading of the first column, which matches
        // item_group_check_value_1 in both adapters.
        view!!.findViewById<LinearLayout>(R.id.group_sort_root).getChildAt(0).let {
            (it as TextView).text = if(isDetailPage){"时间"}else{"教职姓名"}
        }
        view!!.findViewById<TextView>(R.id.text_id).text = "评价审核"
        view!!.findViewById<TextView>(R.id.text_publish).apply {
            text = "时间筛选"
            visibility = View.VISIBLE
        }
        view!!.findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            activity?.finish()
        }
        view!!.findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // A picked month replaces selectedDate. mDataList is emptied before reloading because
            // the team reply is appended with addAll, so without the clear the old rows would stay
            // in the list.
            DialogHelper(context).showDatePicker("yyyy-MM", !isDetailPage){
                selectedDate = it
                mDataList.clear()
                getData()
            }
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.itemAnimator = DefaultItemAnimator()
        }
        // Reads the stored user; the !! throws if no user has been saved.
        userInfo = SharePareUtil.getUserInfo(context)!!
    }

    /**
     * Team mode asks for the teamId's list for the selected month. Detail mode asks by mobileId
     * and year only, so the month part is dropped. The host context must be a ContainerActivity or
     * the cast fails.
     */
    internal fun getData(){
        if(!isDetailPage){
            mPresenter.getGroupCheck2List(
                selectedItem.teamId, 0, selectedDate,
                (context as ContainerActivity)
            )
        }else{
            selectedYear = selectedDate.substring(0, 4)
            mPresenter.getGroupCheck3List(selectedItem.mobileId, selectedYear,
                (context as ContainerActivity))
        }
    }

    /**
     * Only shows the message and the error view; mDataList and the adapter are left as they were.
     */
    override fun loadError(code: Int, errorMsg: String?) {
        ToToast(errorMsg)
        mStateLayout.showErrorView()
    }

    override fun loadSuccess(obj: Any?, requestCode: Int) {
        when(requestCode){
            // team member list
            80035 ->{
                val resp = obj as GroupCheck2DataListResp
                // An empty result shows the empty view and refreshes the adapter so it matches
                // mDataList.
                if(resp.returnValue.listVo.isEmpty()){
                    mAdapter.notifyDataSetChanged()
                    mStateLayout.showEmptyView()
                    return
                }
                // Appends the new rows. This is correct only because the list starts empty and the
                // date picker clears it before each reload.
                mDataList.addAll(resp.returnValue.listVo)
                mAdapter.notifyDataSetChanged()
            }
            // monthly records of one member
            80036 ->{
                val resp = obj as GroupCheck3DataListResp
                // Detail rows are never stored in mDataList, so the sort handlers and the item
                // click do not affect them.
                if(resp.returnValue.isEmpty()){
                    mStateLayout.showEmptyView()
                    return
                }
                // Each detail reply builds a new adapter that replaces the team adapter attached
                // in setListener.
                view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = object :
                    MyBaseRecyclerAdapter<GroupCheck3Data>(R.layout.item_group_check_2_3, resp.returnValue) {
                    override fun convert(helper: BaseViewHolder?, item: GroupCheck3Data?) {
                        // In detail mode the first column shows the year joined to monthDate with
                        // a hyphen.
                        helper?.setText(
                            R.id.item_group_check_value_1,
                            if(isDetailPage){
                                "${selectedYear}-${item?.monthDate}"
                            }else{
                                item?.monthDate
                            }
                        )
                        helper?.setText(R.id.item_group_check_value_2, "${item?.monthScore}分")
                        helper?.setText(R.id.item_group_check_value_3, item?.rateGet.toString())
                        helper?.setText(R.id.item_group_check_value_4, item?.applyNum.toString())
                    }
                }
            }
        }
    }

    private lateinit var mAdapter: MyBaseRecyclerAdapter<GroupCheck2Data>
    internal  var mDataList: MutableList<GroupCheck2Data> = ArrayList()

    override fun setListener() {
        mAdapter = object :
            MyBaseRecyclerAdapter<GroupCheck2Data>(R.layout.item_group_check_2_3, mDataList) {
            override fun convert(helper: BaseViewHolder?, item: GroupCheck2Data?) {
                helper?.setText(R.id.item_group_check_value_1, item?.userName)
                // The score is converted with toInt before the 分 suffix is added; for a floating
                // value this truncates, so 87.6 shows as 87分.
                helper?.setText(R.id.item_group_check_value_2, "${item?.rateGetScore?.toInt()}分")
                helper?.setText(R.id.item_group_check_value_3, item?.rateGet.toString())
                helper?.setText(R.id.item_group_check_value_4, item?.applyNum.toString())
            }
        }
        // Only team mode opens a detail screen; detail rows do not respond to clicks.
        mAdapter.setOnItemClickListener { _, _, i ->
            if(isDetailPage){
                return@setOnItemClickListener
            }
            AppUtil.jumpToContainerActivity(activity, "group_checking_detail"){
                val bundle = Bundle().apply {
                    putBoolean("is_go_detail", true)
                    // Changes selectedItem in place, setting the tapped member's userName and
                    // mobileId while keeping teamId and teamName. This is why the detail title can
                    // show team--user, and why later team requests still use the same teamId.
                    selectedItem.apply {
                        userName = mDataList[i].userName
                        mobileId = mDataList[i].mobileId
                    }
                    putSerializable("item", selectedItem)
                }
                it.putExtras(bundle)
            }
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // The fetch starts only after mAdapter has been assigned, because the team reply calls
        // mAdapter.notifyDataSetChanged on that lateinit field.
        getData()

        // The sort headers are wired only in team mode.
        if(isDetailPage)return

        // All three headers start selected. Tapping a selected header sorts in ascending order,
        // clears its own selection and reselects the other two. Tapping it again while it is
        // unselected sorts in descending order and keeps it unselected, so further taps stay
        // descending until another header is tapped.
        view!!.findViewById<TextView>(R.id.sort_by_sue_count).isSelected = true
        view!!.findViewById<TextView>(R.id.sort_by_rank).isSelected = true
        view!!.findViewById<TextView>(R.id.sort_by_score).isSelected = true

        view!!.findViewById<TextView>(R.id.sort_by_sue_count).setOnClickListener {
            if(it.isSelected){
                it.isSelected = false
                view!!.findViewById<TextView>(R.id.sort_by_rank).isSelected = true
                view!!.findViewById<TextView>(R.id.sort_by_score).isSelected = true
                // The size check skips sorting lists of zero or one row. sortBy is stable, so rows
                // with equal applyNum keep their relative order.
                if(mDataList.size > 1)
                    mDataList.sortBy { s -> s.applyNum }
            }else{
                if(mDataList.size > 1)
                    mDataList.sortByDescending { s -> s.applyNum }
            }
            mAdapter.notifyDataSetChanged()
        }
        view!!.findViewById<TextView>(R.id.sort_by_rank).setOnClickListener {
            if(it.isSelected){
                it.isSelected = false
                view!!.findViewById<TextView>(R.id.sort_by_sue_count).isSelected = true
                view!!.findViewById<TextView>(R.id.sort_by_score).isSelected = true
                if(mDataList.size > 1)
                    mDataList.sortBy { s -> s.rateGet }
            }else{
                if(mDataList.size > 1)
                    mDataList.sortByDescending { s -> s.rateGet }
            }
            mAdapter.notifyDataSetChanged()
        }
        view!!.findViewById<TextView>(R.id.sort_by_score).setOnClickListener {
            if(it.isSelected){
                it.isSelected = false
                view!!.findViewById<TextView>(R.id.sort_by_rank).isSelected = true
                view!!.findViewById<TextView>(R.id.sort_by_sue_count).isSelected = true
                if(mDataList.size > 1)
                    mDataList.sortBy { s -> s.rateGetScore }
            }else{
                if(mDataList.size > 1)
                    mDataList.sortByDescending { s -> s.rateGetScore }
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Does no work here; data loads only through getData, which is called from setListener and the
     * date picker.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {

    }
}
