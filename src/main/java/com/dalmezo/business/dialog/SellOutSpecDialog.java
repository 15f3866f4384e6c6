/*
 * Shows a spec name with three radio choices, each standing for a string code, and reports the
 * chosen code to a listener. The caller calls bindSpec, which sets the title, preselects the
 * button for the current code and then shows the dialog. Later checks in the radio group overwrite
 * selectedValue through the listener registered in setupWindow. Confirm passes selectedValue, the
 * live dialog and specIndex to the listener. specIndex is not set in this class, so the caller
 * must store it before confirm for the listener to get a useful index.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;

import com.dalmezo.business.dialog.base.BaseDialog;

public class SellOutSpecDialog extends BaseDialog {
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
    @BindView(R.id.dialog_refund_confirm)
    public TextView dialogRefundConfirm;
    /**
     * Holds the current code; bindSpec seeds it and the radio group listener replaces it, and
     * confirm reads it.
     */
    public String selectedValue;
    public OnConfirmListener confirmListener;
    public int specIndex;

    public SellOutSpecDialog(Context context) {
        super(context);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // Codes are picked by child position, not by button id: first child gives "1", second
        // gives "3", any other gives "0". For example, checking the second button sets "3". This
        // holds only if the three radio buttons are the group's first children in this order.
        dialogItemSelectedRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == group.getChildAt(0).getId()) {
                selectedValue = "1";
            } else if (checkedId == group.getChildAt(1).getId()) {
                selectedValue = "3";
            } else {
                selectedValue = "0";
            }
        });
    }

    public SellOutSpecDialog setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    /**
     * Expects setupWindow to have bound the views. Calling check() fires the listener registered
     * above, which writes the same code again. An unmatched value such as "2" stays in
     * selectedValue, and no button is checked by this call.
     */
    public void bindSpec(String specValue, String specName) {
        try {
            dialogAttrsTitle.setText(context.getString(R.string.dialog_sell_spec) + specName);
            this.selectedValue = specValue;
            // A null specValue makes this switch throw, and the empty catch swallows it. The title
            // may already be set at that point.
            switch (specValue) {
                case "1":
                    dialogItemSelectedRg.check(dialogItemSelectedRg.getChildAt(0).getId());
                    dialogItemSelectedRg.getChildAt(0).setEnabled(true);
                    break;
                case "3":
                    dialogItemSelectedRg.check(dialogItemSelectedRg.getChildAt(1).getId());
                    dialogItemSelectedRg.getChildAt(1).setEnabled(true);
                    break;
                case "0":
                    dialogItemSelectedRg.check(dialogItemSelectedRg.getChildAt(2).getId());
                    dialogItemSelectedRg.getChildAt(2).setEnabled(true);
                    break;
            }
        } catch (Exception e) {
        }
        // Outside the try, so the dialog is shown even when binding the spec failed.
        super.show(null);
    }

    @OnClick({R.id.dialog_refund_cancel, R.id.dialog_refund_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_refund_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_refund_confirm:
                // Without a listener, confirm does nothing and the dialog stays open. Closing it
                // is left to the listener, which receives the dialog.
                if (confirmListener != null) {
                    confirmListener.onConfirm(selectedValue, dialog, specIndex);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sell_out_spec;
    }


    public interface OnConfirmListener {
        void onConfirm(String selectedValue, Dialog alertDialog, int specIndex);
    }
}
