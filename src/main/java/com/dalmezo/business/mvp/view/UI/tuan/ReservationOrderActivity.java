/*
 * Shows reservation orders. onCreate sets the layout, binds the views, shows the dialog from
 * getDialog() and asks the presenter to load all orders. Tapping the title bar's right image
 * builds a CalendarsDialog titled with update_book_title.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.mvp.BaseBusActivity;
import app.mvp.BaseFragment;
import app.presenter.OrderPresenter;
import app.util.StatusBarUtils;
import view.OrderListCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.OrderListEntity;
import com.dalmezo.business.dialog.CalendarsDialog;
import com.dalmezo.business.views.TitleBarView;

import java.util.List;

public class ReservationOrderActivity extends BaseBusActivity<OrderListCallback, OrderPresenter> implements OrderListCallback {
    @BindView(R.id.titleView)
    public TitleBarView titleView;

    @BindView(R.id.activity_orders_tabLayout)
    public TabLayout mTabLayout;

    @BindView(R.id.activity_orders_viewPager2)
    public ViewPager2 mViewPager;

    public List<BaseFragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_order);
        // Binding comes after setContentView so the views exist. titleView is used on the next
        // lines.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        titleView.getRightImageView().setOnClickListener(this::showCalendarDialog);
        getDialog().show();
        presenter.loadAllOrders();
    }

    /**
     * 显示时间对话框
     *
     * @param v View
     */
    private void showCalendarDialog(View v) {
        // The date listener is attached before setData. setData gets the update_book_title string
        // as its middle argument and null for the other two.
        new CalendarsDialog(getHostActivity())
                .setListener(new CalendarsDialog.OnDateSelectListener() {
                    @Override
                    public void onConfirm(String startDate, int period, Dialog dialog) {

                    }
                })
                .setData(null, getString(R.string.update_book_title), null);
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void showOrderDetail(OrderListEntity orderListEntity) {

    }
}
