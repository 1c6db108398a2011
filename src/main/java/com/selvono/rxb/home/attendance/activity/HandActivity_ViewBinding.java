/*
 * Connects HandActivity to its layout: text_log is stored as the textLog field and also made
 * clickable, while menu and textClass are only made clickable. All three forward clicks through
 * debouncing listeners to the activity's single onClick, which must tell them apart by id. unbind
 * clears the field and the three listeners, and it may run only once.
 */
package com.selvono.rxb.home.attendance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class HandActivity_ViewBinding implements Unbinder {
  private HandActivity target;

  private View textLogView;

  /**
   * Holds the menu view.
   */
  private View optionView;

  /**
   * Holds the view with id textClass.
   */
  private View backView;

  public HandActivity_ViewBinding(HandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandActivity_ViewBinding(final HandActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then throws if the view found is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.text_log, "field 'textLog' and method 'onClick'");
    target.textLog = Utils.castView(view, R.id.text_log, "field 'textLog'", TextView.class);
    textLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textClass, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLog = null;

    textLogView.setOnClickListener(null);
    textLogView = null;
    optionView.setOnClickListener(null);
    optionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
