/*
 * Dialog for setting an item's sell-out status and time option, or only a cancel time option when
 * mode is 1. populate stores the caller's values, picks the layout by mode, checks the radio
 * buttons that match the status and time codes, and shows the dialog. Radio-group listeners
 * attached in setupWindow rewrite selectedStatus and timeOption as the user changes the checks.
 * Confirm hands those strings back to the SellOutListener unchanged, together with mode, quantity
 * and unit. The feeding group and the cancel group both write the same timeOption field, so the
 * last change wins.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;

import com.dalmezo.business.dialog.base.BaseDialog;

public class SellOutDialog extends BaseDialog {

    @BindView(R.id.dialog_title)
    public TextView dialogTitle;
    @BindView(R.id.dialog_attrs_title)
    public TextView dialogAttrsTitle;
    @BindView(R.id.dialog_item_selected)
    public RadioButton dialogItemSelected;
    @BindView(R.id.dialog_item_selected2)
    public RadioButton dialogItemSelected2;
    @BindView(R.id.dialog_item_selected3)
    public RadioButton dialogItemSelected3;
    @BindView(R.id.dialog_item_selected_rg)
    public RadioGroup dialogItemSelectedRg;
    @BindView(R.id.dialog_item_feeding)
    public RadioButton dialogItemFeeding;
    @BindView(R.id.dialog_item_feeding2)
    public RadioButton dialogItemFeeding2;
    @BindView(R.id.dialog_time_feeding_rg)
    public RadioGroup dialogTimeFeedingRg;
    @BindView(R.id.dialog_refund_cancel)
    public TextView dialogRefundCancel;
    @BindView(R.id.dialog_refund_confirm)
    public TextView dialogRefundConfirm;
    @BindView(R.id.dialog_item_cancel)
    public RadioButton dialogItemCancel;
    @BindView(R.id.dialog_item_cancel2)
    public RadioButton dialogItemCancel2;
    @BindView(R.id.dialog_time_cancel_rg)
    public RadioGroup dialogTimeCancelRg;
    @BindView(R.id.dialog_item_open)
    public LinearLayout dialogItemOpen;

    /**
     * Holds "1", "3" or "0", matching the first, second or any other checked button of
     * dialogItemSelectedRg.
     */
    public String selectedStatus;//选择状态
    /**
     * Holds the caller's timePeriod until a time group's check changes, then holds "1" or "2".
     */
    public String timeOption;//选择时间
    public SellOutListener listener;
    /**
     * quantity, unit and mode are passed back to the listener exactly as populate received them.
     */
    public int quantity;
    public int unit;
    public int mode;// 1取消模式，其他为售罄模式

    public SellOutDialog(Context context) {
        super(context);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // Child 0 maps to "1" and child 1 to "3". Any other id, including the third button or -1
        // after a clear, maps to "0".
        dialogItemSelectedRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == group.getChildAt(0).getId()) {
                    selectedStatus = "1";
                } else if (checkedId == group.getChildAt(1).getId()) {
                    selectedStatus = "3";
                } else {
                    selectedStatus = "0";
                }
            }
        });
        // Child 0 maps to "1" and child 1 to "2". Any other id leaves timeOption unchanged.
        dialogTimeFeedingRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == group.getChildAt(0).getId()) {
                    timeOption = "1";
                } else if (checkedId == group.getChildAt(1).getId()) {
                    timeOption = "2";
                }
            }
        });
        // Uses the same mapping as the feeding group and writes the same field.
        dialogTimeCancelRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == group.getChildAt(0).getId()) {
                    timeOption = "1";
                } else if (checkedId == group.getChildAt(1).getId()) {
                    timeOption = "2";
                }
            }
        });
    }

    public SellOutDialog setListener(SellOutListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * If the listeners are already attached, each check call below fires them when it changes the
     * checked child. In that case a timePeriod of "0" ends up stored as "1".
     */
    public void populate(String status, String timePeriod, String quantityDesc, int mode, int quantity, int unitId, String attrDesc) {
        try {
            // Joins the attribute and quantity text with the colon character in the literal.
            this.dialogAttrsTitle.setText(attrDesc + "：" + quantityDesc);
            this.timeOption = timePeriod;
            this.selectedStatus = status;
            this.quantity = quantity;
            this.unit = unitId;
            this.mode = mode;


            // Mode 1 shows only the cancel time group and hides the open-status block.
            if (mode == 1) {//取消模式
                this.dialogTitle.setText(context.getString(R.string.dialog_sell_cancel));
                this.dialogTimeCancelRg.setVisibility(View.VISIBLE);
                this.dialogItemOpen.setVisibility(View.GONE);
                // "0" and "1" both check the first child, and "2" checks the second. Any other
                // value leaves the group unchanged. The checked child is also enabled.
                switch (timePeriod) {
                    case "0":
                        this.dialogTimeCancelRg.check(this.dialogTimeCancelRg.getChildAt(0).getId());
                        this.dialogTimeCancelRg.getChildAt(0).setEnabled(true);
                        break;
                    case "1":
                        this.dialogTimeCancelRg.check(this.dialogTimeCancelRg.getChildAt(0).getId());
                        this.dialogTimeCancelRg.getChildAt(0).setEnabled(true);
                        break;
                    case "2":
                        this.dialogTimeCancelRg.check(this.dialogTimeCancelRg.getChildAt(1).getId());
                        this.dialogTimeCancelRg.getChildAt(1).setEnabled(true);
                        break;
                }
            } else {//售罄模式
                this.dialogTitle.setText(context.getString(R.string.dialog_sell_out_time));
                this.dialogTimeCancelRg.setVisibility(View.GONE);
                this.dialogItemOpen.setVisibility(View.VISIBLE);


                // Checks the button whose listener mapping gives back the same status: "1" is
                // child 0, "3" is child 1 and "0" is child 2.
                switch (status) {
                    case "1":
                        this.dialogItemSelectedRg.check(this.dialogItemSelectedRg.getChildAt(0).getId());
                        this.dialogItemSelectedRg.getChildAt(0).setEnabled(true);
                        break;
                    case "3":
                        this.dialogItemSelectedRg.check(this.dialogItemSelectedRg.getChildAt(1).getId());
                        this.dialogItemSelectedRg.getChildAt(1).setEnabled(true);
                        break;
                    case "0":
                        this.dialogItemSelectedRg.check(this.dialogItemSelectedRg.getChildAt(2).getId());
                        this.dialogItemSelectedRg.getChildAt(2).setEnabled(true);
                        break;
                }

                // Uses the same time mapping as the cancel branch, applied to the feeding group.
                switch (timePeriod) {
                    case "0":
                        this.dialogTimeFeedingRg.check(this.dialogTimeFeedingRg.getChildAt(0).getId());
                        this.dialogTimeFeedingRg.getChildAt(0).setEnabled(true);
                        break;
                    case "1":
                        this.dialogTimeFeedingRg.check(this.dialogTimeFeedingRg.getChildAt(0).getId());
                        this.dialogTimeFeedingRg.getChildAt(0).setEnabled(true);
                        break;
                    case "2":
                        this.dialogTimeFeedingRg.check(this.dialogTimeFeedingRg.getChildAt(1).getId());
                        this.dialogTimeFeedingRg.getChildAt(1).setEnabled(true);
                        break;
                }
            }
        } catch (Exception e) {
        }
        // Runs after the try block, so the dialog is shown even when populate's view setup threw.
        // For example, a null status or timePeriod reaching a string switch throws there and is
        // caught.
        super.show(null);
    }

    /**
     * Cancel dismisses the dialog. Confirm does not dismiss it; it passes the dialog to the
     * listener.
     */
    @OnClick({R.id.dialog_refund_cancel, R.id.dialog_refund_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_refund_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_refund_confirm:
                // Without a listener, confirm does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onConfirm(selectedStatus, timeOption, dialog, mode, quantity, unit);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound in SellOutDialog_ViewBinding.
        return R.layout.dialog_sell_out;
    }


    /**
     * status and timeOption carry the string codes set by the radio listeners or by populate.
     */
    public interface SellOutListener {
        public void onConfirm(String status, String timeOption, Dialog dialog, int mode, int quantity, int unit);
    }
}
