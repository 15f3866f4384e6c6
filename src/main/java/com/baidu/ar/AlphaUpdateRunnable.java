/*
 * Copies an animator's current value into the alpha of the view held by an AlphaUpdateListener,
 * and skips the update when that listener's target view is null.
 */
package com.baidu.ar;

import android.animation.ValueAnimator;

class AlphaUpdateRunnable implements Runnable {
    private final ArViewController.AlphaUpdateListener owner;
    private final ValueAnimator animation;

    public AlphaUpdateRunnable(ArViewController.AlphaUpdateListener alphaUpdateListener, ValueAnimator animation) {
        this.owner = alphaUpdateListener;
        this.animation = animation;
    }

    @Override
    public void run() {
        if (null == ArViewController.AlphaUpdateListener.getTargetView(owner)) {
            return;
        }
        // The cast unboxes a Float, so the animator must produce float values as
        // ValueAnimator.ofFloat does.
        ArViewController.AlphaUpdateListener.getTargetView(owner).setAlpha((float) animation.getAnimatedValue());
    }
}
