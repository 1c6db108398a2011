/*
 * An ExpandableListView with a nested abstract adapter that routes the list's two child-row calls
 * to getRealChildView and getRealChildrenCount, which subclasses implement. The view itself adds
 * only the two standard constructors.
 */
package com.selvono.rxb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/** An expandable list whose adapters name their rows getRealChildView / getRealChildrenCount. */
public class AnimatedExpandableListView extends ExpandableListView {

    /** The child rows come from getRealChildView and getRealChildrenCount. */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        /**
         * Final, so a subclass cannot override it and must build child rows in getRealChildView;
         * every argument, including convertView for reuse, passes through unchanged.
         */
        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        /**
         * Final as well: the list reads each group's child count only through
         * getRealChildrenCount.
         */
        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
