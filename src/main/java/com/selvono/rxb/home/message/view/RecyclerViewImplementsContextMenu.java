/*
 * Opens the screen's context menu for a long-pressed row and reports that row's adapter position
 * and item id as menuInfo. Rows are made long-clickable as they attach. A long press then reaches
 * one of the showContextMenuForChild overloads, which first records the pressed row in
 * contextMenuInfo and only then lets RecyclerView show the menu.
 */
package com.selvono.rxb.home.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows open the screen's context menu on a long press, the way a ListView's
 * do: the menu item's menuInfo is an AdapterView.AdapterContextMenuInfo with the pressed row's
 * adapter position (the mail lists' "删除" / "复制邮件内容").
 */
public class RecyclerViewImplementsContextMenu extends RecyclerView {
    private AdapterView.AdapterContextMenuInfo contextMenuInfo;

    public RecyclerViewImplementsContextMenu(Context context) {
        super(context);
    }

    public RecyclerViewImplementsContextMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewImplementsContextMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        // Without this a row would not take long presses, so showContextMenuForChild would never
        // be reached for it.
        child.setLongClickable(true);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        // Returns the row recorded by the most recent successful remember call.
        return contextMenuInfo;
    }

    private boolean remember(View originalView) {
        View item = findContainingItemView(originalView);
        // A view outside any row, or a row whose position is not yet known after a change, gives
        // NO_POSITION.
        int position = item == null ? NO_POSITION : getChildAdapterPosition(item);
        if (position == NO_POSITION || getAdapter() == null) {
            // Returning false here suppresses the menu instead of showing it with a stale or
            // missing row.
            return false;
        }
        contextMenuInfo = new AdapterView.AdapterContextMenuInfo(originalView, position, getAdapter().getItemId(position));
        return true;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        return remember(originalView) && super.showContextMenuForChild(originalView);
    }

    @Override
    public boolean showContextMenuForChild(View originalView, float x, float y) {
        return remember(originalView) && super.showContextMenuForChild(originalView, x, y);
    }
}
