package app.util;

import android.content.Context;

import java.io.File;

/**
 * Where the image cache lives (Glide's default disk cache in the app's cache directory).
 */
public class CacheConfig {

    private static CacheConfig instance;

    public final File cacheDir;

    private CacheConfig(Context context) {
        cacheDir = new File(context.getCacheDir(), "image_manager_disk_cache");
    }

    public static synchronized CacheConfig getInstance(Context context) {
        if (instance == null) {
            instance = new CacheConfig(context.getApplicationContext());
        }
        return instance;
    }
}
