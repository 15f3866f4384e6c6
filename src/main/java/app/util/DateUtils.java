package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date ranges for the server ({start, end} as millisecond strings) and date parsing and formatting.
 */
public class DateUtils {

    /** From the start of the given day to its end; null means today. */
    public static String[] getDayRange(Calendar day) {
        return getDayRange(day, day);
    }

    /** From the start of the first day to the end of the last. */
    public static String[] getDayRange(Calendar first, Calendar last) {
        Calendar start = copy(first);
        Calendar end = copy(last);
        return range(start, end);
    }

    /** The whole month of the given day; null means this month. */
    public static String[] getMonthRange(Calendar day) {
        Calendar start = copy(day);
        start.set(Calendar.DAY_OF_MONTH, 1);
        Calendar end = copy(day);
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        return range(start, end);
    }

    /** The whole year of the given day. */
    public static String[] getYearRange(Calendar day) {
        Calendar start = copy(day);
        start.set(Calendar.DAY_OF_YEAR, 1);
        Calendar end = copy(day);
        end.set(Calendar.DAY_OF_YEAR, end.getActualMaximum(Calendar.DAY_OF_YEAR));
        return range(start, end);
    }

    /** Two dates written in pattern, as a day range. */
    public static String[] formatRange(String start, String end, String pattern) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(parseToMillis(start, pattern));
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(parseToMillis(end, pattern));
        return range(first, last);
    }

    /** "yyyy-MM-dd" to a Date. */
    public static Date parseDate(String date) {
        return new Date(parseToMillis(date, "yyyy-MM-dd"));
    }

    public static Long parseToMillis(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }

    /** Milliseconds as "yyyy-MM-dd". */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** Seconds of the day as "HH:mm". */
    public static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }

    /** "HH:mm" or "HH:mm:ss" to seconds of the day. */
    public static int toSeconds(String time) {
        String[] parts = time.trim().split(":");
        int seconds = 0;
        for (int i = 0; i < 3; i++) {
            seconds = seconds * 60 + (i < parts.length ? Integer.parseInt(parts[i].trim()) : 0);
        }
        return seconds;
    }

    /** Whole days between two times in seconds. */
    public static int timeDiff(long last, long now) {
        return (int) ((now - last) / (24L * 3600));
    }

    private static Calendar copy(Calendar c) {
        Calendar copy = Calendar.getInstance();
        if (c != null) {
            copy.setTimeInMillis(c.getTimeInMillis());
        }
        return copy;
    }

    private static String[] range(Calendar start, Calendar end) {
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        end.set(Calendar.MILLISECOND, 999);
        return new String[]{String.valueOf(start.getTimeInMillis()), String.valueOf(end.getTimeInMillis())};
    }
}
