/*
 * A dialog that builds its whole layout in code: a white vertical panel with a title, a full-width
 * field and a row of two equal buttons. Its setters pass straight to those views. Cancel dismisses
 * by default, and addNegativeButtonListener replaces that, so a caller that sets it must dismiss
 * the dialog itself. Confirm does nothing until addPositiveButtonListener gives it a listener.
 */
package com.selvono.rxb.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small dialog asking for one value: a title, a field (hint, input type, line count as set) and
 * 取消 / 确定 buttons whose listeners the screen adds; getEditMessage() reads the field.
 */
public class EasyEditDialog extends Dialog {

    private final TextView titleView;
    private final EditText editText;
    private final Button negative;
    private final Button positive;

    public EasyEditDialog(Context context) {
        super(context);
        // 16dp in pixels for the screen's density: 48px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        editText = new EditText(context);
        root.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        negative = new Button(context);
        negative.setText("取消");
        positive = new Button(context);
        positive.setText("确定");
        // Width 0 with weight 1 splits the row evenly between the two buttons.
        buttons.addView(negative, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(positive, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        // Default cancel action; a later addNegativeButtonListener replaces it.
        negative.setOnClickListener(v -> dismiss());
        setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setEditHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setEditTextMaxLines(int lines) {
        editText.setMaxLines(lines);
        // One line also turns on single-line mode, so the field scrolls sideways instead of
        // wrapping.
        if (lines == 1) editText.setSingleLine(true);
    }

    public void addPositiveButtonListener(View.OnClickListener listener) {
        // setOnClickListener replaces any earlier listener, and the dialog is not dismissed
        // automatically.
        positive.setOnClickListener(listener);
    }

    public void addNegativeButtonListener(View.OnClickListener listener) {
        negative.setOnClickListener(listener);
    }

    public String getEditMessage() {
        return editText.getText().toString();
    }
}
