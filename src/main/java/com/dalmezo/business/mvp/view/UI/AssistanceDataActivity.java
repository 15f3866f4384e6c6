/*
 * Shows the statistics of one existing assistance campaign. loadArgs, run from onCreate, asks the
 * presenter for the campaign detail and for config type 0 when an "id" extra is present.
 * showAssistance writes amounts, counts, option values and the date range into text views, then
 * passes the per-day results to setupChart. showAssistanceConfig uses only the config's cover
 * image. Without an "id" extra no request is made and the screen keeps its layout defaults.
 */
package com.dalmezo.business.mvp.view.UI;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.AssConEntity;
import com.dalmezo.business.bean.AssistanceEntity;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseBusActivity;
import app.presenter.CouponPresenter;
import app.util.ImageLoader;
import app.util.LineChartHelper;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import view.AssistanceCallback;

public class AssistanceDataActivity extends BaseBusActivity<AssistanceCallback, CouponPresenter> implements AssistanceCallback {

    @BindView(R.id.activity_ass_pic)
    public RoundedImageView activityAssPic;
    @BindView(R.id.activity_ass_name)
    public TextView activityAssName;
    @BindView(R.id.activity_ass_amount)
    public TextView activityAssAmount;
    @BindView(R.id.activity_ass_fullDeduction)
    public TextView activityAssFullDeduction;
    @BindView(R.id.activity_ass_stock)
    public TextView activityAssStock;
    @BindView(R.id.activity_ass_useCount)
    public TextView activityAssUseCount;
    @BindView(R.id.activity_ass_useAmount)
    public TextView activityAssUseAmount;
    @BindView(R.id.activity_ass_exposure)
    public TextView activityAssExposure;
    @BindView(R.id.activity_ass_initiateCount)
    public TextView activityAssInitiateCount;
    @BindView(R.id.activity_ass_successCount)
    public TextView activityAssSuccessCount;
    @BindView(R.id.activity_ass_chart)
    public LineChart activityAssChart;
    @BindView(R.id.activity_ass_day)
    public TextView activityAssDay;
    @BindView(R.id.activity_ass_number)
    public TextView activityAssNumber;
    @BindView(R.id.activity_ass_inviter)
    public TextView activityAssInviter;
    @BindView(R.id.activity_ass_cooling)
    public TextView activityAssCooling;
    @BindView(R.id.activity_ass_time)
    public TextView activityAssTime;

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    public void showAssistanceConfig(AssConEntity config, int type) {

        // The cover is loaded only when present, so a missing cover leaves the layout's image in
        // place.
        if (config != null && config.getInfoCover() != null) {
            ImageLoader.load(activityAssPic, config.getInfoCover());
        }
    }

    /**
     * Day, cooling and invite values get the day unit appended, while number is shown bare. The
     * date range joins the two yyyy-MM-dd dates with " - ". An exception silently skips the
     * remaining fields and the chart.
     */
    @Override
    public void showAssistance(AssistanceEntity data) {

        if (data == null) return;

        try {

            activityAssAmount.setText(data.getAmount());
            activityAssFullDeduction.setText(data.getFullDeduction());
            activityAssStock.setText(data.getStock());
            activityAssUseCount.setText(data.getUseCount());
            activityAssUseAmount.setText(StringUtils.formatAmount(data.getUseAmount()));
            activityAssExposure.setText(data.getExposure());
            activityAssInitiateCount.setText(data.getInitiateCount());
            activityAssSuccessCount.setText(data.getSuccessCount());

            activityAssDay.setText(data.getDay() + getString(R.string.package_det_day));
            activityAssNumber.setText(data.getNumber());
            activityAssCooling.setText(data.getCoolingDay() + getString(R.string.package_det_day));
            activityAssInviter.setText(data.getInviteDay() + getString(R.string.package_det_day));

            String assStartDate = StringUtils.formatDate(data.getStartTime(), "yyyy-MM-dd");
            String assEndDate = StringUtils.formatDate(data.getEndTime(), "yyyy-MM-dd");
            activityAssTime.setText(assStartDate + " - " + assEndDate);
            setupChart(data.getTimeResult());

        } catch (Exception e) {

        }
    }


    /**
     * Both requests are sent together, and their results arrive through showAssistance and
     * showAssistanceConfig in whatever order the presenter delivers them.
     */
    public final void loadArgs() {
        if (getIntent().hasExtra("id")) {
            presenter.loadAssistanceDetail(getIntent().getStringExtra("id"));
            presenter.loadAssistanceConfig(0);
        }
    }

    /**
     * Plots useCount per result, using the list index as x and the result's day as the axis label,
     * and attaches each bean to its Entry. For useCount values "5", "0" and "12", the points are
     * (0,5), (1,0) and (2,12). A null or empty list leaves the chart untouched. A useCount that
     * Float.parseFloat rejects aborts the whole chart and prints the stack trace.
     */
    public final void setupChart(List<AssistanceEntity.TimeResultBean> resultBeans) {

        try {
            if (resultBeans != null && !resultBeans.isEmpty()) {

                ArrayList<Entry> entries = new ArrayList<>();
                List<String> xValues = new ArrayList<>();
                for (int i = 0; i < resultBeans.size(); i++) {

                    AssistanceEntity.TimeResultBean item = resultBeans.get(i);
                    Entry entry = new Entry(i, Float.parseFloat(item.getUseCount()), item);
                    entries.add(entry);
                    xValues.add(item.getDay());
                }

                new LineChartHelper(activityAssChart).showLineChart(entries, xValues, "", Color.parseColor("#FF6400"), getHostActivity(), 1);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this, true);

        setContentView(R.layout.activity_assistance_data);
        ButterKnife.bind(this);

        //加载相关值
        loadArgs();
    }

    /**
     * The back image on the title bar closes this screen.
     */
    @OnClick(R.id.title_bar_left_im)
    public void onViewClicked() {
        finish();
    }
}
