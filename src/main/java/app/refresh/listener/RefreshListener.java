/*
 * Callback invoked with the RefreshLayout that requests a refresh.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshListener {

    public void onRefresh(@NonNull RefreshLayout refreshLayout);
}
