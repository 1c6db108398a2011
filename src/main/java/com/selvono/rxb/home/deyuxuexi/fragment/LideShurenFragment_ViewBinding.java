/*
 * Assigns the fragment's two list views from its inflated layout and clears them again on unbind,
 * so the fields are valid only between these two calls.
 */
package com.selvono.rxb.home.deyuxuexi.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

public class LideShurenFragment_ViewBinding implements Unbinder {
  private LideShurenFragment target;

  /**
   * Each lookup throws when source lacks the id or holds another view type.
   */
  public LideShurenFragment_ViewBinding(LideShurenFragment target, View source) {
    this.target = target;

    target.mPullRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPullRecyclerView, "field 'mPullRecyclerView'", PullLoadMoreRecyclerView.class);
    target.headRecycler = Utils.findRequiredViewAsType(source, R.id.headRecycler, "field 'headRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LideShurenFragment target = this.target;
    // A second unbind fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRecyclerView = null;
    target.headRecycler = null;
  }
}
