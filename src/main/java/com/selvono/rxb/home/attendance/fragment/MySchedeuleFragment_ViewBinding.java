/*
 * Finds the MySchedeuleFragment's views inside the given root view, stores them in the fragment's
 * fields, and sends clicks on text_choice to the fragment's onClick. The constructor runs once,
 * after the layout exists. unbind then clears every field it set and removes the click listener,
 * and it may run only once.
 */
package com.selvono.rxb.home.attendance.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanix.common.R;

public class MySchedeuleFragment_ViewBinding implements Unbinder {
  private MySchedeuleFragment target;

  /**
   * Kept so that unbind can still remove the click listener after it has set the fragment's
   * textChoice field to null.
   */
  private View textChoiceView;

  public MySchedeuleFragment_ViewBinding(final MySchedeuleFragment target, View source) {
    this.target = target;

    // recyclerView and text_date use ids from the common module's R, and the other views use ids
    // from the app's own R. Each lookup throws if the view is missing or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, com.selvono.rxb.R.id.text_choice, "field 'textChoice' and method 'onClick'");
    target.textChoice = Utils.castView(view, com.selvono.rxb.R.id.text_choice, "field 'textChoice'", TextView.class);
    textChoiceView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // fast repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text1, "field 'text1'", CheckedTextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text2, "field 'text2'", CheckedTextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text3, "field 'text3'", CheckedTextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text4, "field 'text4'", CheckedTextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text5, "field 'text5'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    MySchedeuleFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textChoice = null;
    target.text_date = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;

    textChoiceView.setOnClickListener(null);
    textChoiceView = null;
  }
}
