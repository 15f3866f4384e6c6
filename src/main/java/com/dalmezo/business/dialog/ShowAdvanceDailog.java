/*
 * Shows the same message dialog layout as the other advance dialog, but places the message inside
 * a localized template. The substituted part of the text is colored orange. showAdvanceMessage
 * shows the dialog first and then builds the styled text, title, tag and button label. Any failure
 * along the way is swallowed. Clicks on confirm or title-cancel dismiss the dialog.
 */
package com.dalmezo.business.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmezo.business.R;
import com.dalmezo.business.dialog.base.BackgroundDialog;

import app.util.StringUtils;

public class ShowAdvanceDailog extends BackgroundDialog {
    @BindView(R.id.dialog_advance)
    public TextView advanceTv;

    public ShowAdvanceDailog(Context context) {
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
                // The inherited dialog may still be null, so dismiss is guarded.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    public void showAdvanceMessage(String title, String rightTagText, String message) {
        try {
            super.show(null);
            // One of two templates is chosen by StringUtils.isChinese. String.format substitutes
            // message into the template, so the chosen string needs a placeholder.
            String messageTip = StringUtils.isChinese(context)?context.getString(R.string.please_advance_order):context.getString(R.string.please_choice_order);
            String formatMessage = String.format(messageTip, message);
            // The span runs from 15 to 15 plus the message length; for message "12" it covers
            // offsets 15 and 16. A null message, or formatted text shorter than that end, makes
            // this step throw. The catch then skips every later line, so the title, tag, message
            // and buttons stay unset on the already shown dialog.
            SpannableString spannableString = new SpannableString(formatMessage);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FE5703"));
            // the inserted value is expected to start at offset 15 of the formatted text
            spannableString.setSpan(span, 15, 15 + message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            // Unlike the other advance dialog, an empty title is shown as blank rather than
            // hidden.
            titleName.setText(StringUtils.nullToEmpty(title));
            rightTag.setText(StringUtils.nullToEmpty(rightTagText));
            advanceTv.setText(spannableString);
            leftButton.setVisibility(View.GONE);
            rightButton.setText(context.getString(R.string.location_tip5));
        } catch (Exception e) {
        }
    }
}
