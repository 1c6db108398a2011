/*
 * Offers four feedback type filters as radio buttons in a full-width dialog and closes as soon as
 * the checked button changes. The group's change listener matches the checked id against the four
 * buttons and passes the matching RadioButton itself to the ICheckResult callback. The buttons and
 * group are looked up in onCreate, so the listener and setCheck rely on the dialog having been
 * shown.
 */
package com.quadanix.feedback.dialog;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadanix.common.widget.MyRadioGroup;
import com.quadanix.feedback.R;

public class DialogTypeFilter extends Dialog {
    MyRadioGroup  rg_dialog_filter;
    RadioButton rb_dialog_filter_complaints,rb_dialog_filter_consulting,rb_dialog_filter_advice,rb_dialog_filter_other;
    ICheckResult iCheckResult;
    public DialogTypeFilter(@NonNull Context context,ICheckResult iCheckResult) {
        super(context);
        windowDeploy();
        this.iCheckResult = iCheckResult;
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
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_type_filter, null);
        rg_dialog_filter = rootView.findViewById(R.id.rg_dialog_filter);

        rb_dialog_filter_complaints = rootView.findViewById(R.id.rb_dialog_filter_complaints);
        rb_dialog_filter_consulting = rootView.findViewById(R.id.rb_dialog_filter_consulting);
        rb_dialog_filter_advice = rootView.findViewById(R.id.rb_dialog_filter_advice);
        rb_dialog_filter_other = rootView.findViewById(R.id.rb_dialog_filter_other);
        setContentView(rootView);
        super.onCreate(savedInstanceState);
        rg_dialog_filter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The ids are compared in order, and at most one callback fires. An id that
                // matches none of the four buttons reports nothing but still dismisses the dialog.
                if (rb_dialog_filter_complaints.getId()==checkedId)
                    iCheckResult.result(rb_dialog_filter_complaints);
                else if (rb_dialog_filter_consulting.getId()==checkedId)
                    iCheckResult.result(rb_dialog_filter_consulting);
                else if (rb_dialog_filter_advice.getId()==checkedId)
                    iCheckResult.result(rb_dialog_filter_advice);
                else if (rb_dialog_filter_other.getId()==checkedId)
                    iCheckResult.result(rb_dialog_filter_other);
                dismiss();
            }
        });

    }

    /**
     * Unchecks the given button rather than checking it; a null argument is ignored.
     */
    public void setCheck(RadioButton rb){
        if (rb!=null){
            rb.setChecked(false);
        }
    }

    /**
     * Receives the checked RadioButton typed as Object, so callers cast it back or compare it
     * against the dialog's buttons.
     */
    public interface ICheckResult{
        void result(Object checked);
    }

}
