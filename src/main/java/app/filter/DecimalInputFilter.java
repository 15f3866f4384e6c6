/*
 * Builds a regex once from the digit limits and rejects any edit whose resulting text does not
 * match it.
 */
package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets an input hold a decimal number with at most the given digits after the point, and with the
 * two-argument form also at most the given digits before it (e.g. (1, 1) allows "9.5").
 */
public class DecimalInputFilter implements InputFilter {
    private final Pattern pattern;

    public DecimalInputFilter(int decimals) {
        this(-1, decimals);
    }

    public DecimalInputFilter(int integers, int decimals) {
        String intPart = integers < 0 ? "\\d*" : "\\d{0," + integers + "}";
        pattern = Pattern.compile(intPart + "(\\.\\d{0," + decimals + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Splices the new text into the old to get what the field would hold after this edit.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit and "" drops it. Empty text and a bare "." both match, so
        // the field can be cleared and an entry can start with the point.
        return pattern.matcher(result).matches() ? null : "";
    }
}
