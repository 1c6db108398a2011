/*
 * A row of the Mine page that inflates item_fragment_mine and fills its two text views and start
 * icon from XML attributes. The values are read once in the constructor, and the class has no
 * setters to change them later.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.rxb.R;

/**
 * One row of the Mine page (icon, title, note), set in the layout with the ItemFragmentMine
 * attributes (mineStartDrawable, mineLeftText, mineRightText).
 */
public class ItemFragmentMine1 extends LinearLayout {

    public ItemFragmentMine1(Context context) {
        this(context, null);
    }

    public ItemFragmentMine1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching and then added, so it becomes this LinearLayout's only child.
        addView(LayoutInflater.from(context).inflate(R.layout.item_fragment_mine, this, false));
        TextView left = findViewById(R.id.tv_left);
        TextView right = findViewById(R.id.tv_right);
        // Built from code with no attributes, the row keeps the texts of the inflated layout.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemFragmentMine);
            left.setText(array.getText(R.styleable.ItemFragmentMine_mineLeftText));
            right.setText(array.getText(R.styleable.ItemFragmentMine_mineRightText));
            android.graphics.drawable.Drawable start = array.getDrawable(R.styleable.ItemFragmentMine_mineStartDrawable);
            if (start != null) {
                // setCompoundDrawables draws nothing without bounds, so the icon's intrinsic size
                // is used.
                start.setBounds(0, 0, start.getIntrinsicWidth(), start.getIntrinsicHeight());
                left.setCompoundDrawables(start, null, null, null);
            }
            // Returns the TypedArray for reuse; it must not be read afterwards.
            array.recycle();
        }
    }
}
