/*
 * Runs the launch screen: on start or on a new intent it shows a privacy-terms dialog until
 * agreement is saved in MMKV, then fetches user info, starts third-party SDKs and routes to
 * LoginActivity or HomeActivity. Control passes showSplashView, showPermissionTip, requirePerms,
 * nextStep, afterGetUserinfo and then SwithLaunch, with delayed launches posted on launchHandler,
 * which onDestroy clears. When the first role has powerId 4, the presenter fetches parent info,
 * and its callbacks (loadParentInfoSuccess, loadError) open HomeActivity in a cleared task. The
 * presenter is injected by Dagger in mPresenterCreate.
 */
package com.selvono.rxb

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.login.LoginActivity
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.login.UserInfoRole
import com.selvono.rxb.mine.ProtocolActivity
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.CrashHandler
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.SharePareUtil

import java.io.File
import java.util.Calendar

import javax.inject.Inject

class SplashKotlin : BaseMVPActivity<IViewInterface.SplashKotlinIView, SplashKotlinPresenter>(), IViewInterface.SplashKotlinIView {

    /**
     * Failure path for the presenter: the message is ignored and the user still lands on
     * HomeActivity, replacing the whole task so Back cannot return to the splash.
     */
    override fun loadError(s: String) {
        Router.newIntent(this).to(HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).launch()
        finish()
    }
    /**
     * Called with the parent-info returnValue; a non-null value is forwarded as the "status"
     * extra, while null opens HomeActivity without it.
     */
    override fun loadParentInfoSuccess(status: Int?) {
        if(status!=null){
            Router.newIntent(this).to(HomeActivity::class.java).putInt("status",status).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).launch()
        }else{
            Router.newIntent(this).to(HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).launch()
        }
        finish()
    }

    /**
     * Written as text under "permissionAgree" by nextStep, so the default -0x1 is stored as "-1".
     */
    var permissionAgree: Int = -0x1

    /**
     * Presenter error callback: shows a toast-style message, then still routes to HomeActivity
     * with a cleared task.
     */
    override fun loadError() {
        this.showMessage("网络初始化失败")
        Router.newIntent(this).to(HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).launch()
        finish()
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
    }
    /**
     * Builds the Dagger component from the application's component and injects this activity's
     * fields; mPresenter is only usable after inject runs, which is why it is returned here rather
     * than constructed.
     */
    override fun mPresenterCreate(): SplashKotlinPresenter {
        val builder: DaggerDaggerCompcoent.Builder = DaggerDaggerCompcoent.builder()
        val appCompcoent = (application as AppApplication).getAppCompcoent()
        builder.appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }
    @Inject
    lateinit var mPresenter: SplashKotlinPresenter
    override fun getLayoutId(): Int = R.layout.activity_splash;

    private var customSplash: Boolean = false;

    private val launchHandler = Handler()

    override fun initData(savedInstanceState: Bundle?) {
        hideStatusBar()
        XLog.e("initData", " APP进程起来 savedInstanceState  $savedInstanceState ")
        // A recreated activity gets a blank Intent, so an old launch intent's extras are not
        // reused; since that Intent is non-null, the onIntent branch still runs.
        if (savedInstanceState != null) {
            setIntent(Intent())
        }
        if (null != intent) {
            onIntent();
            XLog.e("initData", " APP进程还在，Activity被重新调度起来   ${Calendar.getInstance().timeInMillis}")
        } else {
            showSplashView(0)
            XLog.e("initData", " APP进程重新起来   ${Calendar.getInstance().timeInMillis}")
        }

    }

    /**
     * setIntent must come first so that onIntent and later getIntent calls see the new intent; the
     * whole consent and routing flow then runs again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent);
        onIntent();
    }

    private fun onIntent() {
        XLog.e("onIntent", "onIntent   else  $intent")
        if (intent == null)
            finish()
        else {
            XLog.e("initData", "  正常启动 else  $customSplash  ${Calendar.getInstance().timeInMillis}")
            customSplash = true
            showSplashView(0)
        }
        XLog.e("onIntent", "onIntent    out ")
    }

    /**
     * Span ranges index the literal text: 5 to 12 covers the service-agreement name inside the
     * first pair of brackets, and 15 to 19 covers the privacy-agreement name, with the brackets
     * left unstyled; editing the sentence shifts these offsets.
     */
    private fun spanString(): SpannableString {
        val text = SpannableString("是否同意《任行宝服务协议》和《隐私协议》，如果不同意，本APP将不能为您服务。")
        //字符串部分设置点击事件
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.newIntent(this@SplashKotlin).to(ProtocolActivity::class.java).launch()
            }

            // Uses the paint's link colour without underline; the ForegroundColorSpan on the same
            // range then sets the drawn colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 5, 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //字符串部分设置颜色
        text.setSpan(ForegroundColorSpan(resources.getColor(R.color.d_background)), 5, 12,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        //字符串部分设置点击事件
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The "isPrivate" extra tells ProtocolActivity to open the privacy text instead of
                // the service agreement.
                Router.newIntent(this@SplashKotlin).putBoolean("isPrivate",true).to(ProtocolActivity::class.java).launch()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 15, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        //字符串部分设置颜色
        text.setSpan(ForegroundColorSpan(resources.getColor(R.color.d_background)), 15, 19,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return text
    }

    private fun showPermissionTip(flagTap: Int) {
        requirePerms(flagTap)
    }

    private fun requirePerms(flagTap: Int) {
        nextStep(flagTap)
    }

    /**
     * Both the success and the failure callback of getUserInfo continue the same way, so launch
     * proceeds even when the user-info request fails.
     */
    private fun nextStep(flagTap: Int) {
        MMKVUtil.getDefault().putString("permissionAgree", permissionAgree.toString());
        AppUtil.getUserInfo({
            afterGetUserinfo(flagTap)
        }, {
            afterGetUserinfo(flagTap)
        })
    }

    private fun showSplashView(flagTap: Int) {
        val layoutId = R.layout.dialog_privacy_view
        var view = LayoutInflater.from(context).inflate(layoutId, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_dialog_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_dialog_content)
        val cbCheck = view.findViewById<CheckBox>(R.id.cb_check_yes)
        // LinkMovementMethod below replaces this, and as a subclass of ScrollingMovementMethod it
        // keeps scrolling while making the ClickableSpans respond to taps.
        tvContent.movementMethod = ScrollingMovementMethod()
        tvContent.isScrollbarFadingEnabled = false
        tvTitle.setTextColor(resources.getColor(R.color.color_333333));
        tvTitle.text = "隐私协议"
        tvContent.text = spanString()
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        var spanColor = spanString()
        tvContent.text = spanColor
        var isAgreeTerm = MMKVUtil.getDefault().getBoolean("is_agree_term", false);
        // The dialog appears only until "is_agree_term" has been stored as true; later launches
        // skip straight to showPermissionTip.
        if (!isAgreeTerm) {
            val dialog = AlertDialog.Builder(context)
                    .setView(view)
                    .setPositiveButton("同意", null)
                    .setNegativeButton("不同意", null)
                    .setCancelable(false)
                    .create()
            dialog.show()
            // Buttons exist only after show(), and a listener set on them replaces AlertDialog's
            // auto-dismiss, so the dialog stays open when the checkbox is unchecked.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { v ->
                dialog.dismiss()
                finish()
            }
            // Agreement needs both the ticked checkbox and this button; the flag is saved before
            // continuing so afterGetUserinfo sees it as true.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { v ->
                if (cbCheck.isChecked) {
                    dialog.dismiss()
                    MMKVUtil.getDefault().putBoolean("is_agree_term", true);
                    showPermissionTip(flagTap)
                } else {
                    showMessage("请先阅读并同意协议")
                }
            }

        } else {
            showPermissionTip(flagTap)
        }

    }

    /**
     * Reached from both getUserInfo callbacks; the agreement flag gates SDK start-up, and saved
     * user info picks login versus role-based routing.
     */
    private fun afterGetUserinfo(flagTap: Int) {
        // The user-info reply can come after the user has left the splash: nothing opens then.
        if (isFinishing || isDestroyed) return
        var isAgreeTerm = MMKVUtil.getDefault().getBoolean("is_agree_term", false);
        if (isAgreeTerm) {
            ThirdParties.init(context.getApplicationContext());
            ThirdParties.sdkInit(context.getApplicationContext());
        } else {
            this@SplashKotlin.showMessage("未同意隐私协议条款，APP无法正常初始化");
            // The finish is delayed 500 ms so the message can be seen; routing below is still
            // scheduled.
            Handler().postDelayed({ finish() }, 500);
        }
        postData();
        val userInfoP: UserInfoReturnValue? = SharePareUtil.getUserInfo(getApplicationContext());
        if (userInfoP != null) {
            SwithLaunch(userInfoP, flagTap)
        } else {
            // No stored user means login after 1500 ms; posted on launchHandler so onDestroy can
            // cancel it.
            launchHandler.postDelayed({
                Router.newIntent(context).to(LoginActivity::class.java).launch(); finish()
            }, 1500);
        }
    }

    private fun postData() {
        if (CrashHandler.hasSdcard()) {
            val paths = CrashHandler.getGlobalpath();
            val file = File(paths);
            file.exists()
        }
    }

    private fun SwithLaunch(identityBean: UserInfoReturnValue, flagTab: Int) {
        // Only the first role counts; an empty or null list gives a null role, whose powerId is
        // not 4, so it takes the direct home branch.
        var role: UserInfoRole? = identityBean.roleList?.getOrNull(0);
        XLog.e("SwithLaunch", " powerId     ==========" + role?.powerId);
        if (role?.powerId != 4) {
            launchHandler.postDelayed({
                startHome(HomeActivity::class.java, flagTab)
                finish();
            }, 1000)
        } else {
            // powerId 4 waits on the presenter's parent-info reply, whose callbacks open
            // HomeActivity and finish.
            mPresenter.loadParentInfo(identityBean.studentId)
            // Fallback after 30000 ms on a separate Handler, so onDestroy does not remove it; it
            // opens HomeActivity only while this window still has focus, and finishes either way.
            Handler().postDelayed({
                if(this.hasWindowFocus()){
                    Router.newIntent(this).to(HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).launch()
                    XLog.e(" Handler().postDelayed")
                }

                finish();
            }, 30000)
        }

    }

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an existing HomeActivity, dropping activities above it, and
     * flagTab tells it which tab to select.
     */
    fun startHome(c: Class<*>, flagTab: Int) {
        val intent = Intent()
        intent.setClass(context, c)
        intent.putExtra("flagTab", flagTab)
        //如果为true，正常启动，不重新启动一个新的activity，如果app已经启动，则直接拉起界面
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        XLog.e("startHome", "      ==========" + Calendar.getInstance().timeInMillis)
        startActivity(intent)
    }


    private fun parseFCMNotifyIntent(payloadString: String) {
    }

    private fun parseNotifyIntent(intent: Intent) {
    }

    private fun parseNormalIntent(intent: Intent) {
            showMainActivity(intent)
    }

    /**
     * Sets tab 3 on the given intent and hands it to HomeActivity.start; a null intent falls back
     * to the consent dialog with tab 0.
     */
    private fun showMainActivity(intent: Intent?) {
        XLog.e("showMainActivity", "      ==========" + Calendar.getInstance().timeInMillis)
        if (intent != null) {
            intent.putExtra("flagTab", 3)
            HomeActivity.start(context, intent)
        } else {
            showSplashView(0)
            XLog.e("重启，并且bundle为空")
        }
    }

    /**
     * Drops pending login and home launches so they cannot start activities after this screen is
     * destroyed.
     */
    override fun onDestroy() {
        launchHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
