/*
 * Connects DormitoryGoodFragment's view fields to its layout. The constructor looks up each
 * required view by id under source and assigns it to the fragment. unbind clears those fields and
 * the target reference, so a second call throws IllegalStateException.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class DormitoryGoodFragment_ViewBinding implements Unbinder {
  private DormitoryGoodFragment target;

  /**
   * Each lookup is required and typed, so a missing id or a view of another class fails here, at
   * binding time.
   */
  public DormitoryGoodFragment_ViewBinding(DormitoryGoodFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.good_rooms_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.text_week, "field 'mTvWeek'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'mTvDate'", TextView.class);
    target.mBtnBuilding = Utils.findRequiredViewAsType(source, R.id.text_building, "field 'mBtnBuilding'", TextView.class);
    target.mBtnFloor = Utils.findRequiredViewAsType(source, R.id.text_floor, "field 'mBtnFloor'", TextView.class);
    target.mWeeksListVIew = Utils.findRequiredViewAsType(source, R.id.week_listview, "field 'mWeeksListVIew'", ListView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  /**
   * After this runs, the fragment no longer holds references to its views.
   */
  @Override
  public void unbind() {
    DormitoryGoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvWeek = null;
    target.mTvDate = null;
    target.mBtnBuilding = null;
    target.mBtnFloor = null;
    target.mWeeksListVIew = null;
    target.mDrawerLayout = null;
  }
}
