/*
 * Connects seven views in the AttendanceActivity layout to its onViewClicked handler and later
 * disconnects them. The constructor looks up each view by id, keeps it in a field and gives it a
 * debouncing click listener that forwards the clicked view, so onViewClicked must tell the seven
 * apart by id. unbind clears every listener and reference, and may run only once per binding.
 */
package com.selvono.rxb.home.attendance.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  private View view2131297423;

  private View view2131299442;

  private View view2131299443;

  private View view2131299444;

  private View view2131299518;

  private View view2131296878;

  private View view2131299445;

  /**
   * Without an explicit root, the window's decor view is searched, so the activity's content must
   * already be set.
   */
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the bound method in its message, so
    // each of these ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131297423 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_naming, "method 'onViewClicked'");
    view2131299442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_manualat, "method 'onViewClicked'");
    view2131299443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_afake, "method 'onViewClicked'");
    view2131299444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_hand, "method 'onViewClicked'");
    view2131299518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearAttendanceStatistics, "method 'onViewClicked'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_go_out, "method 'onViewClicked'");
    view2131299445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    // Because target is already null after the first unbind, a second call throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the listeners releases the anonymous classes that captured target, so the views no
    // longer keep the activity reachable.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131299442.setOnClickListener(null);
    view2131299442 = null;
    view2131299443.setOnClickListener(null);
    view2131299443 = null;
    view2131299444.setOnClickListener(null);
    view2131299444 = null;
    view2131299518.setOnClickListener(null);
    view2131299518 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131299445.setOnClickListener(null);
    view2131299445 = null;
  }
}
