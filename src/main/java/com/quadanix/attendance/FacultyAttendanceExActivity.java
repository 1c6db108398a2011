/*
 * Hosts the attendance screen: a title bar, a swipeable pager of attendance pages and a bottom
 * navigation bar kept in step with it. The user's power level, read in initViewListener, decides
 * whether a statistics page and menu item come first. For levels 1 and 2 there are four pages;
 * otherwise there are three, and every page index is one lower than its menu id. Bottom menu taps
 * and pager swipes both run the same item-id switch, which moves the pager and sets the title
 * bar's right-hand action through addTitleBarRightMenu. A listener registered with
 * TitleChangeActivityManager lets other code rewrite the title texts until onDestroy removes it,
 * and activity results are passed on to the current page.
 */
package com.quadanix.attendance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quadanix.attendance.adapter.FragmentViewPageAdapter;
import com.quadanix.attendance.base.BaseAttendanceActivity;
import com.quadanix.attendance.bean.Menu;
import com.quadanix.attendance.callback.TitleChangeActivityManager;
import com.quadanix.attendance.callback.TitleChangeListener;
import com.quadanix.attendance.callback.TitleMenuFragmentManager;
import com.quadanix.attendance.ui.activity.news.NewMeetingExActivity;
import com.quadanix.attendance.ui.fragment.record.RecordFragment;
import com.quadanix.attendance.ui.fragment.retroactive.RetroactiveFragment;
import com.quadanix.attendance.ui.fragment.sing.SingFragment;
import com.quadanix.attendance.ui.fragment.stat.StatFragment;
import com.quadanix.common.utils.DateTimeUtils;
import com.quadanix.common.utils.user.SharePareUtilCom;
import com.quadanix.common.widget.CustomDatePickerSign;
import com.quadanix.common.widget.TitleBar;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 考勤Activity
 */
public class FacultyAttendanceExActivity extends BaseAttendanceActivity {

    /**
     * A page number appended to this prefix forms the tag looked up in the FragmentManager, so
     * fragments the manager still holds, for example after the activity is recreated, are reused
     * rather than created again; it follows the android:switcher tag format that
     * FragmentPagerAdapter gives its pages.
     */
    protected static final String FRAGMENT_TAG = "android:switcher:" + R.id.vp_my + ":";
    TitleBar tb_title;
    //ViewPager
    ViewPager vp_my;
    //底部菜单栏
    BottomNavigationView bnv;
    //ViewPagerAdapter
    FragmentViewPageAdapter fragmentViewPageAdapter;
    /**
     * Pager content built by getFragmentPagerAdapter; each entry pairs a fragment with the id of
     * its bottom menu item (0 statistics, 1 sign-in, 2 record, 3 retroactive approval), and the
     * statistics entry is present only for power 1 or 2.
     */
    List<Menu<Fragment>> menus;
    //底部菜单栏的框体，后四个是内容
    StatFragment statFragment;
    SingFragment singFragment;
    RecordFragment recordFragment;
    RetroactiveFragment retroactiveFragment;
    /**
     * Created on the first tap of the page-3 title action and reused afterwards, so its selectable
     * range ends at the time of that first tap.
     */
    private CustomDatePickerSign customDatePickerSign;
    /**
     * Kept so onDestroy can remove the same instance that initTitleChangeListener registered.
     */
    private TitleChangeListener titleChangeListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_faculty_attendance;
    }

    @Override
    public void initView() {
        SharePareUtilCom.clearData();
        tb_title = getView(this, R.id.tb_title);
        tb_title.setCenterTitle("考勤");
        this.setSupportActionBar(tb_title);
        tb_title.setNavigationIcon(R.drawable.left_goback);
        tb_title.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vp_my = this.<ViewPager>getView(this, R.id.vp_my);
        bnv = this.<BottomNavigationView>getView(this, R.id.bnv);
    }

    @Override
    public void initViewListener() {
        //获取用户权限
        getUserPower();
        // userPower must be known before the adapter is built, because it decides whether the
        // statistics page exists and so how many pages there are.
        vp_my.setAdapter(getFragmentPagerAdapter());
        vp_my.setCurrentItem(0);
        //设置预加载页数
        if(userPower == 1 || userPower == 2){
            // A limit of 3 with four pages, or 2 with three pages, keeps every page alive beside
            // the current one, so pages are not destroyed and rebuilt while switching.
            vp_my.setOffscreenPageLimit(3);
        }else{
            vp_my.setOffscreenPageLimit(2);
        }
        vp_my.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            // The menu item at the same index as the page is taken, which works because
            // addBottomMenu adds items in page order; the id switch then refreshes the title
            // action and checks the item so the bar follows swipes.
            @Override
            public void onPageSelected(int position) {
                //获取页面对应的菜单项
                MenuItem item = bnv.getMenu().getItem(position);
                //点击某个Tab后中间内容更改
                switch (item.getItemId()) {
                    case 0:
                        vp_my.setCurrentItem(0);
                        addTitleBarRightMenu(0);
                        break;
                    // Example: with power 3 there is no id-0 item, so swiping to page 0 yields the
                    // sign-in item with id 1, and the pager stays on page 0.
                    case 1:
                        //初始默认是带有统计数据的，1是没有统计时的情况
                        if(userPower == 1 || userPower == 2){
                            vp_my.setCurrentItem(1);
                        }else{
                            vp_my.setCurrentItem(0);
                        }
                        // Clearing the right text matters for users without power 1 or 2, since
                        // addTitleBarRightMenu(1) leaves the title bar untouched for them and
                        // another page's right text would otherwise stay visible.
                        tb_title.setRightTitle("");
                        addTitleBarRightMenu(1);
                        break;
                    case 2:
                        //初始默认是带有统计数据的，2是没有统计时的情况
                        if(userPower == 1 || userPower == 2){
                            vp_my.setCurrentItem(2);
                        }else{
                            vp_my.setCurrentItem(1);
                        }
                        // The record page has no title action, so the right title is removed
                        // directly instead of going through addTitleBarRightMenu.
                        tb_title.removeRightTitle();
                        break;
                    case 3:
                        //初始默认是带有统计数据的，3是没有统计时的情况
                        if(userPower == 1 || userPower == 2){
                            vp_my.setCurrentItem(3);
                        }else{
                            vp_my.setCurrentItem(2);
                        }
                        addTitleBarRightMenu(3);
                        break;
                }
                item.setChecked(true);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //菜单设置监听
        bnv.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            // Same id-to-page mapping as onPageSelected: the page is the id for power 1 or 2 and
            // one less otherwise, so id 3 opens page 2 for power 3. Returning true lets the bar
            // mark the item selected; an unknown id returns false and the selection stays as it
            // was.
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                //点击某个Tab后中间内容更改
                switch (item.getItemId()) {
                    case 0:
                        vp_my.setCurrentItem(0);
                        addTitleBarRightMenu(0);
                        return true;
                    case 1:
                        //初始默认是带有统计数据的，1是没有统计时的情况
                        if(userPower == 1 || userPower == 2){
                            vp_my.setCurrentItem(1);
                        }else{
                            vp_my.setCurrentItem(0);
                        }
                        tb_title.setRightTitle("");
                        addTitleBarRightMenu(1);
                        return true;
                    case 2:
                        //初始默认是带有统计数据的，2是没有统计时的情况
                        if(userPower == 1 || userPower == 2){
                            vp_my.setCurrentItem(2);
                        }else{
                            vp_my.setCurrentItem(1);
                        }
                        tb_title.removeRightTitle();
                        return true;
                    case 3:
                        //初始默认是带有统计数据的，3是没有统计时的情况
                        if(userPower == 1 || userPower == 2){
                            vp_my.setCurrentItem(3);
                        }else{
                            vp_my.setCurrentItem(2);
                        }
                        addTitleBarRightMenu(3);
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds a new menus list and adapter on every call. Each fragment is taken from the
     * FragmentManager by FRAGMENT_TAG plus its menu id when it already exists and created
     * otherwise. The list order (statistics only for power 1 or 2, then sign-in, record,
     * retroactive) is the page order the navigation code relies on.
     */
    protected FragmentViewPageAdapter getFragmentPagerAdapter() {
        menus = new ArrayList<>();
        FragmentManager fragmentManager = getSupportFragmentManager();
        //添加到ViewPager的内容
        if(userPower ==1 || userPower ==2){
            Menu<Fragment> menu1 = new Menu<>();
            menu1.setId(0);
            //判断Fragment是否已经存在fragmentManager中
            statFragment = (StatFragment)fragmentManager.findFragmentByTag(FRAGMENT_TAG + 0);
            if (statFragment == null) {
                statFragment = new StatFragment();
            }
            menu1.setT(statFragment);
            menus.add(menu1);
        }
        Menu<Fragment> menu2 = new Menu<>();
        menu2.setId(1);
        singFragment = (SingFragment)fragmentManager.findFragmentByTag(FRAGMENT_TAG + 1);
        if (singFragment == null) {
            singFragment = new SingFragment();
        }
        menu2.setT(singFragment);
        menus.add(menu2);
        Menu<Fragment> menu3 = new Menu<>();
        menu3.setId(2);
        recordFragment = (RecordFragment)fragmentManager.findFragmentByTag(FRAGMENT_TAG + 2);
        if (recordFragment == null) {
            recordFragment = new RecordFragment();
        }
        menu3.setT(recordFragment);
        menus.add(menu3);
        Menu<Fragment> menu4 = new Menu<>();
        menu4.setId(3);
        retroactiveFragment = (RetroactiveFragment)fragmentManager.findFragmentByTag(FRAGMENT_TAG + 3);
        if (retroactiveFragment == null) {
            retroactiveFragment = new RetroactiveFragment();
        }
        menu4.setT(retroactiveFragment);
        menus.add(menu4);
        // Kept in a field because onActivityResult asks the adapter for the current fragment.
        fragmentViewPageAdapter = new FragmentViewPageAdapter(fragmentManager, menus);
        return fragmentViewPageAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addBottomMenu dereferences bnv and reads userPower, so both must already be set once
        // super.onCreate returns.
        addBottomMenu();
        initTitleChangeListener();
    }

    private void initTitleChangeListener() {
        titleChangeListener = new TitleChangeListener(){
            @Override
            public void titleChange(String center, String left, String right) {
                tb_title.setCenterTitle(center);
                tb_title.setLeftTitle(left);
                tb_title.setRightTitle(right);
            }
        };
        // The anonymous listener writes to this activity's tb_title, which is why onDestroy
        // removes it again.
        TitleChangeActivityManager.addListener(titleChangeListener);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in initTitleChangeListener, so each activity instance has
        // one add and one matching remove.
        TitleChangeActivityManager.removeListener(titleChangeListener);
        super.onDestroy();
    }

    /*
    考勤菜单
     */
    private void addBottomMenu() {
        // Item ids double as the ids switched on by both navigation listeners, and the order
        // argument equals the id, so menu index equals page index. The statistics item 0 is added
        // only for power 1 or 2, and for other users addTitleBarRightMenu(1) leaves the title bar
        // as it is.
        android.view.Menu menu = bnv.getMenu();
        if(userPower ==1 || userPower ==2){
            menu.add(0, 0, 0, "统计") ;
            menu.findItem(0).setIcon(R.drawable.menu_1);
            addTitleBarRightMenu(0);
        }
        menu.add(0, 1, 1, "签到") ;
        menu.findItem(1).setIcon(R.drawable.kq_qiandao_lan);
        addTitleBarRightMenu(1);
        menu.add(0, 2, 2, "记录") ;
        menu.findItem(2).setIcon(R.drawable.menu_3);
        menu.add(0, 3, 3, "补签审批") ;
        menu.findItem(3).setIcon(R.drawable.menu_3);
    }

    /**
     * Sets the title bar's right-hand action for a menu id. Ids 0 and 1 show a right title that
     * starts NewMeetingExActivity for power 1 or 2 and change nothing otherwise. Id 3 shows a date
     * picker trigger, and any other id removes the right title. Nothing happens while tb_title is
     * still null.
     */
    private void addTitleBarRightMenu(int item){
        if(tb_title != null){
            switch (item){
                case 0:
                case 1:
                    if(userPower ==1 || userPower ==2) {
                        tb_title.setRightTitle("新建开会", Color.parseColor("#60BCFE"));
                        tb_title.setRightOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(activity, NewMeetingExActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                    break;
                case 3:
                    // Keeps whatever right text is already shown, such as a month picked earlier,
                    // and only restyles it with a colour and an icon.
                    tb_title.setRightTitle(tb_title.getRightText(), getResources().getColor(R.color.color5), getResources().getDrawable(R.drawable.kq_shijian_ioc));
                    tb_title.setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The picker is built once, limited to the range from the fixed start
                            // value to the current time, and shows only the date, without hours or
                            // minutes.
                            if(customDatePickerSign == null){
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                String endTime = formatter.format(curDate);
                                //底部选择时间
                                customDatePickerSign = new CustomDatePickerSign((Context) new WeakReference<Activity>((Activity) context).get(), new CustomDatePickerSign.ResultHandler() {
                                    @Override
                                    public void handle(String time, int tag) {//回调接口，获得选中的时间
                                        // The picked value arrives in the yyyy-MM-dd HH:mm pattern
                                        // and is reformatted twice. The day-only yyyy-MM-dd form
                                        // is handed to TitleMenuFragmentManager for
                                        // RetroactiveFragment, and the year and month with 年 and 月
                                        // suffixes become the right title. A value not matching
                                        // the pattern throws ParseException, which is only
                                        // printed, leaving both unchanged.
                                        try {
                                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                            String date = formatter.format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time));
                                            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
                                            String datetime = formatter1.format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time));
                                            tb_title.setRightTitle(datetime);
                                            TitleMenuFragmentManager.setTitle(RetroactiveFragment.class, date);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, "2021-01-01 00:00", endTime);
                                // 不显示时和分
                                customDatePickerSign.showSpecificTime(false);
                                // 不显示分钟
                                customDatePickerSign.showMinute(false);
                                //设置是否循环滚动
                                customDatePickerSign.setIsLoop(false);
                            }
                            // Each tap reopens the cached picker preset to DateTimeUtils.today in
                            // the picker's pattern.
                            customDatePickerSign.show(DateTimeUtils.today("yyyy-MM-dd HH:mm"));
                        }
                    });
                    break;
                default:
                    tb_title.removeRightTitle();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result on to the fragment the adapter reports as current, after the
        // activity's own handling; fragmentViewPageAdapter must have been built in
        // initViewListener before any result arrives.
        fragmentViewPageAdapter.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }

}
