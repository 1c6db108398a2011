/*
 * Screen for editing a text for a class. initData sets the header title, turns the publish button
 * into a visible "保存" action, and reads userId and classId from the Intent. Tapping that button
 * trims the input. Empty input only shows a prompt; otherwise the text and both ids go to the
 * presenter. The presenter replies through loadSuccess, which shows a message and closes the
 * screen, or through loadError, which shows the error and leaves the input in place for another
 * try.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.present.XiuGaiBanJiXuanYanAtyPresenter
import javax.inject.Inject

class XiuGaiBanJiXuanYanActivity :
    BaseMVPActivity<IViewInterface.XiuGaiBanJiXuanYanActivityView, XiuGaiBanJiXuanYanAtyPresenter>(),
    IViewInterface.XiuGaiBanJiXuanYanActivityView {

    @Inject
    lateinit var mPresent: XiuGaiBanJiXuanYanAtyPresenter

    /**
     * Missing extras are stored as empty strings, so the presenter always receives non-null ids.
     */
    private var userId = ""
    private var classId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_xiu_gai_ban_ji_xuan_yan
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * The returned string is ignored; any success ends the screen.
     */
    override fun loadSuccess(string: String?) {
        showMessage("修改成功")
        finish()
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun mPresenterCreate(): XiuGaiBanJiXuanYanAtyPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((application as AppApplication).getAppCompcoent())
            .build()
            .inject(this)
        return mPresent
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // Trimming makes input of only spaces count as empty: "   " becomes "" and takes the
            // prompt branch.
            val content = findViewById<EditText>(R.id.editText).text.toString().trim()
            if(TextUtils.isEmpty(content)){
                showMessage("请输入有效内容")
            }else{
                mPresent.loadListData(content,userId,classId)
            }
        }
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "修改宣言"
        findViewById<TextView>(R.id.text_publish).text = "保存"
        // The shared header layout hides this button unless a screen reveals it.
        findViewById<TextView>(R.id.text_publish).visibility = View.VISIBLE
        findViewById<TextView>(R.id.text_publish).setTextColor(ContextCompat.getColor(this,R.color.d_background))
        userId = intent.getStringExtra("userId") ?: ""
        classId = intent.getStringExtra("classId") ?: ""
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

}
