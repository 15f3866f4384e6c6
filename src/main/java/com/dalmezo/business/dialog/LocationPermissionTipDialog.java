/*
 * A plain android Dialog whose layout is set in onCreate with no title bar. Each button only
 * passes a fixed string to the listener and never dismisses, so the caller decides when to close
 * it.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.dalmezo.business.R;

/**
 * Explains why the location permission is asked for before the system asks; reports "agree" or
 * "reject" to the listener.
 */
public class LocationPermissionTipDialog extends Dialog {

    public interface OnTipListener {
        void onResult(String type);
    }

    public OnTipListener listener;

    /**
     * The listener is called without a null check on every click, so it must not be null.
     */
    public LocationPermissionTipDialog(Context context, OnTipListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_location_tip);
        // Back presses and outside touches do not close the dialog, so it ends only through the
        // caller's reaction to the answer.
        setCancelable(false);
        findViewById(R.id.dialog_location_agree).setOnClickListener(v -> listener.onResult("agree"));
        findViewById(R.id.dialog_location_reject).setOnClickListener(v -> listener.onResult("reject"));
    }
}
