/*
 * Connects OutLogActivity's views by id. It assigns the title, list, day, class and empty-label
 * fields, and sends clicks on the day label, class label and close button to the activity's
 * onClick through debouncing listeners. The three clicked views are kept so unbind can remove
 * their listeners. unbind also nulls the fields and may run only once.
 */
package com.selvono.rxb.home.attendance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.PullPinnedHeaderExpandableListView;

public class OutLogActivity_ViewBinding implements Unbinder {
  private OutLogActivity target;

  private View viewTextDate;
  private View viewTextClass;
  private View viewClose;

  /**
   * Uses the activity window's decor view as the lookup root, so every id below must already be in
   * the window's layout or the required-view lookup fails.
   */
  public OutLogActivity_ViewBinding(OutLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * mExpandableListView is not set here; the activity reads it from the pull list view in
   * initExpandable.
   */
  public OutLogActivity_ViewBinding(final OutLogActivity target, View source) {
    this.target = target;

    View view;
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    target.mPullExpandableListView = Utils.findRequiredViewAsType(source, R.id.pullExpandableListView, "field 'mPullExpandableListView'", PullPinnedHeaderExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.text_date, "field 'textDate' and method 'onClick'");
    target.textDate = Utils.castView(view, R.id.text_date, "field 'textDate'", TextView.class);
    viewTextDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_class, "field 'textClass' and method 'onClick'");
    target.textClass = Utils.castView(view, R.id.text_class, "field 'textClass'", TextView.class);
    viewTextClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutLogActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;
    target.mPullExpandableListView = null;
    target.textDate = null;
    target.textClass = null;
    target.textEmpty = null;

    viewTextDate.setOnClickListener(null);
    viewTextDate = null;
    viewTextClass.setOnClickListener(null);
    viewTextClass = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
