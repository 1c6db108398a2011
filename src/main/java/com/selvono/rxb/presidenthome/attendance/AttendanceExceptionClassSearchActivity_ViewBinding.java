/*
 * Connects the search activity's text_search view to its onClick(View) through a debouncing
 * listener. The view is found in the given source view, or by default in the activity's decor
 * view. unbind clears that listener and throws if it is called a second time.
 */
package com.selvono.rxb.presidenthome.attendance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class AttendanceExceptionClassSearchActivity_ViewBinding implements Unbinder {
  private AttendanceExceptionClassSearchActivity target;

  private View viewSearch;

  public AttendanceExceptionClassSearchActivity_ViewBinding(
      AttendanceExceptionClassSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceExceptionClassSearchActivity_ViewBinding(
      final AttendanceExceptionClassSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no text_search view.
    view = Utils.findRequiredView(source, R.id.text_search, "method 'onClick'");
    viewSearch = view;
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

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
