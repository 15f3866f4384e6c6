/*
 * Builds small centred dialogs in code, without layout resources: a vertical rounded box holding
 * an optional 40 dp top view (spinner or icon) above a white 14 sp message, on a transparent,
 * undimmed window. The three public factories differ only in the top view they pass to the shared
 * create method. The message-only tip also lets an outside touch cancel it. Each factory returns
 * the dialog unshown, so callers must call show() themselves.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog (spinner and message) and the tip dialogs (icon and message, or the message alone) of the
 * base screens.
 */
public class DialogHelper {

    public static Dialog createLoadingDialog(Context context, String msg) {
        // The ProgressBar created here is indeterminate by default, so it spins with no progress
        // updates.
        return create(context, new ProgressBar(context), msg);
    }

    public static Dialog createTipDialog(Context context, String msg, int iconRes) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        return create(context, icon, msg);
    }

    /** A tip with the message alone; a touch beside it or the back key closes it. */
    public static Dialog createTipDialog(Context context, String msg) {
        // A null top view adds no icon row, so the box holds only the text.
        Dialog dialog = create(context, null, msg);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * All sizes are in dp scaled by the screen density. At density 2, for example, padding is 40
     * px, the minimum width 240 px, the corner radius 16 px and the top view 80×80 px.
     */
    private static Dialog create(Context context, View top, String msg) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (120 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        int size = (int) (40 * density);
        // The top view is forced to a square of the given size, so an icon larger than that is
        // scaled into it.
        if (top != null) box.addView(top, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(14);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, pad / 2, 0, 0);
        text.setText(msg);
        // A null or empty message hides the text row entirely, which leaves only the spinner or
        // icon visible.
        text.setVisibility(msg == null || msg.isEmpty() ? View.GONE : View.VISIBLE);
        box.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        // Outside touches cannot cancel by default; the message-only createTipDialog turns this
        // back on after create returns.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clearing the window background lets only the rounded box show, and a dim amount of 0
            // leaves the screen behind untouched.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        return dialog;
    }
}
