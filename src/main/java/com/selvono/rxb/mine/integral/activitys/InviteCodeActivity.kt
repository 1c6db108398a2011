/*
 * Shows the user's two invite codes and lets them be shared by copying them to the clipboard. The
 * injected presenter loads the codes from the user and school ids that initData reads from stored
 * user info, then calls back loadSuccess or loadError. Both share buttons open one ShareBoard,
 * built on first use, whose copy callback writes the chosen code plus download text to the
 * clipboard. mPresenter is lateinit and set only by the injection in mPresenterCreate, so that
 * call has to happen before initData uses it.
 */
package com.selvono.rxb.mine.integral.activitys

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.mine.JiFenGuiZeDialog
import com.selvono.rxb.mine.integral.present.InviteCodeActivityPresenter
import com.selvono.rxb.mine.uitool.ShareBoard
import com.selvono.rxb.mine.uitool.ShareBoardlistener
import com.selvono.rxb.mine.uitool.SnsPlatform
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class InviteCodeActivity : BaseMVPActivity<IViewInterface.InviteCodeActivityView, InviteCodeActivityPresenter>(), IViewInterface.InviteCodeActivityView, View.OnClickListener {
    /**
     * Built on the first rules click and kept, so later clicks reuse the same dialog.
     */
    var helpDialog:JiFenGuiZeDialog?=null

    @Inject
    lateinit var mPresenter: InviteCodeActivityPresenter
    private var mShareBoard: ShareBoard? = null
    private var schoolName:String?=""
    private var userName:String?=null

    /**
     * Ignores snsPlatform and platform; the clip text is codeType, the invite-code label,
     * codeMessage and fixed download instructions.
     */
    private val mShareBoardlistener:ShareBoardlistener  =object : ShareBoardlistener {

        override fun onclick(snsPlatform: SnsPlatform?, platform: String, codeType: String, codeMessage:String) {
            val clipboardManager = getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager?
            clipboardManager!!.setPrimaryClip(ClipData.newPlainText("Label",
                    codeType+"邀请码:"+codeMessage+"\n任行宝软件下载地址：\n苹果手机：https://download.example/ios \n安卓手机：http://app.xiaomi.com/details?id=com.selvono.rxb&ref=search\n也可在各大应用市场下载软件"))
            showMessage("复制成功")

        }
    }
    override fun loadError(msg: String?) {
        showMessage(msg)
    }

    /**
     * The first argument fills textPersonCode, which the "家长" share reads, and the second fills
     * textCode, which the school-name share reads.
     */
    override fun loadSuccess(schoolCode:String?,personCode: String?) {
        findViewById<TextView>(R.id.textPersonCode).text=schoolCode
        findViewById<TextView>(R.id.textCode).text=personCode
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_code
    }

    override fun mPresenterCreate(): InviteCodeActivityPresenter {
        // Injects every @Inject field of this activity, mPresenter included, from the
        // application's component; mPresenter is read only after this.
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_publish).setOnClickListener(this)
        findViewById<TextView>(R.id.textSharePerson).setOnClickListener(this)
        findViewById<TextView>(R.id.textShare).setOnClickListener(this)
        findViewById<TextView>(R.id.textLog).setOnClickListener(this)
        findViewById<TextView>(R.id.codeRule).setOnClickListener(this)
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).setText("邀请")
        findViewById<TextView>(R.id.text_publish).setText("我的邀请")
        findViewById<TextView>(R.id.text_publish).setVisibility(View.VISIBLE)
        // A missing stored user leaves every id null, and those nulls go to the presenter.
        var userInfo=SharePareUtil.getUserInfo(applicationContext)
        userName=userInfo?.userName
        // mobileId comes from a second read of the stored user info and is turned into a String.
        var mobileId=SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        var schoolId=userInfo?.schoolId
        // An empty or null schoolId falls back to the one on schoolClassVo, e.g. "" on the user
        // with "12" on schoolClassVo sends "12".
        if(TextUtils.isEmpty(schoolId)){
            schoolId=userInfo?.schoolClassVo?.schoolId
        }
        mPresenter.loadDate(mobileId, schoolId)
        schoolName=userInfo?.schoolName
        // equals on a nullable String gives false for null, so the textRenXingBao view shows only
        // when the resolved id is exactly "3".
        if(schoolId.equals("3")){
            findViewById<TextView>(R.id.textRenXingBao).visibility=View.VISIBLE
        }
        else{
            findViewById<TextView>(R.id.textRenXingBao).visibility=View.GONE
        }

    }

    override fun onClick(v: View?) {
         when(v?.id){

            R.id.img_back -> {
                finish()
            }

             // Opens the rules dialog; title and content are set only when it is first created.
             R.id.codeRule -> {// 规则
                 if (null == helpDialog) {
                     helpDialog = JiFenGuiZeDialog(context)
                     helpDialog!!.setTitle("活动规则")
                     if (helpDialog != null) {
                         helpDialog!!.setContent("1.您邀请您的好友并以您发出的邀请码注册成功后，您将获得积分，您好友再次邀请好友注册成功您也将获得积分。\n" +
                                 "2.获得积分举例：您邀请张三注册您获得27分，张三邀请李四注册您获得9分，李四邀请王五注册您获得3分。\n试一试，您的朋友将多到您都不相信！")
                     }
                 }
                 if (null != helpDialog) helpDialog!!.show()
             }
             // Shares whatever textPersonCode shows at click time, which before loadSuccess is the
             // layout's own text.
             R.id.textSharePerson -> {//家长
                 showBroadView("家长",
                        findViewById<TextView>(R.id.textPersonCode).text.toString())
             }
             // Both navigation branches pass a "dataType" extra, as a String here and as an Int
             // for the log screen.
             R.id.text_publish -> {
                 Router.newIntent(context)
                         .to(MyInviteActivity::class.java)
                         .putString("dataType", MyInviteActivity.myInvite)
                         .launch()
             }
             R.id.textLog -> {
                 Router.newIntent(context)
                         .to(InviteCodeLogActivity::class.java)
                         .putInt("dataType", InviteCodeLogActivity.inviteCodeType)
                         .launch()
             }
             R.id.textShare -> {//分享
                 // schoolName may be null here; an empty label is used then. It is set only in
                 // initData, from the stored user info.
                 showBroadView(schoolName ?: "",
                        findViewById<TextView>(R.id.textCode).text.toString())
            }
        }
    }

    /**
     * Registers a single copy entry and the clipboard callback only on first use; each call passes
     * the current label and code to show.
     */
    private fun showBroadView(codeType:String,codeMessage:String) {
        if (mShareBoard == null) {
            mShareBoard = ShareBoard(this)
            mShareBoard!!.addPlatform(createSnsPlatform("复制邀请码"))
            mShareBoard!!.setShareboardclickCallback(mShareBoardlistener)
        }
        if (mShareBoard != null) {
            mShareBoard!!.show(codeType,codeMessage)
        }
    }

    // Shows the message text as a toast
    private var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // msg.obj must be a String, or this cast throws.
            val info=msg.obj as String
            Toast.makeText( this@InviteCodeActivity,info,Toast.LENGTH_SHORT).show()
        }
    }
    override fun onDestroy() {

        if(handler!=null){
            // Clears pending messages so no toast runs against this activity after it is
            // destroyed.
            handler.removeCallbacksAndMessages(null)
        }

        super.onDestroy()
    }

    override fun onRestart() {

        super.onRestart()
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }


    override fun startRefresh(isShowLoadingView: Boolean) {
    }


    /**
     * Creates the "copy" share platform entry with the given display name.
     *
     * @param platformName
     * @return
     */
    fun createSnsPlatform(platformName: String): SnsPlatform {
        // Maps the given display name to the copy entry with fixed resource names and a trailing
        // 0.
        return ShareBoard.createSnsPlatform(
                "jiguang_socialize_text_cp_link",
                platformName,
                "jiguang_socialize_copy",
                "jiguang_socialize_copy",
                0)
    }
}
