/*
 * Draws a two-tab selector bar and reports taps. onSizeChanged derives the tab width and curve
 * sizes from the view width. onDraw paints each tab either as a plain rounded block or, for the
 * selected one, as a path whose lower corners flare out toward the bottom edge. onTouchEvent maps
 * a touch's x to a tab index, notifies the listener and redraws. The first tab shows a fixed
 * label; the second shows dateText, which starts as the current month and is replaced through
 * setDateText.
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
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalmezo.business.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BarView extends View {
    public static final float cornerRadius = 20;
    public int viewWidth;
    public int viewHeight;
    /**
     * -1 means no tab is drawn selected; setDateText resets it to this.
     */
    public int selectedTab = -1;
    /**
     * Only the array's length is used, for the tab count and the touch mapping; the drawn labels
     * are chosen in onDraw.
     */
    public String[] tabTitles = new String[]{"全部套餐▲", "2023-10▲"};
    public Paint paint;
    public int backgroundColor;
    public float tabWidth;
    public float tabHeight;
    public Path tabPath;
    public float tabGap;
    public float curveWidth;
    public float curveRadius;
    public TabClickListener tabClickListener;
    public int selectedIndex;
    public Bitmap icon;
    public Bitmap iconAlt;
    public Paint bitmapPaint;
    public String dateText = "";

    public BarView(Context context) {
        this(context, null);
    }

    public BarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        selectedIndex = -1;
        backgroundColor = Color.parseColor("#f6f7fc");
        // Fixed pixel height, not scaled by screen density.
        tabHeight = 44 * 3;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        tabPath = new Path();
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        icon = BitmapFactory.decodeResource(getResources(), R.mipmap.more_2);
        iconAlt = BitmapFactory.decodeResource(getResources(), R.mipmap.more_2);
        // The pattern yyyy-MM in the default locale gives the current month as the initial label.
        dateText = new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    public void setDateText(String dateText) {
        // Clearing the selection makes both tabs redraw as plain blocks showing the new text.
        selectedTab = -1;
        this.dateText = dateText;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        tabPath.reset();
        // Reset on each pass because the selected branch switches the style to FILL, which then
        // also applies to later tabs in the same pass.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        for (int i = 0; i < tabTitles.length; i++) {
            // Tabs are tabWidth plus 20 px apart after a 20 px margin; at width 1000, tabWidth is
            // 470, so tab 0 starts at 20 and tab 1 at 510.
            float currentLeft = i * (tabWidth + tabGap * 2) + 20;
            float startX;
            if (selectedTab == i) {
                paint.setColor(backgroundColor);
                // The path starts at the bottom-left, curves up over curveWidth into the tab's
                // side, rounds the top corners with curveRadius and ends flaring out at the
                // bottom-right; filling closes it along the bottom edge.
                tabPath.moveTo(currentLeft, tabHeight);
                startX = currentLeft + curveWidth;
                tabPath.quadTo(startX, tabHeight, startX, tabHeight / 2 + 40);
                tabPath.lineTo(startX, tabHeight / 2);
                tabPath.quadTo(startX, 0, startX + curveRadius, 0);
                tabPath.lineTo(startX + tabWidth - 2 * curveRadius, 0);
                tabPath.quadTo(startX + tabWidth - curveRadius, 0, startX + tabWidth - curveRadius, tabHeight / 2);
                tabPath.lineTo(startX + tabWidth - curveRadius, tabHeight / 2 + 40);
                tabPath.quadTo(startX + tabWidth - curveRadius, tabHeight, startX + tabWidth - curveRadius + curveWidth, tabHeight);
                canvas.drawPath(tabPath, paint);
                paint.setColor(Color.parseColor("#ff6400"));
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.sw_16sp));
                float textWidth = paint.measureText(i == 0 ? "全部套餐" : dateText);
                float textHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
                // The text is centred in the tab, then moved 15 px left to make room for the icon,
                // which is drawn 10 px after the text with its top half the text height above the
                // baseline.
                float textX = currentLeft + tabWidth / 2 - textWidth / 2 - 15;
                float textY = tabHeight / 2;
                canvas.drawText(i == 0 ? "全部套餐" : dateText, textX, textY, paint);
                canvas.drawBitmap(icon, textX + textWidth + 10, textY - textHeight / 2, bitmapPaint);
            } else {
                paint.setColor(backgroundColor);
                RectF rectF = new RectF();
                rectF.left = currentLeft;
                rectF.top = 0;
                rectF.right = currentLeft + tabWidth;
                // Unselected blocks stop 20 px short of the tab height, so the selected tab's
                // shape stands taller.
                rectF.bottom = tabHeight - 20;
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
                paint.setColor(Color.parseColor("#71768C"));
                paint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.sw_16sp));
                float textWidth = paint.measureText(i == 0 ? "全部套餐" : dateText);
                float textHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
                float textX = currentLeft + tabWidth / 2 - textWidth / 2 - 15;
                float textY = tabHeight / 2;
                canvas.drawText(i == 0 ? "全部套餐" : dateText, textX, textY, paint);
                canvas.drawBitmap(icon, textX + textWidth + 10, textY - textHeight / 2, bitmapPaint);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Two tabs fill the width minus three 20 px margins; curveWidth comes to 20 and
        // curveRadius to 50.
        tabWidth = (w - cornerRadius * 3) / 2;
        tabGap = 10;
        curveWidth = tabGap * 2;
        curveRadius = tabGap * 5;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Divides x by half the width plus 20; at width 1000 the divisor is 520, so x =
                // 300 gives tab 0 and x = 600 gives tab 1.
                int position = (int) (event.getX() / ((getWidth() * 1.0f / tabTitles.length) + cornerRadius));
                // Touching the tab that is already selected is not consumed and sends no callback.
                if (selectedTab == position) {
                    return false;
                }
                if (tabClickListener != null) {
                    // The listener runs before selectedTab changes, so it still sees the old value
                    // through the view.
                    tabClickListener.onTabClick(position);
                }
                selectedTab = position;
                invalidate();
                break;
        }
        return true;
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public interface TabClickListener {
        void onTabClick(int position);
    }

}
