/*
 * Wraps an AlertDialog that has a cancel button and a confirm button. Tapping confirm passes the
 * stored position to the registered listener and then closes the dialog. Set the content, position
 * and listener before the user taps confirm.
 */
package com.selvono.rxb.home.evaluation.fragment

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DeleteNoticeDialog(context: Activity) {
    private val dialog: AlertDialog
    private var mActivity: Activity? = null
    var position = -1
    var resultCode = 10 //请求码
    private var onConfirmListener: OnConfirmListener? = null
    fun setContent(content: String) {
        dialog.setMessage(content)
    }

    fun show() {
        // mActivity is always assigned in init, so the !! holds here. The dialog is not shown once
        // the activity is finishing.
        if (!mActivity!!.isFinishing) {
            dialog.show()
        }
    }

    fun setConfirmListener(confirmListener: OnConfirmListener) {
        onConfirmListener = confirmListener
    }

    interface OnConfirmListener {
        fun confirm(position: Int)
    }

    init {
        mActivity = context
        dialog = AlertDialog.Builder(context)
                .setTitle("提示") //标题
                .setIcon(android.R.drawable.ic_dialog_info)
                .setNegativeButton("点错了") { dialogInterface: DialogInterface, i: Int -> dialogInterface.dismiss() }
                .setPositiveButton("确定") { dialogInterface: DialogInterface, i: Int ->
                    if (onConfirmListener != null) {
                        // position is read at tap time, so a value set after show still applies.
                        // If it was never set, the listener gets -1.
                        onConfirmListener!!.confirm(position)
                    }
                    dialogInterface.dismiss()
                }
                .create()
        dialog.setCanceledOnTouchOutside(false)
    }
}
