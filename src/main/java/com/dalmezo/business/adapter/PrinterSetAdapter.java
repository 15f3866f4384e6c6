/*
 * Lists printer devices, one row each, on top of BaseListAdapter, which supplies the items list
 * and the context used here. onBindViewHolder fills a ViewHolder with the device picture, "SN:"
 * plus the serial number and a usage status label, and records the row's position in the holder.
 * Tapping the tack view passes the item and that recorded position to the OnItemClickListener, if
 * one is set.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.PrinterDeviceEntity;

import app.util.ImageLoader;
import ui.adapter.BaseListAdapter;

import java.util.List;

/**
 * 打印机设置的适配器
 */

public class PrinterSetAdapter extends BaseListAdapter<PrinterDeviceEntity, PrinterSetAdapter.ViewHolder> {
    public OnItemClickListener itemClickListener;

    public PrinterSetAdapter(Context ctx, List<PrinterDeviceEntity> items) {
        super(items, ctx);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull PrinterSetAdapter.ViewHolder holder, int position) {
        PrinterDeviceEntity item = items.get(position);
        // The click handler reads this value instead of getAdapterPosition, so if the list changes
        // without a rebind it reports the position the row had when last bound.
        holder.position = position;
        //加载打印机图片
        ImageLoader.load(holder.logo, item.getImageUrl());
        holder.sn.setText("SN:" + item.getSnNo());
        // A null status matches no case. Values other than "0" and "1" keep the text, colour
        // and icon from the view's previous bind.
        switch (item.getUseStatus() != null ? item.getUseStatus() : "") {
            case "0":
                holder.deposit.setText(context.getString(R.string.suspend_use));
                holder.deposit.setTextColor(context.getResources().getColor(R.color.color_71768C));
                holder.deposit.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yzt, 0, 0, 0);
                break;
            case "1":
                holder.deposit.setText(context.getString(R.string.in_use));
                holder.deposit.setTextColor(context.getResources().getColor(R.color.color_08ad31));
                holder.deposit.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.syz, 0, 0, 0);
                break;
        }
    }

    @NonNull
    @Override
    public PrinterSetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates with the parent's context, while binding reads strings and colours from the
        // adapter's context.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_printer_set, viewGroup, false));
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(PrinterDeviceEntity item, int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_printer_pic)
        public ImageView logo;
        @BindView(R.id.item_printer_statue)
        public TextView deposit;
        @BindView(R.id.item_printer_device)
        public TextView sn;
        @BindView(R.id.item_printer_tack)
        public TextView tack;
        /**
         * Position from the most recent onBindViewHolder; 0 until the first bind.
         */
        public int position;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick(R.id.item_printer_tack)
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(items.get(position), position);
            }
        }

    }

}
