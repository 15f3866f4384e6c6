/*
 * Replaces the log text view's content with the given string, then scrolls the log scroll view to
 * the bottom so the newest text is visible.
 */
package com.baidu.ar;

import android.widget.ScrollView;

class AppendTextRunnable implements Runnable {
    private final ArViewController outer;
    private final String msg;

    AppendTextRunnable(ArViewController arViewController, String msg) {
        this.outer = arViewController;
        this.msg = msg;
    }

    @Override
    public void run() {
        // setText replaces the content, so msg must be the whole log to show, not just the newest
        // line.
        ArViewController.getLogTextView(this.outer).setText(msg);
        ArViewController.getLogScrollView(this.outer).fullScroll(ScrollView.FOCUS_DOWN);
    }
}
