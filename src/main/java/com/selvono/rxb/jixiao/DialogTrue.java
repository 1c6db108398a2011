/*
 * Full-width, centered dialog built from the second section of item_task_audit. A two-button radio
 * group switches between a yes panel and a no panel, and the layout also holds a score label, two
 * text inputs and a save button. The getters expose these views so the caller can read the entered
 * values and attach its own handlers, since this class sets no listener on the save button.
 */
package com.selvono.rxb.jixiao;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvono.rxb.R;

public class DialogTrue extends BaseDialog {
    TextView tvScore;
    RadioGroup rg3;
    RadioButton rb_1;
    RadioButton rb_2;
    LinearLayout ll_auto_yes;
    LinearLayout ll_auto_no;
    EditText edit_score;
    EditText edit_item_why;
    Button btn_item_save;

    /**
     * initView runs inside the BaseDialog constructor and sets all these views, so each getter
     * returns the view found there once the constructor has returned.
     */
    public TextView getTvScore() {
        return tvScore;
    }

    public RadioGroup getRg3() {
        return rg3;
    }

    public RadioButton getRb_1() {
        return rb_1;
    }

    public RadioButton getRb_2() {
        return rb_2;
    }

    public LinearLayout getLl_auto_yes() {
        return ll_auto_yes;
    }

    public LinearLayout getLl_auto_no() {
        return ll_auto_no;
    }


    public EditText getEdit_score() {
        return edit_score;
    }

    public EditText getEdit_item_why() {
        return edit_item_why;
    }

    public Button getBtn_item_save() {
        return btn_item_save;
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_audit, null);
        // Hides the cl_1 section and shows cl_2, so only the second section of the layout is
        // visible.
        view.findViewById(R.id.cl_1).setVisibility(View.GONE);
        view.findViewById(R.id.cl_2).setVisibility(View.VISIBLE);
        ll_auto_yes = view.findViewById(R.id.ll_auto_yes);
        tvScore = view.findViewById(R.id.tv_11);
        ll_auto_no = view.findViewById(R.id.ll_auto_no);
        rg3 = view.findViewById(R.id.rg3);
        rb_1 = view.findViewById(R.id.rb_1);
        rb_2 = view.findViewById(R.id.rb_2);

        // Until a button is checked, both panels keep the visibility set in the layout.
        rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Checking rb_1 shows the yes panel and hides the no panel, and rb_2 does the
                // opposite. Any other id, such as -1 after clearCheck, leaves both panels as they
                // are.
                if (R.id.rb_1 == i) {
                    ll_auto_yes.setVisibility(View.VISIBLE);
                    ll_auto_no.setVisibility(View.GONE);
                } else if (R.id.rb_2 == i) {
                    ll_auto_no.setVisibility(View.VISIBLE);
                    ll_auto_yes.setVisibility(View.GONE);
                }
            }
        });
        edit_score = view.findViewById(R.id.edit_score);
        edit_item_why = view.findViewById(R.id.edit_item_why);
        btn_item_save = view.findViewById(R.id.btn_item_save);
        return view;
    }

    public void setLab(String title, String content, String btnLab) {

    }

    public DialogTrue(Context context) {
        super(context);
        Window window = getWindow();
        // A transparent background lets only the layout's own drawing show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        attributes.width = displayMetrics.widthPixels;//设置dialog的宽度为当前手机屏幕的宽度
        attributes.gravity = Gravity.CENTER;
        if (attributes.gravity == Gravity.CENTER) {//如果你设置了居中显示
            // Removes any vertical offset from the center.
            attributes.y = 0;
        }
        window.setAttributes(attributes);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }
}
