/*
 * Shows a two-tab pager: a comments page using LideShurenMessageFragment and a likes page using
 * LideShurenGoodFragment. Dagger injection in mPresenterCreate supplies the presenter. initData
 * fills pageModelList before attaching the adapter that reads it, then links the TabLayout. The
 * back button finishes the activity.
 */
package com.selvono.rxb.home.deyuxuexi.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.google.android.material.tabs.TabLayout
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.deyuxuexi.fragment.LideShurenGoodFragment
import com.selvono.rxb.home.deyuxuexi.fragment.LideShurenMessageFragment
import com.selvono.rxb.home.deyuxuexi.present.LideLideShurenMessageActivityPresent
import com.selvono.rxb.util.flyn.Eyes
import javax.inject.Inject

class LideShurenMessageActivity:BaseMVPActivity<IViewInterface.ILideShurenMessageActivityView,LideLideShurenMessageActivityPresent>(),IViewInterface.ILideShurenMessageActivityView,View.OnClickListener {

    @Inject
    lateinit var mPresent: LideLideShurenMessageActivityPresent

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lide_shuren_message
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun mPresenterCreate(): LideLideShurenMessageActivityPresent {
        // inject(this) fills mPresent, so the return below only works after this call.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimaryDark))
        // 初始化TAB的ViewPager
        pageModelList.add(PageModel(LideShurenMessageFragment.newInstance(),"评论"))
        pageModelList.add(PageModel(LideShurenGoodFragment.newInstance(),"赞"))
        // The adapter hands out the fragment instances stored in pageModelList and uses each
        // model's string as its tab title.
        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return pageModelList[position].sampleLayoutRes
            }

            override fun getCount(): Int {
                return pageModelList.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return pageModelList[position].titleRes
            }
        }

        //设置viewpager
        findViewById<ViewPager>(R.id.message_viewpager).adapter = pagerAdapter
        // This is called after the adapter is attached, so the two tabs take their titles from
        // getPageTitle.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.message_viewpager))
        var linearLayout = findViewById<TabLayout>(R.id.tab_layout).getChildAt(0) as LinearLayout
        // Turns off dividers in the tab strip, which is the TabLayout's first child cast to
        // LinearLayout.
        linearLayout.showDividers  = LinearLayout.SHOW_DIVIDER_NONE
    }

    /**
     * sampleLayoutRes holds the page's fragment instance, and titleRes holds the literal tab
     * label.
     */
    private inner class PageModel(internal var sampleLayoutRes: Fragment, internal var titleRes: String)

    private lateinit var pagerAdapter: FragmentPagerAdapter
    /**
     * Filled only in initData; the adapter indexes it directly by page position.
     */
    private val pageModelList = ArrayList<PageModel>()

    /**
     * The back button is the only view registered in setListener, and it closes the activity.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_back->{
                finish()
            }
        }
    }


}
