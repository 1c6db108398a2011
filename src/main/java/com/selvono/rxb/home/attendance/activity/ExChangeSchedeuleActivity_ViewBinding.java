/*
 * Connects ExChangeSchedeuleActivity to its layout. The constructor looks up thirteen views by id
 * and stores them in the activity's fields. It then attaches debouncing click listeners to nine
 * more views, and each listener forwards to the activity's single onClick. Those nine views are
 * also kept in this object's own fields, because unbind needs them to detach the listeners.
 * Binding runs once in the constructor and unbinding once in unbind; a null target records that
 * unbinding has already run.
 */
package com.selvono.rxb.home.attendance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class ExChangeSchedeuleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null before clearing anything else.
   */
  private ExChangeSchedeuleActivity target;

  /**
   * Each of these view fields exists only so unbind can remove the listener set on it; none of
   * them is handed to the activity.
   */
  private View relativeMyCouseView;

  private View relativeMyCouseTimeView;

  private View relativeMyCouseTypeView;

  private View relativeOtherTeacherView;

  private View relativeOtherCouseTimeView;

  private View optionView1;

  private View relativeOtherCouseTypeView;

  private View optionView2;

  /**
   * Holds the view with id finish, whose clicks reach onClick like the others.
   */
  private View backView;

  /**
   * Binds against the window's decor view, so every lookup searches the whole window. The
   * activity's content view must already be set, or the required lookups find nothing and throw.
   */
  public ExChangeSchedeuleActivity_ViewBinding(ExChangeSchedeuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when its id is absent from source, and the
   * quoted text names the field or method that needed it. A layout missing any of these ids
   * therefore fails here rather than later with a null field.
   */
  public ExChangeSchedeuleActivity_ViewBinding(final ExChangeSchedeuleActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view; it is copied into the matching field before the
    // next lookup.
    View view;
    target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
    target.textCouseTime = Utils.findRequiredViewAsType(source, R.id.textCouseTime, "field 'textCouseTime'", TextView.class);
    target.textCouseDay = Utils.findRequiredViewAsType(source, R.id.textCouseDay, "field 'textCouseDay'", TextView.class);
    target.textCouseType = Utils.findRequiredViewAsType(source, R.id.textCouseType, "field 'textCouseType'", TextView.class);
    target.textCouseClass = Utils.findRequiredViewAsType(source, R.id.textCouseClass, "field 'textCouseClass'", TextView.class);
    target.textOther = Utils.findRequiredViewAsType(source, R.id.textOther, "field 'textOther'", TextView.class);
    target.textOtherTeacher = Utils.findRequiredViewAsType(source, R.id.textOtherTeacher, "field 'textOtherTeacher'", TextView.class);
    target.textOtherCouseDay = Utils.findRequiredViewAsType(source, R.id.textOtherCouseDay, "field 'textOtherCouseDay'", TextView.class);
    target.textOtherCouseType = Utils.findRequiredViewAsType(source, R.id.textOtherCouseType, "field 'textOtherCouseType'", TextView.class);
    target.textOtherCouseClass = Utils.findRequiredViewAsType(source, R.id.textOtherCouseClass, "field 'textOtherCouseClass'", TextView.class);
    target.textAdjuestUser = Utils.findRequiredViewAsType(source, R.id.textAdjuestUser, "field 'textAdjuestUser'", TextView.class);
    target.textOtherCouse = Utils.findRequiredViewAsType(source, R.id.textOtherCouse, "field 'textOtherCouse'", TextView.class);
    // Kept as a plain View, so no type check is made for this one.
    target.relativeAdjuestUser = Utils.findRequiredView(source, R.id.relativeAdjuestUser, "field 'relativeAdjuestUser'");
    view = Utils.findRequiredView(source, R.id.relativeMyCouse, "method 'onClick'");
    relativeMyCouseView = view;
    // DebouncingOnClickListener ignores a click that follows an accepted one too quickly, across
    // all such listeners, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here passes the clicked view to the same onClick, so the activity tells
        // the nine views apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMyCouseTime, "method 'onClick'");
    relativeMyCouseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeMyCouseType, "method 'onClick'");
    relativeMyCouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeOtherTeacher, "method 'onClick'");
    relativeOtherTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeOtherCouseTime, "method 'onClick'");
    relativeOtherCouseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // optionView1 holds the textCancle view and optionView2 holds the textCommint view, the ids
    // onClick names. Only the field names differ from the ids.
    view = Utils.findRequiredView(source, R.id.textCancle, "method 'onClick'");
    optionView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeOtherCouseType, "method 'onClick'");
    relativeOtherCouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textCommint, "method 'onClick'");
    optionView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: first target, so a repeated call fails at once, then the activity's
   * view fields, then each listener and its view reference.
   */
  @Override
  public void unbind() {
    ExChangeSchedeuleActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;
    target.textCouseTime = null;
    target.textCouseDay = null;
    target.textCouseType = null;
    target.textCouseClass = null;
    target.textOther = null;
    target.textOtherTeacher = null;
    target.textOtherCouseDay = null;
    target.textOtherCouseType = null;
    target.textOtherCouseClass = null;
    target.textAdjuestUser = null;
    target.textOtherCouse = null;
    target.relativeAdjuestUser = null;

    // The listener is removed before the reference is dropped because each anonymous listener
    // holds target. A view still referenced elsewhere then no longer keeps the activity reachable
    // through it.
    relativeMyCouseView.setOnClickListener(null);
    relativeMyCouseView = null;
    relativeMyCouseTimeView.setOnClickListener(null);
    relativeMyCouseTimeView = null;
    relativeMyCouseTypeView.setOnClickListener(null);
    relativeMyCouseTypeView = null;
    relativeOtherTeacherView.setOnClickListener(null);
    relativeOtherTeacherView = null;
    relativeOtherCouseTimeView.setOnClickListener(null);
    relativeOtherCouseTimeView = null;
    optionView1.setOnClickListener(null);
    optionView1 = null;
    relativeOtherCouseTypeView.setOnClickListener(null);
    relativeOtherCouseTypeView = null;
    optionView2.setOnClickListener(null);
    optionView2 = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
