/*
 * Shows step data in green in the debug text view, making the view visible first. A null view
 * skips the run.
 */
package com.baidu.ar;

import android.graphics.Color;
import android.view.View;

class StepInfoRunnable implements Runnable {
    private final ArViewController outer;
    private final int stepCount;
    private final float stepLength;

    StepInfoRunnable(ArViewController arViewController, int stepCount, float stepLength) {
        this.outer = arViewController;
        this.stepCount = stepCount;
        this.stepLength = stepLength;
    }

    @Override
    public void run() {
        if (ArViewController.getDebugTextView(this.outer) == null) {
            return;
        }
        ArViewController.getDebugTextView(this.outer).setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        // The parts are joined with CRLF, and each later one begins with a space. For example, 12
        // and 0.65 give "stepCount:12", " stepLength:0.65", then " VpasLocCount:" followed by the
        // controller's current count.
        sb.append("stepCount:").append(stepCount).append("\r\n").append(" stepLength:").append(stepLength).append("\r\n")
                .append(" VpasLocCount:").append(ArViewController.getVpasLocCount(this.outer));
        ArViewController.getDebugTextView(this.outer).setText(sb.toString());
        ArViewController.getDebugTextView(this.outer).setTextColor(Color.GREEN);
    }
}
