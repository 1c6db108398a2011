/*
 * Shows a screen with two pages in a ViewPager, with their titles on a TabLayout, and a back
 * button that closes the activity. The presenter comes from Dagger injection in mPresenterCreate.
 * initData fills pageModelList and hands it to a FragmentPagerAdapter. The adapter reads
 * pageModelList on every call, so the list must be filled before the adapter is attached to the
 * pager.
 */
package com.selvono.rxb.home.message.class_.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.google.android.material.tabs.TabLayout
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.message.class_.fragment.ClassMessage1Fragment
import com.selvono.rxb.home.message.class_.fragment.ClassMessageFragment
import com.selvono.rxb.util.flyn.Eyes
import java.util.ArrayList
import javax.inject.Inject

class ClassMessageActivity : BaseMVPActivity<CommenView, CommonPresenter>(), View.OnClickListener {

    @Inject
    lateinit var mPresent: CommonPresenter

    /**
     * Injection sets mPresent, so it has to run before the return; reading the lateinit field
     * first would throw UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).getAppCompcoent()).build().inject(this)
        return mPresent
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lide_shuren_message
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
    }

    private lateinit var pagerAdapter: FragmentPagerAdapter
    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark));

        pageModelList.add(PageModel(ClassMessageFragment.newInstance(), "班级"))
        pageModelList.add(PageModel(ClassMessage1Fragment.newInstance(), "对话"))
        // Each method indexes pageModelList by position. With two entries, getCount is 2 and
        // getItem(1) returns the fragment built for the second tab. The adapter hands back these
        // same prebuilt instances and creates none itself.
        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return pageModelList.get(position).sampleLayoutRes
            }

            override fun getCount(): Int {
                return pageModelList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return pageModelList.get(position).titleRes
            }
        }
        findViewById<ViewPager>(R.id.message_viewpager).adapter = pagerAdapter
        // setupWithViewPager builds one tab per adapter page and takes each tab's text from
        // getPageTitle.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.message_viewpager))
        // Hide the dividers between the tabs
        (findViewById<TabLayout>(R.id.tab_layout).getChildAt(0) as LinearLayout).showDividers = LinearLayout.SHOW_DIVIDER_NONE
    }

    /**
     * Created along with the activity object; it holds one entry per tab, in tab order.
     */
    private val pageModelList = ArrayList<PageModel>()
    /**
     * Pairs one tab's fragment instance with its title; the adapter reads both by position.
     */
    private class PageModel(internal var sampleLayoutRes: Fragment, internal var titleRes: String)

    override fun onClick(v: View?) {
        // A null view or any other id matches no branch, so nothing happens.
        when (v?.id) {
            R.id.img_back -> finish()
        }
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }
}
