/*
 * Connects StudentCheckFragment's annotated fields and click method to the views found under a
 * given root. The constructor looks up each view by id and assigns it to the fragment, then wires
 * textSayingContent and back to OnClick. It keeps those two views so unbind can detach their
 * listeners. unbind clears every reference and may run only once.
 */
package com.selvono.rxb.home.attendance.student.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.infinitecycleviewpager.VerticalInfiniteCycleViewPager;
import com.selvono.rxb.R;

public class StudentCheckFragment_ViewBinding implements Unbinder {
  private StudentCheckFragment target;

  private View textSayingContentView;

  private View backView;

  @UiThread
  public StudentCheckFragment_ViewBinding(final StudentCheckFragment target, View source) {
    this.target = target;

    View view;
    target.verticalInfiniteCycleViewPager =
        Utils.findRequiredViewAsType(source, R.id.vicvp, "field 'verticalInfiniteCycleViewPager'",
        VerticalInfiniteCycleViewPager.class);
    // The description names both the field and the method because this one view feeds both, and it
    // appears in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.textSayingContent, "field 'textSayingContent' and method 'OnClick'");
    target.textSayingContent = Utils.castView(view, R.id.textSayingContent, "field 'textSayingContent'", TextView.class);
    textSayingContentView = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so OnClick is
    // not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
    target.textWeek = Utils.findRequiredViewAsType(source, R.id.textWeek, "field 'textWeek'", TextView.class);
    // The back view is only needed for its click and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCheckFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalInfiniteCycleViewPager = null;
    target.textSayingContent = null;
    target.textId = null;
    target.textWeek = null;

    textSayingContentView.setOnClickListener(null);
    textSayingContentView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
