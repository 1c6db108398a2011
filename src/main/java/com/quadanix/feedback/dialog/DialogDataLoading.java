/*
 * Shows a full-width transparent loading dialog whose indicator view pulses in opacity while it is
 * visible. show() lazily builds one ValueAnimator and restarts it on every display, and dismiss()
 * cancels it, so the animation runs only while the dialog is on screen.
 */
package com.quadanix.feedback.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadanix.feedback.R;

public class DialogDataLoading extends Dialog {
    View v_dialog_loading_view;
    TextView tv_dialog_loading;
    ValueAnimator valueAnimator;

    public DialogDataLoading(@NonNull Context context) {
        super(context);
        windowDeploy();
    }
    /**
     * Called from the constructor; the final gravity is CENTER, and the width matches the screen's
     * pixel width while the height wraps the content.
     */
    public  void windowDeploy() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置宽度
        wl.width = display.getWidth();
        //设置高度
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        //设置显示位置
        window.setGravity(Gravity.CENTER);
        //消除边框
        window.getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        // 设置宽度全屏
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = window.getContext().getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(layoutParams.width, layoutParams.height);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading_attendance, null);
        v_dialog_loading_view = rootView.findViewById(R.id.v_dialog_loading_view);
        tv_dialog_loading = rootView.findViewById(R.id.tv_dialog_loading);
        setContentView(rootView);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on first display, so v_dialog_loading_view is set before the
        // update listener below can touch it.
        super.show();
        if (valueAnimator==null){
            // Values run from 0 to 1 over 500 ms and then reverse, so one full fade in and out
            // takes one second and repeats until cancelled. The animator is kept and reused across
            // shows.
            valueAnimator = ValueAnimator.ofFloat(0,1).setDuration(500);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    v_dialog_loading_view.setAlpha(animatedValue);
                }
            });
        }
        valueAnimator.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (valueAnimator != null) {
            // Guarded because dismiss may be called before any show has created the animator.
            valueAnimator.cancel();
        }
    }
}
