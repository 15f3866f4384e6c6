/*
 * Draws a bottom tab bar on a canvas and turns taps into tab selection with an animated highlight.
 * At construction, initTabs picks the labels and decoded icons from the user's module info.
 * onMeasure derives the height from the icon and text size. onDraw paints a white shadowed bar,
 * then each tab's icon and label, and gives the selected tab a colored disc. onTouchEvent maps a
 * tap to a tab, tells the listener, and runs an animator; updateAnimProgress stores its value in
 * animProgress, which shapes both the bar outline and the disc on each redraw.
 */
package com.dalmezo.business.views;

import android.animation.ValueAnimator;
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
import android.view.animation.BounceInterpolator;

import app.util.ScreenUtils;
import app.util.StringUtils;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.User;

import androidx.annotation.Nullable;

public class TabView extends View {

    /**
     * Ratio for cubic Bezier control points that approximates a quarter circle; it shapes the bump
     * in the bar's top edge and the lower half of the selected disc.
     */
    public static float BEZIER_KAPPA = 0.55194F;

    /**
     * 5dp converted to pixels in initTabs; every offset, radius and margin used in measuring and
     * drawing is a multiple of it.
     */
    public float unit;

    //标签
    public int wmTitles[] = {R.string.main_order, R.string.main_shop_manager_title, R.string.main_group_manager
            , R.string.main_mine};
    /**
     * Titles used when StringUtils.isChinese is false; each title array lines up index by index
     * with the icon array of the same set.
     */
    public int wmTitlesAlt[] = {R.string.main_order2, R.string.main_shop_manager_title2,
            R.string.main_group_manager, R.string.main_mine};
    public int wmIcons[] = {R.mipmap.order, R.mipmap.tab_take_out, R.mipmap.tab_store, R.mipmap.my};
    public int tabTitles[] = {R.string.main_order, R.string.main_shop_manager_title, R.string.main_mine};
    public int tabTitlesAlt[] = {R.string.main_order2, R.string.main_shop_manager_title2, R.string.main_mine};
    public int tabIcons[] = {R.mipmap.order, R.mipmap.tab_take_out, R.mipmap.my};
    public int groupTitles[] = {R.string.main_group_manager, R.string.main_mine};
    public int groupIcons[] = {R.mipmap.tab_store, R.mipmap.my};
    public int mineTitles[] = {R.string.main_mine};
    public int mineIcons[] = {R.mipmap.my};


    /**
     * String resource ids of the tabs on screen, set in initTabs to the same length as icons;
     * onDraw and onTouchEvent derive the tab count from these two arrays.
     */
    public int[] labelIds;

    public Bitmap[] icons;

    /**
     * Height of the first icon, used to place and centre every icon, to size the selected disc and
     * to measure the view.
     */
    public int iconHeight;

    public Paint paint;

    public Paint.FontMetrics fontMetrics = new Paint.FontMetrics();

    public int selectedIndex = 0;

    /**
     * Animator value, running from 0 to 2. Below 1 the selected disc grows over a flat bar; from 1
     * to 2 the disc lifts and the bar grows a bump. It starts at 2, so the first draw shows the
     * finished state without animating.
     */
    public float animProgress = 2;

    public Path selectedPath = new Path();

    public Path tabPath = new Path();

    public TabClickListener tabClickListener;

    public ValueAnimator animator;


    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabs();
    }

    /**
     * Stores each animation frame's value and requests a redraw, so onDraw sees the new progress.
     */
    private void updateAnimProgress(ValueAnimator valueAnimator) {
        this.animProgress = (Float) valueAnimator.getAnimatedValue();
        invalidate();
    }


    /**
     * A non-null module info with isWm gives four tabs, isTuan gives two, and anything else gives
     * one; null info gives three. All icons are decoded here so onDraw only draws them. This must
     * run before measuring or drawing, which read these fields.
     */
    public final void initTabs() {
        User.ModuleInfo info = StringUtils.getUser(getContext()).getModuleInfo();
        if(info!=null){
            if(info.isWm()){
                // The language check only switches the title array; the icons are the same for
                // both.
                this.labelIds = StringUtils.isChinese(getContext()) ? wmTitles : wmTitlesAlt;
                this.icons = new Bitmap[wmIcons.length];
                for (int i = 0; i < wmIcons.length; i++) {
                    this.icons[i] = BitmapFactory.decodeResource(getResources(), wmIcons[i]);
                }
            }else if(info.isTuan()){
                this.labelIds = groupTitles;
                this.icons = new Bitmap[groupIcons.length];
                for (int i = 0; i < groupIcons.length; i++) {
                    this.icons[i] = BitmapFactory.decodeResource(getResources(), groupIcons[i]);
                }
            }else{
                this.labelIds = mineTitles;
                this.icons = new Bitmap[mineIcons.length];
                for (int i = 0; i < mineIcons.length; i++) {
                    this.icons[i] = BitmapFactory.decodeResource(getResources(), mineIcons[i]);
                }
            }
        }else{
            this.labelIds = StringUtils.isChinese(getContext()) ? tabTitles : tabTitlesAlt;
            this.icons = new Bitmap[tabIcons.length];
            for (int i = 0; i < tabIcons.length; i++) {
                this.icons[i] = BitmapFactory.decodeResource(getResources(), tabIcons[i]);
            }
        }
        // Each branch above yields at least one icon, so index 0 exists.
        this.iconHeight = icons[0].getHeight();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sw_10sp));
        // Caches ascent and descent for this text size; onMeasure and onDraw read them.
        paint.getFontMetrics(fontMetrics);
        unit = ScreenUtils.dpToPx(5.0F, getContext());
        // Software layer so the setShadowLayer shadows on the rectangle and path get drawn, since
        // hardware acceleration does not render them on older platform levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.parseColor("#00ffffff"));


        // The bar starts two units below the view's top, leaving room above it for the bump and
        // the lifted disc.
        float top = unit * 2;
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        // Each tab gets an equal share of the width; for example, 1080px with 3 tabs gives 360px
        // each, with centres at 180, 540 and 900.
        float itemWidth = (getWidth() * 1.0f / icons.length);
        RectF backgroundRectF = new RectF(0, top, viewWidth, viewHeight);
        // Disc radius is one unit more than half the icon; for example, a 60px icon and a 10px
        // unit give 40.
        float windowRadius = iconHeight / 2 + unit;
        // Reset to white on every draw, because the label drawing below leaves the paint on a text
        // color.
        paint.setColor(Color.WHITE);
        if (animProgress < 1) {
            paint.setShadowLayer(1.0f, 0.0f, 0.0f, Color.GRAY);

            canvas.drawRect(backgroundRectF, paint);
            paint.clearShadowLayer();
        } else {
            // Y of the bump's peak. With a 10px unit it moves from 6 at progress 1 to 1 at
            // progress 2, while the bar's flat edge stays at 20.
            float windowTop = 1 + unit * (1 - animProgress / 2);
            float centerX = itemWidth * selectedIndex + itemWidth / 2;
            // The bump is one unit wider than the disc, and the straight edge stops one more unit
            // before it, so each curve starts level with the edge.
            float curveRadius = windowRadius + unit;
            float left = centerX - curveRadius;
            float right = centerX + curveRadius;

            float controlSpaceX = curveRadius * BEZIER_KAPPA;
            tabPath.reset();
            tabPath.moveTo(0, top);

            tabPath.lineTo(left - unit, top);

            // The first curve rises from the flat edge to the peak above the selected tab's
            // centre, and the second falls back. Control points set kappa times the radius from
            // the centre give a rounded top.
            tabPath.cubicTo(left, top, centerX - controlSpaceX, windowTop, centerX, windowTop);
            //第二段曲线
            tabPath.cubicTo(centerX + controlSpaceX, windowTop, right, top, right + unit, top);
            tabPath.lineTo(viewWidth, top);
            tabPath.lineTo(viewWidth, viewHeight);
            tabPath.lineTo(0, viewHeight);
            tabPath.close();
            // The shadow is cleared right after the bar, so the disc and labels drawn later with
            // the same paint get none.
            paint.setShadowLayer(1.0f, 0.0f, 0.0f, Color.GRAY);
            canvas.drawPath(tabPath, paint);
            paint.clearShadowLayer();
        }
        for (int i = 0; i < labelIds.length; i++) {
            float centerX = itemWidth * i + itemWidth / 2;
            // The icon's top sits three units down, one unit inside the bar; x centres it on the
            // tab.
            float y = unit * 3;
            float x = centerX - iconHeight / 2;
            float centerY = y + iconHeight / 2;
            // Baseline placed so the text's descent ends one unit above the view's bottom.
            float textY = getHeight() - unit - fontMetrics.descent;
            if (selectedIndex == i) {
                // The label is compared by its resolved text with main_group_manager; that tab
                // gets its own disc color and its icon moves 3px right.
                if(getContext().getString(labelIds[i]).equals(getContext().getString(R.string.main_group_manager))){
                    x+=3;
                    paint.setColor(Color.parseColor("#FFA000"));
                }else{
                    paint.setColor(Color.parseColor("#FFE60F"));
                }

                if (animProgress < 1) {
                    // The disc radius grows linearly from 0 to windowRadius with progress; the
                    // icon is drawn over it.
                    canvas.drawCircle(centerX, centerY, windowRadius * animProgress, paint);
                    canvas.drawBitmap(icons[i], x, y, null);
                } else {

                    float jumpHeight = unit;
                    // 进度超过1后选中圆与图标上移，底部拉出弧形
                    float jumpY = animProgress - 1;
                    // The disc centre and the icon move up by the same jumpY times unit, so the
                    // icon stays inside the disc; at progress 2 both sit a full unit higher.
                    centerY -= jumpY * unit * 1;
                    y -= jumpHeight * jumpY;
                    // Stretches the bottom of the disc: with a 10px unit, jumpY 0.25 gives 2.5,
                    // 0.5 gives 5 and 0.75 gives 2.5, back to 0 at 1, so the disc is round again
                    // at rest.
                    float curveOffset = jumpY < 0.5f ? jumpY * unit : (0.5f - (jumpY - 0.5f)) * unit;
                    selectedPath.reset();

                    selectedPath.moveTo(centerX - windowRadius, centerY);
                    // The arc starts at 180° and sweeps 180°, tracing the upper half from the left
                    // point over the top to the right. The two cubics then close the lower half,
                    // with its lowest point pushed down by curveOffset.
                    selectedPath.addArc(centerX - windowRadius, centerY - windowRadius, centerX + windowRadius, centerY + windowRadius, 180, 180);
                    selectedPath.cubicTo(centerX + windowRadius, centerY + BEZIER_KAPPA * windowRadius, centerX + BEZIER_KAPPA * windowRadius, centerY + windowRadius + curveOffset, centerX, centerY + windowRadius + curveOffset);
                    //第二段曲线
                    selectedPath.cubicTo(centerX - BEZIER_KAPPA * windowRadius, centerY + windowRadius + curveOffset, centerX - windowRadius, centerY + BEZIER_KAPPA * windowRadius, centerX - windowRadius, centerY);

                    //画出来绘制好的路线
                    canvas.drawPath(selectedPath, paint);
                    canvas.drawBitmap(icons[i], x, y, null);
                }

                // The label is drawn after the disc and icon, so the paint's color change here
                // affects only the text.
                paint.setColor(Color.parseColor("#1A1A1A"));
                canvas.drawText(getContext().getString(labelIds[i]), centerX, textY, paint);
            } else {
                // Icons are drawn with a null paint, so this grey affects only the label.
                paint.setColor(Color.parseColor("#71768C"));
                canvas.drawText(getContext().getString(labelIds[i]), centerX, textY, paint);
                canvas.drawBitmap(icons[i], x, y, null);
            }
        }

    }




    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is 5 units of margin plus the text line (descent minus ascent) plus the icon. For
        // example, unit 10, ascent -30, descent 8 and a 60px icon give 50 + 38 + 60 = 148. Width
        // is the spec's size whatever its mode.
        float labMargin = unit * 5;
        float height = labMargin + fontMetrics.descent - fontMetrics.ascent + iconHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) height);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // x divided by the tab width and truncated; for example, a width of 1080 with 3 tabs
            // and x 500 gives tab 1.
            int selectedTab = (int) (event.getX() / (getWidth() * 1.0f / icons.length));
            if (selectedTab == selectedIndex) {
                // A tap on the already selected tab returns false, so the view takes none of the
                // rest of that gesture and nothing animates.
                return false;
            }

            // The listener gets the new index while selectedIndex still holds the old one.
            if (tabClickListener != null) {
                tabClickListener.onTabClick(selectedTab);
            }
            selectedIndex = selectedTab;
            // A running animation is cancelled so that only one animator writes animProgress.
            if (animator != null && animator.isRunning()) {
                animator.cancel();
                animator = null;
            }
            // Runs from 0 to 2 over 800ms with a bounce curve; onDraw grows the disc in the first
            // half and lifts it in the second.
            animator = ValueAnimator.ofFloat(0, 2);
            animator.setDuration(800);
            animator.setInterpolator(new BounceInterpolator());

            animator.addUpdateListener(this::updateAnimProgress);

            animator.start();
        }
        // Every event that reaches here is consumed, including the rest of a gesture whose DOWN
        // changed the tab.
        return true;
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * onTouchEvent calls this on ACTION_DOWN, only for a tab other than the one already selected.
     */
    public interface TabClickListener {
        /**
         * tab被点击
         *
         * @param position
         */
        public void onTabClick(int position);
    }

}
