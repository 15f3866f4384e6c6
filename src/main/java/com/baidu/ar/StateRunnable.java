/*
 * Sends a state code to the controller. Code 0 calls onCameraOpened, 1 calls setCameraConnected
 * with false, 9 calls onEnginePaused, and any other code is ignored.
 */
package com.baidu.ar;

class StateRunnable implements Runnable {
    private final ArViewController outer;
    private final int state;

    StateRunnable(ArViewController arViewController, int state) {
        this.outer = arViewController;
        this.state = state;
    }

    @Override
    public void run() {
        switch (state) {
            case 0:
                ArViewController.onCameraOpened(this.outer);
                break;
            case 1:
                ArViewController.setCameraConnected(this.outer, false);
                break;
            case 9:
                ArViewController.onEnginePaused(this.outer);
                break;
            default:
                break;
        }
    }
}
