/*
 * Binds CountOfGradeActivity's annotated views from a root view and routes clicks on the back,
 * submit and call_the_roll views to its onClick. unbind clears every field and listener it set and
 * may be called only once.
 */
package com.selvono.rxb.home.attendance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CountOfGradeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks bindings already cleared.
   */
  private CountOfGradeActivity target;

  private View view2131297423;

  private View view2131299036;

  private View view2131296598;

  /**
   * Uses the activity's window decor view as the root, so the layout must already be set.
   */
  public CountOfGradeActivity_ViewBinding(CountOfGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CountOfGradeActivity_ViewBinding(final CountOfGradeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails when the id is absent from the root or the view is not of
    // the given type, naming the field in the message.
    target.mTextId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'mTextId'", TextView.class);
    target.mRecyclerClass = Utils.findRequiredViewAsType(source, R.id.recycler_class, "field 'mRecyclerClass'", RecyclerView.class);
    target.mTextAll = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'mTextAll'", TextView.class);
    target.text_au_tab = Utils.findRequiredViewAsType(source, R.id.text_au_tab, "field 'text_au_tab'", TextView.class);
    target.text_au = Utils.findRequiredViewAsType(source, R.id.text_au, "field 'text_au'", TextView.class);
    target.mRecyclerResult = Utils.findRequiredViewAsType(source, R.id.recycler_result, "field 'mRecyclerResult'", TagFlowLayout.class);
    // The three clickable views are kept so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131297423 = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so one
    // tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view2131299036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_the_roll, "method 'onClick'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CountOfGradeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextId = null;
    target.mRecyclerClass = null;
    target.mTextAll = null;
    target.text_au_tab = null;
    target.text_au = null;
    target.mRecyclerResult = null;

    // Clearing the listeners drops their reference to the activity held by each view.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131299036.setOnClickListener(null);
    view2131299036 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
