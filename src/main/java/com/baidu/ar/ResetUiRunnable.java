/*
 * Resets the navigation flags for a UI reset. Unless the nav state is 0, it also logs the reset
 * and calls restartNavigation.
 */
package com.baidu.ar;

class ResetUiRunnable implements Runnable {
    private final ArViewController outer;

    ResetUiRunnable(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void run() {
        ArViewController.setNavigating(this.outer, false);

        ArViewController.stopNavigation(this.outer);

        ArViewController.setRouteShown(this.outer, false);

        ArViewController.setLastTime(this.outer, 0L);

        // With nav state 0 the resets above still happen, but nothing is logged or restarted.
        // ClearFlagRunnable sets 0 when its flag is true.
        if (ArViewController.getNavState(this.outer) == 0) {
            return;
        }
        ArViewController.getLogBuilder(this.outer).append("resetUI:resetUIControllerState \n");
        ArViewController.showLog(this.outer, ArViewController.getLogBuilder(this.outer).toString());

        ArViewController.restartNavigation(this.outer);
    }
}
