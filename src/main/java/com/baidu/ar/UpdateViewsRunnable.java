/*
 * Wraps the controller's updateViews call in a Runnable so that it can be posted or queued.
 */
package com.baidu.ar;

class UpdateViewsRunnable implements Runnable {
    private final ArViewController outer;

    UpdateViewsRunnable(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void run() {
        ArViewController.updateViews(this.outer);
    }
}
