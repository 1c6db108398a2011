/*
 * Wraps a layout that shows a student photo with a checkable confirm text and a notice view
 * beneath it. Callers click the picture through setOnChoicePic, set the check state, and show or
 * hide the confirm and notice views together.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvono.rxb.R;

public class StudentPhotoChangeView extends LinearLayout {
    public ImageView picView;
    private CheckedTextView confirmText;
    private View textNotice;

    public StudentPhotoChangeView(Context context) {
        this(context, null);

    }

    public StudentPhotoChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent, so match-parent params are set on it before it
        // is added to this LinearLayout.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.item_activity_studentphoto_, null);
        contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentView);
        // The whole view gets the color_4d background behind the inflated content.
        setBackgroundResource(R.color.color_4d);
        picView = (ImageView) contentView.findViewById(R.id.pic_view);
        confirmText = (CheckedTextView) contentView.findViewById(R.id.confirm_text);
        textNotice = contentView.findViewById(R.id.text_notice);
    }

    /**
     * Sets the click listener of the picture view; a null listener is ignored.
     */
    public void setOnChoicePic(OnClickListener listener) {
        if (listener != null) {
            picView.setOnClickListener(listener);
        }
    }

    /**
     * Only the confirm text's check state changes; the picture and notice are untouched.
     */
    public void setChecked(boolean checked) {
        confirmText.setChecked(checked);
    }

    /**
     * The confirm text and the notice always share one visibility value, while the picture stays
     * visible.
     */
    public void setVisiable(int visible) {
        confirmText.setVisibility(visible);
        textNotice.setVisibility(visible);
    }
}
