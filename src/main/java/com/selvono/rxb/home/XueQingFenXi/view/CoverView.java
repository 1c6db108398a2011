package com.selvono.rxb.home.XueQingFenXi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A row of round avatars that overlap like a stack of covers, one per item (for example the
 * students who share a rank). The adapter makes and fills each avatar.
 */
public class CoverView extends LinearLayout {
    /** At most this many avatars are shown. */
    private static final int MAX_COUNT = 5;
    private CoverAdapter adapter;
    private List<?> data;

    public CoverView(Context context) {
        this(context, null);
    }

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setAdapter(CoverAdapter adapter) {
        this.adapter = adapter;
        fill();
    }

    public void setData(List<?> data) {
        this.data = data;
        fill();
    }

    @SuppressWarnings("unchecked")
    private void fill() {
        removeAllViews();
        if (adapter == null || data == null) return;
        int size = dp(36);
        int overlap = dp(12);
        for (int i = 0; i < data.size() && i < MAX_COUNT; i++) {
            ImageView imageView = adapter.generateImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) params.leftMargin = -overlap;
            addView(imageView, params);
            adapter.onDisplayImage(getContext(), imageView, data.get(i));
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
