package com.quadanix.feedback.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Base of the feedback dialogs: a centred dialog as wide as the screen, its height wrapping its
 * content, on a transparent window background.
 */
public class FBaseDialog extends Dialog {

    public FBaseDialog(@NonNull Context context) {
        super(context);
        windowDeploy();
    }

    public void windowDeploy() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(window.getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
