/*
 * Watches each touch gesture to decide whether it is a drag along the chosen axis, and if it is,
 * asks the parent chain not to intercept it, so the gesture stays with this layout's children. The
 * down position is stored on ACTION_DOWN and compared against the touch slop on each move, and the
 * flag is reset when the gesture ends. The layout never takes the events itself, because the
 * result always comes from the FrameLayout default.
 */
package com.dalmezo.business.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.annotation.NonNull;

public class DisallowInterceptFrameLayout extends FrameLayout {

    /**
     * Start of the current gesture in this view's coordinates; each move is measured from it.
     */
    public float downX = 0.0f;
    public float downY = 0.0f;

    //是否进行了拦截
    public boolean isIntercepting = false;

    //默认的滑动距离
    public int touchSlop  = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    //支持水平滑动
    public int scrollHorizontal = 0;
    //支持垂直滑动
    public int scrollVertical = 1;
    //设置滑动方向
    public int scrollDirection = 1;

    public DisallowInterceptFrameLayout(@NonNull @NotNull Context context) {
        super(context);
    }

    public DisallowInterceptFrameLayout(@NonNull @NotNull Context context, @androidx.annotation.Nullable @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisallowInterceptFrameLayout(@NonNull @NotNull Context context, @androidx.annotation.Nullable @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Events such as an extra finger going down or up match no case and go straight to the
        // default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                isIntercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once set, the flag holds until up or cancel, so the parent stays blocked even if
                // the drag turns. E.g. in vertical mode with touchSlop 24, a move of dx 5 and dy
                // 30 intercepts, but dx 30 and dy 30 does not. Any other scrollDirection value
                // leaves the flag false.
                if (!isIntercepting) {  //没有进行拦截
                    float moveX = event.getX();
                    float moveY = event.getY();
                    float distanceX = Math.abs(moveX - downX);
                    float distanceY = Math.abs(moveY - downY);
                    //是否支持滑动，同时根据滑动方向拦截
                    if (scrollDirection == scrollHorizontal) {
                        isIntercepting = distanceX > touchSlop && distanceX > distanceY;
                    } else if (scrollDirection == scrollVertical) {
                        isIntercepting = distanceY > touchSlop && distanceY > distanceX;
                    }
                }
                //拦截后禁止父布局拦截事件
                getParent().requestDisallowInterceptTouchEvent(isIntercepting);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isIntercepting = false;
                // Withdrawing the request at the end lets the parents intercept the next gesture
                // again.
                getParent().requestDisallowInterceptTouchEvent(isIntercepting);
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
