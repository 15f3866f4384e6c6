package app.refresh.listener;

import android.content.Context;

import annotation.NonNull;

import refresh.RefreshHeader;
import refresh.RefreshLayout;

/**
 * Builds the header view that a refresh layout shows; must return a non-null header.
 */
public interface HeaderFactory {

    @NonNull
    RefreshHeader createHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
