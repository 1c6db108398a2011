/*
 * Callback for clicks on a list item or on a child view inside one.
 */
package com.quadanix.attendance.callback;

import android.view.View;

public interface IOnItemClickListener<T> {
    void onItemClickListener(View view, T t, int position);

    void onItemChildClickListener(View view, T t, int parentPosition, int position);

}
