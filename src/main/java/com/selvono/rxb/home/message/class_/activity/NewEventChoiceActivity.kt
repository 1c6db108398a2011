/*
 * Shows a screen with six option buttons and a close button, and every one of these seven views
 * closes the screen when clicked. The presenter comes from a Dagger component built on the
 * application's shared component, and mPresenterCreate returns the injected instance. setListener
 * makes the activity the one click listener for all seven views, and onClick picks a branch by
 * view id. No option opens anything else or passes data back; each branch only calls finish().
 */
package com.selvono.rxb.home.message.class_.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent

import javax.inject.Inject

class NewEventChoiceActivity : BaseMVPActivity<CommenView, CommonPresenter>(), View.OnClickListener {

    @Inject
    lateinit var mPresent: CommonPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_new_enent_choice
    }

    override fun mPresenterCreate(): CommonPresenter {

        // inject(this) must run before the return, since reading the lateinit mPresent before
        // injection fills it throws UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder()
            .appCompcoent((application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresent
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * Each findViewById needs the id to exist in the layout from getLayoutId, or the call on the
     * null result fails.
     */
    override fun setListener() {
        findViewById<Button>(R.id.xiguanpeiyangBtn).setOnClickListener(this)
        findViewById<Button>(R.id.jianlitaolunBtn).setOnClickListener(this)
        findViewById<Button>(R.id.buzhibanjizuoyeBtn).setOnClickListener(this)
        findViewById<Button>(R.id.faqitoupiaoBtn).setOnClickListener(this)
        findViewById<Button>(R.id.zhuzihuodongBtn).setOnClickListener(this)
        findViewById<Button>(R.id.deyuxuexirenwuBtn).setOnClickListener(this)

        findViewById<ImageButton>(R.id.imgClose).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        hideStatusBar()
    }


    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * A null view or an id not listed here matches no branch, so the click is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgClose -> finish()
            R.id.xiguanpeiyangBtn -> {// 习惯培养
                finish()
            }
            R.id.jianlitaolunBtn -> {// 建立讨论
                finish()
            }
            R.id.buzhibanjizuoyeBtn -> {// 布置班级作业
                finish()
            }
            R.id.faqitoupiaoBtn -> {// 发起投票
                finish()
            }
            R.id.zhuzihuodongBtn -> {// 助资活动
                finish()
            }
            R.id.deyuxuexirenwuBtn -> {// 德育学习任务
                finish()
            }
        }
    }
}
