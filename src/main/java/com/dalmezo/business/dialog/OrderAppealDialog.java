/*
 * Built on BaseCenterDialog, with its title fixed to the appeal string in the constructor.
 * showGoodsUp stores the order id, fills the order text and any earlier reason, and shows the
 * dialog with the id as its data. Confirm trims the reason and passes it, the dialog and the
 * stored id to the listener, which is left to dismiss.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BaseCenterDialog;

import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * Centred dialog for appealing a score change: shows the order and takes the appeal reason. The
 * order id given to showGoodsUp goes back with the reason on confirm.
 */
public class OrderAppealDialog extends BaseCenterDialog {

    public TextView orderText;
    public EditText reasonEdit;
    public AppealListener listener;
    /**
     * Set on each showGoodsUp, so a reused dialog always returns the id of its latest showing.
     */
    public String orderId;

    public OrderAppealDialog(Context context) {
        super(context);
        orderText = findView(R.id.dialog_order_appeal_order);
        reasonEdit = findView(R.id.dialog_order_appeal_edit);
        title.setText(context.getString(R.string.appeal));
        cancel.setOnClickListener(v -> dialog.dismiss());
        cancelImg.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_order_appeal, null, false);
    }

    public OrderAppealDialog setAppealListener(AppealListener listener) {
        this.listener = listener;
        return this;
    }

    public void showGoodsUp(String order, String reason, String orderId) {
        this.orderId = orderId;
        orderText.setText(StringUtils.nullToEmpty(order));
        reasonEdit.setText(StringUtils.nullToEmpty(reason));
        // Moves the cursor to the end of a prefilled reason so typing appends to it.
        reasonEdit.setSelection(reasonEdit.getText().length());
        super.show(orderId);
    }

    /**
     * A blank reason is refused with a tip and the dialog stays open.
     */
    private void onConfirmClick(View view) {
        String reason = reasonEdit.getText().toString().trim();
        if (StringUtils.isEmpty(reason)) {
            ToastUtils.show(context, R.string.please_input_reason);
            return;
        }
        if (listener != null) {
            // The dialog is not dismissed here, so the listener closes it when it chooses. Without
            // a listener, nothing happens.
            listener.onAppeal(dialog, reason, orderId);
        }
    }

    public interface AppealListener {
        void onAppeal(Dialog dialog, String reason, String orderId);
    }
}
