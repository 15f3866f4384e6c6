/*
 * Lays out cash-type choices as a grid of tiles followed by one wide last item. The last item is
 * styled separately, with a coloured background that depends on whether the item is met. Every
 * other tile is a square sized from the screen width, with special handling for the
 * third-from-last and second-from-last positions. Clicking a tile plays a shake animation and then
 * reports the item and its position to the base adapter's listener.
 */
package com.dalmezo.business.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.CashTypeBean;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.ScreenUtils;

import app.decoration.DividerDecoration;

public class CashCouponAdapter extends BaseListAdapter<CashTypeBean, CashCouponAdapter.VH> {
    public Animation clickAnimation;

    public CashCouponAdapter(List<CashTypeBean> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        // Loaded once and shared by every holder, so all tiles play the same animation instance.
        clickAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new DividerDecoration(context));
        }

    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_cash_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        CashTypeBean item = getItems().get(position);
        holder.itemName.setText(item.getName());

        //除最后一项外
        if (position != items.size() - 1) {
            holder.itemName.setTextColor(context.getColor(R.color.color_1A1A1A));
            // With five items, index 2 (size minus 3) gets a plain white background and the other
            // non-last tiles get the outlined drawable. With fewer than three items, no tile
            // matches this case.
            holder.itemName.setBackgroundResource(position == items.size() - 3 ? R.color.white : R.drawable.bg_100_1_c5c7d2);
            // Only the second-from-last tile (index 3 of five) uses the smaller 26sp size. The
            // other tiles use 36sp, with both values applied as pixels.
            holder.itemName.setTextSize(TypedValue.COMPLEX_UNIT_PX, position == items.size() - 2 ? context.getResources().getDimensionPixelSize(R.dimen.sw_26sp) : context.getResources().getDimensionPixelSize(R.dimen.sw_36sp));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.itemName.getLayoutParams();
            // Width and height are both a third of the screen width minus the 45dp dimension. For
            // example, a 1080-pixel screen with that dimension at 60 pixels gives a 300-pixel
            // square. The cast requires the adapter's context to be an Activity.
            params.width = params.height = (ScreenUtils.getScreenWidth((Activity) context) / 3 - context.getResources().getDimensionPixelOffset(R.dimen.sw_45dp));
            holder.itemName.setLayoutParams(params);
        } else {
            //最后一项
            holder.itemName.setTextColor(context.getColor(R.color.color_FFFFFF));
            // The background reflects whether the item is met, with an orange gradient when it is
            // and a grey one when it is not.
            holder.itemName.setBackgroundResource(item.isMeet() ? R.drawable.bg_100_ff9602_ff6400 : R.drawable.bg_100_71768c);
            holder.itemName.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.sw_10dp), 0, context.getResources().getDimensionPixelSize(R.dimen.sw_10dp));

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.itemName.getLayoutParams();
            // The last item fills its parent in both directions, leaving a right margin of the
            // 25dp dimension.
            params.width = params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.sw_25dp);
            holder.itemName.setLayoutParams(params);

        }
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cash_coupon_text)
        public TextView itemName;
        @BindView(R.id.item_cash_coupon_ll)
        public LinearLayout itemLayout;

        @OnClick(R.id.item_cash_coupon_text)
        public void onViewClicked() {
            // The animation starts before the listener is called, so it plays even when no
            // listener is set.
            itemName.startAnimation(clickAnimation);
            if (listener != null) {
                listener.onItemClick(getItems().get(getAdapterPosition()), getAdapterPosition());
            }
        }

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
