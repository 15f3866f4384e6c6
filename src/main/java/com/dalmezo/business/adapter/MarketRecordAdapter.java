/*
 * Shows a list of market record entities as cards in a RecyclerView. The constructor attaches a
 * spacing decoration. onCreateViewHolder inflates item_market_record, and the ViewHolder binds its
 * nine TextViews through Butter Knife. onBindViewHolder fills them from the entity at the
 * position, formats the amounts and creation date with StringUtils, and picks a label string from
 * the entity's type code.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.MarketRecordEntity;

import androidx.annotation.NonNull;

import java.util.List;

import app.util.StringUtils;

import ui.adapter.BaseListAdapter;

import app.decoration.SpacingItemDecoration;

public class MarketRecordAdapter extends BaseListAdapter<MarketRecordEntity, MarketRecordAdapter.ViewHolder> {

    public MarketRecordAdapter(List<MarketRecordEntity> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        // A null RecyclerView skips the decoration. Each construction with a non-null one adds
        // another SpacingItemDecoration to it, built from sw_10dp in four places and 0 in one.
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(context,
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp),
                    0,
                    context.getResources().getDimensionPixelSize(R.dimen.sw_10dp)));
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no row is bound.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception in the steps below ends binding of this row without a message. Views set
        // before it keep their new text, and later ones keep what the recycled holder showed.
        try {
            MarketRecordEntity bean = items.get(position);
            holder.title.setText(StringUtils.nullToEmpty(bean.getName()));
            // The amount is formatted, prefixed with "$", and passed to StringUtils.highlight
            // together with the "$" marker, 0.5f and a parsed colour.
            holder.num.setText(StringUtils.highlight("$" + StringUtils.formatAmount(bean.getAmount()), "$", .5f, Color.parseColor("#FF6800")));
            // full_take and ad_market_eff are format templates from resources; the formatted use
            // amount and the day value fill their placeholders.
            holder.full.setText(String.format(context.getString(R.string.full_take), StringUtils.formatAmount(bean.getUseAmount())));
            holder.day.setText(String.format(context.getString(R.string.ad_market_eff), bean.getDay()));
            holder.estimate.setText(StringUtils.nullToEmpty(bean.getEstimateCount()));
            holder.reality.setText(StringUtils.nullToEmpty(bean.getRealityCount()));
            holder.use.setText(StringUtils.nullToEmpty(bean.getUseCount()));
            holder.time.setText(StringUtils.formatDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            // A null type makes the String switch throw NullPointerException, which the catch
            // below absorbs. Case "1" and default share one branch, so an unknown code such as "9"
            // shows ad_market_high. Codes "2" to "7" each map to their own string.
            switch (bean.getType()) {
                case "1":
                default:
                    holder.label.setText(context.getString(R.string.ad_market_high));
                    break;
                case "2":
                    holder.label.setText(context.getString(R.string.ad_market_improve));
                    break;
                case "3":
                    holder.label.setText(context.getString(R.string.ad_market_potential));
                    break;
                case "4":
                    holder.label.setText(context.getString(R.string.ad_market_rep));
                    break;
                case "5":
                    holder.label.setText(context.getString(R.string.ad_market_loss));
                    break;
                case "6":
                    holder.label.setText(context.getString(R.string.ad_market_loss_up));
                    break;
                case "7":
                    holder.label.setText(context.getString(R.string.ad_market_fans));
                    break;
            }
        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_market_record, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_market_title)
        public TextView title;
        @BindView(R.id.item_market_num)
        public TextView num;
        @BindView(R.id.item_market_full)
        public TextView full;
        @BindView(R.id.item_market_day)
        public TextView day;
        @BindView(R.id.item_market_estimate)
        public TextView estimate;
        @BindView(R.id.item_market_reality)
        public TextView reality;
        @BindView(R.id.item_market_use)
        public TextView use;
        @BindView(R.id.item_market_time)
        public TextView time;
        @BindView(R.id.item_market_label)
        public TextView label;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
