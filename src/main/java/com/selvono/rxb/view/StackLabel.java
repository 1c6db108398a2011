/*
 * Turns strings into styled TextView chips and places them row by row. onMeasure and onLayout run
 * the same left-to-right walk: a new row starts when the next chip would pass the inner width, and
 * gap separates chips and rows. The overload that takes objects reduces arbitrary items to strings
 * by reflection, then builds chips through the string overload.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Labels (the members of a group) laid out as chips, wrapping onto new lines. */
public class StackLabel extends ViewGroup {

    /**
     * Spacing both between chips in a row and between rows, 6dp.
     */
    private final int gap;

    public StackLabel(Context context) {
        this(context, null);
    }

    public StackLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(6);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setLabels(List<String> labels) {
        // Old chips are always dropped first, so null or an empty list leaves the view empty.
        removeAllViews();
        if (labels == null) return;
        for (String label : labels) {
            TextView chip = new TextView(getContext());
            chip.setText(label);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            chip.setTextColor(Color.parseColor("#333333"));
            chip.setPadding(dp(10), dp(4), dp(10), dp(4));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#EEEEEE"));
            bg.setCornerRadius(dp(12));
            chip.setBackground(bg);
            addView(chip);
        }
    }

    /**
     * Labels from beans: each item's getUserName() (or the text itself for strings); with no items
     * the label `emptyText` is shown instead, when it is not empty.
     */
    public void setLabels(List<?> items, String emptyText) {
        List<String> labels = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (item == null) continue;
                if (item instanceof CharSequence) {
                    labels.add(item.toString());
                    continue;
                }
                try {
                    // Reflection lets any item with a public no-argument getUserName() work
                    // without a shared type; a null name becomes an empty chip.
                    Method getter = item.getClass().getMethod("getUserName");
                    Object name = getter.invoke(item);
                    labels.add(name == null ? "" : name.toString());
                } catch (ReflectiveOperationException e) {
                    // Items without such a method, or whose getter throws, fall back to
                    // toString().
                    labels.add(item.toString());
                }
            }
        }
        // Applies only when nothing was collected: a list of nulls counts as empty, but items
        // whose names are empty strings do not.
        if (labels.isEmpty() && emptyText != null && !emptyText.isEmpty()) labels.add(emptyText);
        setLabels(labels);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every chip stays on one row and the measured width is that row's
        // length.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x > 0 lets a chip wider than the row take a row by itself instead of leaving an
            // empty one. Example: inner width 200, gap 6, chips 120 and 90 wide; after the first
            // chip x is 126, and 126 + 90 > 200 moves the second to a new row.
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += w + gap;
            // x - gap drops the trailing gap after the row's last chip.
            widest = Math.max(widest, x - gap);
            lineHeight = Math.max(lineHeight, h);
        }
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize respects an exact or at-most height from the parent.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Must follow the same wrap rule as onMeasure, or chips would land outside the
            // measured height.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
