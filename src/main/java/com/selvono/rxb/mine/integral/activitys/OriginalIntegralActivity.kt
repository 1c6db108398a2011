/*
 * Shows the original-work points rules in activity_original_integral, with a header button that
 * opens InviteCodeLogActivity for the original-points log. initData sets the title and the rules
 * body, and spanString turns the 《…》 agreement name into a link to OriginalIntegralRuleActivity.
 * LinkMovementMethod is what lets that link receive taps. No data is loaded, because startRefresh
 * is empty.
 */
package com.selvono.rxb.mine.integral.activitys

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import javax.inject.Inject

class OriginalIntegralActivity : BaseMVPActivity<CommenView, CommonPresenter>() {
    @Inject
    lateinit var mPresenter: CommonPresenter
    override fun mPresenterCreate(): CommonPresenter {
        // This must run first, because mPresenter is lateinit and is read on the next line.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int = R.layout.activity_original_integral

    override fun getStateLayoutID(): Int = 0

    override fun getPullRefreshLayoutID(): Int = 0

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // The int extra dataType carries originalIntergralType for InviteCodeLogActivity to
            // read.
            Router.newIntent(context).to(InviteCodeLogActivity::class.java).putInt("dataType", InviteCodeLogActivity.originalIntergralType).launch()
        }
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.textTitle).text="原创积分规则"
        findViewById<TextView>(R.id.textContent).text=spanString("1.原创作者必须遵循星辰学堂提供的相关征文规则和版权条例。\n" +
                "2.原创作者通过电脑端，提交德育文章，教学管理方案，设计作品，经公司审核通过，可获得1000~100000积分（按篇记分）。\n" +
                "3.向星辰学堂公司投稿原创作品，即视为接受《版权使用协议》")
        // Without LinkMovementMethod the ClickableSpan is drawn but taps on it are ignored.
        findViewById<TextView>(R.id.textContent).movementMethod= LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.textMyRecommend).visibility= View.GONE

    }

    private fun spanString(oldString: String): SpannableString {
        val string = SpannableString(oldString)
        // The span runs from the first 《 up to, but not including, the last character, so a
        // closing 》 at the end stays outside it. For "a《b》", start is 1 and end is 3, covering
        // "《b". With no 《, indexOf returns -1 and setSpan throws IndexOutOfBoundsException.
        val secondStart = oldString.indexOf("《")
        val secondEnd = oldString.length - 1
        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.newIntent(this@OriginalIntegralActivity).to(OriginalIntegralRuleActivity::class.java).launch()
            }

            // This replaces the default link look with the d_background colour and no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(applicationContext, R.color.d_background)
                ds.isUnderlineText = false
            }
        }, secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return string;
    }
}
