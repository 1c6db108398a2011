/*
 * Connects the fragment's page action and title views by id and sends clicks on the publish text,
 * the back button and the my-performance text to onViewClicked. The back button and the
 * my-performance text get only a listener and no field. unbind clears the two fields, removes all
 * three listeners, and can run only once.
 */
package com.selvono.rxb.jixiao.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public final class MyJiXiaoFragment_ViewBinding implements Unbinder {
  private MyJiXiaoFragment target;

  private View view2131299844;

  private View view2131297423;

  private View view2131297741;

  public MyJiXiaoFragment_ViewBinding(final MyJiXiaoFragment target, View source) {
    this.target = target;

    View view;
    // The view with id text_publish is stored as mPageAction, and it is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.text_publish, "field 'mPageAction' and method 'onViewClicked'");
    target.mPageAction = Utils.castView(view, R.id.text_publish, "field 'mPageAction'", TextView.class);
    view2131299844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.page_name, "field 'mPageTitle'", TextView.class);
    // Only a listener is attached here; no field receives this view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me_jixiao, "method 'onViewClicked'");
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyJiXiaoFragment target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageAction = null;
    target.mPageTitle = null;

    // Removing the listeners drops their references to the fragment.
    view2131299844.setOnClickListener(null);
    view2131299844 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
  }
}
