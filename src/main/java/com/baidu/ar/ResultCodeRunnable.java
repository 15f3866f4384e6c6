/*
 * Turns a result code into the controller's network-available flag.
 */
package com.baidu.ar;

class ResultCodeRunnable implements Runnable {
    private final ArViewController outer;
    private final int code;

    ResultCodeRunnable(ArViewController arViewController, int code) {
        this.outer = arViewController;
        this.code = code;
    }

    @Override
    public void run() {
        if (ArViewController.isWaitingResult(this.outer)) {
            // Only while a result is awaited do -86 and -1 mark the network unavailable and show
            // the network error. At any other time these codes change nothing.
            if (code == -86 || code == -1) {
                ArViewController.setNetworkAvailable(this.outer, false);
                ArViewController.showNetworkError(this.outer);
            }
        }

        // Code 0 marks the network available whether or not a result is awaited. Every other code
        // is ignored.
        if (code == 0) {
            ArViewController.setNetworkAvailable(this.outer, true);
        }
    }
}
