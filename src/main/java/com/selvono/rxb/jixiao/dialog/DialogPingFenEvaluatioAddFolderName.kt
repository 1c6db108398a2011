/*
 * Shows a full-width, centred, undimmed dialog with a folder-name field, a save control and a
 * close icon. initView finds the three views and wires them: save runs the callback set through
 * setOnSaveClick, and close dismisses the dialog. The dialog reads no text itself, so a save
 * handler has to take the name from edit_folder_name.
 */
package com.selvono.rxb.jixiao.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog

class DialogPingFenEvaluatioAddFolderName(context: Context) : BaseDialog(context) {
    var iv_dialog_add_folder_close:ImageView? = null
    var edit_folder_name : EditText? = null
    var tv_dialog_add_folder_name_save:TextView? = null
    var itemClick: (() -> Unit)? = null
    init {
        //窗口背景透明，宽度铺满屏幕并居中
        val window: Window = window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setDimAmount(0f)
        val wl = window.attributes
        var dm: DisplayMetrics = DisplayMetrics()
        window.windowManager?.defaultDisplay?.getMetrics(dm)
        wl?.width = dm.widthPixels

        /**
         * 窗口的x,y轴的坐标,可以在坐标里设置，不过坐标值会根据外部布局的变化而变化，
         * 如果外部布局以gravity的方式填充在某个位置，xy坐标值就会自动调整（父布局中设置Gravity属性是必要条件），
         * 如果外部布局没设置Gravity，则窗口坐标按(0, 0)进行摆放
         */
        wl?.gravity = Gravity.CENTER
        if (wl?.gravity == Gravity.CENTER) {
            wl.y = 0
        }
        window.attributes = wl
    }

    fun setOnSaveClick(itemClick: () -> Unit){
        this.itemClick = itemClick
    }

    override fun initView():View{
        var view = LayoutInflater.from(context).inflate(R.layout.pinjia_details_evaluation_add_fload_name, null)

        iv_dialog_add_folder_close = view.findViewById<ImageView>(R.id.iv_dialog_add_folder_close)
        edit_folder_name = view.findViewById<EditText>(R.id.edit_folder_name)
        tv_dialog_add_folder_name_save = view.findViewById<TextView>(R.id.tv_dialog_add_folder_name_save)

        tv_dialog_add_folder_name_save?.setOnClickListener {
            // Save does not dismiss, so the dialog stays open unless the callback closes it. With
            // no callback set, the tap does nothing.
            itemClick?.invoke()
        }

        iv_dialog_add_folder_close?.setOnClickListener {
            dismiss()
        }

        return view
    }

    /**
     * Only forwards to show.
     */
    fun showDialog(){
        this.show()
    }





    /**
     * Dismisses after the base handling, so back closes the dialog even when it is not cancelable.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }
}
