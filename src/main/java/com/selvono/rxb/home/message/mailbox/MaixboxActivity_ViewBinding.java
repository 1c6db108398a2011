/*
 * Binds MaixboxActivity's recycler list, back image, textId label, publish button and search box
 * with ButterKnife. Taps on the back, publish and action views go through debouncing listeners to
 * the activity's click method rather than onClick. unbind clears all five fields and the three
 * listeners, and fails if it is called a second time.
 */
package com.selvono.rxb.home.message.mailbox;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.home.message.view.RecyclerViewImplementsContextMenu;
import com.quadanix.common.R;

public final class MaixboxActivity_ViewBinding implements Unbinder {
  private MaixboxActivity target;

  private View view7f09048f;

  private View view7f090e04;

  private View view7f090131;

  public MaixboxActivity_ViewBinding(MaixboxActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MaixboxActivity_ViewBinding(final MaixboxActivity target, View source) {
    this.target = target;

    View view;
    // Ids here come from com.quadanix.common.R, so these layout ids must exist in that resource
    // class.
    target.mRecyyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyyclerView'", RecyclerViewImplementsContextMenu.class);
    // The back view is found once, then cast to ImageView for the field and reused for the
    // listener, so both share one lookup.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'click'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'click'");
    // castView requires publish to be a TextView or subclass, and any other view type makes
    // binding throw.
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", TextView.class);
    view7f090e04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // editSearch is only bound, and this binding attaches no listener to it.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_Search, "field 'editSearch'", EditText.class);
    // The action view has no activity field, so view7f090131 is the only reference unbind uses to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.action, "method 'click'");
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MaixboxActivity target = this.target;
    // A second unbind throws rather than nulling fields on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyyclerView = null;
    target.imgBack = null;
    target.textId = null;
    target.publish = null;
    target.editSearch = null;

    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f090e04.setOnClickListener(null);
    view7f090e04 = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
  }
}
