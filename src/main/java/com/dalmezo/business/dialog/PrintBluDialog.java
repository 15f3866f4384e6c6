/*
 * Shows a two-button decision dialog with a title and a message, either of which may be left out,
 * and reports the user's choice to a listener along with a caller-supplied tag and payload.
 * showDecide fills the texts, picks a layout from which texts are non-empty, and then opens the
 * dialog through BaseDialog.show. Button clicks arrive at onViewClicked, wired up by the binding
 * class. The tag is kept in a field between showing and clicking, while dialog and data come from
 * the base class.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;

import com.dalmezo.business.dialog.base.BaseDialog;

import app.util.StringUtils;

public class PrintBluDialog extends BaseDialog {
    @BindView(R.id.dialog_decide_title)
    public TextView dialogDecideTitle;
    @BindView(R.id.dialog_decide_content)
    public TextView dialogDecideContent;
    @BindView(R.id.dialog_decide_cancel)
    public TextView dialogDecideCancel;
    @BindView(R.id.dialog_decide_confirm)
    public TextView dialogDecideConfirm;

    /**
     * Optional; both click paths skip the callback when it is null.
     */
    public PrintBluDialog.OnPrintDialogActionListener listener;
    /**
     * Tag from the latest showDecide call, passed back unchanged to the listener so that one
     * listener can tell several dialogs apart.
     */
    public String tag;

    public PrintBluDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_print_blu;
    }

    public PrintBluDialog setListener(PrintBluDialog.OnPrintDialogActionListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * An empty title or content leaves that TextView's existing text in place, so text from an
     * earlier call can stay set.
     */
    public void showDecide(String title, String content, String tag, Object data) {
        this.tag = tag;
        if (!StringUtils.isEmpty(title))
            dialogDecideTitle.setText(title);
        if (!StringUtils.isEmpty(content))
            dialogDecideContent.setText(content);
        // Title only: hide the content and centre the title in its RelativeLayout parent. For
        // example, a title of "Print?" with empty content lands here.
        if (!StringUtils.isEmpty(title) && StringUtils.isEmpty(content)) {
            dialogDecideContent.setVisibility(View.GONE);
            dialogDecideTitle.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideTitle.setLayoutParams(layoutParams);

        } else if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(content)) {
            dialogDecideTitle.setVisibility(View.GONE);
            dialogDecideContent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideContent.setLayoutParams(layoutParams);

        } else {
            // Both present or both empty: show both views and remove any centring an earlier call
            // added, because the rule stays on the same LayoutParams objects across calls.
            dialogDecideTitle.setVisibility(View.VISIBLE);
            dialogDecideContent.setVisibility(View.VISIBLE);

            ((RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams()).removeRule(RelativeLayout.CENTER_IN_PARENT);
            ((RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams()).removeRule(RelativeLayout.CENTER_IN_PARENT);
        }


        // The dialog opens only after the views are arranged, with data handed to the base class.
        super.show(data);

    }


    @OnClick({R.id.dialog_decide_cancel, R.id.dialog_decide_confirm})
    public void onViewClicked(View view) {
        // Cancel dismisses before it calls the listener; confirm leaves dismissal to the listener.
        // Confirm reports through onAction and cancel through onSecondAction, with the same
        // arguments.
        switch (view.getId()) {
            case R.id.dialog_decide_cancel:
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (listener != null)
                    listener.onSecondAction(dialog, data, tag);
                break;
            case R.id.dialog_decide_confirm:
                if (listener != null)
                    listener.onAction(dialog, data, tag);
                break;
        }
    }

    /**
     * dialog is the underlying Android dialog, so a confirm handler can dismiss it itself.
     */
    public interface OnPrintDialogActionListener {
        void onAction(Dialog dialog, Object data, String tag);

        void onSecondAction(Dialog dialog, Object data, String tag);
    }
}
