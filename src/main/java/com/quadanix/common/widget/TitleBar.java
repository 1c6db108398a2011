package com.quadanix.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * The screens' title bar: a Toolbar (so it can be the support action bar, with its navigation
 * icon) holding a centred title, and a left and a right text (each with an optional colour and
 * icon and its own click listener). The Toolbar's own title is not used: the centred one is.
 */
public class TitleBar extends Toolbar {
    private final TextView centerView;
    private final TextView leftView;
    private final TextView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        leftView = addText(Gravity.START | Gravity.CENTER_VERTICAL);
        centerView = addText(Gravity.CENTER);
        centerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        rightView = addText(Gravity.END | Gravity.CENTER_VERTICAL);
        leftView.setVisibility(GONE);
        rightView.setVisibility(GONE);
    }

    private TextView addText(int gravity) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setCompoundDrawablePadding((int) (4 * getResources().getDisplayMetrics().density));
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /** The action bar's window title would land here: the bar shows only its centred title. */
    @Override
    public void setTitle(CharSequence title) {
    }

    public void setCenterTitle(String title) {
        centerView.setText(title);
    }

    public void setLeftTitle(String title) {
        setText(leftView, title);
    }

    public void setLeftTitle(String title, int color, Drawable icon) {
        setText(leftView, title);
        leftView.setTextColor(color);
        setIcon(leftView, icon);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setRightTitle(String title) {
        setText(rightView, title);
    }

    public void setRightTitle(String title, int color) {
        setText(rightView, title);
        rightView.setTextColor(color);
    }

    public void setRightTitle(String title, int color, Drawable icon) {
        setRightTitle(title, color);
        setIcon(rightView, icon);
    }

    public String getRightText() {
        return rightView.getText().toString();
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    /** Hides the right text with its icon and drops its click listener. */
    public void removeRightTitle() {
        rightView.setText("");
        rightView.setCompoundDrawables(null, null, null, null);
        rightView.setOnClickListener(null);
        rightView.setClickable(false);
        rightView.setVisibility(GONE);
    }

    /** An empty text keeps the view (with its icon, if any) so a later text shows in place. */
    private void setText(TextView view, String title) {
        view.setText(title);
        view.setVisibility(VISIBLE);
    }

    private void setIcon(TextView view, Drawable icon) {
        if (icon != null) {
            int size = (int) (18 * getResources().getDisplayMetrics().density);
            icon.setBounds(0, 0, size, size);
        }
        view.setCompoundDrawables(icon, null, null, null);
    }
}
