/*
 * Binds each MenuBean of the home icon grid to the shared all-functions item layout. Each row
 * shows the menu name, a notice badge and the menu image.
 */
package com.selvono.rxb.home

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.mine.MenuBean
import java.util.Vector

/**
 * 首页功能图标列表使用的adapter
 */

class HomeIconAdapter(private val fragment: HomeFragment, vector: Vector<MenuBean>) : MyBaseRecyclerAdapter<MenuBean>(R.layout.item_all_functions_item, vector) {

    override fun convert(helper: BaseViewHolder, iconBean: MenuBean) {
        helper.setText(R.id.tv_name, iconBean.menuName)
        // The tv_num badge is visible only for a positive noticeNum, so zero or a negative count
        // hides it. Its text is not set here.
        val showNewsView = iconBean.noticeNum > 0
        helper.setVisible(R.id.tv_num, showNewsView)
        val url = iconBean.menuImage
        Glide.with(fragment.requireContext().applicationContext)
                .load(url)
                .into(helper.getView<View>(R.id.image) as ImageView)
    }
}
