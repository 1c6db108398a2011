/*
 * A vertical layout with a content TextView and a toggle TextView below it. apply() counts the
 * content's lines without a limit, then shows the toggle and caps the content at 4 lines only when
 * it is longer. setText starts folded and defers apply with post, since the line count is only
 * known after layout.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A long text shown in its first 4 lines, with "全文" under it to show all and "收起" to fold it
 * again; the toggle appears only when the text is longer than that.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 4;
    private final TextView mContent;
    private final TextView mToggle;
    /**
     * True while folded; setText resets it and each toggle click flips it.
     */
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextColor(Color.parseColor("#333333"));
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(context);
        mToggle.setTextColor(Color.parseColor("#2C8BF5"));
        mToggle.setGravity(Gravity.START);
        mToggle.setVisibility(GONE);
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mToggle.setOnClickListener(v -> {
            mCollapsed = !mCollapsed;
            apply();
        });
    }

    public void setText(CharSequence text) {
        mCollapsed = true;
        // Limit lifted before the new text goes in, so the later count covers all of it.
        mContent.setMaxLines(Integer.MAX_VALUE);
        mContent.setText(text);
        // getLineCount reads 0 until the TextView has been laid out; posting runs apply
        // afterwards.
        mContent.post(this::apply);
    }

    public CharSequence getText() {
        return mContent.getText();
    }

    private void apply() {
        // Lifts the cap first so the count covers the whole text, not the folded part.
        mContent.setMaxLines(Integer.MAX_VALUE);
        // Exactly 4 lines is not long: no toggle, no cap.
        boolean long_ = mContent.getLineCount() > COLLAPSED_LINES;
        mToggle.setVisibility(long_ ? VISIBLE : GONE);
        if (long_) {
            mContent.setMaxLines(mCollapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
            mToggle.setText(mCollapsed ? "全文" : "收起");
        }
    }
}
