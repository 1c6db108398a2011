/*
 * Adds an inflated overlay layout beside a host view and records the display width. initAnimation
 * needs the host attached to a window, because getDisplay returns null otherwise. startAnimation
 * needs the host's parent to be a RelativeLayout, since it casts it. The new view is appended as
 * the last child, so it draws above the earlier children.
 */
package com.selvono.rxb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * 描 述： 动画
 */

public class OrderAnimation extends Animation {
    private final Context context;
    private final View hostView;
    private int startWidth;


    public OrderAnimation(View view, Context context) {
        this.context = context;
        hostView = view;
    }

    public void initAnimation() {
        Rect appRect = new Rect();
        hostView.getDisplay().getRectSize(appRect);

        // getRectSize fills a rect that starts at 0,0, so right equals the display width in
        // pixels.
        startWidth = appRect.right;
    }

    public void startAnimation() {
        @SuppressLint("InflateParams") View dView = LayoutInflater.from(this.context)
                .inflate(R.layout.order_animation_layout, null);
        dView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout rootLayout = (RelativeLayout) hostView.getParent();

        rootLayout.addView(dView);
    }
}
