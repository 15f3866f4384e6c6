package app;

import android.app.Application;

/**
 * Base of the app's Application: MyApplication builds on it.
 */
public class BaseApplication extends Application {
}
