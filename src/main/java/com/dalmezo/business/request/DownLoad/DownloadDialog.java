package com.dalmezo.business.request.DownLoad;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Progress window shown while the update downloads: a bar and "percent (size)".
 */
public class DownloadDialog {
    public final Dialog dialog;
    public final ProgressBar progressBar;
    public final TextView progressText;

    public DownloadDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        layout.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressText = new TextView(context);
        progressText.setGravity(Gravity.CENTER);
        progressText.setText("0%");
        layout.addView(progressText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(layout);
    }

    /**
     * percent is the share done, 0 to 1; total the file size in bytes.
     */
    public void setProgress(float percent, long total) {
        int value = (int) (percent * 100);
        progressBar.setProgress(value);
        progressText.setText(String.format(Locale.US, "%d%% (%.1f MB)", value, total / 1024f / 1024f));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
