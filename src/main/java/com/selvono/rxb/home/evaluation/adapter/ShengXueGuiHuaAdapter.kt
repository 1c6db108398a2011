/*
 * Binds ShengXeGuiHuaVo items to rows of two layouts, chosen by each item's view type. The base
 * multi-item adapter picks the layout registered in init for an item's type, then calls convert.
 * convert loads the school logo with shared Glide options and fills the text views by type. An
 * item whose type matches neither constant still gets the logo but no text set here.
 */
package com.selvono.rxb.home.evaluation.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.home.XueQingFenXi.bean.ShengXeGuiHuaVo

class ShengXueGuiHuaAdapter(data: MutableList<ShengXeGuiHuaVo>) : BaseMultiItemQuickAdapter<ShengXeGuiHuaVo, BaseViewHolder>(data) {
    companion object {
        val SHENG_XUE_GUI_HUA = 1
        val PIAN_KE_TI_SHENG = 2
    }

    /**
     * These type-to-layout pairs must be registered before rows are created, because the base
     * adapter resolves each row's layout from them.
     */
    init {
        addItemType(SHENG_XUE_GUI_HUA, R.layout.item_pian_ke_ti_sheng)
        addItemType(PIAN_KE_TI_SHENG, R.layout.item_adviser_recycler)
    }

    override fun convert(helper: BaseViewHolder, item: ShengXeGuiHuaVo) {
        val options = RequestOptions()
                .placeholder(R.drawable.renxingbao_tubiao).error(R.drawable.renxingbao_tubiao)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(mContext).load(item.schoolLogo).apply(options).into(helper.getView<ImageView>(R.id.imgPic))

        when(helper.itemViewType) {
            SHENG_XUE_GUI_HUA -> {
                helper.setText(R.id.textCouseName,item.organName)
                Glide.with(mContext).load(item.schoolLogo).apply(options).into(helper.getView<ImageView>(R.id.imgPic))
            }

            PIAN_KE_TI_SHENG ->{
                helper.setText(R.id.textCouseName,item.courseName)
                helper.setText(R.id.textSchoolLabel,item.organName)
                Glide.with(mContext).load(item.firstUrl).apply(options).into(helper.getView<ImageView>(R.id.imgPic))

                // If either time is null the text is cleared, so a reused row does not keep an
                // earlier item's range.
                if (item.beginTimeStr != null && item.endTimeStr != null) {
                    // Keeps only the text before the first space of each time: begin "X Y" and end
                    // "Z W" show as "X~Z".
                    helper.setText(R.id.textTime, item.beginTimeStr.split(" ")[0]+"~"+ item.endTimeStr.split(" ")[0])
                } else {
                    helper.setText(R.id.textTime, "")
                }

                helper.setText(R.id.textCouseLabel,item.courseLabel)
            }
        }
    }
}
