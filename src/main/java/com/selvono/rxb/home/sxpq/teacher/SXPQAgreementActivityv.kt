/*
 * Builds an alert dialog that shows a bundled HTML asset in a WebView, with cancel and confirm
 * buttons. Confirm stores isAgree as true through MMKVUtil and closes the dialog. Cancel closes
 * it, calls the handler, then tears down the WebView. Construct the class, then call show().
 */
package com.selvono.rxb.home.sxpq.teacher

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog

import com.selvono.rxb.R
import com.selvono.rxb.home.sxpq.view.ConfirmClick
import com.selvono.rxb.util.MMKVUtil

class SXPQAgreementActivityv(context: Context,  val handler: ConfirmClick) {
    var mDialog: AlertDialog
    var textView: WebView? = null

    init {
        val builder = AlertDialog.Builder(context)
        val from = LayoutInflater.from(context.applicationContext)
        val inflate: View? = from.inflate(R.layout.activity_sxpq_agreement, null)
        builder.setView(inflate)
        mDialog = builder.create()
        builder.setCancelable(false)
        // Back presses and outside taps cannot close it, so only the two buttons dismiss it.
        mDialog.setCancelable(false)
        textView = inflate?.findViewById(com.quadanix.feedback.R.id.textView)
        textView?.loadUrl("file:///android_asset/management.html")
        inflate?.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            mDialog.dismiss()
            handler.handle()
            // Only the cancel path destroys the WebView.
            destoryWebView()
        }
        inflate?.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            MMKVUtil.getDefault().putBoolean("isAgree", true).apply()
            mDialog.dismiss()
        }
    }
    fun show(){mDialog.show()}

    private fun destoryWebView() {
        if(null != textView) {
            val parent: ViewParent? = textView?.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(textView)
            }
            textView?.stopLoading()
            textView?.settings?.javaScriptEnabled = false
            textView?.clearHistory();
            textView?.clearView()
            textView?.removeAllViews()
            // Errors from destroy are swallowed so that a cancel click cannot crash.
            try {
                textView?.destroy()
            } catch (ex: Throwable) {
            }

        }
    }

}
