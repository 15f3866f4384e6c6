/*
 * Shows traffic statistics for a chosen period. Four tabs (today, yesterday, last 7 days, last 30
 * days) each carry a date range, and selecting one asks SummaryPresenter to load flow data for
 * that range. The result arrives in showFlow, the view callback, which fills the exposure, click
 * and order figures, colours each period-over-period difference, builds a multi-series line chart
 * and fills the source list. tabName is the shared state linking the request to the answer: it is
 * set before each load and read when data arrives to choose captions and series titles. lazyLoad
 * must run first, because it builds the tabs and sends the first request for today.
 */
package com.dalmezo.business.mvp.view.UI;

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
import com.dalmezo.business.adapter.ManageFlowAdapter;
import com.dalmezo.business.bean.GroupManageEntity;
import com.dalmezo.business.bean.ManageFlowEntity;
import com.dalmezo.business.bean.OrderType;
import com.dalmezo.business.dialog.GroupHelpDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.mvp.BaseFragment;

import app.presenter.SummaryPresenter;

import view.ManageDataView;

import app.util.StringUtils;
import app.util.DateUtils;
import app.util.LineChartHelper;

/**
 * Implements ManageDataView itself, so the SummaryPresenter built in createPresenter reports
 * results back into this fragment.
 */
public class ManageData4Fragment extends BaseFragment<ManageDataView, SummaryPresenter> implements ManageDataView {

    public static ManageData4Fragment newInstance() {
        return new ManageData4Fragment();
    }

    @BindView(R.id.fragment_flow_data_chart)
    public LineChart lineChart;

    @BindView(R.id.fragment_flow_rv)
    public RecyclerView orderRv;

    @BindView(R.id.fragment_analyse_tabLayout)
    public TabLayout mTabLayout;

    /**
     * flowPer to flowPer5 show the differences for exposed users, clicking users, ordering users,
     * click rate and order rate, in that order. flowTip to flowTip5 hold the comparison caption,
     * and showFlow gives all five the same text.
     */
    @BindView(R.id.manage_data_per)
    public TextView flowPer;

    @BindView(R.id.manage_data_per2)
    public TextView flowPer2;

    @BindView(R.id.manage_data_per3)
    public TextView flowPer3;

    @BindView(R.id.manage_data_per4)
    public TextView flowPer4;

    @BindView(R.id.manage_data_per5)
    public TextView flowPer5;

    @BindView(R.id.manage_data_tip)
    public TextView flowTip;

    @BindView(R.id.manage_data_tip2)
    public TextView flowTip2;

    @BindView(R.id.manage_data_tip3)
    public TextView flowTip3;

    @BindView(R.id.manage_data_tip4)
    public TextView flowTip4;

    @BindView(R.id.manage_data_tip5)
    public TextView flowTip5;

    /**
     * In the exposure, click and order rows, count fields get one resource suffix, number fields
     * another, and rate fields a percent sign.
     */
    @BindView(R.id.fragment_flow_exposure_count)
    public TextView flowExpCount;

    @BindView(R.id.fragment_flow_exp_number)
    public TextView flowExpNumber;

    @BindView(R.id.fragment_flow_click_rate)
    public TextView flowClickRate;

    @BindView(R.id.fragment_flow_click_count)
    public TextView flowClickCount;

    @BindView(R.id.fragment_flow_click_number)
    public TextView flowClickNumber;

    @BindView(R.id.fragment_flow_order_rate)
    public TextView flowOrderRate;

    @BindView(R.id.fragment_flow_order_count)
    public TextView flowOrderCount;

    @BindView(R.id.fragment_flow_order_number)
    public TextView flowOrderNumber;

    /**
     * Update-time line, visible only while the selected tab's name contains the today label.
     */
    @BindView(R.id.fragment_day_data_time)
    public TextView dayTime;

    /**
     * Type key of the selected tab. Its default matches the type of the first tab built in
     * initTabs, and lazyLoad sends it with the first request.
     */
    public String tabType = "today";
    /**
     * Display name of the selected tab. showFlow and showChart check whether it contains the today
     * label; otherwise they use it without its first character in captions, so it must be
     * non-empty when that branch runs.
     */
    public String tabName = "";

    /**
     * Tab definitions in display order. Each OrderType is also stored as its tab view's tag so the
     * listener can read it back.
     */
    public List<OrderType> orderTypes = new ArrayList<>();

    public ManageFlowAdapter flowAdapter;

    /**
     * Shared end point for the 7-day and 30-day ranges. It is captured once, when the fragment is
     * created, not at each request.
     */
    public Calendar endCalendar = Calendar.getInstance();

    @Override
    public SummaryPresenter createPresenter() {
        return new SummaryPresenter();
    }

    /**
     * Connects the source list to its adapter, then builds the four period tabs. The listener is
     * attached only after every tab is added, so adding tabs sends no request; lazyLoad sends the
     * first one itself.
     */
    public final void initTabs() {
        //流量分布
        flowAdapter = new ManageFlowAdapter(null, getHostActivity(), orderRv);
        // Vertical list whose items showFlow replaces through setItems.
        orderRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        orderRv.setAdapter(flowAdapter);

        //常规统计
        Calendar calendar = Calendar.getInstance();
        // One Calendar moves backwards by cumulative offsets: 0, then -1, then -6 more, then -23
        // more. Today and yesterday use the same moved calendar for both ends, while the 7-day and
        // 30-day ranges end at endCalendar.
        String[] today = DateUtils.getDayRange(calendar, calendar);
        orderTypes.add(new OrderType(getString(R.string.activity_all_today), today[0], today[1], "today"));
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        String[] yesterday = DateUtils.getDayRange(calendar, calendar);
        orderTypes.add(new OrderType(getString(R.string.ad_group_yesterday), yesterday[0], yesterday[1], "yesterday"));
        // After -1 and -6 the calendar is 7 days before today; starting from day 40 of the year it
        // is now day 33.
        calendar.add(Calendar.DAY_OF_YEAR, -6);
        String[] last7Days = DateUtils.getDayRange(calendar, endCalendar);
        orderTypes.add(new OrderType(getString(R.string.activity_all_7day), last7Days[0], last7Days[1], "day7"));
        // Another -23 makes 30 days back in total, so day 40 becomes day 10. Calendar.add rolls
        // across year boundaries when needed.
        calendar.add(Calendar.DAY_OF_YEAR, -23);
        String[] last30Days = DateUtils.getDayRange(calendar, endCalendar);
        orderTypes.add(new OrderType(getString(R.string.activity_all_30day), last30Days[0], last30Days[1], "day30"));

        // Removes tabs left from an earlier call before adding new ones.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < orderTypes.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View tabView = LayoutInflater.from(getHostActivity()).inflate(R.layout.wm_item_tab_view, null);
            TextView tvTab = tabView.findViewById(R.id.product_item_tab_tv);
            // Only the first tab's text view starts in the selected state, matching the default
            // tabType.
            if (i == 0) tvTab.setSelected(true);
            tvTab.setText(orderTypes.get(i).getName());
            // The OrderType travels as the view tag and onTabSelected casts it back, so the tag
            // must stay an OrderType.
            tabView.setTag(orderTypes.get(i));
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Updates tabType and tabName before calling the presenter, so the captions in
                    // showFlow match the tab that made the request. Any exception here, such as a
                    // missing custom view, is swallowed and no load is sent.
                    OrderType orderType = (OrderType) tab.getCustomView().getTag();
                    tabType = orderType.getType();
                    tabName = orderType.getName();
                    presenter.loadFlowData(orderType.getStartTime(), orderType.getEndTime(), tabType);
                } catch (Exception e) {
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so tapping it again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showFlow(ManageFlowEntity entity) {
        // A null result leaves every view as it was. All later steps share one try block, so the
        // first exception, for example a diff string that Double.parseDouble cannot read, stops
        // the remaining fields, the chart and the source list from updating.
        if (entity == null) return;
        try {
            if (entity.getSumData() != null) {
                //今日更新时间
                if (tabName.contains(getString(R.string.activity_all_today))) {
                    dayTime.setVisibility(View.VISIBLE);
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MINUTE, -1);
                    dayTime.setText(StringUtils.formatDate(calendar.getTime(), "MM-dd HH:mm") + getString(R.string.fragment_data_update));
                } else {
                    dayTime.setVisibility(View.GONE);
                }

                ManageFlowEntity.SumDataBean sumDataBean = entity.getSumData();

                //曝光信息
                flowExpCount.setText(StringUtils.nullToEmpty(sumDataBean.getuShowCount()) + getString(R.string.fragment_man_people));
                flowExpNumber.setText(StringUtils.nullToEmpty(sumDataBean.getShowCount()) + getString(R.string.package_card_order));

                //点击信息
                flowClickRate.setText(StringUtils.formatAmount(sumDataBean.getClickRate()) + "%");
                flowClickCount.setText(StringUtils.nullToEmpty(sumDataBean.getuClickCount()) + getString(R.string.fragment_man_people));
                flowClickNumber.setText(StringUtils.nullToEmpty(sumDataBean.getClickCount()) + getString(R.string.package_card_order));

                //下单信息
                flowOrderRate.setText(StringUtils.formatAmount(sumDataBean.getOrderRate()) + "%");
                flowOrderCount.setText(StringUtils.nullToEmpty(sumDataBean.getuOrderCount()) + getString(R.string.fragment_man_people));
                flowOrderNumber.setText(StringUtils.nullToEmpty(sumDataBean.getOrderCount()) + getString(R.string.package_card_order));

                // One caption serves all five diff rows. The today tab compares with yesterday;
                // any other tab gets a prefix plus its own name without the first character.
                String tip = tabName.contains(getString(R.string.activity_all_today)) ? getString(R.string.fragment_man_compared_to_yesterday) : getString(R.string.ad_man_compare_to) + tabName.substring(1);
                //曝光人差
                flowTip.setText(tip);
                // Each diff follows the same three-way rule on its parsed value. Zero shows the
                // flat text in the dark colour with no icon; positive shows the formatted value in
                // red with the up icon; negative shows it in green with the down icon. For example
                // "0.0" parses to 0 and counts as flat, while "-3" takes the down branch.
                if (Double.parseDouble(sumDataBean.getuShowDiffCount()) == 0) {
                    flowPer.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                    flowPer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    flowPer.setText(getString(R.string.ad_man_flat));
                } else if (Double.parseDouble(sumDataBean.getuShowDiffCount()) > 0) {
                    flowPer.setTextColor(getResources().getColor(R.color.color_ff0000));
                    flowPer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                    flowPer.setText(StringUtils.formatAmount(sumDataBean.getuShowDiffCount()));
                } else {
                    flowPer.setTextColor(getResources().getColor(R.color.color_00a305));
                    flowPer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                    flowPer.setText(StringUtils.formatAmount(sumDataBean.getuShowDiffCount()));
                }

                //点击人差
                flowTip2.setText(tip);
                if (Double.parseDouble(sumDataBean.getuClickDiffCount()) == 0) {
                    flowPer2.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                    flowPer2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    flowPer2.setText(getString(R.string.ad_man_flat));
                } else if (Double.parseDouble(sumDataBean.getuClickDiffCount()) > 0) {
                    flowPer2.setTextColor(getResources().getColor(R.color.color_ff0000));
                    flowPer2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                    flowPer2.setText(StringUtils.formatAmount(sumDataBean.getuClickDiffCount()));
                } else {
                    flowPer2.setTextColor(getResources().getColor(R.color.color_00a305));
                    flowPer2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                    flowPer2.setText(StringUtils.formatAmount(sumDataBean.getuClickDiffCount()));
                }

                //下单人差
                flowTip3.setText(tip);
                if (Double.parseDouble(sumDataBean.getuOrderDiffCount()) == 0) {
                    flowPer3.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                    flowPer3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    flowPer3.setText(getString(R.string.ad_man_flat));
                } else if (Double.parseDouble(sumDataBean.getuOrderDiffCount()) > 0) {
                    flowPer3.setTextColor(getResources().getColor(R.color.color_ff0000));
                    flowPer3.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                    flowPer3.setText(StringUtils.formatAmount(sumDataBean.getuOrderDiffCount()));
                } else {
                    flowPer3.setTextColor(getResources().getColor(R.color.color_00a305));
                    flowPer3.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                    flowPer3.setText(StringUtils.formatAmount(sumDataBean.getuOrderDiffCount()));
                }

                //点击率差
                flowTip4.setText(tip);
                // The two rate diffs use the same rule but append a percent sign to the value.
                if (Double.parseDouble(sumDataBean.getClickDiffRate()) == 0) {
                    flowPer4.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                    flowPer4.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    flowPer4.setText(getString(R.string.ad_man_flat));
                } else if (Double.parseDouble(sumDataBean.getClickDiffRate()) > 0) {
                    flowPer4.setTextColor(getResources().getColor(R.color.color_ff0000));
                    flowPer4.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                    flowPer4.setText(StringUtils.formatAmount(sumDataBean.getClickDiffRate()) + "%");
                } else {
                    flowPer4.setTextColor(getResources().getColor(R.color.color_00a305));
                    flowPer4.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                    flowPer4.setText(StringUtils.formatAmount(sumDataBean.getClickDiffRate()) + "%");
                }

                //下单率差
                flowTip5.setText(tip);
                if (Double.parseDouble(sumDataBean.getOrderDiffRate()) == 0) {
                    flowPer5.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                    flowPer5.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    flowPer5.setText(getString(R.string.ad_man_flat));
                } else if (Double.parseDouble(sumDataBean.getOrderDiffRate()) > 0) {
                    flowPer5.setTextColor(getResources().getColor(R.color.color_ff0000));
                    flowPer5.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                    flowPer5.setText(StringUtils.formatAmount(sumDataBean.getOrderDiffRate()) + "%");
                } else {
                    flowPer5.setTextColor(getResources().getColor(R.color.color_00a305));
                    flowPer5.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                    flowPer5.setText(StringUtils.formatAmount(sumDataBean.getOrderDiffRate()) + "%");
                }

                //实现图表创建
                if (entity.getCharts() != null) {
                    // Group chart points by name across all series
                    Map<String, List<ManageFlowEntity.ChartsBean>> map = new HashMap<>();
                    // Each inner list of getCharts is one series. Every point is stamped with its
                    // series number j and grouped under its name, so each name's list gathers its
                    // points in ascending series order.
                    for (int j = 0; j < entity.getCharts().size(); j++) {
                        List<ManageFlowEntity.ChartsBean> chartsBeans = entity.getCharts().get(j);
                        for (int k = 0; k < chartsBeans.size(); k++) {
                            if (map.containsKey(chartsBeans.get(k).getName())) {
                                List<ManageFlowEntity.ChartsBean> list = map.get(chartsBeans.get(k).getName());
                                chartsBeans.get(k).setIndex(j);
                                list.add(chartsBeans.get(k));
                            } else {
                                chartsBeans.get(k).setIndex(j);
                                List<ManageFlowEntity.ChartsBean> list = new ArrayList<>();
                                list.add(chartsBeans.get(k));
                                map.put(chartsBeans.get(k).getName(), list);
                            }
                        }
                    }

                    // Pad names missing from some series with empty points
                    for (Map.Entry<String, List<ManageFlowEntity.ChartsBean>> entry : map.entrySet()) {
                        // A name missing from some series gets an empty ChartsBean inserted at
                        // each missing series number, in ascending order, so afterwards list
                        // position equals series number. With three series and a name found only
                        // in series 1, the list [b] has missing [0, 2]: inserting at 0 gives
                        // [empty, b], then at 2 gives [empty, b, empty]. A list whose size already
                        // equals the series count is left as is.
                        if (entry.getValue().size() != entity.getCharts().size()) {
                            List<Integer> index = new ArrayList<>();
                            for (int k = 0; k < entity.getCharts().size(); k++) {
                                boolean found = false;
                                for (int l = 0; l < entry.getValue().size(); l++) {
                                    if (entry.getValue().get(l).getIndex() == k) {
                                        found = true;
                                    }
                                }
                                if (!found) {
                                    index.add(k);
                                }
                            }
                            if (!index.isEmpty()) {
                                for (int m = 0; m < index.size(); m++) {
                                    entry.getValue().add(index.get(m), new ManageFlowEntity.ChartsBean());
                                }
                            }

                        }
                    }

                    // The TreeMap copy orders the x axis by name in natural String order, so "10"
                    // comes before "9" unless names are zero-padded. The series count tells
                    // showChart how many lines to build.
                    showChart(new TreeMap<>(map), getHostActivity(), entity.getCharts().size());
                }
            }

            // The list starts with a header row built from three resource strings, followed by the
            // entity's source rows. A null source leaves the adapter's current items untouched; an
            // empty one shows only the header.
            if (entity.getSource() != null) {
                List<ManageFlowEntity.SourceBean> sourceBeans = new ArrayList<>();
                sourceBeans.add(new ManageFlowEntity.SourceBean(getString(R.string.fragment_man_show_position), getString(R.string.fragment_man_show_number), getString(R.string.fragment_man_click_number)));
                if (!entity.getSource().isEmpty()) sourceBeans.addAll(entity.getSource());
                flowAdapter.setItems(sourceBeans);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each of the two ids opens its own help dialog; other ids fall through with no action.
     */
    @OnClick({R.id.include_data_expect, R.id.manage_flow_title})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.include_data_expect:
                showFlowHelpDialog();
                break;
            case R.id.manage_flow_title:
                showStatisticsHelpDialog();
                break;
        }
    }

    //流量分布帮助弹窗
    public final void showFlowHelpDialog() {
        // Builds five title-and-description tips in a fixed order, each loop index choosing its
        // pair of strings, and shows them in a new GroupHelpDialog.
        List<GroupManageEntity.HelpTipListBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            GroupManageEntity.HelpTipListBean tipListBean = new GroupManageEntity.HelpTipListBean();
            if (i == 0) {
                tipListBean.setTitle(getString(R.string.assistance_data_exp));
                tipListBean.setDesc(getString(R.string.fragment_man_user_number));
            } else if (i == 1) {
                tipListBean.setTitle(getString(R.string.fragment_man_click_user));
                tipListBean.setDesc(getString(R.string.fragment_man_click_user_text));
            } else if (i == 2) {
                tipListBean.setTitle(getString(R.string.fragment_man_place_user));
                tipListBean.setDesc(getString(R.string.fragment_man_place_user_text));
            } else if (i == 3) {
                tipListBean.setTitle(getString(R.string.fragment_man_click_rate));
                tipListBean.setDesc(getString(R.string.fragment_man_click_text));
            } else {
                tipListBean.setTitle(getString(R.string.fragment_man_place));
                tipListBean.setDesc(getString(R.string.fragment_man_place_text));
            }
            list.add(tipListBean);
        }
        new GroupHelpDialog(getHostActivity()).show(list);
    }

    //图表
    public final void showChart(Map<String, List<ManageFlowEntity.ChartsBean>> charts, Context context, int chartIndex) {
        // Turns the name-keyed, series-aligned map into LineChartHelper input: one value list,
        // title and colour per series, and for each x point an index, a label and tooltip lines.
        // Series 0 is the selected period in blue; every other series is titled as the comparison
        // period in orange. Any exception, such as a count that fails Float.parseFloat or a name
        // with more points than there are series, clears the chart instead.
        try {
            List<String> titles = new ArrayList<>();
            List<Integer> lineColor = new ArrayList<>();
            List<List<Float>> datas = new ArrayList();
            for (int i = 0; i < chartIndex; i++) {
                datas.add(new ArrayList<>());
                if (i == 0) {
                    titles.add(tabName);
                    lineColor.add(Color.parseColor("#0062FF"));
                } else {
                    titles.add(tabName.contains(getString(R.string.activity_all_today)) ? getString(R.string.ad_group_yesterday) : getString(R.string.fragment_man_before) + tabName.substring(1));
                    lineColor.add(Color.parseColor("#FF7800"));
                }
            }
            //列表初始化

            //x轴
            ArrayList<Float> xValues = new ArrayList<>();
            //x轴标识
            ArrayList<String> xLabel = new ArrayList<>();
            //点击展示的内容
            List<List<String>> valueLabel = new ArrayList<>();


            // x positions are consecutive indices in the TreeMap's name order, with the name
            // itself as the label; names a, b and c get x values 0, 1 and 2.
            int index = 0;
            for (Map.Entry<String, List<ManageFlowEntity.ChartsBean>> entry : charts.entrySet()) {
                //X轴标识
                xValues.add((float) index);
                xLabel.add(StringUtils.nullToEmpty(entry.getKey()));


                List<String> info = new ArrayList<>();
                for (int i = 0; i < entry.getValue().size(); i++) {
                    // List position i is the series number, which the padding in showFlow
                    // guarantees, so the value goes to series i and its tooltip line takes the
                    // matching title. A count of "12.5" in series 0 adds 12.5 to the first line,
                    // plus a tooltip of tabName, a colon and the formatted amount.
                    Float value = Float.parseFloat(entry.getValue().get(i).getCount());
                    datas.get(i).add(value);
                    String title = tabName.contains(getString(R.string.activity_all_today)) ? getString(R.string.ad_group_yesterday) : getString(R.string.fragment_man_before) + tabName.substring(1);
                    info.add(
                            i == 0 ? tabName + ":" + StringUtils.formatAmount(value) : title + ":" + StringUtils.formatAmount(value)
                    );

                }
                valueLabel.add(info);
                index++;
            }
            // All lists are parallel: xValues, xLabel and valueLabel have one entry per name, and
            // each series list in datas has one value per name.
            new LineChartHelper(lineChart).showLineChart(xValues, datas, titles, lineColor, xLabel, valueLabel, 4, context);
        } catch (Exception e) {
            lineChart.clear();
        }
    }

    //常规统计帮助弹窗
    public final void showStatisticsHelpDialog() {
        // Builds seven tips in a fixed order; the first sets no title text, only a description,
        // and each of the others pairs a title with its text. All go to a new GroupHelpDialog.
        List<GroupManageEntity.HelpTipListBean> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            GroupManageEntity.HelpTipListBean tipListBean = new GroupManageEntity.HelpTipListBean();
            if (i == 0) {
                tipListBean.setTitle("");
                tipListBean.setDesc(getString(R.string.fragment_man_show_statistics));
            } else if (i == 1) {
                tipListBean.setTitle(getString(R.string.fragment_home_banner));
                tipListBean.setDesc(getString(R.string.fragment_man_home_banner_text));
            } else if (i == 2) {
                tipListBean.setTitle(getString(R.string.fragment_man_hot));
                tipListBean.setDesc(getString(R.string.fragment_man_hot_text));
            } else if (i == 3) {
                tipListBean.setTitle(getString(R.string.fragment_man_push));
                tipListBean.setDesc(getString(R.string.fragment_man_push_text));
            } else if (i == 4) {
                tipListBean.setTitle(getString(R.string.fragment_man_pop));
                tipListBean.setDesc(getString(R.string.fragment_man_pop_text));
            } else if (i == 5) {
                tipListBean.setTitle(getString(R.string.fragment_man_popularity));
                tipListBean.setDesc(getString(R.string.fragment_man_popularity_text));
            } else {
                tipListBean.setTitle(getString(R.string.fragment_man_time));
                tipListBean.setDesc(getString(R.string.fragment_man_time_text));
            }
            list.add(tipListBean);
        }
        new GroupHelpDialog(getHostActivity()).show(list);
    }

    /**
     * Layout for this fragment; it must contain every id bound above and both ids handled in
     * onClicked.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_manage_data4;
    }

    /**
     * Sets tabName to the today label so showFlow treats the answer as today, builds the tabs,
     * then requests today's range with the default tabType, because adding the tabs sends no
     * request.
     */
    @Override
    public void lazyLoad() {
        tabName = getString(R.string.activity_all_today);
        initTabs();
        Calendar calendar = Calendar.getInstance();
        String[] startToEnd = DateUtils.getDayRange(calendar, calendar);
        presenter.loadFlowData(startToEnd[0], startToEnd[1], tabType);
    }

    /**
     * Nothing is prepared here; all setup happens in lazyLoad.
     */
    @Override
    public void initData() {

    }

    /**
     * Returns null, so callers get no date type from this fragment.
     */
    @Override
    public ManageDataFragment.DateType getDateType() {
        return null;
    }
}
