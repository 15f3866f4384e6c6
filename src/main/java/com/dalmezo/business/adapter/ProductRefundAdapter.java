/*
 * Lists the goods of a refund: each row shows the cover image, count, total amount, barcode and a
 * styled name. The name gains any property text in parentheses, tinted grey, and a leading badge
 * icon for goods types 1 and 2, both drawn by bindStyledName as spans. Tapping a cover opens a
 * full-screen preview over the covers of all items that have one, starting at the tapped item.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.RefundInfoBean;

import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;
import app.util.ImageLoader;

public class ProductRefundAdapter extends BaseListAdapter<RefundInfoBean.OrderItemsBean, ProductRefundAdapter.VH> {
    public ProductRefundAdapter(List<RefundInfoBean.OrderItemsBean> items, Context context) {
        super(items, context);
    }

    @Override
    public @NonNull
    ProductRefundAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductRefundAdapter.VH(LayoutInflater.from(context).inflate(R.layout.item_refund, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductRefundAdapter.VH holder, int position) {
        RefundInfoBean.OrderItemsBean item = items.get(position);
        ImageLoader.load(holder.itemProductIcon, item.getGoodsCover(), context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp));
        holder.itemProductCount.setTextColor(Color.parseColor("#1A1A1A"));
        holder.itemProductCount.setText("x" + StringUtils.nullToEmpty(item.getItemCount()));
        holder.itemProductTruePrice.setText(StringUtils.formatAmount(item.getTotalAmount()));

        // Rows with an empty goods name skip this block, so the name view keeps whatever text the
        // recycled holder last showed.
        if(!StringUtils.isEmpty(item.getGoodsName())) {
            String goodsName = item.getGoodsName();
            if(!StringUtils.isEmpty(item.getPropText())) {
                goodsName = goodsName + "(" + item.getPropText() + ")";
            }
            // -1 means no badge; goods types other than 1 and 2 fall through the switch and keep
            // it.
            int goodsTypeImg = -1;
            if(!StringUtils.isEmpty(item.getGoodsType())) {
                switch (item.getGoodsType()) {
                    case "1":
                        goodsTypeImg = R.mipmap.discount;
                        break;
                    case "2":
                        goodsTypeImg = R.mipmap.change_buy;
                        break;
                }
            }
            // The tinted range runs from the last "(" to the end, so only the property suffix is
            // colored; e.g. "Tea(Large)" colors "(Large)" from index 3 to 10. With no "("
            // lastIndexOf gives -1 and no color is applied.
            bindStyledName(goodsTypeImg, goodsName, Color.parseColor("#71768C"), goodsName.lastIndexOf("("), goodsName.length(), holder.itemProductName);
        }

        holder.itemProductBarcode.setVisibility(StringUtils.isEmpty(item.getBarcode()) ? View.GONE : View.VISIBLE);
        holder.itemProductBarcode.setText(StringUtils.nullToEmpty(item.getBarcode()));
    }

    /**
     * Builds the spannable for a name with an optional left icon and an optional colored range
     * from start up to end; passing -1 as leftIconId, start or color switches that part off.
     */
    public final void bindStyledName(int leftIconId, String text, int color, int start, int end, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (leftIconId != -1) {
            builder.clear();
            // The text is rebuilt with two leading spaces and the range is shifted by 2 to stay on
            // the same characters; e.g. start 3 and end 10 become 5 and 12.
            builder.append("  " + text);
            if(start != -1) {
                start = start + 2;
            }
            if(start != -1) {
                end = end + 2;
            }
            Drawable mImage = context.getDrawable(leftIconId);
            mImage.setBounds(0, 0,
                    mImage.getIntrinsicWidth(),
                    mImage.getIntrinsicHeight());
            // The image span replaces only the first space; the second space stays as a gap
            // between the icon and the text.
            builder.setSpan(new ImageSpan(mImage), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if(start != -1 && color != -1) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        textView.setText(builder);
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_product_icon)
        public ImageView itemProductIcon;
        @BindView(R.id.item_product_name)
        public TextView itemProductName;
        @BindView(R.id.item_product_count)
        public TextView itemProductCount;
        @BindView(R.id.item_product_true_price)
        public TextView itemProductTruePrice;
        @BindView(R.id.item_product_original_cost)
        public TextView itemProductOriginalCost;
        @BindView(R.id.layout)
        public LinearLayout layout;
        @BindView(R.id.item_product_layout)
        public RelativeLayout itemProductLayout;
        @BindView(R.id.item_product_barcode)
        public TextView itemProductBarcode;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_product_icon)
        public void onViewClicked() {
            // The cover list passed to the preview excludes items whose cover is empty, so the
            // index counts only the covered items before this one.
            int index = 0;
            for (int i = 0; i < getAdapterPosition(); i++) {
                if (!StringUtils.isEmpty(getItems().get(i).getGoodsCover())) index++;
            }
            // Each tap builds a fresh list of cover URLs in adapter order, filtered the same way
            // as the index count above; e.g. covers at rows 0 and 2 with row 1 empty give a
            // two-image list and index 1 when row 2 is tapped.
            ImagePreview.getInstance()
                    .setContext(context)
                    .setIndex(index)
                    .setImageList(getItems().stream().filter(orderItem -> !StringUtils.isEmpty(orderItem.getGoodsCover())).map(RefundInfoBean.OrderItemsBean::getGoodsCover).collect(Collectors.toList()))
                    .setShowDownButton(false)
                    .setEnableDragClose(true)
                    .setEnableUpDragClose(true)
                    .start();
        }
    }
}
