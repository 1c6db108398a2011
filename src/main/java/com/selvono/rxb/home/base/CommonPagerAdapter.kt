/*
 * Serves a fixed list of fragments to a view pager, where page count is the list size and page n
 * is the fragment at index n.
 */
package com.selvono.rxb.home.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommonPagerAdapter : FragmentPagerAdapter {
     var fragmentList: List<Fragment>

     constructor(fragmentList: List<Fragment>, manager: FragmentManager) : super(manager) {
        this.fragmentList = fragmentList
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
}
