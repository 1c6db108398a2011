package com.selvono.rxb.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells its listener when the soft keyboard of the activity opens or closes, and how high it is:
 * the keyboard is taken as open when the window's visible part is more than 1/4 of the screen
 * shorter than the window.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private View contentView;
    private KeyBoardListener listener;
    private boolean shown;

    public KeyboardChangeListener(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            contentView = ((Activity) c).getWindow().getDecorView();
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.listener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        if (contentView == null) return;
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int total = contentView.getRootView().getHeight();
        int keyboard = total - visible.bottom;
        boolean show = keyboard > total / 4;
        if (show != shown) {
            shown = show;
            if (listener != null) listener.onKeyboardChange(show, show ? keyboard : 0);
        }
    }
}
