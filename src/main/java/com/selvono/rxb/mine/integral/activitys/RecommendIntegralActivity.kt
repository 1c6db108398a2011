/*
 * Shows the user's personal invite code, lets them copy it to the clipboard through a share board,
 * and submits a recommendation form through the presenter. initData reads the stored user info,
 * works out mobileId and schoolId, and asks the presenter to load the codes. The presenter replies
 * through loadCodeSuccess, loadSuccess or loadError. Both initData and the confirm button use
 * mPresenter, which is only assigned by the Dagger injection in mPresenterCreate.
 */
package com.selvono.rxb.mine.integral.activitys

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.mine.integral.present.RecommendIntegralPresenter
import com.selvono.rxb.mine.uitool.ShareBoard
import com.selvono.rxb.mine.uitool.ShareBoardlistener
import com.selvono.rxb.mine.uitool.SnsPlatform
import com.selvono.rxb.util.SharePareUtil

import java.math.BigInteger
import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_recommend_integral.*

class RecommendIntegralActivity :BaseMVPActivity<IViewInterface.RecommendIntegralView, RecommendIntegralPresenter>() ,IViewInterface.RecommendIntegralView, View.OnClickListener {
    // This is lateinit and is set only by inject() in mPresenterCreate, so reading it before that
    // throws UninitializedPropertyAccessException.
    @Inject
    lateinit var mPresenter: RecommendIntegralPresenter

    // This is built on the first tap of the personal code area and then reused, so its platform
    // and callback are added only once.
    private var mShareBoard: ShareBoard? = null
    private var userName: String? = null
    // This runs when the copy platform is chosen. It joins the code type and code with fixed
    // download text into one plain-text clip, makes that clip the primary clip, and then confirms
    // with a message.
    private val mShareBoardlistener = object :ShareBoardlistener{
        override fun onclick(snsPlatform: SnsPlatform, platform: String, codeType: String, codeMessage: String) {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager//获取剪贴板管理器
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("Label", codeType + "邀请码:" + codeMessage +
                    "\n" + "任行宝软件下载地址：" + "\n" + "苹果手机：https://dwz.cn/hXI1uWKY " + "\n" + "安卓手机：http://app.xiaomi.com/details?id=com.selvono.rxb&ref=search" + "\n" + "也可在各大应用市场下载软件")
            // 将ClipData内容放到系统剪贴板里。
            cmb.primaryClip = mClipData
            showMessage("复制成功")
        }
    }
    // This shows msg.obj as a short toast. Any obj that is not a String throws ClassCastException
    // on the cast.
    var handler: Handler= object : Handler() {
        override fun handleMessage(msg: Message) {
            val s = msg.obj as String
            Toast.makeText(this@RecommendIntegralActivity.context.applicationContext, s, Toast.LENGTH_SHORT).show()
        }

    }

    // Both start empty, are filled in initData, and are then passed to the presenter for both
    // loading and submitting.
    var mobileId: String?=""
    var schoolId: String?=""

    // Only the personal code is shown; schoolCode is ignored.
    override fun loadCodeSuccess(schoolCode: String?, personCode: String?) {
        textPersonCode.text=personCode
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    // This clears the four inputs. editRemindScore is not cleared here, but clearing
    // editRemindCount fires its watcher, which empties the score.
    override fun loadSuccess(string: String?) {
        showMessage(string)
        editRemindJobTitle.setText("")
        editRemindCount.setText("")
        editRemindPhone.setText("")
        editRemindName.setText("")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recommend_integral
    }

    // A null view gives a null id, which matches no branch.
    override fun onClick(v: View?) {
        when(v?.id){
            //邀请注册
            R.id.textMyRecommend->{
                Router.newIntent(context)
                        .to(MyInviteActivity::class.java)
                        .putString("dataType", MyInviteActivity.MyRecommend)
                        .launch()
            }
            //邀请注册
            R.id.textConfirm->{
                // Fields are checked in the order name, identity, phone, and only the first empty
                // one is reported. The count (s1) is sent without any check and may be empty.
                val s = editRemindJobTitle.getText().toString()
                val s1 = editRemindCount.getText().toString()
                val s2 = editRemindPhone.getText().toString()
                val s3: String = editRemindName.getText().toString()
                if (TextUtils.isEmpty(s3)) {
                    showMessage("请输入被推荐人名字")
                } else if (TextUtils.isEmpty(s)) {
                    showMessage("请输入被推荐人身份")
                } else if (TextUtils.isEmpty(s2)) {
                    showMessage("请输入被推荐人电话")
                } else {
                    mPresenter.putData(mobileId, s, s1, schoolId, s2, s3)
                }
            }
            //积分推荐列表
            R.id.text_publish->{
                Router.newIntent(context)
                        .to(InviteCodeLogActivity::class.java)
                        .putInt("dataType", InviteCodeLogActivity.tuijianType)
                        .launch()
            }
            R.id.img_back->{
                finish()
            }
        }
    }

    // This builds the component from the application's shared component. inject() assigns
    // mPresenter before it is returned.
    override fun mPresenterCreate(): RecommendIntegralPresenter? {
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun setListener() {
        textMyRecommend.setOnClickListener(this)
        text_publish.setOnClickListener(this)
        textConfirm.setOnClickListener(this)
        img_back.setOnClickListener(this)
        // The code passed in is whatever text is shown at tap time, so it is empty until
        // loadCodeSuccess has run.
        constraintPersion.setOnClickListener {
            showBroadView("任行宝体验", textPersonCode.text.toString())
        }
        editRemindCount.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    // The score is the count times 2880, so "3" gives "8640". Text that is not an
                    // integer, such as "1.5", gives an empty score.
                    editRemindScore?.setText(s.toString().toBigIntegerOrNull()?.multiply(BigInteger.valueOf(2880))?.toString() ?: "")
                }else{
                    editRemindScore?.setText("")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }
    // When the code is empty or contains the suspension marker, the board is still created but is
    // never shown, so the tap does nothing visible.
    private fun showBroadView(codeType: String, codeMessage: String) {
        if (mShareBoard==null){
            mShareBoard= ShareBoard(this)
            mShareBoard?.addPlatform(createSnsPlatform("复制邀请码"))
            mShareBoard?.setShareboardclickCallback(mShareBoardlistener)
        }
        if (!TextUtils.isEmpty(codeMessage) && !codeMessage.contains("暂停")) {
            mShareBoard?.show(codeType, codeMessage)
        }
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        
    }

    // The schoolId falls back to the class record's schoolId only when the top-level one is null
    // or empty. For example, a null schoolId with a class schoolId "12" gives "12".
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        userName=userInfo?.userName
        mobileId=userInfo?.mobileId?.toString() //移动端id
        schoolId= userInfo?.schoolId //学校Id
        if (TextUtils.isEmpty(schoolId)){
            schoolId=userInfo?.schoolClassVo?.schoolId
        }
        mPresenter.loadDate(mobileId,schoolId)
    }

    // Only the display name varies; the other resource names and the trailing 0 are fixed for
    // every platform made here.
    fun createSnsPlatform(platformName:String): SnsPlatform{
        return ShareBoard.createSnsPlatform("jiguang_socialize_text_cp_link",platformName,"jf_fuzhi","jf_fuzhi",0)
    }
}
