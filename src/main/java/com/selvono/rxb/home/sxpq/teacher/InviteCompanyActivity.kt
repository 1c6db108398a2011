/*
 * Shows an invite picture and a share button. Tapping share opens a ShareBoard, and every target
 * on it copies the picture link to the clipboard. The Dagger-injected presenter's success and
 * refresh callbacks are empty, while loadError only shows the message. A Handler posts toast text,
 * and onDestroy clears its queue.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.mine.JiFenGuiZeDialog
import com.selvono.rxb.mine.integral.present.InviteCodeActivityPresenter
import com.selvono.rxb.mine.uitool.ShareBoard
import com.selvono.rxb.mine.uitool.ShareBoardlistener
import com.selvono.rxb.mine.uitool.SnsPlatform
import javax.inject.Inject

//邀请企业
class InviteCompanyActivity : BaseMVPActivity<IViewInterface.InviteCodeActivityView, InviteCodeActivityPresenter>(), IViewInterface.InviteCodeActivityView, View.OnClickListener {

    override fun loadError(msg: String?) {
        showMessage(msg)
    }


    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getLayoutId() = R.layout.activity_invite_company

    @Inject
    lateinit var mPresenter: InviteCodeActivityPresenter

    /**
     * Injection fills mPresenter before it is returned; without it the lateinit read throws.
     */
    override fun mPresenterCreate(): InviteCodeActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.getApplication() as AppApplication).getAppCompcoent())
                .build()
                .inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.textShare).setOnClickListener(this)
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        ILFactory.getLoader().loadResource(findViewById<ImageView>(R.id.ivShare), R.drawable.sxpq_invite, ILoader.Options.defaultOptions())


    }

    val picUrl = "http://assets.example/img1/2020/02/25/f31532f518794a679b76efe37e16e761f31532f518794a679b76efe37e16e761f31532f518794a679b76efe37e16e761.png"

    override fun onClick(v: View?) {
        // A null view matches neither branch, so nothing happens.
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.textShare -> {
                // In this screen, this link is the text the share callback copies.
                showBroadView("任行宝体验", picUrl)
            }
        }
    }

    override fun loadSuccess(schoolCode: String?, personCode: String?) {
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }


    private var mShareBoard: ShareBoard? = null

    private fun showBroadView(codeType: String, codeMessage: String) {
        // The board is built once, with its callback, on the first tap and reused after that.
        if (mShareBoard == null) {
            mShareBoard = ShareBoard(this)
            mShareBoard?.setShareboardclickCallback(mShareBoardlistener)
        }
        mShareBoard?.show(codeType, codeMessage)
    }


    // Any share target copies the picture link to the clipboard
    private val mShareBoardlistener = object : ShareBoardlistener {
        // The copied text is always picUrl, whatever platform or codeMessage is passed in.
        override fun onclick(snsPlatform: SnsPlatform, platform: String, codeType: String, codeMessage: String) {

            val cm: ClipboardManager? = this@InviteCompanyActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("Label", picUrl)
            cm!!.setPrimaryClip(mClipData)
            showMessage("复制成功")

        }
    }

    /**
     * Turns a drawable into a bitmap and returns null for null input. A BitmapDrawable gives back
     * its own bitmap rather than a new one. Any other drawable needs a positive intrinsic width
     * and height for createBitmap.
     */
    fun getBitmap(dr: Drawable?): Bitmap? {
        if (dr == null) return null
        if (dr is BitmapDrawable) {
            return dr.bitmap
        }
        // Non-opaque drawables get ARGB_8888 to keep alpha, and opaque ones get RGB_565 at half
        // the memory. For example, 100×50 pixels take 20,000 bytes against 10,000.
        val bitmap = Bitmap.createBitmap(dr.intrinsicWidth, dr.intrinsicHeight, if (dr.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // draw() paints into the drawable's bounds, so without this the canvas would get nothing.
        dr.setBounds(0, 0, dr.intrinsicWidth, dr.intrinsicHeight)
        dr.draw(canvas)
        return bitmap
    }

    var helpDialog: JiFenGuiZeDialog? = null


    private var handler: Handler? = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Senders must put a String in obj, or the cast throws.
            Toast.makeText(this@InviteCompanyActivity, msg.obj as String, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        // A null token removes every pending message, so no toast fires after destroy.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
    }
}
