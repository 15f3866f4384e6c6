/*
 * Dialog for one PromotionParams.Stairs entry. show stores the entry and opens the base dialog
 * with a null extra. Both buttons pass the entry to ActionListener with the action name "cancel"
 * or "confirm". The dialog does not close itself on either button, so dismissing is left to the
 * listener, and with no listener the buttons do nothing.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.params.PromotionParams;
import com.dalmezo.business.views.NewItemView;

import com.dalmezo.business.dialog.base.BaseDialog;

public class ReturnRuleDialog extends BaseDialog {
    @BindView(R.id.dialog_return_rule_condition)
    public NewItemView coditionED;
    @BindView(R.id.dialog_return_rule_return_coupon_price)
    public NewItemView couponPriceED;
    @BindView(R.id.dialog_return_rule_return_coupon_condition)
    public NewItemView dialogReturnRuleReturnCouponCondition;
    @BindView(R.id.dialog_return_rule_return_valid)
    public NewItemView dialogReturnRuleReturnValid;
    public ActionListener listener;
    public PromotionParams.Stairs stairs;

    public ReturnRuleDialog(Context context) {
        super(context);
    }

    public ReturnRuleDialog setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(PromotionParams.Stairs stairs) {
        this.stairs = stairs;
        super.show(null);
    }

    public final void clearState() {

    }

    /**
     * The action string is all that tells the listener which button was pressed. The stairs passed
     * along is whatever the last show set, which may be null.
     */
    @OnClick({R.id.dialog_return_rule_cancel, R.id.dialog_return_rule_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_return_rule_cancel:
                if (listener != null) {
                    listener.onAction("cancel", dialog, stairs);
                }
                break;
            case R.id.dialog_return_rule_confirm:
                if (listener != null) {
                    listener.onAction("confirm", dialog, stairs);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_return_rule;
    }

    public interface ActionListener {
        void onAction(String action, Dialog dialog, PromotionParams.Stairs stairs);

    }
}
