/*
 * Binds a RegulationsActivity to a title TextView and a WebView looked up under R.id.text_id and
 * R.id.text. It also gives the back view a debounced listener that sends clicks to the activity's
 * onClick. unbind clears all three links exactly once.
 */
package com.selvono.rxb.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.rxb.R;

public class RegulationsActivity_ViewBinding implements Unbinder {
    private RegulationsActivity target;

    private View view7f09048f;

    public RegulationsActivity_ViewBinding(RegulationsActivity target) {
        // The decor view is the lookup root, so this constructor only works once the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public RegulationsActivity_ViewBinding(final RegulationsActivity target, View source) {
        this.target = target;

        View view;
        target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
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

    /**
     * Throws IllegalStateException if called again after the target has been cleared.
     */
    @Override
    public void unbind() {
        RegulationsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textId = null;
        target.mWebView = null;

        // Removing the listener drops the view's reference to the activity, which the anonymous
        // listener captured.
        view7f09048f.setOnClickListener(null);
        view7f09048f = null;
    }
}
