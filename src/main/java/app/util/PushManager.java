/*
 * Reads the logged-in user from the session store in StringUtils, so register should run after
 * that user has been saved. With no saved user, only the resume step happens and no alias is set.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.dalmezo.business.bean.User;

import cn.jpush.android.api.JPushInterface;

/**
 * Registers the device for push messages of the logged-in user: resumes JPush if it was
 * stopped and sets the alias to the user's name, as the login does.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
        // The application context keeps the JPush calls from holding a reference to the activity.
        Context context = activity.getApplicationContext();
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
        User user = StringUtils.getUser(context);
        if (user != null) {
            // Sequence 0 tags the request; the outcome is reported through JPush's own result
            // callback, not here.
            JPushInterface.setAlias(context, 0, user.getName());
        }
    }
}
