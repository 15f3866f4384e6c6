/*
 * Updates the UI once a route is rendered. It hides the error views, drops everything pending on
 * the UI handler, logs the event, and turns the route button green with the label "R". Unlike
 * HideViewsRunnable, it leaves the scan layout as it is.
 */
package com.baidu.ar;

import android.graphics.Color;
import android.view.View;

import com.baidu.R;

class RenderPathRunnable implements Runnable {
    private final ArViewController outer;

    RenderPathRunnable(ArViewController arViewController) {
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
        if (ArViewController.getErrorLayout(this.outer) != null) {
            ArViewController.getErrorLayout(this.outer).setVisibility(View.GONE);
        }
        // A null token removes every callback and message, including a pending 1002 from
        // RetryAnimationListener, so that delayed message is not handled after this point.
        ArViewController.getUiHandler(this.outer).removeCallbacksAndMessages(null);
        ArViewController.getLogBuilder(this.outer).append("渲染路线 \n");
        ArViewController.showLog(this.outer, ArViewController.getLogBuilder(this.outer).toString());

        // The button check comes after the log step, so the log line is written even when the
        // button is missing.
        if (null == ArViewController.getRouteButton(this.outer)) {
            return;
        }
        ArViewController.getRouteButton(this.outer).setBackground(
                ArViewController.getRouteButton(this.outer).getResources().getDrawable(
                        R.drawable.bdar_round_button_greed));
        ArViewController.getRouteButton(this.outer).setTextColor(Color.BLACK);
        ArViewController.getRouteButton(this.outer).setText("R");

    }
}
