/*
 * Attaches PlanFragment's empty-state TextView and PullLoadMoreRecyclerView, looked up by id in
 * the inflated layout, and sets both fields back to null on unbind.
 */
package com.selvono.rxb.home.evaluation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;
import com.quadanix.common.R;

public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  public PlanFragment_ViewBinding(PlanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time.
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    PlanFragment target = this.target;
    // A second unbind is an error; target is cleared first so that rule holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEmpty = null;
    target.mPullLoadMoreRecyclerView = null;
  }
}
