package com.selvono.rxb.home.message

import android.os.Bundle
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.chat.NewChatFragment
import javax.inject.Inject

/**
 * 家校互通 (the function grid's ids 3 and 17 for staff): the home-school hub, which is the
 * messages page (NewChatFragment: the sent and received notices, publishing one, the contacts)
 * shown on a screen of its own.
 */
class NewHomeSchoolActivity : BaseMVPActivity<CommenView, CommonPresenter>(), CommenView {

    @Inject
    lateinit var mPresenter: CommonPresenter

    override fun getLayoutId(): Int = R.layout.activity_new_home_school

    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_home_school, NewChatFragment()).commit()
        }
    }

}
