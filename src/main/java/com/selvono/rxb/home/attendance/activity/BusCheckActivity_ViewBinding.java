/*
 * Binds the bus_path, text_publish and back views of BusCheckActivity to its onClick handler
 * through debouncing listeners, and removes them in unbind. The lookups happen in the constructor,
 * so binding must come after the layout is set. The clicked view is passed through, so onClick can
 * branch on its id.
 */
package com.selvono.rxb.home.attendance.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class BusCheckActivity_ViewBinding implements Unbinder {
  private BusCheckActivity target;

  private View view2131299747;

  private View view2131299844;

  private View view2131297423;

  public BusCheckActivity_ViewBinding(BusCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusCheckActivity_ViewBinding(final BusCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when bus_path is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bus_path, "method 'onClick'");
    view2131299747 = view;
    // Debouncing ignores repeat clicks until the main thread has handled the first, so a double
    // tap on publish runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_publish, "method 'onClick'");
    view2131299844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works only once. A second call finds target null and throws.
    BusCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131299747.setOnClickListener(null);
    view2131299747 = null;
    view2131299844.setOnClickListener(null);
    view2131299844 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
  }
}
