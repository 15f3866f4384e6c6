/*
 * Shows the merchant's promotion wallet summary: the balance, monthly pay and monthly income, up
 * to six recent wallet entries, a gift-count banner and a store picker. onCreate binds the views
 * and builds the list adapter. It then asks WalletPresenter for income, the first page of wallets,
 * the stores and the code, and the presenter answers through the IncomeView callbacks below.
 * presenter.mchId is the shared state: the store picker writes it and reloads income and wallets,
 * and the detail and gift screens receive it as the "mchId" extra.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.PromoWalletAdapter;
import com.dalmezo.business.bean.IncomeEntity;
import com.dalmezo.business.bean.StoreEntity;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.bean.WalletInfoEntity;
import com.dalmezo.business.dialog.DialActivityDialog;
import com.dalmezo.business.dialog.Enter3Dialog;

import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseActivity;

import app.presenter.WalletPresenter;

import view.IncomeView;

import app.util.SimpleOptional;
import app.util.StatusBarUtils;
import app.util.StringUtils;

public class PromoWalletActivity extends BaseActivity<IncomeView, WalletPresenter> implements IncomeView {
    @BindView(R.id.activity_promo_wallet_amount)
    public TextView amountTV;
    @BindView(R.id.activity_promo_wallet_charge_button)
    public TextView mChargeButton;
    @BindView(R.id.activity_promo_wallet_expend)
    public TextView expendTV;
    @BindView(R.id.activity_promo_wallet_charge)
    public TextView chargeTV;
    @BindView(R.id.activity_promo_wallet_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.activity_promo_wallet_hint)
    public View mHint;
    @BindView(R.id.activity_promo_all)
    public TextView promoAll;
    @BindView(R.id.activity_event_gift_leave)
    public TextView giftLeave;
    @BindView(R.id.activity_promo_gift)
    public View giftLl;

    /**
     * Built on the first tap of promoAll and reused afterwards, so the select listener is attached
     * once.
     */
    public Enter3Dialog storeDialog;
    /**
     * Backs the store dialog; showStores fills it, and a selected dialog position indexes straight
     * into it.
     */
    public List<StoreEntity> storeList = new ArrayList<>();
    public PromoWalletAdapter adapter;

    @Override
    public void setLoading(boolean typeFlag) {

    }

    @Override
    public void showWallets(boolean typeFlag, List<WalletInfoEntity> data) {
        try {
            // show at most six entries
            if (data.size()>6)
                data = data.subList(0,6);
            // true replaces the list with a first page, false appends a following page.
            if (typeFlag)
                adapter.setItems(data);
            else
                adapter.addItems(data);
        } catch (Exception e) {
        }

    }

    @Override
    public void onLoadComplete() {
        // The empty hint shows only when the adapter holds no items after a load.
        mHint.setVisibility(adapter.getItems().size()>0?View.GONE:View.VISIBLE);
    }

    @Override
    public void showStores(List<StoreEntity> data) {
        try {
            // An entry with store id "0" and the localized all-stores name goes in first and is
            // marked selected. On the first call, position 0 of the picker therefore means all
            // stores.
            StoreEntity store = new StoreEntity();
            store.setStoreId("0");
            store.setName(getString(R.string.activity_promo_all_store));
            store.setSelected(true);
            storeList.add(store);
            storeList.addAll(data);
        } catch (Exception e) {
        }
    }

    @Override
    public void showIncome(IncomeEntity data) {
        if (data == null) return;
        try {
            // If one of these lines throws, the fields after it keep their old text.
            amountTV.setText(StringUtils.formatAmount(data.getBalance()));
            expendTV.setText(StringUtils.formatAmount(data.getMonthPay()));
            chargeTV.setText(StringUtils.formatAmount(data.getMonthIncome()));
        } catch (Exception e) {
        }
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public void showIncomeMessage(String count) {
        try {
            // The count is put into the gift text, and the banner shows only for a positive
            // number: "3" shows it and "0" hides it. A non-numeric count makes parseInt throw, so
            // the text is updated but the visibility stays as it was.
            giftLeave.setText(String.format(getString(R.string.event_gift_text),count));
            giftLl.setVisibility(Integer.parseInt(count)>0?View.VISIBLE:View.GONE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_wallet);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#F6F7FB"),true);
        // setContentView must come before bind, and bind must come before initAdapter uses
        // mRecyclerView. The adapter must exist before any presenter answer reaches showWallets.
        ButterKnife.bind(this);
        initAdapter();
        presenter.loadIncome();
        // true marks a first page; the empty start and end strings pass no date range.
        presenter.loadWallets(true,"","");
        presenter.loadStores();
        presenter.loadCode();
    }

    @OnClick({R.id.activity_promo_wallet_charge_button, R.id.activity_promo_wallet_more, R.id.activity_promo_all, R.id.activity_platform_back,R.id.activity_promo_det})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_promo_wallet_charge_button:
                // The manager dialog opens only when both a user and its business manager are
                // present; otherwise the tap does nothing.
                SimpleOptional.ofNullable(StringUtils.getUser(getHostActivity())).map(User::getBusinessMan)
                        .ifPresent(man -> showManagerDialog(man));
                break;
            case R.id.activity_promo_wallet_more:
                // Passes the currently selected store id, which may be "0".
                startActivity(new Intent(getHostActivity(), PromoWalletDetailActivity.class)
                        .putExtra("mchId",presenter.mchId));
                break;
            case R.id.activity_promo_all:
                showStoreDialog();
                break;
            case R.id.activity_platform_back:
                finish();
                break;
            case R.id.activity_promo_det:
                String mchId = presenter.mchId;
                // "0" stands for all stores; use the current user's own store instead
                if (mchId.equals("0")){
                    mchId = StringUtils.getUser(getHostActivity()).getStoreInfo().getStoreId();
                }
                startActivity(new Intent(getHostActivity(), EventGiftActivity.class)
                        .putExtra("mchId",mchId));
                break;
            default:
                break;
        }
    }

    public final void initAdapter(){
        // Passes 0 as the first argument, where the detail screen passes 1; the adapter starts
        // with no items.
        adapter = new PromoWalletAdapter(0,null,this,mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    private void showManagerDialog(User.BusinessMan man) {
        new DialActivityDialog(getHostActivity()).showContactsWithAvatar(man,null,String.format(getString(R.string.market_manager), man.getName()),man.getAvatar());
    }


    public final void showStoreDialog() {
        if (storeDialog == null) {
            storeDialog = new Enter3Dialog(getHostActivity())
                    .setOnSelectListener(new Enter3Dialog.OnSelectListener() {
                        @Override
                        public void onItemSelected(int position, Dialog dialog) {
                            // The new id is written into presenter.mchId before the reloads, so
                            // both reloads use the chosen store. Stores and code are not reloaded.
                            dialog.dismiss();
                            promoAll.setText(storeList.get(position).getName());
                            presenter.mchId = storeList.get(position).getStoreId();
                            presenter.loadIncome();
                            presenter.loadWallets(true,"","");
                        }
                    });
        }
        storeDialog.showStores(storeList, getString(R.string.activity_promo_store),null);
    }


}
