/*
 * Connects NewAfakeActivity's annotated fields to views in its layout, and sends taps on six views
 * to the activity's one onClick method. Because every handler calls the same method, onClick must
 * tell the views apart by id. The one-argument constructor searches from the window's decor view.
 * Each required lookup throws if the id is missing or the view has the wrong type. unbind clears
 * the fields, then removes each listener through the views kept in this class.
 */
package com.selvono.rxb.home.attendance.parent;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class NewAfakeActivity_ViewBinding implements Unbinder {
  private NewAfakeActivity target;

  /**
   * Each of these views is kept so unbind can remove its listener, including views the activity
   * has no field for.
   */
  private View relativeTimeEndView;

  private View relativeChooseTeacherView;

  private View backView;

  private View relativeTimeView;

  private View textSaveView;

  private View relativeIntradayView;

  public NewAfakeActivity_ViewBinding(NewAfakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewAfakeActivity_ViewBinding(final NewAfakeActivity target, View source) {
    this.target = target;

    View view;
    target.cl_qj_style = Utils.findRequiredViewAsType(source, R.id.cl_qj_style, "field 'cl_qj_style'", ConstraintLayout.class);
    // relative_time_end is both a bound field and a click source, so it is looked up once, cast,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.relative_time_end, "field 'relative_time_end' and method 'onClick'");
    target.relative_time_end = Utils.castView(view, R.id.relative_time_end, "field 'relative_time_end'", RelativeLayout.class);
    relativeTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTipsqingjia = Utils.findRequiredViewAsType(source, R.id.tvTipsqingjia, "field 'tvTipsqingjia'", TextView.class);
    target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
    target.textClass = Utils.findRequiredViewAsType(source, R.id.textClass, "field 'textClass'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textTime_end = Utils.findRequiredViewAsType(source, R.id.textTime_end, "field 'textTime_end'", TextView.class);
    target.editSchedul = Utils.findRequiredViewAsType(source, R.id.editSchedul, "field 'editSchedul'", EditText.class);
    target.editCause = Utils.findRequiredViewAsType(source, R.id.editCause, "field 'editCause'", EditText.class);
    target.textIntraday = Utils.findRequiredViewAsType(source, R.id.textIntraday, "field 'textIntraday'", TextView.class);
    target.reasonTypeGroup = Utils.findRequiredViewAsType(source, R.id.reasonTypeGroup, "field 'reasonTypeGroup'", RadioGroup.class);
    target.specialButton = Utils.findRequiredViewAsType(source, R.id.specialButton, "field 'specialButton'", RadioButton.class);
    target.textTeacher = Utils.findRequiredViewAsType(source, R.id.textTeacher, "field 'textTeacher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativeChooseTeacher, "field 'relativeChooseTeacher' and method 'onClick'");
    // Stored as a plain View, so no cast is needed for this field.
    target.relativeChooseTeacher = view;
    relativeChooseTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, start-time, save and same-day views have click handlers but no activity fields, so
    // the fields in this class are their only references.
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_time, "method 'onClick'");
    relativeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textSave, "method 'onClick'");
    textSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_intraday, "method 'onClick'");
    relativeIntradayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewAfakeActivity target = this.target;
    // Fails when the bindings are already cleared, so the listener views below are never
    // dereferenced after being set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_qj_style = null;
    target.relative_time_end = null;
    target.tvTipsqingjia = null;
    target.textId = null;
    target.textClass = null;
    target.textName = null;
    target.textTime = null;
    target.textTime_end = null;
    target.editSchedul = null;
    target.editCause = null;
    target.textIntraday = null;
    target.reasonTypeGroup = null;
    target.specialButton = null;
    target.textTeacher = null;
    target.relativeChooseTeacher = null;

    // Listeners are removed only after the activity fields are cleared; the views themselves are
    // still reached through the references kept here.
    relativeTimeEndView.setOnClickListener(null);
    relativeTimeEndView = null;
    relativeChooseTeacherView.setOnClickListener(null);
    relativeChooseTeacherView = null;
    backView.setOnClickListener(null);
    backView = null;
    relativeTimeView.setOnClickListener(null);
    relativeTimeView = null;
    textSaveView.setOnClickListener(null);
    textSaveView = null;
    relativeIntradayView.setOnClickListener(null);
    relativeIntradayView = null;
  }
}
