/*
 * Hosts the school-wide attendance exception screen: three tabbed pages for day, month and year
 * statistics in a ViewPager, plus a shared grade list. initData builds the page models, wires the
 * pager adapter and TabLayout, draws dividers between tabs, and then asks the presenter to load
 * data for the user's school. When grades arrive through loadGradeSuccess, they are appended to
 * mGradeDatas and each page fragment is told to refresh; the fragments can read the list through
 * getGradeDatas. The back button closes the screen.
 */
package com.selvono.rxb.presidenthome.attendance

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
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
import com.selvono.rxb.presidenthome.attendance.count_exception.EveryStudentException.EveryStudentException
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import javax.inject.Inject

class PresidentAttendanceCountExceptionKotlin : BaseMVPActivity<IViewInterface.IPresidentAtterndenceCountExceptionView, PresidentAtterndenceCountExceptionPresent>(),IViewInterface.IPresidentAtterndenceCountExceptionView,View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.kotlin_president_attendance_execption
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {

        return 0
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
    }

    override fun loadSuccess(mResponse: EveryStudentException?, pageNum: Int) {

    }

    @Inject
    lateinit var mPresenter: PresidentAtterndenceCountExceptionPresent

    /**
     * Dagger fills mPresenter before it is returned; the application must be an AppApplication or
     * the cast throws.
     */
    override fun mPresenterCreate(): PresidentAtterndenceCountExceptionPresent {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((application as AppApplication).getAppCompcoent())
            .build().inject(this)
        return mPresenter
    }

    private val mGradeDatas = ArrayList<GradeReturnValuebean>()
    override fun loadError(errorMsg: String?) {
    }

    override fun loadGradeError(errorMsg: String?) {
    }

    override fun loadGradeSuccess(mResponse: GradeBean) {
        // A null returnValue adds nothing. The list is never cleared, so a second success appends
        // its items after the first batch.
        mResponse.returnValue?.let { mGradeDatas.addAll(it) }

        // Every page fragment must be a BaseMVPFragment or this cast throws; each refresh runs
        // with the loading view turned off.
        for (model in pageModels){
            (model.fragmentRes as BaseMVPFragment<*, *>).startRefresh(false)
        }
    }

    fun getGradeDatas():List<GradeReturnValuebean>{
        // Returns the live list itself, so callers also see items added later.
        return mGradeDatas
    }

    internal var pageModels: MutableList<PageModel> = ArrayList()
    /**
     * Pairs a tab title with the fragment shown for it. titleRes always ends up as the constructor
     * argument, because init overwrites the empty default.
     */
    class PageModel(titleRes:String, fragmentRes: Fragment) {
        var titleRes: String? = ""

        init {
            this.titleRes = titleRes
        }

        var fragmentRes: Fragment? = fragmentRes
    }
    private var powerId: Int? = 0//权限id

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    private lateinit var pagerAdapter: FragmentPagerAdapter

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text = "全校考勤异常人数"
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this,R.color.colorPrimary))
        val userInfo = SharePareUtil.getUserInfo(context.getApplicationContext())
        val maxPower = SharePareUtil.getMaxPower(getApplicationContext())
        powerId = maxPower?.powerId
        // Cleared first so that a repeated initData does not add the three pages twice; the order
        // of the adds is the tab order.
        pageModels.clear()
        pageModels.add(PageModel("日统计", PresidentAtterndenceCountExceptionDayFragment()))
        pageModels.add(PageModel("月统计",PresidentAtterndenceCountExceptionMonthFragment()))
        pageModels.add(PageModel("年统计",PresidentAtterndenceCountExceptionYearFragment()))

        pagerAdapter = object : FragmentPagerAdapter(supportFragmentManager){
            override fun getItem(position: Int): Fragment {
                // Returns the stored instance rather than creating a new one; the !! throws if the
                // fragment was set to null.
                return pageModels.get(position).fragmentRes!!
            }
            override fun getCount(): Int {
                return pageModels.size
            }
            override fun getPageTitle(position: Int): CharSequence? {
                return pageModels.get(position).titleRes
            }
        }
        findViewById<ViewPager>(R.id.pager).adapter = pagerAdapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.pager))

        // The TabLayout's first child is taken to be the LinearLayout that holds the tabs.
        // Dividers are drawn only between tabs, with a padding of 50 pixels.
        val childAt = findViewById<TabLayout>(R.id.tabLayout).getChildAt(0)
        val linearLayout:LinearLayout = childAt as LinearLayout
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        linearLayout.dividerDrawable = ContextCompat.getDrawable(context, R.drawable.layout_divider_vertical)
        linearLayout.dividerPadding = 50

        // Called after pageModels is filled, since loadGradeSuccess refreshes only the fragments
        // in that list; missing user info sends a null school id.
        mPresenter.loadClassDate(userInfo?.schoolId)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_back ->finish()
        }
    }
}
