// Stand-in for WheelView (com.contrarywind:wheelview 4.1.x): a vertical wheel of items. It draws the visible
// items with the current one in the middle between two divider lines; dragging moves by whole items and a tap on
// an item above or below selects it; the listener hears the index the user stops at.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean isLoop = true;
    private int itemsVisible = 11;
    private float lineSpacingMultiplier = 1.6F;
    private int textSize;
    private int textColorOut = 0xFFa8a8a8;
    private int textColorCenter = 0xFF2a2a2a;
    private int dividerColor = 0xFFd5d5d5;
    /**
     * This is never read here, so divider lines always span the full width, while the library also
     * draws the WRAP and CIRCLE styles.
     */
    private DividerType dividerType = DividerType.FILL;
    private String label;
    private boolean isCenterLabel = true;
    private int mGravity = Gravity.CENTER;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dragOffset;
    private float lastY;
    private float downY;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = (int) (getResources().getDisplayMetrics().density * 20);
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        this.itemsVisible = visibleCount + 2;
        requestLayout();
    }

    /** Size in sp-like units, scaled by the screen density as the library does. */
    public final void setTextSize(float size) {
        if (size > 0.0F) {
            textSize = (int) (getResources().getDisplayMetrics().density * size);
            requestLayout();
            invalidate();
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
        }
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        dragOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (isLoop) {
            return ((currentItem % count) + count) % count;
        }
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
    }

    public void setGravity(int gravity) {
        this.mGravity = gravity;
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public float getItemHeight() {
        paintCenterText.setTextSize(textSize);
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        return lineSpacingMultiplier * (fm.descent - fm.ascent);
    }

    /** The text an item shows: its own text, a two-digit number, or its string form. */
    public String getContentText(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            return String.format(java.util.Locale.getDefault(), "%02d", (int) item);
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * (itemsVisible - 2));
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth() + (int) (textSize * 3), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        paintIndicator.setColor(dividerColor);
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, paintIndicator);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintIndicator);
        paintOuterText.setTextSize(textSize);
        paintOuterText.setColor(textColorOut);
        paintCenterText.setTextSize(textSize);
        paintCenterText.setColor(textColorCenter);
        Paint.Align align = (mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? Paint.Align.LEFT
                : (mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? Paint.Align.RIGHT : Paint.Align.CENTER;
        paintOuterText.setTextAlign(align);
        paintCenterText.setTextAlign(align);
        float x = align == Paint.Align.LEFT ? 0 : align == Paint.Align.RIGHT ? getWidth() : getWidth() / 2f;
        int half = itemsVisible / 2;
        int current = getCurrentItem();
        for (int k = -half; k <= half; k++) {
            int index = current + k;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = getContentText(adapter.getItem(index));
            boolean center = k == 0;
            if (label != null && (center || !isCenterLabel)) {
                text = text + label;
            }
            Paint paint = center ? paintCenterText : paintOuterText;
            // Items sit flat at even spacing with one text size, whereas the library draws them on
            // a curved, 3D-looking wheel whose outer items are scaled down.
            float y = centerY + k * itemHeight + dragOffset - (paint.ascent() + paint.descent()) / 2f;
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (count == 0) {
            return super.onTouchEvent(event);
        }
        float itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                moved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                if (Math.abs(event.getY() - downY) > itemHeight / 4f) {
                    moved = true;
                }
                while (dragOffset > itemHeight / 2f && (isLoop || currentItem > 0)) {
                    currentItem--;
                    dragOffset -= itemHeight;
                }
                while (dragOffset < -itemHeight / 2f && (isLoop || currentItem < count - 1)) {
                    currentItem++;
                    dragOffset += itemHeight;
                }
                invalidate();
                return true;
            // Lifting the finger snaps straight to the item in the middle with no fling, whereas
            // the library keeps a fast swipe moving with inertia before it settles.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    currentItem += steps;
                    if (!isLoop) {
                        currentItem = Math.max(0, Math.min(currentItem, count - 1));
                    }
                }
                dragOffset = 0;
                invalidate();
                onItemSelected();
                return true;
            default:
                return true;
        }
    }

    protected final void onItemSelected() {
        if (onItemSelectedListener != null) {
            final int index = getCurrentItem();
            post(() -> onItemSelectedListener.onItemSelected(index));
        }
    }
}
