/*
 * Fragment where the user picks care filter conditions from a server-provided list and sends the
 * choice back through a sticky bus event. initData asks the presenter for conditions, and
 * showCondition fills containerCondition and refreshes the adapter built in initView. The
 * adapter's selection callback keeps smallConditions and bigIds in step. Clear resets every
 * selection, while confirm posts both lists under the "condition_care" tag and closes the host
 * activity, as do the toolbar back arrow and the back key.
 */
package com.selvono.rxb.new_pages.fragment.care_selector

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.selvono.rxb.R
import com.selvono.rxb.base.common_base.AbstractBaseFragment
import com.selvono.rxb.base.common_base.AppToolBar
import com.selvono.rxb.new_pages.adapter.CareConditionAdapter
import com.selvono.rxb.new_pages.model.CareConditionResponseModelItem
import com.selvono.rxb.new_pages.model.Small
import com.selvono.rxb.new_pages.utils.LogUtil

/**
 * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads them
 * back into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class CareSelectorFragment : AbstractBaseFragment<CareSelectorPresenter>(), CareSelectorContract.View,
    AppToolBar.OnToolBarClickListener, View.OnClickListener {
    var param1: String? = null
    var param2: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }


    override fun onSupportInvisible() {
        super.onSupportInvisible()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CareSelectorFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun initinject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_care_selector
    /**
     * Ignores the value; the layout always comes from getLayoutId.
     */
    override fun setLayoutId(value: Int) {}

    override fun setToolBar(toolBar: AppToolBar) {
        toolBar.setLeftArrowCentreTextRightText(_mActivity,"筛选条件",false,"")
        toolBar.setOnToolBarClickListener(this)
    }

    override fun toolBarClick(v: View) {
        when (v.id) {
            R.id.btnTitleLeft ->{
                _mActivity.finish()
            }
        }
    }

    /**
     * Same list object the adapter receives in initView, so showCondition can append to it and
     * only needs to notify.
     */
    var containerCondition: ArrayList<CareConditionResponseModelItem> = ArrayList()
    var conditionAdapter: CareConditionAdapter? = null
    var smallConditions: ArrayList<Small> = ArrayList()
    var bigIds: ArrayList<String> = ArrayList()


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnClearSelector -> {
                // Resets isSelected on every small item so the adapter redraws them all as
                // unchosen, then both result lists are emptied to match.
                containerCondition.forEach {
                    it.smallList.forEach { small ->
                        small.isSelected = false
                    }
                }
                smallConditions.clear()
                bigIds.clear()
                conditionAdapter?.notifyDataSetChanged()
            }
            R.id.btnConfirm -> {
                // Sticky posting lets a subscriber that registers after this event still receive
                // it; if nothing was chosen, both lists are posted empty.
                BusUtils.postSticky("condition_care", ChosenCondition(bigIds, smallConditions))
                _mActivity.finish()
            }
        }

    }

    override fun initView() {
        // The callback toggles the small item in smallConditions using Small's equals. bigIds holds
        // a big id only while one of its small items is chosen, and the clear button empties it.
        conditionAdapter = CareConditionAdapter(_mActivity, containerCondition) { big, small, adapter ->
            if (smallConditions.contains(small)) {
                smallConditions.remove(small)
            } else {
                smallConditions.add(small)
            }
            // Example: a big item has smalls A and B. Choosing A adds its id, choosing B leaves
            // it, unchoosing A keeps it because B is still chosen, and unchoosing B removes it.
            if (big.smallList.none { smallConditions.contains(it) }) {
                bigIds.remove(big.careTypeBigId)
            } else if (!bigIds.contains(big.careTypeBigId)) {
                bigIds.add(big.careTypeBigId)
            }

        }
        // view!! throws if initView runs before the fragment's view exists.
        val rvCondition = view!!.findViewById<RecyclerView>(R.id.rvCondition)
        rvCondition.layoutManager = LinearLayoutManager(_mActivity)
        rvCondition.adapter = conditionAdapter
    }

    override fun initData() {
        mPresenter?.getCondirtionList()
    }

    override fun initListener() {
        view!!.findViewById<Button>(R.id.btnClearSelector).setOnClickListener(this)
        view!!.findViewById<Button>(R.id.btnConfirm).setOnClickListener(this)
    }

    override fun onBackPressedSupport(): Boolean {
        _mActivity.finish()
        return true
    }

    override fun showCondition(data: ArrayList<CareConditionResponseModelItem>) {
        containerCondition.addAll(data)
        LogUtil.d("条件数组长度:${containerCondition.size}")
        // If initView has not set the adapter yet, the data is kept but no refresh is requested.
        conditionAdapter?.notifyDataSetChanged()
    }

}
