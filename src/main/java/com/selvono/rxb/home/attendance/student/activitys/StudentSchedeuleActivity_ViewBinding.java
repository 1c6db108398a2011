/*
 * Binds the timetable activity's views and its back-icon click. The constructor looks up each
 * required view in source by id, stores it in the matching activity field, and routes left_icon
 * clicks through a DebouncingOnClickListener to the activity's onClick. unbind nulls those fields
 * and removes the listener; it can run only once, since a second call finds target null and
 * throws.
 */
package com.selvono.rxb.home.attendance.student.activitys;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanix.common.R;

public class StudentSchedeuleActivity_ViewBinding implements Unbinder {
  private StudentSchedeuleActivity target;

  private View leftIconView;

  public StudentSchedeuleActivity_ViewBinding(StudentSchedeuleActivity target) {
    // With no explicit root view, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StudentSchedeuleActivity_ViewBinding(final StudentSchedeuleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent under source or the view has another
    // type, so every id bound here must be present.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textChoice = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text_choice, "field 'textChoice'", TextView.class);
    target.textClass = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text_class, "field 'textClass'", TextView.class);
    target.text_id = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'text_id'", TextView.class);
    target.textClassRoom = Utils.findRequiredViewAsType(source, R.id.text_class_room, "field 'textClassRoom'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text1, "field 'text1'", CheckedTextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text2, "field 'text2'", CheckedTextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text3, "field 'text3'", CheckedTextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text4, "field 'text4'", CheckedTextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.text5, "field 'text5'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.left_icon, "method 'onClick'");
    // The view is kept so unbind can detach its click listener.
    leftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentSchedeuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of clearing the fields a second
    // time.
    this.target = null;

    target.recyclerView = null;
    target.textChoice = null;
    target.textClass = null;
    target.text_id = null;
    target.textClassRoom = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;

    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
