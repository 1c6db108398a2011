/*
 * A full-width centered dialog lists attached files. Tapping a row opens images in an in-app
 * previewer and other files through a view intent, and each row's close icon reports position and
 * file to a caller callback. The pictures list backs the adapter: showDialog replaces its
 * contents, and removeIndex drops one entry. Both refresh the adapter. These calls need initView
 * to have run first, since the list view and adapter are lateinit and are assigned there.
 */
package com.selvono.rxb.home.yiQingFenXi.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.jixiao.BaseDialog

class DialogMonitorFiles : BaseDialog {
    lateinit var rv_file_list: RecyclerView
    lateinit var pictureMyBaseRecyclerAdapter: MyBaseRecyclerAdapter<MonitorFile>
    var pictures: MutableList<MonitorFile> = ArrayList()
    /**
     * Gets the row's position and file when its close icon is tapped; while null, those taps do
     * nothing.
     */
    var ivClick: ((Int, MonitorFile) -> Unit)? = null

    /**
     * Makes the window background transparent and sets its width to the screen width in pixels.
     * With centered gravity, y is zeroed so there is no vertical offset.
     */
    constructor(context: Context) : super(context) {
        val window = window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window.attributes
        val m = DisplayMetrics()
        window.windowManager?.defaultDisplay?.getMetrics(m)
        params?.run {
            width = m.widthPixels
            gravity = Gravity.CENTER
            if (gravity == Gravity.CENTER) {
                y = 0
            }
        }
        window.attributes = params
    }

    /**
     * Same setup as the one-argument constructor, plus the close-icon callback.
     */
    constructor(context: Context, method: ((Int, MonitorFile) -> Unit)) : this(context) {
        ivClick = method
    }

    override fun initView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_monitor_layout, null)
        //初始化控件
        view.findViewById<View>(R.id.iv_item_1).setOnClickListener {
            dismiss()
        }
        rv_file_list = view.findViewById(R.id.rv_file_list)
        rv_file_list.layoutManager = LinearLayoutManager(context)
        pictureMyBaseRecyclerAdapter = object : MyBaseRecyclerAdapter<MonitorFile>(R.layout.item_task_file_item, pictures) {
            override fun convert(helper: BaseViewHolder, item: MonitorFile) {
                // Shows fileName without its first character, e.g. "/report.pdf" becomes
                // "report.pdf". A name must therefore have at least one character.
                var indexOf = item.fileName.substring(1, item.fileName.length)
                helper.setText(R.id.tv_item_picture_2, indexOf)
                var iv_item_file_close = helper.getView<ImageView>(R.id.iv_item_file_close)
                iv_item_file_close.setOnClickListener {
                    // layoutPosition is read at click time, so it reflects the row's current place
                    // even after earlier removals.
                    ivClick?.invoke(helper.layoutPosition, item)
                }
            }
        }
        rv_file_list.adapter = pictureMyBaseRecyclerAdapter
        //item点击事件
        pictureMyBaseRecyclerAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                try {
                    if (pictureMyBaseRecyclerAdapter.data[position] == null) return
                    val filePath = pictureMyBaseRecyclerAdapter.data[position].filePath
                    // Takes the extension including the dot, e.g. "a/b.photo.PNG" gives ".PNG",
                    // which misses the lowercase cases below and goes to the intent branch. A path
                    // with no dot makes lastIndexOf return -1, substring throws, and the catch
                    // turns the tap into a no-op.
                    val indexOf = filePath.substring(filePath.lastIndexOf("."), filePath.length)
                    when (indexOf) {
                        ".jpg", ".png", ".jpeg", ".gif" -> {
                            ImagePreview.getInstance()
                                    .setContext(context)
                                    .setImage(filePath)
                                    .setShowDownButton(false)
                                    .start()
                        }
                        else -> {
                            // If no installed app handles the parsed URI, startActivity throws and
                            // the catch below swallows it.
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(filePath)
                            context.startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        })
        return view
    }

    fun removeIndex(index: Int) {
        // index must be within the current list, or removeAt throws.
        pictures.removeAt(index)
        pictureMyBaseRecyclerAdapter.setNewData(pictures)
    }

    fun showDialog(pictures: List<MonitorFile>) {
        // Copying into the field gives removeIndex its own list to remove from.
        this.pictures.clear()
        this.pictures.addAll(pictures)
        //刷新
        pictureMyBaseRecyclerAdapter.setNewData(pictures)
    }

    /**
     * The back key also dismisses the dialog.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }


}
