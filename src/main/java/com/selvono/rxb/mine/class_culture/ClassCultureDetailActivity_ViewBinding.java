/*
 * Keeps the textQuitClass view in a field named backView and hangs one debounced listener on it
 * that calls ClassCultureDetailActivity.onClick. unbind removes that listener once and throws if
 * called again.
 */
package com.selvono.rxb.mine.class_culture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

/**
 * Binds no fields. It only routes the close button's clicks to the activity's onClick.
 */
public final class ClassCultureDetailActivity_ViewBinding implements Unbinder {
  private ClassCultureDetailActivity target;

  private View backView;

  public ClassCultureDetailActivity_ViewBinding(ClassCultureDetailActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClassCultureDetailActivity_ViewBinding(final ClassCultureDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with id textQuitClass.
    view = Utils.findRequiredView(source, R.id.textQuitClass, "method 'onClick'");
    backView = view;
    // Debouncing drops a repeat tap that comes too soon after the last, so onClick runs once per
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassCultureDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the view is touched makes any repeat call fail at the check above.
    this.target = null;


    backView.setOnClickListener(null);
    backView = null;
  }
}
