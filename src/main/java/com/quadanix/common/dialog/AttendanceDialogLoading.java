/*
 * A dialog with a transparent window background that shows the dialog_loading_attendance layout
 * and, while shown, fades its loading view in and out. show creates one animator on first use and
 * restarts it on each call. dismiss cancels it, so it stops updating the view once the dialog is
 * gone.
 */
package com.quadanix.common.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadanix.common.R;

/**
 * The "loading" dialog shown while a request runs: its indicator pulses while it is shown.
 */
public class AttendanceDialogLoading extends Dialog {
    View v_dialog_loading_view;
    ValueAnimator valueAnimator;

    public AttendanceDialogLoading(@NonNull Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must contain v_dialog_loading_view, because the animator's update listener
        // sets its alpha.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading_attendance, null);
        v_dialog_loading_view = rootView.findViewById(R.id.v_dialog_loading_view);
        setContentView(rootView);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
        if (valueAnimator == null) {
            // Alpha runs from 0 to 1 in 500 ms and then back, so one full pulse takes a second.
            valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(500);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
            valueAnimator.addUpdateListener(animation -> v_dialog_loading_view.setAlpha((float) animation.getAnimatedValue()));
        }
        valueAnimator.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }
}
