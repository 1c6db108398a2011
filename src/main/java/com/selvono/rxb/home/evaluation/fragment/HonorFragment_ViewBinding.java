/*
 * Attaches debounced click listeners for three views of a HonorFragment layout, all calling the
 * fragment's click(View) method. No view is stored in a fragment field. unbind clears the target
 * and detaches the three listeners, and a second call throws.
 */
package com.selvono.rxb.home.evaluation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class HonorFragment_ViewBinding implements Unbinder {
  private HonorFragment target;

  /**
   * These fields exist only so unbind can reach the views again and remove their listeners.
   */
  private View view2131299337;

  private View view2131299196;

  private View view2131297423;

  public HonorFragment_ViewBinding(final HonorFragment target, View source) {
    this.target = target;

    View view;
    // The view must exist in the source layout, or binding fails with an exception that names the
    // missing click method.
    view = Utils.findRequiredView(source, 2131299337, "method 'click'");
    view2131299337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299196, "method 'click'");
    view2131299196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, no fragment fields are cleared here, since none were assigned.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131299337.setOnClickListener(null);
    view2131299337 = null;
    view2131299196.setOnClickListener(null);
    view2131299196 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
  }
}
