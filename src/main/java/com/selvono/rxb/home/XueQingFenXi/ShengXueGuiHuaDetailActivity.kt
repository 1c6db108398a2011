/*
 * Shows one school's planning detail, passed in as a ShengXeGuiHuaVo under the "bean" extra, as a
 * cover image, a logo and an HTML detail in a WebView. initData reads the extra and the stored
 * user profile and role, then fills the header only when the extra is present. getNewContent makes
 * images fit the width before the HTML loads. onClick handles back, the comment footer and the
 * comment-send branch that calls the injected presenter, and onDestroy tears down the WebView.
 */
package com.selvono.rxb.home.XueQingFenXi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.ShengXeGuiHuaVo
import com.selvono.rxb.home.deyuxuexi.present.LideShurenActivityPresent
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_sheng_xue_gui_hua_detail.*

import org.jsoup.Jsoup

class ShengXueGuiHuaDetailActivity:BaseMVPActivity<IViewInterface.ILideShurenActivityView, LideShurenActivityPresent>(),View.OnClickListener{


    @Inject
    lateinit var mPresent: LideShurenActivityPresent
    private var parcelableExtra : ShengXeGuiHuaVo?=null       //通过详情带过来的详情实体Bean类

    private var headView: View? = null

    private var mCommentDialog: AlertDialog? = null
    private var textDialogComment: TextView? = null
    private var mDataPage: Int = 0                        //存放评论的页数
    /**
     * Highest role id from getMaxPower. In the send-comment branch, 3 and 4 keep the class fields,
     * and any other value, including null, blanks them.
     */
    private var powerId: Int? = 0
    private var mMobileId: String? = ""
    private var creator: String? = ""
    private var schoolId: String? = ""
    private var roleName: String? = ""
    private var gradeId: String? = ""
    private var gradeName: String? = ""
    private var classId: String? = ""
    private var className: String? = ""
    private var schoolName: String? = ""


    /**
     * Injection has to run before mPresent is returned: the field is lateinit, so reading it first
     * would throw UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): LideShurenActivityPresent {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresent
    }

    override fun setListener() {
        footText.setOnClickListener(this)
        img_back.setOnClickListener(this)

    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
         parcelableExtra = intent.getParcelableExtra<ShengXeGuiHuaVo>("bean")
        intent.getStringExtra("title")

        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        mMobileId = userInfo?.mobileId?.toString()
        roleName = SharePareUtil.getMaxPower(applicationContext)?.nickName
        powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId
        schoolId = userInfo?.schoolId
        schoolName = userInfo?.schoolName
        // School fields come from the top-level profile first. Only when that schoolName is null
        // or empty are school, grade, class and creator taken from schoolClassVo, so otherwise
        // creator, gradeId, gradeName and className keep their initial empty strings.
        if (TextUtils.isEmpty(schoolName)) {
            schoolId = userInfo?.schoolClassVo?.schoolId
            schoolName = userInfo?.schoolClassVo?.schoolName
            creator = userInfo?.userName
            gradeId = userInfo?.schoolClassVo?.gradeId
            gradeName = userInfo?.schoolClassVo?.gradeName
            classId = userInfo?.schoolClassVo?.classId?.toString()
            className = userInfo?.schoolClassVo?.className
        }
        initRecyerView()

    }

    private fun initRecyerView() {
        // Without the "bean" extra, the header keeps its layout defaults and no detail HTML is
        // loaded.
        if (parcelableExtra!=null){
            dealHeadView()
        }

    }

    private fun dealHeadView() {
        headView?.findViewById<TextView>(R.id.textSchoolNameTitle)?.text=parcelableExtra?.schoolName
        // Glide is bound to the application context, so this request is not tied to the activity's
        // lifecycle.
        Glide.with(context.applicationContext)
                .load(parcelableExtra?.firstUrl)
                .apply(RequestOptions()
                        .placeholder(R.mipmap.main_mini_m)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(img_pic)
        // The logo request runs only when schoolLogo is non-null, and its error and placeholder
        // use the same drawable.
        parcelableExtra?.schoolLogo?.let {
            Glide.with(context.applicationContext).load(it)
                    .apply(RequestOptions()
                            .error(R.drawable.renxingbao_tubiao)
                            .placeholder(R.drawable.renxingbao_tubiao)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(img_log)

        }
        // Wraps the detail in a body that breaks long words. A null detail becomes the literal
        // text null through the string template.
        val mNewContent = "<html><body width=320px style=\"word-wrap:break-word; font-family:Arial\">${parcelableExtra?.detail}</body></html>"

        textContent?.loadDataWithBaseURL(null, "" + getNewContent(mNewContent), "text/html", "utf-8", null)

    }


    //修改图片自适应
    fun getNewContent(htmltext: String): String {
        // Jsoup.parse builds a full document, so the returned string keeps an html, head and body
        // wrapper.
        val doc = Jsoup.parse(htmltext)
        val elements = doc.getElementsByTag("img")
        for (element in elements) {
            // Every img gets width 100% and height auto, replacing any existing values. For
            // example, an img with width 800 and height 600 is rewritten to width 100% and height
            // auto, so it scales to the WebView's width and keeps its aspect ratio.
            element.attr("width","100%").attr("height","auto")
        }
        return doc.toString()
    }

    override fun getPullRefreshLayoutID(): Int {

        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_sheng_xue_gui_hua_detail
    }


    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.footText -> {
                //评论
                showMessage("暂未开放")
            }
            R.id.img_back -> {
                finish()
            }
            R.id.textClose -> {
                if (mCommentDialog != null)
                    mCommentDialog?.dismiss()
            }
            R.id.textSendComment -> {
                val commentContent = textDialogComment?.text?.toString()
                // TextUtils.isEmpty treats both null and "" as empty, so text made only of spaces
                // still passes.
                if (TextUtils.isEmpty(commentContent)) {
                    showMessage("请输入有效内容")
                } else {
                    // These locals shadow the class and className fields, and the this. prefix
                    // reads the fields.
                    var className: String? = ""
                    var classId: String? = ""

                    // For example, powerId 4 sends the stored class id and name, while powerId 1
                    // or null sends empty strings for both.
                    when (powerId) {
                        4, 3 -> {
                            classId = this.classId
                            className = this.className
                        }
                        else -> { //不是则置空这两个字段
                            classId = ""
                            className = ""
                        }
                    }
                    // The plan id goes as a string, or as null when the extra or its id is absent.
                    mPresent.saveComment(parcelableExtra?.id?.toString(), mMobileId, creator, commentContent, schoolId, roleName, gradeId, gradeName, classId, className, schoolName)
                }

            }
            else -> {
            }
        }

    }


    override fun onDestroy() {
        destoryWebView()
        super.onDestroy()
    }
    /**
     * 销毁 WebView
     */
    private fun destoryWebView() {
        if (textContent != null) {
            val parent = textContent?.getParent()
            // Detaching from the parent first takes the view out of the hierarchy before it is
            // stopped and destroyed.
            if (parent != null) {
                (parent as ViewGroup).removeView(textContent)
            }

            textContent?.stopLoading()
            textContent?.settings?.javaScriptEnabled = false
            textContent?.clearHistory()
            textContent?.clearView()
            textContent?.removeAllViews()

            // Any Throwable from destroy is swallowed, so onDestroy still goes on to
            // super.onDestroy.
            try {
                textContent?.destroy()
            } catch (ex: Throwable) {
            }

        }

    }

    val mBatInfoReceiver = object : BroadcastReceiver() {
        public override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.getAction()
            if (Intent.ACTION_SCREEN_OFF == action) {

            }
        }
    }

    /**
     * 接收 home 键点击事件的广播
     */
    val homePressReceiver = object : BroadcastReceiver() {
        // Keys for ACTION_CLOSE_SYSTEM_DIALOGS extras: a "reason" extra equal to "homekey" marks
        // the home-key case checked below.
        val SYSTEM_DIALOG_REASON_KEY = "reason"
        val SYSTEM_DIALOG_REASON_HOME_KEY = "homekey"

        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action

            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent?.getStringExtra(SYSTEM_DIALOG_REASON_KEY)
                if (reason != null) {
                    if (reason == SYSTEM_DIALOG_REASON_HOME_KEY) {
                    }
                }
            }
        }

    }

}
