/*
 * Connects DormitoryRankFragment's layout views to its fields and routes clicks on the building,
 * floor, date and filter views to onViewClicked. The constructor looks up each required view by id
 * and assigns it to the fragment. It keeps the four clickable views so unbind can later remove
 * their listeners and clear every field.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

public class DormitoryRankFragment_ViewBinding implements Unbinder {
  private DormitoryRankFragment target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * fragment fields are nulled.
   */
  private View view2131299770;

  private View view2131299810;

  private View view2131299793;

  private View view2131296525;

  public DormitoryRankFragment_ViewBinding(final DormitoryRankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.text_building, "field 'mBtnBuilding' and method 'onViewClicked'");
    target.mBtnBuilding = Utils.castView(view, R.id.text_building, "field 'mBtnBuilding'", TextView.class);
    view2131299770 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_floor, "field 'mBtnFloor' and method 'onViewClicked'");
    target.mBtnFloor = Utils.castView(view, R.id.text_floor, "field 'mBtnFloor'", TextView.class);
    view2131299810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
    view2131299793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'mBtnFilter' and method 'onViewClicked'");
    target.mBtnFilter = Utils.castView(view, R.id.btn_filter, "field 'mBtnFilter'", TextView.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view gets no click listener, so no extra reference to it is kept.
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_load_more_recycler_view, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    DormitoryRankFragment target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBuilding = null;
    target.mBtnFloor = null;
    target.mTvDate = null;
    target.mBtnFilter = null;
    target.mPullLoadMoreRecyclerView = null;

    // Removing listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    view2131299770.setOnClickListener(null);
    view2131299770 = null;
    view2131299810.setOnClickListener(null);
    view2131299810 = null;
    view2131299793.setOnClickListener(null);
    view2131299793 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
  }
}
