/*
 * Shows a store's business dashboard: today's totals with a line chart comparing its chart series,
 * plus a summary for a chosen range covering trade, traffic, new versus returning customers,
 * service rates and a goods list. lazyLoad builds the range tabs and makes the first two requests
 * to SummaryPresenter, for today's figures and for yesterday's summary. showTodayStats and
 * showWmSummary are the ManageDataView callbacks that draw those results. The tab listener and the
 * custom-range dialog write selectedType and compareText, and showWmSummary reads both to decide
 * whether comparison rows are shown. Title taps open explanation dialogs, and the two jump views
 * post EventBus events.
 */
package com.dalmezo.business.mvp.view.UI;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.AnalyseAdapter;
import com.dalmezo.business.bean.GroupManageEntity;
import com.dalmezo.business.bean.OrderType;
import com.dalmezo.business.bean.TodayDataEntity;
import com.dalmezo.business.bean.WmSummaryEntity;
import com.dalmezo.business.dialog.GroupHelpDialog;
import com.dalmezo.business.dialog.OrderTime2Dialog;
import com.dalmezo.business.event.BusEnum;

import com.dalmezo.business.event.BusEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.mvp.BaseFragment;

import app.presenter.SummaryPresenter;

import view.ManageDataView;

import app.util.LineChartHelper;
import app.util.PieChartStyler;
import app.util.DateUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * Keeps one shared state between the tabs, the dialog and the render callbacks. selectedType picks
 * which comparison rows are visible, compareText labels them, and orderTypes lines up
 * index-for-index with the tabs.
 */
public class ManageData2Fragment extends BaseFragment<ManageDataView, SummaryPresenter> implements ManageDataView {

    @BindView(R.id.fragment_day_data_time)
    public TextView dayTime;
    @BindView(R.id.fragment_day_data_order)
    public TextView dayOrder;
    @BindView(R.id.fragment_day_data_income)
    public TextView dayIncome;
    @BindView(R.id.fragment_day_data_turnover)
    public TextView dayTurnover;
    @BindView(R.id.fragment_day_data_amount)
    public TextView dayAmount;
    @BindView(R.id.fragment_day_data_collect)
    public TextView dayColl;
    @BindView(R.id.fragment_day_data_chart)
    public LineChart lineChart;
    @BindView(R.id.fragment_analyse_tabLayout)
    public TabLayout mTabLayout;
    /**
     * Stays null until setupTabs creates it, so showWmSummary's goods section can only run after
     * lazyLoad has called setupTabs.
     */
    public AnalyseAdapter adapter;
    /**
     * Filled in tab order (yesterday, today, 7 days, 30 days, custom). showCustomerChart indexes
     * it with the TabLayout's selected position, so the order must stay the same as the tabs.
     */
    public List<OrderType> orderTypes = new ArrayList<>();
    /**
     * Starts as "yesterday" to match the first tab, which is selected on creation, and the first
     * summary request in lazyLoad. The tab handlers overwrite it.
     */
    public String selectedType = "yesterday";
    /**
     * Filled in lazyLoad with the default comparison label, then rebuilt on every tab selection.
     * It is written into every visible comparison tip.
     */
    public String compareText = "";
    /**
     * startDate and endDate hold the last custom range picked in OrderTime2Dialog. They are empty
     * until the first pick and are passed back to the dialog so it reopens on that range.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Captured when the fragment is created and never moved. lazyLoad uses it as both ends of
     * today's range, and setupTabs uses it as the end of the 7-day and 30-day ranges.
     */
    public Calendar calendar = Calendar.getInstance();
    @BindView(R.id.manage_customer_chart)
    public PieChart customerChart;
    @BindView(R.id.manage_goods_rv)
    public RecyclerView manageGoodsRv;
    @BindView(R.id.manage_goods_hint)
    public TextView manageGoodsHint;
    @BindView(R.id.manage_data_score)
    public TextView dataScore;
    @BindView(R.id.manage_data_score2)
    public TextView dataScore2;
    @BindView(R.id.manage_data_score3)
    public TextView dataScore3;
    @BindView(R.id.manage_data_tip)
    public TextView dataTip;
    @BindView(R.id.manage_data_per)
    public TextView dataPer;
    @BindView(R.id.manage_data_tip2)
    public TextView dataTip2;
    @BindView(R.id.manage_data_per2)
    public TextView dataPer2;
    @BindView(R.id.manage_data_tip3)
    public TextView dataTip3;
    @BindView(R.id.manage_data_per3)
    public TextView dataPer3;
    @BindView(R.id.manage_customer_count)
    public TextView customerCount;
    @BindView(R.id.manage_flow_score)
    public TextView flowScore;
    @BindView(R.id.manage_flow_score2)
    public TextView flowScore2;
    @BindView(R.id.manage_flow_score3)
    public TextView flowScore3;
    @BindView(R.id.manage_flow_per)
    public TextView flowPer;
    @BindView(R.id.manage_flow_per2)
    public TextView flowPer2;
    @BindView(R.id.manage_flow_per3)
    public TextView flowPer3;
    @BindView(R.id.manage_flow_tip)
    public TextView flowTip;
    @BindView(R.id.manage_flow_tip2)
    public TextView flowTip2;
    @BindView(R.id.manage_flow_tip3)
    public TextView flowTip3;
    @BindView(R.id.manage_service_score)
    public TextView serviceScore;
    @BindView(R.id.manage_service_score2)
    public TextView serviceScore2;
    @BindView(R.id.manage_service_score3)
    public TextView serviceScore3;
    @BindView(R.id.manage_service_per)
    public TextView servicePer;
    @BindView(R.id.manage_service_per2)
    public TextView servicePer2;
    @BindView(R.id.manage_service_per3)
    public TextView servicePer3;
    @BindView(R.id.manage_service_rule)
    public TextView serviceRule;
    @BindView(R.id.manage_service_rule2)
    public TextView serviceRule2;
    @BindView(R.id.manage_service_rule3)
    public TextView serviceRule3;

    public static ManageData2Fragment newInstance() {
        return new ManageData2Fragment();
    }

    /**
     * Returns null; nothing in this class reads a date type.
     */
    @Override
    public ManageDataFragment.DateType getDateType() {
        return null;
    }

    /**
     * Left empty because all loading starts in lazyLoad.
     */
    @Override
    public void initData() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_manage_data2;
    }


    @Override
    public void lazyLoad() {
        // Set before any summary arrives, so the first result (yesterday) gets the default
        // comparison label rather than an empty one.
        compareText =getString(R.string.fragment_data_comparison);
        // Must run before the presenter calls below, because it creates the adapter that
        // showWmSummary fills.
        setupTabs();
        // Today's range uses the creation-time field calendar for both start and end. The result
        // comes back through showTodayStats.
        presenter.loadDataByRange(calendar, calendar, "today");
        // The summary is requested here explicitly. The first tab is already selected before the
        // tab listener is attached, so no selection callback fires for it.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String[] dates = DateUtils.getDayRange(yesterday, yesterday);
        presenter.loadWmSummary(dates[0], dates[1], selectedType);
    }

    @Override
    public SummaryPresenter createPresenter() {
        return new SummaryPresenter();
    }

    /**
     * 初始化顶部时间选择
     */
    public final void setupTabs() {
        ((SimpleItemAnimator) manageGoodsRv.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter starts with no items. showWmSummary fills it through setItems. Change
        // animations are turned off just above so refreshed rows are redrawn in place.
        adapter = new AnalyseAdapter(null, getContext());
        manageGoodsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        manageGoodsRv.setAdapter(adapter);

        // This local calendar shadows the field and is moved backwards step by step. For example,
        // from now it goes to now-1 day (yesterday), then now-7 days, then now-30 days. The 7-day
        // and 30-day ranges end at the field calendar, not at this one.
        Calendar calendar = Calendar.getInstance();
        String[] today = DateUtils.getDayRange(calendar, calendar);
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        String[] yesterday = DateUtils.getDayRange(calendar, calendar);

        // Tab order here sets both the tab positions and the orderTypes indexes. The last entry,
        // "custom", gets empty start and end times, and the tab listener treats an empty start as
        // the signal to open the date dialog.
        orderTypes.add(new OrderType(getString(R.string.ad_group_yesterday), yesterday[0], yesterday[1], "yesterday"));
        orderTypes.add(new OrderType(getString(R.string.activity_all_today), today[0], today[1], "today"));
        // The calendar sits at yesterday here, so subtracting 6 more days puts the 7-day start at
        // 7 days before now.
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        String[] day7 = DateUtils.getDayRange(calendar, this.calendar);
        orderTypes.add(new OrderType(getString(R.string.activity_all_7day), day7[0], day7[1], "day7"));
        // From the 7-day start, subtracting 23 more days puts the 30-day start at 30 days before
        // now.
        calendar.add(Calendar.DAY_OF_YEAR, -23);
        String[] day30 = DateUtils.getDayRange(calendar, this.calendar);
        orderTypes.add(new OrderType(getString(R.string.activity_all_30day), day30[0], day30[1], "day30"));
        //添加 自定义
        orderTypes.add(new OrderType(getString(R.string.custom), "", "", "custom"));

        // Clears any earlier tabs before adding new ones. orderTypes is not cleared here; it is
        // only appended to.
        mTabLayout.removeAllTabs();//清除上一次的
        for (int i = 0; i < orderTypes.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.wm_item_tab_view, null);
            TextView tv = view.findViewById(R.id.product_item_tab_tv);
            // Marks the first tab's text as selected so it shows highlighted. TabLayout itself
            // selects the first tab added.
            if (i == 0) {
                tv.setSelected(true);
            }
            tv.setText(orderTypes.get(i).getName());
            // The OrderType is stored as the view's tag so the listener can read the range and
            // type back from the tab.
            view.setTag(orderTypes.get(i));
            tab.setCustomView(view);
            mTabLayout.addTab(tab);
        }

        // Added after the tabs exist, so the automatic selection of the first tab does not trigger
        // a load.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any failure in this block is swallowed. That includes a missing custom view, a
                // wrong tag type, or a tab name too short for substring(1). In those cases no
                // request is made and the old data stays on screen.
                try {
                    final OrderType orderType = (OrderType) tab.getCustomView().getTag();
                    selectedType = orderType.getType();
                    // The label is the compare-to prefix followed by the tab name with its first
                    // character removed. It is stored before loading so the result is labelled for
                    // this tab.
                    compareText = ManageData2Fragment.this.getString(R.string.ad_man_compare_to) + orderType.getName().substring(1);
                    // An empty start time marks the custom tab, which opens the range dialog
                    // instead of loading. Preset tabs load their fixed range straight away.
                    if (orderType.getStartTime().isEmpty()) {
                        showOrderTimeDialog();
                    } else {
                        presenter.loadWmSummary(orderType.getStartTime(), orderType.getEndTime(), selectedType);
                    }
                } catch (Exception ignored) {
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the selected tab again only matters for the custom tab, where it reopens
                // the dialog. For preset tabs nothing reloads. This handler has no try/catch.
                OrderType orderType = (OrderType) tab.getCustomView().getTag();
                selectedType = orderType.getType();
                if (orderType.getStartTime().isEmpty()) {
                    showOrderTimeDialog();
                }
            }
        });
    }

    /**
     * 营收帮助
     */
    public final void showIncomeHelp() {
        // Builds three title and description pairs in display order and hands them to
        // GroupHelpDialog. The second and third titles are the same as in showRevenueHelp, but the
        // second description here is a different string.
        List<GroupManageEntity.HelpTipListBean> helpTipListBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GroupManageEntity.HelpTipListBean helpTipListBean = new GroupManageEntity.HelpTipListBean();
            if (i == 0) {
                helpTipListBean.setTitle(getString(R.string.fragment_man_income));
                helpTipListBean.setDesc(getString(R.string.fragment_man_income_text));
            } else if (i == 1) {
                helpTipListBean.setTitle(getString(R.string.recon_bus_text));
                helpTipListBean.setDesc(getString(R.string.fragment_man_bus_text2));
            } else {
                helpTipListBean.setTitle(getString(R.string.peer_analysis_eff));
                helpTipListBean.setDesc(getString(R.string.fragment_eff_text));
            }
            helpTipListBeans.add(helpTipListBean);
        }
        GroupHelpDialog recentHelpDialog = new GroupHelpDialog(getHostActivity());
        recentHelpDialog.show(helpTipListBeans);
    }

    /**
     * 新老用户解释
     */
    public final void showCustomerHelp() {
        // Builds two entries, one for new users and one for returning users, in that order, and
        // shows them in one help dialog.
        List<GroupManageEntity.HelpTipListBean> helpTipListBeans = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            GroupManageEntity.HelpTipListBean helpTipListBean = new GroupManageEntity.HelpTipListBean();
            if (i == 0) {
                helpTipListBean.setTitle(getString(R.string.fragment_new_user));
                helpTipListBean.setDesc(getString(R.string.fragment_man_new_text));
            } else {
                helpTipListBean.setTitle(getString(R.string.fragment_man_old_user));
                helpTipListBean.setDesc(getString(R.string.fragment_man_old_text));
            }
            helpTipListBeans.add(helpTipListBean);
        }
        GroupHelpDialog recentHelpDialog = new GroupHelpDialog(getHostActivity());
        recentHelpDialog.show(helpTipListBeans);
    }

    /**
     * 收入解释
     */
    public final void showRevenueHelp() {
        // Follows the same three-entry pattern as showIncomeHelp. Only the first entry differs,
        // and the second uses the other business-text description.
        List<GroupManageEntity.HelpTipListBean> helpTipListBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GroupManageEntity.HelpTipListBean helpTipListBean = new GroupManageEntity.HelpTipListBean();
            if (i == 0) {
                helpTipListBean.setTitle(getString(R.string.fragment_man_revenue));
                helpTipListBean.setDesc(getString(R.string.fragment_man_revenue_text));
            } else if (i == 1) {
                helpTipListBean.setTitle(getString(R.string.recon_bus_text));
                helpTipListBean.setDesc(getString(R.string.fragment_man_bus_text));
            } else {
                helpTipListBean.setTitle(getString(R.string.peer_analysis_eff));
                helpTipListBean.setDesc(getString(R.string.fragment_eff_text));
            }
            helpTipListBeans.add(helpTipListBean);
        }
        GroupHelpDialog recentHelpDialog = new GroupHelpDialog(getHostActivity());
        recentHelpDialog.show(helpTipListBeans);
    }

    /**
     * 流量解释
     */
    public final void showFlowHelp() {
        // Builds three entries for the traffic metrics (exposure, click rule, placement) and shows
        // them together.
        List<GroupManageEntity.HelpTipListBean> helpTipListBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GroupManageEntity.HelpTipListBean helpTipListBean = new GroupManageEntity.HelpTipListBean();
            if (i == 0) {
                helpTipListBean.setTitle(getString(R.string.assistance_data_exp));
                helpTipListBean.setDesc(getString(R.string.fragment_man_exp_text));
            } else if (i == 1) {
                helpTipListBean.setTitle(getString(R.string.fragment_man_rule));
                helpTipListBean.setDesc(getString(R.string.fragment_man_click_text));
            } else {
                helpTipListBean.setTitle(getString(R.string.fragment_man_place));
                helpTipListBean.setDesc(getString(R.string.fragment_man_place_text));
            }
            helpTipListBeans.add(helpTipListBean);
        }
        GroupHelpDialog recentHelpDialog = new GroupHelpDialog(getHostActivity());
        recentHelpDialog.show(helpTipListBeans);
    }

    /**
     * 销量解释
     */
    public final void showSalesHelp() {
        // Builds two entries for the sales metrics and shows them in one dialog.
        List<GroupManageEntity.HelpTipListBean> helpTipListBeans = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            GroupManageEntity.HelpTipListBean helpTipListBean = new GroupManageEntity.HelpTipListBean();
            if (i == 0) {
                helpTipListBean.setTitle(getString(R.string.item_voucher_sales));
                helpTipListBean.setDesc(getString(R.string.fragment_sales_text));
            } else {
                helpTipListBean.setTitle(getString(R.string.fragment_man_sales_volume));
                helpTipListBean.setDesc(getString(R.string.fragment_man_volume_text));
            }
            helpTipListBeans.add(helpTipListBean);
        }
        GroupHelpDialog recentHelpDialog = new GroupHelpDialog(getHostActivity());
        recentHelpDialog.show(helpTipListBeans);
    }


    /**
     * Turns a map of x-axis label to per-series beans into parallel line data. Position j in each
     * list feeds line j, so every list must be in series order and no longer than size. Any parse
     * or index error clears the chart. For example, with size 2 and {"10:00":[5,3],
     * "11:00":[7,2]}: xValues is [0,1], xLabels is ["10:00","11:00"], and the lines are [5,7] and
     * [3,2].
     */
    public final void showLineChart(Map<String, List<TodayDataEntity.ChartsBean>> map, Context context, int size) {
        try {
            //折线名字和颜色
            List<String> lineNames = new ArrayList<>();
            List<Integer> lineColors = new ArrayList<>();
            //所有折线的数据集合
            List<List<Float>> allLineValues = new ArrayList<>();
            //添加折线颜色和名字
            for (int i = 0; i < size; i++) {
                // One value list is created per series up front, so allLineValues.get(j) below is
                // valid for every j below size.
                allLineValues.add(new ArrayList<>());
                // Series 0 is named with the today label in blue. Every later series, however many
                // there are, gets the yesterday label in green.
                if (i == 0) {
                    lineNames.add(getString(R.string.activity_all_today));
                    lineColors.add(Color.parseColor("#0062FF"));
                } else {
                    lineNames.add(getString(R.string.ad_group_yesterday));
                    lineColors.add(Color.parseColor("#3FAC05"));
                }
            }

            // X轴数据
            ArrayList<Float> xValues = new ArrayList<>();
            ArrayList<String> xLabels = new ArrayList<>();
            List<List<String>> categoriesTooltips = new ArrayList<>();
            int xIndex = 0;
            // X positions are 0, 1, 2… in the map's iteration order. showTodayStats passes a
            // TreeMap, so labels come out in String sort order.
            for (Map.Entry<String, List<TodayDataEntity.ChartsBean>> entry : map.entrySet()) {
                xValues.add((float) xIndex);
                xLabels.add(StringUtils.nullToEmpty(entry.getKey()));
                List<String> categoryTips = new ArrayList<>();
                // 一组数据点（同一个X轴）
                for (int j = 0; j < entry.getValue().size(); j++) {
                    // Each amount is parsed from a string. A bean whose amount cannot be parsed
                    // stops the whole chart and reaches the catch below.
                    float value = Float.parseFloat(entry.getValue().get(j).getAmount());
                    // Adds the point to the line at the same position as the bean. A list longer
                    // than size throws here and the chart is cleared.
                    allLineValues.get(j).add(value);
                    String tipContent;
                    // The tooltip for each x holds one line per series, using the same
                    // today/yesterday split as the line names.
                    if (j == 0) {
                        tipContent = getString(R.string.activity_all_today) + ":$" + StringUtils.formatAmount(value);
                    } else {
                        tipContent = getString(R.string.ad_group_yesterday) + ":$" + StringUtils.formatAmount(value);
                    }
                    categoryTips.add(tipContent);
                }

                categoriesTooltips.add(categoryTips);
                xIndex++;
            }
            LineChartHelper helper = new LineChartHelper(lineChart);
            // Passes the parallel lists together; xValues, xLabels and categoriesTooltips all have
            // one entry per map key.
            helper.showLineChart(xValues, allLineValues, lineNames, lineColors, xLabels, categoriesTooltips, 1, context);
        } catch (Exception ignored) {
            // On any failure the chart is emptied rather than left showing a partial or stale
            // drawing.
            lineChart.clear();
        }
    }

    /**
     * 展示新老用户
     */
    @SuppressLint("StringFormatInvalid")
    public final void showCustomerChart(WmSummaryEntity.CustomerDataBean customerDataBean) {
        // Returns without touching the chart when no customer data exists. Counts arrive as
        // strings and are parsed below.
        if (customerDataBean == null) return;
        try {
            String newCount = customerDataBean.getNewCount();
            String oldCount = customerDataBean.getOldCount();
            String totalCount = customerDataBean.getTotalCount();
            float newRatio = 0;
            float oldRatio = 0;
            // The guard compares the total string with "0" literally; when it matches, both ratios
            // stay 0. Worked case: new "30", old "70", total "100" gives ratios 0.3 and 0.7, and
            // the slice labels show percentages from formatAmount(30f) and formatAmount(70f).
            if (!totalCount.equals("0")) {
                newRatio = Float.parseFloat(newCount) / Float.parseFloat(totalCount);
            }
            if (!totalCount.equals("0")) {
                oldRatio = Float.parseFloat(oldCount) / Float.parseFloat(totalCount);
            }
            List<PieEntry> entries = new ArrayList<>();
            // Each slice label puts the selected tab's name, the count and the percentage into the
            // new_customer or old_customer format string. If no tab is selected, the lookup fails
            // and the catch leaves the chart unchanged.
            entries.add(new PieEntry(newRatio, String.format(getString(R.string.new_customer), orderTypes.get(mTabLayout.getSelectedTabPosition()).getName(), newCount, StringUtils.formatAmount(newRatio * 100))));
            entries.add(new PieEntry(oldRatio, String.format(getString(R.string.old_customer), orderTypes.get(mTabLayout.getSelectedTabPosition()).getName(), oldCount, StringUtils.formatAmount(oldRatio * 100))));
            List<Integer> colors = new ArrayList<>();
            colors.add(Color.parseColor("#FFB800"));
            colors.add(Color.parseColor("#40B202"));
            PieChartStyler pieChartStyler = new PieChartStyler(customerChart);
            pieChartStyler.showPieData(entries, colors);
        } catch (Exception ignored) {

        }
    }

    /**
     * 服务指标解释
     */
    public final void showServiceHelp() {
        // Builds three entries for cancel rate, on-time packing rate and bad-comment rate, in the
        // same order as the service rows.
        List<GroupManageEntity.HelpTipListBean> helpTipListBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GroupManageEntity.HelpTipListBean helpTipListBean = new GroupManageEntity.HelpTipListBean();
            if (i == 0) {
                helpTipListBean.setTitle(getString(R.string.fragment_man_cancel_rate));
                helpTipListBean.setDesc(getString(R.string.fragment_man_cancel_text));
            } else if (i == 1) {
                helpTipListBean.setTitle(getString(R.string.fragment_man_pack_rate));
                helpTipListBean.setDesc(getString(R.string.fragment_man_pack_text));
            } else {
                helpTipListBean.setTitle(getString(R.string.fragment_man_bad));
                helpTipListBean.setDesc(getString(R.string.fragment_man_bad_text));
            }
            helpTipListBeans.add(helpTipListBean);
        }
        GroupHelpDialog recentHelpDialog = new GroupHelpDialog(getHostActivity());
        recentHelpDialog.show(helpTipListBeans);
    }

    public void showOrderTimeDialog() {
        // The dialog opens on the last chosen startDate and endDate, which are empty the first
        // time, with a prompt title and the value 30.
        OrderTime2Dialog orderTimeDialog = new OrderTime2Dialog(getHostActivity());
        orderTimeDialog.setListener(new OrderTime2Dialog.RangeListener() {
            @Override
            public void onTip(String message, Dialog dialog) {
                // Messages the dialog reports are shown as a tip through showTip; the dialog stays
                // open.
                showTip(message, false);
            }

            @Override
            public void onRangeSelected(String startDate, String endDate, Dialog dialog) {//时间范围
                // The dialog is closed before loading so the result renders with the dialog gone.
                dialog.dismiss();
                // Saves the raw picked dates so the next showOrderTimeDialog reopens on this
                // range.
                ManageData2Fragment.this.startDate = startDate;
                ManageData2Fragment.this.endDate = endDate;
                // DateUtils.formatRange turns the picked dates into start and end request values
                // from a "yyyy-MM-dd" pattern. selectedType is still "custom" here, so
                // showWmSummary hides the comparison rows for this result.
                String[] dates = DateUtils.formatRange(startDate, endDate, "yyyy-MM-dd");
                presenter.loadWmSummary(dates[0], dates[1], selectedType);
            }
        }).show(startDate, endDate, getString(R.string.please_sel_date), 30);
    }

    /**
     * Title views open the matching help dialog. The two jump views do not navigate here; they
     * post a BusEvent on the default EventBus, and a subscriber elsewhere acts on MANAGE_FLOW or
     * MANAGE_OVER.
     */
    @OnClick({R.id.manage_data_analyse_title,
            R.id.manage_over_title,
            R.id.manage_flow_title,
            R.id.manage_service_title,
            R.id.manage_customer_title,
            R.id.manage_flow_jump,
            R.id.manage_over_jump,
            R.id.fragment_day_data_title})
    public void onClicked(View view) {
        BusEvent busEvent;
        switch (view.getId()) {
            case R.id.manage_data_analyse_title:
                //数据指标
                showSalesHelp();
                break;
            case R.id.manage_over_title:
                //营收指标
                showIncomeHelp();
                break;
            case R.id.manage_flow_title:
                //流量指标
                showFlowHelp();
                break;
            case R.id.manage_service_title:
                //服务指标
                showServiceHelp();
                break;
            case R.id.manage_customer_title:
                //用户分析
                showCustomerHelp();
                break;
            case R.id.manage_flow_jump:
                // A new event is built for each tap, carrying only its type.
                busEvent = new BusEvent();
                busEvent.setType(BusEnum.MANAGE_FLOW);
                EventBus.getDefault().post(busEvent);
                break;
            case R.id.manage_over_jump:
                busEvent = new BusEvent();
                busEvent.setType(BusEnum.MANAGE_OVER);
                EventBus.getDefault().post(busEvent);
                break;
            case R.id.fragment_day_data_title:
                showRevenueHelp();
                break;
        }
    }

    @Override
    public void showTodayStats(TodayDataEntity todayDataEntity) {
        // A null result returns early. The rest runs inside one try, so a failure part-way leaves
        // the fields already set and shows the exception text as a toast.
        if (todayDataEntity == null) return;
        try {
            Calendar calendar = Calendar.getInstance();
            // The "updated at" stamp is the current time minus one minute, formatted "MM-dd HH:mm"
            // and followed by the update suffix.
            calendar.add(Calendar.MINUTE, -1);
            dayTime.setText(StringUtils.formatDate(calendar.getTime(), "MM-dd HH:mm") + getString(R.string.fragment_data_update));
            dayIncome.setText(StringUtils.formatAmount(todayDataEntity.getSumData().getIncomeAmount()));
            dayTurnover.setText(StringUtils.formatAmount(todayDataEntity.getSumData().getTurnoverAmount()));
            dayOrder.setText(StringUtils.nullToEmpty(todayDataEntity.getSumData().getOrderCount()));
            // A missing collect count shows as "0". A missing order count shows as empty text.
            dayColl.setText(StringUtils.orDefault(todayDataEntity.getSumData().getCollectCount(),"0"));

            // The sign of the numeric comparison amount sets the style. Zero shows the flat text
            // in dark with no icon, positive is red with the up icon, and negative is green with
            // the down icon. Non-zero values get a "$" prefix.
            if (todayDataEntity.getCompareData().getAmount() == 0) {
                dayAmount.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                dayAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                dayAmount.setText(getString(R.string.ad_man_flat));
            } else if (todayDataEntity.getCompareData().getAmount() > 0) {
                dayAmount.setTextColor(getResources().getColor(R.color.color_ff0000));
                dayAmount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                // The number is turned into a String by concatenating "" because formatDiff takes
                // a string.
                dayAmount.setText("$" + StringUtils.formatDiff(todayDataEntity.getCompareData().getAmount() + ""));
            } else {
                dayAmount.setTextColor(getResources().getColor(R.color.color_00a305));
                dayAmount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                dayAmount.setText("$" + StringUtils.formatDiff(todayDataEntity.getCompareData().getAmount() + ""));
            }
            if (todayDataEntity.getCharts() != null) {//绘制图表
                // Regroups the chart data by point name across all series, so each name holds one
                // bean per series. Each bean records the index of the series it came from. The gap
                // handling below relies on that index.
                Map<String, List<TodayDataEntity.ChartsBean>> mapdata = new HashMap<>();

                // The outer loop walks the series in order, so each name's list ends up ordered by
                // series index. The gap filling below needs that order to insert at the right
                // positions.
                for (int i = 0; i < todayDataEntity.getCharts().size(); i++) {
                    List<TodayDataEntity.ChartsBean> chartsBeans = todayDataEntity.getCharts().get(i);
                    for (int j = 0; j < chartsBeans.size(); j++) {
                        // Both branches tag the bean with its series index i before storing it.
                        // Beans sharing a name from different series end up in the same list.
                        if (mapdata.containsKey(chartsBeans.get(j).getName())) {
                            List<TodayDataEntity.ChartsBean> chartsBeansNew = mapdata.get(chartsBeans.get(j).getName());
                            chartsBeans.get(j).setIndex(i);
                            chartsBeansNew.add(chartsBeans.get(j));
                        } else {
                            // 2 记录角标
                            chartsBeans.get(j).setIndex(i);
                            // 1 添加数据
                            List<TodayDataEntity.ChartsBean> chartsBeansNew = new ArrayList<>();
                            chartsBeansNew.add(chartsBeans.get(j));
                            mapdata.put(chartsBeans.get(j).getName(), chartsBeansNew);
                        }
                    }
                }
                // 以条目为目标
                Iterator<Map.Entry<String, List<TodayDataEntity.ChartsBean>>> entries = mapdata.entrySet().iterator();
                // Pads each name's list to one bean per series. Example with 3 series: a name
                // found only in series 2 holds [b2]; the missing indexes are [0,1]; add(0) gives
                // [empty,b2], then add(1) gives [empty,empty,b2]. A name found in series 0 and 2
                // becomes [b0,empty,b2].
                while (entries.hasNext()) {
                    Map.Entry<String, List<TodayDataEntity.ChartsBean>> entry = entries.next();
                    // Only names missing from some series are checked; full lists are left alone.
                    if (entry.getValue().size() != todayDataEntity.getCharts().size()) {
                        List<Integer> indexs = new ArrayList();
                        // Collects the series indexes with no bean for this name, in ascending
                        // order. Inserting in ascending order is what keeps each earlier insert
                        // from shifting the positions of later ones.
                        for (int j = 0; j < todayDataEntity.getCharts().size(); j++) {
                            boolean found = false;
                            for (int k = 0; k < entry.getValue().size(); k++) {
                                if (entry.getValue().get(k).getIndex() == j) {
                                    found = true;
                                }
                            }
                            if (!found) {
                                indexs.add(j);
                            }
                        }
                        if (!indexs.isEmpty()) {
                            for (int j = 0; j < indexs.size(); j++) {
                                // The blank ChartsBean takes the gap's position, so showLineChart
                                // reads the right series at index j.
                                entry.getValue().add(indexs.get(j), new TodayDataEntity.ChartsBean());
                            }
                        }
                    }
                }
                // The TreeMap sorts the x labels by String order before charting. The series count
                // is passed as size so one line is created per series.
                showLineChart(new TreeMap<>(mapdata), getHostActivity(), todayDataEntity.getCharts().size());
            }
        } catch (Exception e) {
            // Any failure in building the stats or the chart ends up here as a toast showing the
            // exception text.
            ToastUtils.show(getHostActivity(),e.toString());
        }
    }

    @Override
    public void showWmSummary(WmSummaryEntity wmSummaryEntity) {
        // Returns early on null. Each of the five sections below is skipped when its part is null.
        // They all share one try, so an exception in an earlier section stops every later section
        // from updating.
        if (wmSummaryEntity == null) return;
        try {
            //1 交易
            if (wmSummaryEntity.getTradeData() != null) {
                WmSummaryEntity.TradeDataBean tradeDataBean = wmSummaryEntity.getTradeData();
                dataScore.setText(StringUtils.formatAmount(tradeDataBean.getIncomeAmount()));
                dataScore2.setText(StringUtils.formatAmount(tradeDataBean.getTurnoverAmount()));
                dataScore3.setText(StringUtils.nullToEmpty(tradeDataBean.getOrderCount()));
                // Comparison rows are hidden for "today" and "custom" and shown for the preset
                // past ranges. Values are written whichever range is selected.
                if (selectedType.equals("today") || selectedType.equals("custom")) {
                    dataTip.setVisibility(View.GONE);
                    dataPer.setVisibility(View.GONE);
                    dataTip2.setVisibility(View.GONE);
                    dataPer2.setVisibility(View.GONE);
                    dataTip3.setVisibility(View.GONE);
                    dataPer3.setVisibility(View.GONE);
                } else {
                    dataTip.setVisibility(View.VISIBLE);
                    dataPer.setVisibility(View.VISIBLE);
                    dataTip2.setVisibility(View.VISIBLE);
                    dataPer2.setVisibility(View.VISIBLE);
                    dataTip3.setVisibility(View.VISIBLE);
                    dataPer3.setVisibility(View.VISIBLE);
                    dataTip.setText(compareText);
                    dataTip2.setText(compareText);
                    dataTip3.setText(compareText);
                    // Each diff arrives as a string and is parsed as a double. Zero shows the flat
                    // text, positive red with the up icon, negative green with the down icon. A
                    // diff that cannot be parsed throws and skips the remaining sections.
                    if (Double.parseDouble(tradeDataBean.getDiffIncomeAmount()) == 0) {
                        dataPer.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                        dataPer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        dataPer.setText(getString(R.string.ad_man_flat));
                    } else if (Double.parseDouble(tradeDataBean.getDiffIncomeAmount()) > 0) {
                        dataPer.setTextColor(getResources().getColor(R.color.color_ff0000));
                        dataPer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                        dataPer.setText(StringUtils.formatDiff(tradeDataBean.getDiffIncomeAmount() + ""));
                    } else {
                        dataPer.setTextColor(getResources().getColor(R.color.color_00a305));
                        dataPer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                        dataPer.setText(StringUtils.formatDiff(tradeDataBean.getDiffIncomeAmount() + ""));
                    }
                    if (Double.parseDouble(tradeDataBean.getDiffTurnoverAmount()) == 0) {
                        dataPer2.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                        dataPer2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        dataPer2.setText(getString(R.string.ad_man_flat));
                    } else if (Double.parseDouble(tradeDataBean.getDiffTurnoverAmount()) > 0) {
                        dataPer2.setTextColor(getResources().getColor(R.color.color_ff0000));
                        dataPer2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                        dataPer2.setText(StringUtils.formatDiff(tradeDataBean.getDiffTurnoverAmount() + ""));
                    } else {
                        dataPer2.setTextColor(getResources().getColor(R.color.color_00a305));
                        dataPer2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                        dataPer2.setText(StringUtils.formatDiff(tradeDataBean.getDiffTurnoverAmount() + ""));
                    }
                    if (Double.parseDouble(tradeDataBean.getDiffCount()) == 0) {
                        dataPer3.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                        dataPer3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        dataPer3.setText(getString(R.string.ad_man_flat));
                    } else if (Double.parseDouble(tradeDataBean.getDiffCount()) > 0) {
                        dataPer3.setTextColor(getResources().getColor(R.color.color_ff0000));
                        dataPer3.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                        dataPer3.setText(StringUtils.formatDiff(tradeDataBean.getDiffCount() + ""));
                    } else {
                        dataPer3.setTextColor(getResources().getColor(R.color.color_00a305));
                        dataPer3.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                        dataPer3.setText(StringUtils.formatDiff(tradeDataBean.getDiffCount() + ""));
                    }
                }
            }
            //2 流量
            if (wmSummaryEntity.getFlowData() != null) {
                // The show count is formatted with formatAmount like money. Both conversion rates
                // get a "%" suffix, and so do their diffs, while the show-count diff does not.
                WmSummaryEntity.FlowDataBean flowDataBean = wmSummaryEntity.getFlowData();
                flowScore.setText(StringUtils.formatAmount(flowDataBean.getShowCount()));
                flowScore2.setText(StringUtils.formatAmount(flowDataBean.getClickTransRate()) + "%");
                flowScore3.setText(StringUtils.formatAmount(flowDataBean.getOrderTransRate()) + "%");
                // Uses the same today/custom rule as the trade rows to hide or show this section's
                // comparison rows.
                if (selectedType.equals("today") || selectedType.equals("custom")) {
                    flowTip.setVisibility(View.GONE);
                    flowPer.setVisibility(View.GONE);
                    flowTip2.setVisibility(View.GONE);
                    flowPer2.setVisibility(View.GONE);
                    flowTip3.setVisibility(View.GONE);
                    flowPer3.setVisibility(View.GONE);
                } else {
                    flowTip.setVisibility(View.VISIBLE);
                    flowPer.setVisibility(View.VISIBLE);
                    flowTip2.setVisibility(View.VISIBLE);
                    flowPer2.setVisibility(View.VISIBLE);
                    flowTip3.setVisibility(View.VISIBLE);
                    flowPer3.setVisibility(View.VISIBLE);

                    flowTip.setText(compareText);
                    flowTip2.setText(compareText);
                    flowTip3.setText(compareText);
                    // Same sign-to-style mapping as the trade diffs, applied to the show count.
                    if (Double.parseDouble(flowDataBean.getDiffShowCount()) == 0) {
                        flowPer.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                        flowPer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        flowPer.setText(getString(R.string.ad_man_flat));
                    } else if (Double.parseDouble(flowDataBean.getDiffShowCount()) > 0) {
                        flowPer.setTextColor(getResources().getColor(R.color.color_ff0000));
                        flowPer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                        flowPer.setText(StringUtils.formatDiff(flowDataBean.getDiffShowCount() + ""));
                    } else {
                        flowPer.setTextColor(getResources().getColor(R.color.color_00a305));
                        flowPer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                        flowPer.setText(StringUtils.formatDiff(flowDataBean.getDiffShowCount() + ""));
                    }

                    // The click-rate diff uses the same mapping, with a "%" added after
                    // formatDiff.
                    if (Double.parseDouble(flowDataBean.getDiffClickTransRate()) == 0) {
                        flowPer2.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                        flowPer2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        flowPer2.setText(getString(R.string.ad_man_flat));
                    } else if (Double.parseDouble(flowDataBean.getDiffClickTransRate()) > 0) {
                        flowPer2.setTextColor(getResources().getColor(R.color.color_ff0000));
                        flowPer2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                        flowPer2.setText(StringUtils.formatDiff(flowDataBean.getDiffClickTransRate() + "") + "%");
                    } else {
                        flowPer2.setTextColor(getResources().getColor(R.color.color_00a305));
                        flowPer2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                        flowPer2.setText(StringUtils.formatDiff(flowDataBean.getDiffClickTransRate() + "") + "%");
                    }
                    if (Double.parseDouble(flowDataBean.getDiffOrderTransRate()) == 0) {
                        flowPer3.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                        flowPer3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        flowPer3.setText(getString(R.string.ad_man_flat));
                    } else if (Double.parseDouble(flowDataBean.getDiffOrderTransRate()) > 0) {
                        flowPer3.setTextColor(getResources().getColor(R.color.color_ff0000));
                        flowPer3.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                        flowPer3.setText(StringUtils.formatDiff(flowDataBean.getDiffOrderTransRate() + "") + "%");
                    } else {
                        flowPer3.setTextColor(getResources().getColor(R.color.color_00a305));
                        flowPer3.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                        flowPer3.setText(StringUtils.formatDiff(flowDataBean.getDiffOrderTransRate() + "") + "%");
                    }

                }
            }
            //3 用户
            if (wmSummaryEntity.getCustomerData() != null) {
                // The customer total is written as text, then the pie chart is drawn from the same
                // bean.
                WmSummaryEntity.CustomerDataBean customerDataBean = wmSummaryEntity.getCustomerData();
                customerCount.setText(StringUtils.formatAmount(customerDataBean.getTotalCount()));
                showCustomerChart(customerDataBean);
            }

            //4 服务
            if (wmSummaryEntity.getServiceData() != null) {
                WmSummaryEntity.ServiceDataBean serviceDataBean = wmSummaryEntity.getServiceData();
                // In this section the rate values go into the serviceRule views, and the
                // serviceScore views take the comparison label.
                serviceRule.setText(StringUtils.formatAmount(serviceDataBean.getMchCancelRate()) + "%");
                serviceRule2.setText(StringUtils.formatAmount(serviceDataBean.getPackOnTimeRate()) + "%");
                serviceRule3.setText(StringUtils.formatAmount(serviceDataBean.getMchBadCommentRate()) + "%");
                // Visibility here switches the serviceScore label views and servicePer diff views;
                // the serviceRule values stay visible.
                if (selectedType.equals("today") || selectedType.equals("custom")) {
                    servicePer.setVisibility(View.GONE);
                    serviceScore.setVisibility(View.GONE);
                    serviceScore2.setVisibility(View.GONE);
                    servicePer2.setVisibility(View.GONE);
                    serviceScore3.setVisibility(View.GONE);
                    servicePer3.setVisibility(View.GONE);
                } else {
                    servicePer.setVisibility(View.VISIBLE);
                    serviceScore.setVisibility(View.VISIBLE);
                    serviceScore2.setVisibility(View.VISIBLE);
                    servicePer2.setVisibility(View.VISIBLE);
                    serviceScore3.setVisibility(View.VISIBLE);
                    servicePer3.setVisibility(View.VISIBLE);
                    serviceScore.setText(compareText);
                    serviceScore2.setText(compareText);
                    serviceScore3.setText(compareText);
                    // The cancel-rate diff uses the same zero, positive and negative styling as
                    // the other sections.
                    if (Double.parseDouble(serviceDataBean.getDiffMchCancelRate()) == 0) {
                        servicePer.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                        servicePer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        servicePer.setText(getString(R.string.ad_man_flat));
                    } else if (Double.parseDouble(serviceDataBean.getDiffMchCancelRate()) > 0) {
                        servicePer.setTextColor(getResources().getColor(R.color.color_ff0000));
                        servicePer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                        servicePer.setText(StringUtils.formatDiff(serviceDataBean.getDiffMchCancelRate() + "") + "%");
                    } else {
                        servicePer.setTextColor(getResources().getColor(R.color.color_00a305));
                        servicePer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                        servicePer.setText(StringUtils.formatDiff(serviceDataBean.getDiffMchCancelRate() + "") + "%");
                    }

                    if (Double.parseDouble(serviceDataBean.getDiffPackOnTimeRate()) == 0) {
                        servicePer2.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                        servicePer2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        servicePer2.setText(getString(R.string.ad_man_flat));
                    } else if (Double.parseDouble(serviceDataBean.getDiffPackOnTimeRate()) > 0) {
                        servicePer2.setTextColor(getResources().getColor(R.color.color_ff0000));
                        servicePer2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                        servicePer2.setText(StringUtils.formatDiff(serviceDataBean.getDiffPackOnTimeRate() + "") + "%");
                    } else {
                        servicePer2.setTextColor(getResources().getColor(R.color.color_00a305));
                        servicePer2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                        servicePer2.setText(StringUtils.formatDiff(serviceDataBean.getDiffPackOnTimeRate() + "") + "%");
                    }
                    if (Double.parseDouble(serviceDataBean.getDiffBadCommentRate()) == 0) {
                        servicePer3.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                        servicePer3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        servicePer3.setText(getString(R.string.ad_man_flat));
                    } else if (Double.parseDouble(serviceDataBean.getDiffBadCommentRate()) >= 0) {
                        servicePer3.setTextColor(getResources().getColor(R.color.color_ff0000));
                        servicePer3.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                        servicePer3.setText(StringUtils.formatDiff(serviceDataBean.getDiffBadCommentRate() + "") + "%");
                    } else {
                        servicePer3.setTextColor(getResources().getColor(R.color.color_00a305));
                        servicePer3.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                        servicePer3.setText(StringUtils.formatDiff(serviceDataBean.getDiffBadCommentRate() + "") + "%");
                    }
                }
            }
            //5 商品
            if (wmSummaryEntity.getGoodsData() != null) {
                // Replaces the goods list with the new goods data. This relies on the adapter that
                // setupTabs created.
                adapter.setItems(wmSummaryEntity.getGoodsData());
                // The hint is shown only when the adapter reports no items after the update.
                manageGoodsHint.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

        } catch (Exception ignored) {

        }
    }


}
