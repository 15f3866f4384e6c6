/*
 * Gives the controller's AR button a green round background, black text and the label "A". It does
 * nothing when getArButton returns null.
 */
package com.baidu.ar;

import android.graphics.Color;

import com.baidu.R;

class AButtonRunnable implements Runnable {
    private final ArViewController outer;

    AButtonRunnable(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void run() {
        // The button may not exist at this point, so a null result ends the run before any styling
        // is applied.
        if (null == ArViewController.getArButton(this.outer)) {
            return;
        }
        ArViewController.getArButton(this.outer).setBackground(
                ArViewController.getArButton(this.outer).getResources().getDrawable(
                        R.drawable.bdar_round_button_greed));
        ArViewController.getArButton(this.outer).setTextColor(Color.BLACK);
        ArViewController.getArButton(this.outer).setText("A");
    }
}
