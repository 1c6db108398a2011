/*
 * Hosts a two-page ViewPager with a tab indicator: page 0 is a StudentClassFragment and page 1 a
 * StudentAddBanJiPingFenFragment. initData creates both fragments and keeps them in fields.
 * onChange and getCurrentClassId forward to the second fragment, and the header publish button
 * toggles multi-select on the first. A page-change listener shows that button only on page 0, and
 * onDestroy detaches the listener.
 */
package com.selvono.rxb.home.special_student.activitys

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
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
import com.selvono.rxb.home.special_student.fragments.StudentAddBanJiPingFenFragment
import com.selvono.rxb.home.special_student.fragments.StudentClassFragment
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.MyNavigatorAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_student_jcp.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class StudentJCPActivity : BaseMVPActivity<CommenView, CommonPresenter>(),AddFragmentChangListener {
    @Inject
    lateinit var mPresenter: CommonPresenter

    /**
     * Both fragment fields stay null until initData runs, so the safe calls below do nothing
     * before then.
     */
    var studentClass:StudentClassFragment?=null
    var deYuYUJin:StudentAddBanJiPingFenFragment?=null


    override fun getLayoutId(): Int {
        return R.layout.activity_student_jcp
    }

    /**
     * A null score is forwarded as an empty string.
     */
    override fun onChange(score: String?) {
        deYuYUJin?.onChange(score ?: "")
    }

    /**
     * Fixed at 1f and returned by getSeed; nothing in this file changes it.
     */
    var mSeedInt=1f
    override fun getSeed(): Float {
        return mSeedInt

    }

    /**
     * Returns null while the second fragment has not been created.
     */
    override fun getCurrentClassId(): String? {
        return deYuYUJin?.getCurrentClassId()
    }


    override fun getPullRefreshLayoutID(): Int {
        return 0

    }

    override fun mPresenterCreate(): CommonPresenter {
        // Injection must run before mPresenter is read, otherwise the lateinit property throws
        // UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getStateLayoutID(): Int {
        return 0

    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun setListener() {
        text_id.setOnClickListener { finish() }
        text_publish.setOnClickListener {
            val textView = it as TextView
            // The button label is the only record of the mode: the first label turns multi-select
            // on and switches to the second label, and any other label turns it off.
            if (textView.text == "多选") {
               studentClass?.updateClass(true)
                textView.text = "取消"
            } else {
                studentClass?.updateClass(false)
                textView.text = "多选"
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarLightMode(this@StudentJCPActivity,
                ContextCompat.getColor(this@StudentJCPActivity, R.color.windowBack))
        showStatusBar()
        studentClass= StudentClassFragment()
        deYuYUJin= StudentAddBanJiPingFenFragment()
        // List order sets page indexes, which must match the title order below and the index 0
        // check in onPageSelected.
        val pLists = ArrayList<BaseMVPFragment<*, *>>()
        pLists.add(studentClass!!)
        pLists.add(deYuYUJin!!)

        pager.adapter = CommonPagerAdapter(pLists, supportFragmentManager)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = MyNavigatorAdapter(listOf("录入奖惩", "录入班级评分"), pager)
        magic_indicator.navigator = commonNavigator
        // Binding makes the indicator follow the pager's scrolling and page selection.
        ViewPagerHelper.bind(magic_indicator, pager)
        pager.addOnPageChangeListener(pageListener)
    }

    // Only the first page shows the publish (multi-select) button
    val pageListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(i: Int, v: Float, i1: Int) {

        }

        // This runs only when the page changes, so the button's state on the first page comes from
        // the layout.
        override fun onPageSelected(i: Int) {
            if (i == 0) {
                text_publish.visibility = View.VISIBLE
            } else {
                text_publish.visibility = View.GONE
            }


        }

        override fun onPageScrollStateChanged(i: Int) {}
    }

    /**
     * Copies the constructor arguments into mutable properties in init.
     */
    class PageModel(titleRes: String, fragmentRes: BaseMVPFragment<*, *>) {
        var titleRes = ""
        var fragmentRes: BaseMVPFragment<*, *>? = null

        init {
            this.titleRes = titleRes
            this.fragmentRes = fragmentRes
        }
    }
    override fun onDestroy() {
        // Removes the listener before super.onDestroy so it no longer touches text_publish.
        pager?.removeOnPageChangeListener(pageListener)
        super.onDestroy()
    }

}
