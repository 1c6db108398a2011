/*
 * Connects InstantSchedeuleActivity to its layout. The constructor looks up nine views into the
 * activity's fields and attaches click listeners to seven views, all of which forward to the
 * activity's single onClick. Those seven views are kept in this object's own fields so unbind can
 * detach them. Construction must come after the layout is in place, and unbind can run only once
 * per binding.
 */
package com.selvono.rxb.home.attendance.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class InstantSchedeuleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind sets this to null, which is how a second unbind is detected.
   */
  private InstantSchedeuleActivity target;

  /**
   * This and the click-view fields below exist only so unbind can remove listeners; the activity
   * never receives these references.
   */
  private View relativeMyCouseView;

  private View relativeMyCouseTimeView;

  private View relativeMyCouseTypeView;

  private View relativeOtherTeacherView;

  private View clickView1;

  private View clickView2;

  private View clickView3;

  /**
   * Searches from the window's decor view, so the content view must already be set or the required
   * lookups throw.
   */
  public InstantSchedeuleActivity_ViewBinding(InstantSchedeuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstantSchedeuleActivity_ViewBinding(final InstantSchedeuleActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent. The typed variant also fails if the view is not a TextView.
    target.textId = Utils.findRequiredViewAsType(source, R.id.teacher_header_title, "field 'textId'", TextView.class);
    target.textCouseTime = Utils.findRequiredViewAsType(source, R.id.textCouseTime, "field 'textCouseTime'", TextView.class);
    target.textCouseDay = Utils.findRequiredViewAsType(source, R.id.textCouseDay, "field 'textCouseDay'", TextView.class);
    target.textCouseType = Utils.findRequiredViewAsType(source, R.id.textCouseType, "field 'textCouseType'", TextView.class);
    target.textCouseClass = Utils.findRequiredViewAsType(source, R.id.textCouseClass, "field 'textCouseClass'", TextView.class);
    target.textOther = Utils.findRequiredViewAsType(source, R.id.textOther, "field 'textOther'", TextView.class);
    target.textOtherTeacher = Utils.findRequiredViewAsType(source, R.id.textOtherTeacher, "field 'textOtherTeacher'", TextView.class);
    target.textAdjuestUser = Utils.findRequiredViewAsType(source, R.id.textAdjuestUser, "field 'textAdjuestUser'", TextView.class);
    target.relativeAdjuestUser = Utils.findRequiredView(source, R.id.relativeAdjuestUser, "field 'relativeAdjuestUser'");
    // One local variable is reused for every click target. All seven listeners call the same
    // onClick, so the activity must tell the controls apart by the view it is passed.
    View view = Utils.findRequiredView(source, R.id.relativeMyCouse, "method 'onClick'");
    relativeMyCouseView = view;
    // The debouncing base ignores further clicks until its re-enable runs on the main thread, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // relativeAdjuestUser, already bound to a field above, also becomes a click target here; its
    // reference is stored in relativeMyCouseTypeView.
    view = Utils.findRequiredView(source, R.id.relativeAdjuestUser, "method 'onClick'");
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
    view = Utils.findRequiredView(source, 2131299772, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299783, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InstantSchedeuleActivity target = this.target;
    // The target is cleared on the next line, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after teardown.
    target.textId = null;
    target.textCouseTime = null;
    target.textCouseDay = null;
    target.textCouseType = null;
    target.textCouseClass = null;
    target.textOther = null;
    target.textOtherTeacher = null;
    target.textAdjuestUser = null;
    target.relativeAdjuestUser = null;

    // Each anonymous listener captures target, so detaching them keeps a view that outlives the
    // screen from reaching the activity.
    relativeMyCouseView.setOnClickListener(null);
    relativeMyCouseView = null;
    relativeMyCouseTimeView.setOnClickListener(null);
    relativeMyCouseTimeView = null;
    relativeMyCouseTypeView.setOnClickListener(null);
    relativeMyCouseTypeView = null;
    relativeOtherTeacherView.setOnClickListener(null);
    relativeOtherTeacherView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
  }
}
