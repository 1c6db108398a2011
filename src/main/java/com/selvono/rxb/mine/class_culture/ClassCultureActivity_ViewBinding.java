/*
 * Binds ClassCultureActivity to its layout. It stores the text_log view in the activity's textLog
 * field and hangs one debounced listener on each of text_log, text_class, back and text_date, and
 * each listener passes the tapped view to the activity's single onClick. The four views are kept
 * here only so unbind can remove their listeners. unbind works once and throws on a second call.
 */
package com.selvono.rxb.mine.class_culture;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class ClassCultureActivity_ViewBinding implements Unbinder {
  private ClassCultureActivity target;

  private View textLogView;

  private View addClassView;

  private View backView;

  private View addaView;

  public ClassCultureActivity_ViewBinding(ClassCultureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassCultureActivity_ViewBinding(final ClassCultureActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener; the text_log view must exist and
    // must be a TextView, or binding throws.
    view = Utils.findRequiredView(source, R.id.text_log, "field 'textLog' and method 'onClick'");
    target.textLog = Utils.castView(view, R.id.text_log, "field 'textLog'", TextView.class);
    textLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_class and text_date are click sources only, so the activity has no field for them.
    addClassView = Utils.findRequiredView(source, R.id.text_class, "method 'onClick'");
    addClassView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every handler calls the same onClick and differs only in the view it passes.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound like text_class, with no activity field, and kept in addaView only so unbind can
    // detach it.
    addaView = Utils.findRequiredView(source, R.id.text_date, "method 'onClick'");
    addaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassCultureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // textLog is the only activity field this binding wrote, so it is the only one cleared.
    target.textLog = null;

    // Each listener is removed before its view reference is dropped, so no view keeps calling into
    // a released activity.
    textLogView.setOnClickListener(null);
    textLogView = null;
    addClassView.setOnClickListener(null);
    addClassView = null;
    backView.setOnClickListener(null);
    backView = null;
    addaView.setOnClickListener(null);
    addaView = null;
  }
}
