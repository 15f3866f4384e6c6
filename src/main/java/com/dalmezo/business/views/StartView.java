package com.dalmezo.business.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalmezo.business.R;

import androidx.annotation.Nullable;

import java.math.BigDecimal;

/**
 * Draws a row of star bitmaps side by side; each star's image is picked by setImageData and scaled
 * to starWidth by starHeight when both are set.
 */
public class StartView extends View {

    //画笔
    public Paint paint;

    //图片数组
    public int[] starIcons;

    //默认星数量
    public int starCount = 5;

    //星宽度
    public int starWidth = 0;

    //星高度
    public int starHeight = 0;

    //间距
    public int starSpacing = 0;

    public StartView(Context context) {
        this(context, null);
    }

    public StartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }


    /**
     * Reads the StartView attributes, then sizes starIcons to starCount once. Later calls to
     * setImageData fill this array but never change its length.
     */
    public final void initAttributes(AttributeSet attrs) {
        paint = new Paint();
         /*设置抗锯齿*/
        paint.setAntiAlias(true);
        // 获取自定义属性
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StartView, 0, 0);

        // 解析属性
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                //设置星数量
                case R.styleable.StartView_sv_starCount:
                    starCount = ta.getInt(ta.getIndex(i), starCount);
                    break;
                case R.styleable.StartView_sv_starSpacing:
                    starSpacing = ta.getDimensionPixelSize(ta.getIndex(i), starSpacing);
                    break;
                case R.styleable.StartView_sv_starWidth:
                    starWidth = ta.getDimensionPixelSize(ta.getIndex(i), starWidth);
                    break;
                case R.styleable.StartView_sv_starHeight:
                    starHeight = ta.getDimensionPixelSize(ta.getIndex(i), starHeight);
                    break;
            }
        }
        ta.recycle();  // 对于TypedArray需要回收
        //初始化数据
        starIcons = new int[starCount];
        // Runs with the star count as the rating, so every star starts as the full icon.
        setImageData(starCount);
    }

    /**
     * @see #measure(int, int)
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int[] wh = drawStars(null);
        setMeasuredDimension(wh[0], wh[1]);
    }

    /**
     * Called when the size of this view has changed.
     *
     * @param w    Current width of this view.
     * @param h    Current height of this view.
     * @param oldw Old width of this view.
     * @param oldh Old height of this view.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 绘制控件本身，.
     *
     * @param canvas 画布
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画星
        drawStars(canvas);
    }


    /**
     * Used for both measuring (canvas null) and drawing. It returns the total width, which
     * includes a trailing starSpacing after the last star, and the height of the last star. With 5
     * stars of width 20 and spacing 4 the width is 5*(20+4)=120. With zero stars it returns {0,0}.
     */
    public final int[] drawStars(Canvas canvas) {
        int measureWidth = 0;
        int measureHeight = 0;

        for (int i = 0; i < starIcons.length; i++) {
            //绘制position位置的图片
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), starIcons[i]);
            //缩放期望的大小-----由代为设置。不由图片决定
            bitmap = scaleBitmap(bitmap, starWidth, starHeight);
            //绘制图片
            if (canvas != null) {
                // Stars are placed left to right at y=0; each x offset is the running width of the
                // stars before it.
                canvas.drawBitmap(bitmap, measureWidth, 0, paint);
            }
            //计算相对位置
            measureWidth += bitmap.getWidth() + starSpacing;
            //计算高度
            measureHeight = bitmap.getHeight();
        }
        return new int[]{measureWidth, measureHeight};
    }

    /**
     * bitmap是要缩放的图片
     *
     * @param bitmap 位图
     * @param w      宽度
     * @param h      hight
     * @return bitmap
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        // If w or h is 0 (the default when the attribute is absent), the star keeps its image's
        // own size, since a zero scale would give an empty bitmap, which createBitmap rejects.
        if (w <= 0 || h <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float ws = (float) w / width;
        float hs = (float) h / height;

        matrix.postScale(ws, hs); // 长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * 设置图片
     */
    public void setImageData(float count) {
        // Truncates the rating to one decimal place and splits it at the dot. For example, 3.76
        // becomes "3.7", giving split {"3","7"}. Any nonzero decimal digit marks one half star.
        String[] split =
                String.valueOf(BigDecimal.valueOf(count).setScale(1, BigDecimal.ROUND_DOWN).floatValue()).split("\\.");
        if (split != null && split.length > 0) {
            // Ratings below 1 show at most a half star, and only when the decimal digit is exactly
            // 5. A rating of 0.7 shows all empty stars.
            if ("0".equals(split[0])) {
                for (int i = 0; i < starIcons.length; i++) {
                    if (i == 0 && "5".equals(split[1])) {
                        starIcons[i] = R.mipmap.icon_evaluate_2;
                    } else {
                        starIcons[i] = R.mipmap.icon_evaluate_1;
                    }
                }
            } else {
                int fullStars = Integer.valueOf(split[0]);
                boolean halfStarPending = true;
                for (int i = 0; i < starIcons.length; i++) {
                    if (i < fullStars) {
                        starIcons[i] = R.mipmap.icon_evaluate;
                    } else if (halfStarPending && Integer.valueOf(split[1]) > 0) {
                        starIcons[i] = R.mipmap.icon_evaluate_2;
                        halfStarPending = false;
                    } else {
                        starIcons[i] = R.mipmap.icon_evaluate_1;
                    }
                }
            }
        }
        // The star images changed, so the view must redraw; the measured size stays the same.
        invalidate();
    }

}
