/*
 * Turns the engine, route, AR and state buttons back to the red round background. Each button is
 * checked for null on its own, so a missing button skips only its own step. This undoes the green
 * set by AButtonRunnable, RButtonRunnable and ButtonColorRunnable.
 */
package com.baidu.ar;

import com.baidu.R;

class ResetButtonsRunnable implements Runnable {
    private final ArViewController outer;

    ResetButtonsRunnable(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void run() {
        if (null != ArViewController.getEngineButton(this.outer)) {
            // The drawable comes from the view's Context here, not from its Resources as in the
            // other runnables.
            ArViewController.getEngineButton(this.outer).setBackground(
                    ArViewController.getEngineButton(this.outer).getContext().getDrawable(R.drawable.bdar_round_button_red));
        }
        if (null != ArViewController.getRouteButton(this.outer)) {
            ArViewController.getRouteButton(this.outer).setBackground(
                    ArViewController.getRouteButton(this.outer).getContext().getDrawable(R.drawable.bdar_round_button_red));
        }
        if (null != ArViewController.getArButton(this.outer)) {
            ArViewController.getArButton(this.outer).setBackground(
                    ArViewController.getArButton(this.outer).getContext().getDrawable(R.drawable.bdar_round_button_red));
        }
        if (null != ArViewController.getStateButton(this.outer)) {
            ArViewController.getStateButton(this.outer).setBackground(
                    ArViewController.getStateButton(this.outer).getContext().getDrawable(R.drawable.bdar_round_button_red));
        }
    }
}
