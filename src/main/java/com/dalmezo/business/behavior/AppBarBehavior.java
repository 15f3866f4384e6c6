/*
 * Extends the Material AppBarLayout behavior to limit how far nested vertical scrolling moves the
 * app bar. It keeps a running offset clamped between zero and a range that is worked out once from
 * the heights of the scrolling target, the app bar and the coordinator. onNestedPreScroll trims dy
 * to that window before handing it to the base class. Most other overrides only delegate, any
 * vertical nested scroll is accepted, and touch interception is off. Both counters are public and
 * last for the life of the instance, across gestures.
 */
package com.dalmezo.business.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;

public class AppBarBehavior extends AppBarLayout.Behavior {
    public int scrollOffset = 0;//当前展开的距离
    public int scrollRange = 0;//最大展开距离

    public AppBarBehavior() {
        super();
    }

    /**
     * This constructor lets the behavior be created from XML attributes.
     */
    public AppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(coordinatorLayout, appBarLayout, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, appBarLayout, target, velocityX, velocityY);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        super.onNestedScrollAccepted(parent, child, directTargetChild, target, axes, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return super.onTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        // The range is cached on the first pre-scroll and not recomputed later, so a later layout
        // change keeps the old value. For example, a target 1500 high, an app bar 600 high and a
        // coordinator 1800 high give 1500 + 600 - 1800 = 300. If the result is 0, this check runs
        // again on the next call.
        if (scrollRange == 0) {
            scrollRange = target.getHeight() + appBarLayout.getHeight() - coordinatorLayout.getHeight();
        }
        // Clamp the scroll passed on so the accumulated offset stays within [0, scrollRange]
        if (target.getScrollY() <= 0) {
            // The offset only changes while the target is at its top. Once the target has scrolled
            // its own content, dy passes through untouched.
            scrollOffset += dy;
            if (dy > 0) {
                if (scrollOffset >= scrollRange) {
                    // Only the part that still fits is passed on. For example, an offset of 280
                    // with dy 50 gives 330, so dy becomes 300 + 50 - 330 = 20 and the offset stops
                    // at 300.
                    dy = scrollRange + dy - scrollOffset;
                    scrollOffset = scrollRange;
                }
            }
            if (dy < 0) {
                // Scrolling back past zero drops the whole movement. For example, an offset of 10
                // with dy -30 gives -20, so the offset is reset to 0 and dy becomes 0. While the
                // offset is still positive, a negative dy passes unchanged.
                if (scrollOffset <= 0) {
                    scrollOffset = 0;
                    dy = 0;
                }
            }
        }
        // Passes the trimmed dy to the base class, so the app bar only moves by the amount allowed
        // above.
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, appBarLayout, target, type);
    }



    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Accepts any nested scroll that includes the vertical axis and does not ask the base
        // class.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout abl, MotionEvent ev) {
        // Always returns false, so this behavior never claims the touch stream on the app bar.
        // Movement reaches it only through the nested scroll callbacks.
        return false;
    }
}
