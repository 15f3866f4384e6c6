/*
 * Makes a child of the CoordinatorLayout follow the bottom edge of any AppBarLayout. Each time the
 * dependency changes, the child's translationY is updated, which shifts where the child is drawn
 * while its layout position stays the same.
 */
package com.dalmezo.business.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 与AppBar联动的行为控制器
 */

public class MediaListBehavior extends CoordinatorLayout.Behavior {

    /**
     * This is the only constructor, so the behavior is created from XML attributes.
     */
    public MediaListBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Also keeps any dependency the base class reports.
        return dependency instanceof AppBarLayout || super.layoutDependsOn(parent, child, dependency);
    }

    // Keeps the child placed right below the bottom of the dependency
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The offset is measured from the child's layout top. For example, with a bottom of 400
        // and a top of 0, the child is drawn 400 lower.
        child.setTranslationY(dependency.getBottom() - child.getTop());
        // Returning false reports that the child's size and position did not change, even though
        // its translation did.
        return false;
    }
}
