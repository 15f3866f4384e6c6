/*
 * Wraps the controller's updateState call in a Runnable so that it can be posted or queued.
 */
package com.baidu.ar;

class UpdateStateRunnable implements Runnable {
    private final ArViewController outer;

    UpdateStateRunnable(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void run() {
        ArViewController.updateState(this.outer);
    }
}
