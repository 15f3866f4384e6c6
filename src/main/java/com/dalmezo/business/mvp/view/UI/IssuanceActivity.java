/*
 * Collects an issuance form and submits it through IssuancePresenter. onCreate binds the views.
 * initListeners then creates the IssuanceParam with defaults and attaches watchers that copy each
 * input into it as it changes, and initShippingPlans fills a grid of six toggleable shipping
 * plans. On confirm, validateInput checks the amount, the full-deduction amount when it is
 * required, and that at least one plan is checked; only then are the checked plans encoded and the
 * param handed to presenter.issue. The param and the adapter's items are the state read at submit
 * time, and onRetry closes the screen after a short delay.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ShippingPlansAdapter;
import com.dalmezo.business.bean.ShippingBean;
import com.dalmezo.business.bean.params.IssuanceParam;
import com.dalmezo.business.views.NewItemView;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseActivity;

import app.presenter.IssuancePresenter;

import view.RetryView;

import ui.adapter.ItemListener;

import app.util.StatusBarUtils;

import app.text.SimpleTextWatcher;

/**
 * Serves as the RetryView for its own presenter, supplying the loading dialog, the host activity
 * and the retry behaviour below.
 */
public class IssuanceActivity extends BaseActivity<RetryView, IssuancePresenter> implements RetryView {

    /**
     * The fields below are filled by ButterKnife.bind in onCreate and are null before that call
     * and after unbinding.
     */
    @BindView(R.id.activity_issuance_calculate_enter)
    public NewItemView activityIssuanceCalculateEnter;
    @BindView(R.id.activity_issuance_customer_select)
    public NewItemView activityIssuanceCustomerSelect;
    @BindView(R.id.activity_issuance_each_enter)
    public NewItemView activityIssuanceEachEnter;
    @BindView(R.id.activity_issuance_each_select)
    public NewItemView activityIssuanceEachSelect;
    @BindView(R.id.activity_issuance_daily_select)
    public NewItemView activityIssuanceDailySelect;
    @BindView(R.id.activity_issuance_ream)
    public EditText activityIssuanceReam;
    @BindView(R.id.activity_issuance_confirm)
    public TextView activityIssuanceConfirm;
    @BindView(R.id.activity_issuance_rv)
    public RecyclerView activityIssuanceRv;

    /**
     * Created in initShippingPlans. onViewClicked and validateInput read check states from its
     * items, so both assume that setup has run.
     */
    public ShippingPlansAdapter plansAdapter;
    /**
     * Request data built up while the user types; created with defaults in initListeners and sent
     * as it stands on confirm.
     */
    public IssuanceParam param;
    public List<ShippingBean> shippingBeans = new ArrayList<>();

    @Override
    public IssuancePresenter createPresenter() {
        return new IssuancePresenter();
    }

    /**
     * Six plans are added in a fixed order, all unchecked. Each plan's position plus one is the
     * number sent for it, so reordering these lines changes the encoded plan list.
     */
    public final void initShippingPlans() {
        shippingBeans.add(new ShippingBean(getString(R.string.special_short_order), false));
        shippingBeans.add(new ShippingBean(getString(R.string.shop_self_order), false));
        shippingBeans.add(new ShippingBean(getString(R.string.customer_take_order), false));
        shippingBeans.add(new ShippingBean(getString(R.string.special_long_order), false));
        shippingBeans.add(new ShippingBean(getString(R.string.special_bridge_order), false));
        shippingBeans.add(new ShippingBean(getString(R.string.special_range_order), false));
        plansAdapter = new ShippingPlansAdapter(shippingBeans, this);
        // Three columns lay the six plans out in two rows.
        activityIssuanceRv.setLayoutManager(new GridLayoutManager(this, 3));
        activityIssuanceRv.setAdapter(plansAdapter);
        plansAdapter.setListener(new ItemListener<ShippingBean>() {
            @Override
            public void onItemClick(ShippingBean shippingBean, int position) {
                // A tap flips only the tapped plan, so any number of plans can be checked at once,
                // and notifyItemChanged redraws just that cell.
                plansAdapter.getItems().get(position).setCheck(!shippingBean.isCheck());
                plansAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Builds one Item2 per entry of send_titles, passing the title as both text arguments and
     * marking only the entry at index as selected; an index outside the array leaves none
     * selected. For example, index 1 on a three-entry array gives the flags false, true, false.
     */
    public final List<NewItemView.Item2> buildSendTitles(int index) {
        List<NewItemView.Item2> item2s = new ArrayList<>();
        for (int i = 0; i < getResources().getStringArray(R.array.send_titles).length; i++) {
            item2s.add(new NewItemView.Item2(
                    getResources().getStringArray(R.array.send_titles)[i],
                    getResources().getStringArray(R.array.send_titles)[i],
                    i == index, true));
        }
        return item2s;
    }


    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    @Override
    public void onRetry() {
        // Used only as a 1.5 second delay: onTick does nothing and onFinish closes the activity.
        new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();

    }

    @OnClick(R.id.activity_issuance_confirm)
    public void onViewClicked(View view) {

        // Submits only when validation passes. A failed check has already shown its tip and leaves
        // the form as it was.
        if (view.getId() == R.id.activity_issuance_confirm && validateInput()) {
            // Checked plans become a comma list of 1-based positions. For example, first and third
            // checked gives "1,3,", which the substring cuts to "1,3". validateInput ensures at
            // least one plan is checked, so the string is never empty when it is trimmed.
            String ships = "";
            for (int i = 0; i < plansAdapter.getItems().size(); i++) {
                if (plansAdapter.getItems().get(i).isCheck()) {
                    ships += ((i + 1) + ",");
                }
            }
            param.setShippingPlans(ships.substring(0, ships.length() - 1));
            presenter.issue(param);
            return;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before ButterKnife.bind searches it, and bind must
        // precede initListeners and initShippingPlans, which use the bound fields.
        setContentView(R.layout.activity_issuance);
        StatusBarUtils.setStatusBarColor(IssuanceActivity.this, Color.parseColor("#FDE629"), false);
        ButterKnife.bind(this);
        initListeners();
        initShippingPlans();
    }

    public final void initListeners() {
        // Defaults are day "3" and full deduction "0" until the user picks otherwise. The id is
        // set only when the launching intent carries one.
        param = new IssuanceParam();
        param.setDay("3");
        param.setFullDeduction("0");
        if (getIntent().hasExtra("id")) {
            param.setId(getIntent().getStringExtra("id"));
        }
        // Watchers keep param in step with the text as it is typed, so confirm sends the latest
        // values without reading the fields again.
        activityIssuanceCalculateEnter.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                param.setAmount(editable.toString());
            }
        });
        activityIssuanceEachEnter.getEnterEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Picking another customer option hides this field and resets the stored value
                // to "0".
                param.setFullDeduction(editable.toString());
            }
        });
        activityIssuanceReam.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                param.setDescription(s.toString());

            }
        });
        activityIssuanceCustomerSelect.getRadioGroupLayout().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the second customer option needs a full-deduction amount. Choosing it shows
                // the field and reloads its current text, because choosing any other option had
                // overwritten the stored value with "0".
                if (group.getChildAt(1).getId() == checkedId) {
                    activityIssuanceEachEnter.setVisibility(View.VISIBLE);
                    param.setFullDeduction(activityIssuanceEachEnter.getEnterText());
                } else {
                    activityIssuanceEachEnter.setVisibility(View.GONE);
                    param.setFullDeduction("0");
                }
            }
        });
        activityIssuanceDailySelect.getRadioGroupLayout().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the first choice to "3" days, the second to "7", and any other choice to
                // "15".
                if (group.getChildAt(0).getId() == checkedId) {
                    param.setDay("3");
                } else if (group.getChildAt(1).getId() == checkedId) {
                    param.setDay("7");

                } else {
                    param.setDay("15");
                }
            }
        });

    }

    /**
     * Returns false at the first failed check after showing that check's tip, so one message
     * appears per attempt. The amount checks compare raw text, rejecting an empty entry or the
     * exact text "0".
     */
    public final boolean validateInput() {
        if (activityIssuanceCalculateEnter.getEnterText().isEmpty()) {
            showTip(getString(R.string.activity_lssuance_money), false);
            return false;
        }
        if (activityIssuanceCalculateEnter.getEnterText().equals("0")) {
            showTip(getString(R.string.activity_lssuance_money_0), false);
            return false;
        }
        //选择了第二项时需校验满减金额
        if (activityIssuanceCustomerSelect.getRadioGroupLayout().getCheckedRadioButtonId() == activityIssuanceCustomerSelect.getRadioGroupLayout().getChildAt(1).getId()) {
            if (activityIssuanceEachEnter.getEnterText().isEmpty()) {
                showTip(getString(R.string.activity_lssuance_full), false);
                return false;
            }
            if (activityIssuanceEachEnter.getEnterText().equals("0")) {
                showTip(getString(R.string.activity_lssuance_full_0), false);

                return false;
            }
        }
        // Counts the checked plans. At least one is required, and onViewClicked relies on that
        // when it trims the plan list.
        int i = 0;
        for (int j = 0; j < plansAdapter.getItems().size(); j++) {
            if (plansAdapter.getItems().get(j).isCheck()) {
                i++;
            }
        }
        if (i < 1) {
            showTip(getString(R.string.activity_lssuance_delivery), false);
            return false;
        }
        return true;
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }


}
