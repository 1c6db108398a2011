/*
 * Connects CheckClassLogActivity's date tab and back button to its two click handlers and removes
 * those listeners on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's views must already exist; the two-argument form accepts any root that holds both ids.
 */
package com.selvono.rxb.home.attendance.parent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class CheckClassLogActivity_ViewBinding implements Unbinder {
  private CheckClassLogActivity target;

  private View firstClickView;

  private View secondClickView;

  public CheckClassLogActivity_ViewBinding(CheckClassLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckClassLogActivity_ViewBinding(final CheckClassLogActivity target, View source) {
    this.target = target;

    View view;
    // text_date_tab goes to onClick and img_back to onViewClicked, so each handler sees only
    // its own view. Both throw if the id is missing and are debounced.
    view = Utils.findRequiredView(source, R.id.text_date_tab, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target records whether the bindings are live, so calling unbind twice throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
