/*
 * Shows the store's coupons in a list that reloads through CouponPresenter2 on each resume and
 * turns the shared adapter's callbacks into presenter calls or screen starts. onCreate binds the
 * reused layout and builds the adapter. The presenter answers through showCoupon, which keeps the
 * CouponEntity for the add-limit check and hands its list, with an add row appended, to the
 * adapter. Delete and shelf changes reach the presenter only after a DecideDialog is confirmed,
 * while edit and view open CouponDetailActivity.
 */
package com.dalmezo.business.mvp.view.UI;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.AssistanceListAdapter;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CouponDetailEntity;
import com.dalmezo.business.bean.CouponEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.views.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.mvp.BaseBusActivity;
import app.presenter.CouponPresenter2;
import app.util.StatusBarUtils;
import view.CouponView;

/**
 * Store coupons (from the promotion list, extra "exetend" = "YHQ"): list, put on or take off the
 * shelf, delete, and open CouponDetailActivity to edit one (extra "data") or to add one. The last
 * row is the add entry, as in AssistanceListActivity, whose list adapter this screen shares.
 */
public class CouponListActivity extends BaseBusActivity<CouponView, CouponPresenter2> implements CouponView {

    public TitleBarView titleBarView;
    public SmartRefreshLayout baseRefreshLayout;
    public RecyclerView baseRecyclerView;
    public TextView baseHint;
    public AssistanceListAdapter adapter;
    /**
     * Last CouponEntity given to showCoupon; null until the first load, and while null the add row
     * skips the limit check.
     */
    public CouponEntity coupon;

    @Override
    public CouponPresenter2 createPresenter() {
        return new CouponPresenter2();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this, true);
        // Reuses the assistance-list layout, so the view ids below are its base_activity ones.
        setContentView(R.layout.activity_assistance_list);
        titleBarView = findViewById(R.id.base_activity_titleView);
        baseRefreshLayout = findViewById(R.id.base_activity_refreshLayout);
        baseRecyclerView = findViewById(R.id.base_activity_recyclerView);
        baseHint = findViewById(R.id.base_activity_hint);
        titleBarView.setTitleText(R.string.coupon_list_title);
        titleBarView.leftIm.setOnClickListener(v -> finish());
        // Only load-more is switched off; the list is refreshed from onResume, and nothing here
        // pages it.
        baseRefreshLayout.setEnableAutoLoadMore(false);
        baseRefreshLayout.setEnableLoadMore(false);
        setupAdapter();
    }

    public final void setupAdapter() {
        // Starts with no data; rows arrive in showCoupon.
        adapter = new AssistanceListAdapter(null, this, false, baseRecyclerView);
        adapter.setOnCouponActionListener(new AssistanceListAdapter.OnCouponActionListener() {
            @Override
            public void onAddFullDeductClick() {
                // A max count of 0 means no limit; the count includes the add row.
                if (coupon != null && coupon.getMaxCount() != null && coupon.getMaxCount() != 0 && coupon.getMaxCount() <= adapter.getItemCount() - 1) {
                    // Example: a max count of 5 with five coupons gives six items, and 5 <= 6 - 1,
                    // so the tip shows and no detail screen opens.
                    showTip(getString(R.string.activity_list_limit), false);
                } else {
                    // No "data" extra is sent, which is all that tells this start apart from edit.
                    startActivity(new Intent(getHostActivity(), CouponDetailActivity.class));
                }
            }

            @Override
            public void onItemClick(Object data, int position) {
            }

            @Override
            public void onCouponAction(String actionKey, CouponDetailEntity data, int position) {
                // Keys other than the four below do nothing.
                switch (actionKey) {
                    case "delete":
                        // The delete request is sent only from the dialog's listener, with the
                        // dialog handed to the presenter along with the coupon id.
                        new DecideDialog(getHostActivity())
                                .setListener((dialog, data1, tag) -> presenter.deleteCoupon(data.getId(), dialog, null))
                                .showWithTag(getString(R.string.are_del_discount), null, "", "");
                        break;
                    case "shangxiajia":
                        // Status 0 is sent as 1 and any other status as 0; for example a coupon
                        // with status 1 gets the are_down_discount question and is sent 0.
                        new DecideDialog(getHostActivity())
                                .setListener((dialog, data1, tag) -> presenter.changeCouponStatus(data.getId(), data.getStatus() == 0 ? 1 : 0, dialog))
                                .showWithTag(data.getStatus() == 0 ? getString(R.string.are_up_discount) : getString(R.string.are_down_discount), null, "", "");
                        break;
                    case "edit":
                    case "see":
                        // Edit and see open the same screen; the tapped entity goes in the "data"
                        // extra.
                        startActivity(new Intent(getHostActivity(), CouponDetailActivity.class).putExtra("data", data));
                        break;
                }
            }
        });
        baseRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return, so coupons saved in CouponDetailActivity show up.
        presenter.loadCoupon();
    }

    @Override
    public void showCoupon(CouponEntity couponEntity) {
        coupon = couponEntity;
        CouponDetailEntity entity = new CouponDetailEntity();
        // The add row, drawn by the adapter for style 1.
        entity.style = 1;
        // Appends to the list held inside couponEntity itself, so getList() must be non-null and
        // modifiable, and the add row always ends up last.
        couponEntity.getList().add(entity);
        adapter.setData(couponEntity.getList());
    }

    @Override
    public void showCategories(List<CategoryEntity> list) {
    }
}
