/*
 * Handles message 1001 by swapping which of the two NPC views is shown, using alpha animations. It
 * resets the NPC animators, attaches an AlphaUpdateListener for the outgoing view to the fade-out
 * animator and one for the incoming view to the fade-in animator, starts both, and flips the
 * swapped flag. Successive 1001 messages therefore alternate between the icon view and the
 * direction view.
 */
package com.baidu.ar;

import android.os.Message;

class MessageRunnable implements Runnable {
    private final MessageHandler outer;
    private final Message msg;

    public MessageRunnable(MessageHandler messageHandler, Message msg) {
        this.outer = messageHandler;
        this.msg = msg;
    }

    @Override
    public void run() {
        // A null message and any other code are ignored, and a missing icon view also ends the
        // run.
        if (null != msg && msg.what == 1001) {
            if (ArViewController.getNpcIconView(this.outer.outer) == null) {
                return;
            }
            // Runs before the new listeners are added, since each branch adds another update
            // listener to the same two animators.
            ArViewController.resetNpcAnimators(this.outer.outer);
            // When not swapped, the icon fades out and the direction view fades in. When swapped,
            // the reverse happens. The flag goes false → true on the first message and back to
            // false on the second.
            if (!ArViewController.isNpcSwapped(this.outer.outer)) {
                ArViewController.getNpcFadeOutAnimator(this.outer.outer).addUpdateListener(
                        this.outer.outer.new AlphaUpdateListener(ArViewController.getNpcIconView(this.outer.outer)));
                ArViewController.getNpcFadeOutAnimator(this.outer.outer).start();
                ArViewController.getNpcFadeInAnimator(this.outer.outer).addUpdateListener(
                        this.outer.outer.new AlphaUpdateListener(ArViewController.getNpcDirView(this.outer.outer)));
                ArViewController.getNpcFadeInAnimator(this.outer.outer).start();
                ArViewController.setNpcSwapped(this.outer.outer, true);
            } else {
                ArViewController.getNpcFadeOutAnimator(this.outer.outer).addUpdateListener(
                        this.outer.outer.new AlphaUpdateListener(ArViewController.getNpcDirView(this.outer.outer)));
                ArViewController.getNpcFadeOutAnimator(this.outer.outer).start();
                ArViewController.getNpcFadeInAnimator(this.outer.outer).addUpdateListener(
                        this.outer.outer.new AlphaUpdateListener(ArViewController.getNpcIconView(this.outer.outer)));
                ArViewController.getNpcFadeInAnimator(this.outer.outer).start();
                ArViewController.setNpcSwapped(this.outer.outer, false);
            }
        }
    }
}
