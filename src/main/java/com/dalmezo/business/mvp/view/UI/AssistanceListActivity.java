/*
 * Shows the merchant's coupon list, lets the user view, edit, delete or change the status of each
 * coupon, and lets the user add a new one. onCreate binds the views, sets the title and refresh
 * options, and then builds the adapter. onResume asks the presenter to load coupons each time the
 * screen returns, and showCoupon stores the result, appends an extra row of style 1 and hands the
 * list to the adapter. Row taps come back through the adapter's listener: view and edit open other
 * screens with the coupon id, while delete and the status toggle first ask for confirmation in a
 * DecideDialog and then call the presenter.
 */
package com.dalmezo.business.mvp.view.UI;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.adapter.AssistanceListAdapter;
import com.dalmezo.business.bean.CategoryEntity;
import com.dalmezo.business.bean.CouponDetailEntity;
import com.dalmezo.business.bean.CouponEntity;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.views.TitleBarView;

import app.mvp.BaseBusActivity;
import app.presenter.CouponPresenter;
import app.util.StatusBarUtils;

import java.util.List;

import view.AssistanceCallback;

/**
 * The activity is its own AssistanceCallback, so the presenter made in createPresenter reports its
 * results through showCoupon and showCategories here.
 */
public class AssistanceListActivity extends BaseBusActivity<AssistanceCallback,CouponPresenter> implements AssistanceCallback {


    @BindView(R.id.base_activity_titleView)
    public TitleBarView titleBarView;
    @BindView(R.id.base_activity_refreshLayout)
    public SmartRefreshLayout baseRefreshLayout;
    @BindView(R.id.base_activity_recyclerView)
    public RecyclerView baseRecyclerView;
    @BindView(R.id.base_activity_hint)
    public TextView baseHint;
    /**
     * Created empty in setupAdapter; it receives its list only when showCoupon runs.
     */
    public AssistanceListAdapter adapter;
    /**
     * Holds the latest result passed to showCoupon; the add handler reads its maximum count.
     */
    public CouponEntity coupon;


    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    public final void setupAdapter(){
        adapter = new AssistanceListAdapter(null,this,true,baseRecyclerView);
        adapter.setOnCouponActionListener(new AssistanceListAdapter.OnCouponActionListener() {
            @Override
            public void onAddFullDeductClick() {
                // A max count of 0 means no limit. The count includes the add row, so one is
                // taken off to compare against the real coupons only.
                if(coupon.getMaxCount() != 0 && coupon.getMaxCount() <= adapter.getItemCount() - 1){
                    // Example: with a max count of 3 and three coupons the adapter holds four
                    // items, 3 <= 3 holds, and this tip is shown; with two coupons the test fails
                    // and the editor opens instead.
                    showTip(getString(R.string.activity_list_limit),false);
                }else {
                    // The empty "data" extra is what separates the add path from the edit path
                    // below, which puts the coupon id under the same key.
                    startActivity(new Intent(getHostActivity(), AssistanceActivity.class).putExtra("data",""));
                }

            }

            @Override
            public void onItemClick(Object data, int position) {

            }

            @Override
            public void onCouponAction(String actionKey, CouponDetailEntity data, int position) {
                // Action keys arrive as plain strings from the adapter; any key not listed here is
                // ignored.
                switch (actionKey){
                    case "see":
                        startActivity(new Intent(getHostActivity(),AssistanceDataActivity.class).putExtra("id",data.getId()));
                        break;
                    case "delete":
                        // The delete is requested only from the dialog's confirm listener, which
                        // passes the coupon id and the dialog itself to redeemCode.
                        new DecideDialog(getHostActivity())
                                .setListener((dialog, data1, editString) -> presenter.redeemCode(data.getId(),dialog,null))
                                .showWithTag(getString(R.string.are_del_discount),getString(R.string.del_reset_add),"","");
                        break;
                    case "shangxiajia":
                        // The new status flips between the two values: a coupon at 0 is sent 1 and
                        // any other status is sent 0. The prompt title and detail text are chosen
                        // by the same test.
                        new DecideDialog(getHostActivity())
                                .setListener((dialog, data1, editString) -> presenter.updateCouponStatus(data.getId(),data.getStatus() == 0 ? 1 : 0,dialog))
                                .showWithTag(data.getStatus() == 0 ? getString(R.string.are_up_discount) : getString(R.string.are_down_discount),data.getStatus() == 0 ? getString(R.string.up_active_limit) : getString(R.string.down_active_take),"","");
                        break;
                    case "edit":
                        startActivity(new Intent(getHostActivity(),AssistanceActivity.class).putExtra("data",data.getId()));
                        break;
                }
            }
        });
        baseRecyclerView.setAdapter(adapter);
    }


    public final void initView(){
        // Loading more on scroll is switched off in both forms, so the list is filled only by the
        // coupon load in onResume.
        titleBarView.setTitleText(R.string.assistance_title);
        baseRefreshLayout.setEnableAutoLoadMore(false);
        baseRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this,true);
        setContentView(R.layout.activity_assistance_list);
        // Binding must follow setContentView, and initView and setupAdapter come after it because
        // both use the bound fields.
        ButterKnife.bind(this);
        initView();
        setupAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the user returns from the add, edit
        // or data screens.
        presenter.loadCoupon();
    }

    @Override
    public void showCategories(List<CategoryEntity> categories) {
    }

    @Override
    public void showCoupon(CouponEntity couponEntity) {
        coupon = couponEntity;
        // An entry with style 1 is appended to the received list and becomes the extra row that
        // the limit check subtracts from the item count.
        CouponDetailEntity entity = new CouponDetailEntity();
        entity.style = 1;
        couponEntity.getList().add(entity);
        adapter.setData(couponEntity.getList());
    }
}
