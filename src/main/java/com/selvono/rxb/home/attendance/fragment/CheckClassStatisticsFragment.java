/*
 * Switches between the day and month attendance statistics inside the content container. initData
 * restores or creates both child fragments. Each radio change runs the helper's animation, then
 * hides the current child while showing or adding the chosen one. mFragment records which child is
 * visible, so switchFragment knows what to hide.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;

import com.selvono.rxb.util.ImageViewAnimationHelper;
import com.quadanix.common.R;

/**
 * Hosts the day and month statistics as child fragments, switched by the radio group. View ids
 * come from com.quadanix.common.R, while the layout itself comes from the app's R.
 */
public class CheckClassStatisticsFragment extends XFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_button_receive)
    RadioButton radioButtonReceive;
    @BindView(R.id.radio_button_publish)
    RadioButton radioButtonPublish;
    @BindView(R.id.instructions_iv)
    ImageView instructionsIv;
    private ClassDayFragment dayFragment;
    private ClassMonthFragment monthFragment;
    private XFragment mFragment;
    private ImageViewAnimationHelper helper;

    @Override
    public void initData(Bundle savedInstanceState) {
        helper = new ImageViewAnimationHelper(context, instructionsIv,
                2, 40);

        radioGroup.setOnCheckedChangeListener(this);

        // Lookups by class-name tag find children the child FragmentManager restored from saved
        // state, so they are reused instead of added twice.
        dayFragment = (ClassDayFragment) getChildFragmentManager().findFragmentByTag(ClassDayFragment.class.getName());
        monthFragment = (ClassMonthFragment) getChildFragmentManager().findFragmentByTag(ClassMonthFragment.class.getName());

        // The day view is added up front (or restored), so mFragment is never null when switchFragment hides it.
        if (dayFragment == null) {
            dayFragment = new ClassDayFragment();
            getChildFragmentManager().beginTransaction().add(R.id.content, dayFragment, ClassDayFragment.class.getName()).commit();
        }
        // The month view is only created here; it is added to the container on its first
        // selection.
        if (monthFragment == null) {
            monthFragment = new ClassMonthFragment();
        }
        // After restoration the month view may be the visible one, so the current child follows
        // its state; otherwise it is the day view.
        mFragment = monthFragment.isAdded() && !monthFragment.isHidden() ? monthFragment : dayFragment;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    /**
     * fragment切换和隐藏
     *
     * @param fragment
     */
    private void switchFragment(XFragment fragment) {
        // Reselecting the visible child does nothing. A child not yet added is added with its
        // class name as tag, which is the tag initData looks up later.
        if (mFragment != fragment) {
            if (!fragment.isAdded()) {
                getChildFragmentManager().beginTransaction().hide(mFragment).add(R.id.content, fragment, fragment.getClass().getName()).commit();
            } else {
                getChildFragmentManager().beginTransaction().hide(mFragment).show(fragment).commit();
            }
            mFragment = fragment;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.radio_button_receive:
                // The day button passes 0 and the month button 1 to helper.startAnimation.
                helper.startAnimation(0);
                switchFragment(dayFragment);
                break;
            case R.id.radio_button_publish:
                helper.startAnimation(1);
                switchFragment(monthFragment);
                break;
        }
    }

    @OnClick({R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                context.finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.fragment_check_class_statistics;
    }

    @Override
    public void startRefresh(boolean isForce) {

    }
}
