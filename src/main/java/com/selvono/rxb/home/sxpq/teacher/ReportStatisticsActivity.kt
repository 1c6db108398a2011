/*
 * Shows a class's report statistics in three swipeable tabs: daily, weekly and monthly.
 * mPresenterCreate fills the presenter through Dagger. initData then finds the class id and links
 * a MagicIndicator tab strip to the ViewPager. It also builds one ReportStatisticsFragment per
 * tab, passing that tab's status code and the class id. The back text view finishes the screen.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.os.Bundle
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.BanJiPingFen.AddFragmentChangListener
import com.selvono.rxb.home.base.CommonPagerAdapter
import com.selvono.rxb.home.sxpq.teacher.fragment.ReportStatisticsFragment
import com.selvono.rxb.home.sxpq.teacher.presenters.PReportJsonVo
import com.selvono.rxb.view.MyNavigatorAdapter
import javax.inject.Inject
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class ReportStatisticsActivity : BaseMVPActivity<CommenView,CommonPresenter>(),AddFragmentChangListener{

    /**
     * Set only by the inject call in mPresenterCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: CommonPresenter

    val titleList = listOf(REPORT_DAILY,REPORT_WEEKLY,REPORT_MONTHLY)
    /**
     * Maps each tab title to the status string its fragment receives, so the weekly tab gets "1".
     */
    val statusMutableMap = mutableMapOf(REPORT_DAILY to "0", REPORT_WEEKLY to "1", REPORT_MONTHLY to "2")

    companion object{
        const val REPORT_DAILY = "日报告"
        const val REPORT_WEEKLY = "周报告"
        const val REPORT_MONTHLY = "月报告"

    }

    /**
     * Returned by getSeed and never changed here, so it stays 1f.
     */
    var mSeedInt = 1f

    override fun getSeed(): Float {
        return mSeedInt
    }

    override fun mPresenterCreate(): CommonPresenter {
        // Casts the application to AppApplication to get its component; any other Application type
        // makes this cast throw.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)

        return mPresenter
    }

    override fun getCurrentClassId(): String = ""
    override fun getStateLayoutID(): Int  = 0
    override fun getPullRefreshLayoutID(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_student_jcp

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish()}
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        val bean = intent.getParcelableExtra<PReportJsonVo>("bean")
        // A parcelable "bean" extra wins over the plain "classId" extra; without either, classId
        // is null.
        val classId = if(bean == null) intent!!.getStringExtra("classId") else bean.classId.toString()

        // Clears whatever text the shared layout puts in the publish view.
        findViewById<TextView>(R.id.text_publish).text = ""

        val commonNavigator = CommonNavigator(this)
        val adapter = MyNavigatorAdapter(titleList,findViewById<ViewPager>(R.id.pager))
        commonNavigator.adapter = adapter
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Binding lets the indicator follow pager scrolls so the highlighted tab matches the
        // visible page.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magic_indicator),findViewById<ViewPager>(R.id.pager))

        val fgMutableList = mutableListOf<ReportStatisticsFragment>()

        // Fragments are added in titleList order, so page i shows the report type of tab i.
        for(i in 0 until titleList.size){
            fgMutableList.add(ReportStatisticsFragment.getInstance(statusMutableMap[titleList[i]],classId))
        }

        findViewById<ViewPager>(R.id.pager).adapter = CommonPagerAdapter(fgMutableList, supportFragmentManager)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * Pairs a fragment with a title; the one-argument constructor leaves the title as an empty
     * string.
     */
    class PageModel{
        var titleRes: String = ""
        lateinit var fragmentRes: BaseMVPFragment<*, *>
        constructor(fragmentRes: BaseMVPFragment<*, *>){
            this.fragmentRes = fragmentRes
        }
        constructor(titleRes: String,fragmentRes: BaseMVPFragment<*, *>){
            this.titleRes = titleRes
            this.fragmentRes = fragmentRes
        }
    }

    /**
     * Score changes are ignored on this screen.
     */
    override fun onChange(score: String) {
    }

}
