/*
 * A chart marker that lists the strings attached to a highlighted entry. refreshContent passes the
 * entry's data, when it is a collection, to the inner adapter, and each row shows one string with
 * a dot drawable chosen by type and row position. draw paints a background bitmap centred on the
 * point, then a rounded box with a pointing triangle above or below it depending on the room
 * available, and finally the marker's own layout inside that box.
 */
package com.dalmezo.business.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dalmezo.business.R;

import ui.adapter.BaseListAdapter;
import app.util.StringUtils;

import java.util.Collection;
import java.util.List;

public class GroupMarkerView extends MarkerView {

    public RecyclerView recyclerView;
    public SubAdapter adapter;
    /**
     * Rendered once in the constructor from a drawable; its size sets how far the box keeps from
     * the point.
     */
    public Bitmap background;
    public final int highlightColor = Color.parseColor("#FFE60F");
    public int backgroundWidth;
    public int backgroundHeight;
    public final int arrowHeight = dpToPx(8);
    public final int arrowWidth = dpToPx(30);
    public final float gap = dpToPx(2);
    public final float boxRadius = dpToPx(20);
    /**
     * Selects the row dot scheme in SubAdapter.onBindViewHolder; values other than 1, 2 and 4 use
     * the default.
     */
    public int type = 1;

    public GroupMarkerView(Context context, int type) {
        super(context, R.layout.dialog_group_marker);
        this.type = type;
        recyclerView = findViewById(R.id.marker_rv);
        adapter = new SubAdapter(null, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        Bitmap bitmap = drawableToBitmap(context, R.drawable.shape_ass_marker_bg);
        backgroundWidth = bitmap.getWidth();
        backgroundHeight = bitmap.getHeight();
        background = bitmap;
    }

    /**
     * On Lollipop and later the drawable is rendered at its intrinsic size, so it needs a positive
     * intrinsic width and height; earlier levels decode it as a bitmap resource.
     */
    public static Bitmap drawableToBitmap(Context context, int drawableId) {
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = context.getDrawable(drawableId);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        }
        return bitmap;
    }

    public final int dpToPx(int dp) {
        // Truncates toward zero, e.g. 2dp at density 2.625 gives 5 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Without a chart view, the library's own placement, which uses getOffset, is used
        // instead.
        if (getChartView() == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(highlightColor);
        //画箭头
        Paint arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);
        arrowPaint.setColor(highlightColor);
        //获取自定义markerview的宽高
        float width = getWidth();
        float height = getHeight();
        int save = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX, posY);
        canvas.drawBitmap(background, -backgroundWidth / 2f, -backgroundHeight / 2f, null);
        //画三角形
        Path path = new Path();
        RectF rect;
        // The box goes below the point when there is not enough room above it; with marker height
        // 200, arrowHeight 24, gap 6 and a 30 px background, this holds for posY under 245.
        if (posY < height + arrowHeight + gap + backgroundHeight / 2f) {
            canvas.translate(0,  height + arrowHeight + gap + backgroundHeight / 2f);
            // The tip at -(height + arrowHeight) lands, after the shift, gap plus half the
            // background below the point; the base lies boxRadius inside the box's top so the
            // rounded corner does not cut it.
            path.moveTo(0, -(height + arrowHeight));
            path.lineTo(arrowWidth / 2f, -(height - boxRadius));
            path.lineTo(-arrowWidth / 2f, -(height - boxRadius));
            path.lineTo(0, -(height + arrowHeight));
            // Near the left edge the box is centred on the point; further right it runs from one
            // marker width left of the point to 50 px right of it.
            final float left = posX < width + arrowWidth * 3 ? -width / 2 : -width;
            final float right = posX < width + arrowWidth * 3 ? width / 2 : 50f;
            final float top = -height;
            rect = new RectF(left, top, right, 0);
            canvas.drawPath(path, arrowPaint);
            canvas.drawRoundRect(rect, boxRadius, boxRadius, paint);
            // Moves the origin to the box's top-left so the layout drawn next lands inside it.
            canvas.translate(left, top);
        } else {
            // Mirrors the branch above: the box ends above the point and the tip points down to
            // gap plus half the background above it.
            canvas.translate(0, -height - arrowHeight - gap - backgroundHeight / 2f);
            path.moveTo(0, height + arrowHeight);
            path.lineTo(arrowWidth / 2f, height - boxRadius);
            path.lineTo(-arrowWidth / 2f, height - boxRadius);
            path.lineTo(0, height + arrowHeight);
            final float left = posX < width + arrowWidth * 3 ? -width / 2 : -width;
            final float right = posX < width + arrowWidth * 3 ? width / 2 : 50f;
            rect = new RectF(left, 0, right, height);
            canvas.drawPath(path, arrowPaint);
            canvas.drawRoundRect(rect, boxRadius, boxRadius, paint);
            canvas.translate(left, 0);
        }
        // Draws the marker's inflated layout, with its list rows, at the translated origin; the
        // restore then undoes every translation.
        draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally and lifts it 20 px above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e.getData() instanceof Collection) {
            List subList = (List) e.getData();
            // Set before super.refreshContent, which measures and lays out the marker, so its size
            // reflects the new rows.
            adapter.setItems(subList);
        }
        super.refreshContent(e, highlight);
    }

    public class SubAdapter extends BaseListAdapter<String, SubAdapter.VHSub> {
        public SubAdapter(List<String> items, Context context) {
            super(items, context);
        }

        @Override
        public void onBindViewHolder(@NonNull VHSub holder, final int position) {
            // Any failure while binding is swallowed, and the recycled row keeps what it showed
            // before.
            try {
                final String item = items.get(position);
                holder.itemDataValue.setText(StringUtils.nullToEmpty(item));
                // Type 1 marks the first row with shape_100_0062ff and the rest with
                // shape_100_3fb102, type 2 uses shape_100_ff6400 for all rows, and type 4 uses
                // shape_100_0062ff first and shape_100_ff6400 after.
                switch (type) {
                    case 1:
                        holder.itemDataValue.setCompoundDrawablesWithIntrinsicBounds(position != 0 ? R.drawable.shape_100_3fb102 : R.drawable.shape_100_0062ff, 0, 0, 0);
                        break;
                    case 2:
                        holder.itemDataValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_100_ff6400, 0, 0, 0);
                        break;
                    case 4:
                        holder.itemDataValue.setCompoundDrawablesWithIntrinsicBounds(position != 0 ? R.drawable.shape_100_ff6400 : R.drawable.shape_100_0062ff, 0, 0, 0);
                        break;
                    default:
                        holder.itemDataValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_100_3fb102, 0, 0, 0);
                        break;
                }
            } catch (Exception ex) {
            }
        }

        @NonNull
        @Override
        public VHSub onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_line_marker, parent, false);
            return new VHSub(convertView);
        }

        public class VHSub extends RecyclerView.ViewHolder {
            @BindView(R.id.marker_valid)
            public TextView itemDataValue;

            public VHSub(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
