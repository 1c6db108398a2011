/*
 * Shows red-envelope conditions in an alert dialog and lets the user toggle up to three of them.
 * updateData replaces the list and resets the selection counters, and show refreshes the adapter
 * before sizing the window. Item clicks flip each item's isSelected flag and keep
 * checkPositionSize and mIsSingle in step with it. Picks that would exceed three, or that would
 * mix a single-only item with others, are refused. The confirm button does nothing until
 * setOnConfirmClickListener is called.
 */
package com.selvono.rxb.home.red_envelope.dialog

import android.app.Activity
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.red_envelope.present.RedBagConditionTypeReturnValue

class EnvelopeOptionDialog(context: Activity) : AlertDialog(context) {

    private var activity: Activity? = null
    private var textCancle: TextView? = null
    private var textConfirm: TextView? = null
    private var recyclerViewrRight: RecyclerView? = null
    /**
     * Backing list shared with the adapter; updateData mutates it in place so the adapter keeps
     * the same reference.
     */
    private val mRedBagConfitionTypeList = ArrayList<RedBagConditionTypeReturnValue>()
    var strItemsAdapter: MyBaseRecyclerAdapter<RedBagConditionTypeReturnValue>? = null
    /**
     * Number of items currently selected; it changes with isSelected toggles and is also lowered
     * by checkedMinus.
     */
    private var checkPositionSize = 0
    /**
     * isSingle of the last item turned on, or 0 after any deselect or reset; a value of 1 blocks
     * further selections.
     */
    private var mIsSingle = 0

    init {
        this.activity = context
        initView()
    }

    private fun initView() {
        val view = layoutInflater.inflate(R.layout.dialog_teacher, null)
        recyclerViewrRight = view.findViewById(R.id.listView)
        view.findViewById<View>(R.id.linearLayout_search)?.visibility = View.GONE
        view.findViewById<TextView>(R.id.text_dialog_title)?.text = "请选最多三个条件"
        textCancle = view.findViewById(R.id.text_cancle)
        textConfirm = view.findViewById(R.id.text_confirm)
        textConfirm?.setBackgroundColor(ContextCompat.getColor(context, R.color.redcf3a3e))
        setView(view)
        strItemsAdapter = object :
            MyBaseRecyclerAdapter<RedBagConditionTypeReturnValue>(R.layout.item_redbag_option,mRedBagConfitionTypeList) {
            override fun convert(holder: BaseViewHolder?, item: RedBagConditionTypeReturnValue?) {
                holder?.setText(R.id.radio2, item?.oneconditionName)
                holder?.setChecked(R.id.radio2, item?.isSelected?: false)
            }
        }
        textCancle?.setOnClickListener {
            dismiss()
        }
        strItemsAdapter?.setOnItemClickListener { adapter, _, position ->
            val redBagConditionTypeReturnValue = mRedBagConfitionTypeList.getOrNull(position)
            // A single-only item cannot be added once anything else is selected, but it can still
            // be deselected.
            if (redBagConditionTypeReturnValue?.isSingle == 1 && !redBagConditionTypeReturnValue!!.isSelected
                && checkPositionSize > 0) {
                ToastUtils.showShortToast(context, "只能单独选择${redBagConditionTypeReturnValue.oneconditionName}")
                return@setOnItemClickListener
            }
            if (redBagConditionTypeReturnValue != null) {
                // 最多选3个
                if (!(redBagConditionTypeReturnValue.isSelected) && (checkPositionSize >= 3)) {
                    return@setOnItemClickListener
                }
                // 判断多选是不是与可多选的选项有冲突
                if (!(redBagConditionTypeReturnValue.isSelected) && checkPositionSize > 0) {
                    if (mIsSingle == 1) {
                        ToastUtils.showShortToast(context, "与已选择项冲突")
                        return@setOnItemClickListener
                    }
                }

                // Example: with two items picked, tapping a third unselected item makes the count
                // 3, and a fourth tap then returns at the limit check above.
                redBagConditionTypeReturnValue.isSelected = !(redBagConditionTypeReturnValue.isSelected)
                if (redBagConditionTypeReturnValue.isSelected) {
                    checkPositionSize++
                    mIsSingle = redBagConditionTypeReturnValue.isSingle
                } else {
                    mIsSingle = 0
                    checkPositionSize--
                }
            }
            // Runs even when the position has no item, refreshing only that row.
            adapter.notifyItemChanged(position)
        }
        recyclerViewrRight?.layoutManager = LinearLayoutManager(context)
        recyclerViewrRight?.adapter = strItemsAdapter
        strItemsAdapter?.notifyDataSetChanged()
    }

    /**
     * Each call replaces the previous confirm handler, which fires only when at least one item is
     * selected and passes empty strings for both arguments.
     */
    fun setOnConfirmClickListener(onClickListener: ConfirmClickListener) {
        textConfirm?.setOnClickListener {
            if (checkPositionSize > 0) {
                onClickListener.onClick("", "")
                dismiss()
            }
        }
    }

    override fun show() {
        strItemsAdapter?.notifyDataSetChanged()
        super.show()
        dealDialog()
    }

    private fun dealDialog() {
        val defaultDisplay: Display? = activity?.windowManager?.defaultDisplay
        val params: WindowManager.LayoutParams? = window?.attributes
        // Width is 76% of the display width, truncated, so a 1080-pixel display gives 820; with no
        // activity or display it becomes 0.
        params?.width = ((defaultDisplay?.width ?: 0) * 0.76).toInt()
        window?.attributes = params
        window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    fun updateData(redBagConfitionTypeList: ArrayList<RedBagConditionTypeReturnValue>) {
        mRedBagConfitionTypeList.clear()
        mRedBagConfitionTypeList.addAll(redBagConfitionTypeList)
        // The counters reset to zero whatever isSelected flags the new items carry.
        checkPositionSize = 0
        mIsSingle = 0
        strItemsAdapter?.notifyDataSetChanged()
    }

    /**
     * Lowers the selection count without touching any item's flag or mIsSingle.
     */
    fun checkedMinus() {
        checkPositionSize--
    }
}
