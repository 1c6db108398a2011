/*
 * Binds a sectioned list of PerfectSection rows. BaseSectionQuickAdapter inflates the first layout
 * for student rows and the second for header rows, then sends each row to convert or convertHead.
 * Student rows load a photo through Glide and show the student and class names. Header rows show
 * an optional icon, header text and title.
 */
package com.selvono.rxb.home.XueQingFenXi

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.home.XueQingFenXi.bean.perfect_student.PerfectSection

class GradePerfectAdapter(data: MutableList<PerfectSection>) : BaseSectionQuickAdapter<PerfectSection, BaseViewHolder>(R.layout.item_xue_qing_grade_perfect, R.layout.item_grade_perfect_tabel, data) {


    override fun convert(helper: BaseViewHolder?, item: PerfectSection?) {


        val options = RequestOptions().error(R.mipmap.main_mini_m)
                .placeholder(R.drawable.lapprove)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        helper?.getView<ImageView>(R.id.ivGradePerfectLogo)?.let {
            Glide.with(mContext)
                    .load(item?.t?.studentImage)
                    .apply(options)
                    .into(it)
        }
        // 设置正常item的文本
        helper?.setText(R.id.textGradePerfectTitle, item?.t?.studentName)
        helper?.setText(R.id.textGradeName, item?.t?.className)


    }

    override fun convertHead(helper: BaseViewHolder?, item: PerfectSection?) {

        // The icon is set only when iconPath is non-null, so a recycled header view with a null
        // path keeps the image it showed last.
        item?.iconPath?.let { helper?.setImageResource(R.id.imageLabel, it) }
        helper?.setText(R.id.info, item?.header)
        helper?.setText(R.id.textTitle, item?.title)

    }

}
