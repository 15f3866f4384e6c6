/*
 * Shows a two-button confirm dialog whose title, body and confirm button are restyled on each
 * call. Each show variant sets texts and styling on the bound views and picks a layout from which
 * of title and content are empty. It then hands off to the base class show. Clicks on both buttons
 * arrive at onViewClicked: cancel dismisses the dialog, and confirm reports the dialog, the data
 * field and the tag to the listener given through setListener. Text, visibility, styling, layout
 * rules and tag all persist on the instance, so each variant changes only what it touches.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;

import app.util.StringUtils;

import com.dalmezo.business.dialog.base.BaseDialog;

public class DecideDialog extends BaseDialog {
    /**
     * Read only by the confirm button; when it is null, confirm does nothing.
     */
    public OnDecideListener listener;
    @BindView(R.id.dialog_decide_title)
    public TextView dialogDecideTitle;
    @BindView(R.id.dialog_decide_content)
    public TextView dialogDecideContent;
    @BindView(R.id.dialog_decide_cancel)
    public TextView dialogDecideCancel;
    @BindView(R.id.dialog_decide_confirm)
    public TextView dialogDecideConfirm;
    /**
     * Handed to the listener on confirm. Only the show methods that take a tag argument set it, so
     * the other variants keep whatever tag an earlier call left, starting from empty.
     */
    public String tag = "";

    /**
     * dialog is used right after super(context), so it must exist once the base constructor
     * returns. By default, touching outside does not close the dialog.
     */
    public DecideDialog(Context context) {
        super(context);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Returns this so it can be chained with setListener before a show call; showWithIconRes sets
     * the value back to false.
     */
    public DecideDialog cancelOnTouchOutside(boolean touchOutside) {
        dialog.setCanceledOnTouchOutside(touchOutside);
        return this;
    }

    public DecideDialog setListener(OnDecideListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_decide;
    }

    /**
     * Shows the title alone, centered, with a caller-chosen confirm label; content is hidden
     * whatever it holds. An empty title keeps the text already in the title view.
     */
    public void showTitleConfirm(String title, String confirmText) {
        // Zero on all four sides removes an icon left by showWithIcon or showWithIconRes.
        dialogDecideTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dialogDecideConfirm.setText(confirmText);
        if (!StringUtils.isEmpty(title)) {
            dialogDecideTitle.setText(title);
        }

        dialogDecideContent.setVisibility(View.GONE);
        // The cast requires the title's parent to be a RelativeLayout and throws
        // ClassCastException otherwise; the changed params are set back so the view is laid out
        // again.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialogDecideTitle.setLayoutParams(layoutParams);

        // This passes the inherited data field, not a parameter, so the confirm listener gets
        // whatever an earlier call or the base class left there.
        super.show(data);
    }

    /**
     * Uses the fixed define label, the bg_20_right_bottom_ff9602 background and white text for
     * confirm. It then chooses one of three layouts from which of title and content are empty.
     */
    public void showWithContent(String title, String content, Object data) {
        dialogDecideTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dialogDecideConfirm.setText(context.getString(R.string.define));
        dialogDecideConfirm.setBackgroundResource(R.drawable.bg_20_right_bottom_ff9602);
        dialogDecideConfirm.setTextColor(Color.WHITE);
        if (!StringUtils.isEmpty(title)) {
            dialogDecideTitle.setText(title);
        }

        // Empty content leaves the previous body text in place; the branch below decides whether
        // that text is shown.
        if (!StringUtils.isEmpty(content)) {
            dialogDecideContent.setText(content);
        }
        // Examples: title "Delete?" with content "" takes this branch and centers the title alone.
        // Title "" with content "Sure?" hides the title. Both non-empty, or both empty, fall to
        // the else branch, which shows both views with whatever text they hold.
        if (!StringUtils.isEmpty(title) && StringUtils.isEmpty(content)) {
            dialogDecideContent.setVisibility(View.GONE);
            dialogDecideTitle.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideTitle.setLayoutParams(layoutParams);
        } else if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(content)) {
            dialogDecideTitle.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideContent.setLayoutParams(layoutParams);
        } else {
            dialogDecideTitle.setVisibility(View.VISIBLE);
            dialogDecideContent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            // Centering rules added by earlier calls stay on the params objects, so removing them
            // here restores the uncentered layout when the same instance is reused.
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        // Here the caller's data argument is what show receives.
        super.show(data);
    }

    /**
     * Both buttons arrive here and are told apart by view id.
     */
    @OnClick({R.id.dialog_decide_cancel, R.id.dialog_decide_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_decide_cancel:
                // This guard makes a cancel tap do nothing when the dialog is null or already
                // closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.dialog_decide_confirm:
                // Confirm does not dismiss the dialog itself; it hands the Dialog to the listener,
                // together with the current data field and tag.
                if (listener != null) {
                    listener.onDecide(dialog, data, tag);
                }
                break;
        }
    }

    /**
     * Single-button variant. Cancel is hidden, and nothing in this class makes it visible again,
     * so a reused instance keeps it hidden for every later show call.
     */
    public void showSmallText(String title, String content, String confirmText) {
        dialogDecideTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dialogDecideConfirm.setText(confirmText);
        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX stops setTextSize from
        // scaling the value a second time.
        dialogDecideTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_20sp));
        dialogDecideContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_15sp));
        // The black content color persists into later calls that set no color.
        dialogDecideContent.setTextColor(Color.BLACK);
        dialogDecideCancel.setVisibility(View.GONE);

        if (!StringUtils.isEmpty(title)) {
            dialogDecideTitle.setText(title);
        }
        if (!StringUtils.isEmpty(content)) {
            dialogDecideContent.setText(content);
        }
        // Same three-way choice as showWithContent, except that the title-only case does not force
        // the title visible.
        if (!StringUtils.isEmpty(title) && StringUtils.isEmpty(content)) {
            dialogDecideContent.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideTitle.setLayoutParams(layoutParams);
        } else if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(content)) {
            dialogDecideTitle.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideContent.setLayoutParams(layoutParams);
        } else {
            dialogDecideTitle.setVisibility(View.VISIBLE);
            dialogDecideContent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        // Like showTitleConfirm, this shows with the inherited data field.
        super.show(data);
    }

    /**
     * Same layout choice as showWithContent, but the confirm button keeps its current background
     * and text color, and tag is stored for the confirm callback.
     */
    public void showWithTag(String title, String content, String tag, Object data) {
        dialogDecideTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dialogDecideConfirm.setText(context.getString(R.string.define));
        // Stored before show so a confirm tap during this display reports this tag; a null tag is
        // passed through unchanged.
        this.tag = tag;
        if (!StringUtils.isEmpty(title)) {
            dialogDecideTitle.setText(title);
        }

        if (!StringUtils.isEmpty(content)) {
            dialogDecideContent.setText(content);
        }
        if (!StringUtils.isEmpty(title) && StringUtils.isEmpty(content)) {
            dialogDecideContent.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideTitle.setLayoutParams(layoutParams);
        } else if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(content)) {
            dialogDecideTitle.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideContent.setLayoutParams(layoutParams);
        } else {
            dialogDecideTitle.setVisibility(View.VISIBLE);
            dialogDecideContent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        super.show(data);
    }

    /**
     * Works like showWithTag: tag is stored and data goes to show.
     */
    public void showWithTagAndData(String title, String content, String tag, Object cookie, Object data) {
        dialogDecideTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dialogDecideConfirm.setText(context.getString(R.string.define));
        this.tag = tag;
        if (!StringUtils.isEmpty(title)) {
            dialogDecideTitle.setText(title);
        }

        if (!StringUtils.isEmpty(content)) {
            dialogDecideContent.setText(content);
        }
        if (!StringUtils.isEmpty(title) && StringUtils.isEmpty(content)) {
            dialogDecideContent.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideTitle.setLayoutParams(layoutParams);
        } else if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(content)) {
            dialogDecideTitle.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideContent.setLayoutParams(layoutParams);
        } else {
            dialogDecideTitle.setVisibility(View.VISIBLE);
            dialogDecideContent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        super.show(data);
    }

    /**
     * 弹窗显示有确定和取消按钮，以及按钮的内容自己设置
     */
    public void showWithTagAndButton(String title, String content, String tag, Object data, String confirm) {
        // The caller's confirm label is set first; the rest matches showWithTag, including storing
        // the tag.
        dialogDecideConfirm.setText(confirm);
        dialogDecideTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.tag = tag;
        if (!StringUtils.isEmpty(title)) {
            dialogDecideTitle.setText(title);
        }

        if (!StringUtils.isEmpty(content)) {
            dialogDecideContent.setText(content);
        }
        if (!StringUtils.isEmpty(title) && StringUtils.isEmpty(content)) {
            dialogDecideContent.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideTitle.setLayoutParams(layoutParams);
        } else if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(content)) {
            dialogDecideTitle.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideContent.setLayoutParams(layoutParams);
        } else {
            dialogDecideTitle.setVisibility(View.VISIBLE);
            dialogDecideContent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        super.show(data);
    }

    /**
     * Like showSmallText, with different title and body sizes and no content color change; cancel
     * is hidden here too.
     */
    public void showMediumText(String title, String content, String confirmText) {
        dialogDecideTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dialogDecideConfirm.setText(confirmText);
        dialogDecideTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_18sp));
        dialogDecideContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_16sp));
        dialogDecideCancel.setVisibility(View.GONE);

        if (!StringUtils.isEmpty(title)) {
            dialogDecideTitle.setText(title);
        }
        if (!StringUtils.isEmpty(content)) {
            dialogDecideContent.setText(content);
        }
        if (!StringUtils.isEmpty(title) && StringUtils.isEmpty(content)) {
            dialogDecideContent.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideTitle.setLayoutParams(layoutParams);
        } else if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(content)) {
            dialogDecideTitle.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideContent.setLayoutParams(layoutParams);
        } else {
            dialogDecideTitle.setVisibility(View.VISIBLE);
            dialogDecideContent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        super.show(data);
    }

    //统一的样式风格
    public void showWithTagStyled(String title, String content, String tag, Object data) {
        // Combines showWithContent's confirm styling with storing the tag for the listener.
        dialogDecideTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dialogDecideConfirm.setText(context.getString(R.string.define));
        dialogDecideConfirm.setBackgroundResource(R.drawable.bg_20_right_bottom_ff9602);
        dialogDecideConfirm.setTextColor(Color.WHITE);
        this.tag = tag;
        if (!StringUtils.isEmpty(title)) {
            dialogDecideTitle.setText(title);
        }
        if (!StringUtils.isEmpty(content)) {
            dialogDecideContent.setText(content);
        }
        if (!StringUtils.isEmpty(title) && StringUtils.isEmpty(content)) {
            dialogDecideContent.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideTitle.setLayoutParams(layoutParams);
        } else if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(content)) {
            dialogDecideTitle.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideContent.setLayoutParams(layoutParams);
        } else {
            dialogDecideTitle.setVisibility(View.VISIBLE);
            dialogDecideContent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        super.show(data);
    }

    /**
     * Puts the pop_up_prompt image to the left of the title, hides cancel and always uses the
     * uncentered layout, whichever texts are empty.
     */
    public void showWithIcon(String title, String content, String confirmText) {
        dialogDecideTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.pop_up_prompt, 0, 0, 0);
        dialogDecideConfirm.setText(confirmText);
        dialogDecideContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sw_16sp));
        dialogDecideContent.setTextColor(context.getColor(R.color.color_1A1A1A));
        dialogDecideCancel.setVisibility(View.GONE);

        if (!StringUtils.isEmpty(title)) {
            dialogDecideTitle.setText(title);
        }

        if (!StringUtils.isEmpty(content)) {
            dialogDecideContent.setText(content);
        }
        // Visibility is not touched here, so a title or content hidden by an earlier show stays
        // hidden; only the centering rules are cleared.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);

        super.show(data);
    }

    /**
     * Like showWithContent, but with a caller-chosen confirm label, and show receives the
     * inherited data field.
     */
    public void showStyledConfirm(String title, String content, String confirmText) {
        dialogDecideTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dialogDecideConfirm.setText(confirmText);
        dialogDecideConfirm.setBackgroundResource(R.drawable.bg_20_right_bottom_ff9602);
        dialogDecideConfirm.setTextColor(Color.WHITE);

        if (!StringUtils.isEmpty(title)) {
            dialogDecideTitle.setText(title);
        }
        if (!StringUtils.isEmpty(content)) {
            dialogDecideContent.setText(content);
        }
        if (!StringUtils.isEmpty(title) && StringUtils.isEmpty(content)) {
            dialogDecideContent.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideTitle.setLayoutParams(layoutParams);
        } else if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(content)) {
            dialogDecideTitle.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideContent.setLayoutParams(layoutParams);
        } else {
            dialogDecideTitle.setVisibility(View.VISIBLE);
            dialogDecideContent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        super.show(data);
    }

    /**
     * Relabels cancel with close_window and places resId above the title; a resId of 0 shows no
     * icon.
     */
    public void showWithIconRes(String title, String content, String confirmText,int resId) {
        dialogDecideCancel.setText(R.string.close_window);
        // Clearing first drops a left-side icon from showWithIcon before the top icon is set
        // below.
        dialogDecideTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dialogDecideConfirm.setText(confirmText);
        // Overrides an earlier cancelOnTouchOutside(true), so after this call a touch outside no
        // longer closes the dialog.
        dialog.setCanceledOnTouchOutside(false);

        dialogDecideTitle.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        dialogDecideConfirm.setBackgroundResource(R.drawable.bg_20_right_bottom_ff9602);
        dialogDecideConfirm.setTextColor(Color.WHITE);
        // This content color stays for later calls that do not set one.
        dialogDecideContent.setTextColor(context.getColor(R.color.color_f0201f));

        if (!StringUtils.isEmpty(title)) {
            dialogDecideTitle.setText(title);
        }

        if (!StringUtils.isEmpty(content)) {
            dialogDecideContent.setText(content);
        }
        if (!StringUtils.isEmpty(title) && StringUtils.isEmpty(content)) {
            dialogDecideContent.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideTitle.setLayoutParams(layoutParams);
        } else if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(content)) {
            dialogDecideTitle.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideContent.setLayoutParams(layoutParams);
        } else {
            dialogDecideTitle.setVisibility(View.VISIBLE);
            dialogDecideContent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        super.show(data);
    }

    /**
     * Like showWithTag, but the content text is also turned black, and it stays black for later
     * calls that set no color.
     */
    public void showWithTagBlack(String title, String content, String tag, Object data) {
        dialogDecideTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dialogDecideConfirm.setText(context.getString(R.string.define));
        dialogDecideContent.setTextColor(Color.BLACK);
        this.tag = tag;
        if (!StringUtils.isEmpty(title)) {
            dialogDecideTitle.setText(title);
        }
        if (!StringUtils.isEmpty(content)) {
            dialogDecideContent.setText(content);
        }
        if (!StringUtils.isEmpty(title) && StringUtils.isEmpty(content)) {
            dialogDecideContent.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideTitle.setLayoutParams(layoutParams);
        } else if (StringUtils.isEmpty(title) && !StringUtils.isEmpty(content)) {
            dialogDecideTitle.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            dialogDecideContent.setLayoutParams(layoutParams);
        } else {
            dialogDecideTitle.setVisibility(View.VISIBLE);
            dialogDecideContent.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialogDecideTitle.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams = (RelativeLayout.LayoutParams) dialogDecideContent.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }
        super.show(data);
    }

    /**
     * Receives the Dialog so the handler can close it, the data field at the moment of the click,
     * and the current tag.
     */
    public interface OnDecideListener {
        void onDecide(Dialog dialog, Object data, String tag);
    }
}
