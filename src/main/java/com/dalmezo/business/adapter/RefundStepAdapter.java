/*
 * Shows the steps of a refund as a vertical timeline, with a state title, a formatted time and a
 * description on each row. When given a RecyclerView, the constructor sets a linear layout manager
 * and adds a decoration. That decoration reserves a gutter and gaps in getItemOffsets, then paints
 * markers over the visible rows in onDrawOver. The first row gets an image marker and a
 * highlighted title, and every later row gets a filled circle. Connector lines run down from every
 * row except the last when more than one row is visible.
 */
package com.dalmezo.business.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class RefundStepAdapter extends BaseListAdapter<Actions,RefundStepAdapter.VH> {
    public RefundStepAdapter(List<Actions> items, int position, Context context, RecyclerView recyclerView) {
        super(items, context);
        // With a null RecyclerView the adapter still binds data but installs no layout manager and
        // no timeline decoration.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                public Paint paint;
                public Bitmap bitmap;
                // Creates the paint and decodes the marker bitmap only on the first draw; later
                // frames reuse both.
                public final void initPaint() {
                    if (paint != null) {
                        return;
                    }
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(context.getResources().getDimensionPixelOffset(R.dimen.sw_2dp));
                    paint.setColor(Color.parseColor("#FF8601"));
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.select2);
                }
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every row gets a 24dp left gutter for the markers. Rows after the first also
                    // get a 20dp gap above, so the track lines can cross into it.
                    outRect.left = context.getResources().getDimensionPixelSize(R.dimen.sw_24dp);
                    outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : context.getResources().getDimensionPixelOffset(R.dimen.sw_20dp);
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                    initPaint();
                    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                    // Only attached children are walked, so markers and lines are drawn just for
                    // the rows on screen, at their current positions.
                    int childCount = parent.getChildCount();
                    View child;
                    View itemTitle;
                    int left,bottom,top, position;
                    for (int i = 0; i < childCount; i++) {
                        child = parent.getChildAt(i);
                        itemTitle = child.findViewById(R.id.item_refund_state);
                        left = layoutManager.getLeftDecorationWidth(child);
                        bottom = child.getBottom();
                        top = child.getTop();
                        //获取当前下标
                        position = parent.getChildAdapterPosition(child);
                        // The marker column is the middle of the gutter and the marker sits
                        // halfway down the title. For example, a 72 px gutter and a row at top 100
                        // with a 40 px title give drawX 36 and drawY 120.
                        int drawX = left / 2;
                        int drawY = top + itemTitle.getHeight() / 2;
                        // Each line ends marginTop (15dp) below its row's bottom, inside the 20dp
                        // gap. When only one child is visible no line is drawn. The first row's
                        // line starts below its image marker, at drawY plus the stroke width plus
                        // bitmapMargin. A middle row's line starts marginTop below its marker, and
                        // the adapter's last item draws no line.
                        int marginTop = context.getResources().getDimensionPixelOffset(R.dimen.sw_15dp);
                        int radius = context.getResources().getDimensionPixelSize(R.dimen.sw_12dp) / 2;
                        int bitmapMargin = context.getResources().getDimensionPixelOffset(R.dimen.sw_10dp);
                        int recyclerPadding = context.getResources().getDimensionPixelOffset(R.dimen.sw_2dp);
                        //只有一个item
                        if (childCount <= 1) {
                            //不画竖线
                        } else {
                            //第一项
                            if (position == 0) {
                                //画中心竖线
                                c.drawLine(drawX, drawY + paint.getStrokeWidth() + bitmapMargin, drawX, bottom + marginTop, paint);
                                //最后一项
                            } else if (position == parent.getAdapter().getItemCount() - 1) {
                                //不画竖线
                                //中间项
                            } else {
                                //画中心竖线
                                c.drawLine(drawX, drawY + marginTop, drawX, bottom + marginTop, paint);
                            }
                        }
                        // The first row draws the bitmap with its left edge at the 2dp padding and
                        // its top bitmapMargin above the marker centre. Other rows draw a circle
                        // whose radius is half of 12dp, using the same paint as the lines.
                        if (position == 0){
                            c.drawBitmap(bitmap,recyclerPadding,drawY - bitmapMargin,paint);
                        }else {
                            c.drawCircle(drawX, drawY, radius, paint);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Actions actions = items.get(position);
        // Position 0 gets the highlight color, which matches the decoration's distinct first
        // marker; all other rows use the plain color.
        holder.itemRefundState.setTextColor(position == 0 ? context.getColor(R.color.color_ff8601) : context.getColor(R.color.color_1A1A1A));
        holder.itemRefundState.setText(StringUtils.nullToEmpty(actions.getTitle()));
        // A missing createTime leaves the date blank. Otherwise it must parse as a long, or
        // Long.valueOf throws NumberFormatException and the bind fails.
        String createTime = StringUtils.nullToEmpty(actions.getCreateTime());
        if (createTime.isEmpty()) {
            holder.itemRefundDate.setText("");
        } else {
            holder.itemRefundDate.setText(StringUtils.formatDate(Long.valueOf(createTime),"MM-dd HH:mm"));
        }
        // A null description shows as empty text.
        holder.itemRefundExplain.setText(StringUtils.nullToEmpty(actions.getDescription()));
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_refund_details_step,parent,false));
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
            ButterKnife.bind(this,itemView);
        }
    }
}
