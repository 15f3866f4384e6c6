// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API): formats the labels of an axis.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
