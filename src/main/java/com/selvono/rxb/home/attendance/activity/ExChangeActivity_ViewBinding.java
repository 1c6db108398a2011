/*
 * Binds ExChangeActivity's title view from a root view and routes clicks on the back view and both
 * choice panels to its onClick. unbind clears the field and all three listeners and may be called
 * only once.
 */
package com.selvono.rxb.home.attendance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class ExChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks bindings already cleared.
   */
  private ExChangeActivity target;

  private View view2131297423;

  private View view2131296776;

  private View view2131296774;

  /**
   * Uses the activity's window decor view as the root, so the layout must already be set.
   */
  public ExChangeActivity_ViewBinding(ExChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExChangeActivity_ViewBinding(final ExChangeActivity target, View source) {
    this.target = target;

    View view;
    // Fails when text_id is absent from the root or is not a TextView.
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131297423 = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so one
    // tap cannot launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintInstant, "method 'onClick'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintEXchange, "method 'onClick'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExChangeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;

    // Clearing the listeners drops their reference to the activity held by each view.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
  }
}
