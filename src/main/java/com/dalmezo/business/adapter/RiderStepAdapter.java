/*
 * Shows a list of step actions as a vertical timeline, with a title and a time to the second on
 * each row. When given a RecyclerView, the constructor adds an item decoration that reserves a
 * left gutter and gaps between rows. It then draws connector lines and a two-colour ring beside
 * each visible row. Unlike the refund timeline it sets no layout manager. The caller must attach
 * one before drawing, because the decoration reads the gutter width through it.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.Actions;

import java.util.List;

import ui.adapter.BaseListAdapter;

import app.util.StringUtils;

public class RiderStepAdapter extends BaseListAdapter<Actions,RiderStepAdapter.ViewHolder> {
    public RiderStepAdapter(List<Actions> items, Context context, RecyclerView recyclerView) {
        super(items, context);
        if (recyclerView != null){
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                public Paint paint;
                // The paint is built once, on the first draw, and shared by all rows. Its color is
                // switched while drawing a ring and set back afterwards.
                public final void initPaint(){
                    if (paint != null){
                        return;
                    }
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(context.getResources().getDimensionPixelOffset(R.dimen.sw_2dp));
                    paint.setColor(Color.parseColor("#1A1A1A"));
                }

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Same geometry as the refund timeline: a 24dp gutter on every row and a 20dp
                    // gap above every row but the first.
                    outRect.left = context.getResources().getDimensionPixelSize(R.dimen.sw_24dp);
                    outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : context.getResources().getDimensionPixelOffset(R.dimen.sw_20dp);
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                    // Nothing is drawn while the adapter has no list, which also delays creating
                    // the paint.
                    if (getItems() == null){
                        return;
                    }
                    initPaint();
                    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                    int childCount = parent.getChildCount();
                    View child;
                    View itemTitle;
                    int left,bottom,top, position;
                    for (int i = 0; i < childCount; i++) {
                        child = parent.getChildAt(i);
                        itemTitle = child.findViewById(R.id.item_step_title);
                        left = layoutManager.getLeftDecorationWidth(child);
                        bottom = child.getBottom();
                        top = child.getTop();
                        //获取当前下标
                        position = parent.getChildAdapterPosition(child);
                        // drawX is the gutter's centre and drawY the middle of the title. For
                        // example, a 72 px gutter and a row at top 200 with a 30 px title give 36
                        // and 215. marginTop equals the row gap, so a line ending at bottom plus
                        // marginTop meets the next row's top when rows have no margins.
                        int drawX = left / 2;
                        int drawY = top + itemTitle.getHeight() / 2;
                        int marginTop = context.getResources().getDimensionPixelOffset(R.dimen.sw_20dp);
                        // The ring's outer radius is half of 12dp. With more than one visible
                        // child, the first row's line runs from just below its marker downward,
                        // and a middle row's line spans from its top to that same depth. The
                        // adapter's last item gets only a segment from its top to its marker, so
                        // the track stops there.
                        int radius = context.getResources().getDimensionPixelSize(R.dimen.sw_12dp) / 2;
                        //只有一个item
                        if (childCount <= 1) {
                            //不画竖线
                        } else {
                            //第一项
                            if (position == 0) {
                                //画中心竖线
                                c.drawLine(drawX, drawY + paint.getStrokeWidth(), drawX, bottom + marginTop, paint);
                                //最后一项
                            } else if (position == parent.getAdapter().getItemCount() - 1) {
                                //画中心竖线
                                c.drawLine(drawX, top, drawX, top + itemTitle.getHeight() / 2, paint);
                                //中间项
                            } else {
                                //画中心竖线
                                c.drawLine(drawX, top, drawX, bottom + marginTop, paint);
                            }
                        }
                        // The ring is two circles: one of full radius in the line color, then one
                        // 2dp smaller in the second color on top, which leaves a 2dp border. Both
                        // are drawn after the line, so they cover the line's end.
                        paint.setColor(Color.parseColor("#1A1A1A"));
                        c.drawCircle(drawX, drawY, radius, paint);
                        paint.setColor(Color.parseColor("#FFE60F"));
                        c.drawCircle(drawX,drawY,radius - context.getResources().getDimensionPixelOffset(R.dimen.sw_2dp),paint);
                        // Set back to the line color so the next row's line is not drawn in the
                        // ring's inner color.
                        paint.setColor(Color.parseColor("#1A1A1A"));
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Actions step = items.get(position);
        holder.itemStepTitle.setText(step.getTitle());
        // A null or empty createTime shows no time. Any other value must parse as a long, or
        // Long.valueOf throws NumberFormatException. The time shows seconds, unlike the refund timeline.
        String createTime = StringUtils.nullToEmpty(step.getCreateTime());
        holder.itemStepTime.setText(createTime.isEmpty() ? "" : StringUtils.formatDate(Long.valueOf(createTime),"MM-dd HH:mm:ss"));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_step, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_step_title)
        public TextView itemStepTitle;
        @BindView(R.id.item_step_time)
        public TextView itemStepTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
