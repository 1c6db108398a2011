/*
 * Connects POutLogActivity's annotated view fields and its click handler to views in the layout.
 * The one-argument constructor uses the window's decor view as the root for the lookups, and each
 * lookup throws if a required id is missing or the view has the wrong type. The date label and the
 * back button both forward clicks to target.onClick through DebouncingOnClickListener. unbind
 * clears the target's view fields and click listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.selvono.rxb.home.attendance.parent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

public class POutLogActivity_ViewBinding implements Unbinder {
  private POutLogActivity target;

  /**
   * Holds the date label only so that unbind can remove its click listener.
   */
  private View view2131299793;

  /**
   * Holds the back button only so that unbind can remove its click listener.
   */
  private View view2131297423;

  public POutLogActivity_ViewBinding(POutLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public POutLogActivity_ViewBinding(final POutLogActivity target, View source) {
    this.target = target;

    View view;
    target.textId = Utils.findRequiredViewAsType(source, R.id.headName, "field 'textId'", TextView.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    // tv_date is both a bound field and a click source, so it is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'textDate' and method 'onClick'");
    target.textDate = Utils.castView(view, R.id.tv_date, "field 'textDate'", TextView.class);
    view2131299793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    // The back button has no field on the target; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.but_head_back, "method 'onClick'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    POutLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;
    target.pullLoadMoreRecyclerView = null;
    target.textDate = null;
    target.img_pic = null;
    target.text_name = null;
    target.textEmpty = null;

    view2131299793.setOnClickListener(null);
    view2131299793 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
  }
}
