/*
 * Shows a sales summary for a chosen date range: header totals with a change against an earlier
 * period, a line chart, and a list of order slots. The date tab bar and the custom-range dialog
 * both set startDate, endDate and dateType, then ask the presenter for the overview and the slots.
 * The order-type tab bar reuses those stored dates and changes only orderTypeKey. The presenter
 * answers through showTodayData, which groups and pads chart series before renderChart draws them,
 * and through showOrderSlots, which feeds the adapter. lazyLoad needs the views already bound,
 * since it builds both tab bars and the adapter before its first requests.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ManageOrderAdapter;
import com.dalmezo.business.bean.GroupManageEntity;
import com.dalmezo.business.bean.OrderSlotDataEntity;
import com.dalmezo.business.bean.OrderType;
import com.dalmezo.business.bean.TodayDataEntity;
import com.dalmezo.business.dialog.GroupHelpDialog;
import com.dalmezo.business.dialog.OrderTime2Dialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.mvp.BaseFragment;

import app.presenter.SummaryPresenter;

import view.ManageDataView;

import app.util.DateUtils;
import app.util.LineChartHelper;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * Implements ManageDataView itself, so the presenter's callbacks land in showTodayData and
 * showOrderSlots on this instance.
 */
public class ManageData3Fragment extends BaseFragment<ManageDataView, SummaryPresenter> implements ManageDataView {

    @BindView(R.id.fragment_analyse_tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.fragment_day_data_income)
    public TextView dayIncome;
    @BindView(R.id.fragment_day_data_turnover)
    public TextView dayTurnover;
    @BindView(R.id.fragment_day_data_order)
    public TextView dayOrder;
    @BindView(R.id.fragment_day_data_tip)
    public TextView dayTip;
    @BindView(R.id.fragment_day_data_amount)
    public TextView dayAmount;
    @BindView(R.id.fragment_day_data_time)
    public TextView dayTime;
    @BindView(R.id.fragment_trade_data_chart)
    public LineChart lineChart;
    @BindView(R.id.fragment_day_data_collect)
    public TextView dayColl;
    @BindView(R.id.fragment_order_tabLayout)
    public TabLayout mOrderTabLayout;
    @BindView(R.id.fragment_order_rv)
    public RecyclerView orderRv;

    /**
     * Date tabs in display order; each OrderType holds a label, a start, an end and the dateType
     * key sent to the presenter, and an empty start marks the custom entry.
     */
    public List<OrderType> tabTypes = new ArrayList<>();
    /**
     * Order grouping tabs; the type value of the selected one, "1", "2" or "3", becomes
     * orderTypeKey.
     */
    public List<OrderType> orderTypes = new ArrayList<>();
    /**
     * These defaults match the first date tab and the first order tab, so the initial load agrees
     * with the tabs drawn as selected.
     */
    public String dateType = "yesterday";
    public String orderTypeKey = "1";
    /**
     * Label of the current date tab; it names the first chart series, the header caption and the
     * first adapter row, and its first character is dropped wherever a comparison label is built
     * from it.
     */
    public String selectedTabName = "";

    /**
     * Range of the last request, reused when only the order tab changes; showDatePicker parses
     * both with Long.parseLong, so they must hold numeric strings when the custom tab is used.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Set when the fragment instance is created and used as the end of the seven- and thirty-day
     * ranges, whose starts are counted back from the moment initDateTabs runs.
     */
    public Calendar calendar = Calendar.getInstance();
    public ManageOrderAdapter orderAdapter;

    @Override
    public SummaryPresenter createPresenter() {
        return new SummaryPresenter();
    }

    @Override
    public void lazyLoad() {
        // Builds both tab bars, then requests yesterday's data with order type "1", the same
        // values the first tab of each bar is marked with.
        selectedTabName = getString(R.string.ad_group_yesterday);
        //初始化日期
        initDateTabs();
        //初始化订单类型
        initOrderTabs();

        // A local Calendar moved back one day and passed as both start and end, so getDayRange
        // gets a single day.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        String[] dates = DateUtils.getDayRange(calendar, calendar);

        //零售数据
        startDate = dates[0];
        endDate = dates[1];
        presenter.loadTodayOverview(dates[0], dates[1], dateType);
        //时段订单
        presenter.loadOrderSlots(dates[0], dates[1], dateType
                , "1");
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_manage_data3;
    }

    @Override
    public void initData() {

    }

    /**
     * Both title views open an explanatory help dialog; the binding class routes their clicks
     * here.
     */
    @OnClick({R.id.fragment_day_data_title, R.id.manage_flow_title})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_day_data_title:
                showRevenueHelp();
                break;
            case R.id.manage_flow_title:
                showDistributionHelp();
                break;
        }
    }

    /**
     * Returns null; this screen tracks its period through the dateType string instead.
     */
    @Override
    public ManageDataFragment.DateType getDateType() {
        return null;
    }

    /**
     * Builds five tabs: yesterday, today, seven days, thirty days and custom. One local Calendar
     * is moved back step by step: one day for yesterday, six more for the seven-day start (seven
     * days back), then twenty-three more for the thirty-day start (thirty days back).
     */
    public final void initDateTabs() {
        //昨日\今日
        Calendar calendar = Calendar.getInstance();
        String[] today = DateUtils.getDayRange(calendar, calendar);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        String[] yesterday = DateUtils.getDayRange(calendar, calendar);
        tabTypes.add(new OrderType(getString(R.string.ad_group_yesterday), yesterday[0], yesterday[1], "yesterday"));

        tabTypes.add(new OrderType(getString(R.string.activity_all_today), today[0], today[1], "today"));
        //近七日
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        // The end comes from the calendar field, not from the moved local Calendar.
        String[] last7Day = DateUtils.getDayRange(calendar, this.calendar);
        tabTypes.add(new OrderType(getString(R.string.activity_all_7day), last7Day[0], last7Day[1], "day7"));
        //近三十天
        calendar.add(Calendar.DAY_OF_YEAR, -23);
        String[] last30Day = DateUtils.getDayRange(calendar, this.calendar);
        tabTypes.add(new OrderType(getString(R.string.activity_all_30day), last30Day[0], last30Day[1], "day30"));
        //自定义
        tabTypes.add(new OrderType(getString(R.string.custom), "", "", "custom"));
        //绑定数据
        mTabLayout.removeAllTabs();
        // Each tab gets a custom view whose tag holds its OrderType, which the listener reads
        // back; only the first tab's text is marked selected here, matching the defaults.
        for (int i = 0; i < tabTypes.size(); i++) {
            final TabLayout.Tab tab = mTabLayout.newTab();
            View tabView = LayoutInflater.from(getHostActivity()).inflate(R.layout.wm_item_tab_view, null);
            TextView tabTv = tabView.findViewById(R.id.product_item_tab_tv);
            if (i == 0) {
                tabTv.setSelected(true);
            }
            tabTv.setText(tabTypes.get(i).getName());
            tabView.setTag(tabTypes.get(i));
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    //tab改变 改变数据
                    OrderType entity = (OrderType) tab.getCustomView().getTag();
                    // dateType and selectedTabName change before the branch, so a range picked
                    // later in the dialog is requested under the custom type and label.
                    dateType = entity.getType();
                    selectedTabName = entity.getName();
                    // An empty start means the custom tab: nothing is requested here, and the
                    // dialog sends the requests once a range is chosen.
                    if (entity.getStartTime().isEmpty()) {//自定义
                        showDatePicker();
                    } else {
                        startDate = entity.getStartTime();
                        endDate = entity.getEndTime();
                        presenter.loadTodayOverview(entity.getStartTime(), entity.getEndTime(), dateType);
                        presenter.loadOrderSlots(entity.getStartTime(), entity.getEndTime(), dateType
                                , orderTypeKey);

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting matters only for the custom tab, letting another range be picked;
                // selectedTabName is not touched here.
                OrderType entity = (OrderType) tab.getCustomView().getTag();
                dateType = entity.getType();
                if (entity.getStartTime().isEmpty()) {//自定义
                    showDatePicker();
                }
            }
        });
    }

    /**
     * Three order groupings use the same tab view layout as the date bar; selecting one reloads
     * only the slot list with the stored range and dateType, and the overview is left as it is.
     */
    public final void initOrderTabs() {
        orderTypes.add(new OrderType(getString(R.string.fragment_man_period), "", "", "1"));
        orderTypes.add(new OrderType(getString(R.string.fragment_man_pay_price), "", "", "2"));
        orderTypes.add(new OrderType(getString(R.string.fragment_man_delivery_distance), "", "", "3"));
        //adapter
        orderAdapter = new ManageOrderAdapter(null, getHostActivity(), orderRv);
        orderRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        orderRv.setAdapter(orderAdapter);
        //订单tab
        mOrderTabLayout.removeAllTabs();
        for (int i = 0; i < orderTypes.size(); i++) {
            final TabLayout.Tab tab = mOrderTabLayout.newTab();
            View tabView = LayoutInflater.from(getHostActivity()).inflate(R.layout.wm_item_tab_view, null);
            TextView tabTv = tabView.findViewById(R.id.product_item_tab_tv);
            if (i == 0) {
                tabTv.setSelected(true);
            }
            tabTv.setText(orderTypes.get(i).getName());
            tabView.setTag(orderTypes.get(i));
            tab.setCustomView(tabView);
            mOrderTabLayout.addTab(tab);
        }
        mOrderTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    //tab改变 改变数据
                    OrderType entity = (OrderType) tab.getCustomView().getTag();
                    orderTypeKey = entity.getType();
                    presenter.loadOrderSlots(startDate, endDate, dateType
                            , entity.getType());
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows three title and description pairs in one help dialog, one pair per loop pass.
     */
    public final void showRevenueHelp() {
        List<GroupManageEntity.HelpTipListBean> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GroupManageEntity.HelpTipListBean bean = new GroupManageEntity.HelpTipListBean();
            if (i == 0) {
                bean.setTitle(getString(R.string.recon_income_text));
                bean.setDesc(getString(R.string.fragment_man_revenue_text));
            } else if (i == 1) {
                bean.setTitle(getString(R.string.recon_bus_text));
                bean.setDesc(getString(R.string.fragment_man_bus_sub));
            } else {
                bean.setTitle(getString(R.string.peer_analysis_eff));
                bean.setDesc(getString(R.string.fragment_eff_text));
            }
            list.add(bean);
        }
        new GroupHelpDialog(getHostActivity()).show(list);
    }

    /**
     * Draws one line per period: map keys are the x-axis categories in iteration order, and each
     * key's list holds one bean per period at its period position, as prepared by showTodayData.
     * size is the period count. Example with size 2 and entries A=[10, 8], B=[3, 5]: xValues [0,
     * 1], axis labels [A, B], series 0 is [10, 3], series 1 is [8, 5], and A's point labels read
     * the tab name with $10 and the comparison name with $8.
     */
    public final void renderChart(Map<String, List<TodayDataEntity.ChartsBean>> map, Context context, int size) {
        try {
            //填充数据
            List<String> names = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            List<List<Float>> yValues = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                yValues.add(new ArrayList<>());
                // Series 0 is the selected period in one color; each later series is a comparison
                // period named from the day-before string on the yesterday tab, otherwise from a
                // prefix plus the tab name without its first character.
                if (i == 0) {
                    names.add(selectedTabName);
                    colors.add(Color.parseColor("#0062FF"));
                } else {
                    if (selectedTabName.contains(getString(R.string.ad_group_yesterday))) {
                        names.add(getString(R.string.fragment_day_before));
                    } else {
                        names.add(getString(R.string.fragment_man_before) + selectedTabName.substring(1));
                    }
                    colors.add(Color.parseColor("#3FAC05"));
                }

            }
            ArrayList<Float> xValues = new ArrayList<>();
            ArrayList<String> axisLabels = new ArrayList<>();
            List<List<String>> otherLabels = new ArrayList<>();
            int index = 0;
            for (Map.Entry<String, List<TodayDataEntity.ChartsBean>> chartsBeans : map.entrySet()) {
                xValues.add((float) index);
                axisLabels.add(StringUtils.nullToEmpty(chartsBeans.getKey()));
                List<String> labelList = new ArrayList<>();
                for (int i = 0; i < chartsBeans.getValue().size(); i++) {
                    // Float.parseFloat throws on a missing or non-numeric amount, which reaches
                    // the catch below and clears the chart.
                    Float value = Float.parseFloat(chartsBeans.getValue().get(i).getAmount());
                    // Beans beyond size are skipped, so no series index goes past the lists
                    // created above.
                    if (i <= size - 1) {
                        yValues.get(i).add(value);
                    }
                    String compareName = "";
                    if (selectedTabName.contains(getString(R.string.ad_group_yesterday))) {
                        compareName = getString(R.string.fragment_day_before);
                    } else if (selectedTabName.contains(getString(R.string.custom))) {
                        compareName = selectedTabName;
                    } else {
                        compareName = getString(R.string.fragment_man_before) + selectedTabName.substring(1);
                    }
                    if (i <= size - 1) {
                        labelList.add(i == 0 ? selectedTabName + ":$" + StringUtils.formatAmount(value) : compareName + ":$" + StringUtils.formatAmount(value));
                    }

                }
                index++;
                otherLabels.add(labelList);
            }
            LineChartHelper chartHelper = new LineChartHelper(lineChart);
            chartHelper.showLineChart(xValues, yValues, names, colors, axisLabels, otherLabels, 1, context);
        } catch (Exception e) {
            lineChart.clear();
        }
    }

    /**
     * Single-entry help dialog for the distribution title.
     */
    public final void showDistributionHelp() {
        List<GroupManageEntity.HelpTipListBean> list = new ArrayList<>();
        GroupManageEntity.HelpTipListBean bean = new GroupManageEntity.HelpTipListBean();
        bean.setTitle(getString(R.string.fragment_man_distribution));
        bean.setDesc(getString(R.string.fragment_man_distribution_text));
        list.add(bean);
        new GroupHelpDialog(getHostActivity()).show(list);
    }

    @Override
    public void showTodayData(TodayDataEntity body) {
        try {
            if (!isAdded()) {
                return;
            }
            if (body == null) {
                return;
            }
            // The caption drops the first character of the tab name, the same rule used for chart
            // series names.
            dayTip.setText(getString(R.string.ad_man_compare_to) + selectedTabName.substring(1));
            dayIncome.setText(StringUtils.formatAmount(body.getSumData().getIncomeAmount()));
            //营业额
            dayTurnover.setText(StringUtils.formatAmount(body.getSumData().getTurnoverAmount()));
            //订单量
            dayOrder.setText(StringUtils.nullToEmpty(body.getSumData().getOrderCount()));
            // A null collect count shows "0".
            dayColl.setText(StringUtils.orDefault(body.getSumData().getCollectCount(), "0"));
            // The sign of the compare amount picks the style: zero gives the flat text and no
            // icon, positive gives red with the up icon, negative gives green with the down icon.
            if (body.getCompareData().getAmount() == 0) {
                dayAmount.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                dayAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                dayAmount.setText(getString(R.string.ad_man_flat));
            } else if (body.getCompareData().getAmount() > 0) {
                dayAmount.setTextColor(getResources().getColor(R.color.color_ff0000));
                dayAmount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                dayAmount.setText("$" + StringUtils.formatAmount(body.getCompareData().getAmount().toString()));
            } else {
                dayAmount.setTextColor(getResources().getColor(R.color.color_00a305));
                dayAmount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                dayAmount.setText("$" + StringUtils.formatAmount(body.getCompareData().getAmount().toString()));
            }
            if (body.getCharts() != null) {
                //线性图稿
                Map<String, List<TodayDataEntity.ChartsBean>> dataMap = new HashMap<>();
                // Groups beans by name across periods: charts holds one list per period, and each
                // bean is stamped with its period position i so gaps can be found next. Example
                // with three periods where name B appears only in periods 0 and 2: B's list is
                // [B0, B2] with indexes 0 and 2.
                for (int i = 0; i < body.getCharts().size(); i++) {
                    List<TodayDataEntity.ChartsBean> chartsBeans = body.getCharts().get(i);
                    for (int j = 0; j < chartsBeans.size(); j++) {
                        if (dataMap.containsKey(chartsBeans.get(j).getName())) {
                            List<TodayDataEntity.ChartsBean> beans = dataMap.get(chartsBeans.get(j).getName());
                            chartsBeans.get(j).setIndex(i);
                            beans.add(chartsBeans.get(j));
                        } else {
                            chartsBeans.get(j).setIndex(i);
                            List<TodayDataEntity.ChartsBean> beanList = new ArrayList<>();
                            beanList.add(chartsBeans.get(j));
                            dataMap.put(chartsBeans.get(j).getName(), beanList);
                        }
                    }
                }
                // For names missing from some period, collects each period index that no stored
                // bean has and inserts an empty bean at that index, so later series
                // stay aligned by position.
                for (Map.Entry<String, List<TodayDataEntity.ChartsBean>> chartsBeans : dataMap.entrySet()) {
                    // Continuing the example, B's size 2 differs from 3, index 1 is found missing,
                    // and inserting an empty bean at position 1 gives [B0, empty, B2]; missing
                    // indexes are collected in ascending order, so each insert lands before the
                    // beans it shifts.
                    if (chartsBeans.getValue().size() != body.getCharts().size()) {
                        List<Integer> integers = new ArrayList<>();
                        for (int j = 0; j < body.getCharts().size(); j++) {
                            boolean found = false;
                            for (int i = 0; i < chartsBeans.getValue().size(); i++) {
                                if (chartsBeans.getValue().get(i).getIndex() == j) {
                                    found = true;
                                }
                            }
                            if (!found) {
                                integers.add(j);
                            }
                        }
                        if (!integers.isEmpty()) {
                            for (int j = 0; j < integers.size(); j++) {
                                chartsBeans.getValue().add(integers.get(j), new TodayDataEntity.ChartsBean());
                            }

                        }
                    }
                }
                // The TreeMap puts names in natural String order, which gives the x-axis a fixed
                // order that the HashMap does not.
                renderChart(new TreeMap<>(dataMap), getHostActivity(), body.getCharts().size());
            }

        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.toString());
        }
    }

    /**
     * Opens the range dialog preset with the current range; if startDate or endDate does not parse
     * as a long, the exception is shown as a toast and no dialog opens.
     */
    public void showDatePicker() {
        try {
            String start = DateUtils.formatDate(Long.parseLong(startDate));
            String end = DateUtils.formatDate(Long.parseLong(endDate));
            new OrderTime2Dialog(getHostActivity()).setListener(new OrderTime2Dialog.RangeListener() {
                @Override
                public void onTip(String message, Dialog dialog) {
                    showTip(message, false);
                }

                @Override
                public void onRangeSelected(String start, String end, Dialog dialog) {
                    // The dialog is closed, the picked range is converted by DateUtils.formatRange
                    // with a yyyy-MM-dd pattern and stored, and both requests go out with the
                    // dateType set by the tab listener and the current order type.
                    dialog.dismiss();
                    String[] dates = DateUtils.formatRange(start, end, "yyyy-MM-dd");
                    //自定义
                    startDate = dates[0];
                    endDate = dates[1];
                    presenter.loadTodayOverview(dates[0], dates[1], dateType);
                    presenter.loadOrderSlots(dates[0], dates[1], dateType
                            , orderTypeKey);
                }
            }).show(start, end, getString(R.string.please_sel_date), 30);
        } catch (Exception e) {
            ToastUtils.show(getHostActivity(), e.toString());
        }
    }

    public static ManageData3Fragment newInstance() {
        return new ManageData3Fragment();
    }

    @Override
    public void showOrderSlots(List<OrderSlotDataEntity> orderSlots, String otherSlot) {
        try {
            List<OrderSlotDataEntity> orderSlotDataEntities = new ArrayList<>();
            orderSlotDataEntities.add(new OrderSlotDataEntity(otherSlot, getString(R.string.fragment_man_order_quantity)
                    , selectedTabName));
            if (!orderSlots.isEmpty()) {
                orderSlotDataEntities.addAll(orderSlots);
            }
            orderAdapter.setItems(orderSlotDataEntities);
        } catch (Exception e) {

        }

    }
}
