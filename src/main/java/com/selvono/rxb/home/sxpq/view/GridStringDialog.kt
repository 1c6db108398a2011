/*
 * Shows the strings of itemList as a two-column grid of checkable items inside an AlertDialog and
 * reports each newly picked string to the listener. onCreate sets the layout and builds the
 * adapter, which marks a row as checked when its position equals checkedPosition. A tap on a
 * different row moves checkedPosition and redraws only the old and new rows.
 */
package com.selvono.rxb.home.sxpq.view

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter

class GridStringDialog(context: Context, val itemList: List<String>, private val mOnItemClickListener: onItemClickListener? = null) : AlertDialog(context) {

    /**
     * Starts at 0, so the first item appears checked before any tap, and no callback is made for
     * it.
     */
    var checkedPosition = 0
    private var mAdapter: MyBaseRecyclerAdapter<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData(savedInstanceState)
    }

    fun initData(savedInstanceState: Bundle?) {
        setContentView(R.layout.dialog_grid_string)
        initRecyclerView();
    }

    protected fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView)!!.layoutManager = GridLayoutManager(context, 2)
        mAdapter = object : MyBaseRecyclerAdapter<String>(R.layout.item_checked_text, itemList) {
            override fun convert(holder: BaseViewHolder?, item: String?) {
                holder?.setText(R.id.checkedText, item)
                holder?.setChecked(R.id.checkedText, checkedPosition == holder.adapterPosition)
            }
        }
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (checkedPosition != position) {
                var oldPosition = checkedPosition
                checkedPosition = position
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(oldPosition)

                mOnItemClickListener?.onSeclected(itemList[position])
            }
        }
        findViewById<RecyclerView>(R.id.mRecyclerView)!!.adapter = mAdapter
    }
    override fun show() {
        super.show()
        // mAdapter is created in onCreate, which first runs inside super.show(). This refresh
        // redraws the check marks when checkedPosition was changed from outside between showings.
        mAdapter?.notifyDataSetChanged()
    }
}
