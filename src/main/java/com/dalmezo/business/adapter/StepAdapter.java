/*
 * Lists progress steps as a vertical timeline, optionally capped at maxItems rows. The constructor
 * sets a linear layout manager and an item decoration that reserves a left margin. Over each
 * visible row, the decoration draws a connecting vertical line and a two-tone dot centered on the
 * state text. onBindViewHolder fills the title, formatted time and description, and adds an arrow
 * to the last capped row. Tapping any row opens a StepDialog with all steps, not only the shown
 * ones.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.Actions;
import com.dalmezo.business.dialog.StepDialog;

import app.util.StringUtils;
import ui.adapter.BaseListAdapter;

import java.util.List;

public class StepAdapter extends BaseListAdapter<Actions, StepAdapter.VH> {

    /**
     * A value of zero or less means no cap.
     */
    public int maxItems = -1;

    public StepAdapter(List<Actions> items, int maxItems, Context context, RecyclerView recyclerView) {
        super(items, context);
        this.maxItems = maxItems;
        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                // Created on the first draw pass and then reused; its color is switched for the
                // inner dot and reset after each row.
                public Paint paint;

                public final void initPaint() {
                    if (paint != null) return;
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(context.getResources().getDimensionPixelOffset(R.dimen.sw_2dp));
                    paint.setColor(Color.parseColor("#1A1A1A"));
                }

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every row gets the same left margin, which onDrawOver reads back as the
                    // decoration width to center the timeline. Only the first row has no top gap.
                    outRect.left = context.getResources().getDimensionPixelSize(R.dimen.sw_24dp);
                    outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : context.getResources().getDimensionPixelOffset(R.dimen.sw_20dp);
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                    initPaint();
                    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                    int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View view = parent.getChildAt(i);
                        TextView textView = view.findViewById(R.id.item_refund_state);
                        int itemWidth = layoutManager.getLeftDecorationWidth(view);
                        int adapterPosition = parent.getChildAdapterPosition(view);
                        // Integer division: a 25-pixel margin gives x = 12.
                        float startX = itemWidth / 2;
                        float startY = view.getTop() + textView.getHeight() / 2;
                        // Extends past the row by the same gap used as the next row's top offset,
                        // so the line reaches the next row.
                        float stopY = view.getBottom() + context.getResources().getDimensionPixelOffset(R.dimen.sw_20dp);

                        // If sw_12dp is 12 px and sw_2dp is 2 px, the outer radius is 6 and the
                        // inner 4, leaving a 2-pixel ring.
                        int outRadius = context.getResources().getDimensionPixelSize(R.dimen.sw_12dp) / 2;
                        int innerRadius = outRadius - context.getResources().getDimensionPixelOffset(R.dimen.sw_2dp);
                        // childCount counts visible rows only, not every adapter item.
                        if (childCount > 1) {//多个item才画线
                            if (adapterPosition == 0) {//第一item，画竖线，线条从上中心到下bottom边

                                // Starts a stroke width below the dot's center, so the line hangs
                                // down from the dot.
                                c.drawLine(startX, startY + paint.getStrokeWidth(), startX, stopY, paint);
                            } else if (adapterPosition == parent.getAdapter().getItemCount() - 1) {//最后一个item，渲染坚线，从顶部到中心
                                c.drawLine(startX, view.getTop(), startX, startY, paint);
                            } else {
                                c.drawLine(startX, view.getTop(), startX, stopY, paint);
                            }
                        }
                        c.drawCircle(startX, startY, outRadius, paint);
                        // The inner dot is drawn in a second color over the outer one, then the
                        // base color is restored for the next row's line.
                        paint.setColor(Color.parseColor("#FFE60F"));
                        c.drawCircle(startX, startY, innerRadius, paint);
                        paint.setColor(Color.parseColor("#1A1A1A"));


                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // maxItems 3 with five steps gives 3 rows, with two steps gives 2, and with -1 gives the
        // base count.
        return maxItems > 0 ? (items.size() > maxItems ? maxItems : items.size()) : super.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Actions data = items.get(position);
        holder.itemRefundState.setText(StringUtils.nullToEmpty(data.getTitle()));
        String createTime = StringUtils.nullToEmpty(data.getCreateTime());
        // The time must parse as a long. A non-numeric value throws NumberFormatException; an
        // empty one shows nothing.
        holder.itemRefundDate.setText(createTime.isEmpty() ? "" : StringUtils.formatDate(Long.valueOf(createTime), "MM-dd HH:mm"));
        holder.itemRefundExplain.setText(StringUtils.nullToEmpty(data.getDescription()));
        // With maxItems 3 the arrow goes on position 2, which exists only when at least three
        // steps are present.
        holder.itemRefundState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, maxItems > 0
                && position == maxItems - 1 ? R.mipmap.arrow_right : 0, 0);
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_refund_step, parent, false));
    }


    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_refund_state)
        public TextView itemRefundState;
        @BindView(R.id.item_refund_date)
        public TextView itemRefundDate;
        @BindView(R.id.item_refund_explain)
        public TextView itemRefundExplain;

        public VH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this::showStepDialog);
        }

        private void showStepDialog(View v) {
            // Passes the whole list, so a capped list still shows every step in the dialog.
            new StepDialog(context).showRefund(items);
        }
    }
}
