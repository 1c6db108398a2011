/*
 * Shows a teacher's appeal and review screen as tabs over a ViewPager, with a month filter in the
 * header. initData reads the caller's arguments and picks one of four layouts from "from_home" and
 * "is_only_show_auditing": ThirdCheckingFragment pages when opened from home, MyShenSuFragment
 * pages otherwise, with either one tab or two. Each page gets its own Bundle of flags and ids. The
 * tab labels in list and the pages in pageModels are built in the same order. Picking a month from
 * the header reloads only the page currently shown, through its getData.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.droidlover.xdroidmvp.mvp.layout.XFragment
import com.blankj.utilcode.util.LogUtils
import com.selvono.rxb.R
import com.selvono.rxb.helper.DialogHelper
import com.selvono.rxb.home.base.CommonPagerAdapter
import com.selvono.rxb.view.MyNavigatorAdapter
import java.text.SimpleDateFormat
import java.util.Date
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class TeacherShenSuFragment : XFragment() {


    /**
     * Starts as the current month in yyyy-MM form and is replaced by whatever the date picker
     * returns.
     */
    private var selectedDate = SimpleDateFormat("yyyy-MM").format(Date());

    var title = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_shensu_for_teacher
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }


    /**
     * Left empty: data is reloaded only through the date picker handler in initData, which calls
     * getData on the visible page.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    /**
     * Runs after the view exists, since every step looks up views through requireView().
     */
    override fun initData(savedInstanceState: Bundle?) {
        val pageModels = mutableListOf<Fragment>()

        requireView().findViewById<ImageButton>(R.id.img_back).setOnClickListener { activity?.finish() }
        // Turns the header's text_publish view into the month-filter button; its label is later
        // replaced by the chosen month.
        requireView().findViewById<TextView>(R.id.text_publish).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.text_publish).text = "时间筛选"
        requireView().findViewById<ImageButton>(R.id.img_back).setOnClickListener { activity?.finish() }

        val title = requireView().findViewById<TextView>(R.id.text_id)
        // The header text set here is replaced by "check_name" a few lines below, so the screen
        // ends up showing check_name.
        title.text = arguments?.getString("title")
        // This is a nullable Boolean: it is null when there are no arguments, and only an exact
        // true selects the from-home branch.
        val fromHome = arguments?.getBoolean("from_home")
        // The !! means this fragment must be created with an arguments Bundle; a missing key just
        // reads as false.
        val isOnlyShowAuditing = arguments?.getBoolean("is_only_show_auditing", false)!!
        // getInt gives 0 for a missing key, so a missing "index" falls to the non-3 case below.
        val index = arguments?.getInt("index")
        val openType = arguments?.getInt("openType")
        val indexPage = arguments?.getInt("indexPage")
        // Defaults to false when there are no arguments, so the value can be written straight into
        // the child bundles.
        val isMine =  arguments?.getBoolean("is_mine") ?:false
        val checkTitle = arguments?.getString("check_name")
        requireView().findViewById<TextView>(R.id.text_id).text = checkTitle
        val commonNavigator = CommonNavigator(context)

        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Links the indicator to the pager so swiping and tab taps stay in step; the navigator's
        // adapter is only attached after the branches build the tab list.
        ViewPagerHelper.bind(requireView().findViewById<MagicIndicator>(R.id.magic_indicator), requireView().findViewById<ViewPager>(R.id.viewpager))

        // Declared without a value: Kotlin requires each of the four branches to assign it exactly
        // once.
        val list: List<String>
        LogUtils.d("是否是从中间的tab查看：$fromHome")
        if (fromHome == true) {
            if (isOnlyShowAuditing) {
                val createMobileId = arguments?.getString("createMobileId")
                val bundle = Bundle()
                val tempOpenType:Int
                // Maps indexPage to an openType: 3 gives 1, 4 gives 2, 5 gives 3, and anything
                // else, including null, gives 1. For example, indexPage 4 yields openType 2.
                when(indexPage){
                    3 ->{
                       tempOpenType = 1
                    }
                    4 ->{
                        tempOpenType = 2
                    }
                    5 ->{
                        tempOpenType = 3
                    }
                    else ->{
                        tempOpenType = 1
                    }
                }
                val fragment = ThirdCheckingFragment()
                fragment.arguments = arguments
                pageModels.add(fragment)

                // The single page always gets isShensu true and index 3, whatever indexPage is;
                // only openType and the tab label follow indexPage.
                bundle.putBoolean("isShensu", true)
                bundle.putInt("index", 3)
                bundle.putInt("openType", tempOpenType)
                bundle.putBoolean("is_mine", isMine)
                bundle.putString("createMobileId", createMobileId)
                bundle.putString("check_name", checkTitle)
                bundle.putString("evaluationId", arguments?.getString("evaluationId"))
                bundle.putString("evaluationUid", arguments?.getString("evaluationUid"))
                fragment.arguments = bundle
                // Picks the one tab label to match indexPage, with the same fallback to the first
                // label as the openType mapping.
                when(indexPage){
                    3 ->{
                        list = listOf("申诉")
                    }
                    4 ->{
                        list = listOf("审核")
                    }
                    5 ->{
                        list = listOf("整改")
                    }
                    else ->{
                        list = listOf("申诉")
                    }
                }
            }else{

                // a single tab, chosen by the "index" argument
                list = listOf(if (index == 3) "申诉" else "审核")

                // Both candidates are built, but only the one chosen by index is added; for
                // example, index 4 shows fragmentShenhe under the second label.
                val fragmentShensu = ThirdCheckingFragment()
                fragmentShensu.arguments = arguments
                val fragmentShenhe = ThirdCheckingFragment()
                fragmentShenhe.arguments = arguments

                if(index == 3){
                    pageModels.add(fragmentShensu)
                }else{
                    pageModels.add(fragmentShenhe)
                }

                val createMobileId = arguments?.getString("createMobileId")
                val bundle = Bundle()
                // The first page gets isShensu true, index 3 and openType 1, while the second page
                // below gets isShensu false, index 4 and openType 2.
                bundle.putBoolean("isShensu", true)
                bundle.putInt("index", 3)
                bundle.putInt("openType", 1)
                bundle.putBoolean("is_mine", isMine)
                bundle.putString("createMobileId", createMobileId)
                bundle.putString("check_name", checkTitle)
                bundle.putString("evaluationId", arguments?.getString("evaluationId"))
                bundle.putString("evaluationUid", arguments?.getString("evaluationUid"))
                fragmentShensu.arguments = bundle

                val bundle2 = Bundle()
                bundle2.putBoolean("isShensu", false)
                bundle2.putInt("index", 4)
                bundle2.putBoolean("is_mine", isMine)
                bundle2.putInt("openType", 2)
                bundle2.putString("check_name", checkTitle)
                bundle2.putString("createMobileId", createMobileId)
                bundle2.putString("evaluationId", arguments?.getString("evaluationId"))
                bundle2.putString("evaluationUid", arguments?.getString("evaluationUid"))
                fragmentShenhe.arguments = bundle2
            }

        } else {
            if (isOnlyShowAuditing) {
                val createMobileId = arguments?.getString("createMobileId")
                val bundle = Bundle()
                val tempOpenType:Int
                when(indexPage){
                    3 ->{
                        tempOpenType = 1
                    }
                    4 ->{
                        tempOpenType = 2
                    }
                    5 ->{
                        tempOpenType = 3
                    }
                    else ->{
                        tempOpenType = 1
                    }
                }
                // Unlike the from-home case, this page receives the caller's openType and gets the
                // indexPage mapping under a separate "tempOpenType" key.
                val fragment = MyShenSuFragment()
                fragment.arguments = arguments
                pageModels.add(fragment)

                bundle.putBoolean("isShensu", true)
                bundle.putInt("index", 3)
                // Requires an arguments Bundle; a missing "openType" key reads as 0.
                bundle.putInt("openType", openType!!)
                bundle.putInt("tempOpenType",tempOpenType)
                bundle.putBoolean("is_mine", isMine)
                bundle.putString("createMobileId", createMobileId)
                bundle.putString("check_name", checkTitle)
                bundle.putString("evaluationId", arguments?.getString("evaluationId"))
                bundle.putString("evaluationUid", arguments?.getString("evaluationUid"))
                fragment.arguments = bundle
                when(indexPage){
                    3 ->{
                        list = listOf("申诉")
                    }
                    4 ->{
                        list = listOf("审核")
                    }
                    5 ->{
                        list = listOf("整改")
                    }
                    else ->{
                        list = listOf("申诉")
                    }
                }
            }else{
                // Two tabs whose order matches the two pages added below, so tab 0 shows
                // fragmentShensu and tab 1 shows fragmentShenhe.
                list = listOf("申诉", "审核")
                val fragmentShensu = MyShenSuFragment()
                fragmentShensu.arguments = arguments
                fragmentShensu.arguments?.putInt("openType",1)
                val fragmentShenhe = MyShenSuFragment()
                fragmentShenhe.arguments = arguments
                fragmentShenhe.arguments?.putInt("openType",2)
                pageModels.add(fragmentShensu)
                pageModels.add(fragmentShenhe)
                val createMobileId = arguments?.getString("createMobileId")
                val bundle = Bundle()
                bundle.putBoolean("isShensu", true)
                bundle.putInt("index", 3)
                bundle.putInt("openType", 1)
                bundle.putBoolean("is_mine", isMine)
                bundle.putString("createMobileId", createMobileId)
                bundle.putString("check_name", checkTitle)
                bundle.putString("evaluationId", arguments?.getString("evaluationId"))
                bundle.putString("evaluationUid", arguments?.getString("evaluationUid"))
                fragmentShensu.arguments = bundle

                val bundle2 = Bundle()
                bundle2.putBoolean("isShensu", false)
                bundle2.putInt("index", 4)
                bundle2.putBoolean("is_mine", isMine)
                bundle2.putInt("openType", 2)
                bundle2.putString("check_name", checkTitle)
                bundle2.putString("createMobileId", createMobileId)
                bundle2.putString("evaluationId", arguments?.getString("evaluationId"))
                bundle2.putString("evaluationUid", arguments?.getString("evaluationUid"))
                fragmentShenhe.arguments = bundle2
            }
        }

        // Each branch has built list and pageModels with the same length and order, so each tab
        // label lines up with its page.
        commonNavigator.adapter = MyNavigatorAdapter(list, requireView().findViewById(R.id.viewpager))
        // Uses childFragmentManager because the pages are nested inside this fragment.
        requireView().findViewById<ViewPager>(R.id.viewpager).adapter =
                CommonPagerAdapter(pageModels, childFragmentManager)

        requireView().findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // The picker is asked for yyyy-MM values, the same form used to set up selectedDate.
            DialogHelper(context)
                    .showDatePicker("yyyy-MM") {
                        selectedDate = it
                        // The button now shows the chosen month in place of its filter label.
                        requireView().findViewById<TextView>(R.id.text_publish).text = selectedDate
                        //刷新数据
                        val currentFragment = pageModels[requireView().findViewById<ViewPager>(R.id.viewpager)
                                .currentItem]
                        // Only the visible page is reloaded; it is found by indexing pageModels
                        // with currentItem, which works because the pager adapter was built from
                        // that same list. Other pages keep the data they already had.
                        if (currentFragment is MyShenSuFragment) {
                            currentFragment.getData(true, selectedDate)

                        } else if (currentFragment is ThirdCheckingFragment) {
                            currentFragment.getData(true,selectedDate)
                        }

                    }
        }
    }

    /**
     * Left empty, because every listener is set in initData.
     */
    override fun setListener() {
    }


}
