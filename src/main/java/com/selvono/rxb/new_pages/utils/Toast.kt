/*
 * Sets ToastUtils' shared default style once through initToast, then shows short toasts and
 * cancels them after a chosen delay instead of the platform duration.
 */
package com.selvono.rxb.new_pages.utils

import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils

class Toast {
    companion object {
        /**
         * 初始化设置
         */
        @JvmStatic
        fun initToast(){
            // Centered, then moved 200 pixels down on the y axis.
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 200);
            ToastUtils.getDefaultMaker().setBgColor(Color.GRAY)
            ToastUtils.getDefaultMaker().setTextColor(Color.WHITE)
            ToastUtils.getDefaultMaker().setTextSize(13)
        }

        /**
         * 自定义显示时长为1.2秒
         */
        @JvmStatic
        fun show(text: String){
            ToastUtils.showShort(text)
            // Handler() binds to the calling thread's Looper, so show must be called from a thread
            // with a Looper, usually the main thread.
            val handler = Handler()
            handler.postDelayed(Runnable {
                // cancel() closes whatever toast is showing when the delay ends, which may be a
                // newer one.
                ToastUtils.cancel()
            }, 1200L)
        }

        /**
         * 自定义显示时长
         */
        @JvmStatic
        fun show(text: String,showTime: Long){
            ToastUtils.showShort(text)
            val handler = Handler()
            handler.postDelayed(Runnable {
                ToastUtils.cancel()
            }, showTime)
        }
    }
}
