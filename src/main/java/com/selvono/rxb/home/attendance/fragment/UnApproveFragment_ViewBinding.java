/*
 * Finds the RecyclerView and the CheckedTextView toggle of an UnApproveFragment in the given root
 * view and assigns them to its fields. A missing or wrongly typed view throws. unbind clears both
 * fields once.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class UnApproveFragment_ViewBinding implements Unbinder {
  private UnApproveFragment target;

  public UnApproveFragment_ViewBinding(UnApproveFragment target, View source) {
    this.target = target;

    target.recyclerViewUnAprove = Utils.findRequiredViewAsType(source, R.id.recyclerView_unAprove, "field 'recyclerViewUnAprove'", RecyclerView.class);
    target.textChange = Utils.findRequiredViewAsType(source, R.id.textChange, "field 'textChange'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    UnApproveFragment target = this.target;
    // A second unbind call throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewUnAprove = null;
    target.textChange = null;
  }
}
