package com.selvono.rxb.home.XueQingFenXi.view;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;
import com.selvono.rxb.R;

/**
 * A ring drawn on the highlighted point itself, under the value bubble of TopMarkerView.
 */
public class TopRightMarkerView extends MarkerView {

    public TopRightMarkerView(Context context) {
        super(context, R.layout.view_top_right_marker);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -(getHeight() / 2f));
    }
}
