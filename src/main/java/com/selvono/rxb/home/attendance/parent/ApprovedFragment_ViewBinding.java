/*
 * Binds ApprovedFragment's list and empty-text views from a given root view and nulls those fields
 * on unbind. Each lookup throws when the id is absent or the view is not of the declared type.
 */
package com.selvono.rxb.home.attendance.parent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

public class ApprovedFragment_ViewBinding implements Unbinder {
  private ApprovedFragment target;

  public ApprovedFragment_ViewBinding(ApprovedFragment target, View source) {
    this.target = target;

    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pulllayout, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'textEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw, while the local copy is still used to
    // null the fragment's fields.
    this.target = null;

    target.pullLoadMoreRecyclerView = null;
    target.textEmpty = null;
  }
}
