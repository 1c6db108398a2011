/*
 * Binds six view fields of the detail activity by id from a source view. It gives the time, search
 * and back views a debouncing listener that forwards to the activity's onClick. unbind nulls those
 * fields and clears the listeners, so the activity must not use these views afterward.
 */
package com.selvono.rxb.presidenthome.attendance;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class AttendanceExceptionClassDetailActivity_ViewBinding implements Unbinder {
  private AttendanceExceptionClassDetailActivity target;

  private View viewTextTime;

  private View viewSearch;

  private View viewBack;

  public AttendanceExceptionClassDetailActivity_ViewBinding(
      AttendanceExceptionClassDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceExceptionClassDetailActivity_ViewBinding(
      final AttendanceExceptionClassDetailActivity target, View source) {
    this.target = target;

    View view;
    // The time view is both a field and a click target, so it is found once, cast to TextView for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.textTime, "field 'textTime' and method 'onClick'");
    target.textTime = Utils.castView(view, R.id.textTime, "field 'textTime'", TextView.class);
    viewTextTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view found is not of the given
    // class.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rlvSearch = Utils.findRequiredView(source, R.id.rlvSearch, "field 'rlvSearch'");
    // The RecyclerView's id comes from the common module's R class, not from this app's.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.quadanix.common.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textSearch, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so the fields can still be cleared after this.target is nulled to
    // reject a second unbind.
    AttendanceExceptionClassDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTime = null;
    target.editSearch = null;
    target.textId = null;
    target.listView = null;
    target.rlvSearch = null;
    target.recyclerView = null;

    viewTextTime.setOnClickListener(null);
    viewTextTime = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
