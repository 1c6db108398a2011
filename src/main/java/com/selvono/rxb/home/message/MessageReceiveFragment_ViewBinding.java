/*
 * Binds MessageReceiveFragment's fields to views found by id in the given root view. It also
 * attaches click listeners to the date text and the date icon, both of which forward to the
 * fragment's onClick. unbind clears the fields, detaches those listeners and drops the fragment
 * reference; a second call fails.
 */
package com.selvono.rxb.home.message;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView;
import com.quadanix.common.R;

public class MessageReceiveFragment_ViewBinding implements Unbinder {
  /**
   * The fragment stays held until unbind; null means the bindings are already cleared.
   */
  private MessageReceiveFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131299793;

  private View view2131296597;

  /**
   * Each required lookup throws if its id is missing from the view or has the wrong type.
   */
  public MessageReceiveFragment_ViewBinding(final MessageReceiveFragment target, View source) {
    this.target = target;

    View view;
    target.textEmpty = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text_empty, "field 'textEmpty'", TextView.class);
    target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    // A single lookup serves both the textDate field and its click binding.
    view = Utils.findRequiredView(source, com.selvono.rxb.R.id.text_date, "field 'textDate' and method 'onClick'");
    target.textDate = Utils.castView(view, com.selvono.rxb.R.id.text_date, "field 'textDate'", TextView.class);
    view2131299793 = view;
    // The debouncing listener ignores a repeat click that comes in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioAll = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.radio_all, "field 'radioAll'", RadioButton.class);
    target.radioUnRead = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.radio_unRead, "field 'radioUnRead'", RadioButton.class);
    target.radio_all_school = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.radio_all_school, "field 'radio_all_school'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.radios, "field 'radioGroup'", RadioGroup.class);
    target.schoolGroup = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.schoolGroups, "field 'schoolGroup'", RadioGroup.class);
    target.textTital = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text_tital, "field 'textTital'", TextView.class);
    // The date icon gets only a click binding and no field.
    view = Utils.findRequiredView(source, com.selvono.rxb.R.id.image_date, "method 'onClick'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageReceiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEmpty = null;
    target.mPullLoadMoreRecyclerView = null;
    target.textDate = null;
    target.radioAll = null;
    target.radioUnRead = null;
    target.radio_all_school = null;
    target.radioGroup = null;
    target.schoolGroup = null;
    target.textTital = null;

    // The listeners are removed so that the views no longer refer to the fragment.
    view2131299793.setOnClickListener(null);
    view2131299793 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
