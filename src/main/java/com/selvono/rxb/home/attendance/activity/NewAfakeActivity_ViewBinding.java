/*
 * Wires NewAfakeActivity's fields and click handling to its layout. The constructor resolves
 * fifteen views into the activity and attaches listeners to eight views that all forward to the
 * one onClick method. It records those eight here so unbind can detach them. Two views,
 * relativeChooseTeacher and relative_time_end, are both fields and click targets. unbind clears
 * every field and listener and refuses to run a second time.
 */
package com.selvono.rxb.home.attendance.activity;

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
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private NewAfakeActivity target;

  /**
   * This and the following view fields are kept only for listener removal in unbind, including
   * views the activity never gets as fields.
   */
  private View relativeChooseTeacherView;

  private View relativeTimeEndView;

  private View clickView;

  private View relativeClassView;

  private View relativeNameView;

  private View relativeIntradayView;

  private View relativeTimeView;

  private View textSaveView;

  /**
   * Searches from the decor view, so setContentView must come first or the required lookups throw.
   */
  public NewAfakeActivity_ViewBinding(NewAfakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewAfakeActivity_ViewBinding(final NewAfakeActivity target, View source) {
    this.target = target;

    // A view missing from the layout throws IllegalStateException with the quoted description, and
    // a view of the wrong class fails the cast.
    target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
    target.textClass = Utils.findRequiredViewAsType(source, 2131299196, "field 'textClass'", TextView.class);
    target.textName = Utils.findRequiredViewAsType(source, 2131299441, "field 'textName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textIntraday = Utils.findRequiredViewAsType(source, R.id.textIntraday, "field 'textIntraday'", TextView.class);
    target.textTeacher = Utils.findRequiredViewAsType(source, 2131299621, "field 'textTeacher'", TextView.class);
    target.editSchedul = Utils.findRequiredViewAsType(source, R.id.editSchedul, "field 'editSchedul'", EditText.class);
    target.reasonTypeGroup = Utils.findRequiredViewAsType(source, R.id.reasonTypeGroup, "field 'reasonTypeGroup'", RadioGroup.class);
    target.specialButton = Utils.findRequiredViewAsType(source, R.id.specialButton, "field 'specialButton'", RadioButton.class);
    // The description names both the field and the method, so an error for a missing view mentions
    // both uses.
    View view = Utils.findRequiredView(source, R.id.relativeChooseTeacher, "field 'relativeChooseTeacher' and method 'onClick'");
    // The field receives the plain View, and relativeChooseTeacherView keeps the same reference
    // for unbinding.
    target.relativeChooseTeacher = view;
    relativeChooseTeacherView = view;
    // Every listener routes to onClick(View), so the activity distinguishes controls by the
    // clicked view. The debouncing base drops further clicks until its re-enable runs on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTime_end = Utils.findRequiredViewAsType(source, R.id.textTime_end, "field 'textTime_end'", TextView.class);
    target.editCause = Utils.findRequiredViewAsType(source, R.id.editCause, "field 'editCause'", EditText.class);
    target.cl_qj_style = Utils.findRequiredViewAsType(source, R.id.cl_qj_style, "field 'cl_qj_style'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_time_end, "field 'relative_time_end' and method 'onClick'");
    // castView checks the already-found view against RelativeLayout. The uncast reference kept for
    // unbinding points at the same object.
    target.relative_time_end = Utils.castView(view, R.id.relative_time_end, "field 'relative_time_end'", RelativeLayout.class);
    relativeTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTipsqingjia = Utils.findRequiredViewAsType(source, R.id.tvTipsqingjia, "field 'tvTipsqingjia'", TextView.class);
    // This target has no field on the activity, so clickView is the only reference to it.
    view = Utils.findRequiredView(source, 2131297423, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_class, "method 'onClick'");
    relativeClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_name, "method 'onClick'");
    relativeNameView = view;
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
    view = Utils.findRequiredView(source, R.id.relative_time, "method 'onClick'");
    relativeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields are assigned as the constructor proceeds. If this last lookup throws, the earlier
    // fields and listeners are already set.
    view = Utils.findRequiredView(source, R.id.textSave, "method 'onClick'");
    textSaveView = view;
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
    // The target is cleared before anything else is released. A failure partway through the rest
    // still leaves the binding marked as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;
    target.textClass = null;
    target.textName = null;
    target.textTime = null;
    target.textIntraday = null;
    target.textTeacher = null;
    target.editSchedul = null;
    target.reasonTypeGroup = null;
    target.specialButton = null;
    target.relativeChooseTeacher = null;
    target.textTime_end = null;
    target.editCause = null;
    target.cl_qj_style = null;
    target.relative_time_end = null;
    target.tvTipsqingjia = null;

    // Removing the listeners drops their captured target, so views that outlive the activity do
    // not keep it reachable.
    relativeChooseTeacherView.setOnClickListener(null);
    relativeChooseTeacherView = null;
    relativeTimeEndView.setOnClickListener(null);
    relativeTimeEndView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    relativeClassView.setOnClickListener(null);
    relativeClassView = null;
    relativeNameView.setOnClickListener(null);
    relativeNameView = null;
    relativeIntradayView.setOnClickListener(null);
    relativeIntradayView = null;
    relativeTimeView.setOnClickListener(null);
    relativeTimeView = null;
    textSaveView.setOnClickListener(null);
    textSaveView = null;
  }
}
