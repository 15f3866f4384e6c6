/*
 * Lets horizontal drags go to the children: once a move travels farther sideways than both the
 * touch slop and its vertical distance, this returns false for the rest of the gesture instead of
 * asking the refresh layout.
 */
package com.dalmezo.business.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TouchInterceptRefreshLayout extends SmartRefreshLayout {
    public boolean isIntercepting;
    public final int touchSlop;
    public float downY;
    public float downX;
    /**
     * Only this one-argument constructor exists, so the class cannot be inflated from XML.
     */
    public TouchInterceptRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                isIntercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A gesture already judged horizontal skips the refresh layout on every later move
                // until up or cancel.
                if (isIntercepting) {
                    return false;
                }
                float moveY = event.getY();
                float moveX = event.getX();
                float distanceX = Math.abs(moveX - downX);
                float distanceY = Math.abs(moveY - downY);
                if (distanceX > touchSlop && distanceX > distanceY) {
                    isIntercepting = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isIntercepting = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
