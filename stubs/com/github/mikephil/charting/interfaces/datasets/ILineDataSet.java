// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API): a data set of a line chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
