/*
 * Calls stopNavigation, sets the nav state to 0 if asked, then clears the navigating flag and
 * resets the last time to 0.
 */
package com.baidu.ar;

class ClearFlagRunnable implements Runnable {
    private final ArViewController outer;
    private final boolean resetRNavigating;

    ClearFlagRunnable(ArViewController arViewController, boolean resetRNavigating) {
        this.outer = arViewController;
        this.resetRNavigating = resetRNavigating;
    }

    @Override
    public void run() {
        ArViewController.stopNavigation(this.outer);
        // When false, the nav state keeps its current value and only the flags below are reset.
        if (resetRNavigating) {
            ArViewController.setNavState(this.outer, 0);
        }
        ArViewController.setNavigating(this.outer, false);

        ArViewController.setLastTime(this.outer, 0L);
    }
}
