package com.selvono.rxb.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Slides the marker under a row of equal tabs: the marker (`indicator`, `lineWidthDp` wide) moves
 * under the middle of tab `index` of `tabCount` tabs spread over the marker's parent.
 */
public class ImageViewAnimationHelper {

    private final View indicator;
    private final float tabCount;
    private final int lineWidth;

    public ImageViewAnimationHelper(Context context, View indicator, float tabCount, float lineWidthDp) {
        this.indicator = indicator;
        this.tabCount = tabCount <= 0 ? 1 : tabCount;
        this.lineWidth = (int) (lineWidthDp * context.getResources().getDisplayMetrics().density + 0.5f);
        ViewGroup.LayoutParams lp = indicator.getLayoutParams();
        if (lp != null) {
            lp.width = lineWidth;
            indicator.setLayoutParams(lp);
        }
    }

    public void startAnimation(final int index) {
        View parent = (View) indicator.getParent();
        if (parent == null || parent.getWidth() == 0) {
            // not laid out yet: move once it is
            indicator.post(() -> moveTo(index, false));
            return;
        }
        moveTo(index, true);
    }

    private void moveTo(int index, boolean animate) {
        View parent = (View) indicator.getParent();
        if (parent == null) return;
        float tabWidth = (parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()) / tabCount;
        float x = parent.getPaddingLeft() + tabWidth * index + (tabWidth - lineWidth) / 2f - indicator.getLeft();
        if (animate) {
            indicator.animate().translationX(x).setDuration(200).start();
        } else {
            indicator.setTranslationX(x);
        }
    }
}
