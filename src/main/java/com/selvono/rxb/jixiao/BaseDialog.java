/*
 * Dialog base whose subclasses build their content view in initView.
 */
package com.selvono.rxb.jixiao;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public abstract class BaseDialog extends Dialog {
    public Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        // initView runs inside this constructor, before the subclass constructor body and its
        // field initializers.
        setContentView(initView());
    }

    public abstract View initView();
}
