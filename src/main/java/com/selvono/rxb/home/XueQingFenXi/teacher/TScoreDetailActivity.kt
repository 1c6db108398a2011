/*
 * Shows the score-band breakdown as swipeable tabs. Each Cricle in the "scoreList" extra becomes a
 * TScoreDetailFragment with its own tab title, and the pager opens on the "position" extra. The
 * pages are built once in initData, and the adapter only hands back those prebuilt fragments, so
 * the page list must be complete before the adapter is attached. The title text also acts as the
 * back button through setListener and onClick.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Cricle
import com.selvono.rxb.home.XueQingFenXi.teacher.fragment.TScoreDetailFragment
import kotlinx.android.synthetic.main.activity_t_score_detail.*
import javax.inject.Inject

class TScoreDetailActivity : BaseMVPActivity<CommenView, CommonPresenter>(), IViewInterface.ILideShurenMessageActivityView, View.OnClickListener {

    @Inject
    lateinit var mPresent: CommonPresenter

    private var pagerAdapter: FragmentPagerAdapter? = null

    private val pageModelList = arrayListOf<PageModel>()


    /**
     * Injection has to run before mPresent is returned, because reading the lateinit field before
     * then would throw.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresent
    }

    override fun setListener() {

        this.text_id.setOnClickListener(this)

    }

    override fun initData(savedInstanceState: Bundle?) {

        showStatusBar()
        text_id.text = "分数段位人数"

        // A missing list leaves pageModelList empty, which gives a pager with no pages; the start
        // position defaults to 0.
        val datas = intent.getParcelableArrayListExtra<Cricle>("scoreList")
        var position = intent.getIntExtra("position", 0)

        datas?.let {

            for (data in datas) {
                val fragment = TScoreDetailFragment.getInstance(data)
                // The tab reads the band's section followed by "分名单".
                val title = data.section + "分名单"
                val pageModel = PageModel(fragment, title)

                pageModelList.add(pageModel)
            }

        }

        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {

            // Returns the fragment created in the loop rather than a new one, so each page keeps
            // the instance that received its Cricle.
            override fun getItem(position: Int): Fragment {
                return pageModelList[position].sampleLayoutRes
            }

            override fun getCount(): Int {
                return pageModelList.size
            }

            override fun getPageTitle(position: Int): CharSequence {
                return pageModelList[position].titleRes
            }
        }

        scorePager.adapter = pagerAdapter
        // ViewPager clamps a position outside the available pages into range.
        scorePager.currentItem = position

        // This runs after the adapter is set so that the tabs are built from getPageTitle.
        tabLayout.setupWithViewPager(scorePager)

        // The cast assumes the TabLayout's first child is the LinearLayout strip that holds the
        // tabs; its dividers are turned off.
        val linearLayout = tabLayout.getChildAt(0) as LinearLayout
        linearLayout.showDividers = LinearLayout.SHOW_DIVIDER_NONE
    }

    override fun onClick(v: View?) {
        when (v?.id) {

             R.id.text_id -> {
                 finish()
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_t_score_detail
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    private class PageModel(internal var sampleLayoutRes: Fragment,

                            internal var titleRes: String)
}
