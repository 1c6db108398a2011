/*
 * Shows the performance evaluation screen. It first fetches a background image address and stores
 * it, then loads per-feature permission counts. For each feature the user may use, it builds one
 * page and one bottom-menu entry. reqPingJiaBg passes control to reqAuthority whether its request
 * succeeds or fails. reqAuthority calls itself after each permission fetch, and closes the screen
 * once count passes 3. Pages and menu items are added in the same order, so each menu item's order
 * value equals its page index in the ViewPager.
 */
package com.selvono.rxb.jixiao.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selvono.rxb.R
import com.selvono.rxb.home.base.CommonPagerAdapter
import com.selvono.rxb.jixiao.dialog.DialogFenZhiTips
import com.selvono.rxb.jixiao.pingjia.fragment.MyRatingFragment
import com.selvono.rxb.jixiao.pingjia.http.EvaluateRepository
import com.selvono.rxb.jixiao.ui.fragment.ManualScoring1Fragment
import com.selvono.rxb.jixiao.ui.fragment.RulesFragment
import com.selvono.rxb.jixiao.ui.fragment.ShenSuNewFragment
import com.selvono.rxb.jixiao.ui.fragment.TeacherKaoheListFragment
import com.selvono.rxb.util.SharePareUtil

class JiXiaoKaoHeActivity : BaseActivity() {
    /**
     * Serves both the background-image request and the permission request.
     */
    var evaluateRepository: EvaluateRepository = EvaluateRepository()

    override fun getLayoutId(): Int {
        return R.layout.activity_jxkh
    }

    /**
     * Starts the request chain: the background image first, then permissions through reqAuthority.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        reqPingJiaBg()
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }
        // Makes the help icon visible. Tapping it shows one text that explains each permission
        // type.
        findViewById<ImageView>(R.id.pinjia_iv_question_tips).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                var tips = StringBuffer()
                tips.append("可终评：本用户针对此评价规则的上传就得分的所有指标项目进行修改得分。").append(
                    "\n可查看：本用户针对此评价规则可查看本权限下辖用户的所有指标项目。"
                ).append("\n可帮填：本用户针对此评价规则可帮填本权限下辖用户的所有指标项目。").append(
                    "\n可修改：本用户针对此评价规则可修改本评价规则的评价对象和发布临时任务。"
                ).append("\n评价审核：本用户针对此评价规则下被指定为审核人的所有指标项目进行审核和评分。").append(
                    "\n申诉处理：本用户针对此评价规则下被指定为终评人的所有指标项目进行申诉处理评分。"
                ).append("\n手工打分:本用户针对此评价规则下被指定为评分人的所有指标项目进行评分。").append(
                    "\n我的评价：针对本用户为评价对象的评价规则，可上传、查看、自评。"
                )
                // The dialog is built on the first tap and kept in dialogFenZhiTips, so later taps
                // reuse it and only reset its text.
                if (dialogFenZhiTips == null) {
                    dialogFenZhiTips = DialogFenZhiTips(context)
                    dialogFenZhiTips?.setCanceledOnTouchOutside(true)

                }
                dialogFenZhiTips?.setTips(tips.toString())
                dialogFenZhiTips?.show()
            }
        }

    }

    /**
     * Saves appUrl under "pingjia_bg". Both callbacks go on to reqAuthority, so the permission
     * load runs even when the image call fails.
     */
    private fun reqPingJiaBg() {
        evaluateRepository.displayPic(context,
            mapOf("mobileId" to SharePareUtil.getUserInfo()?.mobileId.toString()),
            {
                print(it)
                if (it.returnValue != null) {
                    // If appUrl is absent, an empty text is stored, so the screens keep their own
                    // image.
                    val res: Map<String, String> = it.returnValue as Map<String, String>
                    val url = res["appUrl"]?.toString() ?: ""
                    SharePareUtil.putString("pingjia_bg", url)
                }
                reqAuthority()
            },
            {
                print(it)
                reqAuthority()
            })
    }

    /**
     * Built lazily by the help icon's click handler and reused across taps.
     */
    var dialogFenZhiTips: DialogFenZhiTips? = null

    /**
     * Counts only failed permission requests. Starting from 0, the fourth failure sets it to 4,
     * and the next reqAuthority call hides the dialog and closes the screen.
     */
    var count = 0
    private fun reqAuthority() {
        if (count > 3) {
            hideDialog()
            finish()
            return
        }
        // The loading view is hidden on fetch success, before the all-zero check, or just before
        // the pages are built.
        showLoodingView("加载中...")
        val inflater1 = LayoutInflater.from(context)
        // A new menu view is inflated on every call. Any menu left from an earlier call is removed
        // from bottom_nav_root before this one is added.
        val v1 = inflater1.inflate(R.layout.layout_bottom_menu_auth, null, false)
        val bottomNavigationView = v1.findViewById(R.id.bottom_nav_view) as BottomNavigationView
        val auth = SharePareUtil.getAuth(context)
        // With nothing cached, the permissions are fetched. Either callback re-enters
        // reqAuthority, which reads SharePareUtil.getAuth again. A successful fetch does not
        // change count.
        if (auth.isEmpty()) {
            evaluateRepository.getEvaluateAuthData(
                context,
                mapOf("uid" to SharePareUtil.getUserInfo()?.mobileId.toString()),
                {
                    print(it)
                    hideDialog()
                    reqAuthority()
                },
                {
                    count++
                    print(it)
                    reqAuthority()
                })
        } else {

            val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
            // Clears an earlier menu so that only one bottom menu is ever attached.
            if (findViewById<FrameLayout>(R.id.bottom_nav_root).childCount > 0) {
                findViewById<FrameLayout>(R.id.bottom_nav_root).removeAllViews()
            }
            // Permission counts per feature, keyed "1" to "8"
            val zhongpingshu = auth.get("1")!!
            // The not-null assertions throw if any key from "1" to "8" is missing, and toInt
            // throws on text that is not a number.
            val ceshishu = auth.get("2")!!
            val bangtianNumber = auth.get("3")!!
            val kehepage = auth.get("4")!!
            val zhongpingrenNumber = auth.get("5")!!
            val shenhechuliNumber = auth.get("6")!!
            val manual = auth.get("7")!!
            val mypingjia = auth.get("8")!!

            // If every count is zero, no page can be built, so the user is told there is no
            // permission and the screen closes.
            if (zhongpingshu.toInt() == 0 && ceshishu.toInt() == 0 && bangtianNumber.toInt() == 0
                && kehepage.toInt() == 0 && zhongpingrenNumber.toInt() == 0 && shenhechuliNumber.toInt() == 0
                && manual.toInt() == 0 && mypingjia.toInt() == 0
            ) {
                ToToast("暂无权限")
                finish()
                return
            }
            SharePareUtil.putBoolean("finalizable", false)
            hideDialog()
            var index = 0
            // The rules page always takes order 0. Setting index to 1 makes the next item order 1.
            // Without it, index stays 0 and the next page takes order 0 instead.
            if (kehepage.toInt() > 0) {
                var f = RulesFragment()
                f.arguments = Bundle().apply {
                    putBoolean("finalizable", false)
                }
                fragmentList.add(f)
                bottomNavigationView.menu.add(0, 1, 0, "评价规则")
                bottomNavigationView.menu.findItem(1).setIcon(R.drawable.selector_shenhe)
                index = 1
            }
            // The statistics page appears when any of keys "1", "2", "3" or "5" is positive.
            if (zhongpingshu.toInt() > 0 || ceshishu.toInt() > 0 || bangtianNumber.toInt() > 0
                || zhongpingrenNumber.toInt() > 0
            ) {
                var fragment = TeacherKaoheListFragment()
                val bundle = Bundle()
                // The mobileId extra is passed on only when the intent has extras. A missing key
                // gives "0".
                if (intent != null && intent.extras != null) {
                    intent.extras!!.getString("mobileId", "0")?.let {
                        bundle.putString("mobileId", it)
                    }
                }
                bundle.putString("schoolId", SharePareUtil.getUserInfo(context)?.schoolId)
                bundle.putBoolean("hide_title", true)
                bundle.putBoolean("is_mine", true)
                bundle.putBoolean("finalizable", true)
                fragment.arguments = bundle
                fragmentList.add(fragment)
                bottomNavigationView.menu.add(0, 2, index++, "评价统计")
                bottomNavigationView.menu.findItem(2).setIcon(R.drawable.selector_icon_kaohe)
            }
            // Key "5" also enables the statistics page. So with only key "5" set, the user gets
            // two pages: statistics at order 0 and appeals at order 1.
            if (zhongpingrenNumber.toInt() > 0 || shenhechuliNumber.toInt() > 0) {
                var shenSuNewFragment = ShenSuNewFragment()
                val b = Bundle()
                b.putString("mobileId", SharePareUtil.getUserInfo(context)?.mobileId.toString());
                b.putBoolean("finalizable", true)
                shenSuNewFragment.arguments = b
                fragmentList.add(shenSuNewFragment)
                bottomNavigationView.menu.add(0, 3, index++, "审核申诉")
                bottomNavigationView.menu.findItem(3).setIcon(R.drawable.selector_shenhe_chuli)
            }
            // Manual scoring comes after the appeals page. For example, rules plus manual scoring
            // gives rules order 0 and manual order 1.
            if (manual.toInt() > 0) {
                var f = ManualScoring1Fragment()
                f.arguments = Bundle().apply {
                    putBoolean("finalizable", false)
                }
                fragmentList.add(f)
                bottomNavigationView.menu.add(0, 4, index++, "手工评分")
                bottomNavigationView.menu.findItem(4).setIcon(R.drawable.selector_manual_chuli)
            }
            if (mypingjia.toInt() > 0) {
                var shenSuNewFragment = MyRatingFragment()
                val b = Bundle().apply {
                    putString("schoolId", SharePareUtil.getUserInfo(shenSuNewFragment.context)?.schoolId);
                    putString("mobileId", SharePareUtil.getUserInfo(shenSuNewFragment.context)?.mobileId.toString());
                    putBoolean("is_mine", true)
                    putBoolean("finalizable", false)
                }
                shenSuNewFragment.arguments = b
                fragmentList.add(shenSuNewFragment)
                bottomNavigationView.menu.add(0, 5, index++, "我的评价")
                bottomNavigationView.menu.findItem(5).setIcon(R.drawable.selector_shenhe)
            }
            // The adapter is set only after every permitted page has been collected, so the page
            // count matches the menu items.
            findViewById<ViewPager>(R.id.pager).apply {
                adapter = CommonPagerAdapter(fragmentList, supportFragmentManager)
            }
            findViewById<ViewPager>(R.id.pager).setHorizontalScrollBarEnabled(false);
            findViewById<FrameLayout>(R.id.bottom_nav_root).addView(bottomNavigationView)
            // Selecting an item moves the pager to item.order rather than itemId. Example: with
            // rules, appeals and my-rating pages, the my-rating item (id 5) has order 2 and opens
            // page 2.
            bottomNavigationView.setOnNavigationItemSelectedListener { item ->
                Log.e("点击按钮", "${item.itemId}")
                findViewById<ViewPager>(R.id.pager).currentItem = item.order
                return@setOnNavigationItemSelectedListener true
            }

        }


    }

    /**
     * Returns 0 here and in getStateLayoutID. startRefresh below has an empty body.
     */
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }
}
