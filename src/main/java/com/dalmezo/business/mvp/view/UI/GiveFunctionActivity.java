/*
 * Edits a promotion made of tiers (each with a full amount, a gift quantity, a gift name and a
 * daily stock) plus a validity period that is either a date range or permanent. onCreate sets up
 * the tier list and asks the presenter for the current promotion, and the presenter answers
 * through showPromotionDetail. That method stores the entity, fills the time widgets and hands its
 * tiers to the adapter. Date and time-type edits go straight into mPromotionDetail, while tier
 * edits live in the adapter's list until validateInput copies them back. Save and delete each ask
 * for confirmation, turn the entity into PromotionParams through a JSON round trip and submit it.
 * Most handlers assume showPromotionDetail has already run, since mPromotionDetail starts out
 * null.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.DeductReturnAdapter;
import com.dalmezo.business.bean.PickupDisEntity;
import com.dalmezo.business.bean.PromotionDetailEntity;
import com.dalmezo.business.bean.params.PromotionParams;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.mvp.base.FunctionActivity;
import com.dalmezo.business.views.NewItemView;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import app.presenter.PromotionPresenter2;

import view.PickupView;

import ui.adapter.ItemListener;

import app.util.StringUtils;
import app.util.DateUtils;

/**
 * @description: 满赠
 */
public class GiveFunctionActivity extends FunctionActivity<PickupView, PromotionPresenter2> implements PickupView {

    @BindView(R.id.layout_time_title_time_type)
    public NewItemView timeTypeRG;
    @BindView(R.id.layout_time_title_start_time)
    public NewItemView startTimeTV;
    @BindView(R.id.layout_time_title_end_time)
    public NewItemView endTimeTV;

    @BindView(R.id.layout_time_title_time_layout)
    public LinearLayout timeLayout;
    @BindView(R.id.layout_give_function_recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.layout_give_function_add_layout)
    public View addLayout;

    public DeductReturnAdapter adapter;

    /**
     * Upper bound on the number of tiers, taken from the loaded promotion. Until then it is 0, so
     * the add row adds nothing.
     */
    public int mMaxStairCount = 0;//最大设置档数

    /**
     * Entity loaded through the presenter and edited in place. It stays null until
     * showPromotionDetail receives a non-null value, and it is what save and delete serialize.
     */
    public PromotionDetailEntity mPromotionDetail;//请求参数 bean

    @Override
    public PromotionPresenter2 createPresenter() {
        return new PromotionPresenter2();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_give_function;
    }

    @Override
    public boolean hasInnerLayout() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before showPromotionDetail can hand it the tiers, so the list is
        // set up before the load is requested.
        initRecyclerView();
        initView();
        // The loaded promotion comes back through showPromotionDetail.
        presenter.loadPromotionDetail();
    }

    public final void initRecyclerView() {
        // initAdapter has to run first because setAdapter below reads the adapter field.
        initAdapter();
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a top gap of sw_10dp above every tier, the first one included; the other
                // sides keep their default offsets.
                outRect.top = getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    public final void initAdapter() {
        // Starts with no items; the real tier list is set once the promotion detail loads.
        adapter = new DeductReturnAdapter(null, this, 0);
        adapter.setListener(new ItemListener<PromotionParams.Stairs>() {
            @Override
            public void onItemClick(PromotionParams.Stairs stairs, int position) {

            }

            @Override
            public void onItemEvent(String tag, PromotionParams.Stairs stairs, int position) {
                switch (tag) {
                    // Only the "delete" event is handled; any other tag is ignored.
                    case "delete":
                        // Deletion waits for the user to confirm in a DecideDialog, and the
                        // position captured here is the one removed when the dialog's listener
                        // runs.
                        new DecideDialog(getHostActivity()).setListener((dialog, tag1, type) -> {
                            deleteStair(position, dialog, tag1, type);
                        }).showWithTag(getString(R.string.are_del_setting), null, null, null);
                        break;
                }
            }

            private void deleteStair(int position, Dialog dialog, Object tag1, String type) {
                dialog.dismiss();
                adapter.getItems().remove(position);
                adapter.notifyDataSetChanged();
                // Removing a tier frees a slot, so the add row comes back when the count drops
                // below the maximum. For example, with a maximum of 3, deleting one of 3 tiers
                // leaves 2 and shows the row again.
                if (adapter.getItems().size() < mMaxStairCount) {//最大档数为多少，就能添加多少
                    addLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public final void initView() {
        titleBarView.setTitleText(R.string.full_give_title);//Title
        // Every change of the time-type radio button rewrites mPromotionDetail's time type and
        // toggles the date rows.
        timeTypeRG.getRadioGroupLayout().setOnCheckedChangeListener((group, checkedId) -> {
            onTimeTypeChanged(group, checkedId);
        });
    }

    @OnClick({R.id.layout_time_title_start_time, R.id.layout_time_title_end_time, R.id.layout_give_function_add_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_time_title_start_time:
                //开始时间
                showDatePicker(0, (type, date, view1) -> {
                    onStartDateSet(type, date, view1);
                });
                break;
            case R.id.layout_time_title_end_time:
                //结束时间
                showDatePicker(1, (type, date, view1) -> {
                    onEndDateSet(type, date, view1);
                });
                break;
            case R.id.layout_give_function_add_layout:
                // Adds one empty tier while under the maximum, and hides the add row once the
                // maximum is reached. For example, with a maximum of 3 and 2 tiers, a click adds
                // the third tier and hides the row.
                int curStairCount = adapter.getItems().size();
                if (curStairCount < mMaxStairCount) {
                    adapter.getItems().add(new PromotionParams.Stairs());
                    adapter.notifyDataSetChanged();
                }
                if (adapter.getItems().size() == mMaxStairCount) {
                    addLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void onStartDateSet(int type, Date date, View view1) {
        // Stores the picked day as a yyyy-MM-dd string, which is the text validateInput later
        // hands to DateUtils.parseDate.
        mPromotionDetail.setStartDate(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
        startTimeTV.setClickText(mPromotionDetail.getStartDate());
    }

    private void onEndDateSet(int type, Date date, View view1) {
        mPromotionDetail.setEndDate(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
        endTimeTV.setClickText(mPromotionDetail.getEndDate());
    }

    private void onTimeTypeChanged(RadioGroup group, int checkedId) {
        // The first radio button means dated ("1") and shows the start and end rows. Any other
        // button means permanent ("2") and hides them.
        if (checkedId == group.getChildAt(0).getId()) {
            mPromotionDetail.setTimeType("1");
            timeLayout.setVisibility(View.VISIBLE);
        } else {
            mPromotionDetail.setTimeType("2");
            timeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPromotionDetail(PromotionDetailEntity promotionDetail) {
        // A null result is ignored, leaving any earlier entity and widgets as they were.
        if (promotionDetail == null) return;
        // Assigned before check() below, because checking a radio button fires onTimeTypeChanged,
        // which writes into mPromotionDetail.
        mPromotionDetail = promotionDetail;

        //    * 1: 按日期设置
        //    * 2：永久有效
        if (!StringUtils.isEmpty(mPromotionDetail.getTimeType())) {
            // An empty time type leaves the radio group untouched. "1" selects the first button
            // and shows the dates; any other value selects the second button and hides them.
            int id;
            if (mPromotionDetail.getTimeType().equals("1")) {
                id = timeTypeRG.getRadioGroupLayout().getChildAt(0).getId();
                timeLayout.setVisibility(View.VISIBLE);
            } else {
                id = timeTypeRG.getRadioGroupLayout().getChildAt(1).getId();
                timeLayout.setVisibility(View.GONE);
            }
            timeTypeRG.getRadioGroupLayout().check(id);
        }

        // The delete action shows only for a saved promotion: an empty id or "0" hides it.
        baseDeleteTV.setVisibility(StringUtils.isEmpty(promotionDetail.getId()) || promotionDetail.getId().equals("0") ? View.GONE : View.VISIBLE);
        startTimeTV.setClickText(StringUtils.nullToEmpty(mPromotionDetail.getStartDate()));
        endTimeTV.setClickText(StringUtils.nullToEmpty(mPromotionDetail.getEndDate()));
        //最大档数
        mMaxStairCount = promotionDetail.getStairMaxCount();
        //设置数据源
        adapter.setItems(mPromotionDetail.getStairs());
    }

    @Override
    public void showPickupDis(PickupDisEntity pickUpDisEntity) {
    }

    @Override
    public void onDeleteClick() {
        // Deletion is sent as a normal submit with the close flag set, once the user confirms.
        new DecideDialog(getHostActivity()).setListener(this::onDeleteConfirmed).showWithTag(getString(R.string.are_confirm_del), null, null, null);
    }

    private void onDeleteConfirmed(Dialog dialog, Object tag, String type) {
        // close and type are set on the entity itself before serializing, so they remain set on it
        // after this call whatever the submit does.
        mPromotionDetail.setClose(true);
        Gson helper = new Gson();
        // The type comes from the launching intent's "exetend" extra, and is null when that extra
        // is absent.
        mPromotionDetail.setType(getIntent().getStringExtra("exetend"));
        String json = helper.toJson(mPromotionDetail);
        // Writing to JSON and reading it back as PromotionParams copies the fields whose JSON
        // names match. Fields that only one of the two classes has are dropped or left at their
        // defaults.
        PromotionParams promotionParams = helper.fromJson(json, PromotionParams.class);

        presenter.submitPromotion(promotionParams, dialog);
    }

    @Override
    public void onSaveClick() {
        // The confirmation dialog appears only when validation passes; a failure shows its own tip
        // instead.
        if (validateInput()) {
            new DecideDialog(getHostActivity()).setListener(this::onSaveConfirmed).showWithTag(getString(R.string.are_confirm_save), null, null, null);
        }
    }

    private void onSaveConfirmed(Dialog dialog, Object tag, String type) {
        Gson helper = new Gson();
        // No type is set here because validateInput, which must pass first, already copied it from
        // the intent.
        String json = helper.toJson(mPromotionDetail);

        PromotionParams promotionParams = helper.fromJson(json, PromotionParams.class);
        presenter.submitPromotion(promotionParams, dialog);//保存数据
    }

    public final boolean validateInput() {
        // Checks run in order and stop at the first failure, each showing one tip: no tiers, any
        // tier with a blank field, a repeated full amount, then (for dated promotions) missing or
        // reversed dates.
        if (adapter.getItems().isEmpty()) {
            this.showTip(getString(R.string.please_set_discount), false);
            return false;
        }
        List<PromotionParams.Stairs> list = adapter.getItems();
        //金额是空
        List<PromotionParams.Stairs> blankOfMoneyData = list.stream().filter(stairs -> isFullAmountBlank(stairs)
        ).collect(Collectors.toList());
        //赠品数量是空
        List<PromotionParams.Stairs> blankOfLevelData = list.stream().filter(stairs -> isGiveNumBlank(stairs)
        ).collect(Collectors.toList());
        //赠品名称是空
        List<PromotionParams.Stairs> blankOfGiftData = list.stream().filter(stairs -> isGiveNameBlank(stairs)
        ).collect(Collectors.toList());
        //每日发放数量是空
        List<PromotionParams.Stairs> blankOfPayData = list.stream().filter(stairs -> isDailyStockBlank(stairs)
        ).collect(Collectors.toList());

        //数据不完整
        if (!blankOfMoneyData.isEmpty() || !blankOfLevelData.isEmpty() || !blankOfGiftData.isEmpty() || !blankOfPayData.isEmpty()) {
            // One blank field in any tier is enough to fail, and the tip does not say which tier.
            this.showTip(getString(R.string.please_input_complete), false);
            return false;
        }
        //重复设置
        Collections.sort(list, (s1, s2) -> compareFullAmount(s1, s2));
        // The sort reorders the adapter's own list in place, so the rows are redrawn in the new
        // order even if a later check fails.
        adapter.notifyDataSetChanged();
        // Duplicates are counted on the parsed amounts, so "100" and "0100" clash. For example,
        // amounts 100, 200, 100 give 2 distinct keys against 3 tiers, so the check fails.
        long count = list.stream().map(stairs -> fullAmountKey(stairs)).distinct().count();
        boolean repeat = count != list.size();
        // 金额重复
        if (repeat) {
            this.showTip(getString(R.string.money_no_repeat), false);
            return false;
        }

        // Tiers are copied back into the entity only after they pass the checks above.
        mPromotionDetail.setStairs(adapter.getItems());

        //    * 1: 按日期设置
        //    * 2：永久有效
        if ("1".equals(mPromotionDetail.getTimeType())) {
            //开始，结束 日期都不得为空
            if (StringUtils.isEmpty(mPromotionDetail.getStartDate()) || StringUtils.isEmpty(mPromotionDetail.getEndDate())) {
                this.showTip(getString(R.string.input_date_range), false);
                return false;
            }
            //检查开始结束日期正确性
            long diff = DateUtils.parseDate(mPromotionDetail.getStartDate()).getTime() - DateUtils.parseDate(mPromotionDetail.getEndDate()).getTime();
            //开始时间大于结束时间
            if (diff > 0L) {
                this.showTip(getString(R.string.start_date_end_date), false);
                return false;
            }
        }
        //输入无误-->保存数据
        mPromotionDetail.setType(getIntent().getStringExtra("exetend"));
        return true;
    }

    /**
     * Integer.valueOf throws NumberFormatException for text that is not a whole number in int
     * range. validateInput calls this only after every full amount is known to be non-empty.
     */
    public static Integer fullAmountKey(PromotionParams.Stairs stairs) {
        return Integer.valueOf(stairs.getFullAmount());
    }

    /**
     * Orders tiers for the sort in validateInput by their parsed full amounts, under the same
     * parsing rule as fullAmountKey.
     */
    public static int compareFullAmount(PromotionParams.Stairs s1, PromotionParams.Stairs s2) {
        int diff = Integer.valueOf(s1.getFullAmount()) - Integer.valueOf(s2.getFullAmount());
        return diff < 0L ? -1 : 0;
    }

    /**
     * Each blank test passes one tier field to StringUtils.isEmpty, and validateInput uses all
     * four to reject incomplete tiers.
     */
    public static boolean isDailyStockBlank(PromotionParams.Stairs stairs) {
        return StringUtils.isEmpty(stairs.getDailyStock());
    }

    public static boolean isGiveNameBlank(PromotionParams.Stairs stairs) {
        return StringUtils.isEmpty(stairs.getGiveName());
    }

    public static boolean isGiveNumBlank(PromotionParams.Stairs stairs) {
        return StringUtils.isEmpty(stairs.getGiveNum());
    }

    public static boolean isFullAmountBlank(PromotionParams.Stairs stairs) {
        return StringUtils.isEmpty(stairs.getFullAmount());
    }
}
