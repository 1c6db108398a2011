/*
 * Shows toasts through one shared Toast that each method creates on first use and then reuses, so
 * a new message replaces the text of the one on screen instead of queueing another toast. The
 * instance is built from the first caller's application context and is kept even after hideToast.
 */
package com.selvono.rxb.util

import android.content.Context
import android.widget.Toast

object ToastUtil {
    private var toast: Toast? = null

    /**
     * 短暂显示Toast提示(来自String)
     */
     fun showShort(context: Context?, sequence: CharSequence?) {
        // Only the first call creates the Toast. Later calls change its text and duration.
        if (toast == null) {
            toast = Toast.makeText(context?.applicationContext, sequence, Toast.LENGTH_SHORT)
        }else if(toast != null) {
            toast!!.setText(sequence)
            toast!!.duration = Toast.LENGTH_SHORT
        }
        toast?.show()
    }

    /**
     * 短暂显示Toast提示(来自res)
     */
     fun showShort(context: Context?, message: Int) {
        // The Int is a string resource id, resolved by Toast.makeText or setText.
        if (toast == null) {
            toast = Toast.makeText(context?.applicationContext,message, Toast.LENGTH_SHORT)
        } else if (toast != null) {
            toast!!.setText(message)
            toast!!.duration = Toast.LENGTH_SHORT
        }
        toast?.show()
    }

    /**
     * 长时间显示Toast提示(来自String)
     */
     fun showLong(context: Context?, message: CharSequence) {
        // Duration is reset on every call, since the shared toast keeps whatever an earlier call
        // set.
        if (toast == null) {
            toast = Toast.makeText(context?.applicationContext, message, Toast.LENGTH_LONG)
        } else if (toast != null) {
            toast!!.setText(message)
            toast!!.duration = Toast.LENGTH_LONG
        }
        toast?.show()
    }

    /**
     * 长时间显示Toast提示(来自res)
     */
     fun showLong(context: Context?, message: Int) {
        if (toast == null) {
            toast = Toast.makeText(context?.applicationContext,message, Toast.LENGTH_LONG)
        } else if (toast != null) {
            toast!!.setText(message)
            toast!!.duration = Toast.LENGTH_LONG
        }
        toast?.show()
    }

    /**
     * 自定义显示Toast时间
     */
     fun show(context: Context?, sequence: CharSequence, duration: Int) {
        if (toast == null) {
            toast = Toast.makeText(context?.applicationContext, sequence, duration)
        } else if (toast != null) {
            toast!!.setText(sequence)
            toast!!.duration = duration
        }
        toast?.show()
    }


    /**
     * Cancels the current toast but keeps the reference, so the next show call reuses it.
     */
    fun hideToast() {
        if (toast != null)
            toast?.cancel()
    }
}
