/*
 * Sets the engine-state text view to the red label "AREngine Pause", and does nothing if that view
 * is null. TrackingTextRunnable puts the green tracking label on the same view.
 */
package com.baidu.ar;

import android.graphics.Color;

class PauseTextRunnable implements Runnable {
    private final ArViewController outer;

    PauseTextRunnable(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void run() {
        if (null == ArViewController.getEngineStateView(this.outer)) {
            return;
        }
        ArViewController.getEngineStateView(this.outer).setText("AREngine Pause");
        ArViewController.getEngineStateView(this.outer).setTextColor(Color.RED);
    }
}
