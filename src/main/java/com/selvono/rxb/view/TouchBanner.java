/*
 * A banner that keeps every touch gesture for itself. Each touch event is consumed, and each
 * ViewGroup ancestor is told not to intercept, so a scrolling parent cannot take over a swipe.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.youth.banner.Banner;

public class TouchBanner extends Banner {

    public TouchBanner(Context context) {
        super(context);
    }

    public TouchBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TouchBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the event; the base Banner's own onTouchEvent is never called.
        disallowInterceptTouchEvent(true);
        return true;
    }

    /**
     * The direct parent must be a ViewGroup, as it is cast; the loop then walks up each ViewGroup
     * ancestor and stops at the first parent that is not a ViewGroup.
     */
    private void disallowInterceptTouchEvent(boolean disallow) {
        ViewGroup pvp = (ViewGroup) getParent();
        pvp.requestDisallowInterceptTouchEvent(disallow);
        ViewGroup pp = pvp;
        while (pp != null) {
            pp.requestDisallowInterceptTouchEvent(disallow);
            if (pp.getParent() instanceof ViewGroup) {
                pp = (ViewGroup) pp.getParent();
            } else {
                break;
            }
        }
    }

}
