/*
 * Callback invoked with the RefreshLayout that requests loading more content.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LoadMoreListener {
    public void onLoadMore(@NonNull RefreshLayout refreshLayout);

}
