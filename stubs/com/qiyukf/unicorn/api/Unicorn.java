// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.Unicorn). There is no chat service to reach:
// config/init keep the context, app key, options and image loader, and report success.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    private static Context sContext;
    private static String sAppKey;
    private static YSFOptions sOptions;
    private static UnicornImageLoader sImageLoader;

    public static boolean config(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        if (context == null) {
            return false;
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sAppKey = appKey;
        sOptions = options == null ? new YSFOptions() : options;
        sImageLoader = imageLoader;
        return true;
    }

    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return config(context, appKey, options, imageLoader);
    }

}
