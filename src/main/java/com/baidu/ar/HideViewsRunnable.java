/*
 * Hides the network-error, retry, error-tip, error-image, scan and error views, checking each for
 * null first. It then clears the route-shown flag and the last time, calls restartNavigation, and
 * sets the nav state to 1. Unlike the two retry click listeners, it does not clear the navigating
 * flag and writes no log line.
 */
package com.baidu.ar;

import android.view.View;

class HideViewsRunnable implements Runnable {
    private final ArViewController outer;

    HideViewsRunnable(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void run() {
        if (ArViewController.getNetworkErrorView(this.outer) != null) {
            ArViewController.getNetworkErrorView(this.outer).setVisibility(View.GONE);
        }
        if (ArViewController.getRetryView(this.outer) != null) {
            ArViewController.getRetryView(this.outer).setVisibility(View.GONE);
        }
        if (ArViewController.getErrorTipView(this.outer) != null) {
            ArViewController.getErrorTipView(this.outer).setVisibility(View.GONE);
        }
        if (ArViewController.getErrorImageView(this.outer) != null) {
            ArViewController.getErrorImageView(this.outer).setVisibility(View.GONE);
        }
        if (null != ArViewController.getScanLayout(this.outer)) {
            ArViewController.getScanLayout(this.outer).setVisibility(View.GONE);
        }
        if (ArViewController.getErrorLayout(this.outer) != null) {
            ArViewController.getErrorLayout(this.outer).setVisibility(View.GONE);
        }
        ArViewController.setRouteShown(this.outer, false);

        ArViewController.setLastTime(this.outer, 0L);

        ArViewController.restartNavigation(this.outer);
        // Set after restartNavigation, so 1 is the nav state left in place when the run ends.
        ArViewController.setNavState(this.outer, 1);
    }
}
