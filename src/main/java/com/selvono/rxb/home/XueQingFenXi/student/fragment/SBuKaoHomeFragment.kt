/*
 * Hosts the make-up exam screen. It sets the title text and builds a two-tab indicator over a
 * ViewPager, which holds two BuKaoFragment pages created with dataType "0" and "1". The indicator
 * and pager are bound together so tab taps and swipes stay in sync. Tapping the title view
 * finishes the hosting activity. The presenter is injected through Dagger and returned to the base
 * class.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.base.CommonPagerAdapter
import com.selvono.rxb.view.MyNavigatorAdapter

import javax.inject.Inject

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class SBuKaoHomeFragment : BaseMVPFragment<CommenView, CommonPresenter>() {

    var deYuYUJin: BuKaoFragment? = null
    var kaoQinYUJin: BuKaoFragment? = null
    @Inject
    lateinit var mPresenter: CommonPresenter
    /**
     * Injection must run here so mPresenter is set before it is returned.
     */
    override fun mPresenterCreate(): CommonPresenter {
        var d2 = DaggerDaggerCompcoent.builder()
        var appApplication: AppApplication = context.application as AppApplication
        d2?.appCompcoent(appApplication.appCompcoent)?.build()?.inject(this)
        return mPresenter
    }

    /**
     * Pairs a page title with the fragment shown for it.
     */
    class PageModel(titleRes: String, fragmentRes: BaseMVPFragment<*, *>) {
        var titleRes: String? = ""
        var fragmentRes: BaseMVPFragment<*, *>?

        init {
            this.titleRes = titleRes
            this.fragmentRes = fragmentRes
        }
    }

    private val pageModels = ArrayList<PageModel>()

    private val isAdded: Int = 102
    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_yu_jing
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * context is used as the activity here, so the tap closes the whole screen.
     */
    override fun setListener() {

        view!!.findViewById<TextView>(R.id.text_id).setOnClickListener {
            context.finish()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }


    override fun initData(savedInstanceState: Bundle?) {

        view!!.findViewById<TextView>(R.id.text_id).text = "补考"

        // Titles pair with fragmentList by index: tab 0 gets dataType "0" and tab 1 gets "1".
        val titles = listOf("需补考", "已通过")
        val commonNavigator = CommonNavigator(context)
        val pager = view!!.findViewById<ViewPager>(R.id.pager)
        commonNavigator.adapter = MyNavigatorAdapter(titles, pager)
        view!!.findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Keeps the indicator's selected tab in step with the pager's scroll and page changes.
        ViewPagerHelper.bind(view!!.findViewById<MagicIndicator>(R.id.magic_indicator), view!!.findViewById<ViewPager>(R.id.pager))

        val fragmentList = ArrayList<BuKaoFragment>()
        fragmentList.add(BuKaoFragment.NewInstance("0"))
        fragmentList.add(BuKaoFragment.NewInstance("1"))

        // childFragmentManager keeps the pages nested under this fragment rather than its
        // activity.
        var pagerAdapter = CommonPagerAdapter(fragmentList, childFragmentManager)
        view!!.findViewById<ViewPager>(R.id.pager).adapter = pagerAdapter
    }


}
