/*
 * Binds the attendance screen's title and list views into the activity's fields, and routes taps
 * on the back button and the three log entries to onViewClicked; unbind undoes all of it. Each
 * clickable view is kept in its own field so that unbind can detach its listener.
 */
package com.selvono.rxb.securityhome;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanix.common.R;

public class SecurityAttendanceActivity_ViewBinding implements Unbinder {
  private SecurityAttendanceActivity target;

  private View view2131297423;

  private View view2131297859;

  private View view2131297865;

  private View view2131297864;

  public SecurityAttendanceActivity_ViewBinding(SecurityAttendanceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityAttendanceActivity_ViewBinding(final SecurityAttendanceActivity target,
      View source) {
    this.target = target;

    View view;
    // A required view that is missing, or of another type, makes the lookup throw rather than
    // leaving the field null.
    target.textId = Utils.findRequiredViewAsType(source, com.selvono.rxb.R.id.textId, "field 'textId'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.selvono.rxb.R.id.backView, "method 'onViewClicked'");
    view2131297423 = view;
    // The debouncing listener ignores further taps until the first one has been handled, so a
    // quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selvono.rxb.R.id.linear_afake, "method 'onViewClicked'");
    view2131297859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selvono.rxb.R.id.linear_hand, "method 'onViewClicked'");
    view2131297865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.selvono.rxb.R.id.linear_go_out, "method 'onViewClicked'");
    view2131297864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecurityAttendanceActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;
    target.recyclerView = null;

    // Removing each listener breaks the view's link back to the activity through the anonymous
    // listener.
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297859.setOnClickListener(null);
    view2131297859 = null;
    view2131297865.setOnClickListener(null);
    view2131297865 = null;
    view2131297864.setOnClickListener(null);
    view2131297864 = null;
  }
}
