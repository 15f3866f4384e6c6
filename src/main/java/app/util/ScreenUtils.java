/*
 * Reads the current display metrics on every call. dpToPx multiplies by density and adds 0.5
 * before truncating, so 10 dp at density 2.75 gives 28, not 27.
 */
package app.util;

import android.content.Context;

/**
 * Screen size and unit conversion.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
