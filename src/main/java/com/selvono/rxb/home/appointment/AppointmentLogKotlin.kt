/*
 * Hosts the appointment log as two tabs, "待审批" and "已审批", in a ViewPager tied to a SmartTabLayout.
 * Only users whose max powerId is 3 see the publish button, which opens AddAppointmentKotlin with
 * code 102. When a result code of 102 comes back, the kept pending-tab fragment is refreshed.
 */
package com.selvono.rxb.home.appointment

import android.content.Intent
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
import cn.droidlover.xdroidmvp.router.Router
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.appointment.present.AppointmentLogPresent
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import java.util.ArrayList
import javax.inject.Inject

class AppointmentLogKotlin : BaseMVPActivity<IViewInterface.IAppointmentLogView, AppointmentLogPresent>(), IViewInterface.IAppointmentLogView, View.OnClickListener {

    @Inject
    lateinit var mPresenter: AppointmentLogPresent
    /**
     * 102 is used both as the request code when launching the add screen and as the result code
     * that onActivityResult matches.
     */
    private val isAdded = 102


    /**
     * A reference to the pending tab is kept so onActivityResult can call onRefresh on it
     * directly.
     */
    private var waitFragment: AppointmentlogPageFragment? = null

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> finish()
            R.id.text_publish -> Router.newIntent(this).to(AddAppointmentKotlin::class.java).requestCode(isAdded).launch()

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The switch is on resultCode, so any returning screen that sets 102 triggers the refresh.
        when (resultCode) {
            isAdded ->
                waitFragment?.onRefresh()
        }
    }

    override fun mPresenterCreate() = DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this).run { mPresenter }

    override fun setListener() {
        findViewById<TextView>(R.id.text_publish).setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        //设置状态栏颜色
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.bgColor_overlay))
        findViewById<TextView>(R.id.text_id).text = "预约拜访"
        val maxPower=SharePareUtil.getMaxPower(applicationContext)
        // Power id 3 shows the button as "新增预约"; any other value, including a missing power, hides
        // it.
        when(maxPower?.powerId){
             3->{
                 findViewById<TextView>(R.id.text_publish).text = "新增预约"
                 findViewById<TextView>(R.id.text_publish).visibility=View.VISIBLE
             }

            else-> findViewById<TextView>(R.id.text_publish).visibility=View.GONE

        }
        findViewById<TextView>(R.id.text_publish).setTextColor(ContextCompat.getColor(this,R.color.d_background))

        // pageModels must be filled before the adapter is attached, because the adapter reads the
        // list by position for items, count and titles.
        waitFragment = AppointmentlogPageFragment()
        pageModels.add(PageModel("待审批",waitFragment as AppointmentlogPageFragment))
        pageModels.add(PageModel("已审批",NewAppointmentFragmentKotlin()))
        findViewById<ViewPager>(R.id.pager).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = pageModels[position].fragmentRes

            override fun getCount(): Int = pageModels.size

            override fun getPageTitle(position: Int): CharSequence = pageModels[position].titleRes
        }
        findViewById<SmartTabLayout>(R.id.tabLayout).setViewPager(findViewById<ViewPager>(R.id.pager))
        //设置分割线显示
        val view = findViewById<SmartTabLayout>(R.id.tabLayout).getChildAt(0)
        val viewGroup = view as LinearLayout
        viewGroup.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        viewGroup.dividerDrawable = ContextCompat.getDrawable(applicationContext,
                R.drawable.layout_divider_vertical)
        // dividerPadding is a raw pixel value, so the divider insets vary with screen density.
        viewGroup.dividerPadding = 50
        findViewById<ImageButton>(R.id.img_back).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_appointment_log_kotlin
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    private val pageModels = ArrayList<PageModel>()

    /**
     * Pairs a tab title with the fragment shown on that page.
     */
    class PageModel(var titleRes: String, var fragmentRes: BaseMVPFragment<*, *>)

}
