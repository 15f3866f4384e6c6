/*
 * Edits a pickup charge setting held in a PickupDisEntity and submits it as a promotion. onCreate
 * binds the views, seeds a default entity, wires the listeners, then asks the presenter to load
 * the stored entity, which comes back through showPickupDis and replaces the default. The
 * time-type radio group, the date pickers and the amount field each write straight into pickupDis,
 * which is the state all methods share. Saving validates with checkInput, asks for confirmation,
 * and then copies pickupDis into PromotionParams through a Gson round trip. Deleting does the same
 * copy after marking the entity closed.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.PickupDisEntity;
import com.dalmezo.business.bean.PromotionDetailEntity;
import com.dalmezo.business.bean.params.PromotionParams;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.mvp.base.FunctionActivity;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.Number3View;

import java.util.Date;

import app.presenter.PromotionPresenter2;

import view.PickupView;

import app.text.SimpleTextWatcher;

import app.util.DateUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

public class SelfChargeActivity extends FunctionActivity<PickupView, PromotionPresenter2> implements PickupView {

    @BindView(R.id.layout_dispatch_selected)
    public NewItemView selectedNU;     //选择单号
    @BindView(R.id.layout_time_title_time_type)
    public NewItemView timeTypeRG;     //优惠时限
    @BindView(R.id.layout_time_title_start_time)
    public NewItemView startTimeTV;        //开始时间
    @BindView(R.id.layout_time_title_end_time)
    public NewItemView endTimeTV;          //结束时间

    @BindView(R.id.layout_time_title_time_layout)
    public LinearLayout timeLayout;

    @BindView(R.id.self_charge)
    public Number3View selfCharge;

    /**
     * Working copy of the setting. showPickupDis replaces the whole object, so callbacks always go
     * through this field instead of keeping their own reference.
     */
    public PickupDisEntity pickupDis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // pickupDis is created before initView registers listeners that write into it, and before
        // the load can replace it.
        initData();
        initView();
        presenter.loadPickupDis();
    }

    public final void initData() {

        pickupDis = new PickupDisEntity();
        // Time type "1" means a bounded date range. onTimeTypeChanged maps the first radio child
        // to "1" and any other child to "2", and checkInput only requires dates for "1".
        pickupDis.setTimeType("1");
    }

    public final void initView() {

        titleBarView.setTitleText(R.string.self_charge_title);

        timeTypeRG.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onTimeTypeChanged(group,checkedId));

        selfCharge.setMin(8);
        selfCharge.setMax(9);
        selfCharge.getNumberEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // Empty text is ignored, so clearing the field leaves the last non-empty amount in
                // pickupDis.
                if (!StringUtils.isEmpty(s.toString())) {
                    pickupDis.setAmount(s.toString());
                }
            }
        });
    }

    @Override
    public PromotionPresenter2 createPresenter() {
        return new PromotionPresenter2();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_self_charge;
    }

    @Override
    public void showPromotionDetail(PromotionDetailEntity promotion) {

    }

    @Override
    public void showPickupDis(PickupDisEntity entity) {
        // A null result keeps the default entity from initData.
        if (entity == null) {
            return;
        }

        try {
            // Assigned before check(id) below, so any onTimeTypeChanged it triggers writes into
            // the loaded entity.
            pickupDis = entity;
            // The delete action is shown only for a stored record, meaning one whose id is neither
            // empty nor "0".
            baseDeleteTV.setVisibility(StringUtils.isEmpty(entity.getId()) || entity.getId().equals("0") ? View.GONE : View.VISIBLE);

            if (!StringUtils.isEmpty(pickupDis.getTimeType())) {
                int id;
                // Any non-empty time type other than "1" selects the second radio child and hides
                // the date rows.
                if (pickupDis.getTimeType().equals("1")) {
                    id = timeTypeRG.getRadioGroupLayout().getChildAt(0).getId();
                    timeLayout.setVisibility(View.VISIBLE);
                } else {
                    id = timeTypeRG.getRadioGroupLayout().getChildAt(1).getId();
                    timeLayout.setVisibility(View.GONE);
                }
                timeTypeRG.getRadioGroupLayout().check(id);
            }

            startTimeTV.setClickText(StringUtils.nullToEmpty(pickupDis.getStartDate()));
            endTimeTV.setClickText(StringUtils.nullToEmpty(pickupDis.getEndDate()));

            if (!StringUtils.isEmpty(pickupDis.getAmount())) {
                selfCharge.setCurrentValue(Double.parseDouble(pickupDis.getAmount()));
            }

        } catch (Exception ex) {
            ToastUtils.show(getHostActivity(), ex.getMessage());
        }
    }

    @Override
    public boolean hasInnerLayout() {
        return true;
    }

    @Override
    public void onSaveClick() {
        // The confirm dialog appears only after validation passes. Its callback submits the save.
        if (checkInput()) {
            new DecideDialog(getHostActivity()).setListener((dialog, which, tag) -> submitSave(dialog, which, tag)).showWithTag(getString(R.string.are_confirm_save), null, null, null);
        }
    }

    @Override
    public void onDeleteClick() {
        new DecideDialog(getHostActivity()).setListener((dialog, which, tag) -> submitDelete(dialog, which, tag)).showWithTag(getString(R.string.are_confirm_del), null, null, null);
    }

    private void submitDelete(Dialog dialog, Object which, String tag) {

        // Deletion goes through the same promotion submission as save, with the close flag set.
        pickupDis.setClose(true);
        Gson jsonHelper = new Gson();
        // The type comes from the "exetend" intent extra. It is set here because the delete path
        // skips checkInput, which stamps it for save.
        pickupDis.setType(getIntent().getStringExtra("exetend"));
        // The Gson round trip copies the entity's fields into PromotionParams wherever the JSON
        // names match.
        PromotionParams params = jsonHelper.fromJson(jsonHelper.toJson(pickupDis), PromotionParams.class);
        presenter.submitPromotion(params, dialog);
    }

    private void submitSave(Dialog dialog, Object which, String tag) {
        Gson jsonHelper = new Gson();
        // Relies on checkInput having already set the type from the intent.
        PromotionParams params = jsonHelper.fromJson(jsonHelper.toJson(pickupDis), PromotionParams.class);
        presenter.submitPromotion(params, dialog);
    }

    public final boolean checkInput() {
        pickupDis.setType(getIntent().getStringExtra("exetend"));
        if ("1".equals(pickupDis.getTimeType())) {
            if (StringUtils.isEmpty(pickupDis.getStartDate()) || StringUtils.isEmpty(pickupDis.getEndDate())) {
                showTip(getString(R.string.input_date_range), false);
                return false;
            } else {
                // Both dates are parsed from the yyyy-MM-dd text the pickers write. Equal dates
                // give a diff of 0 and pass. Only a start date later than the end date gives a
                // positive diff and is rejected.
                Long diff = DateUtils.parseDate(pickupDis.getStartDate()).getTime() - DateUtils.parseDate(pickupDis.getEndDate()).getTime();
                if (diff > 0) {
                    showTip(getString(R.string.start_date_end_date), false);
                    return false;
                }
            }
        }

        // This is a string comparison, so only the exact text "0" is rejected here.
        if (pickupDis.getAmount().equals("0")) {
            showTip(getString(R.string.please_sel_discount), false);
            return false;
        }

        return true;
    }

    @OnClick({R.id.layout_time_title_end_time, R.id.layout_time_title_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_time_title_end_time:
                // The end picker uses index 1 and the start picker index 0. Each callback formats
                // the chosen date as yyyy-MM-dd into the entity and the row.
                showDatePicker(1, (index, date, pickerView) -> onEndDateSet(index, date, pickerView));
                break;
            case R.id.layout_time_title_start_time:
                showDatePicker(0, (index, date, pickerView) -> onStartDateSet(index, date, pickerView));
                break;
            default:
                break;
        }
    }

    private void onEndDateSet(int position, Date date, View view) {
        pickupDis.setEndDate(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
        endTimeTV.setClickText(pickupDis.getEndDate());
    }

    private void onStartDateSet(int position, Date date, View view) {
        pickupDis.setStartDate(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
        startTimeTV.setClickText(pickupDis.getStartDate());
    }

    private void onTimeTypeChanged(RadioGroup group, int checkedId) {
        // The first radio child shows the date rows and maps to type "1". Every other child hides
        // them and maps to "2".
        timeLayout.setVisibility(group.getChildAt(0).getId() == checkedId ? View.VISIBLE : View.GONE);
        pickupDis.setTimeType(checkedId == group.getChildAt(0).getId() ? "1" : "2");
    }
}
