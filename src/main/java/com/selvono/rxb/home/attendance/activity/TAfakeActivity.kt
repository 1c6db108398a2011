/*
 * Presents two fragment pages, UnApproveFragment and ApprovedFragment, in a ViewPager with a
 * MagicIndicator tab strip bound to it. initData sets the header texts, reads the user's highest
 * power id from SharePareUtil and builds the pager. setListener wires the header: tapping the
 * title closes the screen, and tapping the publish text opens a creation screen chosen by that
 * power id.
 */
package com.selvono.rxb.home.attendance.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.attendance.fragment.ApprovedFragment
import com.selvono.rxb.home.attendance.fragment.UnApproveFragment
import com.selvono.rxb.home.attendance.student.activitys.SNewAfakeActivity
import com.selvono.rxb.home.base.CommonPagerAdapter
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.MyNavigatorAdapter

import javax.inject.Inject

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class TAfakeActivity : BaseMVPActivity<CommenView?, CommonPresenter?>() {
    @Inject
    lateinit var mPresenter: CommonPresenter
    override fun mPresenterCreate(): CommonPresenter? {
        // Injection must run before mPresenter is returned, since reading the unset lateinit
        // property would throw.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build()
                .inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // powerId 4 opens SNewAfakeActivity from the student package, 3 the parent-package
            // NewAfakeActivity, and 2 the NewAfakeActivity in this package; null or any other
            // value opens nothing. The value is read at tap time, so it reflects what initData
            // stored.
            when {
                powerId == 4 -> {
                    Router.newIntent(context).to(SNewAfakeActivity::class.java).launch()
                }
                powerId == 3 -> {
                    Router.newIntent(context).to(com.selvono.rxb.home.attendance.parent.NewAfakeActivity::class.java).launch()
                }
                powerId == 2 -> {
                    Router.newIntent(context).to(NewAfakeActivity::class.java).launch()
                }
            }
        }
    }

    private var powerId: Int? = 0
    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarLightMode(this as Activity, ContextCompat.getColor(this, R.color.windowBack))
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "请假条"
        findViewById<TextView>(R.id.text_publish).text = "新增请假条"
        // The safe call leaves powerId null when getMaxPower returns null, which gives the publish
        // tap no target.
        powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId
        // Titles pair with pages by position, so this order must match the order in which the
        // fragments are added below.
        val tabLists = listOf("未审批", "已审批")
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = MyNavigatorAdapter(tabLists, findViewById<ViewPager>(R.id.pager))
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Keeps the indicator in step with the pager's scrolling and page selection.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magic_indicator), findViewById<ViewPager>(R.id.pager))
        val fragmentContainer = ArrayList<Fragment>()
        fragmentContainer.add(UnApproveFragment())
        fragmentContainer.add(ApprovedFragment())
        // A limit equal to the page count (2) keeps both fragments attached, so they are not
        // recreated as the user swipes.
        findViewById<ViewPager>(R.id.pager).offscreenPageLimit = fragmentContainer.size
        findViewById<ViewPager>(R.id.pager).adapter = CommonPagerAdapter(fragmentContainer, supportFragmentManager)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_afake
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * Pairs a tab title string with the fragment shown for it.
     */
    class PageModel(var titleRes: String, var fragmentRes: BaseMVPFragment<*, *>)

    override fun startRefresh(isShowLoadingView: Boolean) {}
}
