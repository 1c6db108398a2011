/*
 * Binds TeacherInstructionActivity's title TextView and WebView fields by id. It also hooks the
 * back view so taps reach the activity's onClick. unbind may run only once: it clears target,
 * nulls both fields and drops the listener, and a second call throws IllegalStateException.
 */
package com.selvono.rxb.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class TeacherInstructionActivity_ViewBinding implements Unbinder {
  private TeacherInstructionActivity target;

  private View backView;

  public TeacherInstructionActivity_ViewBinding(TeacherInstructionActivity target) {
    // Uses the whole window as the search root, so the content view must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherInstructionActivity_ViewBinding(final TeacherInstructionActivity target,
      View source) {
    this.target = target;

    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    // Throws if the view with id text is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mWebView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener skips a tap that follows the previous one too closely, so onClick
    // does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherInstructionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textId = null;
    target.mWebView = null;

    // Removing the listener stops the back view holding a reference into the activity after
    // unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
