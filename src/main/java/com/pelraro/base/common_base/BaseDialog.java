package com.pelraro.base.common_base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's full-window dialogs: a subclass sets its content in initView (run in this
 * constructor, so the subclasses' setters find their views and adapters before show) and places
 * itself with setGrayCenter or setGrayBottom (over a dimmed screen) and
 * setDialogCommonAnimationEnter.
 */
public abstract class BaseDialog extends Dialog {

    private static final float DIM = 0.5f;

    public BaseDialog(Context context) {
        super(context);
        initView();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /** Sets the content and the listeners of the dialog. */
    protected abstract void initView();

    /** Centres the dialog, full width, over the dimmed screen. */
    public void setGrayCenter() {
        place(Gravity.CENTER);
    }

    /** Puts the dialog at the bottom, full width, over the dimmed screen. */
    public void setGrayBottom() {
        place(Gravity.BOTTOM);
    }

    /** The dialog fades and grows in when shown and out when dismissed. */
    public void setDialogCommonAnimationEnter() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(android.R.style.Animation_Dialog);
        }
    }

    private void place(int gravity) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(DIM);
    }
}
