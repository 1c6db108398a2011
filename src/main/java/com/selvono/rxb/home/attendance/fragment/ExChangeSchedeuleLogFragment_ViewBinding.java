/*
 * Binds the fragment's pullLoadMoreRecyclerView field to its view for ButterKnife, and clears it
 * again on unbind.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

public class ExChangeSchedeuleLogFragment_ViewBinding implements Unbinder {
  private ExChangeSchedeuleLogFragment target;

  public ExChangeSchedeuleLogFragment_ViewBinding(ExChangeSchedeuleLogFragment target,
      View source) {
    this.target = target;

    // Looks the view up by id in source and casts it to PullLoadMoreRecyclerView, failing if the
    // view is missing.
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExChangeSchedeuleLogFragment target = this.target;
    // unbind can run only once. The target reference is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullLoadMoreRecyclerView = null;
  }
}
