/*
 * Sets the navigating flag to true before calling showState, so showState already sees the flag
 * set.
 */
package com.baidu.ar;

class ShowStateRunnable implements Runnable {
    private final ArViewController outer;

    ShowStateRunnable(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void run() {
        ArViewController.setNavigating(this.outer, true);
        ArViewController.showState(this.outer);
    }
}
