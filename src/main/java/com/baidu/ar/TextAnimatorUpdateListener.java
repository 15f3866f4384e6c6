/*
 * Animates loading dots after a fixed name by picking one entry of the controller's loading-dots
 * array on each animator frame.
 */
package com.baidu.ar;

import android.animation.ValueAnimator;
import android.widget.TextView;

class TextAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ArViewController outer;
    private final TextView textView;
    private final String originName;

    TextAnimatorUpdateListener(ArViewController arViewController, TextView textView, String originName) {
        this.outer = arViewController;
        this.textView = textView;
        this.originName = originName;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast unboxes an Integer, so the animator must produce int values as
        // ValueAnimator.ofInt does.
        int index = (int) animation.getAnimatedValue();
        // The modulo wraps the index, so the value 5 with four entries picks entry 1.
        textView.setText(originName + ArViewController.getLoadingDots(this.outer)[index % ArViewController.getLoadingDots(this.outer).length]);
    }
}
