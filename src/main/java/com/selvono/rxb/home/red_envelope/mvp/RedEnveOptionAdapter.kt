package com.selvono.rxb.home.red_envelope.mvp

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.home.red_envelope.present.RedBagConditionTypeReturnValue

/**
 * The conditions chosen for an activity, one row each. A repeated condition (isSingle != 1) asks
 * for its count; a one-time condition (isSingle == 1) asks for its count and a start and end time.
 * Typed counts go straight into the item's optionCount; the times are picked by the screen, which
 * hears the clicks on textOneTimeStart / textOneTimeEnd (and textDelete) through its
 * OnItemChildClickListener and writes optionStart / optionEnd.
 */
class RedEnveOptionAdapter(data: List<RedBagConditionTypeReturnValue>) :
        BaseMultiItemQuickAdapter<RedBagConditionTypeReturnValue, BaseViewHolder>(data) {

    init {
        addItemType(REPEAT, R.layout.item_redbag_option_repeat)
        addItemType(ONCE, R.layout.item_redbag_option_once)
    }

    override fun getDefItemViewType(position: Int): Int =
            if (mData[position].isSingle == 1) ONCE else REPEAT

    override fun convert(holder: BaseViewHolder, item: RedBagConditionTypeReturnValue) {
        holder.setText(R.id.textOptionName, item.oneconditionName)
        val editCount = holder.getView<EditText>(R.id.editOptionCount)
        // A recycled row still carries the watcher of the item it showed before.
        (editCount.tag as? TextWatcher)?.let { editCount.removeTextChangedListener(it) }
        editCount.setText(item.optionCount ?: "")
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.optionCount = s?.toString()?.trim()
            }
        }
        editCount.addTextChangedListener(watcher)
        editCount.tag = watcher
        holder.addOnClickListener(R.id.textDelete)
        if (item.isSingle == 1) {
            holder.setText(R.id.textOneTimeStart, if (item.optionStart.isNullOrEmpty()) "开始时间" else item.optionStart)
            holder.setText(R.id.textOneTimeEnd, if (item.optionEnd.isNullOrEmpty()) "结束时间" else item.optionEnd)
            holder.addOnClickListener(R.id.textOneTimeStart, R.id.textOneTimeEnd)
        }
    }

    private companion object {
        const val REPEAT = 0
        const val ONCE = 1
    }
}
