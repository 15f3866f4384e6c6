package app.refresh.listener;

import annotation.NonNull;

import refresh.RefreshLayout;

/**
 * Called when the user triggers loading more content at the list's end.
 */
public interface LoadMoreListener {
    public void onLoadMore(@NonNull RefreshLayout refreshLayout);

}
