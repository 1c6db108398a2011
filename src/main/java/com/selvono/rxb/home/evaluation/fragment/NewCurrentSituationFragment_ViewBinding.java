package com.selvono.rxb.home.evaluation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selvono.rxb.R;

/**
 * Binds the title, tab, pager and app bar views of the current-situation layout into
 * NewCurrentSituationFragment's fields. It routes the more and back views to the fragment's
 * onClick(View). The constructor must see all six views in the source layout, or it throws at the
 * first one missing. unbind clears the fields, removes the two listeners and refuses a second
 * call.
 */
public class NewCurrentSituationFragment_ViewBinding implements Unbinder {
  private NewCurrentSituationFragment target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131299418;

  private View view2131297423;

  public NewCurrentSituationFragment_ViewBinding(final NewCurrentSituationFragment target,
      View source) {
    this.target = target;

    View view;
    target.textId = Utils.findRequiredViewAsType(source, R.id.textId, "field 'textId'", TextView.class);
    // textMore and imgBack are stored in a fragment field and also given a debounced listener, so
    // each is looked up once and cast from the same view.
    view = Utils.findRequiredView(source, R.id.textMore, "field 'textMore' and method 'onClick'");
    target.textMore = Utils.castView(view, R.id.textMore, "field 'textMore'", TextView.class);
    view2131299418 = view;
    // Both listeners call the same onClick, which switches on the view id to tell the more and
    // back views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These fields are lookup-only; initData later relies on tabLayout and pager being set before
    // it runs.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its fields can be nulled after the member is cleared.
    NewCurrentSituationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the old view tree be collected while the fragment instance is
    // retained.
    target.textId = null;
    target.textMore = null;
    target.imgBack = null;
    target.tabLayout = null;
    target.pager = null;
    target.appbar = null;

    // Detaching the listeners removes the anonymous classes' reference to the fragment.
    view2131299418.setOnClickListener(null);
    view2131299418 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
  }
}
