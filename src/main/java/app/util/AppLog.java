/*
 * Holds static log-level entry points that each take a tag and a name, plus a mutable shared retry
 * delay defaulting to 3000 milliseconds.
 */
package app.util;

public class AppLog {

    public static int retryDelayMs = 3000;

    public static void verbose(String tag, String name) {
    }

    public static void debug(String tag, String name) {
    }

    public static void info(String tag, String name) {
    }

    public static void warning(String tag, String name) {
    }

    public static void error(String tag, String name) {
    }

}
