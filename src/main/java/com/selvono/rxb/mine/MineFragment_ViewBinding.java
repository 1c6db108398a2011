/*
 * Wires seventeen views of the fragment's layout to the fragment's single onClick handler. The
 * constructor finds each view by resource id, keeps it in a field of this binder, and attaches a
 * debouncing listener that forwards the click, so onClick must switch on the view id. No view is
 * stored into the fragment itself; only this binder holds the references. unbind must run once,
 * after construction, to strip all seventeen listeners and release the fragment.
 */
package com.selvono.rxb.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the flag that detects a second
   * call.
   */
  private MineFragment target;

  /**
   * Fields for views looked up by a numeric id are numbered in the same order the constructor
   * binds them.
   */
  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  private View clickView5;

  private View headPhotoView;

  private View clickView6;

  private View relSetupView;

  private View relFeedbackView;

  private View relApplyForSchoolView;

  private View linearEmailView;

  private View relDiscountView;

  private View relPasswordView;

  private View clickView7;

  private View clickView8;

  private View textQuitView;

  private View clickView9;

  /**
   * Only a constructor taking an explicit source exists, so the caller must pass a view tree that
   * contains every id below; each lookup is required and throws when its id is absent.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each view is copied into its own field before the
    // next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, 2131298576, "method 'onClick'");
    clickView1 = view;
    // Each anonymous listener captures the final target parameter rather than the field, so
    // clearing the field alone would not release the fragment; the listener itself has to be
    // removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298596, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298570, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298591, "method 'onClick'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299973, "method 'onClick'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The head photo here is bound only as a click target, and the fragment gets no reference to
    // it.
    view = Utils.findRequiredView(source, 2131298154, "method 'onClick'");
    headPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298574, "method 'onClick'");
    clickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Ids from R and literal ids go through the same required lookup; onClick receives only the
    // view, so getId is its sole way to tell these sources apart.
    view = Utils.findRequiredView(source, R.id.rel_setup, "method 'onClick'");
    relSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_feedback, "method 'onClick'");
    relFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relApplyForSchool, "method 'onClick'");
    relApplyForSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_email, "method 'onClick'");
    linearEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_discount, "method 'onClick'");
    relDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_password, "method 'onClick'");
    relPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298597, "method 'onClick'");
    clickView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298590, "method 'onClick'");
    clickView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_quit, "method 'onClick'");
    textQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298585, "method 'onClick'");
    clickView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is checked directly, so a second call throws rather than reaching the views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Every field was assigned in the constructor, so none is null on the first call; each
    // listener is cleared before its reference, in binding order.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
    headPhotoView.setOnClickListener(null);
    headPhotoView = null;
    clickView6.setOnClickListener(null);
    clickView6 = null;
    relSetupView.setOnClickListener(null);
    relSetupView = null;
    relFeedbackView.setOnClickListener(null);
    relFeedbackView = null;
    relApplyForSchoolView.setOnClickListener(null);
    relApplyForSchoolView = null;
    linearEmailView.setOnClickListener(null);
    linearEmailView = null;
    relDiscountView.setOnClickListener(null);
    relDiscountView = null;
    relPasswordView.setOnClickListener(null);
    relPasswordView = null;
    clickView7.setOnClickListener(null);
    clickView7 = null;
    clickView8.setOnClickListener(null);
    clickView8 = null;
    textQuitView.setOnClickListener(null);
    textQuitView = null;
    clickView9.setOnClickListener(null);
    clickView9 = null;
  }
}
