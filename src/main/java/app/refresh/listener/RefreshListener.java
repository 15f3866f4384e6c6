package app.refresh.listener;

import annotation.NonNull;

import refresh.RefreshLayout;

/**
 * Called when the user triggers a pull-down refresh on the given layout.
 */
public interface RefreshListener {

    public void onRefresh(@NonNull RefreshLayout refreshLayout);
}
