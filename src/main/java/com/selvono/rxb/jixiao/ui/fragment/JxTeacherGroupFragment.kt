/*
 * Lists the members of one teacher group in a four-column grid and opens a per-member screen when
 * one is tapped. The group comes in as a serialized MasterVerifyData under "item", which must be
 * read in setListener before getData runs. getData asks the presenter for the school's team rule
 * details, and loadSuccess keeps only the members of the team whose name matches the selected
 * group. The header month picker updates the shown month and reloads the list.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.helper.DialogHelper
import com.selvono.rxb.jixiao.bean.TeamRuleDetailResp
import com.selvono.rxb.jixiao.bean.TeamRuleDetailResp.UrlUser
import com.selvono.rxb.jixiao.ui.beans.MasterVerifyData
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.GlideUtils
import kotlinx.android.synthetic.main.fragment_jx_tc_group.*
import java.text.SimpleDateFormat
import java.util.Date

class JxTeacherGroupFragment : BaseJXFragment<UrlUser>() {

    /**
     * Set from the fragment arguments at the start of setListener; getData and loadSuccess read
     * it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var  selectedItem: MasterVerifyData
     var selectedDate: String = SimpleDateFormat("yyyy-MM").format(Date())
    override fun setListener() {
        // A missing "item" argument makes this non-null cast throw, so the launching screen must
        // always supply it.
        selectedItem =arguments?.getSerializable("item") as MasterVerifyData

        // For teamName "A" with teamNum 5 the header reads "A(5人)".
        tv_group_details_name.text="${selectedItem.teamName}(${selectedItem.teamNum}人)"
        text_id.text = "分组成员"
        text_publish.text=selectedDate
        text_publish.visibility=View.VISIBLE
        img_back.setOnClickListener { activity?.finish() }
        text_publish.setOnClickListener{
            DialogHelper(context).showDatePicker("yyyy-MM") { date ->
                selectedDate=date
                text_publish.text=selectedDate
                mDataList.clear()
                // The month request sends only schoolId, teamId and 0, without selectedDate.
                getData()
            }
        }
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.itemAnimator = DefaultItemAnimator()
        mAdapter = object : MyBaseRecyclerAdapter<UrlUser>(
            R.layout.item_user_data,
            mDataList
        ) {
            override fun convert(helper: BaseViewHolder?, item: UrlUser?) {
                helper?.setText(R.id.item_user_name,"${item?.userName}")
                GlideUtils.loadAvatar(context, item?.headImageUrl, helper?.getView<ImageView>(R.id.item_user_image))
            }
        }
        // Tapping a member opens TeacherKaoheListFragment in a container activity, passing that
        // member's mobileId and this screen's schoolId.
        mAdapter.setOnItemClickListener { adapter, view, position ->


            AppUtil.jumpToContainerActivity(activity, "TeacherKaoheListFragment") { extras -> //传递参数
                var bundle=Bundle()
                // position indexes mDataList directly, which the adapter shows unchanged.
                bundle.putString("mobileId","${mDataList.get(position).mobileId}")
                bundle.putString("schoolId",arguments?.getString("schoolId"))
                extras.putExtras(bundle)
            }


        }
        recyclerView.adapter = mAdapter
        getData()
    }



    fun getData() {
        mDataList.clear()
        val schoolId = arguments?.getString("schoolId")
        val teamId = selectedItem.teamId
        mPresenter.getTeamRuleDetailList(schoolId, teamId,0, context as ContainerActivity)

    }


    override fun loadSuccess(obj: Any?, requestCode: Int) {
        when (requestCode) {
                // Only the reply tagged 80026 is handled.
                80026 -> {
                    val data = obj as TeamRuleDetailResp
                    if (data.returnValue.isEmpty()) {
                        mStateLayout.showEmptyView()
                    } else {
                        mStateLayout.showContentView()
                        // The reply can hold several teams; members are appended from every team
                        // whose name equals the selected one, so duplicate names merge their
                        // members.
                        data.returnValue.forEach {
                            // If no team matches, the content view is still shown, but with an
                            // empty grid.
                            if(  it.teamName.equals(selectedItem.teamName)){
                              mDataList.addAll( it.urlList)
                            }

                        }


                        mAdapter.notifyDataSetChanged()
                    }
                }
        }
    }


    override fun getPullRefreshLayoutID(): Int {
        return 0;
    }

    override fun startRefresh(loadDataVM: Boolean) {

    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_jx_tc_group
    }
}
