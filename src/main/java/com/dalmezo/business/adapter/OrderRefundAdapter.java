/*
 * Lists the refund records of an order: first a detailed head card, then compact rows. Position 0
 * always uses VH with the include_item_refund_head layout, which nests two more RecyclerViews, one
 * for refund pictures and one for action steps. Every later position uses VH2 with
 * item_refund_apply. Both holder kinds read from backInfos, and their detail buttons open
 * RefundDetailsActivity with the record's id under "backId". replaceBackInfos refills the list
 * object the adapter was built with rather than swapping in a new one.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.Actions;
import com.dalmezo.business.bean.OrderEntity;
import com.dalmezo.business.mvp.view.UI.RefundDetailsActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class OrderRefundAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's own list when one is given, so replaceBackInfos changes that same list,
     * and the caller's later edits show up here.
     */
    public List<OrderEntity.Order.BackInfo> backInfos;
    public Context context;
    public OnActionListener listener;

    public OrderRefundAdapter(List<OrderEntity.Order.BackInfo> backInfos, Context context, RecyclerView itemRecyclerView) {
        this.context = context;
        this.backInfos = backInfos == null ? new ArrayList<>() : backInfos;
        // The layout manager and divider are set only when a RecyclerView is passed; the adapter
        // keeps no reference to it.
        if (itemRecyclerView != null) {
            itemRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            itemRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                public Paint paint;

                // Creates the paint on the first draw and reuses it on later frames.
                public final void initPaint() {
                    if (paint != null) {
                        return;
                    }
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(context.getResources().getDimensionPixelOffset(R.dimen.sw_2dp));
                    paint.setColor(Color.parseColor("#7DFFA9AC"));
                }

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Leaves a 5-pixel gap under every item; onDrawOver draws the divider at the
                    // item's bottom edge, on top of this gap.
                    outRect.bottom = 5;
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                    initPaint();
                    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                    // Walks only the children currently laid out, while positions come from the
                    // adapter, so the last-item check uses the full item count rather than
                    // childCount.
                    int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getChildAt(i);
                        View tagView = child.findViewById(R.id.item_refund_state);
                        int left = layoutManager.getLeftDecorationWidth(child);
                        int position = parent.getChildAdapterPosition(child);
                        int bottom = child.getBottom();
                        // divider under every item except the last one
                        if (childCount > 1 && position != parent.getAdapter().getItemCount() - 1) {
                            // With only one child laid out, no line is drawn at all, even if that
                            // child is not the last item.
                            c.drawLine(0, bottom, child.getRight(), bottom, paint);
                        }
                    }
                }
            });
        }
    }

    public List<OrderEntity.Order.BackInfo> getBackInfos() {
        return backInfos;
    }

    public void replaceBackInfos(List<OrderEntity.Order.BackInfo> backInfos) {
        // The copy is taken before clear because the argument may be this same list, for example
        // one obtained from getBackInfos; clearing first would empty it and add nothing back.
        List<OrderEntity.Order.BackInfo> newBackInfos = backInfos == null ? null : new ArrayList<>(backInfos);
        this.backInfos.clear();
        // A null argument just empties the list.
        if (newBackInfos != null) {
            this.backInfos.addAll(newBackInfos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return backInfos.size();
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OrderEntity.Order.BackInfo item = backInfos.get(position);
        // Position 0 is the head card; see getItemViewType.
        if (getItemViewType(position) == 0) {
            VH vh = (VH) holder;
            // Both nested adapters are emptied first, so a recycled head holder shows nothing left
            // over from an earlier record when the new one has no pictures or actions.
            bindActions(null, vh);
            bindPics(null, vh);
            // The label is a string resource followed by the reason, or an empty string when the
            // reason is null.
            vh.refundReasonTv.setText(context.getString(R.string.refund_reason) + StringUtils.nullToEmpty(item.getReason()));
            if (item.getImages() != null && !item.getImages().isEmpty()) {
                bindPics(item.getImages(), vh);
                vh.refundPicRecyclerView.setVisibility(View.VISIBLE);
            } else {
                vh.refundPicRecyclerView.setVisibility(View.GONE);
            }

            //刷新状态
            vh.refundDetailsSpeed.setText(StringUtils.nullToEmpty(item.getStatusText()) + "：" + StringUtils.formatAmount(item.getAmount()));
            if (item.getActions() != null && !item.getActions().isEmpty()) {
                bindActions(item.getActions(), vh);
                vh.refundActionsLayout.setVisibility(View.VISIBLE);
            }else{
                vh.refundActionsLayout.setVisibility(View.GONE);
            }
        } else {
            VH2 vh = (VH2) holder;
            vh.refundDetailsApply.setText(StringUtils.nullToEmpty(item.getStatusText())
                    + "：" + StringUtils.formatAmount(item.getAmount()));
            vh.refundStateApplyReason.setText(context.getString(R.string.refund_reason) + StringUtils.nullToEmpty(item.getReason()));
        }
    }

    /**
     * Reuses one StepAdapter per holder; a null list is passed straight to setItems, which is how
     * onBindViewHolder clears it.
     */
    public final void bindActions(List<Actions> actions, VH vh) {
        if (vh.actionsAdapter == null) {
            vh.actionsAdapter = new StepAdapter(null, 2, context, vh.refundActionsRecyclerView);
        }
        vh.actionsAdapter.setItems(actions);
        vh.refundActionsRecyclerView.setAdapter(vh.actionsAdapter);
    }

    /**
     * Same reuse as bindActions, but the adapter is attached before its items are set.
     */
    public final void bindPics(List<String> images, VH vh) {
        if (vh.picAdapter == null) {
            vh.picAdapter = new RefundPicAdapter(null, context, vh.refundPicRecyclerView, 3);
        }
        vh.refundPicRecyclerView.setAdapter(vh.picAdapter);
        vh.picAdapter.setItems(images);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 inflates the head layout into VH and any other value inflates the row layout
        // into VH2; the casts in onBindViewHolder rely on this pairing.
        return viewType == 0 ? new VH(LayoutInflater.from(context).inflate(R.layout.include_item_refund_head, parent, false))
                : new VH2(LayoutInflater.from(context).inflate(R.layout.item_refund_apply, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first record gets type 0; for example, three records give types 0, 1, 1.
        return position == 0 ? 0 : 1;
    }

    public class VH2 extends RecyclerView.ViewHolder {
        @BindView(R.id.refund_details_apply)
        public TextView refundDetailsApply;
        @BindView(R.id.item_refund_details_but)
        public TextView itemRefundDetailsBut;
        @BindView(R.id.refund_state_apply_reason)
        public TextView refundStateApplyReason;

        public VH2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {

            });
        }

        @OnClick({R.id.item_refund_details_but})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.item_refund_details_but:
                    Intent intent = new Intent(context, RefundDetailsActivity.class);
                    // Reads the id at the holder's current adapter position, so it follows the
                    // record even after items above it are inserted or removed.
                    intent.putExtra("backId", backInfos.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                    break;
            }
        }
    }


    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.include_state_textView)
        public ImageView includeStateTextView;
        @BindView(R.id.include_state_reason)
        public TextView refundReasonTv;
        @BindView(R.id.include_state_refund_pic_recyclerView)
        public RecyclerView refundPicRecyclerView;
        @BindView(R.id.refund_details_speed)
        public TextView refundDetailsSpeed;
        @BindView(R.id.refund_details_jump)
        public TextView refundDetailsJump;
        @BindView(R.id.include_state_refund_actions_recyclerView)
        public RecyclerView refundActionsRecyclerView;
        @BindView(R.id.include_state_refund_actions_layout)
        public RelativeLayout refundActionsLayout;
        /**
         * Nested adapters are cached per holder by bindActions and bindPics, so a recycled head
         * holder reuses them instead of building new ones.
         */
        public StepAdapter actionsAdapter;
        public RefundPicAdapter picAdapter;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.refund_details_jump})
        public void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.refund_details_jump:
                    Intent intent = new Intent(context, RefundDetailsActivity.class);
                    // Same lookup as in VH2; for the head card, this is normally position 0.
                    intent.putExtra("backId", backInfos.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnActionListener {
        void onActionSelected(String key, int expressId);
    }
}
