/*
 * Shows the steps of a financial order as a vertical timeline. Each row shows a title, a
 * description and a formatted creation time. When a RecyclerView is passed in, an item decoration
 * indents every row, spaces the rows out, paints a dot beside each title and joins the dots with
 * line segments. The decoration reads the adapter's item list at draw time, so it draws nothing
 * while that list is null or empty.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.Actions;

import androidx.annotation.NonNull;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class FinancialOrderDetailStepAdapter extends BaseListAdapter<Actions, FinancialOrderDetailStepAdapter.ViewHolder> {

    public FinancialOrderDetailStepAdapter(List<Actions> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null) {
            // Timeline: a dot beside each step title, joined by a vertical line
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Gap below each row except the last. The connecting lines also extend by this
                // amount, so they cross the gap into the next row.
                public int bottomSpacing;
                public Resources resources;
                public Paint paint;

                {
                    resources=context.getResources();
                    bottomSpacing = resources.getDimensionPixelSize(R.dimen.sw_30dp);
                }

                // Builds the paint on the first draw and reuses it afterwards. Its stroke width
                // also sets how far below the dot center the first row's line starts.
                public final void initPaint() {
                    if (paint != null) {
                        return;
                    }
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(resources.getDimensionPixelOffset(R.dimen.sw_2dp));
                    paint.setColor(Color.parseColor("#FF6800"));
                }

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The left inset leaves a gutter where the dots and lines are drawn.
                    outRect.left=resources.getDimensionPixelSize(R.dimen.sw_27dp);
                    // The last item gets no bottom gap, so nothing trails below the final step.
                    if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.bottom = 0;
                    } else {
                        outRect.bottom = bottomSpacing;
                    }
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                    if (getItems() == null || getItems().isEmpty()) {
                        return;
                    }
                    initPaint();
                    int left;
                    left = 0;
                    int length = resources.getDimensionPixelOffset(R.dimen.sw_12dp);
                    int childCount = parent.getChildCount();
                    for (int index = 0; index < childCount; index++) {
                        View view = parent.getChildAt(index);
                        int position=parent.getChildAdapterPosition(view);

                        View dot = view.findViewById(R.id.item_financial_order_step_title);
                        // All drawing sits at x = length / 2 from the list's left edge. If the
                        // 12dp dimension resolves to 12 pixels, centerX is 6, inside the 27dp
                        // gutter.
                        int centerX = left + (length / 2);
                        // The dot sits half the title view's height below the row's top.
                        int centerY = dot.getHeight() / 2 + view.getTop();
                        c.drawCircle(centerX, centerY, resources.getDimensionPixelOffset(R.dimen.sw_6dp), paint);
                        // childCount counts only rows attached on screen, so when a single row is
                        // visible only its dot is drawn.
                        if(childCount>1) {
                            // The first step gets a line from just below its dot center to the
                            // bottom of its gap. The last step gets a line from the row's top down
                            // to its dot center, and every other step a line across the whole row
                            // and its gap. Together the segments form one continuous line through
                            // the visible dots.
                            if (position == 0) {
                                c.drawLine(centerX, centerY + paint.getStrokeWidth(), centerX, view.getBottom() + bottomSpacing, paint);
                            } else if (position == parent.getAdapter().getItemCount() - 1) {
                                c.drawLine(centerX, view.getTop(), centerX, view.getTop() + (dot.getHeight() / 2), paint);
                            } else {
                                c.drawLine(centerX, view.getTop(), centerX, view.getBottom() + bottomSpacing, paint);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Actions entity = items.get(position);
        setTextFormatted(holder.titleTV, entity.getTitle());
        setTextFormatted(holder.descTV, entity.getDescription());
        // A null or empty createTime shows no date. Any other value is parsed as a long;
        // Long.valueOf throws on a non-numeric value, and nothing here catches it.
        String createTime = StringUtils.nullToEmpty(entity.getCreateTime());
        setTextFormatted(holder.dateTV, createTime.isEmpty() ? "" : StringUtils.formatDate(Long.valueOf(createTime), "yyyy-MM-dd HH:mm:ss"));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_finanacial_order_step, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_financial_order_step_title)
        public TextView titleTV;
        @BindView(R.id.item_financial_order_step_desc)
        public TextView descTV;
        @BindView(R.id.item_financial_order_step_date)
        public TextView dateTV;

        /**
         * The views are looked up once per holder, when the row view is inflated, and reused on
         * every later bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
