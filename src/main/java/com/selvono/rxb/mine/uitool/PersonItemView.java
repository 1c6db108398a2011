/*
 * Compound row used in personal info screens, made of a header label, an editable content field
 * and a separate display text. It inflates its layout into itself, and callers either use the
 * setters or take the views from the getters to configure them directly.
 */
package com.selvono.rxb.mine.uitool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.rxb.R;

/**
 * 个人信息中的item
 */
public class PersonItemView extends LinearLayout {

    private TextView textItemHeader;

    private EditText textContent;

    private TextView textShow;

    public PersonItemView(Context context) {
        // Every constructor chains down to the three-argument one, so init binds the views however
        // the view is created.
        this(context, null);
    }

    public PersonItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PersonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot true makes this LinearLayout the parent of the inflated views, which is why
        // findViewById on the next lines finds them.
        LayoutInflater.from(context).inflate(R.layout.item_personal_info, this, true);
        textItemHeader = findViewById(R.id.text_item_header);
        textContent = findViewById(R.id.text_content);
        textShow = findViewById(R.id.text_content_show);
    }

    public void setHeader(String headerText) {
        textItemHeader.setText(headerText);
    }

    public TextView getHeader() {
        return textItemHeader;
    }

    public TextView getShowText(){
        return textShow;
    }

    public void setContent(String content) {
        textContent.setText(content);
    }

    public EditText getContentView() {
        return textContent;
    }

    /**
     * Puts the drawable on the header's left side at its intrinsic size, and passing null removes
     * it.
     */
    public void setHeaderDrawable(Drawable headerDrawable) {
        textItemHeader.setCompoundDrawablesWithIntrinsicBounds(
                headerDrawable, null, null, null);
    }

    /**
     * Puts the drawable on the content field's right side at its intrinsic size.
     */
    public void setContentDrawable(Drawable contentDrawable) {
        textContent.setCompoundDrawablesWithIntrinsicBounds(
                null, null, contentDrawable, null);
    }
}
