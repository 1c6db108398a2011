package com.selvono.rxb.mine.integral.activitys

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import javax.inject.Inject

class OriginalIntegralRuleActivity : BaseMVPActivity<CommenView, CommonPresenter>() {
    @Inject
    lateinit var mPresenter: CommonPresenter
    override fun mPresenterCreate(): CommonPresenter {
        // This fills the lateinit mPresenter before it is returned; skipping it throws on return.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int =R.layout.activity_original_integral_rule

    override fun getStateLayoutID(): Int =0

    override fun getPullRefreshLayoutID(): Int =0

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text="版权使用协议"
    }

}
