/*
 * Shows one tutor evaluation of an intern: initData stores the "bean" Parcelable extra in the bean
 * field, and initViewData fills the header, both photos, the rating label and the content from it.
 * The student name comes from the separate "studentName" extra instead. The publish button gets
 * the text "修改" only when the logged-in user's mobileId equals the bean's rateMobileId. Clicking
 * it opens NewStudentSXPGActivity with the same bean. The presenter comes from Dagger in
 * mPresenterCreate.
 */
package com.selvono.rxb.home.sxpq

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import javax.inject.Inject

@SuppressLint("Registered")
/**
 * 导师对所在公司实习学生的评价
 */
class StudentSXPGDetailActivity : BaseMVPActivity<IViewInterface.NewStudentSXPGActivityView, NewStudentSXPGActivityPresenter>(), IViewInterface.NewStudentSXPGActivityView {
    @Inject
    lateinit var mPresenter: NewStudentSXPGActivityPresenter
    /**
     * Dagger inject must run before mPresenter is returned, because reading a lateinit property
     * before it is set throws UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate() = let {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        mPresenter
    }

    override fun getLayoutId() = R.layout.activity_student_sxpg_detail

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // Reads bean when clicked, so it forwards whatever initData stored, passed on under
            // the key "rateBean" rather than "bean".
            Router.newIntent(context).to(NewStudentSXPGActivity::class.java).putParcelable("rateBean", bean).launch()
        }
    }

    private var myMobileId: String? = null
    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarLightMode(this, ContextCompat.getColor(this, R.color.windowBack))
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "实习评估"
        // Must be set before the publish-label check and initViewData, which both read it, and it
        // stays null if the extra is missing.
        bean = intent.getParcelableExtra("bean")
        //当前用户是评估人时可修改
        findViewById<TextView>(R.id.text_publish).text = if (SharePareUtil.getUserInfo(applicationContext)?.mobileId == bean?.rateMobileId) "修改" else ""
        initViewData(bean)
    }

    private fun initViewData(bean: StudentSXPGVo?) {
        // companyName is used only when userName is null; an empty userName is still shown as is.
        findViewById<TextView>(R.id.iv_teacher_name).text = (bean?.userName ?: bean?.companyName)
        findViewById<TextView>(R.id.iv_teacher_msg).text = bean?.rateTimeStr
        // The teacher photo and the student photo below both load the same headImageUrl, with the
        // same placeholder and error drawable.
        ILFactory.getLoader().loadCircle(
                bean?.headImageUrl,
                findViewById<ImageView>(R.id.iv_teacher_photo),
                ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP)
        )
        ILFactory.getLoader().loadCircle(
                bean?.headImageUrl,
                findViewById<ImageView>(R.id.iv_photo),
                ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP)
        )
        findViewById<TextView>(R.id.iv_student_name).text = intent.getStringExtra("studentName")
        // Values 1 to 4 map to their own labels, and 0, any other value and a null bean all fall
        // to "优秀".
        findViewById<TextView>(R.id.iv_student_status).text = when (bean?.rateType) {
            1 -> "良好"
            2 -> "中等"
            3 -> "合格"
            4 -> "表现差"
            else -> "优秀"
        }

        findViewById<TextView>(R.id.etContent).text = bean?.content
    }

    override fun getPullRefreshLayoutID() = R.id.pullRefresh

    override fun getStateLayoutID() = 0

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    override fun postSuccess(string: String?) {
       showMessage(string)
    }

    /**
     * Stays null until initData runs, so the views show empty text for it.
     */
    private var bean: StudentSXPGVo? = null
}
