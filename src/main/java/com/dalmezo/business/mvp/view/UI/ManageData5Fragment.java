/*
 * Drives a customer-analytics screen with four sections: customer counts, repurchase, purchase
 * frequency and pre-loss customers. lazyLoad builds three tab rows from shared OrderType lists and
 * fires the first presenter requests. Tab taps fire further requests, and the presenter's results
 * come back through the ManageDataView callbacks (showCustomer, showCustomerRe, showCustomerPre,
 * showCustomerPreList), which fill text views and hand chart rows to the chart helpers. Two fields
 * carry state from the request side to the callback side: selectedDayRangeName labels the customer
 * comparison and repurchaseTipText labels the repurchase section. The fixed calendar field is the
 * end of every date range built here.
 */
package com.dalmezo.business.mvp.view.UI;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.GroupManageEntity;
import com.dalmezo.business.bean.ManageCustomerEntity;
import com.dalmezo.business.bean.ManageCustomerPreEntity;
import com.dalmezo.business.bean.ManageCustomerReEntity;
import com.dalmezo.business.bean.OrderType;
import com.dalmezo.business.dialog.GroupHelpDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.mvp.BaseFragment;

import app.presenter.SummaryPresenter;

import view.ManageDataView;

import app.util.ComboChartHelper;
import app.util.DateUtils;
import app.util.LineChartHelper;
import app.util.StringUtils;

/**
 * <ul>
 * <li>经营管理 顾客经营模块</li>
 * </ul>
 */
public class ManageData5Fragment extends BaseFragment<ManageDataView, SummaryPresenter> implements ManageDataView {

    // 顾客tabLayout
    @BindView(R.id.fragment_customer_tabLayout)
    public TabLayout mTabLayout;
    // 复购tabLayout
    @BindView(R.id.fragment_re_tabLayout)
    public TabLayout mReTabLayout;
    // 会员消费频率tabLayout
    @BindView(R.id.fragment_freq_tabLayout)
    public TabLayout mFreqTabLayout;
    // 日期实体集合
    public List<OrderType> dayOrderTypes = new ArrayList<>();
    /**
     * Holds the week and month entries behind the repurchase tabs. Their start and end strings are
     * empty, so only the name and the type string tell them apart.
     */
    public List<OrderType> periodOrderTypes = new ArrayList<>();
    // 当前选中的daytab名称
    public String selectedDayRangeName = "";

    // 业绩展示部分
    // 下单顾客
    @BindView(R.id.fragment_customer_order)
    public TextView customerOrder;
    // 下单顾客时间对比
    @BindView(R.id.fragment_customer_sub)
    public TextView customerSub;
    // 新增顾客
    @BindView(R.id.fragment_customer_new)
    public TextView customerNew;
    // 老顾客
    @BindView(R.id.fragment_customer_old)
    public TextView customerOld;
    // 对比差距
    @BindView(R.id.fragment_customer_dif)
    public TextView customerDif;
    // 顾客表格
    @BindView(R.id.fragment_customer_chart)
    public LineChart customerChart;
    // 进店顾客
    @BindView(R.id.fragment_re_customer)
    public TextView customerRe;
    // 进店顾客对比差距
    @BindView(R.id.fragment_re_dif)
    public TextView customerReDif;
    // 提示
    @BindView(R.id.fragment_re_tip)
    public TextView customerReTip;
    // 新增顾客
    @BindView(R.id.fragment_re_new)
    public TextView customerReNew;
    // 新增顾客复购率
    @BindView(R.id.fragment_re_new_rate)
    public TextView customerReRateNew;
    // 老顾客
    @BindView(R.id.fragment_re_old)
    public TextView customerReOld;
    // 老顾客复购率
    @BindView(R.id.fragment_re_old_rate)
    public TextView customerReRateOld;
    // 总体复购率
    @BindView(R.id.fragment_re_rate)
    public TextView customerReRate;
    // 复购率表格
    @BindView(R.id.fragment_re_chart)
    public LineChart customerReChart;

    // 消费频率部分
    // 人均消费频率
    @BindView(R.id.fragment_freq_count)
    public TextView customerFreqCount;
    // 消费频率表格
    @BindView(R.id.fragment_freq_combined_chart)
    public CombinedChart combinedChart;

    // 预流失顾客部分
    // 活跃顾客
    @BindView(R.id.fragment_pre_active)
    public TextView customerPreActive;
    // 沉默顾客
    @BindView(R.id.fragment_pre_inactive)
    public TextView customerPreInActive;
    // 预流失顾客
    @BindView(R.id.fragment_pre_leave)
    public TextView customerPreLeave;
    // 三种顾客增减比
    @BindView(R.id.fragment_pre_dv)
    public TextView customerPreDv;
    // 预流失表格
    @BindView(R.id.fragment_pre_chart)
    public LineChart customerPreChart;
    // 复购提示文字
    public String repurchaseTipText = "";
    // 日期范围的结束时间
    public Calendar calendar = Calendar.getInstance();

    /**
     * 初始化 程序 tabbar select
     */
    public final void initDayTabs() {
        // 一周的时间范围
        Calendar startC = Calendar.getInstance();
        // The same Calendar is shifted again below, so the offsets add up instead of each counting
        // from now.
        int sub = -7;
        startC.add(Calendar.DAY_OF_YEAR, sub);
        // DateUtils.getDayRange returns start and end as indexes 0 and 1; the end is the shared
        // calendar field, so every day range ends at the moment the fragment was created.
        String[] dateArr = DateUtils.getDayRange(startC, calendar);
        // Entry 0 is the 7-day range tagged "day7". lazyLoad uses this index as the default for
        // both the customer list and the frequency detail.
        dayOrderTypes.add(new OrderType(getString(R.string.activity_all_7day), dateArr[0], dateArr[1], "day7"));

        // 30天的时间范围
        sub = -23;
        // Adding -23 to the -7 already applied puts the start 30 days back (now - 7 - 23 = now -
        // 30), which matches the "day30" entry.
        startC.add(Calendar.DAY_OF_YEAR, sub);
        dateArr = DateUtils.getDayRange(startC, calendar);
        dayOrderTypes.add(new OrderType(getString(R.string.activity_all_30day), dateArr[0], dateArr[1], "day30"));
        // layout
        mTabLayout.removeAllTabs();
        // Each tab gets an inflated custom view whose tag is its OrderType. The listener reads the
        // range back from this tag, not from the tab position.
        for (int i = 0; i < dayOrderTypes.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View tabView = LayoutInflater.from(getHostActivity()).inflate(R.layout.wm_item_tab_view, null);
            TextView tabTv = tabView.findViewById(R.id.product_item_tab_tv);
            // Only the first tab's text starts in the selected state. This matches TabLayout
            // selecting the first tab added and lazyLoad loading entry 0 by default.
            if (i == 0) {
                tabTv.setSelected(true);
            }
            tabTv.setText(dayOrderTypes.get(i).getName());
            tabView.setTag(dayOrderTypes.get(i));
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab);
        }
        // The listener is registered after the tabs are added, so the automatic selection of the
        // first tab fires no callback. The initial load therefore comes from lazyLoad, not from
        // here.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any failure, such as a missing tag or a failed cast, is swallowed. The section
                // then keeps whatever it showed before.
                try {
                    View tabView = tab.getCustomView();
                    OrderType orderType = (OrderType) tabView.getTag();
                    // The name is stored before the request so that showCustomer labels the
                    // comparison with the range that was actually asked for.
                    selectedDayRangeName = orderType.getName();
                    presenter.loadCustomerList(orderType.getStartTime(), orderType.getEndTime(), orderType.getType());
                } catch (Exception e) {

                }
            }

            // Unselecting needs no work, because the next selection triggers its own load.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting does nothing, so tapping the active tab again does not reload the data.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始复购率的时间选择
     */
    public final void initPeriodTabs() {
        // Both entries pass empty start and end times. The request can only be told apart by the
        // "week" or "month" type string.
        periodOrderTypes.add(new OrderType(getString(R.string.fragment_man_week), "", "", "week"));
        periodOrderTypes.add(new OrderType(getString(R.string.fragment_man_month), "", "", "month"));

        // buildLayout
        mReTabLayout.removeAllTabs();
        // Builds the tabs the same way as the day tabs, with each OrderType kept as its view's tag
        // and the first text pre-selected.
        for (int i = 0; i < periodOrderTypes.size(); i++) {
            TabLayout.Tab tab = mReTabLayout.newTab();
            View tabView = LayoutInflater.from(getHostActivity()).inflate(R.layout.wm_item_tab_view, null);
            TextView tabTv = tabView.findViewById(R.id.product_item_tab_tv);
            if (i == 0) {
                tabTv.setSelected(true);
            }
            tabTv.setText(periodOrderTypes.get(i).getName());
            tabView.setTag(periodOrderTypes.get(i));
            tab.setCustomView(tabView);
            mReTabLayout.addTab(tab);
        }
        // As with the day tabs, this is registered after the tabs exist, so the default week load
        // comes from lazyLoad.
        mReTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    View tabView = tab.getCustomView();
                    OrderType orderType = (OrderType) tabView.getTag();
                    String time = orderType.getName();
                    // Any name that does not contain the week label, including the month tab, gets
                    // the month tip. The tip is set before the request so showCustomerRe shows
                    // text that matches the chosen period.
                    if (time.contains(getString(R.string.fragment_man_week))) {
                        repurchaseTipText = getString(R.string.fragment_man_week_1);
                    } else {
                        repurchaseTipText = getString(R.string.fragment_man_month_1);
                    }
                    // Retention is requested with the tab's empty times and its period type.
                    presenter.loadCustomerRetention(orderType.getStartTime(), orderType.getEndTime(), orderType.getType());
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
     * 初始化消费频率的时间选择
     */
    public final void initFrequencyTabs() {
        // Reuses dayOrderTypes, so initDayTabs must run first. Otherwise the list is empty and no
        // frequency tabs are built.
        mFreqTabLayout.removeAllTabs();
        for (int i = 0; i < dayOrderTypes.size(); i++) {
            TabLayout.Tab tab = mFreqTabLayout.newTab();
            View tabView = LayoutInflater.from(getHostActivity()).inflate(R.layout.wm_item_tab_view, null);
            TextView tabTv = tabView.findViewById(R.id.product_item_tab_tv);
            if (i == 0) {
                tabTv.setSelected(true);
            }
            tabTv.setText(dayOrderTypes.get(i).getName());
            tabView.setTag(dayOrderTypes.get(i));
            tab.setCustomView(tabView);
            mFreqTabLayout.addTab(tab);
        }
        // Registered after the tabs are added, so the first tab's automatic selection does not
        // reach this listener.
        mFreqTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    View tabView = tab.getCustomView();
                    OrderType orderType = (OrderType) tabView.getTag();
                    // Frequency detail is requested for the chosen day range. selectedDayRangeName
                    // is left alone, so the customer section's label does not change.
                    presenter.loadCustomerPreDetail(orderType.getStartTime(), orderType.getEndTime(), orderType.getType());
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
     * Plain factory that passes no arguments. All setup happens later in lazyLoad.
     */
    public static ManageData5Fragment newInstance() {
        return new ManageData5Fragment();
    }


    /**
     * bar 顾客消费频率表
     *
     * @param chartsBeans :
     */
    public final void showFrequencyChart(List<ManageCustomerPreEntity.ChartsBean> chartsBeans) {
        // If any count fails to parse, the whole update is abandoned and the previous chart stays.
        try {
            // A null or empty list returns early without clearing the chart, so old bars stay
            // visible.
            if (chartsBeans == null || chartsBeans.isEmpty()) {
                return;
            }
            List<String> dates = new ArrayList<>();
            ArrayList<BarEntry> data = new ArrayList<>();
            for (int i = 0; i < chartsBeans.size(); i++) {
                ManageCustomerPreEntity.ChartsBean item = chartsBeans.get(i);
                dates.add(item.getName());
                // X is the list index, so bars sit evenly spaced in server order. The count string
                // is parsed to a float (for example "12" becomes 12f), and the source item rides
                // along as the entry's data.
                data.add(new BarEntry(i, Float.parseFloat(item.getCount()), item));
            }
            // A new helper is built for every call. It wraps the same bound CombinedChart, so each
            // call redraws that one view.
            ComboChartHelper chartHelper = new ComboChartHelper(combinedChart);
            // The row names are used unchanged as axis labels, index for index with the bars. Two
            // fixed colours are passed to the helper.
            chartHelper.showBarChart(dates, data, "", Color.parseColor("#04C678"), Color.parseColor("#C7C8D0"), getHostActivity());
        } catch (Exception e) {

        }
    }

    /**
     * 帮助说明弹框
     */
    public final void showCustomerHelp() {
        // Builds a fixed list of three help entries in order: ordering customers, new customers,
        // then old customers.
        List<GroupManageEntity.HelpTipListBean> help = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GroupManageEntity.HelpTipListBean bean = new GroupManageEntity.HelpTipListBean();
            if (i == 0) {
                bean.setTitle(getString(R.string.fragment_man_place_user));
                bean.setDesc(getString(R.string.fragment_man_user_text));

            } else if (i == 1) {
                bean.setTitle(getString(R.string.fragment_new_user));
                bean.setDesc(getString(R.string.fragment_man_new_text));
            } else {
                bean.setTitle(getString(R.string.fragment_man_old_user));
                bean.setDesc(getString(R.string.fragment_man_old_text));

            }
            help.add(bean);
        }
        // A new dialog is created on each click and shown with the list.
        GroupHelpDialog helpDialog = new GroupHelpDialog(getHostActivity());
        helpDialog.show(help);
    }

    /**
     * Frequency help has a single title and description, so it needs no loop.
     */
    public final void showFrequencyHelp() {
        List<GroupManageEntity.HelpTipListBean> help = new ArrayList<>();
        GroupManageEntity.HelpTipListBean bean = new GroupManageEntity.HelpTipListBean();
        bean.setTitle(getString(R.string.fragment_man_frequency));
        bean.setDesc(getString(R.string.fragment_man_goods_number));
        help.add(bean);
        GroupHelpDialog helpDialog = new GroupHelpDialog(getHostActivity());
        helpDialog.show(help);
    }

    /**
     * 进点 顾客表格
     */
    public final void showCustomerChart(List<ManageCustomerEntity.ChartsBean> chartsBeans) {
        // A count that is not numeric aborts the update, and the chart keeps its previous lines.
        try {
            if (chartsBeans == null || chartsBeans.isEmpty()) {
                return;
            }
            ArrayList<Entry> data = new ArrayList<>();
            List<String> dates = new ArrayList<>();
            for (int i = 0; i < chartsBeans.size(); i++) {
                ManageCustomerEntity.ChartsBean item = chartsBeans.get(i);
                // X is the row index and Y is the parsed count. The item is attached as entry data
                // for the helper.
                data.add(new Entry(i, Float.parseFloat(item.getCount()), item));
                dates.add(item.getName());
            }
            LineChartHelper helper = new LineChartHelper(customerChart);
            // Labels are the raw row names, unlike the pre-loss and repurchase charts, which
            // format theirs.
            helper.showLineChart(data, dates, "", Color.parseColor("#0062FF"), getHostActivity(), 2);
        } catch (Exception e) {

        }
    }

    /**
     * @param chartsBeans 三种顾客 表格
     */
    public final void showPreChart(List<ManageCustomerPreEntity.ChartsBean> chartsBeans) {
        try {
            if (chartsBeans == null || chartsBeans.isEmpty()) {
                return;
            }
            // Builds the points the same way as the customer chart, but for the pre-loss chart.
            ArrayList<Entry> data = new ArrayList<>();
            List<String> dates = new ArrayList<>();
            for (int i = 0; i < chartsBeans.size(); i++) {
                ManageCustomerPreEntity.ChartsBean item = chartsBeans.get(i);
                data.add(new Entry(i, Float.parseFloat(item.getCount()), item));
                // Names go through StringUtils.formatAmount before becoming axis labels.
                dates.add(StringUtils.formatAmount(item.getName()));
            }
            LineChartHelper helper = new LineChartHelper(customerPreChart);
            // Draws into customerPreChart in red, with a different final helper argument from the
            // other two line charts.
            helper.showLineChart(data, dates, "", Color.parseColor("#FF2D55"), getHostActivity(), 3);
        } catch (Exception e) {

        }
    }

    /**
     * 显示预流失顾客的帮助说明信息
     */
    public final void showPreHelp() {
        // Fixed three entries in order: active, silent, then lost customers.
        List<GroupManageEntity.HelpTipListBean> help = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GroupManageEntity.HelpTipListBean bean = new GroupManageEntity.HelpTipListBean();
            if (i == 0) {
                bean.setTitle(getString(R.string.fragment_man_active));
                bean.setDesc(getString(R.string.fragment_man_active_text));

            } else if (i == 1) {
                bean.setTitle(getString(R.string.fragment_man_silent));
                bean.setDesc(getString(R.string.fragment_man_silent_text));
            } else {
                bean.setTitle(getString(R.string.fragment_man_loss));
                bean.setDesc(getString(R.string.fragment_man_loss_text));

            }
            help.add(bean);
        }
        GroupHelpDialog helpDialog = new GroupHelpDialog(getHostActivity());
        helpDialog.show(help);
    }

    /**
     * ButterKnife routes taps on these four views to one handler. Each one opens the help dialog
     * for its own section.
     */
    @OnClick({R.id.include_data_expect, R.id.fragment_re_title, R.id.fragment_freq_title, R.id.fragment_pre_title})
    public void onClicked(View view) {
        // Each case maps a section title to its help dialog. Any other id falls to default and
        // does nothing.
        switch (view.getId()) {
            // 顾客帮助说明
            case R.id.include_data_expect:
                showCustomerHelp();
                break;
            case R.id.fragment_re_title:
                showRepurchaseHelp();
                break;
            case R.id.fragment_freq_title:
                showFrequencyHelp();
                break;
            case R.id.fragment_pre_title:
                showPreHelp();
                break;
            default:
                break;
        }
    }

    /**
     * Returns a new SummaryPresenter each time it is called.
     */
    @Override
    public SummaryPresenter createPresenter() {
        return new SummaryPresenter();
    }

    @Override
    public int getLayout() {
        // Layout that holds every view bound by @BindView above.
        return R.layout.fragment_manage_data5;
    }

    @Override
    public void initData() {

    }

    /**
     * Returns null, so any caller of getDateType gets no date type from this screen.
     */
    @Override
    public ManageDataFragment.DateType getDateType() {
        return null;
    }


    @Override
    public void lazyLoad() {

        // Defaults are set before any request. The day name matches tab 0, and the repurchase tip
        // uses a before-week string, which differs from the string the week tab's listener sets.
        selectedDayRangeName = getString(R.string.activity_all_7day);
        repurchaseTipText = getString(R.string.fragment_man_before_week);

        // Order matters. initFrequencyTabs reads the list that initDayTabs fills, and the get(0)
        // calls below need both lists filled.
        initDayTabs();
        initPeriodTabs();
        initFrequencyTabs();

        // Entry 0 (7 days) is the default for the customer list and again for the frequency detail
        // below.
        OrderType startType = dayOrderTypes.get(0);
        presenter.loadCustomerList(startType.getStartTime(), startType.getEndTime(), startType.getType());
        //顾客复购，默认选择的时间为周
        OrderType orderType = periodOrderTypes.get(0);
        presenter.loadCustomerRetention(orderType.getStartTime(), orderType.getEndTime(), orderType.getType());

        // 顾客消费, 默认选择90天的时间范围
        Calendar startC = Calendar.getInstance();
        // Sets the start to now minus 90 days. The end is still the shared calendar, so the range
        // covers 90 days up to creation time.
        int sub = -90;
        startC.add(Calendar.DAY_OF_YEAR, sub);
        String[] dateArr = DateUtils.getDayRange(startC, calendar);

        //请求预流失顾客
        presenter.loadCustomerPreSummary(dateArr[0], dateArr[1], "day90");
        //默认请求前7天信息用以展示消费频次图
        presenter.loadCustomerPreDetail(startType.getStartTime(), startType.getEndTime(), startType.getType());

    }

    @Override
    public void showCustomer(ManageCustomerEntity customerEntity) {
        // A null result is ignored and leaves the previous values on screen.
        if (customerEntity == null) {
            return;
        }
        try {
            if (customerEntity.getSumData() != null) {
                // substring(1) drops the first character of the stored tab name. An empty name
                // throws, the catch swallows it, and the chart update below is skipped as well.
                customerSub.setText(getString(R.string.ad_man_compare_to) + selectedDayRangeName.substring(1));
                ManageCustomerEntity.SumDataBean bean = customerEntity.getSumData();
                customerOrder.setText(StringUtils.formatAmount(bean.getTotalCount()));
                customerNew.setText(StringUtils.formatAmount(bean.getNewCount()));
                customerOld.setText(StringUtils.formatAmount(bean.getOldCount()));
                // dv is parsed as a double and split by sign. For example "0" shows neutral flat
                // text, "5" shows red with an up icon, and "-5" shows green with a down icon.
                // Non-zero values are shown through formatDiff followed by the people unit.
                if (Double.parseDouble(bean.getDv()) == 0) {
                    customerDif.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                    customerDif.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    customerDif.setText(getString(R.string.ad_man_flat));
                } else if (Double.parseDouble(bean.getDv()) > 0) {
                    customerDif.setTextColor(getResources().getColor(R.color.color_ff0000));
                    customerDif.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                    customerDif.setText(StringUtils.formatDiff(bean.getDv()) + getString(R.string.fragment_man_people));
                } else {
                    customerDif.setTextColor(getResources().getColor(R.color.color_00a305));
                    customerDif.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                    customerDif.setText(StringUtils.formatDiff(bean.getDv()) + getString(R.string.fragment_man_people));
                }
            }
            // The chart is drawn whether or not sumData was present. It sits in the same try,
            // though, so an exception in the summary block skips it.
            if (customerEntity.getCharts() != null) {
                showCustomerChart(customerEntity.getCharts());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showCustomerRe(ManageCustomerReEntity re) {
        // A null result is ignored, as in showCustomer.
        if (re == null) {
            return;
        }
        try {
            if (re.getSumData() != null) {
                // The tip text comes from the repurchase tab listener, or from the lazyLoad
                // default before any tab is tapped.
                customerReTip.setText(repurchaseTipText);
                ManageCustomerReEntity.SumDataBean bean = re.getSumData();
                customerRe.setText(StringUtils.formatAmount(bean.getTotalCount()));
                customerReNew.setText(StringUtils.formatAmount(bean.getNewCount()));
                customerReOld.setText(StringUtils.formatAmount(bean.getOldCount()));
                // The three rates fill the total, new and old rate views respectively. Each is
                // formatted first and then gets "%" appended.
                customerReRate.setText(StringUtils.formatAmount(bean.getRate1()) + "%");
                customerReRateNew.setText(StringUtils.formatAmount(bean.getRate2()) + "%");
                customerReRateOld.setText(StringUtils.formatAmount(bean.getRate3()) + "%");
                // Uses the same sign rule as showCustomer, with the same colours, icons and people
                // unit.
                if (Double.parseDouble(bean.getDv()) == 0) {
                    customerReDif.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                    customerReDif.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    customerReDif.setText(getString(R.string.ad_man_flat));
                } else if (Double.parseDouble(bean.getDv()) > 0) {
                    customerReDif.setTextColor(getResources().getColor(R.color.color_ff0000));
                    customerReDif.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                    customerReDif.setText(StringUtils.formatDiff(bean.getDv()) + getString(R.string.fragment_man_people));
                } else {
                    customerReDif.setTextColor(getResources().getColor(R.color.color_00a305));
                    customerReDif.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                    customerReDif.setText(StringUtils.formatDiff(bean.getDv()) + getString(R.string.fragment_man_people));
                }
            }
            // Drawn after the summary, inside the same try, so a bad dv also skips the chart.
            if (re.getCharts() != null) {
                showRepurchaseChart(re.getCharts());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showCustomerPre(ManageCustomerPreEntity bean) {
        // A null result is ignored and the previous values stay.
        if (bean == null) {
            return;
        }
        try {
            if (bean.getSumData() != null) {
                ManageCustomerPreEntity.SumDataBean sumDataBean = bean.getSumData();
                // The average count is formatted and the unit string appended.
                customerFreqCount.setText(StringUtils.formatAmount(sumDataBean.getAvgCount()) + getString(R.string.package_card_order));
            }
            // The charts of this entity feed the frequency bar chart, not the pre-loss line chart.
            if (bean.getCharts() != null) {
                showFrequencyChart(bean.getCharts());
            }
        } catch (Exception e) {

        }


    }

    @Override
    public void showCustomerPreList(ManageCustomerPreEntity bean) {
        // A null result is ignored and the previous values stay.
        if (bean == null) {
            return;
        }
        try {
            // sumData is not null-checked here. A null summary ends in the catch, and neither the
            // counts nor the chart are updated.
            ManageCustomerPreEntity.SumDataBean sumDataBean = bean.getSumData();
            customerPreActive.setText(StringUtils.formatAmount(sumDataBean.getActive()));
            customerPreInActive.setText(StringUtils.formatAmount(sumDataBean.getInactive()));
            customerPreLeave.setText(StringUtils.formatAmount(sumDataBean.getLeave()));

            // Uses the same three-way sign rule on dv as the other two sections.
            if (Double.parseDouble(sumDataBean.getDv()) == 0) {
                customerPreDv.setTextColor(getResources().getColor(R.color.color_1A1A1A));
                customerPreDv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                customerPreDv.setText(getString(R.string.ad_man_flat));
            } else if (Double.parseDouble(sumDataBean.getDv()) > 0) {
                customerPreDv.setTextColor(getResources().getColor(R.color.color_ff0000));
                customerPreDv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_up, 0, 0, 0);
                customerPreDv.setText(StringUtils.formatDiff(sumDataBean.getDv()) + getString(R.string.fragment_man_people));
            } else {
                customerPreDv.setTextColor(getResources().getColor(R.color.color_00a305));
                customerPreDv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.manger_down, 0, 0, 0);
                customerPreDv.setText(StringUtils.formatDiff(sumDataBean.getDv()) + getString(R.string.fragment_man_people));
            }
            // The charts of this entity go to the pre-loss line chart.
            if (bean.getCharts() != null) {
                showPreChart(bean.getCharts());
            }
        } catch (Exception e) {

        }

    }

    /**
     * @param chartsBeans 复购率 表格
     */
    public final void showRepurchaseChart(List<ManageCustomerReEntity.ChartsBean> chartsBeans) {
        // As with the other charts, a count that fails to parse leaves the previous chart in
        // place.
        try {
            if (chartsBeans == null || chartsBeans.isEmpty()) {
                return;
            }
            ArrayList<Entry> data = new ArrayList<>();
            List<String> dates = new ArrayList<>();
            for (int i = 0; i < chartsBeans.size(); i++) {
                ManageCustomerReEntity.ChartsBean item = chartsBeans.get(i);
                // X is the row index and Y is the parsed count, with the item attached as entry
                // data.
                data.add(new Entry(i, Float.parseFloat(item.getCount()), item));
                // Names are formatted before becoming axis labels, as in showPreChart.
                dates.add(StringUtils.formatAmount(item.getName()));
            }
            LineChartHelper helper = new LineChartHelper(customerReChart);
            // Draws into customerReChart in orange, with its own final helper argument.
            helper.showLineChart(data, dates, "", Color.parseColor("#FF6400"), getHostActivity(), 1);
        } catch (Exception e) {

        }
    }

    /**
     * 复购率帮助文档
     */
    public final void showRepurchaseHelp() {
        List<GroupManageEntity.HelpTipListBean> help = new ArrayList<>();
        // Fixed six entries in order: overall rate, new rate, old rate, then three further title
        // and description pairs.
        for (int i = 0; i < 6; i++) {
            GroupManageEntity.HelpTipListBean bean = new GroupManageEntity.HelpTipListBean();
            if (i == 0) {
                bean.setTitle(getString(R.string.fragment_man_repurchase_rate));
                bean.setDesc(getString(R.string.fragment_man_repurchase_text));

            } else if (i == 1) {
                bean.setTitle(getString(R.string.fragment_man_repurchase_new));
                bean.setDesc(getString(R.string.fragment_man_repurchase_new_text));
            } else if (i == 2) {
                bean.setTitle(getString(R.string.fragment_man_repurchase_old));
                bean.setDesc(getString(R.string.fragment_man_repurchase_old_text));

            } else if (i == 3) {
                bean.setTitle(getString(R.string.fragmen_man_repurchase_user));
                bean.setDesc(getString(R.string.fragment_man_repurchase_user_text));

            } else if (i == 4) {
                bean.setTitle(getString(R.string.fragmet_man_rep_new));
                bean.setDesc(getString(R.string.fragment_man_rep_new_text));

            } else {
                bean.setTitle(getString(R.string.fragment_man_rep_old));
                bean.setDesc(getString(R.string.fragment_man_rep_old_text));

            }
            help.add(bean);
        }
        // A new dialog is shown with all six entries each time the repurchase title is tapped.
        GroupHelpDialog helpDialog = new GroupHelpDialog(getHostActivity());
        helpDialog.show(help);
    }

}
