/*
 * Dialog base whose constructor sets initView's view as content, so initView runs before any
 * subclass field initializer or constructor body.
 */
package com.quadanix.common.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public abstract class BaseDialog extends Dialog {
    public Context context;
    public abstract View initView();

    public BaseDialog(Context context) {
        super(context);
        this.context=context;
        setContentView(initView());
    }

}
