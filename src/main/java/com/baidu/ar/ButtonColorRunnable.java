/*
 * Sets the state button's background to the green round drawable when isGreen is true and to the
 * red one otherwise. A null state button makes the run a no-op.
 */
package com.baidu.ar;

import com.baidu.R;

class ButtonColorRunnable implements Runnable {
    private final ArViewController outer;
    /**
     * Fixed at construction, so each color change needs a new runnable.
     */
    private final boolean isGreen;

    ButtonColorRunnable(ArViewController arViewController, boolean isGreen) {
        this.outer = arViewController;
        this.isGreen = isGreen;
    }

    @Override
    public void run() {
        // Checked once here, and the getter is then called again for each use below.
        if (null == ArViewController.getStateButton(this.outer)) {
            return;
        }
        if (isGreen) {
            ArViewController.getStateButton(this.outer).setBackground(
                    ArViewController.getStateButton(this.outer).getResources().getDrawable(
                            R.drawable.bdar_round_button_greed));
        } else {
            ArViewController.getStateButton(this.outer).setBackground(
                    ArViewController.getStateButton(this.outer).getResources().getDrawable(
                            R.drawable.bdar_round_button_red));
        }
    }
}
