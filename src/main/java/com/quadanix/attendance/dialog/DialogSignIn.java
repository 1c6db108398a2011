/*
 * Full-width centered dialog that shows either a signing-in view or a result view with a state
 * image, switched by setState. The views are looked up in onCreate, so setState works only after
 * the dialog has been created, normally by show; before that the fields are null. The close icon
 * dismisses it, and outside taps do not. Only the one-argument constructor sizes the window.
 */
package com.quadanix.attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadanix.attendance.R;

public class DialogSignIn extends Dialog {
    ImageView iv_dialog_sign_state;
    ImageView iv_dialog_close;
    ConstraintLayout ll_dialog_sign_ing;
    LinearLayout ll_dialog_sign_result;

    public DialogSignIn(@NonNull Context context) {
        super(context);
        windowDeploy();
    }

    public DialogSignIn(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DialogSignIn(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sign_in, null);
        ll_dialog_sign_ing = view.findViewById(R.id.ll_dialog_sign_ing);
        iv_dialog_sign_state = view.findViewById(R.id.iv_dialog_sign_state);
        ll_dialog_sign_result = view.findViewById(R.id.ll_dialog_sign_result);
        iv_dialog_close = view.findViewById(R.id.iv_dialog_close);
        // The close icon is the only control wired here; it just dismisses.
        iv_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        super.onCreate(savedInstanceState);
    }

    /**
     * Dialog显示位置
     */
    public void windowDeploy() {
        // Gravity goes bottom then center, leaving the window centered at full screen width with
        // content height and a transparent decor background.
        Window window = getWindow(); // 得到对话框窗口．
        window.setGravity(Gravity.BOTTOM);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = d.getWidth(); // 宽度设置为屏幕
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        window.setLayout(window.getContext().getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void show() {
        // Set on each show so taps outside the dialog are ignored.
        setCanceledOnTouchOutside(false);
        super.show();
    }


    /**
     * -1 shows the in-progress view and hides the result; 0, 1 and 2 show the result view with the
     * drawable qdcg, qdcg_cd or qdsb as the state image. Any other value changes nothing, so
     * setState(3) leaves the previous view in place.
     */
    public void setState(int sign) {
        if (sign == -1) {
            ll_dialog_sign_ing.setVisibility(View.VISIBLE);
            ll_dialog_sign_result.setVisibility(View.GONE);
        } else if (sign == 0) {
            ll_dialog_sign_result.setVisibility(View.VISIBLE);
            ll_dialog_sign_ing.setVisibility(View.GONE);
            iv_dialog_sign_state.setBackgroundResource(R.drawable.qdcg);
        } else if (sign == 1) {
            ll_dialog_sign_result.setVisibility(View.VISIBLE);
            ll_dialog_sign_ing.setVisibility(View.GONE);
            iv_dialog_sign_state.setBackgroundResource(R.drawable.qdcg_cd);
        } else if (sign == 2) {
            ll_dialog_sign_result.setVisibility(View.VISIBLE);
            ll_dialog_sign_ing.setVisibility(View.GONE);
            iv_dialog_sign_state.setBackgroundResource(R.drawable.qdsb);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
