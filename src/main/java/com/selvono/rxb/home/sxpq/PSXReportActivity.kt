package com.selvono.rxb.home.sxpq

import android.os.Bundle
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.base.CommonPagerAdapter
import com.selvono.rxb.view.MyNavigatorAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import javax.inject.Inject

/**
 * 报告统计 of the school's internship home (PresidentSXPQHomeActivity): one tab each for the daily,
 * weekly and monthly reports, each a PReportStatisticsFragment that counts the reports per class
 * for the period and filter picked on it.
 */
class PSXReportActivity : BaseMVPActivity<CommenView, CommonPresenter>() {

    @Inject
    lateinit var mPresenter: CommonPresenter

    private val titleList = listOf("日报告", "周报告", "月报告")

    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int = R.layout.activity_student_jcp

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "报告统计"
        findViewById<TextView>(R.id.text_publish).text = ""
        val pager = findViewById<ViewPager>(R.id.pager)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = MyNavigatorAdapter(titleList, pager)
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magic_indicator), pager)
        // the tab's index is the report type the fragment asks for: "0" day, "1" week, "2" month
        val fragments = titleList.indices.map { PReportStatisticsFragment.getInstance(it.toString()) }
        pager.adapter = CommonPagerAdapter(fragments, supportFragmentManager)
    }

}
