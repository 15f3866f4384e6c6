/*
 * Shows a dialog that lists stock entries in a RecyclerView and lets the user confirm updated
 * values. setupWindow builds the adapter and wires the cancel icon and the right button.
 * setupDialog then fills the title, tag and items and shows the dialog, so it relies on
 * setupWindow having run first. On confirm, validateStock checks the entries before the items, the
 * dialog's data and the dialog are handed to the registered listener.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalmezo.business.R;
import com.dalmezo.business.adapter.StockAdapter;
import com.dalmezo.business.bean.StockInfoEntity;
import com.dalmezo.business.dialog.base.BackgroundDialog;

import java.util.List;

import app.mvp.BaseActivity;
import app.mvp.BaseBusActivity;
import app.util.StringUtils;

public class StockDialog extends BackgroundDialog {
    @BindView(R.id.dialog_stock_recycleView)
    public RecyclerView dialogStockRecycleView;
    /**
     * Created in setupWindow with no items. setupDialog fills it, and the items it holds are what
     * confirm validates and passes on.
     */
    public StockAdapter adapter;

    public StockDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_stock, null, false);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        cancelIcon.setOnClickListener(this::onCancelIconClick);
        adapter = new StockAdapter(null, context, dialogStockRecycleView);
        dialogStockRecycleView.setAdapter(adapter);
        rightButton.setOnClickListener(this::onConfirmClick);

    }

    /**
     * 取消库存弹窗
     */
    private void onCancelIconClick(View view) {
        dialog.dismiss();
    }

    /**
     * 更新库存库存弹窗
     */
    private void onConfirmClick(View view) {
        // Nothing happens without a listener, and the dialog stays open after a successful check.
        // Closing it is left to the listener, which receives the dialog.
        if (null != confirmListener) {
            if (validateStock()) {
                confirmListener.onConfirm(adapter.getItems(), data, dialog);
            }
        }
    }


    /**
     * Returns false if no adapter exists yet, and true for an empty list. Otherwise it stops at
     * the first entry of stock type "1" that fails a check and shows that check's tip. The checks
     * run in order: stock empty or zero, then daily stock empty or zero, then daily stock equal to
     * "0", so only the first failing message appears.
     */
    public boolean validateStock() {
        if (null != adapter) {
            for (StockInfoEntity.Stock stock : adapter.getItems()) {
                if (stock.getStockType().equals("1") && StringUtils.isEmptyOrZero(stock.getStock())) {
                    // The tip appears only when the context is one of the two activity types; for
                    // any other context, validation still returns false but shows nothing.
                    if (context instanceof BaseBusActivity) {
                        ((BaseBusActivity) context).showTimedTip(context.getString(R.string.residue_stock), false, 2500L);
                    } else if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showTimedTip(context.getString(R.string.residue_stock), false, 2500L);
                    }
                    return false;
                } else if (stock.getStockType().equals("1") && StringUtils.isEmptyOrZero(stock.getDailyStock())) {
                    if (context instanceof BaseBusActivity) {
                        ((BaseBusActivity) context).showTimedTip(context.getString(R.string.day_greater_1), false, 2500L);
                    } else if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showTimedTip(context.getString(R.string.day_greater_1), false, 2500L);
                    }
                    return false;
                } else if (stock.getStockType().equals("1") && stock.getDailyStock().equals("0")) {
                    if (context instanceof BaseBusActivity) {
                        ((BaseBusActivity) context).showTimedTip(context.getString(R.string.day_greater_0), false, 2500L);
                    } else if (context instanceof BaseActivity) {
                        ((BaseActivity) context).showTimedTip(context.getString(R.string.day_greater_0), false, 2500L);
                    }
                    return false;
                }
            }
            return true;
        } else return false;

    }


    /**
     * stockInfoEntity must not be null, since its list is read directly. textId is passed
     * unchanged to the base show, and the method returns this for chaining.
     */
    public StockDialog setupDialog(String title, String time, StockInfoEntity stockInfoEntity, int textId) {
        titleName.setText(StringUtils.nullToEmpty(title));
        rightTag.setText(StringUtils.nullToEmpty(time));
        leftButton.setVisibility(View.GONE);
        rightButton.setText(context.getString(R.string.confirm_update));
        adapter.setItems(stockInfoEntity.getList());
        super.show(textId);
        return this;
    }


    public StockDialog.OnConfirmListener confirmListener;

    public void setConfirmListener(StockDialog.OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(List<StockInfoEntity.Stock> items, Object callbackData, Dialog dialog);
    }
}
