/*
 * Connects CheckDormitoryLogActivity's annotated fields and click methods to views in its layout,
 * and undoes this in unbind. The one-argument constructor uses the window's decor view as the root
 * for lookups. Each required lookup throws if the id is missing or the view has the wrong type.
 * Taps go through DebouncingOnClickListener, which ignores repeated taps in quick succession.
 */
package com.selvono.rxb.home.attendance.parent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.PinnedHeaderExpandableListView;

public class CheckDormitoryLogActivity_ViewBinding implements Unbinder {
  private CheckDormitoryLogActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity also holds this view in
   * textDate.
   */
  private View textDateView;

  /**
   * The back button has a click handler but no matching field in the activity, so this is its only
   * reference.
   */
  private View backView;

  public CheckDormitoryLogActivity_ViewBinding(CheckDormitoryLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckDormitoryLogActivity_ViewBinding(final CheckDormitoryLogActivity target, View source) {
    this.target = target;

    View view;
    target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, 2131299834, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textDate, "field 'textDate' and method 'onClick'");
    target.textDate = Utils.castView(view, R.id.textDate, "field 'textDate'", TextView.class);
    textDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'mExpandableListView'", PinnedHeaderExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckDormitoryLogActivity target = this.target;
    // A second unbind call throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;
    target.textName = null;
    target.textDate = null;
    target.mExpandableListView = null;

    textDateView.setOnClickListener(null);
    textDateView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
