/*
 * Shows a screen whose title and a second header label are set in code. Tapping that label opens
 * IntegralDuiHuanLogActivity, and the back button closes the screen. The presenter comes from
 * Dagger injection in mPresenterCreate. Clicks from both views, registered in setListener, go
 * through the single onClick dispatcher.
 */
package com.selvono.rxb.mine.integral.activitys

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.mine.integral.present.InviteCodeActivityPresenter
import javax.inject.Inject

class IntegralDuiHuanActivity : BaseMVPActivity<IViewInterface.InviteCodeActivityView, InviteCodeActivityPresenter>(), View.OnClickListener {

    @Inject
    lateinit var mPresenter: InviteCodeActivityPresenter

    override fun mPresenterCreate(): InviteCodeActivityPresenter {
        // Injection must run here, before the return below, because reading the lateinit
        // mPresenter before it is set throws UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).getAppCompcoent()).build().inject(this)

        return mPresenter
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_integral_duihuan
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_publish).setOnClickListener(this)
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text="积分兑换"
        findViewById<TextView>(R.id.text_publish).text="兑换记录"
        showStatusBar()
        // The label is made visible explicitly, overriding whatever visibility the layout gives
        // it, so the click registered in setListener can reach it.
        findViewById<TextView>(R.id.text_publish).visibility= View.VISIBLE
    }

    override fun onClick(v: View?) {
        // A null view yields a null id, which matches neither branch, so the click is ignored.
        when (v?.id) {
            R.id.text_publish -> {
                Router.newIntent(context).to(IntegralDuiHuanLogActivity::class.java).putString("","").launch()
            }
            R.id.img_back -> {
                finish()
            }
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }
}
