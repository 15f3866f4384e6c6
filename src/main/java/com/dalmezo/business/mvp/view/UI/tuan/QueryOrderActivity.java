/*
 * Hosts an order-list fragment for one tab and filters it by a date range picked in a dialog.
 * onCreate reads the "keyword" extra, defaults it to "all" when it is missing or empty, and
 * installs the fragment. The chosen range is copied into the fragment's presenter, not into this
 * activity's own presenter. startDate and endDate are kept here so the dialog reopens with the
 * last range.
 */
package com.dalmezo.business.mvp.view.UI.tuan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.OrderTime2Dialog;

import app.mvp.BaseBusActivity;
import app.presenter.OrderPresenter;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.OrderListCallback;

/**
 * 团购订单查询: the orders of one tab ("keyword" extra, e.g. "pending") within a chosen date
 * range. The embedded order tab does the listing and the row actions; this screen sets its
 * presenter's startDate/endDate.
 */
public class QueryOrderActivity extends BaseBusActivity<OrderListCallback, OrderPresenter> implements OrderListCallback {

    @BindView(R.id.activity_query_order_date)
    public TextView dateTv;

    public AllOrderFragment orderFragment;
    /**
     * Empty until a range is chosen; passed to the dialog as its starting values.
     */
    public String startDate = "";
    public String endDate = "";

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_order);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this);
        String type = getIntent().getStringExtra("keyword");
        orderFragment = AllOrderFragment.newInstance(StringUtils.isEmpty(type) ? "all" : type);
        // replace drops any fragment already in the frame.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_query_order_frame, orderFragment).commit();
    }

    public final void showTimeDialog() {
        new OrderTime2Dialog(getHostActivity())
                .setListener(new OrderTime2Dialog.RangeListener() {
                    @Override
                    public void onTip(String tip, Dialog dialog) {
                        // Messages from the dialog are shown as a tip, and the dialog stays open.
                        showTip(tip, false);
                    }

                    @Override
                    public void onRangeSelected(String start, String end, Dialog dialog) {
                        // The dialog closes only once a full range is chosen.
                        dialog.dismiss();
                        startDate = start;
                        endDate = end;
                        // Shows the range as "start ~ end".
                        dateTv.setText(start + " ~ " + end);
                        // The fragment's presenter sends these with every page request.
                        orderFragment.presenter.startDate = start;
                        orderFragment.presenter.endDate = end;
                        // The fragment is moved back to its top only after the new range has been
                        // stored on its presenter.
                        orderFragment.scrollToTop();
                    }
                })
                .show(startDate, endDate, getString(R.string.please_sel_date), 90);
    }

    /**
     * The date text itself is the button that opens the picker.
     */
    @OnClick({R.id.activity_search_back, R.id.activity_query_order_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_search_back:
                finish();
                break;
            case R.id.activity_query_order_date:
                showTimeDialog();
                break;
        }
    }
}
