package com.selvono.rxb.home.red_envelope.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.selvono.rxb.R

/**
 * Asks for one prize tier of an envelope or activity ("活动一/二/三"): the prize's name and how
 * many of it are handed out. Confirm passes both to the listener and closes; either one empty
 * keeps the dialog open.
 */
class RedEnvelopePrizeDialog(context: Context) : AlertDialog(context) {

    interface ConfirmClickListener {
        fun onClick(typeName: String, prizeCount: String)
    }

    private val textType: TextView
    private val editName: EditText
    private val editCount: EditText
    private var listener: ConfirmClickListener? = null

    init {
        val view = layoutInflater.inflate(R.layout.dialog_red_envelope_prize, null)
        textType = view.findViewById(R.id.textPrizeType)
        editName = view.findViewById(R.id.editPrizeName)
        editCount = view.findViewById(R.id.editPrizeCount)
        view.findViewById<TextView>(R.id.text_cancle).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.text_confirm).setOnClickListener {
            val name = editName.text.toString().trim()
            val count = editCount.text.toString().trim()
            when {
                TextUtils.isEmpty(name) -> Toast.makeText(context, "请输入活动名称", Toast.LENGTH_SHORT).show()
                TextUtils.isEmpty(count) || (count.toIntOrNull() ?: 0) <= 0 ->
                    Toast.makeText(context, "请输入活动数量", Toast.LENGTH_SHORT).show()
                else -> {
                    listener?.onClick(name, count)
                    dismiss()
                }
            }
        }
        setView(view)
    }

    /** The tier shown as the title, e.g. "活动一". */
    fun setType(type: String?) {
        textType.text = type
    }

    /** Prefills the prize name (the tier's earlier value, if any). */
    fun setTypeName(typeName: String?) {
        editName.setText(typeName ?: "")
    }

    /** Prefills the prize count. */
    fun setPrizeCount(prizeCount: String?) {
        editCount.setText(prizeCount ?: "")
    }

    fun setOnConfirmClickListener(listener: ConfirmClickListener) {
        this.listener = listener
    }
}
