/*
 * Drives a coupon create/edit form: when the intent carries a "data" extra it edits that
 * CouponDetailEntity, otherwise it starts a new one with default time, receive and user types.
 * initViews fills the widgets from the model and attaches listeners and text watchers that write
 * each change straight back into couponDetail, which is the single state every handler shares.
 * Saving runs validateForm, asks for confirmation, packs the checked shipping plans into a comma
 * list, converts the model to CouponParams through Gson and passes it to the presenter. Deleting
 * confirms, calls the presenter and finishes the host activity when its callback reports finish.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ShippingPlansAdapter;
import com.dalmezo.business.bean.CateGory;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CouponDetailEntity;
import com.dalmezo.business.bean.CouponEntity;
import com.dalmezo.business.bean.ShippingBean;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.params.CouponParams;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.SelectDialog;
import com.dalmezo.business.dialog.Type4Dialog;
import com.dalmezo.business.dialog.base.Data;
import com.dalmezo.business.mvp.base.FunctionActivity;
import com.dalmezo.business.views.NewItemView;

import app.mvp.CountdownCallback;
import app.presenter.CouponPresenter2;
import app.util.DateUtils;
import app.util.SimpleOptional;
import app.util.StringUtils;
import app.util.ToastUtils;

import app.text.SimpleTextWatcher;

import ui.adapter.ItemListener;

import view.CouponView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Acts as its own CouponView, so presenter results such as the category list come back through
 * showCategories.
 */
public class CouponDetailActivity extends FunctionActivity<CouponView, CouponPresenter2> implements CouponView {

    @BindView(R.id.layout_coupon_detail_general)
    public NewItemView generalNv;
    @BindView(R.id.layout_coupon_detail_user)
    public NewItemView userTypeRG;
    @BindView(R.id.layout_time_title_time_type)
    public NewItemView timeTypeRG;
    @BindView(R.id.layout_time_title_time_layout)
    public LinearLayout timeLayout;
    @BindView(R.id.layout_time_title_start_time)
    public NewItemView startTimeTV;
    @BindView(R.id.layout_time_title_end_time)
    public NewItemView endTimeTV;
    @BindView(R.id.layout_coupon_detail_price)
    public NewItemView couponAmountED;
    @BindView(R.id.layout_coupon_detail_condition)
    public NewItemView conditionED;
    @BindView(R.id.layout_coupon_detail_valid)
    public NewItemView validTV;
    @BindView(R.id.layout_coupon_detail_mode)
    public NewItemView detailMode;
    @BindView(R.id.layout_coupon_detail_limit_enter)
    public NewItemView limitED;
    @BindView(R.id.layout_coupon_detail_limit_radio)
    public NewItemView limitRG;
    @BindView(R.id.layout_coupon_detail_count_radio)
    public NewItemView stockCountRG;
    @BindView(R.id.layout_coupon_detail_count_enter)
    public NewItemView stockCountED;
    @BindView(R.id.layout_coupon_detail_divine)
    public NewItemView divineRg;
    @BindView(R.id.layout_coupon_detail_scene)
    public RecyclerView sceneRv;

    /**
     * Form model; both initViews branches assign it before any listener is attached, so handlers
     * can dereference it without null checks.
     */
    public CouponDetailEntity couponDetail;
    /**
     * Adapter over shippingBeans; its item at position i stands for shipping plan id i + 1 in the
     * saved comma list.
     */
    public ShippingPlansAdapter shippingAdapter;
    public List<ShippingBean> shippingBeans = new ArrayList<>();

    /**
     * Set only by updateGeneralVisibility; stays false when no store type is found, so the
     * category check in validateForm is then skipped.
     */
    public boolean goodsTypeRequired = false;

    @Override
    public CouponPresenter2 createPresenter() {
        return new CouponPresenter2();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_coupon_detail;
    }

    @Override
    public boolean hasInnerLayout() {
        return true;
    }

    /**
     * Must run after ButterKnife.bind, because every bound view is used here; it builds the
     * shipping grid, attaches listeners, then pushes the model values into the widgets.
     */
    public final void initViews() {
        // The order of these six beans fixes the plan ids: the first is id 1, the sixth is id 6,
        // both when parsing and when saving.
        shippingBeans.add(new ShippingBean(getString(R.string.special_short_order), false));
        shippingBeans.add(new ShippingBean(getString(R.string.shop_self_order), false));
        shippingBeans.add(new ShippingBean(getString(R.string.customer_take_order), false));
        shippingBeans.add(new ShippingBean(getString(R.string.special_long_order), false));
        shippingBeans.add(new ShippingBean(getString(R.string.special_bridge_order), false));
        shippingBeans.add(new ShippingBean(getString(R.string.special_range_order), false));

        // Passes the current user's store type to updateGeneralVisibility, which hides the
        // category row for store type "1".
        SimpleOptional.ofNullable(StringUtils.getUser(getHostActivity())).map(User::getStoreInfo).map(User.StoreInfo::getStoreType).ifPresent(
                this::updateGeneralVisibility);

        // Editing an existing coupon: the user type radio buttons are disabled so that choice
        // cannot change.
        if (getIntent().hasExtra("data")) {
            couponDetail = (CouponDetailEntity) getIntent().getSerializableExtra("data");

            //不允许编辑
            userTypeRG.getRadioGroupLayout().getChildAt(0).setEnabled(false);
            userTypeRG.getRadioGroupLayout().getChildAt(1).setEnabled(false);

            // Shows the "selected" label instead of the placeholder when the coupon already has
            // categories.
            if (couponDetail.getClassData() != null && !couponDetail.getClassData().isEmpty()) {
                generalNv.setClickText(getString(R.string.coupon_selected));
            }

            // Plans are 1-based ids; "1,3" checks beans 0 and 2, while a single id such as "4"
            // checks bean 3. In the comma branch ids outside 1..6 match no bean and are ignored.
            if (!StringUtils.isEmpty(couponDetail.getShippingPlans())) {
                if (couponDetail.getShippingPlans().contains(",")) {
                    String[] ids = couponDetail.getShippingPlans().split(",");
                    for (String id : ids) {
                        for (int i = 1; i <= shippingBeans.size(); i++) {
                            if (Integer.parseInt(id) == i) {
                                shippingBeans.get(i - 1).setCheck(true);
                            }
                        }
                    }
                } else {
                    shippingBeans.get(Integer.parseInt(couponDetail.getShippingPlans()) - 1).setCheck(true);
                }
            } else {
                // An empty plan string means every shipping plan is treated as selected.
                for (int i = 0; i < shippingBeans.size(); i++) {
                    shippingBeans.get(i).setCheck(true);
                }
            }
        } else {
            //允许编辑
            userTypeRG.getRadioGroupLayout().getChildAt(0).setEnabled(true);
            userTypeRG.getRadioGroupLayout().getChildAt(1).setEnabled(true);

            // New coupon defaults: timeType "1" shows the date range, receiveType "1" preselects
            // the first limit option, userType "0" uses the 3..50 amount range.
            couponDetail = new CouponDetailEntity();
            couponDetail.setTimeType("1");
            couponDetail.setReceiveType("1");
            couponDetail.setUserType("0");

            for (int i = 0; i < shippingBeans.size(); i++) {
                shippingBeans.get(i).setCheck(true);
            }
        }
        shippingAdapter = new ShippingPlansAdapter(shippingBeans, this);
        sceneRv.setLayoutManager(new GridLayoutManager(this, 2));
        sceneRv.setAdapter(shippingAdapter);

        // Toggles a plan on tap but refuses to uncheck the last checked one, so the saved plan
        // list is never empty.
        shippingAdapter.setListener(new ItemListener<ShippingBean>() {
            @Override
            public void onItemClick(ShippingBean item, int position) {
                int num = 0;
                for (int i = 0; i < shippingAdapter.getItems().size(); i++) {
                    if (shippingAdapter.getItems().get(i).isCheck())
                        num++;
                }

                // at least one shipping plan must stay selected
                if (item.isCheck()) {
                    // Example: with only one plan checked and that plan tapped, num is 1, so the
                    // tap is ignored.
                    if (num < 2) {
                        return;
                    }
                }
                shippingAdapter.getItems().get(position).setCheck(!item.isCheck());
                shippingAdapter.notifyItemChanged(position);
            }
        });

        timeTypeRG.getRadioGroupLayout().setOnCheckedChangeListener(this::onTimeTypeChanged);
        detailMode.getRadioGroupLayout().setOnCheckedChangeListener(this::onWayChanged);
        stockCountRG.getRadioGroupLayout().setOnCheckedChangeListener(this::onStockTypeChanged);
        // Clearing the field stores null, which validateForm then reports as a missing stock.
        stockCountED.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    couponDetail.setStock(null);
                } else {
                    couponDetail.setStock(Integer.valueOf(s.toString()));
                }
            }
        });
        // Defaults for the amount field; they are set again below from the user type, matching the
        // ranges validateForm enforces.
        couponAmountED.getEnterNumber().setMin(3);
        couponAmountED.getEnterNumber().setMax(50);

        couponAmountED.getEnterNumber().getNumberEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    couponDetail.setAmount(null);
                } else {
                    couponDetail.setAmount(Integer.valueOf(s.toString()));
                }
            }
        });
        // Bounds on the minimum-spend input widget; validateForm only checks that a value exists.
        conditionED.getEnterNumber().setMin(30);
        conditionED.getEnterNumber().setMax(3000);

        conditionED.getEnterNumber().getNumberEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    couponDetail.setFullDeduction(null);
                } else {
                    couponDetail.setFullDeduction(Integer.valueOf(s.toString()));
                }
            }
        });
        limitRG.setSelectedListener(this::onLimitChanged);
        // Chooses which get_limit option starts checked. The two switches compose: receiveType "0"
        // ends as 2, "1" as 0, "2" as 1, any other value as 0; an empty receiveType keeps 0.
        int type = 0;
        if (!StringUtils.isEmpty(couponDetail.getReceiveType())) {
            switch (couponDetail.getReceiveType()) {
                case "0":
                    type = 1;
                    break;
                case "1":
                    type = 2;
                    break;
                case "2":
                    type = 0;
                    break;
                default:
                    type = -1;
            }
            if (type == 0) {
                type = 1;
            } else if (type == 1) {
                type = 2;
            } else {
                type = 0;
            }
        }
        // Option 2 is the no-limit choice, so the limit input is hidden for it.
        if (type == 2) {
            limitED.setVisibility(View.GONE);
        }
        limitRG.getAdapter().updateItems(buildLimitOptions(type), true);

        // The limit is kept as the raw string; an empty field stores null.
        limitED.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    couponDetail.setLimitBuy(null);
                } else {
                    couponDetail.setLimitBuy(s.toString());
                }
            }
        });

        // Checking a radio here already fires onTimeTypeChanged, attached above, which writes back
        // the same time type.
        if (!StringUtils.isEmpty(couponDetail.getTimeType())) {
            int time_id = 0;
            if (couponDetail.getTimeType().equals("1")) {
                time_id = timeTypeRG.getRadioGroupLayout().getChildAt(0).getId();
                timeLayout.setVisibility(View.VISIBLE);
            } else {
                time_id = timeTypeRG.getRadioGroupLayout().getChildAt(1).getId();
                timeLayout.setVisibility(View.GONE);
            }
            timeTypeRG.getRadioGroupLayout().check(time_id);
        }

        // User type "0" allows amounts 3..50, any other type 6..10, the same ranges validateForm
        // applies.
        if (!StringUtils.isEmpty(couponDetail.getUserType())) {
            int user_id = 0;
            if (couponDetail.getUserType().equals("0")) {
                user_id = userTypeRG.getRadioGroupLayout().getChildAt(0).getId();
                couponAmountED.getEnterNumber().setMin(3);
                couponAmountED.getEnterNumber().setMax(50);
            } else {
                couponAmountED.getEnterNumber().setMin(6);
                couponAmountED.getEnterNumber().setMax(10);
                user_id = userTypeRG.getRadioGroupLayout().getChildAt(1).getId();
            }
            userTypeRG.getRadioGroupLayout().check(user_id);
        }
        // Attached only after the initial check, so that programmatic check does not run
        // onUserTypeChanged.
        userTypeRG.getRadioGroupLayout().setOnCheckedChangeListener(this::onUserTypeChanged);
        divineRg.getRadioGroupLayout().setOnCheckedChangeListener(this::onRedChanged);

        // A first guess from the extra; the id check below overrides the delete button's
        // visibility.
        baseDeleteTV.setVisibility(getIntent().hasExtra("data") ? View.VISIBLE : View.GONE);
        titleBarView.setTitleText(getIntent().hasExtra("data") ? R.string.coupon_detail_title2 : R.string.coupon_detail_title);
        CouponParams couponDetail = this.couponDetail;
        if (couponDetail != null) {
            // An empty id or "0" marks a coupon not yet stored on the server, so delete is hidden.
            baseDeleteTV.setVisibility(StringUtils.isEmpty(couponDetail.getId()) || couponDetail.getId().equals("0") ? View.GONE : View.VISIBLE);
            startTimeTV.setClickText(StringUtils.nullToEmpty(couponDetail.getStartDate()));
            endTimeTV.setClickText(StringUtils.nullToEmpty(couponDetail.getEndDate()));
            if (couponDetail.getAmount() != null) {
                couponAmountED.getEnterNumber().setNumberEditText(StringUtils.nullToEmpty(couponDetail.getAmount() + ""));
            }

            if (couponDetail.getFullDeduction() != null) {
                conditionED.getEnterNumber().setNumberEditText(StringUtils.nullToEmpty(couponDetail.getFullDeduction() + ""));
            }
            if (!StringUtils.isEmpty(couponDetail.getDay())) {
                validTV.setClickText(StringUtils.nullToEmpty(couponDetail.getDay() + getString(R.string.day_term_of_validity)));
            }

            // Way "0" checks the first option, any other value the second; null leaves the layout
            // default.
            if (couponDetail.getWay() != null) {
                if (couponDetail.getWay().equals("0")) {
                    detailMode.getRadioGroupLayout().check(detailMode.getRadioGroupLayout().getChildAt(0).getId());
                } else {
                    detailMode.getRadioGroupLayout().check(detailMode.getRadioGroupLayout().getChildAt(1).getId());
                }
            }
            // A stock of 0 or more is a fixed count shown in the input; a negative stock means
            // unlimited and is normalised to -1.
            if (couponDetail.getStock() != null) {
                if (couponDetail.getStock() > -1) {
                    stockCountRG.getRadioGroupLayout().check(stockCountRG.getRadioGroupLayout().getChildAt(0).getId());
                    stockCountED.setVisibility(View.VISIBLE);
                    stockCountED.setEnterText(couponDetail.getStock() + "");
                } else {
                    stockCountRG.getRadioGroupLayout().check(stockCountRG.getRadioGroupLayout().getChildAt(1).getId());
                    stockCountED.setVisibility(View.GONE);
                    couponDetail.setStock(-1);
                }
            }
            // Maps receiveType to limit options: "1" is option 0 and "2" is option 1, both with
            // their limit text, and "0" is option 2 with no text.
            if (couponDetail.getReceiveType().equals("0")) {
                limitRG.getRadioGroupLayout().check(limitRG.getRadioGroupLayout().getChildAt(2).getId());
            } else if (couponDetail.getReceiveType().equals("1")) {
                limitRG.getRadioGroupLayout().check(limitRG.getRadioGroupLayout().getChildAt(0).getId());
                limitED.setEnterText(couponDetail.getLimitBuy());
            } else {
                limitRG.getRadioGroupLayout().check(limitRG.getRadioGroupLayout().getChildAt(1).getId());
                limitED.setEnterText(couponDetail.getLimitBuy());
            }
            // Red flag true checks the first option, false the second.
            if (couponDetail.isRed()) {
                divineRg.getRadioGroupLayout().check(divineRg.getRadioGroupLayout().getChildAt(0).getId());
            } else {
                divineRg.getRadioGroupLayout().check(divineRg.getRadioGroupLayout().getChildAt(1).getId());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding has to happen before initViews, which reads every @BindView field.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void showCoupon(CouponEntity couponEntity) {

    }

    @Override
    public void showCategories(List<CategoryEntity> list) {
        // A null list is ignored; otherwise a category picker opens with the coupon's current
        // class data preselected.
        if (null == list) {
            return;
        }
        try {
            new Type4Dialog(getHostActivity()).setCallback(this::onCategorySelected)
                    .setData(list, couponDetail.getClassData() != null ? couponDetail.getClassData() : null);
        } catch (Exception e) {
            // Any exception while building the dialog is shown to the user as a toast with its
            // message.
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    @OnClick({R.id.layout_time_title_start_time, R.id.layout_time_title_end_time, R.id.layout_coupon_detail_valid,
            R.id.layout_coupon_detail_general})
    public void onViewClicked(View v) {
        // The category row asks the presenter for categories; the date rows open a picker whose
        // index is 0 for start and 1 for end; the validity row opens the day chooser with the
        // current value.
        switch (v.getId()) {
            case R.id.layout_coupon_detail_general:
                presenter.loadCategories();
                break;
            case R.id.layout_time_title_start_time:
                showDatePicker(0, this::onStartDateSet);
                break;
            case R.id.layout_time_title_end_time:
                showDatePicker(1, this::onEndDateSet);
                break;
            case R.id.layout_coupon_detail_valid:
                showDaySelectDialog(couponDetail == null ? null : couponDetail.getDay());
                break;
        }
    }

    @Override
    public void onDeleteClick() {
        // Nothing is deleted until the user confirms; onDeleteConfirmed does the work.
        DecideDialog decideDialog = new DecideDialog(getHostActivity()).setListener(this::onDeleteConfirmed);
        decideDialog.showWithTag(getString(R.string.are_del_discount), getString(R.string.del_reset_add), "", "");
    }

    @Override
    public void onSaveClick() {
        // The confirmation dialog appears only when every form rule passes.
        if (!validateForm()) {
            return;
        }
        DecideDialog decideDialog = new DecideDialog(getHostActivity()).setListener(this::onSaveConfirmed);
        decideDialog.showWithTag(getString(R.string.are_confirm_save), null, null, null);

    }

    /**
     * Checks rules in a fixed order and stops at the first failure, showing that rule's tip;
     * returns true only when all pass.
     */
    public boolean validateForm() {
        // 检查开始日期和结束日期
        if (this.couponDetail.getTimeType().equals("1")) {
            // Dates are required only for time type "1"; type "2" skips the whole date block.
            if (StringUtils.isEmpty(this.couponDetail.getStartDate()) || StringUtils.isEmpty(this.couponDetail.getEndDate())) {
                showTip(getString(R.string.input_date_range), false);
                return false;
            }

            Date startDate = DateUtils.parseDate(this.couponDetail.getStartDate());
            Date endDate = DateUtils.parseDate(this.couponDetail.getEndDate());
            Long startTimestamp = startDate.getTime();
            Long endTimestamp = endDate.getTime();
            // A start after the end fails; equal dates pass, since the difference is then 0.
            if ((startTimestamp - endTimestamp) > 0) {
                showTip(getString(R.string.start_date_end_date), false);
                return false;
            }
        }

        // 检查商品类别
        if (this.goodsTypeRequired && (this.couponDetail.getClassData() == null || this.couponDetail.getClassData().isEmpty())) {
            showTip(getString(R.string.please_sel_goods_type), false);
            return false;
        }

        // 检查优惠金额
        if (this.couponDetail.getUserType().equals("0")) {
            // Null fails the first check and returns before the second null test is reached.
            if (this.couponDetail.getAmount() == null || this.couponDetail.getAmount() < 3) {
                showTip(getString(R.string.discount_less_3), false);
                return false;
            }

            if (this.couponDetail.getAmount() == null || this.couponDetail.getAmount() > 50) {
                showTip(getString(R.string.discount_greater_50), false);
                return false;
            }
        } else {
            // Other user types need 6..10; for example 5 fails the lower bound and 11 the upper.
            if (this.couponDetail.getAmount() == null || this.couponDetail.getAmount() < 6) {
                showTip(getString(R.string.discount_less_6), false);
                return false;
            }

            if (this.couponDetail.getAmount() == null || this.couponDetail.getAmount() > 10) {
                showTip(getString(R.string.discount_greater_10), false);
                return false;
            }
        }

        // 检查满多少可用
        if (this.couponDetail.getFullDeduction() == null) {
            showTip(getString(R.string.please_discount_threshold), false);
            return false;
        }

        // 检查有效天数
        if (StringUtils.isEmpty(this.couponDetail.getDay())) {
            showTip(getString(R.string.please_discount_take), false);
            return false;
        }

        // 检查发券数量
        if (this.couponDetail.getStock() == null) {
            showTip(getString(R.string.please_discount_stock), false);
            return false;
        }

        // 检查领劵限制
        if (!this.couponDetail.getReceiveType().equals("0") && StringUtils.isEmpty(this.couponDetail.getLimitBuy())) {
            showTip(getString(R.string.please_receive_limit), false);
            return false;
        }

        return true;
    }

    private void updateGeneralVisibility(String storeType) {
        // Store type "1" hides the category row and makes categories optional; any other type
        // shows and requires it.
        this.goodsTypeRequired = !storeType.equals("1");
        this.generalNv.setVisibility(storeType.equals("1") ? View.GONE : View.VISIBLE);
    }

    /**
     * The first option is a fixed date range ("1") and shows the date rows; the second stores "2"
     * and hides them, and validateForm then ignores any dates.
     */
    private void onTimeTypeChanged(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(0).getId()) {
            couponDetail.setTimeType("1");
            timeLayout.setVisibility(View.VISIBLE);
        } else {
            couponDetail.setTimeType("2");
            timeLayout.setVisibility(View.GONE);
        }
    }

    private void onWayChanged(RadioGroup group, int checkedId) {
        if (group.getChildAt(0).getId() == checkedId) {
            couponDetail.setWay("0");
        } else {
            couponDetail.setWay("1");
        }
    }

    /**
     * Choosing a fixed count reads whatever is in the count field now, null if empty; choosing
     * unlimited stores -1.
     */
    private void onStockTypeChanged(RadioGroup group, int checkedId) {
        if (group.getChildAt(0).getId() == checkedId) {
            stockCountED.setVisibility(View.VISIBLE);
            couponDetail.setStock(StringUtils.isEmpty(stockCountED.getEnterText()) ? null : Integer.valueOf(stockCountED.getEnterText()));
        } else {
            stockCountED.setVisibility(View.GONE);
            couponDetail.setStock(-1);
        }
    }

    /**
     * The option is identified by its text against the get_limit array: index 0 sets receiveType
     * "1", index 1 sets "2", anything else sets "0" with limitBuy "0".
     */
    private void onLimitChanged(NewItemView.Item2 item2) {
        if (item2.text.equals(getResources().getStringArray(R.array.get_limit)[0])) {
            limitED.setVisibility(View.VISIBLE);
            limitED.getEnterEditText().setHint(getString(R.string.please_input_available));
            couponDetail.setReceiveType("1");
            limitED.setEnterText(limitED.getEnterText());
        } else if (item2.text.equals(getResources().getStringArray(R.array.get_limit)[1])) {
            limitED.setEnterText(limitED.getEnterText());
            limitED.setVisibility(View.VISIBLE);
            limitED.getEnterEditText().setHint(getString(R.string.please_input_day_available));
            couponDetail.setReceiveType("2");
        } else {
            limitED.setVisibility(View.GONE);
            couponDetail.setReceiveType("0");
            couponDetail.setLimitBuy("0");
        }
    }

    /**
     * The first option is user type "0", any other is "1"; this handler sets only the type.
     */
    private void onUserTypeChanged(RadioGroup group, int checkedId) {
        if (checkedId == group.getChildAt(0).getId()) {
            couponDetail.setUserType("0");
        } else {
            couponDetail.setUserType("1");
        }
    }

    /**
     * The first option marks the coupon red, the second clears it.
     */
    private void onRedChanged(RadioGroup group, int checkedId) {
        if (group.getChildAt(0).getId() == checkedId) {
            couponDetail.setRed(true);
        } else {
            couponDetail.setRed(false);
        }
    }

    private void onStartDateSet(int index, Date date, View view) {
        // Stored as yyyy-MM-dd, the string validateForm passes to DateUtils.parseDate.
        couponDetail.setStartDate(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
        this.startTimeTV.setClickText(couponDetail.getStartDate());
    }

    /**
     * Same yyyy-MM-dd format as the start date, so validateForm can parse and compare the two.
     */
    private void onEndDateSet(int index, Date date, View view) {
        couponDetail.setEndDate(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
        this.endTimeTV.setClickText(
                couponDetail.getEndDate());
    }

    /**
     * Stores the display names and the main category ids on the model, then closes the picker.
     */
    private void onCategorySelected(CateGory selectedCategory, Dialog dialog) {
        this.generalNv.setClickText(selectedCategory.getNames());
        this.couponDetail.setCategoryName(selectedCategory.getNames());
        this.couponDetail.setClassData(selectedCategory.getMainCatIds());
        dialog.dismiss();
    }

    /**
     * Builds a comma list of 1-based ids of checked plans; with items 0, 2 and 5 checked the
     * string becomes "1,3,6,", then the trailing comma is cut to "1,3,6".
     */
    private void onSaveConfirmed(Dialog dialog, Object data, String tag) {
        String shippingPlans = "";
        for (int i = 0; i < this.shippingAdapter.getItems().size(); i++) {
            if (this.shippingAdapter.getItems().get(i).isCheck()) {
                shippingPlans = shippingPlans + (i + 1) + ",";
            }
        }
        // The guard keeps substring from failing on an empty string, since length - 1 would then
        // be -1.
        if (!shippingPlans.isEmpty()) {
            shippingPlans = shippingPlans.substring(0, shippingPlans.length() - 1);
        }
        couponDetail.setShippingPlans(shippingPlans);
        // A JSON round trip produces a plain CouponParams holding only the fields that type
        // declares, taken from the entity by field name.
        Gson jsonHelper = new Gson();
        String params = jsonHelper.toJson(couponDetail);
        CouponParams couponParams = jsonHelper.fromJson(params, CouponParams.class);
        presenter.addCoupon(couponParams, dialog);
    }

    private void onDeleteConfirmed(Dialog dialog, Object data, String tag) {
        // The host activity is finished whenever the callback reports finish, whatever the cancel
        // flag.
        presenter.deleteCoupon(couponDetail.getId(), dialog, new CountdownCallback() {
            @Override
            public void onFinish(boolean cancel) {
                getHostActivity().finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        });
    }

    /**
     * One option per get_limit string, using the string as both values; only the index equal to
     * check_id is checked, so -1 checks none.
     */
    public final List<NewItemView.Item2> buildLimitOptions(int check_id) {
        List<NewItemView.Item2> item2s = new ArrayList<>();
        for (int i = 0; i < getResources().getStringArray(R.array.get_limit).length; i++) {
            item2s.add(new NewItemView.Item2(getResources().getStringArray(R.array.get_limit)[i],
                    getResources().getStringArray(R.array.get_limit)[i],
                    i == check_id,
                    true));
        }
        return item2s;
    }

    private Data.ChoiceItem buildDayOption(String selectedValue, String value) {
        // A null current value leaves every option unchecked; the label appends the day suffix,
        // e.g. "7" plus that string.
        boolean isChecked = selectedValue == null ? false : value.equals(selectedValue);
        String label = value + getString(R.string.package_det_day);
        return new Data.ChoiceItem(isChecked, label);
    }

    /**
     * Offers four fixed validity periods as a single-choice list, preselecting the coupon's
     * current value.
     */
    public void showDaySelectDialog(String selectedValue) {
        // 1 创建数据
        List<String> days = new ArrayList<>(4);
        days.add("3");
        days.add("7");
        days.add("15");
        days.add("30");
        List<Data.ChoiceItem> options = days.stream()
                .map(day -> buildDayOption(selectedValue, day))
                .collect(Collectors.toList());
        Data data = new Data(Data.Type.SINGLE, 1, options);
        // 2 创建对话框
        new SelectDialog(getHostActivity())
                .setListener(new SelectDialog.SelectListener() {
                    @Override
                    public void onLimitReached() {
                        showTip(getString(R.string.order_toast), false);
                    }

                    @Override
                    public void onConfirm(List<Integer> ids, Dialog dialog) {
                        // The returned ids index into days, so [2] stores "15"; an empty selection
                        // shows a tip and keeps the dialog open.
                        if (!ids.isEmpty()) {
                            dialog.dismiss();
                            couponDetail.setDay(days.get(ids.get(0)));
                            validTV.setClickText(StringUtils.nullToEmpty(couponDetail.getDay() + getString(R.string.day_term_of_validity)));
                        } else {
                            showTip(getString(R.string.please_sel_take), false);
                        }
                    }
                })
                .bindData(data, getString(R.string.please_sel_discount_take), null);
    }
}
