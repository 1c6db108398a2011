/*
 * Click callback carrying the clicked view, its data object and its list position.
 */
package com.quadanix.calendar.callback;

import android.view.View;

public interface IOnItemClickListening {
    void onItemClickListening(View view, Object bean, int position);
}
