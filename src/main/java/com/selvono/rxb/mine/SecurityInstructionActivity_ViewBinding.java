/*
 * Binds a SecurityInstructionActivity to its title TextView and WebView by id. It also gives the
 * back view a debounced listener that calls the activity's onClick. unbind, which may run only
 * once, nulls both activity fields and removes the listener.
 */
package com.selvono.rxb.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class SecurityInstructionActivity_ViewBinding implements Unbinder {
    private SecurityInstructionActivity target;

    private View view7f09048f;

    public SecurityInstructionActivity_ViewBinding(SecurityInstructionActivity target) {
        // Resolves views from the decor view, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    public SecurityInstructionActivity_ViewBinding(final SecurityInstructionActivity target, View source) {
        this.target = target;

        View view;
        target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
        // The view under R.id.text must be a WebView, or the lookup throws IllegalStateException.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f09048f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is read into a local, checked and cleared before any field is touched, so a
        // repeated call fails at once.
        SecurityInstructionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textId = null;
        target.mWebView = null;

        view7f09048f.setOnClickListener(null);
        view7f09048f = null;
    }
}
