/*
 * Shows a two-tab screen with a ViewPager holding ClassRingMessageFragment and
 * ClassRingMessageGoodFragment, with their titles on a TabLayout, using the same layout as
 * ClassMessageActivity. The activity serves as its own ILideShurenMessageActivityView, and Dagger
 * injects its presenter in mPresenterCreate. The message fragment is kept in a field so that
 * onBackPressed can ask it first through BackPressListener. The activity handles back itself only
 * when the fragment returns false.
 */
package com.selvono.rxb.home.message.class_.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.google.android.material.tabs.TabLayout
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.deyuxuexi.present.LideLideShurenMessageActivityPresent
import com.selvono.rxb.home.message.class_.fragment.ClassRingMessageFragment
import com.selvono.rxb.home.message.class_.fragment.ClassRingMessageGoodFragment
import java.util.ArrayList
import javax.inject.Inject

class ClassRingMessageActivity : BaseMVPActivity<IViewInterface.ILideShurenMessageActivityView, LideLideShurenMessageActivityPresent>(), IViewInterface.ILideShurenMessageActivityView, View.OnClickListener {


    @Inject
    lateinit var mPresent: LideLideShurenMessageActivityPresent

    /**
     * inject(this) fills mPresent; returning before injection would throw
     * UninitializedPropertyAccessException for the lateinit field.
     */
    override fun mPresenterCreate(): LideLideShurenMessageActivityPresent {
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
    /**
     * Kept after initData so onBackPressed reaches the same instance the pager shows.
     */
    var classRingMessageFragment: ClassRingMessageFragment? = null
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()

        classRingMessageFragment = ClassRingMessageFragment.newInstance()
        pageModelList.add(PageModel(classRingMessageFragment!!, "消息"))
        val classRingMessageFragment1 = ClassRingMessageGoodFragment.newInstance()
        pageModelList.add(PageModel(classRingMessageFragment1, "点赞"))
        // Pages come from pageModelList in insertion order, so page 0 is the message fragment and
        // page 1 is ClassRingMessageGoodFragment; the adapter returns these same instances.
        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return pageModelList.get(position).sampleLayoutRes
            }

            override fun getCount(): Int {
                return pageModelList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return pageModelList.get(position)!!.titleRes
            }
        }
        findViewById<ViewPager>(R.id.message_viewpager).adapter = pagerAdapter
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.message_viewpager))
        // Hide the dividers between the tabs
        (findViewById<TabLayout>(R.id.tab_layout).getChildAt(0) as LinearLayout).showDividers = LinearLayout.SHOW_DIVIDER_NONE
    }

    private val pageModelList = ArrayList<PageModel>()
    private class PageModel(internal var sampleLayoutRes: Fragment, internal var titleRes: String)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
        }
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }


    override fun onBackPressed() {
        // The message fragment may consume the back press first
        if (!(classRingMessageFragment as BackPressListener).onBackPressed()) {
            super.onBackPressed()
        }
    }
    /**
     * Implemented by a fragment that handles back presses: it returns true when it consumed the
     * press and false to let the activity handle it.
     */
    interface BackPressListener {
        fun onBackPressed(): Boolean
    }
}
