/*
 * When an animation ends, posts message 1001 to the controller's NPC handler with a 4000 ms delay.
 * MessageRunnable answers 1001 by cross-fading the NPC icon and direction views.
 */
package com.baidu.ar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Message;

class AnimationEndListener extends AnimatorListenerAdapter {
    private final ArViewController outer;

    AnimationEndListener(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        Message msg = new Message();
        msg.what = 1001;
        ArViewController.getNpcHandler(this.outer).sendMessageDelayed(msg, 4000);
    }
}
