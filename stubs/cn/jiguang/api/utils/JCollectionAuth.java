// Stand-in for JCore (cn.jiguang.api.utils.JCollectionAuth): remembers whether the user allowed data collection.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    public static void setAuth(Context context, boolean auth) {
        context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE).edit().putBoolean("collection_auth", auth).apply();
    }
}
