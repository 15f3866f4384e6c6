/*
 * Shows popup windows over an activity: either a dimmed full-screen overlay, optionally
 * dismissible by an outside touch, or a wrap-content popup at the top centre of a parent view. The
 * full-screen variants take their anchor from the layout view's context, which must be an Activity
 * or the cast throws.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dalmezo.business.R;

public class PopupHelper {

    public static PopupWindow showFullScreen(View layoutView) {
        final PopupWindow window = new PopupWindow(layoutView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        window.setAnimationStyle(R.style.popup_window_anim);
        // Fills the window with translucent black so the content behind it appears dimmed.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#5E000000"));
        window.setBackgroundDrawable(dw);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // With clipping disabled, the window may be placed beyond the screen bounds it would
        // otherwise be clamped to.
        window.setClippingEnabled(false);
        window.update();
        window.showAtLocation(((Activity) layoutView.getContext()).getWindow().getDecorView(), Gravity.CENTER,0,0);

        return window;
    }

    /**
     * Shows a wrap-content popup centred horizontally at the top of the parent's window, shifted
     * by xOff and yOff pixels.
     */
    public static PopupWindow showAtTop(View layoutView, View parent, int xOff, int yOff) {
        PopupWindow window = new PopupWindow(layoutView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0xAEEEEE00));
        window.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, xOff, yOff);
        return window;
    }


    public static PopupWindow showFullScreenCancelable(View layoutView,boolean isCancelable) {
        final PopupWindow window = new PopupWindow(layoutView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        window.setAnimationStyle(R.style.popup_window_anim);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#5E000000"));
        window.setBackgroundDrawable(dw);
        window.setFocusable(true);
        // When isCancelable is false, outside touches do not dismiss the popup, so it has to be
        // closed through the returned window.
        window.setOutsideTouchable(isCancelable);
        window.setClippingEnabled(false);
        window.update();
        window.showAtLocation(((Activity) layoutView.getContext()).getWindow().getDecorView(), Gravity.CENTER,0,0);

        return window;
    }


}
