/*
 * Supplies a tab strip with one title view for each string in titleList and a rounded highlight
 * behind the selected title. Each title is linked to the ViewPager page with the same index.
 */
package com.selvono.rxb.view

import android.content.Context

import androidx.viewpager.widget.ViewPager

import com.selvono.rxb.R
import com.selvono.rxb.util.DisplayUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MyNavigatorAdapter(var titleList: List<String>, var pager: ViewPager) :
    CommonNavigatorAdapter() {
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = ColorTransitionPagerTitleView(context)
        // The selected title is white and the others are d_background; the title view blends
        // between the two as the selection changes.
        commonPagerTitleView.selectedColor = commonPagerTitleView.resources.getColor(R.color.white)
        commonPagerTitleView.normalColor = commonPagerTitleView.resources.getColor(R.color.d_background)
        commonPagerTitleView.text = titleList[index]
        // Tapping a title moves the pager to that index, so the order of titleList must match the
        // order of the pager's pages.
        commonPagerTitleView.setOnClickListener { pager.currentItem = index }
        return commonPagerTitleView
    }

    override fun getCount(): Int {
        return titleList.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = WrapPagerIndicator(context)
        // The 38dp corner radius is converted to pixels for the current screen density. The fill
        // uses the same color as unselected titles.
        indicator.roundRadius = DisplayUtils.dp2px(context, 38F).toFloat()
        indicator.fillColor = indicator.resources.getColor(R.color.d_background)
        return indicator
    }
}
