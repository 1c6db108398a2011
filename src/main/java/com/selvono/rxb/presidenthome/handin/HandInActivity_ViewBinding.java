/*
 * Connects HandInActivity's views to its click handler through ButterKnife. The base binding is
 * built first. Then five required views each get a debouncing listener that forwards the clicked
 * view to onDateClick. References to those views are kept only so unbind can remove the listeners,
 * and unbind clears this class's listeners before handing over to the base unbind.
 */
package com.selvono.rxb.presidenthome.handin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.home.attendance.activity.HandActivity_ViewBinding;

public final class HandInActivity_ViewBinding extends HandActivity_ViewBinding {
  private HandInActivity target;

  /**
   * Each of these fields holds one view that got a listener, so unbind can reach it again without
   * another lookup.
   */
  private View view2131299248;

  private View view2131299337;

  private View view2131299844;

  private View view2131297423;

  private View view2131299196;

  public HandInActivity_ViewBinding(HandInActivity target) {
    // Uses the activity window's decor view as the root to search, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HandInActivity_ViewBinding(final HandInActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming onDateClick if the layout has no
    // textDate view.
    view = Utils.findRequiredView(source, R.id.textDate, "method 'onDateClick'");
    view2131299248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textGrade, "method 'onDateClick'");
    view2131299337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textDate1, "method 'onDateClick'");
    view2131299844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    // The back image shares onDateClick with the date, grade and class selectors, so onDateClick
    // has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onDateClick'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textClass, "method 'onDateClick'");
    view2131299196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131299248.setOnClickListener(null);
    view2131299248 = null;
    view2131299337.setOnClickListener(null);
    view2131299337 = null;
    view2131299844.setOnClickListener(null);
    view2131299844 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131299196.setOnClickListener(null);
    view2131299196 = null;

    // Base bindings are released only after this subclass has dropped its own listeners and view
    // references.
    super.unbind();
  }
}
