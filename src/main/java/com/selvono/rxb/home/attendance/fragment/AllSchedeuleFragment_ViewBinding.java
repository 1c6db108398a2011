/*
 * A Butter Knife binder for AllSchedeuleFragment. The constructor finds each required view in the
 * source view and assigns it to the matching fragment field. It also routes clicks on text_choice
 * to onClick through a DebouncingOnClickListener. unbind reverses this: it nulls every field and
 * detaches the click listener.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class AllSchedeuleFragment_ViewBinding implements Unbinder {
  private AllSchedeuleFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view7f090dc1;

  public AllSchedeuleFragment_ViewBinding(final AllSchedeuleFragment target, View source) {
    this.target = target;

    View view;
    target.textDate = Utils.findRequiredViewAsType(source, 2131299793, "field 'textDate'", TextView.class);
    // Required lookup: a layout without this id fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.text_choice, "field 'textChoice' and method 'onClick'");
    target.textChoice = Utils.castView(view, R.id.text_choice, "field 'textChoice'", TextView.class);
    view7f090dc1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_class = Utils.findRequiredViewAsType(source, R.id.text_class, "field 'text_class'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.quadanix.common.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", CheckedTextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", CheckedTextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", CheckedTextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", CheckedTextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    AllSchedeuleFragment target = this.target;
    // Unbinding works once. A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDate = null;
    target.textChoice = null;
    target.text_class = null;
    target.recyclerView = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;

    view7f090dc1.setOnClickListener(null);
    view7f090dc1 = null;
  }
}
