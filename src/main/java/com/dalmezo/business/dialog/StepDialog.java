/*
 * Shows a list of step actions in two modes: refund shows the refund title and hides the rider
 * rows, while rider shows the order number, description, colored state and optional rider details
 * with a call button. Each show method sets stepType, updates visibility and the rider block,
 * fills the adapter, then shows the dialog. The adapter is created in setupWindow, so the show
 * methods depend on it having run first.
 */
package com.dalmezo.business.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.RiderStepAdapter;
import com.dalmezo.business.bean.Actions;
import com.dalmezo.business.bean.OrderEntity;

import com.dalmezo.business.dialog.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.SimpleOptional;
import app.util.StringUtils;

public class StepDialog extends BaseDialog {

    @BindView(R.id.dialog_rider_step_title_2)
    public TextView titleText;

    public enum StepType {
        //骑手
        RIDER,
        //退款
        REFUND
    }

    /**
     * Written by showRefund and showRider, read by updateVisibility.
     */
    public StepType stepType;
    public List<Actions> actions;

    @BindView(R.id.dialog_rider_step_recyclerView)
    public RecyclerView dialogRiderStepRecyclerView;

    public RiderStepAdapter adapter;

    @BindView(R.id.dialog_rider_step_num)
    public TextView dialogRiderStepNum;

    @BindView(R.id.dialog_rider_step_describe)
    public TextView dialogRiderStepDescribe;

    @BindView(R.id.dialog_rider_step_state)
    public TextView dialogRiderStepState;


    @BindView(R.id.dialog_rider_step_layout)
    public View riderLayout;

    @BindView(R.id.dialog_rider_step_type)
    public TextView dialogRiderStepType;

    @BindView(R.id.dialog_rider_step_name)
    public TextView dialogRiderStepName;

    @BindView(R.id.dialog_rider_step_im)
    public ImageView dialogRiderStepIm;

    @BindView(R.id.dialog_rider_step_telephone)
    public ImageView dialogRiderStepTelephone;

    /**
     * Stored by bindRider and read when the telephone icon is tapped; null hides the rider block.
     */
    public OrderEntity.Order.RiderInfo riderInfo;

    public StepDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rider_step;
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        dialogRiderStepRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts without items; each show method supplies them.
        adapter = new RiderStepAdapter(null, context, dialogRiderStepRecyclerView);
        dialogRiderStepRecyclerView.setAdapter(adapter);
    }

    @Deprecated
    public final List<Actions> createSampleActions() {
        List<Actions> actions = new ArrayList<>();
        for (int i = 0; i < 30; ++i) {
            Actions a = new Actions();
            a.setTitle("" + i);
            a.setCreateTime("" + System.currentTimeMillis() / 1000L);
            actions.add(a);
        }
        return actions;
    }

    public void showRefund(List<Actions> actions) {
        stepType = StepType.REFUND;

        this.actions = actions;
        updateVisibility();
        // Refund mode has no rider, so the rider block is hidden and a later telephone tap does
        // nothing.
        bindRider(null);
        adapter.setItems(actions);
        super.show(null);
    }


    public void showRider(
            List<Actions> actions,
            OrderEntity.Order.RiderInfo riderInfo,
            String num,
            String describe,
            String state) {
        stepType = StepType.RIDER;

        this.actions = actions;
        bindRider(riderInfo);
        updateVisibility();

        // The order number gets a "#" prefix, e.g. "12" becomes "#12", and StringUtils.highlight
        // formats that prefix.
        dialogRiderStepNum.setText(
                StringUtils.highlight("#" + num,
                        "#",
                        0.5f,
                        -1));
        dialogRiderStepDescribe.setText(StringUtils.nullToEmpty(describe));

        // The state text is drawn in a fixed color.
        dialogRiderStepState.setText(StringUtils.colorText(
                state,
                Color.parseColor("#E80F00")
        ));

        adapter.setItems(actions);
        super.show(null);
    }

    public final void updateVisibility() {
        dialogRiderStepNum.setVisibility(stepType == StepType.RIDER ? View.VISIBLE : View.GONE);
        dialogRiderStepDescribe.setVisibility(stepType == StepType.RIDER ? View.VISIBLE : View.GONE);
        dialogRiderStepState.setVisibility(stepType == StepType.RIDER ? View.VISIBLE : View.GONE);

        titleText.setVisibility(stepType == StepType.REFUND ? View.VISIBLE : View.GONE);
    }

    public final void bindRider(OrderEntity.Order.RiderInfo riderInfo) {
        this.riderInfo = riderInfo;
        // The whole rider block hides when there is no rider. The rider-type tag shows only when
        // the type is "1", and a null type counts as empty.
        riderLayout.setVisibility(riderInfo == null ? View.GONE : View.VISIBLE);
        if (riderInfo == null) return;
        dialogRiderStepType.setVisibility(
                StringUtils.nullToEmpty(riderInfo.getRiderType())
                        .equals("1") ? View.VISIBLE : View.GONE);
        dialogRiderStepName.setText(StringUtils.nullToEmpty(riderInfo.getName()));
    }

    @OnClick({R.id.dialog_rider_step_background, R.id.dialog_rider_step_telephone,
              R.id.dialog_rider_step_im, R.id.layout})
    public void onViewClicked(View view) {
        // Tapping the background dismisses if showing; tapping the telephone dials only when a
        // rider is bound.
        switch (view.getId()) {
            case R.id.dialog_rider_step_background:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.dialog_rider_step_telephone:
                SimpleOptional.ofNullable(riderInfo)
                        .ifPresent(this::callRider);
                break;

        }
    }

    private void callRider(OrderEntity.Order.RiderInfo info) {
        // Dials only when both parts are present and joins them directly, e.g. area code "1" and
        // phone "234" dial "1234".
        if (StringUtils.isEmpty(info.getAreaCode())) return;
        if (StringUtils.isEmpty(info.getPhone())) return;
        StringUtils.dial(
                context,
                info.getAreaCode() + info.getPhone()
        );
    }
}
