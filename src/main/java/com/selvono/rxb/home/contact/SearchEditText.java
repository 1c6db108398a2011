/*
 * Turns an edit box into a one-line search field. The constructor asks the keyboard for a search
 * action. Both that action and a hardware enter or search key run search, which passes the current
 * text to the listener. With no listener set, the key or action falls through to normal EditText
 * handling.
 */
package com.selvono.rxb.home.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A search box: the keyboard's search (or enter) key hands the typed text to the search listener.
 */
public class SearchEditText extends AppCompatEditText {

    public interface OnSearchClickListener {
        void onSearchClick(View view, String keyword);
    }

    private OnSearchClickListener listener;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        // Passes the platform's edit text style, so the box is styled like a plain EditText when
        // inflated from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEditorAction(int actionCode) {
        if (actionCode == EditorInfo.IME_ACTION_SEARCH && search()) {
            return;
        }
        super.onEditorAction(actionCode);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) && search()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean search() {
        if (listener == null) {
            return false;
        }
        // Sends an empty string, never null, when the text is null; returning true tells the
        // callers the event was used.
        listener.onSearchClick(this, getText() == null ? "" : getText().toString());
        return true;
    }
}
