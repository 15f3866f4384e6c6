/*
 * Handles a click on the retry control. It runs the optional retry listener, clears the navigating
 * flag, hides the error views, clears the route-shown flag and last time, calls restartNavigation
 * and logs the click. It matches NetworkRetryClickListener, except that it uses getRetryListener,
 * writes a different log line and does not hide the scan layout.
 */
package com.baidu.ar;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    private final ArViewController outer;

    RetryClickListener(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void onClick(View v) {
        // The outside listener runs before the internal reset, so it still sees the error views
        // shown.
        if (null != ArViewController.getRetryListener(outer)) {
            ArViewController.getRetryListener(outer).onClick(v);
        }
        ArViewController.setNavigating(this.outer, false);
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
        if (ArViewController.getErrorLayout(this.outer) != null) {
            ArViewController.getErrorLayout(this.outer).setVisibility(View.GONE);
        }
        ArViewController.setRouteShown(this.outer, false);

        ArViewController.setLastTime(this.outer, 0L);

        ArViewController.restartNavigation(this.outer);
        // Appended to the shared log builder, and the whole builder text is then passed to
        // showLog.
        ArViewController.getLogBuilder(this.outer).append("点击了重试\n");
        ArViewController.showLog(this.outer, ArViewController.getLogBuilder(this.outer).toString());
    }
}
