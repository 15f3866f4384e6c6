/*
 * Clears the navigating flag, calls navigate with the stored navigation target and true, then
 * clears the reset-pending flag.
 */
package com.baidu.ar;

class ResetDelayRunnable implements Runnable {
    private final ArViewController outer;

    ResetDelayRunnable(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void run() {
        // Drops pending 1002 messages, the delayed retry posted by RetryAnimationListener, before
        // navigate is called.
        ArViewController.getUiHandler(this.outer).removeMessages(1002);
        ArViewController.setNavigating(this.outer, false);
        ArViewController.navigate(this.outer, ArViewController.getNavigationTarget(this.outer), true);
        ArViewController.setResetPending(this.outer, false);
    }
}
