/*
 * Loads the sign rules for a school when the view is built, and on a 200 response turns each rule
 * into one tab and one StatsFragment page. Any other response code only shows the server message.
 * getFragmentPagerAdapter fills statMenus first, and initLayout then reads it for tab titles, so
 * the adapter must be built before titles are set. Tab and pager listeners keep the two widgets on
 * the same position in both directions.
 */
package com.quadanix.attendance.ui.fragment.stat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quadanix.attendance.R;
import com.quadanix.attendance.adapter.FragmentViewPageAdapter;
import com.quadanix.attendance.base.BaseAttendanceFragment;
import com.quadanix.attendance.bean.Menu;
import com.quadanix.attendance.bean.Rule;
import com.quadanix.attendance.viewmodel.rule.RuleViewModel;
import com.quadanix.common.http.NetResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatFragment extends BaseAttendanceFragment {
    /**
     * Created in onCreateView and scoped to this fragment through the application-backed factory.
     */
    RuleViewModel ruleViewModel;

    /**
     * Shared between getFragmentPagerAdapter, which rebuilds it, and initLayout, which reads the
     * titles in the same order as the pages.
     */
    List<Menu<Fragment>> statMenus;

    /**
     * ViewPagerFragment在ViewPage中的位置
     */
    protected static final String FRAGMENT_TAG = "android:switcher:" + R.id.vp_stat + ":";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance rather than per view, so a rebuilt view reuses the
        // same list after it is cleared.
        statMenus = new ArrayList<>();
    }

    /**
     * statMenus is cleared and refilled; each menu's id and its tab index both equal the rule's
     * position in rules.
     */
    protected FragmentViewPageAdapter getFragmentPagerAdapter(List<Rule> rules) {
        // Child manager, so the pages are nested in this fragment and are looked up under this
        // fragment's own tags.
        FragmentManager fm = getChildFragmentManager();
        statMenus.clear();
        for (int i = 0; i < rules.size(); i++) {
            Rule rule = rules.get(i);
            // A page already registered under the tag for index i, for example FRAGMENT_TAG + 2
            // for the third rule, is reused instead of being created again. The cast requires that
            // page to be a StatsFragment.
            StatsFragment fragment = (StatsFragment) fm.findFragmentByTag(FRAGMENT_TAG + i);
            if (fragment == null) {
                fragment = new StatsFragment();
            }
            // A fresh Bundle replaces any earlier arguments. StatsFragment reads its rule from the
            // "rule" key in onCreate.
            Bundle bundle = new Bundle();
            bundle.putString("stat_page_type", "stat_work");
            bundle.putSerializable("rule", rule);
            fragment.setArguments(bundle);
            Menu<Fragment> menu = new Menu<>();
            menu.setId(i);
            menu.setTitle(rule.getAtdTypeName());
            menu.setT(fragment);
            statMenus.add(menu);
        }
        return new FragmentViewPageAdapter(fm, statMenus);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // initView runs before the observer is registered because initLayout, called from the
        // observer, needs tb_stat and vp_stat already bound.
        View root = inflater.inflate(R.layout.fragment_stat, container, false);
        initView(root);

        ruleViewModel = ViewModelProviders
                .of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
                .get(RuleViewModel.class);
        // Tied to the view lifecycle, so the observer is dropped with the view, and a new view
        // gets the latest response again and rebuilds its tabs.
        ruleViewModel.resSignRules().observe(getViewLifecycleOwner(), new Observer<NetResponse<List<Rule>>>() {
            @Override
            public void onChanged(NetResponse<List<Rule>> listNetResponse) {
                int code = listNetResponse.getCode();
                if (code == 200) {
                    List<Rule> rules = listNetResponse.getData();
                    initLayout(rules);
                } else {
                    showMessage(listNetResponse.getMessage());
                }
            }
        });

        // The school comes from the logged-in user when there is one, otherwise the fixed value 3
        // is sent.
        Map<String, Object> map = new HashMap<>();
        if (user != null) {
            map.put("schoolId", user.getSchoolId());
        } else {
            map.put("schoolId", 3);
        }
        // The result comes back only through the observer above.
        ruleViewModel.reqSignRules(map);

        return root;
    }

    TabLayout tb_stat;
    ViewPager vp_stat;

    public void initView(View root) {
        tb_stat = (TabLayout) getView(root, R.id.tb_stat);
        vp_stat = (ViewPager) getView(root, R.id.vp_stat);

    }

    private void initLayout(List<Rule> rules) {
        // The adapter is set before setupWithViewPager so the TabLayout can build its tabs from
        // the adapter's pages.
        vp_stat.setAdapter(getFragmentPagerAdapter(rules));
        vp_stat.setEnabled(false);
        tb_stat.setFocusableInTouchMode(false);
        tb_stat.setupWithViewPager(vp_stat);
        //设置Tab可滚动模式
        tb_stat.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Titles are applied after setupWithViewPager, so they come from the rules' names.
        // getTabAt(i) relies on there being one tab per entry in statMenus.
        for (int i = 0; i < statMenus.size(); i++) {
            //根据规则名称设置每个tab Item的名称
            tb_stat.getTabAt(i).setText(statMenus.get(i).getTitle());
        }
        tb_stat.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting also sets the current item, so tapping the active tab keeps the
                // pager on it.
                vp_stat.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                vp_stat.setCurrentItem(tab.getPosition());
            }
        });

        //ViewPage滑动事件
        vp_stat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Offset 0 with true moves the indicator onto the tab exactly and marks it
                // selected when the page changes by swipe or code.
                tb_stat.setScrollPosition(position, 0, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


}
