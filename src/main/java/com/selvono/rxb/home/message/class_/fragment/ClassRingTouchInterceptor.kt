package com.selvono.rxb.home.message.class_.fragment

import android.view.MotionEvent
import android.view.View

/**
 * Touch interceptor of the class-circle row menu (a PopupWindow): it lets every touch through, so
 * the popup's own outside-touch handling closes it and its buttons get their clicks.
 */
class ClassRingTouchInterceptor : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = false
}
