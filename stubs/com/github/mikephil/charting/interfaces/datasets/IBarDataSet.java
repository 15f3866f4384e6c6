// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API): a data set of a bar chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
