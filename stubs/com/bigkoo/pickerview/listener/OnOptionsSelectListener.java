// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), which no registry serves: gets the chosen
// positions of an OptionsPickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
