/*
 * Reacts only to the end of an animation, scheduling message 1002 with the retry view as its
 * object on the controller's UI handler. Start and repeat events do nothing.
 */
package com.baidu.ar;

import android.os.Message;
import android.view.animation.Animation;

class RetryAnimationListener implements Animation.AnimationListener {
    private final ArViewController outer;

    RetryAnimationListener(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    // Posts the retry view to the UI handler one second after the animation ends
    @Override
    public void onAnimationEnd(Animation animation) {
        // With no retry view or no UI handler, nothing is scheduled.
        if (ArViewController.getRetryView(this.outer) == null) {
            return;
        }
        if (null == ArViewController.getUiHandler(this.outer)) {
            return;
        }
        // ResetDelayRunnable removes pending 1002 messages and RenderPathRunnable clears the
        // handler, so either one can cancel this message before its delay runs out.
        Message msg = new Message();
        msg.what = 1002;
        msg.obj = ArViewController.getRetryView(this.outer);
        ArViewController.getUiHandler(this.outer).sendMessageDelayed(msg, 1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
