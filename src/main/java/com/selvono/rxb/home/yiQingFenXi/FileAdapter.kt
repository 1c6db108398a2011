package com.selvono.rxb.home.yiQingFenXi

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.home.yiQingFenXi.utils.MonitorFile

/**
 * The files attached to one text question of the report form (its rv_imgs row): a picture shows
 * the image itself, any other file its name. Tapping a file hands the question's row, all its
 * files and the tapped index to the report adapter's ivPicClick (preview or open).
 */
class FileAdapter(
        private val files: ArrayList<MonitorFile>,
        private val reportAdapter: NewPersonalReportAdapter,
        private val itemPosition: Int
) : BaseQuickAdapter<MonitorFile, BaseViewHolder>(R.layout.item_report_file, files) {

    init {
        setOnItemClickListener { _, _, position ->
            reportAdapter.ivPicClick?.invoke(itemPosition, files, position)
        }
    }

    override fun convert(helper: BaseViewHolder?, item: MonitorFile?) {
        helper ?: return
        val name = item?.fileName?.trimStart('/') ?: ""
        helper.setText(R.id.tv_file_name, name)
        val image = helper.getView<ImageView>(R.id.iv_file)
        if (reportAdapter.fileType(name) == "img") {
            Glide.with(mContext).load(item?.filePath).into(image)
        } else {
            image.setImageResource(R.drawable.shape_report_file)
        }
    }
}
