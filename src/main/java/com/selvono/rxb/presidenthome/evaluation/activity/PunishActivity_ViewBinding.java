/*
 * Butter Knife binding for PunishActivity. The constructor binds the drawer layout field and
 * attaches a debouncing click listener to seven views, including the root view, and all of them
 * call the one onClick method. Each view is stored in its own field, and unbind later uses those
 * fields to remove the listeners. unbind also nulls drawerLayout and the target, and a repeated
 * unbind throws IllegalStateException.
 */
package com.selvono.rxb.presidenthome.evaluation.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadanix.common.R;

public final class PunishActivity_ViewBinding implements Unbinder {
  private PunishActivity target;

  /**
   * Seven fields, one per listened view, filled in the constructor in the same order unbind
   * releases them.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;

  public PunishActivity_ViewBinding(PunishActivity target) {
    // The single-argument form searches the decor view, so it needs the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public PunishActivity_ViewBinding(final PunishActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming drawerLayout if the id is missing or the view is not a
    // DrawerLayout.
    target.drawerLayout = Utils.findRequiredViewAsType(source, 2131296912, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.textType, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root view also forwards to onClick, so taps that no child consumes reach it, and onClick
    // must filter it by id.
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onClick'");
    view2 = view;
    // Debouncing collapses quick repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageBack, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageFilter, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is found by a literal id and then wired like the rest.
    view = Utils.findRequiredView(source, 2131299196, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageClear, "method 'onClick'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seventh and last listened view; any view added here needs a matching field and a release
    // step in unbind.
    view = Utils.findRequiredView(source, R.id.textComple, "method 'onClick'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PunishActivity target = this.target;
    // Protects against clearing the same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;

    // Each listener is set to null before its field is cleared, so the views stop referencing the
    // activity through the anonymous listeners.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
