/*
 * Connects the fragment's annotated fields and its onClick handler to the views of an inflated
 * layout, and later disconnects them. The constructor looks up each required view by id and
 * expected type and stores it in the target. It then gives text_anomaly and text_all debouncing
 * click listeners that forward to target.onClick. It keeps those two views in fields so that
 * unbind can detach the listeners. unbind clears the target first, so a second call throws.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class DormitoryMonthFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  private DormitoryMonthFragment target;

  private View view7f090dd1;

  private View view7f090dad;

  public DormitoryMonthFragment_ViewBinding(final DormitoryMonthFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view has another type. The
    // quoted string names the field in the resulting error message.
    target.radioPerson = Utils.findRequiredViewAsType(source, R.id.radio_person, "field 'radioPerson'", RadioButton.class);
    target.radioShow = Utils.findRequiredViewAsType(source, R.id.radio_show, "field 'radioShow'", RadioGroup.class);
    target.textAllTab = Utils.findRequiredViewAsType(source, R.id.text_all_tab, "field 'textAllTab'", TextView.class);
    target.textAll = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'textAll'", TextView.class);
    target.textAnomalyTab = Utils.findRequiredViewAsType(source, R.id.text_anomaly_tab, "field 'textAnomalyTab'", TextView.class);
    target.textAnomaly = Utils.findRequiredViewAsType(source, R.id.text_anomaly, "field 'textAnomaly'", TextView.class);
    target.recyclerViewDormitory = Utils.findRequiredViewAsType(source, R.id.recyclerView_dormitory, "field 'recyclerViewDormitory'", RecyclerView.class);
    // text_anomaly and text_all are already bound as fields above. They are looked up again here
    // to attach click handling, and both lookups reuse the single local view variable.
    view = Utils.findRequiredView(source, R.id.text_anomaly, "method 'onClick'");
    view7f090dd1 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's frame has
    // finished, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_all, "method 'onClick'");
    view7f090dad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DormitoryMonthFragment target = this.target;
    // Rejects a repeated unbind, because by then the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioPerson = null;
    target.radioShow = null;
    target.textAllTab = null;
    target.textAll = null;
    target.textAnomalyTab = null;
    target.textAnomaly = null;
    target.recyclerViewDormitory = null;

    // The listeners are removed before the view references are dropped. Once removed, the views no
    // longer reach the fragment through the anonymous listeners.
    view7f090dd1.setOnClickListener(null);
    view7f090dd1 = null;
    view7f090dad.setOnClickListener(null);
    view7f090dad = null;
  }
}
