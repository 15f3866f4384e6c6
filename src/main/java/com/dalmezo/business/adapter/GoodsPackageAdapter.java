/*
 * Shows package groups as an outer list in which every row holds its own nested product list. Each
 * group holder creates one ProductAdapter when it is built. On each bind it only swaps that
 * adapter's groupPosition and items, so the nested adapter lives as long as the holder. Group
 * buttons report the group's row to OnPackageItemListener, and a product tap reports the group row
 * plus the product row. The type field is read both when binding and when a product is tapped, so
 * it decides both button visibility and whether product taps go through.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.params.GoodsDetParam;

import java.util.List;

import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

/**
 * Package groups, each with its products. Type 1 is the read-only preview: the edit, delete and
 * add buttons are hidden and product taps are ignored.
 */
public class GoodsPackageAdapter extends BaseListAdapter<GoodsDetParam.GroupListBean, GoodsPackageAdapter.VH> {

    /**
     * Read live: a change takes effect for product taps at once, but for button visibility only
     * when rows are rebound.
     */
    public int type;
    /**
     * Optional. Every click handler checks it, so with no listener set all taps are silently
     * dropped.
     */
    public OnPackageItemListener packageListener;

    public GoodsPackageAdapter(List<GoodsDetParam.GroupListBean> items, Context context, RecyclerView recyclerView, int type) {
        super(items, context);
        this.type = type;
        // Only fills in a missing layout manager, so a manager the caller already set is kept. It
        // does not attach this adapter to the RecyclerView.
        if (recyclerView != null && recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    public void setOnPackageItemListener(OnPackageItemListener packageListener) {
        this.packageListener = packageListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_goods_package, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        GoodsDetParam.GroupListBean group = items.get(position);
        holder.name.setText(StringUtils.nullToEmpty(group.getGroupName()));
        // One value drives all three buttons: type 1 gives GONE, and any other value (0, 2, ...)
        // gives VISIBLE. It is set both ways on every bind because a recycled holder keeps its
        // last visibility.
        int editable = type == 1 ? View.GONE : View.VISIBLE;
        holder.edit.setVisibility(editable);
        holder.delete.setVisibility(editable);
        holder.add.setVisibility(editable);
        // Set before the items so a product tap reports this row. A recycled holder still carries
        // the previous group's row until this line runs.
        holder.productAdapter.groupPosition = position;
        holder.productAdapter.setItems(group.getProductList());
    }

    public class VH extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView edit;
        public TextView delete;
        public TextView add;
        public RecyclerView productRv;
        public ProductAdapter productAdapter;

        public VH(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_goods_package_name);
            edit = itemView.findViewById(R.id.item_goods_package_edit);
            delete = itemView.findViewById(R.id.item_goods_package_delete);
            add = itemView.findViewById(R.id.item_goods_package_add);
            productRv = itemView.findViewById(R.id.item_goods_package_rv);
            // Starts with no items; the group bind supplies the products.
            productAdapter = new ProductAdapter(null, context);
            productRv.setLayoutManager(new LinearLayoutManager(context));
            productRv.setAdapter(productAdapter);
            edit.setOnClickListener(v -> {
                // getAdapterPosition is -1 while the holder is being removed or a layout is
                // pending, so the guard drops such taps instead of passing a bad index.
                if (packageListener != null && getAdapterPosition() >= 0) packageListener.onEditGroup(getAdapterPosition());
            });
            delete.setOnClickListener(v -> {
                if (packageListener != null && getAdapterPosition() >= 0) packageListener.onDeleteGroup(getAdapterPosition());
            });
            add.setOnClickListener(v -> {
                if (packageListener != null && getAdapterPosition() >= 0) packageListener.onAddProduct(getAdapterPosition());
            });
        }
    }

    /**
     * Products of one group; groupPosition is the group's row, set on each bind.
     */
    public class ProductAdapter extends BaseListAdapter<GoodsDetParam.GroupListBean.ProductListBean, ProductAdapter.ProductVH> {
        /**
         * Stays -1 until the outer row first binds this adapter.
         */
        public int groupPosition = -1;

        public ProductAdapter(List<GoodsDetParam.GroupListBean.ProductListBean> items, Context context) {
            super(items, context);
        }

        @NonNull
        @Override
        public ProductVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProductVH(LayoutInflater.from(context).inflate(R.layout.item_goods_package_product, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProductVH holder, int position) {
            GoodsDetParam.GroupListBean.ProductListBean product = items.get(position);
            holder.name.setText(StringUtils.nullToEmpty(product.getName()));
            // Count and unit are joined with no space, so num 2 and unit kg give x2kg.
            holder.num.setText("x" + StringUtils.nullToEmpty(product.getNum()) + StringUtils.nullToEmpty(product.getUnit()));
            // The price only gets a dollar prefix; no rounding or amount formatting happens here.
            holder.price.setText("$" + StringUtils.nullToEmpty(product.getPrice()));
        }

        public class ProductVH extends RecyclerView.ViewHolder {
            public TextView name;
            public TextView num;
            public TextView price;

            public ProductVH(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.item_goods_package_product_name);
                num = itemView.findViewById(R.id.item_goods_package_product_num);
                price = itemView.findViewById(R.id.item_goods_package_product_price);
                // Both type and groupPosition are read at tap time. A type 1 adapter therefore
                // ignores taps even on rows bound before type changed.
                itemView.setOnClickListener(v -> {
                    if (type != 1 && packageListener != null && getAdapterPosition() >= 0)
                        packageListener.onEditProduct(groupPosition, getAdapterPosition());
                });
            }
        }
    }

    /**
     * Add and product edit must be implemented. Group edit and delete default to doing nothing, so
     * an implementer that skips them gets no response from those two buttons.
     */
    public interface OnPackageItemListener {
        void onAddProduct(int groupPosition);

        void onEditProduct(int groupPosition, int childPosition);

        default void onEditGroup(int position) {
        }

        default void onDeleteGroup(int position) {
        }
    }
}
