/*
 * Wires AuthorityActivity's annotated views and click handler from a root view and releases them
 * in unbind. The constructor finds the add text, title text and recycler view, and routes clicks
 * on the add text and back image to target.onClick. unbind clears those fields and listeners and
 * may be called only once.
 */
package com.selvono.rxb.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class AuthorityActivity_ViewBinding implements Unbinder {
  private AuthorityActivity target;

  /**
   * Kept so unbind can detach the click listener from these views.
   */
  private View view2131820975;

  private View view2131820724;

  public AuthorityActivity_ViewBinding(AuthorityActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AuthorityActivity_ViewBinding(final AuthorityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textAdd, "field 'textAdd' and method 'onClick'");
    target.textAdd = Utils.castView(view, R.id.textAdd, "field 'textAdd'", TextView.class);
    view2131820975 = view;
    // The debouncing listener ignores repeated taps in quick succession, so a double tap does not
    // open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.quadanix.common.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_left, "method 'onClick'");
    view2131820724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthorityActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAdd = null;
    target.textId = null;
    target.recyclerView = null;

    view2131820975.setOnClickListener(null);
    view2131820975 = null;
    view2131820724.setOnClickListener(null);
    view2131820724 = null;
  }
}
