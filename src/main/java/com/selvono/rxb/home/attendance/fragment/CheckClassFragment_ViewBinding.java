/*
 * Connects CheckClassFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. It also routes clicks on the schedule link and
 * back image through debouncing listeners to the fragment's onClick. unbind reverses this, nulling
 * the fields and detaching both listeners. The list-header views the fragment finds in intRecycler
 * are not touched here.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class CheckClassFragment_ViewBinding implements Unbinder {
  private CheckClassFragment target;

  private View textScheduleView;

  private View backView;

  public CheckClassFragment_ViewBinding(final CheckClassFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the quoted field when the id is missing
    // or the view has another type.
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    target.textNextClass = Utils.findRequiredViewAsType(source, R.id.text_next_class, "field 'textNextClass'", TextView.class);
    target.textClassName = Utils.findRequiredViewAsType(source, R.id.text_class_name, "field 'textClassName'", TextView.class);
    target.textClassTime = Utils.findRequiredViewAsType(source, R.id.text_class_time, "field 'textClassTime'", TextView.class);
    target.textAll = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'textAll'", TextView.class);
    target.textActual = Utils.findRequiredViewAsType(source, R.id.text_actual, "field 'textActual'", TextView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.recyclerResult = Utils.findRequiredViewAsType(source, R.id.recycler_result, "field 'recyclerResult'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_schedule, "method 'onClick'");
    // Kept so unbind can remove the listener later.
    textScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckClassFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;
    target.textNextClass = null;
    target.textClassName = null;
    target.textClassTime = null;
    target.textAll = null;
    target.textActual = null;
    target.textEmpty = null;
    target.view = null;
    target.recyclerResult = null;

    textScheduleView.setOnClickListener(null);
    textScheduleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
