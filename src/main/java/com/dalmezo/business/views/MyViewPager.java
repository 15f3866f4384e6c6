/*
 * ViewPager whose swiping by the user can be switched off through noScroll, which starts off
 * disabled. Page changes made through setCurrentItem still go through, since those overrides only
 * call the superclass.
 */
package com.dalmezo.business.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    // When true, swiping between pages is disabled
    public boolean noScroll = true;

    /**
     * A change takes effect from the next touch event.
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyViewPager(Context context) {
        super(context);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here and in onInterceptTouchEvent means the pager neither handles
        // touches nor takes them from its children.
        return noScroll ? false : super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return noScroll ? false : super.onInterceptTouchEvent(ev);
    }
}
