/*
 * Looks up the activity's views by id, stores them in its fields, and routes clicks on the date,
 * grade, class and back views to its single onClick method. The constructor does all lookups and
 * wiring at once. unbind undoes them and works only once, since it clears target first and throws
 * on a second call. Each clicked view is kept in its own field so unbind can detach its listener
 * later.
 */
package com.selvono.rxb.securityhome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;
import com.selvono.rxb.view.PinnedHeaderExpandableListView;

public class SecurityOutLogActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private SecurityOutLogActivity target;

  private View view2131299793;

  private View view2131299337;

  private View view2131299757;

  private View view2131297423;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public SecurityOutLogActivity_ViewBinding(SecurityOutLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityOutLogActivity_ViewBinding(final SecurityOutLogActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing from the layout, so a
    // layout change fails here rather than as a later null.
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.mExpandableListView, "field 'mExpandableListView'", PinnedHeaderExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.textDate, "field 'textDate' and method 'onClick'");
    target.textDate = Utils.castView(view, R.id.textDate, "field 'textDate'", TextView.class);
    view2131299793 = view;
    // Passes the clicked view on, because all four views share the one onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textGrade, "field 'textGrade' and method 'onClick'");
    target.textGrade = Utils.castView(view, R.id.textGrade, "field 'textGrade'", TextView.class);
    view2131299337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textClass, "field 'textClass' and method 'onClick'");
    target.textClass = Utils.castView(view, R.id.textClass, "field 'textClass'", TextView.class);
    view2131299757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    // backView is bound only for clicks; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onClick'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityOutLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;
    target.mExpandableListView = null;
    target.textDate = null;
    target.textGrade = null;
    target.textClass = null;
    target.textEmpty = null;

    // Listeners are detached after target is cleared, so these views no longer call back into the
    // released activity.
    view2131299793.setOnClickListener(null);
    view2131299793 = null;
    view2131299337.setOnClickListener(null);
    view2131299337 = null;
    view2131299757.setOnClickListener(null);
    view2131299757 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
  }
}
