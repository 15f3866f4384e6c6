/*
 * Shows one float in the debug text view, making the view visible first, and skips the run if the
 * view is null.
 */
package com.baidu.ar;

import android.view.View;

class ValueTextRunnable implements Runnable {
    private final ArViewController outer;
    private final float res;

    ValueTextRunnable(ArViewController arViewController, float res) {
        this.outer = arViewController;
        this.res = res;
    }

    @Override
    public void run() {
        if (ArViewController.getDebugTextView(this.outer) == null) {
            return;
        }
        ArViewController.getDebugTextView(this.outer).setVisibility(View.VISIBLE);
        // String concatenation uses Float.toString, so 1.5f is shown as "1.5".
        ArViewController.getDebugTextView(this.outer).setText("" + res);
    }
}
