package app.refresh.listener;

import android.content.Context;

import annotation.NonNull;

import refresh.RefreshLayout;

/**
 * Applies shared setup to a refresh layout, given its context, before it is used.
 */
public interface LayoutInitializer {

    void initLayout(@NonNull Context context, @NonNull RefreshLayout layout);
}
