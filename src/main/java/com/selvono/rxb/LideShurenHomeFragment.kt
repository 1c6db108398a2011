/*
 * Hosts a tabbed home screen whose pages come from a bundled JSON list. initData sets up the
 * toolbar and header, then initValidata turns that list into PageModel entries. An anonymous
 * FragmentPagerAdapter serves those entries to a ViewPager linked with a TabLayout. The presenter
 * comes from a Dagger component in mPresenterCreate, which must run before mPresent is read.
 * Clicks on the subtitle area go through onClick to open the message activity.
 */
package com.selvono.rxb

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.mvp.layout.XFragment
import cn.droidlover.xdroidmvp.router.Router

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lljjcoder.utils.utils
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.base.myview.StatusBarCompat
import com.selvono.rxb.home.deyuxuexi.FixedPagerAdapter
import com.selvono.rxb.home.deyuxuexi.ProjectChannelBean
import com.selvono.rxb.home.deyuxuexi.activity.LideShurenMessageActivity
import com.selvono.rxb.home.deyuxuexi.fragment.DeYuXueXiItem
import com.selvono.rxb.home.deyuxuexi.fragment.LideShurenFragment
import com.selvono.rxb.home.deyuxuexi.present.LideShurenHomeActivityPresent
import com.selvono.rxb.presidenthome.attendance.count_exception.EveryStudentException.EveryStudentException

import javax.inject.Inject

class LideShurenHomeFragment : BaseMVPFragment<IViewInterface.ILideShurenHomeActivityView, LideShurenHomeActivityPresent>(),
    IViewInterface.ILideShurenHomeActivityView, View.OnClickListener{
    /**
     * Set only by the inject call in mPresenterCreate; reading it earlier throws
     * UninitializedPropertyAccessException because the field is lateinit.
     */
    @Inject
    lateinit var mPresent: LideShurenHomeActivityPresent
    /**
     * The pager reads its page count, page fragments and tab titles from this list by position, so
     * the list order is the tab order.
     */
    private val mPageModels = ArrayList<PageModel>()

    private var fragments = ArrayList<XFragment>()
    private lateinit var pagerAdapter: FragmentPagerAdapter
    private lateinit var fixedPagerAdapter: FixedPagerAdapter
    private var myChannelList = ArrayList<ProjectChannelBean>()

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lide_shuren_home
    }

    override fun loadSuccess(mResponse: EveryStudentException) {
    }

    override fun loadError() {
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun setListener() {
    }

    /**
     * Builds the component from the application's app-level component, so the context's
     * application must be an AppApplication or the cast throws; the injected presenter is then
     * handed back to the base class.
     */
    override fun mPresenterCreate(): LideShurenHomeActivityPresent? {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresent
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Works on the fragment's root view, so this must run after the view exists; otherwise
        // view!! throws.
        val toolbar = view!!.findViewById<Toolbar>(R.id.my_toolbar)
        toolbar!!.setTitle("立德树人")
        val textTitle = view!!.findViewById<TextView>(R.id.textTitle)
        // Gives the header text view the status bar's height, e.g. a 24-pixel status bar makes it
        // 24 pixels tall.
        textTitle!!.setHeight(
            StatusBarCompat.getStatusBarHeight(
                context
            )
        )
        view!!.findViewById<ImageButton>(R.id.img_back)!!.visibility = View.GONE
        // This fragment handles the subtitle click itself, and onClick dispatches on the clicked
        // view's id.
        view!!.findViewById<ConstraintLayout>(R.id.subTitle)!!.setOnClickListener(this)
        initValidata()
    }

    fun initValidata(){
        fixedPagerAdapter =  FixedPagerAdapter(childFragmentManager)

        // utils.getJson reads the bundled file and Gson maps it onto DeYuXueXiItem; each entry's
        // name becomes a tab title, and the entry itself is passed to its page fragment.
        val deYuxueXiJson = utils.getJson(context, "de_yu_item.json")
        val deYuXueXiItem = Gson().fromJson(deYuxueXiJson, DeYuXueXiItem::class.java)
        // Cleared first so that a repeated call rebuilds the pages instead of appending
        // duplicates; an empty list gives a pager with no pages and no tabs.
        mPageModels.clear()
        for (item in deYuXueXiItem.deYuXueXiItem) {
            mPageModels.add(
                PageModel(
                    item.name,
                    item.id,
                    LideShurenFragment.newInstance(item)
                )
            )
        }
        // Uses the child fragment manager, so the pages belong to this fragment; getItem returns
        // the instance already built above rather than creating a new one.
        pagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mPageModels[position].fragment
            }

            override fun getCount(): Int {
                return mPageModels.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mPageModels[position].titleString
            }
        }
        view!!.findViewById<ViewPager>(R.id.news_viewpager)!!.adapter =  pagerAdapter
        // setupWithViewPager creates one tab per page from getPageTitle, so it must come after the
        // adapter is set.
        view!!.findViewById<TabLayout>(R.id.tab_layout)!!.setupWithViewPager(view!!.findViewById<ViewPager>(R.id.news_viewpager))
        // The tab strip is the TabLayout's first child; give its tabs vertical dividers
        val linearLayout = view!!.findViewById<TabLayout>(R.id.tab_layout)!!.getChildAt(0) as LinearLayout
        // The cast above throws ClassCastException if that child is not a LinearLayout. Dividers
        // appear only between tabs, so three entries give three tabs and two dividers; the padding
        // of 50 is in pixels and trims each divider at both ends.
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        linearLayout.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.layout_divider_vertical)
        linearLayout.dividerPadding = 50
    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_back -> {
                context.finish()
            }
            R.id.subTitle ->{
                Router.newIntent(context).to(LideShurenMessageActivity::class.java).launch()
            }
        }
    }
    /**
     * Pairs one tab's title and id with its already-created page fragment.
     */
    private inner class PageModel(internal var titleString: String, internal var typeId: String, internal var fragment: LideShurenFragment)
}
