/*
 * Shows the activity_integral_dui_huan_log layout with only a working back button; no data is
 * loaded or bound in code. The presenter is injected through Dagger in mPresenterCreate, and
 * onClick finishes the activity when img_back is tapped.
 */
package com.selvono.rxb.mine.integral.activitys

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.mine.integral.present.InviteCodeActivityPresenter
import javax.inject.Inject

class IntegralDuiHuanLogActivity : BaseMVPActivity<IViewInterface.InviteCodeActivityView, InviteCodeActivityPresenter>(), View.OnClickListener {

    @Inject
    lateinit var mPresenter: InviteCodeActivityPresenter

    override fun mPresenterCreate(): InviteCodeActivityPresenter {
        // inject(this) fills mPresenter; returning it without this call would throw because the
        // field is lateinit.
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
        return R.layout.activity_integral_dui_huan_log
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {

        showStatusBar()
    }

    override fun onClick(v: View?) {
        // Only img_back is registered, so a null view or any other id falls through unhandled.
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }
}
