/*
 * Empty implementations of both click callbacks, so a subclass overrides only the one it handles.
 */
package com.quadanix.attendance.callback;

import android.view.View;

public class OnItemClickListener<T> implements IOnItemClickListener<T> {
    @Override
    public void onItemClickListener(View view, T t, int position) {

    }

    @Override
    public void onItemChildClickListener(View view, T t, int parentPosition, int position) {

    }
}
