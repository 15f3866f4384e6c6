/*
 * Screen for adding or editing one spec value (GoodsInfoEntity.Prop.Values) of a goods item.
 * onCreate binds the views, initViews sets input rules and, when the intent carries a "standard"
 * extra, fills the rows from it, and the presenter is then asked for an InitForm whose weight
 * options reach applyWeightUnit through showInitForm. On confirm, saveStandard copies the rows
 * into the shared standard field, looks for name clashes in the spec list from the "datas" extra,
 * and posts an ADD_CHANGE_MAIN_STANDARD BusEvent tagged with the "innerPosition" extra before
 * finishing. The delete button posts a DELETE event the same way.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.InitForm;
import com.dalmezo.business.bean.params.GoodsInfoEntity;
import com.dalmezo.business.event.BusEnum;
import com.dalmezo.business.views.NewItemView;
import com.dalmezo.business.views.TitleBarView;

import com.dalmezo.business.event.BusEvent;
import app.mvp.BaseActivity;
import app.presenter.InitPresenter;
import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.stream.Collectors;

import app.filter.DecimalInputFilter;

import app.util.DialogHelper;
import app.util.SimpleOptional;
import app.util.StringUtils;

import view.InitFormView;

public class AddStandardActivity extends BaseActivity<InitFormView, InitPresenter> implements InitFormView {
    @BindView(R.id.include_standard_standard)
    public NewItemView includeStandardName;
    @BindView(R.id.include_standard_price)
    public NewItemView includeStandardPrice;
    @BindView(R.id.include_standard_weight)
    public NewItemView includeStandardWeight;
    @BindView(R.id.include_standard_dailyStock)
    public NewItemView includeStandardDailyStock;
    @BindView(R.id.include_standard_dailyStock_enter)
    public NewItemView includeStandardDailyStockEnter;
    @BindView(R.id.include_standard_title)
    public TitleBarView titleBarView;
    @BindView(R.id.include_standard_delete)
    public View delete;
    @BindView(R.id.include_high_class_item_packFee)
    public NewItemView packFeeView;
    @BindView(R.id.include_class_good_barcode)
    public NewItemView goodBarcode;
    /**
     * Spec list from the "datas" extra; it stays null when that extra is absent, and then
     * saveStandard runs no duplicate check.
     */
    public GoodsInfoEntity.Prop prop;
    public Dialog unitDialog;

    /**
     * Value being edited: read from the intent in edit mode, null in add mode until confirm
     * creates an empty one, and filled in place by saveStandard.
     */
    public GoodsInfoEntity.Prop.Values standard;
    public InitForm initForm;

    @Override
    public InitPresenter createPresenter() {
        return new InitPresenter();
    }

    /**
     * Entries whose name clashes with the edited name; any non-empty result blocks saving, and it
     * stays null when prop or its value list is missing.
     */
    public List<GoodsInfoEntity.Prop.Values> sameStandards;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_standard);
        ButterKnife.bind(this);
        // initViews runs before loadInit so standard is already read from the intent when the
        // weight options reach applyWeightUnit, which picks edit or default handling by whether
        // standard is null.
        initViews();
        presenter.loadInit();
    }

    public final void initViews() {
        try {
            // The pack fee row is shown only when StringUtils.isMealMode says so, but its value is
            // still saved.
            packFeeView.setVisibility(StringUtils.isMealMode(getHostActivity()) ? View.VISIBLE : View.GONE);
            // setFilters replaces the whole filter array, so each input keeps only the filter set
            // here.
            includeStandardPrice.getEnterEditText().setFilters(new InputFilter[]{new DecimalInputFilter(2)});
            includeStandardWeight.getLeftRightLeftEditText().setFilters(new InputFilter[]{new DecimalInputFilter(3)});
            // The second radio child means a fixed daily stock and shows its entry row; any other
            // choice hides the row, and saveStandard reads the first child as unlimited.
            includeStandardDailyStock.getRadioGroupLayout().setOnCheckedChangeListener((radioGroup, i) -> {
                if (i == radioGroup.getChildAt(1).getId()) {
                    includeStandardDailyStockEnter.setVisibility(View.VISIBLE);
                } else {
                    includeStandardDailyStockEnter.setVisibility(View.GONE);
                }
            });
            packFeeView.getEnterEditText().setFilters(new InputFilter[]{new DecimalInputFilter(2)});
            // Barcodes are capped at 20 characters, and the key listener below accepts only
            // letters, digits and the listed symbols.
            goodBarcode.getEnterEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            goodBarcode.getEnterEditText().setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-()@#!$%^&*~,.?<>{}[]:;"));
            // Edit mode only; the unit is kept as the tag of the right view, and its display name
            // is filled later by applyWeightUnit.
            if (initStandardFromIntent()) {
                includeStandardName.setEnterText(StringUtils.nullToEmpty(standard.getName()));
                includeStandardPrice.setEnterText(StringUtils.formatAmount(standard.getPrice()));
                includeStandardWeight.getLeftRight_RightView().setTag(StringUtils.nullToEmpty(standard.getUnit()));
                // The listener from above is already set, so the radio check done by
                // setDailyStockValue also shows or hides the entry row; each setter is reached
                // only when its getter yields a value.
                SimpleOptional.ofNullable(standard).map(GoodsInfoEntity.Prop.Values::getDailyStock).ifPresent(this::setDailyStockValue);
                SimpleOptional.ofNullable(standard).map(GoodsInfoEntity.Prop.Values::getPackFee).ifPresent(this::setPackFeeValue);
                SimpleOptional.ofNullable(standard).map(GoodsInfoEntity.Prop.Values::getBarcode).ifPresent(this::setBarcodeValue);
                String weight = StringUtils.formatAmount(standard.getWeight());
                // A formatted weight of "0" is shown as "0.0"; other results such as "500" are
                // shown unchanged.
                includeStandardWeight.setLeftRightLeftText(weight.equals("0") ? "0.0" : weight);
            }
            // The weight field cannot take focus, so no keyboard opens; taps on it or on the unit
            // view open the unit tip dialog instead.
            includeStandardWeight.getLeftRightLeftEditText().setCursorVisible(false);
            includeStandardWeight.getLeftRightLeftEditText().setFocusable(false);
            includeStandardWeight.getLeftRightLeftEditText().setFocusableInTouchMode(false);
            includeStandardWeight.getLeftRightLeftEditText().setOnClickListener(this::onWeightEditClick);
            includeStandardWeight.getLeftRight_RightView().setOnClickListener(this::onWeightUnitClick);
        } catch (Exception e) {
        }

    }

    /**
     * Edit-mode duplicate check: drops the entry at currentIdx by reference, then keeps entries
     * whose name equals the trimmed new name. For example, with entries "Large" and "Small",
     * currentIdx 0 and the new name "Small ", the "Small" entry is kept and saving is refused.
     */
    private void findRepeatedStandards(int currentIdx, List<GoodsInfoEntity.Prop.Values> datas) {
        this.sameStandards = datas.stream().filter(v -> isOtherStandard(datas, currentIdx, v)).filter(this::matchesStandardName).collect(Collectors.toList());
    }

    /**
     * Only the edited name is trimmed; list names are compared exactly, so an entry stored as
     * "Small " never matches.
     */
    private boolean isSameStandardName(final GoodsInfoEntity.Prop.Values v) {
        return v.getName().equals(standard.getName().trim());
    }

    /**
     * Add-mode duplicate check: no entry is excluded, so any entry with the same name counts.
     */
    private void collectSameNamedStandards(List<GoodsInfoEntity.Prop.Values> datas) {

        this.sameStandards = datas.stream().filter(this::isSameStandardName).collect(Collectors.toList());
    }

    /**
     * 不是同一规格
     *
     * @param datas      规格数据列表
     * @param currentIdx 当前位置
     * @param values     遍历的规格值
     * @return 是否是其他规格
     */
    public static boolean isOtherStandard(List datas, int currentIdx, GoodsInfoEntity.Prop.Values values) {
        return values != datas.get(currentIdx);
    }

    //从开始编辑过来的数据
    public boolean initStandardFromIntent() {
        if (getIntent().hasExtra("standard")) {
            standard = (GoodsInfoEntity.Prop.Values) getIntent().getSerializableExtra("standard");
            titleBarView.setTitleText(R.string.change_standard);
            delete.setVisibility(View.VISIBLE);
        } else {
            titleBarView.setTitleText(R.string.add_standard);
            delete.setVisibility(View.GONE);
        }

        //规格列表
        if (getIntent().hasExtra("datas")) {
            prop = (GoodsInfoEntity.Prop) getIntent().getSerializableExtra("datas");
        }
        return standard != null;
    }

    private boolean matchesStandardName(final GoodsInfoEntity.Prop.Values v) {
        return v.getName().equals(standard.getName().trim());
    }


    /**
     * Needs a non-null standard, which onViewClicked ensures. Rows are checked in order and
     * written as they pass, so a save refused at a later row has already written the earlier rows
     * into standard.
     */
    public final void saveStandard() {

        try {
            if (includeStandardName.isTitleRequired()) {
                if (StringUtils.isEmpty(includeStandardName.getEnterText())) {
                    showTip(getString(R.string.please_spec_name), false);
                    return;
                } else {
                    standard.setName(includeStandardName.getEnterText());
                }
            } else {
                standard.setName(includeStandardName.getEnterText());
            }
            if (includeStandardPrice.isTitleRequired()) {
                if (StringUtils.isEmpty(includeStandardPrice.getEnterText())) {
                    showTip(getString(R.string.please_goods_price), false);
                    return;
                } else {
                    standard.setPrice(includeStandardPrice.getEnterText());
                }
            } else {
                standard.setPrice(includeStandardPrice.getEnterText());
            }


            // A required weight needs both the number and the unit label; the unit is copied from
            // the tag only in this required branch.
            if (includeStandardWeight.isTitleRequired()) {
                if (StringUtils.isEmpty(includeStandardWeight.getLeftRightLeftText()) || StringUtils.isEmpty(includeStandardWeight.getLeftRight_RightView().getText().toString())) {
                    showTip(getString(R.string.please_goods_weight), false);
                    return;
                } else {
                    standard.setWeight(includeStandardWeight.getLeftRightLeftText());
                    standard.setUnit((String) includeStandardWeight.getLeftRight_RightView().getTag());
                }
            } else {
                standard.setWeight(includeStandardWeight.getLeftRightLeftText());
            }


            // First radio child means unlimited stock, stored as "-1"; otherwise the entry must be
            // filled, and only the exact string "0" is refused, so "00" passes.
            if (includeStandardDailyStock.getRadioGroupLayout().getCheckedRadioButtonId() == includeStandardDailyStock.getRadioGroupLayout().getChildAt(0).getId()) {

                standard.setDailyStock("-1");
            } else {
                if (StringUtils.isEmpty(includeStandardDailyStockEnter.getEnterText()) || includeStandardDailyStockEnter.getEnterText().equals("0")) {
                    showTip(getString(R.string.please_day_sock), false);
                    return;
                }
                standard.setDailyStock(includeStandardDailyStockEnter.getEnterText());
            }

            // Pack fee and barcode are always stored, with null mapped to an empty string.
            standard.setPackFee(StringUtils.nullToEmpty(packFeeView.getEnterText()));
            standard.setBarcode(StringUtils.nullToEmpty(goodBarcode.getEnterText()));

            //判断规格是否重复
            if (getIntent().hasExtra("innerPosition") && getIntent().getIntExtra("innerPosition", -1) != -1) {
                int currentIdx = getIntent().getIntExtra("innerPosition", -1);
                SimpleOptional.ofNullable(prop).map(GoodsInfoEntity.Prop::getValues).ifPresent(v -> findRepeatedStandards(currentIdx, v));
            } else {
                SimpleOptional.ofNullable(prop).map(GoodsInfoEntity.Prop::getValues).ifPresent(this::collectSameNamedStandards);

            }

            if (sameStandards != null && !sameStandards.isEmpty()) {
                showTip(getString(R.string.spec_exist_repeat), false);
                return;
            }
            BusEvent<GoodsInfoEntity.Prop.Values> busEvent = new BusEvent<>();
            busEvent.setType(BusEnum.ADD_CHANGE_MAIN_STANDARD);
            busEvent.setData(standard);
            // The position goes out as the event message in text form; without the extra, no
            // message is set.
            if (getIntent().hasExtra("innerPosition")) {
                busEvent.setMessage(String.valueOf(getIntent().getIntExtra("innerPosition", -1)));
            }
            EventBus.getDefault().post(busEvent);
            finish();
        } catch (Exception e) {
        }


    }

    /**
     * A null unit matches no option.
     */
    private boolean matchesUnitOption(InitForm.TypeObject.Options option) {
        return standard.getUnit() != null && standard.getUnit().equals(option.getValue());
    }

    /**
     * In edit mode the first option whose value equals the stored unit supplies the unit label,
     * and with no match the label stays as it is. In add mode it defaults to weight "500" and the
     * first option's name and value, so data must be non-empty then.
     */
    private void applyWeightUnit(List<InitForm.TypeObject.Options> data) {
        if (standard != null) {
            List<InitForm.TypeObject.Options> collect = data.stream().filter(this::matchesUnitOption).collect(Collectors.toList());
            if (collect != null && collect.size() > 0) {
                includeStandardWeight.setLeftRightRightText(collect.get(0).getName());
            }
        } else {
            includeStandardWeight.setLeftRightLeftText("500");
            includeStandardWeight.setLeftRightRightText(data.get(0).getName());
            includeStandardWeight.getLeftRight_RightView().setTag(data.get(0).getValue());

        }
    }


    /**
     * "-1" selects the unlimited radio and clears the entry; any other value selects the fixed
     * radio and shows the value.
     */
    private void setDailyStockValue(String dailyStockValue) {
        if (dailyStockValue.equals("-1")) {
            includeStandardDailyStock.getRadioGroupLayout().check(includeStandardDailyStock.getRadioGroupLayout().getChildAt(0).getId());
            includeStandardDailyStockEnter.setEnterText("");
        } else {
            includeStandardDailyStock.getRadioGroupLayout().check(includeStandardDailyStock.getRadioGroupLayout().getChildAt(1).getId());
            includeStandardDailyStockEnter.setEnterText(dailyStockValue);
        }
    }

    /**
     * Returns early while a dialog is showing, so repeated taps do not stack dialogs; otherwise it
     * builds a new dialog each time.
     */
    public final void showUnitDialog(String title) {
        if (unitDialog != null && unitDialog.isShowing()) return;
        unitDialog = DialogHelper.createTipDialog(this, title);
        unitDialog.show();
    }


    /**
     * The weight options reach applyWeightUnit only when the form, its weight object and its
     * options are all present.
     */
    @Override
    public void showInitForm(InitForm initForm) {
        this.initForm = initForm;
        SimpleOptional.ofNullable(initForm).map(InitForm::getWeight).map(InitForm.TypeObject::getOptions).ifPresent(this::applyWeightUnit);

    }

    /**
     * In add mode confirm creates an empty value for saveStandard to fill; after a refused save,
     * that value is kept and filled again on the next confirm.
     */
    @OnClick({R.id.include_standard_confirm, R.id.include_standard_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_standard_confirm:
                //保存规格
                if (standard == null)
                    standard = new GoodsInfoEntity.Prop.Values();
                saveStandard();
                break;
            case R.id.include_standard_delete:
                deleteStandard();
                break;
        }
    }

    /**
     * The delete button is visible only in edit mode, so the posted value is the one read from the
     * intent, sent with the same position message as a save.
     */
    public final void deleteStandard() {
        BusEvent<GoodsInfoEntity.Prop.Values> busEvent = new BusEvent<>();
        busEvent.setType(BusEnum.DELETE);
        busEvent.setData(standard);
        if (getIntent().hasExtra("innerPosition")) {
            busEvent.setMessage(String.valueOf(getIntent().getIntExtra("innerPosition", -1)));
        }

        EventBus.getDefault().post(busEvent);
        finish();
    }

    private void onWeightEditClick(View view) {
        showUnitDialog(getString(R.string.product_set_unit));
    }

    private void onWeightUnitClick(View view) {
        showUnitDialog(getString(R.string.product_set_unit));
    }

    /**
     * A formatted pack fee of "0" is shown as "0.0", the same way as the weight.
     */
    private void setPackFeeValue(String packFee) {
        String formatted = StringUtils.formatAmount(packFee);
        formatted = formatted.equals("0") ? "0.0" : formatted;
        packFeeView.setEnterText(formatted);
    }

    private void setBarcodeValue(String barcode) {
        goodBarcode.setEnterText(StringUtils.nullToEmpty(barcode));
    }
}
