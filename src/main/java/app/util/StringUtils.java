/*
 * Collects static helpers used across the app: null-tolerant text checks, amount and date
 * formatting, span styling, small view and system calls, and a store for the login session, server
 * addresses, language, handled message ids and switches. Every persisted value lives in one
 * private SharedPreferences file reached through prefs(), which falls back to the application
 * context when given null. Objects are kept there as Gson JSON strings and rebuilt on each read,
 * and all writes go through apply(). A few flags live only in static fields and are lost when the
 * process ends.
 */
package app.util;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dalmezo.business.bean.AccessForWm;
import com.dalmezo.business.bean.ConfigEntity;
import com.dalmezo.business.bean.MapEntity;
import com.dalmezo.business.bean.Token;
import com.dalmezo.business.bean.User;
import com.dalmezo.business.mvp.base.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.bingoogolapple.badgeview.BGABadgeViewHelper;
import cn.bingoogolapple.badgeview.BGABadgeable;

/**
 * Text, number and date helpers, and the session and settings kept in one SharedPreferences file.
 */
public class StringUtils {

    public static final String DEFAULT_VALUE = "default";

    /**
     * Name of the single preferences file that every session and setting method below reads and
     * writes.
     */
    private static final String PREFS = "app_session";
    /**
     * One shared Gson turns User, Token, AccessForWm, ConfigEntity and lists into the JSON strings
     * stored in the preferences, and back again.
     */
    private static final Gson GSON = new Gson();

    /**
     * These three are kept in memory only, are shared by all callers, and start as false or 0 on
     * each process start.
     */
    private static boolean orderServiceRunning;
    private static boolean alertSuppressed;
    private static long lastClickTime;

    private static SharedPreferences prefs(Context context) {
        // A null context falls back to the application context, which is what lets the no-argument
        // prefs() and calls like clearUser() work without one.
        Context c = context != null ? context : MyApplication.getAppContext();
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(null);
    }

    // ---------------------------------------------------------------- text

    /** Null, empty text, or an empty collection, map or array. */
    public static boolean isEmpty(Object value) {
        // Collections, maps and object arrays are judged by size; anything else goes by its
        // toString, so "  " is not empty, and neither is a primitive array such as int[0], whose
        // toString is never empty.
        if (value instanceof java.util.Collection) {
            return ((java.util.Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value instanceof Object[]) {
            return ((Object[]) value).length == 0;
        }
        return value == null || value.toString().length() == 0;
    }

    public static boolean isBlank(Object value) {
        // Trims the toString, so "  " is blank; a collection goes by its text, so an empty list,
        // printed as "[]", is not blank.
        return value == null || value.toString().trim().length() == 0;
    }

    public static boolean isEmptyOrZero(Object value) {
        if (isEmpty(value)) {
            return true;
        }
        // For example " 0.00 " trims to a zero BigDecimal and gives true. Text such as "abc", or
        // spaces that trim to nothing, fails to parse and gives false.
        try {
            return new BigDecimal(value.toString().trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String nullToEmpty(Object value) {
        return value == null ? "" : value.toString();
    }

    public static String orDefault(Object value, String defaultValue) {
        // Emptiness here follows isEmpty, so whitespace-only text is kept rather than replaced by
        // the default.
        return isEmpty(value) ? defaultValue : value.toString();
    }

    public static String spaces(int count) {
        StringBuilder sb = new StringBuilder();
        // A zero or negative count skips the loop and gives "".
        for (int i = 0; i < count; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /** Width in receipt columns: characters outside ASCII take two. */
    public static int getDisplayWidth(String text) {
        int width = 0;
        if (text == null) {
            return 0;
        }
        for (int i = 0; i < text.length(); i++) {
            // Counts UTF-16 units, so "A中" is 1 + 2 = 3. A character outside the Basic
            // Multilingual Plane is two units and counts 4.
            width += text.charAt(i) < 0x80 ? 1 : 2;
        }
        return width;
    }

    public static int indexOf(List<?> list, Object item) {
        // A null list gives -1, the same as an item that is not found.
        return list == null ? -1 : list.indexOf(item);
    }

    /** A bean's non-null fields as request parameters: plain values as text, others as JSON. */
    public static Map<String, Object> toMap(Object bean) {
        Map<String, Object> map = new java.util.LinkedHashMap<>();
        // Gson leaves out null fields by default, so they never become keys. Primitive values
        // become text (5 becomes "5"), and nested objects or arrays become JSON text. The
        // LinkedHashMap keeps Gson's field order. A bean that serialises to something other than a
        // JSON object, null included, makes getAsJsonObject throw.
        for (Map.Entry<String, JsonElement> e : GSON.toJsonTree(bean).getAsJsonObject().entrySet()) {
            map.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        return map;
    }

    // ---------------------------------------------------------------- numbers

    /** Amount with at most two decimals and no trailing zeros; empty gives "0". */
    public static String formatAmount(Object value) {
        if (isBlank(value)) {
            return "0";
        }
        try {
            // Rounds half up to two places, then drops trailing zeros: "12.345" becomes "12.35"
            // and "3.10" becomes "3.1". toPlainString is needed because "100" strips to 1E+2 and
            // would otherwise print in exponent form.
            BigDecimal d = new BigDecimal(value.toString().trim()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
            // Zero of any scale maps to "0", so "-0.001" rounds to zero and shows "0", not "-0".
            return d.signum() == 0 ? "0" : d.toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number is returned unchanged rather than failing.
            return value.toString();
        }
    }

    /** A change with its sign: "+3", "-2", "0". */
    public static String formatDiff(Object value) {
        String s = formatAmount(value);
        // "2.5" becomes "+2.5" and "-2" stays as it is. Because formatAmount passes non-numeric
        // text through unchanged, "abc" comes out as "+abc".
        return s.startsWith("-") || s.equals("0") ? s : "+" + s;
    }

    // ---------------------------------------------------------------- dates

    public static String formatDate(Object time) {
        // Day-only pattern, so for example 86400000 ms shows as "1970-01-02" in a UTC time zone.
        return formatDate(time, "yyyy-MM-dd");
    }

    /** Formats milliseconds (a number or a numeric string); other text is returned as it is. */
    public static String formatDate(Object time, String pattern) {
        // Blank input (null, "" or spaces) gives "" before any parsing is tried.
        if (isBlank(time)) {
            return "";
        }
        long millis;
        if (time instanceof Date) {
            millis = ((Date) time).getTime();
        } else if (time instanceof Number) {
            millis = ((Number) time).longValue();
        } else {
            try {
                millis = Long.parseLong(time.toString().trim());
            } catch (NumberFormatException e) {
                return time.toString();
            }
        }
        // A null or empty pattern falls back to the full date and time.
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        // A new SimpleDateFormat is built on each call in the default locale and time zone, so the
        // output follows the device settings.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Formats seconds (a number or a numeric string). */
    public static String formatSeconds(Object time, String pattern) {
        // Multiplies by 1000 before formatting, so "1" is 1000 ms. Unlike formatDate, non-numeric
        // or decimal text such as "1.5" throws NumberFormatException here.
        return isBlank(time) ? "" : formatDate(Long.parseLong(time.toString().trim()) * 1000, pattern);
    }

    /** "yyyy-MM-dd HH:mm:ss" to its date part. */
    public static String formatDay(String dateTime) {
        // Keeps the first ten characters, the length of "yyyy-MM-dd". Shorter text is returned
        // whole, and null gives "".
        return dateTime == null ? "" : dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /** Minutes as "1h30min". */
    public static String formatDuration(int minutes) {
        // 90 gives "1h30min", 120 gives "2h0min" and 45 gives "45min". A negative count such as
        // -90 has no whole positive hour, so it gives "-90min".
        return minutes / 60 > 0 ? (minutes / 60) + "h" + (minutes % 60) + "min" : minutes + "min";
    }

    /** Seconds as "mm:ss", or "HH:mm:ss" from an hour on. */
    public static String formatElapsed(long seconds) {
        // Negative input is clamped, so it shows "00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        // 3725 s splits into 1 h, 2 min and 5 s, giving "01:02:05"; 65 s gives "01:05". Locale.US
        // keeps the digits ASCII.
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** "yyyy-MM-dd" (optionally followed by a time) to a Calendar; today when it cannot be read. */
    public static Calendar toCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // SimpleDateFormat.parse reads from the start and ignores trailing text, so a date
            // followed by a time still parses, and the result is set to midnight. On a parse
            // failure or null input the calendar keeps the current date and time.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
        } catch (ParseException | NullPointerException e) {
            Log.w("StringUtils", "toCalendar " + date);
        }
        return calendar;
    }

    /** "HH:mm" to the number string "HHmm" ("08:30" -> "0830"). */
    public static String timeToNumber(Object time) {
        // Null gives "" rather than "null".
        return nullToEmpty(time).replace(":", "");
    }

    public static int parseTime(String time) {
        // "08:30" becomes "0830" and then 830. Null, empty or non-numeric text throws
        // NumberFormatException.
        return Integer.parseInt(timeToNumber(time));
    }

    /** The number form of a time ("830") back to "08:30". */
    public static String padTime(String number) {
        // Left-pads to four digits and puts a colon before the last two: "830" becomes "08:30" and
        // "5" becomes "00:05". Null gives "00:00", and longer input such as "12345" gives
        // "123:45".
        String s = nullToEmpty(number).replace(":", "");
        while (s.length() < 4) {
            s = "0" + s;
        }
        return s.substring(0, s.length() - 2) + ":" + s.substring(s.length() - 2);
    }

    public static String toDayStart(long millis) {
        // Uses the default time zone, so the day boundary is local midnight; the result is the
        // millisecond value as a string.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return String.valueOf(c.getTimeInMillis());
    }

    public static String toDayEnd(long millis) {
        // Sets the day's last millisecond, so a range from toDayStart to toDayEnd covers the whole
        // local day inclusively.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return String.valueOf(c.getTimeInMillis());
    }

    // ---------------------------------------------------------------- spans

    /** Scales and colours the first occurrence of part in text; color -1 keeps the text colour. */
    public static SpannableStringBuilder highlight(Object text, Object part, float scale, int color) {
        String s = nullToEmpty(text);
        // Only the first occurrence is styled. If part is empty or not found, start and end are
        // both -1, and the range check below returns the text unstyled.
        int start = isEmpty(part) ? -1 : s.indexOf(part.toString());
        return highlight(s, start, start < 0 ? -1 : start + part.toString().length(), scale, color);
    }

    public static SpannableStringBuilder highlight(Object text, Object part, int color) {
        return highlight(text, part, 1.0f, color);
    }

    public static SpannableStringBuilder highlight(Object text, int start, int end, float scale, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(nullToEmpty(text));
        // Invalid ranges return plain text instead of letting setSpan throw.
        if (start < 0 || end > sb.length() || start >= end) {
            return sb;
        }
        // A scale of 1.0 adds no size span and a color of -1 adds no colour span, so only the
        // requested styles are applied.
        if (scale != 1.0f) {
            sb.setSpan(new RelativeSizeSpan(scale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (color != -1) {
            sb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /** Like highlight, for two parts of the text. */
    public static SpannableStringBuilder highlightTwo(Object text, Object part1, Object part2, float scale, int color) {
        SpannableStringBuilder sb = highlight(text, part1, scale, color);
        String s = sb.toString();
        String p2 = nullToEmpty(part2);
        // The second part is searched for after the end of the first part's first occurrence. In
        // "3 of 3", with "3" as both parts, the first part styles index 0 and the second styles
        // index 5. If part1 is given but absent, indexOf gives -1, so the search starts at part1's
        // length minus one.
        int start = p2.isEmpty() ? -1 : s.indexOf(p2, isEmpty(part1) ? 0 : Math.max(0, s.indexOf(part1.toString()) + part1.toString().length()));
        if (start >= 0) {
            // The size span is added even when scale is 1.0, unlike in highlight; only the colour
            // is skipped when it is -1.
            sb.setSpan(new RelativeSizeSpan(scale), start, start + p2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (color != -1) {
                sb.setSpan(new ForegroundColorSpan(color), start, start + p2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    public static SpannableStringBuilder colorText(Object text, int color) {
        String s = nullToEmpty(text);
        // Spans the whole text with no size change. Empty text fails the start < end check and
        // comes back unstyled.
        return highlight(s, 0, s.length(), 1.0f, color);
    }

    /** Scales down and colours every occurrence of the two unit words ("1h30min" with "h", "min"). */
    public static SpannableStringBuilder styleUnits(String text, String unit1, String unit2, float scale, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(nullToEmpty(text));
        for (String unit : new String[]{unit1, unit2}) {
            // Every occurrence is styled, and unlike highlight, the colour is applied whatever its
            // value. The next search starts after the current match, so overlapping matches are
            // skipped. Spans never change the text, so indexing the rebuilt string stays valid.
            int i = isEmpty(unit) ? -1 : sb.toString().indexOf(unit);
            while (i >= 0) {
                sb.setSpan(new RelativeSizeSpan(scale), i, i + unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(color), i, i + unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i = sb.toString().indexOf(unit, i + unit.length());
            }
        }
        return sb;
    }

    // ---------------------------------------------------------------- views and system

    public static void setBadge(BGABadgeable view, String text, int textSizeSp, int textColor, int bgColor, boolean dragable,
                                int paddingDp, BGABadgeViewHelper.BadgeGravity gravity, int horizontalMarginDp, int verticalMarginDp) {
        // All the styling is applied to the helper first, and the text last, so the badge is shown
        // or hidden with the new look.
        BGABadgeViewHelper helper = view.getBadgeViewHelper();
        helper.setBadgeTextSizeSp(textSizeSp);
        helper.setBadgeTextColorInt(textColor);
        helper.setBadgeBgColorInt(bgColor);
        helper.setDragable(dragable);
        helper.setBadgePaddingDp(paddingDp);
        helper.setBadgeGravity(gravity);
        helper.setBadgeHorizontalMarginDp(horizontalMarginDp);
        helper.setBadgeVerticalMarginDp(verticalMarginDp);
        setBadgeText(view, text);
    }

    /** Shows the count on the badge, or hides the badge when the count is empty or 0. */
    public static void setBadgeText(Object view, String text) {
        // Views that are not BGABadgeable, null included, are ignored silently.
        if (!(view instanceof BGABadgeable)) {
            return;
        }
        // Only the exact text "0" hides the badge; "00" or "0.0" would still show.
        if (isEmpty(text) || "0".equals(text)) {
            ((BGABadgeable) view).hiddenBadge();
        } else {
            ((BGABadgeable) view).showTextBadge(text);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        // The view is made focusable first because requestFocus does nothing on a view that cannot
        // take focus, and the keyboard opens for the focused view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void resetEditText(EditText editText) {
        editText.setText("");
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Null text copies an empty string; the clip label is just "text".
        cm.setPrimaryClip(ClipData.newPlainText("text", nullToEmpty(text)));
    }

    public static void dial(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        // NEW_TASK is required when the context is not an Activity.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + nullToEmpty(phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** True when called again within 800 ms of the last accepted click. */
    public static boolean isFastClick() {
        // elapsedRealtime is not affected by changes to the wall clock. Rejected clicks do not
        // move lastClickTime: clicks at 0, 500 and 900 ms are accepted, rejected and accepted,
        // because 900 − 0 ≥ 800.
        long now = android.os.SystemClock.elapsedRealtime();
        if (now - lastClickTime < 800) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5, giving 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Height of the navigation bar in dp, passed to the web pages. */
    public static int getNavigationHeight(Context context) {
        // Looks up the platform dimension by name. If it does not exist, 0 is returned. Otherwise
        // pixels are divided by density and truncated, so 126 px at density 3 gives 42 dp.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (id <= 0) {
            return 0;
        }
        return (int) (context.getResources().getDimensionPixelSize(id) / context.getResources().getDisplayMetrics().density);
    }

    public static boolean isMainProcess(Context context) {
        // Application.getProcessName needs API level 28. A secondary process named
        // "package:suffix" differs from the package name, while a null name counts as the main
        // process.
        String name = Application.getProcessName();
        return name == null || context.getPackageName().equals(name);
    }

    public static String getImei(Context context) {
        // Returns the Settings.Secure ANDROID_ID string.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void saveLog(String message) {
        // Writes to logcat at error level only; nothing is kept in the preferences.
        Log.e("StringUtils", message);
    }

    // ---------------------------------------------------------------- session

    public static void saveUser(Context context, User user) {
        // SharedPreferences treats putString with null as a remove, so a null user deletes the key
        // and getUser then returns null.
        prefs(context).edit().putString("user", user == null ? null : GSON.toJson(user)).apply();
    }

    public static User getUser(Context context) {
        String json = prefs(context).getString("user", null);
        // Each read parses a fresh object, so changes to it are lost unless it is saved back.
        return json == null ? null : GSON.fromJson(json, User.class);
    }

    public static void clearUser() {
        // The null context falls back to the application context, and the null user removes the
        // entry.
        saveUser(null, null);
    }

    public static void saveToken(Context context, Token token) {
        prefs(context).edit().putString("token", token == null ? null : GSON.toJson(token)).apply();
    }

    public static Token getToken(Context context) {
        String json = prefs(context).getString("token", null);
        return json == null ? null : GSON.fromJson(json, Token.class);
    }

    public static void clearToken() {
        saveToken(null, null);
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        prefs(context).edit().putBoolean("loggedIn", loggedIn).apply();
    }

    public static boolean isLoggedIn(Context context) {
        return prefs(context).getBoolean("loggedIn", false);
    }

    /** Logout: the token, the user, the saved password and the logged-in mark go; the saved user name stays. */
    public static void clearLoginInfo(Context context) {
        // One editor and one apply change all these keys together. accessForWm and sessionData go
        // as well, while clientId, jPushId, config, the server addresses, the language and the
        // switches are kept.
        prefs(context).edit().remove("token").remove("user").remove("accessForWm").remove("sessionData").remove("password")
                .putBoolean("loggedIn", false).apply();
    }

    public static void saveLastLoginTime(Context context, Long time) {
        // Null is stored as 0, the same as the absent default, so the getter cannot tell "never
        // saved" from "saved null". The getter never returns null.
        prefs(context).edit().putLong("lastLoginTime", time == null ? 0L : time).apply();
    }

    public static Long getLastLoginTime(Context context) {
        return prefs(context).getLong("lastLoginTime", 0L);
    }

    public static void saveUserName(Context context, String userName) {
        prefs(context).edit().putString("userName", userName).apply();
    }

    public static String getUserName(Context context) {
        return prefs(context).getString("userName", "");
    }

    public static void savePassword(Context context, String password) {
        prefs(context).edit().putString("password", password).apply();
    }

    public static String getPassword(Context context) {
        return prefs(context).getString("password", "");
    }

    public static void savePublicKey(Context context, String publicKey) {
        prefs(context).edit().putString("publicKey", publicKey).apply();
    }

    public static void saveClientId(Context context, String clientId) {
        prefs(context).edit().putString("clientId", clientId).apply();
    }

    public static String getClientId(Context context) {
        return prefs(context).getString("clientId", "");
    }

    public static void setMqEnabled(boolean enabled) {
        prefs().edit().putBoolean("mqEnabled", enabled).apply();
    }

    public static void saveSessionData(Context context, String data) {
        prefs(context).edit().putString("sessionData", data).apply();
    }

    public static void saveJPushId(Context context, String jPushId) {
        prefs(context).edit().putString("jPushId", jPushId).apply();
    }

    public static String getJPushId(Context context) {
        return prefs(context).getString("jPushId", "");
    }

    public static void saveAccessForWm(Context context, AccessForWm access) {
        prefs(context).edit().putString("accessForWm", access == null ? null : GSON.toJson(access)).apply();
    }

    public static AccessForWm getAccessForWm(Context context) {
        String json = prefs(context).getString("accessForWm", null);
        return json == null ? null : GSON.fromJson(json, AccessForWm.class);
    }

    public static void saveConfig(Context context, ConfigEntity config) {
        prefs(context).edit().putString("config", config == null ? null : GSON.toJson(config)).apply();
    }

    public static ConfigEntity getConfig(Context context) {
        String json = prefs(context).getString("config", null);
        return json == null ? null : GSON.fromJson(json, ConfigEntity.class);
    }

    public static void saveMapEntities(Context context, String code, List<MapEntity> list) {
        // Each code gets its own key, "map_" + code; a null code simply uses "map_null".
        prefs(context).edit().putString("map_" + code, GSON.toJson(list)).apply();
    }

    public static List<MapEntity> getMapEntities(Context context, String code) {
        String json = prefs(context).getString("map_" + code, null);
        // A missing key gives a new empty list rather than null.
        return json == null ? new ArrayList<>() : GSON.fromJson(json, new TypeToken<List<MapEntity>>() {
        }.getType());
    }

    /** The server address chosen on the developer page; null when none was chosen. */
    public static void saveBaseUrl(Context context, String url) {
        // Because putString with null removes the key, saving null returns getBaseUrl to null.
        prefs(context).edit().putString("baseUrl", url).apply();
    }

    public static String getBaseUrl(Context context) {
        return prefs(context).getString("baseUrl", null);
    }

    /** The address of the web pages that goes with the chosen server; null when none was chosen. */
    public static void saveRequestUrl(Context context, String url) {
        prefs(context).edit().putString("requestUrl", url).apply();
    }

    public static String getRequestUrl(Context context) {
        return prefs(context).getString("requestUrl", null);
    }

    // ---------------------------------------------------------------- language

    public static void setLanguage(Context context, String language) {
        prefs(context).edit().putString("language", language).apply();
    }

    public static String getLanguage(Context context) {
        // Defaults to "" when no language has been set.
        return prefs(context).getString("language", "");
    }

    /** Every language but English counts as Chinese (zh-HK is the default). */
    public static boolean isChinese(Context context) {
        // "en-US" gives false, while "zh-HK" and the unset "" both give true.
        return !getLanguage(context).startsWith("en");
    }

    public static void setAgreePrivacy(Context context, boolean agreed) {
        prefs(context).edit().putBoolean("agreePrivacy", agreed).apply();
    }

    public static boolean isAgreePrivacy(Context context) {
        return prefs(context).getBoolean("agreePrivacy", false);
    }

    public static void onPermissionsGranted(Context context, boolean granted) {
        prefs(context).edit().putBoolean("permissionsGranted", granted).apply();
    }

    // ---------------------------------------------------------------- messages and polling

    public static ArrayList<String> getMsgIdList() {
        // Returns a fresh list on each call, empty when nothing has been stored.
        String json = prefs().getString("msgIds", null);
        return json == null ? new ArrayList<>() : GSON.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /** Remembers a handled message id (the last 100) so push and polling don't report it twice. */
    public static void saveMsgId(String msgId) {
        // The id is appended even if it is already present, so a duplicate takes another slot.
        ArrayList<String> ids = getMsgIdList();
        ids.add(msgId);
        // Drops the oldest ids from the front: 100 stored plus one new makes 101, and index 0 is
        // removed.
        while (ids.size() > 100) {
            ids.remove(0);
        }
        prefs().edit().putString("msgIds", GSON.toJson(ids)).apply();
    }

    public static int getPollCount() {
        // 60 when no count has been stored.
        return prefs().getInt("pollCount", 60);
    }

    public static void setPollCount(int count) {
        prefs().edit().putInt("pollCount", count).apply();
    }

    // ---------------------------------------------------------------- settings

    public static boolean isSoundEnabled(Context context) {
        // Sound, voice, push, network reminder, delivery, keep-live and the order service all read
        // as on until false is stored under their key.
        return prefs(context).getBoolean("sound", true);
    }

    public static int getOrderSoundTimes(Context context) {
        // Defaults to one play when nothing has been stored.
        return prefs(context).getInt("orderSoundTimes", 1);
    }

    public static boolean isVoiceEnabled() {
        return prefs().getBoolean("voice", true);
    }

    public static boolean isPushEnabled(Context context) {
        return prefs(context).getBoolean("push", true);
    }

    public static boolean isNetworkReminderEnabled(Context context) {
        return prefs(context).getBoolean("networkReminder", true);
    }

    public static boolean isDeliveryEnabled(Context context) {
        return prefs(context).getBoolean("delivery", true);
    }

    public static boolean isKeepLiveEnabled(Context context) {
        return prefs(context).getBoolean("keepLive", true);
    }

    public static boolean isOrderServiceEnabled() {
        return prefs().getBoolean("orderService", true);
    }

    public static boolean isOrderServiceRunning() {
        // Held in memory only, so after the process restarts this reads false until it is set
        // again.
        return orderServiceRunning;
    }

    public static void setOrderServiceRunning(boolean running) {
        orderServiceRunning = running;
    }

    public static boolean isAlertSuppressed() {
        return alertSuppressed;
    }

    public static void setAlertSuppressed(boolean suppressed) {
        alertSuppressed = suppressed;
    }

    public static boolean useAndroidUrl2() {
        // Off unless true has been stored.
        return prefs().getBoolean("androidUrl2", false);
    }

    public static int getPrintCopies(Context context) {
        // One copy unless another number has been stored.
        return prefs(context).getInt("printCopies", 1);
    }

    public static boolean needsBufferPadding(Context context) {
        return prefs(context).getBoolean("bufferPadding", false);
    }

    // ---------------------------------------------------------------- store kind (from the saved user)

    private static String storeType(Context context, boolean tuan) {
        // Reads and parses the saved user on every call. With no user or no store info it gives
        // "", so both mode checks come out false.
        User user = getUser(context);
        if (user == null || user.getStoreInfo() == null) {
            return "";
        }
        // tuan selects the group-buy store type; otherwise the plain store type is used. A null
        // value becomes "".
        return nullToEmpty(tuan ? user.getStoreInfo().getTuanStoreType() : user.getStoreInfo().getStoreType());
    }

    /** A restaurant (storeType "1"), as against a retail shop. */
    public static boolean isMealMode(Context context) {
        return "1".equals(storeType(context, false));
    }

    /** Group-buy store of the works kind (tuanStoreType "2"). */
    public static boolean isWorksMode(Context context) {
        return "2".equals(storeType(context, true));
    }

    public static boolean isGroupOpened(Context context) {
        User user = getUser(context);
        // Each link is null-checked, so a missing user or module info means group-buy is off.
        return user != null && user.getModuleInfo() != null && user.getModuleInfo().isTuan();
    }

    // ---------------------------------------------------------------- printers (by device maker)

    /** Sunmi devices print through their built-in printer service (ReceiptPrinter). */
    public static boolean isReceiptPrinterEnabled() {
        // The maker name must equal "SUNMI" ignoring case; a null maker simply fails the
        // comparison.
        return "SUNMI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Newland devices print through their device service (PrinterManager). */
    public static boolean isDevicePrinterEnabled() {
        // Lower-cases with Locale.US and matches any maker name that contains "newland"; the null
        // check comes first.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.US).contains("newland");
    }

    public static boolean isPrintEnabled() {
        // True on a device from either maker, and false on any other device.
        return isReceiptPrinterEnabled() || isDevicePrinterEnabled();
    }
}
