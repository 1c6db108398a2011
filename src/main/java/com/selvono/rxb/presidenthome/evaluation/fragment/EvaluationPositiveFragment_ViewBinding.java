/*
 * Binds recyclerResult of an EvaluationPositiveFragment to the recyclerView found in the given
 * root view, and clears that binding on unbind.
 */
package com.selvono.rxb.presidenthome.evaluation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quadanix.common.R;

public class EvaluationPositiveFragment_ViewBinding implements Unbinder {
  private EvaluationPositiveFragment target;

  public EvaluationPositiveFragment_ViewBinding(EvaluationPositiveFragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks that id or it is not a RecyclerView.
    target.recyclerResult = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluationPositiveFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerResult = null;
  }
}
