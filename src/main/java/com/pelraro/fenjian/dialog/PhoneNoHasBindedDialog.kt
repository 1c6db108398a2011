/*
 * A full-screen dialog that shows one user's avatar, name and account together with a title, a
 * message and up to two buttons. Each setter returns the same dialog, so a caller can chain them
 * before calling show. initView sets the layout and makes a tap on the outView area close the
 * dialog. The setters look up views inside that layout, so the content view must already be set
 * when they are called.
 */
package com.pelraro.fenjian.dialog

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.pelraro.base.common_base.BaseDialog
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.utils.GlideUtil
import de.hdodenhof.circleimageview.CircleImageView

class PhoneNoHasBindedDialog(var context: Activity) : BaseDialog(context, R.style.DialogFullScreen) {


    override fun initView() {

        setContentView(R.layout.dialog_phone_has_binded)
        setGrayCenter()
        setDialogCommonAnimationEnter()
        findViewById<View>(R.id.outView)
                .setOnClickListener { dismiss() }

    }

    fun setTitle(title: String): PhoneNoHasBindedDialog {

        findViewById<TextView>(R.id.tvTitle).setText(title)

        return this

    }

    fun setUserInfo(imageUrl: String?, name: String, account: String): PhoneNoHasBindedDialog {

        findViewById<TextView>(R.id.userName).text = name

        findViewById<TextView>(R.id.userAccount).text = account

        // The avatar loads only for a non-null, non-empty URL, and only if GlideUtil returns an
        // instance; otherwise the layout's own image stays in place.
        if (imageUrl != null && imageUrl != "") {

            GlideUtil.getIntance()?.setImageWithCache(imageUrl, findViewById<CircleImageView>(R.id.userAvatar))

        }

        return this
    }


    fun setMessage(message: String): PhoneNoHasBindedDialog {

        findViewById<TextView>(R.id.tvContent).setText(message)

        return this

    }

    /**
     * The button becomes visible only when this is called. The click callback runs before the
     * optional dismiss, so it still sees the dialog open.
     */
    fun setPositiveButton(buttonText: String, isDismiss: Boolean, click: (PhoneNoHasBindedDialog) -> Unit): PhoneNoHasBindedDialog {

        findViewById<Button>(R.id.btnPositive).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnPositive).text = buttonText
        findViewById<Button>(R.id.btnPositive).setOnClickListener {
            click(this)
            if (isDismiss) {
                dismiss()
            }
        }

        return this

    }

    /**
     * Works the same way as setPositiveButton, but for the btnNative button.
     */
    fun setNativeButton(buttonText: String, isDismiss: Boolean, click: (PhoneNoHasBindedDialog) -> Unit): PhoneNoHasBindedDialog {

        findViewById<Button>(R.id.btnNative).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnNative).text = buttonText
        findViewById<Button>(R.id.btnNative).setOnClickListener {
            click(this)
            if (isDismiss) {
                dismiss()
            }
        }

        return this

    }

    /**
     * Passing false hides outView, so a tap outside no longer closes the dialog, and setCancelable
     * also blocks the back key. Passing true does not make a hidden outView visible again.
     */
    fun isCanclable(isCanclable: Boolean): PhoneNoHasBindedDialog {

        if (!isCanclable) {

            findViewById<View>(R.id.outView).visibility = View.GONE

        }

        setCancelable(isCanclable)

        return this
    }

    override fun show() {

        super.show()

    }

    override fun dismiss() {

        super.dismiss()

    }


}
