/*
 * A fragment with a tabbed pager of four pages, each showing one kind of student record, plus a
 * menu and a popup for adding a new entry. initData works out the student bean and the power id,
 * then builds the pager adapter from the fixed pageModels list. The power id chooses which add
 * actions the menu and popup show. A chosen action opens AddStuSituationActivity with the tab
 * position as both the "flag" extra and the request code. When the result comes back with
 * RESULTCODE, onActivityResult uses that request code to find and refresh the matching page
 * fragment.
 */
package com.selvono.rxb.home.evaluation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.layout.XFragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lljjcoder.utils.utils;
import com.selvono.rxb.R;
import com.selvono.rxb.home.beans.BaseBean;
import com.selvono.rxb.home.evaluation.activity.AddStuSituationActivity;
import com.selvono.rxb.home.evaluation.bean.PrioritiyBean;
import com.selvono.rxb.login.ParentSclassVo;
import com.selvono.rxb.util.SharePareUtil;

import java.util.ArrayList;
import java.util.List;

public class NewCurrentSituationFragment extends XFragment {

    /**
     * Used only as the log tag in onCreateOptionsMenu.
     */
    private static final String TAG = NewCurrentSituationFragment.class.getSimpleName();
    @BindView(R.id.textId)
    TextView textId;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.textMore)
    TextView textMore;

    private PopupWindow mOptionPopWindow;
    /**
     * Set in initData, and must be set before the menu or popup is built, because both branch on
     * whether it equals 3.
     */
    private int powerId;
    /**
     * Kept as a field so onActivityResult can check the page count and get item ids for the
     * fragment tags.
     */
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Passed unchanged as the "studentBean" extra to every AddStuSituationActivity launch; it can
     * stay null when the fallback in initData does not apply.
     */
    private BaseBean prioritiyBean;

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_evaluation_current;
    }

    @Override
    protected int getPullRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getStateLayoutID() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textId.setText("学生近况");
        // The student comes from the hosting activity's intent; the fallback below applies only
        // when that extra is absent.
        prioritiyBean = (BaseBean) context.getIntent().getParcelableExtra("studentBean");
        // The default power id is the one from the stored max power entry.
        powerId = SharePareUtil.INSTANCE.getMaxPower(context.getApplicationContext()).getPowerId();
        // Example: with no "studentBean" extra and a min power id of 3, powerId becomes 3 and a
        // PrioritiyBean is built from the stored user's school class. With an extra present,
        // powerId keeps the max power value even if the min is 3.
        if (prioritiyBean == null && SharePareUtil.INSTANCE.getMinPower(context.getApplicationContext()).getPowerId() == 3){
            powerId = SharePareUtil.INSTANCE.getMinPower(context.getApplicationContext()).getPowerId();
            ParentSclassVo schoolClassVo = SharePareUtil.INSTANCE.getUserInfo(context.getApplicationContext()).
                    getSchoolClassVo();
            prioritiyBean = new PrioritiyBean(schoolClassVo);
        }
         // The adapter reads pageModels at call time, so the list must be filled before the pager
         // asks for items, which the instance initializer below ensures.
         pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                PageModel pageModel = pageModels.get(position);
                // Only the first and third strings of a model reach the page fragment; the middle
                // one is used solely as the tab title.
                return PageFragment.Companion.newInstance(pageModel.sampleLayoutRes, pageModel.practiceLayoutRes);
            }

            @Override
            public int getCount() {
                return pageModels.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageModels.get(position).titleRes;
            }
        };
            pager.setAdapter(pagerAdapter);
            // setupWithViewPager makes one tab per adapter page and takes the tab labels from
            // getPageTitle.
            tabLayout.setupWithViewPager(pager);
            // The first child of the TabLayout is cast to LinearLayout so dividers can be drawn
            // between the tabs.
            LinearLayout titleview = (LinearLayout) tabLayout.getChildAt(0);
            titleview.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            titleview.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.layout_divider_vertical));
            // The divider padding is in pixels, so the visible divider height shrinks with the tab
            // height.
            titleview.setDividerPadding(50);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.imgBack,R.id.textMore})
    public void onClick(View view) {
        // Back finishes the hosting activity; more opens the add-actions popup under the more
        // text.
        switch (view.getId()) {
            case R.id.imgBack:

                context.finish();
                break;
            case R.id.textMore:

                // The popup is built lazily on first use and then reused, so its branch on powerId
                // is fixed after the first opening.
                if (mOptionPopWindow == null){
                    initPopWindow();
                }
                if (!mOptionPopWindow.isShowing()){
                    mOptionPopWindow.showAsDropDown(textMore);
                    // The window is dimmed while the popup is open; the dismiss listener set in
                    // initPopWindow restores full opacity.
                    utils.setBackgroundAlpha(context,0.5f);
                }
        }
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }

    /**
     * The field initializer runs before the instance initializer below, because of their order in
     * the class, so the list exists when the entries are added.
     */
    List<PageModel> pageModels = new ArrayList<>();

    /**
     * Holds the three strings of one page in constructor order: the first goes into
     * sampleLayoutRes, the second is the tab title and the third goes into practiceLayoutRes.
     */
    private class PageModel {
        PageModel(String sampleLayoutRes, String titleRes, String practiceLayoutRes) {
            this.sampleLayoutRes = sampleLayoutRes;
            this.titleRes = titleRes;
            this.practiceLayoutRes = practiceLayoutRes;
        }
        String sampleLayoutRes;
        String practiceLayoutRes;
        String titleRes;
    }
    {

        // Each entry's index is its tab position and also the request code used for its add
        // action, so reordering these changes which tab gets refreshed after a result.
        pageModels.add(new PageModel("api/studentCurrentSituation/listAll","学生现状", "老师"));
        pageModels.add(new PageModel("api/studentDevelopmentDirection/listAll","培养方向", "老师"));
        pageModels.add(new PageModel("api/teacherComment/listAll","老师评语", "老师"));
        pageModels.add(new PageModel("api/parentComment/listAll","家长评语", "家长"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this call the fragment would not get onCreateOptionsMenu or
        // onOptionsItemSelected callbacks.
        setHasOptionsMenu(true);
    }

    private void initPopWindow() {
        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.enaluation_current_pop,null);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's view ids are passed on as if they were menu ids, so they must match
                // the ids that the int overload switches on.
                onOptionsItemSelected(v.getId());
                mOptionPopWindow.dismiss();
            }
        };
        // With power id 3, only the fromparent action stays visible and clickable; otherwise
        // fromparent is hidden and the other three are wired.
        if (powerId == 3){
            view.findViewById(R.id.action_fromteacher).setVisibility(View.GONE);
            view.findViewById(R.id.action_develop).setVisibility(View.GONE);
            view.findViewById(R.id.action_current).setVisibility(View.GONE);
            view.findViewById(R.id.action_fromparent).setOnClickListener(clickListener);
        } else {
            view.findViewById(R.id.action_fromparent).setVisibility(View.GONE);
            view.findViewById(R.id.action_fromteacher).setOnClickListener(clickListener);
            view.findViewById(R.id.action_develop).setOnClickListener(clickListener);
            view.findViewById(R.id.action_current).setOnClickListener(clickListener);
        }
        mOptionPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touching outside the popup dismisses it, which also fires the dismiss listener that
        // undims the window.
        mOptionPopWindow.setOutsideTouchable(true);
        mOptionPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                utils.setBackgroundAlpha(context,1.0f);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.e(TAG, "onCreateOptionsMenu()");
        // The menu is cleared first so that repeated calls do not add duplicate items.
        menu.clear();
        // The menu is inflated only when the child fragment back stack is empty; otherwise it
        // stays empty and the removals below have no effect.
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            inflater.inflate(R.menu.menu_main2, menu);
        }
        // The same power-id split as the popup, so the menu and the popup offer the same actions.
        if (powerId == 3){
            menu.removeItem(R.id.action_fromteacher);
            menu.removeItem(R.id.action_develop);
            menu.removeItem(R.id.action_current);
        } else {
            menu.removeItem(R.id.action_fromparent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the four add-action ids are handled here; any other item goes to the default
        // handling.
        int id = item.getItemId();
        if (id == R.id.action_current || id == R.id.action_develop || id == R.id.action_fromteacher || id == R.id.action_fromparent) {
            onOptionsItemSelected(id);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onOptionsItemSelected(int itemId) {

        // Handle action buttons
        int position = 0;
        // An id that is not one of the four cases leaves position at 0, the first tab.
        switch (itemId) {
            case R.id.action_current:
                position = 0;
                break;
            case R.id.action_develop:
                position = 1;
                break;
            case R.id.action_fromteacher:
                position = 2;
                break;
            case R.id.action_fromparent:
                position = 3;
                break;
        }
        Intent intent = new Intent();
        intent.setClass(context,AddStuSituationActivity.class);
        // The position goes into the extra and also into the request code, so onActivityResult can
        // map the result back to a tab.
        intent.putExtra("flag",position);
        intent.putExtra("studentBean",prioritiyBean);
        // Example: choosing the fromteacher action sends flag 2 and request code 2, so a later
        // result of 102 refreshes the third tab.
        startActivityForResult(intent,position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes other than RESULTCODE are ignored, and so is a null data intent, because
        // data is never read.
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is range-checked against the adapter's count before use.
        if (resultCode == RESULTCODE) {
            if (requestCode >= 0 && requestCode < pagerAdapter.getCount()) {
                // The tag follows the FragmentPagerAdapter naming of android:switcher:<pager
                // id>:<item id>, and the item id comes from the adapter for that position.
                Fragment item = getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + pagerAdapter.getItemId(requestCode));
                // Refreshes only a page whose fragment already exists and has a view; a page that
                // was never shown gets no call, and it loads its data when it is first created.
                if (item instanceof XFragment && item.getView() != null) {
                    ((XFragment) item).startRefresh(true);
                }
            }
        }
    }

    /**
     * The result code that onActivityResult treats as a successful add.
     */
    public static final int RESULTCODE = 102;
}
