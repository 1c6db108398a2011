/*
 * Binds the fragment's views from the inflated layout to its fields, and forwards clicks on the
 * date text and date icon to onClick through debounced listeners. The constructor does every
 * lookup and fails if a required view is missing. unbind reverses this once by clearing the fields
 * and click listeners, and it throws if called again.
 */
package com.selvono.rxb.home.message;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;
import com.quadanix.common.R;

public class MessageSendFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private MessageSendFragment target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View textDateView;

  private View clickView;

  public MessageSendFragment_ViewBinding(final MessageSendFragment target, View source) {
    this.target = target;

    // The recycler id comes from the imported common-module R, matching the fragment's annotation;
    // the other ids use the app's R.
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text_empty, "field 'textEmpty'", TextView.class);
    // text_date is both a bound field and a click target, so it is found once and then cast.
    View view = Utils.findRequiredView(source, com.selvono.rxb.R.id.text_date, "field 'textDate' and method 'onClick'");
    target.textDate = Utils.castView(view, com.selvono.rxb.R.id.text_date, "field 'textDate'", TextView.class);
    textDateView = view;
    // Debounced, so rapid repeated taps collapse into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupType = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.group_type, "field 'groupType'", RadioGroup.class);
    target.textTital = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text_tital, "field 'textTital'", TextView.class);
    // img_date has no field and is bound only to forward clicks.
    view = Utils.findRequiredView(source, com.selvono.rxb.R.id.img_date, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullLoadMoreRecyclerView = null;
    target.textEmpty = null;
    target.textDate = null;
    target.groupType = null;
    target.textTital = null;

    textDateView.setOnClickListener(null);
    textDateView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
