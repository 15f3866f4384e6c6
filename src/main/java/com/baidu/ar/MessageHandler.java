/*
 * A Handler that passes every received message to a MessageRunnable started through
 * UiThreadUtil.runOnUiThread.
 */
package com.baidu.ar;

import android.os.Handler;
import android.os.Message;

import com.baidu.ar.util.UiThreadUtil;

class MessageHandler extends Handler {
    /**
     * Package-visible so MessageRunnable can reach the controller through it.
     */
    final ArViewController outer;

    MessageHandler(ArViewController arViewController) {
        this.outer = arViewController;
    }

    @Override
    public void handleMessage(Message msg) {
        UiThreadUtil.runOnUiThread(new MessageRunnable(this, msg));
        super.handleMessage(msg);
    }
}
