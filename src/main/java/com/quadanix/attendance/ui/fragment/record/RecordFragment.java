/*
 * Shows a person's attendance records as one tab per sign rule. onCreateView inflates the layout,
 * observes RuleViewModel and requests the rules for the user's school; a successful response calls
 * initLayout, which builds a RecordsFragment page for each rule and links the TabLayout with the
 * ViewPager. Each page gets a copy of this fragment's arguments plus its own rule, so data passed
 * in by the hosting activity, such as "user_info", reaches every page. Tab titles come from
 * recordMenus, which getFragmentPagerAdapter rebuilds on each response.
 */
package com.quadanix.attendance.ui.fragment.record;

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
import com.quadanix.attendance.callback.TitleChangeActivityManager;
import com.quadanix.attendance.viewmodel.rule.RuleViewModel;
import com.quadanix.common.http.NetResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordFragment extends BaseAttendanceFragment {
    /**
     * Pages and their tab titles in tab order; rebuilt from scratch by getFragmentPagerAdapter.
     */
    List<Menu<Fragment>> recordMenus;
    /**
     * Holds the last page built by getFragmentPagerAdapter; the full set of pages lives in
     * recordMenus.
     */
    RecordsFragment recordsFragment;
    RuleViewModel ruleViewModel;
    TabLayout tb_record;
    ViewPager vp_record;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ruleViewModel = ViewModelProviders.of(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(RuleViewModel.class);
        recordMenus = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment_record = inflater.inflate(R.layout.fragment_record, container, false);
        initView(fragment_record);
        // Observed with the fragment as lifecycle owner; only code 200 builds the tabs, while any
        // other code just shows the server message.
        ruleViewModel.resSignRules().observe(this, new Observer<NetResponse<List<Rule>>>() {
            @Override
            public void onChanged(NetResponse<List<Rule>> listNetResponse) {
                if (listNetResponse.getCode() == 200) {
                    initLayout(listNetResponse.getData());
                } else {
                    showMessage(listNetResponse.getMessage());
                }
            }
        });
        // Uses the logged-in user's school when there is one, otherwise the fixed id 3.
        Map<String, Object> schoolIdMap = new HashMap<>();
        if (user != null) {
            schoolIdMap.put("schoolId", user.getSchoolId());
        } else {
            schoolIdMap.put("schoolId", 3);
        }
        ruleViewModel.reqSignRules(schoolIdMap);
        return fragment_record;
    }

    public void initView(View view) {
        tb_record = (TabLayout) getView(view, R.id.tb_record);
        vp_record = (ViewPager) getView(view, R.id.vp_record);
    }

    private void initLayout(List<Rule> rules) {
        vp_record.setAdapter(getFragmentPagerAdapter(rules));
        vp_record.setEnabled(false);
        tb_record.setFocusableInTouchMode(false);
        // setupWithViewPager creates the tabs from the adapter, so the titles are set after it,
        // matching tab i with recordMenus entry i.
        tb_record.setupWithViewPager(vp_record);
        tb_record.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < recordMenus.size(); i++) {
            TabLayout.Tab tabAt = tb_record.getTabAt(i);
            tabAt.setText(recordMenus.get(i).getTitle());
        }

        // Selecting or reselecting a tab moves the pager to that page; together with
        // onPageSelected below this keeps tab and page in step in both directions.
        tb_record.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_record.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                vp_record.setCurrentItem(tab.getPosition());
            }
        });
        vp_record.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab indicator to the newly selected page with no partial offset.
                tb_record.setScrollPosition(position, 0, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public FragmentViewPageAdapter getFragmentPagerAdapter(List<Rule> rules) {
        // Cleared first so a repeated response does not append a second set of pages. For rules A
        // and B the result is two pages with ids 0 and 1, each titled by its rule's type name; an
        // empty list gives an adapter with no pages.
        recordMenus.clear();
        FragmentManager childFragmentManager = getChildFragmentManager();
        for (int i = 0; i < rules.size(); i++) {
            Rule rule = rules.get(i);
            recordsFragment = new RecordsFragment();
            // These are the arguments the host gave this fragment, in the activity path the bundle
            // holding "user_info".
            Bundle arguments = getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            } else {
                // each page needs its own copy so the rule of one tab is not overwritten by the next
                arguments = new Bundle(arguments);
            }
            // The same Rule object is stored under two keys, "record_rule" and "sign_rule_record".
            arguments.putSerializable("record_rule", rule);
            arguments.putSerializable("sign_rule_record", rule);
            recordsFragment.setArguments(arguments);
            Menu<Fragment> menu = new Menu<>();
            menu.setId(i);
            menu.setTitle(rule.getAtdTypeName());
            menu.setT(recordsFragment);
            recordMenus.add(menu);
        }
        return new FragmentViewPageAdapter(childFragmentManager, recordMenus);
    }

    @Override
    protected void onFragmentVisibleChange(boolean visibility) {
        super.onFragmentVisibleChange(visibility);
        if (visibility) {
            TitleChangeActivityManager.setTitle("考勤记录", "", "");
        }
    }
}
