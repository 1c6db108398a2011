/*
 * Wires the back, time selection, done and cancel views of a BusLogActivity layout so that each
 * click reaches the activity's one onClick(View), which must tell them apart by view id. The
 * constructor finds each view under the given root, stores it and attaches a debouncing listener,
 * and unbind detaches those listeners and drops the stored views. unbind works only once: it nulls
 * target first, so a second call throws.
 */
package com.selvono.rxb.home.attendance.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class BusLogActivity_ViewBinding implements Unbinder {
  private BusLogActivity target;

  private View view2131297423;

  private View view2131300404;

  private View view2131300288;

  private View view2131299757;

  /**
   * With only the activity given, the decor view of its window is the root searched for the four
   * ids.
   */
  public BusLogActivity_ViewBinding(BusLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusLogActivity_ViewBinding(final BusLogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so a layout missing any of these
    // views fails when the binding is built rather than on a later click.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time, "method 'onClick'");
    view2131300404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_done, "method 'onClick'");
    view2131300288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancle, "method 'onClick'");
    view2131299757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131300404.setOnClickListener(null);
    view2131300404 = null;
    view2131300288.setOnClickListener(null);
    view2131300288 = null;
    view2131299757.setOnClickListener(null);
    view2131299757 = null;
  }
}
