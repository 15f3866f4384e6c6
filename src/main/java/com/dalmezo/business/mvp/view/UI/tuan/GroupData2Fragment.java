/*
 * Shows a day, month or year summary and lets the user pick the date it covers. lazyLoad reads the
 * date type from the arguments, asks SummaryPresenter for the summary of selectedDate and sets
 * dateLabel. showSummary later receives the result through ManageDataView and passes its sections
 * to the adapters and render helpers. showDatePicker lets the user choose another date, which
 * repeats the label update and the load. dateType, selectedDate and dateLabel are shared state:
 * the label switch and the picker need dateType to be read first, and renderCustomerData puts
 * dateLabel into its text.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;

import com.github.mikephil.charting.data.PieEntry;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.AnalyseAdapter;
import com.dalmezo.business.adapter.ManageAnalyseAdapter;
import com.dalmezo.business.adapter.ManageDataBottomAdapter;
import com.dalmezo.business.bean.SummaryBean;
import com.dalmezo.business.mvp.view.UI.ManageDataFragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import app.mvp.BaseFragment;
import app.presenter.SummaryPresenter;
import view.ManageDataView;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GroupData2Fragment extends BaseFragment<ManageDataView, SummaryPresenter> implements ManageDataView {

    public ManageAnalyseAdapter topAdapter;
    public ManageDataBottomAdapter bottomAdapter;
    public AnalyseAdapter analyseAdapter;

    public TimePickerView timePicker; //时间选择器
    public String dateLabel = "";
    /**
     * Holds ManageDataFragment.DateType, not the DateType enum declared at the end of this class.
     * The switch and the picker compare against ManageDataFragment's type.
     */
    public ManageDataFragment.DateType dateType;

    /**
     * Captured when the fragment is created. It serves as both the picker's initial date and its
     * latest selectable date.
     */
    public Calendar currentDate = Calendar.getInstance();
    public Calendar selectedDate = Calendar.getInstance();

    /**
     * Always stores DAY under "manage_type", which lazyLoad reads back. A fragment created without
     * these arguments fails in lazyLoad on getArguments().
     */
    public static GroupData2Fragment newInstance() {
        GroupData2Fragment fragment = new GroupData2Fragment();
        Bundle args = new Bundle();
        args.putSerializable("manage_type", ManageDataFragment.DateType.DAY);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_checked_data;
    }

    @Override
    public void lazyLoad() {
        // Adapters are created first so showSummary finds them non-null when the presenter
        // answers.
        initAdapters();
        // Must run before updateDateLabel, whose switch throws on a null dateType.
        this.dateType = (ManageDataFragment.DateType) getArguments().getSerializable("manage_type");
        presenter.loadSummary(selectedDate);
        updateDateLabel(selectedDate.getTimeInMillis());
    }

    private void initAdapters(){
        topAdapter = new ManageAnalyseAdapter(null, getHostActivity());
        bottomAdapter = new ManageDataBottomAdapter(null, getHostActivity());
        analyseAdapter = new AnalyseAdapter(null,getContext());
    }

    @Override
    public void initData() {

    }

    public void showDatePicker() {
        // Built once and reused, so the dateType in effect at the first call fixes which columns
        // the picker has.
        if (timePicker == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.set(2022, Calendar.JANUARY, 1);
            // The setType flags stand for year, month, day, hour, minute and second. DAY shows
            // year, month and day, MONTH shows year and month, and YEAR shows only the year.
            // Selectable dates run from the fixed start above to currentDate.
            timePicker = new TimePickerBuilder(getHostActivity(), (date, v) -> {
                selectedDate.setTime(date);
                // The label is refreshed before loading so dateLabel already matches the new date
                // when the customer text is built.
                updateDateLabel(selectedDate.getTimeInMillis());
                presenter.loadSummary(selectedDate);
            }).setType(new boolean[]{true, dateType == ManageDataFragment.DateType.MONTH || dateType == ManageDataFragment.DateType.DAY, dateType == ManageDataFragment.DateType.DAY, false, false, false})
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.confirm))
                    .setContentTextSize(21)
                    .setTitleSize(16)
                    .setTitleText("")
                    .isCyclic(true)
                    .setOutSideCancelable(false)
                    .setTitleColor(0XFF121213)
                    .setSubmitColor(Color.parseColor("#FFA800"))
                    .setCancelColor(Color.parseColor("#121213"))
                    .setTitleBgColor(Color.parseColor("#ffffff"))
                    .setBgColor(Color.parseColor("#ffffff"))
                    .setDate(currentDate)
                    .setRangDate(startDate, currentDate)
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(true)
                    .isDialog(false)
                    .build();
        }
        timePicker.show();
    }

    @Override
    public SummaryPresenter createPresenter() {
        return new SummaryPresenter();
    }

    @Override
    public ManageDataFragment.DateType getDateType() {
        return this.dateType;
    }


    /**
     * 处理订单类型的数据
     */
    private void handleOrderData(SummaryBean.OrderDataBean orderDataBean){
        if (orderDataBean != null && orderDataBean.getValues().isEmpty()){

        }
    }

    private void renderVisitData(SummaryBean.VisitDataBean visitData){
        try {
            // Null or empty values end early. A count that is not a number throws inside the try
            // and is only printed.
            if (visitData == null || visitData.getValues().isEmpty()) return;
            List<Float> values = new ArrayList<>();
            List<String> valuesStr = new ArrayList<>();
            for (int i=0;i<visitData.getValues().size();i++){
                SummaryBean.VisitDataBean.ValuesBean valuesBean = visitData.getValues().get(i);
                values.add(Float.parseFloat(valuesBean.getCount()));
                valuesStr.add(valuesBean.getName());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void renderCustomerData(SummaryBean.CustomerDataBean customerDataBean){
        if (customerDataBean == null) return;
        try {
            String newCount = customerDataBean.getNewCount();
            String oldCount = customerDataBean.getOldCount();
            String totalCount = customerDataBean.getTotalCount();
            // Shares are fractions of the total. For example, new 30, old 70 and total 100 give
            // 0.3 and 0.7, shown as 30 and 70 percent through formatAmount. A total of "0" gives
            // Infinity or NaN instead of an exception, while a null or non-numeric string throws
            // and is caught below.
            float allCount = Float.parseFloat(totalCount);
            float newCountNumber = Float.parseFloat(newCount)/allCount;
            float oldCountNumber = Float.parseFloat(oldCount)/allCount;
            List<PieEntry> entries = new ArrayList<PieEntry>();
            // The format string receives dateLabel, the raw count and the percentage, in that
            // order.
            entries.add(new PieEntry(newCountNumber, String.format(getString(R.string.new_customer),dateLabel,newCount, StringUtils.formatAmount(newCountNumber*100))));
            entries.add(new PieEntry(oldCountNumber, String.format(getString(R.string.old_customer),dateLabel,oldCount,StringUtils.formatAmount(oldCountNumber*100))));
            List<Integer> colors = new ArrayList<>();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showSummary(SummaryBean summaryBean) {
        try {
            // Each section is checked or handled on its own, but any exception skips the rest. A
            // null summaryBean throws at once and is only printed.
            if (summaryBean.getTopData() != null){
                topAdapter.setItems(summaryBean.getTopData());
            }

            handleOrderData(summaryBean.getOrderData());
            // Visit and customer rendering catch their own errors, so a bad number there does not
            // stop the goods data.
            renderVisitData(summaryBean.getVisitData());
            renderCustomerData(summaryBean.getCustomerData());

            if (summaryBean.getGoodsData() != null){
                analyseAdapter.setItems(summaryBean.getGoodsData());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据日期类型更新日期标签
     */
    public void updateDateLabel(long time) {
        // Switching on a null dateType throws. DAY falls to the default and gives month and day.
        switch (dateType) {
            default:
                dateLabel = StringUtils.formatDate(time, "MM月dd日");
                break;
            case YEAR:
                dateLabel = StringUtils.formatDate(time, "yyyy年");
                break;
            case MONTH:
                String result = StringUtils.formatDate(time, "MM月");
                // Drops the leading zero of the month, so "03月" becomes "3月"; months 10 to 12 are
                // unchanged.
                if (result.startsWith("0")){
                    result = result.substring(1);
                }
                dateLabel = result;
                break;
        }
    }


    /**
     * Each constant carries a lowercase key that getDay returns.
     */
    public enum DateType{
        YEAR("year"),
        MONTH("month"),
        DAY("day");
        public final String day;

        DateType(String day) {
            this.day = day;
        }

        public String getDay() {
            return day;
        }
    }
}
