/*
 * Lists purchasable options as text chips that show a name and a formatted price. The checked item
 * appears selected. Clicks are passed to the base adapter's listener together with the item and
 * its position. The adapter also keeps the position of the last bound checked item so that callers
 * can read it back with getSelectedPosition.
 */
package com.dalmezo.business.adapter;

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
import com.dalmezo.business.bean.PromoteBean;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class BuySpecAdapter extends BaseListAdapter<PromoteBean.ProductListBean, BuySpecAdapter.VH> {

    /**
     * Starts at 0 and changes only when a checked item is bound. It reflects the last checked row
     * that was bound, not every checked row in the list.
     */
    public int selectedPosition = 0;

    public BuySpecAdapter(List<PromoteBean.ProductListBean> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Top and right offsets are both set to the 10dp dimension. Left and bottom
                    // keep whatever the base decoration gave.
                    int dp10 = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                    outRect.top = dp10;
                    outRect.right = outRect.top = dp10;
                }
            });
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_buy_spec, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        PromoteBean.ProductListBean productList = items.get(position);
        holder.itemBuySpecText.setSelected(productList.isChecked());
        holder.itemBuySpecText.setText(productList.getName() + " " + StringUtils.formatAmount(productList.getPrice()));
        // For example, if items 0 to 3 are bound and item 2 is checked, selectedPosition becomes
        // 2. An unchecked row never resets it.
        if (productList.isChecked()) {
            selectedPosition = position;
        }
    }


    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_buy_spec_text)
        public TextView itemBuySpecText;

        @OnClick(R.id.item_buy_spec_text)
        public void onViewClicked() {
            // Uses the listener inherited from the base adapter. The item is read from the list at
            // the holder's current adapter position.
            if (listener != null) {
                listener.onItemClick(getItems().get(getAdapterPosition()), getAdapterPosition());
            }
        }

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
