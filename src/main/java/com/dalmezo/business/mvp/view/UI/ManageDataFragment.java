/*
 * Shows a store's business summary for one period type (day, month or year), read from the
 * arguments set by newInstance. lazyLoad builds the list adapters, reads the period type, requests
 * the summary for currentCalendar and formats the date label. The presenter's result comes back
 * through showSummary, which fills the top totals, titles, visitor count, an order chart, a
 * visitor line chart, a new-versus-returning pie, the bottom list and the goods list. The date
 * picker, and in day mode the previous/next arrows, move currentCalendar and then repeat the same
 * request and relabel. updateTime writes currentTimeText, which showSummary and the pie labels
 * read.
 */
package com.dalmezo.business.mvp.view.UI;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.AnalyseAdapter;
import com.dalmezo.business.adapter.ManageAnalyseAdapter;
import com.dalmezo.business.adapter.ManageDataBottomAdapter;
import com.dalmezo.business.bean.SummaryBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.mvp.BaseFragment;

import app.presenter.SummaryPresenter;

import view.ManageDataView;

import app.util.ComboChartHelper;
import app.util.LineChartHelper;
import app.util.PieChartStyler;
import app.util.StringUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.view.TimePickerView;

import app.decoration.DividerDecoration;

import app.decoration.SpaceItemDecoration;

public class ManageDataFragment extends BaseFragment<ManageDataView, SummaryPresenter> implements ManageDataView {
    /**
     * Short date text inserted into the visitor caption and the pie labels; it stays empty until
     * updateTime first runs.
     */
    public String currentTimeText = "";
    /**
     * Captured at creation; it is both the picker's initial date and its latest selectable date.
     */
    public Calendar pickerCalendar = Calendar.getInstance();
    /**
     * The date currently shown; every loadSummary call passes it, and the arrows and the picker
     * move it.
     */
    public Calendar currentCalendar = Calendar.getInstance();
    public TimePickerView pickerDialog;       // 日期选择器
    public ManageAnalyseAdapter manageAnalyseAdapter;
    public ManageDataBottomAdapter bottomAdapter;
    public AnalyseAdapter analyseAdapter;
    @BindView(R.id.include_visitors_chart)
    public LineChart includeVisitorsChart;
    @BindView(R.id.activity_recon_last)
    public TextView mIncludeShopLast;
    @BindView(R.id.activity_recon_next)
    public TextView mIncludeShopNext;
    @BindView(R.id.include_shop_visitors)
    public TextView mIncludeShopVisitors;
    @BindView(R.id.include_shop_desc)
    public TextView mIncludeShopDesc;
    @BindView(R.id.include_business_chart)
    public CombinedChart includeBusinessChart;
    @BindView(R.id.fragment_analyse_time)
    public TextView fragmentAnalyseTime;
    @BindView(R.id.include_customer_chart)
    public PieChart includeCustomerChart;
    @BindView(R.id.manage_data_analyse_rv)
    public RecyclerView manageDataAnalyseRv;
    @BindView(R.id.manage_data_analyse_hint)
    public TextView manageDataAnalyseHint;
    @BindView(R.id.manage_data_bottom_rv)
    public RecyclerView manageDataBottomRv;
    @BindView(R.id.fragment_analyse_rv)
    public RecyclerView dataAnalyseRv;

    @BindView(R.id.fragment_order_title)
    public TextView mFragmentOrderTitle;
    @BindView(R.id.visit_title)
    public TextView mVisitTitle;
    @BindView(R.id.manage_data_analyse_title)
    public TextView mManageDataAnalyseTitle;

    @Override
    public SummaryPresenter createPresenter() {
        return new SummaryPresenter();
    }

    @Override
    public void initData() {

    }

    /**
     * The period type travels through the arguments bundle under manage_type, which lazyLoad reads
     * back, so fragments must be created here.
     */
    public static ManageDataFragment newInstance(DateType dateType) {
        ManageDataFragment fragment = new ManageDataFragment();
        Bundle args = new Bundle();
        args.putSerializable("manage_type", dateType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_manage_data;
    }

    /**
     * Null until lazyLoad has read the arguments.
     */
    @Override
    public DateType getDateType() {
        return dateType;
    }

    @Override
    public void showSummary(SummaryBean summaryBean) {
        // Any exception is printed and stops the rest of the update, so later sections keep their
        // previous content.
        try {
            // 设置顶部
            if (summaryBean.getTopData() != null)
                manageAnalyseAdapter.setItems(summaryBean.getTopData());

            mFragmentOrderTitle.setText(summaryBean.getOrderData().getName());
            mVisitTitle.setText(summaryBean.getVisitData().getName());
            // Concatenating with an empty string turns the total into text for setText.
            mIncludeShopVisitors.setText("" + summaryBean.getVisitData().getTotal());
            mIncludeShopDesc.setText(String.format(getString(R.string.visitors), currentTimeText));

            // 设置销售图表
            setupBusinessChart(summaryBean.getOrderData());
            // 设置流量图表
            setupVisitChart(summaryBean.getVisitData());
            // 设置新客占比图表
            setupCustomerChart(summaryBean.getCustomerData());
            // 设置门店运营小结
            bottomAdapter.setItems(summaryBean.getBottomData());


            // An empty goods list hides the list and shows the hint instead.
            if (summaryBean.getGoodsData().isEmpty()) {
                manageDataAnalyseRv.setVisibility(View.GONE);
                manageDataAnalyseHint.setVisibility(View.VISIBLE);
            } else {
                manageDataAnalyseRv.setVisibility(View.VISIBLE);
                manageDataAnalyseHint.setVisibility(View.GONE);
            }

            // 设置商品分析界面
            if (summaryBean.getGoodsData() != null)
                analyseAdapter.setItems(summaryBean.getGoodsData());


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Must run before any summary arrives, because showSummary writes into these three adapters.
     */
    public final void setupViews() {
        // 设置顶部总数
        manageAnalyseAdapter = new ManageAnalyseAdapter(null, getHostActivity());
        // Two columns, so the top totals fill the grid in pairs.
        dataAnalyseRv.setLayoutManager(new GridLayoutManager(getHostActivity(), 2));
        dataAnalyseRv.addItemDecoration(new SpaceItemDecoration().createDecoration());
        dataAnalyseRv.setAdapter(manageAnalyseAdapter);

        // 设置营业小结
        bottomAdapter = new ManageDataBottomAdapter(null, getHostActivity());
        manageDataBottomRv.setLayoutManager(new LinearLayoutManager(getContext()));
        manageDataBottomRv.addItemDecoration(new DividerDecoration());
        manageDataBottomRv.setAdapter(bottomAdapter);

        // 设置商品分析
        analyseAdapter = new AnalyseAdapter(null, getContext());
        manageDataAnalyseRv.setLayoutManager(new LinearLayoutManager(getContext()));
        manageDataAnalyseRv.setAdapter(analyseAdapter);
        // The goods list starts hidden behind the hint until showSummary receives a non-empty
        // list.
        manageDataAnalyseRv.setVisibility(View.GONE);

        manageDataAnalyseHint.setVisibility(View.VISIBLE);

    }

    /**
     * Sets the visible label and currentTimeText for the same instant; dateType must already be
     * set, because switching on a null enum throws.
     */
    public void updateTime(long millis) {
        switch (dateType) {
            case DAY:
                fragmentAnalyseTime.setText(StringUtils.formatDate(millis, "yyyy年MM月dd日"));
                currentTimeText = StringUtils.formatDate(millis, "MM月dd日");
                break;
            case MONTH:
                fragmentAnalyseTime.setText(StringUtils.formatDate(millis, "yyyy年MM月"));
                String date = StringUtils.formatDate(millis, "MM月");
                // Drops a leading zero from the month, so 03月 becomes 3月 while 12月 stays as is.
                currentTimeText = date.startsWith("0") ? date.substring(1) : date;
                break;
            case YEAR:
                String year = StringUtils.formatDate(millis, "yyyy年");
                fragmentAnalyseTime.setText(year);
                currentTimeText = year;
                break;
            default:
                break;
        }
    }

    public DateType dateType;


    /**
     * Each constant carries a lowercase key that getDay returns.
     */
    public enum DateType {
        YEAR("year"),
        MONTH("month"),
        DAY("day")
        ;

        private final String day;

        DateType(String day) {
            this.day = day;
        }

        public String getDay() {
            return day;
        }
    }


    public final void setupBusinessChart(SummaryBean.OrderDataBean dataBean) {
        // Null or empty data returns early and leaves whatever the chart showed before.
        if (dataBean == null || dataBean.getValues().isEmpty()) return;

        ComboChartHelper chartHelper = new ComboChartHelper(includeBusinessChart);
        chartHelper.showCombinedChart(
                dataBean.getValues(),
                "", "",
                Color.parseColor("#FFC633"),
                Color.parseColor("#0062FF"),
                Color.parseColor("#C7C8D0"),
                getHostActivity()
        );

    }

    public final void setupVisitChart(SummaryBean.VisitDataBean dataBean) {
        try {
            if (dataBean == null || dataBean.getValues().isEmpty())
                return;

            List<SummaryBean.VisitDataBean.ValuesBean> values = dataBean.getValues();

            // 取出数据点
            ArrayList<Entry> entries = new ArrayList<>();
            List<String> labels = new ArrayList<>();

            for (int i = 0; i < values.size(); i++) {
                SummaryBean.VisitDataBean.ValuesBean valuesBean = values.get(i);

                // The x value is the list index and the y value is the parsed count, with the bean
                // attached as the entry's data; labels grows in step, so label i names entry i. A
                // count that does not parse as a number throws, and the chart is left unchanged.
                entries.add(new Entry(i, Float.parseFloat(valuesBean.getCount()), valuesBean));
                labels.add(valuesBean.getName());
            }

            LineChartHelper chartHelper = new LineChartHelper(includeVisitorsChart);
            chartHelper.showLineChart(
                    entries,
                    labels,
                    "",
                    Color.parseColor("#3FB102"),
                    getHostActivity(),
                    0
            );

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("StringFormatInvalid")
    public final void setupCustomerChart(SummaryBean.CustomerDataBean dataBean) {
        // A null customer block leaves the pie untouched.
        if (dataBean == null) return;
        try {
            // 解析各个值
            String newCount = dataBean.getNewCount();           // 新客数量
            String oldCount = dataBean.getOldCount();           // 复购数量
            String totalCount = dataBean.getTotalCount();

            // 计算各部分百分比
            if (Float.parseFloat(totalCount) == 0f) {
                includeCustomerChart.clear();
                return;
            }
            // Each share is measured against totalCount: new 30, old 70 and total 100 give 0.3 and
            // 0.7, which are passed to formatAmount as 30 and 70.
            float newRatio = Float.parseFloat(newCount) / Float.parseFloat(totalCount);
            float oldRatio = Float.parseFloat(oldCount) / Float.parseFloat(totalCount);

            // 创建饼图数据
            List<PieEntry> entries = new ArrayList<>();
            // Labels are filled from format strings with the time text, the raw count and the
            // percentage, in that order.
            entries.add(new PieEntry(newRatio, String.format(getString(R.string.new_customer), currentTimeText, newCount, StringUtils.formatAmount(newRatio * 100))));
            entries.add(new PieEntry(oldRatio, String.format(getString(R.string.old_customer), currentTimeText, oldCount, StringUtils.formatAmount(oldRatio * 100))));

            // 定义对应颜色
            List<Integer> colors = new ArrayList<>();
            // colors is kept in the same order as entries, new customers first.
            colors.add(Color.parseColor("#894CF1"));
            colors.add(Color.parseColor("#FF6400"));

            // 显示饼图数据
            PieChartStyler chartStyler = new PieChartStyler(includeCustomerChart);
            chartStyler.showPieData(entries, colors);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //选择时间

    public void showDatePicker() {
        // The picker is built only once, so its columns follow the dateType at first use, and its
        // initial date stays pickerCalendar even after currentCalendar moves.
        if (pickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            // Lower bound of the selectable range; the upper bound is pickerCalendar.
            calendar.set(2022, Calendar.JANUARY, 1);
            pickerDialog = new TimePickerBuilder(getHostActivity(), this::onDateSelected)
                    // 年月日时分秒的显示与否：年总显示，月在按月/按日时显示，日在按日时显示
                    .setType(new boolean[]{true, dateType==DateType.MONTH||dateType==DateType.DAY, dateType==DateType.DAY, false, false, false})
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.confirm))
                    .setContentTextSize(21)
                    .setTitleSize(16)
                    .setTitleText("")
                    .isCyclic(true)
                    .setOutSideCancelable(false)
                    .setTitleColor(0xff121213)
                    .setSubmitColor(Color.parseColor("#FFA800"))
                    .setCancelColor(Color.parseColor("#121213"))
                    .setTitleBgColor(Color.parseColor("#ffffff"))
                    .setBgColor(Color.parseColor("#ffffff"))
                    .setDate(pickerCalendar)
                    .setRangDate(calendar, pickerCalendar)
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(true)
                    .isDialog(false)
                    .build();
        }
        pickerDialog.show();
    }

    /**
     * Callback for a confirmed pick: the chosen date replaces currentCalendar, and then the label
     * and the data follow it.
     */
    private void onDateSelected(Date date, View view) {
        currentCalendar.setTime(date);
        updateTime(currentCalendar.getTimeInMillis());
        presenter.loadSummary(currentCalendar);
    }

    @OnClick(R.id.fragment_analyse_time)
    public void onViewClicked() {
        showDatePicker();
    }

    @Override
    public void lazyLoad() {

        // setupViews runs first so the adapters exist before the request below can produce a
        // summary.
        setupViews();

        // 加载界面内容
        dateType = (DateType) getArguments().getSerializable("manage_type");

        presenter.loadSummary(currentCalendar);

        updateTime(currentCalendar.getTimeInMillis());


        // Only day mode shows the arrows, but their listeners are attached in every mode.
        if (dateType.equals(DateType.DAY)) {
            mIncludeShopLast.setVisibility(View.VISIBLE);
            mIncludeShopNext.setVisibility(View.VISIBLE);
        } else {
            mIncludeShopLast.setVisibility(View.GONE);
            mIncludeShopNext.setVisibility(View.GONE);
        }

        mIncludeShopLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Calendar.add rolls across month and year ends, so stepping back from the first
                // of a month lands on the last day of the previous month.
                currentCalendar.add(Calendar.DAY_OF_MONTH, -1);

                presenter.loadSummary(currentCalendar);
                updateTime(currentCalendar.getTimeInMillis());
            }
        });
        mIncludeShopNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves forward one day the same way, with the same request-then-relabel order as
                // the previous arrow.
                currentCalendar.add(Calendar.DAY_OF_MONTH, 1);

                presenter.loadSummary(currentCalendar);
                updateTime(currentCalendar.getTimeInMillis());
            }
        });
    }
}
