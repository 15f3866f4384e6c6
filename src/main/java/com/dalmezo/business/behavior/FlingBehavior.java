package com.dalmezo.business.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

import androidx.core.view.ViewCompat;

public class FlingBehavior extends AppBarLayout.Behavior {
    /**
     * Declared here but not used in this class.
     */
    public static final int FLING_TYPE = 3;
    public boolean flinging;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout abl, MotionEvent ev) {
        // A new touch stops a fling that is still running
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Object mScroller = getFieldValue(this, "scroller");
            if (mScroller != null && mScroller instanceof OverScroller) {
                ((OverScroller) mScroller).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, abl, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        // For a non-touch scroll with an offset of 0 from getTopAndBottomOffset(), the nested scroll on the target is stopped
        // before the parent handles this pre-scroll.
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
    }

    // Reads a private field declared three levels up the class hierarchy
    public final Object getFieldValue(Object target, String filedName) {
        Object scroller = null;
        try {
            Field sField = target.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField(filedName);
            sField.setAccessible(true);
            scroller = sField.get(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scroller;
    }

}
