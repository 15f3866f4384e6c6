/*
 * Holds a single eagerly created instance whose init builds the shared Retrofit client from the
 * application context. The value that getRetrofit returns is ignored here.
 */
package util;

import android.app.Application;

import com.dalmezo.business.request.OkHttpUtils;

/**
 * One-time set-up MyApplication runs at start: prepares the HTTP client on the application
 * context, so every later request uses the saved server address and token.
 */
public class AppInitHelper {
    private static final AppInitHelper INSTANCE = new AppInitHelper();

    public static AppInitHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        OkHttpUtils.getRetrofit(application);
    }
}
