/*
 * Marker for a line chart that writes the highlighted entry's y value and sits centred above the
 * point.
 */
package com.selvono.rxb.home.XueQingFenXi.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.selvono.rxb.R;

/**
 * A bubble above the highlighted point of a line showing its value (one decimal).
 */
public class TopMarkerView extends MarkerView {
    private final TextView textValue;

    public TopMarkerView(Context context) {
        super(context, R.layout.view_top_marker);
        textValue = findViewById(R.id.textMarkerValue);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Formats with the default locale, rounding half up: 87.25 becomes "87.3", and some
        // locales use a comma as the separator.
        textValue.setText(String.format("%.1f", e.getY()));
        // The text is set first, so that the superclass measures the marker with the new value.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting x by half the width centres the marker; shifting y by the full height plus 12
        // px lifts its bottom 12 px above the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight() - 12f);
    }
}
