/*
 * Holds one Activity reference in a mutable public field that callers read and replace through the
 * getter and setter.
 */
package app.remote;

import android.app.Activity;

import app.api.ActivityHolderContract;

public class ActivityHolder implements ActivityHolderContract {

    public Activity activity ;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
