/*
 * Loads one refund by backId through OrderRefundPresenter and fills the amount and three lists:
 * progress steps, refunded goods and detail rows. Agreeing goes through a DecideDialog. Rejecting
 * first loads the reject reasons, and their arrival in showMapResult opens the ReasonDialog.
 * Either change ends in refreshData, which reloads the refund so the steps and button visibility
 * follow the new state.
 */
package com.dalmezo.business.mvp.view.UI;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.ProductRefundAdapter;
import com.dalmezo.business.adapter.RefundInfoAdapter;
import com.dalmezo.business.adapter.RefundStepAdapter;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.RefundInfoBean;
import com.dalmezo.business.dialog.DecideDialog;
import com.dalmezo.business.dialog.ReasonDialog;
import com.dalmezo.business.views.TitleBarView;

import java.util.List;
import java.util.Map;

import app.mvp.BaseBusActivity;
import app.presenter.OrderRefundPresenter;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import view.MapView2;

/**
 * One refund request of a takeaway order (extra "backId"): its amount, progress steps, goods and
 * details, and, while the server's viewSwitch offers them, the agree and reject buttons.
 */
public class RefundDetailsActivity extends BaseBusActivity<MapView2, OrderRefundPresenter> implements MapView2 {

    /**
     * Set from the intent after the click handlers are wired; the handlers read the field only
     * when clicked, so they see the value.
     */
    public String backId;
    public TextView amountTv;
    public RecyclerView stepRv;
    public RecyclerView goodsRv;
    public RecyclerView infoRv;
    public View buttonsLayout;
    public TextView rejectTv;
    public TextView agreeTv;
    public RefundStepAdapter stepAdapter;
    public ProductRefundAdapter goodsAdapter;
    public RefundInfoAdapter infoAdapter;
    public DecideDialog decideDialog;
    public ReasonDialog reasonDialog;

    @Override
    public OrderRefundPresenter createPresenter() {
        return new OrderRefundPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_details);
        StatusBarUtils.setStatusBar(this);
        TitleBarView titleBarView = findViewById(R.id.activity_refund_details_title);
        titleBarView.leftIm.setOnClickListener(v -> finish());
        amountTv = findViewById(R.id.activity_refund_details_amount);
        stepRv = findViewById(R.id.activity_refund_details_steps);
        goodsRv = findViewById(R.id.activity_refund_details_goods);
        infoRv = findViewById(R.id.activity_refund_details_infos);
        buttonsLayout = findViewById(R.id.activity_refund_details_buttons);
        rejectTv = findViewById(R.id.activity_refund_details_reject);
        agreeTv = findViewById(R.id.activity_refund_details_agree);

        stepAdapter = new RefundStepAdapter(null, 0, this, stepRv);
        stepRv.setAdapter(stepAdapter);
        goodsAdapter = new ProductRefundAdapter(null, this);
        goodsRv.setLayoutManager(new LinearLayoutManager(this));
        goodsRv.setAdapter(goodsAdapter);
        infoAdapter = new RefundInfoAdapter(null, this, infoRv);
        infoRv.setLayoutManager(new LinearLayoutManager(this));
        infoRv.setAdapter(infoAdapter);

        // Agreeing sends status 1 with return status 0, rejecting status 2 with the chosen reason,
        // as the order list does for the same refund.
        decideDialog = new DecideDialog(this).setListener((dialog, data, tag) ->
                presenter.changeOrderStatus(backId, "1", "", "0", 0, dialog));
        // A reason error from the dialog shows as a tip and sends nothing.
        reasonDialog = new ReasonDialog(this).setListener(new ReasonDialog.OnReasonListener() {
            @Override
            public void onError(String message) {
                showTip(message, false);
            }

            @Override
            public void onConfirm(Dialog dialog, String reasonCode, Object extra, MapEntity mapEntity) {
                presenter.changeOrderStatus(backId, "2", mapEntity.getName(), "", 0, dialog);
            }
        });
        // The tap only asks for confirmation; the status change is sent from decideDialog's
        // listener.
        agreeTv.setOnClickListener(v -> decideDialog.showWithTag(getString(R.string.are_agree_refund), null, "refund_accept", backId));
        // No dialog opens yet: the reasons of kind "refund" are loaded first, and showMapResult
        // opens the dialog once they arrive.
        rejectTv.setOnClickListener(v -> presenter.loadRefundReasons("refund"));

        // A missing extra leaves backId null, and that null is passed to the load as it is.
        backId = getIntent().getStringExtra("backId");
        presenter.loadRefundInfo(backId);
    }

    @Override
    public void showRefundInfo(RefundInfoBean refundInfoBean) {
        // A null result leaves the page unchanged.
        if (refundInfoBean == null) {
            return;
        }
        amountTv.setText(StringUtils.nullToEmpty(refundInfoBean.getAmount()));
        stepAdapter.setItems(refundInfoBean.getActions());
        goodsAdapter.setItems(refundInfoBean.getOrderItems());
        infoAdapter.setItems(refundInfoBean.getInfos());
        // The map carries the JSON booleans as text; an absent key means the action is not offered.
        Map<String, String> viewSwitch = refundInfoBean.getViewSwitch();
        // For example, confirmRefund "true" and rejectRefund "false" show only agree, with the
        // button row visible. A null map, or neither value being "true", hides the whole row.
        boolean confirm = viewSwitch != null && "true".equals(viewSwitch.get("confirmRefund"));
        boolean reject = viewSwitch != null && "true".equals(viewSwitch.get("rejectRefund"));
        agreeTv.setVisibility(confirm ? View.VISIBLE : View.GONE);
        rejectTv.setVisibility(reject ? View.VISIBLE : View.GONE);
        buttonsLayout.setVisibility(confirm || reject ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMapResult(String address, List<MapEntity> maps) {
        // Each reject tap reopens the same ReasonDialog with the freshly loaded reasons.
        reasonDialog.showWithReason("refund_reject", maps, getString(R.string.refund_refuse), address);
    }

    @Override
    public void refreshData(int position, String time) {
        // The refund changed state: reload it so steps and buttons follow.
        presenter.loadRefundInfo(backId);
    }
}
