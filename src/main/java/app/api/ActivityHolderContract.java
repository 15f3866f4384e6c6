/*
 * A getter and setter for the single activity that requests run against.
 */
package app.api;

import android.app.Activity;

/**
 * Holds the activity that requests are made for; implemented by ActivityHolder.
 */
public interface ActivityHolderContract {

    Activity getActivity();

    void setActivity(Activity activity);
}
