// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: a text drawn
// in the lower right corner of a chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public Description() {
        mTextSize = 8f;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
