/*
 * Binds ApprovedFragment's two view fields to views looked up by id in the given root view. It
 * throws if either view is missing or of the wrong type, and it nulls both fields again in unbind.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class ApprovedFragment_ViewBinding implements Unbinder {
  private ApprovedFragment target;

  public ApprovedFragment_ViewBinding(ApprovedFragment target, View source) {
    this.target = target;

    target.recyclerViewUnAprove = Utils.findRequiredViewAsType(source, R.id.recyclerViewUnAprove, "field 'recyclerViewUnAprove'", RecyclerView.class);
    target.textChange = Utils.findRequiredViewAsType(source, R.id.textChange, "field 'textChange'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    ApprovedFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewUnAprove = null;
    target.textChange = null;
  }
}
