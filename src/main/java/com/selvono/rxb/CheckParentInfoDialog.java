/*
 * Shows a notice dialog whose OK button opens the student registration screen and then closes the
 * dialog. show widens it to 80% of the screen width, applies a custom background and lets a touch
 * outside cancel it.
 */
package com.selvono.rxb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cn.droidlover.xdroidmvp.router.Router;

import com.selvono.rxb.login.register.activity.StudentRegisterActivity;

public class CheckParentInfoDialog extends AlertDialog {
    protected CheckParentInfoDialog(@NonNull Context context) {
        this(context, 0);
    }

    protected CheckParentInfoDialog(@NonNull Context context, int themeId) {
        super(context, themeId);
        // a dialog has no owner activity unless told (textOK starts the next screen from it)
        if (context instanceof android.app.Activity) setOwnerActivity((android.app.Activity) context);
        initView();
    }



    private void initView() {
        // Inflated with no parent, so the root's size attributes are dropped and show sets the
        // width instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_notice_check_parent,null);
        view.findViewById(R.id.textOK).setOnClickListener(v -> {
            Router.newIntent(getOwnerActivity()).to(StudentRegisterActivity.class).launch();
            dismiss();
        });
        setView(view);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(); on a 1080-pixel-wide screen the width becomes (int)(1080 * 0.8)
        // = 864 pixels.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (width * 0.8);
        setCanceledOnTouchOutside(true);
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
    }
}
