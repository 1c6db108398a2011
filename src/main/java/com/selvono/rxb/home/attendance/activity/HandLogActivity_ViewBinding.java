/*
 * Binds HandLogActivity's fields to views under a root view, using the same ids as the activity's
 * own annotations. The date label, the class label, the back button and the view with id
 * 2131299844 each get a debounced listener that calls the activity's onClick. Those four clickable
 * views are kept here so unbind() can detach their listeners. unbind() clears everything and
 * throws if called twice.
 */
package com.selvono.rxb.home.attendance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

public class HandLogActivity_ViewBinding implements Unbinder {
  private HandLogActivity target;

  private View textDateView;

  private View textClassView;

  private View imgBackView;

  private View textEditView;

  /**
   * Uses the window's decor view, so the activity's content view must already be set.
   */
  public HandLogActivity_ViewBinding(HandLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandLogActivity_ViewBinding(final HandLogActivity target, View source) {
    this.target = target;

    View view;
    target.textId = Utils.findRequiredViewAsType(source, 2131299816, "field 'textId'", TextView.class);
    // textDate is both a field and a click target, so it is looked up once and cast, and the
    // uncast view is kept for unbind().
    view = Utils.findRequiredView(source, 2131299793, "field 'textDate' and method 'onClick'");
    target.textDate = Utils.castView(view, 2131299793, "field 'textDate'", TextView.class);
    textDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299757, "field 'textClass' and method 'onClick'");
    target.textClass = Utils.castView(view, 2131299757, "field 'textClass'", TextView.class);
    textClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textAll = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'textAll'", TextView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'textEmpty'", TextView.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    // The back button and the view with id 2131299844 have no field in the activity, so these
    // references are the only handles unbind() has.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299844, "method 'onClick'");
    textEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandLogActivity target = this.target;
    // A second unbind() throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;
    target.textDate = null;
    target.textClass = null;
    target.textAll = null;
    target.textEmpty = null;
    target.pullLoadMoreRecyclerView = null;

    // Removing the listeners drops their captured reference to the activity.
    textDateView.setOnClickListener(null);
    textDateView = null;
    textClassView.setOnClickListener(null);
    textClassView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textEditView.setOnClickListener(null);
    textEditView = null;
  }
}
