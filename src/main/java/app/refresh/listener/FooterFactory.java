package app.refresh.listener;

import android.content.Context;

import annotation.NonNull;

import refresh.RefreshFooter;
import refresh.RefreshLayout;

/**
 * Builds the footer view that a refresh layout shows; must return a non-null footer.
 */
public interface FooterFactory {
    @NonNull
    RefreshFooter createFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
