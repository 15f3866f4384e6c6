/*
 * Fills the page from intent extras. A "count" amount is formatted and partly highlighted, and an
 * "orderId" is shown after a localized label; if either extra is missing, its view is left as it
 * was laid out. Any exception in this setup is shown as a toast message rather than propagated.
 * Both the back icon and the finish button just close the page.
 */
package com.dalmezo.business.mvp.view.UI;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.views.TitleBarView;

import app.mvp.BaseBusActivity;
import app.presenter.ActivityPresenter;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import view.TipView;

/**
 * 退款完成页面
 */
public class PickupFinishActivity extends BaseBusActivity<TipView, ActivityPresenter>implements TipView {


    @BindView(R.id.title_bar)
    public TitleBarView titleBar;
    @BindView(R.id.activity_pick_amount)
    public TextView activityPickAmount;
    @BindView(R.id.activity_pick_order)
    public TextView activityPickOrder;
    @BindView(R.id.activity_pick_finish)
    public TextView activityPickFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_finish);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);

        try {

            if (getIntent().hasExtra("count")) {
                String count = StringUtils.formatAmount(getIntent().getStringExtra("count"));
                // With a minus sign present, the first two characters of the formatted text are
                // kept out of the highlighted part, otherwise only the first; for example, a
                // five-character text without a minus sign highlights its last four characters. A
                // text shorter than the skipped prefix throws, and the catch below reports it.
                if (count.contains("-")) {
                    activityPickAmount.setText(StringUtils.highlight(count, count.substring(2, count.length()), 1.5f, getColor(R.color.color_1A1A1A)));
                } else {
                    activityPickAmount.setText(StringUtils.highlight(count, count.substring(1, count.length()), 1.5f, getColor(R.color.color_1A1A1A)));
                }
            }

            if (getIntent().hasExtra("orderId")) {
                String orderNo = getIntent().getStringExtra("orderId");
                activityPickOrder.setText(getString(R.string.refund_order) + orderNo);
            }

        } catch (Exception e) {
            ToastUtils.show(this, e.getMessage());
        }


    }

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter();
    }


    @OnClick({R.id.title_bar_left_im,  R.id.activity_pick_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_im:
                finish();
                break;
            case R.id.activity_pick_finish:
                finish();
                break;

        }
    }

}
