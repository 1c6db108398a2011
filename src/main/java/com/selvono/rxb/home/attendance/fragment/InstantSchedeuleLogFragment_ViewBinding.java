/*
 * Fills the fragment's two view fields from a source view by id, and clears them again on unbind.
 * findRequiredViewAsType fails when an id is missing or has the wrong view type.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

/**
 * 即时调代课记录
 *
 */
public class InstantSchedeuleLogFragment_ViewBinding  implements Unbinder{
  private InstantSchedeuleLogFragment target;

  public InstantSchedeuleLogFragment_ViewBinding(InstantSchedeuleLogFragment target, View source) {
    this.target = target;

    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_load_more_recycler_view, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    InstantSchedeuleLogFragment target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullLoadMoreRecyclerView = null;
    target.textEmpty = null;
  }
}
