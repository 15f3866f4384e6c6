/*
 * Shows a rules and consent dialog that spans the screen width and 80% of its height and cannot be
 * dismissed by back or outside taps. setupWindow sizes the window and then builds two texts. The
 * rule text is highlighted from a marker to its end. The consent text has three tappable colored
 * ranges. The agree and disagree buttons and the three ranges all report to a RuleDialogListener,
 * which alone decides when the dialog closes.
 */
package com.dalmezo.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.dalmezo.business.R;

import androidx.annotation.NonNull;

import com.dalmezo.business.dialog.base.BaseDialog;

import app.util.StringUtils;

public class RuleDialog extends BaseDialog {

    /**
     * Receives button clicks and link taps; button clicks are dropped while it is null.
     */
    public RuleDialogListener listener;

    @OnClick({R.id.dialog_disagree,R.id.dialog_agree})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.dialog_disagree:
                if (listener != null) {
                    listener.onDisagree(dialog);
                }
                break;
            case R.id.dialog_agree:
                if (listener != null) {
                    listener.onAgree(dialog);
                }
                break;
        }
    }
    public interface RuleDialogListener {
        void onAgree(Dialog dialog);
        void onDisagree(Dialog dialog);
        /**
         * type is one of "privacy", "agreement" or "third", according to which range of the
         * consent text was tapped.
         */
        void onLinkClick(String type, Dialog dialog);
    }

    public RuleDialog(Context context) {
        super(context);
    }

    @Override
    public void setupWindow() {
        super.setupWindow();
        WindowManager.LayoutParams wLp = window.getAttributes();
        wLp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 80% of the display height; on a 2000-pixel-tall screen it is 1600 pixels.
        wLp.height = (int)(context.getResources().getDisplayMetrics().heightPixels * 0.8f);
        wLp.horizontalMargin = 0f;
        window.setAttributes(wLp);
        // Removing the decor padding and setting the minimum width to the display width makes
        // MATCH_PARENT really fill the screen edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        // With both outside touches and back disabled, the dialog can only be closed through the
        // listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Runs after the window is sized, and again each time setupWindow is called, so the texts
        // are rebuilt on each call.
        setupRuleText();
    }

    public RuleDialogListener getListener() {
        return listener;
    }

    public RuleDialog setListener(RuleDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rule;
    }

    public final void setupRuleText() {
        try {
            TextView contentText = findView(R.id.content);
            TextView ruleText = findView(R.id.rule);
            String targetString = context.getString(R.string.rule);
            // 从“6、”开始到结尾的文字标红
            String updateString = "6、";
            // Only the first occurrence of the marker counts; the range given to highlight runs
            // from that index to the string's end.
            int index = targetString.indexOf(updateString);
            CharSequence spannableString = StringUtils.highlight(targetString,index,targetString.length(),1.0f,Color.RED);
            ruleText.setText(spannableString);

            // 设置不同文字不同修饰
            String badRule = context.getString(R.string.please_rule);
            SpannableString spanStr = new SpannableString(badRule);
            ClickableSpan privacyClick = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Overriding without calling super skips ClickableSpan's default link color
                    // and underline, so the ForegroundColorSpan color shows, without an underline.
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(@NonNull View v) {
                    listener.onLinkClick("privacy",dialog);
                }
            };
            // The ranges 43–49, 50–56 and 58–77 are fixed character offsets into the please_rule
            // string, so rewording that string means updating them. A range past the text's end
            // makes setSpan throw, and the catch then ends the method silently.
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7800")),43,49, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(privacyClick,43,49,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan agreementClick = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(@NonNull View v) {
                    listener.onLinkClick("agreement",dialog);
                }
            };
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7800")),50,56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(agreementClick,50,56,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan thirdClick = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(@NonNull View v) {
                    listener.onLinkClick("third",dialog);
                }
            };
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7800")),58,77, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(thirdClick,58,77,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is needed for taps on the text to reach the ClickableSpan onClick
            // methods.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
            contentText.setText(spanStr);
        } catch (Exception e) {
        }
    }
}
