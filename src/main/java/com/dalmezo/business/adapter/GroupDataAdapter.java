/*
 * Turns a list of group data modules into RecyclerView rows, drawing each module as a grid of
 * labelled values, a line chart or a pie chart according to its type string. onBindViewHolder
 * routes a module either to the text section, which owns a nested ManageSubAdapter grid, or to the
 * chart section through bindLineChart or bindPieChart. The mode field picks line colours and is
 * passed to the line-chart helper. dateLabel, replaced through refreshData, goes into every pie
 * slice's text. Tapping the title of a type "0" row opens a help dialog.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.GroupManageEntity;
import com.dalmezo.business.dialog.GroupHelpDialog;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.LineChartHelper;
import app.util.PieChartStyler;
import app.util.StringUtils;

import app.decoration.GridSpacingDecoration;

public class GroupDataAdapter extends BaseListAdapter<GroupManageEntity, GroupDataAdapter.VH> {


    /**
     * Prefix for pie slice texts. It starts from the ad_group_yesterday string resource and is
     * read only in bindPieChart, so a new value appears once pie rows are bound again.
     */
    public String dateLabel;
    /**
     * When this is 2, a single-series line gets a different colour; the value is also passed
     * unchanged to LineChartHelper.
     */
    public int mode = 1;

    public GroupDataAdapter(List<GroupManageEntity> items, Context context, RecyclerView parent, int mode) {
        super(items, context);
        this.mode = mode;
        dateLabel = context.getString(R.string.ad_group_yesterday);
        if (parent != null) {
            parent.addItemDecoration(new RecyclerView.ItemDecoration(){
                @Override
                public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.bottom = context.getResources().getDimensionPixelOffset(R.dimen.sw_15dp);
                }
            });
        }
    }

    /**
     * Holds both display sections of one row, and onBindViewHolder shows one and hides the other.
     * subAdapter survives rebinds so the nested grid is reused while its column count stays the
     * same.
     */
    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_group_data_text)
        public View itemDataText;
        @BindView(R.id.item_group_data_text_title)
        public TextView itemDataTextTitle;
        @BindView(R.id.item_group_data_text_right)
        public TextView itemDataTextRight;
        @BindView(R.id.item_group_data_text_rv)
        public RecyclerView itemDataTextRv;
        @BindView(R.id.item_group_data_chart)
        public View itemDataChart;
        @BindView(R.id.item_group_data_chart_title)
        public TextView itemDataChartTitle;
        @BindView(R.id.item_group_data_chart_sub)
        public TextView itemDataChartSub;

        @BindView(R.id.item_group_data_chart_line)
        public LineChart itemDataChartLine;

        @BindView(R.id.item_group_data_chart_pie)
        public PieChart itemDataChartPie;

        public ManageSubAdapter subAdapter;

        public VH(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_group_data_text_title})
        public void onClicked(View v) {
            switch (v.getId()) {
                case R.id.item_group_data_text_title: {
                    // The position is NO_POSITION when the holder no longer maps to an item, for
                    // example after removal, and indexing with it would fail, so the tap is
                    // ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    GroupManageEntity groupManageEntity = getItems().get(position);
                    // Only type "0" opens the help dialog, even though unknown types share the
                    // same text layout in onBindViewHolder.
                    if (groupManageEntity.getModelType().equals("0")) {
                        new GroupHelpDialog(context).show(groupManageEntity.getHelpTipList());
                    }
                }
                break;
            }
        }


    }

    @androidx.annotation.NonNull
    @Override
    public VH onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_group_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull VH holder, int position) {
        try {

            GroupManageEntity groupManageEntity = getItems().get(position);
            // Types "1" and "2" draw a line chart and "3" a pie chart; "0" and any other value use
            // the text grid.
            switch (groupManageEntity.getModelType()) {
                case "0":
                default: {
                    holder.itemDataChart.setVisibility(View.GONE);
                    holder.itemDataText.setVisibility(View.VISIBLE);
                    holder.itemDataTextTitle.setText(StringUtils.nullToEmpty(groupManageEntity.getTitle()));
                    holder.itemDataTextRight.setText(StringUtils.nullToEmpty(groupManageEntity.getUpdateTip()));
                    // The sub adapter, its span count and its spacing decoration are rebuilt when
                    // the column count changes; otherwise later items only swap the list.
                    // Exactly three sub items give three columns; any other count, including
                    // zero, gives two.
                    int spanCount = groupManageEntity.getDataList().size() == 3 ? 3 : 2;
                    // The cast is reached only when subAdapter exists, and subAdapter is created
                    // only together with a GridLayoutManager below. Example: a row bound with
                    // three sub items and rebound with four gets span 2, which differs from 3, so
                    // the grid is rebuilt.
                    if (holder.subAdapter == null || ((GridLayoutManager) holder.itemDataTextRv.getLayoutManager()).getSpanCount() != spanCount) {
                        // ManageSubAdapter's constructor adds its own spacing decoration, so the
                        // old ones are removed first; otherwise each rebuild would stack another
                        // set of gaps.
                        while (holder.itemDataTextRv.getItemDecorationCount() > 0) {
                            holder.itemDataTextRv.removeItemDecorationAt(0);
                        }
                        // The new adapter gets a copy of the list, while the reuse branch below
                        // passes the module's own list.
                        holder.subAdapter = new ManageSubAdapter(new ArrayList<>(groupManageEntity.getDataList()), context, holder.itemDataTextRv, spanCount);
                        holder.itemDataTextRv.setLayoutManager(new GridLayoutManager(context, spanCount));
                        holder.itemDataTextRv.setAdapter(holder.subAdapter);
                    } else {
                        holder.subAdapter.setItems(groupManageEntity.getDataList());
                    }

                }
                break;
                case "1":
                case "2": {
                    holder.itemDataChart.setVisibility(View.VISIBLE);
                    holder.itemDataText.setVisibility(View.GONE);
                    // Within bindLineChart, type "1" draws one series per legend entry and "2"
                    // draws a single series.
                    holder.itemDataChartLine.setVisibility(View.VISIBLE);
                    holder.itemDataChartPie.setVisibility(View.GONE);
                    holder.itemDataChartTitle.setText(StringUtils.nullToEmpty(groupManageEntity.getTitle()));
                    holder.itemDataChartSub.setText(StringUtils.nullToEmpty(groupManageEntity.getSubTitle()));

                    holder.itemDataTextRight.setText(StringUtils.nullToEmpty(groupManageEntity.getUpdateTip()));
                    bindLineChart(holder.itemDataChartLine, groupManageEntity.getDataList(), groupManageEntity.getLegendList(), groupManageEntity.getModelType(), groupManageEntity.getTitle());
                }
                break;
                case "3": {
                    holder.itemDataChart.setVisibility(View.VISIBLE);
                    holder.itemDataText.setVisibility(View.GONE);
                    holder.itemDataChartLine.setVisibility(View.GONE);
                    holder.itemDataChartPie.setVisibility(View.VISIBLE);
                    holder.itemDataChartTitle.setText(StringUtils.nullToEmpty(groupManageEntity.getTitle()));
                    holder.itemDataChartSub.setText(StringUtils.nullToEmpty(groupManageEntity.getSubTitle()));
                    bindPieChart(holder.itemDataChartPie, groupManageEntity.getDataList());
                }
                break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Grid adapter for a text module's sub items. The outer onBindViewHolder discards it and
     * builds a new one whenever the column count changes.
     */
    public class ManageSubAdapter extends BaseListAdapter<GroupManageEntity.SubDataListBean, ManageSubAdapter.VHSub> {

        public ManageSubAdapter(List<GroupManageEntity.SubDataListBean> items, Context context, RecyclerView parent, int spanCount) {
            super(items, context);

            if (parent != null) {
                // The same spanCount is given to the outer GridLayoutManager, and both gaps use
                // the sw_5dp dimension.
                parent.addItemDecoration(new GridSpacingDecoration(spanCount, context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp), context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp)));
            }

        }


        public class VHSub extends RecyclerView.ViewHolder {

            @BindView(R.id.item_group_sub_value)
            public TextView itemDataValue;

            @BindView(R.id.item_group_sub_label)
            public TextView itemDataLabel;

            public VHSub(@androidx.annotation.NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


        @androidx.annotation.NonNull
        @Override
        public VHSub onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
            return new VHSub(LayoutInflater.from(context).inflate(R.layout.item_group_data_sub, parent, false));
        }

        @Override
        public void onBindViewHolder(@androidx.annotation.NonNull VHSub holder, int position) {
            try {
                // Reads the items field directly, while the outer adapter reads through
                // getItems().
                GroupManageEntity.SubDataListBean subDataListBean = items.get(position);
                // Value and label are set before the colour is parsed. A missing or malformed
                // colour string therefore leaves the text shown in whatever colour the view
                // already had, and the exception is caught below.
                holder.itemDataValue.setText(subDataListBean.getValue());
                holder.itemDataLabel.setText(subDataListBean.getLabel());
                holder.itemDataValue.setTextColor(Color.parseColor(subDataListBean.getValueFontColor()));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Replaces the module list and the pie prefix together; the prefix takes effect when pie rows
     * are next bound.
     */
    public void refreshData(List<GroupManageEntity> data, String dataLabel) {
        super.setItems(data);
        dateLabel = dataLabel;
    }

    /**
     * Each sub item becomes one x position, and its label becomes the x label. Its values go to
     * one or more y series, with one tooltip line per value. Any exception clears the chart
     * instead of drawing it.
     */
    public final void bindLineChart(LineChart lineChart, List<GroupManageEntity.SubDataListBean> dataList, List<String> legendList, String modelType, String title) {

        try {

            List<String> labelList = new ArrayList<>();
            List<Integer> colorslist = new ArrayList<>();
            List<List<Float>> yValues = new ArrayList<>();

            // Type "1" builds one empty series per legend entry; the first gets one colour and
            // every later series a second. For other types labelList stays empty.
            if (modelType.equals("1")) {
                for (int i = 0; i < legendList.size(); i++) {
                    labelList.add(legendList.get(i));
                    yValues.add(new ArrayList<>());
                    if (i == 0) {
                        colorslist.add(Color.parseColor("#0062FF"));
                    } else {
                        colorslist.add(Color.parseColor("#3FAC05"));
                    }
                }
            } else {
                yValues.add(new ArrayList<>());
                if (mode == 2) {
                    colorslist.add(Color.parseColor("#FF6100"));
                } else {
                    colorslist.add(Color.parseColor("#3FAC05"));
                }

            }
            ArrayList<Float> xValues = new ArrayList<>();
            ArrayList<String> dateDataList = new ArrayList<>();

            List<List<String>> tooltipTexts = new ArrayList<>();
            // Example with two legend entries: the sub item at index 0, labelled A with values 5
            // and 7, gives x value 0 and date label A. It puts 5 in series 0 and 7 in series 1,
            // and adds two tooltip lines of the form name:formatted amount.
            for (int i = 0; i < dataList.size(); i++) {//数据
                xValues.add((float) i);
                dateDataList.add(dataList.get(i).getLabel());
                List<String> dialogList = new ArrayList<>();

                if (dataList.get(i).getValueList() != null) {
                    for (int j = 0; j < dataList.get(i).getValueList().size(); j++) {
                        Float value = dataList.get(i).getValueList().get(j).getValue();
                        String name = dataList.get(i).getValueList().get(j).getName();
                        // The j-th value goes to series j, so a value list longer than the series
                        // count throws IndexOutOfBoundsException and the catch clears the chart.
                        yValues.get(j).add(value);
                        dialogList.add(name + ":" + StringUtils.formatAmount(value));
                    }
                } else {
                    // A null or non-numeric value throws here, and the whole chart is cleared, not
                    // just this point.
                    Float value = Float.parseFloat(dataList.get(i).getValue());
                    yValues.get(0).add(value);
                    dialogList.add(title + ":" + StringUtils.formatAmount(value));
                }
                tooltipTexts.add(dialogList);

            }


            new LineChartHelper(lineChart).showLineChart(xValues, yValues, labelList, colorslist, dateDataList, tooltipTexts, mode, context);

        } catch (Exception e) {
            lineChart.clear();
        }

    }

    /**
     * Sizes each pie slice by its share of the integer total and labels it with dateLabel, the
     * item label, its count and its percentage.
     */
    public final void bindPieChart(PieChart pieChart, List<GroupManageEntity.SubDataListBean> dataList) {

        try {

            int total = 0;
            for (int i = 0; i < dataList.size(); i++) {
                total = total + Integer.parseInt(dataList.get(i).getValue());
            }
            // A zero total, which includes an empty list, would make every ratio 0/0, so the chart
            // is cleared and nothing is drawn.
            if (total == 0) {
                pieChart.clear();
                return;
            }


            List<PieEntry> yValues = new ArrayList<>();
            for (int j = 0; j < dataList.size(); j++) {
                int value = Integer.parseInt(dataList.get(j).getValue());
                String label = dataList.get(j).getLabel();

                // Example: values "30" and "10" give total 40, ratios 0.75 and 0.25, and percents
                // 75 and 25. The slice size is the ratio, not the raw count.
                float ratio = value * 1.0f / (total * 1.0f);
                float percent = 100.0f * ratio;
                // The group_customer format string receives, in order, date label, item label,
                // integer count and formatted percent. A placeholder that does not fit its
                // argument throws, and the catch clears the chart.
                String text = String.format(context.getString(R.string.group_customer), dateLabel, label, value, StringUtils.formatAmount(percent));

                yValues.add(new PieEntry(ratio, text));
            }


            List<Integer> colorslist = new ArrayList<>();
            colorslist.add(Color.parseColor("#894CF1"));
            colorslist.add(Color.parseColor("#FF6400"));

            new PieChartStyler(pieChart).showPieData(yValues, colorslist);


        } catch (Exception e) {
            pieChart.clear();
        }

    }
}
