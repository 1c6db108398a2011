/*
 * Lets the user pick either teacher groups or individual teachers of one school, then broadcasts
 * the chosen teachers and closes. setListener reads schoolId and isGroup from the arguments, wires
 * the confirm button and starts one load that fits the mode. loadSuccess switches on the request
 * code. Code 80034 builds the group list, 80039 builds the teacher list, and 80026 turns the
 * selected groups' members into teachers. The checkbox callbacks write into two sets, and confirm
 * reads them. In group mode confirm only requests rule details, and the 80026 branch sends the
 * broadcast.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import cn.droidlover.xdroidmvp.log.XLog
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.jixiao.bean.TeamRuleDetailResp
import com.selvono.rxb.jixiao.ui.beans.AllUserListResp
import com.selvono.rxb.jixiao.ui.beans.GroupCheckDataResp
import com.selvono.rxb.jixiao.ui.beans.MasterVerifyData
import com.selvono.rxb.jixiao.ui.beans.UserData
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.util.GlideUtils
import com.selvono.rxb.view.LQRRecyclerView
import java.io.Serializable

class ChooseContactFragment : BaseJXFragment<MasterVerifyData>() {


    /**
     * Groups the user has ticked. convert shows a row as checked only if an equal item is found
     * here.
     */
    private val selectedIdsList = HashSet<MasterVerifyData?>()
    /**
     * Teachers the user has ticked. In group mode it also receives the members built in the 80026
     * branch before the broadcast.
     */
    private val selectedTeacherList = HashSet<UserData?>()
    private val checkViewMap: MutableMap<String, CheckBox> = LinkedHashMap()
    private var isGroup =
        false

    override fun getLayoutId(): Int {
        return R.layout.fragment_choose_contact
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun setListener() {

        val schoolId = arguments?.getString("schoolId")
        // This is false when the arguments or the key are absent, which selects teacher mode.
        isGroup = arguments?.getBoolean("isGroup") ?: false

        requireView().findViewById<TextView>(R.id.text_publish).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.text_publish).text = "确认选择"
        requireView().findViewById<TextView>(R.id.text_id).text = when {
            isGroup -> "组别选择"
            else -> "教师选择"
        }
        requireView().findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            this.activity?.finish()
        }

        requireView().findViewById<TextView>(R.id.text_publish).setOnClickListener {
            if (isGroup) {
                // Returning the toast ends the click early, so an empty selection triggers no
                // request and no broadcast.
                if (selectedIdsList.isEmpty()) return@setOnClickListener ToToast("尚未选择")
            } else {
                if (selectedTeacherList.isEmpty()) return@setOnClickListener ToToast("尚未选择")
            }

            XLog.d("sure size = " + selectedIdsList.size)
            if (isGroup) {
                // Joins the selected teamIds with commas and no trailing comma. For example, three
                // groups with teamIds 3, 7 and 9 give "3,7,9". The order follows HashSet
                // iteration, not the order of ticking.
                val builder = StringBuilder()
                var index = 0
                for (courseData in selectedIdsList) {
                    if (index == selectedIdsList.size - 1) {
                        builder.append(courseData?.teamId)
                    } else {
                        builder.append(courseData?.teamId).append(",")
                    }
                    index++
                }
                val ruleIds = builder.toString()
                // The response is handled by the 80026 branch of loadSuccess, which does the
                // broadcast.
                mPresenter.getTeamRuleDetailList(
                    schoolId,
                    ruleIds,
                    0,
                    context as ContainerActivity
                )
            } else {
                activity?.apply {
                    // Receivers must register for this exact action: the package name followed by
                    // ".contact.list".
                    val intent = Intent("${context!!.packageName}.contact.list")
                    intent.putExtra("isGroup", isGroup)
                    intent.putExtra(
                        "listData",
                        if (isGroup) selectedIdsList else selectedTeacherList
                    )

                    sendBroadcast(intent)
                }
                this.activity?.finish()
            }

        }

        when {
            isGroup -> {
                // Group mode loads the groups; otherwise all school users are loaded with an empty
                // second argument.
                mPresenter.getGroupCheckList(schoolId, context as ContainerActivity)
            }
            else -> {
                mPresenter.getAllSchoolUserList(schoolId, "", activity)
            }
        }

    }

    override fun loadSuccess(obj: Any?, requestCode: Int) {

        when (requestCode) {
            // group check list
            80034 -> {
                val groupList = obj as GroupCheckDataResp
                // With no groups the empty view is shown and no adapter is set.
                if (groupList.returnValue.isEmpty()) {
                    mStateLayout.showEmptyView()
                    return
                }
                requireView().findViewById<LQRRecyclerView>(R.id.recyclerView).let { recyclerView ->
                    recyclerView.setType(0)
                    recyclerView.setColumn(2)

                    val adapter = object : MyBaseRecyclerAdapter<MasterVerifyData>(
                        R.layout.item_select_group,
                        groupList.returnValue
                    ) {
                        override fun convert(helper: BaseViewHolder?, item: MasterVerifyData?) {
                            helper?.setText(R.id.item_select_group_name, item?.teamName.toString())
                            helper?.setText(
                                R.id.item_select_group_count,
                                "${item?.teamNum}人"
                            )

                            // Rows are recycled, so each bind recomputes the checked state from
                            // the selection set instead of trusting the view.
                            val contains = selectedIdsList.contains(item)
                            // The old listener is cleared before setting isChecked. Otherwise a
                            // recycled checkbox would fire its previous item's callback and add or
                            // remove the wrong group.
                            helper?.getView<CheckBox>(R.id.item_select_group_state)?.setOnCheckedChangeListener(null)
                            helper?.getView<CheckBox>(R.id.item_select_group_state)?.isChecked =
                                contains

                            helper?.getView<CheckBox>(R.id.item_select_group_state)
                                ?.setOnCheckedChangeListener { _, isChecked ->

                                    if (!isChecked) {
                                        selectedIdsList.remove(item)
                                    } else {
                                        // Adding an item that is already in the set has no effect.
                                        selectedIdsList.add(item)
                                    }
                                }
                        }
                    }
                    recyclerView.setAdapter(adapter)
                }
            }
            // all users of the school
            80039 -> {
                val teacherList = obj as AllUserListResp
                // A null or empty user list shows the empty view and stops here.
                if (teacherList.returnValue == null || teacherList.returnValue.isEmpty()) {
                    mStateLayout.showEmptyView()
                    return
                }
                mStateLayout.showContentView()


                requireView().findViewById<LQRRecyclerView>(R.id.recyclerView).let { recyclerView ->

                    recyclerView.setDividerColor(resources.getColor(R.color.color_cccccc))
                    recyclerView.setDividerSize(resources.getDimension(R.dimen.dp_1).toInt())

                    val adapter = object : MyBaseRecyclerAdapter<UserData>(
                        R.layout.item_select_teacher,
                        teacherList.returnValue
                    ) {
                        override fun convert(helper: BaseViewHolder?, item: UserData?) {

                            helper?.setText(R.id.item_select_user_name, item?.userName.toString())
                            GlideUtils.loadAvatar(
                                context,
                                item?.headImageUrl,
                                helper?.getView<ImageView>(R.id.item_select_user_avatar)
                            )

                            val contains = selectedTeacherList.contains(item)
                            // The teacher row layout reuses the same checkbox id, with the same
                            // recycling guard as the group rows.
                            helper?.getView<CheckBox>(R.id.item_select_group_state)?.setOnCheckedChangeListener(null)
                            helper?.getView<CheckBox>(R.id.item_select_group_state)?.isChecked =
                                contains

                            helper?.getView<CheckBox>(R.id.item_select_group_state)
                                ?.setOnCheckedChangeListener { _, isChecked ->

                                    if (!isChecked) {
                                        selectedTeacherList.remove(item)
                                    } else {
                                        selectedTeacherList.add(item)
                                    }
                                }
                        }
                    }
                    recyclerView.setAdapter(adapter)
                }
            }
            // rule details of the selected groups
            80026 -> {
                val mTeacherList = obj as TeamRuleDetailResp
                // With no rule data the screen stays open and the current selection is kept.
                if (mTeacherList.returnValue.isEmpty()) {
                    ToToast("当前组无组员")
                    return
                }
                for (teamRuleData in mTeacherList.returnValue) {
                    for (urlList in teamRuleData.urlList) {
                        // Each member becomes a UserData built from its mobileId and userName,
                        // with an empty string and zeros in the other fields. Members found in
                        // several groups collapse into one only if UserData equality treats them
                        // as equal.
                        selectedTeacherList.add(
                            UserData(
                                urlList.mobileId,
                                urlList.userName,
                                "",
                                urlList.userName,
                                urlList.mobileId,
                                0,
                                0
                            )
                        )
                    }
                }


                activity?.apply {
                    val intent = Intent("${context!!.packageName}.contact.list")
                    // The broadcast is marked as a teacher list even in group mode, so the
                    // receiver always gets individual teachers.
                    intent.putExtra("isGroup", false)
                    // The explicit Serializable cast picks the putExtra overload that stores the
                    // set as one serializable value.
                    intent.putExtra("listData", selectedTeacherList as Serializable)
                    sendBroadcast(intent)
                }
                this.activity?.finish()
            }
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {}

}
