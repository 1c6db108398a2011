/*
 * Hosts the sign tabs: it requests the school's sign rules and, on a successful response, binds a
 * scrollable TabLayout to a ViewPager with one SingAllStateFragment per rule, preceded by an "all"
 * tab. The rules arrive through RuleViewModel's LiveData, which is observed in onCreateView, so
 * the pages exist only after that response. Each page's tab index is its fragment_code, which is
 * also the request code of its calendar picker. Activity results reaching this fragment are passed
 * on to the page currently shown, and becoming visible sets the host title.
 */
package com.quadanix.attendance.ui.fragment.sing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class SingFragment extends BaseAttendanceFragment {

    /**
     * TabLayout
     */
    TabLayout tb_sing_title;

    /**
     * ViewPager
     */
    ViewPager vp_sing;

    /**
     * 菜单的集合
     */
    List<Menu<Fragment>> singMenus;

    FragmentViewPageAdapter fragmentPagerAdapter;
    RuleViewModel ruleViewModel;
    SingAllStateFragment singAllStateFragment;

    /**
     * 在onCreate中完成数据的初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        singMenus = new ArrayList<>();
        // RuleViewModel is scoped to this fragment, so the rules LiveData lives as long as the
        // fragment does.
        ruleViewModel = ViewModelProviders.of(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(RuleViewModel.class);
    }

    /**
     * 提供布局视图并请求签到规则
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sing, container, false);

        initView(view);

        // initLayout runs on every successful response, building a new adapter and new pages each
        // time.
        ruleViewModel.resSignRules().observe(getViewLifecycleOwner(), new Observer<NetResponse<List<Rule>>>() {
            @Override
            public void onChanged(NetResponse<List<Rule>> listNetResponse) {
                if (listNetResponse.getCode() == 200) {
                    initLayout(listNetResponse.getData());
                } else {
                    showMessage(listNetResponse.getMessage());
                }
            }
        });

        Map<String, Object> map = new HashMap<>();
        if (user != null) {
            // Rules are requested per school; without a logged-in user, a fixed school id is sent.
            map.put("schoolId", user.getSchoolId());
        } else {
            map.put("schoolId", 3);
        }
        ruleViewModel.reqSignRules(map);

        return view;
    }

    /**
     * 初始化布局中的View
     *
     * @param view
     */
    public void initView(View view) {
        tb_sing_title = getView(view, R.id.tb_sing_title);
        vp_sing = getView(view, R.id.vp_sing);
    }

    /**
     * 初始化视图
     */
    private void initLayout(List<Rule> rules) {
        vp_sing.setAdapter(getFragmentPagerAdapter(rules));
        vp_sing.setEnabled(false);//禁止滑动
        tb_sing_title.setFocusableInTouchMode(false);
        tb_sing_title.setupWithViewPager(vp_sing);//选项卡建立
        //设置TabLayout的模式
        tb_sing_title.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < singMenus.size(); i++) {
            // Titles are set by index after setupWithViewPager; singMenus has the same order and
            // count as the adapter's pages, so tab i gets page i's rule name, and index 0 is the
            // all tab.
            tb_sing_title.getTabAt(i).setText(singMenus.get(i).getTitle());
        }
        tb_sing_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_sing.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                vp_sing.setCurrentItem(tab.getPosition());
            }
        });

        vp_sing.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip's indicator and scroll position in step with the page shown.
                tb_sing_title.setScrollPosition(position, 0, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public FragmentViewPageAdapter getFragmentPagerAdapter(List<Rule> rules) {
        //ViewPage与Fragment进行组合
        FragmentManager fragmentManager = getChildFragmentManager();
        //根据类别请求出来的主动添加
        singMenus.clear();
        // Copied so that inserting the all rule does not change the list held by the response.
        rules = new ArrayList<>(rules);
        // A pseudo-rule with id -1 goes first, and SingAllStateFragment leaves out the ruleType
        // filter for it; two rules from the server give three pages, with fragment codes 0, 1 and
        // 2.
        Rule rule = new Rule();
        rule.setAtdRuleId(-1);
        rule.setAtdTypeName("全部");
        rules.add(0, rule);

        for (int i = 0; i < rules.size(); i++) {
            Rule ruleItem = rules.get(i);
            //1.签到类型
            //得到请求的数据
            singAllStateFragment = new SingAllStateFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sign_page_type", "sign_all");
            bundle.putSerializable("sign_rule", ruleItem);
            // The index doubles as the page's calendar request code, so each page can recognise
            // its own picker result.
            bundle.putInt("fragment_code", i);
            singAllStateFragment.setArguments(bundle);
            //3.添加到自定义的数据结构里
            Menu<Fragment> fragmentMy = new Menu<>();
            fragmentMy.setId(i);
            fragmentMy.setTitle(ruleItem.getAtdTypeName());
            fragmentMy.setT(singAllStateFragment);
            singMenus.add(fragmentMy);
        }
        //这里就将Fragment放到里面了
        fragmentPagerAdapter = new FragmentViewPageAdapter(fragmentManager, singMenus);
        return fragmentPagerAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //将activity返回的结果传递给当前显示的Fragment
        fragmentPagerAdapter.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 可见状态改变时更新标题
     *
     * @param isVisible
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The title is set only when the fragment becomes visible, not when it is hidden.
        if (isVisible) {
            //改变每个模块的浮动按钮
            TitleChangeActivityManager.setTitle("签到", "", "新建开会");
        }
    }

}
