/*
 * Lists printer devices with each device's image, serial number and use status, and passes button
 * presses to a PrinterActionListener. Binding picks the button text, the status label with its
 * colour and icon, and the button background from the device's status code, and records the row
 * position in the holder so the click handlers can find the item. The positive button starts or
 * stops use depending on that status code, and the negative one reports a deposit click. A
 * SpacingItemDecoration added in the constructor spaces the rows as two columns.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.PrinterDeviceEntity;

import java.util.List;

import app.util.ImageLoader;
import ui.adapter.BaseListAdapter;

public class PrinterDeviceAdapter extends BaseListAdapter<PrinterDeviceEntity, PrinterDeviceAdapter.PrinterHolder> {

    /**
     * Receives the button presses, set directly or through setListener; while it is null, presses
     * do nothing.
     */
    public PrinterActionListener actionListener;

    public PrinterDeviceAdapter(List<PrinterDeviceEntity> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        // The decoration works out columns as position % 2, so it lines up only with a two-column
        // grid.
        recyclerView.addItemDecoration(new SpacingItemDecoration(
                context.getResources().getDimensionPixelOffset(R.dimen.sw_15dp),
                2
        ));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PrinterHolder holder, int position) {
        // Any exception while binding, including a null status code reaching the switch, is
        // swallowed, and the row keeps whatever was set before the failure.
        try {
            PrinterDeviceEntity item = items.get(position);
            // Stored for the click handlers, which look up the item by this bound position rather
            // than the current adapter position.
            holder.position = position;
            ImageLoader.load(holder.logoView, item.getImageUrl());
            holder.snView.setText("SN:" + item.getSnNo());
            String status = item.getUseStatus();
            // Status "0" shows the start action with a suspended label, and "1" shows the stop
            // action with an in-use label. Any other code leaves the button and status views as
            // the previous bind left them.
            switch (status) {
                case "0":
                    holder.positiveButton.setText(context.getString(R.string.start_now));
                    holder.depositView.setText(context.getString(R.string.suspend_use));
                    holder.depositView.setTextColor(context.getResources().getColor(R.color.color_71768C));
                    holder.depositView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.yzt,0,0,0);
                    holder.positiveButton.setBackgroundResource(R.drawable.bg_5565fb_5599fb);

                    break;
                case "1":
                    holder.positiveButton.setText(context.getString(R.string.turn_use));
                    holder.depositView.setText(context.getString(R.string.in_use));
                    holder.depositView.setTextColor(context.getResources().getColor(R.color.color_08ad31));
                    holder.positiveButton.setBackgroundResource(R.drawable.bg_ff9f00_ff5d00);
                    holder.depositView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.syz,0,0,0);

                    break;
            }
        } catch (Exception exception) {

        }
    }

    @NonNull
    @Override
    public PrinterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrinterHolder(LayoutInflater.from(context).inflate(R.layout.item_device_printer, parent, false));
    }

    public class PrinterHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView depositView, snView;
        public TextView positiveButton, negativeButton;
        public int position;

        public PrinterHolder(@NonNull View itemView) {
            super(itemView);

            logoView = itemView.findViewById(R.id.item_device_logo);
            depositView = itemView.findViewById(R.id.item_device_deposit);
            snView = itemView.findViewById(R.id.item_device_sn);
            positiveButton = itemView.findViewById(R.id.item_device_positive);
            negativeButton = itemView.findViewById(R.id.item_device_negative);

            positiveButton.setOnClickListener(this::onPositiveClicked);
            negativeButton.setOnClickListener(this::onNegativeClicked);
        }

        private void onPositiveClicked(View v) {
            if (actionListener != null) {
                // Only status "0" starts use; "1" and every other code are handled as a stop
                // request.
                if ("0".equals(items.get(position).getUseStatus())) {
                    actionListener.onStartUse(items.get(position), position);
                } else {
                    actionListener.onStopUse(items.get(position), position);
                }
            }
        }

        private void onNegativeClicked(View v) {
            if (actionListener != null) {
                // The negative button always reports a deposit click, whatever the status.
                actionListener.onDepositClick(items.get(position), position);
            }
        }
    }

    public interface PrinterActionListener {
        void onDepositClick(PrinterDeviceEntity entity, int position);

        void onStartUse(PrinterDeviceEntity entity, int position);

        void onStopUse(PrinterDeviceEntity entity, int position);
    }

    public void setListener(PrinterActionListener listener) {
        this.actionListener = listener;
    }

    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public final int spanCount;

        public SpacingItemDecoration(int spacing, int spanCount) {
            this.spacing = spacing;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A view that has not been laid out yet gives -1 here, and -1 % spanCount is -1, so it
            // gets no side offsets.
            int position = parent.getChildLayoutPosition(view);
            // With spacing 30, position 4 is column 0 and gets left 30 and right 15, while
            // position 5 is column 1 and gets left 15 and right 30. The two halves meet to form a
            // 30-pixel gap between the columns, the same as the outer edges.
            int column = position % spanCount; // item column

            // Columns other than 0 and 1, which occur only with a span count above 2, get no side
            // offsets.
            switch (column) {
                case 0:
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                    break;
                case 1:
                    outRect.left = spacing / 2;
                    outRect.right = spacing;
                    break;
            }

            // Every item gets the full spacing below it, including the last row.
            outRect.bottom = spacing;
        }
    }
}
