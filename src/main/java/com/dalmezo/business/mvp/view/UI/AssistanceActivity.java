/*
 * Lets a merchant set up or edit a coupon assistance campaign. Each form row opens a picker or
 * dialog, and each choice is written both to the row's text and to the shared assistanceParam.
 * validateParam checks that param before presenter.submitAssistance sends it. Option rows call
 * presenter.loadAssistanceConfig with a type code (1 day, 2 number, 3 cooling, 4 invite), and
 * showAssistanceConfig turns the returned lists into AssConBean choices for showOptionDialog.
 * submitAssistance fills the form and param from a loaded AssistanceParam. resetParam must run
 * before anything reads or writes assistanceParam.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.AssConBean;
import com.dalmezo.business.bean.AssConEntity;
import com.dalmezo.business.bean.CouponDetailEntity;
import com.dalmezo.business.bean.params.AssistanceParam;
import com.dalmezo.business.dialog.AssConDialog;
import com.dalmezo.business.dialog.AssistanceDialog;
import com.dalmezo.business.request.OkHttpUtils;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.mvp.BaseActivity;
import app.presenter.CouponPresenter;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import view.AssistanceCallback;

import app.text.SimpleTextWatcher;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.view.TimePickerView;

public class AssistanceActivity extends BaseActivity<AssistanceCallback, CouponPresenter> implements AssistanceCallback {


    @BindView(R.id.title)
    public TitleBarView title;
    @BindView(R.id.activity_ass_name)
    public NewItemView activityAssName;
    @BindView(R.id.activity_ass_start_time)
    public NewItemView activityAssStartTime;
    @BindView(R.id.activity_ass_end_time)
    public NewItemView activityAssEndTime;
    @BindView(R.id.activity_give_time_ll)
    public LinearLayout activityGiveTimeLl;
    @BindView(R.id.activity_ass_stock)
    public NewItemView activityAssStock;
    @BindView(R.id.activity_ass_day)
    public NewItemView activityAssDay;
    @BindView(R.id.activity_ass_number)
    public NewItemView activityAssNumber;
    @BindView(R.id.activity_ass_inviter)
    public NewItemView activityAssInviter;
    @BindView(R.id.activity_ass_cooling)
    public NewItemView activityAssCooling;
    @BindView(R.id.activity_ass_confirm)
    public TextView activityAssConfirm;

    /**
     * Form state shared by every handler. resetParam sets its text fields to empty strings, which
     * validateParam reads as "not yet chosen".
     */
    public AssistanceParam assistanceParam;

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    //打开规则，说明
    public final void openRule() {
        Intent intent = new Intent(AssistanceActivity.this, WebRuleActivity.class);
        intent.putExtra("url", OkHttpUtils.selfMarketingUrl);
        startActivity(intent);
    }


    /**
     * Builds one AssConBean per option in the list that matches type, labels it with the value
     * plus a unit or format string, and marks it selected when it equals the value already in
     * assistanceParam. For example, config.getDay() of ["12","24"] with day "24" already chosen
     * gives two beans, and only the second is selected. A null config opens nothing; a type
     * outside 1 to 4 opens the dialog with an empty list and an empty title.
     */
    @Override
    public void showAssistanceConfig(AssConEntity config, int type) {


        if (config == null) return;

        List<AssConBean> assConBeans = new ArrayList<>();

        String title = "";
        if (type == 1) {
            for (String day : config.getDay()) {
                AssConBean assConBean = new AssConBean();
                assConBean.setName(day + getString(R.string.activity_assistance_hour));
                assConBean.setValue(day);
                // equals is called on the param's value, which resetParam keeps non-null as an
                // empty string, so nothing is preselected on a new form.
                assConBean.setSel(assistanceParam.getDay().equals(day));
                assConBeans.add(assConBean);
            }
            title = getString(R.string.please_ass_day);
        } else if (type == 2) {

            for (String number : config.getNumber()) {
                AssConBean assConBean = new AssConBean();
                // Number options insert the value into a format string instead of appending a
                // suffix, matching how submitAssistance labels the same row.
                assConBean.setName(String.format(getString(R.string.activity_assistance__full), number));
                assConBean.setValue(number);
                assConBean.setSel(assistanceParam.getNumber().equals(number));
                assConBeans.add(assConBean);
            }
            title = getString(R.string.please_ass_number);
        } else if (type == 3) {

            for (String day : config.getCoolingDay()) {
                AssConBean assConBean = new AssConBean();
                assConBean.setName(day + getString(R.string.package_det_day));
                assConBean.setValue(day);
                assConBean.setSel(assistanceParam.getCoolingDay().equals(day));
                assConBeans.add(assConBean);
            }
            title = getString(R.string.please_ass_coll);
        } else if (type == 4) {

            for (String day : config.getInviteDay()) {
                AssConBean assConBean = new AssConBean();
                assConBean.setName(day + getString(R.string.package_det_day));
                assConBean.setValue(day);
                assConBean.setSel(assistanceParam.getInviteDay().equals(day));
                assConBeans.add(assConBean);
            }
            title = getString(R.string.please_ass_inter);
        }


        // type is passed through so that the dialog's confirm callback knows which row and which
        // param field to update.
        showOptionDialog(assConBeans, title, type);
    }


    /**
     * Replaces assistanceParam with a fresh object whose eight text fields are empty strings. The
     * id is not set here; only submitAssistance assigns it. onCreate calls this before initView so
     * that the listeners and loads always find a param.
     */
    public final void resetParam() {

        assistanceParam = new AssistanceParam();
        assistanceParam.setRefId("");
        assistanceParam.setStartDate("");
        assistanceParam.setEndDate("");
        assistanceParam.setStock("");
        assistanceParam.setDay("");
        assistanceParam.setNumber("");
        assistanceParam.setCoolingDay("");
        assistanceParam.setInviteDay("");

    }

    /**
     * Holds the most recently built picker; each showDatePicker call replaces it.
     */
    public TimePickerView datePicker;

    //显示日期选择器
    public void showDatePicker(boolean isStart) {

        Calendar selectedCalendar = Calendar.getInstance();


        // Shows only year, month and day wheels, starting on today. The range begins at today with
        // no upper bound, so earlier dates cannot be picked, and touching outside does not dismiss
        // the picker. isStart is carried into updateDate to choose which row and param field
        // receive the date.
        datePicker = new TimePickerBuilder(this, (date, v) -> updateDate(isStart, date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setContentTextSize(21)
                .setTitleSize(16)
                .setTitleText("")
                .isCyclic(true)
                .setOutSideCancelable(false)
                .setTitleColor(0xFF121213)
                .setSubmitColor(Color.parseColor("#FFA800"))
                .setCancelColor(Color.parseColor("#121213"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setBgColor(Color.parseColor("#ffffff"))
                .setDate(selectedCalendar)
                .setRangDate(selectedCalendar, null)
                .setLabel("年", "月", "日", "", "", "")//时间单位
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        datePicker.show();

    }


    /**
     * Writes the date both to the row label and to the param as yyyy-MM-dd, for example
     * "2024-03-09".
     */
    private void updateDate(boolean isStart, Date date, View v) {
        String day = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd");
        if (isStart) {

            activityAssStartTime.setClickText(day);
            assistanceParam.setStartDate(day);
        } else {

            activityAssEndTime.setClickText(day);
            assistanceParam.setEndDate(day);

        }
    }

    /**
     * Marks the first coupon whose id equals the chosen refId so the dialog opens with it
     * selected. On confirm, the name row is labelled from the coupon amounts. A fullDeduction of 0
     * uses the no-threshold format with the amount. Otherwise, for example with fullDeduction 100
     * and amount 20, the full-take format gets "100" and "20". A null fullDeduction leaves the
     * label empty, but refId is still stored. Confirming with nothing selected shows a tip and
     * keeps the dialog open.
     */
    @Override
    public void showCouponDetails(List<CouponDetailEntity> details) {

        if (details == null) return;

        for (CouponDetailEntity item : details) {
            if (assistanceParam.getRefId().equals(item.getId())) {
                item.setSel(true);
                break;
            }
        }

        new AssistanceDialog(getHostActivity()).setListener(new AssistanceDialog.OnCouponConfirmListener() {
            @Override
            public void onConfirm(CouponDetailEntity itemBean, Dialog dialog) {

                if (itemBean != null) {
                    dialog.dismiss();

                    String name = "";
                    if (itemBean.getFullDeduction() != null) {
                        if (itemBean.getFullDeduction().intValue() == 0) {
                            name = String.format(getString(R.string.no_threshold2), itemBean.getAmount() + "");
                        } else {
                            name = String.format(getString(R.string.full_take2), itemBean.getFullDeduction() + "", itemBean.getAmount() + "");
                        }
                    }

                    activityAssName.setClickText(name);
                    assistanceParam.setRefId(itemBean.getId());
                } else {
                    showTip(getString(R.string.please_sel_option), false);
                }
            }
        }).show(details, getString(R.string.please_assistance), null);
    }

    /**
     * An empty "data" extra means a new campaign. Any other value switches the title and is passed
     * to presenter.loadAssistance as the campaign to edit.
     */
    public void initView() {


        if (getIntent().getStringExtra("data").isEmpty()) {//新增
            title.setTitleText(getString(R.string.set_ass_title));
        } else {//编辑
            title.setTitleText(getString(R.string.edit_ass_title));
            presenter.loadAssistance(getIntent().getStringExtra("data"));
        }

        // Stock is typed rather than picked. Input is digits-only, and the watcher copies the text
        // into the param after every edit, so the param always matches what is shown, including an
        // empty field.
        activityAssStock.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        activityAssStock.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null) {
                    assistanceParam.setStock(s.toString());
                }
            }

        });

    }

    /**
     * Order matters here. The layout must be set before ButterKnife.bind looks up the views, and
     * resetParam must run before initView attaches the stock watcher that writes into
     * assistanceParam.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assistance);
        ButterKnife.bind(this);

        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FDE629"), false);
        resetParam();
        initView();
    }

    /**
     * Routes each row to its source of choices: the name row loads coupons, the date rows open the
     * picker, and the four option rows load config with their type code. The inviter row sends 4
     * and the cooling row sends 3, matching the cases in showAssistanceConfig and
     * showOptionDialog. Submit reaches the presenter only after validateParam passes.
     */
    @OnClick({R.id.activity_ass_name, R.id.activity_ass_start_time, R.id.activity_ass_end_time, R.id.activity_ass_day, R.id.activity_ass_number, R.id.activity_ass_inviter, R.id.activity_ass_cooling, R.id.activity_ass_confirm, R.id.title_bar_left_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_ass_name://名称
                presenter.loadCouponDetails();
                break;
            case R.id.activity_ass_start_time://开始时间
                showDatePicker(true);
                break;
            case R.id.activity_ass_end_time://结束时间
                showDatePicker(false);
                break;
            case R.id.activity_ass_day://有效时间
                presenter.loadAssistanceConfig(1);
                break;
            case R.id.activity_ass_number://成团人数
                presenter.loadAssistanceConfig(2);
                break;
            case R.id.activity_ass_inviter://邀请时间
                presenter.loadAssistanceConfig(4);
                break;
            case R.id.activity_ass_cooling://个人参与冷却
                presenter.loadAssistanceConfig(3);
                break;
            case R.id.activity_ass_confirm://提交
                if (validateParam()) {
                    presenter.submitAssistance(assistanceParam);
                }
                break;
            case R.id.title_bar_left_im:
                finish();
                break;
        }
    }

    /**
     * Fills every row and its matching param field from mParam, converting startTime and endTime
     * from epoch-millisecond strings to yyyy-MM-dd. Labels are built the same way as in
     * showAssistanceConfig, so an edited form reads like one filled by hand. An exception stops
     * the fill partway: earlier rows stay set and later ones keep their previous values.
     */
    @Override
    public void submitAssistance(AssistanceParam mParam) {

        if (mParam == null) return;

        try {

            assistanceParam.setId(mParam.getId());

            activityAssName.setClickText(mParam.getName());
            assistanceParam.setRefId(mParam.getRefId());

            String startDate = StringUtils.formatDate(Long.parseLong(mParam.getStartTime()), "yyyy-MM-dd");
            activityAssStartTime.setClickText(startDate);//设置开始时间
            assistanceParam.setStartDate(startDate);

            String endDate = StringUtils.formatDate(Long.parseLong(mParam.getEndTime()), "yyyy-MM-dd");
            activityAssEndTime.setClickText(endDate);//设置结束时间
            assistanceParam.setEndDate(endDate);

            activityAssStock.setEnterText(mParam.getStock());//助力库存
            assistanceParam.setStock(mParam.getStock());

            activityAssDay.setClickText(mParam.getDay() + getString(R.string.activity_assistance_hour));//有效时间
            assistanceParam.setDay(mParam.getDay());

            activityAssNumber.setClickText(String.format(getString(R.string.activity_assistance__full), mParam.getNumber()));
            assistanceParam.setNumber(mParam.getNumber());


            activityAssCooling.setClickText(mParam.getCoolingDay() + getString(R.string.package_det_day));//个人参与冷却
            assistanceParam.setCoolingDay(mParam.getCoolingDay());

            activityAssInviter.setClickText(mParam.getInviteDay() + getString(R.string.package_det_day));//邀请有效期
            assistanceParam.setInviteDay(mParam.getInviteDay());


        } catch (Exception e) {

        }
    }


    /**
     * Opens an AssConDialog of the given beans. On confirm, the type handed back selects which row
     * shows the bean's name and which param field takes its value. Confirming without a selection
     * shows a tip and keeps the dialog open.
     */
    public final void showOptionDialog(List<AssConBean> rulesConBeans, String title, int type) {

        new AssConDialog(getHostActivity()).setListener(new AssConDialog.OnItemConfirmListener() {
            @Override
            public void onConfirm(AssConBean itemBean, int type, Dialog dialog) {

                if (itemBean != null) {
                    dialog.dismiss();


                    switch (type) {
                        case 1: //有效时间
                            activityAssDay.setClickText(itemBean.getName());
                            assistanceParam.setDay(itemBean.getValue());
                            break;
                        case 2: //成团人数
                            activityAssNumber.setClickText(itemBean.getName());
                            assistanceParam.setNumber(itemBean.getValue());
                            break;
                        case 3://个人参与冷却
                            activityAssCooling.setClickText(itemBean.getName());
                            assistanceParam.setCoolingDay(itemBean.getValue());
                            break;
                        case 4: //邀请时间
                            activityAssInviter.setClickText(itemBean.getName());
                            assistanceParam.setInviteDay(itemBean.getValue());
                            break;
                    }


                } else {
                    showTip(getString(R.string.please_sel_option), false);
                }
            }
        }).show(rulesConBeans, title, type);


    }


    /**
     * "5" passes, while "0" and "-3" fail the comparison. Unparseable text returns false instead
     * of throwing.
     */
    private boolean isPositiveStock(String stock) {
        try {
            return Integer.parseInt(stock) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //检测参数的准确性
    public final boolean validateParam() {


        // Checks run in screen order and report only the first gap. For stock, non-digits or
        // values over int range fail the stock check and show its tip.
        if (assistanceParam.getRefId().isEmpty()) {
            showTip(getString(R.string.activity_assistance_coupon), false);
            return false;
        } else if (assistanceParam.getStartDate().isEmpty()) {
            showTip(getString(R.string.please_sel_start_time), false);
            return false;
        } else if (assistanceParam.getEndDate().isEmpty()) {
            showTip(getString(R.string.please_sel_end_time), false);
            return false;
        } else if (assistanceParam.getStock().isEmpty() || !isPositiveStock(assistanceParam.getStock())) {
            showTip(getString(R.string.activity_assistance_stock), false);
            return false;
        } else if (assistanceParam.getDay().isEmpty()) {
            showTip(getString(R.string.activity_assistance_eff), false);
            return false;
        } else if (assistanceParam.getNumber().isEmpty()) {
            showTip(getString(R.string.activity_assistance_people), false);
            return false;
        } else if (assistanceParam.getCoolingDay().isEmpty()) {
            showTip(getString(R.string.assistance_inviter_time), false);
            return false;
        } else if (assistanceParam.getInviteDay().isEmpty()) {
            showTip(getString(R.string.activity_assistance_limit), false);
            return false;
        }


        // Reaching here means all eight param text fields are non-empty and stock parses as a
        // positive int.
        return true;
    }

}
