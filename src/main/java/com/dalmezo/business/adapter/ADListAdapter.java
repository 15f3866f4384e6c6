/*
 * Shows the ads in a RecyclerView with one extra trailing row for adding an ad, so positions below
 * the list size map to ads and the last position maps to the add button. Taps are not handled
 * here: each holder forwards them to the AdListener set through setListener. The close and delete
 * buttons become a Good.ViewSwitch whose type names the action and whose label is the button's
 * current text. While no listener is set, taps do nothing.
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

import com.dalmezo.business.R;
import com.dalmezo.business.bean.ADEntity;
import com.dalmezo.business.bean.Good;

import java.util.List;

import app.util.ImageLoader;
import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

/**
 * Ad list: one card per ad with its picture, status and time range, and a "close" (on/off) and a
 * "delete" button; the last row is the add button.
 */
public class ADListAdapter extends BaseListAdapter<ADEntity.AdDetail, RecyclerView.ViewHolder> {

    public static final int TYPE_AD = 0;
    public static final int TYPE_ADD = 1;

    /**
     * Receives picture, switch, delete and add taps; it is null until setListener is called, and
     * every click handler checks it first.
     */
    public AdListener adListener;

    public ADListAdapter(List<ADEntity.AdDetail> items, Context context, RecyclerView recyclerView) {
        super(items, context);
    }

    /**
     * Returns the adapter's own list rather than a copy, so the rows change only after the caller
     * notifies the adapter of edits made through it.
     */
    public List<ADEntity.AdDetail> getDataList() {
        return items;
    }

    public void setListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public int getItemCount() {
        // One more than the ads, for the add row. With 3 ads there are 4 rows and position 3 is
        // the add button; an empty list still shows the add row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_AD : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new AddVH(LayoutInflater.from(context).inflate(R.layout.item_ad_list_add, parent, false));
        }
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_ad_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The add row has no data to bind.
        if (!(viewHolder instanceof VH)) return;
        VH holder = (VH) viewHolder;
        ADEntity.AdDetail ad = items.get(position);
        ImageLoader.load(holder.picture, StringUtils.nullToEmpty(ad.getPicture()));
        holder.status.setText(StringUtils.nullToEmpty(ad.getStatusText()));
        holder.time.setText(StringUtils.nullToEmpty(ad.getStartTime()) + " ~ " + StringUtils.nullToEmpty(ad.getEndTime()));
        // Status 0 is off, so the button offers to put the ad up; otherwise to take it down.
        boolean off = ad.getStatus() == null || ad.getStatus() == 0;
        holder.switchTv.setText(off ? context.getString(R.string.ad_list_up) : context.getString(R.string.item_coupon_down));
    }

    /**
     * Packs the action type and the shown label for the listener. The label is read from the
     * button at click time, so for the switch it is the up or down text set by the last bind.
     */
    private Good.ViewSwitch buildSwitch(String type, String label) {
        Good.ViewSwitch viewSwitch = new Good.ViewSwitch();
        viewSwitch.setType(type);
        viewSwitch.setLabel(label);
        return viewSwitch;
    }

    public class VH extends RecyclerView.ViewHolder {
        public ImageView picture;
        public TextView status;
        public TextView time;
        public TextView switchTv;
        public TextView deleteTv;

        public VH(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.item_ad_list_picture);
            status = itemView.findViewById(R.id.item_ad_list_status);
            time = itemView.findViewById(R.id.item_ad_list_time);
            switchTv = itemView.findViewById(R.id.item_ad_list_switch);
            deleteTv = itemView.findViewById(R.id.item_ad_list_delete);
            picture.setOnClickListener(v -> {
                // getAdapterPosition is -1 (NO_POSITION) while the row is being removed or is not
                // yet laid out, so such taps are dropped.
                if (adListener != null && getAdapterPosition() >= 0) adListener.onPictureClick(getAdapterPosition());
            });
            switchTv.setOnClickListener(v -> {
                if (adListener != null && getAdapterPosition() >= 0)
                    adListener.onSwitchClick(buildSwitch("close", switchTv.getText().toString()), getAdapterPosition());
            });
            deleteTv.setOnClickListener(v -> {
                if (adListener != null && getAdapterPosition() >= 0)
                    adListener.onSwitchClick(buildSwitch("delete", deleteTv.getText().toString()), getAdapterPosition());
            });
        }
    }

    public class AddVH extends RecyclerView.ViewHolder {
        public AddVH(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                if (adListener != null) adListener.onAddClick();
            });
        }
    }

    public interface AdListener {
        void onAddClick();

        void onPictureClick(int position);

        void onSwitchClick(Good.ViewSwitch viewSwitch, int position);
    }
}
