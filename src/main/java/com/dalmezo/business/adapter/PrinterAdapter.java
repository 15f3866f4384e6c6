/*
 * Lists cloud printer devices, one row per device showing its name and address, and forwards a row
 * tap to an optional listener with the tapped device.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sunmi.cloudprinter.bean.PrinterDevice;
import com.dalmezo.business.R;

import androidx.annotation.NonNull;

import java.util.List;

public class PrinterAdapter extends RecyclerView.Adapter<PrinterAdapter.PrinterViewHolder> {

    public Context context;
    public OnPrinterClickListener listener;
    public List<PrinterDevice> devices;

    public PrinterAdapter(Context context, List<PrinterDevice> devices) {
        this.context = context;
        this.devices = devices;
    }

    @NonNull
    @Override
    public PrinterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrinterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_printer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PrinterViewHolder holder, int position) {
        // The device address goes into the tv_sn view.
        holder.nameText.setText(devices.get(position).getName());
        holder.serialText.setText(devices.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return devices!=null ? devices.size() : 0;
    }

    /**
     * Can be set at any time; the holder reads the field when the tap happens, not when the row is
     * bound.
     */
    public void setListener(OnPrinterClickListener listener) {
        this.listener = listener;
    }

    public class PrinterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameText;
        public TextView serialText;

        public PrinterViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            serialText = itemView.findViewById(R.id.tv_sn);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The device is looked up by the holder's current adapter position, so it follows
            // inserts and removals the adapter was notified of.
            if (listener != null) listener.onDeviceClick(devices.get(getAdapterPosition()));
        }
    }

    /**
     * Receives the device of the tapped row.
     */
    public interface OnPrinterClickListener {
        public void onDeviceClick(PrinterDevice device);
    }
}
