/*
 * Gives the route button the green round drawable, black text and the label "R", and skips the run
 * when the button is null. RenderPathRunnable ends with the same styling, and ResetButtonsRunnable
 * turns the button red again.
 */
package com.baidu.ar;

import android.graphics.Color;

import com.baidu.R;

class RButtonRunnable implements Runnable {
    private final ArViewController outer;

    RButtonRunnable(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void run() {
        if (null == ArViewController.getRouteButton(this.outer)) {
            return;
        }
        ArViewController.getRouteButton(this.outer).setBackground(
                ArViewController.getRouteButton(this.outer).getResources().getDrawable(
                        R.drawable.bdar_round_button_greed));
        ArViewController.getRouteButton(this.outer).setTextColor(Color.BLACK);
        ArViewController.getRouteButton(this.outer).setText("R");
    }
}
