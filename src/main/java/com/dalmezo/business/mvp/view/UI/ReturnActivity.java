/*
 * Edits one promotion rule of type NEW_DEDUCT, FULL_BACK or COLLECT, chosen by the "exetend"
 * intent extra, and submits it through PromotionPresenter2. onCreate binds the views, creates a
 * blank PromotionDetailEntity and attaches listeners that copy every edit straight into that
 * shared promotion object. It then relabels or hides fields for the type and calls the matching
 * configure method on the presenter. showPromotionDetail replaces promotion and pushes its values
 * back into the views. Saving runs validateInput, then a confirmation dialog, then converts the
 * entity to PromotionParams with Gson for submitPromotion.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import app.presenter.PromotionPresenter2;

import view.PickupView;

import app.text.SimpleTextWatcher;

import app.util.DateUtils;
import app.util.StringUtils;

public class ReturnActivity extends FunctionActivity<PickupView, PromotionPresenter2> implements PickupView {

  /**
   * Shared state written by every listener and read by validation and submission; it starts as the
   * blank entity from initDetail and is replaced by showPromotionDetail, and the listeners read
   * the field on each call, so they write to whichever entity is current.
   */
  public PromotionDetailEntity promotion;

  /**
   * Radio options built from the promotion's valid-day rules; child index i stands for
   * getValidDayRules().get(i).
   */
  @BindView(R.id.dialog_return_rule_return_valid)
  public NewItemView validRG;

  @BindView(R.id.dialog_return_rule_condition)
  public NewItemView conditionED;

  @BindView(R.id.dialog_return_rule_return_coupon_price)
  public NewItemView couponPriceED;

  @BindView(R.id.dialog_return_rule_return_coupon_condition)
  public NewItemView couponConditionED;

  /**
   * The first radio child means time type "1", a start/end date range shown in timeLayout; the
   * second means "2" and hides that range.
   */
  @BindView(R.id.layout_time_title_time_type)
  public NewItemView timeTypeRG;

  @BindView(R.id.layout_time_title_start_time)
  public NewItemView startTimeTV;

  @BindView(R.id.layout_time_title_end_time)
  public NewItemView endTimeTV;

  @BindView(R.id.layout_time_title_time_layout)
  public LinearLayout timeLayout;

  /**
   * Number input shown instead of couponPriceED for COLLECT; its watcher writes amount only when
   * the extra is COLLECT.
   */
  @BindView(R.id.dialog_return_rule_return_cell_price)
  public NewItemView cellPrice;

  /**
   * The first child means no usage threshold; the second shows couponConditionED so one can be
   * entered.
   */
  @BindView(R.id.dialog_return_rule_return_coupon_rb)
  public NewItemView couponConditionRb;


  /**
   * The first child gives type "1" and shows the dates, any other child gives "2" and hides them;
   * dates already entered stay on the promotion.
   */
  private void onTimeTypeChecked(RadioGroup group, int checkedId) {
    promotion.setTimeType(checkedId == group.getChildAt(0).getId() ? "1" : "2");
    timeLayout.setVisibility(checkedId == group.getChildAt(0).getId() ? View.VISIBLE : View.GONE);
  }

  /**
   * Looks up the index of the checked child and stores the rule at that index, so child order must
   * match getValidDayRules(); if no child matches, validDay is left unchanged.
   */
  private void onValidDayChecked(RadioGroup group, int checkedId) {
    for (int i = 0; i < group.getChildCount(); i++) {
      if (checkedId == group.getChildAt(i).getId()) {
        promotion.setValidDay(promotion.getValidDayRules().get(i));
        break;
      }
    }
  }

  /**
   * Stores the picked day as yyyy-MM-dd and shows the stored text, so the view displays exactly
   * what will be submitted.
   */
  private void onStartDateSet(int index, Date date, View view) {
    promotion.setStartDate(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
    startTimeTV.setClickText(promotion.getStartDate());
  }

  private void onEndDateSet(int index, Date date, View view) {
    promotion.setEndDate(StringUtils.formatDate(date.getTime(), "yyyy-MM-dd"));
    endTimeTV.setClickText(promotion.getEndDate());
  }


  /**
   * For every type but NEW_DEDUCT, a checked "no threshold" option forces limitAmount to "0" even
   * if text is left in the hidden field, e.g. a typed "50" is submitted as "0".
   */
  private void onSaveConfirmed(Dialog dialog, Object entity, String value) {
    if (!promotion.getType().equals("NEW_DEDUCT")) {
      if (((RadioButton)couponConditionRb.getRadioGroupLayout().getChildAt(0)).isChecked()) {
        promotion.setLimitAmount("0");
      }
    }

    // Serialising to JSON and reading it back copies fields with matching names into a
    // PromotionParams; Gson skips fields that have no counterpart.
    Gson jsonHelper = new Gson();
    presenter.submitPromotion(jsonHelper.fromJson(jsonHelper.toJson(promotion), PromotionParams.class), dialog);
  }

  /**
   * Closing is a submission with the close flag set; type is reset from the extra here because
   * validateInput, the only other place that sets it, does not run on this path.
   */
  private void onDeleteConfirmed(Dialog dialog, Object entity, String value) {
    promotion.setClose(true);
    Gson jsonHelper = new Gson();
    promotion.setType(getIntent().getStringExtra("exetend"));
    presenter.submitPromotion(jsonHelper.fromJson(jsonHelper.toJson(promotion), PromotionParams.class), dialog);
  }

  /**
   * Builds a valid-day label, e.g. "7" becomes "7天".
   */
  public static String appendDayUnit(String s) {
    return s + "天";
  }

  /**
   * A null data returns early and keeps the current promotion.
   */
  @Override
  public void showPromotionDetail(PromotionDetailEntity data) {
    /*
     * 如果详情为空，返回
     */
    if (data == null) {
      return;
    }

    this.promotion = data;

    // An empty time type keeps the current radio selection; checking a child can fire
    // onTimeTypeChecked, which writes the type back.
    if (!StringUtils.isEmpty(data.getTimeType())) {
      int returnId;
      if (promotion.getTimeType().equals("1")) {
        returnId = timeTypeRG.getRadioGroupLayout().getChildAt(0).getId();
        timeLayout.setVisibility(View.VISIBLE);
      } else {
        returnId = timeTypeRG.getRadioGroupLayout().getChildAt(1).getId();
        timeLayout.setVisibility(View.GONE);
      }

      timeTypeRG.getRadioGroupLayout().check(returnId);
    }

    /*
     * 如果没有促销ID，说明是新建活动, 不显示关闭活动按钮
     */
    baseDeleteTV.setVisibility(!StringUtils.isEmpty(data.getId()) && !data.getId().equals("0") ? View.VISIBLE : View.GONE);

    /*
     * 活动起始时间
     */
    startTimeTV.setClickText(StringUtils.nullToEmpty(promotion.getStartDate()));
    endTimeTV.setClickText(StringUtils.nullToEmpty(promotion.getEndDate()));

    /*
     * 订单金额满
     */
    conditionED.setEnterText(StringUtils.nullToEmpty(promotion.getFullAmount()));

    couponPriceED.setEnterText(StringUtils.nullToEmpty(promotion.getAmount()));

    // setText fires the cellPrice watcher, which writes the same amount back only for COLLECT.
    cellPrice.getEnterNumber().getNumberEditText().setText(StringUtils.nullToEmpty(promotion.getAmount()));

    // A missing or zero limit selects "no threshold", e.g. "0.00" parses to 0; "20" selects the
    // second child, whose listener reveals couponConditionED. A non-numeric limit makes
    // Double.valueOf throw NumberFormatException.
    if (StringUtils.isEmpty(data.getLimitAmount()) || Double.valueOf(data.getLimitAmount()) == 0) {
      couponConditionRb.getRadioGroupLayout().check(couponConditionRb.getRadioGroupLayout().getChildAt(0).getId());
    } else {
      couponConditionRb.getRadioGroupLayout().check(couponConditionRb.getRadioGroupLayout().getChildAt(1).getId());
    }

    // Filled even while the field is hidden, so limitAmount keeps its value until a save resets
    // it.
    couponConditionED.setEnterText(StringUtils.nullToEmpty(promotion.getLimitAmount()));

    /*
     * 设置有效天数选项
     */
    if (null != data.getValidDayRules()) {
      // Each rule becomes a labelled option; the saved value is checked separately below.
      List<String> texts = data.getValidDayRules().stream().map(s -> appendDayUnit(s)).collect(Collectors.toList());
      validRG.setRadioOptions(texts, -1);

      /*
       * 选中已保存的有效天数
       */
      if (data.getValidDay() != null) {
        // Only an all-digit saved day is compared with the rules as a string; the first equal
        // rule's child is checked, which can fire onValidDayChecked, and the method returns.
        if (TextUtils.isDigitsOnly(data.getValidDay())) {
          List<String> validDayRules = data.getValidDayRules();
          for (int i = 0; i < data.getValidDayRules().size(); i++) {
            if (validDayRules.get(i).equals(data.getValidDay())) {
              validRG.getRadioGroupLayout().check(validRG.getRadioGroupLayout().getChildAt(i).getId());
              return;
            }
          }
        }
      }
    }
  }

  /**
   * This screen does nothing with pickup data.
   */
  @Override
  public void showPickupDis(PickupDisEntity data) {
  }

  /**
   * 根据类型设置Title
   */
  public final void initTitleByType() {
    // Without the extra no field is adapted and no presenter configure method runs. NEW_DEDUCT
    // hides the order-amount, threshold and valid-day fields; FULL_BACK keeps every field and
    // relabels them; COLLECT swaps couponPriceED for cellPrice and hides the order-amount field.
    // Any other value matches no case.
    if (!getIntent().hasExtra("exetend")) {
      return;
    }

    switch (getIntent().getStringExtra("exetend")) {
      case "NEW_DEDUCT":
        titleBarView.setTitleText(R.string.brandNew_title);
        couponPriceED.setTitle(getString(R.string.brandNew_condition));
        couponPriceED.setEnterHint(getString(R.string.brandNew_condition_hint));
        conditionED.setVisibility(View.GONE);
        couponConditionED.setVisibility(View.GONE);
        couponConditionRb.setVisibility(View.GONE);
        validRG.setVisibility(View.GONE);

        presenter.configureNewDeduct();
        break;
      case "FULL_BACK":
        titleBarView.setTitleText(R.string.return_title);
        conditionED.setTitle(getString(R.string.return_condition));
        conditionED.setEnterHint(getString(R.string.return_condition_hint));
        couponPriceED.setTitle(getString(R.string.return_coupon_price));
        couponPriceED.setEnterHint(getString(R.string.return_coupon_price_hint));
        couponConditionED.setTitle(getString(R.string.return_coupon_condition));
        couponConditionED.setEnterHint(getString(R.string.return_coupon_condition_hint));

        presenter.configureFullBack();
        break;

      case "COLLECT":
        cellPrice.setVisibility(View.VISIBLE);
        couponPriceED.setVisibility(View.GONE);

        titleBarView.setTitleText(R.string.give_title_1);
        conditionED.setVisibility(View.GONE);
        cellPrice.setTitle(getString(R.string.return_coupon_price));
        couponConditionED.setTitle(getString(R.string.return_coupon_condition));
        couponConditionED.setEnterHint(getString(R.string.return_coupon_condition_hint));

        presenter.configureCollect();
        break;
    }
  }

  @Override
  public void onDeleteClick() {
    // Only asks for confirmation; onDeleteConfirmed does the submit.
    new DecideDialog(getHostActivity()).setListener(this::onDeleteConfirmed).showWithTag(getString(R.string.are_confirm_del), null, null, null);
  }

  @Override
  public void onSaveClick() {
    // Validation runs before the dialog, so confirmation is asked only for input that passed every
    // check.
    if (validateInput()) {
      new DecideDialog(getHostActivity()).setListener(this::onSaveConfirmed).showWithTag(getString(R.string.are_confirm_save), null, null, null);
    }
  }

  /**
   * Order matters: views must be bound before listeners attach to them, and initDetail must create
   * promotion before any listener can write to it.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ButterKnife.bind(this);

    initDetail();

    bindListeners();

    initTitleByType();
  }

  /**
   * Picker index 0 serves the start date and 1 the end date; the results arrive in onStartDateSet
   * and onEndDateSet.
   */
  @OnClick({R.id.layout_time_title_start_time, R.id.layout_time_title_end_time})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_time_title_start_time:
        showDatePicker(0, this::onStartDateSet);
        break;
      case R.id.layout_time_title_end_time:
        showDatePicker(1, this::onEndDateSet);
        break;
    }
  }

  /**
   * Shows a tip and returns false at the first failing rule. Dates are required only for time type
   * "1", and the start must not be after the end; equal dates give a difference of 0 and pass.
   */
  public final boolean validateInput() {
    if ("1".equals(promotion.getTimeType())) {
      if (StringUtils.isEmpty(promotion.getStartDate()) || StringUtils.isEmpty(promotion.getEndDate())) {
        showTip(getString(R.string.input_date_range), false);
        return false;
      }

      if (DateUtils.parseDate(promotion.getStartDate()).getTime() - DateUtils.parseDate(promotion.getEndDate()).getTime() > 0L) {
        showTip(getString(R.string.start_date_end_date), false);
        return false;
      }
    }

    // The type set here is also what onSaveConfirmed checks and what gets submitted; a type that
    // matches no case skips the amount checks.
    promotion.setType(getIntent().getStringExtra("exetend"));

    switch (promotion.getType()) {
      case "NEW_DEDUCT":
        // The amount must parse as a whole number of at least 2, e.g. "1" fails and "2" passes;
        // "2.5" makes Long.valueOf throw NumberFormatException.
        if (StringUtils.isEmpty(promotion.getAmount())) {
          showTip(getString(R.string.new_no_threshold), false);
          return false;
        } else if (Long.valueOf(promotion.getAmount()) < 2L) {
          showTip(getString(R.string.no_threshold_less_2), false);
          return false;
        }
        break;

      case "FULL_BACK":
        if (StringUtils.isEmpty(promotion.getFullAmount())) {
          showTip(getString(R.string.please_full_con), false);
          return false;
        } else if (StringUtils.isEmpty(promotion.getAmount())) {
          showTip(getString(R.string.please_return_discount), false);
          return false;
        } else if (couponConditionED.getVisibility() == View.VISIBLE && StringUtils.isEmpty(promotion.getLimitAmount())) {
          showTip(getString(R.string.please_discount_take_threshold), false);
          return false;
        } else if (couponConditionED.getVisibility() == View.VISIBLE && Double.valueOf(promotion.getAmount()) > Double.valueOf(promotion.getLimitAmount())) {
          showTip(getString(R.string.please_discount_take_than), false);
          return false;
        } else if (StringUtils.isEmpty(promotion.getValidDay())) {
          showTip(getString(R.string.please_sel_take_discount), false);
          return false;
        }
        break;

      // Same rules as FULL_BACK without the order-amount check, plus the whole-number minimum of 2
      // used for NEW_DEDUCT.
      case "COLLECT":
        if (StringUtils.isEmpty(promotion.getAmount())) {
          showTip(getString(R.string.please_return_discount), false);
          return false;
        } else if (Long.valueOf(promotion.getAmount()) < 2L) {
          showTip(getString(R.string.discount_return_less_2), false);
          return false;
        } else if (couponConditionED.getVisibility() == View.VISIBLE && StringUtils.isEmpty(promotion.getLimitAmount())) {
          showTip(getString(R.string.please_discount_take_threshold), false);
          return false;
        } else if (couponConditionED.getVisibility() == View.VISIBLE && Double.valueOf(promotion.getAmount()) > Double.valueOf(promotion.getLimitAmount())) {
          showTip(getString(R.string.please_discount_take_than), false);
          return false;
        } else if (StringUtils.isEmpty(promotion.getValidDay())) {
          showTip(getString(R.string.please_sel_take_discount), false);
          return false;
        }
        break;
    }

    return true;
  }

  @Override
  public PromotionPresenter2 createPresenter() {
    return new PromotionPresenter2();
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.layout_return;
  }

  @Override
  public boolean hasInnerLayout() {
    return true;
  }

  /**
   * Type "1" matches the first timeTypeRG option, so a new promotion requires a date range unless
   * the user switches the type.
   */
  public final void initDetail() {
    promotion = new PromotionDetailEntity();

    promotion.setTimeType("1");
  }

  /**
   * Each watcher copies the whole current text into the promotion after every change, so
   * validation and submission read the entity, not the views.
   */
  public final void bindListeners() {
    timeTypeRG.getRadioGroupLayout().setOnCheckedChangeListener(this::onTimeTypeChecked);
    validRG.getRadioGroupLayout().setOnCheckedChangeListener(this::onValidDayChecked);

    conditionED.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        promotion.setFullAmount(s.toString());
      }
    });

    couponPriceED.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        promotion.setAmount(s.toString());
      }
    });

    // cellPrice and couponPriceED both write amount; the extra check lets this field write it only
    // for COLLECT, the type that shows cellPrice.
    cellPrice.getEnterNumber().getNumberEditText().addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        if (getIntent().getStringExtra("exetend").equals("COLLECT")) {
          promotion.setAmount(s.toString());
        }
      }
    });

    couponConditionED.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        promotion.setLimitAmount(s.toString());
      }
    });

    // The visibility set here is the flag validateInput uses to decide whether a threshold is
    // required.
    couponConditionRb.getRadioGroupLayout().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (radioGroup.getChildAt(1).getId() == checkedId) {
          couponConditionED.setVisibility(View.VISIBLE);
        } else {
          couponConditionED.setVisibility(View.GONE);
        }
      }
    });
  }
}
