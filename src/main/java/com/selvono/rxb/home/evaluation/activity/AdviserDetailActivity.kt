/*
 * Shows a fixed HTML article in a full-screen WebView and closes on a back button. The base
 * activity drives the sequence: mPresenterCreate runs Dagger injection and hands back the
 * presenter, getLayoutId supplies the layout, initData rewrites the article's images through
 * getNewContent and loads the result, and setListener wires the back button. onDestroy tears the
 * WebView down before the base class finishes its own teardown.
 */
package com.selvono.rxb.home.evaluation.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.adapter.AdviserActivityPresenter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_adviser_detail.*

import org.jsoup.Jsoup

/**
 * One listener instance, the activity itself, handles every registered click and tells views apart
 * by id in onClick.
 */
class AdviserDetailActivity : BaseMVPActivity<IViewInterface.AdviserActivityView, AdviserActivityPresenter>(), View.OnClickListener{
    private var classId = 0
    /**
     * Filled only by the inject call in mPresenterCreate. Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresent:AdviserActivityPresenter

    override fun mPresenterCreate(): AdviserActivityPresenter {
        // The cast requires the application object to be an AppApplication, or it throws
        // ClassCastException. Injection has to happen on this line, before the return, because
        // mPresent is lateinit and would otherwise still be unset.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }
    /**
     * Returns 0 instead of a layout resource id; Android never assigns 0 as a real resource id.
     */
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }
    override fun getStateLayoutID(): Int {
        return 0
    }
    /**
     * The synthetic fullWebView and img_back references used below resolve against views in this
     * layout, so they only exist after the base class has inflated it.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_adviser_detail
    }
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()


        // The article is a literal HTML fragment: styled paragraphs mixed with img tags whose src
        // values are absolute http URLs.
        val text="<p><img src=\"http://images.example/img1/1548838670217.jpg\" title=\"1548838670217.jpg\" alt=\"1548838670217.jpg\"/></p><h2 style=\"text-align: left;\"><strong><span style=\"font-family: 黑体;font-size: 21px\"><span style=\"font-family:黑体\">最强大脑</span></span></strong><strong><span style=\"font-family: 黑体;font-size: 21px\">--<span style=\"font-family:黑体\">速记集训营</span></span></strong></h2><p style=\"text-align: left;\"><strong><span style=\"font-family: 宋体;font-size: 16px\"><span style=\"font-family:宋体\">示例学院</span> &nbsp;&nbsp;&nbsp;<span style=\"font-family:宋体\">共</span>3<span style=\"font-family:宋体\">课时</span></span></strong></p><p style=\"text-align: left;\"><strong><span style=\"font-family: 宋体;font-size: 16px\">&nbsp;</span></strong></p><p style=\"text-align: left;\"><strong><span style=\"font-family: 宋体;font-size: 16px\"><span style=\"font-family:宋体\">时间：</span>2019<span style=\"font-family:宋体\">年</span><span style=\"font-family:Calibri\">10</span><span style=\"font-family:宋体\">月</span><span style=\"font-family:Calibri\">01</span><span style=\"font-family:宋体\">日</span><span style=\"font-family:Calibri\">-----2019</span><span style=\"font-family:宋体\">年</span><span style=\"font-family:Calibri\">10</span><span style=\"font-family:宋体\">月</span><span style=\"font-family:Calibri\">10</span><span style=\"font-family:宋体\">日</span></span></strong></p><p style=\"text-align: left;\"><strong><span style=\"font-family: 宋体;font-size: 16px\">&nbsp;</span></strong></p><p style=\"text-align: left;\"><strong><span style=\"font-family: 宋体;font-size: 16px\"><span style=\"font-family:宋体\">集训地点：示例培训基地</span></span></strong></p><p style=\"text-align: left;\"><strong><span style=\"font-family: 宋体;font-size: 16px\">&nbsp;</span></strong></p><p style=\"text-align: left;\"><strong><span style=\"font-family: 宋体;font-size: 16px\"><span style=\"font-family:宋体\">课程介绍：</span></span></strong></p><p style=\"text-align: left;\"><strong style=\"text-indent: 28px;\"><span style=\"font-family: Arial;color: rgb(102, 102, 102);letter-spacing: 0;font-size: 14px\"><span style=\"font-family:宋体\">第一天课程：训练联想记忆、编码记忆、掌握快速记忆三大方法、奇象记忆、观察力训练、数学信息记忆</span>;</span></strong></p><p style=\"margin: 0px; text-indent: 0px; padding: 0px; background: rgb(255, 255, 255); text-align: justify;\"><strong><span style=\"font-family: Arial;color: rgb(102, 102, 102);letter-spacing: 0;font-size: 14px\"><span style=\"font-family:宋体\">第二天课程：构建记忆图书馆、抽象词记忆、</span>36<span style=\"font-family:宋体\">计记忆、三大方法应用训练、知识系统整理</span><span style=\"font-family:Arial\">;</span></span></strong></p><p style=\"margin: 0px; text-indent: 0px; padding: 0px; background: rgb(255, 255, 255); text-align: justify;\"><strong><span style=\"font-family: Arial;color: rgb(102, 102, 102);letter-spacing: 0;font-size: 14px\"><span style=\"font-family:Arial\"><img src=\"http://images.example/img1/1548838696393.jpg\" title=\"1548838696393.jpg\" alt=\"1548838696393.jpg\"/></span></span></strong></p><p style=\"margin: 0px; text-indent: 0px; padding: 0px; background: rgb(255, 255, 255); text-align: justify;\"><strong style=\"text-indent: 28px;\"><span style=\"font-family: Arial;color: rgb(102, 102, 102);letter-spacing: 0;font-size: 14px\"><span style=\"font-family:宋体\">第三天课程：多项定位法学习、背弟子规、了解复习策略、课文考点熟知及答题技巧</span>;</span></strong></p><p style=\"margin: 0px; text-indent: 0px; padding: 0px; background: rgb(255, 255, 255); text-align: justify;\"><strong style=\"text-indent: 28px;\"><span style=\"font-family: Arial;color: rgb(102, 102, 102);letter-spacing: 0;font-size: 14px\"><span style=\"font-family:宋体\">第四天课程：古诗词快速记忆、理清文章脉络、三大方法与思维导图结合、互动游戏及</span>PK<span style=\"font-family:宋体\">赛、文艺晚会</span></span></strong><strong style=\"text-indent: 28px;\"><span style=\"font-family: Arial;color: rgb(102, 102, 102);letter-spacing: 0;font-size: 14px\">;</span></strong></p><p style=\"margin: 0px; text-indent: 0px; padding: 0px; background: rgb(255, 255, 255); text-align: justify;\"><strong style=\"text-indent: 28px;\"><span style=\"font-family: Arial;color: rgb(102, 102, 102);letter-spacing: 0;font-size: 14px\"><img src=\"http://images.example/img1/1548838706050.png\" title=\"1548838706050.png\" alt=\"1548838706050.png\"/></span></strong></p><p style=\"margin: 0px; text-indent: 0px; padding: 0px; background: rgb(255, 255, 255); text-align: justify;\"><strong><span style=\"font-family: Arial;color: rgb(102, 102, 102);letter-spacing: 0;font-size: 14px\"><span style=\"font-family:宋体\">第五天课程：联想力训练、掌握快速记忆单词、随机字母记忆训练、快速记忆英语文章的步骤、倒背如流两篇英语范围</span>;</span></strong></p><p style=\"margin: 0px; text-indent: 0px; padding: 0px; background: rgb(255, 255, 255); text-align: justify;\"><strong><span style=\"font-family: Arial;color: rgb(102, 102, 102);letter-spacing: 0;font-size: 14px\"><span style=\"font-family:宋体\">第六天课程：自带英语课本单词突破、英语短语、句子快速记忆、团队活动、英语课本记忆方法讲解、随机数字记忆测试、中文英文</span>PK<span style=\"font-family:宋体\">赛、感恩活动</span><span style=\"font-family:Arial\">;</span></span></strong></p><p style=\"margin: 0px; text-indent: 0px; padding: 0px; background: rgb(255, 255, 255); text-align: justify;\"><strong><span style=\"font-family: Arial;color: rgb(102, 102, 102);letter-spacing: 0;font-size: 14px\"><span style=\"font-family:Arial\"><img src=\"http://images.example/img1/1548838735586.png\" title=\"1548838735586.png\" alt=\"1548838735586.png\"/></span></span></strong></p><p style=\"margin: 0px; text-indent: 0px; padding: 0px; background: rgb(255, 255, 255); text-align: justify;\"><strong><span style=\"font-family: Arial;color: rgb(102, 102, 102);letter-spacing: 0;font-size: 14px\"><span style=\"font-family:宋体\">第七天课程：英语课本记忆</span>PK<span style=\"font-family:宋体\">赛、互动游戏、小学或初中英语系统整理、总结英语记忆方法、思维导图介绍及运用</span><span style=\"font-family:Arial\">;</span></span></strong></p><p style=\"margin: 0px; text-indent: 0px; padding: 0px; background: rgb(255, 255, 255); text-align: justify;\"><strong style=\"text-indent: 28px;\"><span style=\"font-family: Arial;color: rgb(102, 102, 102);letter-spacing: 0;font-size: 14px\"><span style=\"font-family:宋体\">第八天课程：思维导图应用于分析、赏析选拔优秀作品、颁发结营证书、结业典礼汇报大会、学员及家长发言。</span></span></strong></p><p style=\"margin: 0px; text-indent: 0px; padding: 0px; background: rgb(255, 255, 255); text-align: justify;\"><img src=\"http://images.example/img1/1548838774777.jpg\" title=\"1548838774777.jpg\" alt=\"1548838774777.jpg\"/></p><p><span style=\";font-family:宋体;font-size:16px\">&nbsp;</span></p><p><br/></p>"
        // The base URL is null, so only absolute links resolve, which the image sources here are.
        // utf-8 is passed so the non-ASCII text decodes correctly. The safe call skips loading
        // silently if the view is missing.
        fullWebView?.loadDataWithBaseURL(null,getNewContent(text),"text/html","utf-8",null)

    }
    // Makes every image fill the page width and keep its aspect ratio
    fun getNewContent(htmltext: String): String {
        // Jsoup.parse wraps a bare fragment in html, head and body elements, so the returned
        // string is a whole document rather than the original fragment.
        val doc = Jsoup.parse(htmltext)
        // Matches img elements at any nesting depth, including those inside span and strong here.
        // With no images the loop does nothing and only the wrapping changes.
        val elements = doc.getElementsByTag("img")
        for (element in elements) {
            // attr replaces any existing value, so `<img src="a" width="20">` becomes `<img
            // src="a" width="100%" height="auto">`.
            element.attr("width", "100%").attr("height", "auto")
        }
        // toString emits the document's outer HTML, pretty-printed by default, which adds
        // whitespace between block elements.
        return doc.toString()
    }
    override fun startRefresh(isShowLoadingView: Boolean) {
    }
    override fun setListener() {
        // Must run after the layout is set, since img_back is looked up in the inflated view tree.
        img_back.setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        // A null view yields a null id, so no branch matches and the click is ignored.
        when(v?.id){
            R.id.img_back->{
                finish()
            }
        }
    }
    /**
     * The order matters. The view is first detached from its parent, so it is no longer in a
     * window when destroy is called. Loading and scripts are then stopped, and history and child
     * views are cleared. destroy comes last because the view must not be used after it.
     */
    private fun destoryWebView() {
        if (fullWebView != null) {
            (fullWebView?.getParent() as ViewGroup?)?.removeView(fullWebView)
            // Halts any image downloads still in progress from the article so they do not complete
            // into a view being torn down.
            fullWebView?.stopLoading()
            fullWebView?.getSettings()?.setJavaScriptEnabled(false)
            fullWebView?.clearHistory()
            fullWebView?.clearView()
            fullWebView?.removeAllViews()

            // Any Throwable from destroy is caught and discarded, so onDestroy still reaches
            // super.onDestroy.
            try {
                fullWebView?.destroy()
            } catch (ex: Throwable) {

            }

        }
    }
    override fun onDestroy() {
        // Runs before super.onDestroy, so the WebView is released while the activity's views are
        // still in place.
        destoryWebView()
        super.onDestroy()
    }
}
