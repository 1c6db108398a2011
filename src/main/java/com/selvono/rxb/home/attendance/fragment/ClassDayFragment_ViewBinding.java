/*
 * Connects ClassDayFragment's annotated fields to views found by id in a source view, and routes
 * clicks on the date, class and slot views to its onClick, which switches on the view id. unbind
 * clears every field and click listener it set, and may run only once per binding.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;

public class ClassDayFragment_ViewBinding implements Unbinder {
  private ClassDayFragment target;

  /**
   * Kept only so unbind can detach the click listener; the other two view fields serve the same
   * purpose.
   */
  private View view2131299793;

  private View view2131299757;

  private View view2131299551;

  public ClassDayFragment_ViewBinding(final ClassDayFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type, naming the field
    // in the message.
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textDate, "field 'textDate' and method 'onClick'");
    target.textDate = Utils.castView(view, R.id.textDate, "field 'textDate'", TextView.class);
    view2131299793 = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // does not open a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textClass, "field 'textClass' and method 'onClick'");
    target.textClass = Utils.castView(view, R.id.textClass, "field 'textClass'", TextView.class);
    view2131299757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textAll = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'textAll'", TextView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.textEmpty, "field 'textEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textSchedul, "field 'textSchedul' and method 'onClick'");
    target.textSchedul = Utils.castView(view, R.id.textSchedul, "field 'textSchedul'", TextView.class);
    view2131299551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassDayFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after unbinding.
    target.pullLoadMoreRecyclerView = null;
    target.textDate = null;
    target.textClass = null;
    target.textAll = null;
    target.textEmpty = null;
    target.textSchedul = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view2131299793.setOnClickListener(null);
    view2131299793 = null;
    view2131299757.setOnClickListener(null);
    view2131299757 = null;
    view2131299551.setOnClickListener(null);
    view2131299551 = null;
  }
}
