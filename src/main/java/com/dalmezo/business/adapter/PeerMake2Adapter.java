/*
 * Shows a two-level list: each outer row has a title and a nested RecyclerView listing that
 * entity's score entries. The outer adapter binds the title, creates one sub-adapter per outer
 * holder on first bind, and hands it the score list together with the outer position. The
 * sub-adapter stores that position as layoutMode, which picks one row type for every nested row:
 * mode 0 uses the four-field layout, any other mode the three-field layout. ButterKnife fills the
 * holders' view fields through the matching binding classes.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.PeerContentEntity;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

import app.decoration.SpaceItemDecoration;

/**
 * 同行-评分
 */
public class PeerMake2Adapter extends BaseListAdapter<PeerContentEntity, PeerMake2Adapter.ViewHolder> {


    public PeerMake2Adapter(List<PeerContentEntity> items, Context context, RecyclerView recyclerView) {
        super(items, context);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Any exception in this block, such as a bad index or a null entity, is caught and
            // dropped, leaving the row with whatever was set before it.
            PeerContentEntity entity = items.get(position);
            holder.makeTitle.setText(entity.getName());//标题

            // The sub-adapter is made once per outer holder and reused on rebinds, so its
            // constructor adds the spacing decoration to makeRv only once per nested list.
            if (holder.subAdapter == null) {//子视图
                holder.subAdapter = new PeerMakeSubAdapter(null, context, holder.makeRv);
            }
            holder.makeRv.setAdapter(holder.subAdapter);
            // The outer position becomes the sub-adapter's layoutMode: outer position 0 gives row
            // type 0, outer position 2 gives row type 1 for every nested row.
            holder.subAdapter.bindScores(entity.getScoreList(), position);
        } catch (Exception e) {
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_peer_make_nest, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.activity_peer_con_make_title)
        public TextView makeTitle;//标题
        @BindView(R.id.activity_peer_con_make_rv)
        public RecyclerView makeRv;//子视图

        public PeerMakeSubAdapter subAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public class PeerMakeSubAdapter extends BaseListAdapter<PeerContentEntity.ScoreListBean, RecyclerView.ViewHolder> {

        /**
         * Set from the outer row's position by bindScores; only the value 0 is told apart from the
         * rest.
         */
        public int layoutMode = 0;//当前模式 0-口味 其他-服务

        public PeerMakeSubAdapter(List<PeerContentEntity.ScoreListBean> items, Context context, RecyclerView recyclerView) {
            super(items, context);
            // The decoration is added on each construction, so a second sub-adapter built on the
            // same RecyclerView would add another one.
            if (recyclerView != null)
                recyclerView.addItemDecoration(new SpaceItemDecoration().createDecoration());

        }


        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends on the adapter-wide mode, not on position, so all rows of one
            // nested list share a layout.
            return layoutMode == 0 ? 0 : 1;
        }

        public void bindScores(List<PeerContentEntity.ScoreListBean> items, int position) {
            setItems(items);
            this.layoutMode = position;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            try {
                PeerContentEntity.ScoreListBean bean = items.get(position);
                // The nested row at index 1 gets color_ff6400 and every other row color_1A1A1A, in
                // both layouts.
                int color = position == 1 ? context.getColor(R.color.color_ff6400) : context.getColor(R.color.color_1A1A1A);
                if (getItemViewType(position) == 0) {

                    // Inside the sub-adapter this name resolves to PeerMakeSubAdapter.ViewHolder,
                    // not the outer holder; the type check above keeps the cast in line with
                    // onCreateViewHolder.
                    ViewHolder vh = (ViewHolder) holder;
                    vh.makeShop.setTextColor(color);
                    vh.makeShop.setText(StringUtils.nullToEmpty(bean.getMchName()));
                    vh.makeDelivery.setTextColor(color);
                    vh.makeDelivery.setText(StringUtils.nullToEmpty(bean.getSynthesize()));
                    vh.makeEven.setTextColor(color);
                    vh.makeEven.setText(StringUtils.formatAmount((bean.getPack())));
                    vh.makeTime.setTextColor(color);
                    vh.makeTime.setText(StringUtils.nullToEmpty(bean.getTaste()));
                } else {
                    ViewHolder2 vh = (ViewHolder2) holder;

                    vh.serviceShop.setTextColor(color);
                    vh.serviceShop.setText(StringUtils.nullToEmpty(bean.getMchName()));
                    vh.serviceDel.setTextColor(color);
                    vh.serviceDel.setText(StringUtils.nullToEmpty(bean.getCommentCount()));
                    vh.serviceEven.setTextColor(color);
                    vh.serviceEven.setText(StringUtils.formatAmount((bean.getReplyRate())) + "%");
                }
            } catch (Exception e) {
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 0 inflates item_peer_make2 for ViewHolder; any other type inflates
            // item_peer_make3 for ViewHolder2, matching the casts in onBindViewHolder.
            if (viewType == 0)
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_peer_make2, parent, false));
            return new ViewHolder2(LayoutInflater.from(context).inflate(R.layout.item_peer_make3, parent, false));
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_peer_make_shop)
            public TextView makeShop;
            @BindView(R.id.item_peer_make_delivery)
            public TextView makeDelivery;
            @BindView(R.id.item_peer_make_even)
            public TextView makeEven;
            @BindView(R.id.item_peer_make_time)
            public TextView makeTime;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class ViewHolder2 extends RecyclerView.ViewHolder {

            @BindView(R.id.item_peer_service_shop)
            public TextView serviceShop;
            @BindView(R.id.item_peer_service_delivery)
            public TextView serviceDel;
            @BindView(R.id.item_peer_service_even)
            public TextView serviceEven;

            public ViewHolder2(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
