/*
 * Shows a simple message dialog on top of BackgroundDialog, using the dialog_advance layout as
 * content. showAdvanceMessage shows the dialog and then fills the inherited title, right tag and
 * message views. It hides the left button and relabels the right one. The confirm and title-cancel
 * ids both just dismiss.
 */
package com.dalmezo.business.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog;

import app.util.StringUtils;

public class ShowAdvance2Dailog extends BackgroundDialog {
    @BindView(R.id.dialog_advance)
    public TextView advanceTv;

    public ShowAdvance2Dailog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.dialog_advance, null, false);
    }

    @OnClick({R.id.dialog_base_confirm, R.id.dialog_base_title_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_base_confirm:
            case R.id.dialog_base_title_cancel:
                // Guarded because the inherited dialog may not exist yet when a click arrives.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    public void showAdvanceMessage(String title, String rightTagText, String message) {
        try {
            // The dialog is shown before the texts are set. If a later step throws, the empty
            // catch leaves the dialog visible with partly filled views.
            super.show(null);
            titleName.setText(StringUtils.nullToEmpty(title));
            // A null or empty title hides the title view instead of showing a blank line.
            titleName.setVisibility(StringUtils.isEmpty(title)?View.GONE:View.VISIBLE);
            rightTag.setText(StringUtils.nullToEmpty(rightTagText));
            // message is passed as it is, not through nullToEmpty like title and rightTagText.
            advanceTv.setText(message);
            leftButton.setVisibility(View.GONE);
            rightButton.setText(context.getString(R.string.location_tip5));
        } catch (Exception e) {
        }
    }
}
