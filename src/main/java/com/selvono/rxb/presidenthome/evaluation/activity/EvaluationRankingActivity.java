/*
 * Shows one of two ranking fragments in a single container and swaps between them with a
 * two-button radio group. initData reads the "tag" extra to pick the first fragment, adds it,
 * checks the matching button and moves the indicator animation to index 0 or 1. Only then does it
 * register itself as the group's listener. After that, each check change maps the button id to an
 * animation index and a fragment, and switchFragment hides the current fragment and adds or shows
 * the new one. mFragment is the state that links initData and switchFragment, and it must always
 * name the fragment now visible.
 */
package com.selvono.rxb.presidenthome.evaluation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.mvp.layout.XFragment;

import com.selvono.rxb.presidenthome.evaluation.fragment.EvaluationPositiveFragment;
import com.selvono.rxb.presidenthome.evaluation.fragment.EvaluationReverseFragment;
import com.selvono.rxb.util.ImageViewAnimationHelper;
import com.quadanix.common.R;

public class EvaluationRankingActivity extends XActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(2131299816)
    TextView textId;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(2131298477)
    RadioButton rbRecive;
    @BindView(2131298476)
    RadioButton rbMonthStatistics;
    @BindView(2131297466)
    ImageView instructionsIv;
    @BindView(2131298399)
    RadioGroup radioGroup;
    /**
     * Both fragments are created once in initData and reused on every switch, so a hidden fragment
     * keeps its instance instead of being rebuilt.
     */
    private EvaluationPositiveFragment dayFragment;
    private EvaluationReverseFragment monthFragment;

    /**
     * Shared by initData and onCheckedChanged; index 0 always goes with dayFragment and rbRecive,
     * and index 1 with monthFragment and rbMonthStatistics.
     */
    private ImageViewAnimationHelper helper;

    @Override
    public int getLayoutId() {
        return com.selvono.rxb.R.layout.activity_evaluation_statics;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives 0 and opens dayFragment; any other value, for example 2, opens
        // monthFragment.
        int tag = getIntent().getIntExtra("tag", 0);
        textId.setText("德育排行");

        helper = new ImageViewAnimationHelper(context, instructionsIv, 2.0F, 40.0F);

        dayFragment = new EvaluationPositiveFragment();
        monthFragment = new EvaluationReverseFragment();
        FragmentManager fm = getSupportFragmentManager();
        if (tag == 0) {
            fm.beginTransaction().add(R.id.content, dayFragment).commit();
            // Must be set before any switch, since switchFragment hides whatever mFragment holds.
            mFragment = dayFragment;
            helper.startAnimation(0);
            // The button is checked while no listener is attached yet, so onCheckedChanged does
            // not run for this initial state.
            rbRecive.setChecked(true);
        } else {
            fm.beginTransaction().add(R.id.content, monthFragment).commit();
            mFragment = monthFragment;
            helper.startAnimation(1);
            rbMonthStatistics.setChecked(true);
        }
        // Registered last so the setChecked calls above do not fire onCheckedChanged and add the
        // starting fragment a second time.
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected IPresent mPresenterCreate() {
        // Returns no presenter; the activity only swaps fragments and makes no presenter calls.
        return null;
    }

    /**
     * Bound to a single view by Butter Knife, so the id check always matches, and a click closes
     * the activity.
     */
    @OnClick({2131297423})
    public void onClick(View view) {
        if (view.getId() == 2131297423) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than these two buttons are ignored, and the animation moves before the
        // fragment swap.
        switch (checkedId) {
            case 2131298476:
                helper.startAnimation(1);
                switchFragment(monthFragment);
                break;
            case 2131298477:
                helper.startAnimation(0);
                switchFragment(dayFragment);
                break;
        }
    }

    /**
     * The fragment now visible in content; only initData and switchFragment assign it.
     */
    private XFragment mFragment;

    /**
     * Does nothing when the target is already current. Otherwise it hides the current fragment
     * and, in the same transaction, adds the target on its first use or shows it afterwards.
     * Example: starting with tag 0, checking the month button adds monthFragment and hides
     * dayFragment; checking the day button again shows dayFragment and hides monthFragment.
     */
    private void switchFragment(XFragment toFragment) {
        if (mFragment != toFragment) {
            if (!toFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().hide(mFragment).add(R.id.content, toFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().hide(mFragment).show(toFragment).commit();
            }
            mFragment = toFragment;
        }
    }

    @Override
    public void startRefresh(boolean pullToRefresh) {

    }
}
