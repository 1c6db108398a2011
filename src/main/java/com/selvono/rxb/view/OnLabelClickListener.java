/*
 * Callback for a clicked label, giving its position, its view and its text.
 */
package com.selvono.rxb.view;

import android.view.View;

public interface OnLabelClickListener{
    void onClick(int position, View v, String text);
}
