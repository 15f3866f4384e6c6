// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API): the bars of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public BarData(IBarDataSet... dataSets) {
        super();
        for (IBarDataSet set : dataSets) addDataSet(set);
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /** Width one group of bars takes on the x axis, with the given spaces between groups and bars. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }
}
