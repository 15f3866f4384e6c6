/*
 * Shows the detail of one financial record. On creation it asks FinancialPresenter for either a
 * day record or a group record, chosen by the boolean intent extra "group" and looked up by the
 * "id" extra. The presenter answers through showFinancialInfo, which keeps the entity, fills the
 * name, amount and date or coupon-code text, and builds a DayFinancialAdapter over the record's
 * order items. In group mode a tap on the date text copies the stored coupon code to the
 * clipboard.
 */
package com.dalmezo.business.mvp.view.UI;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.DayFinancialAdapter;
import com.dalmezo.business.bean.DayFinancialInfoEntity;
import com.dalmezo.business.bean.Item;

import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import app.mvp.BaseActivity;

import app.presenter.FinancialPresenter;

import view.FinancialView;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DayFinancialInfoActivity extends BaseActivity<FinancialView, FinancialPresenter> implements FinancialView {
    @BindView(R.id.activity_day_financial_info_icon)
    public RoundedImageView iconIM;
    @BindView(R.id.activity_day_financial_info_name)
    public TextView nameTV;
    @BindView(R.id.activity_day_financial_info_price)
    public TextView priceTV;
    @BindView(R.id.activity_day_financial_info_status)
    public TextView activityDayFinancialInfoStatus;
    @BindView(R.id.activity_day_financial_info_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_day_financial_info_date)
    public TextView infoDate;
    public DayFinancialAdapter adapter;
    /**
     * Last entity passed to showFinancialInfo; onClicked reads its coupon code, so it has to be
     * set before a copy can happen.
     */
    public DayFinancialInfoEntity financialInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_financial_info);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        // Without an "id" extra no load starts, so showFinancialInfo is never called and the views
        // keep their layout defaults.
        if (getIntent().hasExtra("id")) {
            if (isGroupMode()) {
                presenter.loadGroupDetail(getIntent().getStringExtra("id"));
            } else {
                presenter.loadDayDetail(getIntent().getStringExtra("id"));
            }
        }
    }

    @Override
    public FinancialPresenter createPresenter() {
        return new FinancialPresenter();
    }

    @Override
    public void showFinancialInfo(DayFinancialInfoEntity entity) {
        // A null entity is ignored, which leaves any earlier content and financialInfo unchanged.
        if (entity == null) return;
        financialInfo = entity;
        SimpleOptional.ofNullable(entity)
                .ifPresent(term -> {
                    bindInfo(entity, term);
                });
    }

    /**
     * 绑定界面信息
     */

    private void bindInfo(DayFinancialInfoEntity entity, DayFinancialInfoEntity term) {
        nameTV.setText(StringUtils.nullToEmpty(term.getItemName()));
        priceTV.setText(StringUtils.formatAmount(term.getAmount()));
        // Group mode reuses the date view for the coupon code and adds a copy icon on its right,
        // which matches the click handler that copies the code.
        if (isGroupMode()){
            infoDate.setText("券碼：" + StringUtils.nullToEmpty(term.getCouponCode()));
            infoDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.copy4, 0);

        } else {
            infoDate.setText(StringUtils.nullToEmpty(term.getComment()));
        }

        List<Item> dkList;
        int fxPosition;
        // Type "3" shows only getOrderInfos and passes -1 as the position; any other type,
        // including an empty one, appends getOrgOrderInfos after them.
        if (!StringUtils.isEmpty(entity.getType()) && entity.getType().equals("3")) {
            dkList = entity.getOrderInfos();
            fxPosition = -1;
        } else {
            dkList = Stream.concat(entity.getOrderInfos().stream(),
                    entity.getOrgOrderInfos().stream()).collect(Collectors.toList());
            // This is the index of the first getOrgOrderInfos item in the combined list: with 2
            // order infos and 3 org infos, dkList holds 5 items and fxPosition is 2.
            fxPosition = entity.getOrderInfos().size();
        }
        setupAdapter(dkList, fxPosition);
    }

    public final void setupAdapter(List<Item> dkList, int position) {
        // Each call builds a new adapter that replaces the previous one, so a repeated load
        // rebuilds the list instead of appending to it.
        adapter = new DayFinancialAdapter(dkList, this, position, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    public final boolean isGroupMode() {
        return getIntent().getBooleanExtra("group", false);
    }

    @OnClick({R.id.activity_day_financial_info_date})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_day_financial_info_date:
                //当不是复制模式
                if (!isGroupMode() || financialInfo == null)break;
                // financialInfo stays null until showFinancialInfo has run. A tap before then
                // copies nothing.
                StringUtils.copyToClipboard(getHostActivity(), StringUtils.nullToEmpty(financialInfo.getCouponCode()));
                break;
        }
    }
}
