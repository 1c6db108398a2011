// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry serves: what the pie
// chart reads from its data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
    float getSliceSpace();

    float getSelectionShift();
}
