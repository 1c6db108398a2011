/*
 * Connects six views of an AfakeLogActivity, found by id in a source view, to the activity's
 * single onClick(View) handler, and unbind removes those connections. Each listener is a
 * DebouncingOnClickListener that passes the clicked view through, so onClick must tell the views
 * apart by their id. Each view is kept in a field only so that unbind can clear its listener
 * later.
 */
package com.selvono.rxb.presidenthome.attendance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class AfakeLogActivity_ViewBinding implements Unbinder {
  private AfakeLogActivity target;

  private View view1;

  private View viewLinearSearch;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  public AfakeLogActivity_ViewBinding(AfakeLogActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AfakeLogActivity_ViewBinding(final AfakeLogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the source, so every one of these six views
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearSearch, "method 'onClick'");
    viewLinearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textGrade, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textClass, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299337, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled right after this check, so a second call to unbind throws here instead of
    // clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view1.setOnClickListener(null);
    view1 = null;
    viewLinearSearch.setOnClickListener(null);
    viewLinearSearch = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
