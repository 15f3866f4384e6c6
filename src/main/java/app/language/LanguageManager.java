/*
 * Reads the stored tag through StringUtils each time a locale is needed. It applies the locale to
 * the application's resources at init and on every change, and builds a context with the same
 * locale for each activity.
 */
package app.language;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.util.StringUtils;

/**
 * The app's display language. The choice is kept as a tag by StringUtils (zh-HK by default,
 * zh-TW read as zh-HK, zh-CN, en-US); every activity wraps its base context with it.
 * setLanguage takes the settings code: 2 simplified Chinese, 1 English, anything else
 * traditional Chinese.
 */
public class LanguageManager {
    private static LanguageManager instance;
    private static Application application;

    public static LanguageManager getInstance() {
        if (instance == null) {
            instance = new LanguageManager();
        }
        return instance;
    }

    /**
     * Must run before setLanguage, which does nothing while application is still null.
     */
    public static void init(Application app) {
        application = app;
        apply(app.getResources(), getLocale(app));
    }

    public static Context wrapContext(Context base) {
        // Copies the configuration so the base context's own object is left unchanged, then
        // returns a new context carrying the locale.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(getLocale(base));
        return base.createConfigurationContext(config);
    }

    public void setLanguage(int language) {
        // For example, 2 gives zh-CN, 1 gives en-US, and both 0 and 3 fall back to zh-HK.
        String tag = language == 2 ? "zh-CN" : language == 1 ? "en-US" : "zh-HK";
        if (application != null) {
            StringUtils.setLanguage(application, tag);
            apply(application.getResources(), Locale.forLanguageTag(tag));
        }
    }

    public static Locale getLocale(Context context) {
        String tag = StringUtils.getLanguage(context);
        // An unset tag or a zh-TW tag resolves to zh-HK, so Traditional Chinese is the default.
        if (tag == null || tag.isEmpty() || tag.equals("zh-TW")) {
            tag = "zh-HK";
        }
        return Locale.forLanguageTag(tag);
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
