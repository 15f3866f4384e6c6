/*
 * Builds and submits a goods request of type 2 from a form. It either creates a new record or,
 * when the launching intent carries an "id" extra, loads and updates an existing one. onCreate
 * binds the views, lets init attach listeners that mirror every input into the shared goodsParam,
 * seeds goodsParam with defaults and, in edit mode, asks the presenter for the detail. That detail
 * comes back through showGoodsDetail, which replaces goodsParam and restores the radio groups and
 * fields through the apply helpers. Tip buttons, the store row and the date rows fetch choices
 * that return through showImages, showStores and the time handlers, all of which write into
 * goodsParam. submit validates goodsParam in a fixed order and hands a copy to the presenter's add
 * or update call.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.GoodsDetEntity;
import com.dalmezo.business.bean.params.GoodsDetParam;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.Select5Dialog;
import com.dalmezo.business.dialog.Select6Dialog;
import com.dalmezo.business.dialog.base.Data;
import com.dalmezo.business.mvp.base.FunctionActivity;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.filter.DecimalInputFilter;
import app.mvp.BaseBusActivity;
import app.presenter.GoodsDetPresenter;
import view.GoodsDetView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.text.SimpleTextWatcher;

/**
 * Serves as the GoodsDetView the presenter calls back into; every callback here changes
 * goodsParam, the bound views, or both.
 */
public class CreateSaleActivity extends BaseBusActivity<GoodsDetView, GoodsDetPresenter> implements GoodsDetView {

    /**
     * The one request object shared by every watcher, radio listener, picker handler and submit.
     * showGoodsDetail swaps in the loaded entity. The listeners dereference it directly, so it
     * must be assigned before any input event fires, which onCreate does right after init.
     */
    public GoodsDetParam goodsParam;
    @BindView(R.id.activity_create_product_titleView)
    public TitleBarView titleBarView;
    @BindView(R.id.include_head_voucher_up)
    public NewItemView includeVoucherUp;
    @BindView(R.id.include_head_voucher_up_text)
    public NewItemView includeVoucherUpText;
    @BindView(R.id.include_head_voucher_down)
    public NewItemView includeVoucherDown;
    @BindView(R.id.include_head_voucher_down_text)
    public NewItemView includeVoucherDownText;
    @BindView(R.id.include_voucher_par)
    public NewItemView includeVoucherPar;
    @BindView(R.id.include_voucher_price)
    public NewItemView includeVoucherPrice;
    @BindView(R.id.include_head_voucher_stock)
    public NewItemView includeVoucherStock;
    @BindView(R.id.include_head_voucher_stock_rg)
    public NewItemView includeVoucherStockRg;
    @BindView(R.id.include_head_voucher_num)
    public NewItemView includeVoucherNum;
    @BindView(R.id.include_head_voucher_num_rg)
    public NewItemView includeVoucherNumRg;
    @BindView(R.id.layout_dispatch_refund)
    public NewItemView layoutRefund;
    @BindView(R.id.layout_dispatch_store)
    public NewItemView layoutStore;
    @BindView(R.id.layout_dispatch_table)
    public NewItemView layoutTable;
    @BindView(R.id.layout_dispatch_table_text)
    public NewItemView layoutTableText;
    @BindView(R.id.layout_dispatch_reservation)
    public NewItemView layoutReservation;
    @BindView(R.id.layout_dispatch_reservation_text)
    public NewItemView layoutReservationText;
    @BindView(R.id.layout_dispatch_toge)
    public NewItemView layoutToge;
    @BindView(R.id.layout_dispatch_period)
    public NewItemView layoutPeriod;
    @BindView(R.id.layout_dispatch_period_day)
    public NewItemView layoutPeriodDay;
    @BindView(R.id.layout_dispatch_cash)
    public NewItemView layoutCash;
    @BindView(R.id.layout_dispatch_way)
    public NewItemView layoutWay;
    @BindView(R.id.layout_dispatch_use)
    public EditText layoutUse;
    @BindView(R.id.layout_dispatch_det)
    public EditText layoutDet;
    @BindView(R.id.layout_dispatch_not)
    public EditText layoutNot;
    @BindView(R.id.layout_dispatch_suit)
    public EditText layoutSuit;
    @BindView(R.id.layout_dispatch_rule)
    public EditText layoutRule;
    @BindView(R.id.layout_dispatch_suit_ll)
    public View layoutSuitLl;
    @BindView(R.id.layout_dispatch_appoint)
    public LinearLayout layoutAppoint;
    @BindView(R.id.layout_dispatch_period_start)
    public NewItemView layoutPeriodStart;
    @BindView(R.id.layout_dispatch_period_end)
    public NewItemView layoutPeriodEnd;
    /**
     * Set only in edit mode, from the "id" extra, and passed to the detail load.
     */
    public String goodsId;

    @Override
    public GoodsDetPresenter createPresenter() {
        return new GoodsDetPresenter();
    }

    /**
     * These are the same values the init listeners write when a radio group's first child is
     * chosen: putaway and out style 1, validity "1", overlay true. submit also writes "-1" for
     * stock and max purchase when their first option is active. The form and goodsParam therefore
     * agree before the user touches anything.
     */
    public final void initDefaultParam() {
        goodsParam = new GoodsDetParam();
        goodsParam.setStock("-1");
        goodsParam.setBuyMaxNum("-1");
        goodsParam.setGoodsType(2);
        goodsParam.setIsOverlay(true);
        goodsParam.setPutawayStyle(1);
        goodsParam.setOutStyle(1);
        goodsParam.setValidStyle("1");
    }

    /**
     * Edit mode depends only on whether the "id" extra is present, not on its value. It is re-read
     * from the intent on each call, so the title, the back handling and submit all agree.
     */
    public final boolean isEditMode(){
        return getIntent().hasExtra("id");
    }

    @Override
    public void onGoodsEmpty() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Validation stops at the first missing value, shows its tip and returns without calling the
     * presenter. Fields behind a radio group are required only when the group's second option is
     * active. For example, putawayStyle 2 with an empty putTime shows please_voucher_put_time and
     * sends nothing.
     */
    public final void submit() {
        try {
            if (StringUtils.isEmpty(goodsParam.getPrice())) {
                showTip(getString(R.string.please_voucher_price), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getUnPrice())) {
                showTip(getString(R.string.please_voucher_unprice), false);
                return;
            }
            if (goodsParam.getPutawayStyle() == 2){
                if (StringUtils.isEmpty(goodsParam.getPutTime())){
                    showTip(getString(R.string.please_voucher_put_time), false);
                    return;
                }
            }
            if (goodsParam.getOutStyle() == 2){
                if (StringUtils.isEmpty(goodsParam.getOutTime())){
                    showTip(getString(R.string.please_voucher_out_time), false);
                    return;
                }
            }
            // Stock and max purchase are settled here from the radio state and the visible text,
            // not taken from goodsParam as is. The watchers keep writing typed text even after the
            // user switches back to the first option, and the else branch overwrites any such
            // leftover with "-1".
            if (includeVoucherStockRg.getRadioGroupLayout().getChildAt(1).getId() == includeVoucherStockRg.getRadioGroupLayout().getCheckedRadioButtonId()) {
                String stock = includeVoucherStock.getEnterText().toString();
                if (StringUtils.isEmpty(stock)) {
                    showTip(getString(R.string.please_voucher_stock), false);
                    return;
                }
                goodsParam.setStock(stock);
            } else {
                goodsParam.setStock("-1");
            }
            if (includeVoucherNumRg.getRadioGroupLayout().getChildAt(1).getId() == includeVoucherNumRg.getRadioGroupLayout().getCheckedRadioButtonId()) {
                String num = includeVoucherNum.getEnterText().toString();
                if (StringUtils.isEmpty(num)) {
                    showTip(getString(R.string.please_voucher_buy), false);
                    return;
                }
                goodsParam.setBuyMaxNum(num);
            } else {
                goodsParam.setBuyMaxNum("-1");
            }
            // The table group's second option sets overlay to false, and that case needs an
            // overlay count.
            if (!goodsParam.isIsOverlay()){
                if (StringUtils.isEmpty(goodsParam.getOverlayNum())) {
                    showTip(getString(R.string.please_voucher_overlay), false);
                    return;
                }
            }
            // validStyle "1" needs a day count, and "2" needs both a start and an end time. Any
            // other value passes all three checks.
            if (goodsParam.getValidStyle().equals("1")){
                if (StringUtils.isEmpty(goodsParam.getDays())) {
                    showTip(getString(R.string.please_voucher_valid), false);
                    return;
                }
            }
            if (goodsParam.getValidStyle().equals("2")){
                if (StringUtils.isEmpty(goodsParam.getStartTime())) {
                    showTip(getString(R.string.please_voucher_valid2), false);
                    return;
                }
            }
            if (goodsParam.getValidStyle().equals("2")){
                if (StringUtils.isEmpty(goodsParam.getEndTime())) {
                    showTip(getString(R.string.please_voucher_valid2), false);
                    return;
                }
            }
            // These three text fields come from typing or from choices appended in showImages.
            // notUseTimes and the det field are not checked.
            if (StringUtils.isEmpty(goodsParam.getUseTime())){
                showTip(getString(R.string.please_voucher_use_time), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getScopeUse())){
                showTip(getString(R.string.please_voucher_scope), false);
                return;
            }
            if (StringUtils.isEmpty(goodsParam.getUseRule())){
                showTip(getString(R.string.please_voucher_rule), false);
                return;
            }
            // The parameters are sent as a copy made through a JSON round trip
            if (isEditMode()) {
                // Deserialising into GoodsDetParam means that, when goodsParam is a loaded
                // GoodsDetEntity, only the GoodsDetParam fields reach the presenter. Later edits
                // on this screen also leave the object already handed over unchanged.
                presenter.updateGoods(new Gson().fromJson(new Gson().toJson(goodsParam), GoodsDetParam.class));
            } else {
                presenter.addGoods(new Gson().fromJson(new Gson().toJson(goodsParam), GoodsDetParam.class));
            }
        }catch (Exception e){
            // Any runtime failure in the checks ends here as a toast of the exception message, and
            // no request is made.
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    @Override
    public void showStores(List<GoodsDetEntity.StoresBean> stores) {
        // A null list opens no dialog.
        if (stores==null){
            return;
        }
        try {
            Data data = new Data();
            data.setType(Data.Type.INFINITY);
            List<Data.ChoiceItem> items = new ArrayList<>(stores.size());
            // When goodsParam already holds store ids, from a loaded record or an earlier confirm,
            // stores whose id string equals one of them start selected. Otherwise every item
            // starts unselected.
            if (goodsParam.getStoreIds() != null) {
                for (GoodsDetEntity.StoresBean storesBean : stores) {
                    Data.ChoiceItem item = new Data.ChoiceItem();
                    item.setName(storesBean.getStoreName());
                    item.setValue(storesBean.getId());
                    for (String storeId : goodsParam.getStoreIds()) {
                        if (storeId.equals(storesBean.getId())) {
                            item.setSelected(true);
                            break;
                        }
                    }
                   items.add(item);
                }
            } else {
                for (GoodsDetEntity.StoresBean storesBean : stores) {
                    Data.ChoiceItem item = new Data.ChoiceItem();
                    item.setName(storesBean.getStoreName());
                    item.setValue(storesBean.getId());
                    items.add(item);
                }
            }
            data.setEntities(items);
            // On confirm, the returned ids replace goodsParam's storeIds, and the row shows their
            // count through the store_set format; for example, three ids put "3" into the text.
            new Select5Dialog(getHostActivity()).setListener(new Select5Dialog.OnStoreSelectListener() {
                @Override
                public void onConfirm(List<String> list, Dialog dialog) {
                    layoutStore.setClickText(String.format(getString(R.string.store_set), list.size() + ""));
                    goodsParam.setStoreIds(list);
                    dialog.dismiss();
                }

                @Override
                public void onConfirmIndices(List<Integer> stores, Dialog dialog) {

                }
            }).initWithObject(data, getString(R.string.package_det_shop_text), null);
        }catch (Exception e){
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    /**
     * Wires each input to goodsParam. Throughout, child 1 of a radio group is the second option:
     * it reveals an extra input and switches a style to its alternate value. Any other selection
     * hides that input and restores the default that initDefaultParam uses. The listeners run only
     * on later changes, so goodsParam may still be unset while this method runs.
     */
    public final void init() {
        try {
            layoutPeriod.setTitle(getString(R.string.activity_sale_period));
            includeVoucherPar.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Price entry takes numeric decimal input, is capped at 8 characters and also passes
            // through DecimalInputFilter configured with 2.
            includeVoucherPar.getEnterEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new DecimalInputFilter(2)});
            includeVoucherPar.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setPrice(s.toString());
                }
            });
            // Par price and unit price are stored as the raw typed text; submit only checks that
            // they are non-empty.
            includeVoucherPrice.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            includeVoucherPrice.getEnterEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new DecimalInputFilter(2)});
            includeVoucherPrice.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setUnPrice(s.toString());
                }
            });
            includeVoucherUp.getRadioGroupLayout().setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (checkedId == radioGroup.getChildAt(1).getId()) {
                    includeVoucherUpText.setVisibility(View.VISIBLE);
                    goodsParam.setPutawayStyle(2);
                } else {
                    includeVoucherUpText.setVisibility(View.GONE);
                    goodsParam.setPutawayStyle(1);
                }
            });
            includeVoucherDown.getRadioGroupLayout().setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (checkedId == radioGroup.getChildAt(1).getId()) {
                    includeVoucherDownText.setVisibility(View.VISIBLE);
                    goodsParam.setOutStyle(2);
                } else {
                    includeVoucherDownText.setVisibility(View.GONE);
                    goodsParam.setOutStyle(1);
                }
            });
            // The stock and max-purchase groups only toggle visibility; the value they send is
            // decided in submit.
            includeVoucherStockRg.getRadioGroupLayout().setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (checkedId == radioGroup.getChildAt(1).getId()) {
                    includeVoucherStock.setVisibility(View.VISIBLE);
                } else {
                    includeVoucherStock.setVisibility(View.GONE);
                }
            });
            // Only the ten digits are accepted, so no sign or decimal point can be typed. A
            // negative stock can therefore come only from the defaults or from a loaded record.
            includeVoucherStock.getEnterEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            includeVoucherStock.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setStock(s.toString());
                }
            });
            includeVoucherNumRg.getRadioGroupLayout().setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (checkedId == radioGroup.getChildAt(1).getId()) {
                    includeVoucherNum.setVisibility(View.VISIBLE);
                } else {
                    includeVoucherNum.setVisibility(View.GONE);
                }
            });
            includeVoucherNum.getEnterEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            includeVoucherNum.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setBuyMaxNum(s.toString());
                }
            });
            // Refund is a plain boolean taken from the selection, with no extra field.
            layoutRefund.getRadioGroupLayout().setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (checkedId == radioGroup.getChildAt(1).getId()) {
                    goodsParam.setIsRefund(true);
                } else {
                    goodsParam.setIsRefund(false);
                }
            });
            // The mapping is inverted here: the second option turns overlay off and reveals the
            // count field.
            layoutTable.getRadioGroupLayout().setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (checkedId == radioGroup.getChildAt(1).getId()) {
                    layoutTableText.setVisibility(View.VISIBLE);
                    goodsParam.setIsOverlay(false);
                } else {
                    layoutTableText.setVisibility(View.GONE);
                    goodsParam.setIsOverlay(true);
                }
            });
            layoutTableText.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            layoutTableText.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setOverlayNum(s.toString());
                }
            });
            // Reservation toggles isBook and the rule row. The rule row's text is filled only in
            // applyValidStyle, from a loaded record.
            layoutReservation.getRadioGroupLayout().setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (checkedId == radioGroup.getChildAt(1).getId()) {
                    layoutReservationText.setVisibility(View.VISIBLE);
                    goodsParam.setIsBook(true);
                } else {
                    layoutReservationText.setVisibility(View.GONE);
                    goodsParam.setIsBook(false);
                }
            });
            layoutPeriodDay.getEnterEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            layoutPeriodDay.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setDays(s.toString());
                }
            });
            // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX applies the size
            // without scaling it a second time.
            layoutPeriodStart.getClickView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            layoutPeriodEnd.getClickView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sw_12sp));
            // Validity "2" swaps the day field for the start/end block, and the default "1" shows
            // the day field again.
            layoutPeriod.getRadioGroupLayout().setOnCheckedChangeListener((radioGroup, checkedId) -> {
                if (checkedId == radioGroup.getChildAt(1).getId()) {
                    layoutPeriodDay.setVisibility(View.GONE);
                    layoutAppoint.setVisibility(View.VISIBLE);
                    goodsParam.setValidStyle("2");
                } else {
                    layoutAppoint.setVisibility(View.GONE);
                    layoutPeriodDay.setVisibility(View.VISIBLE);
                    goodsParam.setValidStyle("1");
                }
            });
            // Every edit is copied into goodsParam, including text set in code by showGoodsDetail
            // or showImages, because setText on an EditText also notifies its watchers.
            layoutUse.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setUseTime(s.toString());
                }
            });
            layoutNot.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setNotUseTimes(s.toString());
                }
            });
            layoutSuit.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setScopeUse(s.toString());
                }
            });
            layoutRule.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    goodsParam.setUseRule(s.toString());
                }
            });
        }catch (Exception e){
            // If a failure happens part-way, the listeners registered before it stay in place and
            // the later ones are never added; the only sign is the toast.
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Only a new record asks for confirmation before leaving; edit mode goes back straight
        // away.
        if (!isEditMode()){
            confirmExit();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * The order of steps matters: views must be inflated and bound before init dereferences them,
     * and goodsParam must exist before any listener fires. The detail request comes last, so its
     * result overwrites the defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_create_sale);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        // The suit container starts hidden, and nothing here shows it again.
        layoutSuitLl.setVisibility(View.GONE);
        init();
        titleBarView.setTitleText(getString(isEditMode() ? R.string.edit_voucher : R.string.new_voucher));
        // The defaults stand in edit mode too until showGoodsDetail replaces them, so an input
        // touched before the detail arrives, or after its load fails, has a goodsParam to write.
        initDefaultParam();
        if (isEditMode()){
            goodsId = getIntent().getStringExtra("id");
            // The detail arrives later through showGoodsDetail, or not at all if loading fails.
            presenter.loadDetail(goodsId);
        }
        // The back icon goes through onBackPressed, so it follows the same confirmation rule as
        // the system back key.
        titleBarView.getLeftIm().setOnClickListener(this::onBackClicked);
    }

    @OnClick({R.id.include_head_voucher_up_text, R.id.include_head_voucher_down_text, R.id.layout_dispatch_period_start, R.id.layout_dispatch_period_end, R.id.activity_create_product_confirm, R.id.layout_dispatch_suit_tip, R.id.layout_dispatch_rule_tip, R.id.layout_dispatch_use_tip, R.id.layout_dispatch_det_tip, R.id.layout_dispatch_not_tip, R.id.layout_dispatch_store})
    public void onViewClicked(View view) {
        // The tip buttons pass type numbers 1 to 5, and showImages receives the same number back.
        // It uses the number to pick the dialog title and the field to append to: 1 suit, 2 rule,
        // 3 use, 4 det and 5 not. The key string is passed to loadSpecs unchanged.
        switch (view.getId()) {
            case R.id.layout_dispatch_suit_tip:
                presenter.loadSpecs(1, "T_GOODS_WARM_TIP_CONFIG");
                break;
            case R.id.layout_dispatch_rule_tip:
                presenter.loadSpecs(2, "T_GOODS_USE_RULE_CONFIG");
                break;
            case R.id.layout_dispatch_use_tip:
                presenter.loadSpecs(3, "T_GOODS_USE_TIME_CONFIG");
                break;
            case R.id.layout_dispatch_det_tip:
                presenter.loadSpecs(4, "T_GOODS_USE_TIME_DETAIL_CONFIG");
                break;
            case R.id.layout_dispatch_not_tip:
                presenter.loadSpecs(5, "T_GOODS_NOT_USE_TIME_CONFIG");
                break;
            case R.id.layout_dispatch_store:
                presenter.loadStores();
                break;
            case R.id.activity_create_product_confirm:
                submit();
                break;
            case R.id.layout_dispatch_period_start:
                // All four date rows pass type 1, which the handlers ignore. Which field gets the
                // date is decided by the method reference passed in.
                showDatePicker(1, this::onStartTimeSelected);
                break;
            case R.id.layout_dispatch_period_end:
                showDatePicker(1, this::onEndTimeSelected);
                break;
            case R.id.include_head_voucher_up_text:
                showDatePicker(1, this::onPutTimeSelected);
                break;
            case R.id.include_head_voucher_down_text:
                showDatePicker(1, this::onOutTimeSelected);
                break;
            default:
                break;
        }
    }

    @Override
    public void showGoodsDetail(GoodsDetEntity entity) {
        try {
            goodsParam = entity;
            includeVoucherPar.setEnterText(StringUtils.formatAmount(entity.getPrice()));
            includeVoucherPrice.setEnterText(StringUtils.formatAmount(entity.getUnPrice()));
            SimpleOptional.ofNullable(entity).map(GoodsDetParam::getPutawayStyle).ifPresent(style -> applyPutawayStyle(entity, style));
            SimpleOptional.ofNullable(entity).map(GoodsDetParam::getOutStyle).ifPresent(style -> applyOutStyle(entity, style));

            // A negative stock selects the first option and keeps the field hidden, while zero or
            // more selects the second option and shows the value. For example, "-1" picks the
            // first option, and "20" picks the second with 20 shown. parseInt throws on a null or
            // non-numeric string, which ends in the catch.
            if (Integer.parseInt(entity.getStock()) < 0) {
                includeVoucherStockRg.getRadioGroupLayout().check(includeVoucherStockRg.getRadioGroupLayout().getChildAt(0).getId());
            } else {
                includeVoucherStockRg.getRadioGroupLayout().check(includeVoucherStockRg.getRadioGroupLayout().getChildAt(1).getId());
                includeVoucherStock.setEnterText(StringUtils.nullToEmpty(entity.getStock()));
                includeVoucherStock.setVisibility(View.VISIBLE);
            }

            if (Integer.parseInt(entity.getBuyMaxNum()) < 0) {
                includeVoucherNumRg.getRadioGroupLayout().check(includeVoucherNumRg.getRadioGroupLayout().getChildAt(0).getId());
            } else {
                includeVoucherNumRg.getRadioGroupLayout().check(includeVoucherNumRg.getRadioGroupLayout().getChildAt(1).getId());
                includeVoucherNum.setEnterText(entity.getBuyMaxNum());
                includeVoucherNum.setVisibility(View.VISIBLE);
            }

            SimpleOptional.ofNullable(entity).map(GoodsDetParam::isIsRefund).ifPresent(isRefund -> applyRefund(isRefund));
            SimpleOptional.ofNullable(entity).map(GoodsDetParam::isIsOverlay).ifPresent(isOverlay -> applyOverlay(entity, isOverlay));
            SimpleOptional.ofNullable(entity).map(GoodsDetParam::getValidStyle).ifPresent(validStyle -> applyValidStyle(entity, validStyle));

            layoutUse.setText(StringUtils.nullToEmpty(entity.getUseTime()));
            layoutNot.setText(StringUtils.nullToEmpty(entity.getNotUseTimes()));
            // The store count label changes only for a non-empty list; otherwise the row keeps its
            // current text.
            if (entity.getStoreIds() != null && !entity.getStoreIds().isEmpty())
                layoutStore.setClickText(String.format(getString(R.string.store_set), entity.getStoreIds().size() + ""));
            layoutSuit.setText(StringUtils.nullToEmpty(entity.getScopeUse()));
            layoutRule.setText(StringUtils.nullToEmpty(entity.getUseRule()));
        }catch (Exception e){
            ToastUtils.show(getHostActivity(), e.getMessage());
        }
    }

    /**
     * RadioGroup.check does not call the change listener when that button is already checked, so
     * visibility is set here directly instead of being left to init's listener.
     */
    private void applyOutStyle(GoodsDetEntity entity, Integer style) {
        if (style == 2) {
            includeVoucherDown.getRadioGroupLayout().check(includeVoucherDown.getRadioGroupLayout().getChildAt(1).getId());
            includeVoucherDownText.setVisibility(View.VISIBLE);
            includeVoucherDownText.setClickText(entity.getOutTime());
        } else {
            includeVoucherDown.getRadioGroupLayout().check(includeVoucherDown.getRadioGroupLayout().getChildAt(0).getId());
            includeVoucherDownText.setVisibility(View.GONE);
        }
    }

    /**
     * The second child stands for true and the first for false.
     */
    private void applyRefund(Boolean isRefund) {
        layoutRefund.getRadioGroupLayout().check(layoutRefund.getRadioGroupLayout().getChildAt(isRefund ? 1 : 0).getId());
    }

    /**
     * Inverted in the same way as the listener: overlay true selects the first child and hides the
     * count field.
     */
    private void applyOverlay(GoodsDetEntity entity, Boolean isOverlay) {
        if (isOverlay) {
            layoutTable.getRadioGroupLayout().check(layoutTable.getRadioGroupLayout().getChildAt(0).getId());
            layoutTableText.setVisibility(View.GONE);
        } else {
            layoutTable.getRadioGroupLayout().check(layoutTable.getRadioGroupLayout().getChildAt(1).getId());
            layoutTableText.setVisibility(View.VISIBLE);
            layoutTableText.setEnterText(entity.getOverlayNum());
        }
    }

    /**
     * Any validity style other than "2" is treated as day-based. The reservation rule text is
     * filled only in the "2" branch.
     */
    private void applyValidStyle(GoodsDetEntity entity, String validStyle) {
        if (validStyle.equals("2")) {
            layoutPeriod.getRadioGroupLayout().check(layoutPeriod.getRadioGroupLayout().getChildAt(1).getId());
            layoutPeriodDay.setVisibility(View.GONE);
            layoutAppoint.setVisibility(View.VISIBLE);
            layoutReservationText.setClickText(entity.getBookRule());
            layoutPeriodStart.setClickText(entity.getStartTime());
            layoutPeriodEnd.setClickText(entity.getEndTime());
        } else {
            layoutPeriod.getRadioGroupLayout().check(layoutPeriod.getRadioGroupLayout().getChildAt(0).getId());
            layoutPeriodDay.setVisibility(View.VISIBLE);
            layoutAppoint.setVisibility(View.GONE);
            layoutPeriodDay.setEnterText(entity.getDays());
        }
    }

    /**
     * Mirrors applyOutStyle for the putaway row: style 2 shows the put time, and anything else
     * selects the first child and hides it.
     */
    private void applyPutawayStyle(GoodsDetEntity entity, Integer style) {
        if (style == 2) {
            includeVoucherUp.getRadioGroupLayout().check(includeVoucherUp.getRadioGroupLayout().getChildAt(1).getId());
            includeVoucherUpText.setVisibility(View.VISIBLE);
            includeVoucherUpText.setClickText(entity.getPutTime());
        } else {
            includeVoucherUp.getRadioGroupLayout().check(includeVoucherUp.getRadioGroupLayout().getChildAt(0).getId());
            includeVoucherUpText.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a year, month, day, hour and minute picker with seconds off, starting at the current
     * moment. The range runs from now to the same moment one year later; opened at 09:30, for
     * example, the last choice is 09:30 on that day next year. type is passed unchanged to the
     * listener.
     */
    public void showDatePicker(final int type, final FunctionActivity.OnDateSelectedListener listener) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Selectable range runs from now until one year ahead
        endDate.set(Calendar.YEAR, selectedDate.get(Calendar.YEAR) + 1);
        // With a null listener the picker closes without any effect.
        TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, v) -> {
            if (listener != null) {
                listener.onDateSelected(type, date, v);
            }
        });
        // Tapping outside does not dismiss the picker, and isCyclic lets the wheels wrap around.
        pvTime.setType(new boolean[]{true, true, true, true, true, false})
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
                .setDate(Calendar.getInstance())
                .setRangDate(selectedDate, endDate)
                .setLabel("", "月", "日", "時", "分", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    /**
     * Each of the four handlers formats to minute precision as "yyyy-MM-dd HH:mm", shows the
     * result on its row and stores the same string in goodsParam. submit only checks these strings
     * for emptiness, not their order.
     */
    private void onPutTimeSelected(int type, Date date, View v) {
        String time = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        includeVoucherUpText.setClickText(time);
        goodsParam.setPutTime(time);
    }

    /**
     * Same as the put-time handler, but for the out row and outTime.
     */
    private void onOutTimeSelected(int type, Date date, View v) {
        String time = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        includeVoucherDownText.setClickText(time);
        goodsParam.setOutTime(time);
    }

    private void onStartTimeSelected(int type, Date date, View v) {
        String time = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        layoutPeriodStart.setClickText(time);
        goodsParam.setStartTime(time);
    }

    /**
     * The end time is stored as picked, with no comparison against the start time.
     */
    private void onEndTimeSelected(int type, Date date, View v) {
        String time = StringUtils.formatDate(date.getTime(), "yyyy-MM-dd HH:mm");
        layoutPeriodEnd.setClickText(time);
        goodsParam.setEndTime(time);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void showError(String message) {

    }

    /**
     * Each string becomes the name of a plain choice item, whatever the parameter's name suggests.
     * type picks the title here and the target field on confirm, and unknown types fall back to
     * the type-1 title and field.
     */
    @Override
    public void showImages(List<String> imageUrls, int type) {
        if (imageUrls==null){
            return;
        }
        Data data = new Data();
        List<Data.ChoiceItem> items = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++){
            Data.ChoiceItem item = new Data.ChoiceItem();
            item.setName(imageUrls.get(i));
            items.add(item);
        }
        data.setEntities(items);
        String title;
        switch (type){
            case 1:
                title = getString(R.string.goods_warm_tip);
                break;
            case 2:
                title = getString(R.string.goods_use_rule);
                break;
            case 3:
                title = getString(R.string.goods_use_time);
                break;
            case 4:
                title = getString(R.string.goods_det_time);
                break;
            case 5:
                title = getString(R.string.goods_not_time);
                break;
            default:
                title = getString(R.string.goods_warm_tip);
                break;
        }

        new Select6Dialog(getHostActivity()).setListener(new Select6Dialog.OnUseSelectListener() {
            @Override
            public void onConfirm(String content, int position, Dialog dialog) {
                // The chosen text is appended on a new line after any existing text, so existing
                // "A" plus choice "B" gives "A\nB"; an empty field just takes the choice. setText
                // also runs that field's watcher, which stores the same string.
                switch (type){
                    case 1:
                    default:
                        String s = layoutSuit.getText().toString();
                        if (!s.isEmpty()){
                            s += "\n";
                            content = s+content;
                        }
                        layoutSuit.setText(content);
                        goodsParam.setScopeUse(content);
                        break;
                    case 2:
                        String s2 = layoutRule.getText().toString();
                        if (!s2.isEmpty()){
                            s2 += "\n";
                            content = s2+content;
                        }
                        layoutRule.setText(content);
                        goodsParam.setUseRule(content);
                        break;
                    case 3:
                        String s3 = layoutUse.getText().toString();
                        if (!s3.isEmpty()){
                            s3 += "\n";
                            content = s3+content;
                        }
                        layoutUse.setText(content);
                        goodsParam.setUseTime(content);
                        break;
                    case 4:
                        String s4 = layoutDet.getText().toString();
                        if (!s4.isEmpty()){
                            s4 += "\n";
                            content = s4+content;
                        }
                        // Type 4 updates only the det field; init adds no watcher on that field.
                        layoutDet.setText(content);
                        break;
                    case 5:
                        String s5 = layoutNot.getText().toString();
                        if (!s5.isEmpty()){
                            s5 += "\n";
                            content = s5+content;
                        }
                        layoutNot.setText(content);
                        goodsParam.setNotUseTimes(content);
                        break;
                }
                dialog.dismiss();
            }
        }).initWithData(data, title, null);
    }

    /**
     * Asks whether to leave with unsaved data. The listener dismisses the dialog and finishes the
     * activity without looking at value or tag.
     */
    public final void confirmExit() {
        new DecideDialog(getHostActivity()).setListener((dialog, value, tag) -> dismissAndFinish(dialog, value, tag)).showStyledConfirm(getString(R.string.warning), getString(R.string.un_save_data), getString(R.string.back));
    }

    private void dismissAndFinish(Dialog dialog, Object value, String tag) {
        dialog.dismiss();
        finish();
    }

    /**
     * Has the same (type, date, view) shape as the four time handlers.
     */
    public interface DateSelectedListener {
        void onDateSelected(int type, Date date, View view);
    }

}
