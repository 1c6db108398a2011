/*
 * Attaches debounced click listeners to the backIv and linear_root views of a
 * MessageDetailActivity, found under the window decor view by default, and removes them again in
 * unbind.
 */
package com.selvono.rxb.home.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

/**
 * Binds click handlers only. backIv and linear_root both call click(View), which has to tell them
 * apart by view id.
 */
public final class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  private View view2131297423;

  private View view2131297876;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // No field is assigned to the target. The view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.backIv, "method 'click'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_root, "method 'click'");
    view2131297876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297876.setOnClickListener(null);
    view2131297876 = null;
  }
}
