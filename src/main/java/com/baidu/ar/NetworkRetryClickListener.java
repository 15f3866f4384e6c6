/*
 * Handles a click on the network-error retry control. It runs any registered network retry
 * listener, clears the navigating flag, and hides the error views and the scan layout. It then
 * clears the route-shown flag and the last time, calls restartNavigation, appends a fixed line to
 * the log builder and shows the full log.
 */
package com.baidu.ar;

import android.view.View;

class NetworkRetryClickListener implements View.OnClickListener {
    private final ArViewController outer;

    NetworkRetryClickListener(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void onClick(View v) {
        // The outside listener is optional and runs before any internal reset, so it still sees
        // the error views shown.
        if (null != ArViewController.getNetworkRetryListener(outer)) {
            ArViewController.getNetworkRetryListener(outer).onClick(v);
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
        if (null != ArViewController.getScanLayout(this.outer)) {
            ArViewController.getScanLayout(this.outer).setVisibility(View.GONE);
        }
        ArViewController.setRouteShown(this.outer, false);

        ArViewController.setLastTime(this.outer, 0L);

        ArViewController.restartNavigation(this.outer);
        // The builder keeps earlier lines, so showLog receives the whole history with this line
        // last.
        ArViewController.getLogBuilder(this.outer).append("点击网络异常的重试\n");
        ArViewController.showLog(this.outer, ArViewController.getLogBuilder(this.outer).toString());
    }
}
