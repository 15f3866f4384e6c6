/*
 * A plain android Dialog that builds its views in onCreate from the VersionBean given to the
 * constructor. Because onCreate reads the bean and the callback, both must be set before the
 * dialog is first shown. The update and manual buttons only call back and never dismiss, so a
 * forced dialog stays up until the caller closes it.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dalmezo.business.R;
import com.dalmezo.business.bean.VersionBean;

/**
 * Offers a new version: its number and notes, "update" (download and install) and "manual"
 * (open the download page). Type 2 is a forced update: no cancel, not cancelable.
 */
public class UpdateTipDialog extends Dialog {

    public interface UpdateCallback {
        void onUpdateClick();

        void onManualClick();
    }

    public VersionBean versionBean;
    public UpdateCallback callback;

    public UpdateTipDialog(Context context, VersionBean versionBean, UpdateCallback callback) {
        super(context);
        this.versionBean = versionBean;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_tip);
        // A forced update also hides the cancel button below, leaving the two callbacks as the
        // only ways forward.
        boolean forced = versionBean.getType() == 2;
        setCancelable(!forced);
        ((TextView) findViewById(R.id.dialog_update_title)).setText(getContext().getString(R.string.activity_main_update) + " " + versionBean.getVersion());
        ((TextView) findViewById(R.id.dialog_update_content)).setText(versionBean.getContext());
        View cancel = findViewById(R.id.dialog_update_cancel);
        cancel.setVisibility(forced ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> dismiss());
        // The callback is used without a null check, so it must not be null.
        findViewById(R.id.dialog_update_confirm).setOnClickListener(v -> callback.onUpdateClick());
        findViewById(R.id.dialog_update_manual).setOnClickListener(v -> callback.onManualClick());
    }
}
