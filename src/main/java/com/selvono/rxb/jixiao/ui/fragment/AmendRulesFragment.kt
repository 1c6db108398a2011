/*
 * Shows the rule groups passed in through the fragment arguments as read-only rows. Each row pairs
 * a team name with its members' names shown as labels. Nothing is loaded from the network, so
 * loadSuccess and startRefresh do nothing. All of the screen setup happens in setListener.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.bean.TeamRuleDetailResp
import com.selvono.rxb.view.StackLabel

class AmendRulesFragment : BaseJXFragment<TeamRuleDetailResp.TeamRuleData>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_amend_rules
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun setListener() {
        val bundle = this.arguments
        // The arguments must hold a TeamRuleDetailResp under "listData". If the arguments or the
        // key are missing, the non-null cast throws.
        val mTeacherList = bundle?.getSerializable("listData") as TeamRuleDetailResp

        requireView().findViewById<TextView>(R.id.text_publish).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.text_publish).text = "确定"
        requireView().findViewById<TextView>(R.id.text_id).text = "修改规则"
        requireView().findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            this.activity?.finish()
        }

        requireView().findViewById<TextView>(R.id.text_publish).setOnClickListener {


        }

        val ruleList = mTeacherList.returnValue
        val size = ruleList.size
        for (i in 0 until size) {
            val item = ruleList[i]
            // The row is inflated without a parent, so the addView call below gives it the
            // container's default layout params.
            val view = LayoutInflater.from(context).inflate(R.layout.item_rule_group, null)
            val setGroupName = view.findViewById<TextView>(R.id.rule_group_name)
            val stackLabelView = view.findViewById<StackLabel>(R.id.stackLabelView)

            val names: MutableList<String> = ArrayList()
            for (urlList in item.urlList) {
                // A null user name becomes an empty label, so the label list keeps exactly one
                // entry per member.
                names.add(urlList.userName ?: "")
            }
            stackLabelView.setLabels(names)
            setGroupName.text = item.teamName
            requireView().findViewById<LinearLayout>(R.id.container_rule_list).addView(view)
        }

    }

    override fun loadSuccess(obj: Any?, requestCode: Int) {

    }

    override fun startRefresh(isShowLoadingView: Boolean) {}

}
