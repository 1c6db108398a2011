/*
 * Shows one year's evaluation: a header with the chosen year, a list of monthly scores, and a
 * labelled total. setListener wires the back button, a year picker and a rule picker. Each pick
 * updates yearStr or evaluationId and calls getData, which asks the presenter for that year's
 * data. The answer returns through loadSuccess under request code 80045, which fills mDataList,
 * refreshes the adapter and sets the total. ruleData caches the fetched rules so later rule-picker
 * opens reuse them.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.helper.DialogHelper
import com.selvono.rxb.jixiao.dialog.DialogRuleData
import com.selvono.rxb.jixiao.pingjia.bean.EvaluationRulesEx
import com.selvono.rxb.jixiao.pingjia.http.EvaluateRepository
import com.selvono.rxb.jixiao.ui.beans.YearlyData
import com.selvono.rxb.jixiao.ui.beans.YearlyKHListData
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.view.LQRRecyclerView
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 年度考核
 */
@Suppress("DEPRECATION")
@SuppressLint("SimpleDateFormat")
class YearlyKaoHeFragment : BaseJXFragment<YearlyData>(){

    /**
     * Starts as the current four-digit year; the picker's "yyyy" result replaces it.
     */
    var yearStr: String = SimpleDateFormat("yyyy").format(Date())

    /**
     * Parsed from the string argument "mobileId"; a non-numeric value makes toInt throw
     * NumberFormatException.
     */
    var mobileId = 0

    /**
     * Null only when arguments is null, because Bundle.getInt returns 0 for a missing key; null
     * sends no rule id to the presenter.
     */
    var evaluationId: Int? = null

    /**
     * Empty until the first rule request succeeds; while non-empty, the button shows it without
     * requesting again.
     */
    var ruleData: MutableList<EvaluationRulesEx>? = ArrayList()

    /**
     * Created on the first button press and reused afterwards.
     */
    var dialogListData: DialogRuleData? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_yearly_kaohe
    }

    /**
     * 1、获取数据
     * 2、分年度、设置点击事件
     * 3、处理数据的加载
     */

    @SuppressLint("SimpleDateFormat")
    override fun setListener() {
        getView()!!.findViewById<TextView>(R.id.text_publish).visibility = View.VISIBLE
        getView()!!.findViewById<TextView>(R.id.text_publish).text = "$yearStr"+"年"
        getView()!!.findViewById<TextView>(R.id.text_id).text = "评价考核"

        getView()!!.findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            context?.finish()
        }

        getView()!!.findViewById<TextView>(R.id.text_publish).setOnClickListener{
            val dialogHelper = DialogHelper(context)
            dialogHelper.showDatePicker("yyyy",false
            ) {
                yearStr = it
                getView()!!.findViewById<TextView>(R.id.text_publish).text = "$yearStr"+"年"
                getData()
            }
        }
        // arguments must be non-null here, or the !! throws.
        mobileId = arguments?.getString("mobileId","0")!!.toInt()
        evaluationId = arguments?.getInt("evaluationId")

        /**
         * 用于处理数据显示
         */
        mDataList.clear()
        // Each row shows monthDate as its title and monthScore with the 分 suffix, both in the
        // d_background colour.
        mAdapter = object : MyBaseRecyclerAdapter<YearlyData>(
            R.layout.item_manual_scoring_1,
            mDataList
        ) {
            override fun convert(helper: BaseViewHolder?, item: YearlyData?) {
                helper?.setText(R.id.item_scoring_child_title,item?.monthDate)
                helper?.setTextColor(R.id.item_scoring_child_title,resources.getColor(R.color.d_background))
                helper?.setTextColor(R.id.item_scoring_detail,resources.getColor(R.color.d_background))
                helper?.setText(R.id.item_scoring_detail,"${item?.monthScore}分")
            }
        }
        requireView().findViewById<LQRRecyclerView>(R.id.recyclerView).adapter = mAdapter

        requireView().findViewById<Button>(R.id.btn_select_rule_data).setOnClickListener {
            if (dialogListData == null){
                dialogListData = DialogRuleData(context)
            }
            // Cached path: show the stored rules and skip both the handler registration and the
            // network request.
            if (ruleData!!.isNotEmpty()){
                dialogListData?.show()
                dialogListData?.setData(ruleData)
                return@setOnClickListener
            }
            // First open: the click handler stores the chosen rule's name and id, then reloads
            // data for that rule.
            dialogListData?.reqData()
            dialogListData?.onItemClick { _, data ->
                dialogListData?.dismiss()
                requireView().findViewById<Button>(R.id.btn_select_rule_data).text = data.evluationName
                evaluationId = data.evaluationId
                getData()
            }
            // The dialog opens before the rules arrive; setData in the success callback fills it
            // later.
            dialogListData?.show()
            val param = HashMap<String,String>()
            param["mobileId"] =  mobileId.toString()
            // On success the cache is replaced with returnValue (a null value throws through !!);
            // failures are ignored.
            EvaluateRepository().getRuleDataList(context,param,{
                val returnValue = it.returnValue
                ruleData?.clear()
                ruleData?.addAll(returnValue!!)
                dialogListData?.setData(ruleData)
            },{

            })
        }

        // Initial load with the current year and the evaluationId argument.
        getData()
    }

    fun getData() {
        // The host activity must be a ContainerActivity, or the cast throws ClassCastException.
        mPresenter.getMyYearlyEvaluation(mobileId, yearStr, evaluationId?.toString(),activity as ContainerActivity)
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun loadSuccess(obj: Any?, requestCode: Int) {
        // Only request code 80045 is handled; other results are ignored.
        if (requestCode == 80045){
            val data = obj as YearlyKHListData
            val listData = data.returnValue.listVo
            // A null or empty list shows the empty view and returns, leaving the total text
            // unchanged.
            if (listData.isNullOrEmpty()){
                mStateLayout.showEmptyView()
                return
            }
            mStateLayout.showContentView()
            mDataList.clear()
            mDataList.addAll(listData)
            mAdapter.notifyDataSetChanged()
            val listTitle = data.returnValue
            requireView().findViewById<TextView>(R.id.yearly_score).text = listTitle.totalNum.toString()
            // possible == 0 labels the total "年度评价"; any other value labels it "月平均分".
            requireView().findViewById<TextView>(R.id.tv_explain).text = if (listTitle.possible == 0) "年度评价" else "月平均分"
        }
    }

    override fun startRefresh(value: Boolean) {

    }
}
