// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API): dp conversion and the default number format.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.text.DecimalFormat;

public final class Utils {

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        // Uses the system density directly; the library returns dp unchanged until Utils.init has
        // run.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Formats a value as the library's default formatter does: whole numbers without decimals. */
    public static String formatNumber(float value) {
        return new DecimalFormat("###,###,##0.#").format(value);
    }
}
