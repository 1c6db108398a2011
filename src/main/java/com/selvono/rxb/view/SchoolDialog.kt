/*
 * Shows a dialog that lists branch schools as radio rows and passes item clicks to a listener the
 * caller supplies. The adapter is built once over branchSchoolData, and setData and clearData
 * change that same list in place. The row at checkedPosition is drawn checked, and show refreshes
 * the list so the mark matches checkedPosition each time the dialog opens.
 */
package com.selvono.rxb.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.presidenthome.evaluation.activity.SchoolBranchReturnValue

class SchoolDialog : AlertDialog {
    /**
     * This is public so the caller's click listener can change it; rows are redrawn from it only
     * when the adapter is notified.
     */
    var checkedPosition = 0//当前选中的位置，默认是0
    private var recyclerAdapter: MyBaseRecyclerAdapter<SchoolBranchReturnValue>?=null
    private val branchSchoolData= ArrayList<SchoolBranchReturnValue>()

    constructor(context: Context, theme: Int, onClickListener: BaseQuickAdapter.OnItemClickListener) : super(
        context,
        theme
    ) {
        initContentView(onClickListener)
    }

    constructor(context: Context, onClickListener: BaseQuickAdapter.OnItemClickListener) : super(context) {
        initContentView(onClickListener)
    }

    @SuppressLint("InflateParams")
    private fun initContentView(onClickListener: BaseQuickAdapter.OnItemClickListener) {
        val contentView = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_switch, null)

        val recyclerView = contentView.findViewById<RecyclerView>(com.quadanix.common.R.id.recyclerView)

        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)

        recyclerAdapter = object : MyBaseRecyclerAdapter<SchoolBranchReturnValue>(
            R.layout.item_dialog_type, branchSchoolData) {
            override fun convert(holder: BaseViewHolder, item: SchoolBranchReturnValue) {
                holder.setText(R.id.radio2, item.branchName)
                // The check compares against the row's adapter position, so after clearData the
                // row at position 0 is checked again.
                holder.setChecked(R.id.radio2, holder.adapterPosition == checkedPosition)
            }
        }

        recyclerAdapter?.setOnItemClickListener(onClickListener)

        recyclerView.adapter = recyclerAdapter

        setView(contentView)
    }

    override fun show() {
        super.show()
        //宽度为屏幕的0.6
        val height = context.resources.displayMetrics.widthPixels
        val layoutParams = window?.attributes
        layoutParams?.width = (height * 0.6).toInt()
        window?.attributes = layoutParams
        window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
        recyclerAdapter?.notifyDataSetChanged()
    }

    /**
     * Elements are copied into the dialog's own list, so later additions or removals on the
     * caller's list do not reach it.
     */
    fun setData(branchSchools: ArrayList<SchoolBranchReturnValue>) {
        branchSchoolData.clear()
        branchSchoolData.addAll(branchSchools)
        recyclerAdapter?.notifyDataSetChanged()
    }

    /**
     * The adapter is not notified here; the emptied list appears when show calls
     * notifyDataSetChanged.
     */
    fun clearData() {
        branchSchoolData.clear()
        checkedPosition = 0
    }
}
