/*
 * Shows the touched chart point's details in a marker that MPAndroidChart draws near the point.
 * refreshContent fills the two text views from the data attached to the entry, and getOffset
 * shifts the marker so its bottom centre sits on the point.
 */
package com.dalmezo.business.views;

import android.content.Context;
import android.widget.TextView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.SummaryBean;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Bubble of the business summary chart: the day's name, then its order count and amount.
 */
public class SummaryMarkerView extends MarkerView {
    public TextView nameText;
    public TextView validText;

    public SummaryMarkerView(Context context) {
        super(context, R.layout.dialog_line_marker);
        validText = findViewById(R.id.marker_valid);
        nameText = findViewById(R.id.marker_name);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entries whose data is not a ValuesBeanX, or is null, keep the texts from the previous
        // highlight; instanceof is false for null, so nothing throws.
        if (e.getData() instanceof SummaryBean.OrderDataBean.ValuesBeanX) {
            SummaryBean.OrderDataBean.ValuesBeanX values = (SummaryBean.OrderDataBean.ValuesBeanX) e.getData();
            nameText.setText(values.getName());
            validText.setText(values.getCount() + " / " + values.getAmount());
        }
        // The superclass call comes after the texts are set, so the re-measure and layout it
        // performs see the new text widths.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Example: a 200 by 80 px marker gets (-100, -80), which centres it horizontally on the
        // point with its bottom edge on it.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
