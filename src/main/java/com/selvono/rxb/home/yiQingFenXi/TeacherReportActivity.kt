/*
 * Shows two tabbed pages, the students' reports and the user's own, in a ViewPager driven by a
 * MagicIndicator tab strip. It also asks an injected presenter for class-level or grade-level
 * data, depending on the user's highest power type. mPresenterCreate fills mPresenter through
 * Dagger. initData then builds the tabs and calls the presenter, so it depends on injection having
 * happened first.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.base.CommonPagerAdapter
import com.selvono.rxb.home.evaluation.presenter.YuJingActivityPresent
import com.selvono.rxb.home.yiQingFenXi.fragment.TStudentReportFragment
import com.selvono.rxb.home.yiQingFenXi.fragment.TeacherSelfReportFragment
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.MyNavigatorAdapter

import javax.inject.Inject

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class TeacherReportActivity : BaseMVPActivity<IViewInterface.YuJingActivityView,YuJingActivityPresent>() {
    @Inject
    lateinit var mPresenter: YuJingActivityPresent
    override fun mPresenterCreate(): YuJingActivityPresent {
        DaggerDaggerCompcoent.builder().appCompcoent((context.getApplication() as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    /**
     * Pairs a tab title with the fragment shown for it.
     */
    class PageModel(titleRes: String, fragmentRes : BaseMVPFragment<*,*>){
        var titleRes =""
        var fragmentRes : BaseMVPFragment<*,*>
        init {
            this.titleRes = titleRes
            this.fragmentRes = fragmentRes
        }

    }
    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    private val pageModels: ArrayList<PageModel> = ArrayList()
    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun setListener() {
        // Tapping the title view closes the activity.
        findViewById<TextView>(R.id.text_id).setOnClickListener{finish()}
        findViewById<TextView>(R.id.text_publish).setOnClickListener {  }
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarLightMode(this, ContextCompat.getColor(this,R.color.windowBack))
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "疫情网络监测"
        kaoQinYUJin = TStudentReportFragment.NewInstance("0")
        pageModels.add(PageModel("学生的", kaoQinYUJin!!))
        deYuYUJin = TeacherSelfReportFragment.NewInstance("1")
        val titles = listOf("学生的", "我的")
        val commonNavigator = CommonNavigator(this)
        // Tab titles are matched to pager pages by index: index 0 is "学生的" and index 1 is "我的".
        // Both lists must stay in the same order.
        val adapter = MyNavigatorAdapter(titles, findViewById<ViewPager>(R.id.pager))
        commonNavigator.adapter = adapter
        findViewById<MagicIndicator>(R.id.magic_indicator).setNavigator(commonNavigator)
        // Binding keeps the indicator's selected tab and the pager's current page in step in both
        // directions.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magic_indicator), findViewById<ViewPager>(R.id.pager))
        val tagFragments = ArrayList<Fragment>()
        tagFragments.add(TStudentReportFragment.NewInstance("0"))
        tagFragments.add(TeacherSelfReportFragment.NewInstance("1"))
        // The pager is given two newly created fragments whose order matches the titles list, with
        // arguments "0" and "1".
        findViewById<ViewPager>(R.id.pager).adapter = CommonPagerAdapter(tagFragments, supportFragmentManager)

        val userInfoReturnValue =SharePareUtil.getUserInfo(this.context.getApplicationContext())
        val maxRole = SharePareUtil.getMaxPower(applicationContext)
        val role = maxRole?.powerType
        // Because && binds tighter than ||, the condition holds when role is 3 or 4. A null role
        // or any other value, such as 2, falls to loadGradeData with the school ID.
        if (role != null && role ==3 || role==4) {
            // schoolUserId is passed as text, or as null when no user info is stored.
            mPresenter.loadClassData(userInfoReturnValue?.schoolUserId?.toString())
        } else {
            mPresenter.loadGradeData(userInfoReturnValue?.schoolId)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_yu_jing
    }

    var kaoQinYUJin: TStudentReportFragment? = null
    var deYuYUJin: TeacherSelfReportFragment? = null


}
