/*
 * Shows a dialog that lists five fixed student status labels as tags and reports the chosen label
 * through ResultHandler. The constructor builds the dialog and its listeners once. show() then
 * displays it at 80% of the screen width and refreshes the tags. The confirm button reads the
 * first selected tag position and passes that label on, while cancel just dismisses the dialog.
 */
package com.selvono.rxb.home.evaluation.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.selvono.rxb.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class NewStudentStatusDiaog(context: Context, resultHandler: ResultHandler) {

    /**
     * 上下文环境
     */
    private val context: Context

    /**
     * 回调
     */
    private val handler: ResultHandler

    /**
     * 对话框
     */
    private var datePickerDialog: AlertDialog? = null

    /**
     * 标签流布局
     */
    private var mTagFlowLayout: TagFlowLayout? = null

    /**
     * 选择数据
     */

    private var values: List<String>

    /**
     * values must be assigned before initDialog runs, because the tag adapter is built from it
     * there.
     */
    init {
        values = arrayListOf("继续深造", "创业", "未工作", "未换工作", "更换工作")
        this.context = context
        handler = resultHandler
        initDialog()
    }

    /**
     * 初始化对话框
     */
    private fun initDialog() {
        // Because of this null check, the views and listeners are only built once per instance.
        if (datePickerDialog == null) {
            val dialogBuilder = AlertDialog.Builder(context, R.style.time_dialog)
            datePickerDialog = dialogBuilder.create()
            if (datePickerDialog != null) datePickerDialog!!.setCancelable(true)
            if (datePickerDialog != null) datePickerDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogView = LayoutInflater.from(context).inflate(R.layout.custom_new_student_status_picker, null)
            if (datePickerDialog != null) datePickerDialog!!.setView(dialogView)

            //绑定控件id
            mTagFlowLayout = dialogView?.findViewById(R.id.flow_layout)
            if (mTagFlowLayout != null){
                // Each tag is a TextView inflated from item_student_status and given its label.
                mTagFlowLayout!!.adapter =  object:TagAdapter<String>(values){
                    override fun getView(parent: FlowLayout, position: Int, t: String): View {
                        val tvTagISView = LayoutInflater.from(context.applicationContext)
                            .inflate(
                                R.layout.item_student_status,
                                null,
                                false
                            ) as TextView

                        tvTagISView.text = t
                        return tvTagISView
                    }

                }
            }

            // The first label is preselected, so confirming without touching a tag still returns a
            // value.
            mTagFlowLayout?.adapter?.setSelectedList(*intArrayOf(0))

            if (dialogView != null) dialogView.findViewById<View>(R.id.tv_cancel)?.setOnClickListener { datePickerDialog?.dismiss() }
            if (dialogView != null) dialogView.findViewById<View>(R.id.tv_sure)?.setOnClickListener {
                // If nothing is selected or the layout is missing, the index falls back to 0. An
                // index past the end of values yields an empty string.
                val selectedPositionList: Set<Int>? = mTagFlowLayout?.selectedList
                val index = selectedPositionList?.firstOrNull()
                if (handler!= null){
                    handler.handle(values.getOrElse(index?:0){""})
                }

                datePickerDialog?.dismiss()
            }
        }
    }

    /**
     * 对话框展示
     */
    fun show() {
        // A height of 0 keeps the dialog's own height, so only the width is forced.
        dealDialog(datePickerDialog, 0F)
        // Redraws the tags after the dialog is on screen.
        mTagFlowLayout?.adapter?.notifyDataChanged()
    }

    /**
     * 处理对话框
     *
     * @param datePickerDialog
     * @param height           屏幕比例
     */
    private fun dealDialog(datePickerDialog: AlertDialog?, height: Float) {
        // The dialog is shown before its window attributes are changed, so the new size applies to
        // the live window.
        if (datePickerDialog != null) datePickerDialog.show()
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val d = wm.defaultDisplay // 获取屏幕宽、高
        val p = datePickerDialog?.window?.attributes // 获取对话框当前的参数值
        // For example, a 1080 px wide display gives a dialog width of 864 px.
        p?.width = (d.width * 0.8).toInt() // 宽度设置为屏幕的0.8
        if (height != 0f) {
            // A nonzero height is a fraction of the screen height: 0.5 on a 1920 px display gives
            // 960 px.
            p?.height = (d.height * height).toInt()
        }
        datePickerDialog?.window?.attributes = p // 设置生效
        datePickerDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Receives the chosen label, which this dialog only ever takes from values or falls back to an
     * empty string.
     */
    interface ResultHandler {
        fun handle(resultString: String?)
    }


}
