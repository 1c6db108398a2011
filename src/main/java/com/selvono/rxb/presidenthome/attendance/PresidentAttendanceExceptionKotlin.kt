/*
 * Shows attendance exceptions in a three-tab pager of day, month and year pages. initData builds
 * the page list, attaches the pager to a TabLayout with vertical dividers, and asks the presenter
 * for class data using the user's schoolId. When loadGradeSuccess gets that data, it stores it in
 * the grade list, which gradeDatas exposes, and tells every page fragment to refresh.
 * mPresenterCreate injects the presenter with Dagger.
 */
package com.selvono.rxb.presidenthome.attendance

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.google.android.material.tabs.TabLayout
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.presidenthome.beans.AttendanceExceptionBean
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import javax.inject.Inject

class PresidentAttendanceExceptionKotlin : BaseMVPActivity<IViewInterface.IPresidentAtterndenceExceptionView, PresidentAtterndenceExceptionPresent>(), IViewInterface.IPresidentAtterndenceExceptionView, View.OnClickListener {
    private var powerId: Int? = 0
    /**
     * Each successful grade load appends to this list, and nothing here clears it.
     */
    private var mGradeDatas: MutableList<GradeReturnValuebean> = mutableListOf()
    private lateinit var pagerAdapter: FragmentPagerAdapter
    @Inject
    lateinit var mPresenter: PresidentAtterndenceExceptionPresent
    override fun getLayoutId(): Int = R.layout.kotlin_president_attendance_execption
    override fun getPullRefreshLayoutID(): Int = 0
    override fun getStateLayoutID(): Int = 0
    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this@PresidentAttendanceExceptionKotlin, ContextCompat.getColor(this, R.color.colorPrimaryDark))
        val userInfo = SharePareUtil.getUserInfo(context.getApplicationContext())
        val maxPower = SharePareUtil.getMaxPower(applicationContext)
        powerId = maxPower?.powerId
        // Clearing first keeps a repeated initData call from adding a second set of three pages.
        pageModels.clear()
        pageModels.add(PageModel("日统计", PresidentAtterndenceExceptionDayFragment()))
        pageModels.add(PageModel("月统计", PresidentAtterndenceExceptionMonthFragment()))
        pageModels.add(PageModel("年统计", PresidentAtterndenceExceptionYearFragment()))
        // getItem returns the fragment instances held in pageModels. The !! holds because
        // PageModel is always built with a non-null fragment.
        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = pageModels[position].fragmentRes!!

            override fun getCount(): Int = pageModels.size

            override fun getPageTitle(position: Int): CharSequence? = pageModels[position].titleRes
        }
        findViewById<ViewPager>(R.id.pager).adapter = pagerAdapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.pager))
        // The tab strip is the first child of the TabLayout
        val childAt = findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as LinearLayout
        childAt.showDividers=LinearLayout.SHOW_DIVIDER_MIDDLE//显示分割线，中间显示

        val drawable1 = ContextCompat.getDrawable(context, R.drawable.layout_divider_vertical)
        childAt.dividerDrawable=drawable1
        // dividerPadding is measured in pixels, not dp.
        childAt.dividerPadding=50//设置分割线间隔
        // The schoolId is null when no user info is stored, and it is passed on unchanged.
        mPresenter.loadClassDate(userInfo?.schoolId)
    }

    val gradeDatas: MutableList<GradeReturnValuebean>
        get() = mGradeDatas

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
    }

    override fun mPresenterCreate(): PresidentAtterndenceExceptionPresent {
        // Injection must come before the return, or reading the lateinit mPresenter throws.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).getAppCompcoent()).build().inject(this)
        return mPresenter
    }

    override fun loadSuccess(mResponse: AttendanceExceptionBean, dataPage: Int) {
    }

    override fun loadGradeError(errorMsg: String?) {
    }

    override fun loadGradeSuccess(mResponse: GradeBean) {
        mResponse.returnValue?.let { mGradeDatas.addAll(it) }
        // Every page fragment must be a BaseMVPFragment, or the cast throws. Refreshing all three
        // tabs at once means pages not yet visible also reload with the new grades.
        for (next in pageModels) {
            (next.fragmentRes as BaseMVPFragment<*,*>).startRefresh(true)
        }
    }

    override fun loadError(errorMsg: String?) {
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
        }
    }
    /**
     * Property initializers run at construction, so this list exists before initData fills it.
     */
    internal var pageModels:MutableList<PageModel> = mutableListOf()
    /**
     * Pairs a tab title with the fragment shown under it. The title is copied in through init.
     */
    class PageModel(titleRes: String?, fragmentRes: Fragment) {
        var titleRes: String? = ""

        init {
            this.titleRes = titleRes
        }

        var fragmentRes: Fragment? = fragmentRes
    }
}
