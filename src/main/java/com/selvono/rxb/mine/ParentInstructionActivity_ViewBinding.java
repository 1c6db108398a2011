/*
 * Binds the instruction screen's title text and web view into the activity's fields, and routes
 * the back control's clicks to onClick through a debouncing listener. unbind clears both fields
 * and the listener, and throws if it is called twice.
 */
package com.selvono.rxb.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class ParentInstructionActivity_ViewBinding implements Unbinder {
  private ParentInstructionActivity target;

  private View backView;

  public ParentInstructionActivity_ViewBinding(ParentInstructionActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ParentInstructionActivity_ViewBinding(final ParentInstructionActivity target, View source) {
    this.target = target;

    target.textId = Utils.findRequiredViewAsType(source, 2131299816, "field 'textId'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mWebView'", WebView.class);
    // The activity has no field for the back control, so this binder keeps the only reference,
    // which unbind needs in order to remove the listener.
    View view = Utils.findRequiredView(source, 2131297423, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ParentInstructionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;
    target.mWebView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
