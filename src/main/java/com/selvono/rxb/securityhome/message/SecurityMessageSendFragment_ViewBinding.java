/*
 * Binds the message-send fragment's list, date label, total line and empty-state label by id, and
 * sends clicks on btn_date to the fragment's onClick. Only the button gets a listener, so it is
 * the one view kept in a field for unbind to detach. There is no constructor that picks the root
 * view; the caller supplies source.
 */
package com.selvono.rxb.securityhome.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;
import com.quadanix.common.R;

public class SecurityMessageSendFragment_ViewBinding implements Unbinder {
  private SecurityMessageSendFragment target;

  private View view2131296597;

  public SecurityMessageSendFragment_ViewBinding(final SecurityMessageSendFragment target, View source) {
    this.target = target;

    View view;
    // Each id must exist in the inflated layout; a missing one throws during binding and names the
    // field.
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.textDate = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text_date, "field 'textDate'", TextView.class);
    target.textTital = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text_tital, "field 'textTital'", TextView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text_empty, "field 'textEmpty'", TextView.class);
    view = Utils.findRequiredView(source, com.selvono.rxb.R.id.btn_date, "method 'onClick'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityMessageSendFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullLoadMoreRecyclerView = null;
    target.textDate = null;
    target.textTital = null;
    target.textEmpty = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
