/*
 * Shows the detail page for a course passed in the intent extra "bean": its cover image, its HTML
 * description in the `textContent` WebView, its name, organization, price and date range.
 * `initData` reads that bean, and reads the user's school, grade, class and role from
 * `SharePareUtil` into fields, before `dealView` fills the views. Those fields are later sent with
 * a comment through `mPresent.saveComment`. Leaving by `img_back` or the system back key goes
 * through `setttResult`, which returns the bean as a RESULT_OK result. `onDestroy` tears the
 * WebView down.
 */
package com.selvono.rxb.home.XueQingFenXi

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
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
import com.xiaochao.lcrapiddeveloplibrary.Video.JCVideoPlayer

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_su_zhi_ti_sheng.*

import org.jsoup.Jsoup

class SuZhiTiShengActivity :
    BaseMVPActivity<IViewInterface.ILideShurenActivityView, LideShurenActivityPresent>(),
    View.OnClickListener {
    private var mCommentDialog: AlertDialog? = null

    @Inject
    lateinit var mPresent: LideShurenActivityPresent
    override fun mPresenterCreate(): LideShurenActivityPresent {
        // Injection has to run before `mPresent` is returned, because reading an unset lateinit
        // property throws.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresent
    }

    override fun setListener() {
        img_back.setOnClickListener(this)
        // The sign-up image only shows a fixed message here, so this listener replaces the
        // activity's `onClick` for that view.
        img_bao_ming.setOnClickListener {
            showMessage("暂未开放")
        }
    }

    override fun getLayoutId(): Int =
        R.layout.activity_su_zhi_ti_sheng

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        parcelableExtra = intent.getParcelableExtra<ShengXeGuiHuaVo>("bean")
        intent.getStringExtra("title")
        var userInfo = SharePareUtil.getUserInfo(applicationContext)
        mMobileId = userInfo?.mobileId?.toString()
        roleName = SharePareUtil.getMaxPower(applicationContext)?.nickName
        powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId
        schoolId = userInfo?.schoolId
        schoolName = userInfo?.schoolName
        // The school, grade, class and creator are taken from `schoolClassVo` only when the user
        // record has no school name; otherwise creator, grade and class keep their "" defaults.
        if (TextUtils.isEmpty(schoolName)) {
            var schoolClassVo = userInfo?.schoolClassVo
            schoolId = schoolClassVo?.schoolId
            schoolName = schoolClassVo?.schoolName

            creator = userInfo?.userName
            gradeId = schoolClassVo?.gradeId
            gradeName = schoolClassVo?.gradeName
            classId = schoolClassVo?.classId?.toString()
            className = schoolClassVo?.className

        }
        dealView()
    }


    private fun dealView() {
        Glide.with(context.applicationContext).load(parcelableExtra?.firstUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.mipmap.main_mini_m)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            ).into(img_pic)

        // Kotlin string concatenation turns a null `detail` into the literal text "null" inside
        // the body.
        val content =
            "<html><body width=320px style=\"word-wrap:break-word; font-family:Arial\">" + parcelableExtra?.detail + "</body></html>"
        // The HTML goes through `getNewContent` first, so embedded images are scaled to the page
        // width before loading.
        textContent?.loadDataWithBaseURL(null, "" + getNewContent(content), "text/html", "utf-8", null)
        textNameTitle.setText(parcelableExtra?.courseName)
        textSchoolName.setText(parcelableExtra?.organName)
        // A price of 200 is shown as "200元"; a null price is shown as "null元".
        text_price.setText("" + parcelableExtra?.coursePrice + "元")


        // Both times must be present. Only the part before the first space is kept, so "d1 08:00"
        // and "d2 18:00" show as "d1至d2".
        parcelableExtra?.beginTimeStr?.let {
            parcelableExtra?.endTimeStr?.let { endTimeStr ->
                textTime?.setText(it.split(" ").get(0) + "至" + endTimeStr.split(" ").get(0))
            }
        }
    }

    /**
     * Parses the markup with Jsoup and sets every img tag to width 100% and height auto. It then
     * returns the whole serialized document, including the html and head wrappers that Jsoup adds.
     */
    fun getNewContent(htmltext: String): String {
        var doc = Jsoup.parse(htmltext)
        var elements = doc.getElementsByTag("img")
        for (element in elements) {
            element.attr("width", "100%").attr("height", "auto")
        }
        return doc.toString()
    }

    private var parcelableExtra: ShengXeGuiHuaVo? = null

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_bao_ming -> {
                var builder = AlertDialog.Builder(context)
                builder.setView(R.layout.lide_comment)
                var   view = LayoutInflater.from(applicationContext).inflate(R.layout.lide_comment, null)
                builder.setView(view)
                mCommentDialog = builder.create()
                view?.findViewById<TextView>(R.id.textClose)?.setOnClickListener(this)
                view?.findViewById<TextView>(R.id.textConfirm)?.setOnClickListener(this)
                textDialogComment = view?.findViewById<TextView>(R.id.textDialogComment)
                mCommentDialog?.show()
                mCommentDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)

            }

            R.id.textClose -> {
                mCommentDialog?.dismiss()
            }

            R.id.textConfirm -> {
                var content = textDialogComment?.text?.toString()
                // `isEmpty` is true for both null and "", so a missing dialog view and blank input
                // are handled the same way.
                if (TextUtils.isEmpty(content)) {
                    showMessage("请输入有效内容")
                } else {
                    var name = className
                    var classIds = classId
                    // Only roles with powerId 3 or 4 send their class id and name. For every other
                    // role these go as empty strings, while grade and school are still sent.
                    if (powerId == 4 || powerId == 3) {
                    } else {
                        name = ""
                        classIds = ""
                    }
                    mPresent.saveComment(
                        parcelableExtra?.id?.toString(),
                        mMobileId, creator, content, schoolId, roleName,
                        gradeId, gradeName, classIds, name,
                        schoolName
                    )
                }

            }


            R.id.img_back -> {
                setttResult()
                finish()
            }

        }

    }

    /**
     * Defaults stay in place whenever `initData` finds no matching user data.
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

    private var textDialogComment: TextView? = null


    override fun onBackPressed() {
        setttResult()
        super.onBackPressed()
    }

    /**
     * Releases every video player and puts the bean back into the launching intent, so the caller
     * receives it with RESULT_OK. It runs before `finish` or `super.onBackPressed` so that the
     * result is set while the activity is still open.
     */
    fun setttResult() {
        JCVideoPlayer.releaseAllVideos()
        intent.putExtra("bean", parcelableExtra)
        setResult(RESULT_OK, intent)
    }


    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun onDestroy() {
        destoryWebView()
        super.onDestroy()
    }



    /**
     * The WebView is detached from its parent and stopped before `destroy`. Any Throwable from
     * `destroy` is swallowed so that `onDestroy` still reaches `super`.
     */
    private fun destoryWebView() {
        if (textContent != null) {
            (textContent?.parent as ViewGroup?)?.removeView(textContent)
            textContent?.stopLoading()
            textContent?.settings?.javaScriptEnabled = false
            textContent?.clearHistory()
            textContent?.clearView()
            textContent?.removeAllViews()
            try {
                textContent?.destroy()
            } catch (ex: Throwable) {
            }

        }
    }
}
