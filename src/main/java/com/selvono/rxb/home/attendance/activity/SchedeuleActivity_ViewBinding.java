/*
 * Looks up the back and publish views under a root view and keeps references to them for unbind.
 * Both ids are required, so a layout missing either one fails at construction.
 */
package com.selvono.rxb.home.attendance.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

/**
 * Routes ib_back and text_publish clicks to onClick. No fields are bound, so unbind only removes
 * these two listeners. A second unbind throws IllegalStateException.
 */
public final class SchedeuleActivity_ViewBinding implements Unbinder {
  private SchedeuleActivity target;

  private View viewClose;

  private View viewAction;

  /**
   * Takes the window's decor view as the root, so the layout must already be in place.
   */
  public SchedeuleActivity_ViewBinding(SchedeuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each listener debounces clicks and forwards the clicked view itself, so one onClick serves
   * both buttons.
   */
  public SchedeuleActivity_ViewBinding(final SchedeuleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_publish, "method 'onClick'");
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchedeuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
