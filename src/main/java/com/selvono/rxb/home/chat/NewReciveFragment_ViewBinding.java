/*
 * ButterKnife binding that attaches debounced click listeners to text_start_date and text_date in
 * the given view tree, both forwarding to NewReciveFragment.onClick, and detaches them again in
 * unbind.
 */
package com.selvono.rxb.home.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class NewReciveFragment_ViewBinding implements Unbinder {
  private NewReciveFragment target;

  /**
   * Held so unbind can remove the text_start_date listener.
   */
  private View view2131296597;

  private View view2131299793;

  public NewReciveFragment_ViewBinding(final NewReciveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if text_start_date is absent from the layout, naming onClick in the message.
    view = Utils.findRequiredView(source, R.id.text_start_date, "method 'onClick'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same onClick handler as above, so the fragment must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.text_date, "method 'onClick'");
    view2131299793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131299793.setOnClickListener(null);
    view2131299793 = null;
  }
}
