/*
 * Links a StudentApprovedFragment's pullLoadMoreRecyclerView field to the view with that id inside
 * the given root, and clears the field again on unbind.
 */
package com.selvono.rxb.home.attendance.student.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

public class StudentApprovedFragment_ViewBinding implements Unbinder {
  private StudentApprovedFragment target;

  public StudentApprovedFragment_ViewBinding(StudentApprovedFragment target, View source) {
    this.target = target;

    // Fails if the root has no view with this id, or if that view is not a
    // PullLoadMoreRecyclerView.
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentApprovedFragment target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullLoadMoreRecyclerView = null;
  }
}
