/*
 * Renders table cells in a multi-type list, choosing each row's layout from its item view type.
 * Plain cells show the item's text or a "未填报" placeholder, and single-person cells show a name
 * with a round avatar.
 */
package com.selvono.rxb.home.yiQingFenXi.adapter

import android.text.TextUtils
import android.widget.ImageView
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.R
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.NoZeroReportmobileUserListVo

class ContentAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    companion object {
        const val nomal = 7
        const val person_single = 8
        const val person_multi = 9
        private val data = ArrayList<MultiItemEntity>()
    }

    /**
     * Each type constant is bound to a layout here, so every item must report one of these values
     * as its item type.
     */
    init {
        addItemType(nomal, R.layout.item_table_content)
        addItemType(person_single, R.layout.item_table_content_person_single)
        addItemType(person_multi, R.layout.item_table_content_person_multi)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when (helper?.itemViewType) {
            nomal -> {
                // With a null item the safe call yields null, which TextUtils.isEmpty treats as
                // empty, so the cell shows "未填报" rather than "null".
                helper.setText(R.id.table_content_tv, if (TextUtils.isEmpty(item?.toString())) "未填报" else item?.toString())
            }
            person_single -> {
                // The cast throws ClassCastException if an item of this type is not that class.
                // The first two destructuring components are read as avatar URL and name, so
                // reordering that class's constructor properties changes what is shown.
                val vo = item as NoZeroReportmobileUserListVo
                val avatarUrl = vo.component1()
                val name = vo.component2()
                helper.setText(R.id.item_table_left_title_name_tv, name)
                // The same drawable serves as placeholder and error image, and the avatar is
                // center-cropped into a circle.
                ILFactory.getLoader().loadCircle(avatarUrl, helper.getView(R.id.item_table_left_title_avatar),
                        ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))
            }
        }
    }
}
