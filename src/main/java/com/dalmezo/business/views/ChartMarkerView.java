/*
 * Draws the marker bubble for a highlighted chart point: a name text and a count text inside a
 * yellow rounded box with a triangular pointer, placed above or below a colored background bitmap
 * that is centered on the point. The constructor picks one of four dot drawables and background
 * bitmaps by type and caches the bitmap size. refreshContent fills the two texts from the entry's
 * attached data bean. draw then places the box relative to posX and posY and renders the inflated
 * layout inside it.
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
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dalmezo.business.R;
import com.dalmezo.business.bean.AssistanceEntity;
import com.dalmezo.business.bean.ManageCustomerEntity;
import com.dalmezo.business.bean.ManageCustomerPreEntity;
import com.dalmezo.business.bean.ManageCustomerReEntity;
import com.dalmezo.business.bean.SummaryBean;

/**
 * 自定义折线图值显示框
 * 气泡图层
 */
public class ChartMarkerView extends MarkerView {

    public TextView nameText;
    public TextView validText;
    /**
     * Rasterized once in the constructor. Its size is cached in bitmapWidth and bitmapHeight,
     * which draw uses to center the bitmap on the point and to keep the box clear of it.
     */
    public Bitmap background;
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * One fill color shared by the rounded box and the pointer triangle, so the two read as a
     * single shape.
     */
    public final int highlightColor = Color.parseColor("#FFE60F");

    /**
     * arrowOffset is how far the pointer tip stands out of the box, arrowSpacing is the gap
     * between the tip and the bitmap edge, and arrowWidth is the pointer base; arrowHeight is how
     * far the base sits inside the box, and it is also the corner radius.
     */
    public final int arrowOffset = dpToPx(8);
    public final int arrowWidth = dpToPx(30);
    public final float arrowSpacing = dpToPx(2);
    public final float arrowHeight = dpToPx(20);

    /**
     * @param type 标记样式类型：0、1、2，其他值使用第四种样式
     */
    public ChartMarkerView(Context context, int type) {
        super(context, R.layout.dialog_line_marker);
        validText = findViewById(R.id.marker_valid);
        nameText = findViewById(R.id.marker_name);
        if(type == 0){
            nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_100_3fb102, 0, 0, 0); // 起

            background = loadBitmap(context,R.drawable.shape_line_marker_bg);
        }else if(type == 1){
            nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_100_ff6400, 0, 0, 0); // 起

            background = loadBitmap(context,R.drawable.shape_ass_marker_bg);
        }else if(type == 2){
            nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_100_0062ff, 0, 0, 0); // 起

            background = loadBitmap(context,R.drawable.shape_ass_marker2_bg);
        }else {
            nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_100_ff2d55, 0, 0, 0); // 起

            background = loadBitmap(context,R.drawable.shape_ass_marker3_bg);
        }
        // loadBitmap must return a bitmap here, or these two calls fail.
        bitmapWidth = background.getWidth();
        bitmapHeight = background.getHeight();
    }

    public static Bitmap loadBitmap(Context context, int drawableId) {
        Bitmap bitmap;
        // On Lollipop and above, the drawable is rasterized at its intrinsic size. This path is
        // needed for shape and vector drawables, which decodeResource cannot turn into a bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = context.getDrawable(drawableId);
            // createBitmap throws if the intrinsic width or height is zero or negative, as it is
            // for a shape with no set size, so each background drawable must declare its size.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        }

        return bitmap;
    }

    /**
     * Converts through the display density and truncates toward zero; e.g. at density 2.75, 8 dp
     * gives 22.0, so 22 px, and 30 dp gives 82.5, so 82 px.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // With no chart view attached, the library's default placement is used instead.
        if (getChartView() == null) {
            super.draw(canvas, posX, posY);
            return;
        }

        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(highlightColor);

        Paint trianglePaint = new Paint();
        trianglePaint.setStyle(Paint.Style.FILL);
        trianglePaint.setAntiAlias(true);
        trianglePaint.setColor(highlightColor);


        // These are the size of the inflated layout, which the library measures in refreshContent;
        // the box is built from them.
        float width = getWidth();
        float height = getHeight();

        // Saved so that the single restoreToCount at the end undoes every translate below.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX, posY);

        // After the translate, the origin is the point, so this puts the bitmap's center on (posX,
        // posY).
        canvas.drawBitmap(background, -bitmapWidth / 2f, -bitmapHeight / 2f, null);

        float l, t, r, b;
        // The path holds the pointer triangle. The box goes below the point when the space above
        // cannot hold the box, the pointer, the spacing and the bitmap's top half; e.g.
        // bitmapHeight 40, height 60, arrowOffset 16 and arrowSpacing 4 give a limit of 100, so
        // posY 80 puts the box below and posY 120 puts it above.
        Path path = new Path();
        // 下标
        if (posY < arrowOffset + height + arrowSpacing + bitmapHeight / 2f) {
            // draw the background,tapping offsets
            canvas.translate(0, arrowOffset + height + arrowSpacing + bitmapHeight / 2f);

            // After the shift the box spans local y from -height to 0, so the tip rises
            // arrowOffset above the box top and ends arrowSpacing below the bitmap, while the base
            // sits arrowHeight inside the box.
            path.moveTo(0, -(arrowOffset + height));
            path.lineTo(arrowWidth / 2f, -(height - arrowHeight));
            path.lineTo(-arrowWidth / 2f, -(height - arrowHeight));
            path.lineTo(0, -(arrowOffset + height));

            float w = width * 2f + arrowWidth;
            int status = posX < w ? -1 : posX == w ? 0 : 1;

            // When posX is under twice the box width plus the pointer width, the box is centered
            // on the point; otherwise it runs from -width to 50. E.g. width 100 and arrowWidth 60
            // give a limit of 260: posX 200 gives l -50 and r 50, and posX 300 gives l -100 and r
            // 50.
            l = posX < width * 2f + arrowWidth ? -width / 2f : -width;
            t = -height;
            r = posX < width * 2f + arrowWidth ? width / 2f : 50;
            b = 0;

            RectF rectF = new RectF(l, t, r, b);
            canvas.drawPath(path, trianglePaint);
            canvas.drawRoundRect(rectF, arrowHeight, arrowHeight, bgPaint);

            // Moves the origin to the box's top-left corner, which is where draw(canvas) renders
            // the texts.
            canvas.translate(l, t);
        } else {

            // draw the background,tapping offsets bottom
            canvas.translate(0, -height - arrowOffset - arrowSpacing - bitmapHeight / 2f);

            // Mirror of the branch above: the box spans 0 to height after the upward shift, and
            // the tip points down, arrowOffset below the box bottom and arrowSpacing above the
            // bitmap.
            path.moveTo(0, arrowOffset + height);
            path.lineTo(arrowWidth / 2f, height - arrowHeight);
            path.lineTo(-arrowWidth / 2f, height - arrowHeight);
            path.lineTo(0, arrowOffset + height);

            l = posX < width * 2f + arrowWidth ? -width / 2f : -width;
            t = 0;
            r = posX < width * 2f + arrowWidth ? width / 2f : 50;
            b = height;

            RectF rectF = new RectF(l, t, r, b);
            canvas.drawPath(path, trianglePaint);
            canvas.drawRoundRect(rectF, arrowHeight, arrowHeight, bgPaint);

            canvas.translate(l, t);

        }

        // View.draw renders the inflated layout at the current origin, inside the box.
        draw(canvas);
        canvas.restoreToCount(saveId);

    }

    @Override
    public MPPointF getOffset() {
        // The library's default draw places the view by this offset, and here that happens only
        // through the fallback at the top of draw. Integer division applies, so an odd width of
        // 101 gives -50.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The label and count are chosen by the runtime class of the entry's data bean. An
        // unmatched type leaves both texts as they were set for the previous entry.
        if (e.getData() instanceof SummaryBean.VisitDataBean.ValuesBean) {
            SummaryBean.VisitDataBean.ValuesBean valuedBeen = (SummaryBean.VisitDataBean.ValuesBean) e.getData();
            nameText.setText(getContext().getString(R.string.line_marker_visitor));
            validText.setText(valuedBeen.getCount());
        }else if(e.getData() instanceof AssistanceEntity.TimeResultBean){
            AssistanceEntity.TimeResultBean valuedBean = (AssistanceEntity.TimeResultBean) e.getData();
            nameText.setText(getContext().getString(R.string.line_marker_used));
            validText.setText(valuedBean.getUseCount());
        } else if(e.getData() instanceof ManageCustomerEntity.ChartsBean){
            ManageCustomerEntity.ChartsBean valuedBeen = (ManageCustomerEntity.ChartsBean) e.getData();
            // This bean supplies its own label, with a full-width colon appended.
            nameText.setText(valuedBeen.getName()+"：");
            validText.setText(valuedBeen.getCount());
        } else if(e.getData() instanceof ManageCustomerReEntity.ChartsBean){
            ManageCustomerReEntity.ChartsBean valuedBeen = (ManageCustomerReEntity.ChartsBean) e.getData();
            nameText.setText(getContext().getString(R.string.line_marker_rep));
            validText.setText(valuedBeen.getCount());
        } else if(e.getData() instanceof ManageCustomerPreEntity.ChartsBean){
            ManageCustomerPreEntity.ChartsBean valuedBeen = (ManageCustomerPreEntity.ChartsBean) e.getData();
            nameText.setText(getContext().getString(R.string.line_marker_active));
            validText.setText(valuedBeen.getCount());
        }

        // The library call measures and lays out the view, so it has to come after the text
        // changes for draw's getWidth and getHeight to fit the new texts.
        super.refreshContent(e, highlight);
    }
}
