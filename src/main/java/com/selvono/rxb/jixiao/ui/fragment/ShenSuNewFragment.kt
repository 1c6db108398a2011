/*
 * Shows a three-page pager of JXCheckingFragment instances under a back button, a title, a
 * MagicIndicator and a TabLayout with custom icon tabs. setListener finds the views, builds the
 * tabs and makes a tab click move the pager. initData binds the indicator, adds a page listener
 * that selects the matching tab, and installs the pager adapter. Page positions 0, 1 and 2 must
 * line up with the first, second and third title and tab, so those lists keep the same order. Each
 * page or tab selection copies the "finalizable" argument into SharePareUtil.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.droidlover.xdroidmvp.mvp.layout.XFragment
import com.google.android.material.tabs.TabLayout
import com.selvono.rxb.R
import com.selvono.rxb.home.base.CommonPagerAdapter
import com.selvono.rxb.util.GlideUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.MyNavigatorAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class ShenSuNewFragment : XFragment() {
    var img_back: ImageView? = null
    var text_id: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_shensu
    }

    override fun initData(savedInstanceState: Bundle?) {

        val titles = listOf("评价审核", "评价申诉", "评价整改")

        // 创建适配器
        val commonNavigator = CommonNavigator(context)
        // findViewById returns the pager here, so the safe call always goes on to set the adapter;
        // the adapter gets the titles and the pager.
        requireView().findViewById<ViewPager>(R.id.viewpager).let { MyNavigatorAdapter(titles, it) }
            ?.let { commonNavigator.adapter = it }
        val indicator = requireView().findViewById<MagicIndicator>(R.id.magic_indicator)
        indicator.navigator = commonNavigator
        // The indicator follows the pager's scrolling and selection through this binding, apart
        // from the TabLayout sync done by the listener below.
        ViewPagerHelper.bind(
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator),
            requireView().findViewById<ViewPager>(R.id.viewpager)
        )

        requireView().findViewById<ViewPager>(R.id.viewpager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int,  positionOffset: Float,  positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // 更新 TabLayout 的选中项
                    tab_shensushenhezhenggai?.getTabAt(position)?.select()

                    // The fragment must have arguments, or the !! throws; a missing key is stored
                    // as false.
                    var finalizable = arguments!!.getBoolean("finalizable",false)
                    SharePareUtil.putBoolean("finalizable",finalizable)


                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

        // Pages go in with index 4, 3 and 5 in that order, so position 1 gets the fragment with
        // index 3. The order matches the titles and tabs, not the index numbers.
        val newFragments: MutableList<Fragment> = ArrayList()


        var bundle4=Bundle()
        bundle4.putBoolean("go_to_group_detail", true)
        bundle4.putInt("index",4)//评价审核
        newFragments.add(JXCheckingFragment.newInstance(bundle4))
        var bundle3=Bundle()
        bundle3.putBoolean("go_to_group_detail", true)
        bundle3.putInt("index",3)//评价申诉
        newFragments.add(JXCheckingFragment.newInstance(bundle3))

        var bundle5=Bundle()
        bundle5.putBoolean("go_to_group_detail", true)
        bundle5.putInt("index",5)//评价整改
        newFragments.add(JXCheckingFragment.newInstance(bundle5))





        // childFragmentManager keeps the page fragments owned by this fragment rather than by the
        // activity.
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter = CommonPagerAdapter(newFragments,childFragmentManager)
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * This stays null until setListener sets it, so the null-safe call in onPageSelected does
     * nothing before then.
     */
    var tab_shensushenhezhenggai: TabLayout? = null

    override fun setListener() {
        img_back = view?.findViewById(R.id.img_back)
        img_back?.setOnClickListener {
            activity?.finish()
        }
        text_id = view?.findViewById(R.id.text_id)
        text_id?.text = "审核申诉"

        tab_shensushenhezhenggai = view?.findViewById(R.id.tab_shensushenhezhenggai)
        tab_shensushenhezhenggai?.setTabTextColors(Color.BLACK, Color.BLUE)

        // The first addTab on an empty TabLayout selects that tab. The selection listener is
        // registered only after all three tabs exist, so this first selection reaches neither the
        // pager nor SharePareUtil.
        var tab1 = tab_shensushenhezhenggai?.newTab()
        //用视图的方式创建tab
        val view1 = LayoutInflater.from(context).inflate(R.layout.item_tab_l_to_r, null)
        view1.findViewById<ImageView>(R.id.tab_icon).setImageResource(R.drawable.shenpi)
        view1.findViewById<TextView>(R.id.tab_text).text = "评价审核"

        tab1?.customView = view1


        tab_shensushenhezhenggai?.addTab(tab1!!)
        var tab2 = tab_shensushenhezhenggai?.newTab()
        //用视图的方式创建tab
        val view2 = LayoutInflater.from(context).inflate(R.layout.item_tab_l_to_r, null)
        view2.findViewById<ImageView>(R.id.tab_icon).setImageResource(R.drawable.banjiguanli)
        view2.findViewById<TextView>(R.id.tab_text).text = "评价申诉"

        tab2?.customView = view2


        tab_shensushenhezhenggai?.addTab(tab2!!)

        var tab3 = tab_shensushenhezhenggai?.newTab()
        //用视图的方式创建tab
        val view3 = LayoutInflater.from(context).inflate(R.layout.item_tab_l_to_r, null)
        view3.findViewById<ImageView>(R.id.tab_icon).setImageResource(R.drawable.banjidengji)
        view3.findViewById<TextView>(R.id.tab_text).text = "评价整改"

        tab3?.customView = view3


        tab_shensushenhezhenggai?.addTab(tab3!!)




        tab_shensushenhezhenggai?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {


                // Setting currentItem fires onPageSelected, which selects this same tab again.
                // That goes to onTabReselected, so the two listeners do not loop. A null tab makes
                // the !! throw.
                requireView().findViewById<ViewPager>(R.id.viewpager).currentItem =
                    tab?.position!!
                var finalizable = arguments!!.getBoolean("finalizable",false)
                SharePareUtil.putBoolean("finalizable",finalizable)

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The key read is pingjia_bg. The image is loaded only when the stored string is
        // non-empty, so with no saved value the view keeps what the layout gives it.
        var pingjia_bj = SharePareUtil.getString("pingjia_bg","")
        if (pingjia_bj != "") {
            GlideUtils.loadImage(
                context,
                pingjia_bj,
                requireView().findViewById(R.id.pingjia_bj),
                R.drawable.banner2,
                R.drawable.banner1
            )
        }



    }



}
