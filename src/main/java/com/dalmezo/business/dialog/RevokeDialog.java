/*
 * Lets the user pick a count from 1 up to the dialog's data value and passes it to a listener on
 * confirm. The count lives only as text in numTv, which the add and reduce buttons read, change
 * and write back. Cancel closes the dialog. Confirm sends the key stored by showWithKey, the
 * dialog and the current count text to the OnRevokeListener.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;

import com.dalmezo.business.dialog.base.BaseDialog;

public class RevokeDialog extends BaseDialog {
    @BindView(R.id.dialog_refund_title)
    public TextView dialogTitle;
    @BindView(R.id.use_expend_num)
    public TextView numTv;
    public OnRevokeListener listener;
    /**
     * Opaque key handed back unchanged in onRevoke; only showWithKey sets it.
     */
    public String dataKey;

    public RevokeDialog(Context context) {
        super(context);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
    }

    public RevokeDialog setListener(OnRevokeListener listener) {
        this.listener = listener;
        return this;
    }

    public void showWithKey(String key, Object data) {
        // Stored before showing so a confirm tap reports the key that belongs to this showing.
        this.dataKey = key;
        super.show(data);
    }

    @OnClick({R.id.dialog_refund_cancel, R.id.dialog_refund_confirm, R.id.use_expend_reduce, R.id.use_expend_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.use_expend_add:
                // The inherited data value, unboxed to int, is the upper limit. For example, with
                // data 3 and text "2", one tap makes "3" and later taps change nothing.
                int count = (int) data;
                int num = Integer.parseInt(numTv.getText().toString());
                if(num < count){
                    num++;
                    numTv.setText(num+"");
                }
                break;
            case R.id.use_expend_reduce:
                int num2 = Integer.parseInt(numTv.getText().toString());
                // The lower limit is 1, so "1" stays "1" however often reduce is tapped.
                if(num2 > 1){
                    num2--;
                    numTv.setText(num2+"");
                }
                break;
            case R.id.dialog_refund_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_refund_confirm:
                if(listener != null){
                    // The count goes out as the raw text, not parsed. The dialog is not dismissed
                    // here, so the listener decides whether it closes.
                    listener.onRevoke(dataKey, dialog,numTv.getText().toString());
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_revoke;
    }

    public interface OnRevokeListener {
        void onRevoke(String key, Dialog dialog,String num);
    }
}
