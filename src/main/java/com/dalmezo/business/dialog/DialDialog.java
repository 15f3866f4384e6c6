/*
 * Confirms a phone call before dialing. It shows a title, a hint, an optional tip and the number
 * with its country-code prefix. Tapping the number copies the bare phoneNumber. Call dials with
 * the prefix and dismisses, and cancel only dismisses. showDetails stores countryCode before it
 * calls showNumber, so the displayed text includes the prefix. Calling showNumber alone reuses
 * whatever countryCode the last showDetails left.
 */
package com.dalmezo.business.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;

import com.dalmezo.business.dialog.base.BaseDialog;

import app.util.StringUtils;

public class DialDialog extends BaseDialog {

    @BindView(R.id.dialog_dial_icon)
    public ImageView dialogDialIcon;
    @BindView(R.id.dialog_dial_title)
    public TextView dialogDialTitle;
    @BindView(R.id.dialog_dial_number)
    public TextView dialogDialNumber;
    @BindView(R.id.dialog_dial_call)
    public TextView dialogDialCall;
    @BindView(R.id.dialog_dial_cancel)
    public TextView dialogDialCancel;
    @BindView(R.id.dialog_dial_hint)
    public TextView dialogDialHint;
    @BindView(R.id.dialog_dial_tip)
    public TextView dialogDialTip;


    public String phoneNumber;
    /**
     * Kept between calls and may be null. The call handler can rewrite it in place.
     */
    public String countryCode;

    public DialDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_dial;
    }

    public void showNumber(String phoneNumber, Object parentObject) {
        this.phoneNumber = phoneNumber;
        // Nulls become empty strings. For example, countryCode "+86" and phoneNumber "123" show as
        // "+86123", and a null countryCode shows just "123".
        dialogDialNumber.setText(StringUtils.nullToEmpty(countryCode) + StringUtils.nullToEmpty(phoneNumber));
        super.show(parentObject);
    }

    public void showDetails(String title, String hint, String countryCode, String phoneNumber, boolean showTip) {
        this.countryCode = countryCode;
        dialogDialTitle.setText(StringUtils.nullToEmpty(title));
        dialogDialHint.setText(StringUtils.nullToEmpty(hint));
        dialogDialTip.setVisibility(showTip ? View.VISIBLE : View.GONE);
        // Passes a null parentObject to show.
        showNumber(phoneNumber, null);
    }

    @OnClick({R.id.dialog_dial_number, R.id.dialog_dial_call, R.id.dialog_dial_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_dial_number:
                // Copies phoneNumber without the country code.
                StringUtils.copyToClipboard(context, phoneNumber);
                break;
            case R.id.dialog_dial_call:
                if (countryCode != null) {
                    if (countryCode.contains("+")) {
                        // Every "+" becomes "00". For example, "+86" becomes "0086", so dialing
                        // uses "0086123". The field keeps this new value, so a later showNumber
                        // shows "0086" as the prefix.
                        countryCode = countryCode.replaceAll("\\+", "00");
                    }
                    StringUtils.dial(context, countryCode + phoneNumber);
                } else {
                    // With no country code, only the bare number is dialed.
                    StringUtils.dial(context, phoneNumber);
                }
                dialog.dismiss();
                break;
            case R.id.dialog_dial_cancel:
                dialog.dismiss();
                break;

        }
    }
}
