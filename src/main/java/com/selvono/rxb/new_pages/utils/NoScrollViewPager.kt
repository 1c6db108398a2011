package com.selvono.rxb.new_pages.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that neither intercepts nor consumes touches, so swipes never change pages; pages
 * change only through code such as setCurrentItem.
 */
class NoScrollViewPager : ViewPager {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

    /**
     * 拦截事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * 触摸事件 false 就是不消费事件
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
