// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview), which no registry serves: the settings of an
// OptionsPickerView (texts, colours, sizes, labels, cyclic wheels, first selection).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Only the first wheel's cyclic flag and starting position are kept. The second and third values
 * given to setCyclic and setSelectOptions are dropped, whereas the library applies them to its
 * second and third wheels.
 */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String submitText = "确定";
    private String cancelText = "取消";
    private String titleText = "";
    private int subCalSize = 17;
    private int titleSize = 18;
    private int titleColor = Color.BLACK;
    private int submitColor = Color.rgb(5, 127, 255);
    private int cancelColor = Color.rgb(5, 127, 255);
    private int contentTextSize = 18;
    private String label1 = "";
    private boolean cyclic1 = false;
    private int option1 = 0;
    private boolean outSideCancelable = true;
    private boolean restoreItem = false;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    /** The wheels here always show three rows. */
    public OptionsPickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    /** Size (sp) of the submit and cancel texts. */
    public OptionsPickerBuilder setSubCalSize(int size) {
        subCalSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int size) {
        titleSize = size;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        contentTextSize = size;
        return this;
    }

    /** Labels shown after the wheels (only the first wheel is used here). */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        this.label1 = label1;
        return this;
    }

    /** Labels are always drawn beside the wheel here. */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.cyclic1 = cyclic1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    /** true: the next show starts on the last submitted position. */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        this.restoreItem = restoreItem;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, submitText, cancelText, titleText, titleColor, submitColor,
                cancelColor, titleSize, subCalSize, contentTextSize, label1, cyclic1, option1, outSideCancelable, restoreItem);
    }
}
