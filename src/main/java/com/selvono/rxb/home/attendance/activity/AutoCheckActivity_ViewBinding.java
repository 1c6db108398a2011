/*
 * Binds four views of AutoCheckActivity (back, constraint_grade, constraint_class and
 * constraint_dormitory) to its single onClick handler, and unbinds them later. Each view is looked
 * up by id, kept in a field and given a debouncing listener that passes the clicked view along, so
 * onClick tells them apart by id. unbind reverses this once.
 */
package com.selvono.rxb.home.attendance.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class AutoCheckActivity_ViewBinding implements Unbinder {
  private AutoCheckActivity target;

  private View view2131297423;

  private View view2131296802;

  private View view2131296730;

  private View view2131296731;

  public AutoCheckActivity_ViewBinding(AutoCheckActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AutoCheckActivity_ViewBinding(final AutoCheckActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_grade, "method 'onClick'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_class, "method 'onClick'");
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_dormitory, "method 'onClick'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutoCheckActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is set to null before its field is dropped, so the views no longer hold the
    // listener and, through it, the activity.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
  }
}
