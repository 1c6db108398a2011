/*
 * Presents a two-tab screen. It sets a light status bar, titles the header, and wires a
 * CommonNavigator driven by MyNavigatorAdapter to the ViewPager through ViewPagerHelper, so tab
 * taps and swipes stay in step. The pager shows two BuKaoFragment instances created with the
 * arguments "0" and "1", matched to the tab labels by position. The presenter comes from Dagger
 * injection in mPresenterCreate, and tapping the title closes the screen.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.XueQingFenXi.student.fragment.BuKaoFragment
import com.selvono.rxb.home.base.CommonPagerAdapter
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.MyNavigatorAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_yu_jing.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SBuKaoActivity : BaseMVPActivity<CommenView, CommonPresenter>() {
    @Inject
    lateinit var mPresenter: CommonPresenter

    var kaoQinYUJin: BuKaoFragment? = null

    var deYuYUJin: BuKaoFragment? = null
    private val isAdded = 102

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds a component from the application's appCompcoent and injects this activity. The inject
     * call must run before the return, since reading the lateinit mPresenter any earlier throws.
     */
    override fun mPresenterCreate(): CommonPresenter? {
        DaggerDaggerCompcoent.builder().appCompcoent((context.getApplication() as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarLightMode(this, ContextCompat.getColor(this, R.color.windowBack))
        showStatusBar()
        text_id.text = "补考"
        kaoQinYUJin = BuKaoFragment.NewInstance("0")
        pageModels.add(PageModel("需补考", kaoQinYUJin!!))
        deYuYUJin = BuKaoFragment.NewInstance("1")
        pageModels.add(PageModel("已通过", deYuYUJin!!))
        // Labels are matched to pages by index, so this order must follow shuZuList: index 0 pairs
        // "需补考" with the fragment given "0", and index 1 pairs "已通过" with the one given "1".
        val mDataList = listOf("需补考", "已通过")
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = MyNavigatorAdapter(mDataList, pager)
        magic_indicator.navigator = commonNavigator
        // Binding links the indicator to the pager's page changes, so the highlighted tab follows
        // swipes as well as taps.
        ViewPagerHelper.bind(magic_indicator, pager)


        val shuZuList = ArrayList<BuKaoFragment>()
        shuZuList.add(BuKaoFragment.NewInstance("0"))
        shuZuList.add(BuKaoFragment.NewInstance("1"))
        pager.adapter = CommonPagerAdapter(shuZuList, this.supportFragmentManager)
    }

    override fun setListener() {
        // The title text doubles as the back control.
        text_id.setOnClickListener {
            finish()
        }
    }

    private val pageModels = ArrayList<PageModel>()

    class PageModel(var titleRes: String, var fragmentRes: BaseMVPFragment<*, *>)

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_yu_jing
    }
}
