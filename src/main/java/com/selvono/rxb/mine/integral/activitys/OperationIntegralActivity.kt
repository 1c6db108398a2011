/*
 * Screen that inflates activity_operation_register with a back button and a header button labelled
 * "记录", which opens OperationIntegralLogActivity. The base activity drives it: mPresenterCreate
 * injects and returns the presenter, setListener wires both buttons, and initData styles the
 * header button. startRefresh is empty, so no data is loaded.
 */
package com.selvono.rxb.mine.integral.activitys

import android.os.Bundle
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

class OperationIntegralActivity: BaseMVPActivity<CommenView, CommonPresenter>() {

    @Inject
    lateinit var mPresenter: CommonPresenter;

    override fun mPresenterCreate(): CommonPresenter {
        // Injection fills the lateinit mPresenter; returning it without this line would throw
        // UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this);
        return mPresenter;
    }


    override fun getPullRefreshLayoutID(): Int = R.id.mContentCard;

    override fun setListener() {

        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            Router.newIntent(context).to(OperationIntegralLogActivity::class.java).putString("", "").launch();
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // Relabels, recolours and shows the shared header button text_publish, whose click
        // setListener wires to the log screen.
        findViewById<TextView>(R.id.text_publish).text = "记录"
        findViewById<TextView>(R.id.text_publish).setTextColor(ContextCompat.getColor(context, R.color.d_background));
        findViewById<TextView>(R.id.text_publish).visibility = View.VISIBLE
    }

    override fun getStateLayoutID(): Int = 0;
    override fun getLayoutId(): Int = R.layout.activity_operation_register;

    /**
     * Empty: nothing is requested through the presenter here.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {

    }
}
