/*
 * Shows a titled single-choice list of coupons in a background dialog. show displays the dialog
 * and sets the title. For a non-null list it builds a SelectAdapter whose rows show an amount
 * followed by a bracketed threshold. The selection starts at the first coupon flagged selected and
 * follows taps. The only visible button is confirm, which hands the listener the selected
 * CouponDetailEntity or null, together with the dialog, and leaves the dialog open.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CouponDetailEntity;
import com.dalmezo.business.dialog.base.BackgroundDialog;

import androidx.annotation.NonNull;

import java.util.List;

import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

public class AssistanceDialog extends BackgroundDialog {

    public OnCouponConfirmListener listener;
    @BindView(R.id.dialog_recyclerView)
    public RecyclerView dialogRecyclerView;
    public SelectAdapter adapter;
    public List<CouponDetailEntity> coupons;

    public AssistanceDialog(Context context) {
        super(context);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        // Cancel is hidden with no text and confirm is shown; onButtonClick handles both ids.
        setButtons(null, false,
                context.getString(R.string.confirm), true, this::onButtonClick);
    }

    private void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_base_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_base_confirm:
                if (null != listener) {
                    // Passes null when nothing is selected or when show got null items.
                    listener.onConfirm(adapter == null || adapter.getSelectedPosition() == -1 ? null : adapter.getItems().get(adapter.getSelectedPosition()), dialog);
                }
                break;

        }
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_recyclerview, null, false);
    }

    /**
     * Ignores a null list; otherwise it makes a new adapter, adds a bottom spacing of the sw_10dp
     * dimension and attaches the adapter. Each call adds one more decoration.
     */
    public final void setupRecycler(List<CouponDetailEntity> data) {
        if (data == null) return;
        adapter = new SelectAdapter(data, context);
        dialogRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = context.getResources().getDimensionPixelSize(R.dimen.sw_10dp);
            }
        });

        dialogRecyclerView.setAdapter(adapter);
    }


    /**
     * Receives the chosen coupon, or null, and the dialog.
     */
    public interface OnCouponConfirmListener {
        void onConfirm(CouponDetailEntity selectedData, Dialog dialog);
    }

    public AssistanceDialog setListener(OnCouponConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A null list still shows the dialog and title but builds no adapter, so confirm then passes
     * null.
     */
    public AssistanceDialog show(List<CouponDetailEntity> items, String title, Object extraData) {
        super.show(extraData);
        this.coupons = items;
        titleName.setText(StringUtils.nullToEmpty(title));
        if (null != items) {
            setupRecycler(items);
        }
        return this;
    }

    public class SelectAdapter extends BaseListAdapter<CouponDetailEntity, SelectAdapter.VH> {

        /**
         * -1 means no coupon is selected; otherwise it is the index of the coupon whose sel flag
         * is set.
         */
        public int selectedPosition = -1;

        public SelectAdapter(List<CouponDetailEntity> data, Context context) {
            super(data, context);
            // The first flagged coupon sets the start; binding a later flagged row moves
            // selectedPosition to that row.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSel()) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, final int pos) {
            // Any exception while binding is swallowed, so the row keeps whatever it showed
            // before.
            try {
                CouponDetailEntity item = items.get(pos);
                // amount, followed by the threshold in brackets when one is given
                String sb = (item.getAmount() != null ? StringUtils.formatAmount(String.valueOf(item.getAmount())) : "")
                        + (item.getFullDeduction() != null ?
                        (item.getFullDeduction() == 0 ? (" (" + context.getString(R.string.no_threshold))
                                :
                                (" (" + String.format(context.getString(R.string.full_take),
                                        "" + item.getFullDeduction())))
                        + ")"
                        : "");
                // Amount 5 with full deduction 0 gives formatAmount's text for 5, then " (", the
                // no-threshold text and ")". With 50 the bracket holds the full_take text filled
                // with "50". A null full deduction gives the amount alone, and a null amount
                // leaves the amount part empty.
                holder.selectedItem.setText(sb);
                holder.selectedItem.setSelected(item.isSel());
                if (item.isSel()) {
                    selectedPosition = pos;
                }
            } catch (Exception ignored) {
            }
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.dialog_item1, parent, false));
        }

        public class VH extends RecyclerView.ViewHolder {
            @BindView(R.id.dialog_item_selected)
            public TextView selectedItem;

            public VH(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Moves the single selection to this row by clearing the old coupon's flag and setting
             * this one's, then redraws every row. Tapping the selected row does nothing, so a
             * coupon cannot be deselected here.
             */
            @OnClick(R.id.dialog_item_selected)
            public void onViewClicked() {
                if (selectedPosition == getAdapterPosition()) {
                    return;
                }
                if (selectedPosition != -1) {
                    getItems().get(selectedPosition).setSel(false);
                }
                selectedPosition = getAdapterPosition();
                getItems().get(selectedPosition).setSel(true);
                notifyDataSetChanged();
            }
        }
    }
}
