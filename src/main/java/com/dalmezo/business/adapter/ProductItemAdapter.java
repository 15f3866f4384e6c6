/*
 * Lists the items of an order's bags as one flat RecyclerView list. setBagItems flattens the bags
 * through flattenItems, which records where each bag starts in packetStartIndexes when there is
 * more than one bag. onBindViewHolder uses those positions to show a bag header on the first item
 * of each bag. The header is either a plain name or an avatar with a name, depending on
 * showCollection. The rest of the row shows the cover, count, refund figures, prices, name with
 * type icon, and barcode, and tapping the cover opens a preview of all covers. addItems and
 * setItems are marked deprecated, and items fed through them keep the start positions from the
 * last setBagItems call.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.dalmezo.business.bean.OrderEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ui.adapter.BaseListAdapter;

import app.util.ImageLoader;
import app.util.StringUtils;

public class ProductItemAdapter extends BaseListAdapter<OrderEntity.Order.BagItems.Items, ProductItemAdapter.VH> {

    /**
     * Set only by setBagItems; decides whether the refund count and refund price rows may appear.
     */
    public boolean showRefund;
    public boolean showCollection;
    /**
     * True only when packetStartIndexes is non-empty, which flattenItems produces only for two or
     * more bags.
     */
    public boolean hasPackets;
    /**
     * Entry i holds the flat list position of the first item of bag i, and lines up with bagItems
     * by index.
     */
    public int[] packetStartIndexes;
    public List<OrderEntity.Order.BagItems> bagItems;

    public ProductItemAdapter(List<OrderEntity.Order.BagItems.Items> data, Context context) {
        super(data, context);
    }

    @Deprecated
    @Override
    public void addItems(List<OrderEntity.Order.BagItems.Items> items) {
        super.addItems(items);
    }

    @Deprecated
    @Override
    public void setItems(List<OrderEntity.Order.BagItems.Items> items) {
        super.setItems(items);
    }

    /**
     * Puts text into a TextView, with an optional leading icon and an optional coloured range. A
     * drawableRes of -1 leaves the text as is. Otherwise two spaces are prepended, an ImageSpan
     * draws the drawable over the first one, and the colour range is moved right by 2. For
     * example, "Tea(large)" with range 3..10 becomes "  Tea(large)" with range 5..12.
     */
    public final void setDecoratedText(int drawableRes, String text, int textColor, int spanStart, int spanEnd, TextView into) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (drawableRes != -1) {
            builder.clear();
            builder.append("  " + text);
            if (spanStart != -1) spanStart += 2;
            if (spanStart != -1) spanEnd += 2;

            // ImageSpan 占位
            Drawable drawable = context.getDrawable(drawableRes);
            // An ImageSpan needs bounds on its drawable, and using the intrinsic size draws the
            // icon at its natural size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            builder.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The colour span is added only when both a start and a colour are given. A start of -1,
        // such as when lastIndexOf finds no "(", leaves the text uncoloured.
        if (spanStart != -1 && textColor != -1) {
            builder.setSpan(new ForegroundColorSpan(textColor), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        into.setText(builder);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_products, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        OrderEntity.Order.BagItems.Items item = items.get(position);

        // 有多个商品包时，在每个包的第一件商品处显示该包的名称
        if (hasPackets) {
            // Holders are recycled, so both header views are reset for each bag start that does
            // not match this position, until a match shows the header for bag i and stops the
            // loop. For example, with bags of 2 and 3 items the starts are {0, 2}, so position 2
            // is hidden at i=0 and shows bag 1 at i=1.
            for (int i = 0; i < packetStartIndexes.length; i++) {
                if (packetStartIndexes[i] == position) {
                    if (showCollection) {
                        holder.itemProductPacket.setVisibility(View.GONE);
                        holder.productCollLl.setVisibility(View.VISIBLE);
                        holder.productCollName.setText(bagItems.get(i).getName());
                        ImageLoader.load(holder.productCollImg, bagItems.get(i).getAvatar());
                    } else {
                        holder.itemProductPacket.setVisibility(View.VISIBLE);
                        holder.productCollLl.setVisibility(View.GONE);
                        holder.itemProductPacket.setText(bagItems.get(i).getName());
                    }
                    break;
                } else {
                    holder.itemProductPacket.setVisibility(View.GONE);
                    holder.productCollLl.setVisibility(View.GONE);
                }
            }
        } else {
            holder.itemProductPacket.setVisibility(View.GONE);
            holder.productCollLl.setVisibility(View.GONE);
        }

        // 图标
        ImageLoader.load(holder.itemProductIcon, item.getGoodsCover(), context.getResources().getDimensionPixelOffset(R.dimen.sw_5dp));

        // 购买数量
        if (!StringUtils.isEmpty(item.getItemCount()) && Integer.valueOf(item.getItemCount()) > 1) {
            String countText = "x" + StringUtils.nullToEmpty(item.getItemCount());
            holder.itemProductCount.setText(StringUtils.highlight(countText, countText, 1.5f, Color.parseColor("#FA2E17")));
        } else {
            // The colour is reset to dark grey because this recycled view may have shown a
            // highlighted count before.
            holder.itemProductCount.setTextColor(Color.parseColor("#1A1A1A"));
            holder.itemProductCount.setText("x" + StringUtils.nullToEmpty(item.getItemCount()));
        }

        // 退货数量
        holder.itemProductCountRefund.setText("-" + StringUtils.nullToEmpty(item.getBackCount()));

        // The refund count shows only when refunds are enabled and the count is a positive
        // integer. An empty count or "0" hides it.
        if (showRefund && !StringUtils.isEmpty(item.getBackCount()) && Integer.valueOf(item.getBackCount()) > 0) {
            holder.itemProductCountRefund.setVisibility(View.VISIBLE);
        } else {
            holder.itemProductCountRefund.setVisibility(View.GONE);
        }

        // 退款价格
        holder.itemProductRefundPrice.setText(context.getString(R.string.refund) + "$" + StringUtils.formatAmount(item.getBackAmount()));

        // The same rule as the refund count, parsed as a double, so an amount such as "0.00" hides
        // the row.
        if (showRefund && !StringUtils.isEmpty(item.getBackAmount()) && Double.valueOf(item.getBackAmount()) > 0) {
            holder.itemProductRefundPrice.setVisibility(View.VISIBLE);
        } else {
            holder.itemProductRefundPrice.setVisibility(View.GONE);
        }

        // 商品真实价格
        holder.itemProductTruePrice.setText(StringUtils.formatAmount(item.getTotalAmount()));

        // The struck-through original price appears only when the paid total is lower than the
        // original total. For example, 8.00 against 10.00 shows 10.00 crossed out, while equal
        // totals hide it.
        if (!StringUtils.isEmpty(item.getTotalAmount())
                && !StringUtils.isEmpty(item.getOrgTotalAmount())
                && Double.valueOf(item.getTotalAmount()) < Double.valueOf(item.getOrgTotalAmount())) {
            // 商品原价
            // 划线
            holder.itemProductOriginalCost.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.itemProductOriginalCost.setText(StringUtils.formatAmount(item.getOrgTotalAmount()));
            holder.itemProductOriginalCost.setVisibility(View.VISIBLE);
        } else {
            holder.itemProductOriginalCost.setVisibility(View.GONE);
        }

        // 商品名称
        if (!StringUtils.isEmpty(item.getGoodsName())) {
            String wholeName = item.getGoodsName();
            if (!StringUtils.isEmpty(item.getPropText())) {
                wholeName += "(" + item.getPropText() + ")";
            }

            // -1 means no icon. Type codes "4", "1" and "2" pick an icon, while "0" and any
            // unknown code pick none.
            int iconRes = -1;
            if (!StringUtils.isEmpty(item.getGoodsType())) {
                switch (item.getGoodsType()) {
                    case "4":
                        iconRes = R.mipmap.banjia;
                        break;

                    case "1": // 打折商品
                        iconRes = R.mipmap.discount;
                        break;

                    case "2": // 换购
                        iconRes = R.mipmap.change_buy;
                        break;

                    case "0":
                    default:
                        break;
                }
            }

            // The grey range runs from the last "(" to the end, so only appended property text is
            // greyed. For example, "Tea(large)" colours "(large)". If the name has no "(",
            // lastIndexOf gives -1 and nothing is coloured.
            setDecoratedText(
                    iconRes,
                    wholeName,
                    Color.parseColor("#71768C"),
                    wholeName.lastIndexOf("("),
                    wholeName.length(),
                    holder.itemProductName
            );
        }

        // The barcode row is hidden when the barcode is empty, and the null-safe text is still set
        // so the view holds no earlier value.
        holder.itemProductBarcode.setVisibility(StringUtils.isEmpty(item.getBarcode()) ? View.GONE : View.VISIBLE);
        holder.itemProductBarcode.setText(StringUtils.nullToEmpty(item.getBarcode()));
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.item_product_packet)
        public TextView itemProductPacket;
        @BindView(R.id.item_product_icon)
        public ImageView itemProductIcon;
        @BindView(R.id.item_product_name)
        public TextView itemProductName;
        @BindView(R.id.item_product_count)
        public TextView itemProductCount;
        @BindView(R.id.item_product_barcode)
        public TextView itemProductBarcode;
        @BindView(R.id.item_product_count_refund)
        public TextView itemProductCountRefund;
        @BindView(R.id.item_product_refund_price)
        public TextView itemProductRefundPrice;
        @BindView(R.id.item_product_original_cost)
        public TextView itemProductOriginalCost;
        @BindView(R.id.item_product_true_price)
        public TextView itemProductTruePrice;
        @BindView(R.id.item_product_layout)
        public RelativeLayout itemProductLayout;
        @BindView(R.id.item_product_coll_img)
        public ImageView productCollImg;
        @BindView(R.id.item_product_coll_name)
        public TextView productCollName;
        @BindView(R.id.item_product_coll_ll)
        public LinearLayout productCollLl;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The preview list drops items without a cover, so the index counts only the covered
         * items before this one.
         */
        @OnClick(R.id.item_product_icon)
        public void onViewClicked() {
            List<OrderEntity.Order.BagItems.Items> all = ProductItemAdapter.this.getItems();
            // Example: if the items at positions 0 and 1 have a cover, 2 has none, and 3 has one,
            // tapping position 3 gives index 2. That is its place in the list of covers only. If
            // getAdapterPosition returns -1, the loop does not run and the index is 0.
            int index = 0;
            for (int i = 0; i < getAdapterPosition(); i++) {
                if (!StringUtils.isEmpty(all.get(i).getGoodsCover())) index++;
            }
            // The image list is built with the same non-empty cover filter as the index count, so
            // the index and the list stay in step.
            ImagePreview.getInstance()
                    .setContext(context)
                    .setIndex(index)
                    .setImageList(ProductItemAdapter.this.getItems()
                            .stream()
                            .filter(item -> !StringUtils.isEmpty(item.getGoodsCover()))
                            .map(item -> item.getGoodsCover())
                            .collect(Collectors.toList()))
                    .setShowDownButton(false)
                    .setEnableDragClose(true)
                    .setEnableUpDragClose(true)
                    .start();
        }
    }

    /**
     * The order matters here. flattenItems rebuilds packetStartIndexes inside the setItems call,
     * and only after that can hasPackets be derived from it.
     */
    public void setBagItems(List<OrderEntity.Order.BagItems> bagItems, boolean showRefund, boolean showCollection) {
        this.bagItems = bagItems;
        this.showRefund = showRefund;
        super.setItems(flattenItems(bagItems));
        hasPackets = (packetStartIndexes != null && packetStartIndexes.length > 0);
        this.showCollection = showCollection;
    }

    /**
     * Returns a new flat list of all bag items in bag order and, as a side effect, replaces
     * packetStartIndexes. A null or empty list, or a single bag, leaves packetStartIndexes null,
     * so no headers are shown.
     */
    public List<OrderEntity.Order.BagItems.Items> flattenItems(List<OrderEntity.Order.BagItems> bagItems) {
        List<OrderEntity.Order.BagItems.Items> linear = new ArrayList<>();
        int[] packetStartIndex = null;
        if (bagItems != null && !bagItems.isEmpty()) {
            if (bagItems.size() > 1) {
                packetStartIndex = new int[bagItems.size()];
            }
            int length = 0;
            for (int i = 0; i < bagItems.size(); i++) {
                linear.addAll(bagItems.get(i).getItems());
                length += bagItems.get(i).getItems().size();
                if (packetStartIndex != null) {
                    // The start position is the running length minus this bag's size. For example,
                    // with bags of 2 and 3 items, the lengths go 2 and then 5, giving starts 0 and
                    // 2.
                    packetStartIndex[i] = length - bagItems.get(i).getItems().size();
                }
            }
        }
        packetStartIndexes = packetStartIndex;
        return linear;
    }
}
