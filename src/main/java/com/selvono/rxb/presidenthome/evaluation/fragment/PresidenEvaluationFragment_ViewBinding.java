/*
 * Binds the drawerLayout field of a PresidenEvaluationFragment and wires five views to its single
 * onClick method. The constructor finds each view by id and gives it a debouncing listener that
 * forwards the clicked view, so onClick must tell the views apart by their ids. view1 to view5
 * keep references so that unbind can remove every listener and drop the views.
 */
package com.selvono.rxb.presidenthome.evaluation.fragment;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class PresidenEvaluationFragment_ViewBinding implements Unbinder {
  private PresidenEvaluationFragment target;

  /**
   * Kept only so that unbind can detach the listener set on text_type.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  public PresidenEvaluationFragment_ViewBinding(final PresidenEvaluationFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails immediately if drawerLayout is missing or is not a DrawerLayout.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.text_type, "method 'onClick'");
    view1 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_ThreePerson, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_close, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_name is clickable too and shares the same onClick handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_query, "method 'onClick'");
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
    PresidenEvaluationFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;

    // Removing the listeners stops them from reaching a fragment whose bindings have already been
    // cleared.
    view1.setOnClickListener(null);
    view1 = null;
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
