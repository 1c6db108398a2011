/*
 * Binds UnApproveFragment's pullLoadMoreRecyclerView and textEmpty fields to views found by id in
 * the given root, and clears them again on unbind.
 */
package com.selvono.rxb.home.attendance.parent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

public class UnApproveFragment_ViewBinding implements Unbinder {
  private UnApproveFragment target;

  public UnApproveFragment_ViewBinding(UnApproveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the view is missing or has the wrong type.
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'textEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    UnApproveFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullLoadMoreRecyclerView = null;
    target.textEmpty = null;
  }
}
