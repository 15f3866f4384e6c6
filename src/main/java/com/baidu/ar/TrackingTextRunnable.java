/*
 * Sets the engine-state text view to the green label "AREngine Tracking", the counterpart of
 * PauseTextRunnable's red pause label. A null view makes the run do nothing.
 */
package com.baidu.ar;

import android.graphics.Color;

class TrackingTextRunnable implements Runnable {
    private final ArViewController outer;

    TrackingTextRunnable(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void run() {
        if (null == ArViewController.getEngineStateView(this.outer)) {
            return;
        }
        ArViewController.getEngineStateView(this.outer).setText("AREngine Tracking");
        ArViewController.getEngineStateView(this.outer).setTextColor(Color.GREEN);
    }
}
