/*
 * Hosts two child fragments in R.id.content and swaps them as the radio selection changes. The
 * current one is hidden, not replaced, so each keeps its views. initData adds only the day
 * fragment; the month fragment is added the first time it is switched to. mFragment always names
 * the child that is visible.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;

import com.selvono.rxb.R;

/**
 * The statistics tab of the dormitory attendance (CheckDormitoryActivity): the day and the month
 * view as child fragments, switched by the radio group, as the class statistics do.
 */
public class CheckDormitoryStatisticsFragment extends XFragment implements RadioGroup.OnCheckedChangeListener {

    private DormitoryDayFragment dayFragment;
    private DormitoryMonthFragment monthFragment;
    /**
     * The visible child; switchFragment hides it before showing the next one.
     */
    private XFragment mFragment;

    @Override
    public int getLayoutId() {
        // Reuses the class statistics layout, so the radioGroup, content and back_iv ids come from
        // it.
        return R.layout.fragment_check_class_statistics;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        dayFragment = new DormitoryDayFragment();
        monthFragment = new DormitoryMonthFragment();
        // Only the day view is added at first; the month view waits until it is first chosen.
        getChildFragmentManager().beginTransaction().add(R.id.content, dayFragment).commit();
        mFragment = dayFragment;
    }

    @Override
    protected void setListener() {
        rootView.findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the host activity, not just this tab.
                context.finish();
            }
        });
    }

    private void switchFragment(XFragment fragment) {
        // Choosing the visible child again does nothing, so it is never hidden.
        if (mFragment == fragment) {
            return;
        }
        // The first switch to a child adds it; every later switch only shows it again.
        if (!fragment.isAdded()) {
            getChildFragmentManager().beginTransaction().hide(mFragment).add(R.id.content, fragment).commit();
        } else {
            getChildFragmentManager().beginTransaction().hide(mFragment).show(fragment).commit();
        }
        // Updated after the commit, so the next switch hides this child.
        mFragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Here the receive button picks the day view and the publish button the month view; any
        // other id is ignored.
        if (checkedId == R.id.radio_button_receive) {
            switchFragment(dayFragment);
        } else if (checkedId == R.id.radio_button_publish) {
            switchFragment(monthFragment);
        }
    }
}
