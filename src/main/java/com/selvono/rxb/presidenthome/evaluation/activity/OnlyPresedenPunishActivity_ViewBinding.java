/*
 * Butter Knife binding for OnlyPresedenPunishActivity. The constructor binds the drawer layout
 * field and attaches a debouncing click listener to six views, and every one of them forwards to
 * the same onClick method. The activity's onClick must therefore tell the six views apart by id.
 * Each clicked view is kept in its own field so unbind can detach every listener. unbind then
 * nulls the target and may run only once.
 */
package com.selvono.rxb.presidenthome.evaluation.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class OnlyPresedenPunishActivity_ViewBinding implements Unbinder {
  private OnlyPresedenPunishActivity target;

  /**
   * One field per listened view, filled in the constructor in the same order that unbind clears
   * them.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;

  public OnlyPresedenPunishActivity_ViewBinding(OnlyPresedenPunishActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OnlyPresedenPunishActivity_ViewBinding(final OnlyPresedenPunishActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if this id is absent from the layout or is not a DrawerLayout.
    target.drawerLayout = Utils.findRequiredViewAsType(source, 2131296912, "field 'drawerLayout'", DrawerLayout.class);
    // Each required view must exist in the layout, or construction fails with an exception naming
    // onClick.
    view = Utils.findRequiredView(source, R.id.linear_type_class, "method 'onClick'");
    view1 = view;
    // All six listeners pass the clicked view itself, so the id check lives in the activity, not
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is looked up by a literal id; it is treated like the others and forwards to
    // onClick.
    view = Utils.findRequiredView(source, 2131299566, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_submit, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_reset, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sixth view is handled the same way as the rest.
    view = Utils.findRequiredView(source, R.id.text_submit_0, "method 'onClick'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlyPresedenPunishActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;

    // Listeners are removed before the fields are nulled so no view keeps calling into the
    // released activity.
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
    view6.setOnClickListener(null);
    view6 = null;
  }
}
