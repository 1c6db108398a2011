/*
 * An AppCompatEditText that puts a clear icon in its end drawable slot while it has focus and
 * text, and empties itself when a touch is released over that icon. A focus listener and a text
 * watcher both toggle the icon, sharing the hasFocus flag.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** A text field with a clear button at its end, shown while it has focus and text. */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    /**
     * Last focus state seen by the focus listener; the text watcher only touches the icon while it
     * is true.
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative drawables is the end slot, so an end drawable set in the layout
        // becomes the clear icon; otherwise the platform close icon is used.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawablesRelative uses the drawable's bounds as they are, so they are set
        // here to 1.2 times the text size: 40px text gives a 48px square.
        int size = (int) (getTextSize() * 1.2f);
        clearDrawable.setBounds(0, 0, size, size);
        // Starting hidden also takes any layout end drawable out of the slot until focus and text
        // bring it back.
        setClearIconVisible(false);
        setOnFocusChangeListener((v, focus) -> {
            hasFocus = focus;
            setClearIconVisible(focus && length() > 0);
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasFocus) setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawablesRelative();
        // Only the end slot changes; the start, top and bottom drawables are kept.
        setCompoundDrawablesRelative(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // The hit zone is the band between the end of the text area (width minus total right
            // padding, which includes the icon) and the plain right padding.
            boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (onIcon) {
                setText("");
                // Returning true consumes the release, so the base class does not also handle it.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
