/*
 * Attaches the fragment's pull-to-load list from its inflated layout and detaches it on unbind, so
 * mPullRecyclerView is set only between these calls.
 */
package com.selvono.rxb.home.deyuxuexi.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

public class LideShurenMessageFragment_ViewBinding implements Unbinder {
  private LideShurenMessageFragment target;

  public LideShurenMessageFragment_ViewBinding(LideShurenMessageFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or holds another view type there.
    target.mPullRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullRecyclerView, "field 'mPullRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    LideShurenMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRecyclerView = null;
  }
}
