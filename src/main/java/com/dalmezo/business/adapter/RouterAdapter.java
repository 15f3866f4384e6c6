/*
 * Lists routers by name, with a lock icon for password-protected ones and an icon for signal
 * level, and reports taps to a RouterClickListener with the tapped index and the whole list. The
 * list passed to the constructor is read on every bind, so callers change its contents and then
 * notify the adapter themselves.
 */
package com.dalmezo.business.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sunmi.cloudprinter.bean.Router;
import com.dalmezo.business.R;

import java.util.List;

public class RouterAdapter extends RecyclerView.Adapter<RouterAdapter.RouterHolder> {

    public RouterClickListener listener;
    public List<Router> routers;

    public RouterAdapter(List<Router> routers) {
        this.routers = routers;
    }

    @Override
    public int getItemCount() {
        // The routers list must be non-null, because size is called on it directly.
        return routers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RouterHolder holder, int position) {
        holder.nameView.setText(routers.get(position).getName());
        // The lock icon is shown for protected networks and hidden otherwise, so a recycled row
        // does not keep it for an open network.
        if (routers.get(position).isHasPwd()){
            holder.secretIcon.setVisibility(View.VISIBLE);
        } else {
            holder.secretIcon.setVisibility(View.GONE);
        }
        setSignalIcon(holder.signalIcon, routers.get(position).getRssi());
    }

    @NonNull
    @Override
    public RouterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_router, parent, false);
        RouterHolder holder = new RouterHolder(holderView);

        // Set once per holder, the handler reads the adapter position at tap time, so it stays
        // correct after the holder is rebound to another row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                listener.onRouterSelected(position, routers);
            }
        });
        return holder;
    }

    public void setListener(RouterClickListener listener) {
        this.listener = listener;
    }

    public interface RouterClickListener {
        void onRouterSelected(int index, List<Router> routers);
    }

    public class RouterHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView secretIcon;
        public ImageView signalIcon;

        public RouterHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_ap_name);
            secretIcon = itemView.findViewById(R.id.iv_secret);
            signalIcon = itemView.findViewById(R.id.iv_signal);

        }
    }

    /**
     * The rssi value is used as a level from 0 to 4, each with its own icon. Any other value
     * leaves the icon unchanged, so a recycled row can still show the previous router's icon.
     */
    public final void setSignalIcon(ImageView signalIcon, int rssi) {
        if (rssi ==0){
            signalIcon.setImageResource(R.mipmap.singal_0);
        }else if (rssi ==1){
            signalIcon.setImageResource(R.mipmap.singal_1);

        }else if (rssi ==3){
            signalIcon.setImageResource(R.mipmap.singal_3);

        }else if (rssi ==2){
            signalIcon.setImageResource(R.mipmap.singal_2);

        }else if (rssi ==4){
            signalIcon.setImageResource(R.mipmap.singal_4);

        }
    }
}
