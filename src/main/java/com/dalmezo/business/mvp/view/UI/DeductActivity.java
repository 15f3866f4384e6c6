/*
 * Edits a deduct-discount promotion made of stairs, each pairing a full amount with an amount,
 * plus an optional date range. onCreate builds a default detail and an empty adapter, then asks
 * PromotionPresenter2 to load the promotion, which comes back through showPromotionDetail and
 * refills the form. The user adds stairs up to stairMaxCount, deletes them through a confirm
 * dialog, and picks the time type and dates, all written into detail. Save runs validate and,
 * after confirmation, converts detail to PromotionParams with Gson and submits it; delete submits
 * the same conversion with the close flag set.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.DeductReturnAdapter;
import com.dalmezo.business.bean.PickupDisEntity;
import com.dalmezo.business.bean.PromotionDetailEntity;
import com.dalmezo.business.bean.params.PromotionParams;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.mvp.base.FunctionActivity;
import com.dalmezo.business.views.NewItemView;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import app.presenter.PromotionPresenter2;

import view.PickupView;

import ui.adapter.ItemListener;

import app.util.DateUtils;
import app.util.StringUtils;

public class DeductActivity extends FunctionActivity<PickupView, PromotionPresenter2> implements PickupView {
    @BindView(R.id.activity_deduct_return_recycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.activity_deduct_return_add_layout)
    public RelativeLayout addLayout;

    /**
     * Holds the live stair list; validate sorts and reads adapter.getItems() directly, and on
     * success that same list is stored into detail.
     */
    public DeductReturnAdapter adapter;

    /**
     * Form state that the pickers, the radio listener and validate write into and that the submit
     * methods serialize; showPromotionDetail replaces it wholesale.
     */
    public PromotionDetailEntity detail;

    @BindView(R.id.layout_time_title_time_type)
    public NewItemView timeTypeRG;
    @BindView(R.id.layout_time_title_start_time)
    public NewItemView startTimeTV;
    @BindView(R.id.layout_time_title_end_time)
    public NewItemView endTimeTV;
    @BindView(R.id.layout_time_title_time_layout)
    public LinearLayout timeLayout;
    /**
     * Upper limit on stairs, taken from the loaded detail; while it is still 0 the add button
     * appends nothing.
     */
    public int stairMaxCount = 0;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_deduct;
    }

    @Override
    public boolean hasInnerLayout() {
        return true;
    }

    @Override
    public void onDeleteClick() {
        // After confirmation, submitClose sends the promotion with close set; validate does not
        // run on this path.
        new DecideDialog(getHostActivity())
                .setListener(this::submitClose)
                .showWithTag(getString(R.string.are_confirm_del), null, null, null);
    }

    @OnClick({R.id.activity_deduct_return_add_layout, R.id.layout_time_title_start_time, R.id.layout_time_title_end_time})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.activity_deduct_return_add_layout:
                //当阶梯数小于上限时添加
                if (adapter.getItems().size() < stairMaxCount) {
                    // Example: with a limit of 3 and 2 stairs, a tap adds an empty stair, and
                    // because the count now equals 3 the add layout is hidden.
                    adapter.getItems().add(new PromotionParams.Stairs());
                    adapter.notifyDataSetChanged();
                }
                // Checked after the add so the button disappears as soon as the limit is reached.
                if (adapter.getItems().size() == stairMaxCount) {
                    addLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_time_title_start_time:
                showDatePicker(0, this::onStartDatePicked);
                break;
            case R.id.layout_time_title_end_time:
                showDatePicker(1, this::onEndDatePicked);
                break;

        }
    }

    @Override
    public void onSaveClick() {
        // When validate fails nothing more is shown here, since validate has already shown a tip
        // explaining why.
        if (validate())
            new DecideDialog(getHostActivity())
                    .setListener(this::submitSave)
                    .showWithTag(getString(R.string.are_confirm_save), null, null, null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initDetail runs first so that the radio listener installed by initView always has a
        // detail to write into.
        initDetail();
        initView();
        initDecoration();
        // Starts with a null list; the loaded stairs arrive later through adapter.setItems in
        // showPromotionDetail.
        initAdapter(null);
        presenter.loadPromotionDetail();
    }

    public final void initView() {
        titleBarView.setTitleText(R.string.deduct_discount);
        timeTypeRG.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> onTimeTypeChanged(group, checkedId));

    }

    public final void initDecoration() {
        mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the first, gets a top gap of sw_10dp and no other offset.
                outRect.top = getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
            }
        });
    }

    public final void initAdapter(List<PromotionParams.Stairs> data) {
        adapter = new DeductReturnAdapter(data, this, 0);
        adapter.setListener(new ItemListener<PromotionParams.Stairs>() {
            @Override
            public void onItemClick(PromotionParams.Stairs stairs, int pos) {

            }

            @Override
            public void onItemEvent(String action, PromotionParams.Stairs stairs, int pos) {
                switch (action) {
                    case "delete":
                        // Removal waits for the user to confirm; pos is the position captured when
                        // the delete event fired.
                        new DecideDialog(getHostActivity())
                                .setListener((dialog, data, tag) -> removeStair(pos, dialog, data, tag))
                                .showWithTag(getString(R.string.are_del_setting), null, null, null);
                        break;
                }
            }

            private void removeStair(int pos, Dialog dialog, Object data, String tag) {
                dialog.dismiss();
                // Removing a stair can drop the count below the limit again, so the add layout is
                // shown again below.
                adapter.getItems().remove(pos);
                adapter.notifyDataSetChanged();
                //当前阶梯数小于上限时显示添加模块
                if (adapter.getItems().size() < stairMaxCount) {
                    addLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        mRecycleView.setAdapter(adapter);
    }

    /**
     * 初始化详情对象
     */
    public final void initDetail() {
        // Defaults to time type "1", the dated mode that shows the start and end pickers, until a
        // loaded detail replaces it.
        detail = new PromotionDetailEntity();
        detail.setTimeType("1");
    }

    @Override
    public void showPromotionDetail(PromotionDetailEntity detail) {
        if (detail == null) return;
        this.detail = detail;
        // An empty time type leaves the radio group as it is; "1" checks the first option and
        // shows the dates, and any other value checks the second and hides them.
        if (!StringUtils.isEmpty(this.detail.getTimeType())) {
            int checkId;
            if (this.detail.getTimeType().equals("1")) {
                checkId = timeTypeRG.getRadioGroupLayout().getChildAt(0).getId();
                timeLayout.setVisibility(View.VISIBLE);
            } else {
                checkId = timeTypeRG.getRadioGroupLayout().getChildAt(1).getId();
                timeLayout.setVisibility(View.GONE);
            }
            // RadioGroup.check fires the listener set in initView when the selection changes, and
            // that listener writes the same time type back into detail.
            timeTypeRG.getRadioGroupLayout().check(checkId);
        }
        // The delete button shows only when the detail has an id that is neither empty nor "0".
        baseDeleteTV.setVisibility(StringUtils.isEmpty(detail.getId()) || detail.getId().equals("0") ? View.GONE : View.VISIBLE);
        startTimeTV.setClickText(StringUtils.nullToEmpty(this.detail.getStartDate()));
        endTimeTV.setClickText(StringUtils.nullToEmpty(this.detail.getEndDate()));

        stairMaxCount = detail.getStairMaxCount();
        adapter.setItems(this.detail.getStairs());
        // Example: a limit of 3 with 3 loaded stairs hides the add layout, while null stairs or
        // fewer than 3 show it.
        addLayout.setVisibility(detail.getStairs() != null && detail.getStairs().size() >= detail.getStairMaxCount() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showPickupDis(PickupDisEntity pickupDis) {

    }

    @Override
    public PromotionPresenter2 createPresenter() {
        return new PromotionPresenter2();
    }

    /**
     * 选择开始日期
     */
    private void onStartDatePicked(int index, Date date, View v) {
        detail.setStartDate(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
        startTimeTV.setClickText(detail.getStartDate());
    }

    /**
     * 选择结束日期
     */
    private void onEndDatePicked(int index, Date date, View v) {
        detail.setEndDate(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
        endTimeTV.setClickText(detail.getEndDate());
    }

    private void onTimeTypeChanged(RadioGroup group, int checkId) {
        // The first radio child means "1" with the date range shown; every other choice means "2"
        // with the range hidden.
        detail.setTimeType(checkId == group.getChildAt(0).getId() ? "1" : "2");
        timeLayout.setVisibility(checkId == group.getChildAt(0).getId() ? View.VISIBLE : View.GONE);
    }

    public final boolean validate() {
        // Checks run in order and stop at the first failure, which shows its own tip.
        if (adapter.getItems().isEmpty()) {
            showTip(getString(R.string.please_set_discount), false);
            return false;
        }
        List<PromotionParams.Stairs> stairs = adapter.getItems();
        List<PromotionParams.Stairs> fullBlankList = stairs.stream()
                .filter(term -> isFullAmountBlank(term))
                .collect(Collectors.toList());
        List<PromotionParams.Stairs> priceBlankList = stairs.stream()
                .filter(term -> isAmountBlank(term))
                .collect(Collectors.toList());
        // Any stair missing either field fails here, before any number is parsed.
        if (!(fullBlankList.isEmpty() && priceBlankList.isEmpty())){
            showTip(getString(R.string.please_input_complete), false);
            return false;
        }
        boolean sortFlag;
        //排序满减数据后比较怎么调整后也不会出现重复
        Collections.sort(stairs, (s1, s2) -> {
            return compareFullAmounts(s1, s2);
        });
        adapter.notifyDataSetChanged();
        long fullDis = stairs.stream()
                .map(stair -> fullAmountValue(stair))
                .distinct()
                .count();
        // Counting distinct full amounts catches duplicates: 100, 100 and 200 give 2 distinct
        // values for 3 stairs, so validation fails.
        if (fullDis != stairs.size()){
            showTip(getString(R.string.money_no_repeat), false);
            return false;
        }
        long disDis = stairs.stream()
                .map(stair -> amountValue(stair))
                .distinct()
                .count();
        // The same duplicate test, applied to the amounts.
        if (disDis != stairs.size()){
            showTip(getString(R.string.discount_no_repeat), false);
            return false;
        }
        // The amounts are copied as strings and sorted separately with compareAmounts, then
        // checked against the order of the stairs.
        List<String> disList = stairs.stream().map(stair -> stairAmount(stair))
                .collect(Collectors.toList());
        Collections.sort(disList, (s1, s2) -> {
            return compareAmounts(s1, s2);
        });

        //排序后的金额列表与阶梯顺序逐项对比
        for (int i = 0; i < disList.size(); i++) {
            // Each stair's amount must equal the sorted amount at its position. Example: stairs
            // 100→10 and 200→20 give disList ["10", "20"], which sorting leaves as is, so every
            // position matches.
            sortFlag = stairs.get(i).getAmount().equals(disList.get(i));
            if (!sortFlag) {
                showTip(getString(R.string.money_up_greater_down), false);
                return false;
            }
        }
        // Meal mode caps full amounts at 3000 and amounts at 300; otherwise the caps are 5000 and
        // 1000, and a value equal to its cap passes.
        if (StringUtils.isMealMode(getHostActivity())){
            for (PromotionParams.Stairs stair : stairs) {
                if (Integer.parseInt(stair.getFullAmount()) > 3000) {
                    showTip(String.format(getString(R.string.deduct_full),"3000"), false);
                    return false;
                }
                if (Integer.parseInt(stair.getAmount()) > 300) {
                    showTip(String.format(getString(R.string.deduct_amount),"300"), false);
                    return false;
                }
            }
        }else{
            for (PromotionParams.Stairs stair : stairs) {
                if (Integer.parseInt(stair.getFullAmount()) > 5000) {
                    showTip(String.format(getString(R.string.deduct_full),"5000"), false);
                    return false;
                }
                if (Integer.parseInt(stair.getAmount()) > 1000) {
                    showTip(String.format(getString(R.string.deduct_amount),"1000"), false);
                    return false;
                }
            }
        }
        // Stored before the date checks, so detail keeps the sorted stairs even when a date check
        // then fails.
        detail.setStairs(adapter.getItems());
        if ("1".equals(detail.getTimeType())) {
            if (StringUtils.isEmpty(detail.getStartDate()) || StringUtils.isEmpty(detail.getEndDate())) {
                showTip(getString(R.string.input_date_range), false);
                return false;
            }
            Long start = Long.valueOf(DateUtils.parseDate(detail.getStartDate())
                    .getTime());
            Long end = Long.valueOf(DateUtils.parseDate(detail.getEndDate())
                    .getTime());
            // Equal start and end dates pass; only a start later than the end fails. Dates are
            // compared only in time type "1".
            if (start - end > 0) {
                showTip(getString(R.string.start_date_end_date), false);
                return false;
            }
        }
        // The type comes from the "exetend" intent extra; submitSave relies on validate having set
        // it.
        detail.setType(getIntent().getStringExtra("exetend"));
        return true;
    }

    public static int compareAmounts(String s1, String s2) {
        // Returns -1 when s1 is numerically smaller, and 0 otherwise, whether equal or larger.
        return Integer.valueOf(s1) - Integer.valueOf(s2) < 0 ? -1 : 0;
    }

    public static boolean isFullAmountBlank(PromotionParams.Stairs term) {
        return StringUtils.isEmpty(term.getFullAmount());
    }

    public static boolean isAmountBlank(PromotionParams.Stairs term) {
        return StringUtils.isEmpty(term.getAmount());
    }

    public static int compareFullAmounts(PromotionParams.Stairs s1, PromotionParams.Stairs s2) {
        // Same -1 or 0 result as compareAmounts, taken from the full amounts.
        return Integer.valueOf(s1.getFullAmount()) - Integer.valueOf(s2.getFullAmount()) < 0 ? -1 : 0;
    }

    public static Integer fullAmountValue(PromotionParams.Stairs stair) {
        return Integer.valueOf(stair.getFullAmount());
    }

    public static Integer amountValue(PromotionParams.Stairs stair) {
        return Integer.valueOf(stair.getAmount());
    }

    public static String stairAmount(PromotionParams.Stairs stair) {
        return stair.getAmount();
    }

    private void submitClose(Dialog dialog, Object data, String tag) {
        detail.setClose(Boolean.TRUE);
        Gson helper = new Gson();
        // The type is set here as well because this path skips validate.
        detail.setType(getIntent().getStringExtra("exetend"));
        // Gson serializes detail to JSON and reads it back as PromotionParams, so fields carry
        // over wherever their JSON names match.
        PromotionParams params = helper.fromJson(helper.toJson(detail), PromotionParams.class);
        presenter.submitPromotion(params, dialog);
    }

    private void submitSave(Dialog dialog, Object data, String tag) {
        Gson helper = new Gson();
        PromotionParams params = helper.fromJson(helper.toJson(detail), PromotionParams.class);
        presenter.submitPromotion(params, dialog);
    }
}
