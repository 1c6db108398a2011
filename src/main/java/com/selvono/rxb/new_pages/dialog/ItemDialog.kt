/*
 * Builds a full-screen choice dialog from the dialog_item layout. The chained setters fill its
 * title, cancel button and item list, and each returns the dialog so calls can be strung together.
 * Plain string items pass the chosen text to the caller and close the dialog. Avatar items pass
 * the chosen ImgAndString through their adapter's own listener and leave the dialog open.
 */
package com.selvono.rxb.new_pages.dialog

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelraro.base.common_base.BaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.utils.NoScrollLinearLayoutManager

/**
 * The activity given here, or later through setContext, is the context for each list's layout
 * manager.
 */
class ItemDialog(private var context: Activity) : BaseDialog(context, R.style.DialogFullScreen) {

    fun getActivityContext(): Activity {
        return context
    }

    fun setContext(context: Activity) {
        this.context = context
    }

    /**
     * 取消按钮标题
     * @param text
     */
    fun setCancelButton(text: String?, click: (ItemDialog) -> Unit): ItemDialog {
        // With null text, the button keeps the visibility set in the layout; the click callback
        // receives this dialog so the caller can dismiss it.
        if (text != null) {
            findViewById<Button>(R.id.btnCancel).visibility = View.VISIBLE
            findViewById<Button>(R.id.btnCancel).text = text
            findViewById<Button>(R.id.btnCancel).setOnClickListener {
                click(this)
            }
        }
        return this
    }

    /**
     * 标题
     * @param text
     */
    fun setTitle(text: String?): ItemDialog {
        // A null title keeps whatever text the title view already has.
        if (text != null) {
            findViewById<TextView>(R.id.textDialogTitle).text = text
        }
        return this
    }

    /**
     * item的默认选择
     */
    fun setItem(textItem: ArrayList<String>?, itemClick: (String) -> Unit): ItemDialog {
        if (textItem != null) {
            findViewById<RecyclerView>(R.id.rvDialogItem).layoutManager =
                NoScrollLinearLayoutManager(context)
            val dialogItemAdapter =
                DialogItemAdapter(
                    textItem
                )
            // The caller's callback runs first and the dialog closes afterwards, so the callback
            // can still use the dialog's views.
            dialogItemAdapter
                .setOnItemClickListener { adapter, view, position ->
                    itemClick(adapter.data[position] as String)
                    dismiss()
                }
            findViewById<RecyclerView>(R.id.rvDialogItem).adapter =
                dialogItemAdapter
        }
        return this
    }

    /**
     * 头像和textView
     */
    fun setItemAvatar(
        textItem: ArrayList<ImgAndString>?,
        itemClick: ((ImgAndString) -> Unit)
    ): ItemDialog {
        // Each call replaces the list's layout manager and adapter, so after both setters only the
        // last list set is shown.
        if (textItem != null) {
            findViewById<RecyclerView>(R.id.rvDialogItem).layoutManager =
                NoScrollLinearLayoutManager(context)
            val dialogItemAdapter =
                DialogItemAvatarAdapter(textItem)
            // The adapter's own field is used rather than BaseQuickAdapter's item listener, and
            // nothing here dismisses the dialog.
            dialogItemAdapter.onItemClickListener = itemClick
            findViewById<RecyclerView>(R.id.rvDialogItem).adapter =
                dialogItemAdapter
        }
        return this
    }

    /**
     * The setters look up their views inside this layout, so they work only after this content
     * view is set.
     */
    override fun initView() {
        setContentView(R.layout.dialog_item)
        setGrayBottom()
    }

    override fun show() {
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
    }

    class DialogItemAdapter(data: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_dialog_item,
        data
    ) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.getView<TextView>(R.id.textDialogItem).text = item
        }
    }

    class DialogItemAvatarAdapter(data: ArrayList<ImgAndString>) :
        BaseQuickAdapter<ItemDialog.ImgAndString, BaseViewHolder>(
            R.layout.item_dialog_avatar_item,
            data
        ) {
        // The getter is renamed so it does not clash with BaseQuickAdapter.getOnItemClickListener()
        @get:JvmName("getItemClickListener")
        var onItemClickListener: ((ImgAndString) -> Unit)? = null

        override fun convert(helper: BaseViewHolder, item: ImgAndString) {
            val textView = helper.getView<TextView>(R.id.textDialogItem)
            val img = helper.getView<ImageView>(R.id.imgDialogItem)
            textView.text = item.text
            // Only the text view takes the click, so taps elsewhere in the row do nothing.
            textView.setOnClickListener {
                onItemClickListener?.invoke(item)
            }
        }
    }

    data class ImgAndString(var img: String, var text: String)
}
