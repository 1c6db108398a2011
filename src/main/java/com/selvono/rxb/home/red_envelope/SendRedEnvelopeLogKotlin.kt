/*
 * Shows a three-tab log screen: a ViewPager is fed from pageModels through a FragmentPagerAdapter
 * and linked to a SmartTabLayout drawn with vertical dividers. The presenter comes from a Dagger
 * component in mPresenterCreate. The calendar button builds a date picker on first use, limited to
 * the last two years up to today. Picking a date stores its day part in quryDate and asks the
 * fragment of the visible tab to refresh. onDestroy releases the picker.
 */
package com.selvono.rxb.home.red_envelope

import android.os.Bundle
import android.text.TextUtils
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
import cn.droidlover.xdroidmvp.mvp.layout.XFragment

import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.flyn.Eyes

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

/**
 * Red envelope activity log screen
 */
class SendRedEnvelopeLogKotlin :
        BaseMVPActivity<CommenView, CommonPresenter>(), View.OnClickListener {

    /**
     * Filled by the Dagger inject call in mPresenterCreate; reading it before that throws because
     * it is lateinit.
     */
    @Inject
    lateinit var mnParent: CommonPresenter
    /**
     * Built on the first calendar tap, not in initData; set back to null in onDestroy so a later
     * tap would rebuild it.
     */
    private var mcustomDatePicker: CustomDatePicker? = null
    /**
     * Day part of the last picked date; while empty, the picker opens on today instead.
     */
    var quryDate = ""

    // 数据
    val fragmentList = ArrayList<Fragment>()
    // 分页数据
    private val pageModels = ArrayList<PageModel>()
    /**
     * Kept as fields so the same instances go into pageModels; the third tab is created inline and
     * has no field.
     */
    private var logPageFragment : RedEnvelopeLogPageFragment = RedEnvelopeLogPageFragment.newInstance()
    private var huodongFragment : RedEnvelopeHuoDongFragment = RedEnvelopeHuoDongFragment.newInstance()


    /**
     * Releases the picker before the base class tears the activity down.
     */
    override fun onDestroy() {
        mcustomDatePicker?.onDestory()
        mcustomDatePicker = null
        super.onDestroy()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
            R.id.imageButton -> {
                // Only the first tap builds the picker; later taps reuse it, so its two-year range
                // is fixed at that moment.
                if (mcustomDatePicker == null) {
                    initDatePicker()
                }
                // Reopens on the last picked day so the user sees the current filter.
                var format = quryDate
                if (TextUtils.isEmpty(quryDate)) {
                    format = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                }
                mcustomDatePicker?.show(format)
            }
        }
    }

    /**
     * 初始化日期控件
     */
    private fun initDatePicker() {
        val date1 = Date()
        val endTimestamp = DateFormatUtil.SIMPLE_DATE_FORMAT.format(date1)
        val instance = Calendar.getInstance()
        instance.time = date1
        // Moves the start back two years on the same calendar day, so the range spans exactly two
        // years ending today.
        instance.set(Calendar.YEAR, instance[Calendar.YEAR] - 2)
        val beginTimestamp2 = DateFormatUtil.SIMPLE_DATE_FORMAT.format(instance.time)
        val weakReferenceat = WeakReference(this)
        // The handler keeps only the text before the first space of the picked value, then
        // refreshes the tab at the pager's current position; this relies on pageModels order
        // matching adapter positions.
        mcustomDatePicker = CustomDatePicker(weakReferenceat.get(),
                CustomDatePicker.ResultHandler { time, _ ->
                    quryDate = time.substring(0, time.indexOf(" "))
                    pageModels[findViewById<ViewPager>(R.id.pager).currentItem].fragmentRes?.startRefresh(true)
                }, beginTimestamp2, endTimestamp)
        mcustomDatePicker?.showSpecificTime(false) // 不显示时和分
        mcustomDatePicker?.setIsLoop(false) // 不允许循环滚动
    }


    /**
     * inject must run before mnParent is returned, or the lateinit read fails.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mnParent
    }

    /**
     * Tabs are added before the adapter is set, since getCount and getItem read pageModels
     * directly.
     */
    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.redcolorPrimary));
        // pageModels数据
        pageModels.add(PageModel("我的活动", logPageFragment))
        pageModels.add(PageModel("我的条件活动", huodongFragment))
        pageModels.add(PageModel("我发的活动", RedEnvelopeSendLogFragment()))
        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // The non-null assertions hold because PageModel's constructor always sets both fields
            // from non-null arguments.
            override fun getItem(position: Int): Fragment = pageModels[position].fragmentRes!!
            override fun getCount(): Int = pageModels.size
            override fun getPageTitle(position: Int): CharSequence = pageModels[position].titleRes!!
        }
        val tabLayout = findViewById<SmartTabLayout>(R.id.tabLayout)
        // Must follow setting the adapter, because the tab layout builds its tabs from the pager's
        // adapter titles.
        tabLayout.setViewPager(pager)

        // Display dividers between the tabs
        (tabLayout.getChildAt(0) as LinearLayout).showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        (tabLayout.getChildAt(0) as LinearLayout).dividerDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.layout_divider_vertical)
        (tabLayout.getChildAt(0) as LinearLayout).dividerPadding = 50

        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
        findViewById<ImageButton>(R.id.imageButton).setOnClickListener(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_send_red_envelope_log_kotlin

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int = 0

    override fun setListener() {
    }

    /**
     * Left empty; refreshing is done by the tab fragments, triggered from the date picker handler.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * Pairs a tab title with the fragment shown on that tab; the nullable fields are only ever
     * assigned the constructor's non-null values.
     */
    class PageModel(titleRes: String, fragmentRes: XFragment) {
        var titleRes: String? = ""
        var fragmentRes: XFragment? = null

        init {
            this.titleRes = titleRes
            this.fragmentRes = fragmentRes
        }
    }

}
