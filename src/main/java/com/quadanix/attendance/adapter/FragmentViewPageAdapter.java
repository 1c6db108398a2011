/*
 * Adapts a list of Menu entries to a ViewPager, reading the page count, each page's fragment and
 * its tab title from the same list by position, and records the fragment the pager makes primary
 * so callers can reach it.
 */
package com.quadanix.attendance.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quadanix.attendance.bean.Menu;

import java.util.List;

/**
 * ViewPager pages from a list of menus: page i shows menus[i]'s fragment under its title, and
 * {@link #getCurrentFragment()} is the page on screen.
 */
public class FragmentViewPageAdapter extends FragmentPagerAdapter {

    private final List<Menu<Fragment>> menus;
    private Fragment currentFragment;

    /**
     * The one-argument super constructor is deprecated; it keeps pages driven by
     * setUserVisibleHint rather than by lifecycle state.
     */
    @SuppressWarnings("deprecation")
    public FragmentViewPageAdapter(FragmentManager fm, List<Menu<Fragment>> menus) {
        super(fm);
        this.menus = menus;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return menus.get(position).getT();
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return menus.get(position).getTitle();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Null until the pager first calls this; the object is the Fragment that instantiateItem
        // gave for that position.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
