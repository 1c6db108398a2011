/*
 * Connects AfakeActivity's back and add buttons to its onClick handler, and removes those
 * listeners on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's views must already be in place; the two-argument form accepts any root that holds
 * both ids.
 */
package com.selvono.rxb.home.attendance.parent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class AfakeActivity_ViewBinding implements Unbinder {
  private AfakeActivity target;

  private View firstClickView;

  private View imgAddView;

  public AfakeActivity_ViewBinding(AfakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfakeActivity_ViewBinding(final AfakeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when img_back is missing from source, so a layout without it fails
    // at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target also serves as the "still bound" flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    firstClickView.setOnClickListener(null);
    firstClickView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
