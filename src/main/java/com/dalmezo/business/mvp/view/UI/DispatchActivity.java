/*
 * Edits one delivery-fee deduction record. onCreate wires the radio groups, the amount field and
 * the stair list so every edit is written into detail, then asks the presenter to load.
 * showPromotionDetail replaces detail with the loaded record and sets the views from it, which
 * also fires the radio listeners. Save runs validate, which checks the chosen mode and the date
 * range and clears the unused input from detail; after confirmation, submit converts detail into
 * PromotionParams. Delete skips validation and submits with close set, and stairMaxCount with the
 * stair list's size decides whether the add button shows.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.DeductReturnAdapter;
import com.dalmezo.business.bean.PickupDisEntity;
import com.dalmezo.business.bean.PromotionDetailEntity;
import com.dalmezo.business.bean.params.PromotionParams;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.mvp.base.FunctionActivity;
import com.dalmezo.business.views.NewItemView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.presenter.PromotionPresenter2;
import app.util.DateUtils;
import app.text.SimpleTextWatcher;
import app.util.StringUtils;
import ui.adapter.ItemListener;
import view.PickupView;

/**
 * Delivery-fee deduction of the store (promotion list, extra "exetend" = "PSF_DEDUCT"): either a
 * fixed amount off the delivery fee for every order (first choice of selectedRG, amount in
 * conditionED) or amounts off by order total (second choice, the stairs in mRecycleView, up to
 * stairMaxCount), with an optional date range. Same family as DeductActivity and
 * SelfChargeActivity: loaded and saved through PromotionPresenter2, deleted by saving with close.
 * Views are bound by DispatchActivity_ViewBinding.
 */
public class DispatchActivity extends FunctionActivity<PickupView, PromotionPresenter2> implements PickupView {

    @BindView(R.id.layout_dispatch_selected)
    public NewItemView selectedRG;
    @BindView(R.id.layout_dispatch_selected_condition)
    public NewItemView conditionED;
    @BindView(R.id.layout_dispatch_selected_conditions_recyclerView)
    public RecyclerView mRecycleView;
    @BindView(R.id.layout_dispatch_add)
    public TextView layoutDispatchAdd;
    @BindView(R.id.layout_dispatch_add_layout)
    public RelativeLayout addLayout;
    @BindView(R.id.layout_dispatch_selected_conditions_layout)
    public LinearLayout conditionsLayout;
    @BindView(R.id.layout_time_title_time_type)
    public NewItemView timeTypeRG;
    @BindView(R.id.layout_time_title_start_time)
    public NewItemView startTimeTV;
    @BindView(R.id.layout_time_title_end_time)
    public NewItemView endTimeTV;
    @BindView(R.id.layout_time_title_time_layout)
    public LinearLayout timeLayout;

    /**
     * The record being edited. Every listener writes into whatever object this field holds at that
     * moment, so replacing it in showPromotionDetail sends later edits and the submit to the
     * loaded record.
     */
    public PromotionDetailEntity detail;
    public DeductReturnAdapter adapter;
    /**
     * Upper bound on stairs. It stays 0 until a record with a limit is loaded, which keeps the add
     * button hidden and adding disabled.
     */
    public int stairMaxCount = 0;
    /**
     * True while the second choice (by order total) is selected.
     */
    public boolean byCondition = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A fresh record with time type "1" (date range, first radio) lets validate call
        // getTimeType().equals even when nothing has been loaded.
        detail = new PromotionDetailEntity();
        detail.setTimeType("1");
        titleBarView.setTitleText(R.string.dispatch_title);
        timeTypeRG.getRadioGroupLayout().setOnCheckedChangeListener(this::onTimeTypeChanged);
        selectedRG.getRadioGroupLayout().setOnCheckedChangeListener(this::onConditionTypeChanged);
        // The watcher writes the amount into detail on every change, including the programmatic
        // setEnterText in showPromotionDetail.
        conditionED.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                detail.setAmount(s.toString());
            }
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeductReturnAdapter(new ArrayList<>(), this, 0);
        // Only the "delete" item event is handled; plain item clicks do nothing.
        adapter.setListener(new ItemListener<PromotionParams.Stairs>() {
            @Override
            public void onItemClick(PromotionParams.Stairs stairs, int pos) {
            }

            @Override
            public void onItemEvent(String action, PromotionParams.Stairs stairs, int pos) {
                if ("delete".equals(action)) {
                    // The stair is removed only after confirmation, using the position captured
                    // when the delete was tapped.
                    new DecideDialog(getHostActivity())
                            .setListener((dialog, data, tag) -> removeStair(pos, dialog))
                            .showWithTag(getString(R.string.are_del_setting), null, null, null);
                }
            }
        });
        mRecycleView.setAdapter(adapter);
        presenter.loadPromotionDetail();
    }

    /**
     * Dismisses the confirm dialog, drops the stair at pos and re-evaluates the add button, so
     * deleting from a full list (3 of 3) shows the button again.
     */
    private void removeStair(int pos, Dialog dialog) {
        dialog.dismiss();
        adapter.getItems().remove(pos);
        adapter.notifyDataSetChanged();
        addLayout.setVisibility(adapter.getItems().size() < stairMaxCount ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_dispatch_add_layout:
                // The size check keeps the list at or below stairMaxCount. With a limit of 3 and 2
                // stairs, a click adds the third stair and the button then hides.
                if (adapter.getItems().size() < stairMaxCount) {
                    adapter.getItems().add(new PromotionParams.Stairs());
                    adapter.notifyDataSetChanged();
                }
                addLayout.setVisibility(adapter.getItems().size() < stairMaxCount ? View.VISIBLE : View.GONE);
                break;
            case R.id.layout_time_title_start_time:
                // The first argument tells the picker which date is being set; the callbacks
                // ignore it and write straight into detail.
                showDatePicker(0, this::onStartDatePicked);
                break;
            case R.id.layout_time_title_end_time:
                showDatePicker(1, this::onEndDatePicked);
                break;
        }
    }

    private void onStartDatePicked(int code, Date date, View v) {
        // Stored as yyyy-MM-dd text, the form that validate parses back with DateUtils.parseDate
        // before comparing.
        detail.setStartDate(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
        startTimeTV.setClickText(detail.getStartDate());
    }

    private void onEndDatePicked(int code, Date date, View v) {
        detail.setEndDate(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
        endTimeTV.setClickText(detail.getEndDate());
    }

    private void onTimeTypeChanged(RadioGroup group, int checkedId) {
        // Only the first child means "1" and shows the date fields. Any other checked id means
        // "2", hides them, and makes validate skip the date checks.
        detail.setTimeType(checkedId == group.getChildAt(0).getId() ? "1" : "2");
        timeLayout.setVisibility(checkedId == group.getChildAt(0).getId() ? View.VISIBLE : View.GONE);
    }

    private void onConditionTypeChanged(RadioGroup group, int checkedId) {
        // byCondition is true for every choice but the first. Switching only swaps which input is
        // visible and leaves the other value in detail until validate clears it.
        byCondition = checkedId != group.getChildAt(0).getId();
        conditionED.setVisibility(byCondition ? View.GONE : View.VISIBLE);
        conditionsLayout.setVisibility(byCondition ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPromotionDetail(PromotionDetailEntity detail) {
        // A null result keeps the defaults set in onCreate.
        if (detail == null) return;
        this.detail = detail;
        if (StringUtils.isEmpty(detail.getTimeType())) {
            detail.setTimeType("1");
        }
        RadioGroup timeGroup = timeTypeRG.getRadioGroupLayout();
        // check() fires onTimeTypeChanged, which rewrites the same time type and sets the date
        // layout's visibility.
        timeGroup.check(timeGroup.getChildAt(detail.getTimeType().equals("1") ? 0 : 1).getId());
        startTimeTV.setClickText(StringUtils.nullToEmpty(detail.getStartDate()));
        endTimeTV.setClickText(StringUtils.nullToEmpty(detail.getEndDate()));
        // A saved record (id neither empty nor "0") can be deleted.
        baseDeleteTV.setVisibility(StringUtils.isEmpty(detail.getId()) || detail.getId().equals("0") ? View.GONE : View.VISIBLE);

        // A missing limit becomes 0, which disables adding stairs for this record.
        stairMaxCount = detail.getStairMaxCount() == null ? 0 : detail.getStairMaxCount();
        List<PromotionParams.Stairs> stairs = detail.getStairs() == null ? new ArrayList<>() : detail.getStairs();
        adapter.setItems(stairs);
        addLayout.setVisibility(stairs.size() < stairMaxCount ? View.VISIBLE : View.GONE);
        conditionED.setEnterText(StringUtils.nullToEmpty(detail.getAmount()));
        // Saved stairs mean the by-total choice; otherwise the fixed amount.
        RadioGroup typeGroup = selectedRG.getRadioGroupLayout();
        // Checking here fires onConditionTypeChanged, so byCondition and the visible input follow
        // the loaded data.
        typeGroup.check(typeGroup.getChildAt(stairs.isEmpty() ? 0 : 1).getId());
    }

    @Override
    public void showPickupDis(PickupDisEntity entity) {
    }

    @Override
    public PromotionPresenter2 createPresenter() {
        return new PromotionPresenter2();
    }

    @Override
    public boolean hasInnerLayout() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_dispatch;
    }

    @Override
    public void onSaveClick() {
        // validate runs before the confirm dialog and already writes the stairs or clears the
        // amount in detail, so submit sends the state it prepared.
        if (validate()) {
            new DecideDialog(getHostActivity())
                    .setListener((dialog, data, tag) -> submit(dialog, false))
                    .showWithTag(getString(R.string.are_confirm_save), null, null, null);
        }
    }

    @Override
    public void onDeleteClick() {
        // Delete does no validation; the record is sent as it stands, with close set to true.
        new DecideDialog(getHostActivity())
                .setListener((dialog, data, tag) -> submit(dialog, true))
                .showWithTag(getString(R.string.are_confirm_del), null, null, null);
    }

    /**
     * Deleting is a save with close set, as in DeductActivity.
     */
    private void submit(Dialog dialog, boolean close) {
        detail.setClose(close);
        // The promotion type is read from the intent extra "exetend" at each submit.
        detail.setType(getIntent().getStringExtra("exetend"));
        Gson gson = new Gson();
        // The Gson round trip copies detail into PromotionParams by matching JSON field names;
        // fields that PromotionParams lacks are dropped.
        PromotionParams params = gson.fromJson(gson.toJson(detail), PromotionParams.class);
        presenter.submitPromotion(params, dialog);
    }

    public final boolean validate() {
        // In the by-total mode there must be at least one stair, each with both a threshold and an
        // amount.
        if (byCondition) {
            List<PromotionParams.Stairs> stairs = adapter.getItems();
            if (stairs.isEmpty()) {
                showTip(getString(R.string.please_set_discount), false);
                return false;
            }
            for (PromotionParams.Stairs stair : stairs) {
                if (StringUtils.isEmpty(stair.getFullAmount()) || StringUtils.isEmpty(stair.getAmount())) {
                    showTip(getString(R.string.please_input_complete), false);
                    return false;
                }
            }
            // Duplicate thresholds are found by comparing the count of distinct fullAmount values
            // with the list size. Two stairs both at "100" give 1 against 2 and fail; values are
            // compared with equals, so only identical entries count as duplicates.
            if (stairs.stream().map(PromotionParams.Stairs::getFullAmount).distinct().count() != stairs.size()) {
                showTip(getString(R.string.money_no_repeat), false);
                return false;
            }
            // The checked adapter list becomes detail's stairs.
            detail.setStairs(stairs);
        } else {
            if (StringUtils.isEmpty(detail.getAmount())) {
                showTip(getString(R.string.please_input_complete), false);
                return false;
            }
            // The fixed mode sends no stairs.
            detail.setStairs(null);
        }
        // Date checks apply only to time type "1", and both ends are required.
        if (detail.getTimeType().equals("1")) {
            if (StringUtils.isEmpty(detail.getStartDate()) || StringUtils.isEmpty(detail.getEndDate())) {
                showTip(getString(R.string.input_date_range), false);
                return false;
            }
            // A start after the end fails; a start on the same day as the end passes.
            if (DateUtils.parseDate(detail.getStartDate()).getTime() > DateUtils.parseDate(detail.getEndDate()).getTime()) {
                showTip(getString(R.string.start_date_end_date), false);
                return false;
            }
        }
        // The fixed amount is cleared only after every check has passed, so a failing date check
        // leaves it in detail.
        if (byCondition) {
            detail.setAmount(null);
        }
        return true;
    }
}
