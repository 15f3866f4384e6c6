/*
 * Receives a non-null Context and RefreshLayout so the implementation can configure the layout.
 */
package app.refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface LayoutInitializer {

    void initLayout(@NonNull Context context, @NonNull RefreshLayout layout);
}
