/*
 * Links the fragment's pullLoadMoreRecyclerView and textEmpty fields to views found by ID under
 * the given root, and unbind sets them back to null.
 */
package com.selvono.rxb.home.attendance.student.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

public class StudentUnApproveFragment_ViewBinding implements Unbinder {
  private StudentUnApproveFragment target;

  public StudentUnApproveFragment_ViewBinding(StudentUnApproveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // text names the field in that error.
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_loadMoreRecyclerViewApprove, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'textEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentUnApproveFragment target = this.target;
    // unbind may be called once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullLoadMoreRecyclerView = null;
    target.textEmpty = null;
  }
}
