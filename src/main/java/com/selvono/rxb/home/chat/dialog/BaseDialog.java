package com.selvono.rxb.home.chat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * The drop-down of the notice lists' type filter: shows the given view across the screen's width,
 * just below the anchor whose screen position is given (location[1] is its top plus the status
 * bar's part), or at the top when no position is given. A tap outside closes it.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, View view, int[] location) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.TOP;
            lp.y = location != null && location.length > 1 ? location[1] : 0;
            window.setAttributes(lp);
        }
    }
}
