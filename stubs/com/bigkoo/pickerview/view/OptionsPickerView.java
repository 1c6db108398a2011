// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), which no registry serves: a dialog with a
// wheel of the options (their toString); submit hands the chosen position to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String submitText;
    private final String cancelText;
    private final String titleText;
    private final int titleColor;
    private final int submitColor;
    private final int cancelColor;
    private final int titleSize;
    private final int subCalSize;
    private final int contentTextSize;
    private final String label1;
    private final boolean cyclic1;
    private final boolean outSideCancelable;
    private final boolean restoreItem;
    private int option1;
    private List<T> options1Items = new ArrayList<>();
    private PickerDialog picker;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String submitText, String cancelText, String titleText,
                      int titleColor, int submitColor, int cancelColor, int titleSize, int subCalSize, int contentTextSize, String label1,
                      boolean cyclic1, int option1, boolean outSideCancelable, boolean restoreItem) {
        this.context = context;
        this.listener = listener;
        this.submitText = submitText;
        this.cancelText = cancelText;
        this.titleText = titleText;
        this.titleColor = titleColor;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.titleSize = titleSize;
        this.subCalSize = subCalSize;
        this.contentTextSize = contentTextSize;
        this.label1 = label1;
        this.cyclic1 = cyclic1;
        this.option1 = option1;
        this.outSideCancelable = outSideCancelable;
        this.restoreItem = restoreItem;
    }

    public void setPicker(List<T> optionsItems) {
        options1Items = optionsItems == null ? new ArrayList<T>() : optionsItems;
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
    }

    public void show() {
        picker = new PickerDialog(context, titleText, submitText, cancelText, titleColor, submitColor, cancelColor,
                titleSize, subCalSize, outSideCancelable);
        String[] values = new String[options1Items.size()];
        for (int i = 0; i < values.length; i++) values[i] = String.valueOf(options1Items.get(i));
        final NumberPicker wheel = picker.addWheel(values, option1, cyclic1, label1, contentTextSize);
        picker.submit.setOnClickListener(v -> {
            if (!options1Items.isEmpty()) {
                int chosen = wheel.getValue();
                if (restoreItem) option1 = chosen;
                if (listener != null) listener.onOptionsSelect(chosen, 0, 0, v);
            }
            picker.dialog.dismiss();
        });
        picker.dialog.show();
    }

    public void dismiss() {
        if (picker != null) picker.dialog.dismiss();
    }

    public boolean isShowing() {
        return picker != null && picker.dialog.isShowing();
    }
}
