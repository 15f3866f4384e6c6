/*
 * Two-button decision dialog with an icon above a title and a body text. setContent fills the
 * button labels, title and content, decides which of the two texts shows, and shows the dialog
 * last. onViewClicked then handles the buttons, passing the stored tag and the inherited data to
 * the listener.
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

public class Decide2Dialog extends BaseDialog {
    @BindView(R.id.dialog_decide_title)
    public TextView dialogDecideTitle;
    @BindView(R.id.dialog_decide_cancel)
    public TextView dialogDecideCancel;
    @BindView(R.id.dialog_decide_content)
    public TextView dialogDecideContent;
    @BindView(R.id.dialog_decide_confirm)
    public TextView dialogDecideConfirm;
    /**
     * Called from the cancel button with the dialog, the inherited data and tag.
     */
    public Decide2Dialog.OnDecideListener listener;
    /**
     * Set by setContent and handed back unchanged to the listener.
     */
    public String tag;

    public Decide2Dialog(Context context) {
        super(context);
    }

    public interface OnDecideListener {
        void onDecide(Dialog dialog, Object argument, String tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_decide;
    }

    public Decide2Dialog setListener(Decide2Dialog.OnDecideListener listener) {
        this.listener = listener;
        return this;
    }

    public void setContent(String title, String content,
                           String tag, Object argument, String cancel, String confirms) {
        dialogDecideCancel.setText(cancel);
        dialogDecideConfirm.setText(confirms);
        // Places the prompt icon above the title text.
        dialogDecideTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.pop_up_prompt, 0, 0);
        this.tag = tag;
        // An empty title or content leaves that view's previous text in place rather than clearing
        // it.
        if (!StringUtils.isEmpty(title)) {
            dialogDecideTitle.setText(title);
        }
        if (!StringUtils.isEmpty(content)) {
            dialogDecideContent.setText(content);
        }

        // There are three layout cases. A title alone is centered and the content is hidden;
        // content alone is centered and the title is hidden; anything else, including both empty,
        // shows both. The last case removes CENTER_IN_PARENT because a rule added by an earlier
        // call on the same dialog stays on its layout params.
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
            dialogDecideTitle.setVisibility(View.VISIBLE);
            dialogDecideContent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParamsTitle = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParamsTitle.removeRule(RelativeLayout.CENTER_IN_PARENT);
            RelativeLayout.LayoutParams layoutParamsContent = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
            layoutParamsContent.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        // Showing comes after all text and layout changes, so the dialog opens already arranged.
        super.show(argument);
    }

    @OnClick({R.id.dialog_decide_cancel,
            R.id.dialog_decide_confirm})
    public void onViewClicked(View view) {
        // The cancel button reports the decision to the listener; confirm only closes the dialog
        switch (view.getId()) {
            case R.id.dialog_decide_cancel:
                if (null != listener) {
                    listener.onDecide(dialog, data, tag);
                }
                break;
            case R.id.dialog_decide_confirm:
                // Dismisses only when a dialog exists and is showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
